/*
 * Turns a SessionTransferGenerateRequest into an HTTP request body. The JSON adapter supplies the
 * payload bytes, while the media type string is rebuilt at run time by decodeChars rather than
 * written as a literal. decodeChars walks its input one character at a time and makes four
 * reflective helper calls per step, all working against one shared cursor object. It folds the
 * companion's key fields into each output character. decodeString builds some of the string
 * arguments those helper lookups receive, reading them from requestDecodeTable.
 */
package com.velberen.android.identity.sessiontransfer.internal

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The adapter is a constructor parameter with a default, so a caller may supply any JsonAdapter
 * for SessionTransferGenerateRequest; only its toJson output reaches the body.
 */
internal class GenerateRequestSerializer(
    private val adapter: JsonAdapter<SessionTransferGenerateRequest> =
        GenerateRequestJsonAdapter()
) : RequestBodySerializer<SessionTransferGenerateRequest> {

    /**
     * The expression body delegates to body, and the override's SimplerRequest.Body return type is
     * inferred from that call.
     */
    override fun toBody(
        value: SessionTransferGenerateRequest
    ) = body(value)

    /**
     * The media type and the payload come from separate paths: the type from decodeChars, the
     * bytes from the adapter, so the request value only affects the payload.
     */
    private fun body(request: SessionTransferGenerateRequest): SimplerRequest.Body {
        // decodeChars returns Unit, so its string comes back through this one-slot array;
        // result[0] is set only when decodeChars finishes its loop, and any exception it throws
        // propagates out of body.
        val result = arrayOfNulls<Any>(1)
        decodeChars(View.MeasureSpec.getMode(0), charArrayOf(),
            (16973 - TextUtils.indexOf("", "", 0)).toChar(), charArrayOf(), charArrayOf(), result)
        // intern() returns the pooled instance of the decoded string, and toByteArray() with no
        // argument encodes the JSON as UTF-8.
        return SimplerRequest.Body.fromBytes(MediaType.parse((result[0] as String).intern()),
            adapter.toJson(request).toByteArray())
    }


companion object {
    /**
     * decodeString starts reading at seedOffset * 3 + 4 and consumes length * 4 entries, so any
     * call with length above 0 needs that many entries past the start.
     */
    private val requestDecodeTable: ByteArray = byteArrayOf()
    private val decodeSeed: Int = 108
    /**
     * Both counters are rewritten on every pass of the decodeChars loop, and the % 128 keeps each
     * in 0..127.
     */
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 1
    /**
     * Each of the three key fields is XORed with the same 64-bit constant in decodeChars before
     * being mixed into an output character; because they are var, changing one alters every later
     * decoded string.
     */
    private var keyLong: Long = -2211835783358727520L
    private var keyInt: Int = -412632416
    private var keyChar: Char = '\u5a68'

    /**
     * Produces length * 4 + 1 bytes: the first is the starting key, and each later one is the
     * running key after the next table byte is subtracted, truncated to 8 bits. ISO-8859-1 maps
     * every byte to exactly one char, so the string length equals the byte count. For
     * decodeString(1, 0, 0) the key starts at 68 and the loop is skipped, so the result is one
     * character taken from that key without touching the table.
     */
    @JvmStatic
    private fun decodeString(dataOffset: Int, length: Int, seedOffset: Int): String {
        var srcIndex = seedOffset * 3 + 4
        var key = dataOffset + 67
        val dest = ByteArray(length * 4 + 1)
        dest[0] = key.toByte()
        for (i in 1..length * 4) {
            // Adding the negated byte means a negative entry raises the key: key 70 with entry -3
            // gives 73. key stays an Int, and only the toByte() below truncates it.
            key += -requestDecodeTable[srcIndex]
            srcIndex++
            dest[i] = key.toByte()
        }
        return String(dest, Charsets.ISO_8859_1)
    }

    // Decodes a string with the help of reflective helpers that are looked up by id and created on first use.
    @JvmStatic
    private fun decodeChars(
        seedInt: Int,
        encryptedChars: CharArray,
        keyChar: Char,
        temp1: CharArray,
        temp2: CharArray,
        result: Array<Any?>
    ) {
        var instance: ICustomTabsService_Parcel
        var localKeyArray1: CharArray
        var localKeyArray2: CharArray

        try {
            instance = ICustomTabsService_Parcel()
            localKeyArray1 = CharArray(temp2.size)
            localKeyArray2 = CharArray(temp1.size)
            // Working on copies leaves the caller's temp1 and temp2 unchanged, while the loop
            // writes into these copies.
            System.arraycopy(temp2, 0, localKeyArray1, 0, temp2.size)
            System.arraycopy(temp1, 0, localKeyArray2, 0, temp1.size)
            // Only element 0 of the first copy and element 2 of the second are seeded from keyChar
            // and seedInt, so the inputs must be at least 1 and 3 long.
            localKeyArray1[0] = localKeyArray1[0].code.xor(keyChar.code).toChar()
            localKeyArray2[2] = localKeyArray2[2] + seedInt
            val decryptedChars = CharArray(encryptedChars.size)
            // The cursor lives on instance rather than in a local, so each helper that is handed
            // instance sees the current position.
            instance.CoroutineDebuggingKt = 0
            while (instance.CoroutineDebuggingKt < decryptedChars.size) {
                decodeCounterA = (decodeCounterB + 71) % 128
                val index = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(View.combineMeasuredStates(0, 0) + 16,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 2248,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59293).toChar(), 937076039, false,
                            "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, instance) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing its cause surfaces the original error,
                    // and an exception without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                val length = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getLongPressTimeout() shr 16) + 15,
                            596 - ExpandableListView.getPackedPositionChild(0L),
                            (54782 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), 2052617870, false,
                            decodeString(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, instance) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Picks one of the first four chars of localKeyArray1 by cursor modulo 4 and
                // scales its code: at position 5 this reads element 1, and a code of 2 gives
                // 65436.
                val mixed = localKeyArray1[instance.CoroutineDebuggingKt % 4].code * 32718
                val keyAtIndex = localKeyArray2[index]
                // The result is discarded, and only instance, mixed and keyAtIndex go in; the loop
                // reads instance.ArtificialStackFrames afterwards, so keep this call ahead of that
                // read.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.normalizeMetaState(0) + 19,
                            800 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), -1676170234, false,
                            decodeString(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, instance, mixed, keyAtIndex.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // length comes from the second helper and indexes both copies, so it must lie
                // within their bounds.
                val mixedAtLength = localKeyArray1[length].code * 32718
                val keyAtIndex2 = localKeyArray2[index]
                val charValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(Gravity.getAbsoluteGravity(0, 0) + 43,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1258,
                            (TextUtils.lastIndexOf("", '0', 0) + 16856).toChar(), 1857473474, false,
                            decodeString(2, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, mixedAtLength, keyAtIndex2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the copies feeds each step's output into later steps that land
                // on the same index.
                localKeyArray2[length] = charValue
                localKeyArray1[length] = instance.ArtificialStackFrames
                // XORs the updated key char with the input char and then with the three masked key
                // fields. keyInt's term is narrowed to 32 bits and keyChar's to 16 bits before
                // mixing, and the outer toInt().toChar() keeps only the low 16 bits.
                decryptedChars[instance.CoroutineDebuggingKt] = ((localKeyArray1[length].code xor encryptedChars[instance.CoroutineDebuggingKt].code).toLong() xor
                    (this.keyLong xor 0xe14dfb12e767baa0uL.toLong()) xor
                    (this.keyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong() xor
                    (this.keyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                instance.CoroutineDebuggingKt++
                decodeCounterB = (decodeCounterA + 121) % 128
            }
            // Only reached after every character is processed, so a failure mid-loop leaves
            // result[0] untouched.
            result[0] = String(decryptedChars)
        } catch (unexpectedReturn: Throwable) {
            throw unexpectedReturn
        }
    }

}
}
