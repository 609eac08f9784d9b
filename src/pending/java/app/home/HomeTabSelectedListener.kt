package app.home

import com.google.android.material.tabs.TabLayout

class HomeTabSelectedListener(private val owner: HomeFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.g) {
        val viewPager = HomeFragment.getBinding(owner).viewPager
        // Posting defers the work until this selection callback has returned instead of running it
        // inside the tab change.
        viewPager.post(androidx.core.widget.a_2(owner, 28))
    }

    override fun b(tab: TabLayout.g) {
    }

    override fun c(tab: TabLayout.g) {
    }
}
