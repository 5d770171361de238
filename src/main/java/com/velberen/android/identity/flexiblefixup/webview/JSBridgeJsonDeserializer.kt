/*
 * Reads a bridge response from JSON, rebuilding the two field keys at call time with decode rather
 * than holding them as literals. decode gets a length and a start position through reflectively
 * resolved static helpers, then reads a table backwards, deriving each character from the one
 * before it. lookupName builds the helper names, and unwrapInvocation rethrows the underlying
 * failure of those reflective calls.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * Internal: Deserializes a JSBridgeResponse from a JSON string
 */
internal object JSBridgeJsonDeserializer {

    /**
     * Table entries and several seeds are XORed with this mask and cut to Int before use.
     */
    private const val MASK = 0x386a4e3d0bf406c7L
    private const val indexSeed = -1064319403
    private const val lengthKey = 200541832
    private const val stateKey = -1492992307

    private var charTable: ShortArray? = null
    private val nameBytes = byteArrayOf()
    /**
     * Chosen over charTable whenever non-null, both for the length entry and in the character
     * loop.
     */
    private var byteTable: ByteArray? = byteArrayOf()

    /**
     * JSONObject throws JSONException on malformed text and getString throws when its key is
     * absent, while optString gives an empty payload instead.
     */
    fun deserialize(json: String): JSBridgeResponse {
        val jsonObject = JSONObject(json)
        return JSBridgeResponse(
            status = JSBridgeStatus.fromValue(jsonObject.getString(decode((114 - KeyEvent.normalizeMetaState(0)).toByte(), 881082222 - View.MeasureSpec.makeMeasureSpec(0, 0), (TextUtils.getTrimmedLength("") + 36).toShort(), TextUtils.indexOf("", "") + 1393117289, -73 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())),
            payload = jsonObject.optString(decode((33 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(), 881082227 - (ViewConfiguration.getKeyRepeatDelay() shr 16), (40 - ImageFormat.getBitsPerPixel(0)).toShort(), 1393117274 - Color.argb(0, 0, 0, 0), Drawable.resolveOpacity(0, 0) - 75).intern())
        )
    }

    // Rebuilds an encoded key string from the tables, using reflectively resolved helpers.
    private fun decode(xorKey: Byte, tableOffset: Int, addend: Short, stateSeed: Int, lengthSeed: Int): String {
        // Scratch state shared with the reflective helpers, holding the read position, the current
        // character and the loop counter.
        val state = ICustomTabsCallback_Parcel()
        val builder = StringBuilder()
        // The helper is looked up by number first and is resolved by name and parameter types only
        // when that returns null; it is then invoked statically with lengthSeed and lengthKey.
        var length = unwrapInvocation {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    MotionEvent.axisFromString("") + 42,
                    1218 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    KeyEvent.keyCodeFromString("").toChar(),
                    1993533228, false, lookupName(0, 3, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            (method as Method).invoke(null, lengthSeed, lengthKey) as Int
        }
        // -1 means the length is read from a table; any other value is used as the character count
        // itself.
        val usesTable = length == -1
        if (usesTable) {
            var table = byteTable
            if (table != null) {
                val source: ByteArray = table
                table = ByteArray(source.size) { index ->
                    unwrapInvocation {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSize(0, 0) + 34,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1983,
                                (TextUtils.indexOf("", '0') + 8568).toChar(),
                                -734731147, false, lookupName(0, 2, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, source[index].toInt()) as Byte
                    }
                }
            }
            // On the byte path a helper supplies the index and lengthKey's masked value is added,
            // truncated to a byte; on the char path the index is tableOffset plus masked indexSeed
            // and the sum is truncated to a short.
            length = if (table != null) {
                val position = unwrapInvocation {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            41 - View.MeasureSpec.getSize(0),
                            1218 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (SystemClock.elapsedRealtime().sign - 1).toChar(),
                            1993533228, false, lookupName(0, 3, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    (method as Method).invoke(null, tableOffset, indexSeed) as Int
                }
                ((byteTable!![position].toLong() xor MASK).toInt().toByte() + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                ((charTable!![tableOffset + (indexSeed.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or below skips decoding, so the method returns an empty string.
        if (length > 0) {
            // Start position for the backward read; the byte path starts one entry higher.
            state.ArtificialStackFrames = tableOffset + length - 2 + (indexSeed.toLong() xor MASK).toInt() + (if (usesTable) 1 else 0)
            // The character this helper leaves in the state becomes the first output character.
            val result = unwrapInvocation {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.getOffsetAfter("", 0) + 21,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2043,
                        (12290 - KeyEvent.normalizeMetaState(0)).toChar(),
                        -1074284560, false, lookupName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                    )
                (method as Method).invoke(null, state, stateSeed, stateKey, builder)
            }
            (result as StringBuilder).append(state.ICustomTabsCallbackStub)
            state.a = state.ICustomTabsCallbackStub
            val useBytes = byteTable != null
            state.ICustomTabsCallback = 1
            // Counting from 1 adds length - 1 characters after the first.
            while (state.ICustomTabsCallback < length) {
                if (useBytes) {
                    val value = (byteTable!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                    // Reading with post-decrement, each character is the previous one plus (entry
                    // + addend, truncated) XOR xorKey; a previous code of 65 and a mixed value of
                    // 2 give 67.
                    state.ICustomTabsCallbackStub = (state.a.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (charTable!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                    state.ICustomTabsCallbackStub = (state.a.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.ICustomTabsCallbackStub)
                // Carrying the new character forward makes each later character depend on all
                // earlier ones.
                state.a = state.ICustomTabsCallbackStub
                state.ICustomTabsCallback++
            }
        }
        return builder.toString()
    }

    // Builds the name of a reflectively resolved helper method.
    private fun lookupName(offsetSeed: Int, charSeed: Int, lengthSeed: Int): String {
        // Walks nameBytes from offsetSeed * 4 + 4, subtracting each byte from a running code and
        // keeping its low 8 bits as a character.
        var index = offsetSeed * 4 + 4
        // lengthSeed 0, as in every call here, yields one character from 111 - charSeed without
        // reading nameBytes; a positive lengthSeed gives a negative array size and throws.
        val lastPosition = -(lengthSeed * 3)
        var current = 111 - charSeed
        val chars = CharArray(1 + lastPosition)
        var position = 0
        while (true) {
            chars[position] = (current.toByte().toInt() and 0xff).toChar()
            if (position == lastPosition) {
                return String(chars)
            }
            position++
            current -= nameBytes[index++]
        }
    }

    // Reflective calls surface the target's own exception rather than the invocation wrapper.
    private inline fun <T> unwrapInvocation(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // Any caught throwable with a cause is replaced by that cause, not only reflection
            // wrappers; one without a cause is rethrown unchanged.
            throw e.cause ?: e
        }

}
