package singular

import org.json.JSONObject

/**
 * Lazy log text of the Singular revenue report.
 */
class SingularAppLovinLog(private val revenue: JSONObject) : () -> String {
    override fun invoke(): String = "AppLovin revenue sent: $revenue"
}
