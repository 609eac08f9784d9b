package zallerio.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Requests the next page once the end of the list comes close.
class ZalleRioScrollListener(val layoutManager: LinearLayoutManager, val fragment: ZalleRioListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Fires about a screen before the end: with 8 children, last visible 22 and 30 items, 8 +
        // 22 >= 30.
        if (layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount) {
            // Posting runs loadMore outside the scroll callback; a null binding skips it after the
            // view is gone.
            fragment._binding?.recyclerView?.post { fragment.viewModel.loadMore() }
        }
    }
}
