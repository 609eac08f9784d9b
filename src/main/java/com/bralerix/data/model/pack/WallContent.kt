package com.bralerix.data.model.pack

import java.io.Serializable

/**
 * One wallpaper image of a super-theme pack (its home or its lock screen picture).
 */
data class WallContent(var imageUrl: String? = null) : Serializable
