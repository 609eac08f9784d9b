package effect

import android.util.Log
import holder.ButtonEffectViewHolder
import java.io.File
import java.io.IOException

/** How one item's effect download goes: its row is disabled meanwhile; the effect applies when done. */
class DownloadCallback(private val controller: ButtonEffectController, private val holder: ButtonEffectViewHolder) {

    fun onStart() {
        holder.itemView.isEnabled = false
    }

    fun onProgress(progress: Int) {
        holder.itemView.isEnabled = false
    }

    fun onComplete(file: File) {
        holder.itemView.isEnabled = true
        // Applied only while this row is still the one picked.
        val item = controller.selectedItem
        if (item != null && controller.selectedHolder === holder) {
            controller.applyEffect(item)
        }
    }

    fun onFailed(error: IOException) {
        holder.itemView.isEnabled = true
        Log.w("ButtonEffect", "download failed", error)
    }
}
