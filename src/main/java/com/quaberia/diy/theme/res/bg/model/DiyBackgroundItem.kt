package com.quaberia.diy.theme.res.bg.model

import app.remote.dataset.DiyContent
import com.bralerix.data.model.Item
import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * A background of the content server's DIY list: its preview, its picture's address and lock;
 * [imageLocalUri] is the picture once downloaded.
 */
class DiyBackgroundItem(val thumbUrl: String?, val diyContent: DiyContent, val lock: Lock?) : Item {
    var hasSelect = false
    var hasLoading = false
    var imageLocalUri: String? = null
}
