/*
 * Each bind reads the item's hasUnlocked, hasLoading and enabledUnlock flags to set the row's
 * texts, spinner and click, and hands a pickable item to the listener. submit swaps the whole list
 * at once.
 */
package unlock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diy.action.UnlockItemSelectListener
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.complete.model.DiyUnlockItem

/**
 * The locked parts of a DIY theme, one row each: the part's name, a spinner while its ad loads,
 * and its state. A click on a locked part that can still be unlocked picks it.
 */
class UnlockItemAdapter(
    private val context: Context,
    private val listener: UnlockItemSelectListener
) : RecyclerView.Adapter<UnlockItemAdapter.ItemHolder>() {

    var items: List<DiyUnlockItem> = emptyList()
        private set

    /**
     * The list is replaced outright and every row redrawn, with no diffing, so each row rebinds
     * from the new items.
     */
    fun submit(list: List<DiyUnlockItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_diy_unlock, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        // item.type indexes PART_NAMES, so type 2 shows the font name; a type outside 0 to 4, such
        // as 7 or -1, falls back to the background name.
        holder.name.setText(PART_NAMES.getOrElse(item.type) { R.string.diy_part_background })
        holder.state.setText(if (item.hasUnlocked) R.string.diy_part_unlocked else R.string.diy_part_unlock)
        holder.loading.visibility = if (item.hasLoading) View.VISIBLE else View.GONE
        // A row whose ad is still loading stays enabled, so the click check below also skips
        // hasLoading items to ignore taps until the load ends.
        holder.itemView.isEnabled = !item.hasUnlocked && item.enabledUnlock
        holder.itemView.setOnClickListener {
            if (!item.hasUnlocked && !item.hasLoading && item.enabledUnlock) {
                listener.onItemSelected(item)
            }
        }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvPartName)
        val state: TextView = view.findViewById(R.id.tvPartState)
        val loading: ProgressBar = view.findViewById(R.id.pbPartLoading)
    }

    companion object {
        /**
         * The order must follow the item types, since a part's type is its index here.
         */
        private val PART_NAMES = listOf(
            R.string.diy_part_background,
            R.string.diy_part_button,
            R.string.diy_part_font,
            R.string.diy_part_effect,
            R.string.diy_part_sound
        )
    }
}
