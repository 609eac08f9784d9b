/*
 * Builds a recommendation page of four horizontal rows and a wallpaper grid, each filled from its
 * own LiveData list on DownloadRecommendViewModel. initPage stores the page name taken from the
 * arguments, requests the page, sends a show event and registers a local broadcast receiver, which
 * onDestroy unregisters. setupRecyclerViews creates every adapter and layout manager before it
 * starts observing the matching list, so data that arrives always finds an attached adapter.
 * updateWallpapers either posts a reset to the grid or swaps in the new wallpapers followed by a
 * loading item.
 */
package com.bralerix.ui.themes.download.recommend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.support.v4.media.c
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.common.util.WrapContentGridLayoutManager
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtActivity
import zallerio.DiyThemeCompleteViewModel
import databinding.FragmentDownloadRecommendBinding
import app.dispatch.ActionDispatcher
import app.dispatch.ActionRunner
import app.dispatch.CallbackDispatcher
import drawer.FooterDrawer
import home.HomeWallpaperViewModel
import host.RecommendHost
import intents.IntentExtras
import recommend.CategoryClick
import recommend.CategoryDecoration
import recommend.CategoryItemClick
import recommend.CoolFontAdapterClick
import recommend.CoolFontClick
import recommend.CoolFontStyleClick
import recommend.DownloadRecommendViewModel
import recommend.ItemClick
import recommend.KeyboardHomeViewModel
import recommend.PackListFragment
import recommend.PageClick
import recommend.PageStateClick
import recommend.SpanSizeLookup
import recommend.StickerAdapter
import recommend.StickerPanel
import recommend.TextArtClick
import recommend.WallpaperClick
import recommend.WallpaperLoadClick
import recommend.WallpaperSpanLookup
import sticker.TextArtAdapter
import textart.CategoryAdapter
import app.theme.recommend.RecommendThemeAdapter
import track.EventTracker
import utils.ActivityUtils

class DownloadRecommendFragment : BaseBindingFragment<FragmentDownloadRecommendBinding>() {
    /**
     * viewModels() scopes both models to this fragment, so they are not shared with the host
     * activity.
     */
    val viewModel: DownloadRecommendViewModel by viewModels()
    val pageViewModel: HomeWallpaperViewModel by viewModels()

    /**
     * These adapters stay null until setupRecyclerViews runs, which is why later accesses use ?.
     * and skip silently before setup.
     */
    private var stickerAdapter: RecommendThemeAdapter? = null
    private var textArtAdapter: TextArtAdapter? = null
    private var zalleRioAdapter: DiyThemeCompleteViewModel? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * This one is public because updateWallpapers and the wallpaper callbacks read it.
     */
    var wallpaperAdapter: PackListFragment? = null

    /**
     * Both spacings are computed once, when the fragment is built, and are read only by
     * itemDecoration.
     */
    private val itemSpacing = c.g(4f)
    private val edgeSpacing = c.g(10f)

    // Two-row horizontal grid: leading margin on the first column, no trailing margin after the last column
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view that is being removed has no adapter position, so it gets no extra offsets.
            val pos = parent.getChildAdapterPosition(view)
            if (pos == RecyclerView.NO_POSITION) return
            // state.itemCount is the full adapter count, not the number of visible children, so
            // the last column is found even while it is off screen. With 5 items, (5 + 1) / 2 - 1
            // = 2, so the lone position 4 is the last column.
            val count = state.itemCount

            // With two spans and one span per item, positions 0 and 1 form the first column.
            if (pos == 0 || pos == 1) {
                outRect.left = edgeSpacing
            }
            // A column is two positions, so pos / 2 is the column index. With 6 items, positions 4
            // and 5 give 2 == (6 + 1) / 2 - 1 and get no right margin, while every earlier column gets
            // itemSpacing.
            outRect.right = if (pos / 2 == (count + 1) / 2 - 1) {
                0
            } else {
                itemSpacing
            }
            // Even positions sit in the top row, so only they get a bottom gap, which separates
            // the two rows.
            if (pos % 2 == 0) {
                outRect.bottom = itemSpacing
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDownloadRecommendBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentDownloadRecommendBinding.inflate(inflater, container, false)
    }

    override fun initPage() {
        // A missing argument and a null value both become an empty page name.
        val pageName = arguments?.getString("key_page_name", "") ?: ""
        viewModel.pageName = pageName
        viewModel.requestPage()
        val trackSpec = TrackSpec()
        trackSpec.setPageName(viewModel.pageName)
        EventTracker.track("recommend", "show", trackSpec)
        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this, 22))

        // LocalBroadcastManager.getInstance returns one instance per application, so onDestroy can
        // unregister through the activity's application context and still reach this same
        // registration.
        val filter = IntentFilter()
        filter.addAction("com.ikeyboard.theme.aesthetic.butterfly.sticker_added")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(stickerReceiver, filter)
    }

    /**
     * Each row is wired in the same order: adapter, layout manager, decoration, footer drawer,
     * drag listener, click handler, and then the LiveData observer, all tied to the fragment's
     * lifecycle.
     */
    override fun setupRecyclerViews() {
        val context = requireContext()
        stickerAdapter = RecommendThemeAdapter(StickerAdapter(this, context))
        // Two spans in a horizontal grid give two rows that scroll sideways, which is the layout
        // itemDecoration's column arithmetic expects.
        GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false).apply {
            spanSizeLookup = SpanSizeLookup(stickerAdapter)
            binding.rvTheme.layoutManager = this
            binding.rvTheme.adapter = stickerAdapter
            binding.rvTheme.setHasFixedSize(true)
            // One decoration instance serves three rows; it keeps no per-list state and reads only
            // parent and state.
            binding.rvTheme.addItemDecoration(itemDecoration)
            binding.dcTheme.setFooterDrawer(FooterDrawer(FooterDrawer.DiyDownloadDialog(binding.root.context)))
            binding.dcTheme.setDragListener(ActionDispatcher(this@DownloadRecommendFragment, 22))
            stickerAdapter?.onItemClick = ItemClick(this@DownloadRecommendFragment)
            viewModel.themeList.observe(this@DownloadRecommendFragment, KeyboardHomeViewModel(this@DownloadRecommendFragment))
        }

        // 表情
        textArtAdapter = TextArtAdapter(
            StickerPanel(this)
        )
        GridLayoutManager(requireActivity(), 2, GridLayoutManager.HORIZONTAL, false).apply {
            spanSizeLookup = SpanSizeLookup(textArtAdapter)
            binding.rvSticker.layoutManager = this
            binding.rvSticker.adapter = textArtAdapter
            binding.rvSticker.setHasFixedSize(true)
            binding.rvSticker.addItemDecoration(itemDecoration)
            binding.dcSticker.setFooterDrawer(FooterDrawer(FooterDrawer.DiyDownloadDialog(binding.root.context)))
            binding.dcSticker.setDragListener(com.applovin.exoplayer2.a.StickerRowRefresh(this@DownloadRecommendFragment, 16))
            textArtAdapter?.onItemClick = TextArtClick(this@DownloadRecommendFragment)
            viewModel.stickerList.observe(this@DownloadRecommendFragment, CoolFontClick(this@DownloadRecommendFragment))
        }

        // 酷字体
        zalleRioAdapter = DiyThemeCompleteViewModel()
        GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false).apply {
            spanSizeLookup = SpanSizeLookup(zalleRioAdapter)
            binding.rvZalleRio.layoutManager = this
            binding.rvZalleRio.adapter = zalleRioAdapter
            binding.rvZalleRio.setHasFixedSize(true)
            binding.rvZalleRio.addItemDecoration(itemDecoration)
            binding.dcZalleRio.setFooterDrawer(FooterDrawer(FooterDrawer.DiyDownloadDialog(binding.root.context)))
            binding.dcZalleRio.setDragListener(androidx.activity.result.ZalleRioMoreCallback(this@DownloadRecommendFragment, 14))
            zalleRioAdapter?.onItemClick = CoolFontAdapterClick(this@DownloadRecommendFragment)
            viewModel.zalleRioList.observe(this@DownloadRecommendFragment, CoolFontStyleClick(this@DownloadRecommendFragment))
        }

        // 文字艺术
        categoryAdapter = CategoryAdapter(CategoryClick(this))
        // The text art row is a single line, so it uses a linear manager and CategoryDecoration
        // instead of the two-row itemDecoration.
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false).apply {
            binding.rvTextArt.layoutManager = this
            binding.rvTextArt.adapter = categoryAdapter
            binding.rvTextArt.addItemDecoration(
                CategoryDecoration(
                    this@DownloadRecommendFragment
                )
            )
            binding.dcTextArt.setFooterDrawer(FooterDrawer(FooterDrawer.DiyDownloadDialog(binding.root.context)))
            binding.dcTextArt.setDragListener(
                androidx.camera.lifecycle.a_2(
                    this@DownloadRecommendFragment,
                    22
                )
            )
            categoryAdapter?.onItemClick = CategoryItemClick(this@DownloadRecommendFragment)
            viewModel.textArtList.observe(this@DownloadRecommendFragment, WallpaperClick(this@DownloadRecommendFragment))
        }

        // 壁纸
        wallpaperAdapter = PackListFragment(this)
        WrapContentGridLayoutManager(requireActivity()).apply {
            // The span lookup is given this grid manager as well as the fragment.
            spanSizeLookup = WallpaperSpanLookup(this@DownloadRecommendFragment, this)
            binding.rvWallpaper.layoutManager = this
            this@DownloadRecommendFragment.binding.rvWallpaper.adapter = wallpaperAdapter
            this@DownloadRecommendFragment.binding.rvWallpaper.setHasFixedSize(true)
            viewModel.wallpaperList.observe(this@DownloadRecommendFragment, WallpaperLoadClick(this@DownloadRecommendFragment))
        }
        // Page data and page state come from the second view model and are observed apart from the
        // row lists.
        pageViewModel.pageData.observe(this, PageClick(this))
        pageViewModel.pageState.observe(this, PageStateClick(this))
    }

    /**
     * Passes the view model's request key and a source tag to RecommendTextArtActivity, then
     * reports a "textart" more click once the start call returns.
     */
    fun openTextArtPage() {
        val activity = requireActivity()
        val requestKey = viewModel.textArtRequestKey
        val intent = Intent(activity, RecommendTextArtActivity::class.java)
        IntentExtras.putSource(intent, "keyboard_page_recommend_textart")
        intent.putExtra("request_key", requestKey)
        com.facebook.appevents.AppScreens.start(this, intent)
        viewModel.reportMoreClick("textart")
    }

    fun updateWallpapers(data: List<Item>, isReset: Boolean) {
        // Anything that is not a WallpaperItem is dropped. For example, a header plus three
        // wallpapers leaves three items.
        val newData = data.filterIsInstance<WallpaperItem>()
        if (isReset) {
            // A reset goes through post, so it runs on the view's queue after the current layout
            // pass instead of immediately.
            binding.rvWallpaper.post(ActionRunner(this, newData, 26))
        } else {
            wallpaperAdapter?.let { pl ->
                if (newData.isNotEmpty()) {
                    // The list is replaced, not appended to, and a LoadingViewItem(false) always
                    // ends it. Three wallpapers give four adapter items. An empty result leaves
                    // the adapter unchanged.
                    pl.items.clear()
                    pl.items.addAll(newData)
                    pl.items.add(LoadingViewItem(false))
                    pl.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Handles the sticker_added action registered in initPage by refreshing the open state of
     * sticker items.
     */
    private val stickerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Returns before touching the view model while the host activity is unavailable.
            if (ActivityUtils.isUnavailable(activity)) return
            // A null stickerItems value skips the update. Otherwise only StickerResViewItem
            // entries are kept and handed over as a new mutable list.
            val data = (viewModel.stickerItems.value as List<Item>?)
                ?.filterIsInstance<StickerResViewItem>()
            data?.let { viewModel.updateListItemOpenState(it.toMutableList()) }
        }
    }

    override fun onDestroy() {
        // Unregistering comes before super.onDestroy. When the fragment no longer has an activity,
        // the unregister call is skipped.
        activity?.let {
            LocalBroadcastManager.getInstance(it.applicationContext)
                .unregisterReceiver(stickerReceiver)
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun notifyHost(fragment: DownloadRecommendFragment) {
            (fragment.activity as? RecommendHost)?.onRecommendAction()
        }
    }
}
