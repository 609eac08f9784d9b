/*
 * Tests whether a list item is the loading placeholder row rather than content.
 */
package wallpaper

import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

@JvmField
val LoadingItemPredicate: (Item) -> Boolean = { item ->
    item is LoadingViewItem
}
