package com.bralerix.model.app

import java.io.Serializable

/**
 * A keyboard theme as handed to its detail screen; a push may give only the key.
 */
class Item : Serializable {
    var key: String? = null
    var title: String? = null
    var pkgName: String? = null
    var thumbUrl: String? = null
    var preview: String? = null
    var downloadUrl: String? = null
}
