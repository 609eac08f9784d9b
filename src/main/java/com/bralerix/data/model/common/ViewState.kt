package com.bralerix.data.model.common

/** A page's load state: 1 loading, 2 loaded with [date], anything else failed. */
class ViewState<T>(val state: Int, val date: T?)
