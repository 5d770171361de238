/*
 * Keeps a set of session timestamps, stored as decimal millisecond strings in SharedPreferences
 * and cached in a companion field shared by every instance, and publishes their count through a
 * MutableStateFlow. Construction loads and prunes the set once, seeds the flow with its size, then
 * registers a preference listener. recordSession adds the current time, prunes entries older than
 * 24 hours and writes the set back; the listener's reaction to that write is what updates the
 * flow. Preference keys and log messages come from decryptString, which rebuilds each string from
 * character pairs, a character table and reflectively looked-up methods, with decodeName supplying
 * those methods' names.
 */
package com.velberen.android.identity.govid.core.data.source

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Keeps the timestamps of recorded sessions in [SharedPreferences] and exposes how many of them
 * fall within the past 24 hours.
 *
 * Timestamps older than 24 hours are dropped when the stored set is loaded and whenever a new
 * timestamp is recorded.
 *
 * The loaded set is cached in [timestamps] and shared by all instances. The counter flow is
 * updated by a [SharedPreferences.OnSharedPreferenceChangeListener] once the stored set changes.
 */
class SessionTimestampsStore(
    private val preferences: SharedPreferences,
    logger: IdentityLogger,
    /** Source of the current time in milliseconds; defaults to [System.currentTimeMillis]. */
    private val clock: () -> Long = { System.currentTimeMillis() }
) {

    // Must be declared before the first init block, because Kotlin runs initializers in
    // declaration order and that block already logs through this field.
    private val logger: ClassLogger = logger.classLogger(SessionTimestampsStore::class)

    init {
        // Only the first instance constructed loads from disk. Later instances reuse the cached
        // set even when they are given a different SharedPreferences object.
        if (timestamps == null) {
            this.logger.debug(
                decryptString(35 - View.getDefaultSize(0, 0), (26 - Color.alpha(0)).toByte(), charArrayOf()).intern()
            )
            // Pruning at load means the flow's initial value counts only sessions from the past 24
            // hours, even if nothing has been written since.
            timestamps = preferences.readTimestamps().filterRecent()
        }
        this.logger.debug(
            decryptString(
                TextUtils.getOffsetBefore("", 0) + 34,
                (Gravity.getAbsoluteGravity(0, 0) + 28).toByte(),
                charArrayOf()
            ).intern(),
            timestamps!!.size
        )
    }

    // Declared after the loading init block so that timestamps is already set; above it the cache
    // could still be null and the !! would throw.
    private val sessionCounterFlow = MutableStateFlow(timestamps!!.size)
    // Returns the mutable flow itself, so callers can both collect the count and assign to it.
    fun getSessionCounterFlow(): MutableStateFlow<Int> = sessionCounterFlow

    // Held in a field because SharedPreferences keeps its listeners only weakly; a listener
    // referenced nowhere else could be garbage collected and stop firing.
    private val sharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The key is decoded again on every callback with length 30, the same length used when
            // the set is read and written. The offset term adds the sign of elapsedRealtime, so it
            // is 17 once the uptime is positive.
            val timestampsKey = decryptString(
                Gravity.getAbsoluteGravity(0, 0) + 30,
                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 16).toByte(),
                charArrayOf()
            ).intern()
            // Changes to any other key are ignored. A null key, which the platform may pass when
            // preferences are cleared, never matches.
            if (key == timestampsKey) {
                this.logger.debug(
                    decryptString(
                        TextUtils.getOffsetAfter("", 0) + 63,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 84).toByte(),
                        charArrayOf()
                    ).intern()
                )
                // Reads the companion cache, not the preferences passed to the callback. The count
                // is therefore whatever was last cached, including a write made through another
                // instance.
                sessionCounterFlow.value = timestamps!!.size
            }
        }

    init {
        // Registered last, after the flow exists, so a callback can never reach sessionCounterFlow
        // before it is initialised.
        preferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Records a session at the current time and persists the timestamps of the past 24 hours.
     * The counter flow is not updated here; the preference change listener emits the new count.
     */
    fun recordSession() {
        // Appends now as a decimal string, then prunes. Two sessions in the same millisecond
        // collapse into one set entry. Example: at clock 100,000,000, an entry of 13,000,000 is
        // 87,000,000 ms old and is dropped.
        timestamps = timestamps!!.plus(clock().toString()).filterRecent()

        val elapsedRealtime = SystemClock.elapsedRealtime()
        logger.debug(
            decryptString(
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 48,
                (TextUtils.lastIndexOf("", '0', 0) + 82).toByte(),
                charArrayOf()
            ).intern(),
            timestamps!!.size
        )

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The listener then fires for this key and pushes the new count into the flow.
        preferences.edit()
            ?.putStringSet(
                decryptString(
                    30 - TextUtils.getTrimmedLength(""),
                    (17 - (Process.myTid() shr 22)).toByte(),
                    charArrayOf()
                ).intern(),
                timestamps!!
            )
            ?.apply()
    }

    // Keeps an entry when its age, now minus its value, is at most 86,400,000 ms. At now
    // 100,000,000, an entry of 14,000,000 (age 86,000,000) stays. Future timestamps have a
    // negative age and are kept. An entry that is not a decimal long makes toLong throw
    // NumberFormatException.
    private fun Set<String>.filterRecent(): Set<String> =
        filter { clock() - it.toLong() <= RECENT_WINDOW_MILLIS }.toSet()

    companion object {
        /** 24 hours in milliseconds. */
        private const val RECENT_WINDOW_MILLIS = 86_400_000L

        private const val NAME_SEED = 59
        private val nameBytes = byteArrayOf()
        private val stringTable: CharArray? = charArrayOf()
        // Mapped through a reflectively obtained method to produce key, the multiplier and modulus
        // in every index of the form value * key + value below.
        private const val STRING_KEY = '\ucfcd'

        /**
         * Cached timestamps, mirroring the [SharedPreferences] entry. Replaced on every write with
         * the timestamps of the past 24 hours.
         * `null` means not yet loaded from disk.
         */
        var timestamps: Set<String>? = null

        // Copies the returned set, because SharedPreferences does not allow the instance it
        // returns to be modified. A missing key yields the empty default.
        private fun SharedPreferences.readTimestamps(): Set<String> =
            getStringSet(
                decryptString(
                    ExpandableListView.getPackedPositionGroup(0L) + 30,
                    (View.resolveSize(0, 0) + 17).toByte(),
                    charArrayOf()
                ).intern(),
                mutableSetOf()
            )?.toMutableSet() ?: mutableSetOf()

        /** Decodes an encoded string literal. */
        private fun decryptString(length: Int, offset: Byte, encoded: CharArray): String {
            // Passed as every object argument to the reflective helpers below. Its field
            // ICustomTabsCallbackStub is the loop's pair index.
            val state = ICustomTabsService()
            var table = stringTable
            // When a character table exists, each entry is mapped through a reflectively found
            // single-int method into a fresh array, leaving stringTable unchanged. An empty table
            // yields an empty copy.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = try {
                        // The one-argument call may return null; only then is the seven-argument
                        // call used to obtain the Method.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Drawable.resolveOpacity(0, 0) + 41,
                                1218 - KeyEvent.getDeadChar(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                1453215924,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }

            val key: Int = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 40,
                        16778434 + Color.rgb(0, 0, 0),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        1453215924,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                ((method as Method).invoke(null, STRING_KEY.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairedLength: Int
            // Odd lengths leave one unpaired last character, which is decoded by subtracting
            // offset alone. Example: length 35 gives pairedLength 34, so index 34 is handled here
            // and the pairs cover indexes 0 to 33.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }

            if (pairedLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairedLength) {
                    state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                    // A pair of equal characters is not looked up in the table; both are shifted
                    // back by offset.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                    } else {
                        // For unequal characters, a reflective helper returns a value. Comparing
                        // it with state.ICustomTabsService, and then two state fields with each
                        // other, selects one of three ways to pick both output characters from the
                        // table.
                        val position: Int = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                // 59 and 7 is 3, so seed is 3 and count is 0. decodeName then
                                // returns a single byte, 3 * 2 + 113 = 119.
                                val seed = (NAME_SEED and 7).toByte()
                                val count = (seed - 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.getTrimmedLength("") + 23,
                                    TextUtils.getTrimmedLength("") + 1926,
                                    (4345 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                    -1009003530,
                                    false,
                                    decodeName(seed, count, count),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key, state, state, key, state, state, key, state, state, key, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // In this branch the first table index comes from another reflective
                        // helper, and the second is computed directly.
                        if (position == state.ICustomTabsService) {
                            val first: Int = try {
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val seed = nameBytes.size.toByte()
                                    val count = (seed - 4).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        68 - Color.argb(0, 0, 0, 0),
                                        1150 - TextUtils.indexOf("", ""),
                                        (41095 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                        -423821741,
                                        false,
                                        decodeName(seed, count, count),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key, key, state, state, key, key, state, key, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = state.ArtificialStackFrames * key + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // (x + key - 1) % key steps back by one with wraparound. With key 5, 3
                            // becomes 2 and 0 becomes 4, so each index stays within one block of
                            // key entries.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + key - 1) % key
                            state.ICustomTabsService = (state.ICustomTabsService + key - 1) % key
                            val first = state.a * key + state.ICustomTabsCallbackStubProxy
                            val second = state.ArtificialStackFrames * key + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else {
                            // The two column fields are swapped between the characters, compared
                            // with the branch above.
                            val first = state.a * key + state.ICustomTabsService
                            val second = state.ArtificialStackFrames * key + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        }
                    }
                    // Advances to the next pair. The loop condition stops before pairedLength, so
                    // reading never goes past the even-length prefix.
                    state.ICustomTabsCallbackStub += 2
                }
            }

            for (index in 0 until length) {
                // Every character, including the unpaired last one, is XORed with 0x359a as the
                // final step.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /** Decodes the name of a reflectively looked-up method. */
        private fun decodeName(seed: Byte, count: Byte, start: Byte): String {
            // Each output byte is the running value, which then drops by the next nameBytes entry.
            // Example: seed 0, count 0 and start 0 give length 1, so one byte of 113 is emitted
            // and nameBytes is never read.
            var value = seed * 2 + 113
            val source = nameBytes
            // start sets where reading begins in nameBytes, four entries per step. count sets the
            // output length, three bytes per step plus one.
            var index = start * 4 + 4
            val length = count * 3 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name's length
                    // equals length.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[index]
                index++
                position = next
            }
        }
    }
}
