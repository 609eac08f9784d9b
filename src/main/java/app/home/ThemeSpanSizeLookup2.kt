package app.home

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.ThemePageItem

// Theme cards take one column; any other row spans the full width.
class ThemeSpanSizeLookup2(private val fragment: ThemeListFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The position indexes adapter.items, so this list must match what the adapter reports.
        return when (fragment.adapter.items[position]) {
            is ThemePageItem -> 1
            else -> 2
        }
    }
}
