/*
 * Reflectable error reply with a single int32 errorCode at index 0, defaulting to 0; TypeInfos
 * records that type.
 */
package com.lorletix.runtimeipc

@Annotations.Reflect
class InvalidResponse(
    @Annotations.Index(0)
    @JvmField
    var errorCode: Int = 0) {
        @Annotations.Reflect
        class TypeInfos {
            companion object {
                @JvmField
                val errorCode: TypeInfo = TypeInfo_Primitives.Type_int32
            }
        }


    }
