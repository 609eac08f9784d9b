package com.bralerix.ui.britenix.data

/**
 * One text of a kaomoji / text-art / quote resource.
 */
class BritenixContent(var content: String? = null)
