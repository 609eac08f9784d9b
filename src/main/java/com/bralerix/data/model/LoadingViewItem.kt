package com.bralerix.data.model

/**
 * The last row of a paged list: a spinner while loading, otherwise an end marker.
 */
class LoadingViewItem(var isLoading: Boolean) : Item
