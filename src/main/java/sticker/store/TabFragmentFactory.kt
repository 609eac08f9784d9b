/*
 * Builds the page fragment for each ViewPager2 position: 1 sticker, 2 text art, 3 sound, 4 text
 * face, and 0 or any other value the zallerio list. The sticker page's name equals what
 * logCustomizePage reports for tab 1.
 */
package sticker.store

import android.os.Bundle
import androidx.fragment.app.Fragment
import zallerio.list.ZalleRioListFragment
import sound.list.SoundListFragment
import textart.list.TextArtListFragment
import textface.list.TextFaceListFragment

// Fragment工厂策略
object TabFragmentFactory : (Int) -> Fragment {
    
    override fun invoke(position: Int): Fragment {
        return when (position) {
            1 -> PopularStickerFragment().also { it.arguments = Bundle().apply { putString("page_name", "customize_page_Sticker") } }
            2 -> TextArtListFragment.newInstance("", "customize_page_textart")
            3 -> SoundListFragment().also { it.arguments = Bundle() }
            4 -> TextFaceListFragment()
            else -> ZalleRioListFragment.newInstance("", "")
        }
    }
}
