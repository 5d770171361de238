/*
 * Holds one set of challenge data (an enabled flag, two lists of challenge methods, contact
 * points, a no-methods failure, contactless entries and a label) and exposes it through getters,
 * equality, hashing and a text form. Every getter and the equals, hashCode and toString methods
 * also advance the shared static counters in the companion object, so calls on any instance change
 * the counter values that later calls on every instance start from. toString builds its text by
 * calling decodeString once for each separator piece, appending the fields between the pieces and
 * passing the result to CharAppender.dispatch. getNoMethodsReason reads its field through
 * dispatchNoMethodsReason and readNoMethodsReason rather than directly.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.CharAppender
import com.velberen.android.identity.challenge.network.internal.ContactlessEntry
import o.MediaBrowserCompat
import runtime.DecodeState
import java.lang.reflect.Method

/**
 * Challenge methods available to the user, along with their contact points.
 */
class AvailableChallenges(
    private val isEnabled: Boolean,
    private val challengeMethods: List<ChallengeMethod>,
    private val availableChallengeMethods: List<ChallengeMethod>,
    private val contactPoints: List<ContactPoint>,
    private val noMethodsReason: ChallengeResult.Failure.NoMethodsAvailable,
    private val contactlessEntries: List<ContactlessEntry>,
    private val label: String
) {

    /**
     * Holds state shared by all instances: the counters are plain vars updated on each call, and
     * every update reduces its sum with % 128, so each stored value stays in 0..127.
     */
    companion object {
        /**
         * Passed as the second Int argument to the per-character method that decodeString invokes,
         * so every character of every decoded string is transformed with this same value.
         */
        private var seedValue = 1474948574
        private const val decodeKey = 246
        /**
         * Read only by decodeLiteral. Every call in this class passes offset 0, so decodeLiteral
         * returns before indexing this array.
         */
        private val decodeTable = byteArrayOf()
        /**
         * counterA and counterB are advanced by the getters, equals, hashCode, toString and
         * readNoMethodsReason; each update adds a constant to one counter and stores the sum % 128
         * in the other.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * stateA and stateB are touched only inside decodeString, in the rotate, reverse and
         * finishing steps.
         */
        private var stateA = 0
        private var stateB = 1

        @JvmStatic
        private fun readNoMethodsReason(os: Array<Any?>): Any? {
            val challenges = os[0] as AvailableChallenges
            val parity = 2 % 2
            // Worked example: with counterB at its starting value 1, the step is 88, so counterA
            // becomes 88 and the parity that selects the branch below is 0.
            val step = counterB + 87
            counterA = step % 128
            val parity2 = step % 2
            val available = challenges.noMethodsReason
            if (parity2 != 0) {
                throw NullPointerException()
            }
            return available
        }

        @JvmStatic
        fun dispatchNoMethodsReason(
            os: Array<Any?>,
            i: Int,
            i1: Int,
            i2: Int
        ): Any? = readNoMethodsReason(os)

        /**
         * Builds a string from [chars] shifted by [offset], transformed through reflectively
         * looked-up methods, then rotated by [shift] and optionally reversed; the result is
         * stored in out[0].
         */
        @JvmStatic
        private fun decodeString(
            shift: Int,
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            out: Array<Any?>
        ) {
            try {
                val parity = 2 % 2
                // reader carries the loop index (mark), the current source character (current) and
                // the rotation amount (shift) across the reflective calls below, which receive
                // reader itself as both arguments.
                val reader = DecodeState()
                val buffer = CharArray(length)
                reader.mark = 0
                var failure: Throwable? = null
                // Each pass handles one character position: it leaves with return once mark
                // reaches length, or with break after recording a failure in failure.
                l1@ while (true) {
                    if (reader.mark >= length) {
                        // Rotates the buffer left by shift: the first shift characters move to the
                        // end. For example, length 5, shift 2 and "abcde" give "cdeab". shift must
                        // not exceed length, or System.arraycopy throws IndexOutOfBoundsException;
                        // a shift of 0 or less skips the rotation.
                        if (shift > 0) {
                            val step = stateA + 47
                            stateB = step % 128
                            val parity3 = step % 2
                            reader.shift = shift
                            val copy = CharArray(length)
                            System.arraycopy(buffer, 0, copy, 0, length)
                            System.arraycopy(
                                copy,
                                0,
                                buffer,
                                length - reader.shift,
                                reader.shift
                            )
                            System.arraycopy(
                                copy,
                                reader.shift,
                                buffer,
                                0,
                                length - reader.shift
                            )
                        }
                        // Reversal runs after rotation, so "cdeab" from the example above becomes
                        // "baedc". Characters are written into a separate copy that is then copied
                        // back, so no position is overwritten before it is read.
                        if (reverse) {
                            val step = stateB + 87
                            stateA = step % 128
                            val parity3 = step % 2
                            val copy = CharArray(length)
                            reader.mark = 0
                            val step2 = stateB + 29
                            stateA = step2 % 128
                            val parity4 = step2 % 2
                            while (reader.mark < length) {
                                // The loop index is not changed in this block; progress through
                                // mark depends on the reflective call that follows, which receives
                                // reader.
                                copy[reader.mark] = buffer[length - reader.mark - 1]
                                try {
                                    val args = arrayOf(
                                        reader as Any,
                                        reader as Any
                                    )
                                    // The one-argument lookup is tried first; only a null result
                                    // leads to the seven-argument form, which takes a name built
                                    // by decodeLiteral and the two parameter types Object, Object.
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                    if (method == null) {
                                        val i5 = ExpandableListView.getPackedPositionChild(0L)
                                        val i6 = (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                        val i7 = SystemClock.elapsedRealtime().compareTo(0L)
                                        val c = (20752 - i7).toChar()
                                        val b = 0.toByte()
                                        val b1 = b
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            i5 + 34,
                                            i6 + 2064,
                                            c,
                                            -108810886,
                                            false,
                                            decodeLiteral(b, b1.toShort(), b1.toShort()),
                                            arrayOf(
                                                Any::class.java,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e1: Throwable) {
                                    // A failure here leaves the outer loop as well, so out[0]
                                    // stays unset and the code after the loop rethrows.
                                    failure = e1
                                    break@l1
                                }
                            }
                            System.arraycopy(copy, 0, buffer, 0, length)
                        }
                        // The result is built from the buffer only after both optional steps, so
                        // the rotation is always applied before the reversal.
                        val s = String(buffer)
                        val step3 = stateB + 3
                        stateA = step3 % 128
                        if (step3 % 2 != 0) {
                            (null as Any).hashCode()
                            throw NullPointerException()
                        }
                        // out[0] is written only on this success path; callers such as toString
                        // read out[0] right after the call and cast it to String.
                        out[0] = s
                        return
                    }
                    // Source characters are read by index, so chars must have at least length
                    // elements; otherwise reading chars throws ArrayIndexOutOfBoundsException,
                    // which is rethrown.
                    reader.current = chars[reader.mark]
                    // The first value for each position is the source code point plus offset,
                    // converted with toChar(), which keeps only the low 16 bits.
                    buffer[reader.mark] = (offset + reader.current.code).toChar()
                    val index = reader.mark
                    val c = buffer[index]
                    val seed = seedValue
                    var charValue = 32.toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = c.code
                        // The per-character method takes two Ints (the shifted character code and
                        // seedValue), and its result, cast to Char, replaces the value stored just
                        // above.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                        if (method == null) {
                            val i5 = ViewConfiguration.getMaximumDrawingCacheSize()
                            val i6 = KeyEvent.getMaxKeyCode()
                            val c1 = (41096 - Drawable.resolveOpacity(0, 0)).toChar()
                            val b = 0.toByte()
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                68 - (i5 shr 24),
                                1150 - (i6 shr 16),
                                c1,
                                -107704919,
                                false,
                                decodeLiteral(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                                arrayOf(
                                    Integer.TYPE,
                                    Integer.TYPE
                                )
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e1: Throwable) {
                        failure = e1
                        break
                    }
                    // If the invoke or the Char cast fails, control has already left through
                    // break, so this store happens only with a value returned by the method.
                    buffer[index] = charValue
                    try {
                        // Same lookup as in the reversal loop; with reader passed twice, this call
                        // is what any change to mark must come from before the loop repeats.
                        val args = arrayOf<Any?>(reader as Any, reader as Any)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val convertQuartSecToDecDegrees =
                                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val i5 = 33 - convertQuartSecToDecDegrees.compareTo(0.0)
                            val complexToFloat =
                                TypedValue.complexToFloat(0)
                            val i6 = 2064 + complexToFloat.compareTo(0.0f)
                            val c1 = (View.MeasureSpec.getMode(0) + 20751).toChar()
                            val b = 0.toByte()
                            val b1 = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                i5,
                                i6,
                                c1,
                                -108810886,
                                false,
                                decodeLiteral(b, b1.toShort(), b1.toShort()),
                                arrayOf(
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args)
                        // Success goes straight to the next pass; the break below is reached only
                        // after the catch has stored the failure.
                        continue@l1
                    } catch (e1: Throwable) {
                        failure = e1
                    }
                    break
                }
                // failure is non-null here because every break out of the loop follows an
                // assignment to it. An exception that has a cause is unwrapped, so callers see the
                // inner error rather than the wrapper.
                val cause = failure!!.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            } catch (undeclared: Throwable) {
                // The outer catch also receives the exceptions thrown just above and passes each
                // one on unchanged through rethrow.
                rethrow(undeclared)
            }
        }

        /**
         * Builds the name string passed to the reflective method lookup from [decodeTable].
         */
        @JvmStatic
        private fun decodeLiteral(offset: Byte, width: Short, scale: Short): String {
            val table = decodeTable
            // pos is where reading from the table starts, and acc becomes the first output byte.
            // Each later byte is acc minus the next table byte, so the bytes form a running
            // difference.
            var pos = 4 - scale * 3
            var acc = 114 - width * 2
            // count is twice offset, and the output has count + 1 bytes. With offset 0, count is
            // 0, so the loop writes one byte and returns at the first index check without reading
            // the table.
            val count = offset * 2
            val out = ByteArray(count + 1)
            var index: Int
            if (table == null) {
                val next = pos
                pos++
                acc = next + -count
                index = 0
            } else {
                index = 0
            }
            // The loop checks for the end after storing each byte, so index count is written
            // before the return; the table is read only for indices below count.
            while (true) {
                out[index] = acc.toByte()
                val next = index + 1
                // Bytes are decoded as ISO-8859-1, so each byte maps to exactly one char with the
                // same value in 0..255.
                if (index == count) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val value = table[pos]
                pos++
                acc += -value
                index = next
            }
        }

        @Throws(Throwable::class)
        private fun rethrow(thrown: Throwable): Nothing {
            // Declared to return Nothing, so the catch block in decodeString needs no value after
            // this call; @Throws lets Java callers see that it throws a checked Throwable.
            throw thrown
        }
    }

    /**
     * Advances counterB from counterA + 111, and the parity of that sum picks the branch before
     * the label is returned.
     */
    fun getLabel(): String {
        val parity = 2 % 2
        val step = counterA + 111
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return this.label
    }

    /**
     * Returns the full method list passed to the constructor, which may differ from the list
     * returned by getAvailableMethods; counterA is set from counterB + 71 first.
     */
    fun getMethods(): List<ChallengeMethod> {
        val parity = 2 % 2
        val step = counterB + 71
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return this.challengeMethods
    }

    /**
     * Updates counterA twice from the same starting counterB, once with +13 and once with +61, so
     * the value that stays is (counterB + 61) % 128.
     */
    fun getAvailableMethods(): List<ChallengeMethod> {
        val parity = 2 % 2
        val step = counterB
        val next = step + 13
        counterA = next % 128
        val skip = next % 2
        val list = availableChallengeMethods
        if (skip != 0) {
            val z = 83 / 0
        }
        val step2 = step + 61
        counterA = step2 % 128
        val parity2 = step2 % 2
        return list
    }

    /**
     * Returns the constructor flag; counterB is set to (counterA + 77) % 128 before the flag is
     * returned.
     */
    fun isEnabled(): Boolean {
        val parity = 2 % 2
        val step = counterA + 77
        counterB = step % 128
        val parity2 = step % 2
        val flag = isEnabled
        if (parity2 == 0) {
            val z = 6 / 0
        }
        return flag
    }

    /**
     * Chains two updates: counterB becomes (counterA + 95) % 128, and counterA is then set from
     * that new counterB plus 71.
     */
    fun getContactPoints(): List<ContactPoint> {
        val parity = 2 % 2
        val step = counterA + 95
        val stepB = step % 128
        counterB = stepB
        val parity2 = step % 2
        val list = contactPoints
        val next = stepB + 71
        counterA = next % 128
        val parity3 = next % 2
        return list
    }

    /**
     * Both updates start from the same counterA (+45, then +123), so the second one decides the
     * counterB value that stays.
     */
    fun getContactlessEntries(): List<ContactlessEntry> {
        val parity = 2 % 2
        val step = counterA
        val next = step + 45
        counterB = next % 128
        val parity2 = next % 2
        val list = contactlessEntries
        val next2 = step + 123
        counterB = next2 % 128
        if (next2 % 2 == 0) {
            throw NullPointerException()
        }
        return list
    }

    /**
     * The text alternates decoded separator pieces with field values in this order: isEnabled,
     * challengeMethods, availableChallengeMethods, contactPoints, noMethodsReason,
     * contactlessEntries, and then the label and a closing parenthesis.
     */
    override fun toString(): String {
        val parity = 2 % 2
        val os = arrayOfNulls<Any>(3)
        val key1 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 16
        val chars1 = CharArray(0)
        val offset1 = 28 + Color.blue(0)
        val key2 = 242 + (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val out1 = arrayOfNulls<Any>(1)
        // Each decodeString call follows the argument order (shift, chars, length, reverse,
        // offset, out), so key1 is the rotation, offset1 the length and key2 the character offset.
        decodeString(key1, chars1, offset1, false, key2, out1)
        // intern() returns the canonical pooled instance for equal strings.
        val s = (out1[0] as String).intern()
        val builder = StringBuilder(s).append(isEnabled)
        val key3 = 5 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val chars2 = CharArray(0)
        val offset2 =
            10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val key4 = 234 - ExpandableListView.getPackedPositionType(0L)
        val out2 = arrayOfNulls<Any>(1)
        decodeString(key3, chars2, offset2, false, key4, out2)
        val builder1 = builder.append((out2[0] as String).intern()).append(challengeMethods)
        val key5 = 8 + TextUtils.indexOf("", "", 0, 0)
        val chars3 = CharArray(0)
        val offset3 = (ViewConfiguration.getTapTimeout() shr 16) + 22
        val key6 = 240 + (ViewConfiguration.getPressedStateDuration() shr 16)
        val out3 = arrayOfNulls<Any>(1)
        decodeString(key5, chars3, offset3, true, key6, out3)
        val builder2 = builder1.append((out3[0] as String).intern()).append(availableChallengeMethods)
        val key7 = 13 - KeyEvent.getDeadChar(0, 0)
        val chars4 = CharArray(0)
        val complexToFraction =
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset4 = complexToFraction.compareTo(0.0f) + 19
        val complexToFloat = TypedValue.complexToFloat(0)
        val key8 = 239 - complexToFloat.compareTo(0.0f)
        val out4 = arrayOfNulls<Any>(1)
        decodeString(key7, chars4, offset4, false, key8, out4)
        val builder3 = builder2.append((out4[0] as String).intern()).append(contactPoints)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val key9 = 22 - elapsedRealtime.compareTo(0L)
        val chars5 = CharArray(0)
        val offset5 = 26 - MotionEvent.axisFromString("")
        val key10 = 241 + (ViewConfiguration.getEdgeSlop() shr 16)
        val out5 = arrayOfNulls<Any>(1)
        decodeString(key9, chars5, offset5, true, key10, out5)
        val builder4 = builder3.append((out5[0] as String).intern()).append(noMethodsReason)
        val key11 = 16777220 + Color.rgb(0, 0, 0)
        val chars6 = CharArray(0)
        val offset6 = 19 - ExpandableListView.getPackedPositionType(0L)
        val key12 = 240 - TextUtils.getOffsetBefore("", 0)
        val out6 = arrayOfNulls<Any>(1)
        decodeString(key11, chars6, offset6, true, key12, out6)
        val builder5 = builder4.append((out6[0] as String).intern()).append(contactlessEntries)
        val key13 = 13 + TextUtils.indexOf("", '0')
        val chars7 = CharArray(0)
        val offset7 = (ViewConfiguration.getLongPressTimeout() shr 16) + 14
        val key14 = 233 - Color.blue(0)
        val out7 = arrayOfNulls<Any>(1)
        decodeString(key13, chars7, offset7, true, key14, out7)
        // os carries the builder with every piece so far, the label and a closing ')' to
        // CharAppender.dispatch. The String it returns is the value of toString.
        os[0] = builder5.append((out7[0] as String).intern())
        os[1] = this.label
        os[2] = ')'
        val s1 = CharAppender.dispatch(
            os,
            -1691920905,
            1691920905,
            System.currentTimeMillis().toInt()
        ) as String
        val step = counterB + 81
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return s1
    }

    /**
     * Uses the same seven fields as equals, so instances that are equal by equals get equal hash
     * codes, as the hashCode contract requires.
     */
    override fun hashCode(): Int {
        val parity = 2 % 2
        val step = counterB + 111
        counterA = step % 128
        val parity2 = step % 2
        val hashCode = isEnabled.hashCode()
        val hashCode1 = this.challengeMethods.hashCode()
        val hashCode2 = availableChallengeMethods.hashCode()
        val hashCode3 = contactPoints.hashCode()
        val hashCode4 = noMethodsReason.hashCode()
        val hashCode5 = contactlessEntries.hashCode()
        // Folds the fields in constructor order with multiplier 31: the running value is
        // multiplied by 31 and the next field hash is added, with the label added last. For
        // example, two fields whose hashes are both 1 give 1 * 31 + 1 = 32.
        val result = label.hashCode() +
            (
                hashCode5 +
                    (
                        hashCode4 +
                            (
                                hashCode3 +
                                    (
                                        hashCode2 +
                                            (hashCode1 + hashCode * 31) * 31
                                        ) * 31
                                ) * 31
                        ) * 31
                ) * 31
        val step2 = counterA + 27
        counterB = step2 % 128
        val skip = step2 % 2
        if (skip == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return result
    }

    fun getNoMethodsReason(): ChallengeResult.Failure.NoMethodsAvailable {
        // Read indirectly through the static dispatcher.
        return dispatchNoMethodsReason(
            arrayOf<Any?>(this),
            -1426751160,
            1426751160,
            System.identityHashCode(this)
        ) as ChallengeResult.Failure.NoMethodsAvailable
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false. The lists
     * use List equality, which compares elements pairwise in order.
     */
    override fun equals(other: Any?): Boolean {
        val parity = 2 % 2
        var step = counterB
        val next = step + 63
        var stepA = next % 128
        counterA = stepA
        val parity2 = next % 2
        if (this === other) {
            stepA += 61
            counterB = stepA % 128
            return stepA % 2 != 0
        }
        if (other !is AvailableChallenges) {
            step += 81
            counterA = step % 128
            val parity3 = step % 2
            return false
        }
        val challenges = other
        // isEnabled and challenges.isEnabled are the private fields of the two instances, not
        // calls to the isEnabled() method, so this comparison does not advance the counters.
        if (isEnabled != challenges.isEnabled) {
            stepA += 53
            counterB = stepA % 128
            val parity3 = stepA % 2
            return false
        }
        if (challengeMethods != challenges.challengeMethods) {
            val step2 = counterB + 51
            counterA = step2 % 128
            val parity3 = step2 % 2
            val step3 = counterA + 107
            counterB = step3 % 128
            val parity4 = step3 % 2
            return false
        }
        if (availableChallengeMethods != challenges.availableChallengeMethods) {
            return false
        }
        if (contactPoints != challenges.contactPoints) {
            return false
        }
        if (noMethodsReason != challenges.noMethodsReason) {
            val step2 = counterB + 71
            counterA = step2 % 128
            if (step2 % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (contactlessEntries != challenges.contactlessEntries) {
            val step2 = counterA + 33
            counterB = step2 % 128
            val parity3 = step2 % 2
            return false
        }
        // The label is the last field compared, and its result is returned directly, so two
        // instances are equal only when all seven fields match.
        return label == challenges.label
    }
}
