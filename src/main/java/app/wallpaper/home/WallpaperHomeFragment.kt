/*
 * Hosts a tabbed wallpaper pager: it builds a checked view binding, connects a ViewPager2 to a
 * TabLayout, optionally plays a remote-configured banner video and shows a partner entry image.
 * The page list arrives from viewModel.pages, while viewModel.loadState drives the status overlay.
 * Requests to open a tab come either by title, which is stored in pendingTitle until pages arrive,
 * or by entry position. Page reports are sent only while resumed and once tabs exist.
 */
package app.wallpaper.home

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import analytics.PageTracker
import app.cache.RemoteConfig
import app.zallerio.board.AdTrackerHolder
import app.puzzle.LaunchHelper
import app.ui.binding.MediaTabsBinding
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.widget.RatioCardView
import config.AppConstants
import extensions.setDelayedClickListener
import tormeria.PendingPositionFragment
import app.partner.AppLuckViewModel
import app.state.LoadState
import sticker.store.TabConfigurator

class WallpaperHomeFragment : PendingPositionFragment<MediaTabsBinding>() {

    companion object {}

    private val viewModel: WallpaperHomeViewModel by viewModels()
    private val partnerViewModel: AppLuckViewModel by viewModels(
        factoryProducer = { AppLuckViewModel.PartnerLuckViewModelFactory(2) }
    )
    /**
     * Exposed as a plain field and null until setupViews runs, so a navigation call made before
     * then finds no items.
     */
    @JvmField
    var adapter: WallpaperPagerAdapter? = null
    private val tracker = AdTrackerHolder.instance
    /**
     * Holds a title requested before it was present in the adapter; each pages emission retries
     * it, and it is cleared once a match is found.
     */
    private var pendingTitle: String? = null

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): MediaTabsBinding {
        val view = inflater.inflate(R.layout.fragment_wallpaper_home_new, viewGroup, false)
        // id always holds the last view looked up, so a failed lookup leaves it on the first
        // missing view, whose name the exception then reports; toolbarLayout and toolbar_title are
        // checked but not kept in the binding.
        var id = R.id.app_more
        val appMore = ViewBindings.findChildViewById<ImageView>(view, id)
        if (appMore != null) {
            id = R.id.categoryStatusView
            val categoryStatusView = ViewBindings.findChildViewById<StatusPageView>(view, id)
            if (categoryStatusView != null) {
                // A root of any other type fails here with ClassCastException rather than the
                // NullPointerException below.
                val rootView = view as ConstraintLayout
                id = R.id.cvBanner
                val cvBanner = ViewBindings.findChildViewById<RatioCardView>(view, id)
                if (cvBanner != null) {
                    id = R.id.ivBanner
                    val ivBanner = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (ivBanner != null) {
                        id = R.id.ivPartnerEntry
                        val ivPartnerEntry = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                        if (ivPartnerEntry != null) {
                            id = R.id.tabContainer
                            val tabContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (tabContainer != null) {
                                id = R.id.tabLayout
                                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                                if (tabLayout != null) {
                                    id = R.id.toolbarLayout
                                    if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
                                        id = R.id.toolbar_title
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.videoView
                                            val videoView = ViewBindings.findChildViewById<VideoView>(view, id)
                                            if (videoView != null) {
                                                id = R.id.viewPager2
                                                val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                                if (viewPager2 != null) {
                                                    return MediaTabsBinding(
                                                        rootView, appMore, categoryStatusView, cvBanner,
                                                        ivBanner, ivPartnerEntry, tabContainer, tabLayout,
                                                        videoView, viewPager2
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
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        adapter = WallpaperPagerAdapter(this)
        binding.viewPager2.adapter = adapter
        // The mediator reads the ViewPager2 adapter on attach, so the adapter must be set first or
        // attach throws; tab labels come from TabConfigurator.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, TabConfigurator(this, 1)).attach()
        binding.appMore.setOnClickListener { view -> TrackHelper.track(view.context, "mainpage", "wallpapers_banner_menu_click", "action", "click", "itemview") }
        // With an empty value the banner card keeps its layout visibility and no video is loaded
        // or clickable.
        val url = RemoteConfig.getString("puzzle_banner")
        if (url.isNotEmpty()) {
            binding.cvBanner.isVisible = true
            // The listeners are registered before setVideoURI so the prepare and error callbacks
            // are in place when the video starts loading.
            binding.videoView.setOnPreparedListener(VideoPreparedListener(this))
            binding.videoView.setOnErrorListener(VideoErrorListener)
            binding.cvBanner.setDelayedClickListener(300) { LaunchHelper.openPuzzle(requireContext(), "home_banner") }
            binding.videoView.setVideoURI(Uri.parse(url))
        }
    }

    override fun setupObservers() {
        binding.categoryStatusView.setRetryListener {
            viewModel.loadPages()
        }
        // Both indicators are cleared on each emission and at most one is turned back on, so any
        // state other than LOADING or ERROR leaves the overlay hidden.
        viewModel.loadState.observe(this) { it ->
            binding.categoryStatusView.setErrorVisible(false)
            binding.categoryStatusView.setLoadingVisible(false)
            when (it) {
                LoadState.LOADING -> binding.categoryStatusView.setLoadingVisible(true)
                LoadState.ERROR -> binding.categoryStatusView.setErrorVisible(true)
                else -> {}
            }
        }
        // Each emission replaces the adapter items wholesale, then reports the page, adds a
        // tab-selection listener and retries any pending title, in that order.
        viewModel.pages.observe(this) {
            binding.tabContainer.isVisible = true
            adapter?.apply {
                items.clear()
                items.addAll(it)
                notifyItemRangeChanged(0, items.size)
            }
            reportCurrentPage()
            binding.tabLayout.addOnTabSelectedListener(PageChangeCallback(this))
            pendingTitle?.let { scrollToTitle(it) }
        }
        viewModel.loadPages()

        // Unlike the observers above, this one is bound to the view lifecycle; the entry stays
        // hidden unless the creative has a src.
        partnerViewModel.entryData.observe(viewLifecycleOwner) {
            it.creative?.src?.let {
                val src = it
                Glide.with(this).load(src).into(binding.ivPartnerEntry)
                binding.ivPartnerEntry.isVisible = true
                binding.ivPartnerEntry.setOnClickListener { partnerViewModel.onEntryClick(requireActivity()) }
            }
        }
        // The fetch is started after the observer is registered so its result reaches the entry
        // view.
        partnerViewModel.fetchAppLuckEntry()
    }

    /**
     * Matches on the pair's second value and the last match wins: with items
     * (a,"Anime"),(b,"Nature") the title "Nature" gives index 1. A null adapter or no match stores
     * the title instead of scrolling.
     */
    fun scrollToTitle(title: String) {
        val indexOfLastOrNull = adapter?.items?.indexOfLast { pair -> pair.second == title }
        if (indexOfLastOrNull != null && indexOfLastOrNull >= 0) {
            pendingTitle = null
            // Posting defers the jump until the pager has processed pending layout; false skips
            // the smooth-scroll animation.
            realBinding?.viewPager2?.post { realBinding?.viewPager2?.setCurrentItem(indexOfLastOrNull, false) }
        } else {
            this.pendingTitle = title
        }
    }

    /**
     * Sends a report only while resumed, with a live binding and at least one tab.
     */
    fun reportCurrentPage() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val binding = realBinding ?: return
            if (binding.tabLayout.tabCount > 0) {
                // An out-of-range current item yields an empty suffix, so the report name is just
                // "wallpaper_page_".
                val str = adapter?.items?.getOrNull(binding.viewPager2.currentItem)?.second ?: ""
                PageTracker.reportPage(this, "wallpaper_page_" + str)
                // The entry-type argument is removed after the first successful report, so later
                // reports run without it.
                arguments?.remove("extra_home_list_entry_type")
            }
        }
    }

    /**
     * The base class is told about the raw position first; then, for example, pos 9 gives index 3
     * and pos 3 gives index 0.
     */
    override fun scrollToPosition(pos: Int) {
        super.scrollToPosition(pos)
        // Entry types 7..10 map to tabs 1..4, anything else to the first tab
        val i = if (pos < 7) 0 else if (pos < 8) 1 else if (pos < 9) 2 else if (pos < 10) 3 else if (pos < 11) 4 else 0
        val itemCount = adapter?.itemCount ?: 0
        if (AppConstants.DEV) {
            Log.d("scrollToPosition", "position:$i count:$itemCount")
        }
        // With no adapter itemCount is 0, so nothing scrolls; an index beyond the loaded tabs is
        // likewise ignored rather than stored.
        if (i >= 0 && i < itemCount) {
            realBinding?.viewPager2?.post { realBinding?.viewPager2?.setCurrentItem(i, false) }
        }
    }

    override fun onDestroy() {
        // Playback is stopped before super.onDestroy; the safe-call skips it when the binding is
        // already gone.
        realBinding?.videoView?.stopPlayback()
        super.onDestroy()
    }

    override fun onVisibleChanged(z: Boolean) {
        super.onVisibleChanged(z)
        if (z) {
            // Even a zero delay posts the call, so the report runs after the current visibility
            // handling returns, and reportCurrentPage still rechecks the resumed state itself.
            postDelayed({ reportCurrentPage() }, 0L)
        }
    }
}
