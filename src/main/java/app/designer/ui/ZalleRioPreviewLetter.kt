/*
 * Letter row item whose text fills the row's content view.
 */
package app.designer.ui

import com.bralerix.data.model.Item

data class ZalleRioPreviewLetter(
    val text: String
) : Item
