/*
 * Shows a preview of one font from a pack, with unlock, download and apply controls. The controls
 * are driven by a download state held in a view model that is shared with the host activity. The
 * binding is built by hand, and then observers react to progress, state changes, result events,
 * tab changes and background colour. bindViews copies the pack from the pack view model into the
 * font view model and derives the selected font. It then starts the state check, renders the
 * preview text and wires the buttons.
 */
package zallerio.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.brirodex.RalveTraDetailViewModel
import app.ui.binding.ProgressBarBinding
import app.ui.binding.RalveTraZalleRioDetailBinding
import base.BaseBindingFragment
import com.facebook.appevents.AppScreens
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.zallerio.RalveTraZalleRioLayout
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.ui.weiget.CenterTextLayout
import com.bralerix.modularization.ZalleRio
import kotlinx.coroutines.launch
import track.ThemeTabType
import track.TrackUtils
import qa.ScreenUtils
import sr.PackPartEvents
import extensions.ViewClicks as ClickUtils
import utils.EventObserver
import intents.extractSource
import extensions.hide
import extensions.show

class RalveTraZalleRioDetailFragment : BaseBindingFragment<RalveTraZalleRioDetailBinding>() {

    /**
     * Both view models are activity-scoped, so their state is shared with other fragments of the
     * same activity and survives this fragment's view.
     */
    val packViewModel: RalveTraDetailViewModel by activityViewModels()
    val zalleRioViewModel: ZalleRioDetailViewModel by activityViewModels()

    /**
     * This tab's identity. It is compared with selectedRes and passed to markUnlocked, markApplied
     * and adUnlock.
     */
    val resType = ThemeTabType.COOL_FONT

    /**
     * The child views are looked up one by one in a fixed order. missingId is moved forward before
     * each lookup, so the exception names the first absent view. For example, if btnApply is found
     * but btnDownload is null, the message names btnDownload.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): RalveTraZalleRioDetailBinding {
        val view = inflater.inflate(R.layout.fragment_theme_pack_zallerio_detail, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.btnApply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnApply)
        if (btnApply != null) {
            missingId = R.id.btnDownload
            val btnDownload = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnDownload)
            if (btnDownload != null) {
                missingId = R.id.btnUnlock
                val btnUnlock = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.btnUnlock)
                if (btnUnlock != null) {
                    missingId = R.id.previewView
                    val previewView =
                        ViewBindings.findChildViewById<RalveTraZalleRioLayout>(view, R.id.previewView)
                    if (previewView != null) {
                        missingId = R.id.progressBar
                        val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressBar)
                        if (progressView != null) {
                            // progressBar is an included layout, so it gets its own binding, which
                            // exposes root, progressBar and statusText.
                            val progressBinding = ProgressBarBinding.bind(progressView)
                            // The root must be a ConstraintLayout. Otherwise this cast throws
                            // ClassCastException rather than the missing-view error below.
                            return RalveTraZalleRioDetailBinding(
                                view as ConstraintLayout,
                                btnApply,
                                btnDownload,
                                btnUnlock,
                                previewView,
                                progressBinding
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its qualified resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModels() {
        // The progress container is made visible on the first update, and each update then sets
        // the bar's value. For example, an update of 40 leaves the bar at 40.
        zalleRioViewModel.progressLive.observe(this) {
            val viewVisibility = binding.progressBar.root.visibility
            if (viewVisibility != View.VISIBLE) {
                binding.progressBar.root.show()
            }
            binding.progressBar.progressBar.progress = it
        }

        // Every control is hidden first, so each state leaves only its own control, or only the
        // progress view, visible.
        zalleRioViewModel.downloadStateLive.observe(this) { state ->
            binding.btnUnlock.hide()
            binding.progressBar.root.hide()
            binding.btnDownload.hide()
            binding.btnApply.hide()
            when (state) {
                // locked
                1 -> {
                    binding.btnUnlock.show()
                }
                // loading
                2 -> {
                    binding.progressBar.root.show()
                    binding.progressBar.statusText.text = getString(R.string.loading)
                }
                // not downloaded
                3 -> {
                    binding.btnDownload.show()
                    if (packViewModel.isProgressVisible()) {
                        packViewModel.hideProgress()
                    }
                }
                // downloading
                4 -> {
                    binding.progressBar.statusText.text = getString(R.string.keyboards_downloading)
                    binding.progressBar.root.show()
                }
                else -> {
                    binding.btnApply.show()
                    // While the pack-level progress is showing, reaching this state applies the
                    // font straight away without a tap.
                    if (packViewModel.isProgressVisible()) {
                        zalleRioViewModel.applyFont()
                    }
                }
            }
            // This reads downloadState.value rather than the delivered state. Any value other than
            // null, 1 or 2 marks this tab's resource as unlocked, so 3 and 4 count as well as the
            // apply state.
            val currentState = zalleRioViewModel.downloadState.value
            val notDownloadLoading = currentState != null && currentState !in arrayOf(1, 2)
            if (notDownloadLoading) {
                packViewModel.markUnlocked(resType.value)
            }
        }

        zalleRioViewModel.resultEventLive.observe(this, EventObserver {
            // The result is dropped if the fragment is no longer attached.
            val currentContext = context ?: return@EventObserver
            // With no pack-level download request, the user is sent to the try-out keyboard.
            // Otherwise the font is only marked as applied in the pack view model.
            if (!packViewModel.isDownloadRequested) {
                val packItem = packViewModel.ralveTra
                val spec = if (packItem != null) {
                    // The tracking spec is filled from the pack. A null title or key becomes an
                    // empty string, and with no pack an empty spec is sent.
                    TrackSpec().apply {
                        putExtra("open_type", ScreenUtils.packOpenType)
                        setType("supertheme")
                        putExtra("subtype", resType.value)
                        setTitle(packItem.title ?: "")
                        setKey(packItem.key ?: "")
                        setUnlockList(TrackUtils.unlockList(packItem.lock))
                    }
                } else {
                    TrackSpec()
                }
                val intent = TryoutKeyboardActivity.newIntent(
                    currentContext,
                    10,
                    activity?.intent?.extractSource().orEmpty(),
                    spec
                )
                intent.putExtra("is_super", true)
                AppScreens.start(this, intent)
            } else {
                packViewModel.markApplied(resType)
            }

            val activityIntent = activity?.intent
            val trackedPack = zalleRioViewModel.ralveTra
            // Reporting needs both the pack and the host activity's intent. A pack without a lock
            // is reported as Lock.VIDEO.
            if (trackedPack != null && activityIntent != null) {
                val spec = PackPartEvents.partSpec(zalleRioViewModel.entrySource, trackedPack)
                TrackUtils.putLock(spec, trackedPack.lock ?: Lock.VIDEO)
                PackPartEvents.putApplySpec(activityIntent, spec)
                // A font unlocked earlier gets the view model's extra fields and is reported as a
                // reward success. Otherwise it is reported as a plain apply success.
                if (zalleRioViewModel.hasUnlocked) {
                    zalleRioViewModel.applyTrackExtras(spec)
                    PackPartEvents.reportApplyRewardSuccess(activityIntent, spec)
                } else {
                    PackPartEvents.reportApplySuccess(activityIntent, spec)
                }
            }
        })

        // This only acts when another tab is selected. Selecting this tab leaves the state
        // unchanged.
        packViewModel.selectedRes.observe(this) {
            val currentType = it.value
            if (currentType != resType.value) {
                // Leaving this tab while the font's state is still loading (2) puts it back to 1,
                // so the observer above shows only the unlock button.
                if (zalleRioViewModel.isLoading()) {
                    zalleRioViewModel.downloadState.value = 1
                }
            }
        }

        // Each new background colour from the pack is pushed to the preview.
        packViewModel.bgColor.observe(this) {
            binding.previewView.setBackgroundColorValue(it)
        }
    }

    override fun bindViews() {
        zalleRioViewModel.apply {
            // ralveTra must be set before selectedFont, which is derived from it.
            ralveTra = packViewModel.ralveTra
            selectedFont = ralveTra
                ?.fontContent
                ?.toZalleRioResource()
            // checkDownloadState runs in viewModelScope, so it can outlive this view. Its outcome
            // reaches the UI only through downloadStateLive, observed above.
            viewModelScope.launch {
                checkDownloadState()
            }
        }

        val previewView = binding.previewView
        val font = zalleRioViewModel.selectedFont
        if (font != null) {
            // Each text view shows the sample text at the same index, rendered in the selected
            // font. sampleTexts must be at least as long as textViews, or the indexed access
            // throws.
            previewView.textViews.forEachIndexed { index, textView ->
                textView.text = ZalleRio.getInstance().getZalleRioString(previewView.sampleTexts[index], font)
            }
            val resources = previewView.binding.tvTitle.resources
            previewView.binding.tvTitle.text = ZalleRio.getInstance()
                .getZalleRioString(resources.getString(R.string.theme_pack_zallerio_title), font)
        }
        // The colour already held is applied at once, so the preview is coloured as soon as views
        // are bound.
        if (packViewModel.bgColor.value != null) {
            binding.previewView.setBackgroundColorValue(packViewModel.bgColor.value)
        }

        // The unlock button starts an ad unlock for this tab's resource type with the host
        // activity. The download and apply buttons delegate to their own listener classes, each
        // wrapped in ClickUtils.ClickListener.
        binding.btnUnlock.setOnClickListener(ClickUtils.ClickListener {
            zalleRioViewModel.adUnlock(requireActivity(), resType = resType)
        })
        binding.btnDownload.setOnClickListener(ClickUtils.ClickListener(DownloadClickListener(this)))
        binding.btnApply.setOnClickListener(ClickUtils.ClickListener(ApplyClickListener(this)))
    }

    companion object {
        @JvmField
        val requestCode = 0
    }
}
