package app.wallpaper.home

import com.google.android.material.tabs.TabLayout

/**
 * Reports the wallpaper page of each tab that gets selected.
 */
class PageChangeCallback(private val fragment: WallpaperHomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.reportCurrentPage()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
