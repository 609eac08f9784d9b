package textart.list

import android.os.Bundle
import textface.list.TextFaceListFragment

/**
 * The text art tab of the customize store: the same list as the text faces', of text art.
 */
class TextArtListFragment : TextFaceListFragment() {
    override val resType = 2

    companion object {
        fun newInstance(categoryKey: String?, pageName: String?): TextArtListFragment =
            TextArtListFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_category_key", categoryKey)
                    putString("page_name", pageName)
                }
            }
    }
}
