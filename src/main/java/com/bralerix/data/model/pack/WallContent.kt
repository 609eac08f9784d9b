package com.bralerix.data.model.pack

/**
 * One wallpaper image of a super-theme pack (its home or its lock screen picture).
 */
data class WallContent(var imageUrl: String? = null)
