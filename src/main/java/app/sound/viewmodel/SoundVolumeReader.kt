/*
 * Reads the stored sound volume from the setting service and returns 0.5 when the value is -1. If
 * any lookup throws, it returns 0.
 */
package app.sound.viewmodel

import service.ServiceLocator
import service.ServiceType
import settings.SettingService

object SoundVolumeReader {
    fun read(): Float {
        return try {
            val ss = ServiceLocator.get<SettingService>(ServiceType.SERVICE_SETTING)
            val vol = ss.getSoundVolume()
            if (vol == -1f) 0.5f else vol
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }
}
