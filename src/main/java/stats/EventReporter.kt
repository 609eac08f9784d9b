package stats

import analytics.Analytics

/** Reports a named event ("category_action") with no parameters. */
object EventReporter {
    @JvmStatic
    fun report(name: String) {
        val split = name.indexOf('_')
        if (split < 0) Analytics.report(name, "", null)
        else Analytics.report(name.substring(0, split), name.substring(split + 1), null)
    }
}
