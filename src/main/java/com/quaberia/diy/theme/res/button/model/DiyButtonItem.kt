package com.quaberia.diy.theme.res.button.model

import com.zalrara.kikaguide.moduleBussiness.Lock

/** A key button style of the maker's list: its style, preview and lock. */
class DiyButtonItem(val buttonInfo: ButtonInfo?, val thumbUrl: String?, val lock: Lock?)
