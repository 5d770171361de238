/*
 * Builds the security-center networking layer: one SimpleStack bound to the given endpoint, plus a
 * retrieve remote and a toggle remote. Each remote gets the DPoP SDK, that shared stack and a path
 * string that the companion's decode routine produces while the object is being constructed. Only
 * toggle is exposed through the interface, and it forwards straight to the toggle remote. The
 * companion's static init must run initKeys before any instance init calls decode, and class
 * loading guarantees that order. decode builds each output character by passing a shared state
 * object through helper methods fetched by reflection and mixing their results with the key
 * fields; lookupName supplies the names for some of those lookups.
 */
package com.velberen.android.identity.securitycenter.networking.impl

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.securitycenter.networking.api.retrieve.SecurityCenterRetrieveRemote
import com.velberen.android.identity.securitycenter.networking.api.retrieve.SecurityCenterRetrieveResponseDeserializer
import com.velberen.android.identity.securitycenter.networking.api.retrieve.SecurityCenterRetrieveSuccessResponseJsonAdapter
import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleRemote
import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleRequestDeserializer
import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleRequestJsonAdapter
import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleResponseDeserializer
import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleResult
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

class SecurityCenterNetworkingRemoteImpl(
    dpopSdk: DpopSdk,
    networkStack: NetworkStack,
    scmeEndpoint: String,
    errorHandler: ErrorHandler,
    keyPairEvents: KeyPairEventHandler
) : SecurityCenterNetworkingRemote {

    /**
     * One stack shared by both remotes, so both send through the same network stack and base URL.
     */
    private val stack: SimpleStack
    private val retrieveRemote: SecurityCenterRetrieveRemote
    private val toggleRemote: SecurityCenterToggleRemote
    private val keyPairEvents: KeyPairEventHandler

    init {
        this.keyPairEvents = keyPairEvents
        stack = SimpleStack.builder()
                .networkStack(networkStack)
                .baseUrl(scmeEndpoint)
                .build()
        // Single-slot out parameter: decode writes its String into index 0. If decode throws, the
        // exception propagates and construction fails before any remote is built.
        val retrievePathOut = arrayOfNulls<Any>(1)
        decode(
                -1 - TextUtils.indexOf("", '0', 0),
                charArrayOf(),
                (((Process.getThreadPriority(0) + 20) shr 6) + 64834).toChar(),
                charArrayOf(),
                charArrayOf(),
                retrievePathOut,
        )
        // The decoded path is interned, so equal path strings share one instance.
        retrieveRemote = SecurityCenterRetrieveRemote(
                dpopSdk,
                stack,
                (retrievePathOut[0] as String).intern(),
                SecurityCenterRetrieveResponseDeserializer(
                        SecurityCenterRetrieveSuccessResponseJsonAdapter(),
                        errorHandler,
                ),
        )
        val toggleRequestDeserializer = SecurityCenterToggleRequestDeserializer(SecurityCenterToggleRequestJsonAdapter())
        val toggleResponseDeserializer = SecurityCenterToggleResponseDeserializer(errorHandler)
        // The volume is read once and folded to its sign (1, 0 or -1), so the mask char passed
        // below differs from its base constant by at most one.
        val minVolume = AudioTrack.getMinVolume()
        val togglePathOut = arrayOfNulls<Any>(1)
        decode(
                ViewConfiguration.getTapTimeout() shr 16,
                charArrayOf(),
                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 58682).toChar(),
                charArrayOf(),
                charArrayOf(),
                togglePathOut,
        )
        toggleRemote = SecurityCenterToggleRemote(
                dpopSdk,
                stack,
                (togglePathOut[0] as String).intern(),
                toggleRequestDeserializer,
                toggleResponseDeserializer,
        )
    }

    /**
     * Forwards unchanged; anything the toggle remote throws reaches the caller.
     */
    override suspend fun toggle(enabled: Boolean): SecurityCenterToggleResult = toggleRemote.toggle(enabled)

    companion object {
        // XOR mask applied to the stored decoding keys
        private const val KEY_MASK = -0x1eb204ed18984560L
        private const val LOOKUP_SEED = 216
        private val lookupBytes = byteArrayOf()
        // These counters are stepped modulo 128, so each stays within 0..127; for example,
        // initState 1 gives initCounter (1 + 51) % 128 = 52.
        private var decodeCounter = 0
        private var decodeState = 1
        private var initCounter = 0
        private var initState = 1
        // The three key fields keep their defaults until initKeys runs. decode reads all three and
        // unmasks each with KEY_MASK.
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        // Runs once when the class is loaded, before any constructor body, so the keys are set by
        // the time the instance init calls decode. The results of the other calls here are
        // discarded.
        init {
            initKeys()
            AudioTrack.getMaxVolume()
            TextUtils.indexOf("", '0')
            ViewConfiguration.getTouchSlop()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            initCounter = (initState + 51) % 128
        }

        // Internal, so other code in the module can call it; each call writes the same fixed
        // values, so repeating it restores the keys to this state.
        internal fun initKeys() {
            keyLong = -2211835783358727520L
            keyInt = -412632416
            keyChar = '\u3bbd'
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(
                offset: Int,
                encoded: CharArray,
                mask: Char,
                table: CharArray,
                keyBlock: CharArray,
                out: Array<Any?>,
        ) {
            // The state object's CoroutineDebuggingKt field serves as the loop position and its
            // ArtificialStackFrames field supplies each replacement key. The reflective helpers
            // receive this object, so they read and change it between steps.
            val state = ICustomTabsService_Parcel()
            val keys = CharArray(keyBlock.size)
            val shuffle = CharArray(table.size)
            // Works on copies, so the caller's keyBlock and table stay untouched while the loop
            // rewrites keys and shuffle in place.
            System.arraycopy(keyBlock, 0, keys, 0, keyBlock.size)
            System.arraycopy(table, 0, shuffle, 0, table.size)
            // Before any character is processed, only the first key is masked and offset is added
            // only to the third table entry. keyBlock therefore needs at least one entry and table
            // at least three.
            keys[0] = (keys[0].code xor mask.code).toChar()
            shuffle[2] = (shuffle[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.CoroutineDebuggingKt = 0
            decodeCounter = (decodeState + 81) % 128
            // One pass per output character; the position advances only at the end of an iteration
            // that completed without throwing.
            while (state.CoroutineDebuggingKt < decoded.size) {
                decodeState = (decodeCounter + 47) % 128
                try {
                    // Each helper is first looked up by a fixed int. If that returns null, a
                    // second lookup with seven arguments is made. The result is cast to Method and
                    // invoked statically with a null receiver.
                    var firstMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (firstMethod == null) {
                        val count = 16 - TextUtils.indexOf("", "", 0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                count,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2246,
                                (TextUtils.getTrimmedLength("") + 59293).toChar(),
                                937076039,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // first indexes shuffle, and second indexes both keys and shuffle, so both
                    // ints must fall inside those arrays or an index exception ends the decode.
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (secondMethod == null) {
                        val count = 15 - Color.blue(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val id = 598 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val marker = (Color.red(0) + 54782).toChar()
                        val high = (lookupBytes[0] - 1).toByte()
                        val low = (high - 2).toByte()
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                count,
                                id,
                                marker,
                                2052617870,
                                false,
                                lookupName(high.toInt(), low, low),
                                arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // The key is chosen by position modulo 4, so positions 0, 1, 2, 3, 4 use keys
                    // 0, 1, 2, 3, 0; keyBlock needs at least four entries for this.
                    val scrambledKey = keys[state.CoroutineDebuggingKt % 4].code * 32718
                    val row = shuffle[first]
                    var thirdMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (thirdMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val count = 20 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val id = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 801
                        val marker = (-1 - TextUtils.indexOf("", '0')).toChar()
                        val high: Byte = 1
                        val low = (high - 1).toByte()
                        thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                count,
                                id,
                                marker,
                                -1676170234,
                                false,
                                lookupName(high.toInt(), low, low),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    (thirdMethod as Method).invoke(null, state, scrambledKey, row.code)

                    val mixedKey = keys[second].code * 32718
                    val column = shuffle[first]
                    var fourthMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (fourthMethod == null) {
                        val count = 43 - TextUtils.getOffsetAfter("", 0)
                        val id = 1259 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val marker = (TextUtils.getOffsetAfter("", 0) + 16855).toChar()
                        val high: Byte = 0
                        val low = high
                        fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                count,
                                id,
                                marker,
                                1857473474,
                                false,
                                lookupName(high.toInt(), low, low),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    val result = (fourthMethod as Method).invoke(null, mixedKey, column.code) as Char

                    // Writes back into the working arrays, so later iterations see the updated
                    // table entry and key.
                    shuffle[second] = result
                    keys[second] = state.ArtificialStackFrames
                    val position = state.CoroutineDebuggingKt
                    val source = encoded[state.CoroutineDebuggingKt]
                    // Each stored key is XORed with KEY_MASK to recover it. The int and char keys
                    // are truncated to their own width after unmasking, and the combined long is
                    // then cut to a 16-bit char.
                    val mixed = keys[second].code.toLong() xor source.code.toLong() xor
                            (keyLong xor KEY_MASK) xor
                            (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                            (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    decoded[position] = mixed.toInt().toChar()
                    state.CoroutineDebuggingKt++
                    decodeCounter = (decodeState + 71) % 128
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception. The loop stops there and out is never written.
                    throw e.cause ?: e
                }
            }
            // Reached only after every position has been filled.
            out[0] = String(decoded)
        }

        // Builds a method name from the lookup bytes.
        private fun lookupName(start: Int, indexSeed: Byte, lengthSeed: Byte): String {
            // Start index, first byte and output length all come from the arguments. Length is 1 -
            // 3 * lengthSeed, so a seed of 0 gives one byte, -1 gives four, and any positive seed
            // gives a negative size that makes ByteArray throw.
            var index = 3 - indexSeed * 4
            var value = 69 - start
            val source = lookupBytes
            val length = 1 - lengthSeed * 3
            val result = ByteArray(length)
            var pos: Int
            if (source == null) {
                value = index + -length
                pos = 0
            } else {
                pos = 0
            }
            // Stores value as a byte, then advances index and subtracts the source byte there to
            // get the next value. It returns as soon as length bytes are written, so no source
            // byte is read after the last output byte.
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                index++
                if (next == length) {
                    // ISO-8859-1 maps each byte 0-255 to the char with the same code, so the name
                    // has exactly length characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source[index]
                pos = next
            }
        }
    }
}
