package recommend

import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item

/**
 * Base of the download page's recommend lists: their items, ended by a LoadingViewItem footer
 * while more can be loaded.
 */
abstract class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items: MutableList<Item> = ArrayList()

    override fun getItemCount(): Int = items.size
}
