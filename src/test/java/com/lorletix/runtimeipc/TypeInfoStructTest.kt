/*
 * Serializes structs through TypeInfo_Struct with a global Writer and reads them back with a
 * global Reader, setting each one's wire version and forced-tag flag on every call. A struct class
 * is reflected: each field carries an Index, and a nested TypeInfos companion holds one type info
 * per field under that field's name. The tests cover a round trip of many field kinds in versions
 * 1 to 3, reading between a full Participant and the one-field IdOnly, and the version 3 type tag.
 */
package com.lorletix.runtimeipc

import com.lorletix.colocation.runtimeipc.SharedSessionTypes
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.Participant
import java.util.Optional
import java.util.TreeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypeInfoStructTest {
    /**
     * The codes are not the ordinals: On has code 7 but ordinal 1.
     */
    enum class Mode(private val code: Int) { Off(0), On(7); fun asInteger() = code }

    /**
     * Covers a non-ASCII string, a list of structs, an int array, an optional, a map and an enum,
     * plus a field marked DeprecatedInPayload at index 6.
     */
    @Annotations.Reflect
    class Sample {
        @Annotations.Index(0) @JvmField var name = ""
        @Annotations.Index(1) @JvmField var people: List<Participant> = ArrayList()
        @Annotations.Index(2) @JvmField var ids = IntArray(0)
        @Annotations.Index(3) @JvmField var nick: Optional<String> = Optional.empty()
        @Annotations.Index(4) @JvmField var scores: Map<String, Int> = TreeMap()
        @Annotations.Index(5) @JvmField var mode = Mode.Off
        @Annotations.Index(6) @Annotations.DeprecatedInPayload @JvmField var old = ""

        /**
         * Each entry carries the name of the Sample field it describes and gives that field's type
         * info.
         */
        @Annotations.Reflect
        class TypeInfos {
            companion object {
                @JvmField val name = TypeInfo_Primitives.Type_string
                @JvmField val people = SharedSessionTypes.participantListTypeInfo
                @JvmField val ids: TypeInfo = TypeInfo_Array(TypeInfo_Primitives.Type_int32)
                @JvmField val nick: TypeInfo = TypeInfo_Optional(TypeInfo_Primitives.Type_string)
                @JvmField val scores: TypeInfo = TypeInfo_StdMap(TypeInfo_Primitives.Type_string, TypeInfo_Primitives.Type_int32)
                @JvmField val mode: TypeInfo = TypeInfo_Enum(Mode::class.java, "Mode")
                @JvmField val old = TypeInfo_Primitives.Type_string
            }
        }
    }

    /** Participant as a writer that knew only its first field. */
    @Annotations.Reflect
    class IdOnly {
        @Annotations.Index(0) @JvmField var id: String? = null

        @Annotations.Reflect
        class TypeInfos {
            companion object {
                @JvmField val id = TypeInfo_Primitives.Type_string
            }
        }
    }

    private val participantInfo = SharedSessionTypes.participantTypeInfo
    private val idOnlyInfo = TypeInfo_Struct(IdOnly::class.java)

    private fun participant(id: String, appInfo: String) = Participant().also { it.id = id; it.appInfo = appInfo }

    /**
     * Sets the version and the forced-tag flag on every call, since each case picks its own. Fails
     * the test if serializing returns false.
     */
    private fun write(info: TypeInfo, value: Any, version: Int, forceTag: Boolean = false): ByteArray {
        val writer = Writer.createGlobalWriter().also { it.version = version; it.isV3TagForcedReadWriteEnabled = forceTag }
        assertTrue(info.serializeToBytes(value, writer))
        return writer.toByteArray()!!
    }

    /**
     * Returns what the reader builds, which is null when the bytes cannot be read as that type, as
     * the later tests check.
     */
    private fun read(info: TypeInfo, bytes: ByteArray, version: Int, forceTag: Boolean = false): Any? =
        info.serializeFromBytes(Reader.createGlobalReader(bytes).also { it.version = version; it.isV3TagForcedReadWriteEnabled = forceTag })

    @Test
    fun structsRoundTripInEachVersion() {
        val info = TypeInfo_Struct(Sample::class.java)
        val sample = Sample().also {
            it.name = "café"
            it.people = listOf(participant("a", "x"), participant("bb", ""))
            it.ids = intArrayOf(3, -1)
            it.nick = Optional.of("n")
            it.scores = TreeMap(mapOf("k" to 2))
            it.mode = Mode.On
            it.old = "gone"
        }
        for (version in 1..3) {
            // Each round trip writes and reads with the same version. The expected values include
            // the empty appInfo of bb and the negative id -1.
            val copy = read(info, write(info, sample, version), version) as Sample
            assertEquals("version $version",
                listOf("café", listOf("a/x", "bb/"), listOf(3, -1), Optional.of("n"), mapOf("k" to 2), Mode.On),
                listOf(copy.name, copy.people.map { "${it.id}/${it.appInfo}" }, copy.ids.toList(), copy.nick, copy.scores, copy.mode))
            // A field deprecated in the payload travels only in version 1.
            assertEquals(if (version == 1) "gone" else "", copy.old)
        }
    }

    @Test
    fun versions2And3SkipWhatOneSideDoesNotKnow() {
        for (version in 2..3) {
            // Participant bytes read as IdOnly give id a, with the unknown appInfo skipped. IdOnly
            // bytes read as Participant give id b and leave appInfo null rather than the empty
            // string.
            assertEquals("a", (read(idOnlyInfo, write(participantInfo, participant("a", "x"), version), version) as IdOnly).id)
            val fromOlder = read(participantInfo, write(idOnlyInfo, IdOnly().also { it.id = "b" }, version), version) as Participant
            assertEquals(listOf("b", null), listOf(fromOlder.id, fromOlder.appInfo))
        }
        // Version 1 carries no sizes: a payload with fewer fields can't be read.
        assertNull(read(participantInfo, write(idOnlyInfo, IdOnly().also { it.id = "b" }, 1), 1))
    }

    @Test
    fun version3TypeTagIsCheckedWhenForced() {
        val tagged = write(participantInfo, participant("a", "x"), 3, forceTag = true)
        assertEquals("a", (read(participantInfo, tagged, 3) as Participant).id)
        // The writer forced the tag but this reader did not, yet reading the tagged Participant
        // bytes as IdOnly gives null. In the test above, untagged version 3 Participant bytes read
        // as IdOnly without trouble.
        assertNull(read(idOnlyInfo, tagged, 3))
        // Forcing the tag on the reader fails on bytes written without one.
        assertNull(read(participantInfo, write(participantInfo, participant("a", "x"), 3), 3, forceTag = true))
    }
}
