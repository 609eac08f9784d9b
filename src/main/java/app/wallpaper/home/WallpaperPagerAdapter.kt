package app.wallpaper.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One wallpaper grid per tab; items (also read as pages) hold category key and title.
 */
class WallpaperPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    @JvmField
    val items = ArrayList<Pair<String, String>>()

    @JvmField
    val pages: List<Pair<String, String>> = items

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = WallpaperListFragment.newInstance(items[position].first)
}
