/*
 * Drives a RecyclerView home screen from a flat list of Item objects: each item's runtime type
 * maps to a layout resource id, that id serves as the view type, and the view type picks the view
 * holder to create and bind. The theme-top row does the most work. While its banner adapter has no
 * real entries, it sets up a banner carousel: loop time, banner list, lifecycle observer, paging
 * and indicator. On every bind it also loads up to two theme previews with Glide and wires their
 * click handlers. setItems replaces the whole list and always appends a hidden loading row, which
 * setLoadingVisible later swaps in place. themeHost is handed to the banner holder only when that
 * holder is created, so it must be set beforehand.
 */
package app.theme.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.designer.ui.ActionClickListener
import app.designer.ui.ItemClickListener
import app.ui.binding.FrameBinding
import app.ui.binding.ThemeBannerItemBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.ThemeTopItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem
import com.bralerix.ui.banner.indicator.HomeBannerIndicator
import com.bralerix.ui.banner.util.BannerLifecycleAdapter
import viewholder.ApplyClickHandler
import viewholder.BannerClickHandler
import viewholder.BannerListener
import viewholder.BannerPageChangeListener
import viewholder.BannerViewHolder
import viewholder.MoreAppsViewHolder
import viewholder.MoreClickHandler
import viewholder.PreviewViewHolder
import listener.ClickListener
import viewholder.LoadingViewHolder
import viewholder.NativeAdViewHolder
import viewholder.PlaceholderViewHolder
import viewholder.TitleViewHolder

class ThemeHomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Backing list that positions index into directly; getItemViewType, onBindViewHolder and
     * getItemCount all read it.
     */
    val items = arrayListOf<Item>()
    /**
     * The lambda given to MoreAppsViewHolder reads this property at click time, so setting it
     * later still reaches holders already created; while it is null, clicks on theme rows do
     * nothing.
     */
    var itemClickListener: ((ThemePageItem) -> Unit)? = null
    /**
     * Copied into each BannerViewHolder when the holder is constructed, so later changes do not
     * reach holders that already exist.
     */
    var themeHost: BannerListener? = null
    /**
     * Points at the most recently created banner holder and is overwritten each time one is
     * created.
     */
    var themeTopHolder: BannerViewHolder? = null

    /** The category ("request_api_key") whose themes this list shows. */
    var requestApiKey = ""
        private set

    fun setRequestInfo(requestApiKey: String) {
        this.requestApiKey = requestApiKey
    }
    
    /**
     * The returned layout id doubles as the view type, so every id here needs a matching branch in
     * onCreateViewHolder; unknown item types fall back to the placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PreviewItem -> {
                R.layout.preview_keyboard_item
            }
            is TitleItem -> {
                R.layout.title_item
            }
            is LoadingViewItem -> {
                R.layout.load_more_view_item
            }
            is NativeAdItem -> {
                R.layout.native_ad_item
            }
            is ThemePageItem -> {
                R.layout.more_apps_item_no_title
            }
            is ThemeTopItem -> {
                R.layout.item_theme_top
            }
            else -> {
                R.layout.ad_placeholder_item
            }
        }
    }
    
    /**
     * Each branch needs both the holder type and the item type to match; any other pairing, such
     * as the placeholder holder, matches no branch and the holder is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is PreviewViewHolder && item is PreviewItem -> {
                holder.bind(item) { }
            }
            holder is TitleViewHolder && item is TitleItem -> {
                holder.bind(item)
            }
            holder is MoreAppsViewHolder && item is ThemePageItem -> {
                holder.bind(item)
            }
            holder is NativeAdViewHolder && item is NativeAdItem -> {
                holder.bind(item)
            }
            holder is BannerViewHolder && item is ThemeTopItem -> {
                val themeTopItem = item as ThemeTopItem
                
                // The container listener and refresh run on every bind, unlike the one-time banner
                // setup below.
                holder.binding.KeyboardContainer.setOnClickListener(ClickListener(MoreClickHandler(holder)))
                
                holder.binding.KeyboardContainer.refresh()
                
                // The check keeps a rebind of an already populated banner from resetting it.
                // runCatching swallows any exception, so a failure partway leaves the banner only
                // partly configured.
                if (holder.adapter.realCount() < 1) {
                    holder.adapter.clickListener = BannerClickHandler(holder)
                    runCatching {
                        val bannerData = themeTopItem.bannerData
                        // The interval is multiplied by 1000 before setLoopTime, so an
                        // intervalTime of 3 becomes 3000.
                        holder.binding.bannerView.setLoopTime(bannerData.intervalTime * 1000.toLong())
                        // A null banner list is passed on as an empty one.
                        holder.adapter.setBannerList(bannerData.bannerList ?: arrayListOf())
                        // The lifecycle observer is registered only when the holder's listener can
                        // supply a LifecycleOwner.
                        holder.listener?.getLifecycleOwner()?.let { lifecycleOwner ->
                            val lifecycleAdapter =
                                BannerLifecycleAdapter(lifecycleOwner, holder.binding.bannerView)
                            lifecycleOwner.lifecycle.addObserver(lifecycleAdapter)
                        }
                        
                        // The elvis binds before the comparison, so a null list counts as size 0;
                        // looping needs at least two banners, e.g. size 1 gives false.
                        val canLoop = bannerData.bannerList?.size ?: 0 > 1
                        
                        holder.binding.bannerView.setPageChangeListener(BannerPageChangeListener(holder))
                        
                        val currAdapter = holder.adapter
                        val bannerView = holder.binding.bannerView
                        
                        // A single banner neither loops nor scrolls by itself
                        bannerView.isInfiniteLoop = canLoop
                        if (canLoop.not()) {
                            bannerView.isAutoLoop = false
                        }
                        // A non-looping banner always starts at page 0; a looping one keeps its
                        // configured start position.
                        bannerView.startPosition = if (canLoop) bannerView.startPosition else 0
                        bannerView.setAdapter(currAdapter)
                        val viewContext: Context? = bannerView.context
                        // The page indicator is added only for looping banners, so a single banner
                        // shows no dots.
                        if (viewContext != null && canLoop) {
                            bannerView.setIndicator(HomeBannerIndicator(viewContext, null, 0))
                        }
                        holder.trackPosition(0)
                    }
                    
                }
                
                // Only the first two themes are shown and extras are ignored. If an entry is
                // missing, that preview view keeps whatever image and listener it had before.
                val item1 = themeTopItem.themeList.firstOrNull()
                val item2 = themeTopItem.themeList.getOrNull(1)
                
                if (item1 != null) {
                    val pageItem = item1.pageItem
                    // The GIF thumbnail is used when it is non-empty; otherwise the static
                    // thumbUrl is used.
                    val imgUrl =
                        if (pageItem.thumbUrlGif.isNullOrEmpty()) pageItem.thumbUrl else pageItem.thumbUrlGif
                    Glide.with(holder.itemView.context).load(imgUrl)
                        .placeholder(R.drawable.promotion_theme_placeholder).into(holder.binding.previewIV1)
                    holder.binding.previewIV1.setOnClickListener(ItemClickListener(holder, item1, 6))
                }
                
                if (item2 != null) {
                    val pageItem = item2.pageItem
                    val imgUrl =
                        if (pageItem.thumbUrlGif.isNullOrEmpty()) pageItem.thumbUrl else pageItem.thumbUrlGif
                    Glide.with(holder.itemView.context).load(imgUrl)
                        .placeholder(R.drawable.promotion_theme_placeholder).into(holder.binding.previewIV2)
                    holder.binding.previewIV2.setOnClickListener(ActionClickListener(holder, item2, 5))
                }
                
                holder.binding.ivDiy.setOnClickListener(ClickListener(ApplyClickHandler(holder)))
                
            }
            // INVISIBLE rather than GONE, so the loading row keeps its height when hidden.
            holder is LoadingViewHolder && item is LoadingViewItem -> {
                if (item.isLoading) {
                    holder.binding.root.visibility = View.VISIBLE
                } else {
                    holder.binding.root.visibility = View.INVISIBLE
                }
            }
        }
    }
    
    /**
     * viewType is the layout id produced by getItemViewType. Ids not listed here, including
     * ad_placeholder_item, get a placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.preview_keyboard_item -> {
                PreviewViewHolder.create(parent)
            }
            R.layout.title_item -> {
                TitleViewHolder.create(parent)
            }
            R.layout.more_apps_item_no_title -> {
                MoreAppsViewHolder.create(parent) {
                    itemClickListener?.invoke(it)
                }
            }
            R.layout.native_ad_item -> {
                NativeAdViewHolder.create(parent)
            }
            R.layout.item_theme_top -> {
                return BannerViewHolder(
                    ThemeBannerItemBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_theme_top, parent, false)
                    ),
                    themeHost
                ).also {
                    // Stores the new banner holder so outside code can reach it after creation.
                    themeTopHolder = it
                }
            }
            R.layout.load_more_view_item -> {
                return LoadingViewHolder(
                    FrameBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.load_more_view_item, parent, false)
                    )
                )
            }
            else -> {
                PlaceholderViewHolder.create(parent)
            }
        }
    }
    
    /**
     * Replaces all rows and always appends a hidden loading row at the end. An empty input
     * therefore still yields one row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<Item>) {
        items.clear()
        items.addAll(data)
        items.add(LoadingViewItem(isLoading = false))
        notifyDataSetChanged()
    }
    
    /**
     * An empty list returns early without notifying. Otherwise every native ad row gets the same
     * flag, and the full rebind redraws them.
     */
    fun setNativeAdHasShow(hasShow: Boolean) {
        if (items.isNullOrEmpty()) return
        
        val adItemList = items.filterIsInstance<NativeAdItem>()
        adItemList.forEach { item ->
            item.hasShow = hasShow
        }
        
        notifyDataSetChanged()
    }
    
    /**
     * Replaces the last loading row with a new one carrying the flag, or appends one if none
     * exists. After setItems this always updates the trailing row in place.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        val index = items.indexOfLast { item ->
            item is LoadingViewItem
        }
        if (index < 0) {
            items.add(LoadingViewItem(isVisible))
            notifyItemInserted(items.size - 1)
        } else {
            items[index] = LoadingViewItem(isVisible)
            notifyItemChanged(index)
        }
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    /**
     * Reads straight from items, so an out-of-range position throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Item {
        return items[position]
    }
}
