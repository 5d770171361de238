/*
 * Produces a three-entry parameter map from an AuthenticatedValues receiver, with each key string
 * built at run time instead of written as a literal. sessionParams calls decodeChars once per
 * string, passing a shift and an xor char computed from platform calls, and reads the result from
 * a one-slot array. decodeChars runs a per-character loop whose indexes and mixing come from
 * methods fetched through MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively, some
 * of them with a string argument from decodeBytes. The private top-level fields hold the counters
 * and key values these functions read and write.
 */
package com.velberen.android.identity.signin

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

// Builds a map of three decoded keys to values taken from these authenticated values
fun AuthenticatedValues.sessionParams(): Map<String, String> {
    val zero = 2 % 2
    // decodeChars returns nothing and writes its string into slot 0 of the array passed last, so
    // each call gets a fresh one-element array and the caller casts slot 0 to String.
    val firstOut = arrayOfNulls<Any>(1)
    decodeChars(
        View.MeasureSpec.getMode(0) + 837492156, charArrayOf(),
        ExpandableListView.getPackedPositionGroup(0L).toChar(), charArrayOf(), charArrayOf(), firstOut
    )
    // intern returns the pooled instance of the decoded key; this first key maps straight to
    // primary.
    val firstPair = (firstOut[0] as String).intern() to primary
    val secondOut = arrayOfNulls<Any>(1)
    decodeChars(
        TextUtils.getTrimmedLength(""), charArrayOf(),
        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 38071).toChar(), charArrayOf(), charArrayOf(),
        secondOut
    )
    val secondKey = (secondOut[0] as String).intern()
    val prefixShift = KeyEvent.getDeadChar(0, 0) + 916737626
    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
    // For any value of 0 or more, the sign test gives 1, so the char is 1 - 1 = 0.
    val prefixChar = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
    val prefixOut = arrayOfNulls<Any>(1)
    decodeChars(prefixShift, charArrayOf(), prefixChar, charArrayOf(), charArrayOf(), prefixOut)
    val prefix = (prefixOut[0] as String).intern()
    // The second value is assembled as prefix, primary, the separator decoded next, then primary
    // again, and the builder is finished in the pair below.
    val builder = StringBuilder(prefix).append(primary)
    val separatorOut = arrayOfNulls<Any>(1)
    decodeChars(
        View.resolveSizeAndState(0, 0, 0), charArrayOf(),
        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), charArrayOf(), charArrayOf(), separatorOut
    )
    val secondPair = secondKey to builder.append((separatorOut[0] as String).intern()).append(primary).toString()
    val thirdOut = arrayOfNulls<Any>(1)
    decodeChars(
        View.MeasureSpec.getMode(0), charArrayOf(),
        (51126 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), charArrayOf(), charArrayOf(), thirdOut
    )
    // mapOf keeps the last pair when keys repeat, so if two decoded keys were equal the later
    // value would win.
    val params = mapOf(firstPair, secondPair, (thirdOut[0] as String).intern() to fallback)
    // stateIndex is only read in this file, so next is 1 + 13 = 14 and stateCounter becomes 14;
    // the returned map does not depend on this.
    val next = stateIndex + 13
    stateCounter = next % 128
    val parity = next % 2
    return params
}

/**
 * Byte table read by decodeBytes, which subtracts its entries one by one from a running value.
 */
private val tableBytes = byteArrayOf()
private val keySize = 140
private var sequenceBase = 0
private var sequenceIndex = 1
private var stateCounter = 0
private var stateIndex = 1
private var keyLong = 3660019704361504435
private var mask = -412632416
private var keyChar = '\ubaa0'

/**
 * Copies keySeed and tableSeed so the caller's arrays stay unchanged, seeds key[0] with xorChar
 * and table[2] with shift, then produces one output char per input char and stores the string in
 * out[0].
 */
private fun decodeChars(shift: Int, input: CharArray, xorChar: Char, tableSeed: CharArray, keySeed: CharArray, out: Array<Any?>) {
    val zero = 2 % 2
    val parcel = ICustomTabsService_Parcel()
    val keyLength = keySeed.size
    val key = CharArray(keyLength)
    val tableLength = tableSeed.size
    val table = CharArray(tableLength)
    System.arraycopy(keySeed, 0, key, 0, keyLength)
    System.arraycopy(tableSeed, 0, table, 0, tableLength)
    key[0] = (key[0].code xor xorChar.code).toChar()
    table[2] = (table[2].code + shift.toChar().code).toChar()
    val inputLength = input.size
    val result = CharArray(inputLength)
    // parcel.CoroutineDebuggingKt serves as the loop index and is passed to the reflective calls,
    // so those methods see the current position.
    parcel.CoroutineDebuggingKt = 0
    while (parcel.CoroutineDebuggingKt < inputLength) {
        val counter = sequenceBase + 23
        sequenceIndex = counter % 128
        val parity = counter % 2
        // A Method is looked up by id; when that returns null, the longer overload is called with
        // values computed from platform calls, then the Method is invoked statically with parcel
        // and its Int result indexes table.
        val readIndex = (try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
            if (method == null) {
                val size = View.getDefaultSize(0, 0) + 16
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    size,
                    2248 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                    (View.combineMeasuredStates(0, 0) + 59293).toChar(),
                    937076039, false, "", arrayOf<Class<*>?>(Any::class.java)
                )
            }
            (method as Method).invoke(null, parcel) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by its target in InvocationTargetException;
            // rethrowing the cause surfaces the target's own exception.
            throw (e.cause ?: e)
        })
        val writeIndex = (try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
            if (method == null) {
                val size = 15 - TextUtils.getTrimmedLength("")
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val offset = 597 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val seedChar = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 54782).toChar()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    size, offset, seedChar,
                    2052617870, false, decodeBytes(0.toShort(), 0, 0), arrayOf<Class<*>?>(Any::class.java)
                )
            }
            (method as Method).invoke(null, parcel) as Int
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        })
        // The key index wraps every four positions: position 5 reads key[1].
        val keyProduct = key[parcel.CoroutineDebuggingKt % 4].code * 32718
        val tableChar = table[readIndex]
        // The result of this call is not used; its inputs are parcel, keyProduct and the table
        // char at readIndex.
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
            if (method == null) {
                val size = KeyEvent.getModifierMetaStateMask().toByte() + 20
                val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 801
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val seedChar = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    size, offset, seedChar,
                    -1676170234, false, decodeBytes(0.toShort(), 0, 1),
                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, parcel, keyProduct, tableChar.code)
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }
        val writeProduct = key[writeIndex].code * 32718
        val readChar = table[readIndex]
        // The returned Char is stored back into table at writeIndex, so later positions read the
        // updated table.
        val mixed = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val size = 44 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val offset = 1259 - (Process.myPid() shr 22)
                val seedChar = (16855 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    size, offset, seedChar,
                    1857473474, false, decodeBytes(0.toShort(), 0, 2),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, writeProduct, readChar.code) as Char
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }
        table[writeIndex] = mixed
        // key[writeIndex] takes the char parcel holds in ArtificialStackFrames after the calls
        // above, and that char is xored with the input char just below.
        key[writeIndex] = parcel.ArtificialStackFrames
        val position = parcel.CoroutineDebuggingKt
        val inputChar = input[parcel.CoroutineDebuggingKt]
        // -0x1eb204ed18984560L is 0xe14dfb12e767baa0 as a signed Long
        result[position] = ((key[writeIndex].code xor inputChar.code).toLong() xor
            (keyLong xor -0x1eb204ed18984560L) xor
            (mask.toLong() xor -0x1eb204ed18984560L).toInt().toLong() xor
            (keyChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
        parcel.CoroutineDebuggingKt++
    }
    val str = String(result)
    // sequenceBase is never assigned in this file, so check is 111, which is odd, and the string
    // reaches out[0].
    val check = sequenceBase + 111
    sequenceIndex = check % 128
    if (check % 2 == 0) {
        (null as Any).hashCode()
        throw NullPointerException()
    }
    out[0] = str
}

private fun decodeBytes(count: Short, offset: Int, seed: Byte) : String {
    // The output holds count * 2 + 1 bytes; count 0, as in every call here, gives a single byte
    // equal to seed + 67, and the loop returns on its first pass.
    val last = count * 2
    val table: ByteArray = tableBytes
    var value = seed + 67
    var index = (offset * 2) + 4
    val bytes = ByteArray(last + 1)
    var pos = 0
    if (table == null) {
        value = -value + last
        index++
    }
    while (true) {
        bytes[pos] = value.toByte()
        val next = pos + 1
        if (pos != last) {
            // Each later byte is the previous value minus the next table entry, starting at index
            // offset * 2 + 4.
            value = -table[index].toInt() + value
            index++
            pos = next
        } else {
            // This String constructor sets the high byte of each char to 0, so each byte becomes
            // one char from 0 to 255.
            return java.lang.String(bytes, 0).toString()
        }
    }
}
