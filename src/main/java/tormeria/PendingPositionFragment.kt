/*
 * Base fragment that keeps a scroll target until the fragment can use it. Callers set
 * pendingPosition, and the value is consumed on resume or when onVisibleChanged reports visible.
 * Subclasses override scrollToPosition, whose base version does nothing.
 */
package tormeria

import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import config.AppConstants

/**
 * 统一实现滚动到指定位置的逻辑
 */
abstract class PendingPositionFragment<Binding : ViewBinding> : BaseBindingFragment<Binding>() {

    var pendingPosition: Int? = null

    /**
     * 子类实现：
     * 滚动到指定位置
     *
     * @param position 目标下标
     */
    open fun scrollToPosition(position: Int) {}

    /**
     * 应用 pending 的滚动位置
     *
     * 在Fragment可见
     */
    fun applyPendingPosition() {
        // Returning while detached leaves pendingPosition set, so a later resume or visibility
        // change retries it.
        if (!isAdded) return
        pendingPosition?.let { pos ->
            pendingPosition = null
            // A value of -1 clears the pending target without scrolling.
            if (pos != -1) {
                scrollToPosition(pos)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyPendingPosition()
    }

    override fun onVisibleChanged(isFragmentVisible: Boolean) {
        AppConstants.state
        if (isFragmentVisible) {
            applyPendingPosition()
        }
    }
}
