/*
 * Runs a query for at most one profile-credentials row inside a coroutine and turns the row, if
 * one exists, into a persisted profile. The body is a SuspendLambda with a single step. invoke
 * builds a fresh instance through create and runs invokeSuspend, which executes the query
 * synchronously and returns either the built profile or null. Resuming at any later label throws
 * an IllegalStateException. Its message comes from decodeText, which resolves helper methods
 * reflectively and uses decodeString to build their names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.db.internal

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.cash.sqldelight.Query
import com.velberen.android.identity.signin.db.internal.profile.ProfileCredentials
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.IntBox
import o.MediaBrowserCompat

/**
 * Captures the query to run. The arity 2 passed to SuspendLambda matches the scope and
 * continuation parameters of invoke.
 */
internal class ObserveProfileByLegacyProfileIdHashContinuation(
    private val query: Query<ProfileCredentials>,
    continuation: Continuation<in ObserveProfileByLegacyProfileIdHashContinuation>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<PersistedProfile?>, Any?> {

    /**
     * State-machine position. Only 0 is a valid entry state, so any other value sends
     * invokeSuspend to the throwing branch.
     */
    var label = 0

    override operator fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<PersistedProfile?>
    ): Any? {
        // A new instance is created and bound to the caller's continuation instead of running this
        // one, so every invocation starts at label 0 and is then driven with a unit result.
        return (create(scope, continuation) as ObserveProfileByLegacyProfileIdHashContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Only the captured query is carried over. The value argument is dropped because the body
        // never reads the scope.
        return ObserveProfileByLegacyProfileIdHashContinuation(
            query,
            completion as Continuation<in ObserveProfileByLegacyProfileIdHashContinuation>
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // executeAsOneOrNull returns null when no row matches and throws if the query yields
            // more than one row.
            val credentials = query.executeAsOneOrNull()
            if (credentials != null) {
                // The row is wrapped in a one-element argument array and passed with two constants
                // that sum to zero and the current time truncated to Int. The result is cast to
                // the nullable profile type.
                return createProfile(
                    arrayOf<Any?>(credentials),
                    1240668446,
                    -1240668446,
                    (System.currentTimeMillis()).toInt()
                ) as PersistedProfile?
            }
            // A missing row yields a null profile rather than an error.
            return null
        }
        // Any step other than the first one is an illegal resume
        val key = (27530 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
        val length = 46 - android.os.Process.getGidForName("")
        val offset = TextUtils.indexOf("", "", 0, 0)
        // One-slot output array. decodeText writes the message into index 0, which is cast to
        // String and interned before being thrown.
        val out = arrayOfNulls<Any>(1)
        decodeText(key, length, offset, out)
        throw IllegalStateException((out[0] as String).intern())
    }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private val keyMask: Int = 107
        private val charTable: CharArray = charArrayOf()
        private val longKey: Long = -5987873882746240675L

        /**
         * Decodes [length] characters of [charTable] starting at [offset] with [key]
         * through reflectively loaded helpers and stores the text in result[0].
         */
        private fun decodeText(key: Char, length: Int, offset: Int, result: Array<Any?>) {
            // The box index is the loop counter for both passes. Neither loop increments it
            // directly: only the third reflective helper receives the box, so termination depends
            // on that call advancing it.
            val box = IntBox()
            // Holds one transformed value per output character. It is filled in the first pass and
            // narrowed in the second.
            val longBuffer = LongArray(length)
            box.index = 0

            // Step 1: transform each encoded char; the helper advances box.index
            while (box.index < length) {
                val position = box.index
                val ch = charTable[offset + position]
                val charValue = try {
                    // A cached Method is looked up by id. A null result triggers the longer
                    // lookup, which declares a single Int parameter and takes a name built by
                    // decodeString.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first = (keyMask and 5).toByte()
                        val second = (-first).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - (android.os.Process.myPid() shr 22),
                            771 - View.MeasureSpec.getMode(0),
                            (38417 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -1012313643,
                            false,
                            decodeString(first.toShort(), second.toInt(), (second + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and the caught one
                    // is used when there is no cause.
                    throw e.cause ?: e
                }
                // The second helper combines the first result with the position, longKey and the
                // key's code. Its lookup declares three Long parameters and one Int.
                val decodedValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val argument1 =
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 33
                        val argument2 = 191 - android.os.Process.getGidForName("")
                        val minVolume = AudioTrack.getMinVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            argument1,
                            argument2,
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, charValue, position.toLong(), longKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                longBuffer[position] = decodedValue
                try {
                    // The third helper is given the box twice. The same id is reused in the second
                    // loop, so both passes advance through one helper.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val argument1 = 17 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val argument2 = 2183 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val argument3 = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                + 32848).toChar()
                        val first = 0.toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            argument1,
                            argument2,
                            argument3,
                            1853807807,
                            false,
                            decodeString(first.toShort(), second.toInt(), (second + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val charBuffer = CharArray(length)
            // The index is reset so the second pass walks the buffer from its start.
            box.index = 0

            // Step 2: narrow the transformed values to chars
            while (box.index < length) {
                // Only the low 16 bits of each transformed value survive the narrowing to Char.
                charBuffer[box.index] = longBuffer[box.index].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val argument1 = 17 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val argument2 =
                            2184 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val argument3 = (TextUtils.indexOf("", "") + 32849).toChar()
                        val first = 0.toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            argument1,
                            argument2,
                            argument3,
                            1853807807,
                            false,
                            decodeString(first.toShort(), second.toInt(), (second + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            result[0] = String(charBuffer)
        }

        /** Builds a method name from [encodedData]; each byte becomes one char. */
        private fun decodeString(seedIndex: Short, start: Int, halfLength: Byte): String {
            // Each output byte is the current running seed. After each byte the seed drops by the
            // next source byte, so the result has halfLength * 2 + 1 characters.
            val source = encodedData
            // The starting seed is seedIndex * 52 + 65. For example, seedIndex 1 gives 117.
            var seed = seedIndex * 52 + 65
            // last is the final index, so halfLength 2 gives last 4 and five output bytes.
            val last = halfLength * 2
            // keyIndex starts four past start and is incremented before each read, so the first
            // subtraction uses source[start + 5].
            var keyIndex = start + 4
            val decodedBytes = ByteArray(last + 1)
            var p = -1
            if (source == null) {
                seed = keyIndex + -last
            }
            while (true) {
                p++
                decodedBytes[p] = seed.toByte()
                keyIndex++
                if (p == last) {
                    // Each byte is masked to 0..255 before widening, so negative bytes become
                    // chars 128 to 255 instead of sign-extended values.
                    return String(CharArray(decodedBytes.size) { (decodedBytes[it].toInt() and 0xff).toChar() })
                }
                seed += -source[keyIndex]
            }
        }
    }
}
