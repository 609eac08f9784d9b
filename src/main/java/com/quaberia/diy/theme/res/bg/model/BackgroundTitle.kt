package com.quaberia.diy.theme.res.bg.model

import com.bralerix.data.model.Item

/** The title of a section of the background list. */
class BackgroundTitle(val text: String?) : Item
