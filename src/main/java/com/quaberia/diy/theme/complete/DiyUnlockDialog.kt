/*
 * Shows the DIY theme unlock dialog: a vertical list of unlock items under a header whose icon,
 * title, counter and apply button reflect how many items are unlocked. Items and progress come
 * from a DiyUnlockViewModel shared at activity scope. initViews reads the dialog type and builds
 * the list. observeViewModel then wires each LiveData stream to an observer holding this fragment,
 * calls updateUi once and, for the reset type, calls resetUnlockState. Leaving the view clears the
 * loading flags in the shared model.
 */
package com.quaberia.diy.theme.complete

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdSlot
import entry.EntryPoints
import banner.HomeBannerRepository
import base.BindingFragment
import com.applovin.impl.clicklisteners.detail.DiyUnlockApplyClickListener
import com.google.android.material.search.c
import com.ikeyboard.theme.aesthetic.butterfly.R
import common.setOnSingleClickListener
import databinding.DialogDiyUnlockBinding
import extensions.hide
import extensions.show
import observer.LiveDataObserver
import app.diy.action.ProDownloadProgressAction
import app.diy.action.RefreshUnlockAction
import app.diy.action.SaveErrorToastAction
import app.diy.action.ShowApplyButtonAction
import unlock.UnlockItemAdapter
import app.diy.action.UnlockItemSelectListener
import app.diy.action.UnlockListUpdateAction
import app.diy.action.UpdateLoadingItemsAction
import app.diy.action.UpdateUnlockedItemsAction

class DiyUnlockDialog : BindingFragment<DialogDiyUnlockBinding>() {

    /**
     * Scoped to the activity, so this state outlives the dialog's view and is shared with the
     * activity's other screens.
     */
    val viewModel: DiyUnlockViewModel by activityViewModels()
    private var adapter: UnlockItemAdapter? = null
    /**
     * Stays TYPE_UNLOCK when no arguments are set; getInt also yields 0, which equals TYPE_UNLOCK,
     * when the key is missing.
     */
    private var dialogType = TYPE_UNLOCK

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDiyUnlockBinding {
        return DialogDiyUnlockBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
        arguments?.let { bundle ->
            dialogType = bundle.getInt(KEY_TYPE)
        }

        val context = requireActivity()

        binding.apply {
            proDownload.apply {
                progressText.text = getString(R.string.diy_save_theme_progress_text)
                root.hide()
            }
        }

        adapter = UnlockItemAdapter(context, UnlockItemSelectListener(this))

        binding.apply {
            recyclerList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // With no item animator, rows that are rebound after the list is reposted are
                // redrawn without the default change animation.
                itemAnimator = null
                adapter = this@DiyUnlockDialog.adapter
            }
        }

        val repository = HomeBannerRepository
        repository.request(repository.currentKey(), EntryPoints)
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        // Each stream goes to an observer that holds this fragment; observing with
        // viewLifecycleOwner drops these observers when the view is destroyed.
        viewModel.unlockItemsLive.observe(viewLifecycleOwner, UnlockListUpdateAction(this))
        viewModel.loadingEventLive.observe(viewLifecycleOwner, LiveDataObserver(RefreshUnlockAction(this), 1))
        viewModel.titleVisibleLive.observe(viewLifecycleOwner, SaveErrorToastAction(this))
        viewModel.resultEventLive.observe(viewLifecycleOwner, ShowApplyButtonAction(this))
        viewModel.unlockedCountLive.observe(viewLifecycleOwner, ProDownloadProgressAction(this))
        viewModel.countEventLive.observe(viewLifecycleOwner, LiveDataObserver(UpdateLoadingItemsAction(this), 1))
        viewModel.progressEventLive.observe(viewLifecycleOwner, LiveDataObserver(UpdateUnlockedItemsAction(this), 1))

        binding.apply {
            llUnlockNumber.setOnClickListener(c(this@DiyUnlockDialog, 1))

            btnApply.setOnSingleClickListener(listener = DiyUnlockApplyClickListener(this@DiyUnlockDialog, 3))
        }

        // Sets the header once from the list already in the shared model; it does nothing if no
        // list has been loaded yet.
        updateUi()
        // Runs after updateUi, so the reset hides the apply button and counter that updateUi may
        // have just shown.
        if (dialogType == TYPE_RESET) {
            resetUnlockState()
        }
    }

    fun updateUi() {
        // Returns without touching the views until a list has been loaded.
        val items = viewModel.unlockItemsLive.value ?: return
        val allCount = items.size
        // The counter text comes from unlockedIds, while the complete check below counts the items
        // flagged hasUnlocked.
        val unlockedCount = viewModel.unlockedIds.size

        binding.apply {
            // An empty list counts as all unlocked, so it shows the complete state and the apply
            // button.
            if (viewModel.isAllUnlocked()) {
                llUnlockNumber.hide()
                proDownload.root.hide()
                btnApply.visibility = View.VISIBLE
                ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_complete)
                tvUnlockTitle.text = getString(R.string.diy_unlock_title_complete_text)
            } else {
                // Example: 5 items with 2 unlocked ids shows the progress icon and the text 2;
                // with no unlocked ids the header falls back to the start state.
                if (unlockedCount >= 1) {
                    proDownload.root.hide()
                    btnApply.hide()
                    tvUnlockedNumber.text = "$unlockedCount"
                    llUnlockNumber.visibility = View.VISIBLE
                    ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_progress)
                    tvUnlockTitle.text = getString(R.string.diy_unlock_title_start_text)
                } else {
                    llUnlockNumber.hide()
                    proDownload.root.hide()
                    btnApply.hide()
                    ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_start)
                    tvUnlockTitle.text = getString(R.string.diy_unlock_title_start_text)
                }
            }
        }
    }

    // Stops pending unlocks, disables the locked items and shows the progress view.
    fun resetUnlockState() {
        viewModel.pendingLoad = false
        viewModel.unlockItems.value?.let { items ->
            items.forEach {
                it.hasLoading = false
                if (!it.hasUnlocked) {
                    it.enabledUnlock = false
                }
            }
            // Reposting the same mutated list makes observers see the changed flags.
            viewModel.unlockItems.value = items
        }
        binding.apply {
            btnApply.hide()
            llUnlockNumber.hide()
            proDownload.root.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here and not
        // in initViews.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    override fun onDestroyView() {
        // The activity-scoped model outlives this view, so its loading flags and pendingLoad are
        // cleared here rather than left set for the next dialog.
        viewModel.clearLoading()
        viewModel.pendingLoad = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AdSlot.preload(requireActivity())
    }

    companion object {
        private const val KEY_TYPE = "key_type"

        const val TYPE_UNLOCK = 0

        const val TYPE_RESET = 1
    }
}
