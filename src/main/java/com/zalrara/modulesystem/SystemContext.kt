package com.zalrara.modulesystem

import com.zalrara.kikaguide.moduleBussiness.sound.SoundService

/**
 * The module system's services, looked up by name: "kika_sound" is the keyboard's SoundService.
 */
class SystemContext private constructor() {
    private val services = HashMap<String, Any>()

    init {
        services["kika_sound"] = SoundService()
    }

    fun getSystemService(name: String): Any? = services[name]

    companion object {
        private val instance = SystemContext()

        @JvmStatic
        fun getInstance(): SystemContext = instance
    }
}
