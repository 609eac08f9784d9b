package com.bralerix.data.model

/** A list item that tells its adapter which view type shows it. */
interface Multiple {
    fun getViewType(): Int
}
