package files

import android.content.Context
import java.io.File

/** Files under the app's storage. */
object FileUtils {

    /** The folder [name] in the app's files folder, created if missing. */
    @JvmStatic
    fun getDirectory(context: Context, name: String): File {
        val dir = File(context.filesDir, name)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Makes sure [file] exists as an empty or existing file, with its folder. */
    @JvmStatic
    fun ensureFile(file: File): File {
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        if (!file.exists()) file.createNewFile()
        return file
    }

    @JvmStatic
    fun prepareFile(file: File): File = ensureFile(file)
}
