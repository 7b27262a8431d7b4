/*
 * Storage-permission callback for PictureUrlActivity. When permission is granted it starts the
 * activity's pickIntent with request code 101. When it is denied it shows a toast asking the user
 * to check storage permission.
 */
package com.tools.box.tools;

import android.widget.Toast;

import com.tools.box.utils.PermissionUtils;

class PictureUrlPermissionCallback implements PermissionUtils.Request.Callback {
        final PictureUrlActivity activity;

        PictureUrlPermissionCallback(PictureUrlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPermissionGranted() {
            // The activity's pickIntent must already be set when permission is granted.
            activity.startActivityForResult(activity.pickIntent, 101);
        }

        @Override
        public void onPermissionDenied() {
            Toast.makeText(activity, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
        }
}
