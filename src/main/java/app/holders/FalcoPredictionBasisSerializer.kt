/*
 * Converts FalcoPredictionBasis to and from any kotlinx.serialization format as a structure of
 * five elements: configVersion, configDs, nApsInScan and two nullable SSID lists. The descriptor
 * fixes each element's name and its index from 0 to 4, and childSerializers, deserialize and
 * serialize must all keep that same index order. Deserialize stores values in local slots in
 * whatever order the decoder yields them, records each index in a bit mask and passes the mask to
 * the constructor as seen1. Serialize writes all five elements in index order.
 */
package app.holders

import com.facebook.location.platform.transitdetection.analytics.FalcoPredictionBasis
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated(
  message = "This synthesized declaration should not be used directly",
  level = DeprecationLevel.HIDDEN,
)
public object FalcoPredictionBasisSerializer : GeneratedSerializer<FalcoPredictionBasis> {
  /**
   * The false argument to addElement marks each element as not optional. The order of these calls
   * gives the indices 0 to 4 that the when branches and encode calls below refer to by number.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.facebook.location.platform.transitdetection.analytics.FalcoPredictionBasis", this, 5)
      .apply {
        addElement("configVersion", false)
        addElement("configDs", false)
        addElement("nApsInScan", false)
        addElement("lowerExactMatchedSsids", false)
        addElement("lowerLikeMatchedSsids", false)
      }

  /**
   * Entries follow the descriptor's index order. The serializers for the two lists come from the
   * class's own childSerializers and are wrapped with nullable, so a null list can be read and
   * written.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun childSerializers(): Array<KSerializer<*>> {
    val typeParams = FalcoPredictionBasis.childSerializers
    return arrayOf(LongSerializer, StringSerializer, IntSerializer,
        (typeParams[3] as KSerializer<Any>).nullable,
        (typeParams[4] as KSerializer<Any>).nullable)
  }

  /**
   * Loops until the decoder returns DECODE_DONE, so elements can arrive in any order or be absent.
   * An absent element leaves its slot at 0 or null and its bit clear. For example, if only
   * configVersion and nApsInScan arrive, the mask is 0x1 or 0x4 = 0x5.
   */
  public override fun deserialize(decoder: Decoder): FalcoPredictionBasis {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val typeParams = FalcoPredictionBasis.childSerializers
    // Bit n is set once element n has been read
    var bitMask_0 = 0
    var slot0: Long = 0
    var slot1: String? = null
    var slot2: Int = 0
    var slot3: List<String>? = null
    var slot4: List<String>? = null
    while (true) {
      val elementIndex = composite.decodeElementIndex(descriptor)
      if (elementIndex == CompositeDecoder.DECODE_DONE) {
        break
      }
      // If an index repeats, its slot is overwritten and its bit stays set.
      when (elementIndex) {
        0 -> {
          slot0 = composite.decodeLongElement(descriptor, elementIndex)
          bitMask_0 = bitMask_0 or 0x1
        }

        1 -> {
          slot1 = composite.decodeStringElement(descriptor, elementIndex)
          bitMask_0 = bitMask_0 or 0x2
        }

        2 -> {
          slot2 = composite.decodeIntElement(descriptor, elementIndex)
          bitMask_0 = bitMask_0 or 0x4
        }

        // Null is a valid value here, and the bit is set whether a list or a null was read.
        3 -> {
          slot3 =
              composite.decodeNullableSerializableElement(descriptor, elementIndex, typeParams[3],
                  slot3) as List<String>?
          bitMask_0 = bitMask_0 or 0x8
        }

        4 -> {
          slot4 =
              composite.decodeNullableSerializableElement(descriptor, elementIndex, typeParams[4],
                  slot4) as List<String>?
          bitMask_0 = bitMask_0 or 0x10
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    // The arguments are named, so their order does not have to match the slot order.
    return FalcoPredictionBasis(
        seen1 = bitMask_0,
        configDs = slot1,
        lowerLikeMatchedSsids = slot4,
        lowerExactMatchedSsids = slot3,
        nApsInScan = slot2,
        configVersion = slot0,
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, `value`: FalcoPredictionBasis) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val typeParams = FalcoPredictionBasis.childSerializers
    composite.encodeLongElement(descriptor, 0, value.configVersion)
    composite.encodeStringElement(descriptor, 1, value.configDs)
    composite.encodeIntElement(descriptor, 2, value.nApsInScan)
    // Writes either null or the list through the class's list serializer.
    composite.encodeNullableSerializableElement(descriptor, 3,
        typeParams[3] as KSerializer<List<String>>, value.lowerExactMatchedSsids)
    composite.encodeNullableSerializableElement(descriptor, 4,
        typeParams[4] as KSerializer<List<String>>, value.lowerLikeMatchedSsids)
    composite.endStructure(descriptor)
  }
}
