/*
 * Shows one category's wallpapers in a three-column grid whose RecyclerView is built in code. Once
 * the view exists, it fetches the first PAGE_SIZE wallpapers of the category named in the
 * arguments and replaces the adapter's items with them.
 */
package app.wallpaper.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.wallpaper.WallpaperRemoteDataSource
import com.bralerix.data.model.WallpaperItem
import kotlinx.coroutines.launch
import wallpaper.WallpaperAdapter

/**
 * The wallpaper grid of one category tab of WallpaperHomeFragment.
 */
class WallpaperListFragment : Fragment() {
    private val adapter = WallpaperAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = GridLayoutManager(inflater.context, 3)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val category = requireArguments().getString(KEY_CATEGORY).orEmpty()
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed and never touches a dead RecyclerView.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only offset 0 with a limit of 60 is requested, and no further pages are loaded. A
            // null result returns early and leaves the grid unchanged.
            val wallpapers = WallpaperRemoteDataSource.getWallpapers(category, 0, PAGE_SIZE) ?: return@launch
            adapter.items.clear()
            adapter.items.addAll(wallpapers.map { WallpaperItem(it) })
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val PAGE_SIZE = 60

        fun newInstance(category: String) = WallpaperListFragment().apply {
            arguments = Bundle().apply { putString(KEY_CATEGORY, category) }
        }
    }
}
