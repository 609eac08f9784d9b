package app.ralvetra

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(private val layoutManager: GridLayoutManager,
                             private val fragment: RalveTraListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Load the next page once the end of the list comes into view
        if (layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount) {
            // Posted to run after the current scroll pass. This fires on every scroll event near
            // the end.
            fragment.binding?.recyclerView?.post { fragment.viewModel.loadItems() }
        }
    }
}
