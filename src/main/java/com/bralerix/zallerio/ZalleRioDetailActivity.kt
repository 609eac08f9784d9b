/*
 * Shows one ZalleRioResouce, passed in the launching Intent, as a preview grid the user can
 * download, unlock and apply. setupContent reads the resource, finishing the screen if it is
 * missing, gives it to the view model and builds the grid. observeViewModel then binds the view
 * model's LiveData to the title, the input hint, the grid items, the per-item status and the
 * download callback. onApply applies the resource and posts a view-model event. Its observer
 * closes the download screen, finishes this one and opens the keyboard tryout screen. Each step
 * reports tracking under "rs_detail_page".
 */
package com.bralerix.zallerio

import adextras.LastAd
import app.ads.BaseAdSlot
import app.ads.SimpleAdSlot
import adunits.BannerAd
import adunits.ExitAd
import adunits.InterAd
import adunits.InterstitialAd
import adunits.LaunchHelper
import adunits.NativeAd
import adunits.SecondBannerAd
import adunits.SplashAdHelper
import adunits.TabAd
import adunits.ThemeAd
import analytics.Analytics
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.activity.addCallback
import androidx.activity.c
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import base.BindingActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.lock
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import utils.EventObserver
import intents.IntentExtras
import databinding.ActivityCoolFontDetailBinding
import download.DownloadListener
import download.ResourceOwner
import extensions.gone
import extensions.visible
import coolfontstore.ZalleRioManager
import fontcore.PreviewItemClickListener
import fontcore.PreviewSpanSizeLookup
import event.Event
import org.greenrobot.eventbus.EventBus
import window.WindowHelper
import app.designer.ui.ZalleRioPreviewAction
import app.designer.ui.PreviewAdapter
import track.EventTracker
import track.TrackUtils
import zallerio.viewmodel.ZalleRioDetailViewModel

class ZalleRioDetailActivity : BindingActivity<ActivityCoolFontDetailBinding>(), ResourceOwner {

    companion object {
        /**
         * The extra keys must match the ones setupContent reads. A null source is later read back
         * as "".
         */
        fun createIntent(context: Context, zalleRioResource: ZalleRioResouce, source: String?): Intent {
            val intent = Intent(context, ZalleRioDetailActivity::class.java)
            intent.putExtra("key_resource", zalleRioResource)
            intent.putExtra("key_source", source)
            return intent
        }
    }

    /**
     * The view model is scoped to this activity and holds the current resource, which every
     * tracking spec reads its lock state from.
     */
    private val viewModel: ZalleRioDetailViewModel by viewModels()

    /**
     * Assigned in setupContent. The fontItems and status observers dereference it, so it must be
     * set before those LiveData values are delivered.
     */
    private lateinit var previewAdapter: PreviewAdapter

    /**
     * Stays null until setDownloadListener is called; until then, safe calls drop loading,
     * progress and success updates.
     */
    private var callback: DownloadListener? = null

    /**
     * Registered while the activity is constructed, because the Activity Result API rejects
     * registration once the activity is started.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.camera.lifecycle.a_2(this, 17)
    )

    private val activityHelper = c(this, 24)

    /**
     * Filled from "key_source" in setupContent and forwarded to the tryout screen.
     */
    private var source = ""

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "finish_cool_font_detail_action") {
                // Skips finish when the activity is already finishing or destroyed, so a repeated
                // broadcast does nothing.
                if (qa.ScreenUtils.isFinishingOrDestroyed(this@ZalleRioDetailActivity)) {
                    return
                }
                finish()
            }
        }
    }

    /**
     * Starts the download through the view model, reports an "unlock" event with the resource's
     * lock state, then shows loading on the listener. The report is skipped when there is no
     * intent.
     */
    override fun startDownload() {
        viewModel.downloadZalleRio()
        val currentIntent: Intent? = intent
        if (currentIntent != null) {
            val trackSpec = viewModel.buildTrackSpec(currentIntent)
            TrackUtils.putLock(trackSpec, viewModel.resource.lock())
            TrackUtils.putIntentParams(trackSpec, currentIntent)
            EventTracker.report(1, "rs_detail_page", "unlock", TrackUtils.toParams(trackSpec))
        }
        callback?.showLoading()
    }

    /**
     * Reports "apply_click", then applies through ZalleRioManager only when a resource is set.
     * Setting the event value hands control to the event observer in observeViewModel.
     */
    override fun onApply(activity: Activity, view: View, position: Int) {
        val currentIntent: Intent? = intent
        if (currentIntent != null) {
            val trackSpec = viewModel.buildTrackSpec(currentIntent)
            TrackUtils.putLock(trackSpec, viewModel.resource.lock())
            TrackUtils.putIntentParams(trackSpec, currentIntent)
            EventTracker.report(1, "rs_detail_page", "apply_click", TrackUtils.toParams(trackSpec))
        }
        val resource = viewModel.resource
        if (resource != null) {
            ZalleRioManager.getInstance().apply(viewModel.getApplication<Application>(), resource)
            viewModel.event.value = Event(Unit)
        }
    }

    override fun inflateBinding(): ActivityCoolFontDetailBinding {
        return ActivityCoolFontDetailBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        viewModel.previewText.observe(this) {
            binding.tvZalleRioTitle.text = it
        }
        // Replaces every item and redraws the whole grid rather than diffing.
        viewModel.fontItems.observe(this) {
            previewAdapter.let { adapter ->
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.fontString.observe(this) {
            binding.editInput.hint = it
        }
        // A value of 100 calls both updateProgress(100) and showSuccess. A value of 120 calls only
        // showSuccess, and -1 calls neither.
        viewModel.progress.observe(this) {
            if (it in 0..100) {
                callback?.updateProgress(it)
            }
            if (it >= 100) {
                callback?.showSuccess()
            }
        }
        // Copies the new previewStatus into each ZalleRioPreviewAction item only; other item types
        // keep their state.
        viewModel.status.observe(this) {
            previewAdapter.let { adapter ->
                adapter.items.forEach { item ->
                    if (item is ZalleRioPreviewAction) {
                        item.status = it.previewStatus
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        // finish() only schedules teardown, so this activity can still serve as the context for
        // starting the tryout screen and reading its intent afterwards.
        viewModel.event.observe(this, EventObserver<Unit> {
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("action_close_download_activity"))
            finish()
            val trackSpec = viewModel.buildTrackSpec(intent)
            val tryoutIntent = TryoutKeyboardActivity.createIntent(this, 10, source, trackSpec)
            com.facebook.appevents.AppScreens.start(this, tryoutIntent)

            val currentIntent: Intent? = intent
            if (currentIntent != null) {
                val applySpec = viewModel.buildTrackSpec(currentIntent)
                TrackUtils.putLock(applySpec, viewModel.resource.lock())
                TrackUtils.putIntentParams(applySpec, currentIntent)
                EventTracker.report(1, "rs_detail_page", "apply", TrackUtils.toParams(applySpec))
                Analytics.report("rs_detail_page", "apply", TrackUtils.toParams(applySpec))
            }

            Analytics.logEvent("cf_apply")
        })
        // Only a true value triggers a refresh; false is ignored.
        ZalleRioManager.getInstance().zalleRioChanged.observe(this) {
            if (!it) {
                return@observe
            }
            refreshZalleRioStatus()
        }

        binding.ivClose.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 5))
        binding.ivShare.setOnClickListener(com.google.android.exoplayer2.ui.FontSoundClipboardClickListener(this, 2))

        // With touch-mode focus off, a tap runs the click listener instead of focusing the field
        // for typing.
        binding.editInput.isFocusableInTouchMode = false
        binding.editInput.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 4))
        // Replaces the default back behaviour: LaunchHelper is shown before the screen closes.
        onBackPressedDispatcher.addCallback {
            LaunchHelper.show(this@ZalleRioDetailActivity)
            finish()
        }
        // Hides the ad container while the cover is shown and restores it when the cover is
        // hidden. realBinding is used through safe calls, so a missing binding skips the change.
        AdCoverManager.register(this, object : AdCoverManager.Callback() {
            override fun onCoverShown() {
                realBinding?.adContainer?.gone()
            }

            override fun onCoverHidden() {
                realBinding?.adContainer?.visible()
            }

            override fun getCoverId(): Int {
                return 0
            }
        })

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        val intentFilter = IntentFilter("finish_cool_font_detail_action")
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(finishReceiver, intentFilter)
    }

    /**
     * If the extra cannot be read, the screen finishes and setup stops before the view model or
     * grid is touched.
     */
    override fun setupContent() {
        val resouce =
            IntentExtras.getParcelable(intent, "key_resource", ZalleRioResouce::class.java)
                ?: return finish()
        source = intent.getStringExtra("key_source") ?: ""
        viewModel.resource = resouce
        viewModel.attachResource(resouce)
        val currentIntent: Intent? = intent
        if (currentIntent != null) {
            val trackSpec = viewModel.buildTrackSpec(currentIntent)
            val resource = viewModel.resource
            // Unlike the other reports, "show" adds the lock state only when the resource is both
            // VIP and added.
            if (resource != null && resource.isVip && resource.isAdded) {
                TrackUtils.putLock(trackSpec, resource.lock())
            }
            TrackUtils.putIntentParams(trackSpec, currentIntent)
            EventTracker.report(1, "rs_detail_page", "show", TrackUtils.toParams(trackSpec))
            Analytics.report("rs_detail_page", "show", TrackUtils.toParams(trackSpec))
        }
        // A missing extra counts as false, so the splash ad is shown unless the launcher set it to
        // true.
        if (intent?.getBooleanExtra("has_show_splash_ad", false) != true) {
            SplashAdHelper.show(this)
        }

        previewAdapter = PreviewAdapter(this).also {
            it.listener = PreviewItemClickListener(this)
        }
        // The grid has seven columns; PreviewSpanSizeLookup decides how many of them each item
        // spans.
        val itemColumns = 7
        val gridLayoutManager = GridLayoutManager(this, itemColumns)
        val spanLookup = PreviewSpanSizeLookup(this)
        gridLayoutManager.spanSizeLookup = spanLookup
        val recyclerView = binding.recyclerList
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = previewAdapter
        // Publishes the resource globally while this screen exists; onDestroy clears it.
        com.bralerix.modularization.ZalleRio.zalleRioDetailResource = resouce
    }

    /**
     * Clears the global resource and the receiver before super.onDestroy, matching the set-up in
     * setupContent and observeViewModel.
     */
    override fun onDestroy() {
        com.bralerix.modularization.ZalleRio.zalleRioDetailResource = null
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the status whenever the user comes back to this screen from another one.
        viewModel.refreshZalleRioStatus()
    }

    override fun setDownloadListener(callback: DownloadListener?) {
        this.callback = callback
    }

    override fun updateDownloadState() {

    }

    /**
     * Runs on every resume: attaches the banner to adContainer, then loads each ad slot again.
     */
    override fun onResume() {
        super.onResume()
        val bottomBanner = BannerAd
        bottomBanner.attachAd(binding.adContainer, this)
        ThemeAd.load(this)
        InterstitialAd.load(this)
        NativeAd.load(this)
        ExitAd.load(this)
        bottomBanner.load(this)

        SplashAdHelper.load(this)

        LaunchHelper.load(this)

        InterAd.load(this)

        TabAd.load(this)

        SecondBannerAd.load(this)
        LastAd.load(this)
    }

    override fun onStart() {
        super.onStart()
        // The flag is true only between onStart and onStop. The same event is posted after each
        // change.
        com.facebook.appevents.AppScreens.coolFontDetailShown = true
        androidx.browser.trusted.e_2.postEvent(41, null, EventBus.getDefault())
    }

    override fun onStop() {
        super.onStop()
        com.facebook.appevents.AppScreens.coolFontDetailShown = false
        androidx.browser.trusted.e_2.postEvent(41, null, EventBus.getDefault())
    }

    /**
     * Gives InterstitialAd as this owner's ad slot; bannerSlot gives ThemeAd.
     */
    override fun adSlot(): SimpleAdSlot =
        InterstitialAd

    override fun errorMessage(): String {
        return getString(R.string.unlock_successfully)
    }

    /**
     * Shows the WindowHelper window when the owner is told of a failure.
     */
    override fun notifyFailed() {
        WindowHelper.show(this)
    }

    override fun bannerSlot(): BaseAdSlot {
        return ThemeAd
    }

    /**
     * A public entry point that delegates to the view model. The zalleRioChanged observer calls
     * it.
     */
    fun refreshZalleRioStatus() {
        viewModel.refreshZalleRioStatus()
    }
}
