package com.bralerix.ui.themes.detail

import theme.ThemeManager

/**
 * Readies the theme [packageName] for the keyboard before it is tried out or applied: the theme
 * is looked up among the installed and downloaded ones (by package, then by name), else read from
 * its download folder, and installed as the keyboard's current theme.
 */
fun prefetchPackage(packageName: String) {
    val manager = ThemeManager.Holder.INSTANCE
    val theme = manager.findByPackage(packageName)
        ?: manager.findByName(packageName)
        ?: manager.load(packageName)
        ?: return
    manager.install(theme)
}
