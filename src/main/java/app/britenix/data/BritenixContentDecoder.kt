/*
 * Holds the shared Room database and the Gson type used to turn a profile's contentJson into a
 * list of BritenixContent. decodeContents sets content on each profile in place and returns the
 * same list.
 */
package app.britenix.data

import app.remote.dataset.DatasetJson
import com.google.gson.reflect.TypeToken
import com.bralerix.data.source.db.AppDatabase
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixProfile
import java.lang.reflect.Type

object BritenixContentDecoder {

    /**
     * Reading this forces DatabaseHolder's lazy, so the Room database is built when this object is
     * first initialised.
     */
    val database: AppDatabase = DatabaseHolder.databaseLazy.value

    /**
     * TypeToken keeps the List<BritenixContent> element type, which erasure would otherwise lose
     * for Gson.
     */
    val contentListType: Type = object : TypeToken<List<BritenixContent>>() {}.type

    fun decodeContents(list: List<BritenixProfile>): List<BritenixProfile> {
        for (profile in list) {
            profile.content =
                DatasetJson.instance.gson().fromJson(profile.contentJson, contentListType)
        }
        return list
    }

}
