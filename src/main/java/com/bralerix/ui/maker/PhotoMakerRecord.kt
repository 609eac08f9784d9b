package com.bralerix.ui.maker

import layer.ImageLayer

/**
 * The picture a photo maker page edits, as its view model publishes it to the maker view: its
 * layers, drawn in order.
 */
class PhotoMakerRecord(val layers: List<ImageLayer>)
