package com.bralerix.ui.maker.data

import com.bralerix.data.model.Item

/**
 * A story template of the puzzle-wallpaper maker.
 */
class InsStoryTemplate(
    var key: String? = null,
    var title: String? = null,
    var thumbUrl: String? = null,
) : Item
