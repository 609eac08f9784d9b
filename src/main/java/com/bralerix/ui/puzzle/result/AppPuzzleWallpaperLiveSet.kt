package com.bralerix.ui.puzzle.result

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import ui.puzzle.set.PuzzleSetWallpaperDialog

object AppPuzzleWallpaperLiveSet {
    /**
     * Offers the made picture at [uri] as home screen, lock screen or both wallpaper.
     */
    fun initPuzzleWallpaperPreviewSet(activity: FragmentActivity, uri: Uri) {
        if (activity.isFinishing) return
        PuzzleSetWallpaperDialog().apply {
            arguments = bundleOf("key_wallpaper_uri" to uri)
        }.showSafely(activity.supportFragmentManager, "SetWallpaper")
    }
}
