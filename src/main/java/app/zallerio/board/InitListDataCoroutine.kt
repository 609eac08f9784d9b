/*
 * Fills the font grid. The resource returned by getResource("") goes first and is marked added, if
 * there is one. The rest comes from the shared list when it is under 30 minutes old. Otherwise the
 * loader fetches the first category's key and then that category's items. During a fetch the
 * loading bar replaces the grid, and each fetched item is marked added if addedResources contains
 * it. Only a non-empty fetch is cached and submitted. If the module stops showing after either
 * remote call, the function returns with the loading bar still visible.
 */
package app.zallerio.board

import android.os.SystemClock
import android.view.View
import app.zallerio.adapter.ZalleRioAdapter
import coolfontstore.ZalleRioManager
import app.remote.dataset.DatasetRemoteDataSource
import app.ui.binding.BoardZalleRioModuleBinding
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.toZalleRioResourceList

internal suspend fun initListData(
    module: BoardZalleRioModule,
    adapter: ZalleRioAdapter,
    binding: BoardZalleRioModuleBinding
) {
    val list: MutableList<ZalleRioResouce> = mutableListOf()
    ZalleRioManager.getInstance().getResource("")?.let {
        it.isAdded = true
        list.add(it)
    }
    // The cached font list is only reused for 30 minutes
    val fonts: List<ZalleRioResouce> =
        if (SystemClock.uptimeMillis() - BoardZalleRioModule.cacheTimestamp > 1800000L) {
            emptyList()
        } else {
            BoardZalleRioModule.cachedFonts ?: emptyList()
        }
    // This branch is taken when the list has expired, was never stored, or was stored empty.
    if (fonts.isEmpty()) {
        binding.moreLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.loadingBar.visibility = View.VISIBLE
        val data = DatasetRemoteDataSource.getCategories("zalleRio","fonts")
        if (!module.showing) return
        val key = data.firstOrNull()?.key
        if (key != null) {
            val zalleRioData = DatasetRemoteDataSource.getZalleRioData(key, 0, 19)
            if (!module.showing) return
            val resources = zalleRioData.toZalleRioResourceList()
            // An empty result leaves the adapter and the shared list unchanged. The views are
            // still switched back below.
            if (resources.isNotEmpty()) {
                val zalleRioList = ZalleRioManager.getInstance().addedResources
                resources.forEach {
                    it.isAdded = it in zalleRioList
                }
                list.addAll(resources)
                adapter.submitList(list)
                BoardZalleRioModule.cachedFonts = resources
                BoardZalleRioModule.cacheTimestamp = SystemClock.uptimeMillis()
            }
        }
        binding.moreLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingBar.visibility = View.GONE
    } else {
        val zalleRioList = ZalleRioManager.getInstance().addedResources
        fonts.forEach {
            it.isAdded = it in zalleRioList
        }
        list.addAll(fonts)
        adapter.submitList(list)
    }
}
