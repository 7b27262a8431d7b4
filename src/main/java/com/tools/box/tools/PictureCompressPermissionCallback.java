/*
 * Handles the storage permission result for the picture compression screen: a denial shows a short
 * toast, and a grant launches the activity's `pickIntent` with request code 101, which its result
 * arrives with.
 */
package com.tools.box.tools;

import android.widget.Toast;

import com.tools.box.utils.PermissionUtils;

class PictureCompressPermissionCallback implements PermissionUtils.StoragePermission.Callback {
	final PictureCompressActivity activity;
	
	PictureCompressPermissionCallback(PictureCompressActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onStoragePermissionDenied() {
		Toast.makeText(activity, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onStoragePermissionGranted() {

		activity.startActivityForResult(activity.pickIntent,101);
	}
}
