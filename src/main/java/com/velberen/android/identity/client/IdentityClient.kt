/*
 * Defines six fixed client identities, each pairing a service string with a stub string, and
 * builds their text at class load by running char data through two decoders. The companion
 * initializer sets the counter and key fields first, then decodes a name and a stub for each
 * constant and passes them to the private constructor, whose init block decodes one more suffix;
 * this is why the keys must be in place before any instance exists. decodeSegment turns a char
 * array into text through per-character reflected calls plus an optional rotation and reversal.
 * decryptSegment runs a keyed per-character loop whose index and result live in a CipherState.
 * Many methods also step the shared stateA/stateB and cursorA/cursorB counters modulo 128.
 */
package com.velberen.android.identity.client

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import decoder.CipherState
import decoder.SegmentState
import o.MediaBrowserCompat

/**
 * The private constructor means instances come only from the companion initializer; service and
 * serviceStub never change after construction.
 */
class IdentityClient private constructor(private val service: String, private val serviceStub: String) {
    /**
     * Holds serviceStub followed by one decoded suffix; it is built once in init and returned by
     * getName, so getName never decodes again.
     */
    private val combined: String
    init {
        val builder = StringBuilder().append(serviceStub)
        val suffixOut = arrayOfNulls<Any>(1)
        // The length argument is 8 because Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as
        // an Int; TextUtils.indexOf("", "") is 0, so the offset is 220, and maskInit true asks for
        // the reversal pass.
        decodeSegment((ViewConfiguration.getScrollBarSize() shr 8) + 2, CharArray(0), Color.rgb(0, 0, 0) + 16777224, true, TextUtils.indexOf("", "") + 220, suffixOut)
        // intern makes equal decoded strings share one instance; the cast relies on decodeSegment
        // having written a String into slot 0.
        this.combined = builder.append((suffixOut[0] as String).intern()).toString()
    }
    fun getName(): String {
        val check = 2 % 2
        // stateB becomes (stateA + 15) % 128, so with stateA at 0 it is 15; every stored counter
        // value stays in 0..127.
        val step = stateA + 15
        var next = step % 128
        stateB = next
        val parity = step % 2
        val name = this.combined
        if (parity == 0) {
            val fault = 12 / 0
        }
        // stateA is then set to (stateB + 99) % 128; after the step above from 0 that gives 114.
        next += 99
        stateA = next % 128
        val nextParity = next % 2
        return name
    }
    fun getStubName(): String {
        val check = 2 % 2
        // stateA is read once and stateB written twice; the second write, (stateA + 35) % 128, is
        // the one left behind.
        val current = stateA
        val step = current + 123
        stateB = step % 128
        val parity = step % 2
        val stub = this.serviceStub
        val next = current + 35
        stateB = next % 128
        val nextParity = next % 2
        return stub
    }
    fun serviceName(): String {
        // serviceOf takes its client from args[0], so this is wrapped in a one-element array; the
        // value returned is the service field, not the stub, and the String cast depends on that.
        val args: Array<Any?> = arrayOf(this)
        return serviceOf(args, -572028543, 572028543, System.identityHashCode(this)) as String
    }
    override fun toString(): String {
        val check = 2 % 2
        // Builds prefix + service + separator + serviceStub + ')' with two decodeSegment calls;
        // the prefix is decoded without the reversal pass and the separator with it.
        val prefixShift = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 23
        // compareTo yields -1, 0 or 1, so the prefix length is 26, 27 or 28 depending on the zoom
        // controls timeout.
        val prefixLength = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 27
        // lastIndexOf finds nothing in an empty string and returns -1, making the offset 222.
        val prefixOffset = 221 - TextUtils.lastIndexOf("", '0', 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeSegment(prefixShift, CharArray(0), prefixLength, false, prefixOffset, prefixOut)
        val sb: StringBuilder = StringBuilder((prefixOut[0] as String).intern()).append(this.service)
        val separatorShift = 16 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val separatorLength = Color.green(0) + 19
        // keyCodeFromString("") gives KEYCODE_UNKNOWN, which is 0, so the separator offset is 216
        // and Color.green(0) makes its length 19.
        val separatorOffset = 216 - KeyEvent.keyCodeFromString("")
        val separatorOut = arrayOfNulls<Any>(1)
        decodeSegment(separatorShift, CharArray(0), separatorLength, true, separatorOffset, separatorOut)
        val result = sb.append((separatorOut[0] as String).intern()).append(this.serviceStub).append(')').toString()
        val step = stateB + 49
        stateA = step % 128
        val parity = step % 2
        return result
    }
    override fun hashCode(): Int {
        val check = 2 % 2
        val step = stateB + 117
        stateA = step % 128
        val parity = step % 2
        // Result is service.hashCode() * 31 + serviceStub.hashCode(), using the same two fields
        // that equals compares; overflow wraps. For hashes 2 and 5 the result is 67.
        val hashCode = this.service.hashCode()
        val result = this.serviceStub.hashCode() + hashCode * 31
        val next = stateA + 57
        stateB = next % 128
        val nextParity = next % 2
        return result
    }
    override fun equals(other: Any?): Boolean {
        val check = 2 % 2
        if (this === other) {
            val step = stateA + 67
            stateB = step % 128
            return (step % 2) != 0
        }
        // This check also returns false for null, since null is not an IdentityClient.
        if (other !is IdentityClient) {
            return false
        }
        // != on String calls equals, so two clients match on content even if their strings were
        // not interned.
        if (this.service != other.service) {
            return false
        }
        if (this.serviceStub != other.serviceStub) {
            val step = stateA + 69
            stateB = step % 128
            val parity = step % 2
            return false
        }
        val step = stateA + 107
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }
    companion object {
        /**
         * keyInt feeds decodeSegment and the other three feed decryptSegment; all stay at their
         * zero defaults until initKeys runs.
         */
        private var keyInt: Int = 0
        private var keyLong: Long = 0L
        private var keyOffset: Int = 0
        private var keyChar: Char = '\u0000'
        @JvmField val ONE: IdentityClient
        @JvmField val TWO: IdentityClient
        @JvmField val THREE: IdentityClient
        @JvmField val FOUR: IdentityClient
        @JvmField val QUINARY: IdentityClient
        @JvmField val SIX: IdentityClient
        /**
         * cursorA/cursorB are stepped only by the two decoders, stateA/stateB by the instance
         * methods, serviceOf and the companion init; each stored value is a sum modulo 128.
         */
        private var cursorA: Int
        private var cursorB: Int
        private var stateA: Int
        private var stateB: Int
        private val encodeSalt: Int
        /**
         * decodeConstant reads this delta table only when asked for more than one byte.
         */
        private val encodedBytes: ByteArray
        @JvmStatic
        fun serviceOf(args: Array<Any?>, seedA: Int, seedB: Int, seedC: Int): Any {
            // A value in args[0] that is not an IdentityClient makes this cast throw
            // ClassCastException.
            val client = args[0] as IdentityClient
            val check = 2 % 2
            // Steps stateB to (stateA + 43) % 128 and then stateA to that value plus 117, modulo
            // 128; the client's service is returned unchanged.
            val step = stateA + 43
            stateB = step % 128
            val next = stateB
            val parity = step % 2
            val name = client.service
            val following = next + 117
            stateA = following % 128
            val followingParity = following % 2
            return name
        }
        init {
            // These assignments must run before any decoding: the decoders step cursorA/cursorB,
            // and the constructor's init block calls decodeSegment.
            encodedBytes = byteArrayOf()
            encodeSalt = 170
            cursorA = 0
            cursorB = 1
            stateA = 0
            stateB = 1
            // Moving initKeys below any constructor call would let the decoders read the zero
            // defaults of the key fields.
            initKeys()

            val oneNameOut = arrayOfNulls<Any>(1)
            // The shift is 1 because Color.rgb(0, 0, 0) is -16777216, the length is 9 because an
            // empty string trims to 0, and currentThreadTimeMillis is never negative, so
            // compareTo(-1L) is 1 and the offset is 193.
            decodeSegment(-16777215 - Color.rgb(0, 0, 0), CharArray(0), 9 - TextUtils.getTrimmedLength(""), false, 194 - SystemClock.currentThreadTimeMillis().compareTo(-1L), oneNameOut)
            val oneName = (oneNameOut[0] as String).intern()
            val oneKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 53763).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val oneStubOut = arrayOfNulls<Any>(1)
            // The seed0 argument is the sign of the minimum volume, expressed as -1, 0 or 1.
            decryptSegment(CharArray(0), oneKey, CharArray(0), if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1, CharArray(0), oneStubOut)
            // Each constant takes its name from one decoder and its stub from the other; FOUR and
            // QUINARY take the name from decryptSegment and the stub from decodeSegment, while the
            // rest do the reverse.
            ONE = IdentityClient(oneName, (oneStubOut[0] as String).intern())

            val twoNameOut = arrayOfNulls<Any>(1)
            decodeSegment(4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), CharArray(0), KeyEvent.getDeadChar(0, 0) + 7, false, 194 - Gravity.getAbsoluteGravity(0, 0), twoNameOut)
            val twoName = (twoNameOut[0] as String).intern()
            val maxVolume = AudioTrack.getMaxVolume()
            // The key is the volume sign minus one, so it is the char 0 when the maximum volume is
            // positive; a negative difference would wrap to a high char value.
            val twoKey = ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toChar()
            val twoStubOut = arrayOfNulls<Any>(1)
            // lastIndexOf on an empty string is -1, so seed0 here is 0.
            decryptSegment(CharArray(0), twoKey, CharArray(0), TextUtils.lastIndexOf("", '0', 0) + 1, CharArray(0), twoStubOut)
            TWO = IdentityClient(twoName, (twoStubOut[0] as String).intern())

            val threeNameOut = arrayOfNulls<Any>(1)
            // AndroidCharacter.getMirror('0') returns '0' itself, code 48, since a digit has no
            // mirrored form, which gives length 14.
            decodeSegment((ViewConfiguration.getTapTimeout() shr 16) + 10, CharArray(0), 62 - AndroidCharacter.getMirror('0').code, false, 192 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), threeNameOut)
            val threeName = (threeNameOut[0] as String).intern()
            val threeStubOut = arrayOfNulls<Any>(1)
            // getAbsoluteGravity(0, 0) is 0, and axisFromString("") returns -1 for an unknown
            // name, so both key and seed0 are 0.
            decryptSegment(CharArray(0), Gravity.getAbsoluteGravity(0, 0).toChar(), CharArray(0), -1 - MotionEvent.axisFromString(""), CharArray(0), threeStubOut)
            THREE = IdentityClient(threeName, (threeStubOut[0] as String).intern())

            val fourNameOut = arrayOfNulls<Any>(1)
            // resolveOpacity returns its first argument when both are equal, so the key is the
            // char 0, and normalizeMetaState(0) makes seed0 0.
            decryptSegment(CharArray(0), Drawable.resolveOpacity(0, 0).toChar(), CharArray(0), KeyEvent.normalizeMetaState(0), CharArray(0), fourNameOut)
            val fourName = (fourNameOut[0] as String).intern()
            val fourStubOut = arrayOfNulls<Any>(1)
            // MeasureSpec.getMode(0) is 0, so the offset is 232, and the length is 7, 8 or 9 by
            // the sign of the zoom controls timeout.
            decodeSegment(TextUtils.getTrimmedLength("") + 2, CharArray(0), 8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), true, 232 - View.MeasureSpec.getMode(0), fourStubOut)
            FOUR = IdentityClient(fourName, (fourStubOut[0] as String).intern())

            val fiveNameOut = arrayOfNulls<Any>(1)
            decryptSegment(CharArray(0), (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 5626).toChar(), CharArray(0), SystemClock.elapsedRealtime().compareTo(0L) - 1, CharArray(0), fiveNameOut)
            val fiveName = (fiveNameOut[0] as String).intern()
            val fiveKey = View.MeasureSpec.getSize(0).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val fiveStubOut = arrayOfNulls<Any>(1)
            // convertQuartSecToDecDegrees(0) is 0.0, so its sign is 0 and seed0 is 2030980049
            // unchanged.
            decryptSegment(CharArray(0), fiveKey, CharArray(0), 2030980049 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), CharArray(0), fiveStubOut)
            QUINARY = IdentityClient(fiveName, (fiveStubOut[0] as String).intern())

            val sixNameOut = arrayOfNulls<Any>(1)
            // Color.alpha(0) is 0, giving a rotation shift of 11 over a length of 11 to 13.
            decodeSegment(11 - Color.alpha(0), CharArray(0), 12 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), true, 197 - android.os.Process.getElapsedCpuTime().compareTo(0L), sixNameOut)
            val sixName = (sixNameOut[0] as String).intern()
            val sixStubOut = arrayOfNulls<Any>(1)
            decryptSegment(CharArray(0), Color.blue(0).toChar(), CharArray(0), android.os.Process.getElapsedCpuTime().compareTo(0L) - 1, CharArray(0), sixStubOut)
            SIX = IdentityClient(sixName, (sixStubOut[0] as String).intern())

            val step = stateA + 55
            stateB = step % 128
            if (step % 2 == 0) {
                val fault = 53 / 0
            }
        }
        private fun initKeys() {
            // decryptSegment masks keyLong, keyOffset and keyChar with one shared 64-bit constant,
            // so changing any value here changes every decryptSegment output.
            keyInt = 1474948404
            keyLong = -2211835783358727520L
            keyOffset = -412632416
            keyChar = '\u7fc5'
        }
        private fun decodeConstant(cipherText: Int, first: Short, mask: Byte): String {
            // Builds a byte string of cipherText * 2 + 1 bytes: the first is 114 - mask and each
            // later byte adds the next delta from encodedBytes, starting at index first * 3 + 4.
            var value = 114 - mask
            val bytes = encodedBytes
            var position = first * 3 + 4
            // Every caller passes 0 for cipherText, so last is 0 and the loop returns after
            // storing one byte, without reading encodedBytes.
            val last = cipherText * 2
            val out = ByteArray(last + 1)
            var offset = -1
            if (bytes == null) {
                var next = position
                next++
                value = position + value
                position = next
            }
            while (true) {
                offset++
                out[offset] = value.toByte()
                if (offset == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a
                    // char with that low byte and a zero high byte.
                    return java.lang.String(out, 0).toString()
                }
                val delta = bytes[position]
                position++
                value += delta
            }
        }
        // The reflected helper methods advance state.mark between characters.
        private fun decodeSegment(maskBase: Int, encoded: CharArray, maskKey: Int, maskInit: Boolean, ch1: Int, out: Array<Any?>) {
            // Produces maskKey chars from encoded, which is read at indexes 0 to maskKey - 1: each
            // char is offset by ch1 and passed with keyInt through a reflected (Int, Int) -> Char
            // method, then the block may be rotated left by maskBase and, when maskInit is set,
            // reversed; the string goes to out[0].
            val check = 2 % 2
            val state = SegmentState()
            var decoded = CharArray(maskKey)
            state.mark = 0
            while (state.mark < maskKey) {
                val step = cursorA + 29
                cursorB = step % 128
                val parity = step % 2
                state.current = encoded[state.mark]
                // The offset is Int addition followed by toChar, so a sum above 65535 keeps only
                // its low 16 bits.
                decoded[state.mark] = (ch1 + state.current.code).toChar()
                val position = state.mark
                val ch = decoded[position]
                val key = keyInt
                val charValue = try {
                    val args = arrayOf<Any?>(ch.code, key)
                    // The method is looked up by numeric id; if that gives null, the other
                    // CoroutineDebuggingKt overload is called with the values below and the
                    // parameter types (Int, Int), and the result is cast to Method and invoked
                    // with a null receiver, as a static method.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 68
                        val maxVolume = AudioTrack.getMaxVolume()
                        val second = 1151 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
                        val third = (View.MeasureSpec.getSize(0) + 41096).toChar()
                        val zero: Byte = 0
                        val base: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -107704919, false,
                                decodeConstant(zero.toInt(), base.toShort(), (base + 2).toByte()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original failure; a throwable with no
                    // cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[position] = charValue
                try {
                    // Without this call state.mark would keep its value and the while loop would
                    // not end.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val first = (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 33
                        val second = 2064 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val third = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 20751).toChar()
                        val zero: Byte = 0
                        val base: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                decodeConstant(zero.toInt(), base.toShort(), base), arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            // Rotates left by maskBase: with maskKey 5 and shift 2, "abcde" becomes "cdeab". A
            // shift larger than maskKey would make arraycopy throw.
            if (maskBase > 0) {
                state.shift = maskBase
                // The copy is needed because the second arraycopy reads positions the first one
                // has already overwritten.
                val copy = CharArray(maskKey)
                System.arraycopy(decoded, 0, copy, 0, maskKey)
                System.arraycopy(copy, 0, decoded, maskKey - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, maskKey - state.shift)
            }
            if (maskInit) {
                val step = cursorB + 11
                cursorA = step % 128
                val parity = step % 2
                val reversed = CharArray(maskKey)
                state.mark = 0
                while (state.mark < maskKey) {
                    // The branch is chosen per character by the parity of cursorB + 1.
                    val loopStep = cursorB + 1
                    cursorA = loopStep % 128
                    if (loopStep % 2 != 0) {
                        reversed[state.mark] = decoded[maskKey ushr state.mark]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val first = 33 - TextUtils.indexOf("", "")
                                val second = 2064 - View.MeasureSpec.getSize(0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val third = (20751 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                                val zero: Byte = 0
                                val base: Byte = zero
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                        decodeConstant(zero.toInt(), base.toShort(), base), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        // Mirror index: with maskKey 3, marks 0, 1, 2 read positions 2, 1, 0, so
                        // "abc" becomes "cba".
                        reversed[state.mark] = decoded[maskKey - state.mark - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val first = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 32
                                val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2064
                                val third = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 20751).toChar()
                                val zero: Byte = 0
                                val base: Byte = zero
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                        decodeConstant(zero.toInt(), base.toShort(), base), arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
                }
                // Swapping in the new array makes the reversed order the one written to out[0].
                decoded = reversed
            }
            out[0] = String(decoded)
        }
        private fun decryptSegment(src: CharArray, key: Char, seed1: CharArray, seed0: Int, state: CharArray, out: Array<Any?>) {
            // Runs a keyed loop over src: copies of state and seed1 are perturbed by key and
            // seed0, then for each index reflected calls on cipher give a seed index h and a slot,
            // feed cipher a product and seed char, and yield a new seed char; the slot's state
            // char, XORed with the source char and masked keys, becomes the output char.
            val checkValue = 2 % 2
            val cipher = CipherState()
            val stateLength = state.size
            val s1Buf = CharArray(stateLength)
            val seedLength = seed1.size
            val s0Buf = CharArray(seedLength)
            // Working on copies leaves the caller's arrays as passed; state needs at least one
            // element and seed1 at least three for the next two writes.
            System.arraycopy(state, 0, s1Buf, 0, stateLength)
            System.arraycopy(seed1, 0, s0Buf, 0, seedLength)
            s1Buf[0] = (s1Buf[0].code xor key.code).toChar()
            s0Buf[2] = (s0Buf[2].code + seed0).toChar()
            val len = src.size
            val dst = CharArray(len)
            cipher.index = 0
            val step = cursorB + 91
            cursorA = step % 128
            val parity = step % 2
            while (cipher.index < len) {
                val loopStep = cursorB + 97
                cursorA = loopStep % 128
                val loopParity = loopStep % 2
                val h = try {
                    val args = arrayOf<Any?>(cipher)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        // Same lookup-then-build pattern as decodeSegment, here for a method
                        // taking the CipherState alone and returning the Int used as h.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(16 - (ViewConfiguration.getScrollBarSize() shr 8),
                                2247 - TextUtils.indexOf("", "", 0), (59293 - (android.os.Process.myTid() shr 22)).toChar(),
                                937076039, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val slot = try {
                    val args = arrayOf<Any?>(cipher)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val first = Color.red(0) + 15
                        val second = 597 - (KeyEvent.getMaxKeyCode() shr 16)
                        val third = (54782 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        val zero: Byte = 0
                        val base: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
                                decodeConstant(zero.toInt(), base.toShort(), (base.toInt() or 0x2f).toByte()), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The state char is picked by index % 4 and multiplied by 32718; a state char of
                // code 2 gives 65436, passed on as an Int.
                val product = s1Buf[cipher.index % 4].code * 32718
                val seedChar = s0Buf[h]
                try {
                    val args = arrayOf<Any?>(cipher, product, seedChar.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val first = 19 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val second = 802 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val third = (cpuTime.compareTo(0L) - 1).toChar()
                        val zero: Byte = 0
                        val base: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
                                decodeConstant(zero.toInt(), base.toShort(), (base.toInt() or 0x2e).toByte()), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Unlike the earlier product, this one takes its state char from slot, the
                // position that is written back below.
                val slotProduct = s1Buf[slot].code * 32718
                val slotSeedChar = s0Buf[h]
                val charValue = try {
                    val args = arrayOf<Any?>(slotProduct, slotSeedChar.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val first = Drawable.resolveOpacity(0, 0) + 43
                        val second = 1258 - ExpandableListView.getPackedPositionChild(0L)
                        val third = (16855 - Color.red(0)).toChar()
                        val zero: Byte = 0
                        val base: Byte = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
                                decodeConstant(zero.toInt(), base.toShort(), (base.toInt() or 0x2d).toByte()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing back to both buffers at slot lets later characters depend on earlier
                // ones, since later reads of s0Buf and s1Buf can see these values.
                s0Buf[slot] = charValue
                s1Buf[slot] = cipher.result
                val index = cipher.index
                val srcChar = src[cipher.index]
                // Each key term is XORed with the same 64-bit constant; keyOffset's term is cut to
                // 32 bits and keyChar's to 16 before joining, and the combined XOR is cut to its
                // low 16 bits by toInt().toChar().
                dst[index] = (s1Buf[slot].code.toLong() xor srcChar.code.toLong() xor
                        (keyLong xor 0xe14dfb12e767baa0uL.toLong()) xor
                        (keyOffset.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                // cipher.index also chose the s1Buf position through index % 4, so it advances
                // only after that read and after the output char is stored.
                cipher.index++
            }
            out[0] = String(dst)
        }
    }
}
