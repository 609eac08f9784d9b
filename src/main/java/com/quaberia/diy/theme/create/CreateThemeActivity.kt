/*
 * Hosts the editor for building a custom theme: a ViewPager2 of resource pages reports picks back
 * through the DiyItemSelectListener callbacks, and each one writes into viewModel.customTheme,
 * updates lock and change flags, and asks the view model to refresh. A preview fragment is added
 * into flPreviewContent on first use and is then shown or hidden over the editor. Every exit path
 * goes through exitThemeCreation, which closes the preview first, asks for confirmation if
 * anything changed, and reports tracking events. initData resets the shared EntryPoints tracking
 * state for each session and registers the finish receiver, which onDestroy unregisters.
 */
package com.quaberia.diy.theme.create

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.ikeyboard.theme.aesthetic.butterfly.databinding.ActivityCreateThemeBinding
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.quaberia.diy.theme.res.sound.model.download
import com.bralerix.plugin.track.TrackSpec
import dialog.DialogManager
import diyaction.DiyActionHelper
import analytics.events.ApplyEnterEvent
import analytics.events.UnlockBaEvent
import analytics.events.UnlockNabEvent
import analytics.events.UnlockNaEvent
import analytics.events.UnlockRewardEvent
import analytics.events.DetailExitEvent
import analytics.events.DetailEnterEvent
import diycreate.DiyActionClickHandler
import diycreate.DiyActionListener
import diycreate.DiyPageAdapter
import diycreate.DiyTabMediator
import diycreate.DiyThemeCompleteViewModel
import diy.preview.DiyPreviewFragment
import diyselect.DiyItemSelectListener
import diytrack.ConfirmedExit
import diytrack.DirectExit
import diytrack.DismissedExit
import entry.EntryPoints
import download.DownloadManager
import track.EventTracker
import track.getTrackSpec
import track.putTrackSpec
import track.syncData
import viewclick.clickThrottle
import extensions.hide
import extensions.show
import livedata.ResourceUtils

// 创建 Diy 主题界面
class CreateThemeActivity : BindingActivity<ActivityCreateThemeBinding>(), DiyItemSelectListener,
    DiyActionListener {

    /**
     * Built lazily by the viewModels delegate with the ResourceUtils factory, and kept across
     * configuration changes; the theme being edited, its lock group and its change flags all live
     * here.
     */
    val viewModel by viewModels<DiyThemeCompleteViewModel> { ResourceUtils.viewModelFactory(this) }

    /**
     * Assigned in initData; pageChangeCallback reads it, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageAdapter: DiyPageAdapter

    // 预览界面 fragment
    private val previewFragment = DiyPreviewFragment().apply {
        // Created once per activity and given an empty Bundle, so its arguments are never null.
        arguments = Bundle()
    }

    // 选项卡布局
    private lateinit var tabMediator: DiyTabMediator

    // trackSpec，埋点用，记录传进来的基础信息
    @JvmField
    val trackSpec: TrackSpec = TrackSpec()

    // 预览按钮滑动效果
    private val hideOnScrollBehavior: HideBottomViewOnScrollBehavior<FloatingActionButton> =
        HideBottomViewOnScrollBehavior()

    // finishReceiver 用来标记自己要关闭
    private val finishReceiver: DiyFinishReceiver = object : DiyFinishReceiver() {
        // Runs for the action_finish_diy_event local broadcast registered in initData.
        override fun onFinish() {
            // Skips a second finish() if the activity is already closing.
            if (isFinishing) {
                return
            }
            finish()
        }
    }


    override fun inflateBinding() = ActivityCreateThemeBinding.inflate(layoutInflater)

    override fun initViews() {

        viewModel.actionEvent.observe(this, DiyActionClickHandler(this))

        binding.ivBack.setOnClickListener {
            // The toolbar back button and system back pass true so a direct exit is tracked;
            // onNavigateBack passes false.
            exitThemeCreation(true)
        }

        // Saves whatever customTheme holds at the moment of the click.
        binding.tvSave.clickThrottle {
            DiyActionHelper.saveTheme(this@CreateThemeActivity, viewModel.customTheme)
        }

        binding.fbPreview.clickThrottle {
            showPreview()
        }

        // Bound to this activity's lifecycle, so system back goes through exitThemeCreation
        // instead of finishing straight away.
        onBackPressedDispatcher.addCallback(this) {
            exitThemeCreation(true)
        }

    }

    override fun initData() {
        // Copies the spec attached by buildIntent, or an empty TrackSpec when the intent carries
        // none.
        trackSpec.syncData(intent.getTrackSpec() ?: TrackSpec())
        DetailEnterEvent.show(this)

        // 重置本次制作流程的埋点数据
        EntryPoints.backgroundName = ""
        // EntryPoints outlives this activity, so every field and collection is reset to the
        // starting selection before a new session is tracked.
        EntryPoints.buttonName = "button_default1"
        EntryPoints.effectName = "animation_default"
        EntryPoints.soundName = "sound_off"
        EntryPoints.pageName = ""
        EntryPoints.changeCount = 0
        EntryPoints.clickedItems.clear()
        EntryPoints.shownTabs.clear()
        EntryPoints.selectedResources.clear()
        EntryPoints.pageName = trackSpec.pageName
        trackSpec.getExtra("source")

        pageAdapter = DiyPageAdapter(this, this)

        // Seeds the current-theme background only when the flag is set and both title and key are
        // non-empty; a title "blue" gives the id "kbtheme_blue".
        if (intent.getBooleanExtra("user_current_theme", false) && trackSpec.title.isNotEmpty() && trackSpec.key.isNotEmpty()) {
            pageAdapter.currentThemeItem = BackgroundCurrentThemeItem("kbtheme_${trackSpec.title}", trackSpec.key)
        }

        val viewPager = binding.viewPager
        viewPager.adapter = pageAdapter
        // The callback is registered only after the adapter is set, so position values refer to
        // this adapter's pages.
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1

        tabMediator = DiyTabMediator(this, binding.tabLayout)
        // tabMediator is assigned just before attach; the isInitialized check in
        // pageChangeCallback covers selection events that arrive before this assignment.
        TabLayoutMediator(binding.tabLayout, viewPager, tabMediator).attach()

        // 让预览按钮自动悬浮
        binding.fbPreview.apply {
            // The cast needs fbPreview's parent to be a CoordinatorLayout, or it throws
            // ClassCastException; assigning layoutParams back applies the new behavior.
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                behavior = hideOnScrollBehavior
            }
        }

        // LocalBroadcastManager keeps one instance per application, so the unregister in
        // onDestroy, made with applicationContext, reaches the same manager.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver, IntentFilter("action_finish_diy_event"))
    }

    /**
     * Priority order: an open preview is only closed; unsaved changes show a confirm dialog;
     * otherwise the activity finishes at once.
     */
    private fun exitThemeCreation(hasTrack: Boolean) {
        if (previewFragment.isVisible) {
            hidePreview()
        } else if (viewModel.hasChanged) {
            // DialogManager is used as the builder itself; negativeAction is assigned on it
            // directly rather than through a builder method.
            val builder = DialogManager
            builder.title(getString(R.string.diy_exit_create_theme_text))
            builder.negativeButton(getString(R.string.diy_exit_create_theme_negative))
            DialogManager.negativeAction = {
                EntryPoints.trackExitResources(
                    EntryPoints.createTrackSpec(),
                    EntryPoints.selectedResources,
                    ConfirmedExit
                )
                DetailExitEvent.show(this)
                finish()
                true
            }
            builder.positiveButton(getString(R.string.diy_exit_create_theme_positive))
            builder.positiveColor(R.color.diy_permission_positive_color)
            // Dismissing the dialog only records a DismissedExit; the activity stays open.
            builder.dismissCallback {
                EntryPoints.trackExitResources(
                    EntryPoints.createTrackSpec(),
                    EntryPoints.selectedResources,
                    DismissedExit
                )
                true
            }
            // The tag "ExitDialog" identifies the dialog in supportFragmentManager.
            builder.build().showDialog(supportFragmentManager, "ExitDialog")
        } else {
            // onNavigateBack passes false, which skips the trackExit report but still reports
            // DetailExitEvent and finishes.
            if (hasTrack) {
                EntryPoints.trackExit(EntryPoints.createTrackSpec(), DirectExit)
            }
            DetailExitEvent.show(this)
            finish()
        }
    }

    /**
     * 隐藏预览页面
     */
    private fun hidePreview() {
        if (previewFragment.isVisible) {
            // commitAllowingStateLoss lets the hide go through even after state is saved; any
            // exception is printed and swallowed, and the container is hidden either way.
            try {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(previewFragment)
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.flPreviewContent.hide()
        }
    }

    /**
     * Adds the fragment on first use and only shows it on later calls; the container is made
     * visible before the transaction.
     */
    private fun showPreview() {
        // 如果已经 finish 掉，就不 show fragment 了
        if (isFinishing) {
            return
        }

        // 显示 fragment
        binding.flPreviewContent.show()
        try {
            var localResume = false
            val transaction = supportFragmentManager.beginTransaction()
            if (previewFragment.isAdded) {
                transaction.show(previewFragment)
                localResume = true
            } else {
                transaction.add(R.id.flPreviewContent, previewFragment)
                transaction.show(previewFragment)
            }
            transaction.commitAllowingStateLoss()
            // Runs the commit at once so that a re-shown fragment is already visible when
            // updateLayoutForStyle is called on it; a freshly added fragment skips that call.
            supportFragmentManager.executePendingTransactions()
            if (localResume) {
                previewFragment.updateLayoutForStyle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选项卡滑动事件
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // 位置 3 由适配器决定对应特效还是声音选项卡
            viewModel.selectedTab = if (position == 3) {
                // selectedTab uses 3 for effects and 4 for sound; without an effect tab, page 3
                // maps to 4, and every other position passes through unchanged.
                if (pageAdapter.hasEffectTab) 3 else 4
            } else {
                position
            }

            if (::tabMediator.isInitialized) {
                val tabLayout = binding.tabLayout
                val tabCount = tabLayout.tabCount
                // Highlighting uses the raw page position, not the mapped selectedTab, since it
                // indexes the TabLayout's own tabs.
                for (i in 0 until tabCount) {
                    tabLayout.getTabAt(i)?.customView?.let { customView ->
                        val indicator = customView.findViewById<View>(R.id.indicator)
                        val ivCompat =
                            customView.findViewById<AppCompatImageView>(R.id.ivCompat)
                        if (i == position) {
                            indicator?.show()
                            ivCompat?.isSelected = true
                        } else {
                            indicator?.hide()
                            ivCompat?.isSelected = false
                        }
                    }

                }
            }

            // 预览按钮处于隐藏状态时重新显示
            hideOnScrollBehavior.slideUp(binding.fbPreview)

            // 预览显示中时刷新预览
            if (binding.flPreviewContent.isShown && previewFragment.isAdded) {
                // Refreshes only while the preview container is on screen and the fragment has
                // been added.
                previewFragment.updateLayoutForStyle()
            }

            // 每个选项卡只上报一次展示
            val tab = viewModel.selectedTab
            // shownTabs holds tab numbers as strings and is cleared in initData, so each tab
            // reports once per session; for example, tab 4 reports "sound", and 0 or any unlisted
            // value reports "background".
            if (!EntryPoints.shownTabs.contains(tab.toString())) {
                val spec = EntryPoints.createTrackSpec()
                spec.putExtra(
                    "tab",
                    when (tab) {
                        1 -> "button_background"
                        2 -> "font"
                        3 -> "special_effect"
                        4 -> "sound"
                        else -> "background"
                    }
                )
                EventTracker.report("diy_theme_page", "show", spec)
                EntryPoints.shownTabs.add(tab.toString())
            }
        }
    }

    /**
     * onNavigateBack 入口，导航回退
     */
    override fun onNavigateBack() {
        // Passes false, so a direct exit here is not reported through trackExit.
        exitThemeCreation(false)
    }

    override fun onDialogDismissed() {
        // Handling is delegated to DiyActionHelper with this activity.
        DiyActionHelper.handleDismiss(this)
    }

    /**
     * 选择了按钮
     */
    override fun onButtonItemSelected(item: DiyButtonItem?) {
        // A null item falls back to ButtonInfo.getDefault(); border style is 0 for flat, 1 for
        // normal and 2 for any other button.
        viewModel.customTheme.isSaved = false
        val info: ButtonInfo? = item?.buttonInfo ?: ButtonInfo.getDefault()
        val keyBorderStyle = if (ButtonInfo.getFlat().id == info?.id) {
            0
        } else if (ButtonInfo.getNormal().id == info?.id) {
            1
        } else {
            2
        }
        val oldStyle = info?.isOldStyle() ?: false
        // Read before setKeyBorderStyle replaces the button, so it reflects the previous choice.
        val currentOldStyle = viewModel.customTheme.buttonInfo?.isOldStyle() ?: false
        // Opacity resets only when the style kind changes: new to old gives 48, old to new gives
        // 255, and any other case keeps the current value.
        val opacity = if (oldStyle && !currentOldStyle) {
            48
        } else if (!oldStyle && currentOldStyle) {
            255
        } else {
            viewModel.customTheme.keyBorderOpacity
        }
        val customTheme = viewModel.customTheme
        customTheme.keyBorderOpacity = opacity
        customTheme.setKeyBorderStyle(keyBorderStyle, info)
        // A null item clears the thumbnail URL and sets Lock(0).
        viewModel.completeTheme.setButtonThumbUrl(item?.thumbUrl ?: "")
        viewModel.lockGroup.setButtonLock(item?.lock ?: Lock(0))
        viewModel.buttonChanged.value = true
        viewModel.hasChanged = true
        viewModel.notifyThemeChanged()
    }

    /**
     * 选择了字体
     */
    override fun onFontSelected(item: DiyFontInfoItem?) {
        // Font handling is delegated to the view model with a theme refresh.
        viewModel.setFont(item = item, refreshTheme = true)
    }

    /**
     * 选择了按钮特效
     */
    override fun onButtonEffectSelected(item: ButtonEffectItem?) {
        // A null effect is ignored; a missing lock defaults to Lock(0).
        if (item != null) {
            viewModel.customTheme.setButtonEffect(item)
            viewModel.lockGroup.setEffectLock(item.lock ?: Lock(0))
            viewModel.effectChanged.value = true
            viewModel.hasChanged = true
            viewModel.notifyThemeChanged()
        }
    }

    /**
     * 选择了声音
     */
    override fun onSoundItemSelected(item: DiySoundItem?) {
        if (item != null) {
            // Acts only when both the item and its sound are non-null, and starts the sound
            // download on each selection.
            item.sound?.let { soundBean ->
                viewModel.customTheme.setSound(soundBean)
                viewModel.lockGroup.setSoundLock(item.lock)
                DownloadManager.getInstance().download(soundBean)
                viewModel.hasChanged = true
                viewModel.notifyThemeChanged()
            }
        }
    }

    /**
     * 选择了背景
     */
    override fun onBgItemSelected(item: DiyBgSelectItem) {
        // The view model applies the background first, then the custom-background and
        // current-theme flags are copied onto completeTheme.
        viewModel.setBackground(item.uri, item.downloadUrl, true, item.hasPreview, item.lock)
        viewModel.completeTheme.setHasCustomBackground(item.hasCustomBackground)
        viewModel.completeTheme.setCurrentTheme(item.isCurrentTheme)

    }

    /**
     * 没有选择
     */
    override fun onNothingSelected() {
    }

    /**
     * 隐藏掉预览界面，如果存在的话。
     */
    override fun hidePreviewIfShown() {
        // Uses the nullable realBinding, so nothing happens when no binding exists or the preview
        // container is not visible.
        val b = realBinding
        if (b?.flPreviewContent?.visibility == View.VISIBLE) {
            hidePreview()
        }

    }

    override fun onResume() {
        super.onResume()

        // On every resume UnlockBaEvent is attached to adContainer, and load is called on it and
        // on each of the other event objects.
        val slot = UnlockBaEvent
        slot.attachAd(binding.adContainer, this)
        slot.load(this)
        UnlockNaEvent.load(this)
        UnlockNabEvent.load(this)
        UnlockRewardEvent.load(this)
        DetailEnterEvent.load(this)
        DetailExitEvent.load(this)
        ApplyEnterEvent.load(this)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no finish broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, trackSpec: TrackSpec?): Intent {
            // Starts an edit without the current-theme background; JvmStatic exposes it as a
            // static method to Java callers.
            return buildIntent(context, trackSpec, false)
        }

        fun buildIntent(
            context: Context,
            trackSpec: TrackSpec?,
            userCurrentTheme: Boolean
        ): Intent {
            // Both extras written here are read back in initData: the track spec through
            // getTrackSpec and the user_current_theme flag.
            return Intent(context, CreateThemeActivity::class.java).also { intent ->
                intent.putTrackSpec(trackSpec)
                intent.putExtra("user_current_theme", userCurrentTheme)
            }
        }

    }
}
