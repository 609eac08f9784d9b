/*
 * Shows a two-column grid of theme cards for one category tab. The tab's request key and name
 * arrive as arguments set by newInstance. setupViews reads them, starts the first load and wires
 * the grid, adapter and scroll listener. observeViewModel mirrors the view model's loading, empty
 * and item data into the status view and adapter. Card clicks open a detail screen and log an
 * event, and ad cover callbacks toggle the adapter's native-ad flag while the fragment is not
 * hidden. loadMore gates paging on the view model's exhausted and hasMore flags.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.theme.adapter.ThemeListAdapter
import app.ui.binding.ThemeListBinding
import com.facebook.internal.t_2
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.themes.detail.createItemIntent
import analytics.Analytics
import base.BaseBindingFragment
import track.TrackUtils
import kotlinx.coroutines.launch

class ThemeListFragment : BaseBindingFragment<ThemeListBinding>() {

    val viewModel: ThemeListViewModel by viewModels()

    private val binding get() = requireBinding()
    /**
     * Empty until setupViews reads the "tab_name" argument, so intents and events built earlier
     * would carry an empty tab.
     */
    private var tabName: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ThemeListBinding {
        return ThemeListBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {

        // The list and the loading indicator flip together, so while loading the list is hidden
        // and the indicator shows.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.recyclerList.isVisible = !isLoading
            binding.statusView.setLoadingVisible(isLoading)
        }

        viewModel.isEmpty.observe(viewLifecycleOwner) { isVisible ->
            binding.statusView.setErrorVisible(isVisible)
        }

        // Each emission replaces the adapter's whole list rather than appending, so it must hold
        // every item to show, e.g. pages one and two together after a second page loads.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }

        // Opens the card's detail screen with this tab's name, then logs card_click with the card
        // title, or an empty string when the title is null.
        adapter.itemClickListener = { themeItem ->
            val pageItem = themeItem.pageItem
            val intent = createItemIntent(
                requireActivity(),
                pageItem.toItem(),
                tabName,
                "more_apps",
                0,
                ""
            ).apply {
                putExtra("page_name", "keyboard_page_$tabName")
                // With CLEAR_TOP, an existing instance of the target activity in the task is
                // brought forward and the activities above it are finished, instead of stacking a
                // new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            requireActivity().startActivity(intent)
            val params = TrackUtils.createParams(requireContext())
            params.put("name", pageItem.title ?: "")
            params.put("key", "")
            params.put("tab", tabName)
            Analytics.track(requireActivity(), "keyboard_page", "card_click", params)
        }

        // Clears the mutable empty flag before reloading, so the error view hides as soon as retry
        // is tapped.
        binding.statusView.setRetryListener {
            viewModel._isEmpty.value = false
            viewModel.loadInitial()
        }

        AdCoverManager.register(viewLifecycleOwner, object :
            AdCoverManager.CoverListener {
            override fun onCoverShown() {
                if (t_2.f) {
                    Log.d("ThemeListFragment", "onCoverShow()")
                }
                // A hidden fragment ignores cover events and leaves its adapter's ad flag
                // unchanged.
                if (isHidden) {
                    return
                }
                if (t_2.f) {
                    Log.d("ThemeListFragment", "onCoverShow() realCall")
                }
                // A shown cover sets the flag to false, and a hidden cover sets it back to true.
                adapter.setNativeAdHasShow(false)
            }

            override fun onCoverHidden() {
                if (t_2.f) {
                    Log.d("ThemeListFragment", "onCoverClose()")
                }
                if (isHidden) {
                    return
                }
                if (t_2.f) {
                    Log.d("ThemeListFragment", "onCoverClose() realCall")
                }
                adapter.setNativeAdHasShow(true)
            }
        })
    }

    override fun setupViews() {
        // Missing arguments fall back to empty strings rather than failing.
        val apiKey = arguments?.getString("request_api_key") ?: ""
        tabName = arguments?.getString("tab_name") ?: ""
        viewModel.searchKey = apiKey
        viewModel.loadInitial()
        val context = requireActivity()
        binding.recyclerList.apply {
            val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            layoutManager = gridLayoutManager
            // Only the "Recommend" tab gets horizontal and top padding, and its bottom padding is
            // zero.
            if (tabName == "Recommend") {
                val padding1 = resources.getDimensionPixelSize(R.dimen.more_apps_list_padding_horizontal)
                setPadding(
                    padding1,
                    resources
                        .getDimensionPixelSize(R.dimen.keyboard_list_content_padding_top),
                    padding1, 0
                )
            }
            this.adapter = this@ThemeListFragment.adapter
        }

        (binding.recyclerList.layoutManager as? GridLayoutManager)?.run {
            spanCount = 2
            spanSizeLookup = ThemeSpanSizeLookup2(this@ThemeListFragment)
        }
        binding.recyclerList.addOnScrollListener(
            HomeScrollListener(this, context)
        )
    }

    /**
     * Logs tab_show on every resume, including when the user comes back from a detail screen.
     */
    override fun onResume() {
        super.onResume()
        val params = TrackUtils.createParams(requireContext())
        params.put("tab", tabName)
        Analytics.track(requireActivity(), "keyboard_page", "tab_show", params)
    }

    /**
     * Throws when viewBinding is null, so it may only be used while the view exists.
     */
    private fun requireBinding() = viewBinding!! as ThemeListBinding
    /**
     * Belongs to the fragment instance rather than its view, so the same adapter and its items
     * outlive a view recreation.
     */
    val adapter = ThemeListAdapter()

    /**
     * Loads the next page of the category (see HomeScrollListener); exhausted marks a load in
     * progress, and hasMore turns false once a page comes back empty.
     */
    fun loadMore(activity: FragmentActivity?) {
        if (activity == null || viewModel.exhausted || !viewModel.hasMore) return
        // Set before launching, so a second call arriving before the coroutine runs is rejected by
        // the check above.
        viewModel.exhausted = true
        viewModel.viewModelScope.launch { viewModel.loadMore() }
    }

    companion object {
        /**
         * Arguments are kept when the system recreates the fragment, unlike constructor
         * parameters.
         */
        fun newInstance(apiKey: String, tabName: String): ThemeListFragment {
            val args = Bundle()
            args.putString("request_api_key", apiKey)
            args.putString("tab_name", tabName)
            val fragment = ThemeListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
