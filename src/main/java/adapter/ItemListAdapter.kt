/*
 * Backs a RecyclerView with a mutable list and a one-row placeholder. While items is empty the
 * adapter reports a single TYPE_EMPTY row built from the given layout. Otherwise it hands holder
 * creation and binding to the subclass's two abstract methods.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [items]. While the list is empty it shows one row inflated from
 * [emptyLayoutRes]; subclasses create and bind the item rows.
 */
abstract class ItemListAdapter<T>(private val emptyLayoutRes: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<T> = ArrayList()

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * An empty list still counts one row, the placeholder: 0 items give 1, and 3 items give 3.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 1 else items.size

    /**
     * The type depends on the whole list, not on position, so every position is TYPE_EMPTY while
     * items is empty.
     */
    override fun getItemViewType(position: Int): Int = if (items.isEmpty()) TYPE_EMPTY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(emptyLayoutRes, parent, false)
            return EmptyViewHolder(view)
        }
        // Only item rows reach the subclass; the placeholder holder is built here.
        return onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder arrives here, including the placeholder's at position 0 while items is
        // empty.
        onBindItemViewHolder(holder, position)
    }

    private class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_EMPTY = 1
    }
}
