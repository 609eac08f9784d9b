/*
 * Maps a font to a status code, and the first match wins. It returns 9 if the font's preview
 * equals the applied font's, 6 if marked added, 7 if ZalleRioManager holds it, 3 for lock type
 * LOCK_NONE, else 1.
 */
package zallerio.detail

import com.bralerix.zallerio.model.ZalleRioResouce
import com.zalrara.kikaguide.moduleBussiness.Lock
import coolfontstore.ZalleRioManager

class ZalleRioStatusCoroutine(
    private val zalleRioRes: ZalleRioResouce,
    private val viewModel: ZalleRioDetailViewModel
) {
    fun getStatus(): Int {
        return when {
            zalleRioRes.mPreview == ZalleRioManager.getInstance().getApplied()?.mPreview -> 9
            zalleRioRes.isAdded -> 6
            ZalleRioManager.getInstance().contains(zalleRioRes) -> {
                // Marks the font added, so the next call returns 6 unless it has become the
                // applied font.
                zalleRioRes.isAdded = true
                7
            }
            viewModel.ralveTra?.lock?.type == Lock.LOCK_NONE -> 3
            else -> 1
        }
    }
}
