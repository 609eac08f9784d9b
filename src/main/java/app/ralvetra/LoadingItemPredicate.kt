/*
 * Matches loading rows, so a list's removeAll can drop the trailing loading indicator.
 */
package app.ralvetra

import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

object LoadingItemPredicate : Function1<Item, Boolean> {
    override fun invoke(item: Item): Boolean {
        return item is LoadingViewItem
    }
}
