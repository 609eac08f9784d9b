package com.bralerix.request

import app.remote.ContentClient
import app.remote.dataset.DatasetPage
import com.bralerix.model.Sticker2
import com.bralerix.model.app.ResultData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Request

/**
 * The sticker packs of the content server, in pages.
 */
class StickerApi {
    private val gson = Gson()
    private val pageType =
        TypeToken.getParameterized(DatasetPage::class.java, Sticker2.StickerGroup::class.java).type

    fun fetchStickerGroups(page: Int, size: Int): lt.b_2<ResultData<Sticker2.Stickers>> {
        val url = ContentClient.apiUrl("stickers/groups", mapOf("offset" to page * size, "limit" to size))
        return lt.b_2(Request.Builder().url(url).build()) { body ->
            gson.fromJson<DatasetPage<Sticker2.StickerGroup>>(body, pageType)?.let {
                val next = if (it.offset == -1) -1 else it.offset / size
                ResultData(Sticker2.Stickers(next, it.items.orEmpty()))
            }
        }
    }
}
