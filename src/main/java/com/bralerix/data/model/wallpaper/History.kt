package com.bralerix.data.model.wallpaper

/**
 * The wallpapers the user has set, newest first, as kept in history.json.
 */
class History(val wallpapers: ArrayList<Wallpaper>)
