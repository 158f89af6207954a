/*
 * Converts WifiBasedInFlightPredictionAlgoParameters to and from a structure of three elements.
 * Index 0 is the non-null algoVersion, and indices 1 and 2 are two nullable int thresholds. The
 * algoVersion serializer comes from the class's own childSerializers array. The ints use
 * IntSerializer directly. Deserialize records the indices it reads in a bit mask that becomes
 * seen1. Serialize writes all three elements in order.
 */
package app.holders

import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionAlgoParameters
import com.facebook.location.platform.transitdetection.model.WifiInFlightAlgoVersion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated(
  message = "This synthesized declaration should not be used directly",
  level = DeprecationLevel.HIDDEN,
)
public object WifiBasedInFlightPredictionAlgoParametersSerializer :
    GeneratedSerializer<WifiBasedInFlightPredictionAlgoParameters> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionAlgoParameters",
      this, 3)
      .apply {
        // The order of these calls sets indices 0, 1 and 2, and every element is marked not
        // optional.
        addElement("algoVersion", false)
        addElement("minNumberOfLowercaseSsidsExactMatched", false)
        addElement("minNumberOfLowercaseSsidsLikeMatched", false)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val typeParams = WifiBasedInFlightPredictionAlgoParameters.childSerializers
    // The thresholds appear here as IntSerializer.nullable. Deserialize and serialize pass plain
    // IntSerializer because the nullable element calls handle null themselves.
    return arrayOf(typeParams[0], IntSerializer.nullable, IntSerializer.nullable)
  }

  public override fun deserialize(decoder: Decoder): WifiBasedInFlightPredictionAlgoParameters {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val typeParams = WifiBasedInFlightPredictionAlgoParameters.childSerializers
    // Bit n is set once element n has been read
    var bitMask_0 = 0
    var slot0: WifiInFlightAlgoVersion? = null
    var slot1: Int? = null
    var slot2: Int? = null
    while (true) {
      val elementIndex = composite.decodeElementIndex(descriptor)
      if (elementIndex == CompositeDecoder.DECODE_DONE) {
        break
      }
      when (elementIndex) {
        0 -> {
          // algoVersion is read with the non-nullable element call, and the result is cast to
          // WifiInFlightAlgoVersion.
          slot0 = composite.decodeSerializableElement(descriptor, elementIndex, typeParams[0],
              slot0) as WifiInFlightAlgoVersion
          bitMask_0 = bitMask_0 or 0x1
        }

        1 -> {
          // Either a null or an int is stored, and bit 0x2 is set in both cases. With all three
          // elements read, the mask ends at 0x7.
          slot1 =
              composite.decodeNullableSerializableElement(descriptor, elementIndex, IntSerializer,
                  slot1)
          bitMask_0 = bitMask_0 or 0x2
        }

        2 -> {
          slot2 =
              composite.decodeNullableSerializableElement(descriptor, elementIndex, IntSerializer,
                  slot2)
          bitMask_0 = bitMask_0 or 0x4
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    // If an element never arrived, its slot stays null and its bit is clear in seen1.
    return WifiBasedInFlightPredictionAlgoParameters(
        seen1 = bitMask_0,
        algoVersion = slot0,
        minNumberOfLowercaseSsidsExactMatched = slot1,
        minNumberOfLowercaseSsidsLikeMatched = slot2,
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder,
      `value`: WifiBasedInFlightPredictionAlgoParameters) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val typeParams = WifiBasedInFlightPredictionAlgoParameters.childSerializers
    // The cast gives the array entry the element type that encodeSerializableElement needs.
    composite.encodeSerializableElement(descriptor, 0,
        typeParams[0] as KSerializer<WifiInFlightAlgoVersion>, value.algoVersion)
    composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer,
        value.minNumberOfLowercaseSsidsExactMatched)
    composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer,
        value.minNumberOfLowercaseSsidsLikeMatched)
    composite.endStructure(descriptor)
  }
}
