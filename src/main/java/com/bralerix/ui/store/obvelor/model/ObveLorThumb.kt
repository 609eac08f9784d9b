package com.bralerix.ui.store.obvelor.model

/** A 3D/branded theme as a thumbnail of the 3D store: its cover, archive, key, name and package. */
class ObveLorThumb(
    val cover: String?,
    val downloadUrl: String?,
    val key: String?,
    val name: String?,
    val packageName: String?,
)
