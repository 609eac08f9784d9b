/*
 * Shows one theme's detail page and drives its unlock, download and apply flow. Intent extras read
 * in initData set up DetailViewModel, whose LiveData streams are observed in initObservers to
 * switch the binding between locked, ready, downloading and unlocking views. A tap on the action
 * button goes through unlockOrDownload, which picks by the current UnlockState whether to open the
 * tryout screen, start a download or show the unlock dialog. The reward listener, the download
 * dialog's fragment result and an optional timeout all end in onUnlockResult, which starts the
 * download on success. Download progress and status come back as local broadcasts matched by URL,
 * and keyboard-type pages skip all of this and apply the theme directly.
 */
package com.bralerix.ui.themes.detail

import app.ads.RewardListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.browser.trusted.e_2
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import com.facebook.appevents.AppScreens
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.service.PackThemeDownloadService
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import core.AppContextHolder
import app.cache.RemoteConfig
import exit.ExitPopFragment
import utils.EventObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import analytics.events.ApplyEnterEvent
import analytics.events.ApplyExitEvent
import analytics.events.DetailEnterEvent
import analytics.events.DetailExitEvent
import analytics.events.DetailNabEvent
import analytics.events.DownloadNaEvent
import analytics.events.UnlockNabEvent
import analytics.events.UnlockNaEvent
import analytics.events.UnlockRewardEvent
import record.ThemeRecordManager
import report.ErrorReporter
import reward.TimeoutRewardManager
import stats.DownloadStats
import themedetail.DetailViewModel
import themedetail.ThemeDetailBinding
import themedetail.UnlockState
import app.unlock.UnlockViewModel
import track.TrackEvents
import track.TrackUtils

class ThemeDetailActivity : BindingActivity<ThemeDetailBinding>() {

    /**
     * Last unlock dialog opened by unlockOrDownload; the download-dialog observer checks whether
     * it is still showing before deciding to open another dialog.
     */
    private var unlockDialog: UnlockDialogFragment? = null
    /**
     * Read from the "theme_details_type" extra in initData; 1 means keyboard mode
     * (isKeyboardType), and any other value, including the default 0, is the normal theme page.
     */
    private var themeDetailsType = 0
    /**
     * Timeout coroutine launched when no reward ad is ready; kept so onAdCompleted can cancel it
     * and so a second request does not launch another while this one is active.
     */
    private var downloadJob: Job? = null

    val detailViewModel by viewModels<DetailViewModel>()
    val tryoutViewModel by viewModels<UnlockViewModel>()
    /**
     * Cleared before each finish() that hands off to another screen (download page, tryout,
     * keyboard apply), so finish() shows DetailExitEvent only when the user leaves on their own.
     */
    private var shouldNotifyFinish = true

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Registered in initObservers and unregistered in onDestroy; the isDestroyedFlag check drops
     * broadcasts that arrive after the page is gone.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (isDestroyedFlag) {
                return
            }
            val viewModel = detailViewModel
            if (intent != null) {
                val action = intent.action
                // only react to broadcasts about the theme shown on this page
                if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                    if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED") {
                        viewModel.downloadProgress.value = intent.getIntExtra("progress", -1)
                    } else if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED") {
                        // Status 1 records a successful download and posts an event on the default
                        // EventBus; status 3 raises the failure tip only when the sender set
                        // show_tip; every status change, these or any other, ends in
                        // updateState().
                        val status = intent.getIntExtra("status", -1)
                        val showTip = intent.getBooleanExtra("show_tip", false)
                        if (status == 1) {
                            DownloadStats.Holder.instance.onDownloadSuccess()
                            e_2.postEvent(46, null, EventBus.getDefault())
                        } else if (status == 3 && showTip) {
                            viewModel.downloadFailedTip.value = true
                        }
                        viewModel.updateState()
                    }
                }
            }
        }
    }

    val unlockCallback = UnlockCallback()

    /**
     * Registered with UnlockRewardEvent in initObservers and removed in onDestroy. isWaiting is
     * set only when the page asked for an ad that was not ready yet, so onAdCompleted shows an ad
     * only for that pending request.
     */
    inner class UnlockCallback : RewardListener() {
        var isWaiting = false
        // rewardEarned from RewardListener decides the outcome: true starts the download through
        // onUnlockResult, false resets the tryout progress to 0.
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            onUnlockResult(rewardEarned)
        }

        override fun onAdCompleted(oid: String) {
            if (isFinishing || !isWaiting) {
                return
            }
            // The requested ad arrived in time: cancelling the timeout job keeps the unlock from
            // running twice, and clearing isWaiting stops a later load from showing another ad.
            downloadJob?.cancel()
            isWaiting = false
            UnlockRewardEvent.show(this@ThemeDetailActivity)
        }

        override fun onAdError(oid: String, message: String) {
            ErrorReporter.report(oid, message)
        }
    }

    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun createViewBinding(): ThemeDetailBinding = ThemeDetailBinding.Impl(this)

    override fun initObservers() {
        binding.bindViews()
        UnlockRewardEvent.addListener(unlockCallback)

        // register downloadReceiver
        val downloadFilter = IntentFilter()
        downloadFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        downloadFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        LocalBroadcastManager
            .getInstance(applicationContext)
            .registerReceiver(downloadReceiver, downloadFilter)

        // The result bundle carries success under KEY_SUCCESS; a bundle without that key counts as
        // failure.
        supportFragmentManager.setFragmentResultListener(
            "request_code_download",
            this
        ) { _: String, bundle: Bundle ->
            onUnlockResult(bundle.getBoolean(UnlockDialogFragment.KEY_SUCCESS, false))
        }

        detailViewModel.loadingState.observe(this) { isLoading: Boolean ->
            binding.setLoading(isLoading)
        }
        detailViewModel.themeData.observe(this) { themeInfo: Theme ->
            binding.bindTheme(themeInfo)
            detailViewModel.logEvent(intent, "show")
        }
        detailViewModel.dataError.observe(this) { isDataError: Boolean ->
            if (isDataError) {
                binding.showDataError { finish() }
            }
        }
        // Groups states the same way as unlockOrDownload: UNLOCK and UNLOCKED show the locked
        // view, APPLY and UNPREPARED the ready view; null or any other state leaves the view as it
        // is.
        detailViewModel.detailState.observe(this) { state: UnlockState? ->
            when (state) {
                UnlockState.UNLOCK, UnlockState.UNLOCKED -> binding.showLocked()
                UnlockState.APPLY, UnlockState.UNPREPARED -> binding.showReady()
                UnlockState.DOWNLOADING -> binding.showDownloading()
                UnlockState.PREPARING -> binding.showUnlocking()
                else -> {}
            }
        }
        // Both checks can fire for one value: 50 only updates the bars, 100 updates them and then
        // hides the bar and marks the tryout done, while -1 or 101 change nothing.
        detailViewModel.progressData.observe(this) { progress: Int ->
            if (progress in 0..100) {
                binding.setProgress(progress)
                tryoutViewModel.setProgress(progress)
            }
            if (progress == 100) {
                binding.hideProgress()
                tryoutViewModel.postDone()
            }
        }
        detailViewModel.downloadFailed.observe(this) { failed: Boolean ->
            if (failed) {
                binding.showFailure()
                tryoutViewModel.unlockedState.setValue(true)
            }
        }
        // When the unlock dialog is still on screen, only progress 1 is posted to the tryout
        // model; otherwise a new download dialog is shown.
        detailViewModel.downloadDialogRequest.observe(this) {
            binding.showUnlocking()
            val dialog = unlockDialog
            if (dialog != null && dialog.isShowing) {
                tryoutViewModel.postProgress(1)
            } else {
                UnlockDialogFragment.newDownloadInstance()
                    .showDialog(supportFragmentManager, "DownloadDialog")
            }
        }
        // If an ad is ready it is shown at once and nothing waits. Otherwise the page marks itself
        // waiting, starts a load and, when the timeout is enabled, launches at most one timeout
        // job. Whichever comes first wins: the ad completing cancels the job in onAdCompleted, or
        // the timeout clears isWaiting and unlocks with onUnlockResult(true) without an ad.
        tryoutViewModel.downloadEvent.observe(this, EventObserver { _: Unit ->
            if (UnlockRewardEvent.isReady(this)) {
                unlockCallback.isWaiting = false
                UnlockRewardEvent.show(this)
            } else {
                unlockCallback.isWaiting = true
                UnlockRewardEvent.load(this, null)
                tryoutViewModel.postUnlock(true)
                if (TimeoutRewardManager.isEnabled()) {
                    val job = downloadJob
                    if (job == null || !job.isActive) {
                        // unlock anyway when no reward ad arrived in time; cancelled once the ad is ready
                        downloadJob = lifecycleScope.launch {
                            TimeoutRewardManager.waitForTimeout(true)
                            unlockCallback.isWaiting = false
                            onUnlockResult(true)
                        }
                    }
                }
            }
        })
        // Any error event sends the user to the tryout screen, which also finishes this page.
        tryoutViewModel.errorEvent.observe(this, EventObserver { _: Boolean -> toTryout("popup") })
        tryoutViewModel.message.observe(this) { message: String ->
            detailViewModel.logUnlockEvent(intent, message)
        }
        binding.getApplyView().setOnClickListener { applyKeyboardTheme() }
        binding.setOnActionClick { unlockOrDownload() }

        if (isKeyboardType) {
            binding.showKeyboardMode()
            TrackEvents.track("rs_detail_page", "show", detailViewModel.buildParams())
        }

        lifecycleScope.launch {
            TimeoutRewardManager.waitForTimeout(false)
        }
    }

    /**
     * themeDetailsType must be set before detailViewModel.init, because init receives
     * isKeyboardType, which is derived from it.
     */
    override fun initData() {
        intent?.let {
            themeDetailsType = it.getIntExtra("theme_details_type", 0)
            detailViewModel.init(it, isKeyboardType)
        }
        tryoutViewModel.adLoader = UnlockNaEvent

        // The enter event is shown only on normal pages; keyboard pages and pages opened with
        // source "push" skip it.
        if (!isKeyboardType && detailViewModel.source != "push") {
            DetailEnterEvent.show(this)
        }

        binding.setupViews()
        binding.setupListeners()
    }

    // 下载流程启动
    fun startDownload() {
        // Keyboard pages have nothing to download and apply the theme instead.
        if (isKeyboardType) {
            applyKeyboardTheme()
            return
        }
        // Remote value "1" hands the download to ThemeDownloadActivity and closes this page; any
        // other value downloads in place through PackThemeDownloadService.
        val remoteDownloadType = RemoteConfig.getString("download_page_type")
        val useNotificationDownload = remoteDownloadType == "1"

        if (useNotificationDownload) {
            // Without loaded theme data there is nothing to pass to the download page, so the call
            // does nothing.
            val themeData = detailViewModel.themeData.value ?: return
            shouldNotifyFinish = false
            // close previous download activity if exists
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("action_close_download_activity"))
            // open new download activity
            val source = detailViewModel.source
            AppScreens.start(this, Intent(this, ThemeDownloadActivity::class.java).apply {
                putExtra("theme_object", themeData)
                putExtra("key_source", source)
                putExtra("key_page_name", intent.getStringExtra("page_name").orEmpty())
            })
            finish()
            return
        }

        val viewModel = detailViewModel
        val url = viewModel.downloadUrl
        // An in-place download needs both a non-blank URL and a package name; if either is blank
        // the call does nothing. The start is recorded in ThemeRecordManager, which is what
        // shouldShowExitDialog checks later.
        if (!url.isNullOrBlank() && !viewModel.themePackageName.isBlank()) {
            viewModel.downloadStarted.value = true
            ThemeRecordManager.getInstance().onDownloadStart(viewModel.themePackageName)
            val context = AppContextHolder.getInstance().getContext()
            val themeName = viewModel.themeData.value?.name ?: ""
            PackThemeDownloadService.startDownload(
                context,
                themeName,
                viewModel.downloadUrl!!,
                viewModel.themePackageName
            )
        }
    }

    /**
     * The exit event follows super.finish() and is skipped for hand-offs that cleared
     * shouldNotifyFinish.
     */
    override fun finish() {
        super.finish()
        if (shouldNotifyFinish) {
            DetailExitEvent.show(this)
        }
    }

    /**
     * Common sink for the ad close, the dialog result and the timeout; ignored once the page is
     * finishing so a late callback cannot start a download. Success starts the download and logs
     * "unlock"; failure resets tryout progress to 0.
     */
    fun onUnlockResult(isSuccess: Boolean) {
        if (isFinishing) {
            return
        }
        if (isSuccess) {
            startDownload()
            detailViewModel.logEvent(intent, "unlock")
        } else {
            tryoutViewModel.postProgress(0)
        }
    }

    val isKeyboardType: Boolean
        get() = themeDetailsType == 1

    val pageName: String
        get() = "ThemeDetailActivity"

    /**
     * In keyboard mode, back applies the theme and finishes instead of just closing.
     */
    override fun onBackPressed() {
        if (isKeyboardType) {
            applyKeyboardTheme()
        } else {
            super.onBackPressed()
        }
    }

    /** An exit dialog is due while the theme downloads on this page. */
    fun shouldShowExitDialog(): Boolean = ThemeRecordManager.getInstance().isDownloading(detailViewModel.themePackageName)

    /** Asks before leaving; its yes finishes the page. */
    fun showExitDialog() {
        ExitPopFragment().show(supportFragmentManager, "ExitPopFragment")
    }

    /**
     * Window background, bar flags and status bar colour are set before super.onCreate; portrait
     * is forced only below API 26, and from 26 up the orientation is left unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        window.setBackgroundDrawableResource(R.color.transparent_50)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.decorView.setBackgroundColor(0)
    }

    /**
     * Undoes the listener and receiver registrations made in initObservers before releasing the
     * binding.
     */
    override fun onDestroy() {
        UnlockRewardEvent.removeListener(unlockCallback)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        _binding?.release()
        super.onDestroy()
    }

    /**
     * Returning to the page clears isWaiting, so an ad that finishes loading later is not shown by
     * itself; the ads for the next steps are preloaded on each resume.
     */
    override fun onResume() {
        super.onResume()
        unlockCallback.isWaiting = false
        UnlockRewardEvent.preload(this)
        DetailNabEvent.preload(this)
        DetailEnterEvent.preload(this)
        DetailExitEvent.preload(this)
        DownloadNaEvent.preload(this)
        ApplyEnterEvent.preload(this)
        ApplyExitEvent.preload(this)
        UnlockNabEvent.preload(this)
    }

    /**
     * Opens the tryout screen in mode 3 with the theme package, closes any open download page by
     * broadcast, logs "apply" and finishes without the exit event.
     */
    fun toTryout(type: String) {
        prefetchPackage(detailViewModel.themePackageName)
        val pkg = detailViewModel.themePackageName
        val source = detailViewModel.source
        val intent = Intent(
            this@ThemeDetailActivity,
            TryoutKeyboardActivity::class.java
        ).apply {
            putExtra("key_tryout_type", 3)
            putExtra("key_package_name", pkg)
            putExtra("key_source", source)
        }
        val viewModel = detailViewModel
        // Inside this method `intent` is the new tryout Intent; this.intent is the one that opened
        // this page and supplies the tracking extras.
        val currentIntent = this.intent
        if (currentIntent != null) {
            TrackUtils.putTrackExtras(intent, viewModel.buildTrackExtras(currentIntent))
        }
        startActivity(intent)
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("action_close_download_activity"))
        detailViewModel.logEvent(this.intent, "apply")
        shouldNotifyFinish = false
        finish()
    }

    fun applyKeyboardTheme() {
        // packageName here is this app's own package from Context, not
        // detailViewModel.themePackageName.
        prefetchPackage(packageName ?: "")
        startActivity(
            TryoutKeyboardActivity.createIntent(this, packageName ?: "", "keyboard", null)
        )
        shouldNotifyFinish = false
        TrackEvents.track("rs_detail_page", "apply_click", detailViewModel.buildParams())
        TrackEvents.track("rs_detail_page", "apply", detailViewModel.buildParams())
        finish()
    }

    private fun unlockOrDownload() {
        if (isKeyboardType) {
            applyKeyboardTheme()
            return
        }
        // APPLY and UNPREPARED go to tryout, UNLOCK and UNLOCKED start the download, DOWNLOADING
        // opens the unlock dialog; null or other states ignore the tap.
        when (detailViewModel.detailState.getValue()) {
            UnlockState.APPLY, UnlockState.UNPREPARED -> {
                detailViewModel.logEvent(this.intent, "apply_click")
                toTryout("dialog")
            }
            UnlockState.UNLOCK, UnlockState.UNLOCKED -> {
                startDownload()
                detailViewModel.logEvent(this.intent, "unlock_click")
            }
            UnlockState.DOWNLOADING -> {
                detailViewModel.logEvent(intent, "unlock_click")
                detailViewModel.logUnlockEvent(intent, "show")
                // The dialog is kept in unlockDialog so the download-dialog observer can tell
                // whether it is still showing.
                UnlockDialogFragment.newUnlockInstance().also { unlockDialog = it }
                    .showDialog(supportFragmentManager, "UnlockDialog")
            }
            else -> {}
        }
    }

    /**
     * Static entry points for Java callers; a null source becomes an empty string.
     */
    object RequestResultMessage {
        @JvmStatic
        fun newIntent(context: Context): Intent = createKeyboardIntent(context)

        @JvmStatic
        fun newIntent(context: Context, source: String?): Intent = createIntent(context, source.orEmpty())
    }

    companion object {
        /**
         * Source "keyboard" plus type 1, which initData turns into keyboard mode.
         */
        fun createKeyboardIntent(context: Context): Intent {
            val intent = createIntent(context, "keyboard")
            intent.putExtra("theme_details_type", 1)
            return intent
        }

        fun createIntent(context: Context, source: String): Intent {
            val intent = Intent(context, ThemeDetailActivity::class.java)
            intent.putExtra("key_source", source)
            return intent
        }
    }
}
