/*
 * Lets the user pick a video and writes its audio track to an MP3 file on shared storage. button1
 * asks for storage permission through PermissionUtils with a callback object. The picked result
 * comes back to onActivityResult, which reveals the card and puts the first chosen path into lj.
 * button2 reads lj as the source, builds a time-stamped name in the output folder and runs
 * AudioExtractor on a background thread. When extraction reports success, the file goes to the
 * media scanner. The text of lj is the only state linking picking to extracting.
 */
package com.tools.box.tools;

import android.content.ClipData;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.LayoutIds;
import com.tools.box.ResString;
import com.tools.box.AttrIds;
import com.tools.box.ViewIds;
import com.tools.box.utils.ActivityUtils;
import com.tools.box.utils.AudioExtractor;
import com.tools.box.utils.FileUtils;
import com.tools.box.utils.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.dialog.core.MessageDialog;
import lib.statusbar.core.StatusBarHelper;

public class ExtractAudioActivity extends AppCompatActivity {
   @BindView(ViewIds.button1)
   MaterialButton button1;
   @BindView(ViewIds.button2)
   MaterialButton button2;
   @BindView(ViewIds.card)
   CardView card;
   @BindView(ViewIds.lj)
   TextView lj;
   @BindView(ViewIds.root)
   ViewGroup root;
   /**
    * Set up in onCreate for video content with multiple selection allowed; it is built once and
    * reused for every pick.
    */
   Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
   @BindView(ViewIds.toolbar)
   Toolbar toolbar;

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only results for request code 101 with RESULT_OK are handled; a cancelled pick leaves the
      // card and lj as they were.
      if (requestCode == 101 && resultCode == RESULT_OK) {
         List<String> paths = new ArrayList<>();
         if (data != null) {
            // With multiple selection the URIs arrive in ClipData, otherwise a single one comes in
            // getData; each is turned into a file path.
            if (data.getClipData() != null) {
               for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                  ClipData.Item item = data.getClipData().getItemAt(i);
                  paths.add(FileUtils.getPath(this.getApplicationContext(), item.getUri()));
               }
            } else {
               paths.add(FileUtils.getPath(this.getApplicationContext(), data.getData()));
            }

            TransitionManager.beginDelayedTransition(this.root, new Fade());
            this.card.setVisibility(View.VISIBLE);
            // Only the first path is shown, so when several videos were picked only that one is
            // used by button2.
            this.lj.setText(paths.get(0));
         }
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activity_extract_audio);
      ButterKnife.bind(this);
      StatusBarHelper statusBar = StatusBarHelper.create(this);
      statusBar.setTransparent(true);
      statusBar.setStatusBarColor(AttrIds.appbarColor);
      statusBar.setBackgroundColor(AttrIds.backgroundColor);
      statusBar.setLightStatusBar(true);
      statusBar.apply();
      this.toolbar.setTitle(this.getString(ResString.视频提取音频));
      this.setSupportActionBar(this.toolbar);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getSupportActionBar().setDisplayShowHomeEnabled(true);
      this.toolbar.setNavigationOnClickListener(view -> {
         this.onBackPressed();
      });
      this.pickIntent.setType("video/*");
      this.pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
      // Permission is requested before any picking; what happens after a grant is up to the
      // callback object.
      this.button1.setOnClickListener(view -> PermissionUtils.INSTANCE.requestStorage(this, new ExtractAudioPermissionCallback(this)));
      this.button2.setOnClickListener(view -> {
         // An empty lj means no video has been picked yet, so a dialog is shown instead of
         // extracting.
         if (TextUtils.isEmpty(this.lj.getText().toString())) {
            MessageDialog dialog = MessageDialog.create(this);
            dialog.setTitle(ResString.温馨提示);
            dialog.setContent(ResString.请先选择视频);
            dialog.setColor(this.getResources().getColor(AttrIds.error));
            dialog.show();
         } else {
            ActivityUtils.hideKeyboard(this);
            // Date and time to the millisecond, so a later run never overwrites an earlier one:
            // Audio-20240105-14-05-09-123.mp3.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HH-mm-ss-SSS");
            String time = formatter.format(new Date());
            // Creates the output folder on first use so the extractor has a directory to write
            // into.
            if (!FileUtils.exists(FileUtils.getSdcardPath().concat("/工具箱/视频提取音频/"))) {
               FileUtils.createDir(FileUtils.getSdcardPath().concat("/工具箱/视频提取音频/"));
            }

            String finalName = "Audio-" + time + ".mp3";
            // Extraction runs off the main thread and reads lj's text inside it; finalName is
            // fixed before the thread starts, so the extract and scan calls name the same file.
            new Thread(() -> {
               try {
                  boolean success = AudioExtractor.extract(this.lj.getText().toString(), FileUtils.getSdcardPath().concat("/工具箱/视频提取音频/").concat(finalName));
                  if (success) {
                     // Scanning makes the new file visible to other apps; ScanCompletedListener
                     // receives the activity and file name for its completion step.
                     MediaScannerConnection.scanFile(this, new String[]{FileUtils.getSdcardPath().concat("/工具箱/视频提取音频/").concat(finalName)}, null, new ScanCompletedListener(this, finalName));
                  }
               } catch (Exception e) {
                  MessageDialog.create(this).setTitle(ResString.温馨提示).setMessage("提取失败：" + e.getMessage())
                          .setColor(this.getResources().getColor(AttrIds.error)).show();
               }
            }).start();
         }

      });
   }
}
