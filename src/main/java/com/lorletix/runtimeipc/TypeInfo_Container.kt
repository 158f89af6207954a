package com.lorletix.runtimeipc

import android.util.Log
import com.lorletix.runtimeipc.TypeInfo_Struct.HeaderArrayMode
import com.lorletix.runtimeipc.TypeInfo_Struct.HeaderReadState
import java.io.IOException

/** Base class for container types (Collection classes or std::array)  */
abstract class TypeInfo_Container(
    c: Class<*>,
    @JvmField val elementTypeInfo: TypeInfo,
    s: String
) : TypeInfo(c, s) {

    val elementTypeInfoAsStruct: TypeInfo_Struct?
    init {
        elementTypeInfoAsStruct = elementTypeInfo.asStruct()
        canMemCopy = elementTypeInfo.canMemCopy
        alignment = elementTypeInfo.alignment
        isFixedSize = false
    }

    abstract fun createContainer(count: Int) : Any?
    abstract fun addElement(container: Any, index: Int, element: Any)

    /** Returns the size attribute from the IDL if it is a fixed-size array, or null if not.  */
    open val idlArraySize: Int?
        get() = null

    abstract fun getNumElements(container: Any) : Int
    abstract fun getIterator(container: Any) : Iterator<Any?>

    /** Reads the number of elements from the reader.
     * (TypeInfo_Array overrides this to read the size differently.)  */
    @Throws(IOException::class)
    open fun readCount(reader: Reader) : Int {
        return when (reader.version) {
            2, 3 -> reader.readVariableLength()
            else -> reader.readInt()
        }
    }

    override fun serializeFromBytes(reader: Reader): Any? {
        val count: Int
        try {
        count = readCount(reader)
        } catch (ex: IOException) {
            Log.e(TAG,
                 "serializeFromBytes failed to read number of items (version ${reader.version})", ex)
            return null
        }
        if (count < 0) {
            Log.e(TAG, "serializeFromBytes: invalid number of items $count")
            return null
        }

        var containerSize = count
        val idlArraySize = idlArraySize
        if (idlArraySize != null) {
            containerSize = idlArraySize
        }

        // now read each element from the bitstream into the new container
        var countToRead = count
        if (idlArraySize != null) {
            countToRead = countToRead.coerceAtMost(idlArraySize)
        }

        val container: Any = createContainer(containerSize) ?: return null
        val elementTypeInfoAsStruct = elementTypeInfoAsStruct
        if (elementTypeInfoAsStruct != null) {
            try {
                when (reader.version) {
                    2 -> readStructsV2(reader, container, count)
                    3 -> readStructsV3(reader, container, count)
                    else -> for (i in 0 until countToRead) {
                        val element = elementTypeInfo.serializeFromBytes(reader)
                        if (element == null) {
                            Log.e(TAG, "serializeFromBytes: failed to read item $i")
                            return null
                        }
                        addElement(container, i, element)
                    }
                }
            } catch (ex: IOException) {
                Log.e(TAG, "serializeFromBytes: failed to read array of structs.", ex)
                return null
            }
        } else {
            for (i in 0 until countToRead) {
                val element = elementTypeInfo.serializeFromBytes(reader)
                if (element == null) {
                    Log.e(TAG, "serializeFromBytes: failed to read item $i")
                    return null
                }
                addElement(container, i, element)
            }
        }
        // If the array was longer than the fixed size array for the IDL, skip the extra elements
        if (idlArraySize != null && count > idlArraySize &&
            !(elementTypeInfoAsStruct != null && reader.version in 2..3)) {
            for (i in 0 until count - idlArraySize) {
                elementTypeInfo.serializeFromBytes(reader)
            }
        }
        return container
    }

    @Throws(IOException::class)
    fun readStructsV2(reader: Reader, container: Any, count: Int) {
        if (count == 0) {
            return
        }
        val elementTypeInfoAsStruct = elementTypeInfoAsStruct ?: return
        // Read the bits that indicate
        // if the size is the same for all or not (low bit)
        // and the size of the first set of fields
        // (remaining bits)
        val flags = reader.readVariableLength()
        var sizeOfFields = flags shr 1
        val sizeIsSameForAll = (flags and 0x1) != 0
        // Read the "deprecated" fields info,
        // containing the list of field ids.
        val fieldIds = elementTypeInfoAsStruct.readDeprecatedFieldIdsV2(reader)
        for (i in 0 until count) {
            if (!sizeIsSameForAll && i > 0) {
                sizeOfFields = reader.readVariableLength()
            }
            // Create an instance of the struct.
            val wholeElement = elementTypeInfoAsStruct.newInstance() ?: continue
            // Create an inner reader limited to the size of the fields
            val innerReader = reader.createInnerReader(sizeOfFields) ?: continue
            // Read the fields of the element.
            elementTypeInfoAsStruct.readFieldsV2(innerReader, wholeElement, fieldIds)
            if (i < (idlArraySize ?: count)) addElement(container, i, wholeElement)
        }
    }

    @Throws(IOException::class)
    fun readStructsV3(reader: Reader, container: Any, count: Int) {
        if (count == 0) {
            return
        }
        val elementTypeInfoAsStruct = elementTypeInfoAsStruct ?: return

        val headerState = HeaderReadState()
        elementTypeInfoAsStruct.readHeaderPass1(reader, headerState, HeaderArrayMode.Start)
        elementTypeInfoAsStruct.readHeaderPass2(reader, headerState, HeaderArrayMode.Start)
        elementTypeInfoAsStruct.readHeaderPass3(reader, headerState)

        for (i in 0 until count) {
            val mode = if (i == 0) HeaderArrayMode.Start
                        else if (i < count - 1) HeaderArrayMode.Middle
                        else HeaderArrayMode.End
            elementTypeInfoAsStruct.readHeaderForArrayElement(reader,
                                                              headerState, mode)
            val wholeElement = elementTypeInfoAsStruct.newInstance()
            if (wholeElement == null) {
                Log.e(TAG, "readStructsV3: Failed to create instance at index $i")
                // Still finish reading the header for this element
                elementTypeInfoAsStruct.finishReadHeader(reader,
                                                          headerState, mode, 0, count)
                continue
            }
            elementTypeInfoAsStruct.readFieldsV3(reader, wholeElement, headerState)
            elementTypeInfoAsStruct.finishReadHeader(reader,
                                                           headerState, mode, 0, count)
            if (i < (idlArraySize ?: count)) addElement(container, i, wholeElement)
        }
    }

    override fun serializeToBytes(value: Any?, writer: Writer): Boolean {
        if (value == null) {
            return false
        }

        val numElements = getNumElements(value)
        when (writer.version) {
            2 -> {
                // Write the size as a variable-length value
                if (!writer.writeVariableLength(numElements)) {
                    return false
                }
                if (elementTypeInfoAsStruct != null) {
                    return writeStructsV2(writer, value, numElements)
                }
            }
            3 -> {
                if (!writer.writeVariableLength(numElements)) {
                    return false
                }
                if (elementTypeInfoAsStruct != null) {
                    return writeStructsV3(writer, value, numElements)
                }
            }
            else -> if (!writer.writeInt(numElements)) {
                return false
            }
        }
        val iterator = getIterator(value)
        // Now iterate over all elements
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (!elementTypeInfo.serializeToBytes(element, writer)) {
                return false
            }
        }
        return true
    }

    fun writeStructsV2(writer: Writer, value: Any, numElements: Int): Boolean {
        var result = true
        if (numElements == 0) {
            return result
        }
        val elementTypeInfoAsStruct = elementTypeInfoAsStruct ?: return false
        val i = getIterator(value)
        // Get the first element from the iterator.
        // We need to access the first element twice; once to compute the size of
        // the first set of fields, and then again to actually write the fields.
        val first = i.next() ?: return false
        val isFixedSize: Boolean = elementTypeInfo.isFixedSize

        // Write the flags; low-bit indicates whether the element type
        // is fixed size, the remaining bits hold the size
        // of the first set of fields.
        if (!writer.writeVariableLength((elementTypeInfoAsStruct.getStructFieldsSizeV2(first, writer) shl 1) or
                                   (if (isFixedSize) 1 else 0))) {
            return false
        }
        // Write the "deprecated" fields info
        // containing the list of field ids.
        if (!elementTypeInfoAsStruct.writeDeprecatedFieldsV2(writer)) {
            return false
        }
        // Now iterate over all elements
        for (j in 0 until numElements) {
            val element: Any = if (j == 0) {
                first
            } else {
                i.next() ?: return false
            }

            // When sizes vary, write the size of each
            // further element as a prefix.
            if (!isFixedSize && j > 0) {
                if (!writer.writeVariableLength(
                        elementTypeInfoAsStruct.getStructFieldsSizeV2(element, writer))) {
                    result = false
                    break
                }
            }
            if (!elementTypeInfoAsStruct.writeFieldsV2(element, writer)) {
                result = false
                break
            }
        }
        return result
    }

    fun writeStructsV3(writer: Writer, value: Any, numElements: Int): Boolean {
        if (numElements == 0) {
            return true
        }
        val elementTypeInfoAsStruct = elementTypeInfoAsStruct ?: return false
        val i = getIterator(value)
        for (j in 0 until numElements) {
            val mode = if (j == 0) HeaderArrayMode.Start
                        else if (j < numElements - 1) HeaderArrayMode.Middle
                        else HeaderArrayMode.End
            val element = i.next() ?: return false
            val writerForSize = writer.createSizeComputingWriter()
            if (!elementTypeInfoAsStruct.writeFieldsV3(element, writerForSize)) {
                Log.e(TAG, "writeStructsV3: Failed to compute struct size " +
                         "for element $j")
                return false
            }
            val structSize = writerForSize.position
            if (setOf(HeaderArrayMode.None, HeaderArrayMode.Start).contains(mode)) {
                if (!elementTypeInfoAsStruct.writeHeaderFlags(
                        writer, false, false)
                ) {
                    return false
                }
                if (!elementTypeInfoAsStruct.writeHeaderTagAndMetaData(writer)) {
                    return false
                }
            }
            if (!writer.writeInt(structSize)) {
                return false
            }
            if (!elementTypeInfoAsStruct.writeFieldsV3(element, writer)) {
                Log.e(TAG, "writeStructsV3: Failed to write fields for element $j")
                return false
            }
        }
        return true
    }

    companion object {
        const val TAG = "TypeInfo_Container"
    }
}
