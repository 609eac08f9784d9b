package app.home

import com.google.android.material.tabs.TabLayout
import app.ads2.HomeTabRunnable

class SecondHomeTabSelectedListener(private val owner: HomeBindingFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.g) {
        val viewPager = HomeBindingFragment.getBinding(owner).viewPager
        // Only selection acts; the runnable is posted so it runs after this callback returns.
        viewPager.post(HomeTabRunnable(owner, 1))
    }

    override fun b(tab: TabLayout.g) {
    }

    override fun c(tab: TabLayout.g) {
    }
}
