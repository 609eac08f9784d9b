/*
 * Shows one category's paged items in a grid, fed by the view model's LiveData streams. initData
 * reads the arguments, starts the first load and observes items, extra pages, loading, errors,
 * action events and loaded ads. initViews attaches the adapter and sends ad requests back to the
 * view model. The first page replaces the adapter's list and later pages are appended, each ending
 * with a fresh loading row. Scrolling near the end asks for more, and tapping a theme row opens
 * the detail screen.
 */
package app.ralvetra

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.placement.ThemeListAd
import base.BaseBindingFragment
import app.functional.OnItemActionListener
import track.TrackUtils
import intents.IntentExtras
import app.ui.binding.RalveTraListBinding
import com.facebook.appevents.AppScreens
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import com.bralerix.ui.weiget.StatusPageView

class RalveTraListFragment : BaseBindingFragment<RalveTraListBinding>() {

    /**
     * The fragment itself is the store owner, so the view model is scoped to this fragment.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: RalveTraListViewModel by createViewModelLazy(
        RalveTraListViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    private var categoryName: String? = null
    /**
     * Builds a detail-screen intent carrying the item, with one category-based topic used as both
     * the source and the tracking page name; nothing happens if no activity is attached.
     */
    private val onRalveTraClick: (RalveTraItem) -> Unit = { ralveTraItem ->
        val topic = "supertheme_page_${categoryName}"
        activity?.let {
            val intent = Intent(it, RalveTraDetailActivity::class.java)
            IntentExtras.putSource(intent, topic)
            intent.putExtra("item", ralveTraItem)
            TrackUtils.putTrackSpec(intent, TrackSpec().apply {
                pageName = topic
            })
            AppScreens.start(it, intent)
        }
    }

    /**
     * Built once per fragment instance and attached to the RecyclerView in initViews.
     */
    val adapter: RalveTraAdapter = RalveTraAdapter(onRalveTraClick)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): RalveTraListBinding {
        val view = inflater.inflate(R.layout.fragment_theme_pack_list, container, false)
        // missingId tracks which lookup failed, so the exception names the first view that is
        // absent.
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            missingId = R.id.statusPage
            val statusPage = ViewBindings.findChildViewById<StatusPageView>(view, R.id.statusPage)
            if (statusPage != null) {
                return RalveTraListBinding(view as FrameLayout, recyclerView, statusPage)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun initData() {
        // Without a category key no load starts, though the observers below are still registered.
        categoryName = arguments?.getString(CATEGORY_NAME)
        arguments?.getString(CATEGORY_KEY)?.let { category ->
            viewModel.category = category
            viewModel.loadItems()
        }

        viewModel.items.observe(viewLifecycleOwner) { themepacks ->
            (binding!!.recyclerView.adapter as? RalveTraAdapter)?.let {
                // An empty page leaves the current list as it is; otherwise the list is replaced
                // and gets a trailing loading row, so 20 items become 21 rows.
                if (themepacks.isNotEmpty()) {
                    it.items.clear()
                    it.items.addAll(themepacks)
                    it.items.add(LoadingViewItem(false))
                    it.notifyItemRangeInserted(0, it.itemCount)
                }
            }
        }

        viewModel.moreItems.observe(viewLifecycleOwner) { newItems ->
            adapter.let {
                // Drops the old loading row; it was last, so its former index equals the new size.
                if (it.items.removeAll(LoadingItemPredicate)) {
                    it.notifyItemRangeRemoved(it.items.size, 1)
                }
                val pos: Int = it.items.size
                // With 21 rows before, the loading row goes, pos is 20, and 10 new items plus a
                // new loading row are inserted at positions 20 to 30.
                if (newItems.isNotEmpty()) {
                    it.items.addAll(newItems)
                    it.items.add(LoadingViewItem(false))
                    it.notifyItemRangeInserted(pos, newItems.size + 1)
                }
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // While loading, the list is hidden and the status page shows its loading state.
            binding!!.recyclerView.visibility = if (it) View.GONE else View.VISIBLE
            binding!!.statusPage.setLoadingVisible(it)
        }

        viewModel.isError.observe(viewLifecycleOwner) {
            binding!!.statusPage.setErrorVisible(it)
        }

        viewModel.actionEvent.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.performAction(requireActivity(), it)
            }
        }

        viewModel.loadedAd.observe(viewLifecycleOwner) { pair ->
            // A ready ad comes back while its slot binds: the row changes after the layout pass.
            Handler(Looper.getMainLooper()).post {
                // component1 is the row position and component2 the ad; positions outside the
                // current list are ignored.
                pair.component1().takeIf { it in 0..adapter.items.lastIndex }?.let {
                    adapter.items[it] = NativeAdItem(pair.component2())
                    adapter.notifyItemChanged(it)
                }
            }
        }

        binding!!.statusPage.setRetryListener {
            // Retry restarts from page 0 and clears the error before loading again.
            viewModel.page = 0
            viewModel.errorState.value = false
            viewModel.loadItems()
        }

        (binding!!.recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            binding!!.recyclerView.addOnScrollListener(LoadMoreScrollListener(layoutManager, this))
            // Both the scroll listener and the span lookup read the view model and the adapter
            // through this fragment.
            layoutManager.spanSizeLookup = RalveTraSpanSizeLookup(this@RalveTraListFragment, layoutManager)
        }
    }

    override fun initViews() {
        adapter.itemActionListener = object : OnItemActionListener {
            override fun onAction(position: Int) {
                // Ad slots bound without an ad pass their position here; the loaded ad comes back
                // through loadedAd.
                viewModel.requestAd(position)
            }
        }
        binding!!.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Preloads the list ad each time the screen resumes.
        ThemeListAd.preload(requireActivity())
    }

    companion object {
        private const val CATEGORY_KEY = "category"
        private const val CATEGORY_NAME = "category_name"

        /**
         * category selects what the view model loads; categoryName only feeds the tracking topic.
         */
        fun newInstance(category: String, categoryName: String): RalveTraListFragment {
            return RalveTraListFragment().apply {
                arguments = Bundle().apply {
                    putString(CATEGORY_KEY, category)
                    putString(CATEGORY_NAME, categoryName)
                }
            }
        }
    }
}
