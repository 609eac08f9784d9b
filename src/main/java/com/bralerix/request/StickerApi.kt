package com.bralerix.request

import app.remote.dataset.DatasetPage
import com.bralerix.model.Sticker2
import com.bralerix.model.app.ResultData
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sticker packs of the content server, in pages.
 */
interface StickerApi {
    @GET("api/stickers/groups")
    fun fetchStickerGroups(@Query("page") page: Int, @Query("size") size: Int): Call<ResultData<Sticker2.Stickers>>

    companion object {
        val stickersType = TypeToken.getParameterized(ResultData::class.java, Sticker2.Stickers::class.java).type

        private val pageType = TypeToken.getParameterized(DatasetPage::class.java, Sticker2.StickerGroup::class.java).type

        /**
         * Reads the server's page {offset, total, items} as the Stickers the callers read: pageNum is
         * the next page (a full page's items are one page), or -1 after the last one.
         */
        val stickersReader = JsonDeserializer<ResultData<Sticker2.Stickers>> { json, _, context ->
            val page = context.deserialize<DatasetPage<Sticker2.StickerGroup>>(json, pageType)
            val items = page.items.orEmpty()
            ResultData(Sticker2.Stickers(if (page.offset == -1) -1 else page.offset / items.size, items))
        }
    }
}
