/*
 * Converts NfcCardValidateResponse values to and from JSON text for the JsonAdapter contract.
 * toJson and fromJson each update a pair of counters kept in the companion object, then hand off
 * to serializeResponse or parseResponse. Both helpers get the JSON field name at runtime from
 * decodeChars, which passes each input char through two methods resolved by reflection and cached
 * in MethodCache. They then write or read the response's value under that name. On the serialize
 * side, the built JSONObject is wrapped in a one-element array and passed to the shared serialize
 * function, whose result is cast to String.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardValidateResponse
import com.velberen.android.identity.networking.internal.JsonAdapter
import runtime.CipherState
import runtime.MethodCache
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The class has no instance fields, so its only state is the companion counters, which every
 * instance shares.
 */
internal class NfcCardValidateResponseJsonAdapter : JsonAdapter<NfcCardValidateResponse> {
    /**
     * Sets stateB from stateA, and the parity of that sum picks between two paths. On the
     * returning path the response is serialized once and that string is returned.
     */
    override fun toJson(jsonAdapterFactory: NfcCardValidateResponse): String {
        val i: Int = 2 % 2
        val i1: Int = stateA + 15
        stateB = i1 % 128
        val i2: Int = i1 % 2
        val nfcCardValidateResponse: NfcCardValidateResponse =
            jsonAdapterFactory as NfcCardValidateResponse
        if (i2 == 0) {
            serializeResponse(nfcCardValidateResponse)
            throw NullPointerException()
        }
        // serializeResponse rewrites stateA before the next line reads it, so these two steps must
        // keep this order for the counters to advance as they do now.
        val serializeResponse: String = serializeResponse(nfcCardValidateResponse)
        val i3: Int = stateA + 125
        stateB = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 2 / 0
        }
        return serializeResponse
    }

    /**
     * Builds a one-field JSON object whose name comes from decodeChars keyed by i2 and whose value
     * is nfcCardValidateResponse.value.
     */
    private fun serializeResponse(nfcCardValidateResponse: NfcCardValidateResponse): String {
        var i: Int = 2 % 2
        // The JSONObject is placed in an Object array because serialize takes its input in that
        // form.
        val objArr = arrayOfNulls<Any>(1)
        val jSONObject = JSONObject()
        objArr[0] = jSONObject
        // Shifting getFadingEdgeLength() right by 16 yields 0 for any length below 65536, so for
        // such lengths the key stays 56263.
        var i2: Int =
            56263 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val obj =
            arrayOfNulls<Any>(1)
        decodeChars(i2, charArrayOf(), obj)
        // intern() makes repeated calls share one String instance for the field name.
        jSONObject.put((obj[0] as String).intern(), nfcCardValidateResponse.value)
        // The two middle arguments are negatives of each other, and the last is the current time
        // in milliseconds truncated to Int.
        var result = serialize(
            objArr,
            571741040,
            -571741040,
            System.currentTimeMillis().toInt()
        ) as String
        // Sets stateA from stateB, and toJson reads this new stateA immediately after the return.
        i2 = stateB + 107
        stateA = i2 % 128
        i = i2 % 2
        return result
    }

    /**
     * Does the reverse of serializeResponse. JSONObject throws JSONException if str is not a JSON
     * object, and getString throws it if the decoded field is absent.
     */
    private fun parseResponse(str: String): NfcCardValidateResponse {
        val i: Int = 2 % 2
        val jSONObject = JSONObject(str)
        var i2: Int = 56262 - android.os.Process.getGidForName("")
        val obj = arrayOfNulls<Any>(1)
        decodeChars(i2, charArrayOf(), obj)
        val nfcCardValidateResponse = NfcCardValidateResponse(
            jSONObject.getString(
                (obj[0] as String).intern()
            )
        )
        // The counter changes only after parsing succeeds, so a parse failure leaves stateB as it
        // was.
        i2 = stateA + 49
        stateB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return nfcCardValidateResponse
    }

    /**
     * Sets stateA from stateB plus 3, and the parity of that sum picks the path. On the returning
     * path the string is parsed once.
     */
    override fun fromJson(jsonAdapterFactory: String): NfcCardValidateResponse {
        val i: Int = 2 % 2
        val i1: Int = stateB + 3
        stateA = i1 % 128
        if (i1 % 2 != 0) {
            parseResponse(jsonAdapterFactory)
            throw NullPointerException()
        }
        return parseResponse(jsonAdapterFactory)
    }

    companion object {
        private val decodeTable = byteArrayOf()
        private const val DECODE_SEED: Int = 0
        private var indexA: Int = 0
        private var indexB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var cipherKey: Long = 4503354178955547860L

        // Decodes the given characters through reflectively resolved cipher steps and stores the result in objArr[0].
        private fun decodeChars(i: Int, cArr: CharArray, objArr: Array<Any?>) {
            // Neither loop changes parcelizer.index itself, so each loop relies on the reflective
            // call made at the end of each pass to move the index forward.
            val i1: Int = 2 % 2
            val parcelizer = CipherState()
            parcelizer.key = i
            val length = cArr.size
            // jArr holds one intermediate Long per input char, and the second loop turns those
            // values into the output chars.
            val jArr = LongArray(length)
            parcelizer.index = 0
            while (parcelizer.index < cArr.size) {
                val i2: Int = indexA + 125
                indexB = i2 % 128
                val i3: Int = i2 % 2
                // The index is captured before the calls so that the result is stored at the
                // position it was computed for, even after the shared state has moved.
                val index = parcelizer.index
                val c = cArr[parcelizer.index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = parcelizer
                    args[1] = parcelizer
                    args[0] = c.code
                    // The Method is looked up by id and resolved only when the cache has no entry.
                    // With a positive elapsedRealtimeNanos, the sign term is 1, which makes the
                    // first resolve argument 37.
                    var method: Any? = MethodCache.getCached(-685635174)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodCache.resolve(
                            (if (elapsedRealtimeNanos < 0L) -1
                            else if (elapsedRealtimeNanos == 0L) 0 else 1) + 36,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 283,
                            TextUtils.getTrimmedLength("").toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown to surface the invoked method's own exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each first-pass result is masked with cipherKey combined with a fixed constant
                // before it is stored.
                jArr[index] = longValue xor (cipherKey xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method: Any? = MethodCache.getCached(742444722)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val i4 = 22 - (if (elapsedRealtimeNanos < 0L) -1
                        else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val i5 = TextUtils.indexOf("", '0') + 661
                        val c1 = (Color.red(0) + 23601).toChar()
                        val b: Byte = DECODE_SEED.toByte()
                        val b1: Byte = b
                        method = MethodCache.resolve(
                            i4, i5, c1, -930504990, false,
                            decodeString(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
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
            // The second pass keeps the low 16 bits of each stored Long as a char, using the same
            // index-advancing call as the first loop.
            val cArr2 = CharArray(length)
            parcelizer.index = 0
            while (parcelizer.index < cArr.size) {
                cArr2[parcelizer.index] = jArr[parcelizer.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method: Any? = MethodCache.getCached(742444722)
                    if (method == null) {
                        val i5 = 21 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val i6 = 660 - TextUtils.getTrimmedLength("")
                        val c = (23600 - TextUtils.indexOf("", '0')).toChar()
                        val b: Byte = DECODE_SEED.toByte()
                        val b1: Byte = b
                        method = MethodCache.resolve(
                            i5, i6, c, -930504990, false,
                            decodeString(b, b1, b1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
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
                val i6: Int = indexA + 91
                indexB = i6 % 128
                val i7: Int = i6 % 2
            }
            // The result is returned through objArr[0], and callers read it from there and cast it
            // to String.
            objArr[0] = String(cArr2)
        }

        /**
         * Allocates 1 - 2*b bytes and starts a running value at 2*b2 + 100. Each later byte
         * subtracts the next decodeTable entry, read from offset 4*b3 + 4, and the bytes are
         * returned as ISO-8859-1 text.
         */
        private fun decodeString(
            b: Byte,
            b2: Byte,
            b3: Byte
        ): String {
            val i = b * 2
            var i3 = (b2 * 2) + 100
            var i8 = (b3 * 4) + 4
            val bArr2 = decodeTable
            val bArr = ByteArray(1 - i)
            val i6 = 0 - i
            var i7: Int
            if (bArr2 == null) {
                val i5 = i8
                i8++
                i3 = -i3 + i5
                i7 = 0
            } else {
                i7 = 0
            }
            while (true) {
                bArr[i7] = i3.toByte()
                // The loop returns after writing slot i6, the last one, so decodeTable is read
                // once for each byte after the first.
                if (i7 == i6) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                val b4 = bArr2[i8]
                i7++
                i8++
                i3 = -b4 + i3
            }
        }
    }
}
