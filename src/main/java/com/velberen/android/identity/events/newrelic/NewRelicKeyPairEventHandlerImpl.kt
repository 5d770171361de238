/*
 * Reports an event to New Relic. `handle` copies the event, adds its name as a string attribute
 * under a key produced by `decryptString`, and freezes it again. Exception events then go to
 * `recordHandledException` with one key filtered out, and all other events go to
 * `recordCustomEvent` named by `requiredValue`. `decryptString` builds each key or message from
 * the companion's `cipherChars` table using reflectively resolved character transforms, then an
 * optional rotation, reversal and shift. `decodeText` supplies one name argument for those lookups
 * from `keyBytes`.
 */
package com.velberen.android.identity.events.newrelic

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.extensions.exception
import com.velberen.android.identity.events.extensions.requiredValue
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.extensions.toImmutableEvent
import com.velberen.android.identity.events.toMutableEvent
import com.velberen.android.identity.events.newrelic.internal.isExceptionEvent
import com.newrelic.agent.android.NewRelic
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Used to report key pair events to the New Relic service.
 */
internal class NewRelicKeyPairEventHandlerImpl : KeyPairEventHandler {
    /**
     * @param event The event to handle.
     */
    override fun handle(event: Event) {
        // The parameter is rebound to an immutable copy that carries the extra attribute, so both
        // branches below report it.
        @Suppress("NAME_SHADOWING") val event = event.toMutableEvent().apply {
            val messageKey = arrayOfNulls<Any>(1)
            // The key is written into `messageKey[0]` rather than returned, which is why a
            // one-slot array is allocated first.
            decryptString(byteArrayOf(0, 0, 1, 1, 1), true, intArrayOf(), messageKey)
            // `intern()` yields the canonical instance of the decoded key. The attribute's value
            // is the event's own name.
            setStringAttribute((messageKey[0] as String).intern(), name)
        }.toImmutableEvent()

        // This is read before the branch, so it is evaluated for exception events too, although
        // only the custom-event call uses it.
        val attributeKey = event.requiredValue

        // Exception events are recorded as handled exceptions and everything else as custom
        // events, so exactly one New Relic call runs per event.
        if (event.isExceptionEvent()) {
            NewRelic.recordHandledException(
                event.exception,
                event.attributes.filterNot { (k, _) ->
                    val excludedKey = arrayOfNulls<Any>(1)
                    // The decoded string names the single attribute key dropped from the exception
                    // report.
                    decryptString(byteArrayOf(), true, intArrayOf(), excludedKey)
                    k == (excludedKey[0] as String).intern()
                }.mapValues { (_, v) ->
                    when (v) {
                        is Event.Attribute.StringAttribute -> v.getValue()
                        is Event.Attribute.Metric -> v.getValue()
                        is Event.Attribute.Exception -> {
                            // An Exception attribute still in the map cannot become a plain value,
                            // so it aborts the whole report instead of being skipped.
                            val message = arrayOfNulls<Any>(1)
                            decryptString(byteArrayOf(), true, intArrayOf(), message)
                            throw IllegalStateException((message[0] as String).intern())
                        }
                    }
                }
            )
        } else {
            // The event type comes from `attributeKey`, and every attribute, including the name
            // added above, becomes a property.
            NewRelic.recordCustomEvent(
                attributeKey,
                event.attributes.mapValues { (_, v) ->
                    when (v) {
                        is Event.Attribute.StringAttribute -> v.getValue()
                        is Event.Attribute.Metric -> v.getValue()
                        is Event.Attribute.Exception -> {
                            // This mirrors the exception branch: an Exception-typed attribute
                            // stops the custom event with an `IllegalStateException`.
                            val message = arrayOfNulls<Any>(1)
                            decryptString(byteArrayOf(), true, intArrayOf(), message)
                            throw IllegalStateException((message[0] as String).intern())
                        }
                    }
                }
            )
        }
    }

    /**
     * Decodes an obfuscated string from the shared character table and stores it in out[0].
     * params holds the offset, length, shift and rotation of the string.
     */
    private fun decryptString(data: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
        // `ArtificialStackFrames` on this instance serves as the loop index for every pass below,
        // so each pass resets it to 0 first.
        val iconCompatParcelizer = IconCompatParcelizer()
        // `params` is read positionally as offset, length, shift and rotation.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = cipherChars

        // Every table character is first mapped through a reflectively loaded transform
        val mapped = CharArray(source.size)
        // Every table character is mapped before slicing, so the offset and length below index
        // into the mapped table.
        for (i in source.indices) {
            val c = source[i]
            mapped[i] = try {
                // When this single-argument lookup returns null, the method is resolved through
                // the seven-argument overload and then invoked statically with the character code.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                if (method == null) {
                    val first = 39 - MotionEvent.axisFromString("")
                    val second = 117 - MotionEvent.axisFromString("")
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first,
                        second,
                        ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 31111).toChar(),
                        -1142533773,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // `Method.invoke` wraps failures in `InvocationTargetException`, so rethrowing the
                // cause surfaces the transform's own throwable.
                throw e.cause ?: e
            }
        }
        // `source` now refers to the mapped copy, and `cipherChars` itself is left unchanged.
        source = mapped

        var chars = CharArray(length)
        // This copies `length` characters starting at `offset`, which requires that `offset +
        // length` stays within the table.
        System.arraycopy(source, offset, chars, 0, length)

        // The per-character pass runs only when `data` is non-null; `data` must hold at least
        // `length` entries.
        if (data != null) {
            val decoded = CharArray(length)
            iconCompatParcelizer.ArtificialStackFrames = 0
            var previous = '\u0000'
            while (iconCompatParcelizer.ArtificialStackFrames < length) {
                val index = iconCompatParcelizer.ArtificialStackFrames
                val current = chars[iconCompatParcelizer.ArtificialStackFrames]
                // A `data` byte of 1 selects one two-argument transform, and any other value
                // selects the second.
                if (data[iconCompatParcelizer.ArtificialStackFrames].toInt() == 1) {
                    decoded[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val first = 36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 532
                            val key = TextUtils.indexOf("", "", 0, 0).toChar()
                            val base: Byte = 0
                            val delta = base
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                key,
                                1183427351,
                                false,
                                decodeText(base.toInt(), delta.toInt(), delta),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // This is the same chained call shape as the branch above, resolved through a
                    // different lookup id and argument set.
                    decoded[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                        if (method == null) {
                            val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24
                            val second = (android.os.Process.myTid() shr 22) + 345
                            val key = (Color.argb(0, 0, 0, 0) + 3705).toChar()
                            val base: Byte = 0
                            val delta = (base + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                key,
                                -602303692,
                                false,
                                decodeText(base.toInt(), delta.toInt(), (delta - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // `previous` takes the just-decoded character so the next position depends on it.
                previous = decoded[iconCompatParcelizer.ArtificialStackFrames]
                // Advances the parcelizer's position
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - Color.blue(0),
                            (android.os.Process.myPid() shr 22) + 253,
                            TextUtils.getTrimmedLength("").toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, iconCompatParcelizer, iconCompatParcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotation, reversal and shift below all work on the decoded characters.
            chars = decoded
        }

        if (rotation > 0) {
            val rotated = CharArray(length)
            System.arraycopy(chars, 0, rotated, 0, length)
            // This is a left rotation: for "abcde" with rotation 2, tail is 3, positions 3..4
            // receive "ab" and positions 0..2 receive "cde", giving "cdeab".
            val tail = length - rotation
            System.arraycopy(rotated, 0, chars, tail, rotation)
            System.arraycopy(rotated, rotation, chars, 0, tail)
        }

        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            iconCompatParcelizer.ArtificialStackFrames = 0
            while (iconCompatParcelizer.ArtificialStackFrames < length) {
                reversed[iconCompatParcelizer.ArtificialStackFrames] =
                    chars[length - iconCompatParcelizer.ArtificialStackFrames - 1]
                iconCompatParcelizer.ArtificialStackFrames++
            }
            chars = reversed
        }

        // `shift` is subtracted from each character code, so 'd' with a shift of 3 becomes 'a'.
        if (shift > 0) {
            iconCompatParcelizer.ArtificialStackFrames = 0
            while (iconCompatParcelizer.ArtificialStackFrames < length) {
                chars[iconCompatParcelizer.ArtificialStackFrames] =
                    chars[iconCompatParcelizer.ArtificialStackFrames] - shift
                iconCompatParcelizer.ArtificialStackFrames++
            }
        }
        // The single result is passed back through the caller's array slot.
        out[0] = String(chars)
    }

    /**
     * Builds a string of `1 - 2*base` ISO-8859-1 bytes, so `base` must be 0 or negative. The first
     * byte is `106 - delta`, and each later byte adds the next `keyBytes` entry, starting at index
     * `4 - 2*shift`.
     */
    private fun decodeText(base: Int, delta: Int, shift: Byte): String {
        var keyIndex = 3 - shift * 2
        val source = keyBytes
        var current = 106 - delta
        val doubledBase = base * 2
        // With base 0 the array has one byte and `lastIndex` is 0, so the loop returns before
        // `keyBytes` is read.
        val result = ByteArray(1 - doubledBase)
        val lastIndex = 0 - doubledBase
        var index = -1
        while (true) {
            index++
            keyIndex++
            result[index] = current.toByte()
            // The return check comes before the next add, so the final byte never consumes a
            // `keyBytes` entry.
            if (index == lastIndex) {
                return String(result, Charsets.ISO_8859_1)
            }
            current += source[keyIndex]
        }
    }

    companion object {
        /**
         * These tables are shared by every decode call. `decodeText` reads `keyBytes`, and
         * `decryptString` maps and slices `cipherChars`.
         */
        private val keyBytes = byteArrayOf()
        private val cipherChars = charArrayOf()
    }
}
