package sticker.store

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The customize store's pages: cool font, sticker, text art, sound and text face, each made by
 * [factory] from its position.
 */
class TabFragmentAdapter(fragment: Fragment, private val factory: (Int) -> Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 5

    override fun createFragment(position: Int): Fragment = factory(position)
}
