package com.bralerix.ui

import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen of tabs, each a fragment added under its tab name; the tab popup lists the names and a
 * tap on one selects that tab and closes the popup.
 */
class DesignerActivity : AppCompatActivity() {
    @JvmField
    var tabPopup: PopupWindow? = null

    /** Shows the fragment added under [tab], hides the others and keeps its place in [currentTab]. */
    fun selectTab(tab: String) {
        val fragments = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (fragment.tag == tab) {
                transaction.show(fragment)
                currentTab = index
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /** The tab popup's click owner: the screen whose tab is picked. */
    class TabListener(@JvmField val activity: DesignerActivity)

    companion object {
        @JvmField
        var currentTab = 0
    }
}
