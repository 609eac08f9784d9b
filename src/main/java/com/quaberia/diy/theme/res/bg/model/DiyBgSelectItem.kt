package com.quaberia.diy.theme.res.bg.model

import android.net.Uri
import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * A picked background: a picture at [uri] (gallery, camera or a downloaded file) or one to download
 * from [downloadUrl]; [hasPreview] is false for an entry with no picture of its own.
 */
class DiyBgSelectItem(
    val uri: Uri?,
    val downloadUrl: String?,
    val hasPreview: Boolean,
    val lock: Lock?,
    val hasCustomBackground: Boolean,
    val isCurrentTheme: Boolean
)
