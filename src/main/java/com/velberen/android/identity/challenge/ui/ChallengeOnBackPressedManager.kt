/*
 * Routes back presses through a single coroutine actor so that back-press handlers run one event
 * at a time. The actor offers each event to a list of handlers in order and stops at the first one
 * that consumes it. If no handler consumes it, the actor may dispatch a close intention to the
 * view model and then calls the close callback. Log messages come from a companion helper that
 * rebuilds each text by calling methods resolved at runtime through reflection.
 */
package com.velberen.android.identity.challenge.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.log
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.consumeEach
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope by borrowing the context of the injected scope, so the actor
 * started below lives and is cancelled with that scope.
 */
class ChallengeOnBackPressedManager(
    private val scope: CoroutineScope,
    private val onCancel: () -> Unit,
    private val handlersProvider: suspend () -> List<OnBackPressedHandler>,
    private val navigator: ChallengeViewModel,
    identityLogger: IdentityLogger,
    private val sizeProvider: () -> Int,
    private val onClose: () -> Unit,
) : OnBackPressedManager, CoroutineScope {
    /**
     * Two loggers are built from the same IdentityLogger through different extensions; the actor
     * uses the first only for its start-up message and the second for every per-event message.
     */
    private val logger = identityLogger.classLogger(ChallengeOnBackPressedManager::class)
    private val classLogger = identityLogger.log(ChallengeOnBackPressedManager::class)

    /**
     * Serializes access to handlers by using actor.
     */
    private val backPressedChannel = actor<Unit> {
        // Runs once, when the actor coroutine starts, before it reads any event.
        logger.debug(
            decode(
                (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 29775).toChar(),
                TextUtils.getOffsetBefore("", 0) + 16,
                47 - Color.argb(0, 0, 0, 0),
            )
        )
        // Handlers are fetched once per actor lifetime, so the list used for every later event is
        // fixed at the moment the actor starts.
        val handlers = handlersProvider()
        // Each Unit received is one back press; events are handled strictly one after another in
        // the order they were sent.
        channel.consumeEach {
            for (handler in handlers) {
                // The first handler that returns true ends this event. For example, with handlers
                // A and B, if A returns false and B returns true, A is logged as not handling, B
                // is logged as handling, and onClose is not called.
                if (handler.handleBackPress()) {
                    classLogger.debug(
                        decode(
                            (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                            24 - Drawable.resolveOpacity(0, 0),
                            63 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                        ).intern(),
                        handler.javaClass.simpleName,
                    )
                    return@consumeEach
                }
                // Reached only when this handler returned false; the loop then moves on to the
                // next handler.
                classLogger.debug(
                    decode(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 31,
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 87,
                    ).intern(),
                    handler.javaClass.simpleName,
                )
            }
            // No handler consumed the event
            if (sizeProvider() == 0) {
                classLogger.debug(
                    decode(
                        (62318 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 51,
                        View.combineMeasuredStates(0, 0) + 119,
                    ).intern()
                )
                // Dispatched only when sizeProvider reports zero; any other size skips the
                // intention but still reaches onClose.
                navigator.dispatch(ChallengeViewModel.Intention.Close)
            }
            // Runs for every event that no handler consumed, whatever the size check decided.
            onClose()
        }
    }

    override fun close() {
        onCancel()
        // trySend does not suspend, so close returns at once; the send result is ignored. onCancel
        // always runs before the event is offered.
        backPressedChannel.trySend(Unit)
    }

    /**
     * The getter reads a constructor property, which is already set when the actor initializer
     * above asks for the context.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    private companion object {
        private val ENCODED_CHARS = charArrayOf()
        private const val KEY = 4452408805345643903L
        private val NAME_BYTES = byteArrayOf()

        /**
         * Rebuilds an encoded string literal through the reflectively resolved decoding routines.
         */
        fun decode(key: Char, length: Int, offset: Int): String {
            // The counter is boxed so that the reflectively invoked increment method can change
            // its value in place.
            val counter = IntBox()
            val codes = LongArray(length)
            counter.value = 0
            try {
                while (counter.value < length) {
                    val index = counter.value
                    val encoded = ENCODED_CHARS[offset + index]
                    // Each method is first looked up by a single id; only when that yields null is
                    // the longer overload called to resolve it. Either result is then used as a
                    // static Method.
                    var readMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (readMethod == null) {
                        readMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 30,
                            TextUtils.indexOf("", '0', 0, 0) + 772,
                            (38466 - AndroidCharacter.getMirror('0').code).toChar(),
                            -1012313643,
                            false,
                            methodName(-1, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    }
                    // Turns the encoded character at offset + index into a Long, which becomes the
                    // first argument of the transform step.
                    val charCode = (readMethod as Method).invoke(null, encoded.code) as Long

                    var transformMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (transformMethod == null) {
                        transformMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 31,
                            192 - Color.argb(0, 0, 0, 0),
                            (MotionEvent.axisFromString("") + 65161).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    }
                    // The transform gets the read value, the position, the fixed KEY and the
                    // caller's key character, so the same input character can give different
                    // results at different positions.
                    codes[index] = (transformMethod as Method).invoke(
                        null,
                        charCode,
                        index.toLong(),
                        KEY,
                        key.code,
                    ) as Long

                    var incrementMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (incrementMethod == null) {
                        incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - Color.red(0),
                            Color.green(0) + 2183,
                            (android.os.Process.getElapsedCpuTime().compareTo(0L) + 32848).toChar(),
                            1853807807,
                            false,
                            methodName(-1, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (incrementMethod as Method).invoke(null, counter, counter)
                }

                // The second pass runs only after every code has been computed and then narrows
                // each Long to Int and then to Char, keeping the low 16 bits.
                val chars = CharArray(length)
                counter.value = 0
                while (counter.value < length) {
                    chars[counter.value] = codes[counter.value].toInt().toChar()
                    var incrementMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (incrementMethod == null) {
                        incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 17,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 2183,
                            (32849 - Color.alpha(0)).toChar(),
                            1853807807,
                            false,
                            methodName(-1, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (incrementMethod as Method).invoke(null, counter, counter)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception, so its cause is rethrown where one
                // exists; a failure without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Builds the name of a reflectively resolved decoding method.
         */
        fun methodName(first: Int, second: Int, third: Int): String {
            val bytes = NAME_BYTES
            // The first output byte is 117 when third is 0 and 65 when third is 1.
            var value = 117 - third * 52
            // The output length is second * 4 + 1, so both calls in this class, which pass second
            // = 0, produce a one-byte name.
            val size = second * 4 + 1
            var index = first + 4
            val out = ByteArray(size)
            var position = 0
            while (true) {
                // The index is advanced before it is used, so the first byte read from NAME_BYTES
                // is at first + 5.
                index++
                out[position] = value.toByte()
                position++
                if (position == size) {
                    // The check comes before any read from NAME_BYTES, so for a one-byte name the
                    // array is never touched.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next NAME_BYTES entry, and
                // it wraps when converted with toByte.
                value -= bytes[index]
            }
        }
    }
}
