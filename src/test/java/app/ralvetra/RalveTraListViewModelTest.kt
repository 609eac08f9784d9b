/*
 * Pages RalveTraListViewModel through the packs_hot category. The first loadItems fills items with
 * 20 packs and sets page to 20. The second fills moreItems with the last 5 and sets page to -1. A
 * third call makes no request and changes nothing.
 */
package app.ralvetra

import android.os.Looper
import com.bralerix.data.model.pack.RalveTraItem
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RalveTraListViewModelTest {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun packsComePageByPageUntilTheLastOne() {
        val viewModel = RalveTraListViewModel()
        // The category must be set before loadItems, because it selects what is requested.
        viewModel.category = "packs_hot"

        viewModel.loadItems()
        waitFor { viewModel.isLoading.value == false }
        assertEquals(20, viewModel.items.value!!.count { it is RalveTraItem })
        assertEquals(false, viewModel.isLoading.value)
        // page holds where the next request starts: 20 after the first 20 packs.
        assertEquals(20, viewModel.page)

        viewModel.loadItems()
        // Later pages arrive in moreItems, not in items.
        waitFor { viewModel.moreItems.value != null }
        assertEquals(5, viewModel.moreItems.value!!.count { it is RalveTraItem })
        assertEquals(-1, viewModel.page)

        // After the last page no further request is made.
        val lastPage = viewModel.moreItems.value
        viewModel.loadItems()
        // With no request there is nothing to wait for. A fixed 300 ms sleep followed by a looper
        // idle gives any stray result time to show up.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(lastPage, viewModel.moreItems.value)
        assertEquals(-1, viewModel.page)
    }
}
