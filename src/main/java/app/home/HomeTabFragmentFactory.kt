/*
 * Picks the Fragment for each home tab from its position and HomeCategory. Position 0 always gets
 * ThemeTabFragment, any other "supertheme" category gets RalveTraListFragment, and every remaining
 * category gets ThemeListFragment with the same two arguments.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bralerix.data.model.keyboard.HomeCategory
import kotlin.jvm.internal.Lambda
import app.ralvetra.RalveTraListFragment
import app.home.ThemeTabFragment

object HomeTabFragmentFactory : Lambda<Fragment>(2), Function2<Int, HomeCategory, Fragment> {
    override fun invoke(index: Int, category: HomeCategory): Fragment {
        // The index is checked before the type, so a "supertheme" category at position 0 still
        // yields ThemeTabFragment.
        return if (index == 0) {
            val fragment = ThemeTabFragment()
            fragment.arguments = bundleOf("request_api_key" to category.key, "tab_name" to category.title)
            fragment
        } else if (category.type == "supertheme") {
            RalveTraListFragment.newInstance(category.key, category.title)
        } else {
            val fragment = ThemeListFragment()
            fragment.arguments = bundleOf("request_api_key" to category.key, "tab_name" to category.title)
            fragment
        }
    }
}
