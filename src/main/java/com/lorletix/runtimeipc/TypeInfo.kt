/*
 * Describes one serializable type: its class, its name, its layout flags, and an abstract pair of
 * methods that write an instance to a Writer and read one back from a Reader. The hash comes from
 * the name and is the value RuntimeReflectIPC compares against the type hash it reads from a
 * reply.
 */
package com.lorletix.runtimeipc

import android.util.Log
import java.lang.reflect.InvocationTargetException

abstract class TypeInfo(
    @JvmField val clazz: Class<*>,
    val name: String
) {

    companion object {
        const val TAG: String = "TypeInfo"
    }

    /**
     * Layout defaults; subclasses change them, since the base class never does.
     */
    @JvmField
    var canMemCopy = false

    @JvmField
    var alignment = 1

    @JvmField
    var isFixedSize = true

    abstract fun serializeToBytes(instance: Any?, writer: Writer): Boolean
    abstract fun serializeFromBytes(reader: Reader): Any?

    val hash: Int = Hash.hashString(name)

    fun canMemCopy() = canMemCopy

    fun alignement() = alignment

    fun getType(): Class<*> = clazz

    open fun asStruct(): TypeInfo_Struct? = null

    /**
     * Subclasses can override this to give the full name of the type (instead of the name parameter)
     */
    open val fullName: String get() = name

    /**
     * Uses the no-argument constructor of any visibility; a missing, inaccessible or throwing
     * constructor is logged and gives null.
     */
    fun newInstance(): Any? {
        return try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "Failed to instantiate ${clazz.name}", e)
            null
        } catch (e: InstantiationException) {
            Log.e(TAG, "Failed to instantiate ${clazz.name}", e)
            null
        } catch (e: NoSuchMethodException) {
            Log.e(TAG, "No default constructor for ${clazz.name}", e)
            null
        } catch (e: InvocationTargetException) {
            Log.e(TAG, "Constructor threw an exception for ${clazz.name}", e)
            null
        }
    }
}
