/*
 * Counts steps once the user accepts a tips dialog. Accepting binds to and starts StepService, and
 * the connection registers a callback that writes each new count into tvStepCount. Cancelling the
 * dialog closes the screen. onDestroy unbinds only if the user accepted, because serviceIntent is
 * set only then.
 */
package com.tools.box;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieDrawable;
import com.tools.box.callback.StepCallback;
import com.tools.box.databinding.ActivityRunningBinding;
import com.tools.box.step.service.StepService;
import com.tools.box.utils.RunTipsDialog;

public final class RunningActivity extends AppCompatActivity {

    private ActivityRunningBinding binding;

    private Intent serviceIntent;
    /**
     * Created with the activity, so the same object is used for bind and unbind.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 在服务连接成功后获取服务对象
            StepService stepService = ((StepService.StepBinder) service).getService();
            // 注册回调方法
            stepService.setStepCallback(new StepCallback() {
                @Override
                public void onStepChanged(int count) {
                    // 在这里处理计步次数变化的回调事件
                    binding.tvStepCount.setText("运动步数: " + count);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Both animations are set to loop forever, but they only start playing in onAgree.
     */
    private final void setupViews() {
        binding.titleBar.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.titleBar.tvTitle.setText("记步");
        binding.runAnimView.setAnimation("run_anim.json");
        binding.runAnimView.setRepeatMode(LottieDrawable.RESTART);
        binding.runAnimView.setRepeatCount(LottieDrawable.INFINITE);
        binding.bottomAnimView.setAnimation("buttom_anim.json");
        binding.bottomAnimView.setRepeatMode(LottieDrawable.RESTART);
        binding.bottomAnimView.setRepeatCount(LottieDrawable.INFINITE);
        RunTipsDialog dialog = new RunTipsDialog(this, R.style.dialog);
        dialog.show();
        dialog.setDialogClickListener(new RunTipsDialog.RunTipsListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onAgree() {
                serviceIntent = new Intent(RunningActivity.this, StepService.class);
                // BIND_AUTO_CREATE creates the service if it is not running yet.
                bindService(serviceIntent, getServiceConnection(), Context.BIND_AUTO_CREATE);
                // Starting the service as well as binding it keeps it running after this screen
                // unbinds, until something stops it.
                startService(serviceIntent);
                binding.bottomAnimView.playAnimation();
                binding.runAnimView.playAnimation();
                Toast.makeText(RunningActivity.this, "开始记步", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRunningBinding.inflate(getLayoutInflater());
        // Passes null only if inflation produced no binding.
        setContentView(binding == null ? null : binding.getRoot());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound only once the user agreed; unbinding lets the service drop this screen's callback.
        if (serviceIntent != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * onAgree binds through this getter, while onDestroy uses the field directly, and both refer
     * to the same object.
     */
    public final ServiceConnection getServiceConnection() {
        return serviceConnection;
    }
}
