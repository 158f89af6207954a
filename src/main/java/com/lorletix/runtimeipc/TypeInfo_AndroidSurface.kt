/*
 * Carries an Android Surface through Writer.writeSurface and Reader.readAndroidSurface, with a
 * shared instance for callers. A non-Surface argument returns false without writing anything, and
 * an IOException while reading is logged and returns null. Its wire hash comes from the name
 * "AndroidSurface".
 */
package com.lorletix.runtimeipc

import android.util.Log
import android.view.Surface
import java.io.IOException

class TypeInfo_AndroidSurface :
    TypeInfo(Surface::class.java, "AndroidSurface") {

    companion object {
        val TAG: String = "TypeInfo_AndroidSurface"

        @JvmField
        val instance = TypeInfo_AndroidSurface()
    }

    override fun serializeToBytes(instance: Any?, writer: Writer): Boolean {
        return if (instance is Surface) {
            writer.writeSurface(instance)
        } else {
            false
        }
    }

    override fun serializeFromBytes(reader: Reader): Any? {
        return try {
            reader.readAndroidSurface()
        } catch (e: IOException) {
            Log.e(TAG, "Failed to read surface", e)
            null
        }
    }
}
