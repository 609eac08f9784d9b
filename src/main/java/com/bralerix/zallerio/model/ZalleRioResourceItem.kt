package com.bralerix.zallerio.model

import app.remote.dataset.DatasetItem
import app.remote.dataset.DatasetPage
import com.bralerix.data.model.Item
import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * A cool font in a list, with the lock that stands before it.
 */
class ZalleRioResourceItem(val resource: ZalleRioResouce, val lock: Lock) : Item

/** A VIP font is unlocked by a rewarded video; any other font is free. */
fun ZalleRioResouce?.lock(): Lock = if (this != null && isVip) Lock.VIDEO else Lock.DEFAULT

@JvmName("lockOf")
fun lock(resource: ZalleRioResouce?): Lock = resource.lock()

fun DatasetItem.toZalleRioResouce(): ZalleRioResouce = ZalleRioResouce().also {
    it.key = key
    it.mPreview = preview
    it.vip = vip
}

/** The fonts of a content page as list items; an empty list for a missing page. */
fun DatasetPage<DatasetItem>?.toZalleRioResourceItemList(): List<ZalleRioResourceItem> =
    this?.items.orEmpty().map {
        val resource = it.toZalleRioResouce()
        ZalleRioResourceItem(resource, it.lock ?: resource.lock())
    }

/** The fonts of a content page; an empty list for a missing page. */
fun DatasetPage<DatasetItem>?.toZalleRioResourceList(): List<ZalleRioResouce> =
    this?.items.orEmpty().map { it.toZalleRioResouce() }
