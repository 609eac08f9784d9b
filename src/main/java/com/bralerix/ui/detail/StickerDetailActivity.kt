/*
 * Shows one sticker pack: the view model loads it from the launch intent, and the screen fills the
 * icon, the title and a four-column grid, then swaps the action buttons for each integer state the
 * view model posts. A download tap goes through an unlock flow gated by a rewarded ad. The
 * download-event observer and the ad listener share the waitingForAd flag and downloadJob. A ready
 * ad is shown at once; otherwise it is shown when the next load arrives. Closing the ad with a
 * reward restarts the download, while an error or no reward resets the dialog progress.
 */
package com.bralerix.ui.detail

import app.ads.RewardListener
import adcover.AdCoverConfig
import ads.RewardAdManager
import analytics.events.UnlockNabEvent
import app.analytics.event.ApplyBaEvent
import app.analytics.event.ApplyEnterEvent
import app.analytics.event.DetailEnterEvent
import app.analytics.event.DetailExitEvent
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.themes.detail.UnlockDialogFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import databinding.ActivityStickerDetailBinding
import extensions.gone
import extensions.visible
import utils.ActivityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import callback.AdCallback
import setup.BundleUtils
import sticker.StickerAdapter
import sticker.StickerDetailViewModel
import tracking.addParams
import app.unlock.UnlockViewModel
import window.WindowHelper

/**
 * The binding comes from createBinding and is read through the nullable binding property, so the
 * non-null asserts below assume the views are in place.
 */
class StickerDetailActivity : BindingActivity<ActivityStickerDetailBinding>() {

    private val stickerViewModel: StickerDetailViewModel by viewModels()
    private val downloadViewModel: UnlockViewModel by viewModels()
    private val stickerAdapter = StickerAdapter()

    /**
     * Only the unlock button path assigns this, so the state-4 branch can tell whether the unlock
     * dialog is still on screen.
     */
    private var unlockDialog: UnlockDialogFragment? = null

    /**
     * Holds the ad-cover wait; the listener cancels it once the ad loads or fails, and the
     * download observer checks isActive so only one wait runs at a time.
     */
    private var downloadJob: Job? = null

    private val adListener = object : RewardListener() {
        // True only from a download request that found no ready ad until the next load or error
        // handled below.
        var waitingForAd = false

        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            // Loads are ignored unless a download asked for an ad while none was ready, or if the
            // activity is already finishing.
            if (isFinishing || !waitingForAd) {
                return
            }
            // The pending cover wait is cancelled and the flag cleared before showing. A second
            // load event therefore returns early instead of showing the ad again.
            downloadJob?.cancel()
            waitingForAd = false
            RewardAdManager.showAd(this@StickerDetailActivity)
        }

        // Runs whether or not a download was waiting; the listener's rewardEarned value decides if
        // the download restarts.
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            handleAdResult(rewardEarned)
        }

        // Errors while nobody waits are only logged; while waiting, the error is handled as an
        // unrewarded result.
        override fun onAdError(oid: String, errorMsg: String) {
            AdCallback.logFailedLoad(oid, errorMsg)
            if (waitingForAd) {
                downloadJob?.cancel()
                waitingForAd = false
                handleAdResult(false)
            }
        }
    }

    /**
     * Inflates without a parent and checks each child in a fixed order before building the
     * binding; cardStickerContainer must exist but is not passed to the binding.
     */
    public override fun createBinding(): ActivityStickerDetailBinding {
        val view = layoutInflater.inflate(R.layout.activity_sticker_detail, null, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = R.id.actionContainer
        val actionContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.actionContainer)
        if (actionContainer != null) {
            missingId = R.id.adContainer
            val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, R.id.adContainer)
            if (adContainer != null) {
                missingId = R.id.cardStickerContainer
                if (ViewBindings.findChildViewById<CardView>(view, R.id.cardStickerContainer) != null) {
                    missingId = R.id.ivClose
                    val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
                    if (ivClose != null) {
                        missingId = R.id.ivIcon
                        val ivIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivIcon)
                        if (ivIcon != null) {
                            missingId = R.id.ivShare
                            val ivShare = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivShare)
                            if (ivShare != null) {
                                missingId = R.id.pbDownloadPercent
                                val pbDownloadPercent =
                                    ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbDownloadPercent)
                                if (pbDownloadPercent != null) {
                                    missingId = R.id.rvList
                                    val rvList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvList)
                                    if (rvList != null) {
                                        missingId = R.id.tvApply
                                        val tvApply =
                                            ViewBindings.findChildViewById<AppCompatButton>(view, R.id.tvApply)
                                        if (tvApply != null) {
                                            missingId = R.id.tvDownload
                                            val tvDownload =
                                                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.tvDownload)
                                            if (tvDownload != null) {
                                                missingId = R.id.tvTitle
                                                val tvTitle =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                                                if (tvTitle != null) {
                                                    missingId = R.id.tvUnlock
                                                    val tvUnlock =
                                                        ViewBindings.findChildViewById<AppCompatButton>(view, R.id.tvUnlock)
                                                    if (tvUnlock != null) {
                                                        // The layout root is cast to FrameLayout, so a
                                                        // different root type fails here with a
                                                        // ClassCastException.
                                                        return ActivityStickerDetailBinding(
                                                            view as FrameLayout,
                                                            actionContainer,
                                                            adContainer,
                                                            ivClose,
                                                            ivIcon,
                                                            ivShare,
                                                            pbDownloadPercent,
                                                            rvList,
                                                            tvApply,
                                                            tvDownload,
                                                            tvTitle,
                                                            tvUnlock
                                                        )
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
            }
        }
        // For example, if ivIcon is absent, missingId was last set to R.id.ivIcon, so the message
        // holds that id's "package:type/entry" name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The ad listener is added first so that loads started by the observers below reach it;
     * onDestroy removes it.
     */
    override fun initObservers() {
        RewardAdManager.addListener(adListener)

        // Each emission replaces the grid's whole list; when stickerConfigs is null, the icon and
        // title update but the grid keeps its earlier items.
        stickerViewModel.stickers.observe(this) { item ->
            binding!!.run {
                Glide.with(ivIcon).load(item.thumbUrl).into(ivIcon)
                tvTitle.text = item.title.orEmpty()
                actionContainer.visibility = View.VISIBLE
                item.stickerContent?.stickerConfigs?.let { configs ->
                    stickerAdapter.items.clear()
                    stickerAdapter.items.addAll(configs)
                    stickerAdapter.notifyDataSetChanged()
                }
            }
        }

        // States 1 and 3 show the download button, 2 the unlock button, 4 the progress bar and 5
        // the apply button; any other value leaves the buttons as they are.
        stickerViewModel.state.observe(this) {
            when (it) {
                1 -> {
                    showDownloadButton()
                }

                3 -> {
                    showDownloadButton()
                    stickerViewModel.trackClick(intent, "unlock")
                }

                2 -> binding!!.run {
                    hideActionViews()
                    tvUnlock.visibility = View.VISIBLE
                }

                // When the unlock dialog is open it receives progress 1; otherwise a separate
                // download dialog is shown, and that dialog is not stored in unlockDialog.
                4 -> {
                    binding!!.run {
                        hideActionViews()
                        pbDownloadPercent.visibility = View.VISIBLE
                    }
                    if (unlockDialog?.isShowing == true) {
                        downloadViewModel.postProgress(1)
                    } else {
                        val dialog = UnlockDialogFragment.newDownloadInstance()
                        dialog.show(supportFragmentManager, "DownloadDialog")
                    }
                }

                // postDone tells the dialogs in the download view model that the flow has finished
                // while the apply button appears.
                5 -> binding!!.run {
                    hideActionViews()
                    tvApply.visibility = View.VISIBLE
                    downloadViewModel.postDone()
                }
            }
        }

        downloadViewModel.downloadEvent.observe(this) {
            // A ready ad is shown at once. Otherwise the listener is marked as waiting, a load
            // starts, the unlock state is posted, and an optional cover wait runs. When the ad
            // later loads, the waiting listener shows it.
            if (RewardAdManager.isAdReady()) {
                adListener.waitingForAd = false
                RewardAdManager.showAd(this)
            } else {
                adListener.waitingForAd = true
                RewardAdManager.loadAd(this, null)
                downloadViewModel.postUnlock(true)
                // The cover wait runs in lifecycleScope, so it also stops when the activity is
                // destroyed.
                if (AdCoverConfig.showCover() && downloadJob?.isActive != true) {
                    downloadJob = lifecycleScope.launch {
                        AdCoverConfig.awaitAdCover(this@StickerDetailActivity)
                    }
                }
            }
        }

        // A download error takes the same exit as the apply button, but without the "apply_click"
        // tracking.
        downloadViewModel.errorEvent.observe(this) {
            applyStickerAndExit()
        }

        downloadViewModel.message.observe(this) {
            stickerViewModel.trackPage(intent, it)
        }

        // Each progress value goes both to the bar on this screen and to the download view model,
        // which feeds the dialog.
        stickerViewModel.progress.observe(this) { progress ->
            binding!!.pbDownloadPercent.progress = progress
            downloadViewModel.setProgress(progress)
        }

        // The intent is read into a local before launching, so the load uses the intent as it is
        // now; the load runs in the view model's scope, not the activity's.
        val stickerIntent = intent
        stickerViewModel.viewModelScope.launch {
            stickerViewModel.runStickerLoad(stickerIntent)
        }

        // ivClose also routes through this dispatcher, so both back and close log the exit event
        // before finishing.
        onBackPressedDispatcher.addCallback(this) {
            DetailExitEvent.show(this@StickerDetailActivity)
            finish()
        }

        lifecycleScope.launch {
            AdCoverConfig.requestConfig(false)
        }

        // The cover callbacks use safe calls, so they do nothing once the binding is gone.
        AdCoverManager.register(this, object : AdCoverManager.CoverListener {
            override fun onCoverHidden() {
                binding?.adContainer?.gone()
            }

            override fun onCoverShown() {
                binding?.adContainer?.visible()
            }
        })
    }

    /**
     * Every action button shares onViewClick, which checks keyboard setup before acting on the
     * tapped id.
     */
    override fun setupViews() {
        downloadViewModel.adLoader = UnlockNabEvent
        binding!!.run {
            rvList.layoutManager = GridLayoutManager(this@StickerDetailActivity, 4)
            rvList.adapter = stickerAdapter
            tvDownload.setOnClickListener { onViewClick(it) }
            tvUnlock.setOnClickListener { onViewClick(it) }
            tvApply.setOnClickListener { onViewClick(it) }
            ivClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            ivShare.setOnClickListener { onViewClick(it) }
        }
        // DetailExitEvent is loaded here and again in onResume, ahead of its show call in the back
        // callback.
        DetailEnterEvent.show(this)
        DetailExitEvent.load(this)
    }

    override fun setupWindowInsets() {
        WindowHelper.setup(this)
    }

    private val pageName by lazy { "customize_page_Sticker" }

    /**
     * Hides every action view first, so the download button ends up as the only one shown.
     */
    private fun showDownloadButton() = binding!!.run {
        hideActionViews()
        tvDownload.visibility = View.VISIBLE
    }

    /**
     * Shared by the apply button and the download error path: it builds the tryout intent, adds
     * tracking parameters taken from the launch intent, and then starts it. It broadcasts the
     * close action to local receivers and finishes this screen.
     */
    private fun applyStickerAndExit() {
        stickerViewModel.trackClick(intent, "apply")
        val himeIn = TryoutKeyboardActivity.createIntent(
            this@StickerDetailActivity,
            11,
            "",
            null
        )
        intent?.let { himeIn.addParams(stickerViewModel.getTrackParams(it, false)) }
        startActivity(himeIn)
        LocalBroadcastManager.getInstance(this.applicationContext)
            .sendBroadcast(Intent("action_close_download_activity"))
        finish()
    }

    /**
     * While setup is needed, every tap opens the keyboard setup screen with a sticker bundle and
     * never reaches the button actions.
     */
    fun onViewClick(view: View) {
        when {
            ActivityUtils.needsSetup(this) -> {
                val setupIntent = Intent(this, SetupKeyboardActivity::class.java)
                setupIntent.putExtra(
                    "extra_bundle", BundleUtils.createBundle(
                        "sticker", "other"
                    )
                )
                startActivity(setupIntent)
            }
            else -> binding!!.run {
                when (view.id) {
                    tvDownload.id -> stickerViewModel.startDownload()
                    tvUnlock.id -> {
                        stickerViewModel.trackClick(intent, "unlock_click")
                        // Each tap creates a new dialog and replaces the stored reference, so the
                        // state-4 check always looks at the latest unlock dialog.
                        unlockDialog = UnlockDialogFragment.newUnlockInstance()
                        unlockDialog?.show(supportFragmentManager, "UnlockDialog")
                        stickerViewModel.trackPage(intent, "show")
                    }

                    tvApply.id -> {
                        stickerViewModel.trackClick(intent, "apply_click")
                        applyStickerAndExit()
                    }
                }
            }
        }
    }

    /**
     * On reward, state 3 is set directly: the observer shows the download button and tracks
     * "unlock" before the download restarts. Without a reward, progress 0 goes to the download
     * view model instead.
     */
    private fun handleAdResult(success: Boolean) {
        if (isFinishing) {
            return
        }
        if (success) {
            stickerViewModel.mutableState.value = 3
            stickerViewModel.startDownload()
        } else {
            downloadViewModel.postProgress(0)
        }
    }

    /**
     * Hides all four action views; each caller then shows the single one that fits its state.
     */
    private fun hideActionViews() =
        binding!!.run {
            tvDownload.visibility = View.GONE
            tvApply.visibility = View.GONE
            tvUnlock.visibility = View.GONE
            pbDownloadPercent.visibility = View.GONE
        }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.i(
            "StickerDetailActivity",
            RequestLogMessage(result.resultCode, result.resultCode == RESULT_OK).invoke()
        )
    }

    /**
     * Removes the listener added in initObservers, so ad callbacks stop reaching this finished
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        RewardAdManager.removeListener(adListener)
    }

    /**
     * Runs on every resume, so the banner is attached again and the reward ad and event ads are
     * loaded again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        ApplyBaEvent.attachAd(binding!!.adContainer, this)
        RewardAdManager.load(this)
        DetailExitEvent.load(this)
        DetailEnterEvent.load(this)
        ApplyEnterEvent.load(this)
    }

    /**
     * Builds the log line lazily as a function object; the value stored as requestCode is the
     * activity result code passed in by activityLauncher.
     */
    class RequestLogMessage(private val requestCode: Int, private val isSuccess: Boolean) :
        () -> String {

        override fun invoke(): String = "request code = $requestCode, isSuccess = $isSuccess"
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * JvmStatic lets Java callers use it as a static method; the parcelable goes under
         * "extra_sticker_res" and the page name under "page_name".
         */
        @JvmStatic
        fun createIntent(context: Context?, stickerRes: Parcelable, pageName: String?): Intent {
            val intent = Intent(context, StickerDetailActivity::class.java)
            intent.putExtra("extra_sticker_res", stickerRes)
            intent.putExtra("page_name", pageName)
            return intent
        }
    }
}
