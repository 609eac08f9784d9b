package wallpaper.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * One preview page per wallpaper of the detail screen; each page gets the screen's page name.
 */
class WallpaperPreviewAdapter(private val screen: FragmentActivity) : FragmentStateAdapter(screen) {
    val items = ArrayList<Wallpaper>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = WallpaperDetailPreviewFragment().apply {
        arguments = bundleOf(
            "extra_preview_wallpaper" to items[position],
            "page_name" to screen.intent?.getStringExtra("page_name"),
        )
    }
}
