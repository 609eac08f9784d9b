package diycreate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.diy.font.FontPickerFragment
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import diyselect.DiyItemSelectListener

/**
 * The DIY maker's tab pages: background, button, font, and the effect page ([hasEffectTab]) or
 * else the sound page. [currentThemeItem] is the background of the theme the maker was opened
 * from, offered first on the background page.
 */
class DiyPageAdapter(activity: FragmentActivity, private val listener: DiyItemSelectListener) :
    FragmentStateAdapter(activity) {

    var currentThemeItem: BackgroundCurrentThemeItem? = null
    var hasEffectTab = true

    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> DiyResPageFragment.newInstance(DiyResPageFragment.KIND_BUTTON, listener)
        2 -> FontPickerFragment().also { it.listener = listener }
        3 -> DiyResPageFragment.newInstance(
            if (hasEffectTab) DiyResPageFragment.KIND_EFFECT else DiyResPageFragment.KIND_SOUND, listener
        )
        else -> DiyBackgroundFragment().also {
            it.listener = listener
            it.currentThemeItem = currentThemeItem
        }
    }
}
