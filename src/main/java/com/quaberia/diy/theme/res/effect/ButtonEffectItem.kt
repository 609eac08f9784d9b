package com.quaberia.diy.theme.res.effect

import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * A key-press effect offered in the DIY maker. [effectType] 0 is no effect; [status] 0 means it
 * is ready to apply, 100 that it cannot be picked. Its archive is downloaded from [downloadUrl] to
 * [localPath].
 */
class ButtonEffectItem(
    @JvmField val id: Int,
    @JvmField val effectType: Int,
    @JvmField val downloadUrl: String?,
    @JvmField val lock: Lock?
) {
    @JvmField
    var status = 0

    var localPath: String? = null
}
