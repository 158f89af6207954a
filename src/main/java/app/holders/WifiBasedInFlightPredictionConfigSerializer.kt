/*
 * Converts WifiBasedInFlightPredictionConfig to and from a structure of six elements. These are
 * version, ds, ttlDays, two non-null string lists and a nested algoParameters object. The list
 * serializers come from the class's own childSerializers. The nested object is handled by
 * WifiBasedInFlightPredictionAlgoParametersSerializer, which reads and writes its own inner
 * structure. Deserialize tracks the elements it reads in a bit mask passed as seen1, and serialize
 * writes the six elements in index order.
 */
package app.holders

import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionAlgoParameters
import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated(
  message = "This synthesized declaration should not be used directly",
  level = DeprecationLevel.HIDDEN,
)
public object WifiBasedInFlightPredictionConfigSerializer :
    GeneratedSerializer<WifiBasedInFlightPredictionConfig> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionConfig",
      this, 6)
      .apply {
        // Indices 0 to 5 follow the order of these calls, and every element is marked not
        // optional.
        addElement("version", false)
        addElement("ds", false)
        addElement("ttlDays", false)
        addElement("lowerSsids", false)
        addElement("lowerSsidPartials", false)
        addElement("algoParameters", false)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val typeParams = WifiBasedInFlightPredictionConfig.childSerializers
    // The entries must match the descriptor's indices: longs at 0 and 2, a string at 1, the
    // class's list serializers at 3 and 4, and the nested parameters serializer at 5.
    return arrayOf(LongSerializer, StringSerializer, LongSerializer, 
    typeParams[3], 
    typeParams[4], 
    WifiBasedInFlightPredictionAlgoParametersSerializer)
  }

  /**
   * Reads elements in whatever order the decoder yields them, until DECODE_DONE. When all six are
   * read the mask is 0x3F. A missing ttlDays, for example, leaves slot2 at 0 and the mask at 0x3B.
   */
  public override fun deserialize(decoder: Decoder): WifiBasedInFlightPredictionConfig {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val typeParams = WifiBasedInFlightPredictionConfig.childSerializers
    // Bit n is set once element n has been read
    var bitMask_0 = 0
    var slot0: Long = 0
    var slot1: String? = null
    var slot2: Long = 0
    var slot3: List<String>? = null
    var slot4: List<String>? = null
    var slot5: WifiBasedInFlightPredictionAlgoParameters? = null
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
          slot2 = composite.decodeLongElement(descriptor, elementIndex)
          bitMask_0 = bitMask_0 or 0x4
        }

        // Unlike the basis serializers, these lists use the non-nullable element call, and the
        // result is cast to List<String>.
        3 -> {
          slot3 =
              composite.decodeSerializableElement(descriptor, elementIndex, typeParams[3], slot3) as
                  List<String>
          bitMask_0 = bitMask_0 or 0x8
        }

        4 -> {
          slot4 =
              composite.decodeSerializableElement(descriptor, elementIndex, typeParams[4], slot4) as
                  List<String>
          bitMask_0 = bitMask_0 or 0x10
        }

        // Decoding is delegated to the nested parameters serializer, which opens and closes its
        // own structure inside this one.
        5 -> {
          slot5 = composite.decodeSerializableElement(
              descriptor, elementIndex, WifiBasedInFlightPredictionAlgoParametersSerializer, slot5)
          bitMask_0 = bitMask_0 or 0x20
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    // slot1 and slot5 are still null if their elements never arrived, and their bits 0x2 and 0x20
    // are then clear in seen1.
    return WifiBasedInFlightPredictionConfig(
        seen1 = bitMask_0,
        version = slot0,
        ds = slot1,
        ttlDays = slot2,
        lowerSsids = slot3,
        lowerSsidPartials = slot4,
        algoParameters = slot5,
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, `value`: WifiBasedInFlightPredictionConfig) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val typeParams = WifiBasedInFlightPredictionConfig.childSerializers
    composite.encodeLongElement(descriptor, 0, value.version)
    composite.encodeStringElement(descriptor, 1, value.ds)
    composite.encodeLongElement(descriptor, 2, value.ttlDays)
    composite.encodeSerializableElement(descriptor, 3,
        typeParams[3] as KSerializer<List<String>>, value.lowerSsids)
    composite.encodeSerializableElement(descriptor, 4,
        typeParams[4] as KSerializer<List<String>>, value.lowerSsidPartials)
    // Uses the same nested serializer object as childSerializers and deserialize, so the nested
    // element is read and written the same way.
    composite.encodeSerializableElement(descriptor, 5,
        WifiBasedInFlightPredictionAlgoParametersSerializer, value.algoParameters)
    composite.endStructure(descriptor)
  }
}
