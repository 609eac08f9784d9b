/*
 * Lets any context show a short toast of a string resource.
 */
package toast

import android.content.Context

fun Context.showToast(resId: Int) = BannerUtils.showToast(this, resId)
