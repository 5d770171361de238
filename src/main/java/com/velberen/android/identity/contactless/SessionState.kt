/*
 * Holds the label, cards, flags and result callback of a contactless session, and builds its
 * string form in toString. Each separator text in that string is made at run time: toString
 * derives an offset, or a length, rotation and shift, from Android platform calls and hands them
 * to decodeTable or decodeChars. Each decoder writes its text into slot 0 of a one-element array.
 * Both decoders reach helper methods through MethodCache, looking each up by a numeric id and
 * loading it only when nothing is cached; decodeName builds the name argument for those loads. The
 * companion's arrays are read and copied but never written, and every call gets its own cursor, so
 * MethodCache is the only state calls share.
 */
package com.velberen.android.identity.contactless

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import runtime.CharCursor
import runtime.IndexCursor
import runtime.MethodCache

/**
 * State of a contactless card session.
 */
data class SessionState(val label: String, val cards: List<ContactlessCard>, val verbose: Boolean, val isLocked: Boolean, val isReady: Boolean, val isPaused: Boolean, val isVisible: Boolean, val isDirty: Boolean, @JvmField var enabled: Boolean, val isStrict: Boolean, val onResult: (ContactlessResult) -> Unit) {

    override fun toString(): String {
        // The offset is added to each source byte in decodeTable to pick a table entry, so it must
        // keep every such index inside the table.
        val labelOffset = Gravity.getAbsoluteGravity(0, 0) + 127
        val labelBytes = byteArrayOf()
        val labelOut = arrayOfNulls<Any>(1)
        decodeTable(labelOffset, null, labelBytes, null, labelOut)
        val prefix = (labelOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(label)

        val cardsChars = charArrayOf()
        // shr 16 keeps only the bits above 65535; a timeout below 65536 gives 0, so the length
        // would be 8.
        val cardsLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // Reduces the packed position to its sign (-1, 0 or 1), as the other comparison chains
        // here do; a position of 0 would give rotation 4 - 0 = 4.
        val cardsRotation = 4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val cardsDelta = AndroidCharacter.getMirror('0').code + 210
        val cardsOut = arrayOfNulls<Any>(1)
        decodeChars(cardsChars, cardsLength, false, cardsRotation, cardsDelta, cardsOut)
        val builder1 = builder.append((cardsOut[0] as String).intern()).append(cards)

        val verboseChars = charArrayOf()
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the volume shifts the length by one: a positive minimum volume gives 18,
        // zero gives 17, a negative one gives 16.
        val verboseLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17
        val verboseRotation = 2 - View.getDefaultSize(0, 0)
        val verboseDelta = 266 - View.resolveSizeAndState(0, 0, 0)
        val verboseOut = arrayOfNulls<Any>(1)
        decodeChars(verboseChars, verboseLength, true, verboseRotation, verboseDelta, verboseOut)
        val builder2 = builder1.append((verboseOut[0] as String).intern()).append(verbose)

        val lockedChars = charArrayOf()
        // toByte keeps only the low 8 bits of the mask, as a signed value, before it is subtracted
        // from 33.
        val lockedLength = 33 - KeyEvent.getModifierMetaStateMask().toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        val lockedRotation = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29
        val lockedDelta = 273 - Gravity.getAbsoluteGravity(0, 0)
        val lockedOut = arrayOfNulls<Any>(1)
        decodeChars(lockedChars, lockedLength, false, lockedRotation, lockedDelta, lockedOut)
        val builder3 = builder2.append((lockedOut[0] as String).intern()).append(isLocked)

        val readyOffset = MotionEvent.axisFromString("") + 128
        val readyBytes = byteArrayOf()
        val readyOut = arrayOfNulls<Any>(1)
        decodeTable(readyOffset, null, readyBytes, null, readyOut)
        val builder4 = builder3.append((readyOut[0] as String).intern()).append(isReady)

        val pausedOffset = TextUtils.indexOf("", "", 0) + 127
        val pausedBytes = byteArrayOf()
        val pausedOut = arrayOfNulls<Any>(1)
        decodeTable(pausedOffset, null, pausedBytes, null, pausedOut)
        val builder5 = builder4.append((pausedOut[0] as String).intern()).append(isPaused)

        val visibleOffset = View.MeasureSpec.getMode(0) + 127
        val visibleBytes = byteArrayOf()
        val visibleOut = arrayOfNulls<Any>(1)
        decodeTable(visibleOffset, null, visibleBytes, null, visibleOut)
        val builder6 = builder5.append((visibleOut[0] as String).intern()).append(isVisible)

        val dirtyChars = charArrayOf()
        val dirtyLength = Color.argb(0, 0, 0, 0) + 24
        val dirtyRotation = 8 - (ViewConfiguration.getTapTimeout() shr 16)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Only the sign of the clock reading is used, so delta is 269, 270 or 271 whatever the
        // actual time.
        val dirtyDelta = 270 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val dirtyOut = arrayOfNulls<Any>(1)
        decodeChars(dirtyChars, dirtyLength, false, dirtyRotation, dirtyDelta, dirtyOut)
        val builder7 = builder6.append((dirtyOut[0] as String).intern()).append(isDirty)

        val enabledOffset = View.combineMeasuredStates(0, 0) + 127
        val enabledBytes = byteArrayOf()
        val enabledOut = arrayOfNulls<Any>(1)
        decodeTable(enabledOffset, null, enabledBytes, null, enabledOut)
        val builder8 = builder7.append((enabledOut[0] as String).intern()).append(enabled)

        val strictChars = charArrayOf()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Length and delta both use the sign of the same timeout, read twice, so a positive
        // timeout lowers each by one.
        val strictLength = 35 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val strictRotation = 8 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
        val strictDelta = 275 - (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1)
        val strictOut = arrayOfNulls<Any>(1)
        decodeChars(strictChars, strictLength, false, strictRotation, strictDelta, strictOut)
        val builder9 = builder8.append((strictOut[0] as String).intern()).append(isStrict)

        val resultChars = charArrayOf()
        val resultLength = View.resolveSizeAndState(0, 0, 0) + 11
        val resultRotation = 5 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        // Adding 20 moves a priority in the usual -20 to 19 range into 0 to 39, which shr 6 turns
        // into 0, leaving 262.
        val resultDelta = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 262
        val resultOut = arrayOfNulls<Any>(1)
        decodeChars(resultChars, resultLength, false, resultRotation, resultDelta, resultOut)
        // append on the callback uses the function object's own toString, so this part of the
        // output depends on how the lambda was compiled, not on its behaviour.
        return builder9.append((resultOut[0] as String).intern()).append(onResult).append(')').toString()
    }

    companion object {
        /**
         * Read by decodeName as per-step differences, starting at index i + 5 of the name being
         * built.
         */
        private val nameData: ByteArray = byteArrayOf()
        private val nameSeed = 199
        /**
         * Each entry is passed through a reflective mapping on every decodeTable call; the mapped
         * copy is thrown away afterwards.
         */
        private val table: CharArray = charArrayOf()
        /**
         * Passed as the single argument to the reflective call that yields the subtraction key in
         * decodeTable.
         */
        private val tableKey = 1089839464
        private val preferChars = true
        private val useBytes = true
        /**
         * Passed as the second argument, next to each shifted character code, to the per-character
         * mapping in decodeChars.
         */
        private val charKey = 1474948607

        /**
         * Decodes a string through the character table; the result is stored in [out] at index 0.
         */
        private fun decodeTable(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // The cursor carries index and length for the output loops and is handed to the
            // reflective stepping call as both arguments.
            val cursor = IndexCursor()
            var source = table
            val tableLength = source.size
            val decodedTable = CharArray(tableLength)
            // Maps each table character through a static method taking its Int code and returning
            // a Char; writing into decodedTable leaves table itself unchanged.
            for (position in 0 until tableLength) {
                val value = source[position]
                val decoded: Char = try {
                    val args = arrayOf<Any?>(value.code)
                    // A cached Method is reused; only when the cache has none are load's arguments
                    // built from current platform values.
                    var method = MethodCache.cached(-266190856)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.load((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 25,
                                2200 - (ViewConfiguration.getTapTimeout() shr 16),
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 55234).toChar(), 350973864,
                                false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, and other failures are rethrown as they are.
                    throw e.cause ?: e
                }
                decodedTable[position] = decoded
            }
            // From here on the lookups index the mapped copy, not the raw table.
            source = decodedTable

            val keySeed = tableKey
            // The key is fetched once per call and subtracted from every selected character code
            // below.
            val key: Int = try {
                val args = arrayOf<Any?>(keySeed)
                val method = MethodCache.cached(1596886212)
                ((if (method == null) MethodCache.load(39 - MotionEvent.axisFromString(""),
                        117 - TextUtils.lastIndexOf("", '0', 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 31113).toChar(), -1142432620, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)) else method) as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // useBytes is tested before preferChars, so when it is set the bytes branch runs and
            // returns, and the other two arguments are not touched.
            if (useBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read from the end: with three bytes, output 0 comes from bytes[2] +
                    // offset as a table index, minus key. A byte plus offset outside the table
                    // bounds throws ArrayIndexOutOfBoundsException.
                    result[cursor.index] = (source[bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // The loop never changes cursor.index itself, so ending it depends on this
                    // call, which receives the cursor twice, moving the index forward.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cached(-48914213)
                        if (method == null) {
                            val first = 33 - KeyEvent.getModifierMetaStateMask().toByte()
                            val second = 1983 - TextUtils.getOffsetBefore("", 0)
                            val third = (8567 - (android.os.Process.myPid() shr 22)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.load(first, second, third, 433909899, false,
                                    decodeName(zero, minusOne.toInt(), (minusOne.toInt() and 5).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is handed back through out rather than returned, matching the other
                // decoder's calling convention.
                out[0] = String(result)
                return
            }

            if (!preferChars) {
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Unlike the other two branches, this one subtracts offset from each int and
                    // advances the index itself.
                    result[cursor.index] = (source[ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                    cursor.index++
                }
                out[0] = String(result)
                return
            }

            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Uses each char's code minus offset as the table index, again reading the input
                // from its last element.
                result[cursor.index] = (source[chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.cached(-48914213)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val first = 34 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1983
                        val third = (8567 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.load(first, second, third, 433909899, false,
                                decodeName(zero, minusOne.toInt(), (minusOne.toInt() and 5).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /**
         * Decodes [chars] by shifting, rotating and optionally reversing them; the result is stored in [out] at index 0.
         */
        private fun decodeChars(chars: CharArray, length: Int, reverse: Boolean, rotation: Int, delta: Int, out: Array<Any?>) {
            val cursor = CharCursor()
            // chars is read from index 0 up to length - 1, so it must hold at least length entries
            // or the read throws.
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = chars[cursor.index]
                // delta is added to the raw code and toChar keeps the low 16 bits; a code of 10
                // with delta 266 gives 276.
                result[cursor.index] = (delta + cursor.current.code).toChar()
                val position = cursor.index
                val shifted = result[position]
                // The shifted code and charKey go to a static method taking two Ints; the Char it
                // returns replaces the shifted value in place.
                val decoded: Char = try {
                    val args = arrayOf<Any?>(shifted.code, charKey)
                    var method = MethodCache.cached(492690937)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 67
                        val second = Color.alpha(0) + 1150
                        val third = (41095 - TextUtils.lastIndexOf("", '0')).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.load(first, second, third, -107704919, false,
                                decodeName(zero, minusOne.toInt(), (-minusOne).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = decoded
                // Advances the cursor.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // Like the loops in decodeTable, this loop has no increment of its own and
                    // ends only once the stepping call has advanced cursor.index to length.
                    var method = MethodCache.cached(491453738)
                    if (method == null) {
                        val first = 33 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val second = View.resolveSizeAndState(0, 0, 0) + 2064
                        val third = (20751 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.load(first, second, third, -108810886, false,
                                decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places; zero or a negative rotation skips it, and a
            // rotation above length makes the copies throw.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Example with length 5 and rotation 2: copy "abcde" puts "ab" at indexes 3 and 4.
                System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                // then "cde" fills indexes 0 to 2, giving "cdeab".
                System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so swapping the two steps would change the output
            // whenever both apply.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Output position k takes input position length - 1 - k; the index is again
                    // advanced only by the reflective call below.
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cached(491453738)
                        if (method == null) {
                            val first = 33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val second = 2065 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            val third = (20751 - View.combineMeasuredStates(0, 0)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.load(first, second, third, -108810886, false,
                                    decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces result, so the String below is built from the
                // reversed text.
                result = reversed
            }
            out[0] = String(result)
        }

        /**
         * Rebuilds a method name from [nameData] for [MethodCache.load].
         */
        private fun decodeName(b: Byte, i: Int, s: Short): String {
            // Builds 3 * b + 1 bytes: the first is 114 - 2 * s, and each later one is the previous
            // value minus nameData at an index that starts at i + 5 and goes up by one per byte.
            val data = nameData
            var position = i + 4
            var value = 114 - s * 2
            // Every caller here passes b = 0, so last is 0, the loop writes one byte and returns
            // before reading nameData.
            val last = b * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // position is incremented before use, so with i = -1 the first read would be
                // nameData[5].
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                // The check comes after the write, so the byte at index last is stored before the
                // string is built.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data[position]
                index = next
                // toByte on the next pass keeps only the low 8 bits, so a difference that leaves
                // the byte range wraps around.
                value = -step + value
            }
        }
    }
}
