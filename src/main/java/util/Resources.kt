package util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import core.AppContextHolder

/** The app's drawable [id], read through the application context. */
fun getIcon(id: Int): Drawable? = ContextCompat.getDrawable(AppContextHolder.getInstance().context, id)

/** The app's string [id], read through the application context. */
fun getName(id: Int): CharSequence = AppContextHolder.getInstance().context.getText(id)
