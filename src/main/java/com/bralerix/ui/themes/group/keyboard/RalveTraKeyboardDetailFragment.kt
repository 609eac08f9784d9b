/*
 * Shows the detail page for a keyboard pack taken from a shared detail view model, and drives its
 * unlock, download and apply buttons from a pack view model scoped to the activity.
 * observeViewModels attaches observers for page state, button status, download progress, tryout
 * events and the selected resource, then seeds the page through loadDetail. initViews registers a
 * local broadcast receiver for download progress and status, which writes back into the pack view
 * model so the same observers redraw the page. The receiver is unregistered in onDestroy, so the
 * two calls must stay paired.
 */
package com.bralerix.ui.themes.group.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.appevents.AppScreens
import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.common.ViewState
import com.bralerix.data.model.pack.KeyboardDetail
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.ui.weiget.CenterTextLayout
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.widget.RatioCardView
import core.AppContextHolder
import app.ui.binding.ProgressBarBinding
import databinding.ThemePackKeyboardDetailBinding
import analytics.events.ApplyExitEvent
import analytics.events.UnlockRewardEvent
import extensions.ViewClicks.ClickListener
import helper.readPageName
import helper.readTrackSource
import theme.ThemeManager
import org.greenrobot.eventbus.EventBus
import analytics.events.DetailExitEvent as DetailPageEvent
import report.TrackReporter
import track.ThemeTabType
import track.TrackUtils
import app.brirodex.RalveTraDetailViewModel

class RalveTraKeyboardDetailFragment : BaseBindingFragment<ThemePackKeyboardDetailBinding>() {

    /**
     * The keyboard tab type; its value is compared with the selected resource and passed when
     * marking this resource unlocked.
     */
    private val resType = ThemeTabType.KEYBOARD
    /**
     * Both view models come from activityViewModels, so sibling fragments of the same activity
     * read and write the same instances.
     */
    private val packViewModel: KeyboardViewModel by activityViewModels()
    private val detailViewModel: RalveTraDetailViewModel by activityViewModels()

    /**
     * Created once in initViews, reused on later calls, and unregistered in onDestroy.
     */
    private var downloadReceiver: DownloadPackThemeReceiver? = null

    // Inflates the layout and binds every required child view, failing on the first missing one.
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ThemePackKeyboardDetailBinding {
        // Inflated with a null parent and no attachment; the root is cast to ConstraintLayout when
        // the binding is built.
        val view = inflater.inflate(R.layout.fragment_theme_pack_keyboard_detail, null, false)
        // Tracks the ID being looked up, so the exception below names the first view that could
        // not be found.
        var missingId = R.id.btnApply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnApply)
        if (btnApply != null) {
            missingId = R.id.btnDownload
            val btnDownload = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnDownload)
            if (btnDownload != null) {
                missingId = R.id.btnUnlock
                val btnUnlock = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.btnUnlock)
                if (btnUnlock != null) {
                    missingId = R.id.cardThemePreview
                    if (ViewBindings.findChildViewById<RatioCardView>(view, R.id.cardThemePreview) != null) {
                        missingId = R.id.flContentLayout
                        val flContentLayout =
                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.flContentLayout)
                        if (flContentLayout != null) {
                            missingId = R.id.imgThemePreview
                            val imgThemePreview =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgThemePreview)
                            if (imgThemePreview != null) {
                                missingId = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar)
                                if (progressBar != null) {
                                    // The progress bar is an included layout, so it gets its own
                                    // nested binding rather than a plain view.
                                    val progressBarBinding = ProgressBarBinding.bind(progressBar)
                                    missingId = R.id.viewDetailStatus
                                    val viewDetailStatus =
                                        ViewBindings.findChildViewById<StatusPageView>(view, R.id.viewDetailStatus)
                                    if (viewDetailStatus != null) {
                                        return ThemePackKeyboardDetailBinding(
                                            view as ConstraintLayout,
                                            btnApply,
                                            btnDownload,
                                            btnUnlock,
                                            flContentLayout,
                                            imgThemePreview,
                                            progressBarBinding,
                                            viewDetailStatus
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModels() {
        // Page state codes handled here: 1 shows loading, 2 shows the content and loads the
        // preview, and any other code shows the error view.
        packViewModel.state.observe(this) { state ->
            when (state.state) {
                1 -> {
                    binding.viewDetailStatus.setLoadingVisible(true)
                }

                2 -> {
                    val detail = state.date
                    binding.flContentLayout.isVisible = true
                    binding.viewDetailStatus.setLoadingVisible(false)
                    // A null detail or an empty preview URL leaves the placeholder-free image view
                    // untouched.
                    if (detail != null && detail.previewImg.isNotEmpty()) {
                        Glide.with(this)
                            .load(detail.previewImg)
                            .placeholder(R.drawable.placeholder_theme_detail_preview)
                            .listener(object : RequestListener<Drawable> {
                                // Returning false from both callbacks lets Glide carry on with its
                                // own handling, so the placeholder or loaded image is set as
                                // usual.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean = false
                            })
                            .into(binding.imgThemePreview)
                    }
                }

                else -> {
                    binding.viewDetailStatus.setLoadingVisible(false)
                    binding.viewDetailStatus.setErrorVisible(true)
                }
            }
        }
        // Seeds state 2 synchronously from the detail already held by the shared view model; if
        // either lookup inside returns null the page stays in whatever state the view model
        // already had.
        loadDetail()
        // Each button status hides the other buttons first, so at most one of unlock, download or
        // apply is shown; 5 only raises a snackbar and 2 only shows the loading bar, leaving the
        // current buttons as they are.
        packViewModel.status.observe(this) { status ->
            when (status) {
                1 -> {
                    hideActionButtons()
                    binding.btnUnlock.isEnabled = true
                    binding.btnUnlock.visibility = View.VISIBLE
                }

                6 -> {
                    hideActionButtons()
                    binding.btnApply.visibility = View.VISIBLE
                    // Statuses 6 and 3 mean the action has settled, so any progress shown by the
                    // detail view model is dismissed.
                    if (detailViewModel.isProgressVisible()) {
                        detailViewModel.hideProgress()
                    }
                }

                3 -> {
                    hideActionButtons()
                    binding.btnDownload.visibility = View.VISIBLE
                    if (detailViewModel.isProgressVisible()) {
                        detailViewModel.hideProgress()
                    }
                }

                4 -> {
                    hideActionButtons()
                    binding.progressBar.text.text = getString(R.string.keyboards_downloading)
                    binding.progressBar.root.isVisible = true
                }

                5 -> {
                    Snackbar.make(binding.root, R.string.download_failed, Snackbar.LENGTH_SHORT).show()
                }

                2 -> {
                    binding.progressBar.root.isVisible = true
                    binding.progressBar.text.text = getString(R.string.loading)
                }

                else -> {
                    hideActionButtons()
                    binding.btnApply.visibility = View.VISIBLE
                }
            }
            // Reads the current value held by mutableStatus; when it is set and is neither 1 nor
            // 2, this resource is reported as unlocked for the keyboard tab.
            val oldStatus = packViewModel.mutableStatus.value
            if (oldStatus != null &&
                oldStatus != 1 &&
                oldStatus != 2
            ) {
                detailViewModel.markUnlocked(resType.value)
            }
        }
        packViewModel.progress.observe(this) {
            binding.progressBar.progress.setProgress(it)
        }
        // Handles a tryout only when the pack has both a keyboard ID and a title; a detached
        // fragment without a context returns early and skips the tracking below as well.
        packViewModel.tryoutEvent.observe(this) { pack ->
            if (pack.keyboardId != null && pack.title != null) {
                val ctx = context ?: return@observe
                // Without a pending download request the tryout screen is opened; otherwise the
                // keyboard resource is marked as applied instead.
                if (!detailViewModel.isDownloadRequested) {
                    val detail = detailViewModel.ralveTra
                    // Pack fields are added to the spec only when the detail view model holds a
                    // pack; the page name is set in both cases, falling back to an empty string.
                    val trackSpec = TrackSpec().apply {
                        if (detail != null) {
                            val resType = resType
                            putExtra("open_type", qa.ScreenUtils.packOpenType)
                            setType("supertheme")
                            putExtra("subtype", resType.value)
                            setTitle(detail.title ?: "")
                            setKey(detail.key ?: "")
                            setUnlockList(TrackUtils.getUnlockList(detail.lock))
                        }
                        setPageName(
                            activity?.intent?.let { readPageName(it) } ?: ""
                        )
                    }
                    AppScreens.start(
                        ctx,
                        TryoutKeyboardActivity.newIntent(
                            ctx,
                            pack.keyboardId,
                            null,
                            activity?.intent?.let { readPageName(it) } ?: "",
                            trackSpec
                        )
                    )
                } else {
                    detailViewModel.markApplied(resType)
                }
                val intent = activity?.intent
                val item = packViewModel.currentPack
                if (item != null && intent != null) {
                    val spec = TrackReporter.createTrackSpec(packViewModel.trackSource, item)
                    // A pack with no lock is reported as locked by video.
                    val lock = item.lock ?: Lock.VIDEO
                    TrackUtils.addLock(spec, lock)
                    TrackReporter.trackTryout(intent, spec)
                    // Unlocked packs get their unlock info appended to the same spec before the
                    // unlocked tryout is reported.
                    if (packViewModel.unlocked) {
                        packViewModel.appendUnlockInfo(spec)
                        TrackReporter.trackUnlockedTryout(intent, spec)
                    } else {
                        TrackReporter.trackLockedTryout(intent, spec)
                    }
                }
            }
        }
        // When another resource type is selected and the pack view model agrees to switch, status
        // is forced to 1, which the status observer turns into the unlock button.
        detailViewModel.selectedRes.observe(this) { selectedRes ->
            if (selectedRes.value != resType.value && packViewModel.shouldSwitch()) {
                packViewModel.mutableStatus.value = 1
            }
        }
    }

    override fun initViews() {
        arguments?.let {
            readTrackSource(it)
            it.getString("key_request_theme")
        }

        // Listens for both the download status action and the download progress action; the
        // receiver tells them apart by action name.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")

        if (downloadReceiver == null) {
            downloadReceiver = DownloadPackThemeReceiver()
        }
        // Registered with the application context rather than the fragment, so it must be removed
        // explicitly in onDestroy.
        downloadReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getAppContext())
                .registerReceiver(receiver, intentFilter)
        }

        binding.btnUnlock.setOnClickListener(ClickListener {
            // Unlock uses requireActivity, which throws if the fragment is detached, while
            // download below passes a nullable intent.
            packViewModel.unlock(requireActivity().intent)
        })

        binding.btnDownload.setOnClickListener(ClickListener {
            packViewModel.download(activity?.intent)
        })

        binding.btnApply.setOnClickListener(ClickListener {
            packViewModel.apply()
        })

        // Retry asks the pack view model to fetch the detail again; the result arrives through the
        // state observer.
        binding.viewDetailStatus.setRetryListener(
            object : StatusPageView.RetryListener {
                override fun onRetryClick() {
                    packViewModel.retryDetail()
                }
            }
        )
    }

    private fun loadDetail() {
        // Returns without touching the view model when there is no pack or KeyboardDetail.from
        // yields null.
        val pack = detailViewModel.ralveTra ?: return
        val detail = KeyboardDetail.from(pack) ?: return
        packViewModel.currentPack = pack
        packViewModel.currentDetail = detail
        // Sets state 2 directly, skipping the loading state, because the detail is already in
        // memory.
        packViewModel.mutableState.value = ViewState(2, detail)
        packViewModel.bindDetail(detail)
    }

    /**
     * Called at the start of most status branches so that button visibility never depends on the
     * previous status.
     */
    private fun hideActionButtons() {
        binding.btnUnlock.visibility = View.GONE
        binding.btnDownload.visibility = View.GONE
        binding.btnApply.visibility = View.GONE
        binding.progressBar.root.visibility = View.GONE
    }

    override fun onDestroy() {
        // Matches the registration in initViews; a receiver that was never created is skipped.
        downloadReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getAppContext())
                .unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each event is loaded with the host activity on every resume; nothing is loaded when the
        // fragment has no activity.
        activity?.let { activity ->
            UnlockRewardEvent.load(activity)
            ApplyExitEvent.load(activity)
            DetailPageEvent.load(activity)
        }
    }

    inner class DownloadPackThemeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts can arrive after the fragment is removed but before onDestroy, so they
            // are ignored once it is no longer added.
            if (!this@RalveTraKeyboardDetailFragment.isAdded) return
            val viewModel = packViewModel
            val detail = viewModel.currentDetail ?: return
            intent?.let {
                val action = it.action
                val url = it.getStringExtra("url")
                // Only broadcasts whose url extra matches this pack's download URL are handled;
                // TextUtils.equals treats two nulls as equal.
                if (!TextUtils.equals(url, viewModel.downloadUrl())) return@let
                if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED") {
                    // A missing progress extra is written as -1 and forwarded to the progress bar
                    // unchanged.
                    val progress = it.getIntExtra("progress", -1)
                    viewModel.mutableProgress.value = progress
                } else if (action == "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED") {
                    val status = it.getIntExtra("status", -1)
                    val showTip = it.getBooleanExtra("show_tip", false)
                    // Status 1 tells the theme manager a theme was downloaded and posts an event
                    // on the default EventBus; status 3 with show_tip set becomes status 5, which
                    // shows the download-failed snackbar.
                    if (status == 1) {
                        ThemeManager.Holder.INSTANCE.onThemeDownloaded()
                        androidx.browser.trusted.e_2.postEvent(46, null, EventBus.getDefault())
                    } else if (status == 3) {
                        if (showTip) {
                            viewModel.mutableStatus.value = 5
                        }
                    }
                    // Every status broadcast re-binds the cached detail, whatever the status
                    // value.
                    viewModel.bindDetail(detail)
                }
            }
        }
    }
}
