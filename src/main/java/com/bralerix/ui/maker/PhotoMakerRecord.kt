package com.bralerix.ui.maker

/**
 * The picture a photo maker page edits, as its view model publishes it to the maker view.
 */
interface PhotoMakerRecord
