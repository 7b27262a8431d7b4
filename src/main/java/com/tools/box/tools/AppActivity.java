/*
 * Lists the device's installed packages in a searchable list and offers per-app actions from a
 * dialog. onCreate starts an ActivityTask whose doInBackground calls loadInstalledApps to fill the
 * app lists, and whose onPostExecute creates the AppAdapter over allApps. The search box calls
 * filterApps, or restores allApps when the query is empty. Both paths replace the adapter's list
 * through setData. Tapping a row opens a single-choice dialog whose confirm button opens,
 * uninstalls, copies the package name of, extracts, shows details for or shares that app.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.ResString;
import com.tools.box.MenuIds;
import com.tools.box.AttrIds;
import com.tools.box.model.AppInfo;
import com.tools.box.utils.ActivityTask;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lib.dialog.core.MessageDialog;
import lib.statusbar.core.StatusBarHelper;

public class AppActivity extends AppCompatActivity {

    @BindView(ViewIds.toolbar)
    Toolbar toolbar;
    @BindView(ViewIds.rv)
    RecyclerView rv;
    @BindView(ViewIds.root)
    ViewGroup root;
    /**
     * Holds one AppInfo per installed package in PackageManager order, and is the list the adapter
     * starts with.
     */
    private final ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * User and system apps are split here by FLAG_SYSTEM. Together they hold the same entries as
     * allApps.
     */
    private final List<AppInfo> userApps = new ArrayList<>();
    private final List<AppInfo> systemApps = new ArrayList<>();
    /**
     * Stays null until loadInstalledApps runs. filterApps compares its size with allApps to tell
     * whether loading has finished.
     */
    private List<PackageInfo> installedPackages;
    private AppAdapter adapter;
    /**
     * After loading, or after an empty query, this points at allApps itself rather than a copy.
     * After a non-empty query it is a fresh list of matches.
     */
    ArrayList<AppInfo> filteredApps;

    /**
     * Creates the directory if needed and replaces any existing file of the same name. Exceptions
     * are printed and not rethrown, so the caller gets no signal that the write failed.
     */
    public static void writeFile(final byte[] bytes, final String path, final String name) {
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            final File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // An existing file is deleted first so the new bytes are not mixed with old content.
            final File outputFile = new File(path, name);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            fileOutputStream = new FileOutputStream(outputFile);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing the buffered stream flushes its buffer into the file. The underlying stream
            // is then closed separately.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the file in 1000-byte chunks into a growable buffer. A 2500-byte file is read as
     * 1000, 1000 and 500 bytes. It returns null on any IOException, including a missing file.
     */
    final byte[] readFile(final String pathname) {
        try {
            final File f = new File(pathname);
            final FileInputStream fis = new FileInputStream(f);
            final ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            final byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Builds one AppInfo per installed package and sorts it into userApps or systemApps as well as
     * allApps. The lists are only appended to, so each call adds another full set of entries.
     */
    public void loadInstalledApps() {
        final PackageManager mPackageManager = this.getPackageManager();
        this.installedPackages = mPackageManager.getInstalledPackages(0);
        for (final PackageInfo packageInfo : this.installedPackages) {
            final AppInfo appInfo = new AppInfo();
            appInfo.setIcon(packageInfo.applicationInfo.loadIcon(mPackageManager));
            appInfo.setName(mPackageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
            appInfo.setPackageName(packageInfo.applicationInfo.packageName);
            appInfo.setVersionName(packageInfo.versionName);
            appInfo.setApkPath(packageInfo.applicationInfo.sourceDir);
            // File.length gives 0 when the APK path cannot be read, so such apps show a size of 0.
            appInfo.setSize(new File(packageInfo.applicationInfo.sourceDir).length());
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                this.systemApps.add(appInfo);
            }
            else {
                // Only non-system apps are marked as user apps. Entries added to systemApps keep
                // the AppInfo default.
                appInfo.setUserApp(true);
                this.userApps.add(appInfo);
            }
            this.allApps.add(appInfo);
        }
    }
    
    /**
     * Matches names case-insensitively by substring, so "cam" keeps "Camera" and "WebCam". The
     * matches go into a new list handed to the adapter. If the list is not yet shown, filteredApps
     * ends up empty and the display is unchanged.
     */
    public void filterApps(final String s) {
        this.filteredApps = new ArrayList<>();
        // only filter once every installed package has been loaded and the list is shown
        if (this.adapter != null && this.allApps.size() == this.installedPackages.size()) {
            // Filtering always scans allApps, not the previous result, so deleting characters from
            // the query widens the match again.
            for (int i = 0; i < this.allApps.size(); ++i) {
                if (this.allApps.get(i).getName().toLowerCase().contains(s.toLowerCase())) {
                    this.filteredApps.add(this.allApps.get(i));
                }
            }
            this.adapter.setData(this.filteredApps);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_app);
        // Binding must come before any use of toolbar, rv or root, which are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        StatusBarHelper statusBar = StatusBarHelper.create(this);
        statusBar.setTransparent(true);
        statusBar.setStatusBarColor(AttrIds.appbarColor);
        statusBar.setBackgroundColor(AttrIds.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.apply();
        toolbar.setTitle(getString(ResString.应用管理));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Keeps up to 9999 off-screen row views cached instead of rebinding them when they scroll
        // back.
        rv.setItemViewCacheSize(9999);
        new ActivityTask(this) {
            @Override
            public void doInBackground() {
                loadInstalledApps();
            }
            
            @Override
            public void onPostExecute() {
                // The adapter is created only here, after loading. Until then adapter is null,
                // which makes filterApps and the empty-query branch do nothing.
                TransitionManager.beginDelayedTransition(AppActivity.this.root, new Fade());
                AppActivity.this.adapter = new AppAdapter(AppActivity.this.allApps);
                // filteredApps starts as the same list object as allApps, not a copy.
                AppActivity.this.filteredApps = AppActivity.this.allApps;
                AppActivity.this.rv.setAdapter(AppActivity.this.adapter);
            }
        }.execute();
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(MenuIds.menu_app, menu);
        // The search item's action view is a framework SearchView, so the cast matches the class
        // imported here.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(ViewIds.app_bar_search));
        searchView.setQueryHint(this.getString(ResString.请输入关键字));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String s) {
                // Each keystroke refilters. A cleared box falls through to restoring the full
                // list.
                if (!TextUtils.isEmpty(s)) {
                    AppActivity.this.filterApps(s);
                }
                else if (AppActivity.this.adapter != null) {
                    // An empty query restores the full, unfiltered list once it is shown.
                    AppActivity.this.adapter.setData(AppActivity.this.allApps);
                    AppActivity.this.filteredApps = AppActivity.this.allApps;
                }
                // Returning false leaves the SearchView's default handling in place for both text
                // changes and submits.
                return false;
            }
            
            @Override
            public boolean onQueryTextSubmit(final String s) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Sends the file to any app accepting ACTION_SEND with a wildcard MIME type. startActivity
     * throws if none can handle it, and the caller catches that.
     */
    public void shareApk(final File file) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("*/*");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider registered for this app; getUriForFile
            // throws IllegalArgumentException otherwise.
            uri = FileProvider.getUriForFile(this, "com.example.app.apkextract", file);
            // grant read access to the shared URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        this.startActivity(intent);
    }
    
    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
        /**
         * Holds a reference to the enclosing activity. The methods below use AppActivity.this
         * directly.
         */
        final AppActivity appActivity = AppActivity.this;
        /**
         * The adapter keeps the caller's list reference rather than a copy, so it shows allApps or
         * the filtered list as given.
         */
        private List<AppInfo> apps;
        
        public AppAdapter(final List<AppInfo> apps2) {
            super();
            this.apps = apps2;
        }
        
        /**
         * Swaps the list and redraws every row. No per-item change notices are sent, so no item
         * animations play.
         */
        public void setData(final ArrayList<AppInfo> apps2) {
            this.apps = (List<AppInfo>)apps2;
            this.notifyDataSetChanged();
        }
        
        @Override
        @SuppressLint({ "SetTextI18n" })
        public void onBindViewHolder(final AppViewHolder appViewHolder, @SuppressLint({ "RecyclerView" }) final int n) {
            // Views are looked up by id on each bind, since AppViewHolder stores none of them.
            final View itemView = appViewHolder.itemView;
            final FrameLayout frameLayout = itemView.findViewById(ViewIds.cardview1);
            final ImageView imageView = itemView.findViewById(ViewIds.img_icon);
            final TextView nameView = itemView.findViewById(ViewIds.song);
            final TextView versionView = itemView.findViewById(ViewIds.packagename);
            final TextView sizeView = itemView.findViewById(ViewIds.size);
            nameView.setText(this.apps.get(n).getName());
            versionView.setText("V " + this.apps.get(n).getVersionName());
            imageView.setImageDrawable(this.apps.get(n).getIcon());
            final DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Bytes are divided twice by 1024 to get megabytes. For example, 1,048,576 bytes gives
            // exactly 1.0 and so shows "1.00MB".
            final double sizeMb = this.apps.get(n).getSize() / 1024.0 / 1024.0;
            String sizeText;
            // A size of 1 MB or more takes this branch, so 5,242,880 bytes shows as "5.00MB".
            // Smaller sizes show in KB, so 512 bytes shows as "0.50KB", and a size of 0 (an APK
            // file that could not be read) as "0.00KB".
            if (sizeMb >= 1.0) {
                sizeText = decimalFormat.format(sizeMb) + "MB";
            }
            else {
                sizeText = decimalFormat.format(sizeMb * 1024.0) + "KB";
            }
            sizeView.setText(sizeText);
            // The listener captures this row's position n. Every action below reads apps.get(n)
            // from the list the adapter holds when the confirm button is pressed.
            frameLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    final CharSequence[] items = { AppActivity.this.getString(ResString.打开软件), AppActivity.this.getString(ResString.卸载软件), AppActivity.this.getString(ResString.复制包名), AppActivity.this.getString(ResString.提取APK), AppActivity.this.getString(ResString.软件详情), AppActivity.this.getString(ResString.分享软件) };
                    // single-choice list; the chosen action runs on the confirm button
                    final AlertDialog dialog = new MaterialAlertDialogBuilder(AppActivity.this).setPositiveButton(ResString.确定, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialogInterface, final int which) {
                            // getCheckedItemPosition returns -1 when no item is checked. The
                            // dialog starts with index 3, the extract item, preselected.
                            final int checkedItemPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                            if (checkedItemPosition != -1) {
                                if (checkedItemPosition == 0) {
                                    try {
                                        // getLaunchIntentForPackage returns null for a package
                                        // with no launcher activity. The Intent copy constructor
                                        // then throws, and the catch leaves the tap with no
                                        // effect.
                                        AppActivity.this.startActivity(new Intent(AppActivity.this.getPackageManager().getLaunchIntentForPackage(apps.get(n).getPackageName())));
                                    }
                                    catch (Exception ex) { }
                                }
                                if (checkedItemPosition == 1) {
                                    try {
                                        // ACTION_DELETE with a package: URI asks the system to
                                        // show its uninstall prompt for that app.
                                        AppActivity.this.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", apps.get(n).getPackageName(), null)));
                                    }
                                    catch (Exception ex) { }
                                }
                                if (checkedItemPosition == 2) {
                                    try {
                                        ((ClipboardManager)view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", apps.get(n).getPackageName()));
                                        // The confirmation uses the row view's context cast to
                                        // Activity, which is this activity when the row sits in
                                        // its RecyclerView.
                                        final MessageDialog alert = MessageDialog.create((Activity)view.getContext());
                                        alert.setTitle(ResString.复制成功);
                                        alert.setContent(ResString.已成功将内容复制到剪切板);
                                        alert.setColor(AppActivity.this.getResources().getColor(AttrIds.success));
                                        alert.show();
                                    }
                                    catch (Exception ex) { }
                                }
                                if (checkedItemPosition == 3) {
                                    try {
                                        // The task receives this adapter, the activity and the row
                                        // position n.
                                        new ApkSaveTask(AppAdapter.this, AppActivity.this, n).execute();
                                    }
                                    catch (Exception ex) { }
                                }
                                if (checkedItemPosition == 4) {
                                    try {
                                        // Opens the system settings page for this app, built from
                                        // the same package: URI form as uninstall.
                                        AppActivity.this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", apps.get(n).getPackageName(), null)));
                                    }
                                    catch (Exception ex) { }
                                }
                                if (checkedItemPosition == 5) {
                                    try {
                                        // Shares the installed APK straight from its sourceDir
                                        // path, with no copy made first.
                                        AppActivity.this.shareApk(new File(apps.get(n).getApkPath()));
                                    }
                                    catch (Exception ex) { }
                                }
                            }
                        }
                    }).setNegativeButton(ResString.取消, (DialogInterface.OnClickListener)null).setSingleChoiceItems(items, 3, (DialogInterface.OnClickListener)null).create();
                    dialog.setTitle(apps.get(n).getName());
                    dialog.show();
                    final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Integer division runs first, so a 1080-pixel-wide screen gives 1080 / 10 * 9
                    // = 972 pixels, and 1085 also gives 972.
                    attributes.width = AppActivity.this.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    // The attributes are written back after show, so the new width takes effect on
                    // the displayed window.
                    dialog.getWindow().setAttributes(attributes);
                }
            });
        }
        
        @Override
        public AppViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            final View itemView = ((LayoutInflater)viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.item_apk, null);
            // Both sizes are needed because
            // the view was inflated with a null parent, which drops the root layout params from
            // the XML.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Every row uses the same layout, so viewType is not used.
            return new AppViewHolder(itemView);
        }
        
        @Override
        public int getItemCount() {
            // Counts whichever list setData last installed, or the list given to the constructor.
            return this.apps.size();
        }
        
        /**
         * Holds no view references of its own; onBindViewHolder finds the row's views through
         * itemView.
         */
        public class AppViewHolder extends RecyclerView.ViewHolder
        {
            public AppViewHolder(final View view) {
                super(view);
            }
        }
    }
}
