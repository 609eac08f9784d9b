/*
 * Hosts the font list and connects it to DiyFontViewModel. It feeds the view model's loading,
 * empty, list and download-result LiveData into the status page and the FontAdapter. Tapping a
 * downloaded font selects it and informs the listener. Tapping any other font marks its row as
 * loading and starts DownloadFontAction in the viewModelScope, and viewModel.downloading allows
 * only one download at a time. fontAdapter is lateinit, so setupAdapter must run before observers
 * deliver data or state is saved.
 */
package app.diy.font

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseFontFragment
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import kotlinx.coroutines.launch
import entry.EntryPoints
import livedata.ResourceUtils

class FontPickerFragment : BaseFontFragment() {
    private val viewModel: DiyFontViewModel by viewModels { ResourceUtils.createViewModelFactory(this) }

    private lateinit var fontAdapter: FontAdapter
    /**
     * -1 means there is no selection to restore. Otherwise it holds the position read from the
     * saved bundle, which is applied once the list arrives.
     */
    private var lastSelectedPosition: Int = -1

    override fun setupAdapter() {
        val context = requireActivity()
        fontAdapter = FontAdapter(context)
        fontAdapter.onItemSelected = { item, index ->
            if (viewModel.downloading) {
                // do nothing
            } else {
                val fontInfo = item.info
                val font = fontInfo.font

                EntryPoints.reportClick(2, "", font?.name)

                // A downloaded font is selected at once. Any other font starts a download instead.
                if (fontInfo.isDownloaded()) {
                    fontAdapter.selectItem(index)
                    listener?.onFontSelected(item)
                } else {
                    // diff item update
                    val oldIndexList = arrayListOf<Int>()
                    val indexList = arrayListOf<Int>()
                    // Any row that was loading is reset, and the tapped row becomes loading but
                    // not selected. The previously selected row keeps its mark until the download
                    // succeeds.
                    for ((itemIndex, sItem) in fontAdapter.items.withIndex()) {
                        if (sItem.isLoading) {
                            oldIndexList.add(itemIndex)
                            sItem.isSelect = false
                            sItem.isLoading = false
                        }
                        if (itemIndex == index) {
                            indexList.add(itemIndex)
                            sItem.isSelect = false
                            sItem.isLoading = true
                        }
                    }
                    oldIndexList.forEach { ii ->
                        if (ii >= 0) {
                            fontAdapter.notifyItemChanged(ii)
                        }
                    }
                    indexList.forEach { ii ->
                        if (ii >= 0) {
                            fontAdapter.notifyItemChanged(ii)
                        }
                    }
                    // start download
                    val viewModel = viewModel
                    // The flag is set before the launch, so a later tap is ignored by the check
                    // above. diyFontKey stores the URL of the font being fetched.
                    if (!viewModel.downloading) {
                        val liveFont = item.info.font
                        if (liveFont != null) {
                            val downloadUrl = liveFont.url
                            viewModel.diyFontKey = downloadUrl
                            viewModel.downloading = true
                            // Running in viewModelScope ties the download to the view model rather
                            // than to this fragment's view.
                            viewModel.viewModelScope.launch { DownloadFontAction(viewModel, liveFont).run() }
                        }
                    }
                }
            }
        }
        withRecyclerView { recyclerView ->
            recyclerView.adapter = fontAdapter
        }
    }

    override fun observeState() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.statusPageView.setLoadingVisible(loading)
        }
        viewModel.empty.observe(viewLifecycleOwner) { empty ->
            binding.statusPageView.setErrorVisible(empty)
        }
        viewModel.fontList.observe(viewLifecycleOwner) { itemList ->
            fontAdapter.items.clear()
            fontAdapter.items.addAll(itemList)
            // The whole list is replaced, so every row is refreshed.
            fontAdapter.notifyDataSetChanged()

            // restore the selection saved before the view was recreated
            if (lastSelectedPosition != -1) {
                // This is posted so the selection is applied after the RecyclerView has handled
                // the data-set change. getOrNull drops a saved position that the new list no
                // longer contains.
                binding.recyclerView.post {
                    val item = fontAdapter.items.getOrNull(lastSelectedPosition) ?: return@post
                    if (!item.isSelect) {
                        fontAdapter.selectItem(lastSelectedPosition)
                    }
                }
            }
        }
        viewModel.fontResult.observe(viewLifecycleOwner) { model ->
            val font = model.font
            val success = model.hasSuccess
            var fontInfoItem: DiyFontInfoItem? = null
            if (success) {
                // diff item update
                val oldIndexList = arrayListOf<Int>()
                val indexList = arrayListOf<Int>()
                for ((index, item) in fontAdapter.items.withIndex()) {
                    val info = item.info
                    // add old position first
                    if (item.isSelect) {
                        oldIndexList.add(index)
                        item.isSelect = false
                    }
                    // add new position
                    if (item.isLoading) {
                        oldIndexList.add(index)
                        item.isSelect = true
                    }
                    // update status
                    if (item.info.font?.id == font.id) {
                        info.setStatus(2)
                        info.updateFontForInfo(font)

                        indexList.add(index)
                    }
                    // clear loading
                    item.isLoading = false
                }
                oldIndexList.forEach { index ->
                    if (index >= 0) {
                        fontAdapter.notifyItemChanged(index)
                    }
                }
                indexList.forEach { index ->
                    if (index >= 0) {
                        fontAdapter.notifyItemChanged(index)
                    }
                }
                // notify download success
                for (item in fontAdapter.items) {
                    if (item.info.font?.id == font.id) {
                        fontInfoItem = item
                        break
                    }
                }
                listener?.onFontSelected(fontInfoItem)
            } else {
                // diff item update
                val oldIndexList = arrayListOf<Int>()
                // On failure, only the loading row is reset and any earlier selection stays as it
                // was.
                for ((index, item) in fontAdapter.items.withIndex()) {
                    // reset the item that was loading
                    if (item.isLoading) {
                        oldIndexList.add(index)
                        item.isSelect = false
                        item.isLoading = false
                    }
                }
                oldIndexList.forEach { index ->
                    if (index >= 0) {
                        fontAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Retry hides the error page and fetches the list again.
        setOnRetryListener {
            viewModel.empty.value = false
            viewModel.fetchFonts()
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        // This is -1 when nothing is selected, which restore treats as no selection.
        val selectedPosition = fontAdapter.items.indexOfFirst { it.isSelect }
        outState.putInt("last_select_font_position", selectedPosition)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        // A missing bundle and a missing key both give -1.
        lastSelectedPosition = savedInstanceState?.getInt("last_select_font_position", -1) ?: -1
    }

    companion object

}
