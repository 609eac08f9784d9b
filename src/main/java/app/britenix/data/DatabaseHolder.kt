/*
 * Builds the Room database "KBTheme.db" once, on the first read of databaseLazy.value, from the
 * app context.
 */
package app.britenix.data

import androidx.room.Room
import com.bralerix.data.source.db.AppDatabase
import core.AppContextHolder

object DatabaseHolder {
    val databaseLazy = lazy {
        val context = AppContextHolder.instance().context()
        Room.databaseBuilder(context, AppDatabase::class.java, "KBTheme.db")
            .build()
    }
}
