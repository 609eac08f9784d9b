/*
 * Reads the bought sound keys, which are stored in shared preferences as a JSON string array.
 */
package app.sound.viewmodel

import prefs.SharedPrefs
import com.bluelinelabs.logansquare.LoganSquare

import java.io.IOException

object ReadBoughtSoundsJob {
    fun read(): MutableList<String> {
        val text = SharedPrefs.getString("pref_local_bought_sounds", "")
        val data = ArrayList<String>()
        try {
            val list = LoganSquare.parseList(text, String::class.java)
            if (list.isNotEmpty()) {
                data.addAll(list)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data
    }
}
