package com.bralerix.data.model

import app.remote.dataset.DatasetItem

/**
 * A keyboard theme of a home section, as a grid entry.
 */
class ThemePageItem(val pageItem: DatasetItem) : Item
