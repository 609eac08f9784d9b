/*
 * Resizes tab titles as the selection moves by setting an sp size on the TextView with id
 * tv_tab_content inside each tab's custom view.
 */
package app.tabs

import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.aesthetic.butterfly.R

/** Gives the selected tab's title the larger of [sizes], and the others the normal one. */
class TabTextSizeListener(
    private val tabLayout: TabLayout,
    private val sizes: TabTextSizes,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        setSize(tab, sizes.selected)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setSize(tab, sizes.normal)
    }

    /**
     * A tab that is reselected already has the selected size.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun setSize(tab: TabLayout.Tab, size: Float) {
        // A tab without a custom view, or without that TextView, is left as it is.
        tab.customView?.findViewById<TextView>(R.id.tv_tab_content)
            ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
