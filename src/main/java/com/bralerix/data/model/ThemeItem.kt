package com.bralerix.data.model

import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme

/**
 * A keyboard theme as an entry of a recommendation list.
 */
class ThemeItem(val theme: Theme) : Item
