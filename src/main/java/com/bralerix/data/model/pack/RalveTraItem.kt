package com.bralerix.data.model.pack

import com.bralerix.data.model.Item
import com.zalrara.kikaguide.moduleBussiness.Lock
import java.io.Serializable

/**
 * A super-theme pack of the pack list, as the server sends it: its keyboard theme, its home and
 * lock screen wallpapers and how it unlocks. It travels to the pack's detail screen as the "item"
 * extra.
 */
class RalveTraItem(var thumbUrl: String? = null) : Item, Serializable {
    var key: String? = null
    var title: String? = null
    var lock: Lock? = null
    var themeContent: ThemeContent? = null
    var wallContent: WallContent? = null
    var lockContent: WallContent? = null
    var fontContent: FontContent? = null
}
