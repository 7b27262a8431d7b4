/*
 * Screen where the user types text that contains a web address. The first link found in that text
 * is fetched by an HTTP request whose result goes to WebPictureResultCallback. extractImageUrls
 * pulls image addresses out of HTML img tags. ImageAdapter shows a list of maps, loading each
 * map's "img" value with Glide. Tapping a card opens a preview dialog, and its save button loads
 * the full bitmap into an ImageSaveTarget, which writes the file and closes the loading dialog.
 */
package com.tools.box.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.ResString;
import com.tools.box.AttrIds;
import com.tools.box.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.http.core.HttpRequest;
import lib.statusbar.core.StatusBarHelper;

public class WebPictureActivity extends AppCompatActivity {
    @BindView(ViewIds.root)
    ViewGroup root;
    @BindView(ViewIds.toolbar)
    Toolbar toolbar;
    @BindView(ViewIds.fab)
    ExtendedFloatingActionButton fab;
    HashMap<String,Object> itemData = new HashMap<>();
    @BindView(ViewIds.rv)
    RecyclerView rv;
    ArrayList<HashMap<String,Object>> imageItems = new ArrayList<>();
    @BindView(ViewIds.TextInputLayout)
    TextInputLayout textInputLayout;
    @BindView(ViewIds.TextInputEditText)
    TextInputEditText textInputEditText;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_web_picture);
        ButterKnife.bind(this);
        StatusBarHelper statusBar = StatusBarHelper.create(this);
        statusBar.setTransparent(true);
        statusBar.setStatusBarColor(AttrIds.appbarColor);
        statusBar.setBackgroundColor(AttrIds.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.apply();
        toolbar.setTitle(getString(ResString.网页图片提取));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Keeps up to 9999 off-screen item views, so images scrolled out of view are not rebound
        // and reloaded when they come back.
        rv.setItemViewCacheSize(9999);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Any edit clears the "enter a URL" error before the new text applies.
                textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        fab.setOnClickListener(v -> {
            // The request URL is the first link in the input. Text without a link, whitespace-only
            // text included, is rejected.
            String link = extractLinks(String.valueOf(textInputEditText.getText()));
            if (TextUtils.isEmpty(link)) {
                textInputLayout.setError(getString(ResString.请输入网址));
                textInputLayout.setErrorEnabled(true);
            } else if (!ActivityUtils.isBusy(this)) {
                ActivityUtils.showLoading(this);
                HttpRequest httpRequest = HttpRequest.create(this, link);
                httpRequest.addHeader("Charset", "UTF-8");
                // The request sends the device's default WebView user agent as its User-Agent.
                httpRequest.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this));
                httpRequest.setCallback(new WebPictureResultCallback(this));
                httpRequest.execute();
            }
        });
    }


    /**
     * Returns the first match, and an empty result when nothing matches. Schemes are http, https
     * and ftp, and the last label must be 2 to 4 letters. Example: "see a.com and b.org" gives
     * "a.com".
     */
    public static String extractLinks(String text) {
        // 定义正则表达式模式
        String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)" +
                "|((www.)|[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile(regex);
        // 创建 Matcher 对象
        Matcher matcher = pattern.matcher(text);
        // 存储匹配到的链接
        StringBuffer sb = new StringBuffer();

        if (matcher.find()) {
            sb.append(matcher.group());
        }
        return sb.toString();
    }
    /**
     * Returns the src of each img tag, in page order, whose value contains .jpg, .bmp, .gif, .png,
     * .jpe, .jpeg or .pic (any case) before a word boundary. Duplicates and relative paths are
     * kept as written. Group 1 is the optional opening quote and group 2 runs up to the extension.
     * Example: <img src="pics/cat.PNG?v=2"> gives "pics/cat.PNG", because anything after the
     * extension is dropped.
     */
    public static List<String> extractImageUrls(String htmlContent) {
        List<String> imgUrls = new ArrayList<>();

        // Regular expression to match image URLs from img src attributes
        String regex = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.gif|\\.png|\\.jpe|\\.jpeg|\\.pic)\\b)[^>]*>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(htmlContent);

        while (matcher.find()) {
            String url = matcher.group(1);
            // When a quote opened the value, group 2 is used whole.
            if (url != null && !url.trim().isEmpty()) {
                url = matcher.group(2);
            } else {
                // Unquoted src value: keep only the part before the first whitespace
                url = matcher.group(2).split("\\s+")[0];
            }
            imgUrls.add(url);
        }

        return imgUrls;
    }
    /**
     * Binds each item map's "img" value into an item_bz1 card. items is the list given to the
     * constructor, so changes to that list appear here once the adapter is notified.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>{
        ArrayList<HashMap<String, Object>> items ;
        public ImageAdapter(ArrayList<HashMap<String, Object>> data){
            this.items = data;

        }
        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup mViewGroup, int mType) {
            LayoutInflater inflater = (LayoutInflater) mViewGroup.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without a parent, so the layout params are set here: full width
            // and content height.
            View mLayout = inflater.inflate(LayoutIds.item_bz1, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            mLayout.setLayoutParams(params);
            return new ImageViewHolder(mLayout);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {

            View view = holder.itemView;
            CardView cardview1 = view.findViewById(ViewIds.cardview1);
            ImageView imageView = view.findViewById(ViewIds.tp1);
            // thumbnail(0.1f) first shows a copy at a tenth of full size while the full image
            // loads.
            com.bumptech.glide.Glide.with(WebPictureActivity.this)
                    .load(items.get(position).get("img"))
                    .thumbnail(0.1f)
                    .fitCenter()
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
            // Tapping a card opens a preview dialog with cancel and save buttons that shows the
            // same image.
            cardview1.setOnClickListener(v -> {
                final AlertDialog mDialog = new MaterialAlertDialogBuilder(WebPictureActivity.this)
                        .create();
                View mView = View.inflate(WebPictureActivity.this, LayoutIds.dialog_tp, null);
                mDialog.setView(mView);
                mDialog.show();
                ImageView imageView1 = mView.findViewById(ViewIds.imageView);
                MaterialButton button1 = mView.findViewById(ViewIds.button1);
                MaterialButton button2 = mView.findViewById(ViewIds.button2);
                button1.setText(ResString.取消);
                button1.setBackgroundColor(getResources().getColor(AttrIds.itemBackColor));
                button1.setTextColor(getResources().getColor(AttrIds.editTextColor));
                button2.setText(ResString.保存);
                button2.setBackgroundColor(getResources().getColor(AttrIds.zts));
                button2.setTextColor(getResources().getColor(AttrIds.white));
                com.bumptech.glide.Glide.with(WebPictureActivity.this)
                        .load(items.get(position).get("img"))
                        .thumbnail(0.1f)
                        .fitCenter()
                        .priority(Priority.IMMEDIATE)
                        .into(imageView1);
                button1.setOnClickListener(v12 -> mDialog.dismiss());
                // Save closes the preview and shows the loading overlay, then loads the full-size
                // bitmap into an ImageSaveTarget. That target saves the file and closes the
                // overlay.
                button2.setOnClickListener(v1 -> {
                    mDialog.dismiss();
                    try {
                        ActivityUtils.showLoading(WebPictureActivity.this);
                        com.bumptech.glide.Glide.with(WebPictureActivity.this)
                                .asBitmap().load(items.get(position).get("img"))
                                .into(new ImageSaveTarget(this,v1));
                    } catch (Exception e) {
                    }
                });
                Window window = mDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // The dialog is 90% of the screen width. The division happens first, so 1085 px
                // gives 108 × 9 = 972 px.
                lp.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
                mDialog.getWindow().setAttributes(lp);
            });

        }

        @Override
        public int getItemCount() {
            // The count follows the live size of items.
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public ImageViewHolder(View v) {
                super(v);
            }

        }
    }
}
