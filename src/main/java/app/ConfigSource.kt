package app

import android.provider.DeviceConfig

/** The location service's settings. */
interface ConfigSource

/** Reads settings named "namespace:name" from DeviceConfig; an unset one reads as 0 or false. */
class ConfigSourceImpl : ConfigSource {
    @JvmField val values = Values()

    class Values {
        fun getLong(key: String): Long =
            DeviceConfig.getLong(key.substringBefore(':'), key.substringAfter(':'), 0L)

        fun getBoolean(key: String): Boolean =
            DeviceConfig.getBoolean(key.substringBefore(':'), key.substringAfter(':'), false)
    }
}
