package diycreate

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * Gives each tab of the DIY maker its view: an icon (selected with its page), the tab's name and
 * an indicator under the picked tab. The last tab is the effect or the sound tab, as the pages are.
 */
class DiyTabMediator(private val activity: Activity, private val tabLayout: TabLayout) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_diy_tab, tabLayout, false)
        val hasEffectTab = (activity.findViewById<ViewPager2>(R.id.viewPager)?.adapter as? DiyPageAdapter)?.hasEffectTab ?: true
        view.findViewById<TextView>(R.id.tvTitle).setText(
            when (position) {
                0 -> R.string.diy_tab_background
                1 -> R.string.diy_tab_button
                2 -> R.string.diy_tab_font
                else -> if (hasEffectTab) R.string.diy_tab_effect else R.string.diy_tab_sound
            }
        )
        tab.customView = view
    }
}
