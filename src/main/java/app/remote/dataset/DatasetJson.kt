package app.remote.dataset

import com.google.gson.Gson

/** The app's one Gson, for the content it stores as JSON. */
class DatasetJson private constructor() {

    private val gson = Gson()

    fun gson(): Gson = gson

    companion object {
        @JvmStatic
        val instance = DatasetJson()
    }
}
