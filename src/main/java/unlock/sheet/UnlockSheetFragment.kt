/*
 * Shows a dialog sheet that walks a ResourceOwner's item through an unlock, download, success or
 * error display, swapping which views are visible at each stage. The companion's builder calls
 * store arguments in one shared bundle, and newInstance copies that bundle into the next fragment
 * and then clears it. So setMode and setTrackSpec must be called before newInstance, and each
 * chain applies to one instance only. Once arguments are applied, the fragment registers as the
 * owner's DownloadListener, and the owner then drives showLoading, showDownloadState,
 * updateProgress and showSuccess. onDestroyView removes that listener and the ad callback again.
 */
package unlock.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings

import app.ui.binding.ActionCardBinding
import app.ui.binding.ProgressBarBinding

import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.weiget.CenterTextLayout

import download.DownloadListener
import download.ResourceOwner

import utils.ViewUtils

import base.BindingDialogFragment

import track.TrackUtils

import app.ads.RewardedAdSlot

class UnlockSheetFragment : BindingDialogFragment<ActionCardBinding>(), DownloadListener {

    companion object {
        // Arguments gathered by the builder calls, handed over to the next created instance.
        private val pendingArgs = bundleOf()
        /**
         * The owner is kept only in a plain field, not in the arguments bundle. A fragment rebuilt
         * from its arguments alone starts with owner null, and every owner?. call in it is
         * skipped.
         */
        fun newInstance(resourceOwner: ResourceOwner): UnlockSheetFragment {
            val bundle = Bundle()
            bundle.putAll(pendingArgs)
            // Clearing here stops a later newInstance call from inheriting this chain's mode or
            // track spec.
            pendingArgs.clear()
            val fragment = UnlockSheetFragment()
            fragment.owner = resourceOwner
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Each builder returns the companion so calls can be chained. Mode 1 means download
         * display. Any other value gets the normal layout in applyArguments, but onClickUnlockAd
         * does nothing for values other than 0 and 1.
         */
        fun setMode(mode: Int) = pendingArgs.putInt("key_mode_params", mode)
            .let { this }

        fun setTrackSpec(spec: TrackSpec?) = pendingArgs.putParcelable("track_spec", spec)
            .let { this }

        fun show(f: UnlockSheetFragment, fm: FragmentManager) =
            f.showDialog(fm, "UnlockSheetFragment")
    }

    var owner: ResourceOwner? = null
    /**
     * Read and reset only by the ad callback: on load, a true value triggers one readiness check
     * and is then cleared. An ad error also clears it.
     */
    private var pendingUnlock = false

    // Binds the views of fragment_unlock_sheet, failing with the id of the first missing view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActionCardBinding {
        val view = inflater.inflate(R.layout.fragment_unlock_sheet, container, false)
        // missingId always holds the id currently being looked up. The first null lookup therefore
        // leaves it naming the missing view for the exception below.
        var missingId = R.id.btnApply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnApply)
        if (btnApply != null) {
            missingId = R.id.btnDownload
            val btnDownload = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnDownload)
            if (btnDownload != null) {
                missingId = R.id.btnUnlockAd
                val btnUnlockAd = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.btnUnlockAd)
                if (btnUnlockAd != null) {
                    missingId = R.id.cardUnlockAd
                    val cardUnlockAd = ViewBindings.findChildViewById<CardView>(view, R.id.cardUnlockAd)
                    if (cardUnlockAd != null) {
                        missingId = R.id.llUnlockContent
                        val llUnlockContent =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnlockContent)
                        if (llUnlockContent != null) {
                            missingId = R.id.progressBarDownload
                            val progressBarDownloadView =
                                ViewBindings.findChildViewById<View>(view, R.id.progressBarDownload)
                            if (progressBarDownloadView != null) {
                                // The progress areas are included layouts, so they are bound as
                                // nested ProgressBarBinding objects rather than plain views.
                                val progressBarDownload = ProgressBarBinding.bind(progressBarDownloadView)
                                missingId = R.id.progressLoading
                                val progressLoadingView =
                                    ViewBindings.findChildViewById<View>(view, R.id.progressLoading)
                                if (progressLoadingView != null) {
                                    val progressLoading = ProgressBarBinding.bind(progressLoadingView)
                                    missingId = R.id.tvUnlockTitle
                                    val tvUnlockTitle =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvUnlockTitle)
                                    if (tvUnlockTitle != null) {
                                        // The inflated root must be a LinearLayoutCompat, or this
                                        // cast throws ClassCastException instead of the
                                        // missing-view error.
                                        return ActionCardBinding(
                                            view as LinearLayoutCompat, btnApply, btnDownload, btnUnlockAd,
                                            cardUnlockAd, llUnlockContent, progressBarDownload, progressLoading,
                                            tvUnlockTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {
        // The same callback object is removed in onDestroyView, so it must stay this one instance.
        owner?.adSlot()?.addListener(callback)
        owner?.bannerSlot()?.attachAd(binding.cardUnlockAd, requireActivity())
        binding.btnUnlockAd.setOnClickListener { onClickUnlockAd() }
        binding.btnApply.setOnClickListener { onClickApply() }
    }

    override fun applyArguments() {
        // A missing bundle or key falls back to mode 0.
        val mode = arguments?.getInt("key_mode_params", 0) ?: 0
        if (mode == 1) {
            binding.tvUnlockTitle.text = getString(R.string.keyboards_downloading)
            ViewUtils.hide(binding.llUnlockContent)
            binding.progressBarDownload.root.visibility = View.VISIBLE
        } else {
            binding.llUnlockContent.visibility = View.VISIBLE
            ViewUtils.hide(binding.progressBarDownload.root)
        }
        // In both modes the apply button stays hidden until showSuccess reveals it.
        ViewUtils.hide(binding.btnApply)

        // An empty or absent title leaves the layout's own button text.
        arguments?.getString("extra_apply_btn_title")
            ?.takeIf { it.isNotEmpty() }
            ?.let { binding.btnApply.text = it }

        // This registration is paired with setDownloadListener(null) in onDestroyView, so the
        // owner never calls back into a destroyed view.
        owner?.setDownloadListener(this)
        arguments?.let { args ->
            val parcelable = args.getParcelable<TrackSpec>("track_spec")
            val spec = TrackSpec()
            TrackUtils.fillSpec(spec, parcelable)
            spec.type
        }
    }

    /**
     * Also reached when the ad is closed. It hides every action and progress view, leaving only
     * the owner's error message as the title, then notifies the owner.
     */
    fun showError() {
        ViewUtils.hide(binding.btnDownload)
        ViewUtils.hide(binding.llUnlockContent)
        ViewUtils.hide(binding.progressBarDownload.root)
        ViewUtils.hide(binding.btnApply)
        binding.tvUnlockTitle.text = owner?.errorMessage()
        owner?.notifyFailed()
    }

    override fun showLoading() {
        ViewUtils.hide(binding.btnDownload)
        ViewUtils.hide(binding.btnApply)
        ViewUtils.hide(binding.llUnlockContent)
        ViewUtils.show(binding.progressBarDownload.root)
    }

    override fun showDownloadState() {
        ViewUtils.hide(binding.llUnlockContent)
        ViewUtils.hide(binding.progressBarDownload.root)
        ViewUtils.hide(binding.btnApply)
        ViewUtils.show(binding.btnDownload)
        val title = arguments?.getString("extra_download_btn_title")
            ?.takeIf { it.isNotEmpty() }
        if (title != null) {
            binding.btnDownload.text = title
        }
        // This listener is set again each time the download state is shown. Tapping the button
        // asks the owner to update its download state.
        binding.btnDownload.setOnClickListener { startDirectDownload() }
    }

    override fun updateProgress(progress: Int) {
        val container = binding.progressBarDownload.root
        // showDownloadState hides the progress container, so the first progress report makes it
        // visible again before setting the value.
        if (container.visibility != View.VISIBLE) ViewUtils.show(container)

        binding.progressBarDownload.progressBar.progress = progress
    }

    override fun showSuccess() {
        ViewUtils.hide(binding.btnDownload)
        // The default tip is shown first and then replaced when extra_apply_title holds a
        // non-empty string.
        binding.tvUnlockTitle.text = getString(R.string.download_success_tip)
        val title = arguments?.getString("extra_apply_title")
            ?.takeIf { it.isNotEmpty() }
        if (title != null) {
            binding.tvUnlockTitle.text = title
        }
        ViewUtils.hide(binding.progressBarDownload.root)
        ViewUtils.hide(binding.llUnlockContent)
        ViewUtils.show(binding.btnApply)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog is created, so the frameless style takes effect.
        setStyle(
            STYLE_NO_FRAME,
            R.style.KeyboardUnlockDialog
        )
    }

    private val callback = object : RewardedAdSlot() {
        // Any close of the ad ends in the error display.
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            showError()
        }

        override fun onAdError(oid: String, errorMsg: String) {
            pendingUnlock = false
        }

        override fun onAdLoaded(oid: String) {
            if (pendingUnlock) {
                pendingUnlock = false
                // The check runs only when a load arrives while pendingUnlock is set, so unrelated
                // loads do nothing.
                owner?.adSlot()?.isReady(requireActivity())
            }
        }
    }

    override fun onDestroyView() {
        // Both registrations are dropped before super tears down the view, so no owner or ad
        // callback reaches binding afterwards.
        owner?.setDownloadListener(null)
        owner?.adSlot()?.removeListener(callback)
        super.onDestroyView()
    }

    /**
     * Delegates applying to the owner, passing the sheet's root view and 0 as the last argument.
     */
    private fun onClickApply() = owner?.onApply(requireActivity(), binding.root, 0)

    fun onClickUnlockAd() {
        // Mode 0 asks the owner to start a download, while mode 1 updates the download state
        // directly, the same action as the download button.
        when (arguments?.getInt("key_mode_params", 0) ?: 0) {
            0 -> owner?.startDownload()
            1 -> startDirectDownload()
        }
    }

    private fun startDirectDownload() = owner?.updateDownloadState()
}
