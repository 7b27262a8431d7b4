/*
 * Copies the chosen app's installed APK into a fixed folder under the storage root in the
 * background, then shows a success dialog with the saved path. The file name is built the same way
 * in both steps from the app at `index` in `filteredApps`, so the dialog names the file just
 * written.
 */
package com.tools.box.tools;

import android.app.Activity;

import com.tools.box.AttrIds;
import com.tools.box.ResString;
import com.tools.box.utils.ActivityTask;
import com.tools.box.utils.StorageUtils;

import lib.dialog.core.MessageDialog;

class ApkSaveTask extends ActivityTask {
	final AppActivity.AppAdapter adapter;
	/**
	 * Position in `adapter.appActivity.filteredApps`; it is read again in `onPostExecute`, so both
	 * steps use whatever app sits at this position at that moment.
	 */
	final int index;
	
	ApkSaveTask(AppActivity.AppAdapter adapter,Activity activity,int index) {
		super(activity);
		this.adapter=adapter;
		this.index=index;
	}
	@Override
	public void doInBackground() {
		// Reads the whole APK with `readFile` and writes it out; package `com.example.app` at
		// version `1.2` is saved as `com.example.app-1.2.apk`.
		AppActivity.writeFile(adapter.appActivity.readFile(adapter.appActivity.filteredApps.get(index).getApkPath()),StorageUtils.getRootPath().concat("/工具箱/应用管理/安装包/"),adapter.appActivity.filteredApps.get(index).getPackageName()+"-"+adapter.appActivity.filteredApps.get(index).getVersionName()+".apk");
	}
	
	@Override
	public void onPostExecute() {
		MessageDialog dialog = MessageDialog.create(adapter.appActivity);
		dialog.setTitle(ResString.提取成功);
		dialog.setMessage(adapter.appActivity.getString(ResString.已保存到)+StorageUtils.getRootPath().concat("/工具箱/应用管理/安装包/")+adapter.appActivity.filteredApps.get(index).getPackageName()+"-"+adapter.appActivity.filteredApps.get(index).getVersionName()+".apk");
		dialog.setColor(adapter.appActivity.getResources().getColor(AttrIds.success));
		dialog.show();
	}
}
