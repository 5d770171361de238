/*
 * Rebuilds hidden text at runtime and exposes it through the no-argument constructor, which
 * decodes a default string once per call. The companion's static initializer runs initKeys before
 * anything else, so the character table and fill character exist before the first decode.
 * decryptString takes pairs of input characters and turns each pair into two output characters
 * through a grid lookup, then applies a final XOR. Several steps reach helper methods through
 * reflection; their lookup names come from buildKeyString. The companion's counters are shared by
 * every call and are rewritten as decoding proceeds.
 */
package com.velberen.android.identity.apptoapp.provider.analytics.newrelic

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The private constructor stores the text it is given; the public constructor fills it from
 * defaultString.
 */
class AppToAppSessionTransferEvents private constructor(private val stringValue: String) {

    constructor() : this(defaultString())

    /**
     * Holds the table, the counters and the helpers that every instance shares.
     */
    private companion object {
        // This array is the source that buildKeyString reads from. Its size also serves as the
        // base value for some of the reflected method lookups.
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val byteKey: Int = 164
        // Read when computing rotationIndex and when choosing the parity branches in
        // decryptString. The shown code never assigns it, so it keeps its initial value of 0.
        private var rotationBase: Int = 0
        private var rotationIndex: Int = 1
        private var tempIndex: Int = 0
        private var offset: Int = 1
        // Stays null until initKeys runs. decryptString maps it through a reflected method only
        // when it is non-null, and it is then read as a grid of width characters per row.
        private var keyChars: CharArray? = null
        // The reflected mapping turns this value into the grid width that decryptString uses.
        private var fillChar: Char = '\u0000'

        // initKeys must run first, because decryptString reads keyChars and fillChar. The platform
        // calls after it discard their results.
        init {
            initKeys()
            AudioTrack.getMaxVolume()
            Color.red(0)
            KeyEvent.getDeadChar(0, 0)
            PointF.length(0.0f, 0.0f)
            ViewConfiguration.getGlobalActionKeyTimeout()
            AudioTrack.getMaxVolume()
            SystemClock.elapsedRealtime()
            ImageFormat.getBitsPerPixel(0)
            // With offset at 1, step is 124, which is even, so the throw is skipped and tempIndex
            // becomes 124.
            val step = offset + 123
            tempIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Picks one of two decode calls from the parity of offset + 13, then returns the decoded
        // text from the single result slot.
        private fun defaultString(): String {
            val step = offset + 13
            tempIndex = step % 128
            val result = arrayOfNulls<Any>(1)
            // With offset at 1, step is 14, which is even, so the else branch runs.
            if (step % 2 != 0) {
                decryptString(
                    101 shl TextUtils.lastIndexOf("", '?', 0, 0),
                    (64 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                    charArrayOf(),
                    result
                )
            } else {
                decryptString(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                    (51 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                    charArrayOf(),
                    result
                )
            }
            // The cast assumes decryptString always stores a String in result[0]. intern makes
            // equal results share one instance.
            return (result[0] as String).intern()
        }

        // Decodes the encoded characters into a string stored in result[0]
        private fun decryptString(
            length: Int,
            key: Byte,
            input: CharArray,
            result: Array<Any?>
        ) {
            // Holds the pair cursor and the row and column values that decryptString and the
            // reflected helpers read and write between steps.
            val state = ICustomTabsService()
            var table = keyChars
            // Each table character goes through the reflected method found under id -1302920988.
            // The lookup is built only when the cache returns null.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                var position = 0
                while (position < size) {
                    val c = table[position]
                    val mapped = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = 42 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val second = KeyEvent.keyCodeFromString("") + 1218
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val third = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                            val keyBase = encodedBytes.size.toByte()
                            val keyCount = (keyBase - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1453215924, false,
                                buildKeyString(keyBase.toInt(), keyCount, keyCount.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause removes the reflection wrapper, so callers see the
                        // exception that the invoked method raised.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = mapped
                    position++
                    val step = rotationBase + 103
                    rotationIndex = step % 128
                }
                // Later lookups use the mapped copy; keyChars itself is left unchanged.
                table = decodedTable
            }

            // The fill character goes through the same mapping, and its code is the row width of
            // the grid. Index = row * width + column.
            val width = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val first = 41 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val second = 1218 - TextUtils.getTrimmedLength("")
                    val third = TextUtils.indexOf("", "", 0).toChar()
                    val keyBase = encodedBytes.size.toByte()
                    val keyCount = (keyBase - 4).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, 1453215924, false,
                        buildKeyString(keyBase.toInt(), keyCount, keyCount.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, fillChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length, the last character is only shifted down by key and is left out of
            // the pairing. For example, length 5 gives end 4, so output[4] comes from input[4] -
            // key and the pairs are (0,1) and (2,3).
            val output = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                end = length - 1
                output[end] = (input[end].code - key).toChar()
            } else {
                end = length
            }

            // The start position depends on the parity of rotationBase + 119. With rotationBase at
            // 0, that is 119, which is odd, so the cursor starts at 0.
            if (end > 1) {
                val startStep = rotationBase + 119
                rotationIndex = startStep % 128
                if (startStep % 2 == 0) {
                    state.ICustomTabsCallbackStub = 1
                } else {
                    state.ICustomTabsCallbackStub = 0
                }
                // Each pass decodes the characters at the cursor and the cursor + 1, then moves
                // the cursor forward by two.
                while (state.ICustomTabsCallbackStub < end) {
                    // With rotationBase at 0, step is 73, which is odd, so the else branch reads
                    // the adjacent character as the second member of the pair.
                    val step = rotationBase + 73
                    rotationIndex = step % 128
                    if (step % 2 == 0) {
                        state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                        state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub shr 1]
                    } else {
                        state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                        state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    }
                    // Two identical characters skip the grid; each is only shifted down by key.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        output[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                        output[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // The reflected call receives the shared state and the width. It returns a
                        // value that is compared with state.ICustomTabsService to choose one of
                        // three index rules.
                        val match = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val first = 24 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val second = 1974 - AndroidCharacter.getMirror('0').code
                                val third = (4344 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                val keyBase: Byte = 1
                                val keyCount = (keyBase - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -1009003530, false,
                                    buildKeyString(keyBase.toInt(), keyCount, keyCount.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // In the first case, the first index comes from another reflected helper.
                        // The second index uses row ArtificialStackFrames and column
                        // ICustomTabsService.
                        if (match == state.ICustomTabsService) {
                            val firstIndex = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val first = TextUtils.lastIndexOf("", '0') + 69
                                    val second = 1150 - TextUtils.getOffsetBefore("", 0)
                                    val third = (41096 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                    val keyBase: Byte = 0
                                    val keyCount: Byte = keyBase
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first, second, third, -423821741, false,
                                        buildKeyString(keyBase.toInt(), keyCount, keyCount.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            output[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            output[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                            state.ICustomTabsService = (state.ICustomTabsService + width.code - 1) % width.code
                            // The indexes use the columns that were just stepped back, so the
                            // stored state keeps the changed values.
                            val firstIndex = state.a * width.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            output[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            output[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.a * width.code + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * width.code +
                                state.ICustomTabsCallbackStubProxy
                            output[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            output[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    state.ICustomTabsCallbackStub += 2
                }
            }

            // The XOR covers every output character, including the odd trailing one that skipped
            // the grid.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }

        // Sets the table and the fill character that decryptString needs. The static initializer
        // calls this before any decode.
        fun initKeys() {
            keyChars = CharArray(0)
            fillChar = '\uCFCF'
        }

        // Builds count * 4 + 1 bytes. The first byte is 121 - base * 2, and each later byte adds
        // the next source byte to the running value.
        private fun buildKeyString(base: Int, count: Byte, start: Int): String {
            val last = count * 4
            var index = start * 2 + 4
            var value = 121 - base * 2
            val source: ByteArray? = encodedBytes
            // For example, with count 0, last is 0, so the array holds one byte and the loop
            // returns on its first pass without reading source.
            val bytes = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = last + index
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // This String constructor takes a high byte of 0, so each char is the unsigned
                    // value of its byte.
                    return java.lang.String(bytes, 0).toString()
                }
                // The sum wraps when it is stored back as a byte. Reading starts at source index
                // start * 2 + 4.
                value += source!![index]
                index++
            }
        }
    }
}
