/*
 * Holds a binary version whose first three integers act as major, minor and patch, with any
 * further integers kept as a list, and any missing component defaulting to -1. The comparison
 * methods read only major, minor and patch to decide ordering and compatibility, while equals and
 * hashCode also include the extra integers and require the same runtime class. toString builds its
 * text from the raw array, taking its separator or its fallback text from a companion routine that
 * assembles strings at run time. That routine chains several reflective calls fetched through
 * MethodRegistry, shares one DecoderState and one StringBuilder across them, and returns its
 * result through a one-element array.
 */
package kotlin.reflect.jvm.internal.impl.metadata.deserialization

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import runtime.DecoderState
import runtime.MethodRegistry
import java.lang.reflect.Method

/**
 * Subclasses pass the components in order, and the vararg array is kept so toString can print the
 * values as given.
 */
public abstract class BinaryVersion(private vararg val versionArray: Int) {

    /**
     * A component absent from the array reads as -1, so a version built from no integers has
     * major, minor and patch all equal to -1.
     */
    private val major: Int = versionArray.getOrNull(0) ?: -1
    public val minor: Int = versionArray.getOrNull(1) ?: -1
    private val patch: Int = versionArray.getOrNull(2) ?: -1

    private val extraIntegers: List<Int> = if (versionArray.size > 3) {
        // More than 1024 integers fails with IllegalArgumentException from require; with three or
        // fewer integers the list is empty.
        require(versionArray.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. Provided length ${versionArray.size}." }
        versionArray.drop(3).toList()
    } else {
        emptyList()
    }

    /**
     * Returns major only, so versions that differ only in later components share this value.
     */
    public val identityHashValue
        get() = major

    /**
     * For major 0 the minors must match exactly, so 0.3 against 0.4 is false; otherwise the majors
     * must match and this minor may not exceed the other's, so 1.4 against 1.6 is true and 1.6
     * against 1.4 is false.
     */
    protected fun isCompatibleWith(version: BinaryVersion): Boolean {
        return if (major == 0) {
            version.major == 0 && minor == version.minor
        } else {
            major == version.major && minor <= version.minor
        }
    }

    /**
     * True when this version is at or above the given one, comparing major, minor and patch only;
     * extra integers are ignored.
     */
    public fun isCompatibleTo(version: BinaryVersion): Boolean {
        return isAtLeast(version.major, version.minor, version.patch)
    }

    /**
     * Compares component by component and returns at the first difference: for this 1.4.1, the
     * arguments 1, 4, 2 fall through to the patch test and give false, while 1, 3, 9 return true
     * at the minor step.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= patch
    }

    /**
     * Accepts any major of zero or below, including the -1 default, and rejects majors above 1.
     * For major 1 it accepts minors under 4 and rejects minors above 4; for minor 4 it accepts a
     * patch up to 1. So 1.4.1 passes, while 1.4.2 and 2.0 fail.
     */
    public val isCompatibleAbi: Boolean
        get() {
            return when {
                major <= 0 -> true

                major > 1 -> false

                minor < 4 -> true

                minor > 4 -> false

                patch <= 1 -> true

                else -> false
            }
        }

    override fun toString(): String {
        // Stops at the first -1, so a -1 in the middle hides every later component.
        val versions = versionArray.takeWhile { it != -1 }
        // With nothing left to print, the whole result comes from decode rather than from the
        // numbers.
        if (versions.isEmpty()) {
            val result = arrayOfNulls<Any>(1)
            decode(
                (android.os.Process.myPid() shr 22) - 5,
                (-57 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
                (-93 - View.resolveSizeAndState(0, 0, 0)).toShort(),
                (android.os.Process.myPid() shr 22) + 933372463,
                TextUtils.getCapsMode("", 0, 0) - 93055704,
                result
            )
            // decode always leaves a String in slot 0, so the cast holds; interning returns the
            // pooled instance.
            return (result[0] as String).intern()
        }
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val result = arrayOfNulls<Any>(1)
        decode(
            -11 - TextUtils.getTrimmedLength(""),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 10).toByte(),
            (-106 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toShort(),
            Color.green(0) + 933372469,
            TextUtils.indexOf("", "", 0) - 93055775,
            result
        )
        // Here the decoded text is only the separator placed between the remaining components.
        return versions.joinToString((result[0] as String).intern())
    }

    /**
     * Compares the parsed components rather than the array, so a missing component and an explicit
     * -1 compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                javaClass == other.javaClass &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                extraIntegers == other.extraIntegers
    }

    /**
     * Folds major, minor, patch and the extra list in that order, which are the same fields equals
     * checks, so equal versions hash alike.
     */
    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraIntegers.hashCode()
        return result
    }

    public companion object {
        private val charTable = byteArrayOf()

        private const val shiftBase = 4

        /**
         * In decode, several indices and the length come from XOR-ing the other keys with this
         * value and keeping the low bits, and table entries are XOR-ed with it as they are read.
         */
        private const val xorKey = -0x29cf49ed609f5189L

        private const val keyA = 1463645094

        private const val keyB = -1621053829

        private const val keyC = -1695857350

        /**
         * Byte source read by decode; when this is null, decode reads encodedShorts instead.
         */
        private var encodedBytes: ByteArray? = byteArrayOf();

        private var encodedShorts: ShortArray? = null;

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(seed: Int, mask: Byte, shift: Short, start: Int, key: Int, out: Array<Any?>) {
            // The read index, the current and previous characters and the count travel in this
            // object between decode and the reflected helper, so both must work on the same
            // instance.
            val state = DecoderState()
            val builder = StringBuilder()
            // The first reflected call, cached in MethodRegistry under a fixed id and resolved on
            // the first miss, turns seed into the character count.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = keyB
                args[0] = seed
                var method = MethodRegistry.lookup(-729663040)
                if (method == null) {
                    method = MethodRegistry.resolve(
                        21 - ExpandableListView.getPackedPositionType(0L),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        1991 - TextUtils.getTrimmedLength(""),
                        1090996021,
                        false,
                        decryptString((shiftBase - 4).toShort(), (shiftBase - 4).toShort(), (shiftBase - 4).toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                // passes the helper's own exception to callers.
                throw e.cause ?: e
            }
            // A count of -1 means the real length is stored in the table, at a position given by a
            // second call to the same helper with start.
            val fromTable = length == -1
            if (fromTable) {
                var decoded = encodedBytes
                if (decoded != null) {
                    val copy = ByteArray(decoded.size)
                    for (j in decoded.indices) {
                        copy[j] = try {
                            val args = arrayOf<Any?>(decoded[j].toInt())
                            var method = MethodRegistry.lookup(-427550175)
                            if (method == null) {
                                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MethodRegistry.resolve(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 36,
                                    ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1).toChar(),
                                    374 - View.MeasureSpec.getMode(0),
                                    1929471188,
                                    false,
                                    decryptString((shiftBase - 1).toShort(), (shiftBase - 4).toShort(), (shiftBase - 4).toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = copy
                }
                if (decoded != null) {
                    val table = encodedBytes
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = keyA
                        args[0] = start
                        var method = MethodRegistry.lookup(-729663040)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodRegistry.resolve(
                                22 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                1991 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                1090996021,
                                false,
                                decryptString((shiftBase - 4).toShort(), (shiftBase - 4).toShort(), (shiftBase - 4).toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is unmasked, offset by a key-derived amount and narrowed
                    // back to a byte, so the resulting length lies in -128..127.
                    length = ((table!![position].toLong() xor xorKey).toInt().toByte() +
                            (keyB.toLong() xor xorKey).toInt()).toByte().toInt()
                } else {
                    // Used only when encodedBytes is null; the same unmasking is applied to a
                    // 16-bit entry.
                    length = ((encodedShorts!![start + (keyA.toLong() xor xorKey).toInt()].toLong() xor xorKey).toInt().toShort() +
                            (keyB.toLong() xor xorKey).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all the work, and out[0] gets an empty string.
            if (length > 0) {
                // Reading starts at the far end of the span and moves backward, starting one slot
                // further along when the length itself took a table slot.
                state.index = start + length - 2 + (keyA.toLong() xor xorKey).toInt() + (if (fromTable) 1 else 0)
                // This helper sets state.current to the first character and returns the builder it
                // was given, which is why the cast below holds.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = keyC
                    args[1] = key
                    args[0] = state
                    var method = MethodRegistry.lookup(-122676799)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            KeyEvent.keyCodeFromString("") + 36,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 338,
                            1832216372,
                            false,
                            decryptString((shiftBase - 2).toShort(), (shiftBase - 4).toShort(), (shiftBase - 4).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = encodedBytes
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (j in table.indices) {
                        copy[j] = (table[j].toLong() xor xorKey).toInt().toByte()
                    }
                    table = copy
                }
                // Chooses the element width for the loop: bytes when encodedBytes is set,
                // otherwise shorts.
                val fromBytes = table != null
                state.count = 1
                // Each further character is the previous one plus the unmasked entry after adding
                // shift, narrowing and XOR with mask, so every character depends on all earlier
                // ones. Count runs from 1 up to length, which gives exactly length characters.
                while (state.count < length) {
                    if (fromBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor xorKey).toInt().toByte()
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor xorKey).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result goes back through the caller's array rather than as a return value.
            out[0] = builder.toString()
        }

        /**
         * Builds a byte array of length 1 - 2*base whose first byte is index + 68; each later byte
         * is the previous one minus the charTable entry at an offset starting from length*2 + 4.
         * The bytes are read as ISO-8859-1, so each byte maps to exactly one char.
         */
        private fun decryptString(index: Short, length: Short, base: Short): String {
            var offset = length * 2 + 4;
            val expected = charTable;
            val finalValue = 1 - base * 2;
            var valueToAdd = index + 68;
            val result = ByteArray(finalValue)
            var i = 0;

            while (true) {
                result[i] = valueToAdd.toByte()
                i++
                if (i == finalValue) {
                    return String(result, Charsets.ISO_8859_1)
                }
                valueToAdd += -expected[offset]
                offset++
            }
        }

    }
}
