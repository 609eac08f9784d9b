package launcher

import com.bralerix.data.model.Item

/**
 * Opens the detail page of an item tapped in a list; each subclass says which page and with what.
 */
abstract class ItemLauncher(private val items: ArrayList<Item>) {

    /** Opens the detail of [item], one of this launcher's list. */
    fun launch(item: Item) = openDetail(items, item)

    abstract fun openDetail(items: List<Item>, item: Item)
}
