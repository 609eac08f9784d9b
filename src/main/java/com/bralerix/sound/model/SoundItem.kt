package com.bralerix.sound.model

import com.bralerix.data.model.Item
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound

/** A sound pack's row in the sound list. */
class SoundItem(val sound: Sound?) : Item
