package app.drareren

import com.bralerix.data.model.pack.RalveTraItem

/** What the pack's page shows: the detail of [ralveTra]. */
sealed class ItemType {
    class Detail(val ralveTra: RalveTraItem) : ItemType()
}
