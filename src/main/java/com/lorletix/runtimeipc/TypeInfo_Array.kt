package com.lorletix.runtimeipc

import java.io.IOException

/** TypeInfo for containers represented as a Java array (std::array in the IDL).  */
class TypeInfo_Array(
    info: TypeInfo,
    /** Returns the size attribute from the IDL if it is a fixed-size array, or null if not.  */
    public override val idlArraySize: Int? = null
) : TypeInfo_Container(
    java.lang.reflect.Array.newInstance(info.clazz, 0).javaClass,
    info,
    "std::array<${info.name}>"
) {
    override fun createContainer(count: Int) : Any {
        return java.lang.reflect.Array.newInstance(elementTypeInfo.clazz, count)
    }

    override fun addElement(container: Any, index: Int, element: Any) {
        java.lang.reflect.Array.set(container, index, element)
    }

    override fun getNumElements(container: Any) : Int {
        return java.lang.reflect.Array.getLength(container)
    }

    class ArrayIterator(val array : Any) : Iterator<Any?> {
        val length = java.lang.reflect.Array.getLength(array)
        var i: Int = 0
        override fun hasNext(): Boolean = i < length
        override fun next(): Any? = java.lang.reflect.Array.get(array, i++)
        fun remove() {
            throw UnsupportedOperationException()
        }
    }

    override fun getIterator(container: Any) : Iterator<Any?> {
        return ArrayIterator(container)
    }

    @Throws(IOException::class)
    override fun readCount(reader: Reader) : Int {
        // Version 3 reads the count through the header reader.
        return when (reader.version) {
            2 -> reader.readVariableLength()
            3 -> reader.headerReader.readVariableLength()
            else -> reader.readInt()
        }
    }
}
