package app.permission

import androidx.fragment.app.Fragment

/** Runs work that needs a permission from a fragment's page. */
object PermissionHelper {

    /**
     * Setting wallpapers needs only SET_WALLPAPER, which the system grants at install, so [work]
     * runs at once.
     */
    fun request(fragment: Fragment, work: () -> Unit) {
        work()
    }
}
