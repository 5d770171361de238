/*
 * Turns biometric sign-in values (error codes, hardware kinds, prompt results, status codes,
 * throwables and free text) into name strings, rebuilding every literal at call time from embedded
 * data and interning the result. Most public methods pick a case and call decodeChars, which
 * shifts characters, applies a keyed per-character transform, rotates and optionally reverses
 * them, or decodeInts, which runs a 16-round two-half block transform over pairs of ints. Both
 * decoders reach their inner steps through MethodCache: they look up a java.lang.reflect.Method by
 * id, resolve it on a miss, and invoke it statically. Each nested Page object decodes one
 * IdentityAnalytic.Page in its initializer with its own decoder and key, and returns that instance
 * from getPage. The branch counters are plain vars that nearly every method reads and rewrites, so
 * some paths, such as statusName's handling of 0 and 1, depend on earlier calls.
 */
package com.velberen.android.identity.signin.biometric.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import decoding.BlockCipherState
import decoding.CharDecodeState
import decoding.KeyedDecodeState
import decoding.LongKeyDecodeState
import decoding.MethodCache
import java.lang.reflect.Method

/**
 * Holds the decoder keys and the shared counters as object state; the init block runs before any
 * member is used and calls initKeys first, so both decoders always see charKey and cipherKeys
 * already set.
 */
object BiometricAnalytics {
    /**
     * Source for decodeInts' subkeys: each element goes through a reflected Int-to-Int call before
     * use, and the round loop reads indexes 0 to 17, so at least 18 entries are needed. It stays
     * null until initKeys runs, and decodeInts asserts non-null with !!.
     */
    private var cipherKeys: IntArray? = null
    /**
     * Second argument of the per-character reflected call in decodeChars; one value serves every
     * character of every string.
     */
    private var charKey = 0
    /**
     * Byte deltas read by the top-level decodeName; only its size is used elsewhere, as a
     * valueSeed in decodeChars.
     */
    private val nameBytes = byteArrayOf()
    private val nameSeed = 16

    // Branch counters steering the opaque checks below.
    private var decodeBranchState = 0
    /**
     * Every update of these counters has the form (other counter + constant) % 128 on non-negative
     * values, so they stay in 0..127; the decodeBranch pair is written by the decoders.
     */
    private var decodeBranchStep = 1
    /**
     * branchState and branchStep are written by the public methods and feed the parity tests that
     * choose between some of their paths.
     */
    private var branchState = 0
    private var branchStep = 1

    init {
        // Must come first, because the decoders used by every public method read charKey and
        // cipherKeys.
        initKeys()
        // The results of these framework calls are discarded.
        TypedValue.complexToFloat(0)
        KeyEvent.getModifierMetaStateMask()
        KeyEvent.normalizeMetaState(0)
        ViewConfiguration.getLongPressTimeout()
        Color.blue(0)
        android.os.Process.getElapsedCpuTime()
        ViewConfiguration.getKeyRepeatDelay()
        PointF.length(0.0f, 0.0f)
        SystemClock.elapsedRealtime()
        ViewConfiguration.getLongPressTimeout()
        TextUtils.indexOf("", "")
        android.os.Process.getGidForName("")
        Color.rgb(0, 0, 0)
        ViewConfiguration.getTouchSlop()
        ExpandableListView.getPackedPositionGroup(0L)
        ViewConfiguration.getKeyRepeatDelay()
        Drawable.resolveOpacity(0, 0)
        Color.alpha(0)
        // branchStep is still 1 here, so step is 52, branchState starts at 52 and parity is 0.
        val step = branchStep + 51
        branchState = step % 128
        val parity = step % 2
    }

    /**
     * Groups a Page object; its own branch counters are separate from the outer object's.
     */
    object KeyPairGenerationCheck {
        private var branchStep = 1
        private var branchState = 0

        init {
            val seed = branchStep
            val doubled = (seed or 0xb) shl 1
            val negated = -(seed xor 0xb)
            // (a xor b) + ((a and b) shl 1) equals a + b, and 2 * (seed or 0xb) - (seed xor 0xb)
            // equals seed + 0xb, so sum is seed + 11; with seed 1, doubled is 22, negated is -10,
            // and branchState becomes 12.
            val sum = (doubled xor negated) + ((negated and doubled) shl 1)
            branchState = sum % 128
            val parity = sum % 2
        }

        /**
         * Decodes its page name once, in init, and hands the same IdentityAnalytic.Page to every
         * getPage call; it has its own key, decode and decodeName and never touches the outer
         * object's keys.
         */
        object Page {
            /**
             * Set only by initKey; decode xors it with a constant before prepare and also passes
             * it unchanged to every per-character call.
             */
            private var key = 0L
            private val nameBytes = byteArrayOf()
            private val nameSeed = 214
            private var decodeBranchState = 0
            private var decodeBranchStep = 1
            private var branchState = 0
            private var branchStep = 1
            /**
             * Assigned only in init, so every getPage call returns this one instance.
             */
            private val page: IdentityAnalytic.Page

            init {
                // Must precede decode, because decode reads key.
                initKey()
                // MeasureSpec.getSize masks off the mode bits, and 0 has none of the size bits
                // set, so count is 1.
                val count = View.MeasureSpec.getSize(0) + 1
                val data = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(count, data, out)
                // Interning makes equal decoded names share one String instance.
                val name = (out[0] as String).intern()
                page = IdentityAnalytic.Page(name)
                // branchStep is never written in this object, so step is always 38 and branchState
                // is set to 38.
                val step = branchStep + 37
                branchState = step % 128
                if (step % 2 != 0) {
                    val fault = 18 / 0
                }
            }

            @JvmStatic
            fun getPage(): IdentityAnalytic.Page {
                val zero = 2 % 2
                val step = branchStep + 17
                branchState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return page
            }

            // Decodes a key-stream enciphered string into out[0].
            private fun decode(count: Int, data: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                // Carries index and offset between iterations and is handed to the second
                // reflected call of each iteration.
                val state = LongKeyDecodeState()
                // prepare gets the key xored with a fixed constant, the data and count, and
                // returns the working chars; the first four of them form a header that is mixed
                // into the rest and dropped from the output.
                val chars = LongKeyDecodeState.prepare(key xor -0x2815a0cf8937602L, data, count)
                // Decoding begins right after the four-char header.
                state.index = 4
                val step = decodeBranchState + 69
                decodeBranchStep = step % 128
                val parity = step % 2
                // No statement in this loop changes state.index; the loop can advance only through
                // the reflected call that receives state.
                while (state.index < chars.size) {
                    val loopStep = decodeBranchStep + 93
                    decodeBranchState = loopStep % 128
                    val loopParity = loopStep % 2
                    // offset counts from the end of the header, so index 6 gives offset 2.
                    state.offset = state.index - 4
                    val position = state.index
                    // Each char is xored with the header char at index % 4, so index 6 uses
                    // chars[2]; the xor reads chars[state.index] before it is overwritten below.
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val keyValue = key
                    val decoded = try {
                        // Arguments go in as (mixed, offset, key), matching the three Long
                        // parameter types passed to resolve.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = keyValue
                        args[1] = offset
                        args[0] = mixed
                        // lookup is tried first; only when it returns null are the resolve
                        // arguments built, from constants adjusted by framework calls, plus a name
                        // from decodeName.
                        var method = MethodCache.lookup(-2017583314)
                        if (method == null) {
                            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 25
                            val second = 1834 - TextUtils.getOffsetBefore("", 0)
                            val mark = (38002 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val base: Byte = 0
                            val bound: Byte = base
                            method = MethodCache.resolve(first, second, mark, 1668763518, false,
                                decodeName(base, bound, bound.toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so callers see the exception thrown by
                        // the invoked method itself; a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // position was captured before the reflected call on state, so the write lands
                    // on the char just transformed even if that call moves state.index.
                    chars[position] = decoded
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(1673083216)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionGroup(0L) + 31
                            val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 436
                            val mark = (AndroidCharacter.getMirror('0').code + 31726).toChar()
                            val base: Byte = 0
                            val bound: Byte = base
                            method = MethodCache.resolve(first, second, mark, -2022676224, false,
                                decodeName(base, bound, (bound + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Drops the four header chars; a working array shorter than 4 would make the
                // length negative and the String constructor would throw.
                out[0] = String(chars, 4, chars.size - 4)
            }

            /**
             * The only writer of key.
             */
            private fun initKey() {
                key = 7402955521244783075L
            }

            // Builds a reflection member name from the embedded name bytes.
            private fun decodeName(indexSeed: Byte, lengthSeed: Byte, valueSeed: Int): String {
                val last = lengthSeed * 3
                var value = 120 - valueSeed * 2
                val source = nameBytes
                // index starts at 3 - indexSeed * 4 and is incremented before each read, so the
                // first byte read would be nameBytes[4 - indexSeed * 4].
                var index = 3 - indexSeed * 4
                val bytes = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    position = 0
                    value += last
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                        // negative byte values become chars 128 to 255.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    position++
                    value += source[index]
                }
            }
        }
    }

    /**
     * Groups a second Page object, which decodes with a char key array and a parameter array
     * rather than a long key.
     */
    object AltAuthHardwareCheck {
        private var branchStep = 1
        private var branchState = 0

        init {
            val seed = branchStep
            val common = seed and 0x2b
            // The expression reduces to seed + 0x2b: with seed 1, common is 1, the shifted term is
            // 86 and the subtracted term is 41, and 86 - 41 - 1 gives 44 for branchState.
            val sum = (((seed xor 0x2b) or common) shl 1) - (-((seed or 0x2b) and common.inv())).inv() - 1
            branchState = sum % 128
            val parity = sum % 2
        }

        /**
         * Follows the same pattern as the other Page object: decode once in init and return the
         * stored page from getPage.
         */
        object Page {
            /**
             * Source characters for decode, each mapped through a reflected Int-to-Char call
             * first; when null, decode skips that mapping.
             */
            private var keyChars: CharArray? = null
            private val nameBytes = byteArrayOf()
            /**
             * Only its low three bits are used: 233 and 7 is 1, which the second decodeName call
             * in decode takes as base.
             */
            private val nameSeed = 233
            private var decodeBranchState = 0
            private var decodeBranchStep = 1
            private var branchState = 0
            private var branchStep = 1
            /**
             * Assigned only in init and returned by every getPage call.
             */
            private val page: IdentityAnalytic.Page

            init {
                // Must run before decode, which reads keyChars.
                initKeys()
                val flags = byteArrayOf()
                val params = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                // reverse is passed as true, so the reversal step in decode runs for this name.
                decode(flags, true, params, out)
                val name = (out[0] as String).intern()
                page = IdentityAnalytic.Page(name)
                // branchState is still 0, so step is 101 and branchStep becomes 101; branchStep is
                // written nowhere else in this object.
                val step = branchState + 101
                branchStep = step % 128
                if (step % 2 == 0) {
                    val fault = 94 / 0
                }
            }

            @JvmStatic
            fun getPage(): IdentityAnalytic.Page {
                val zero = 2 % 2
                val step = branchStep + 83
                branchState = step % 128
                val parity = step % 2
                val result = page
                if (parity != 0) {
                    val fault = 26 / 0
                }
                return result
            }

            // Decodes a string from the key characters into out[0].
            private fun decode(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                val zero = 2 % 2
                val state = KeyedDecodeState()
                // params must hold at least four ints, read as start, length, shift and rotation
                // in that order.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = keyChars
                if (source != null) {
                    val step = decodeBranchStep + 17
                    decodeBranchState = step % 128
                    val size: Int
                    val decodedSource: CharArray
                    var index: Int
                    if (step % 2 != 0) {
                        size = source.size
                        decodedSource = CharArray(size)
                        index = 1
                    } else {
                        size = source.size
                        decodedSource = CharArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val encoded = source[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = MethodCache.lookup(1596916003)
                            if (method == null) {
                                method = MethodCache.resolve(40 - View.combineMeasuredStates(0, 0),
                                    118 - TextUtils.getOffsetAfter("", 0),
                                    (31112 - View.MeasureSpec.getMode(0)).toChar(), -1142533773, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedSource[index] = decoded
                        index++
                    }
                    // From here on source refers to the mapped copy, so keyChars itself is never
                    // modified.
                    source = decodedSource
                }
                var chars = CharArray(length)
                // Requires start + length to be no larger than the source size, or arraycopy
                // throws.
                System.arraycopy(source, start, chars, 0, length)
                // When flags is present, it needs one entry per copied char; a value of 1 selects
                // one reflected transform, and any other value selects the other.
                if (flags != null) {
                    val step = decodeBranchState + 103
                    decodeBranchStep = step % 128
                    val decodedChars: CharArray
                    var previous: Char
                    if (step % 2 == 0) {
                        decodedChars = CharArray(length)
                        state.index = 0
                        previous = '\u0001'
                    } else {
                        decodedChars = CharArray(length)
                        state.index = 0
                        previous = '\u0000'
                    }
                    while (state.index < length) {
                        if (flags[state.index].toInt() == 1) {
                            val position = state.index
                            val encoded = chars[state.index]
                            val decoded = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = encoded.code
                                var method = MethodCache.lookup(-1572799673)
                                if (method == null) {
                                    val first = 36 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                    val second = 532 - (android.os.Process.myPid() shr 22)
                                    val mark = Color.alpha(0).toChar()
                                    val base: Byte = 0
                                    val bound: Byte = base
                                    method = MethodCache.resolve(first, second, mark, 1183427351, false,
                                        decodeName(base.toShort(), bound.toShort(), bound.toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedChars[position] = decoded
                            val flagStep = decodeBranchStep + 15
                            decodeBranchState = flagStep % 128
                            val flagParity = flagStep % 2
                        } else {
                            val position = state.index
                            val encoded = chars[state.index]
                            val decoded = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = encoded.code
                                var method = MethodCache.lookup(953205604)
                                if (method == null) {
                                    val first = TextUtils.indexOf("", "") + 24
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val second = 346 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                    val mark = (KeyEvent.keyCodeFromString("") + 3705).toChar()
                                    // nameSeed and 7 is 1, so base is 1 and bound is 0; decodeName
                                    // therefore gets lengthSeed 0 and yields one character.
                                    val base = (nameSeed and 7).toByte()
                                    val bound = (base - 1).toByte()
                                    method = MethodCache.resolve(first, second, mark, -602303692, false,
                                        decodeName(base.toShort(), bound.toShort(), bound.toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedChars[position] = decoded
                        }
                        // Reads the output just written, so each later char depends on the decoded
                        // result, not on the encoded input.
                        previous = decodedChars[state.index]
                        // As in the other decoders, only this reflected call, which receives
                        // state, can advance state.index inside this loop.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(-898039892)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodCache.resolve(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 252,
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = decodedChars
                }
                // Left rotation, giving result[i] = old[(i + rotation) % length]: with length 5
                // and rotation 2, abcde becomes cdeab. A rotation larger than length makes split
                // negative and arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Runs after rotation, so the order matters: rotating abcde by 2 and then
                // reversing gives baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Subtracts params[2], the same value as shift, from every char code; with shift
                // 3, code 100 becomes 97. This is applied last, after rotation and reversal.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = (chars[state.index].code - params[2]).toChar()
                        state.index++
                    }
                }
                out[0] = String(chars)
            }

            /**
             * The only writer of keyChars.
             */
            private fun initKeys() {
                keyChars = charArrayOf()
            }

            // Builds a reflection member name from the embedded name bytes.
            private fun decodeName(valueSeed: Short, indexSeed: Short, lengthSeed: Int): String {
                var value = 106 - valueSeed
                val last = lengthSeed * 3
                val source = nameBytes
                var index = indexSeed * 4 + 4
                val bytes = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    value += index
                    index++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    position++
                    value += source[index]
                    index++
                }
            }
        }
    }

    /**
     * Maps error codes 1 to 5 and 7 to 15 to their own interned names; 6 and every other value go
     * to fallbackErrorName, which gives a shared prefix followed by the number. Codes 1, 2, 3, 7,
     * 13 and 15 decode through decodeInts, and the rest through decodeChars.
     */
    @JvmStatic
    fun errorName(errorCode: Int): String {
        val zero = 2 % 2
        return when (errorCode) {
            1 -> {
                // Lengths take the form constant plus or minus (framework value shr 16); the shift
                // contributes nothing while that value is between 0 and 65535, which leaves 14
                // here.
                val length = 14 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                (out[0] as String).intern()
            }
            2 -> {
                val length = 17 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                val name = (out[0] as String).intern()
                // Only advances the shared counters; the name returned does not depend on them.
                val step = branchStep + 115
                branchState = step % 128
                val parity = step % 2
                name
            }
            3 -> {
                val length = 7 - KeyEvent.keyCodeFromString("")
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                (out[0] as String).intern()
            }
            4 -> {
                val maxVolume = AudioTrack.getMaxVolume()
                // rotation and length are both 7 plus the sign of getMaxVolume(), so when the two
                // calls agree they are equal, and a left rotation by the full length leaves the
                // chars in place.
                val rotation = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7
                val data = charArrayOf()
                val volume = AudioTrack.getMaxVolume()
                val length = (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 7
                // indexOf on an empty string finds nothing and returns -1, which makes offset 246.
                val offset = 245 - TextUtils.indexOf("", '0')
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                (out[0] as String).intern()
            }
            5 -> {
                // Like String.indexOf, searching for an empty string in an empty string returns 0,
                // so rotation is 1.
                val rotation = 1 - TextUtils.indexOf("", "", 0)
                val data = charArrayOf()
                val length = (ViewConfiguration.getScrollBarSize() shr 8) + 8
                val complexToFloat = TypedValue.complexToFloat(0)
                // The sign term is -1, 0 or 1, so offset is 249, 250 or 251.
                val offset = 250 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                (out[0] as String).intern()
            }
            7 -> {
                val length = 7 - TextUtils.getOffsetAfter("", 0)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                val name = (out[0] as String).intern()
                val step = branchStep + 89
                branchState = step % 128
                val parity = step % 2
                name
            }
            8 -> {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // rotation is 4 minus the sign of elapsedRealtimeNanos, giving 3, 4 or 5.
                val rotation = 4 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val data = charArrayOf()
                val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6
                val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 258
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                (out[0] as String).intern()
            }
            9 -> {
                val rotation = KeyEvent.getModifierMetaStateMask().toByte() + 9
                val data = charArrayOf()
                val length = 17 - TextUtils.getOffsetAfter("", 0)
                val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 253
                val out = arrayOfNulls<Any>(1)
                // Codes 9, 11 and 12 are the only error names decoded with reverse set to true.
                decodeChars(rotation, data, length, true, offset, out)
                (out[0] as String).intern()
            }
            10 -> {
                val rotation = KeyEvent.normalizeMetaState(0) + 7
                val data = charArrayOf()
                val length = (ViewConfiguration.getTouchSlop() shr 8) + 13
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val offset = 249 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                (out[0] as String).intern()
            }
            11 -> {
                val threadTime = SystemClock.currentThreadTimeMillis()
                // Compares against -1 rather than 0: rotation is 1 only when threadTime exceeds
                // -1, and a value of 0 or -1 skips the rotation step in decodeChars.
                val rotation = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                val data = charArrayOf()
                val complexToFloat = TypedValue.complexToFloat(0)
                val length = 13 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                // resolveOpacity returns its first argument when both opacities match, so it
                // returns 0 here and offset is 251.
                val offset = 251 - Drawable.resolveOpacity(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, true, offset, out)
                (out[0] as String).intern()
            }
            12 -> {
                val rotation = (android.os.Process.myTid() shr 22) + 14
                val data = charArrayOf()
                val length = android.os.Process.getGidForName("") + 15
                val offset = 248 - TextUtils.indexOf("", "")
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, true, offset, out)
                (out[0] as String).intern()
            }
            13 -> {
                val length = 15 - (ViewConfiguration.getTapTimeout() shr 16)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                (out[0] as String).intern()
            }
            14 -> {
                // indexOf("", '0') is -1, so rotation is 6; on the next line, indexOf with a start
                // index also gives -1, making length 20.
                val rotation = 5 - TextUtils.indexOf("", '0')
                val data = charArrayOf()
                val length = TextUtils.indexOf("", '0', 0) + 21
                val offset = 247 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                (out[0] as String).intern()
            }
            15 -> {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // length is 24, 25 or 26 depending on the sign of elapsedRealtime.
                val length = 25 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                (out[0] as String).intern()
            }
            else -> fallbackErrorName(errorCode)
        }
    }

    /**
     * Returns one interned name per hardware case. The when has no else branch, so it depends on
     * these five cases covering the sealed BiometricHardware hierarchy; adding a subtype there
     * stops this from compiling.
     */
    @JvmStatic
    fun hardwareName(hardware: BiometricHardware): String {
        val zero = 2 % 2
        return when (hardware) {
            BiometricHardware.Available.FingerprintOnly -> {
                val step = branchState + 111
                branchStep = step % 128
                val parity = step % 2
                val rotation = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
                val data = charArrayOf()
                val length = 11 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, so offset is 257.
                val offset = 257 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                val name = (out[0] as String).intern()
                val exitStep = branchState + 19
                branchStep = exitStep % 128
                val exitParity = exitStep % 2
                name
            }
            BiometricHardware.Available.FaceUnlockOnly -> {
                val step = branchStep + 57
                branchState = step % 128
                // The length formula used depends on the parity of branchStep + 57 and so on
                // earlier calls; both paths feed decodeInts the same data, and decodeInts cuts its
                // output to the given length.
                if (step % 2 != 0) {
                    val length = 126 shr (ViewConfiguration.getScrollDefaultDelay() / 98)
                    val data = intArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeInts(length, data, out)
                    (out[0] as String).intern()
                } else {
                    val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 11
                    val data = intArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeInts(length, data, out)
                    (out[0] as String).intern()
                }
            }
            BiometricHardware.Available.GenericBiometric -> {
                val rotation = ExpandableListView.getPackedPositionGroup(0L) + 7
                val data = charArrayOf()
                // Converting 0 quarter-seconds gives 0.0, so the sign term is 0 and length is 9.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 9
                val offset = 255 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, true, offset, out)
                (out[0] as String).intern()
            }
            BiometricHardware.Unavailable.NoSensors -> {
                // Searching for an empty string at index 0 returns 0, so length is 10.
                val length = TextUtils.indexOf("", "", 0) + 10
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                val name = (out[0] as String).intern()
                val step = branchStep + 63
                branchState = step % 128
                val parity = step % 2
                name
            }
            BiometricHardware.Unavailable.NoStrongSensors -> {
                val step = branchState + 87
                branchStep = step % 128
                val parity = step % 2
                // Each framework call here gets zero or empty input: the absolute gravity of 0 is
                // 0 and the trimmed length of "" is 0, which gives rotation 14 and length 17.
                val rotation = 14 - Gravity.getAbsoluteGravity(0, 0)
                val data = charArrayOf()
                val length = TextUtils.getTrimmedLength("") + 17
                val offset = TextUtils.lastIndexOf("", '0', 0) + 252
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, true, offset, out)
                (out[0] as String).intern()
            }
        }
    }

    /**
     * Chooses a name by result subtype through an if chain rather than a when. UserCanceled and
     * NegativeButtonPressed skip the chain and share the final name, while canceledName tells them
     * apart. Any subtype not tested here throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun promptResultName(result: BiometricPromptResult): String {
        val zero = 2 % 2
        if (result !is BiometricPromptResult.Failure.Canceled.UserCanceled &&
            result !is BiometricPromptResult.Failure.Canceled.NegativeButtonPressed) {
            // Snapshots branchState; each matched branch adds its own constant to this snapshot
            // rather than to the updated branchStep.
            var counter = branchState
            val step = counter + 41
            branchStep = step % 128
            val parity = step % 2
            if (result is BiometricPromptResult.Failure.Lockout) {
                counter += 71
                branchStep = counter % 128
                val lockoutParity = counter % 2
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // length is 5, 6 or 7 depending on the sign of the process CPU time.
                val length = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 6
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                return (out[0] as String).intern()
            }
            if (result is BiometricPromptResult.Success) {
                counter += 49
                branchStep = counter % 128
                val successParity = counter % 2
                val length = (ViewConfiguration.getTouchSlop() shr 8) + 27
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                return (out[0] as String).intern()
            }
            if (result is BiometricPromptResult.Failure.ExceptionOccurred) {
                val rotation = TextUtils.getOffsetAfter("", 0) + 2
                val data = charArrayOf()
                // Color.blue extracts the low byte, which is 0 for 0, so length is 18.
                val length = 18 - Color.blue(0)
                val offset = 252 - (ViewConfiguration.getEdgeSlop() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, true, offset, out)
                return (out[0] as String).intern()
            }
            if (result !is BiometricPromptResult.Failure.Error) {
                // Compared with != (equals), so BiometricReceivedButNotRecognized is matched as a
                // single value rather than by type.
                if (result != BiometricPromptResult.Failure.BiometricReceivedButNotRecognized) {
                    throw NoWhenBranchMatchedException()
                }
                // Color.red(0) is 0, so length is 15.
                val length = Color.red(0) + 15
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                return (out[0] as String).intern()
            }
            // Reached only when result is Failure.Error, the last case the chain accepts.
            counter += 73
            branchStep = counter % 128
            val errorParity = counter % 2
            val length = 15 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeInts(length, data, out)
            return (out[0] as String).intern()
        }
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // length is 27, 28 or 29 depending on the sign of the packed position.
        val length = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 28
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeInts(length, data, out)
        val name = (out[0] as String).intern()
        val step = branchStep + 115
        branchState = step % 128
        val parity = step % 2
        return name
    }

    /**
     * Concatenates a decoded prefix with statusName(status); the prefix is decoded first, so its
     * counter updates happen before statusName reads branchStep.
     */
    @JvmStatic
    fun statusDescription(status: Int): String {
        val zero = 2 % 2
        val length = (KeyEvent.getMaxKeyCode() shr 16) + 37
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeInts(length, data, out)
        val prefix = (out[0] as String).intern()
        val description = StringBuilder(prefix).append(statusName(status)).toString()
        val step = branchState + 47
        branchStep = step % 128
        val parity = step % 2
        return description
    }

    /**
     * Wraps value between a decoded prefix, produced by decodeChars with reversal, and a suffix
     * produced by decodeInts; value is appended unchanged, so an empty value yields just the
     * prefix and suffix.
     */
    @JvmStatic
    fun decorateName(value: String): String {
        val zero = 2 % 2
        val rotation = TextUtils.getOffsetAfter("", 0) + 16
        val data = charArrayOf()
        // The shift contributes 0 while the drawing cache size is below 2^24, which gives length
        // 22.
        val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 22
        // For any pid below 4194304 the shift is 0 and offset is 244.
        val offset = 244 - (android.os.Process.myPid() shr 22)
        val out = arrayOfNulls<Any>(1)
        decodeChars(rotation, data, length, true, offset, out)
        val prefix = (out[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        val suffixLength = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val suffixData = intArrayOf()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeInts(suffixLength, suffixData, suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = branchState + 49
        branchStep = step % 128
        val parity = step % 2
        return text
    }

    /**
     * Reads the throwable from args[0] and returns a decoded prefix followed by the detail: a
     * decoded separator plus the message when the message is non-null, or nothing when it is null.
     */
    private fun throwableDescription(args: Array<Any?>): Any {
        val throwable = args[0] as Throwable
        val zero = 2 % 2
        val step = branchStep + 61
        branchState = step % 128
        if (step % 2 != 0) {
            throwable.message
            throw NullPointerException()
        }
        val message = throwable.message
        val detail: String
        if (message != null) {
            val messageStep = branchStep + 123
            branchState = messageStep % 128
            val parity = messageStep % 2
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
            if (parity != 0) {
                val rotation = 0 / absoluteGravity
                val data = charArrayOf('\u0000')
                val length = 1 / KeyEvent.getDeadChar(0, 1)
                val offset = 1292 % (ViewConfiguration.getScrollBarFadeDuration() % 30)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                detail = (out[0] as String).intern() + message
            } else {
                val data = charArrayOf('\u0000')
                val length = KeyEvent.getDeadChar(0, 0) + 1
                val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 181
                val out = arrayOfNulls<Any>(1)
                decodeChars(absoluteGravity + 1, data, length, true, offset, out)
                detail = (out[0] as String).intern() + message
            }
        } else {
            // A null message adds nothing after the prefix.
            detail = ""
        }
        // indexOf("", "") is 0, so rotation is 8; on the next lines, indexOf with a start index
        // gives -1 and offset 251.
        val rotation = TextUtils.indexOf("", "") + 8
        val data = charArrayOf()
        val length = 14 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val offset = TextUtils.indexOf("", '0', 0) + 252
        val out = arrayOfNulls<Any>(1)
        decodeChars(rotation, data, length, false, offset, out)
        return (out[0] as String).intern() + detail
    }

    /**
     * Gives 2, 3 and 4 their own names. The bottom name goes to status 0 when branchStep + 65 is
     * odd and to status 1 when it is even. The other of those two, like every unlisted code, gets
     * a decoded prefix followed by the number.
     */
    private fun statusName(status: Int): String {
        val zero = 2 % 2
        val step = branchStep + 65
        branchState = step % 128
        if (if (step % 2 != 0) status != 0 else status != 1) {
            if (status != 2) {
                if (status != 3) {
                    if (status != 4) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // rotation is 6, 7 or 8 depending on the sign of the process CPU time.
                        val rotation = 7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val data = charArrayOf()
                        val length = 20 - TextUtils.getTrimmedLength("")
                        val offset = 241 - (android.os.Process.myTid() shr 22)
                        val out = arrayOfNulls<Any>(1)
                        decodeChars(rotation, data, length, false, offset, out)
                        val prefix = (out[0] as String).intern()
                        return StringBuilder(prefix).append(status).toString()
                    }
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, or -16777216 as an Int, so
                    // length is 11.
                    val length = Color.rgb(0, 0, 0) + 16777227
                    val data = intArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeInts(length, data, out)
                    return (out[0] as String).intern()
                }
                val length = 8 - ImageFormat.getBitsPerPixel(0)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeInts(length, data, out)
                return (out[0] as String).intern()
            }
            val length = 12 - (ViewConfiguration.getTapTimeout() shr 16)
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeInts(length, data, out)
            val name = (out[0] as String).intern()
            val exitStep = branchStep + 93
            branchState = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return name
        }
        // The shift contributes 0 while the drawing cache size is below 2^24, which gives rotation
        // 1.
        val rotation = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val data = charArrayOf()
        val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 12
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // offset is 226, 227 or 228 depending on the sign of the packed position.
        val offset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 227
        val out = arrayOfNulls<Any>(1)
        decodeChars(rotation, data, length, true, offset, out)
        return (out[0] as String).intern()
    }

    /**
     * Chooses the prefix by whether hardware is Available (length 32 minus the sign of
     * complexToFraction, so 31 to 33) or not (Color.red(0) + 32 = 32), then appends
     * hardwareName(hardware), which runs its own when on the same value.
     */
    @JvmStatic
    fun hardwareDescription(hardware: BiometricHardware): String {
        val zero = 2 % 2
        val step = branchStep + 107
        branchState = step % 128
        val parity = step % 2
        if (hardware is BiometricHardware.Available) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = 32 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeInts(length, data, out)
            val prefix = (out[0] as String).intern()
            val description = StringBuilder(prefix).append(hardwareName(hardware)).toString()
            val exitStep = branchState + 35
            branchStep = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
            return description
        }
        val length = Color.red(0) + 32
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeInts(length, data, out)
        val prefix = (out[0] as String).intern()
        val description = StringBuilder(prefix).append(hardwareName(hardware)).toString()
        val exitStep = branchStep + 23
        branchState = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return description
    }

    /**
     * Same prefix-value-suffix shape as decorateName, with different constants: rotation is 16 for
     * thread ids below 2^22, and length is 22 because lastIndexOf finds nothing in an empty string
     * and returns -1.
     */
    @JvmStatic
    fun decorateLabel(value: String): String {
        val zero = 2 % 2
        val rotation = 16 - (android.os.Process.myTid() shr 22)
        val data = charArrayOf()
        val length = 21 - TextUtils.lastIndexOf("", '0', 0, 0)
        val offset = 244 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val out = arrayOfNulls<Any>(1)
        decodeChars(rotation, data, length, true, offset, out)
        val prefix = (out[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        // Color.blue(0) is 0, so the suffix length is 10.
        val suffixLength = Color.blue(0) + 10
        val suffixData = intArrayOf()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeInts(suffixLength, suffixData, suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = branchStep + 101
        branchState = step % 128
        val parity = step % 2
        return text
    }

    // Builds the decorated value when selector and complement do not add up to 1, else the throwable description.
    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, complement: Int, noise: Int): Any {
        // The test below equals selector + complement for every noise value; checking all eight
        // bit combinations of selector, complement and noise confirms it, and Int overflow wraps
        // consistently. decorateValue's pair sums to 0 and takes the first branch, and
        // describeThrowable's pair sums to 1 and takes the second.
        val notComplement = complement.inv()
        val notNoise = noise.inv()
        val mask = (notComplement or selector).inv()
        val result: Any
        if (selector * 465 + complement * -463 +
            ((notNoise or selector).inv() or ((notComplement or notNoise).inv() or mask)) * 464 +
            (notComplement or (selector.inv() or noise)) * -464 +
            ((selector or noise).inv() or mask) * 464 != 1) {
            // args[0] must be a String on this branch and a Throwable on the other; a mismatch
            // throws ClassCastException.
            val value = args[0] as String
            val zero = 2 % 2
            // Color.red, Color.argb and getDeadChar on zero input feed rotation 16 and offset 244;
            // with a 22-char prefix, a left rotation by 16 puts old index 16 at position 0.
            val rotation = 16 - Color.red(0)
            val data = charArrayOf()
            val length = 22 - KeyEvent.getDeadChar(0, 0)
            val offset = 244 - Color.argb(0, 0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(rotation, data, length, true, offset, out)
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(value)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The suffix length is 18, 19 or 20 depending on the sign of elapsedRealtime.
            val suffixLength = 19 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val suffixData = intArrayOf()
            val suffixOut = arrayOfNulls<Any>(1)
            decodeInts(suffixLength, suffixData, suffixOut)
            result = builder.append((suffixOut[0] as String).intern()).toString()
            val step = branchState + 13
            branchStep = step % 128
            val parity = step % 2
        } else {
            result = throwableDescription(args)
        }
        return result
    }

    /**
     * Returns a decoded prefix followed by the decimal error code, so code 6 gives the prefix plus
     * 6; isUnmappedErrorCode uses it as the reference value.
     */
    private fun fallbackErrorName(errorCode: Int): String {
        val zero = 2 % 2
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign term makes length 25, 26 or 27.
        val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 26
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeInts(length, data, out)
        val prefix = (out[0] as String).intern()
        val name = StringBuilder(prefix).append(errorCode).toString()
        val step = branchStep + 117
        branchState = step % 128
        val parity = step % 2
        return name
    }

    /**
     * Gives the two canceled kinds distinct names. The when has no else branch, so it depends on
     * Canceled having exactly these two subtypes.
     */
    @JvmStatic
    fun canceledName(canceled: BiometricPromptResult.Failure.Canceled): String {
        val zero = 2 % 2
        return when (canceled) {
            is BiometricPromptResult.Failure.Canceled.UserCanceled -> {
                val step = branchStep + 37
                branchState = step % 128
                val parity = step % 2
                val rotation = 7 - KeyEvent.getDeadChar(0, 0)
                val data = charArrayOf()
                val length = TextUtils.getTrimmedLength("") + 13
                // The offset adds the value axisFromString returns for an empty name to 249.
                val offset = MotionEvent.axisFromString("") + 249
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, false, offset, out)
                val name = (out[0] as String).intern()
                val exitStep = branchStep + 83
                branchState = exitStep % 128
                if (exitStep % 2 != 0) {
                    throw NullPointerException()
                }
                name
            }
            is BiometricPromptResult.Failure.Canceled.NegativeButtonPressed -> {
                val uptimeMillis = SystemClock.uptimeMillis()
                // rotation is 4, 5 or 6 depending on the sign of uptimeMillis.
                val rotation = 5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val data = charArrayOf()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 22
                val pointLength = PointF.length(0.0f, 0.0f)
                // PointF.length(0, 0) is 0.0, so the sign term is 0 and offset is 250.
                val offset = 250 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                decodeChars(rotation, data, length, true, offset, out)
                val name = (out[0] as String).intern()
                val step = branchStep + 123
                branchState = step % 128
                val parity = step % 2
                name
            }
        }
    }

    /**
     * Returns value followed by a decoded suffix, with no prefix; the suffix length is 10 while
     * getLongPressTimeout() is below 65536.
     */
    @JvmStatic
    fun appendSuffix(value: String): String {
        val zero = 2 % 2
        val builder = StringBuilder().append(value)
        val length = 10 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeInts(length, data, out)
        val text = builder.append((out[0] as String).intern()).toString()
        val step = branchStep + 95
        branchState = step % 128
        if (step % 2 != 0) {
            val fault = 21 / 0
        }
        return text
    }

    fun isUnmappedErrorCode(errorCode: Int): Boolean {
        val zero = 2 % 2
        val step = branchState + 53
        branchStep = step % 128
        val unmapped = if (step % 2 == 0) {
            errorName(errorCode) == fallbackErrorName(errorCode)
        } else {
            errorName(errorCode) == fallbackErrorName(errorCode)
        }
        val exitStep = branchState + 95
        branchStep = exitStep % 128
        val exitParity = exitStep % 2
        return unmapped
    }

    // Decodes a character-shifted string of the given length into out[0].
    private fun decodeChars(rotation: Int, data: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
        val zero = 2 % 2
        // Three passes run in order: a per-character shift by offset plus a reflected transform
        // keyed by charKey, an optional left rotation, and an optional reversal. data must hold at
        // least length chars.
        val state = CharDecodeState()
        var chars = CharArray(length)
        state.index = 0
        // As in the other decoders, state.index changes in this loop only through the reflected
        // call that receives state.
        while (state.index < length) {
            state.current = data[state.index]
            // Adds offset to the stored code; toChar keeps 16 bits, so offset 244 plus code 20
            // gives char 264.
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val encoded = chars[position]
            val key = charKey
            val decoded = try {
                val args = arrayOfNulls<Any>(2)
                // Arguments go in as (encoded code, charKey), matching the two Int parameter types
                // given to resolve.
                args[1] = key
                args[0] = encoded.code
                var method = MethodCache.lookup(492690937)
                if (method == null) {
                    val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 68
                    val second = 1150 - (ViewConfiguration.getTouchSlop() shr 8)
                    val mark = (41096 - TextUtils.getOffsetBefore("", 0)).toChar()
                    val base: Byte = 0
                    val bound = (base + 2).toByte()
                    // bound is 2, but base 0 is what decodeName takes as lengthSeed, so the
                    // resolved name is one character.
                    method = MethodCache.resolve(first, second, mark, -107704919, false,
                        decodeName(base.toInt(), bound, (bound - 2).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[position] = decoded
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodCache.lookup(491453738)
                if (method == null) {
                    val first = Color.rgb(0, 0, 0) + 16777249
                    val second = 2063 - KeyEvent.getModifierMetaStateMask().toByte()
                    val mark = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 20751).toChar()
                    // The size of nameBytes only feeds valueSeed; lengthSeed is still 0, so the
                    // name is again one character.
                    val nameLength = nameBytes.size.toByte()
                    method = MethodCache.resolve(first, second, mark, -108810886, false,
                        decodeName(0, nameLength, (nameLength - 4).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Left rotation: with length 22 and rotation 16, old 0..15 move to 6..21 and old 16..21
        // move to 0..5. A rotation equal to length leaves the chars unchanged, and a larger one
        // makes the copy length negative so arraycopy throws.
        if (rotation > 0) {
            val step = decodeBranchStep + 87
            decodeBranchState = step % 128
            val parity = step % 2
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            val exitStep = decodeBranchState + 29
            decodeBranchStep = exitStep % 128
            val exitParity = exitStep % 2
        }
        // Reversal follows rotation, and the reversed array replaces chars only after the loop
        // ends.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.lookup(491453738)
                    if (method == null) {
                        val first = KeyEvent.getModifierMetaStateMask().toByte() + 34
                        val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2064
                        val maxVolume = AudioTrack.getMaxVolume()
                        val mark = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20750).toChar()
                        val nameLength = nameBytes.size.toByte()
                        method = MethodCache.resolve(first, second, mark, -108810886, false,
                            decodeName(0, nameLength, (nameLength - 4).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        out[0] = String(chars)
    }

    // Decodes a block-enciphered string of the given length into out[0].
    private fun decodeInts(length: Int, data: IntArray, out: Array<Any?>) {
        val zero = 2 % 2
        // Reads data as pairs of ints, each pair a block of two 32-bit halves. Sixteen rounds xor
        // the left half with a subkey, pass it through mix and a reflected call, and swap halves;
        // then the last swap is undone and subkeys 16 and 17 are xored in. data.size must be even,
        // and the output is cut to length chars.
        val state = BlockCipherState()
        val block = CharArray(4)
        // Each int yields two 16-bit chars, so a 6-int array yields 12 chars.
        val chars = CharArray(data.size * 2)
        // This first decoded copy of cipherKeys is used only for its size.
        var keys = cipherKeys
        if (keys != null) {
            val keyCount = keys.size
            val decodedKeys = IntArray(keyCount)
            for (index in 0 until keyCount) {
                val step = decodeBranchState + 79
                decodeBranchStep = step % 128
                val parity = step % 2
                val value = keys[index]
                val decoded = try {
                    val args = arrayOf<Any?>(value)
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        val first = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val second = TextUtils.indexOf("", '0', 0, 0) + 598
                        val mark = (54782 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val base: Byte = 0
                        val bound: Byte = base
                        method = MethodCache.resolve(first, second, mark, 1512481468, false,
                            decodeName(base.toInt(), bound, bound.toShort()), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedKeys[index] = decoded
            }
            keys = decodedKeys
        }
        // Throws NullPointerException if initKeys has not run.
        val size = keys!!.size
        val subkeys = IntArray(size)
        // cipherKeys is decoded a second time, and these values become the subkeys.
        var sourceKeys = cipherKeys
        if (sourceKeys != null) {
            val sourceCount = sourceKeys.size
            val decodedKeys = IntArray(sourceCount)
            for (index in 0 until sourceCount) {
                val value = sourceKeys[index]
                val decoded = try {
                    val args = arrayOf<Any?>(value)
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0) + 15
                        val second = TextUtils.getOffsetAfter("", 0) + 597
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val mark = ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 54781).toChar()
                        val base: Byte = 0
                        val bound: Byte = base
                        method = MethodCache.resolve(first, second, mark, 1512481468, false,
                            decodeName(base.toInt(), bound, bound.toShort()), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedKeys[index] = decoded
            }
            sourceKeys = decodedKeys
        }
        // subkeys is a fresh array on every call, so whatever permuteKeys does to it does not
        // carry over to the next string.
        System.arraycopy(sourceKeys, 0, subkeys, 0, size)
        state.index = 0
        while (state.index < data.size) {
            // Splits each int into its high and low 16 bits, so 0x12345678 gives chars 0x1234 and
            // 0x5678.
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            // Rebuilding from the chars restores the original ints exactly, because each char
            // holds 16 bits and toChar drops any sign extension from shr.
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // permuteKeys runs on subkeys before the rounds and again after the block is written,
            // for every block.
            BlockCipherState.permuteKeys(subkeys)
            val step = decodeBranchStep + 103
            decodeBranchState = step % 128
            val parity = step % 2
            var round = 0
            while (round < 16) {
                val roundStep = decodeBranchStep + 41
                decodeBranchState = roundStep % 128
                if (roundStep % 2 != 0) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodCache.lookup(-359089511)
                        if (method == null) {
                            val first = View.MeasureSpec.getSize(0) + 29
                            val second = Color.alpha(0) + 1754
                            val minVolume = AudioTrack.getMinVolume()
                            val mark = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            val base: Byte = 0
                            val bound = (base + 5).toByte()
                            method = MethodCache.resolve(first, second, mark, 240249545, false,
                                decodeName(base.toInt(), bound, (bound - 5).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round += 122
                    continue
                }
                // One round: left is xored with subkeys[round], then mix(left) and the state go to
                // the reflected call. Its Int result becomes the new right half, and the old right
                // half becomes left.
                state.left = state.left xor subkeys[round]
                val mixed = BlockCipherState.mix(state.left)
                val next = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = state
                    args[2] = state
                    args[1] = mixed
                    args[0] = state
                    var method = MethodCache.lookup(-359089511)
                    if (method == null) {
                        val first = 28 - TextUtils.indexOf("", '0', 0, 0)
                        val second = TextUtils.lastIndexOf("", '0') + 1755
                        val mark = View.MeasureSpec.getMode(0).toChar()
                        val base: Byte = 0
                        val bound = (base + 5).toByte()
                        method = MethodCache.resolve(first, second, mark, 240249545, false,
                            decodeName(base.toInt(), bound, (bound - 5).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
                round++
            }
            // Undoes the swap made in the last round, then xors subkeys[16] into the right half
            // and subkeys[17] into the left.
            val swapped = state.left
            state.left = state.right
            state.right = swapped
            state.right = state.right xor subkeys[16]
            state.left = state.left xor subkeys[17]
            val leftHalf = state.left
            val rightHalf = state.right
            // ushr splits each half back into 16-bit chars, in the same high-then-low order used
            // when reading.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockCipherState.permuteKeys(subkeys)
            // The pair starting at data[i] fills chars[2i] through chars[2i + 3].
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodCache.lookup(-2047896294)
                if (method == null) {
                    val first = KeyEvent.getModifierMetaStateMask().toByte() + 25
                    val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val second = 913 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val mark = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) +
                        51742).toChar()
                    val base: Byte = 0
                    method = MethodCache.resolve(first, second, mark, 1629930826, false,
                        decodeName(base.toInt(), (base.toInt() or 6).toByte(), base.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Cuts the output to length, which must not exceed data.size * 2.
        out[0] = String(chars, 0, length)
    }

    /**
     * The only writer of the keys read by decodeChars and decodeInts.
     */
    private fun initKeys() {
        charKey = 1474948570
        cipherKeys = intArrayOf()
    }

    /**
     * The selector and complement sum to 0, which selects dispatch's prefix-value-suffix branch;
     * the current time feeds only the noise argument, which does not affect the test.
     */
    @JvmStatic
    fun decorateValue(value: String): String {
        return dispatch(arrayOf<Any?>(value), 383664291, -383664291, System.currentTimeMillis().toInt()) as String
    }

    /**
     * The pair sums to 1, which selects throwableDescription; that method returns a String
     * concatenation, so the cast to String succeeds.
     */
    @JvmStatic
    fun describeThrowable(throwable: Throwable): String {
        return dispatch(arrayOf<Any?>(throwable), -871703069, 871703070, System.currentTimeMillis().toInt()) as String
    }

    // Builds a reflection member name from the embedded name bytes.
    private fun decodeName(lengthSeed: Int, valueSeed: Byte, indexSeed: Short): String {
        // Uses a running difference: the first byte is valueSeed + 110, and each next one
        // subtracts nameBytes[index], with index starting at indexSeed * 3 + 4; size is lengthSeed
        // * 4 + 1. Every caller passes lengthSeed 0, so the loop writes one byte and returns
        // before reading nameBytes.
        var value = valueSeed + 110
        val source = nameBytes
        var index = indexSeed * 3 + 4
        val size = lengthSeed * 4 + 1
        val bytes = ByteArray(size)
        var position: Int
        if (source == null) {
            value = size + -index
            index++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            // next is computed before the write, and the loop stops when it reaches size, so
            // exactly size bytes are written.
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            value += -source[index]
            index++
            position = next
        }
    }
}
