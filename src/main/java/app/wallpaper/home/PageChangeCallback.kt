package app.wallpaper.home

import com.google.android.material.tabs.TabLayout

/**
 * Reports the wallpaper page each time another category tab is selected.
 */
class PageChangeCallback(private val fragment: WallpaperHomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.reportCurrentPage()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
