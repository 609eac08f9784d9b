package singular

import org.json.JSONObject

/**
 * Lazy log text of the Singular revenue report.
 */
class SingularAdmobLog(private val revenue: JSONObject) : () -> String {
    override fun invoke(): String = "AdMob revenue sent: $revenue"
}
