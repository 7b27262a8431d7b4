/*
 * Turns the device camera into a magnifier through the legacy Camera API. onCreate inflates the
 * binding, then setupCamera checks for a camera, opens the default one, adds a CameraPreview and
 * ties the zoom seek bar to the camera's zoom level. The static getters let the anonymous listener
 * read the camera, maxZoom and zoomStep fields. The camera stays held from setupCamera until
 * onDestroy releases it.
 */
package com.tools.box;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.databinding.ActivityMagnifyingBinding;
import com.tools.box.utils.CameraPreview;

public final class MagnifyingActivity extends AppCompatActivity {
    private ActivityMagnifyingBinding binding;
    private Camera camera;
    private int maxZoom;
    /**
     * Stays 1 when the camera reports a maxZoom of 0, so progress divides without error.
     */
    private int zoomStep = 1;

    /**
     * Static accessors used by the seek bar listener to read fields set in setupCamera.
     */
    public static final int getZoomStep(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.zoomStep;
    }

    private final boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static final int getMaxZoom(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.maxZoom;
    }

    public static final Camera getCamera(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.camera;
    }

    private final void setupCamera() {
        // On a device without the camera feature, a toast says no camera was detected and the
        // screen closes before anything else is set up.
        if (!hasCamera(this)) {
            Toast.makeText(this, "暂未监测到手机相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Null when opening fails; then no preview is added and the method returns at the
        // parameters check.
        this.camera = openCamera();
        Camera openedCamera = this.camera;
        CameraPreview cameraPreview = null;
        if (openedCamera != null) {
            cameraPreview = new CameraPreview(this, openedCamera);
        }
        ActivityMagnifyingBinding activityMagnifyingBinding = this.binding;
        if (activityMagnifyingBinding != null) {
            if (cameraPreview != null) {
                activityMagnifyingBinding.previewContainer.addView(cameraPreview);
            }
            Camera currentCamera = this.camera;
            Camera.Parameters parameters = currentCamera == null ? null : currentCamera.getParameters();
            // Without an open camera the seek bar stays without a listener.
            if (parameters == null) {
                return;
            }
            this.maxZoom = parameters.getMaxZoom();
            // Seek bar progress units per zoom level, at least 1
            if (this.maxZoom > 0) {
                // Integer division. For example, maxZoom 30 gives step 3, so progress 45 selects
                // level 15; above 100 levels each unit is one level.
                this.zoomStep = Math.max(1, 100 / this.maxZoom);
            }
            // The listener reuses the single parameters object read above; each change updates its
            // zoom and then applies the whole set back to the camera.
            activityMagnifyingBinding.zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override // android.widget.SeekBar.OnSeekBarChangeListener
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Levels at or above maxZoom are skipped. With maxZoom 30 and step 3, progress
                    // 90 gives 30, so the zoom stays unchanged but the parameters are still
                    // applied and focus still runs.
                    if (progress / getZoomStep(MagnifyingActivity.this) < getMaxZoom(MagnifyingActivity.this)) {
                        parameters.setZoom(progress / getZoomStep(MagnifyingActivity.this));
                    }
                    Camera camera = getCamera(MagnifyingActivity.this);
                    if (camera != null) {
                        camera.setParameters(parameters);
                    }
                    Camera cameraForFocus = getCamera(MagnifyingActivity.this);
                    if (cameraForFocus != null) {
                        // Starts a focus pass after each change, with no completion callback.
                        cameraForFocus.autoFocus(null);
                    }
                }

                @Override // android.widget.SeekBar.OnSeekBarChangeListener
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override // android.widget.SeekBar.OnSeekBarChangeListener
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMagnifyingBinding.inflate(getLayoutInflater());
        ActivityMagnifyingBinding activityMagnifyingBinding = this.binding;
        setContentView(activityMagnifyingBinding == null ? null : activityMagnifyingBinding.getRoot());
        setupCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the camera for other apps and later visits.
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
    }

    /**
     * Any failure on open, for example a camera held by another app, is turned into null, which
     * callers check.
     */
    public final Camera openCamera() {
        try {
            return Camera.open();
        } catch (Exception unused) {
            return null;
        }
    }
}
