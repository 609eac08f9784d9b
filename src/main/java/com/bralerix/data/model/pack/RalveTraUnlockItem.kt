package com.bralerix.data.model.pack

import com.bralerix.zallerio.model.ZalleRioResouce
import com.kk.wallpaper.pack.WallpaperContent

/**
 * A part's card on the pack's unlock page: its [type], its status (null or 1 locked, 2 loading,
 * 4 downloading, else unlocked) and whether it is the chosen part.
 */
abstract class RalveTraUnlockItem(val type: String, var unlockState: Int?) {
    var select = false

    val isSelect: Boolean
        get() = select
}

class RalveTraUnlockKeyboard(unlockState: Int?, var theme: KeyboardDetail?) : RalveTraUnlockItem("keyboard", unlockState)

class RalveTraUnlockWallpaper(unlockState: Int?, var list: List<WallpaperContent>?) : RalveTraUnlockItem("wallpaper", unlockState)

class RalveTraUnlockZalleRio(unlockState: Int?, var zalleRioResource: ZalleRioResouce?) : RalveTraUnlockItem("cool_font", unlockState) {
    /** The sample text the card writes in the font. */
    val preText = "Font"
}
