package com.bralerix.ui.result

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.wallpaper.WallpaperRemoteDataSource
import app.ui.binding.ListWithIconBinding
import app.wallpaper.result.ResultOkAction
import app.wallpaper.result.WallpaperDetailLauncher
import app.wallpaper.result.WallpaperScrollListener
import app.wallpaper.result.WallpaperSpanSizeLookup
import base.BindingActivity
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.ikeyboard.theme.aesthetic.butterfly.R
import kotlinx.coroutines.launch
import track.TrackEvents
import tracking.TrackerHelper.TrackParams
import wallpaper.WallpaperAdapter

/**
 * The page after a wallpaper was set: its done mark closes it with RESULT_OK, and below it more
 * wallpapers load page by page as the grid scrolls, each page followed by an ad slot.
 */
class WallpaperResultActivity : BindingActivity<ListWithIconBinding>() {

    val wallpaperAdapter = WallpaperAdapter()

    /** The grid's rows; the scroll listener puts loaded ads into their slots. */
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<Item>
        get() = wallpaperAdapter.items as ArrayList<Item>

    private var offset = 0
    private var loading = false
    /** The server's first wallpaper category, as the wallpaper tab shows it first. */
    private var category: String? = null

    override fun createBinding(): ListWithIconBinding {
        val root = layoutInflater.inflate(R.layout.activity_wallpaper_result, null) as LinearLayout
        return ListWithIconBinding(
            root, root.findViewById<ImageView>(R.id.iconView), root.findViewById<RecyclerView>(R.id.recyclerList)
        )
    }

    override fun initViews() {
        val list = binding!!.recyclerList
        list.layoutManager = GridLayoutManager(this, SPAN_COUNT).apply {
            spanSizeLookup = WallpaperSpanSizeLookup(this@WallpaperResultActivity, SPAN_COUNT)
        }
        wallpaperAdapter.itemLauncher = WallpaperDetailLauncher(this, items)
        list.adapter = wallpaperAdapter
        list.addOnScrollListener(WallpaperScrollListener(this))
        val ok = ResultOkAction(this)
        binding!!.iconView.setOnClickListener { ok() }
        trackAction("show")
        refresh()
    }

    /** Loads the next page of wallpapers, once at a time, until the last one. */
    fun refresh() {
        if (loading || offset < 0) return
        loading = true
        lifecycleScope.launch {
            category = category ?: WallpaperRemoteDataSource.getFirstCategory()
            val page = category?.let { WallpaperRemoteDataSource.getWallpapers(it, offset, PAGE_SIZE) }
            loading = false
            if (page == null) return@launch
            offset = if (page.size < PAGE_SIZE) -1 else offset + page.size
            if (page.isEmpty()) return@launch
            val start = items.size
            items.addAll(page.map { WallpaperItem(it) })
            items.add(AdPlaceholderItem)
            // The first page replaces the empty list's single row.
            if (start == 0) wallpaperAdapter.notifyDataSetChanged() else wallpaperAdapter.notifyItemRangeInserted(start, page.size + 1)
        }
    }

    fun trackAction(action: String) {
        val wallpaper = intent.getParcelableExtra<Wallpaper>(EXTRA_WALLPAPER)
        TrackEvents.track("wallpaper_result_page", action, TrackParams().put("key", wallpaper?.key))
    }

    companion object {
        private const val EXTRA_WALLPAPER = "wallpaper"
        private const val PAGE_SIZE = 20
        private const val SPAN_COUNT = 2

        /** Opens the page for the wallpaper just set, if it is known. */
        @JvmStatic
        fun start(context: Context, wallpaper: Wallpaper?) {
            context.startActivity(
                Intent(context, WallpaperResultActivity::class.java).putExtra(EXTRA_WALLPAPER, wallpaper)
            )
        }
    }
}
