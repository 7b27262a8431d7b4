/*
 * Shows a scan result page that loads an image from a URL with Glide and lists the label and
 * object of each recognised item passed in. Callers open it through the companion start(). start()
 * packs the item list and URL into intent extras, which setupViews() reads back under the same
 * keys, and then finishes the calling screen.
 */
package com.ralrobex.scanlibrary.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.bean.DiscernInfoBean
import com.ralrobex.scanlibrary.databinding.BodyScanDetailsBinding

class BodyScanDetailsActivity : AppCompatActivity() {

    private lateinit var binding: BodyScanDetailsBinding

    companion object {
        /**
         * These extra keys are shared by start() and setupViews(); both sides must use the same
         * strings or the extras read back as null.
         */
        private  val EXTRA_SCAN_INFO = "scanInfo"
        private  val EXTRA_IMAGE_URL = "imageUrl"
        fun getScanInfoKey()=EXTRA_SCAN_INFO
        fun getImageUrlKey()=EXTRA_IMAGE_URL
        /**
         * 启动 Activity 的方法
         *
         * @param context    上下文对象
         * @param dataList   识别信息数据集
         */
        fun start(context: Context, dataList: ArrayList<DiscernInfoBean>, url: String) {
            // The context is cast to Activity and finished after launching, so callers must pass
            // an Activity, and back navigation from this page will not return to it.
            val intent = Intent(context, BodyScanDetailsActivity::class.java)
            // The list goes in as a Serializable extra, so its DiscernInfoBean items must be
            // serializable for setupViews() to cast the list back.
            intent.putExtra(getScanInfoKey(), dataList)
            intent.putExtra(getImageUrlKey(), url)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout using ViewBinding
        binding = BodyScanDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must follow the binding assignment, because setupViews() writes into the bound
        // views.
        setupViews()
    }

    private fun setupViews() {
        // Get the scan information and imageUrl from the intent
        val scanInfo = intent.getSerializableExtra(EXTRA_SCAN_INFO) as ArrayList<DiscernInfoBean>
        val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)

        // Load the image from imageUrl using Glide
        Glide.with(this)
            .load(imageUrl)
            .into(binding.imageView)

        // Populate the result TextView with scan information
        val resultText = StringBuilder()
        // Items with an empty root are skipped; for example, two items where only one has a root
        // yield a single label/object pair followed by a blank line.
        for (info in scanInfo) {
            if (!TextUtils.isEmpty(info.root)) {
                resultText.append("识别标签："+info.root+"\n")
                resultText.append("识别物体："+info.keyword+"\n\n")
            }
        }
        // If the list is empty or every item was skipped, the builder stays empty and the fallback
        // message is shown instead.
        if(!TextUtils.isEmpty(resultText.toString())){
            binding.resultTextView.text=resultText.toString()
        }else{
            binding.resultTextView.text="暂无识别到相关标签与物体信息"
        }


        // Handle close button click event
        binding.closeButton.setOnClickListener {
            finish()
        }
    }
}
