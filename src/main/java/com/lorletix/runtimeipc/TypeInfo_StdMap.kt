/*
 * std::map type info that deserializes into a TreeMap, so keys come back in natural order.
 */
package com.lorletix.runtimeipc

import java.util.TreeMap

class TypeInfo_StdMap(keyType: TypeInfo, valueType: TypeInfo) : TypeInfo_Map(TreeMap::class.java,
    "std::map<" + keyType.fullName + ',' + valueType.fullName + ">", keyType, valueType) {

  override fun createMap(): MutableMap<Any?, Any?> {
    return TreeMap()
  }
}
