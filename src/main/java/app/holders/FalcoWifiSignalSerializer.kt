/*
 * Converts FalcoWifiSignal to and from a structure of two elements: ssid at index 0 as a string
 * and rssiDbm at index 1 as an int. Deserialize collects the elements in any order, tracks the
 * ones it has read in a bit mask and hands that mask to the constructor. Serialize writes both
 * elements in index order.
 */
package app.holders

import com.facebook.location.platform.transitdetection.analytics.FalcoWifiSignal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated(
  message = "This synthesized declaration should not be used directly",
  level = DeprecationLevel.HIDDEN,
)
public object FalcoWifiSignalSerializer : GeneratedSerializer<FalcoWifiSignal> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.facebook.location.platform.transitdetection.analytics.FalcoWifiSignal", this, 2)
      .apply {
        // Both elements are marked not optional, and the order of these calls sets the indices
        // that deserialize and serialize use.
        addElement("ssid", false)
        addElement("rssiDbm", false)
      }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      IntSerializer)

  /**
   * If ssid never arrives, slot0 stays null and bit 0x1 stays clear. With both elements read, the
   * mask is 0x1 or 0x2 = 0x3.
   */
  public override fun deserialize(decoder: Decoder): FalcoWifiSignal {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Bit n is set once element n has been read
    var bitMask_0 = 0
    var slot0: String? = null
    var slot1: Int = 0
    while (true) {
      val elementIndex = composite.decodeElementIndex(descriptor)
      if (elementIndex == CompositeDecoder.DECODE_DONE) {
        break
      }
      when (elementIndex) {
        0 -> {
          slot0 = composite.decodeStringElement(descriptor, elementIndex)
          bitMask_0 = bitMask_0 or 0x1
        }

        1 -> {
          slot1 = composite.decodeIntElement(descriptor, elementIndex)
          bitMask_0 = bitMask_0 or 0x2
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    composite.endStructure(descriptor)
    // seen1 reports which of the two elements were actually present in the input.
    return FalcoWifiSignal(
        seen1 = bitMask_0,
        ssid = slot0,
        rssiDbm = slot1,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: FalcoWifiSignal) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.ssid)
    composite.encodeIntElement(descriptor, 1, value.rssiDbm)
    composite.endStructure(descriptor)
  }
}
