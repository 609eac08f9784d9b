package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item

/**
 * A keyboard preview row of a theme list, showing the keyboard theme of [packageName].
 */
class PreviewItem(val packageName: String) : Item
