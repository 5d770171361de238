/*
 * Wraps another KeyPairEventHandler and fills in an event's optional value before passing the
 * event on. When that value is null, handle builds a string with decodeString from the class's
 * char and byte tables, interns it and stores it. decodeString runs fixed stages in order: a
 * per-char transform of encodedChars, a slice copy, flag-driven chaining, a left rotation, a
 * reversal and a subtraction. The transforms are static methods loaded by reflection, and
 * decodeName supplies the names for two of those lookups. An IconCompatParcelizer instance carries
 * the loop position through the stages.
 */
package com.velberen.android.identity.featureregistry.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.toMutableEvent
import com.velberen.android.identity.events.extensions.optionalValue
import com.velberen.android.identity.events.extensions.setOptionalValue
import com.velberen.android.identity.events.extensions.toImmutableEvent
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * The delegate receives every event exactly once, always as an immutable copy built from the
 * mutable form.
 */
internal class FeatureRegistryEventHandler(
    private val delegate: KeyPairEventHandler
) : KeyPairEventHandler {
    override fun handle(event: Event) {
        val mutable = event.toMutableEvent()
        // The value is only set when absent, so an event that already carries an optional value
        // keeps it unchanged.
        if (mutable.optionalValue == null) {
            mutable.setOptionalValue(decodeString(encodedBytes, true, intArrayOf()).intern())
        }
        delegate.handle(mutable.toImmutableEvent())
    }
    private val encodedBytes = byteArrayOf()
    private val encodedChars: CharArray? = charArrayOf()
    private val nameBytes: ByteArray? = byteArrayOf()

    /**
     * params holds offset, length, shift and rotation in that order, so it needs at least four
     * entries. When flags is non-null it is indexed by output position, so it must have at least
     * length entries.
     */
    private fun decodeString(
        flags: ByteArray?,
        reverse: Boolean,
        params: IntArray,
    ): String {
        val state = IconCompatParcelizer()
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]

        var table = encodedChars
        if (table != null) {
            val decoded = CharArray(table.size)
            // Each char code goes through a one-int reflected method, and the returned Char
            // replaces it at the same index, so the table keeps its size.
            for (index in table.indices) {
                val source = table[index]
                decoded[index] = try {
                    // Look up the char transform, loading it on first use
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.argb(0, 0, 0, 0) + 40,
                            ImageFormat.getBitsPerPixel(0) + 119,
                            (31112 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, source.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so the exception raised inside the reflected method
                    // reaches the caller instead of the reflection wrapper.
                    throw e.cause ?: e
                }
            }
            table = decoded
        }

        var result = CharArray(length)
        // Takes the working slice, so offset + length must stay within the table or arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(table, offset, result, 0, length)

        if (flags != null) {
            val mixed = CharArray(length)
            state.ArtificialStackFrames = 0
            // previous starts as the zero char and then holds the last output char, so each
            // position's result depends on every earlier output.
            var previous = '\u0000'
            while (state.ArtificialStackFrames < length) {
                val index = state.ArtificialStackFrames
                val current = result[state.ArtificialStackFrames]
                // A flag byte of exactly 1 selects one two-argument transform and any other byte
                // selects the other. Both receive the current char and the previous output char.
                if (flags[state.ArtificialStackFrames] == 1.toByte()) {
                    mixed[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                37 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 531,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1183427351,
                                false,
                                decodeName(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    mixed[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                23 - TextUtils.lastIndexOf("", '0'),
                                344 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (3705 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -602303692,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                previous = mixed[state.ArtificialStackFrames]
                // Advances the position held in the state object
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - (ViewConfiguration.getScrollBarSize() shr 8),
                            Color.alpha(0) + 253,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = mixed
        }

        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            // Rotates left by rotation. With length 5 and rotation 2, split is 3, copy[0..1] lands
            // at result[3..4] and copy[2..4] at result[0..2], so abcde becomes cdeab; rotation
            // above length makes split negative and arraycopy throws.
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }

        // Runs after rotation, so the order of the two stages matters for the output.
        if (reverse) {
            val reversed = CharArray(length)
            state.ArtificialStackFrames = 0
            while (state.ArtificialStackFrames < length) {
                reversed[state.ArtificialStackFrames] = result[length - state.ArtificialStackFrames - 1]
                state.ArtificialStackFrames++
            }
            result = reversed
        }

        if (shift > 0) {
            state.ArtificialStackFrames = 0
            while (state.ArtificialStackFrames < length) {
                // Subtracts shift (params[2]) from every char code. For example, a shift of 3
                // turns 'd' into 'a'.
                result[state.ArtificialStackFrames] = result[state.ArtificialStackFrames] - params[2]
                state.ArtificialStackFrames++
            }
        }

        return result.concatToString()
    }

    /**
     * Emits count * 3 + 1 bytes. The first byte is seed + 105, and each later byte is the previous
     * one minus the next nameBytes entry, read from index start * 4 + 4 onward.
     */
    private fun decodeName(start: Short, seed: Int, count: Short): String {
        val source = nameBytes
        var index = start * 4 + 4
        var value = seed + 105
        val last = count * 3
        val out = ByteArray(last + 1)
        var position = 0
        // With no table, the start value becomes index minus value. The loop then only avoids
        // reading the table when count is 0, because last is 0.
        if (source == null) {
            value = index + -value
            index++
        }
        while (true) {
            out[position] = value.toByte()
            if (position == last) {
                // The hibyte-0 String constructor maps each byte to one char with no charset. With
                // count 0, as in both calls here, one char comes back and nameBytes is never read.
                return java.lang.String(out, 0).toString()
            }
            val b = source!![index]
            position++
            value += -b
            index++
        }
    }
}
