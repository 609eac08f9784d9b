/*
 * Shows a dialog that previews one resource's content, loaded by key and type, and lets the user
 * set up the keyboard, unlock the resource or open a tryout screen, with several ad slots around
 * it. show() packs the key, type and a fixed source into the arguments. setupViews reads them into
 * resKey and resType and builds the list. observeViewModel passes those fields to loadData, so
 * they must be set before it runs, and it maps the view model's LiveData onto the status page, the
 * list and the weakly held download listener. Item taps go through unlockOrApply, which branches
 * on downloadStatus.
 */
package app.britenix

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.BaseAdSlot
import app.ads.SimpleAdSlot
import app.ui.binding.AdListBinding
import base.BaseDialogFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.ui.weiget.StatusPageView
import britenix.BritenixDetailViewModel
import britenix.BritenixItem
import decoration.SpacingItemDecoration
import download.DownloadListener
import download.ResourceOwner
import extension.getExtraSource
import util.DisplayUtils
import util.screenHeight
import utils.ActivityUtils
import java.lang.ref.WeakReference
import setup.BundleUtils
import ui.CloseAds
import ui.ContentAds
import ui.EntryAds
import ui.NativeAds
import ui.UnlockAdSlots
import ui.UnlockAds
import unlock.sheet.UnlockSheetFragment
import utils.ViewUtils

class BritenixPreviewFragment :
    BaseDialogFragment<AdListBinding>(),
    ResourceOwner {

    companion object {
        /**
         * Uses the parent's child fragment manager and allows state loss, so calling this after
         * the parent has saved its state does not throw.
         */
        fun show(
            parentFragment: Fragment,
            resKey: String?,
            resType: Int,
        ) {
            val bundle = Bundle()
            bundle.putString("res_key", resKey)
            bundle.putInt("res_type", resType)
            bundle.putString("key_source", "keyboard_page_recommend_textart")
            val fragment = BritenixPreviewFragment()
            fragment.arguments = bundle
            fragment.showAllowingStateLoss(parentFragment.childFragmentManager, "BritenixPreviewFragment")
        }
    }

    /**
     * Stays null until setupViews runs, so every use goes through ?. and a detail emission that
     * arrives earlier updates no list.
     */
    private var adapter: BritenixPreviewAdapter? = null
    /**
     * Held weakly, so this fragment does not keep the listener alive. get() can return null at any
     * time, so each use is null-guarded.
     */
    private var listenerRef: WeakReference<DownloadListener>? = null
    private var resKey: String? = null
    /**
     * Only 1, 2 and 3 select a specific ad slot, setup source and tryout type. Any other value
     * takes each mapping's fallback branch.
     */
    private var resType: Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AdListBinding {
        val view = inflater.inflate(R.layout.dialog_britenix_preview, parent, false)
        // Before each lookup, id is set to the view being checked. When a lookup returns null, id
        // therefore names the first missing view; if cvContent is absent, the exception names
        // cvContent.
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<AdContainerView>(view, R.id.adContainer)
        if (adContainer != null) {
            id = R.id.cvContent
            val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cvContent)
            if (cardView != null) {
                id = R.id.flContentLayout
                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.flContentLayout)
                if (contentLayout != null) {
                    id = R.id.ivClose
                    val emptyIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
                    if (emptyIcon != null) {
                        id = R.id.rvResList
                        val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvResList)
                        if (recyclerList != null) {
                            id = R.id.tv_title
                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
                            if (titleText != null) {
                                id = R.id.viewDetailStatus
                                val statusPage =
                                    ViewBindings.findChildViewById<StatusPageView>(view, R.id.viewDetailStatus)
                                if (statusPage != null) {
                                    // The root is cast to FrameLayout, so a layout with a
                                    // different root type fails here instead of reaching the
                                    // missing-view exception.
                                    return AdListBinding(
                                        view as FrameLayout,
                                        adContainer,
                                        cardView,
                                        contentLayout,
                                        emptyIcon,
                                        recyclerList,
                                        titleText,
                                        statusPage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun onKeywordChanged(keyword: String) {
        viewModel.reportUnlock(keyword)
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        // A null listener still produces a reference, one whose get() returns null, so the later
        // calls do nothing.
        listenerRef = WeakReference(listener)
    }

    private val viewModel by viewModels<BritenixDetailViewModel>()

    override fun bannerSlot(): BaseAdSlot {
        return UnlockAds.Popup
    }

    override fun adSlot(): SimpleAdSlot {
        return ContentAds.Popup
    }

    override fun observeViewModel() {
        viewModel.isLoading.observe(this) {
            binding.statusPage.setLoadingVisible(it)
            // INVISIBLE hides the content but keeps its layout space, so the card does not
            // collapse while loading.
            binding.contentLayout.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.isLoadFailed.observe(this) {
            // Hides the content whatever the flag's value. Only a later loading change or detail
            // item shows it again.
            binding.contentLayout.visibility = View.INVISIBLE
            binding.statusPage.setErrorVisible(it)
        }
        viewModel.detailItem.observe(this) {
            // A null item hides the content, clears the title and submits a null list, which
            // empties the adapter.
            binding.contentLayout.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
            binding.titleText.text = it?.title
            adapter?.submitList(it?.content?.map { BritenixItem(it) })
        }
        viewModel.downloadProgress.observe(this) {
            listenerRef?.get()?.updateProgress(it)
            // At 100 the listener first gets the progress update and then showSuccess.
            if (it == 100) listenerRef?.get()?.showSuccess()
        }
        viewModel.downloadStatus.observe(this) {
            // Of the status values, only 2 is handled here.
            if (it == 2) {
                listenerRef?.get()?.showLoading()
            }
        }
        viewModel.loadData(resKey, resType)
        // Unknown resource types fall back to the britenix ad slot, matching the default type of 1.
        val adSlot = when (resType) {
            1 -> UnlockAdSlots.Britenix
            2 -> UnlockAdSlots.TextArt
            3 -> UnlockAdSlots.Quote
            else -> UnlockAdSlots.Britenix
        }
        // Fetches the unlock ad for this type ahead of the user's tap.
        adSlot.preload(requireActivity())
    }

    override fun setupViews() {
        val extra = arguments?.getExtraSource()
        viewModel.setTrackInfo("popup", extra)
        val params = binding.cardView.layoutParams
        // The card takes two thirds of the screen height. With 2400 px that gives 4800 / 3 = 1600.
        // Multiplying first means the integer division truncates only once.
        params.height = 2 * requireContext().screenHeight() / 3
        binding.cardView.layoutParams = params
        resKey = arguments?.getString("res_key")
        // getInt returns 1 when the key is absent, and the elvis covers arguments being null.
        resType = arguments?.getInt("res_type", 1) ?: 1
        adapter = BritenixPreviewAdapter(resType, this::unlockOrApply)
        binding.recyclerList.layoutManager = adapter?.let {
            when {
                // The adapter was just assigned, so let always runs. A view type of 1 gives a
                // three-column grid; anything else gives a vertical list.
                it.viewType == 1 -> GridLayoutManager(requireContext(), 3)
                else -> LinearLayoutManager(requireContext())
            }
        }
        binding.recyclerList.adapter = adapter
        // The 4 dp is converted to pixels once and reused for all three spacing rects.
        val textSpace = DisplayUtils.dpToPx(requireContext(), 4F)
        binding.recyclerList.addItemDecoration(
            SpacingItemDecoration(
                Rect(0, textSpace, 0, 0),
                Rect(0, textSpace, 0, textSpace),
                Rect(0, textSpace, 0, 0)
            )
        )

        // The view bound as emptyIcon is the close button and dismisses the dialog.
        binding.emptyIcon.setOnClickListener { dismissAllowingStateLoss() }
        // A retry reloads with the same key and type that were read from the arguments.
        binding.statusPage.setRetryListener {
            viewModel.loadData(resKey, resType)
        }

        // ad cover
        AdCoverManager.onPageShow()
        // The cover id is captured once at setup, so getCoverId keeps returning this value even if
        // the manager's current id changes later.
        val layoutId = AdCoverManager.currentCoverId
        // Tied to viewLifecycleOwner, and _binding is null-checked in case a callback arrives
        // after the view has been destroyed.
        AdCoverManager.register(viewLifecycleOwner, object : AdCoverManager.CoverListener {
            override fun onCoverHidden() {
                _binding?.adContainer?.let {
                    ViewUtils.show(it)
                }
            }

            override fun onCoverShown() {
                _binding?.adContainer?.let {
                    ViewUtils.hide(it)
                }
            }

            override fun getCoverId() = layoutId
        })
    }

    private fun unlockOrApply() {
        // While the keyboard still needs setup, the user goes to the setup screen with a per-type
        // source name, and no unlock happens.
        if (ActivityUtils.needsSetup(requireContext())) {
            startActivity(
                SetupKeyboardActivity.newIntent(
                    requireContext(), BundleUtils.create(
                        when (resType) {
                            1 -> "britenix"
                            2 -> "textart"
                            3 -> "quote"
                            else -> "0"
                        }, "other"
                    )
                )
            )
        } else {
            // Status 1 reports the click, shows the sheet in mode 0 and reports the show. Status 3
            // goes straight to tryout. Every other value, null included, shows the sheet in mode 1
            // and starts the unlock.
            when (viewModel.downloadStatus.value) {
                1 -> {
                    viewModel.reportApply("unlock_click")
                    showUnlockSheet(0)
                    viewModel.reportUnlock("show")
                }

                3 -> {
                    openTryout()
                }

                else -> {
                    showUnlockSheet(1)
                    viewModel.startUnlock(requireActivity())
                }
            }
        }
    }

    /**
     * The sheet goes on the activity's fragment manager with this fragment as its owner. Nothing
     * is shown when the fragment is detached.
     */
    private fun showUnlockSheet(mode: Int) {
        activity?.let {
            val sheet = UnlockSheetFragment()
            sheet.owner = this
            val bundle = bundleOf()
            bundle.putInt("key_mode_params", mode)
            sheet.arguments = bundle
            sheet.safeShow(it.supportFragmentManager, "UnlockSheetFragment")
        }
    }

    override fun errorMessage(): String {
        return getString(R.string.keyboards_unlock_title)
    }

    override fun startDownload() {
        // Reported before the unlock starts, so the event is logged even if startUnlock fails.
        viewModel.reportApply("unlock")
        viewModel.startUnlock(requireActivity())
    }

    override fun onApply(activity: Activity, view: View, position: Int) = openTryout()

    override fun notifyFailed() {
    }

    override fun updateDownloadState() {
    }

    fun openTryout() {
        // Does nothing when detached. Otherwise it reports the apply, starts tryout, broadcasts
        // the close action locally and dismisses this dialog, in that order.
        getActivity()?.let {
            viewModel.reportApply("apply")
            val type = when (resType) {
                1 -> 16
                2 -> 17
                3 -> 18
                else -> 15
            }
            val intent = TryoutKeyboardActivity.buildIntent(it, type, "", null)
            intent.putExtra(
                "extra_britenix_group_key",
                viewModel.detailItem.value?.kbGroupKey
            )
            it.startActivity(intent)
            val appContext = it.applicationContext
            val closeIntent = Intent("action_close_download_activity")
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(closeIntent)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three popup ad slots are loaded once, at creation, if an activity is present.
        super.onCreate(savedInstanceState)
        activity?.let {
            EntryAds.Popup.load(it)
            UnlockAds.Popup.load(it)
            ContentAds.Popup.load(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The close ad preload happens while the activity is still reachable, before
        // super.onDismiss. The cover manager is told afterwards, pairing with onPageShow in
        // setupViews.
        getActivity()?.let { CloseAds.Preview.preload(it) }
        super.onDismiss(dialog)
        AdCoverManager.onPageDismiss()
    }

    override fun onResume() {
        super.onResume()
        // The native ad is attached again on each resume, using the ad container from the current
        // binding.
        NativeAds.Preview.attachAd(binding.adContainer, requireActivity())
    }
}
