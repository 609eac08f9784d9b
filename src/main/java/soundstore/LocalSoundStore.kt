package soundstore

import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import core.AppContextHolder
import java.io.File

/**
 * The sound packs downloaded from the content server, one file per pack (named after the pack) in
 * the app's "sounds" folder.
 */
class LocalSoundStore private constructor() {
    private val folder: File
        get() = File(AppContextHolder.getInstance().context.filesDir, "sounds")

    private fun key(sound: Sound): String = if (!sound.name.isNullOrBlank()) sound.name!! else sound.pkgName ?: ""

    /** Where the pack's download is saved. */
    fun getDownloadPath(sound: Sound): String = File(folder, key(sound)).path

    fun isDownloaded(sound: Sound?): Boolean = sound != null && File(getDownloadPath(sound)).isFile

    /** The downloaded packs, by name. */
    fun getSounds(): MutableCollection<Sound> =
        folder.listFiles()?.filter { it.isFile }?.mapTo(ArrayList()) { Sound(name = it.name, type = 5) } ?: ArrayList()

    companion object {
        private val instance = LocalSoundStore()

        @JvmStatic
        fun getInstance(): LocalSoundStore = instance
    }
}
