package banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The pages of the home slideshow banner: one image per banner item. While [infiniteLoop] is on
 * and there are two or more banners, a copy of the last page leads and a copy of the first page
 * trails, so the carousel can wrap around (page 1 is the first real banner).
 */
class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val banners = ArrayList<HomeBannerItem>()
    var clickListener: ((HomeBannerItem) -> Unit)? = null
    var infiniteLoop = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setBannerList(list: List<HomeBannerItem>) {
        banners.clear()
        banners.addAll(list)
        notifyDataSetChanged()
    }

    fun realCount(): Int = banners.size

    /** 2 while the pages wrap around (a copy of a banner at each end), else 1. */
    val mode: Int
        get() = if (wraps()) 2 else 1

    fun getItem(position: Int): HomeBannerItem = banners[position]

    private fun wraps(): Boolean = infiniteLoop && banners.size > 1

    /** The index among the real banners of pager page [page]. */
    fun getRealPosition(page: Int): Int {
        val count = banners.size
        if (count == 0) return 0
        return if (wraps()) (page - 1 + count) % count else page
    }

    override fun getItemCount(): Int = if (wraps()) banners.size + 2 else banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = banners[getRealPosition(position)]
        val image = holder.itemView as ImageView
        Glide.with(image).load(item.picUrl).placeholder(R.drawable.promotion_theme_placeholder).into(image)
        image.setOnClickListener { clickListener?.invoke(item) }
    }
}
