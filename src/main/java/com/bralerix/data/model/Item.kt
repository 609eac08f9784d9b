package com.bralerix.data.model

/**
 * An entry of the app's content lists and grids: content, ads, loading rows and previews.
 */
interface Item
