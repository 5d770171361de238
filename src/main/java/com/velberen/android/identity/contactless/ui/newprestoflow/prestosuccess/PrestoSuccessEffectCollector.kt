/*
 * Passes each side effect to the Ui through runEffect, which also steps two shared counters before
 * and after that call. The companion holds a byte array, a char table and a long seed that its two
 * private helpers read. decodeChars fetches Method objects by reflection and maps each char in a
 * slice of charTable to a long. It combines that long with the char's index, longSeed and a key,
 * then writes the finished string into the caller's out array. decryptString builds the name used
 * in those reflective lookups from a starting value plus deltas read from encodedData.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Forwards each side effect of [PrestoSuccessViewModel] together with the [Ui] to the
 * side effect dispatcher.
 */
internal class PrestoSuccessEffectCollector(private val ui: Ui) {

    /**
     * Companion state belongs to the class, so every collector instance reads and updates the same
     * counters and tables.
     */
    companion object {
        /**
         * decryptString reads its per-byte deltas from this array, starting at index src.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private val seedValue: Int = 117
        /**
         * decodeChars updates tempCounter and tempIndex, and runEffect updates counter and
         * stateIndex. Each update stores (other + constant) % 128, so from these non-negative
         * starts the values stay in 0..127.
         */
        private var tempCounter: Int = 0
        private var tempIndex: Int = 1
        private var counter: Int = 0
        private var stateIndex: Int = 1
        /**
         * decodeChars reads length characters from this table, starting at offset.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the mixer call for each character.
         */
        private var longSeed: Long = 1589740291799324673L

        /** Builds a lookup name from [encodedData]. */
        private fun decryptString(b: Byte, b1: Byte, i: Int): String {
            // The first output byte comes from i: i = 0 gives 65 and i = 1 gives 117, and every
            // later byte adds one delta to the running value.
            var value = i * 52 + 65
            // last is both the final index and the loop bound, so the result has b * 2 + 1 bytes.
            // Every caller here passes b = 0, which yields a single byte and reads no deltas.
            val last = b * 2
            // With b1 = 0, reading starts at index 4 of encodedData.
            var src = 4 - b1 * 2
            val data = encodedData
            val cArr = ByteArray(last + 1)
            var pos: Int
            if (data == null) {
                src++
                value = last + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                // The byte is stored before the end check, so position last is also filled and the
                // loop runs last + 1 times.
                cArr[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // last + 1.
                    return String(cArr, Charsets.ISO_8859_1)
                }
                // When last > 0, encodedData must hold indices src through src + last - 1.
                val delta = data[src]
                src++
                value += delta
                pos = next
            }
        }

        /** Decodes [length] characters of [charTable] starting at [offset] into out[0]. */
        private fun decodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // IntBox holds the loop index in an object, so the reflected advance method can change
            // it in place.
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            var step = tempIndex + 59
            tempCounter = step % 128
            if (step % 2 != 0) {
                5 % 5
            }
            try {
                while (true) {
                    // The first phase fills values for every index. Once box.value reaches length,
                    // this phase turns those longs into chars.
                    if (box.value >= length) {
                        val chars = CharArray(length)
                        box.value = 0
                        while (box.value < length) {
                            // toInt().toChar() keeps only the low 16 bits of each mixed long.
                            chars[box.value] = values[box.value].toInt().toChar()
                            // The method is looked up by an integer key first. If that returns
                            // null, the longer overload builds it from a name and parameter types,
                            // and the result is cast to Method.
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionGroup(0L) + 17
                                val second = 2183 - Color.alpha(0)
                                val ch = (Drawable.resolveOpacity(0, 0) + 32849).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, ch, 1853807807, false,
                                    decryptString(b, b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, box, box)
                            step = tempCounter + 39
                            tempIndex = step % 128
                        }
                        // The result goes to out[0] because the function returns nothing itself.
                        out[0] = String(chars)
                        return
                    }
                    step = tempIndex + 21
                    tempCounter = step % 128
                    // The parity of step chooses which indexing branch this iteration takes, and
                    // both branches then store into values[index].
                    if (step % 2 != 0) {
                        val index = box.value
                        val ch = charTable[offset shl index]
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val first = 30 - Color.blue(0)
                            val second = TextUtils.getTrimmedLength("") + 771
                            val keyChar = (38417 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, keyChar, -1012313643, false,
                                decryptString(b, b1, b1 + 1), arrayOf<Class<*>>(Int::class.java))
                        }
                        // Turns the char code into a long, which is then passed to the mixer.
                        val longValue = (method as Method).invoke(null, ch.code) as Long
                        var mixer: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (mixer == null) {
                            mixer = MediaBrowserCompat.CoroutineDebuggingKt(32
                                    - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 192,
                                (Drawable.resolveOpacity(0, 0) + 65160).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        // The mixer takes the char's long, its index, longSeed and the key's code,
                        // so the same char gives different values at different positions.
                        val longValue1 = (mixer as Method).invoke(null, longValue, index.toLong(), longSeed, key.code) as Long
                        values[index] = longValue1
                        var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (advance == null) {
                            val first = 17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val second = 2231 - AndroidCharacter.getMirror('0').code
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val keyChar = ((if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1) + 32849).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second, keyChar, 1853807807, false,
                                decryptString(b, b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, box, box)
                        continue
                    }
                    val index = box.value
                    // The caller must keep offset + length within charTable, or this read throws
                    // ArrayIndexOutOfBoundsException.
                    val ch = charTable[offset + index]
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first = 30 - TextUtils.indexOf("", "", 0)
                        val second = 771 - Color.red(0)
                        val keyChar = (View.MeasureSpec.getSize(0) + 38418).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, keyChar, -1012313643, false,
                            decryptString(b, b1, b1 + 1), arrayOf<Class<*>>(Int::class.java))
                    }
                    val longValue = (method as Method).invoke(null, ch.code) as Long
                    var mixer: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mixer == null) {
                        mixer = MediaBrowserCompat.CoroutineDebuggingKt(32
                                - (ViewConfiguration.getPressedStateDuration() shr 16), 192 - Color.red(0),
                            (View.MeasureSpec.getSize(0) + 65160).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    val longValue1 = (mixer as Method).invoke(null, longValue, index.toLong(), longSeed, key.code) as Long
                    values[index] = longValue1
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advance == null) {
                        val first = 17 - (android.os.Process.myTid() shr 22)
                        val second = 2183 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val keyChar = (32849 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second, keyChar, 1853807807, false,
                            decryptString(b, b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, box, box)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause gives callers the original
                // exception instead.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }

    /**
     * The effect goes to the Ui unchanged. The counter arithmetic around the call does not affect
     * which effect is passed.
     */
    suspend fun runEffect(effect: PrestoSuccessViewModel.SideEffect) {
        // Starting from stateIndex = 1, counter becomes (1 + 71) % 128 = 72, then stateIndex
        // becomes (72 + 69) % 128 = 13.
        var step = stateIndex + 71
        counter = step % 128
        step = counter + 69
        stateIndex = step % 128
        step = stateIndex + 69
        counter = step % 128
        if (step % 2 != 0) {
            3 / 0
        }
        step = counter + 41
        stateIndex = step % 128
        // Because this handler call sits inside a suspend function, runEffect must be called from
        // a coroutine.
        ui.handleSideEffect(effect)
        step = counter + 99
        stateIndex = step % 128
        if (step % 2 == 0) {
            1 / 0
        }
        // These final steps only rewrite the shared counters, which later runEffect calls start
        // from.
        step = stateIndex + 23
        counter = step % 128
        step = counter + 17
        stateIndex = step % 128
    }
}
