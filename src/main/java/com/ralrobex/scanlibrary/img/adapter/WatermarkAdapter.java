/*
 * Feeds a RecyclerView a fixed number of identical watermark rows, each inflated from one layout
 * and given the same caption text. RecyclerView first calls onCreateViewHolder, which inflates a
 * row through the Context held since construction. It then calls onBindViewHolder, which fills
 * that row's text view. The Intrinsics checks throw on a null argument or a null inflation result.
 */
package com.ralrobex.scanlibrary.img.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.img.LeanTextView;
import com.ralrobex.scanlibrary.LayoutIds;
import com.ralrobex.scanlibrary.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class WatermarkAdapter extends RecyclerView.Adapter<WatermarkAdapter.ViewHolder> {
    private final Context context;

    public WatermarkAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onBindViewHolder(WatermarkAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is ignored, so every row gets the same value 45 and the same two-line
        // caption.
        LeanTextView view = (LeanTextView)holder.itemView.findViewById(ViewIds.lean_text);
        view.setmDegrees(45);
        view.setText("导出到SK卡或删除图片\n下方操作");
    }

    @Override
    public WatermarkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(this.context).inflate(LayoutIds.watermark_layout, null, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate");
        return new WatermarkAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always shows twelve rows whatever the data.
        return 12;
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
