/*
 * std::unordered_map type info that deserializes into a HashMap, so read entries keep no
 * particular order.
 */
package com.lorletix.runtimeipc

import java.util.HashMap

class TypeInfo_StdUnorderedMap(keyType: TypeInfo, valueType: TypeInfo) : TypeInfo_Map(HashMap::class.java,
    "std::unordered_map<" + keyType.fullName + ',' + valueType.fullName + ">", keyType, valueType) {

  override fun createMap(): MutableMap<Any?, Any?> {
    return HashMap()
  }
}
