package com.tools.box.tools;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.tools.box.AttrIds;
import com.tools.box.ResString;

import lib.dialog.core.MessageDialog;

/**
 * Reports the extracted audio file once the media scanner has indexed it.
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final ExtractAudioActivity activity;

	/** fileName is the saved file's name; the scanner hands back its full path, which is shown. */
	ScanCompletedListener(ExtractAudioActivity activity, String fileName) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		MessageDialog.create(activity)
				.setTitle(ResString.提取成功)
				.setMessage(activity.getString(ResString.已保存到) + path)
				.setColor(activity.getResources().getColor(AttrIds.success))
				.show();
	}
}
