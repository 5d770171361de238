/*
 * Converts a SmartStepUpInitiateRequest to and from JSON by adding or removing one outer JSON
 * object around the policy parameters, while the injected adapter handles the parameters
 * themselves. The wrapper key and a second name used during parsing are not literals: decodeString
 * builds them at runtime from encoded characters, an alphabet and a width, and some of its steps
 * call methods that are looked up reflectively. Both public methods go through a private helper.
 * Around that helper they update shared counters in the companion object, which are plain vars
 * with no synchronization, so every instance and every T shares them.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import o.ICustomTabsService
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The wrapped adapter reads and writes only the inner PolicyParametersInitiate, so T passes
 * through this class unchanged.
 */
class SmartStepUpInitiateRequestJsonAdapter<T>(private val adapter: JsonAdapter<PolicyParametersInitiate<T>>) :
    JsonAdapter<SmartStepUpInitiateRequest<T>> {

    /**
     * The counter arithmetic only changes companion state; the parsed request is returned
     * unchanged.
     */
    override fun fromJson(json: String): SmartStepUpInitiateRequest<T> {
        val step = flowSeed + 95
        flowCounter = step % 128
        val parity = step % 2
        val request = parseRequest(json)
        if (parity != 0) {
            val trap = 47 / 0
        }
        val next = flowCounter + 65
        flowSeed = next % 128
        return request
    }

    /**
     * serializeRequest reads flowCounter and writes flowSeed, and the next step recomputes
     * flowCounter from that new flowSeed, so the order of these three steps decides the final
     * counter values.
     */
    override fun toJson(value: SmartStepUpInitiateRequest<T>): String {
        val step = flowSeed + 65
        flowCounter = step % 128
        val serialized = serializeRequest(value)
        val next = flowSeed + 55
        flowCounter = next % 128
        return serialized
    }

    /**
     * JSONObject(json) throws JSONException on malformed text, and getJSONObject throws if the
     * decoded key is missing or does not map to an object.
     */
    private fun parseRequest(json: String): SmartStepUpInitiateRequest<T> {
        val args = arrayOfNulls<Any>(3)
        val jsonObject = JSONObject(json)
        // Length and shift come from platform API values and go to decodeString unchanged as its
        // length and shift arguments.
        val keyLength = 15 - KeyEvent.getModifierMetaStateMask().toByte()
        val keyShift = ((ViewConfiguration.getPressedStateDuration() shr 16) + 88).toByte()
        val keyResult = arrayOfNulls<Any>(1)
        decodeString(keyLength, keyShift, charArrayOf(), keyResult)
        // intern returns the canonical instance of the decoded key, so repeated parses share one
        // String object.
        args[0] = jsonObject.getJSONObject((keyResult[0] as String).intern())
        val adapter = adapter
        val nameLength = Color.rgb(0, 0, 0) + 16777229
        val nameShift = (17 - Drawable.resolveOpacity(0, 0)).toByte()
        val nameResult = arrayOfNulls<Any>(1)
        decodeString(nameLength, nameShift, charArrayOf(), nameResult)
        // A second decoded string is handed to JsonObjectEncoder.encode together with the inner
        // object and the wrapped adapter, all packed into an untyped array first.
        args[1] = (nameResult[0] as String).intern()
        args[2] = adapter
        // The cast checks only PolicyParametersInitiate itself, because T is erased; a wrong
        // element type shows up later, where a value is used.
        @Suppress("UNCHECKED_CAST")
        val initiate = JsonObjectEncoder.encode(args[0] as JSONObject, args[1] as String, args[2] as JsonAdapter<*>) as PolicyParametersInitiate<T>
        val request = SmartStepUpInitiateRequest(initiate)
        val next = flowSeed + 77
        flowCounter = next % 128
        return request
    }

    /**
     * The inner adapter returns text, so reparsing it into a JSONObject makes it nest as an object
     * and not as a quoted string.
     */
    private fun serializeRequest(obj: SmartStepUpInitiateRequest<T>): String {
        val json = adapter.toJson(obj.policyParameters)
        val payload = JSONObject(json)
        val args = arrayOfNulls<Any>(1)
        val wrapper = JSONObject()
        args[0] = wrapper
        val keyLength = Color.argb(0, 0, 0, 0) + 16
        val keyShift = (ExpandableListView.getPackedPositionType(0L) + 88).toByte()
        val keyResult = arrayOfNulls<Any>(1)
        decodeString(keyLength, keyShift, charArrayOf(), keyResult)
        // The wrapper is new, so after put it holds exactly this one key.
        wrapper.put((keyResult[0] as String).intern(), payload)
        // The wrapper travels in args[0]; the last argument is the wall-clock time cut to 32 bits,
        // so it differs from call to call, and the result is cast to String.
        val serialized = serializeDispatch(args, 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
        val next = flowCounter + 79
        flowSeed = next % 128
        if (next % 2 == 0) {
            val trap = 17 / 0
        }
        return serialized
    }

    /**
     * Companion state is shared by all adapter instances, whatever their T.
     */
    companion object {
        // Bytes from which the names of reflectively looked-up methods are built
        private val methodNameBytes = byteArrayOf()
        private val nameSeed: Int = 126

        // Control-flow counters; the parity of each step picks a branch
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1
        private var flowCounter: Int = 0
        private var flowSeed: Int = 1

        /**
         * When non-null, each character is remapped through a reflective call into a local copy,
         * and the field itself is never reassigned.
         */
        private var cipherAlphabet: CharArray? = charArrayOf()
        /**
         * Mapped the same way as the alphabet into widthKey, which serves as the row length: each
         * index is row * widthKey + column.
         */
        private var cipherWidth: Char = '\ucfcf'

        // Decodes an encoded string into out[0]
        private fun decodeString(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
            val state = ICustomTabsService()
            var alphabet = cipherAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val transformed = CharArray(size)
                for (index in 0 until size) {
                    val source = alphabet[index]
                    val mapped: Char = try {
                        val args = arrayOf<Any?>(source.code)
                        // If the one-argument lookup yields null, the seven-argument form is
                        // called with a name from buildMethodName and one int parameter type; the
                        // Method is then invoked with a null receiver, so it must be static.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val lookupOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val lookupLength =
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1217
                            val lookupKey = Color.argb(0, 0, 0, 0).toChar()
                            val sizeByte = methodNameBytes.size.toByte()
                            val offsetByte = (sizeByte - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupOffset, lookupLength, lookupKey, 1453215924, false,
                                buildMethodName(sizeByte.toShort(), offsetByte.toShort(), offsetByte),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    transformed[index] = mapped
                }
                alphabet = transformed
            }
            val width = cipherWidth
            val widthKey: Char = try {
                val args = arrayOf<Any?>(width.code)
                // The same id and fallback lookup as in the alphabet loop, applied once to
                // cipherWidth.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val lookupOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val lookupLength =
                        1219 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val lookupKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val sizeByte = methodNameBytes.size.toByte()
                    val offsetByte = (sizeByte - 4).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        lookupOffset, lookupLength, lookupKey, 1453215924, false,
                        buildMethodName(sizeByte.toShort(), offsetByte.toShort(), offsetByte),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // For an odd length the last character has no partner and is decoded by subtracting
            // shift alone. For example, with length 5, pairEnd is 4, decoded[4] = encoded[4] -
            // shift, and the pairs are (0,1) and (2,3).
            val decoded = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // With length 0 or 1 the pair loop is skipped, so any character left is set only by
            // the odd-length step.
            if (pairEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                    // Equal characters in a pair take a path through arithmetic, while differing
                    // ones take the alphabet lookup below.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        val step = decodeCounter + 25
                        decodeSeed = step % 128
                        if (step % 2 == 0) {
                            decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code / shift).toChar()
                            decoded[state.ICustomTabsCallbackStub] =
                                (state.ICustomTabsCallback.code shr shift.toInt()).toChar()
                        } else {
                            // Subtracting shift from each character turns the encoded pair
                            // straight back into its decoded characters.
                            decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                            decoded[state.ICustomTabsCallbackStub + 1] =
                                (state.ICustomTabsCallback.code - shift).toChar()
                        }
                    } else {
                        // The reflective call receives the shared state object and widthKey; its
                        // int result, compared with state.ICustomTabsService, picks one of three
                        // index rules below.
                        val rowMatch: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, widthKey.code, state, state, widthKey.code, state,
                                state, widthKey.code, state, state, widthKey.code, state
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val lookupOffset = (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 23
                                val lookupLength = TextUtils.indexOf("", '0', 0, 0) + 1927
                                val lookupKey = (4345 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                val sizeByte = 1.toByte()
                                val offsetByte = (sizeByte - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupOffset, lookupLength, lookupKey, -1009003530, false,
                                    buildMethodName(sizeByte.toShort(), offsetByte.toShort(), offsetByte),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (rowMatch == state.ICustomTabsService) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, widthKey.code, widthKey.code, state, state,
                                    widthKey.code, widthKey.code, state, widthKey.code, state
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val lookupOffset = TextUtils.indexOf("", '0', 0, 0) + 69
                                    val lookupLength = ImageFormat.getBitsPerPixel(0) + 1151
                                    val lookupKey = (41095 - TextUtils.indexOf("", '0')).toChar()
                                    val sizeByte = 0.toByte()
                                    val offsetByte = sizeByte
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        lookupOffset, lookupLength, lookupKey, -423821741, false,
                                        buildMethodName(sizeByte.toShort(), offsetByte.toShort(), offsetByte),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Index = row * widthKey + column; with widthKey 5, row 2 and column 3
                            // give index 13.
                            val secondIndex = state.ArtificialStackFrames * widthKey.code + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = alphabet!![firstIndex]
                            decoded[state.ICustomTabsCallbackStub + 1] = alphabet!![secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Adding widthKey - 1 and taking the remainder steps a column back by
                            // one and wraps it; with widthKey 5, column 0 becomes 4 and column 3
                            // becomes 2.
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + widthKey.code - 1) % widthKey.code
                            state.ICustomTabsService = (state.ICustomTabsService + widthKey.code - 1) % widthKey.code
                            val firstIndex = state.a * widthKey.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * widthKey.code + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = alphabet!![firstIndex]
                            decoded[state.ICustomTabsCallbackStub + 1] = alphabet!![secondIndex]
                        } else {
                            // Here the columns are crossed relative to the branches above: the
                            // second output takes row ArtificialStackFrames with column
                            // ICustomTabsCallbackStubProxy.
                            val firstIndex = state.a * widthKey.code + state.ICustomTabsService
                            val secondIndex =
                                state.ArtificialStackFrames * widthKey.code + state.ICustomTabsCallbackStubProxy
                            decoded[state.ICustomTabsCallbackStub] = alphabet!![firstIndex]
                            decoded[state.ICustomTabsCallbackStub + 1] = alphabet!![secondIndex]
                        }
                    }
                    // The index advances by two because each pass writes both characters of a
                    // pair.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // decodeSeed does not change inside this loop, so every pass takes the same branch.
            // Starting from decodeSeed 1, step is 58, which is even, so each character is XORed
            // with 0x359a.
            var position = 0
            while (position < length) {
                val step = decodeSeed + 57
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    decoded[position] = (decoded[position].code xor 0x4b0).toChar()
                    position += 44
                    continue
                }
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
                position++
            }
            // The XORed characters in decoded become the String placed in out[0], the only way the
            // result reaches callers.
            out[0] = String(decoded)
        }

        // Builds a method name from methodNameBytes for reflective lookup
        private fun buildMethodName(count: Short, offset: Short, scale: Byte): String {
            var value = 121 - count * 2
            val bytes: ByteArray? = methodNameBytes
            var readIndex = 3 - offset * 2
            val span = scale * 4
            val result = ByteArray(1 - span)
            val last = 0 - span
            var writeIndex: Int
            if (bytes == null) {
                writeIndex = 0
                value = readIndex + last
            } else {
                writeIndex = 0
            }
            while (true) {
                result[writeIndex] = value.toByte()
                readIndex++
                if (writeIndex == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // This read happens only while writeIndex is still short of last, so each added
                // byte produces the next output value.
                val delta = bytes!![readIndex]
                writeIndex++
                value += delta
            }
        }
    }
}
