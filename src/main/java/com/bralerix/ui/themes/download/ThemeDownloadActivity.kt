/*
 * Shows the download screen for one theme: the launching intent's theme is copied into the view
 * model, a pack download service is started for its zip URL, and the service's local broadcasts
 * feed progress and status back. The receiver drops broadcasts for other URLs and writes the rest
 * into view-model LiveData, which the handler observers registered in setupContent turn into UI
 * changes. The activity also hosts a recommendation fragment, tints the collapsing app bar through
 * an offset listener, and attaches ad containers. The broadcast receiver and the repeating success
 * timer are released in onDestroy.
 */
package com.bralerix.ui.themes.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.events.UnlockBaEvent
import analytics.events.UnlockNabEvent
import core.AppContextHolder
import base.BindingActivity
import com.gyf.immersionbar.ImmersionBar
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.service.PackThemeDownloadService
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import app.ui.binding.ActivityThemeDownloadBinding
import extensions.hide
import extensions.show
import theme.ThemeManager
import intents.IntentExtras
import intents.getPageName
import org.greenrobot.eventbus.EventBus
import app.wallpaper.result.DeferredTask
import themedownload.AppBarOffsetListener
import themedownload.DialogHandler
import themedownload.DismissHandler
import themedownload.RecommendHandler
import themedownload.StatusHandler
import themedownload.SuccessDismissTask
import themedownload.ThemeDownloadContract
import themedownload.ThemeDownloadViewModel
import record.ThemeRecordManager
import utils.ActivityUtils
import java.util.Timer

class ThemeDownloadActivity : BindingActivity<ActivityThemeDownloadBinding>(), ThemeDownloadContract {

    /**
     * Scoped to this activity, so download state survives configuration changes and is shared with
     * the handler observers that receive this activity.
     */
    private val viewModel: ThemeDownloadViewModel by viewModels()

    @ColorInt
    var topColor: Int = 0

    @ColorInt
    var statusBarColor: Int = 0

    var scrollRange: Int = 0

    var timer: Timer? = null

    /**
     * Both drawables are loaded in setupContent and stay null until then.
     */
    var expandedBackground: Drawable? = null
    var collapsedBackground: Drawable? = null

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent).navigationBarColor(R.color.bg_download_new_top_color)
            .init()
    }

    override fun createBinding(): ActivityThemeDownloadBinding {
        return ActivityThemeDownloadBinding.inflate(layoutInflater)
    }

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts can still arrive after the activity is destroyed, so they are ignored in
            // that case.
            if (ActivityUtils.isDestroyed(this@ThemeDownloadActivity)) {
                return
            }
            val action = intent?.action
            if ("action_close_download_activity" == action) {
                finish()
                return
            }
            // The close action is checked first, and any other broadcast needs a non-null intent
            // to read its extras.
            intent ?: return
            val currentAction = intent.action ?: ""
            val url: String? = intent.getStringExtra("url")
            // Only broadcasts for this screen's zip URL count. TextUtils.equals treats two nulls
            // as equal, but zipUrl is set to "" when no theme is present, so a broadcast with no
            // url extra does not match it.
            if (!TextUtils.equals(url, viewModel.zipUrl)) {
                return
            }
            when (currentAction) {
                "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED" -> {
                    val progress: Int = intent.getIntExtra("progress", -1)
                    // A missing progress extra is passed on as -1 unchanged.
                    viewModel.progressLiveData.value = progress
                }

                "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED" -> {
                    val status: Int = intent.getIntExtra("status", -1)
                    val showTip = intent.getBooleanExtra("show_tip", false)

                    when (status) {
                        1 -> {
                            ThemeManager.Holder.INSTANCE.onThemeDownloaded()
                            androidx.browser.trusted.e_2.postEvent(46, null, EventBus.getDefault())
                        }

                        3 -> {
                            if (showTip) {
                                viewModel.tipLiveData.value = true
                            }
                        }
                    }
                    // The view model is refreshed after every status broadcast, whatever the
                    // status value. Progress broadcasts only post their value.
                    viewModel.refresh()
                }
            }
        }
    }

    override fun setupContent() {
        // Registered on the application context's LocalBroadcastManager, so onDestroy must
        // unregister this same receiver to avoid leaking the activity.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            downloadReceiver, IntentFilter().apply {
                addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
                addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
                addAction("action_close_download_activity")
            })
        viewModel.statusLiveData.observe(this, StatusHandler(this))
        viewModel.dialogLiveData.observe(this, DialogHandler(this))
        viewModel.recommendLiveData.observe(this, RecommendHandler(this))
        viewModel.dismissLiveData.observe(this, DismissHandler(this))
        // The value is copied to a local so the blank check can smart-cast it for startDownload.
        val zipUrl = viewModel.zipUrl
        // The download starts only when both the zip URL and the package name are non-blank. These
        // are filled in handleIntent, so nothing starts unless that has already run.
        if (zipUrl.isNullOrBlank() || viewModel.packageName.isBlank()) {
        } else {
            viewModel.loadingLiveData.value = true
            ThemeRecordManager.getInstance().onDownloadStart(viewModel.packageName)
            PackThemeDownloadService.startDownload(
                AppContextHolder.getInstance().getContext(),
                viewModel.themeName, zipUrl, viewModel.packageName
            )
        }

        val frag = DownloadRecommendFragment()
        frag.arguments = Bundle().apply {
            putString("key_page_name", viewModel.pageName)
        }
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // cost of the transaction being lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(
            R.id.flContainer,
            frag
        ).commitAllowingStateLoss()

        topColor = ContextCompat.getColor(applicationContext, R.color.bg_download_new_top_color)
        statusBarColor = ContextCompat.getColor(applicationContext, R.color.status_bar)
        expandedBackground = ContextCompat.getDrawable(
            applicationContext,
            R.drawable.bg_download_tab_continer_expanded
        )
        collapsedBackground = ContextCompat.getDrawable(
            applicationContext,
            R.drawable.bg_download_tab_continer_collapsed
        )
        // The listener gets topColor split into channels. For example, 0xFF112233 gives red 0x11,
        // green 0x22 and blue 0x33.
        binding!!.appActionBar.addOnOffsetChangedListener(
            AppBarOffsetListener(
                this,
                Color.red(topColor),
                Color.green(topColor),
                Color.blue(topColor)
            )
        )
        binding!!.toolBar.setNavigationOnClickListener(com.applovin.impl.adview.activity.b.h_2(this, 15))
        binding!!.tvApply.setOnClickListener(com.google.android.exoplayer2.ui.TabOrApplyClickListener(this, 14))
        // The banner container is hidden while an ad cover is shown and shown again when it hides.
        AdCoverManager.register(this, object : AdCoverManager.AdCoverListener {
            override fun onCoverShown() {
                binding?.adBannerContainer?.hide()
            }

            override fun onCoverHidden() {
                binding?.adBannerContainer?.show()
            }
        })
        UnlockNabEvent.attachAd(binding!!.adDownloadContainer, this)
        UnlockBaEvent.attachAd(binding!!.adBannerContainer, this)
    }

    override fun handleIntent() {
        intent?.let {
            // The theme may be null, and the lines below then fall back to empty name, package and
            // URL.
            viewModel.theme = IntentExtras.getTypedExtra(it, "theme_object", Theme::class.java)
            viewModel.pageName = it.getPageName()
        }
        val theme = viewModel.theme
        viewModel.themeName = theme?.name ?: ""
        viewModel.packageName = theme?.pkg_name ?: ""
        viewModel.zipUrl = theme?.android_raw_zip_url ?: ""
        viewModel.refresh()
        viewModel.logEvent("show")
        // Posted so the task runs after ivLight has been laid out.
        binding!!.ivLight.post(DeferredTask(this, 1))
    }

    override fun collapseAppBarIfNeeded() {
        // The bar collapses, with animation, only when the stored scrollRange differs from the
        // current total range. With the default 0, it collapses whenever the bar can scroll.
        if (scrollRange != binding!!.appActionBar.totalScrollRange) {
            binding!!.appActionBar.setExpanded(false, true)
        }
    }

    fun showDownloadingUi() {
        binding!!.ivDownloadLotte.show()
        binding!!.ivDoneLotte.hide()
        binding!!.tvApply.hide()
    }

    fun showDownloadSuccessUi() {
        binding!!.progressBarDownload.root.hide()
        binding!!.ivDownloadLotte.hide()
        binding!!.ivDoneLotte.show()
        binding!!.tvDownloadPercent.text = getString(R.string.theme_download_success)
        binding!!.tvApply.show()

        // The null check keeps repeated success updates from creating extra timers.
        // SuccessDismissTask runs at once and then every 5000 ms until onDestroy cancels it.
        if (timer == null) {
            timer = Timer().also {
                it.schedule(SuccessDismissTask(this), 0, 5000)
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        // Cancelling stops further SuccessDismissTask runs. Setting the field to null lets a later
        // success call start a new timer.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
