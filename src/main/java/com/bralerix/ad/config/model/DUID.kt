/*
 * Keeps one device id in SharedPrefs, creating a random one on first read so later reads return
 * it.
 */
package com.bralerix.ad.config.model

import prefs.SharedPrefs
import java.util.UUID

/**
 * @Description 设备唯一ID
 */

object DUID {

    private var cachedDeviceId: String = ""

    private const val KEY_DEVICE_ID = "duid"

    var deviceId: String
        get() {
            // Reads SharedPrefs on every access; the field just holds the last value read or set.
            cachedDeviceId = SharedPrefs.getString(KEY_DEVICE_ID, "")
            if (cachedDeviceId.isEmpty()) {
                // No stored id yet: generate one and persist it
                deviceId = UUID.randomUUID().toString().replace("-", "")
            }
            return cachedDeviceId
        }
        set(value) {
            cachedDeviceId = value
            SharedPrefs.putString(KEY_DEVICE_ID, value)
        }
}
