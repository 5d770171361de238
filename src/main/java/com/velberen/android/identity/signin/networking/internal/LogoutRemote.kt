/*
 * Builds a POST logout request whose data travels entirely in query parameters, sends it through
 * SimpleStack and turns the reply into a LogoutResult. baseParams adds the parameters in a fixed
 * order: constant name/value pairs, two codes chosen by whether the logout URL contains a decoded
 * marker, an optional value taken from the cookie map, the serialized device info, then every
 * cookie entry. Parameter names, values and log texts are stored encoded and rebuilt at runtime by
 * decodeChars or decodeInts, which call helper methods found in MethodCache by an integer id and
 * loaded on first use under names built by methodName. The companion's counters are plain static
 * vars shared by every instance and updated on both the request and decoding paths without
 * synchronization.
 */
package com.velberen.android.identity.signin.networking.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.networking.internal.logout.LogoutResponseDeserializer
import com.velberen.android.identity.signin.networking.internal.logout.LogoutResult
import cipher.BlockCipher
import cipher.CharCipher
import cipher.MethodCache
import java.lang.reflect.Method

/**
 * Sends the logout request to the interceptor endpoint and maps the response to a [LogoutResult].
 */
internal class LogoutRemote (
        private val stack: SimpleStack,
        private val deserializer: LogoutResponseDeserializer,
        private val deviceInfoSource: suspend () -> DeviceInfo,
        identityLogger: IdentityLogger,
        private val errorHandler: ErrorHandler,
        private val signInUrlPaths: SignInUrlPaths) {

    /**
     * Logger tagged with this class; used only for the verbose line on a deserialization error.
     */
    private val logger = identityLogger.classLogger(LogoutRemote::class)

    /**
     * Extension on the request builder; apply returns the same builder, so logout can keep
     * chaining url, post and build after it.
     */
    private fun SimplerRequest.Builder.baseParams(interCookie: Map<String, String>, deviceInfoSerialized: String, isInt: Boolean) = this.apply {
        queryParameter(decodeInts(19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf()).intern(),
                decodeInts(MotionEvent.axisFromString("") + 10, intArrayOf()).intern())
        queryParameter(decodeInts(View.resolveSizeAndState(0, 0, 0) + 9, intArrayOf()).intern(),
                decodeInts(TextUtils.lastIndexOf("", '0', 0) + 10, intArrayOf()).intern())
        queryParameter(decodeInts(TextUtils.getOffsetBefore("", 0) + 12, intArrayOf()).intern(),
                decodeInts(6 - View.MeasureSpec.getMode(0), intArrayOf()).intern())
        // Prefix for a parameter value whose last character is chosen by isInt: true appends 4 and
        // false appends 1, so the value ends in "4" or "1".
        val requestPrefix = decodeChars(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern()
        queryParameter(decodeChars(-TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern(),
                requestPrefix + (if (isInt) 4 else 1))
        // A second prefix gets the same 4-or-1 suffix through eventCode, sent under another
        // decoded name.
        val eventPrefix = decodeChars(1 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()
        val eventCode = if (isInt) {
            // Counter updates here and below reduce modulo 128, keeping both counters within
            // 0..127.
            flowCounterMirror = (flowCounter + 117) % 128
            4
        } else {
            1
        }
        queryParameter(decodeInts(Color.alpha(0) + 12, intArrayOf()).intern(), eventPrefix + eventCode)
        // If the cookie map holds the decoded key, its value is also sent under another decoded
        // parameter name; with no such key this step adds nothing.
        interCookie[decodeChars(1 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern()]?.let {
            flowCounter = (flowCounterMirror + 123) % 128
            queryParameter(decodeInts(ExpandableListView.getPackedPositionGroup(0L) + 5, intArrayOf()).intern(), it)
        }
        // The device-info string passed in by logout is sent as one parameter value as it stands.
        queryParameter(decodeInts(KeyEvent.getDeadChar(0, 0) + 9, intArrayOf()).intern(), deviceInfoSerialized)
        // Each cookie entry becomes its own parameter after the fixed ones, so a value picked up
        // above is sent twice, once under each name.
        interCookie.forEach { (name, value) -> queryParameter(name, value) }
        flowCounterMirror = (flowCounter + 39) % 128
    }

    /**
     * Suspends while device info is fetched and while the stack executes; every failure the
     * deserializer reports comes back as LogoutResult.Failure rather than an exception.
     */
    suspend fun logout(interCookie: Map<String, String>): LogoutResult {
        // The path is read on each call, and the isInt flag below is derived from it.
        val url = signInUrlPaths.getLogoutPath()
        val simplerRequest = SimplerRequest.builder()
                .url(url)
                .let {
                    // deviceInfoSource is invoked per logout, so the serialized info reflects the
                    // state at the time of the call.
                    it.baseParams(interCookie, deviceInfoSource().mobileSdkInfoProvider().info,
                            url.contains(decodeChars(1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern()))
                }
                .post(SimplerRequest.Body.create(null, ""))
                .build()
        // The when is used as a value, so each SimpleResponse branch must yield a LogoutResult.
        return when (val rawResponse = stack.execute(simplerRequest)) {
            is SimpleResponse.Error -> {
                val step = flowCounterMirror + 39
                flowCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                LogoutResult.Failure
            }
            is SimpleResponse.Complete -> {
                val step = flowCounter + 109
                flowCounterMirror = step % 128
                // Deserialization runs only for a completed response; transport errors never reach
                // the deserializer.
                val response = deserializer.deserialize(rawResponse)
                if (step % 2 == 0) {
                    59 / 0
                }
                // Expected carries the LogoutResult to return as is; Error is logged, reported and
                // mapped to Failure.
                when (response) {
                    is NetworkResponse.Expected -> response.value
                    is NetworkResponse.Error -> {
                        flowCounter = (flowCounterMirror + 51) % 128
                        logger.verbose(decodeChars(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern())
                        // The report text is chosen by a length computed from the minimum
                        // AudioTrack volume, mapped to -1, 0 or 1 before adding 1.
                        errorHandler.report(decodeChars(
                                AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1,
                                charArrayOf()).intern())
                        LogoutResult.Failure
                    }
                }
            }
        }
    }

    /**
     * Companion state is static, so counters and keys are shared by all LogoutRemote instances and
     * all decode calls.
     */
    companion object {
        /** Seed bytes from which the names of the reflective decoding helpers are built. */
        private val nameBytes = byteArrayOf()

        /** Control-flow counters updated alongside the decoding routines. */
        private var decodeCounter = 0
        /**
         * Decode counters are written from both decode routines; their values do not feed the
         * decoded output.
         */
        private var decodeCounterMirror = 1

        /** Control-flow counters updated alongside the request flow. */
        private var flowCounter = 0
        /**
         * Flow counters are read and written in baseParams and logout.
         */
        private var flowCounterMirror = 1

        /**
         * Key table for decodeInts; both key passes there read it, and the rounds use entries 0
         * through 17.
         */
        private val blockKey = intArrayOf()
        /**
         * Used unchanged as the third argument to the per-character helper, and combined with a
         * second constant when preparing the buffer.
         */
        private val charKey = 871449109261557661L

        /** Decodes a protected string constant stored as characters. */
        private fun decodeChars(length: Int, data: CharArray): String {
            val state = CharCipher()
            // The prepared buffer holds four leading mixing characters followed by the encoded
            // payload.
            val chars = CharCipher.prepare(charKey xor -0x2815a0cf8937602L, data, length)
            // Decoding starts after the four mixing characters.
            state.position = 4
            decodeCounter = (decodeCounterMirror + 87) % 128
            // Ending the loop depends on the second helper advancing state.position; nothing else
            // here changes it.
            while (state.position < chars.size) {
                decodeCounter = (decodeCounterMirror + 45) % 128
                state.offset = state.position - 4
                val index = state.position
                // Each payload character is XORed with one of the four leading characters, picked
                // by position % 4; position 5 uses character 1.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                // The mixed value, its payload offset and the key go to a reflected helper that
                // returns the decoded character.
                val decoded = try {
                    var method = MethodCache.find(-2017583314)
                    if (method == null) {
                        val base: Byte = 0
                        val second: Byte = base
                        method = MethodCache.load(25 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1834,
                                ((ViewConfiguration.getTapTimeout() shr 16) + 38002).toChar(), 1668763518, false,
                                methodName(base, second, second),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // Decoding happens in place, so later steps see already decoded characters.
                chars[index] = decoded
                try {
                    var method = MethodCache.find(1673083216)
                    if (method == null) {
                        val base: Byte = 0
                        val second = (base + 2).toByte()
                        method = MethodCache.load(31 - ExpandableListView.getPackedPositionType(0L),
                                436 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (31773 - TextUtils.indexOf("", '0')).toChar(), -2022676224, false,
                                methodName(base, second, (second - 2).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four mixing characters are dropped; only the payload becomes the string.
            return String(chars, 4, chars.size - 4)
        }

        /** Decodes a protected string constant stored as 32-bit blocks. */
        private fun decodeInts(length: Int, data: IntArray): String {
            // Each pair of ints forms a 64-bit block split into two 32-bit halves, so data must
            // hold an even number of ints.
            val state = BlockCipher()
            val block = CharArray(4)
            // Each int yields two UTF-16 characters, so the output buffer is twice data's length.
            val chars = CharArray(data.size * 2)
            var keys = blockKey
            val transformed = IntArray(keys.size)
            // First pass: every entry of blockKey is mapped through the int-to-int helper.
            for (i in keys.indices) {
                transformed[i] = try {
                    var method = MethodCache.find(-1091570964)
                    if (method == null) {
                        val base: Byte = 0
                        method = MethodCache.load(TextUtils.indexOf("", "", 0) + 15,
                                597 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (54782 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                                1512481468, false, methodName(base, (base.toInt() or 0xa).toByte(), base),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keyLength comes from the first pass, which has as many entries as blockKey.
            keys = transformed
            val keyLength = keys.size
            val roundKeys = IntArray(keyLength)
            var source = blockKey
            val secondPass = IntArray(source.size)
            decodeCounterMirror = (decodeCounter + 97) % 128
            var i = 0
            // Second pass over blockKey with the same helper; its result, cut to keyLength,
            // becomes the round keys.
            while (i < source.size) {
                val step = decodeCounterMirror + 5
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    secondPass[i] = try {
                        var method = MethodCache.find(-1091570964)
                        if (method == null) {
                            val base: Byte = 0
                            method = MethodCache.load(15 - Gravity.getAbsoluteGravity(0, 0),
                                    ExpandableListView.getPackedPositionChild(0L) + 598,
                                    (View.combineMeasuredStates(0, 0) + 54782).toChar(), 1512481468, false,
                                    methodName(base, (base.toInt() or 0xa).toByte(), base),
                                    arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i = i shl 1
                    continue
                }
                secondPass[i] = try {
                    var method = MethodCache.find(-1091570964)
                    if (method == null) {
                        val base: Byte = 0
                        method = MethodCache.load(KeyEvent.normalizeMetaState(0) + 15,
                                TextUtils.getTrimmedLength("") + 597,
                                (-16722434 - Color.rgb(0, 0, 0)).toChar(), 1512481468, false,
                                methodName(base, (base.toInt() or 0xa).toByte(), base),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                i++
            }
            source = secondPass
            // roundKeys receives a copy, so permuting it never changes secondPass.
            System.arraycopy(source, 0, roundKeys, 0, keyLength)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into high and low 16-bit characters; the sums below reassemble
                // the original bits.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The round keys are permuted before and after each block, so every block is
                // decoded under a changed key schedule.
                BlockCipher.permuteKey(roundKeys)
                // Sixteen rounds: left is XORed with round key n, transformed, then the halves
                // rotate with the helper's output as the new right.
                for (round in 0 until 16) {
                    decodeCounter = (decodeCounterMirror + 45) % 128
                    state.left = state.left xor roundKeys[round]
                    val roundInput = BlockCipher.roundValue(state.left)
                    val output = try {
                        var method = MethodCache.find(-359089511)
                        if (method == null) {
                            val base: Byte = 0
                            val second = (base + 5).toByte()
                            method = MethodCache.load(30 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                    1753 - ExpandableListView.getPackedPositionChild(0L),
                                    (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), 240249545, false,
                                    methodName(base, second, (second - 5).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, roundInput, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = output
                }
                // After the rounds the halves are swapped and whitened with round keys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr fills the top with zeros; toChar keeps the low 16 bits of each half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipher.permuteKey(roundKeys)
                // Characters are written at index*2 to index*2+3; for index 2 that is 4 to 7, just
                // after block 0.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // state.index advances only inside this helper, which ends the block loop.
                try {
                    var method = MethodCache.find(-2047896294)
                    if (method == null) {
                        val size = nameBytes.size.toByte()
                        method = MethodCache.load(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 24,
                                914 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (TextUtils.indexOf("", "") + 51742).toChar(), 1629930826, false,
                                methodName(0, size, (size - 4).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned, which drops padding from the last
            // block.
            return String(chars, 0, length)
        }

        /** Builds the name of a reflective decoding helper from [nameBytes]. */
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            // The name length is 1 - 3*third: third 0 gives one byte, third -1 gives four.
            val length = 1 - third * 3
            // first selects the starting offset in nameBytes, four bytes per step, beginning at
            // offset 4.
            var index = first * 4 + 4
            val source = nameBytes
            // The first byte is 120 - second; each later byte adds the next nameBytes delta to the
            // previous byte.
            var current = 120 - second
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = current.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to one character, so the name length matches the
                    // byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                position = next
                current = delta + current
            }
        }
    }
}
