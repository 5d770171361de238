/*
 * Holds a challenge type paired with an optional payload as a fixed value, with equality, hashing
 * and text built from both fields. getChallengeType goes through the static dispatcher, which
 * reads the type back out of a one-element argument array. withChallengeType makes a new instance
 * that keeps the payload and swaps the type. toString takes two text pieces from decode, which
 * turns slices of encodedChars into characters by calling helper methods looked up reflectively
 * through MediaBrowserCompat, with decodeName building their lookup names from encodedData. Most
 * methods also update the shared companion counters counter and counterD, which are plain static
 * vars written without any synchronization.
 */
package com.velberen.android.identity.networking.smartstepup.data

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IntBox
import java.lang.reflect.Method
import o.MediaBrowserCompat

/**
 * Both fields are set once at construction and never reassigned; payload may be null,
 * challengeType may not.
 */
class AvailableMethods(private val challengeType: ChallengeType, private val payload: AvailableMethodsPayload?) {

    /**
     * Returns the stored payload as is, null included, and moves the shared counters along the
     * way.
     */
    fun getPayload(): AvailableMethodsPayload? {
        val i = 2 % 2
        var i1 = counterD
        val i2 = i1 + 37
        // counter is derived from counterD: with counterD at its initial 1, i2 is 38 and counter
        // becomes 38, and the later step adds 71 to the same starting value, writing 72.
        counter = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.payload
        i1 += 71
        counter = i1 % 128
        if (i1 % 2 != 0) {
            val i3 = 35 / 0
        }
        return result
    }

    fun getChallengeType(): ChallengeType {
        // The dispatcher's readChallengeType casts args[0] back to AvailableMethods and returns
        // its challengeType; the result is cast here, so anything other than a ChallengeType
        // coming back would fail with ClassCastException.
        return dispatchChallengeType(arrayOf<Any?>(this), 1577539665, -1577539665, System.identityHashCode(this)) as ChallengeType
    }

    override fun toString(): String {
        val i = 2 % 2
        val prefixOut = arrayOfNulls<Any>(1)
        // The text is built from a decoded prefix, then the type, a decoded separator, the payload
        // and a closing parenthesis; decode hands its string back through the one-slot out array.
        decode(
            TextUtils.indexOf("", "", 0, 0).toChar(),
            31 - (ViewConfiguration.getTapTimeout() shr 16),
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            prefixOut
        )
        // intern() makes every call share the pooled instance of the decoded piece rather than
        // keep a fresh copy.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(this.challengeType)
        val separatorOut = arrayOfNulls<Any>(1)
        decode(
            (3708 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
            26 - View.MeasureSpec.getSize(0),
            (Process.myPid() shr 22) + 31,
            separatorOut
        )
        // StringBuilder.append with a null payload writes the text null, so a missing payload
        // still prints.
        val result = builder.append((separatorOut[0] as String).intern()).append(this.payload).append(')').toString()
        val i5 = counter + 1
        counterD = i5 % 128
        if (i5 % 2 == 0) {
            val i6 = 65 / 0
        }
        return result
    }

    /**
     * Uses the usual 31-based combination, which keeps it consistent with equals: equal objects
     * share the same type and equal payloads, so they hash alike.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val hashCode = this.challengeType.hashCode()
        val payloadValue = this.payload
        val payloadHash: Int
        // A null payload contributes 0; for example a type hash of 5 with no payload gives 5 * 31
        // + 0 = 155.
        if (payloadValue == null) {
            val i2 = counter + 17
            counterD = i2 % 128
            val i3 = i2 % 2
            payloadHash = 0
        } else {
            payloadHash = payloadValue.hashCode()
            val i2 = counter + 71
            counterD = i2 % 128
            val i3 = i2 % 2
        }
        return hashCode * 31 + payloadHash
    }

    /**
     * Checks identity first, then the runtime class, then the type, and only then the payload, so
     * the costlier payload comparison runs last.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        var i1 = counter
        val i2 = i1 + 1
        var i3 = i2 % 128
        counterD = i3
        val i4 = i2 % 2
        if (this === other) {
            return true
        }
        if (other !is AvailableMethods) {
            i3 += 55
            counter = i3 % 128
            val i5 = i3 % 2
            return false
        }
        // The type is compared by reference, not through equals.
        if (this.challengeType !== other.challengeType) {
            i1 += 31
            counterD = i1 % 128
            val i5 = i1 % 2
            return false
        }
        // Kotlin == is null-safe here: two null payloads count as equal, and a null against a
        // non-null payload is false.
        return this.payload == other.payload
    }

    companion object {
        /**
         * Byte source that decodeName reads from, starting just past the offset it is given.
         */
        private val encodedData = byteArrayOf()
        private val syntheticReqCodeKey = 19
        /**
         * creationFlags is written by decode from slotId, which decode only reads.
         */
        private var creationFlags: Int = 0
        private var slotId: Int = 1
        /**
         * counter and counterD are written alternately, each from the other plus a constant and
         * then reduced modulo 128; since they start at 0 and 1 and only positive constants are
         * added, they stay within 0 to 127.
         */
        private var counter: Int = 0
        private var counterD: Int = 1
        /**
         * Source characters for decode, read at offset plus position, so a caller's offset plus
         * length must stay within this array.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged to the second per-character helper for every character decoded.
         */
        private var charKey: Long = -7760263498372403871L

        /**
         * Static entry point whose args[0] must be an AvailableMethods, otherwise the cast in
         * readChallengeType throws ClassCastException.
         */
        @JvmStatic
        fun dispatchChallengeType(args: Array<Any?>, code: Int, inverseCode: Int, seed: Int): Any? {
            return readChallengeType(args)
        }

        private fun readChallengeType(args: Array<Any?>): Any? {
            val methods = args[0] as AvailableMethods
            val i = 2 % 2
            val i1 = counter + 29
            counterD = i1 % 128
            // Reads back the counterD value written just above, so the next counter value chains
            // from it.
            val i2 = counterD
            val i3 = i1 % 2
            val type = methods.challengeType
            val i4 = i2 + 117
            counter = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            return type
        }

        // Rebuilds a string from encodedChars; the per-char helpers are resolved reflectively.
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val i2 = 2 % 2
            val index = IntBox()
            // One long per output character, filled by the first loop and narrowed to characters
            // by the second.
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                val encodedChar = encodedChars[offset + position]
                val encodedValue = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    // A lookup by id comes first; only when that yields null is the method
                    // resolved from the fuller set of arguments and the name built by decodeName.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val lookupId = (ViewConfiguration.getPressedStateDuration() shr 16) + 30
                        val lookupOffset = KeyEvent.getDeadChar(0, 0) + 771
                        val lookupKey = (38418 - (Process.myPid() shr 22)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupId, lookupOffset, lookupKey, -1012313643, false,
                            decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps a helper's own exception in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // error to the caller.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val mixedValue = try {
                    // The second helper receives the first stage's value along with the current
                    // position, charKey and the caller's key as an int.
                    val args = arrayOf<Any?>(encodedValue, position.toLong(), charKey, key.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32,
                            192 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (65160 - TextUtils.indexOf("", "", 0, 0)).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[position] = mixedValue
                try {
                    // Nothing else in this loop changes index.value, so the loop's progress rests
                    // on this helper, which receives the same IntBox as both arguments.
                    val args = arrayOf<Any?>(index, index)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val lookupId = 16 - ExpandableListView.getPackedPositionChild(0L)
                        val lookupOffset = TextUtils.lastIndexOf("", '0') + 2184
                        val lookupKey = (TextUtils.lastIndexOf("", '0', 0) + 32850).toChar()
                        val b = (syntheticReqCodeKey and 5).toByte()
                        val b1 = (-b).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupId, lookupOffset, lookupKey, 1853807807, false,
                            decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Second pass: each long is narrowed to Int and then Char, keeping only its low 16
            // bits.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // creationFlags is derived from slotId; with slotId at its initial 1 this is 26 %
                // 128 = 26.
                val i3 = slotId + 25
                creationFlags = i3 % 128
                if (i3 % 2 != 0) {
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val lookupId = 17 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val lookupOffset = 2183 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val lookupKey = (((Process.getThreadPriority(0) + 20) shr 6) + 32849).toChar()
                            val b = (syntheticReqCodeKey and 5).toByte()
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupId, lookupOffset, lookupKey, 1853807807, false,
                                decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                chars[index.value] = values[index.value].toInt().toChar()
                // Advances index through the same helper id as the first loop, so both passes step
                // the same way.
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val lookupId = 17 - KeyEvent.keyCodeFromString("")
                        val lookupOffset = Color.rgb(0, 0, 0) + 16779399
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val lookupKey = (32850
                                - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        val b = (syntheticReqCodeKey and 5).toByte()
                        val b1 = (-b).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupId, lookupOffset, lookupKey, 1853807807, false,
                            decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val decoded = String(chars)
            val i3 = slotId + 3
            creationFlags = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 68 / 0
                out[0] = decoded
                return
            }
            // The caller reads out[0] and casts it to String.
            out[0] = decoded
        }

        /**
         * Returns a new instance with the given type and the same payload reference; the original
         * is left untouched.
         */
        @JvmStatic
        fun withChallengeType(availableMethods: AvailableMethods, challengeType: ChallengeType): AvailableMethods {
            val i = 2 % 2
            val i2 = counter + 19
            counterD = i2 % 128
            val i3 = i2 % 2
            val result = create(challengeType, availableMethods.payload)
            val i4 = counterD + 83
            counter = i4 % 128
            val i5 = i4 % 2
            return result
        }

        /**
         * Plain construction, plus one more counter update.
         */
        private fun create(challengeType: ChallengeType, payload: AvailableMethodsPayload?): AvailableMethods {
            val i = 2 % 2
            val methods = AvailableMethods(challengeType, payload)
            val i2 = counter + 63
            counterD = i2 % 128
            val i3 = i2 % 2
            return methods
        }

        // Builds a reflective lookup name from encodedData.
        private fun decodeName(base: Short, offset: Short, count: Short): String {
            // The output has 1 - 3 * count bytes, so count must be zero or negative; for example
            // count -1 gives four bytes, indexes 0 to 3.
            val bytes = encodedData
            var position = offset + 4
            val scaledCount = count * 3
            // The first byte comes from base alone, and each later byte subtracts the next
            // encodedData entry from the running value, starting at offset + 5.
            var value = 117 - base * 52
            val result = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var index: Int
            if (bytes == null) {
                value += -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                // Stops once the last index is written, so encodedData must hold entries up to
                // offset + 4 + last.
                if (index == last) {
                    // This String constructor takes each byte as the low half of a char with a
                    // zero high byte.
                    return java.lang.String(result, 0).toString()
                }
                index++
                position++
                value += -bytes[position]
            }
        }
    }
}
