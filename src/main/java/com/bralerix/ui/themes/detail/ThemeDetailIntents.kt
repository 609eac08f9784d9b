package com.bralerix.ui.themes.detail

import android.content.Context
import android.content.Intent
import com.bralerix.model.app.Item
import com.bralerix.plugin.track.TrackSpec
import track.TrackUtils

/**
 * Opens a theme's detail page for an item of a theme list: the page reads the theme from
 * "key_item" and where it was opened from ("key_source"); the list's tab, the card's position
 * and topic go with the tracking spec.
 */
fun createItemIntent(
    context: Context,
    item: Item,
    category: String,
    source: String,
    position: Int,
    topic: String
): Intent {
    val intent = Intent(context, ThemeDetailActivity::class.java)
    intent.putExtra("key_item", item)
    intent.putExtra("key_source", source)
    val spec = TrackSpec()
    spec.key = item.key
    spec.title = item.title
    spec.putExtra("tab", category)
    spec.putExtra("position", position.toString())
    if (topic.isNotEmpty()) {
        spec.putExtra("topic", topic)
    }
    TrackUtils.putTrackSpec(intent, spec)
    return intent
}

/** Opens the detail page of a theme that a push names; the page counts no detail enter for it. */
fun createPushIntent(context: Context, item: Item, pushId: Int): Intent {
    val intent = Intent(context, ThemeDetailActivity::class.java)
    intent.putExtra("key_item", item)
    intent.putExtra("key_source", "push")
    val spec = TrackSpec()
    spec.key = item.key
    spec.putExtra("push_id", pushId.toString())
    TrackUtils.putTrackSpec(intent, spec)
    return intent
}
