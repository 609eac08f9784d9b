package com.bralerix.data.model.keyboard

/**
 * A tab of the keyboard-theme home: a theme section, or (type "supertheme") a pack section.
 */
class HomeCategory(val key: String, val title: String, val type: String? = null)
