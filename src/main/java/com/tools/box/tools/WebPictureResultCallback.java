/*
 * Handles the reply to a web-page fetch. It pulls image URLs out of the response with
 * `WebPictureActivity.extractImageUrls` and rebuilds the activity's item list. The items are then
 * shown in a two-column staggered grid. The loading dialog is dismissed first, so it closes on
 * both success and failure.
 */
package com.tools.box.tools;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tools.box.AttrIds;
import com.tools.box.ResString;
import com.tools.box.utils.ActivityUtils;

import java.util.HashMap;
import java.util.List;

import lib.dialog.core.MessageDialog;
import lib.http.core.callback.HttpCallback;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

class WebPictureResultCallback extends HttpCallback {

	final WebPictureActivity activity;
	WebPictureResultCallback(WebPictureActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onResponse(String response, Exception error) {
		ActivityUtils.loadingDialog.dismiss();
		try {
			if (error != null) throw error;
			// Earlier results are dropped, so each fetch replaces the grid instead of adding to
			// it.
			activity.itemData.clear();
			activity.imageItems.clear();
			List<String> imageUrls = WebPictureActivity.extractImageUrls(response);
			for (int i = 0; i < imageUrls.size(); i++) {
				// A new map is made for each image; reusing one map would make every list entry
				// point at the same URL.
				activity.itemData = new HashMap<>();
				activity.itemData.put("img", "http:"+imageUrls.get(i));
				activity.imageItems.add(activity.itemData);
			}
			TransitionManager.beginDelayedTransition(activity.root, new Fade());
			StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
			layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
			activity.rv.setLayoutManager(layoutManager);
			// A new adapter over the rebuilt list is attached on every reply.
			activity.rv.setAdapter(activity.new ImageAdapter(activity.imageItems));
			activity.rv.getAdapter().notifyDataSetChanged();
		} catch (Exception e) {
			// A failed fetch or a page that cannot be read is reported, not shown as an empty grid.
			MessageDialog.create(activity).setTitle(ResString.温馨提示).setMessage("提取失败：" + e.getMessage())
					.setColor(activity.getResources().getColor(AttrIds.error)).show();
		}
	}	
}
