package com.common.util

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A two-column grid for lists that sit inside a scroll view: a layout pass that meets an
 * adapter changed under it is logged and skipped instead of crashing.
 */
class WrapContentGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w("WrapContentGrid", "Layout skipped: the adapter changed during layout", e)
        }
    }
}
