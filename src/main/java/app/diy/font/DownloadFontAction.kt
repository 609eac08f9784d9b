/*
 * Downloads one font to the view model's file for it and updates the view model's shared state.
 * Both outcomes post a LoadFontResult and clear downloading. Values are set with setValue, so run
 * must be called on the main thread.
 */
package app.diy.font

import com.quaberia.diy.theme.res.font.model.LoadFontResult
import download.FontDownloader
import font.DiyFont

class DownloadFontAction(private val viewModel: DiyFontViewModel, private val fontItem: DiyFont) {

    var downloadedPath: String? = null

    suspend fun run() {
        val fontFile = viewModel.getFontFile(fontItem)
        downloadedPath = fontFile.absolutePath

        val downloadSuccess = FontDownloader.download(viewModel.diyFontKey, fontFile)

        if (!downloadSuccess) {
            viewModel.fontResult.value = LoadFontResult(fontItem, false)
            viewModel.downloading = false
            return
        }

        fontItem.localPath = downloadedPath
        viewModel.fontList.value?.forEach { target ->
            if (target.info.font == fontItem) {
                fontItem.localPath = downloadedPath
                target.info.updateFontForInfo(fontItem)
            }
        }
        // Every entry is rechecked, not only the downloaded one: a missing font file gives 0,
        // while an entry with no font, such as the default, gets 2.
        viewModel.fontList.value?.forEach { item ->
            val font = item.info.font
            item.info.status =
                if (font != null && !viewModel.getFontFile(font).exists()) {
                    0
                } else {
                    2
                }
        }
        viewModel.fontResult.value = LoadFontResult(fontItem, true)
        viewModel.downloading = false
    }
}
