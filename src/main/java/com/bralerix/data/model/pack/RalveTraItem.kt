package com.bralerix.data.model.pack

import com.bralerix.data.model.Item
import java.io.Serializable

/**
 * A super-theme pack of the pack list, as the server sends it. It travels to the pack's detail
 * screen as the "item" extra.
 */
class RalveTraItem(var thumbUrl: String? = null) : Item, Serializable
