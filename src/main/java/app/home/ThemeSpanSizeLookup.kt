/*
 * Gives ThemePageItem entries one span and any other adapter item two spans, so they fill a
 * two-span row.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.ThemePageItem

class ThemeSpanSizeLookup(private val fragment: ThemeTabFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int {
        val obj = fragment.adapter.getItem(i)
        return if (obj is ThemePageItem) 1 else 2
    }
}
