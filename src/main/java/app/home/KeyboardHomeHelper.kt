/*
 * Builds the home banner configuration. On the IO dispatcher it reads the "home_slideshow"
 * remote-config string, parses it with Gson and sorts its banners by priority. Back on the
 * caller's context it returns that config, or a single built-in banner when nothing usable came
 * back.
 */
package app.home

import com.google.gson.GsonBuilder
import com.bralerix.ui.main.home2.data.HomeBannerConfig
import com.bralerix.ui.main.home2.data.HomeBannerItem
import java.util.ArrayList
import java.util.Collections
import app.cache.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object KeyboardHomeHelper {
    suspend fun getConfig(): HomeBannerConfig {
        val config = withContext(Dispatchers.IO) {
            var config: HomeBannerConfig? = null
            // Any exception from reading or parsing is swallowed and leaves config null, so the
            // fallback below applies.
            try {
                val string = RemoteConfig.getString("home_slideshow")
                if (string.isNotEmpty()) {
                    config = GsonBuilder().serializeNulls().create()
                        .fromJson<HomeBannerConfig>(string, HomeBannerConfig::class.java)
                    if (config != null) {
                        val bannerList = config.bannerList
                        if (bannerList != null && bannerList.isNotEmpty()) {
                            // Sorts the list in place by ascending priority; for example,
                            // priorities 3, 1, 2 become 1, 2, 3.
                            Collections.sort(
                                bannerList,
                                { p1, p2 -> p1.priority - p2.priority }
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
            config
        }
        // Built-in banner used when the remote config has no banners
        if (config == null || config.bannerList.isNullOrEmpty()) {
            // A config that parsed but has a null or empty banner list is replaced too, not only a
            // failed parse.
            val list = ArrayList<HomeBannerItem>()
            list.add(
                HomeBannerItem(
                    1,
                    "Gravity_Keyboard",
                    "https://cdn.example/theme/interval_banner/keyboard2.png",
                    "keyboard",
                    "\uD83D\uDC94Gravity"
                )
            )
            return HomeBannerConfig(4, list)
        }
        return config
    }
}
