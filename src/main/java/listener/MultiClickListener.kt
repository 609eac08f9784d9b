package listener

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/**
 * Click on a tab's custom view; [kind] 4 selects that tab of the wallpaper page while [owner] is
 * still attached.
 */
class MultiClickListener(
    private val tab: TabLayout.Tab,
    private val owner: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> if (owner.isAdded) tab.select()
        }
    }
}
