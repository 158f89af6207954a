/*
 * Describes how a List-typed value is built and walked during decoding and encoding. The companion
 * maps the declared class to the concrete ArrayList and to the IDL name std::vector, and rejects
 * any other class with IllegalArgumentException while the object is being constructed. Decoding
 * creates an empty container and appends elements in the order they arrive. Encoding gets the size
 * and iterator through the Collection interface.
 */
package com.lorletix.runtimeipc

/** TypeInfo for collection types (currently only List, stored as an ArrayList)  */
open class TypeInfo_Collection(
    val collectionClass_: Class<*>,
    info: TypeInfo
) : TypeInfo_Container(
    getConcreteClass(collectionClass_),
    info,
    getCollectionName(collectionClass_).toString() + "<>"
) {

    /**
     * The count is ignored because the collection starts empty and grows as each element is
     * appended.
     */
    override fun createContainer(count: Int) : Any? {
        return newInstance()
    }

    override fun addElement(container: Any, index: Int, element: Any) {
        // The index is ignored and each element is appended, so callers must add elements in order
        // 0, 1, 2 and so on.
        if (container is MutableCollection<*>) {
            (container as MutableCollection<Any>).add(element)
        } else {
            throw IllegalArgumentException("Container is not a MutableCollection")
        }
    }

    override val fullName: String
            // Override to return full name including the element type
        get() = getCollectionName(collectionClass_).toString() + "<" + elementTypeInfo.name + ">"


    override fun getNumElements(container: Any) : Int {
        return (container as Collection<*>).size
    }

    override fun getIterator(container: Any) : Iterator<Any?> {
        return (container as Collection<*>).iterator()
    }

    companion object {
        @JvmStatic
        fun getCollectionName(c: Class<*>): String {
            if (c == List::class.java) {
                return "std::vector"
            }
            throw IllegalArgumentException(c.name + " is not a supported container")
        }

        @JvmStatic
        fun getConcreteClass(c: Class<*>): Class<*> {
            if (c == List::class.java) {
                return ArrayList::class.java
            }
            throw IllegalArgumentException(c.name + " is not a supported container")
        }
    }
}
