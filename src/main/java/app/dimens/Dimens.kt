/*
 * Holds two spacing sizes and the ad placeholder color, each computed once when the object is
 * first used.
 */
package app.dimens

import android.support.v4.media.c
import androidx.core.content.ContextCompat
import core.AppContextHolder
import com.ikeyboard.theme.aesthetic.butterfly.R

object Dimens {
    val smallSpacing: Int = c.g(8f)

    val mediumSpacing: Int = c.g(12f)

    val placeholderColor: Int =
        ContextCompat.getColor(AppContextHolder.getInstance().getContext(), R.color.bg_ad_placeholder)
}
