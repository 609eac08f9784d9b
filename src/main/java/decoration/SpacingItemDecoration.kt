package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around a list's items: [first] for the first item, [last] for the last one and
 * [middle] for all others.
 */
class SpacingItemDecoration(
    private val first: Rect,
    private val middle: Rect,
    private val last: Rect,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(
            when (position) {
                0 -> first
                count - 1 -> last
                else -> middle
            }
        )
    }
}
