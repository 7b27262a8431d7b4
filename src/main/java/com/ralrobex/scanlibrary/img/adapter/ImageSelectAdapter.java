/*
 * Displays media files in a RecyclerView grid, with thumbnails, size and source labels, and a
 * capped multi-selection. Binding reads each item's selected flag to choose its icon. The select
 * icon toggles that flag and keeps the adapter's selectedImages list in step with it, then reports
 * the list to the listener. Tapping the image opens a detail screen unless it comes too soon after
 * the previous tap, which is measured by the shared lastClickTime.
 */
package com.ralrobex.scanlibrary.img.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.scanlibrary.DrawableIds;
import com.ralrobex.scanlibrary.LayoutIds;
import com.ralrobex.scanlibrary.img.adapter.ItemImgSelectBinding;
import com.ralrobex.scanlibrary.img.ImgDetailsActivity;
import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import media.model.MediaResponse;

public final class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ItemViewHolder> {

    private final int clickIntervalMillis;
    private final Context context;
    private final List<MediaResponse.Data.MediaFile> imageList;
    private OnItemSelectClickListener listener;
    /**
     * Last tap time for opening a detail screen, shared by every item; it starts at 0, so the
     * first tap is never counted as rapid.
     */
    private long lastClickTime;
    private final int maxSelectCount;
    /**
     * Holds the same objects as imageList, so contains and remove depend on MediaFile equality.
     */
    private ArrayList<MediaResponse.Data.MediaFile> selectedImages;

    public ImageSelectAdapter(List<MediaResponse.Data.MediaFile> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
        selectedImages = new ArrayList<>();
        maxSelectCount = 6;
        clickIntervalMillis = 1000;
    }

    // Opens the image or video detail screen for the clicked item.
    private static final void onImageClick(ImageSelectAdapter adapter,
        MediaResponse.Data.MediaFile item, int i,
        View view) {
        if (adapter.isRapidClick()) {
            return;
        }

        if (item.getType() == 0) {
            // Type 0 is treated as an image and every other type as a video. The cast requires the
            // adapter to be built with an Activity context, or it throws ClassCastException.
            ImgDetailsActivity.Companion.start(
                (Activity) adapter.getContext(),
                adapter.getImageList().get(i),
                i);
        } else {
            VideoDetailsActivity.Companion.start(
                (Activity) adapter.getContext(),
                adapter.getImageList().get(i),
                i);
        }
    }

    // Toggles the selection of an item, limited to maxSelectCount items.
    private static final void onSelectToggle(
        MediaResponse.Data.MediaFile item,
        ImageSelectAdapter adapter,
        ItemImgSelectBinding binding, int i,
        View view) {
        // The cap applies only when adding, so deselecting always works. With six items selected,
        // tapping a seventh shows the toast and changes nothing, while tapping a selected one
        // drops the count to five.
        if (!item.isSelected()
            && adapter.selectedImages.size() >= adapter.maxSelectCount) {
            Toast.makeText(adapter.getContext(),
                "单词操作只支持" + adapter.maxSelectCount + "张图", Toast.LENGTH_SHORT)
                .show();
            return;
        }
        // The icon is set from the old flag before it is flipped, so it shows the new state.
        if (item.isSelected()) {
            binding.selectIcon.setImageResource(DrawableIds.select_default_icon);
        } else {
            binding.selectIcon.setImageResource(DrawableIds.select_true_icon);
        }
        item.setSelected(!item.isSelected());
        if (item.isSelected()) {
            if (!adapter.selectedImages.contains(adapter.getImageList().get(i))) {
                adapter.selectedImages.add(adapter.getImageList().get(i));
            }
        } else if (adapter.selectedImages.contains(adapter.getImageList().get(i))) {
            adapter.selectedImages.remove(adapter.getImageList().get(i));
        }
        OnItemSelectClickListener selectListener = adapter.listener;
        if (selectListener != null) {
            // The listener gets the adapter's own list, not a copy, so later toggles change what
            // it holds.
            selectListener.onSelectionChanged(adapter.selectedImages);
        }
    }

    private final String formatSize(String size) {
        // The size goes through String.valueOf and back to a long, so a non-numeric value throws
        // NumberFormatException.
        return Formatter.formatFileSize(this.context,
            Long.valueOf(size).longValue());
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<MediaResponse.Data.MediaFile> getImageList() {
        return this.imageList;
    }

    @Override
    public int getItemCount() {
        return this.imageList.size();
    }

    private final void loadThumbnail(String path, ImageView imageView) {
        RequestOptions transform = RequestOptions.bitmapTransform(
            new RoundedCorners(10));
        com.bumptech.glide.Glide.with(this.context).load(path).placeholder(
                DrawableIds.default_icon).apply(transform)
            .into(imageView);
    }

    // Returns true when called again within the click interval.
    public final boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // The time is recorded even for a rejected tap, so steady tapping keeps extending the
        // window. For taps at 5000, 5600 and 6200 ms, the second and third are rejected because
        // each is only 600 ms after the one before.
        boolean isRapid = currentTimeMillis - this.lastClickTime < this.clickIntervalMillis;
        this.lastClickTime = currentTimeMillis;
        return isRapid;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemImgSelectBinding binding = DataBindingUtil.getBinding(
            holder.itemView);
        // getBinding returns null for a view not inflated through data binding, and then the row
        // is left unbound.
        if (binding != null) {
            MediaResponse.Data.MediaFile item = getImageList().get(
                position);
            binding.selectIcon.setVisibility(View.VISIBLE);
            binding.sizeText.setText(
                formatSize(String.valueOf(item.getSize())));
            setSourceLabel(binding.fromSource, item.getPath());
            if (item.isSelected()) {
                binding.selectIcon.setImageResource(
                    DrawableIds.select_true_icon);
            } else {
                binding.selectIcon.setImageResource(
                    DrawableIds.select_default_icon);
            }
            binding.selectIcon.setOnClickListener(v -> {
                onSelectToggle(item, this, binding, position, v);
            });
            binding.imageLayout.setOnClickListener(v -> {
                onImageClick(this, item, position, v);
            });
            if (item.getType() == 0) {
                loadThumbnail(item.getPath(), binding.itemImg);
                // The source label is shown only for images and hidden for videos.
                binding.fromSource.setVisibility(View.VISIBLE);
            } else {
                binding.fromSource.setVisibility(View.GONE);
                RequestManager requestManager = com.bumptech.glide.Glide.with(
                    getContext());
                // For videos, Glide decodes the frame at time 0 as the thumbnail, cropped to fill
                // the view.
                RequestOptions opt = new RequestOptions().frame(0L).centerCrop();
                requestManager.setDefaultRequestOptions(opt);
                requestManager.load(item.getPath()).into(binding.itemImg);
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View root = ((ItemImgSelectBinding) DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            LayoutIds.item_img_select_layout, parent, false)).getRoot();
        return new ItemViewHolder(root);
    }

    public final void setOnItemSelectClickListener(
        OnItemSelectClickListener onItemSelectClickListener) {
        this.listener = onItemSelectClickListener;
    }

    // Labels the item by the folder names found in its path.
    private final void setSourceLabel(TextView textView, String path) {
        // The checks run in order and the first substring match wins, case-sensitively. A path
        // containing both "Camera" and "cache" gets the Camera/Pictures label.
        if (StringsKt.contains(path, "微信", false)) {
            textView.setText("微信");
        } else if (StringsKt.contains(path, "Camera", false)
            || StringsKt.contains(path, "Pictures", false)) {
            textView.setText("相册");
        } else if (StringsKt.contains(path, "cache", false)) {
            textView.setText("缓存");
        } else if (StringsKt.contains(path, "emoji", false)) {
            textView.setText("表情");
        } else if (StringsKt.contains(path, "weibo", false)) {
            textView.setText("微博");
        } else {
            textView.setText("未知");
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemSelectClickListener {
        /**
         * Called after every successful toggle, with the full current selection.
         */
        void onSelectionChanged(
            ArrayList<MediaResponse.Data.MediaFile> arrayList);
    }
}
