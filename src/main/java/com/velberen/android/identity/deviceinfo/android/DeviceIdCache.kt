/*
 * Persists one device ID string in the app's default shared preferences so it survives restarts.
 * The preferences are opened lazily on the main dispatcher through a single shared Deferred, which
 * both write and read await, so whichever runs first triggers the load and later calls reuse it.
 * The preference key is built once at construction by decodeKey, which relies on decodeString to
 * transform chars through methods looked up by reflection and then rotate and optionally reverse
 * them.
 */
package com.velberen.android.identity.deviceinfo.android

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.preference.PreferenceManager
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Class responsible for caching the device ID data between app invocations.
 *
 * @param context the Android context
 * @param scope a coroutine scope to perform operations in
 * @param dispatchers IdentityDispatchers instance for creating dispatchers as needed
 */
internal class DeviceIdCache(
    private val context: Context,
    scope: CoroutineScope,
    private val dispatchers: IdentityDispatchers
) {
    /**
     * Shared by every read and write, so the preferences are fetched at most once per cache
     * instance.
     */
    private val sharedPrefs: Deferred<SharedPreferences>
    /**
     * Computed in the constructor, so any exception thrown while building the key surfaces when
     * the cache is created rather than on first use.
     */
    private val prefsKey = decodeKey()

    init {
        // With LAZY start nothing runs until the first await; if scope is cancelled before that,
        // await throws a CancellationException.
        sharedPrefs = scope.async(start = CoroutineStart.LAZY) {
            withContext(dispatchers.main) {
                PreferenceManager.getDefaultSharedPreferences(context)
            }
        }
    }

    /**
     * Store the new device ID value in the cache.
     */
    suspend fun write(newDeviceId: String) {
        withContext(dispatchers.main) {
            val prefs = sharedPrefs.await()
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // following read sees the new value before it is persisted.
            prefs.edit().putString(prefsKey, newDeviceId).apply()
        }
    }

    /**
     * Read the current device ID value from the cache.
     */
    suspend fun read(): String? {
        return withContext(dispatchers.main) {
            val prefs = sharedPrefs.await()
            // Returns null when no ID has been stored under the key yet.
            prefs.getString(prefsKey, null)
        }
    }

    private companion object {
        /**
         * Passed as the second int argument to the first reflectively invoked method for every
         * char.
         */
        private const val CHAR_KEY = 1474948476
        private val NAME_BYTES = byteArrayOf()

        @JvmStatic
        private fun decodeKey(): String {
            // intern returns the canonical pooled instance of the built key.
            return decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                charArrayOf(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 8,
                false,
                Drawable.resolveOpacity(0, 0) + 142
            ).intern()
        }

        /**
         * Decodes an encoded char array: each char is shifted by [offset] and passed through a
         * reflectively resolved mixing method, then the result is rotated and optionally reversed.
         */
        @JvmStatic
        private fun decodeString(
            rotation: Int,
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int
        ): String {
            // state carries the index, current char and rotation between this loop and the
            // reflectively invoked methods, which receive it as their arguments.
            val state = o.read()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index, so the loop can only advance through
            // the second reflective call, which is handed state.
            while (state.index < length) {
                state.value = encoded[state.index]
                // Each char is first shifted by offset, and the shifted value is then replaced by
                // the result of the first reflective call.
                chars[state.index] = (offset + state.value.code).toChar()
                val position = state.index
                val current = chars[position]
                val mixed = try {
                    // A Method is fetched by number first and only resolved from the full
                    // descriptor, including a name from decodeName and two int parameter types,
                    // when that returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 68,
                            1150 - KeyEvent.keyCodeFromString(""),
                            (41096 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -107704919,
                            false,
                            decodeName(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown to report the real error.
                    throw e.cause ?: e
                }
                chars[position] = mixed
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.getSize(0) + 33,
                            -16775152 - Color.rgb(0, 0, 0),
                            (Color.argb(0, 0, 0, 0) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeName(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation: for length 5, "abcde" with rotation 2 puts "ab" at
                // positions 3 and 4 and "cde" at 0 to 2, giving "cdeab". A rotation above length
                // gives negative copy lengths, and arraycopy throws.
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills from the end, so index 0 takes the last char; this loop also depends
                    // on the reflective call to advance state.index.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.indexOf("", "", 0, 0) + 33,
                                2064 - View.combineMeasuredStates(0, 0),
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20751).toChar(),
                                -108810886,
                                false,
                                decodeName(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Builds the name of a reflectively looked-up method from [NAME_BYTES].
         */
        @JvmStatic
        private fun decodeName(b: Byte, s: Short, i: Int): String {
            var index = 4 - i * 4
            var value = s * 2 + 112
            val bytes = NAME_BYTES
            val scaled = b * 4
            // With b of zero, scaled and end are zero, so out holds one byte and the loop returns
            // on its first pass without reading NAME_BYTES.
            val out = ByteArray(1 - scaled)
            val end = 0 - scaled
            if (bytes == null) {
                value = -value + end
                index++
            }
            var position = 0
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == end) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into a
                    // char whose high byte is zero.
                    return java.lang.String(out, 0).toString()
                }
                value = -bytes[index] + value
                index++
                position = next
            }
        }
    }
}
