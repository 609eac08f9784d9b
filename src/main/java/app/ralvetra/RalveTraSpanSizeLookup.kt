/*
 * Gives theme rows one grid span and all other rows, including ads and the loading row, the full
 * width, by adapter view type.
 */
package app.ralvetra

import androidx.recyclerview.widget.GridLayoutManager
import com.ikeyboard.theme.aesthetic.butterfly.R

class RalveTraSpanSizeLookup(private val fragment: RalveTraListFragment,
                              private val layoutManager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (fragment.adapter.getItemViewType(position) == R.layout.theme_list_item) 1 else layoutManager.spanCount
    }
}
