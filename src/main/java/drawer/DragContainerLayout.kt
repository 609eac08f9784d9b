/*
 * A FrameLayout that takes over a left drag once its first child cannot scroll further toward its
 * end. onInterceptTouchEvent decides when to take over. onTouchEvent shifts the child left by half
 * the finger's travel, capped at the threshold. dispatchDraw has the footer drawer fill the strip
 * that the shift uncovers. Letting go far enough calls refreshDownloadRecommend, and every release
 * puts the child back.
 */
package drawer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import io.RefreshCallback

/**
 * Holds one horizontal row. When the row is at its end and is dragged further left, the row
 * follows the finger and the footer shows in the space it leaves; let go past a threshold and
 * the drag listener is called.
 */
class DragContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var footerDrawer: FooterDrawer? = null
    private var dragListener: RefreshCallback? = null
    /**
     * 60 dp in pixels; at density 3 this is 180 px.
     */
    private val threshold = 60f * resources.displayMetrics.density
    private var downX = 0f
    private var dragging = false
    private var offset = 0f

    init {
        setWillNotDraw(false)
    }

    fun setFooterDrawer(drawer: FooterDrawer) {
        footerDrawer = drawer
    }

    fun setDragListener(listener: RefreshCallback) {
        dragListener = listener
    }

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // canScrollHorizontally(1) is false when the child cannot scroll further toward
                // its end.
                val atEnd = content()?.canScrollHorizontally(1) == false
                if (atEnd && downX - ev.x > touchSlop()) {
                    dragging = true
                    // The drag is measured from the point where it was taken over, not from the
                    // first touch.
                    downX = ev.x
                    // This keeps a parent such as a pager from taking the gesture back.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Half the finger's travel. At density 3 a travel of 300 px gives min(300, 360) /
                // 2 = 150, and the shift never exceeds the threshold.
                offset = (downX - event.x).coerceIn(0f, threshold * 2) / 2f
                content()?.translationX = -offset
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The finger must have moved at least the threshold past the takeover point; a
                // cancel never counts as a release.
                val release = offset * 2 >= threshold && event.actionMasked == MotionEvent.ACTION_UP
                offset = 0f
                dragging = false
                content()?.translationX = 0f
                invalidate()
                if (release) dragListener?.refreshDownloadRecommend()
            }
        }
        return true
    }

    private fun touchSlop(): Int = android.view.ViewConfiguration.get(context).scaledTouchSlop

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (offset > 0f) {
            // The footer gets the strip's left x, its width (the shift) and the view's height.
            footerDrawer?.draw(canvas, width - offset, offset, height.toFloat())
        }
    }
}
