/*
 * Keeps a horizontally scrolling list from losing its gestures to a scrolling parent, while
 * handing mostly vertical drags, and horizontal drags past the list's end, back to the parent.
 * Every touch passes through dispatchTouchEvent, which switches the parent's permission to
 * intercept before passing the event on unchanged. downX and downY carry the down position across
 * the later move events.
 */
package com.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sign

class HorizontalRecyclerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): RecyclerView(context, attrs, defStyleAttr){

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmField
    val touchSlop = ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(context))
    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null){
            return super.dispatchTouchEvent(ev)
        }
        // A list that cannot scroll in either direction never touches the parent's interception.
        if (!canScrollHorizontally(-1) && !canScrollHorizontally(1)) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Horizontal distance is halved before the comparison, so dx = 30 and dy = 20
                // compares 15 against 20, and the parent may take the drag as vertical.
                val scaleX = abs(dx) * 0.5f
                val scaleY = abs(dy) * 1.0f
                when {
                    scaleY > scaleX -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    scaleX > touchSlop -> {
                        //判断列表能否继续沿滑动方向滚动
                        if (canScrollHorizontally(-sign(dx).toInt())){
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else{
                            //此时最底部，用户想要滑动，需要先让父容器拦截事件
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
