/*
 * Queues identity analytics events, holds them back until a feature registry is supplied, then
 * processes them one at a time on the injected coroutine scope. Callers only enqueue events
 * through track into an unbounded actor channel. The actor awaits the featureRegistry deferred,
 * then takes each event in order: it logs the event, transforms it with manipulateAnalytic, logs
 * the result and hands it to both the one-analytics sink and the wrapped handler. Until something
 * completes featureRegistry, events just accumulate in the channel. The companion decodes the
 * logger label and a log message by looking up helper methods at runtime and invoking them through
 * reflection.
 */
package com.velberen.android.identity.internal

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.common.internal.manipulateAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.oneanalytics.IdentityOneAnalytics
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.actor
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Acts as an IdentityAnalyticsHandler itself while forwarding every processed event to another
 * handler; CoroutineScope is delegated to the supplied scope, so the actor below lives and is
 * cancelled with it.
 */
internal class PotomacIdentityAnalyticsHandler(
    private val analytics: IdentityOneAnalytics,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val scope: CoroutineScope,
    logger: IdentityLogger
) : IdentityAnalyticsHandler, CoroutineScope by scope {
    // Analytics are held back until this is completed
    val featureRegistry = CompletableDeferred<IdentityFeatureRegistry>()
    /**
     * The label is decoded once, when the handler is built. The seed argument is 0 for any Linux
     * niceness from -20 to 19, because adding 20 gives 0..39 and shifting right by 6 gives 0. The
     * mask is char 0 once uptime is positive, because the comparison then yields 1.
     */
    private val logger: LabelLogger = logger.labelLogger(
        PotomacIdentityAnalyticsHandler::class,
        decodeLabel(
            (Process.getThreadPriority(0) + 20) shr 6,
            charArrayOf(),
            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern(),
        2
    )

    // Analytics are processed serially, once the feature registry has been completed
    private val analyticsChannel = scope.actor<IdentityAnalytic>(capacity = UNLIMITED) {
        // Only completion matters here, and the registry value itself is not used. Events sent
        // before completion stay in the unlimited buffer and are not dropped.
        featureRegistry.await()

        // Iteration ends when the channel is closed. An exception thrown by any step below also
        // ends the actor, and the channel is closed with that cause.
        for (analytic in channel) {
            // The unmodified event is logged first, so each event produces two log entries: one
            // before manipulation and one after.
            this@PotomacIdentityAnalyticsHandler.logger.log(analytic)
            val manipulated = manipulateAnalytic(analytic)
            // The decoded text is discarded, so this call matters only for any side effects of the
            // methods it invokes.
            decodeMessage(TextUtils.indexOf("", "") + 23977, charArrayOf())
            this@PotomacIdentityAnalyticsHandler.logger.log(manipulated)
            // The one-analytics sink receives the event before the wrapped handler. If this call
            // throws, the wrapped handler never sees that event.
            analytics.track(manipulated)
            analyticsHandler.track(manipulated)
        }
    }

    override fun track(analytic: IdentityAnalytic) {
        // trySend never suspends. With unlimited capacity it succeeds unless the channel is
        // closed, for example after the actor failed or the scope was cancelled. The returned
        // result is ignored, so such events are silently lost.
        analyticsChannel.trySend(analytic)
    }

    private companion object {
        private val NAME_SEED_BYTES = byteArrayOf()
        private const val NAME_SEED_OFFSET = 177
        /**
         * These three keys are each combined with LABEL_KEY_MASK in decodeLabel, and the int and
         * char ones are then truncated to 32 and 16 bits.
         */
        private const val LABEL_LONG_KEY = -2211835783358727520L
        private const val LABEL_INT_KEY = -412632416
        private const val LABEL_CHAR_KEY = '\u61bc'
        private val LABEL_KEY_MASK = 0xE14DFB12E767BAA0uL.toLong()
        private val MESSAGE_SEED_BYTES = byteArrayOf()
        private const val MESSAGE_KEY = -1253985896715403902L

        /**
         * NaN returns -1, because both comparisons are false for it. Negative zero returns 0,
         * because -0.0f == 0.0f.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Same result as the deprecated String(byte[], int) constructor with a high byte of 0
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        // Decodes the encoded label text, resolving its helper methods by reflection
        private fun decodeLabel(seed: Int, input: CharArray, mask: Char, table: CharArray, keys: CharArray): String {
            // The parcel's CoroutineDebuggingKt field serves as the loop position and is reset to
            // 0 just below. Helper methods invoked with the parcel can read and change its fields.
            val parcel = ICustomTabsService_Parcel()
            // Working on copies leaves the caller's arrays untouched while the key and table
            // characters are rewritten during the loop.
            val keyCopy = keys.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + seed).toChar()
            val result = CharArray(input.size)
            parcel.CoroutineDebuggingKt = 0
            while (parcel.CoroutineDebuggingKt < input.size) {
                // Each helper is first requested by a numeric id. Only if that returns null is it
                // requested again with the full set of arguments, and the result is cast to Method
                // and invoked statically.
                val first = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            signOf(minVolume) + 16,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2247,
                            (59294 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            937076039, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps reflective invocation wrappers, so callers see
                    // the helper's own exception; an exception without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                val second = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameSeed: Byte = 2
                        val nameOffset = (nameSeed - 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            63 - AndroidCharacter.getMirror('0').code,
                            597 - signOf(length),
                            (54781 - packedPosition.compareTo(0L)).toChar(),
                            2052617870, false, buildName(nameSeed, nameOffset, nameOffset),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The modulo cycles through the first four key characters: position 5 reads
                // keyCopy[1].
                val scrambled = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[first]
                // The result is not used, so this helper affects the loop only through what it
                // changes in the parcel.
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val nameSeed = (NAME_SEED_OFFSET and 7).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            Color.red(0) + 801,
                            signOf(complexValue).toChar(),
                            -1676170234, false, buildName(nameSeed, nameOffset, nameOffset),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, parcel, scrambled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyScrambled = keyCopy[second].code * 32718
                val nextTableChar = tableCopy[first]
                val replacement = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val nameSeed: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - Gravity.getAbsoluteGravity(0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1259,
                            (Process.getGidForName("") + 16856).toChar(),
                            1857473474, false, buildName(nameSeed, nameSeed, nameSeed),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, keyScrambled, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and the key are rewritten at the same index, so later positions are
                // decoded with state changed by earlier ones.
                tableCopy[second] = replacement
                keyCopy[second] = parcel.ArtificialStackFrames
                // Each .toInt() keeps the low 32 bits and .toChar() the low 16, so the int-key
                // term is truncated to 32 bits and the char-key term to 16 bits before they are
                // xored together.
                val mixed = ((input[parcel.CoroutineDebuggingKt].code xor keyCopy[second].code).toLong()
                        xor (LABEL_LONG_KEY xor LABEL_KEY_MASK)
                        xor (LABEL_INT_KEY.toLong() xor LABEL_KEY_MASK).toInt().toLong()
                        xor (LABEL_CHAR_KEY.code.toLong() xor LABEL_KEY_MASK).toInt().toChar().code.toLong())
                // Only the low 16 bits of the mixed value become the output character.
                result[parcel.CoroutineDebuggingKt] = mixed.toInt().toChar()
                parcel.CoroutineDebuggingKt++
            }
            return String(result)
        }

        /**
         * The output holds 1 - 2*length bytes, and the method returns after writing at index
         * -2*length. For length 0 it writes the single byte 69 - seed; for length -1 it writes
         * three bytes.
         */
        private fun buildName(seed: Byte, offset: Byte, length: Byte): String {
            var value = 69 - seed
            val doubled = length * 2
            var index = 3 - offset * 3
            val bytes = NAME_SEED_BYTES
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                // The index is incremented before the write, so the first step comes from bytes[4
                // - 3*offset].
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte maps to the char of the same unsigned value, so byte -1 becomes
                    // char 255.
                    return latin1String(out)
                }
                val step = bytes[index]
                position++
                value += step
            }
        }

        // Decodes the encoded log text, resolving its helper methods by reflection
        private fun decodeMessage(seed: Int, input: CharArray): String {
            val parcelizer = RemoteActionCompatParcelizer()
            // The seed is stored in the parcelizer before the loop, where the invoked helpers
            // receive it.
            parcelizer.ArtificialStackFrames = seed
            val values = LongArray(input.size)
            parcelizer.a = 0
            while (parcelizer.a < input.size) {
                // The position is captured before the helper runs, so the value is stored at the
                // position that was read, even if the call changes the parcelizer.
                val position = parcelizer.a
                val encoded = input[parcelizer.a]
                val value = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.resolveSize(0, 0) + 37,
                            283 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Color.argb(0, 0, 0, 0).toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, parcelizer, parcelizer) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result is xored with a key that is itself combined from two constants before
                // it is stored.
                values[position] = value xor (MESSAGE_KEY xor 0x63ac783c8156cb00L)
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val nameSeed: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            22 - uptimeMillis.compareTo(0L),
                            Color.alpha(0) + 660,
                            (23601 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            -930504990, false, buildMessageName(nameSeed, nameSeed.toInt(), nameSeed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(input.size)
            parcelizer.a = 0
            // The second pass converts the stored values to characters, keeping the low 16 bits of
            // each, and invokes the same helper id as the first pass after each one.
            while (parcelizer.a < input.size) {
                result[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val nameSeed: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", "") + 21,
                            659 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 23601).toChar(),
                            -930504990, false, buildMessageName(nameSeed, nameSeed.toInt(), nameSeed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        /**
         * The output holds 2*length + 1 bytes. The value starts at offset*2 + 100, and each byte
         * read is subtracted before the next write. With offset 0 and length 0, the result is one
         * character from byte 100.
         */
        private fun buildMessageName(seed: Byte, offset: Int, length: Short): String {
            var index = 3 - seed * 4
            val doubled = length * 2
            val bytes = MESSAGE_SEED_BYTES
            var value = offset * 2 + 100
            val out = ByteArray(doubled + 1)
            var position = -1
            while (true) {
                // Position starts at -1, so this first increment makes the first write land at
                // index 0.
                position++
                index++
                out[position] = value.toByte()
                if (position == doubled) {
                    return latin1String(out)
                }
                value += -bytes[index]
            }
        }
    }
}
