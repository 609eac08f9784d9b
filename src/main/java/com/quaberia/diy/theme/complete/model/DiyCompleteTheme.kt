package com.quaberia.diy.theme.complete.model

import android.graphics.Bitmap
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.track.TrackSpec

/**
 * A DIY theme handed from the maker to its complete and save screens (through ObjectCache): the
 * theme, its background images, the locks of its parts and the parts unlocked so far.
 */
class DiyCompleteTheme {
    var theme: CustomTheme2? = null
    var track: TrackSpec? = null
    var imageBitmap: Bitmap? = null
    var adjustImageBitmap: Bitmap? = null
    var defaultImageBitmap: Bitmap? = null
    var lockGroup: DiyLockGroup? = null

    /** The unlocked part codes, comma-separated ("0,2"). */
    var unlockedTypes: String? = null

    var buttonThumb: String = ""
    var customBackground = false
    var fromCurrentTheme = false

    fun setButtonThumbUrl(url: String) {
        buttonThumb = url
    }

    fun setHasCustomBackground(value: Boolean) {
        customBackground = value
    }

    fun setCurrentTheme(value: Boolean) {
        fromCurrentTheme = value
    }
}
