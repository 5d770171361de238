/*
 * Turns a login request payload into a JSON request body, and every JSON key in it is decoded at
 * run time instead of being written as a literal. toJson passes the adapter and the payload to
 * dispatchBody. dispatchBody builds the outer object from the credentials, the challenge, the
 * device info and the token, adds fields chosen by the Credentials subtype, and passes the result
 * through unencryptedPayload. The keys come from decodeChars and decodeInts, which resolve helper
 * methods by reflection and build method-name arguments with decodeLiteral. fromJson never returns
 * a payload, because it reaches payloadFromString, which throws NotImplementedError. Several
 * mod-128 counters live in the companion, so all instances share them and each call steps them.
 */
package com.velberen.android.identity.signin.networking.internal.login

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.deviceinfo.describeDevice
import com.velberen.android.identity.deviceinfo.deviceInfoToJson
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.signin.internal.profile.Credentials
import com.velberen.android.identity.signin.networking.internal.unencryptedPayload

import java.lang.reflect.Method

import kotlin.NotImplementedError
import kotlin.Unit

import o.ICustomTabsServiceStub
import o.IconCompatParcelizer
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * Adapter for LoginNetworkRequestPayload whose errorHandler is read only when the payload has no
 * token_, to report that case while the body is still built.
 */
internal class LoginNetworkRequestBodyJsonAdapter(private val errorHandler: ErrorHandler): JsonAdapter<LoginNetworkRequestPayload> {
    /**
     * On either parity branch payloadFromString runs before anything is returned and throws
     * NotImplementedError with a decoded message, so no caller ever gets a payload back from here;
     * the counter steps before that call still take effect.
     */
    override fun fromJson(json: String): LoginNetworkRequestPayload {
        // sequence and sequenceNext leapfrog: each adds a constant to the other and reduces it mod
        // 128. For example, sequence 0 gives step 79, so sequenceNext becomes 79, and the odd step
        // skips the even branch.
        val step = sequence + 79
        sequenceNext = step % 128
        if (step % 2 == 0) {
            payloadFromString(json)
            throw NullPointerException()
        }
        val payload = payloadFromString(json)
        val nextStep = sequenceNext + 79
        sequence = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return payload
    }

    /**
     * The adapter goes at index 0 and the payload at index 1 because dispatchBody casts its
     * arguments by position; the result is cast to String, so a non-String return would raise
     * ClassCastException here.
     */
    override fun toJson(model: LoginNetworkRequestPayload): String {
        val step = sequence + 109
        sequenceNext = step % 128
        val result = dispatchBody(arrayOf(this, model), -1996459369, 1996459369, System.identityHashCode(this)) as String
        val nextStep = sequenceNext + 39
        sequence = nextStep % 128
        return result
    }

    /**
     * Gives the same body as toJson but does not step the shared counters.
     */
    private fun serializePayload(model: LoginNetworkRequestPayload): String {
        return dispatchBody(arrayOf(this, model), -1996459369, 1996459369, System.identityHashCode(this)) as String
    }

    /**
     * All tables, counters and decoding helpers belong to the companion, so they are per class,
     * and every adapter instance reads and updates the same values.
     */
    companion object {
        /**
         * Table of byte deltas that decodeLiteral adds up in sequence; its first entry is also
         * read directly as a mask by decodeInts. It is nullable, and decodeLiteral changes its
         * starting value when it is null.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        /**
         * Masked with small constants (1, 0x15, 0x1a) to derive the mask argument handed to
         * decodeLiteral.
         */
        private val keyMask = 47
        /**
         * Counters stepped inside the decoding loops; like the sequence pair they are kept in
         * 0..127 by the mod 128 on each update.
         */
        private var cursorA = 0
        private var cursorB = 1
        private var sequence = 0
        private var sequenceNext = 1
        /**
         * Source alphabet for decodeChars: when it is non-null, each char is first remapped
         * through a reflective call, and then a window of count chars starting at meta[0] is
         * copied out.
         */
        private var literalChars: CharArray? = charArrayOf()
        /**
         * Integer seeds that decodeInts remaps by reflection and uses as its round-key array; the
         * rounds read indices 0 to 15 and the closing step reads 16 and 17, so at least 18 entries
         * are needed.
         */
        private var seedInts: IntArray? = intArrayOf()

        /**
         * Builds a string of blockLen*2+1 bytes by a running sum. The first byte is mask plus 105,
         * plus the starting read index when keyBytes is null, and each later byte adds the next
         * keyBytes entry. Every caller passes shift -1 and blockLen shift+1, which is 0, so the
         * loop returns after the first byte without reading the table.
         */
        private fun decodeLiteral(mask: Short, shift: Byte, blockLen: Byte): String {
            var readIndex = shift + 4
            val lastIndex = blockLen * 2
            val keyTable = keyBytes
            var offset = mask + 105
            val buffer = ByteArray(lastIndex + 1)
            var position = 0
            if (keyTable == null) {
                offset += readIndex
            }
            while (true) {
                // toByte keeps the low eight bits, so a running sum above 127 wraps to a negative
                // byte.
                buffer[position] = offset.toByte()
                if (position == lastIndex) {
                    // The String(byte[], hibyte) constructor with hibyte 0 makes each char from
                    // one byte's low eight bits, so negative bytes become chars 128..255 rather
                    // than sign-extended values.
                    return java.lang.String(buffer, 0).toString()
                }
                // The index advances before the read, so the first delta comes from
                // keyBytes[shift+5], since readIndex started at shift+4.
                readIndex++
                val delta = keyTable!![readIndex]
                position++
                offset = delta + offset
            }
        }

        // Decodes an obfuscated string literal and stores it in output[0].
        private fun decodeChars(encoded: ByteArray?, reverse: Boolean, meta: IntArray, output: Array<Any?>) {
            // meta is read as start, count, a code shift subtracted at the end, and a left
            // rotation; meta needs at least four entries. The cursor object's
            // ArtificialStackFrames field serves as the loop index in each pass below.
            val cursor = IconCompatParcelizer()
            val start = meta[0]
            val count = meta[1]
            val shift = meta[2]
            val rotation = meta[3]
            var alphabet = literalChars
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val original = alphabet[index]
                    val value = try {
                        val args = arrayOf<Any?>(original.code)
                        // Reflective pattern used throughout: the one-argument
                        // CoroutineDebuggingKt lookup yields an object, and only if it is null is
                        // the seven-argument form called with values built from platform calls
                        // with fixed inputs. The result is cast to Method and invoked statically
                        // with args.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(40
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    Gravity.getAbsoluteGravity(0, 0) + 118,
                                    (31112 - ExpandableListView.getPackedPositionType(0L)).toChar(), -1142533773,
                                    false, "", arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so rethrowing its cause surfaces the real error; with no cause, the
                        // throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                // From here on, the remapped copy replaces the alphabet only for this call;
                // literalChars itself is not modified.
                alphabet = mapped
            }
            var chars = CharArray(count)
            // Copies count chars starting at start, so start+count must not exceed the alphabet
            // length, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(alphabet, start, chars, 0, count)
            // With a mask, each char goes through one of two reflective two-int functions, picked
            // by whether its mask byte is 1. Each call takes the current char and the previous
            // output char, so every output depends on the one before it, starting from code 0.
            if (encoded != null) {
                val result = CharArray(count)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                // This body never increments ArtificialStackFrames itself; the reflective call at
                // the end of each pass receives the cursor object twice, and the loop advances
                // only through that call.
                while (cursor.ArtificialStackFrames < count) {
                    // Any mask byte other than 1 selects the second function, and the mask must be
                    // at least count bytes long.
                    if (encoded[cursor.ArtificialStackFrames].toInt() == 1) {
                        val index = cursor.ArtificialStackFrames
                        val current = chars[cursor.ArtificialStackFrames]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val nameLength = ImageFormat.getBitsPerPixel(0) + 37
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val nameOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 532
                                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                val literalMask = (keyMask and 1).toByte()
                                val literalShift = (-literalMask).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1183427351, false,
                                        decodeLiteral(literalMask.toShort(), literalShift, (literalShift + 1).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = value
                    } else {
                        val index = cursor.ArtificialStackFrames
                        val current = chars[cursor.ArtificialStackFrames]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameLength = 23 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                val nameOffset = 345 - TextUtils.getCapsMode("", 0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameKey = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3705).toChar()
                                val literalMask: Byte = 0
                                val literalShift = (literalMask - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -602303692, false,
                                        decodeLiteral(literalMask.toShort(), literalShift, (literalShift + 1).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = value
                    }
                    // Carries this output char forward as the second argument for the next
                    // position.
                    previous = result[cursor.ArtificialStackFrames]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val nameLength = 30 - View.resolveSize(0, 0)
                            val nameOffset = TextUtils.indexOf("", "", 0, 0) + 253
                            val elapsed = SystemClock.elapsedRealtime()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                                    ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar(),
                                    783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // Rotates left by rotation places: with count 5 and rotation 2, split is 3, copy[0..1]
            // moves to the end and copy[2..4] to the front, so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the chars, so abc becomes cba; the cursorB step inside the loop only
            // updates the shared counters.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < count) {
                    val step = cursorB + 73
                    cursorA = step % 128
                    reversed[cursor.ArtificialStackFrames] = chars[count - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Subtracts meta[2] from each char code; toChar keeps the low 16 bits, so a result
            // below zero wraps to a high code instead of failing.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < count) {
                    chars[cursor.ArtificialStackFrames] = (chars[cursor.ArtificialStackFrames].code - meta[2]).toChar()
                    cursor.ArtificialStackFrames++
                    val step = cursorA + 105
                    cursorB = step % 128
                }
            }
            val text = String(chars)
            val step = cursorA + 113
            cursorB = step % 128
            // The result is returned through output[0]; callers allocate a one-element array and
            // read slot 0 after the call.
            output[0] = text
        }

        // Decodes an obfuscated string literal of the given length and stores it in output[0].
        private fun decodeInts(length: Int, meta: IntArray, output: Array<Any?>) {
            // state holds the two 32-bit halves of a block in ArtificialStackFrames and a, with
            // ICustomTabsCallback as the position in meta. block is scratch space for four 16-bit
            // chars, and decoded receives two chars for every meta int.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val decoded = CharArray(meta.size * 2)
            var seeds = seedInts
            // First pass remaps each seed through the same reflective one-int function; keys is
            // later sized from this result.
            if (seeds != null) {
                val entry = cursorB + 5
                cursorA = entry % 128
                val count = seeds.size
                val mapped = IntArray(count)
                var index = 0
                while (index < count) {
                    val step = cursorA + 55
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        val seed = seeds[index]
                        val value = try {
                            val args = arrayOf<Any?>(seed)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val nameLength = TextUtils.getOffsetAfter("", 0) + 15
                                val nameOffset = 597 - TextUtils.indexOf("", "")
                                val nameKey = (KeyEvent.keyCodeFromString("") + 54782).toChar()
                                val literalMask = (keyMask and 0x15).toByte()
                                val literalShift: Byte = -1
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                        decodeLiteral(literalMask.toShort(), literalShift, (literalShift + 1).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        continue
                    }
                    val seed = seeds[index]
                    val value = try {
                        val args = arrayOf<Any?>(seed)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 15
                            val minVolume = AudioTrack.getMinVolume()
                            val nameOffset = 597 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val nameKey = (TextUtils.getTrimmedLength("") + 54782).toChar()
                            val literalMask = (keyMask and 0x15).toByte()
                            val literalShift: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                    decodeLiteral(literalMask.toShort(), literalShift, (literalShift + 1).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    index++
                }
                seeds = mapped
            }
            // keys takes its size from the remapped seeds but is filled from the second remap of
            // seedInts done just below.
            val count = seeds!!.size
            val keys = IntArray(count)
            var source = seedInts
            if (source != null) {
                val sourceCount = source.size
                val mapped = IntArray(sourceCount)
                for (index in 0 until sourceCount) {
                    val step = cursorA + 45
                    cursorB = step % 128
                    val seed = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(seed)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameLength = 15 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val nameOffset = View.resolveSize(0, 0) + 597
                            val nameKey = (View.getDefaultSize(0, 0) + 54782).toChar()
                            val literalMask = (keyMask and 0x15).toByte()
                            val literalShift: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                    decodeLiteral(literalMask.toShort(), literalShift, (literalShift + 1).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                source = mapped
            }
            // source must be non-null and hold at least count entries for this copy to succeed.
            System.arraycopy(source, 0, keys, 0, count)
            state.ICustomTabsCallback = 0
            // Each pass reads meta[i] and meta[i+1] as one 64-bit block, so meta is consumed in
            // pairs, and writes four chars at decoded[i*2] through decoded[i*2+3]. The index is
            // not advanced in this body; it moves only through the reflective call at the end,
            // which receives state.
            while (state.ICustomTabsCallback < meta.size) {
                // Each int is split into a high char (shr 16, cut to 16 bits by toChar) and a low
                // char; for example, 0x12345678 gives 0x1234 and 0x5678, which are joined back
                // into the same int just below.
                block[0] = (meta[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = meta[state.ICustomTabsCallback].toChar()
                block[2] = (meta[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = meta[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                // Sixteen rounds: the left half is XORed with keys[round], a round value is
                // derived from it, and the reflective call combines that value with state. The old
                // right half then becomes the left half, and the call's result becomes the new
                // right half.
                for (round in 0 until 16) {
                    val step = cursorB + 41
                    cursorA = step % 128
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor keys[round]
                    val roundValue = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = roundValue
                        args[0] = state
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val nameLength = 30 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
                            val nameOffset = 1754 - ExpandableListView.getPackedPositionGroup(0L)
                            val nameKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val literalMask = (keyMask and 0x1a).toByte()
                            val literalShift: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 240249545, false,
                                    decodeLiteral(literalMask.toShort(), literalShift, (literalShift + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = value
                }
                // One more swap undoes the last round's exchange, and then keys[16] and keys[17]
                // are XORed into the right and left halves, which closes a 16-round Feistel
                // structure with 18 subkeys.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor keys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor keys[17]
                // ushr, unlike the shr used on input, brings in no sign bits; either way toChar
                // keeps only the low 16 bits.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                decoded[state.ICustomTabsCallback * 2] = block[0]
                decoded[state.ICustomTabsCallback * 2 + 1] = block[1]
                decoded[state.ICustomTabsCallback * 2 + 2] = block[2]
                decoded[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val nameLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 24
                        val nameOffset = ExpandableListView.getPackedPositionType(0L) + 914
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameKey = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 51742).toChar()
                        val literalMask = keyBytes!![0]
                        val literalShift: Byte = -1
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1629930826, false,
                                decodeLiteral(literalMask.toShort(), literalShift, (literalShift + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so length must not exceed decoded.size, which is
            // twice meta.size, or the String constructor throws.
            output[0] = String(decoded, 0, length)
        }

        // Builds the login request body for args[0] (the adapter) and args[1] (the payload).
        @JvmStatic
        fun dispatchBody(argsAry: Array<Any?>, localArgAlpha: Int, localArgOmega: Int, localArgY: Int): Any {
            // Arguments are taken by position and cast, so a wrong type at index 0 or 1 throws
            // ClassCastException before any JSON is built.
            val thisObj = argsAry[0] as LoginNetworkRequestBodyJsonAdapter
            val model = argsAry[1] as LoginNetworkRequestPayload
            // Device info is serialized to JSON once here and nested later under its own key,
            // while describeDevice of the same info is stored under a separate key.
            val jsonObject = deviceInfoToJson(model.deviceInfo)
            val jsonObject2 = JSONObject()
            val info0 = arrayOfNulls<Any>(1)
            // Each key is decoded into a one-element array and then interned; its length argument
            // is computed from platform calls with fixed inputs.
            decodeInts(8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf(), info0)
            jsonObject2.put((info0[0] as String).intern(), model.credentials.identifier)
            val info1 = arrayOfNulls<Any>(1)
            decodeInts(Drawable.resolveOpacity(0, 0) + 20, intArrayOf(), info1)
            jsonObject2.put((info1[0] as String).intern(), model.authenticationChallenge.value)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val info2 = arrayOfNulls<Any>(1)
            decodeInts(18 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), intArrayOf(), info2)
            // Both the key and the value of this pair are decoded, so every body carries this
            // fixed field whatever the credentials are.
            val info3: String = (info2[0] as String).intern()
            val info4 = arrayOfNulls<Any>(1)
            decodeInts(ExpandableListView.getPackedPositionChild(0L) + 13, intArrayOf(), info4)
            jsonObject2.put(info3, (info4[0] as String).intern())
            val info5 = arrayOfNulls<Any>(1)
            // The six-byte mask selects, position by position, which of the two char functions
            // decodeChars applies.
            decodeChars(byteArrayOf(1, 1, 1, 0, 0, 1), false, intArrayOf(), info5)
            jsonObject2.put((info5[0] as String).intern(), describeDevice(model.deviceInfo))
            val info6 = arrayOfNulls<Any>(1)
            decodeInts(ExpandableListView.getPackedPositionType(0L) + 14, intArrayOf(), info6)
            jsonObject2.put((info6[0] as String).intern(), jsonObject)
            // At most one branch adds credential-specific fields; any other Credentials type falls
            // through to Unit and still yields a body with the common fields.
            val token = model.credentials
            when (token) {
                is Credentials.UsernameWithPassword -> {
                    val info7 = arrayOfNulls<Any>(1)
                    decodeInts(8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf(), info7)
                    jsonObject2.put((info7[0] as String).intern(), token.password)
                }
                is Credentials.SureSwipe -> {
                    // Only the shared counters change here; the chosen key does not depend on
                    // them.
                    val step = sequenceNext + 53
                    sequence = step % 128
                    val info7 = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), false, intArrayOf(), info7)
                    jsonObject2.put((info7[0] as String).intern(), token.username)
                }
                is Credentials.Fingerprint -> {
                    val step = sequenceNext + 43
                    sequence = step % 128
                    val info7 = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), true, intArrayOf(), info7)
                    jsonObject2.put((info7[0] as String).intern(), token.token)
                    val nextStep = sequence + 125
                    sequenceNext = nextStep % 128
                }
                is Credentials.AppToApp -> {
                    // The AppToApp keyId is stored under the first key and its token under the
                    // second key of a nested object from buildCredentialsJson.
                    val jsonObject3 = buildCredentialsJson(token.keyId, token.token)
                    val info7 = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), true, intArrayOf(), info7)
                    jsonObject2.put((info7[0] as String).intern(), jsonObject3)
                }
                is Credentials.LLA -> {
                    // LLA nests the challenge value, already present at the top level, together
                    // with loginId in a separate object under its own key.
                    val jsonObject4 = JSONObject()
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val info7 = arrayOfNulls<Any>(1)
                    decodeInts((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 5,
                            intArrayOf(510047403, 2095883575), info7)
                    jsonObject4.put((info7[0] as String).intern(), model.authenticationChallenge.value)
                    val info8 = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), false, intArrayOf(), info8)
                    jsonObject4.put((info8[0] as String).intern(), token.loginId)
                    val info9 = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), true, intArrayOf(), info9)
                    jsonObject2.put((info9[0] as String).intern(), jsonObject4)
                }
                else -> Unit
            }
            // When token_ is present it is stored under a decoded key, and the counter's parity
            // decides the reverse flag used to decode that key. When it is absent, the error
            // handler receives a decoded title and message, and the body is still returned without
            // that field.
            if (model.token_ != null) {
                val step = sequence + 97
                sequenceNext = step % 128
                val key: Any?
                if (step % 2 == 0) {
                    val info7 = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), false, intArrayOf(), info7)
                    key = info7[0]
                } else {
                    val info7 = arrayOfNulls<Any>(1)
                    decodeChars(byteArrayOf(), true, intArrayOf(), info7)
                    key = info7[0]
                }
                jsonObject2.put((key as String).intern(), model.token_)
            } else {
                val errorHandler = thisObj.errorHandler
                val info7 = arrayOfNulls<Any>(1)
                decodeInts(32 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf(), info7)
                val info28: String = (info7[0] as String).intern()
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val info8 = arrayOfNulls<Any>(1)
                decodeInts(57 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1), intArrayOf(), info8)
                errorHandler.report(info28, message = (info8[0] as String).intern())
            }
            // The finished object goes through unencryptedPayload; toJson and serializePayload
            // cast the returned value to String.
            return unencryptedPayload(jsonObject2)
        }

        /**
         * Builds the nested AppToApp object: the first argument goes under one decoded key, the
         * second under another, plus a fixed pair whose key and value are both decoded.
         */
        private fun buildCredentialsJson(userId: String, deviceFingerPrintId: String): JSONObject {
            val jsonObject = JSONObject()
            val info0 = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), false, intArrayOf(), info0)
            jsonObject.put((info0[0] as String).intern(), userId)
            val info1 = arrayOfNulls<Any>(1)
            // The nine-byte mask picks between the two char functions position by position, and
            // reverse is applied after any rotation.
            decodeChars(byteArrayOf(0, 0, 0, 1, 0, 0, 1, 1, 1), true, intArrayOf(), info1)
            jsonObject.put((info1[0] as String).intern(), deviceFingerPrintId)
            val info2 = arrayOfNulls<Any>(1)
            decodeInts(View.getDefaultSize(0, 0) + 4, intArrayOf(510047403, 2095883575), info2)
            val info3: String = (info2[0] as String).intern()
            val info4 = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), true, intArrayOf(), info4)
            jsonObject.put(info3, (info4[0] as String).intern())
            val step = sequence + 27
            sequenceNext = step % 128
            if (step % 2 == 0) {
                val unused = 69 / 0
            }
            // The object holds the three pairs in insertion order, though JSONObject does not
            // promise to keep that order when serialized.
            return jsonObject
        }

        /**
         * Every call throws NotImplementedError with a decoded message, so this adapter cannot
         * read a body back into a payload.
         */
        private fun payloadFromString(text: String): LoginNetworkRequestPayload {
            val info0 = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), true, intArrayOf(), info0)
            val message = (info0[0] as String).intern()
            throw NotImplementedError(message)
        }
    }
}
