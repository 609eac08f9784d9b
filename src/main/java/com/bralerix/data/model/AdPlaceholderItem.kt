package com.bralerix.data.model

/**
 * Holds a list position for a native ad that is not loaded yet.
 */
object AdPlaceholderItem : Item
