/*
 * Declares what an indicator offers beyond BaseIndicator: updates from a real position and count,
 * an optional config, and its View.
 */
package indicator

import android.view.View
import config.IndicatorConfig
import widget.BaseIndicator

interface IndicatorContract : BaseIndicator {

    fun updateIndicator(realPosition: Int, realCount: Int)

    /**
     * 获取指示器的配置
     */
    fun getIndicatorConfig(): IndicatorConfig?

    /**
     * 获取指示器的 view
     */
    fun getIndicatorView(): View
}
