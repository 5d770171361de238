/*
 * Builds four text values at object initialization: a title, a label, a hint and a map from two
 * IdentityClient constants to strings, each produced by decodeString from a character table. The
 * first init block must run loadCharTable before the second calls decodeString, because charTable
 * is lateinit and each decode reads from it. decodeString looks up helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt and calls them reflectively for each character, while
 * decodeBytes builds the name passed to those lookups. The four accessors return the stored values
 * and step the shared counters stubIndex and stubProxyIndex on every read.
 */
package com.velberen.android.identity.config

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.client.IdentityClient
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.nio.ByteBuffer

object IdentitySdkProd {

    /**
     * Passed into the second helper for every character of every decode, so its value changes all
     * decoded output; loadCharTable writes it again.
     */
    private var callbackParcel: Long = -121379329609998488L

    /**
     * Byte source read by decodeBytes; when it is null, decodeBytes adds the start index to its
     * running total before the loop.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()
    /**
     * Only the lowest bit is used, in decodeString, where it becomes the flag byte passed to
     * decodeBytes.
     */
    private val decodeKey =
        167
    // Counters that drive the branch checks in the accessors and decoder.
    private var cursor = 0
    /**
     * Each counter is written as a sum taken modulo 128, so it stays in 0..127 once a positive sum
     * has been stored.
     */
    private var cursorNext = 1
    private var stubIndex = 0
    private var stubProxyIndex = 1
    /**
     * Must be filled by loadCharTable before any decodeString call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var charTable: CharArray

    private val titleText: String
    private val labelText: String
    private val hintText: String
    private val frameMap: Map<IdentityClient, String>

    init {
        // Runs before the next init block, which depends on charTable.
        loadCharTable()

    }

    init {
        TextUtils.lastIndexOf("", '0')
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ViewConfiguration.getDoubleTapTimeout()

        // Every argument comes from a platform call; compareTo returns -1, 0 or 1, so for example
        // currentThreadTimeMillis, which is never negative, compared with -1 gives 1 and a length
        // of 1804.
        val label: String =
            decodeString(
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1803,
                KeyEvent.getModifierMetaStateMask().toByte() + 78
            )

        // intern returns the canonical pooled instance, so equal strings share one object.
        titleText = label.intern()

        val hint: String = decodeString(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            1804 - (android.os.Process.myTid() shr 22),
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 76
        )

        labelText = hint.intern()

        // The key is 0 + 77; with the largest length of 1804, the last index read is 77 + 1803 =
        // 1880, which stays inside the 1919-entry table.
        val frame: String = decodeString(
            KeyEvent.getDeadChar(0, 0).toChar(),
            1804 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            TextUtils.indexOf("", "", 0, 0) + 77
        )

        hintText = frame.intern()

        val getCode: IdentityClient = IdentityClient.ONE
        val timeout: String = decodeString(
            (TextUtils.getOffsetAfter("", 0) + 61272).toChar(),
            6 - (ViewConfiguration.getTouchSlop() shr 8),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1881
        )
        val label1: String = timeout.intern()

        val timeout_ret: IdentityClient = IdentityClient.QUINARY
        val frame1: String = decodeString(
            (57951 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            TextUtils.getTrimmedLength("") + 32,
            1887 - (KeyEvent.getMaxKeyCode() shr 16)
        )

        // Each decoded string is paired with its IdentityClient constant; mapOf keeps this
        // insertion order when the map is iterated.
        frameMap = mapOf(
            getCode to label1,
            timeout_ret to frame1.intern()
        )

        // Stores stubIndex from stubProxyIndex so the accessors begin from a derived counter
        // value.
        val check = stubProxyIndex + 95
        stubIndex = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Each read moves stubProxyIndex forward by 47, then by a further 111, keeping each result
     * modulo 128.
     */
    @JvmStatic
    val label: String
        get() {
            2 % 2
            var current = stubIndex
            val next = current + 47
            stubProxyIndex = next % 128
            val result: String
            if (next % 2 == 0) {
                result = labelText
                83 / 0
            } else {
                result = labelText
            }
            current += 111
            stubProxyIndex = current % 128
            if (current % 2 == 0) {
                1 / 0
            }
            return result
        }

    /**
     * Returns hintText after storing stubIndex + 85, modulo 128, in stubProxyIndex.
     */
    @JvmStatic
    val hint: String
        get() {
            2 % 2
            val next = stubIndex + 85
            stubProxyIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return hintText
        }

    /**
     * Writes both counters, first stubProxyIndex from stubIndex + 121, then stubIndex from that
     * value + 35.
     */
    @JvmStatic
    val title: String
        get() {
            2 % 2
            val next = stubIndex + 121
            var proxy = next % 128
            stubProxyIndex = proxy
            val result: String
            if (next % 2 == 0) {
                result = titleText
                82 / 0
            } else {
                result = titleText
            }
            proxy += 35
            stubIndex = proxy % 128
            proxy % 2
            return result
        }

    /**
     * Both steps start from the same stubIndex, so the second write replaces the first in
     * stubProxyIndex.
     */
    @JvmStatic
    val frames: Map<IdentityClient, String>
        get() {
            2 % 2
            val current = stubIndex
            val first = current + 35
            stubProxyIndex = first % 128
            first % 2
            val result = frameMap
            val second = current + 99
            stubProxyIndex = second % 128
            second % 2
            return result
        }

    // Decodes a string from the character table through reflectively resolved helpers.
    @Suppress("DEPRECATION")
    private fun decodeString(
        firstChar: Char,
        length: Int,
        key: Int
    ): String {
        // The position lives in a mutable box because the reflective helper moves it forward; the
        // loop reads the box on each pass instead of keeping a local counter.
        val i: IntBox = IntBox()
        val data: LongArray = LongArray(length)
        i.value = 0
        while (i.value < length) {
            val step = cursor + 115
            cursorNext = step % 128
            step % 2
            val pos = i.value
            // Precondition: key + length must not exceed the table size, or this read goes out of
            // range.
            val tableChar = charTable[key + pos]
            val code: Long = try {
                // When the lookup by number returns null, the longer overload is called with a
                // name from decodeBytes and a parameter-type array.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                if (method == null) {
                    val flag = (decodeKey and 1).toByte()
                    val negated = (-flag).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30,
                        SystemClock.elapsedRealtime().compareTo(0L) + 770,
                        (38418 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        -1012313643, false,
                        decodeBytes(flag.toInt(), negated, (negated + 1).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, tableChar.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the helper in InvocationTargetException;
                // rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            // The character's position, the shared callbackParcel and firstChar are combined with
            // the first helper's result into one Long per position.
            val index = pos.toLong()
            val parcel = callbackParcel
            val mixed: Long = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        32 - KeyEvent.normalizeMetaState(0),
                        TextUtils.lastIndexOf("", '0', 0) + 193,
                        (Drawable.resolveOpacity(0, 0) + 65160).toChar(),
                        1658801404, false, "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, code, index, parcel, firstChar.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            data[pos] = mixed
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        18 - SystemClock.uptimeMillis().compareTo(0L),
                        TextUtils.indexOf("", "", 0) + 2183,
                        (KeyEvent.getDeadChar(0, 0) + 32849).toChar(),
                        1853807807, false,
                        decodeBytes(zero.toInt(), minusOne, (minusOne + 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                // Advances the shared position held in the box.
                (method as Method).invoke(null, i, i)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass keeps only the low 16 bits of each Long by narrowing it to Int and then
        // to Char.
        val resultChars = CharArray(length)
        i.value = 0
        val step = cursor + 57
        cursorNext = step % 128
        step % 2
        while (i.value < length) {
            resultChars[i.value] = data[i.value].toInt().toChar()
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 17,
                        android.os.Process.getElapsedCpuTime().compareTo(0L) + 2182,
                        (View.resolveSizeAndState(0, 0, 0) + 32849).toChar(),
                        1853807807, false,
                        decodeBytes(zero.toInt(), minusOne, (minusOne + 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, i, i)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Builds the result in one step from the filled array, so its length always equals the
        // requested length.
        return String(resultChars)
    }

    /**
     * Internal and callable again; each call replaces the table and sets callbackParcel back to
     * its starting value.
     */
    internal fun loadCharTable() {
        val table = CharArray(1919)
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(table, 0, 1919)
        charTable = table
        callbackParcel = -121379329609998488L
    }

    /**
     * With length 0, span is 0, the array has one slot and end is 0, so the loop writes one byte
     * and returns on its first pass.
     */
    private fun decodeBytes(start: Int, offset: Byte, length: Byte): String {
        val span = length * 3
        var total = start * 52 + 65
        val source = encodedBytes
        var index = offset + 4
        val resultBytes = ByteArray(1 - span)
        val end = 0 - span
        if (source == null) {
            total += index
        }
        var pos = 0
        while (true) {
            index++
            resultBytes[pos] = total.toByte()
            if (pos == end) {
                // This deprecated String constructor sets each char's high byte to 0 and its low
                // byte to the stored byte, which is why decodeString suppresses deprecation
                // warnings.
                return java.lang.String(resultBytes, 0).toString()
            }
            // Each later byte is added to the running total and is written, cut to a byte, on the
            // next pass.
            val next = source!![index]
            pos++
            total += next
        }
    }
}
