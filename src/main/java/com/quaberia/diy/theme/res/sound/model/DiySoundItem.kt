package com.quaberia.diy.theme.res.sound.model

import com.zalrara.kikaguide.moduleBussiness.Lock

/** A row of the maker's sound list: the sound (null: keys make no sound) and its lock. */
class DiySoundItem(val sound: DiySound?, val lock: Lock)
