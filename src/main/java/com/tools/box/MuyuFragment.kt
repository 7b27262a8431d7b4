/*
 * Runs a tap-to-play wooden fish screen: each tap on the fish view raises a counter, plays the
 * selected sound from a fixed list of raw resources and animates both the fish and a floating
 * label. onViewCreated restores the saved sound index and label, wires the click listeners in
 * initViews, then preloads one MediaPlayer for that index. createMediaPlayer is the only place
 * that replaces the player, and playMusicAndAnimate only replays whatever player is current. The
 * selection dialog swaps the player on every change, so the next tap uses the new sound, and
 * onDestroyView stops and releases the player and resets both animation sets.
 */
package com.tools.box

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import com.tools.box.databinding.MuyuBinding
import com.tools.box.utils.AudioSelectDialog
import com.tools.box.utils.BooleanPreference

class MuyuFragment : Fragment() {

    companion object {

        private var instance: MuyuFragment? = null

        /**
         * Lazily builds one shared fragment and returns that same object on every later call.
         */
        fun getInstance(): MuyuFragment {
            if (null == instance) {
                instance = MuyuFragment()
            }
            return instance as MuyuFragment
        }
    }

    // 从 sp 存储数据读取背景音
    private var savedAudioPos by BooleanPreference("AudioSelectPos", 0)
    /**
     * These delegated properties read and write the stored index and label under fixed keys,
     * giving 0 and an empty string when nothing is stored yet.
     */
    private var savedAudioTxt by BooleanPreference("AudioSelectTxt", "")

    private var binding: MuyuBinding? = null

    // 木鱼所用资源
    private val muyuResIds = intArrayOf(
        R.raw.muyu1, R.raw.muyu2, R.raw.muyu3, R.raw.muyu4, R.raw.muyu5, R.raw.muyu6,
        R.raw.muyu7, R.raw.muyu8, R.raw.muyu9, R.raw.muyu10, R.raw.muyu11, R.raw.muyu12,
        R.raw.muyu13, R.raw.muyu14
    )

    /**
     * Holds the player for the current sound and may be null if MediaPlayer.create fails; the !!
     * uses in the try blocks below then throw, and the catch blocks absorb it.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var audioSelectTxt: String? = null

    // 动画
    private var fadeAnimationSet: AnimationSet? = null
    private var fadeAnimation: AlphaAnimation? = null
    private var fadeScaleAnimation: ScaleAnimation? = null
    private var translateAnimation: TranslateAnimation? = null

    private var pressAnimationSet: AnimationSet? = null
    private var pressScaleAnimation: ScaleAnimation? = null

    // 背景音选择弹窗
    private var dialog: AudioSelectDialog? = null

    // 当前背景音索引
    private var audioSelectPos = 0

    // 功德数
    private var meritCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MuyuBinding.inflate(inflater)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioSelectPos = savedAudioPos
        audioSelectTxt = savedAudioTxt

        // With nothing stored, the label falls back to "咚". audioSelectPos must stay within 0 to
        // 13 because it indexes muyuResIds directly below with no bounds check.
        if (TextUtils.isEmpty(audioSelectTxt)) audioSelectTxt = "咚"
        initViews()

        // 预加载当前选择的木鱼声
        createMediaPlayer(muyuResIds[audioSelectPos])
    }



    /**
     * 显示木鱼声选择弹窗
     */
    private fun showAudioDialog() {
        if (null == dialog) {
            // The dialog is built only once, so it receives the index and label current at the
            // first open; later opens reuse the same dialog.
            dialog = AudioSelectDialog(requireContext(), audioSelectTxt, audioSelectPos)
            dialog!!.setOnSelectListener(object : AudioSelectDialog.OnSelectListener {
                // On confirm, the position and label are written to storage so that onViewCreated
                // restores them next time.
                override fun onSelectConfirmed(name: String?, pos: Int) {
                    // 确定后，保存所选声音
                    savedAudioPos = audioSelectPos
                    savedAudioTxt = name.toString()
                    audioSelectPos = pos
                    binding!!.flupMeritInf.text = name
                }

                // Each change previews at once: the player is rebuilt for the new index and
                // played, and the floating label shows the new name.
                override fun onSelectChanged(name: String?, pos: Int) {
                    audioSelectPos = pos
                    binding!!.flupMeritInf.text = name
                    // 预加载所选声音的 MediaPlayer 并试听
                    createMediaPlayer(muyuResIds[audioSelectPos])
                    playMusicAndAnimate()
                }
            })
        }
        dialog!!.show()
    }

    /**
     * 初始化控件
     */
    private fun initViews() {
        binding!!.flupMeritInf.text = audioSelectTxt

        binding!!.viewVoice.setOnClickListener {
            // The count is kept only in this field, not in storage; the clear button is what sets
            // it back to 0.
            meritCount++
            binding!!.flupMerit.text = "功德数  $meritCount"

            playMusicAndAnimate()
        }
        binding!!.flupClear.setOnClickListener {
            meritCount = 0
            binding!!.flupMerit.text = "功德数  $meritCount"
        }
        binding!!.flupBg.setOnClickListener { showAudioDialog() }

        // 跳转进入设置界面
        binding!!.tarSet.setOnClickListener {
            val setIntent = Intent(requireContext(), ToolsSettingActivity::class.java)
            startActivity(setIntent)
        }
    }

    /**
     * 木鱼按下放大动画
     */
    private fun playPressAnimation() {
        binding!!.viewVoice.clearAnimation()
        // A fresh set is built on every tap, and the view's animation is cleared first, so a rapid
        // second tap restarts the 200 ms pulse instead of stacking. The pivot is at 0.5, 0.5 of
        // the view, so a 100 px wide fish grows to 110 px about its centre and snaps back because
        // fillAfter is false.
        pressAnimationSet = AnimationSet(false)

        // 缩放
        pressScaleAnimation = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )

        pressAnimationSet?.addAnimation(pressScaleAnimation)
        pressAnimationSet?.duration = 200
        pressAnimationSet?.fillAfter = false
        pressAnimationSet?.fillBefore = true
        pressAnimationSet?.cancel()
        pressAnimationSet?.reset() // 在 startAnimation() 前重置

        // 放大动画开始
        binding!!.viewVoice.startAnimation(pressAnimationSet)
    }

    /**
     * 创建指定声音的 MediaPlayer，若当前正在播放则先停止
     */
    private fun createMediaPlayer(resId: Int) {
        try {
            // A sound that is still playing is cut off, and the old player released, before the
            // field is pointed at the new player.
            if (null != mediaPlayer && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
            }
            // Release runs whether or not the old player was playing, so only one player is held
            // at a time.
            mediaPlayer?.release()

            mediaPlayer = MediaPlayer.create(requireContext(), resId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放背景音 & 木鱼动画
     */
    private fun playMusicAndAnimate() {
        // 1、音频播放
        try {
            // A stopped MediaPlayer must be prepared again before start. A tap during playback
            // therefore stops, prepares and restarts the sound from the beginning rather than
            // being ignored.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.prepare()
            }
            mediaPlayer!!.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // 2、动画
        playFadeAnimation()
        playPressAnimation()
    }

    /**
     * 文字渐隐 + 放大 + 上升一个自身高度
     */
    private fun playFadeAnimation() {
        // 每次动画开始前先清理上一次动画
        binding!!.flupMeritInf.clearAnimation()
        // The label is made visible for each run because the end listener below hides it with
        // GONE.
        binding!!.flupMeritInf.visibility = View.VISIBLE
        fadeAnimationSet = AnimationSet(false)

        // 渐隐
        fadeAnimation = AlphaAnimation(1.0f, 0.0f)
        // 放大
        fadeScaleAnimation = ScaleAnimation(
            1f, 1.5f, 1f, 1.5f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // 上升
        translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        )

        fadeAnimationSet?.addAnimation(fadeAnimation)
        fadeAnimationSet?.addAnimation(fadeScaleAnimation)
        fadeAnimationSet?.addAnimation(translateAnimation)
        fadeAnimationSet?.duration = 500
        fadeAnimationSet?.fillAfter = false
        fadeAnimationSet?.fillBefore = true
        fadeAnimationSet?.cancel()
        fadeAnimationSet?.reset() // 在 startAnimation() 前重置

        binding!!.flupMeritInf.startAnimation(fadeAnimationSet)

        fadeAnimationSet?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Because fillAfter is false, the label would otherwise snap back into place at
                // full opacity; hiding it keeps it off screen between taps.
                binding!!.flupMeritInf.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 页面消失，停止播放背景音，并释放多媒体资源
        if (null != mediaPlayer) {
            // Stopping and releasing here frees the player when the view goes away, and a
            // recreated view gets a new player from onViewCreated.
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        }
        if (null != fadeAnimationSet) fadeAnimationSet!!.reset()
        if (null != pressAnimationSet) pressAnimationSet!!.reset()
    }
}
