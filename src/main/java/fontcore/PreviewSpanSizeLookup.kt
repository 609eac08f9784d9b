package fontcore

import androidx.recyclerview.widget.GridLayoutManager
import app.designer.ui.PreviewAdapter
import app.designer.ui.ZalleRioPreviewAction
import com.bralerix.zallerio.ZalleRioDetailActivity

/**
 * Spans of the cool-font detail grid: a letter takes one of the 7 columns, the action row all of
 * them.
 */
class PreviewSpanSizeLookup(private val activity: ZalleRioDetailActivity) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val adapter = activity.binding.recyclerList.adapter as? PreviewAdapter ?: return 1
        return when (adapter.items.getOrNull(position)) {
            is ZalleRioPreviewAction -> FULL_ROW
            else -> 1
        }
    }

    private companion object {
        const val FULL_ROW = 7
    }
}
