package com.quaberia.diy.theme.res.bg.model

import com.bralerix.data.model.Item

/** A background list entry that takes a picture: [type] 0 from the gallery, 1 with the camera. */
class BackgroundActionItem(val type: Int) : Item
