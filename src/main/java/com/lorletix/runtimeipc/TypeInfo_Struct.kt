package com.lorletix.runtimeipc

import android.util.Log
import java.io.IOException
import java.lang.reflect.Field

/**
 * Type info of an [Annotations.Reflect] class: its [Annotations.Index] fields in index order, each
 * typed by the same-named static field of the class's nested TypeInfos.
 *
 * Version 1 writes the fields one after another. Version 2 writes the size of the fields, the ids
 * of the fields left out of the payload ([Annotations.DeprecatedInPayload]), then the fields, so a
 * reader stops at the end of what an older writer sent and skips what a newer one added. Version 3
 * writes a header (flags byte, then the type tag and the left-out ids when the flags say so), the
 * fields' size as an int, then the fields; an array of structs writes the header once.
 */
class TypeInfo_Struct(c: Class<*>) : TypeInfo(c, c.name) {

    /** Where an element stands in an array of structs; None for a struct on its own. */
    enum class HeaderArrayMode { None, Start, Middle, End }

    /** What a version 3 header said, kept while the elements it heads are read. */
    class HeaderReadState {
        var flags = 0
        var tag = 0
        var deprecatedFieldIds: Set<Int> = emptySet()
        var elementEnd = 0
    }

    private class FieldInfo(val index: Int, val field: Field, val typeInfo: TypeInfo)

    private val fields: List<FieldInfo>
    private val deprecatedFieldIds: List<Int>

    init {
        val typeInfos = c.declaredClasses.firstOrNull { it.simpleName == "TypeInfos" }
            ?: throw IllegalArgumentException("${c.name} has no nested TypeInfos")
        fields = c.fields.mapNotNull { field ->
            val index = field.getAnnotation(Annotations.Index::class.java) ?: return@mapNotNull null
            val fieldType = typeInfos.getField(field.name).get(null) as TypeInfo?
                ?: throw IllegalArgumentException("${c.name}.TypeInfos.${field.name} is not set yet")
            FieldInfo(index.value, field, fieldType)
        }.sortedBy { it.index }
        deprecatedFieldIds = fields
            .filter { it.field.isAnnotationPresent(Annotations.DeprecatedInPayload::class.java) }
            .map { it.index }
        canMemCopy = c.isAnnotationPresent(Annotations.CanMemCopy::class.java)
        alignment = fields.maxOfOrNull { it.typeInfo.alignment } ?: 1
        isFixedSize = fields.all { it.typeInfo.isFixedSize }
    }

    override fun asStruct(): TypeInfo_Struct = this

    override fun serializeToBytes(instance: Any?, writer: Writer): Boolean {
        if (instance == null) {
            Log.e(TAG, "Can't serialize a null $name")
            return false
        }
        return when (writer.version) {
            2 -> writer.writeVariableLength(getStructFieldsSizeV2(instance, writer)) &&
                writeDeprecatedFieldsV2(writer) &&
                writeFieldsV2(instance, writer)
            3 -> {
                val sizeWriter = writer.createSizeComputingWriter()
                writeFieldsV3(instance, sizeWriter) &&
                    writeHeaderFlags(writer, false, false) &&
                    writeHeaderTagAndMetaData(writer) &&
                    writer.writeInt(sizeWriter.position) &&
                    writeFieldsV3(instance, writer)
            }
            else -> fields.all { it.typeInfo.serializeToBytes(it.field.get(instance), writer) }
        }
    }

    override fun serializeFromBytes(reader: Reader): Any? {
        try {
            when (reader.version) {
                2 -> {
                    val size = reader.readVariableLength()
                    val fieldIds = readDeprecatedFieldIdsV2(reader)
                    val innerReader = reader.createInnerReader(size) ?: throw IOException("Bad size $size")
                    val instance = newInstance() ?: return null
                    readFieldsV2(innerReader, instance, fieldIds)
                    return instance
                }
                3 -> {
                    val headerState = HeaderReadState()
                    readHeaderPass1(reader, headerState, HeaderArrayMode.None)
                    readHeaderPass2(reader, headerState, HeaderArrayMode.None)
                    readHeaderPass3(reader, headerState)
                    readHeaderForArrayElement(reader, headerState, HeaderArrayMode.None)
                    val instance = newInstance()
                    if (instance != null) {
                        readFieldsV3(reader, instance, headerState)
                    }
                    finishReadHeader(reader, headerState, HeaderArrayMode.None, 0, 1)
                    return instance
                }
                else -> {
                    val instance = newInstance() ?: return null
                    for (info in fields) {
                        readField(reader, instance, info)
                    }
                    return instance
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "Failed to read $name (version ${reader.version})", e)
        }
        return null
    }

    @Throws(IOException::class)
    private fun readField(reader: Reader, instance: Any, info: FieldInfo) {
        val value = info.typeInfo.serializeFromBytes(reader)
            ?: throw IOException("Failed to read $name.${info.field.name}")
        info.field.set(instance, value)
    }

    private fun writePayloadFields(instance: Any, writer: Writer): Boolean =
        fields.all {
            it.index in deprecatedFieldIds || it.typeInfo.serializeToBytes(it.field.get(instance), writer)
        }

    /** Reads the fields that the writer sent, up to the end of the reader. */
    @Throws(IOException::class)
    fun readFieldsV2(reader: Reader, instance: Any, fieldIds: Set<Int>) {
        for (info in fields) {
            if (info.index in fieldIds) continue
            if (reader.available() == 0) return
            readField(reader, instance, info)
        }
    }

    fun writeFieldsV2(instance: Any, writer: Writer): Boolean = writePayloadFields(instance, writer)

    fun getStructFieldsSizeV2(instance: Any, writer: Writer): Int {
        val sizeWriter = writer.createSizeComputingWriter()
        writeFieldsV2(instance, sizeWriter)
        return sizeWriter.position
    }

    fun writeDeprecatedFieldsV2(writer: Writer): Boolean =
        writer.writeVariableLength(deprecatedFieldIds.size) &&
            deprecatedFieldIds.all { writer.writeVariableLength(it) }

    @Throws(IOException::class)
    fun readDeprecatedFieldIdsV2(reader: Reader): Set<Int> {
        val count = reader.readVariableLength()
        return (0 until count).mapTo(HashSet()) { reader.readVariableLength() }
    }

    fun writeFieldsV3(instance: Any, writer: Writer): Boolean = writePayloadFields(instance, writer)

    /** Reads the fields that the writer sent, up to the element's end that its header gave. */
    @Throws(IOException::class)
    fun readFieldsV3(reader: Reader, instance: Any, headerState: HeaderReadState) {
        for (info in fields) {
            if (info.index in headerState.deprecatedFieldIds) continue
            if (reader.readPos >= headerState.elementEnd) return
            readField(reader, instance, info)
        }
    }

    private fun headerFlags(writer: Writer, forceTag: Boolean, forceMetaData: Boolean): Int =
        (if (forceTag || writer.isV3TagForcedReadWriteEnabled) HEADER_FLAG_TAG else 0) or
            (if (forceMetaData || deprecatedFieldIds.isNotEmpty()) HEADER_FLAG_META_DATA else 0)

    fun writeHeaderFlags(writer: Writer, forceTag: Boolean, forceMetaData: Boolean): Boolean =
        writer.writeByte(headerFlags(writer, forceTag, forceMetaData).toByte())

    /** Writes what [writeHeaderFlags] announced without forcing. */
    fun writeHeaderTagAndMetaData(writer: Writer): Boolean {
        val flags = headerFlags(writer, false, false)
        if ((flags and HEADER_FLAG_TAG) != 0 && !writer.writeInt(hash)) {
            return false
        }
        return (flags and HEADER_FLAG_META_DATA) == 0 || writeDeprecatedFieldsV2(writer)
    }

    /** Reads the header flags; only a struct on its own or the first element of an array has a header. */
    @Throws(IOException::class)
    fun readHeaderPass1(reader: Reader, headerState: HeaderReadState, mode: HeaderArrayMode) {
        if (mode == HeaderArrayMode.None || mode == HeaderArrayMode.Start) {
            headerState.flags = reader.readByte().toInt()
        }
    }

    /** Reads the type tag and the left-out field ids that the flags announce. */
    @Throws(IOException::class)
    fun readHeaderPass2(reader: Reader, headerState: HeaderReadState, mode: HeaderArrayMode) {
        if (mode != HeaderArrayMode.None && mode != HeaderArrayMode.Start) {
            return
        }
        if ((headerState.flags and HEADER_FLAG_TAG) != 0) {
            headerState.tag = reader.readInt()
        }
        if ((headerState.flags and HEADER_FLAG_META_DATA) != 0) {
            headerState.deprecatedFieldIds = readDeprecatedFieldIdsV2(reader)
        }
    }

    /** A tag must name this type; a reader that forces tags refuses a header without one. */
    @Throws(IOException::class)
    fun readHeaderPass3(reader: Reader, headerState: HeaderReadState) {
        if ((headerState.flags and HEADER_FLAG_TAG) != 0) {
            if (headerState.tag != hash) {
                throw IOException("Type tag ${headerState.tag} is not $name")
            }
        } else if (reader.isV3TagForcedReadWriteEnabled) {
            throw IOException("Missing type tag for $name")
        }
    }

    /** Reads the size of the next element's fields. */
    @Throws(IOException::class)
    fun readHeaderForArrayElement(reader: Reader, headerState: HeaderReadState, mode: HeaderArrayMode) {
        val size = reader.readInt()
        if (size < 0 || size > reader.available()) {
            throw IOException("Bad size $size of $name ($mode)")
        }
        headerState.elementEnd = reader.readPos + size
    }

    /** Moves past what was not read of the element: fields this reader doesn't know, or all of them. */
    @Throws(IOException::class)
    fun finishReadHeader(reader: Reader, headerState: HeaderReadState, mode: HeaderArrayMode, index: Int, count: Int) {
        if (reader.readPos > headerState.elementEnd) {
            throw IOException("Element $index of $count ($mode) of $name overran its size")
        }
        reader.readPos = headerState.elementEnd
    }

    companion object {
        const val TAG = "TypeInfo_Struct"
        private const val HEADER_FLAG_TAG = 1
        private const val HEADER_FLAG_META_DATA = 2
    }
}
