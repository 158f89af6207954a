/*
 * Converts WifiBasedInFlightPredictionBasis to and from a structure of five elements. The element
 * names, index order and serializers match FalcoPredictionBasisSerializer. Indices 0 to 2 are
 * configVersion as a long, configDs as a string and nApsInScan as an int, and indices 3 and 4 are
 * nullable string lists. Deserialize stores values in local slots in any arrival order and sets
 * one mask bit per index. Serialize writes all five in index order.
 */
package app.holders

import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionBasis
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
public object WifiBasedInFlightPredictionBasisSerializer :
    GeneratedSerializer<WifiBasedInFlightPredictionBasis> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionBasis",
      this, 5)
      .apply {
        // Element indices come from the order of these calls, and none of the elements is marked
        // optional.
        addElement("configVersion", false)
        addElement("configDs", false)
        addElement("nApsInScan", false)
        addElement("lowerExactMatchedSsids", false)
        addElement("lowerLikeMatchedSsids", false)
      }

  @Suppress("UNCHECKED_CAST")
  public override fun childSerializers(): Array<KSerializer<*>> {
    val typeParams = WifiBasedInFlightPredictionBasis.childSerializers
    // List serializers are taken from the class's childSerializers at positions 3 and 4 and made
    // nullable. The primitives use the built-in serializers.
    return arrayOf(LongSerializer, StringSerializer, IntSerializer,
        (typeParams[3] as KSerializer<Any>).nullable,
        (typeParams[4] as KSerializer<Any>).nullable)
  }

  /**
   * The loop ends only on DECODE_DONE, and any index above 4 throws UnknownFieldException. A full
   * read sets bits 0x1 through 0x10, which gives a mask of 0x1F.
   */
  public override fun deserialize(decoder: Decoder): WifiBasedInFlightPredictionBasis {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val typeParams = WifiBasedInFlightPredictionBasis.childSerializers
    // Bit n is set once element n has been read
    var bitMask_0 = 0
    var slot0: Long = 0
    var slot1: String? = null
    var slot2: Int = 0
    // These list slots start as null and stay null when the element is missing or is explicitly
    // null. The mask bit is what tells those two cases apart.
    var slot3: List<String>? = null
    var slot4: List<String>? = null
    while (true) {
      val elementIndex = composite.decodeElementIndex(descriptor)
      if (elementIndex == CompositeDecoder.DECODE_DONE) {
        break
      }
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

        // The slot's current value is passed as the previous value of the element.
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
    // endStructure has already closed the input, so only the mask and the slots are used here.
    return WifiBasedInFlightPredictionBasis(
        seen1 = bitMask_0,
        configDs = slot1,
        lowerLikeMatchedSsids = slot4,
        lowerExactMatchedSsids = slot3,
        nApsInScan = slot2,
        configVersion = slot0,
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, `value`: WifiBasedInFlightPredictionBasis) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val typeParams = WifiBasedInFlightPredictionBasis.childSerializers
    composite.encodeLongElement(descriptor, 0, value.configVersion)
    composite.encodeStringElement(descriptor, 1, value.configDs)
    composite.encodeIntElement(descriptor, 2, value.nApsInScan)
    // Both lists go through the nullable element call, so a null list is written rather than
    // skipped.
    composite.encodeNullableSerializableElement(descriptor, 3,
        typeParams[3] as KSerializer<List<String>>, value.lowerExactMatchedSsids)
    composite.encodeNullableSerializableElement(descriptor, 4,
        typeParams[4] as KSerializer<List<String>>, value.lowerLikeMatchedSsids)
    composite.endStructure(descriptor)
  }
}
