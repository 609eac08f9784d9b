package com.bralerix.data.model

/**
 * A section title row of a theme list.
 */
class TitleItem(val title: String) : Item
