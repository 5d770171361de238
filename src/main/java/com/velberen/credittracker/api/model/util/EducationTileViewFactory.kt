/*
 * Picks and builds a tile view for an education component from its experience type string,
 * returning a video tile, a static tile, or null after logging an error. The type is first
 * narrowed by hashCode and then compared with a string that the companion's decode routine
 * produces at run time. decode gets its helper functions at run time from
 * MediaBrowserCompat.CoroutineDebuggingKt and calls them through Method.invoke. The companion's
 * init block fills seedChars and seedChar before any instance method can call decode, which reads
 * both. The log tag is also rebuilt by decode on every access.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.view.View
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.EducationTile
import com.velberen.credittracker.educationalcontent.ui.view.EducationalContentStaticTileView
import com.velberen.credittracker.educationalcontent.ui.view.EducationalContentTileView
import com.velberen.credittracker.educationalcontent.ui.view.EducationalContentVideoTileView
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Stateless apart from the companion, so one factory instance can serve any number of createView
 * calls.
 */
class EducationTileViewFactory : ComponentViewFactory<Component, View>() {

    companion object {

        /**
         * Source of the per-step increments in sliceByteString; that function only reads it once
         * its loop runs past the first byte.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private const val keyMask = 237

        /**
         * Its char code is passed to the resolved helper in decode to get the key, whose code sets
         * the width of the index grid.
         */
        private var seedChar = '\u0000'

        /**
         * Its length sets the size of decode's lookup table, one entry for each seed char.
         */
        private var seedChars = CharArray(0)

        /**
         * Runs once when the companion is first loaded, so the seeds are set before createView or
         * tag can reach decode.
         */
        init {
            initSeedChars()
        }

        private fun initSeedChars() {
            seedChars = charArrayOf()
            seedChar = '\ucfcc'
        }

        // Builds a short string from the key bytes, used as a reflective method name.
        private fun sliceByteString(start: Int, half: Short, last: Short): String {
            // The first byte comes from last alone: for last = 0 it is 121, and for last = 1 it is
            // 121 - 2 = 119.
            var value = 121 - last * 2
            val count = half * 2
            var index = 4 - start * 3
            // For half = 0 this gives a one-byte buffer, and the loop returns before any keyBytes
            // entry is read.
            val bytes = ByteArray(1 - count)
            val end = -count
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // position only counts up from 0, so the loop can stop only when end = -half * 2
                // is zero or more. Every call here passes half = 0, which stops on the first pass.
                if (position == end) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val step = keyBytes[index]
                index++
                value += step
            }
        }

        // Decodes an encoded string and stores the result in out[0].
        private fun decode(length: Int, offset: Byte, input: CharArray, out: Array<Any?>) {
            // Passed as several arguments to the resolved helpers; its fields then act as the pair
            // cursor and as grid positions for the pair being decoded.
            val state = ICustomTabsService()
            val source = seedChars
            // Each seed char is replaced by what the resolved helper returns for its code. The
            // later grid lookups read from this table, not from seedChars.
            val table = CharArray(source.size)
            for (index in source.indices) {
                val mapped: Char
                try {
                    val args = arrayOf<Any?>(source[index].code)
                    // The numeric id is tried first. Only if that returns null is a Method built
                    // from the longer argument list and the one-byte name from sliceByteString.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0', 0) + 42,
                            TextUtils.indexOf("", "") + 1218,
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1453215924,
                            false,
                            sliceByteString(0, 0, keyBytes.size.toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The helper is static, so invoke gets a null receiver. The result must be a
                    // Char or the cast throws.
                    mapped = (method as Method).invoke(null, *args) as Char
                } catch (error: Throwable) {
                    // Rethrows the wrapped cause so the caller sees the helper's own exception
                    // instead of the reflection wrapper.
                    throw error.cause ?: error
                }
                table[index] = mapped
            }

            // key.code is the row width of the table: a position (row, column) maps to row *
            // key.code + column.
            val key: Char
            try {
                val args = arrayOf<Any?>(seedChar.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41,
                        packedPositionForChild.compareTo(0L) + 1219,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        1453215924,
                        false,
                        sliceByteString(0, 0, keyBytes.size.toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                key = (method as Method).invoke(null, *args) as Char
            } catch (error: Throwable) {
                throw error.cause ?: error
            }

            val output = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char is handled alone, with only the offset removed. For
            // length 15, pairEnd is 14 and output[14] = input[14] - offset, leaving seven pairs
            // for the loop.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Skips the pair loop when there is no complete pair to read.
            if (pairEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // A pair of equal chars bypasses the table, and both are shifted down by
                    // offset only.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        output[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                        output[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                    } else {
                        val firstIndex: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            )
                            // The first helper's result is compared with state.ICustomTabsService
                            // to choose which of the three table rules applies to this pair.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.lastIndexOf("", '0', 0) + 24,
                                    1926 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (4346 - uptimeMillis.compareTo(0L)).toChar(),
                                    -1009003530,
                                    false,
                                    sliceByteString(0, 0, 1),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            firstIndex = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        // When they match, the first output char comes from a second helper's
                        // index and the second from row ArtificialStackFrames at column
                        // ICustomTabsService.
                        if (firstIndex == state.ICustomTabsService) {
                            val secondIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        ExpandableListView.getPackedPositionGroup(0L) + 68,
                                        KeyEvent.getModifierMetaStateMask().toByte() + 1151,
                                        (41096 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                        -423821741,
                                        false,
                                        sliceByteString(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                secondIndex = (method as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                throw error.cause ?: error
                            }
                            val pairIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                            output[state.ICustomTabsCallbackStub] = table[secondIndex]
                            output[state.ICustomTabsCallbackStub + 1] = table[pairIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Steps the column back by one with wraparound. With key.code = 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
                            // The other column gets the same backward step, so both chars of the
                            // pair come from the shifted positions in the table.
                            state.ICustomTabsService = (state.ICustomTabsService + key.code - 1) % key.code
                            val leftIndex = state.a * key.code + state.ICustomTabsCallbackStubProxy
                            val rightIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                            output[state.ICustomTabsCallbackStub] = table[leftIndex]
                            output[state.ICustomTabsCallbackStub + 1] = table[rightIndex]
                        } else {
                            // Otherwise the rows stay put and the two column values are swapped
                            // between them.
                            val leftIndex = state.a * key.code + state.ICustomTabsService
                            val rightIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsCallbackStubProxy
                            output[state.ICustomTabsCallbackStub] = table[leftIndex]
                            output[state.ICustomTabsCallbackStub + 1] = table[rightIndex]
                        }
                    }
                    // Moves the cursor to the next pair. Odd lengths never reach the tail slot
                    // because pairEnd already excludes it.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // The XOR runs over every output char, the lone tail char included, after the pair
            // step.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            // decode returns Unit, so the caller reads the text back from out[0].
            out[0] = String(output)
        }
    }

    /**
     * Returns null only after logging, when the type is null or matches none of the four branches.
     */
    override fun createView(context: Context, componentData: ComponentData): EducationalContentTileView? {
        // An unchecked cast: a component that is not an EducationTile throws ClassCastException
        // here.
        val tile = componentData.component as EducationTile
        val experienceType = tile.experienceType
        if (experienceType != null) {
            @Suppress("MagicNumber")
            val isVideo = when (experienceType.hashCode()) {
                345619107 -> {
                    val result = arrayOfNulls<Any>(1)
                    decode(
                        15 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 106).toByte(),
                        charArrayOf(),
                        result
                    )
                    // Kotlin's == calls equals, so the result does not depend on intern().
                    experienceType == (result[0] as String).intern()
                }
                345737825 -> {
                    val result = arrayOfNulls<Any>(1)
                    decode(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 15,
                        (19 - KeyEvent.getDeadChar(0, 0)).toByte(),
                        charArrayOf(),
                        result
                    )
                    // The static match returns from inside the when. A mismatch yields false and
                    // falls through to the error log.
                    if (experienceType == (result[0] as String).intern()) {
                        // The listener comes from componentData and its identity hash. The cast
                        // throws if the result is not a ComponentViewListener.
                        val listener = ComponentData.resolveListener(
                            arrayOf<Any?>(componentData), 255028706, -255028705,
                            System.identityHashCode(componentData)
                        ) as ComponentViewListener
                        return EducationalContentStaticTileView(context, tile, listener)
                    }
                    false
                }
                345753759 -> {
                    val result = arrayOfNulls<Any>(1)
                    decode(
                        15 - TextUtils.getOffsetBefore("", 0),
                        (77 - ExpandableListView.getPackedPositionType(0L)).toByte(),
                        charArrayOf(),
                        result
                    )
                    experienceType == (result[0] as String).intern()
                }
                345797647 -> {
                    val result = arrayOfNulls<Any>(1)
                    decode(
                        (KeyEvent.getMaxKeyCode() shr 16) + 15,
                        (53 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                        charArrayOf(),
                        result
                    )
                    experienceType == (result[0] as String).intern()
                }
                else -> false
            }
            // Three of the four hash branches can set this flag; the static branch has either
            // returned already or given false.
            if (isVideo) {
                val listener = ComponentData.resolveListener(
                    arrayOf<Any?>(componentData), 255028706, -255028705,
                    System.identityHashCode(componentData)
                ) as ComponentViewListener
                return EducationalContentVideoTileView(context, tile, listener)
            }
        }
        // Reached when the type is null or no branch built a view. A null type is appended to the
        // message as the text "null".
        val logTag = tag
        val unsupportedType = tile.experienceType
        val result = arrayOfNulls<Any>(1)
        decode(
            25 - Process.getElapsedCpuTime().compareTo(0L),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 87).toByte(),
            charArrayOf(),
            result
        )
        val message = (result[0] as String).intern()
        // Logs at error level through LogInstrumentation, then returns null so the caller gets no
        // view for this tile.
        LogInstrumentation.e(logTag, message + unsupportedType)
        return null
    }

    /**
     * Not cached: each read runs decode twice. The first result is interned and discarded, and
     * only the second is returned.
     */
    override val tag: String get() {
        val checkResult = arrayOfNulls<Any>(1)
        decode(
            Color.rgb(0, 0, 0) + 16777240,
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 110).toByte(),
            charArrayOf(),
            checkResult
        )
        @Suppress("UNUSED_VARIABLE")
        val checkedValue: String = (checkResult[0] as String).intern()
        val result = arrayOfNulls<Any>(1)
        decode(
            Process.getGidForName("") + 25,
            (111 - Drawable.resolveOpacity(0, 0)).toByte(),
            charArrayOf(),
            result
        )
        return (result[0] as String).intern()
    }
}
