package json

import com.google.gson.Gson

/**
 * The one Gson that the app's local stores share.
 */
object GsonProvider {
    val gson = Gson()
}
