package singular

import android.os.Bundle
import com.singular.sdk.Singular
import org.json.JSONObject

/**
 * Custom events sent to Singular; a bundle's values go as the event's JSON attributes.
 */
object SingularEvents {
    fun logEvent(name: String) {
        Singular.event(name)
    }

    fun logEvent(name: String, params: Bundle) {
        val json = JSONObject()
        for (key in params.keySet()) {
            json.put(key, params.get(key))
        }
        Singular.eventJSON(name, json)
    }
}
