package com.quaberia.diy.theme.res.bg.model

import android.graphics.drawable.Drawable
import com.bralerix.data.model.Item

/**
 * The background entry of the keyboard theme the maker was opened from: [name] ("kbtheme_<title>")
 * and the theme's [key]; [drawable] is its background once read.
 */
class BackgroundCurrentThemeItem(val name: String, val key: String) : Item {
    var drawable: Drawable? = null
    var hasSelect = false
    var hasLoading = false
}
