/*
 * Saves a bitmap that Glide has finished loading as a PNG under "/工具箱/网页图片提取/" in a background
 * thread. It then asks the media scanner to index the saved file and shows a success dialog. The
 * caller opens the shared loading dialog before the load starts, and this target closes it on both
 * success and failure. The view supplies the Context for saving, scanning and the dialog. Its
 * context is cast to Activity, so it must be one.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tools.box.ResString;
import com.tools.box.AttrIds;
import com.tools.box.utils.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import lib.dialog.core.MessageDialog;

class ImageSaveTarget extends SimpleTarget<Bitmap> {
        final  WebPictureActivity.ImageAdapter adapter;
        final View view;
        ImageSaveTarget(WebPictureActivity.ImageAdapter adapter, View v) {
            this.adapter = adapter;
            this.view = v;
        }
        @Override
        public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
            // The file write runs on a new thread so the encoding and I/O stay off the caller's
            // thread.
            new Thread(() -> {
                // The name carries a millisecond timestamp, so saves made in different
                // milliseconds get distinct file names.
                String picSavePath = ActivityUtils.saveBitmap(view.getContext(), bitmap, "/工具箱/网页图片提取/",
                        "Image-" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss-SSS").format(new Date()) + ".png");
                // A null path means nothing was saved. Only the loading dialog is closed, with no
                // scan and no message.
                if (picSavePath != null){
                    MediaScannerConnection.scanFile(view.getContext(),
                            new String[]{picSavePath}, null, (path, uri) -> {
                                // After the scan reports the file's uri, a scan broadcast for that
                                // uri is also sent before the user is told the save worked.
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri);
                                view.getContext().sendBroadcast(mediaScanIntent);
                                ActivityUtils.loadingDialog.dismiss();
                                MessageDialog.create((Activity) view.getContext())
                                        .setTitle(ResString.保存成功)
                                        .setMessage(view.getContext().getString(ResString.已保存到) + picSavePath)
                                        .setColor(view.getContext().getResources().getColor(AttrIds.success))
                                        .show();
                            });
                }else{
                    ActivityUtils.loadingDialog.dismiss();
                }
            }).start();
        }
    }
