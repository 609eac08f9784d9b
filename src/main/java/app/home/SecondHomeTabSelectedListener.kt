/*
 * Each tab selection posts a HomeTabRunnable for the owning KeyboardHomeFragment onto the view
 * pager, so it runs later on the UI thread. Unselecting or reselecting a tab does nothing.
 */
package app.home

import com.google.android.material.tabs.TabLayout
import app.ads2.HomeTabRunnable

class SecondHomeTabSelectedListener(private val owner: KeyboardHomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val viewPager = KeyboardHomeFragment.getBinding(owner).viewPager
        viewPager.post(HomeTabRunnable(owner, 1))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
