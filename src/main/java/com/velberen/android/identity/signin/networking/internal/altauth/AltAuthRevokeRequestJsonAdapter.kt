/*
 * Turns an alt-auth revoke request payload into a JSON string, while reading back from JSON is
 * left unsupported. Each JSON key and error message comes from the private decodeString routine,
 * not from a literal. decodeString builds round keys by passing each entry of encodedInts through
 * a method found by reflection, then runs each pair of input ints through a 16-round Feistel-style
 * network. decodeBytes rebuilds the descriptor strings handed to the reflective lookups. The
 * companion counters are plain shared mutable state with no synchronization, and their parity
 * picks which lookup branch runs.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import kotlin.NoWhenBranchMatchedException
import kotlin.NotImplementedError
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Adapter typed on Any, so toJson must cast its argument and fromJson returns the concrete payload
 * type.
 */
internal class AltAuthRevokeRequestJsonAdapter : JsonAdapter<Any> {
    override fun fromJson(json: String): AltAuthRevokeRequestPayload {
        // The counters are only written or fed into further counter arithmetic here; no result
        // depends on them. Starting from counterD = 1, this sets counterC to (1 + 21) % 128 = 22.
        counterC = (counterD + 21) % 128
        val decoded = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getDeadChar(0, 0) + 25, intArrayOf(), decoded)
        // fromJson never returns: every call ends in NotImplementedError, whose message is the
        // decoded string.
        throw NotImplementedError((decoded[0] as String).intern())
    }

    override fun toJson(value: Any): String {
        counterD = (counterC + 57) % 128
        // A value that is not an AltAuthRevokeRequestPayload fails here with ClassCastException
        // before any JSON is built.
        val payload = value as AltAuthRevokeRequestPayload
        val jsonObject = JSONObject()
        // Only the LlaDeviceRevokePayload subtype can be serialized; any other subtype raises
        // NoWhenBranchMatchedException.
        val devicePayload = when (payload) {
            is AltAuthRevokeRequestPayload.LlaDeviceRevokePayload -> payload
            else -> throw NoWhenBranchMatchedException()
        }
        counterC = (counterD + 21) % 128
        val decoded = arrayOfNulls<Any>(1)
        // TextUtils.indexOf on two empty strings returns 0, so this key is decoded with length 20.
        decodeString(TextUtils.indexOf("", "", 0) + 20, intArrayOf(), decoded)
        // The payload's method is written by its enum-style name, not its ordinal.
        jsonObject.put((decoded[0] as String).intern(), devicePayload.method.name)
        val decoded2 = arrayOfNulls<Any>(1)
        // MeasureSpec.getSize(0) is 0, so the second key has length 12.
        decodeString(12 - View.MeasureSpec.getSize(0), intArrayOf(), decoded2)
        jsonObject.put((decoded2[0] as String).intern(), devicePayload.revokeAction)
        // The instrumentation helper's toString produces the returned text in place of calling
        // jsonObject.toString() directly.
        val result = JSONObjectInstrumentation.toString(jsonObject)
        counterD = (counterC + 87) % 128
        counterD = (counterC + 13) % 128
        return result
    }

    // Decodes an obfuscated string of the given length into out[0]
    private fun decodeString(length: Int, input: IntArray, out: Array<Any?>) {
        // The stub holds the cipher state: ICustomTabsCallback is the block index, and
        // ArtificialStackFrames and a are the left and right 32-bit halves.
        val stub = ICustomTabsServiceStub()
        val block = CharArray(4)
        // Each input int carries two 16-bit chars, so the output buffer holds twice as many chars
        // as input has ints.
        val chars = CharArray(input.size * 2)
        var keys = encodedInts
        // When encodedInts is null this pass is skipped and keys stays null, so the !! below
        // throws NullPointerException.
        if (keys != null) {
            val keyCount = keys.size
            val transformed = IntArray(keyCount)
            var index = 0
            while (index < keyCount) {
                val counter = parityCounterA + 15
                parityCounterB = counter % 128
                // The parity of the shared counter only selects between two lookups that pass the
                // same int type and differ only in the arithmetic of their other arguments.
                if (counter % 2 == 0) {
                    val key = keys[index]
                    val transformedKey = try {
                        // The one-argument lookup is tried first; the long overload with the
                        // descriptor from decodeBytes is used only when it yields null.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                15 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                597 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 54781).toChar(),
                                1512481468, false, decodeBytes(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception, so its cause is rethrown when
                        // present to surface the original failure.
                        throw e.cause ?: e
                    }
                    transformed[index] = transformedKey
                    index = index ushr 1
                    continue
                }
                val key = keys[index]
                val transformedKey = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - (KeyEvent.getMaxKeyCode() shr 16),
                            597 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (54783 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            1512481468, false, decodeBytes(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[index] = transformedKey
                index++
            }
            keys = transformed
        }
        val roundKeyCount = keys!!.size
        val roundKeys = IntArray(roundKeyCount)
        // The round keys are taken from a second transform of encodedInts, not from the first
        // pass.
        var sourceKeys = encodedInts
        if (sourceKeys != null) {
            val keyCount = sourceKeys.size
            val transformed = IntArray(keyCount)
            var index = 0
            while (index < keyCount) {
                val counter = parityCounterB + 71
                parityCounterA = counter % 128
                // The odd branch does not advance index, so only the even branch moves the loop
                // forward.
                if (counter % 2 != 0) {
                    val key = sourceKeys[index]
                    val transformedKey = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTapTimeout() shr 16) + 15,
                                TextUtils.lastIndexOf("", '0') + 598,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54782).toChar(),
                                1512481468, false, decodeBytes(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = transformedKey
                } else {
                    val key = sourceKeys[index]
                    val transformedKey = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ExpandableListView.getPackedPositionType(0L) + 15,
                                596 - ExpandableListView.getPackedPositionChild(0L),
                                (54781 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                1512481468, false, decodeBytes(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = transformedKey
                    index++
                }
            }
            sourceKeys = transformed
        }
        // The network below indexes roundKeys[0] through roundKeys[17], so it needs at least 18
        // transformed entries.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeyCount)
        stub.ICustomTabsCallback = 0
        while (stub.ICustomTabsCallback < input.size) {
            // Each 64-bit block is two consecutive ints, each split into a high and low 16-bit
            // char, so input must hold an even number of ints.
            block[0] = (input[stub.ICustomTabsCallback] shr 16).toChar()
            block[1] = input[stub.ICustomTabsCallback].toChar()
            block[2] = (input[stub.ICustomTabsCallback + 1] shr 16).toChar()
            block[3] = input[stub.ICustomTabsCallback + 1].toChar()
            stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
            stub.a = (block[2].code shl 16) + block[3].code
            // The same helper is called on roundKeys before and after each block.
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
            var round = 0
            while (round < 16) {
                // Each of the 16 rounds XORs the left half with that round's key, mixes it,
                // combines it through a reflective four-argument call, and then swaps the halves.
                stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[round]
                val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                val roundResult = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            28 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            1753 - TextUtils.lastIndexOf("", '0', 0, 0),
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            240249545, false, decodeBytes(0, 0, 5),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, stub, mixed, stub, stub) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stub.ArtificialStackFrames = stub.a
                stub.a = roundResult
                round++
                val counter = parityCounterA + 23
                parityCounterB = counter % 128
            }
            // Undoes the swap from the final round, as a Feistel network requires before output
            // whitening.
            val swap = stub.ArtificialStackFrames
            stub.ArtificialStackFrames = stub.a
            stub.a = swap
            // Round keys 16 and 17 whiten the right and left halves after the rounds.
            stub.a = stub.a xor roundKeys[16]
            stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[17]
            block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
            block[1] = stub.ArtificialStackFrames.toChar()
            block[2] = (stub.a ushr 16).toChar()
            block[3] = stub.a.toChar()
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
            // The four chars of the block go to positions index*2 through index*2+3, matching two
            // input ints per block.
            chars[stub.ICustomTabsCallback * 2] = block[0]
            chars[stub.ICustomTabsCallback * 2 + 1] = block[1]
            chars[stub.ICustomTabsCallback * 2 + 2] = block[2]
            chars[stub.ICustomTabsCallback * 2 + 3] = block[3]
            // Nothing else in the loop body changes stub.ICustomTabsCallback; this reflective call
            // receives the stub, so the loop ends only once that call moves the index past
            // input.size.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                if (method == null) {
                    val mirrorOffset = 72 - AndroidCharacter.getMirror('0').code
                    val uptime = SystemClock.uptimeMillis()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        mirrorOffset,
                        (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 913,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 51743).toChar(),
                        1629930826, false, decodeBytes(0, 0, 6),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, stub, stub)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the result; the buffer must hold at least length
        // chars or the String constructor throws.
        out[0] = String(chars, 0, length)
    }

    /**
     * Rebuilds a byte string one byte at a time: it starts at keyIndex + 110 and subtracts
     * successive entries of encodedBytes.
     */
    private fun decodeBytes(encryptedLength: Byte, length: Int, keyIndex: Int): String {
        val initial = keyIndex + 110
        var value = 4 - length * 3
        // With encryptedLength 0 the size is 1 - 0 * 2 = 1, which every call here uses.
        val size = 1 - encryptedLength * 2
        val source = encodedBytes
        val bytes = ByteArray(size)
        var step: Int
        var index: Int
        var written: Int
        if (source == null) {
            step = size
            index = value
            written = 0
        } else {
            written = 1
            bytes[0] = initial.toByte()
            if (written == size) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            // For longer strings each later byte is the previous value minus source[index], with
            // index starting at 4 - length * 3 and moving up by one.
            step = source[value].toInt()
            index = value
            value = initial
        }
        while (true) {
            index++
            value -= step
            bytes[written++] = value.toByte()
            if (written == size) {
                break
            }
            step = source!![index].toInt()
        }
        // ISO-8859-1 maps each byte to one char of the same code, so the string's length equals
        // size.
        return String(bytes, Charsets.ISO_8859_1)
    }

    companion object {
        /**
         * Both arrays are empty but non-null, so the null branches are skipped and decodeString
         * derives zero keys here.
         */
        private var encodedInts: IntArray? = IntArray(0)
        private var parityCounterA = 0
        /**
         * The parity counters start at different values, so the first branch test in each loop
         * does not depend on the previous loop.
         */
        private var parityCounterB = 1
        private val encodedBytes: ByteArray? = ByteArray(0)
        private var counterC = 0
        private var counterD = 1
        /**
         * decodeKey is not read anywhere in the code above.
         */
        private val decodeKey: Int = 206
    }
}
