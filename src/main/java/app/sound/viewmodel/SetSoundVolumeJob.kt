/*
 * Stores a new sound volume through the setting service looked up in the service locator.
 */
package app.sound.viewmodel

import service.ServiceLocator
import service.ServiceType
import settings.SettingService

object SetSoundVolumeJob {
    fun run(volume: Float) {
        val ss = ServiceLocator.get<SettingService>(ServiceType.SERVICE_SETTING)
        ss.setSoundVolume(volume)
    }
}
