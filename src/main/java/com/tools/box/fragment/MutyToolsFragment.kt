/*
 * Builds a tool-menu screen whose buttons open other activities, show dialogs, or let the user
 * pick a gallery image as a saved background. onCreateView inflates the binding, and onViewCreated
 * then calls initViews, which fills the tip list, restores any saved background and attaches every
 * click listener. The background button first checks the storage permission; after a grant or an
 * existing permission it starts the image picker. The picker result comes back through
 * onActivityResult, which resolves the picked image to a file path and hands it to loadBackground.
 * Two preference-backed properties persist across launches: whether a permission result has
 * already arrived, and the last background path.
 */
package com.tools.box.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tools.box.CalculatorActivity
import com.tools.box.Styles
import com.tools.box.TextLoopActivity
import com.tools.box.databinding.FragmentMutyToolsBinding
import com.tools.box.tools.DrawActivity
import com.tools.box.tools.EatActivity
import com.tools.box.utils.BooleanPreference
import com.tools.box.utils.InputTextDialog
import com.tools.box.utils.TipsTextDialog
import kotlin.random.Random

class MutyToolsFragment : Fragment() {
    companion object {
        private var instance: MutyToolsFragment? = null

        /**
         * Lazily creates one shared fragment and returns that same object on later calls, so tips
         * and other fields live as long as this instance.
         */
        fun getInstance(): MutyToolsFragment {
            if (instance == null) {
                instance = MutyToolsFragment()
            }
            return instance as MutyToolsFragment
        }
    }

    /**
     * Assigned in onCreateView; code reaching the views goes through safe calls, so it does
     * nothing while this is null.
     */
    private var binding: FragmentMutyToolsBinding? = null
    private val pickImageRequestCode = 2
    /**
     * Both request codes equal 2 without clashing, because permission results and activity results
     * arrive through separate callbacks.
     */
    private val storagePermissionRequestCode = 2
    /**
     * Flips to true once any permission result arrives, and from then on checkStoragePermission
     * only shows a toast instead of asking the system again.
     */
    private var isFirst: Boolean by BooleanPreference("is_bt_read_premiss", false)
    /**
     * Holds the last picked image path, read at startup; an empty value means no saved background.
     */
    private var locationBg: String by BooleanPreference("save_location_img", "")

    private val tips: ArrayList<String> = arrayListOf()

    private fun initViews() {
        initTips()
        // Restoring calls loadBackground, which writes the same path back to locationBg, so
        // nothing changes in storage.
        if (!TextUtils.isEmpty(locationBg)) {
            loadBackground(locationBg)
        }
        binding?.let {
            it.titleBar.ivBack.visibility = View.GONE
            it.titleBar.tvTitle.text = "百宝箱"

            it.btnEat.setOnClickListener{
                val intent = Intent(requireActivity(), EatActivity::class.java)
                intent.putExtra(EatActivity.extraKey(), "file:///android_asset/game/jintianchishenme/index.html")
                requireActivity().startActivity(intent)
            }
            it.btnDraw.setOnClickListener {
                val intent = Intent(requireActivity(), DrawActivity::class.java)
                requireActivity().startActivity(intent)
            }
            it.btnTextLoop.setOnClickListener{
                showTextInputDialog()
            }
            it.btnTips.setOnClickListener{
                // The upper bound is exclusive, so with 20 tips the index runs from 0 to 19;
                // initTips has already filled the list, so it is never empty here.
                val rtId = Random.nextInt(0, tips.size)
                val txt = tips[rtId]
                showTip(txt)
            }
            it.btnCalculator.setOnClickListener{
                val intent = Intent(requireActivity(), CalculatorActivity::class.java)
                requireActivity().startActivity(intent)
            }
            it.btnBackground.setOnClickListener{
                // When permission is missing, the user gets two toasts: one from
                // checkStoragePermission and this one.
                if (checkStoragePermission(storagePermissionRequestCode)) {
                    pickImage()
                } else {
                    Toast.makeText(requireActivity(), " 请到设置里打开存储权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showTip(txt: String) {
        val dialog = TipsTextDialog(requireActivity(), Styles.dialog)
        dialog.setTips(txt)
        dialog.show()
        // The listener is attached after show(), and both callbacks are empty, so the dialog's
        // buttons trigger nothing here.
        dialog.setDialogClickListener(object : TipsTextDialog.TipsTextListener {
            override fun onCancel() {

            }

            override fun onAgree(txt: String) {

            }
        })
    }

    //获取权限
    private fun checkStoragePermission(requestCode: Int): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked; a true result lets the caller open the picker
        // straight away.
        val permissionState =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return if (permissionState != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireActivity(), "请开启存储权限后再次重试哦～", Toast.LENGTH_SHORT).show()
            // After the first permission result, isFirst is true, and this branch no longer asks
            // the system, so the user must grant access in settings.
            if (!isFirst) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
            false
        } else {
            true
        }
    }

    private fun showTextInputDialog() {
        val dialog = InputTextDialog(requireActivity(), Styles.dialog)
        dialog.show()
        dialog.setDialogClickListener(object : InputTextDialog.DialogClickListener {
            override fun onAgree(txt: String) {
                // Blank input stops here with a toast, and no activity starts.
                if (TextUtils.isEmpty(txt)) {
                    Toast.makeText(
                        requireActivity(),
                        "输入内容不能为空",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                val intent = Intent(requireActivity(), TextLoopActivity::class.java)
                // The typed text travels to TextLoopActivity under the extra key inputText.
                intent.putExtra("inputText", txt)
                requireActivity().startActivity(intent)
            }

            override fun onCancel() {

            }
        })
    }

    //选择照片
    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The result returns to onActivityResult with pickImageRequestCode.
        startActivityForResult(intent, pickImageRequestCode)
    }

    private fun loadBackground(path: String) {
        locationBg = path
        // createFromPath returns null if the file can't be decoded; that null is then set as the
        // background and clears it.
        val d = Drawable.createFromPath(path)
        binding?.ivBackground?.background = d
    }

    /**
     * Each call appends all 20 entries again, so a repeat view creation on the shared instance
     * duplicates them; each text still keeps the same odds.
     */
    private fun initTips() {
        tips.add("无论有多困难，都坚强地抬头挺胸，人生是一场醒悟，不要昨天，不要明天，只要今天。活在当下，放眼未来。人生是一种态度，心静自然天地宽。不一样的你我，不一样的心态，不一样的人生")
        tips.add("面对生活，我们应该勇敢。不要被生活中的挫折，困难打败。面临困难，我们要勇敢向前走，不畏艰巨，因为希望在前面！狭路相逢勇者胜，只有战胜了困难，才能到达成功的顶峰")
        tips.add("在友谊面前，人与人之间，犹如星与星之间，不是彼此妨碍，而是互相照耀")
        tips.add("天上星亮晶晶，对你思念不曾停，脑中全是你身影，小小短信表深情。愿把心声谱成曲，浪漫夜晚请你听，对你终生难忘情，天涯海角永同行")
        tips.add("人世间的每一分温暖和友情，朋友间的每一个牵挂和祝福，都是心灵与心灵的交融！我珍惜我生命中每一个与我有缘的朋友！")
        tips.add("如果友谊一旦破坏了，连爱情也不能够再使它恢复")
        tips.add("将过去抱的太紧，就会腾不出手来拥抱现在。与其伤心回忆，不如微笑遗忘。")
        tips.add("人生无法预测，结局无法改变，生活就是皮鞭，每一天都在鞭策")
        tips.add("快乐不是因为得到的多而是因为计较的少！")
        tips.add("路有点长，夜有点微凉，心情迷迷茫茫，和寂寞交换沮丧，天边星辰，忽明又忽暗，哪一颗最能照亮心房？")
        tips.add("我一定要，马上行动，决不放弃")
        tips.add("咱们什么都没有，唯一的本钱就是青春。梦想让我与众不同，奋斗让我改变命运！")
        tips.add("已经记不起日期，只记得你忽忽地离去，你的背影突然间出现在我的脑海里，不是不舍，也不是无奈，有的只是你摔门而去的声音。")
        tips.add("人间总是充满了奇迹，在某一个瞬间你忽然决定要对某人动心，可能是因为一丝微笑，一个低头或者一点挑眉")
        tips.add("你想成为幸福的人吗?但愿你，首先学会勤奋。你想拥有勤奋吗?但愿你，请别浪费时间。因为，时间是幸福的链条，一生为你滚出无限的幸福。 世界上最宝贵的除了良好的心里素质，还有一个东西，就是勤奋。最宝贵的勤奋，不光是身体上的勤奋，而是精神上的勤奋。")
        tips.add("能牵手时，不要只肩并肩。能拥抱时，不要只牵手。爱就好好爱。要分手就不要拖拖踏踏，要放开就不要犹犹豫豫。")
        tips.add("看着很容易的事，实际上做起来往往是很不容易的。除了少许的天份之外，大多是靠努力得来的：三分天才，七分努力。是成功不变的法则，一个不愿或不肯努力的人，比起原地踏步，还要糟糕，所以你要好好的去把握一分一秒的时刻。")
        tips.add("阳光的午后，微风习习。一杯茶，一把竹椅，一本书，多悠闲的日子。")
        tips.add("一次痛彻心扉的经历，抵得过千百次的告诫")
        tips.add("坚持自己的梦想，即使没有翅膀也能飞翔。")
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMutyToolsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This is set whatever the request code or outcome, so a denial also stops later automatic
        // requests.
        isFirst = true
        // The picker opens on its own only when the first permission in the result was granted for
        // the storage request.
        if (storagePermissionRequestCode == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i("onRequestPermissionsResult===", "请求权限成功！！！")
            pickImage()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, another request code or missing data leaves the background
        // unchanged.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImage = data.data
            // Only the DATA column, which holds a file path, is requested, since loadBackground
            // needs a path rather than a content URI.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            if (selectedImage == null) {
                return
            }
            //查询我们选择的图片
            val cursor = requireActivity().contentResolver.query(
                selectedImage,
                filePathColumn, null, null, null
            ) ?: return
            //将指针移动到第一项
            val hasRow = cursor.moveToFirst()
            //获取图片的路径：
            val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
            //最后根据索引值获取图片路径; an empty cursor, a missing column or a null path keeps the
            // current background
            val picturePath: String? = if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else null
            // The cursor is closed before the background loads, once the path string has been
            // copied out.
            cursor.close()
            if (picturePath != null) loadBackground(picturePath)
        }
    }


    /**
     * initViews runs here rather than in onCreateView so that binding is already set when the
     * listeners and background are applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
