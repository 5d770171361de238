/*
 * Turns a CommandResponse into a request body. toBody delegates to toRequestBody, which serializes
 * the response to JSON bytes with the injected adapter and pairs them with a media type. That
 * media-type string is built at runtime by decodeString, which calls methods looked up through
 * MediaBrowserCompat.CoroutineDebuggingKt by reflection. The companion's counters are shared by
 * all instances, and every call changes them.
 */
package com.velberen.android.identity.govid.core.net.request.serializer

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Only the adapter passed in here decides the JSON shape of the body.
 */
class CommandRequestSerializer(private val adapter: JsonAdapter<CommandResponse>) : RequestBodySerializer<CommandResponse> {

    /**
     * The result comes entirely from toRequestBody; the surrounding arithmetic only moves the
     * counters. Starting from 0/1: step 45 sets branchState to 45, toRequestBody leaves
     * branchCounter at 10, then next is 25 and branchState becomes 25.
     */
    override fun toBody(from: CommandResponse): SimplerRequest.Body {
        val unused = 2 % 2
        val step = branchCounter + 45
        branchState = step % 128
        val parity = step % 2
        val body = toRequestBody(from as CommandResponse)
        if (parity == 0) {
            val unusedQuotient = 41 / 0
        }
        val next = branchCounter + 15
        branchState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return body
    }

    fun toRequestBody(response: CommandResponse): SimplerRequest.Body {
        val unused = 2 % 2
        val step = branchCounter + 69
        branchState = step % 128
        val parity = step % 2
        val decoded = arrayOfNulls<Any>(1)
        // decodeString returns nothing and writes its string into decoded[0], so the one-slot
        // array acts as an out-parameter for the cast below.
        decodeString(TextUtils.indexOf("", '0', 0, 0) + 25014, charArrayOf(), decoded)
        // The String from toJson becomes bytes through Kotlin's default UTF-8 toByteArray.
        val body = SimplerRequest.Body.fromBytes(MediaType.parse((decoded[0] as String).intern()),
    adapter.toJson(response).toByteArray()
        )
        // The modulo keeps the counter in 0..127: for example, branchState 69 gives next 138, so
        // branchCounter becomes 10.
        val next = branchState + 69
        branchCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return body
    }

    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private const val mask: Int = 168

        // Branch counters updated on every call
        private var decodeCounter: Int = 0
        /**
         * Each update takes its new value modulo 128, so these counters stay in 0..127.
         */
        private var decodeState: Int = 1
        private var branchCounter: Int = 0
        private var branchState: Int = 1

        /**
         * Each reflective result in decodeString is XORed with this key after the key is XORed
         * with a fixed constant.
         */
        private var decodeKey: Long = -2630225532272029987L

        // Decodes the characters through reflective steps and stores the result in out[0]
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
            val unused = 2 % 2
            // The parcelizer holds the seed and the loop index a, and it is passed as an argument
            // to every reflective call.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = chars.size
            val values = LongArray(length)
            parcelizer.a = 0
            val start = decodeCounter + 55
            decodeState = start % 128
            val startParity = start % 2
            // The loop body never increments parcelizer.a itself, so the loop only ends because
            // the invoked methods advance it.
            while (parcelizer.a < chars.size) {
                val step = decodeState + 23
                decodeCounter = step % 128
                val stepParity = step % 2
                // The index is captured before the calls, so the value lands in the slot of the
                // current character even after a moves.
                val index = parcelizer.a
                val c = chars[parcelizer.a]
                try {
                    val args = arrayOf<Any?>(c.code, parcelizer, parcelizer)
                    // A lookup by key comes first. Only when it returns null is the method built
                    // from the descriptor arguments and parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.alpha(0) + 37,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 283,
                            TextUtils.getCapsMode("", 0, 0).toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    values[index] = ((method as Method).invoke(null, *args) as Long) xor (decodeKey xor 0x63ac783c8156cb00L)
                    val nextArgs = arrayOf<Any?>(parcelizer, parcelizer)
                    var nextMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (nextMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        nextMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 21,
                            TextUtils.getOffsetBefore("", 0) + 660,
                            (Color.argb(0, 0, 0, 0) + 23601).toChar(), -930504990, false,
                            decodeBytes(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (nextMethod as Method).invoke(null, *nextArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions, so the cause is rethrown to surface
                    // the real error.
                    throw e.cause ?: e
                }
                val end = decodeCounter + 53
                decodeState = end % 128
                if (end % 2 == 0) {
                    val unusedQuotient = 2 / 3
                }
            }
            val decoded = CharArray(length)
            // The first pass leaves a at the array length, so it must be reset before the second
            // pass.
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long as the character.
                decoded[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "", 0, 0) + 21,
                            659 - MotionEvent.axisFromString(""),
                            (23601 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), -930504990, false,
                            decodeBytes(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }

        /**
         * This builds count*2+1 bytes. The first byte is 100 - base*3, and each later byte adds
         * the table entry that follows, starting at index 4 - start*2. With arguments 0, 0, 0 it
         * writes a single byte and returns before reading the table.
         */
        private fun decodeBytes(base: Byte, count: Byte, start: Byte): String {
            val last = count * 2
            var value = 100 - base * 3
            var position = 3 - start * 2
            val table = decodeTable
            val result = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                value += last
            }
            while (true) {
                position++
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += table[position]
            }
        }
    }
}
