/*
 * Shows a full-screen preview of one wallpaper and drives applying, unlocking and moving on to a
 * result page. The wallpaper arrives as a fragment argument and is loaded through the preview view
 * model, whose live data then fill the preview image, the live wallpaper layout and the action
 * buttons. An activity-scoped unlock view model is shared with other fragments, so its events are
 * acted on only when its wallpaper equals this fragment's. A "wallpaper_set" result from the
 * set-as dialog raises a flag that the next resume turns into opening the result page and closing
 * the host activity.
 */
package wallpaper.detail

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.facebook.internal.t_2
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.kk.wallpaper.pack.view.WallpaperLayout
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.bralerix.ui.wallpaper.detail.WallpaperPreviewContainer
import com.bralerix.ui.weiget.StatusPageView
import databinding.FragmentWallpaperDetailPreivewBinding
import dialog.DiyDownloadDialog
import event.Event
import kotlinx.coroutines.launch
import manager.WallpaperApplyHelper
import render.Playable
import unlock.UnlockViewModel
import util.screenHeight

class WallpaperDetailPreviewFragment :
    BaseBindingFragment<FragmentWallpaperDetailPreivewBinding>() {
    val previewViewModel by viewModels<WallpaperPreviewViewModel>()
    private val unlockViewModel by activityViewModels<UnlockViewModel>()
    private val resultViewModel by viewModels<ResultViewModel>()

    private var orientationListener: OrientationEventListener? = null

    /**
     * Set when the set-as dialog reports "wallpaper_set"; read and cleared in onResume so the
     * result page opens once, after the dialog has gone and this fragment is back in front.
     */
    private var pendingResult: Boolean = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperDetailPreivewBinding {
        val view = inflater.inflate(R.layout.fragment_wallpaper_detail_preivew, container, false)
        // Bind each required child; the first one missing is reported by its resource name
        var missingId = R.id.ivPreview
        run {
            val ivPreview = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.ivSetup
            val ivSetup = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.ivUnlock
            val ivUnlock = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.layoutPreviewGuid
            val layoutPreviewGuid = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.layoutWallpaperContainer
            // layoutWallpaperContainer and previewContainer are only checked for presence; neither
            // is passed to the binding.
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.loadingBar
            val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.loadingView
            val loadingView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.previewContainer
            ViewBindings.findChildViewById<WallpaperPreviewContainer>(view, missingId) ?: return@run
            missingId = R.id.statusView
            val statusView = ViewBindings.findChildViewById<StatusPageView>(view, missingId) ?: return@run
            missingId = R.id.tvFindMore
            val tvFindMore = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.wallpaperLayout
            val wallpaperLayout = ViewBindings.findChildViewById<WallpaperLayout>(view, missingId) ?: return@run
            return FragmentWallpaperDetailPreivewBinding(
                view as ConstraintLayout,
                ivPreview,
                ivSetup,
                ivUnlock,
                layoutPreviewGuid,
                loadingBar,
                loadingView,
                statusView,
                tvFindMore,
                wallpaperLayout
            )
        }
        // Reached only when a lookup returned null, so missingId names the child that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeData() {
        previewViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.loadingView.isVisible = loading
            binding.loadingBar.isVisible = loading
        }
        previewViewModel.isError.observe(viewLifecycleOwner) {
            binding.statusView.setErrorVisible(it)
            // The retry listener is set again on each error-state change; retry reruns the same
            // argument-driven load as onResume.
            binding.statusView.setRetryListener {
                loadPreviewWallpaper()
            }
        }
        previewViewModel.previewWallpaper.observe(viewLifecycleOwner) { wallpaper ->
            if (wallpaper.isInternalWallpaper()) {
                Glide.with(binding.ivPreview)
                    .load(t_2.i0(resources))
                    .into(binding.ivPreview)
            } else {
                Glide.with(binding.ivPreview)
                    .load(wallpaper.content.imageUrl)
                    .thumbnail(Glide.with(binding.ivPreview).load(wallpaper.thumbUrl))
                    .centerCrop()
                    .into(binding.ivPreview)
            }
        }
        previewViewModel.wallpaperContent.observe(viewLifecycleOwner) { wallpaper ->
            val entryFrom = activity?.intent?.getIntExtra("extra_entry_from", -1)
            val currentWallpaper = previewViewModel.wallpaper
            resultViewModel.entryFrom = entryFrom
            if (currentWallpaper != null) {
                resultViewModel.wallpaper = currentWallpaper
                resultViewModel.viewModelScope.launch {
                    resultViewModel.loadResult(currentWallpaper)
                }
            }
            val realWidth = binding.wallpaperLayout.width
            val realHeight = binding.wallpaperLayout.context.screenHeight()
            // Width over screen height, e.g. 1080 px wide on a 2340 px screen gives a scale of
            // about 0.46.
            val scale = realWidth / realHeight.toFloat()
            binding.wallpaperLayout.setViewScale(scale)
            binding.wallpaperLayout.setData(wallpaper)
            // Posted on the main thread, so the surface refresh runs 300 ms after setData.
            binding.ivPreview.postDelayed({
                binding.wallpaperLayout.refreshSurfaceView()
            }, 300)
        }
        previewViewModel.actionType.observe(viewLifecycleOwner) {
            // Both buttons are hidden first, so only the button for the current type shows: 1 and
            // 4 show ivSetup, 2 shows ivUnlock, and any other value leaves both hidden.
            binding.ivSetup.isGone = true
            binding.ivUnlock.isGone = true
            when (it) {
                1 -> {
                    binding.ivSetup.isVisible = true
                }

                2 -> {
                    binding.ivUnlock.isVisible = true
                }

                4 -> {
                    binding.ivSetup.isVisible = true
                }

                else -> {}
            }
        }

        // The unlock observers use the fragment's lifecycle, not the view's, and the equality
        // check drops events meant for another fragment sharing the same UnlockViewModel.
        unlockViewModel.applyClicked.observe(this) {
            if (unlockViewModel.wallpaper == previewViewModel.wallpaper) {
                showSetAsDialog()
                previewViewModel.trackClick(arguments, "apply_click")
            }
        }

        unlockViewModel.unlockConfirmed.observe(this) {
            // Once confirmed, the selected wallpaper's state gets State(1), non-pack wallpapers
            // are also recorded through WallpaperApplyHelper, and actionState becomes 4; the
            // "unlock" event is tracked only when the wallpapers match.
            if (unlockViewModel.wallpaper != previewViewModel.wallpaper) return@observe
            previewViewModel.wallpaper?.let { wallpaper ->
                previewViewModel.selectedWallpaper.value?.state?.set(State(1))
                if (wallpaper.isPack().not()) {
                    WallpaperApplyHelper.markUnlocked(previewViewModel.wallpaper)
                }
                previewViewModel.actionState.value = 4
            }
            previewViewModel.trackEvent(arguments, "unlock")
        }

        unlockViewModel.unlockClicked.observe(this) {
            if (unlockViewModel.wallpaper == previewViewModel.wallpaper) {
                previewViewModel.trackClick(arguments, "unlock_click")
            }
        }

        // 引导页是否展示
        resultViewModel.guideVisible.observe(viewLifecycleOwner) {
            binding.layoutPreviewGuid.isVisible = it
        }

        // 滑入事件
        resultViewModel.slideInEvent.observe(viewLifecycleOwner) {
            // The "Find more" label slides in only when neither the unlock nor the set-as fragment
            // is present; "set_as" is the tag showSetAsDialog uses.
            val unlockFragment = parentFragmentManager.findFragmentByTag("unlock")
            val setAsFragment = parentFragmentManager.findFragmentByTag("set_as")
            if (unlockFragment == null && setAsFragment == null) {
                // _binding is read here, so the slide-in is skipped when no view binding exists.
                _binding?.tvFindMore?.run {
                    isVisible = true
                    // Slides the label in from the right, from its own width to its resting
                    // position.
                    ObjectAnimator.ofFloat(this, "translationX", width.toFloat(), 0f).start()
                    previewViewModel.trackShow(arguments, "show")
                }
            }
        }
    }

    override fun setupListeners() {
        binding.ivSetup.setOnClickListener {
            // Mirrors the visibility rule above: type 1 closes the host activity with reporting
            // on, type 4 opens the set-as dialog.
            when (previewViewModel.actionType.value) {
                1 -> {
                    finishHostActivity(true)
                }

                4 -> {
                    showSetAsDialog()
                    previewViewModel.trackClick(arguments, "apply_click")
                }

                else -> {}
            }
        }
        binding.ivUnlock.setOnClickListener {
            // Assigning the wallpaper is the only direct action; it also makes the equality checks
            // in the unlock observers match this fragment.
            unlockViewModel.wallpaper = previewViewModel.wallpaper
        }

        binding.tvFindMore.setOnClickListener {
            openResultPage()
        }

        binding.layoutPreviewGuid.setOnClickListener {
            openResultPage()
        }

        orientationListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                val viewModel = resultViewModel
                // Turned away from upright while the guide is showing: hide the guide
                if (viewModel.guideShowing && orientation in 30..330) {
                    viewModel.guideShowing = false
                    viewModel.guideEvent.value = Event(false)
                    viewModel.onGuideHidden()
                }
            }
        }.also {
            it.enable()
        }
    }

    /**
     * Acts only when hosted by WallpaperDetailNewActivity: it broadcasts a local close action,
     * stores show in reportOnFinish, then finishes.
     */
    fun finishHostActivity(show: Boolean) {
        (activity as? WallpaperDetailNewActivity ?: return).apply {
            val broadcastIntent = Intent("action_close_download_activity")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadcastIntent)
            reportOnFinish = show
            finish()
        }
    }

    private fun openResultPage() {
        // Does nothing without an activity; otherwise the result page starts before the host
        // closes, with reporting off.
        WallpaperResultActivity.start(activity ?: return, previewViewModel.wallpaper)
        finishHostActivity(false)
    }

    private fun loadPreviewWallpaper() {
        // With no "extra_preview_wallpaper" argument nothing is loaded; the selected wallpaper is
        // set either way before branching.
        arguments?.getParcelable<Wallpaper>("extra_preview_wallpaper")
            ?.let { previewResult ->
                previewViewModel.selectedWallpaper.value = previewResult
                if (previewResult.isInternalWallpaper()) {
                    // Internal wallpapers are stored on the view model at once; remote ones load
                    // in a coroutine on the view model's scope.
                    previewViewModel.wallpaper = previewResult
                    previewViewModel.loadInternalWallpaper()
                } else {
                    previewViewModel.viewModelScope.launch {
                        previewViewModel.loadRemote(previewResult)
                    }
                }
            }
    }

    fun showSetAsDialog() {
        // The listener is registered before the wallpaper check, so it exists even when no dialog
        // is shown.
        setFragmentResultListener("wallpaper_set") { _, _ ->
            pendingResult = true
        }
        val wallpaper = previewViewModel.wallpaper ?: return
        val pageName = arguments?.getString("page_name")
        // The dialog gets the wallpaper, the page name and a flag to keep the navigation bar, and
        // is shown under the tag "set_as" in the parent fragment manager.
        DiyDownloadDialog().apply {
            arguments = bundleOf(
                "wallpaper" to wallpaper,
                "page_name" to pageName,
                "extra_hide_nav_bar" to false
            )
            showDialog(this@WallpaperDetailPreviewFragment.parentFragmentManager, "set_as")
        }
        previewViewModel.trackEvent(arguments, "apply_click")
    }

    override fun onDestroyView() {
        // Releases the wallpaper layout and stops orientation callbacks before the view goes away.
        binding.wallpaperLayout.release()
        orientationListener?.disable()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.wallpaperLayout.apply {
            // isPlaying is cleared so onResume knows to start playback again; only content that
            // implements Playable is stopped.
            isPlaying = false
            (contentView as? Playable)?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads and tracks "show" only while the view model holds no wallpaper, so a return to the
        // fragment after that doesn't reload.
        if (previewViewModel.wallpaper == null) {
            loadPreviewWallpaper()
            previewViewModel.trackEvent(arguments, "show")
        }
        binding.wallpaperLayout.apply {
            // The isPlaying check keeps start from running twice on content that is already
            // playing.
            if (!isPlaying) {
                isPlaying = true
                (contentView as? Playable)?.start()
            }
        }

        // Cleared before navigating so a later resume doesn't open the result page again.
        if (pendingResult) {
            pendingResult = false
            openResultPage()
        }
    }

    companion object
}
