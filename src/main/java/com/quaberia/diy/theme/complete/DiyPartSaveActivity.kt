/*
 * Shows a keyboard preview styled from a DIY theme taken out of ObjectCache, applying the
 * background, key colours and key border only for type codes listed as unlocked, and reports that
 * unlock list. setupViews fills diyTheme, customTheme, unlockedSet and isVideoUnlocked. onResume
 * reads customTheme and isVideoUnlocked to pick the key style, then attaches and loads banner ads.
 * Save outcomes arrive as view model LiveData events handled by action observers, and a back press
 * leaves through finishWithResult.
 */
package com.quaberia.diy.theme.complete

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import ads.HomeAdSlots
import ads.KeyboardAdSlots
import ads.PackAdSlots
import ads.StickerAdSlots
import ads.ThemeAdSlots
import base.BindingActivity
import wallpaper2.ObjectCache
import color.ColorUtils
import com.applovin.impl.mediation.debugger.ui.testmode.d_2
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.RatioCardView
import app.ui.binding.AdKeyboardListBinding
import app.ui.binding.IncludedLayoutBinding
import app.diy.action.ApplyDiyPartAction
import app.diy.action.DiyPartSaveViewModel
import diysave.DismissAction
import diysave.FinishAction
import diysave.LogAction
import diysave.ShowErrorAction
import toast.showToast
import track.attachTrack
import entry.EntryPoints
import unlock.UnlockCallback
import livedata.ResourceUtils
import extensions.hide

class DiyPartSaveActivity : BindingActivity<AdKeyboardListBinding>() {
    companion object

    /**
     * The view model is built by the ResourceUtils factory. Its LiveData fields drive the error,
     * success, finish, log and apply reactions wired in bindListeners.
     */
    val viewModel by viewModels<DiyPartSaveViewModel> { ResourceUtils.viewModelFactory(this) }
    var diyTheme: DiyCompleteTheme? = null
    var customTheme: CustomTheme2? = null
    /**
     * Set in setupViews when type code "1" is unlocked; onResume then applies the theme's key
     * border instead of the default button style.
     */
    var isVideoUnlocked = false
    /**
     * Holds the type codes parsed from the theme's comma-separated unlockedTypes string. Code "0"
     * selects the theme background and code "2" its key colour and font.
     */
    val unlockedSet = HashSet<String>()
    val trackSpec = TrackSpec()
    val clickListener = d_2(this, 2)

    // 手动绑定布局中的各个视图，缺少任一视图时抛出异常
    override fun createBinding(): AdKeyboardListBinding {
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be one.
        val view = layoutInflater.inflate(R.layout.activity_diy_part_save, null, false)
        // id always holds the ID of the view currently being looked up, so a failed lookup makes
        // the exception name the first missing view. The card view is only checked for presence
        // and is not passed to the binding.
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, R.id.adContainer)
        if (adContainer != null) {
            id = R.id.btnAction
            val btnAction = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnAction)
            if (btnAction != null) {
                id = R.id.btnBack
                val btnBack = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnBack)
                if (btnBack != null) {
                    id = R.id.btnSaveNow
                    val btnSaveNow = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnSaveNow)
                    if (btnSaveNow != null) {
                        id = R.id.cardKeyboard
                        if (ViewBindings.findChildViewById<RatioCardView>(view, R.id.cardKeyboard) != null) {
                            id = R.id.flControl
                            val flControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flControl)
                            if (flControl != null) {
                                id = R.id.ivBack
                                val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
                                if (ivBack != null) {
                                    id = R.id.keyboardView
                                    val keyboardView = ViewBindings.findChildViewById<KeyboardViewLayout>(view, R.id.keyboardView)
                                    if (keyboardView != null) {
                                        id = R.id.llBackGroup
                                        val llBackGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBackGroup)
                                        if (llBackGroup != null) {
                                            id = R.id.progressBar
                                            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressBar)
                                            if (progressView != null) {
                                                // The progress view is an included layout, so it
                                                // gets its own binding instead of being passed as a
                                                // plain view.
                                                val progress = IncludedLayoutBinding.bind(progressView)
                                                return AdKeyboardListBinding(view as ConstraintLayout, adContainer, btnAction,
                                                    btnBack, btnSaveNow, flControl, ivBack, keyboardView, llBackGroup, progress)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindListeners() {
        // All four views share one listener instance.
        binding!!.image.setOnClickListener(clickListener)
        binding!!.leftList.setOnClickListener(clickListener)
        binding!!.titleText.setOnClickListener(clickListener)
        binding!!.button.setOnClickListener(clickListener)
        viewModel.saveError.observe(this, ShowErrorAction(this))
        viewModel.saveSuccess.observe(this, FinishAction(this))
        viewModel.finishEvent.observe(this, DismissAction(this))
        viewModel.logResult.observe(this, LogAction)
        viewModel.applyPart.observe(this, ApplyDiyPartAction(this))
        // A back press finishes with requestApply true, so the finish broadcast goes out if
        // logResult already holds a value.
        onBackPressedDispatcher.addCallback {
            finishWithResult(true)
        }
    }

    override fun setupViews() {
        // The theme is handed over through ObjectCache under "key_save_part". If it is absent,
        // diyTheme and customTheme stay null and none of the keyboard styling below runs.
        diyTheme = ObjectCache.get("key_save_part") as DiyCompleteTheme?
        customTheme = diyTheme?.theme
        trackSpec.attachTrack(diyTheme?.track)
        // For example, "0,2" yields {"0", "2"}: the theme background plus its key colour and font,
        // while onResume keeps the default button style because "1" is absent.
        diyTheme?.unlockedTypes?.split(",")?.toSet()?.also { typeSet ->
            if (typeSet.isNotEmpty()){
                unlockedSet.addAll(typeSet)
            }
        }
        // The progress overlay starts hidden, with its text already set.
        val progress = binding!!.includedLayout
        progress.tips.text = getString(R.string.diy_save_theme_progress_text)
        progress.rootView.hide()
        customTheme?.also {
            binding?.keyboardView?.apply {
                setType(1)
                val needBackground = unlockedSet.contains("0")
                isVideoUnlocked = unlockedSet.contains("1")
                val needKeyBordColor = unlockedSet.contains("2")
                unlockedSet.contains("3")
                unlockedSet.contains("4")
                // With "0" unlocked, the adjusted bitmap wins over the raw image when it is
                // present; otherwise the default bitmap is used.
                val bkImage: Bitmap? = if (needBackground) {
                    if (null != diyTheme?.adjustImageBitmap){
                        diyTheme?.adjustImageBitmap
                    }else{
                        diyTheme?.imageBitmap
                    }

                } else {
                    diyTheme?.defaultImageBitmap
                }
                setKbBackground(bkImage)
                if (needKeyBordColor) {
                    setKbTextColor(it)
                    setKbTextFont(it)
                } else {
                    // Without "2", key labels and popups use opaque white and icons are retinted
                    // white from their resource IDs. Hint and remind labels use white at alpha
                    // 0x66, about 40 percent.
                    val defaultKbColor = ColorUtils.withAlpha(0xFF, Color.WHITE)
                    for (view in keyLabels) {
                        view.setTextColor(defaultKbColor)
                    }
                    for (view in popupLabels) {
                        view.setTextColor(defaultKbColor)
                    }
                    for (view in keyIcons) {
                        view.setImageBitmap(ColorUtils.tintBitmap(resources, iconResIds.get(view.id), defaultKbColor))
                    }
                    val defaultRemindAlpha = ColorUtils.withAlpha(0x66, Color.WHITE)
                    for (view in hintLabels) {
                        view.setTextColor(defaultRemindAlpha)
                    }
                    for (view in remindLabels) {
                        view.setTextColor(defaultRemindAlpha)
                    }
                    processEmojiRemind()
                }
            }
        }
        // Reports the unlocked set with a fresh track spec tagged "ad" and the current EntryPoints
        // count.
        val spec = EntryPoints.newTrackSpec()
        spec.putExtra("unlock_list", "ad").putExtra("cnt", EntryPoints.count.toString())
        EntryPoints.reportUnlock(spec, unlockedSet, UnlockCallback)
    }

    /**
     * 关闭页面；requestApply 为 true 且已有结果时先广播结束 DIY 的事件
     */
    fun finishWithResult(requestApply: Boolean) {
        // The broadcast goes out only when logResult has a value; otherwise the screen just
        // closes.
        if (requestApply && viewModel.logResult.value != null) {
            val intent = Intent("action_finish_diy_event")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
        finish()
    }


    /**
     * Reports a failed save with a toast, hides the progress overlay and the button, and shows
     * rightList.
     */
    fun showSaveError() {
        showToast(R.string.error_custom_theme_save)
        binding?.also {
            it.includedLayout.rootView.hide()
            it.button.hide()
            it.rightList.visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
        // customTheme may be null here. In that case this branch sets no border, while the default
        // style receives whatever customTheme holds.
        if (isVideoUnlocked) {
            val keyboardView = binding!!.keyboardView
            customTheme?.also {
                keyboardView.setKeyBorderStyle(it)
            }
        } else {
            binding!!.keyboardView.setDefaultButtonStyle(customTheme)
        }
        // Runs on every resume: the home banner is attached to adContainer and loaded, and the
        // other slots' banners are only loaded.
        val homeSlot = HomeAdSlots.banner
        homeSlot.attachAd(binding!!.adContainer, this)
        homeSlot.load(this)
        ThemeAdSlots.banner.load(this)
        StickerAdSlots.banner.load(this)
        KeyboardAdSlots.banner.load(this)
        PackAdSlots.banner.load(this)
    }
}
