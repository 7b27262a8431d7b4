/*
 * A CameraX screen that shows a live preview, takes a photo into the public DCIM/Camera folder,
 * compresses it and sends its path to one of several ImageSdkViewModel operations chosen by the
 * viewFromType extra. onCreate wires the views, asks for permissions and calls startCamera, which
 * rebinds preview, capture and analysis whenever the lens or flash mode changes. Each bind stores
 * mCameraControl, which tap-to-focus and the zoom bar then use. Results come back through the
 * LiveData observers set up in observeViewModel. These close the loading dialog and either show
 * PicShowDialog or open BodyScanDetailsActivity, in both cases with the path kept in resultText.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.scanlibrary.DrawableIds
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.StyleIds
import com.ralrobex.scanlibrary.ViewIds
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.camera.util.ImageCompressUtil
import com.ralrobex.scanlibrary.camera.view.CameraGestureHandler
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.ralrobex.scanlibrary.dialog.PicShowDialog
import com.ralrobex.scanlibrary.dialog.StatusBarHelper
import com.ralrobex.scanlibrary.viewmodel.ImageSdkViewModel
import com.google.common.util.concurrent.ListenableFuture
import com.tools.box.image.util.ImageFileUtils
import com.tools.box.image.util.YuvToRgbConverter
import com.tools.box.utils.BooleanPreference
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Start it through the companion start method so that the viewFromType extra is set. Without it,
 * the screen falls back to type 0, which takes the token-based recognizeImage path.
 */
class NewMtCameraMaginActivity : AppCompatActivity() {

    private var previewView: PreviewView? = null
    private lateinit var bitmapBuffer: Bitmap
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Gates analyzeImage: while it is false, every analysis frame is closed without being
     * converted.
     */
    private var shouldAnalyze  = false

    /**
     * Cycles OFF, then ON, then AUTO, then OFF again in onFlashClick. It only takes effect when
     * bindCameraUseCases builds a new ImageCapture.
     */
    private var flashMode : Int = ImageCapture.FLASH_MODE_OFF
    /**
     * Toggled between the default front and back cameras, and read on every bind.
     */
    private var cameraSelector : CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var lightZoomBar : SeekBar? = null
    private var linearZoomBar : SeekBar?  = null
    private lateinit var converter : YuvToRgbConverter
    private var focusView : FocusImageView? = null
    /**
     * Delegated to BooleanPreference under the key shown, with false as its default. It becomes
     * true once any result for REQUEST_CODE_PERMISSIONS arrives, and from then on onCreate
     * finishes instead of asking again.
     */
    private var hasGetPermission: Boolean by BooleanPreference("ISHASCAMERAPERMISS", false)
    private var imageCapture: ImageCapture? = null
    /**
     * Taken from the first analysed frame only, together with the allocation of bitmapBuffer.
     */
    private var imageRotation: Int = 0
    private var loadingDialog : StatusBarHelper? = null
    /**
     * Holds the path of the last image passed to submitRecognition, which the result observers
     * hand on to the dialog or detail screen.
     */
    private var resultText : String = ""
    /**
     * Stays null until tokenData emits. Only the default branch of submitRecognition needs it.
     */
    private var discernToken : DiscernTokenBean? = null
    private var viewFromType = 0
    private var viewModel: ImageSdkViewModel? = null
    /**
     * Null until the first successful bind. The zoom bar reads it with a safe call, but
     * tap-to-focus asserts it is non-null.
     */
    private var mCameraControl: CameraControl? = null
    private var mCameraInfo: CameraInfo? = null
    private var photoViewButton: ImageButton? = null
    /**
     * 透明化状态栏
     */
    private fun makeStatusBarTransparent() {
        // Lets the layout extend under the status bar (fullscreen and stable layout flags) and
        // paints the bar transparent, on API 21 and above only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
    @Suppress("SameParameterValue")
    private  fun setScreenBrightness(brightness: Float) {
        // Window brightness runs from 0 to 1. The attributes must be reassigned to the window for
        // the change to apply.
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams
    }
    private fun observeViewModel() {
        // The dialog is created before any observer, because every observer dismisses it.
        loadingDialog =  StatusBarHelper(this, StyleIds.dialog)
        viewModel = ViewModelProviders.of(this).get(ImageSdkViewModel::class.java)
        // Any error message closes the loading dialog and shows the text as a toast.
        viewModel?.errorMessageData?.observe(this) { message ->
            loadingDialog?.dismiss()
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        viewModel?.landscapeResponseData?.observe(this) { result->
            Log.d("HttpManager", "风景去噪》》" + result)
            loadingDialog?.dismiss()
            // A response without items in media_info_list gets a toast. Otherwise only the first
            // item's media_data is shown.
            if (result.media_info_list.isNullOrEmpty()){
                Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show()
                return@observe
            }
            PicShowDialog(
                this, StyleIds.dialog
            ).apply { showPictures(resultText, result.media_info_list[0].media_data) }.show()
        }
        // Wraps the raw token so that submitRecognition can read access_token from it later.
        viewModel?.tokenData?.observe(this) { token -> discernToken = DiscernTokenBean(token) }
        // Opens the detail screen with the returned items and the submitted image path.
        viewModel?.discernData?.observe(this) { items ->
            loadingDialog?.dismiss()
            BodyScanDetailsActivity.start(this, items, resultText)
        }
        // Called last, so the token arrives asynchronously after the observers are in place.
        viewModel?.fetchToken()
    }

    // 提交识别请求
    private fun submitRecognition(imagePath: String) {
        // Stored before the empty check, so even a rejected path replaces the previous one.
        resultText = imagePath
        // An empty path stops here with a toast, before the loading dialog or any request.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("识别异常，请稍后重试。")
            return
        } else {
            loadingDialog?.show()
            // viewFromType comes from the "viewFromType" intent extra. Values 1 to 11 map to
            // dedicated calls. Anything else, including the default 0, goes to recognizeImage,
            // which needs the access_token of discernToken: until fetchToken has delivered it,
            // the dialog closes again with the same toast.
            when (viewFromType) {
                1 -> viewModel?.correctDocument(imagePath)
                2 -> viewModel?.removeDocumentCopy(imagePath)
                3 -> viewModel?.processImage(imagePath)
                4 -> viewModel?.removeAnimal(imagePath)
                5 -> viewModel?.denoiseLandscape(imagePath)
                6 -> viewModel?.cutoutImage(imagePath)
                7 -> viewModel?.makeIdPhoto(imagePath)
                8 -> viewModel?.removeDocumentGlare(imagePath)
                9 -> viewModel?.removeDocumentBacklight(imagePath)
                10 -> viewModel?.repairDocumentBlur(imagePath)
                11 -> viewModel?.removeEmblemWatermark(imagePath)
                else -> {
                    // 默认情况，使用viewFromType
                    val token = discernToken?.access_token
                    if (token == null) {
                        loadingDialog?.dismiss()
                        ToastUtils.showShort("识别异常，请稍后重试。")
                    } else {
                        viewModel?.recognizeImage(token, imagePath, viewFromType)
                    }
                }
            }
        }
    }

    // 处理相机选择切换
    private fun onCameraSwitchClick(view: View) {
        // Any selector other than the default front one switches to the front camera. startCamera
        // then rebinds all use cases on the new lens.
        cameraSelector = if (CameraSelector.DEFAULT_FRONT_CAMERA == cameraSelector) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }
        startCamera()
    }

    // 处理相册查看器点击
    private fun onPhotoViewClick(view: View) {
        startActivity(Intent(this, PhotoViewActivity::class.java))
    }

    // 处理返回按钮点击
    private fun onBackClick(view: View) {
        finish()
    }

    // 处理照片拍摄点击
    private fun onCaptureClick(view: View) {
        takePhoto()
    }

    // 处理闪光灯点击
    private fun onFlashClick(view: View) {
        // Example: from OFF the mode becomes ON and the button shows open_flash. The rebind below
        // is what applies the new mode to capture.
        when (flashMode) {
            ImageCapture.FLASH_MODE_AUTO  -> {
                flashMode = ImageCapture.FLASH_MODE_OFF
                findViewById<ImageButton>(ViewIds.flash_switch_button).setImageResource(DrawableIds.stop_flash)
            }

            ImageCapture.FLASH_MODE_ON  -> {
                flashMode = ImageCapture.FLASH_MODE_AUTO
                findViewById<ImageButton>(ViewIds.flash_switch_button).setImageResource(DrawableIds.auto_flash)
            }

            ImageCapture.FLASH_MODE_OFF -> {
                flashMode = ImageCapture.FLASH_MODE_ON
                findViewById<ImageButton>(ViewIds.flash_switch_button).setImageResource(DrawableIds.open_flash)
            }
        }

        startCamera()
    }

    // 处理对焦结果
    @SuppressLint("LongLogTag")
    private fun applyFocusResult(future: ListenableFuture<FocusMeteringResult>) {
        try {
            if (future.get().isFocusSuccessful) {
                focusView!!.onFocusSuccess()
            } else {
                focusView!!.onFocusFailed()
            }
        } catch (e: Exception) {
            Log.e("NewMtCameraMaginActivity", e.toString())
        }
    }

    // 处理触摸聚焦
    private fun bindTouchFocus() {
        // Called after every successful bind, so each bind installs a fresh gesture handler on the
        // preview.
        val cameraGestureHandler =
            CameraGestureHandler(this)
        cameraGestureHandler.setGestureListener(object : CameraGestureHandler.GestureListener {
            @SuppressLint("LongLogTag")
            override fun onSingleTap(x: Float, y: Float) {
                Log.d("NewMtCameraMaginActivity", "单击")
                // The metering point is built from view coordinates by the PreviewView's factory,
                // so the tap location maps onto the sensor.
                val focusPoint = previewView?.meteringPointFactory?.createPoint(x, y)
                // Autofocus only (FLAG_AF), with no exposure or white-balance metering.
                val focusAction =
                    FocusMeteringAction.Builder(focusPoint!!, FocusMeteringAction.FLAG_AF)
                        // 3秒内自动调用取消对焦
                        .setAutoCancelDuration(3, TimeUnit.SECONDS)
                        .build()

                // The focus indicator is drawn at the tap position before the camera reports
                // success or failure.
                focusView!!.startFocus(Point(x.toInt(), y.toInt()))

                // 执行聚焦动作
                val future = mCameraControl!!.startFocusAndMetering(focusAction)
                // The result is handled on the main thread because applyFocusResult updates the
                // focus view.
                future.addListener({
                     applyFocusResult(future)
                }, ContextCompat.getMainExecutor(this@NewMtCameraMaginActivity))
            }

            override fun onDoubleTap(x: Float, y: Float) {
                // 可以处理双击事件
            }

            override fun onLongPress(x: Float, y: Float) {
                // 可以处理长按事件
            }

            override fun onScale(currentPercent: Float) {
                // 可以处理缩放事件
            }
        })

        // 设置预览视图的触摸监听
        previewView?.setOnTouchListener(cameraGestureHandler)
    }

    // 绑定相机用例
    @SuppressLint("LongLogTag")
    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // This runs from the provider future's listener, so get returns without waiting.
        val cameraProvider = cameraProviderFuture.get()

        // 配置预览
        val preview = Preview.Builder().build().also {
            // If previewView is null, no surface provider is set and nothing is displayed.
            it.setSurfaceProvider(previewView?.surfaceProvider)
        }

        // 配置图像捕获
        imageCapture = ImageCapture.Builder()
            .setFlashMode(flashMode)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        // 配置图像分析
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                // The analyzer runs on the main thread. With KEEP_ONLY_LATEST, frames that arrive
                // while one is in use are dropped, not queued.
                it.setAnalyzer(ContextCompat.getMainExecutor(this)) { image ->
                     analyzeImage(image)
                }
            }

        // 重新绑定用例
        try {
            // Unbinding first lets a lens or flash change replace the earlier use cases rather
            // than add to them.
            cameraProvider.unbindAll()

            // 将用例绑定到相机
            val camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalysis
            )

            // 保存相机控制和信息引用
            mCameraControl = camera.cameraControl
            // If binding throws, these keep the values from the previous bind, or stay null if
            // there was none.
            mCameraInfo = camera.cameraInfo

            // 设置触摸聚焦
            bindTouchFocus()

        } catch (exc: Exception) {
            Log.e("NewMtCameraMaginActivity", "Use case binding failed", exc)
        }
    }

    // 分析图像
    private fun analyzeImage(imageProxy: ImageProxy) {
        if (shouldAnalyze) {
            processFrame(imageProxy)
        } else {
            // An unused frame is closed at once, or the analysis receives no further frames.
            imageProxy.close()
        }
    }



    @SuppressLint("LongLogTag")
    private fun startCamera() {
        // Every call fetches the provider and rebinds asynchronously on the main executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        // Returns silently until the first bind has created an ImageCapture.
        val imageCapture = imageCapture ?: return
        val photoDirectory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "Camera")
        // Named by the current millisecond with a .png extension, inside DCIM/Camera of shared
        // storage.
        val photoFile = File(photoDirectory, "${System.currentTimeMillis()}.png")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            @SuppressLint("LongLogTag")
            override fun onError(exc: ImageCaptureException) {
                // A failed capture is only logged: no dialog opens and nothing is submitted.
                Log.e("NewMtCameraMaginActivity", "Photo capture failed: ${exc.message}", exc)
            }
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                val path = photoFile.absolutePath
                val sizeBeforeKb = ImageCompressUtil.getFileSize(path)
                // The compressed file's path is used from here on. Its size and the original's are
                // logged for comparison.
                val compressed = ImageCompressUtil.compressQuality(path)
                val sizeAfterKb = ImageCompressUtil.getFileSize(compressed)
                Log.d("HttpManager", "压缩前"+sizeBeforeKb+"压缩后"+sizeAfterKb)
                // If compression yields an empty path, submitRecognition stops with its error
                // toast.
                submitRecognition(compressed)
            }
        })
    }

    // 设置SeekBar监听器
    private fun setupSeekBarListeners() {
        lightZoomBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is divided by 255: 255 gives full brightness and 128 gives about 0.502.
                val current = (progress / 255.0).toFloat()
                setScreenBrightness(current)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        linearZoomBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("LongLogTag")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is divided by 100 as linear zoom: 50 gives 0.5, halfway between minimum
                // and maximum zoom. Until a camera is bound, the call is skipped.
                val current = (progress / 100.0).toFloat()
                Log.e("NewMtCameraMaginActivity", "onProgressChanged: progress:$progress, current:$current, mCameraControl: $mCameraControl")
                mCameraControl?.setLinearZoom(current)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    // 设置按钮监听器
    private fun setupButtonListeners() {
        findViewById<View>(ViewIds.back)?.setOnClickListener { view ->
            onBackClick(view)
        }
        findViewById<ImageButton>(ViewIds.camera_capture_button).setOnClickListener { view ->
            onCaptureClick(view)
        }
        findViewById<ImageButton>(ViewIds.camera_switch_button).setOnClickListener { view ->
            onCameraSwitchClick(view)
        }
        // photoViewButton is assigned in onCreate before this method runs, so the listener
        // attaches when the view exists.
        photoViewButton?.setOnClickListener { view ->
            onPhotoViewClick(view)
        }
        findViewById<ImageButton>(ViewIds.flash_switch_button).setOnClickListener { view ->
            onFlashClick(view)
        }
    }

    // 处理帧分析
    @SuppressLint("UnsafeExperimentalUsageError", "WrongViewCast", "UnsafeOptInUsageError")
    private fun processFrame(imageProxy: ImageProxy) {
        // 初始化bitmapBuffer
        if (!::bitmapBuffer.isInitialized) {
            // The rotation and bitmap size are fixed by the first frame and are not re-read for
            // later frames.
            imageRotation = imageProxy.imageInfo.rotationDegrees
            Log.d("测试", "方向：" + imageRotation)
            bitmapBuffer = Bitmap.createBitmap(imageProxy.width, imageProxy.height, Bitmap.Config.ARGB_8888)
        }
        // 使用 imageProxy 的内容来更新 bitmapBuffer
        imageProxy.use {
            // use closes the frame after conversion, even if it throws, so the analysis can
            // deliver the next one.
            converter.yuvToRgb(imageProxy.image!!, bitmapBuffer)
        }
        // Gives the box_prediction view fixed margins (top 20, left 30) and a fixed size of 400 by
        // 500 pixels.
        val layoutParams = findViewById<View>(ViewIds.box_prediction).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 20
        layoutParams.leftMargin = 30
        layoutParams.width = 400
        layoutParams.height = 500

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_mt_camera_layout)
        // Read before any submission, because submitRecognition branches on it.
        viewFromType = intent.getIntExtra("viewFromType",0)
        // Called early so that the token request starts while the camera is still being set up.
        observeViewModel()
        makeStatusBarTransparent()
        linearZoomBar = findViewById(ViewIds.linear_zoom)
        lightZoomBar = findViewById(ViewIds.light_zoom)
        previewView = findViewById(ViewIds.viewFinder)
        linearZoomBar?.progress = 0
        setScreenBrightness(0.5f)
        // 0.5 times 255 is 127.5, which toInt truncates to 127. The listener is attached later in
        // setupSeekBarListeners, so setting progress here does not call setScreenBrightness again.
        lightZoomBar?.progress = (0.5f*255.0).toInt()
        focusView = findViewById(ViewIds.focus_view)
        // Three cases: all permissions held starts the camera; never asked requests them; asked
        // before without a grant shows a toast and closes the screen.
        if (hasAllPermissions()) {
            startCamera()
        } else if (!hasGetPermission) {
            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_CODE_PERMISSIONS)
        } else {
            Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
            finish()
        }
        // Shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()
        converter = YuvToRgbConverter(this)
        photoViewButton = findViewById(ViewIds.photo_view_button)
        setupSeekBarListeners()
        setupButtonListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result for this request code marks permissions as asked, even a denial. The grant is
        // then checked again through hasAllPermissions.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            hasGetPermission = true

            if (hasAllPermissions()) {
                startCamera()
            } else {
                Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
    private fun hasAllPermissions(): Boolean {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. Lacking either counts as not
        // permitted.
        return requiredPermissions.all {
            ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the thumbnail refreshes after returning from PhotoViewActivity
        // or another screen.
        val imagesPath = ImageFileUtils.getImagePaths(PathUtils.getExternalAppPicturesPath())
        if (imagesPath.isNotEmpty()) {
            // Shows the last path in the returned list, cropped to a circle, as the gallery
            // button's thumbnail.
            Glide.with(this)
                .load(imagesPath[imagesPath.size - 1])
                .apply(RequestOptions.circleCropTransform())
                .into(photoViewButton!!)
        } else {
            // With no images found, the placeholder drawable gets the same circle crop.
            Glide.with(this)
                .load(DrawableIds.camera_ic_photo)
                .apply(RequestOptions.circleCropTransform())
                .into(photoViewButton!!)
        }
    }
    companion object {
        /**
         * The caller's viewFromType travels as an intent extra and is read back in onCreate.
         */
        fun start(activity: Activity, viewFromType: Int) {
            activity.startActivity(Intent(activity, NewMtCameraMaginActivity::class.java).putExtra("viewFromType", viewFromType))
        }
        /**
         * Matched in onRequestPermissionsResult to recognise this screen's own permission request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
