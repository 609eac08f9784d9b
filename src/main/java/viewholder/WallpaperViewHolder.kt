package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * A wallpaper cell: its thumbnail.
 */
class WallpaperViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
    fun bind(wallpaper: Wallpaper) {
        Glide.with(imageView).load(wallpaper.thumbUrl).placeholder(R.color.wallpaper_feed_placeholder).into(imageView)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): WallpaperViewHolder = WallpaperViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false) as ImageView
        )
    }
}
