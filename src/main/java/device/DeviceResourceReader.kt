package device

import android.content.res.Resources
import android.os.Build

/**
 * Values that depend on the device: each item of the array is "hardware,value"; the item for this
 * device's hardware wins, else the one with an empty hardware name.
 */
object DeviceResourceReader {
    @JvmStatic
    fun readValue(resources: Resources, arrayId: Int): String? {
        val items = resources.getStringArray(arrayId).map { it.split(',', limit = 2) }.filter { it.size == 2 }
        return (items.firstOrNull { it[0] == Build.HARDWARE } ?: items.firstOrNull { it[0].isEmpty() })?.get(1)
    }
}
