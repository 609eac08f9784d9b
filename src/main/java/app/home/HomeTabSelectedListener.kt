/*
 * Each tab selection posts a ReportPageRunnable for the owning HomeFragment onto the view pager,
 * so it runs later on the UI thread and not inside the callback.
 */
package app.home

import com.google.android.material.tabs.TabLayout

class HomeTabSelectedListener(private val owner: HomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val viewPager = HomeFragment.getBinding(owner).viewPager2
        viewPager.post(androidx.core.widget.ReportPageRunnable(owner, 28))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
