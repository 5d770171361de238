/*
 * Holds four optional values (a list of reference ids, device attributes, a text label and a risk
 * assessment) and exposes them through read-only properties plus equals, hashCode and toString
 * that all use the four. Each property getter, and each constructor default that calls into the
 * companion, also advances the shared counters stateA and stateB, which live in the companion and
 * are kept modulo 128. Because of this, the order of calls across all instances changes their
 * values. The label default and the toString separators are produced by decodeString, which turns
 * packed int pairs into chars through sixteen keyed rounds and reflectively resolved helpers,
 * keeping its own pair of counters. deviceAttributes is the only property read indirectly: it
 * passes the instance through dispatch to resolveAttributes.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The defaults for attributes and label are evaluated at construction time only when the caller
 * omits them. In that case constructing an instance already touches the companion counters before
 * any property is read.
 */
class PayloadEligibility(
    private val referenceIds: List<AdditionalReferenceId>? = null,
    private val attributes: DeviceAttributes? = Companion.defaultAttributes(),
    private val label: String? = Companion.decodeLabel(),
    private val assessment: RiskAssessment? = null
)
{
    /**
     * Returns the stored list unchanged and moves stateA twice. For example, with stateB at 1,
     * stateA becomes 8 after the first step and 50 after the second, both taken modulo 128.
     */
    val additionalReferenceIds: List<AdditionalReferenceId>?
        get() {
            val base = stateB
            val step = base + 7
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val list = referenceIds
            val next = base + 49
            stateA = next % 128
            return list
        }

    /**
     * Reads stateA, stores the stepped value into stateB and then derives a new stateA from that.
     * With stateA at 0, stateB becomes 61 and stateA becomes 82, and the stored assessment comes
     * back unchanged.
     */
    val riskAssessment: RiskAssessment?
        get() {
            val step = stateA + 61
            val updated = step % 128
            stateB = updated
            val current = assessment
            val next = updated + 21
            stateA = next % 128
            return current
        }

    /**
     * Follows the same two-step counter pattern as additionalReferenceIds, with offsets 99 and 79
     * applied to stateB. With stateB at 1, stateA ends at 80.
     */
    val labelValue: String?
        get() {
            val base = stateB
            val step = base + 99
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val text = label
            val next = base + 79
            stateA = next % 128
            return text
        }

    /**
     * Wraps this instance as the sole array element. dispatch then forwards only that array, so
     * the three integer arguments play no part in the returned value.
     */
    val deviceAttributes: DeviceAttributes?
        get() = dispatch(arrayOf<Any?>(this), -1478471711, 1478471711, System.identityHashCode(this)) as DeviceAttributes?

    companion object {
        // counterA and counterB are stepped only inside decodeString and are shared by every
        // caller in the process.
        private var counterA: Int = 0
        private var counterB: Int = 1
        // stateA and stateB are shared by every instance because they are companion fields. Every
        // update reduces them modulo 128, so they stay in 0 to 127 as long as they start
        // non-negative.
        private var stateA: Int = 0
        private var stateB: Int = 1
        private const val seedSize: Int = 204
        // encodedBytes is read only by decryptString, and keys is read only by decodeString as the
        // source for both key passes.
        private val encodedBytes = byteArrayOf()
        private val keys = intArrayOf()

        // Builds a byte string by running addition: the first byte is 110 + jump, and each later
        // byte adds the next entry of encodedBytes, starting at index 4 + offsetA * 4.
        private fun decryptString(
            offsetA: Byte, jump: Byte, lengthByte: Byte): String {
            // The length grows as lengthByte goes more negative. For example, lengthByte = -1
            // gives 1 + 3 = 4 bytes, which means three reads from encodedBytes.
            val result = ByteArray(1 - lengthByte * 3)
            var index = 0
            var pos = 4 + offsetA * 4
            var state = 110 + jump
            while (true) {
                result[index++] = state.toByte()
                if (index == result.size) break
                state += encodedBytes[pos++]
            }
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals the array
            // length.
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes the encoded block data and stores the resulting string in out[0].
        private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
            val engine = ICustomTabsServiceStub()
            val inputBlock = CharArray(4)
            // Each input int becomes two 16-bit chars, so output has room for twice as many chars
            // as there are ints.
            val output = CharArray(2 * encoded.size)

            var sourceKeys = keys
            val firstStep = counterB + 29
            counterA = firstStep % 128
            // The first pass maps every key through a reflectively invoked single-int method. The
            // method comes from a lookup by integer id, and when that lookup yields null a second
            // overload is asked for it with extra arguments.
            val firstPass = IntArray(sourceKeys.size)
            var position = 0
            while (position < sourceKeys.size) {
                val turn = counterA + 29
                counterB = turn % 128
                firstPass[position] = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            14 - TextUtils.indexOf("", '0', 0),
                            597 - KeyEvent.keyCodeFromString(""),
                            (54782 - View.getDefaultSize(0, 0)).toChar(),
                            1512481468, false, decryptString(zero, zero, zero),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, sourceKeys[position]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception the target throws. Rethrowing the cause
                    // surfaces the target's own exception, while the original is kept when there
                    // is no cause.
                    throw e.cause ?: e
                }
                position++
                val after = counterB + 91
                counterA = after % 128
            }
            // The result of this first pass replaces the local key reference but is not used
            // afterwards. The second pass below starts again from keys.
            sourceKeys = firstPass

            val keyCount = sourceKeys.size
            val transformedKeys = IntArray(keyCount)
            var secondKeys = keys
            val secondStep = counterB + 35
            var secondState = secondStep % 128
            counterA = secondState
            val secondPass = IntArray(secondKeys.size)
            // The starting slot depends on the parity of the counter step. Within the loop, slot
            // only advances on the branch taken when turn is even.
            var slot = if (secondStep % 2 != 0) 1 else 0
            secondState += 113
            counterB = secondState % 128
            while (slot < secondPass.size) {
                val turn = counterB + 85
                counterA = turn % 128
                if (turn % 2 != 0) {
                    secondPass[slot] = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                -16777201 - Color.rgb(0, 0, 0),
                                598 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                (54830 - AndroidCharacter.getMirror('0').code).toChar(),
                                1512481468, false, decryptString(zero, zero, zero),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, secondKeys[slot]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    secondPass[slot] = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Process.getElapsedCpuTime().compareTo(0L) + 14,
                                597 - View.resolveSize(0, 0),
                                ((KeyEvent.getMaxKeyCode() shr 16) + 54782).toChar(),
                                1512481468, false, decryptString(zero, zero, zero),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, secondKeys[slot]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    slot++
                }
            }
            secondKeys = secondPass
            // Only keyCount entries are copied, which matches the size of keys because both passes
            // are built from it.
            System.arraycopy(secondKeys, 0, transformedKeys, 0, keyCount)

            // The engine's index doubles as the loop cursor. Nothing else inside the loop writes
            // to it, so moving it forward is left to the reflective call at the end of each pass.
            engine.ICustomTabsCallback = 0
            while (engine.ICustomTabsCallback < encoded.size) {
                // Two consecutive ints form one block and are split into four 16-bit chars. For
                // example, 0x00410042 splits into 0x0041 from the high half and 0x0042 from the
                // low half.
                inputBlock[0] = (encoded[engine.ICustomTabsCallback] shr 16).toChar()
                inputBlock[1] = encoded[engine.ICustomTabsCallback].toChar()
                inputBlock[2] = (encoded[engine.ICustomTabsCallback + 1] shr 16).toChar()
                inputBlock[3] = encoded[engine.ICustomTabsCallback + 1].toChar()

                // Reassembles the two 32-bit words from the four chars, high half shifted left by
                // 16, and stores them on the engine for the rounds.
                engine.ArtificialStackFrames = ((inputBlock[0].code shl 16) + inputBlock[1].code)
                engine.a = (inputBlock[2].code shl 16) + inputBlock[3].code

                ICustomTabsServiceStub.ICustomTabsCallback(transformedKeys)

                // Runs sixteen rounds. Each one XORs the current word with key i, mixes it, passes
                // the mix and the engine to a reflective helper, and then moves the words so the
                // helper's result becomes the next word.
                for (i in 0..15) {
                    engine.ArtificialStackFrames = engine.ArtificialStackFrames xor transformedKeys[i]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(engine.ArtificialStackFrames)
                    val turbulent = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val zero: Byte = 0
                            val five = (zero + 5).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1754 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                240249545, false, decryptString(zero, five, (five - 5).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, engine, mixed, engine, engine) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    engine.ArtificialStackFrames = engine.a
                    engine.a = turbulent
                }

                // These three XORs exchange the two words without a temporary variable.
                engine.ArtificialStackFrames = engine.ArtificialStackFrames xor engine.a
                engine.a = engine.ArtificialStackFrames xor engine.a
                engine.ArtificialStackFrames = engine.ArtificialStackFrames xor engine.a

                // Keys 16 and 17 are applied once after the rounds, so the key array must hold at
                // least eighteen entries.
                engine.a = engine.a xor transformedKeys[16]
                engine.ArtificialStackFrames = engine.ArtificialStackFrames xor transformedKeys[17]

                // Uses an unsigned shift so that the high 16 bits come through without sign
                // extension before the char conversion.
                inputBlock[0] = ((engine.ArtificialStackFrames ushr 16).toChar())
                inputBlock[1] = engine.ArtificialStackFrames.toChar()
                inputBlock[2] = ((engine.a ushr 16).toChar())
                inputBlock[3] = engine.a.toChar()

                ICustomTabsServiceStub.ICustomTabsCallback(transformedKeys)

                // The block at index i fills output slots i*2 to i*2+3, so block 0 writes chars 0
                // to 3.
                output[engine.ICustomTabsCallback*2] = inputBlock[0]
                output[engine.ICustomTabsCallback*2 + 1] = inputBlock[1]
                output[engine.ICustomTabsCallback*2 + 2] = inputBlock[2]
                output[engine.ICustomTabsCallback*2 + 3] = inputBlock[3]

                // Advances the engine to the next block
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 24,
                            TextUtils.indexOf("", '0', 0, 0) + 915,
                            (51742 - Color.alpha(0)).toChar(),
                            1629930826, false, decryptString(zero, (zero.toInt() or 6).toByte(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, engine, engine)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars of the output become the string. length must not exceed
            // the output size or the String constructor throws.
            out[0] = String(output, 0, length)
        }

        // Used as the constructor default for attributes. When it returns, the result is null, and
        // it leaves stateB advanced.
        private fun defaultAttributes(): DeviceAttributes? {
            val step = stateA + 81
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun decodeLabel(): String {
            val step = stateA + 15
            stateB = step % 128
            // The label length is chosen by the parity of stateA + 15, so the same code can decode
            // a different length depending on earlier calls.
            val length = if (step % 2 == 0) {
                57 % ExpandableListView.getPackedPositionType(0L)
            } else {
                ExpandableListView.getPackedPositionType(0L) + 12
            }
            val out = arrayOfNulls<Any>(1)
            decodeString(length, intArrayOf(), out)
            // Interning returns the canonical instance, so equal labels decoded repeatedly share
            // one String object.
            return (out[0] as String).intern()
        }

        @JvmStatic
        fun dispatch(invocation: Array<Any?>, seedHigh: Int, seedLow: Int, tag: Int): Any? {
            // Only the invocation array is used here. The seed and tag arguments are passed in but
            // not read.
            return resolveAttributes(invocation)
        }

        private fun resolveAttributes(invocation: Array<Any?>): Any? {
            // Expects the PayloadEligibility at index 0. Any other element type makes the cast
            // throw ClassCastException.
            val eligibility = invocation[0] as PayloadEligibility
            val status = 2 % 2
            var scrambled = stateA
            val scrambledA = scrambled + 31
            stateB = scrambledA % 128
            val methodIndex = scrambledA % 2
            // The stored attributes are read before the counter checks that follow and are
            // returned unchanged.
            val result = eligibility.attributes
            if (methodIndex == 0) {
                val checkSum = 32 / 0
            }
            scrambled += 33
            stateB = scrambled % 128
            val flag = scrambled % 2

            return result
        }
    }

    /**
     * Produces the form prefix, list, separator, attributes, separator, label, separator,
     * assessment, and then a closing parenthesis. Each fixed piece comes from decodeString.
     */
    override fun toString(): String {
        val code = 2 % 2
        val maxVolume = AudioTrack.getMaxVolume()
        val prefix = arrayOfNulls<Any>(1)
        // The sign of AudioTrack.getMaxVolume() maps to -1, 0 or 1, so the requested prefix length
        // is 40, 41 or 42 chars.
        decodeString((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 41, intArrayOf(), prefix)
        // StringBuilder.append of a null reference writes the text null, so absent fields still
        // show up in the output.
        val builder = StringBuilder((prefix[0] as String).intern()).append(referenceIds)
        val second = arrayOfNulls<Any>(1)
        decodeString(19 - (Process.myTid() shr 22), intArrayOf(), second)
        builder.append((second[0] as String).intern()).append(attributes)
        val third = arrayOfNulls<Any>(1)
        decodeString(9 - TextUtils.getOffsetAfter("", 0), intArrayOf(), third)
        builder.append((third[0] as String).intern()).append(label)
        val fourth = arrayOfNulls<Any>(1)
        decodeString(Drawable.resolveOpacity(0, 0) + 17, intArrayOf(), fourth)
        val text = builder.append((fourth[0] as String).intern()).append(assessment).append(')').toString()
        val step = stateB + 109
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Combines the four field hashes with multiplier 31, using 0 for each null field. For example,
     * a list hash of 1 with every other field null gives 31 * 31 * 31 = 29791.
     */
    override fun hashCode(): Int {
        val list = referenceIds
        var assessmentHash = 0
        val listHash: Int
        // The counter only moves on the null-list branch, so the list hash itself does not depend
        // on it.
        if (list == null) {
            val step = stateA + 85
            stateB = step % 128
            listHash = 0
        } else {
            listHash = list.hashCode()
        }
        val attributesHash = attributes?.hashCode() ?: 0
        val labelHash = label?.hashCode() ?: 0
        val current = assessment
        if (current != null) {
            val step = stateB + 11
            stateA = step % 128
            if (step % 2 != 0) {
                current.hashCode()
                throw NullPointerException()
            }
            assessmentHash = current.hashCode()
        }
        // Fields that compare equal in equals give equal parts here, which keeps the hash
        // consistent with equality on the four fields.
        return ((listHash * 31 + attributesHash) * 31 + labelHash) * 31 + assessmentHash
    }

    /**
     * Compares the fields in a fixed order: identity, then type, then the reference list,
     * attributes, label and assessment. The first mismatch decides the result.
     */
    override fun equals(other: Any?): Boolean {
        val step = stateB + 89
        var next = step % 128
        stateA = next
        // The same instance returns true at once and skips all field comparisons.
        if (this === other) {
            next += 87
            stateB = next % 128
            return true
        }
        // Any object that is not a PayloadEligibility, including null, is unequal.
        if (other !is PayloadEligibility) {
            return false
        }
        // Kotlin's == on these nullable fields calls equals, so two null fields count as equal and
        // a null field never equals a non-null one.
        if (referenceIds == other.referenceIds) {
            if (attributes != other.attributes) {
                return false
            }
            if (label != other.label) {
                val labelStep = stateB + 5
                stateA = labelStep % 128
                return false
            }
            if (assessment != other.assessment) {
                val assessmentStep = stateB + 85
                stateA = assessmentStep % 128
                return assessmentStep % 2 != 0
            }
            return true
        }
        // Reached only when the reference lists differ. The counter is updated before returning
        // false.
        val listStep = stateB + 91
        stateA = listStep % 128
        return false
    }

}
