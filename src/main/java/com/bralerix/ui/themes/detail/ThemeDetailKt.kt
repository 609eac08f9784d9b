/*
 * Builds the intents that open the theme detail screen, and offers a helper that installs a theme
 * by package name. Each intent builder starts from the activity's newIntent with a package
 * argument and adds extras under fixed string keys. The detail screen has to read those keys back
 * with exactly the same spelling.
 */
package com.bralerix.ui.themes.detail

import android.content.Context
import android.content.Intent
import core.AppContextHolder
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.model.app.Item
import theme.ThemeManager
import utils.ActivityUtils

fun prefetchPackage(pkgName: String) {
    // The lookup and install run only when ActivityUtils.isValid returns false for the app
    // context, and built-in packages are skipped.
    if (!ActivityUtils.isValid(AppContextHolder.get().context)) {
        if (ThemeManager.Holder.INSTANCE.isBuiltIn(pkgName)) return

        // The lookups fall through in order: by package, then by name, then load. The first
        // non-null result is installed.
        var theme = ThemeManager.Holder.INSTANCE.findByPackage(pkgName)
        if (theme == null) {
            theme = ThemeManager.Holder.INSTANCE.findByName(pkgName)
        }

        // The result of this lookup is not used
        if (theme == null) {
            ThemeManager.Holder.INSTANCE.list().find { it.packageName == pkgName }
        }

        if (theme == null) {
            theme = ThemeManager.Holder.INSTANCE.load(pkgName)
        }

        if (theme != null) {
            ThemeManager.Holder.INSTANCE.install(theme)
        }
    }
}

fun createThemeIntent(context: Context, theme: Theme, pkgName: String?): Intent {
    return ThemeDetailActivity.RequestResultMessage.newIntent(context, pkgName).apply {
        putExtra("key_theme", theme)
    }
}

fun createPushIntent(context: Context, item: Item?, pushId: Int): Intent {
    // Passes the fixed string push where the other builders pass a package name.
    return ThemeDetailActivity.RequestResultMessage.newIntent(context, "push").apply {
        putExtra("key_item", item)
        putExtra("key_push", pushId)
    }
}

fun createItemIntent(context: Context, item: Item, pkgName: String?, categoryName: String?, position: Int, previewHint: String?): Intent {
    return ThemeDetailActivity.RequestResultMessage.newIntent(context, pkgName).apply {
        putExtra("key_item", item)
        putExtra("key_category_name", categoryName)
        putExtra("key_postion", position)
        putExtra("key_preview_hint", previewHint)
    }
}
