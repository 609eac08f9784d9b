/*
 * Shows a paged list of items for one category inside a fragment, with native ads mixed in. The
 * category key and name come from the arguments and are passed to the view model, which then loads
 * the first page. View-model LiveData drives the adapter: the first page replaces the whole list,
 * and later pages are appended behind a trailing loading item. Ad slots reported by the adapter go
 * to the view model, and loaded ads come back by list position. Item clicks open a detail screen,
 * and a scroll listener asks for more pages.
 */
package zallerio.list

import adunits.PrimaryAd
import adunits.SecondaryAd
import adunits.TertiaryAd
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import app.functional.OnItemActionListener
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.weiget.StatusPageView
import databinding.CoolFontListFragmentBinding
import fontadapter.CoolFontAdapter
import intents.IntentExtras
import notifier.ChangeNotifier
import track.EventTracker
import track.TrackUtils
import zallerio.viewmodel.ZalleRioListViewModel

class ZalleRioListFragment : BaseBindingFragment<CoolFontListFragmentBinding>() {

    val viewModel: ZalleRioListViewModel by viewModels()
    /**
     * Stays null until setupViews runs, so every adapter-bound step in observeViewModel happens
     * only if setupViews has already been called.
     */
    private var adapter: CoolFontAdapter? = null
    private var categoryName: String? = null

    companion object Factory {
        /**
         * The key and name are stored under the same extras that setupViews reads. Null values are
         * allowed there and later become empty strings.
         */
        fun newInstance(cat_key: String?, cat_name: String?): ZalleRioListFragment {
            return ZalleRioListFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_category_key", cat_key)
                    putString("extra_category_name", cat_name)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoolFontListFragmentBinding {
        val view = inflater.inflate(R.layout.cool_font_list_fragment, container, false)
        // id always holds the view being looked up, so if a lookup fails, the exception names that
        // view; for example, if the status page is missing, the message names the status page.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.statusPage
            val statusPage = ViewBindings.findChildViewById<StatusPageView>(view, id)
            if (statusPage != null) {
                return CoolFontListFragmentBinding(view as RelativeLayout, recyclerView, statusPage)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        adapter = CoolFontAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        // When arguments or either extra are missing, empty strings are used, so the view model
        // never receives null here.
        val key = arguments?.getString("extra_category_key") ?: ""
        val name = arguments?.getString("extra_category_name") ?: ""
        categoryName = name
        viewModel.categoryKey = key
        viewModel.categoryName = name

        viewModel.loadInitial()
    }

    override fun observeViewModel() {
        viewModel.fonts.observe(viewLifecycleOwner) { list ->
            adapter?.let { adapter ->
                adapter.items.clear()
                // Each emission replaces the whole list, which is why a full notifyDataSetChanged
                // is used instead of a range update.
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            // An empty first page hides the list, leaving the status page in view.
            binding.recyclerView.isGone = list.isEmpty()
        }

        viewModel.moreFonts.observe(viewLifecycleOwner) { newList ->
            adapter?.let { adapter ->
                // Drop the trailing loading item before the next page is appended.
                if (adapter.items.removeAll { it is LoadingViewItem }) {
                    // After the removal, the list size equals the old index of the trailing
                    // loading item, so that single position is reported as removed.
                    adapter.notifyItemRangeRemoved(adapter.items.size, 1)
                }
                val oldPos = adapter.items.size
                if (newList.isNotEmpty()) {
                    adapter.items.addAll(newList)
                    adapter.items.add(LoadingViewItem(false))
                    // The count includes the new loading footer; for example, 20 existing items
                    // plus a 10-item page insert 11 rows starting at position 20.
                    adapter.notifyItemRangeInserted(oldPos, newList.size + 1)
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { show ->
            binding.statusPage.setLoadingVisible(show)
        }

        viewModel.empty.observe(viewLifecycleOwner) { show ->
            binding.statusPage.setErrorVisible(show)
        }

        viewModel.pendingIndexData.observe(viewLifecycleOwner) { pendingIndex ->
            pendingIndex?.let {
                // A null index is ignored, and scheduling happens only while the fragment is
                // attached to an activity.
                activity?.let { viewModel.scheduleLoad(it, pendingIndex) }
            }
        }

        viewModel.loadedAdsData.observe(viewLifecycleOwner) { loaded ->
            val (position, ad) = loaded ?: return@observe
            adapter?.let { adapter ->
                if (position in 0..adapter.items.lastIndex) {
                    adapter.items[position] = NativeAdItem(ad)
                    adapter.notifyItemChanged(position)
                }
            }
        }

        adapter?.itemClicks?.observe(viewLifecycleOwner) {
            val activity = requireActivity()
            val categoryName = categoryName
            com.facebook.appevents.AppScreens.start(
                activity, ZalleRioDetailActivity.createIntent(
                    activity,
                    it.resource,
                    "customize_page_" + (categoryName.takeUnless { it.isNullOrEmpty() } ?: "cool_font")
                )
            )
            val intent = activity.intent
            // The event is logged only for resources that are not yet added.
            if (!it.resource.isAdded) {
                EventTracker.logEvent(
                    eventID = 1,
                    eventKey = "coolfonts_page",
                    eventValue = "download_click",
                    params = TrackUtils.toParams(TrackSpec().apply {
                        pageName = "coolfonts_page_${viewModel.categoryName}"
                        // The category-based page name is kept only when the source read from the
                        // activity's intent equals "0".
                        if (intent?.let { IntentExtras.getSource(it) } != "0") {
                            pageName = IntentExtras.getSource(intent)
                        }
                        type = "cool_font"
                        title = it.resource.preview.orEmpty()
                        key = it.resource.key.orEmpty()
                        unlockList = TrackUtils.toUnlockList(it.lock)
                    })
                )
            }
        }

        // Each ad view that the adapter reports is passed to the view model's queue; the results
        // come back through loadedAdsData.
        adapter?.listener = OnItemActionListener { adview ->
            viewModel.enqueue(adview)
        }

        binding.statusPage.setRetryListener {
            // The offset and the empty flag are reset before reloading, so the retry starts again
            // from the first page with the error view cleared.
            viewModel.offset = 0
            viewModel.empty.value = false
            viewModel.loadInitial()
        }

        ChangeNotifier.getInstance().changed.observe(viewLifecycleOwner) {
            if (it) {
                adapter?.refreshAds()
            }
        }

        // This cast expects the layout to give the RecyclerView a LinearLayoutManager; any other
        // manager would throw a ClassCastException here.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(ZalleRioScrollListener(layoutManager, this))

        AdCoverManager.register(viewLifecycleOwner, object : AdCoverManager.Listener {
            override fun onCoverHidden() {
                // Ad visibility follows the cover only while this fragment is not hidden.
                if (!isHidden) {
                    adapter?.setAdVisible(false)
                }
            }

            override fun onCoverShown() {
                if (!isHidden) {
                    adapter?.setAdVisible(true)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // All three ad units are requested again each time the fragment resumes.
        PrimaryAd.load(activity)
        SecondaryAd.load(activity)
        TertiaryAd.load(activity)
    }

    override fun onSelected(easyFolder: Boolean) {
        // Ads are refreshed on selection only when the flag is true.
        if (easyFolder) {
            adapter?.refreshAds()
        }
    }
}
