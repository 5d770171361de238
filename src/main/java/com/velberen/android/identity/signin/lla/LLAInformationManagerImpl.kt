/*
 * Keeps a sign-in status in private shared preferences and removes a stored key pair, reporting
 * each outcome through analytics and key pair events. Both status methods await one lazily started
 * preferences handle on the main dispatcher, so the file is opened only on first use and then
 * shared. Writes commit synchronously and branch on the returned flag, and the reset path branches
 * on the result of deleting the key pair. A private companion helper builds strings two chars at a
 * time through sixteen rounds of reflected calls, and a second helper builds method names from a
 * running byte sum.
 */
package com.velberen.android.identity.signin.lla

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.utils.deleteKeyPair
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Collaborators are held for the object's life; scope only starts the preferences load and is not
 * kept as a field.
 */
class LLAInformationManagerImpl(
    private val context: Context,
    scope: CoroutineScope,
    private val dispatchers: IdentityDispatchers,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val eventHandler: KeyPairEventHandler,
    private val events: LLAEvents
) : LLAInformationManager {

    /**
     * The lazy start means nothing runs until the first await, and every later await returns the
     * same instance without reopening the file.
     */
    private val sharedPrefs: Deferred<SharedPreferences> =
        scope.async(start = CoroutineStart.LAZY) {
            withContext(dispatchers.main) {
                context.getSharedPreferences(Constants.LLA_SHARED_PREF, Context.MODE_PRIVATE)
            }
        }

    /**
     * The key is the simple name of the status object's runtime class and the value is its name,
     * so readLLAStatus finds it only when that class name matches LLA.Status.
     */
    override suspend fun writeLLAStatus(status: LLA.Status) {
        withContext(dispatchers.main) {
            sharedPrefs.await()
                .edit()
                ?.putString(status::class.simpleName, status.name)
                ?.commit()
                ?.let { committed ->
                    if (committed) {
                        // commit returns true only after the write reaches storage, and only then
                        // is success tracked and the new status announced.
                        analyticsHandler.track(LLAAnalyticsConstants.Update.success)
                        eventHandler.notifyKeyPairEvent(events.statusUpdated(status))
                    } else {
                        // A failed commit sends the update event instead, with no analytics call.
                        eventHandler.notifyKeyPairEvent(events.update())
                    }
                }
        }
    }

    /**
     * Returns the stored name, or an empty string when nothing has been written yet.
     */
    override suspend fun readLLAStatus(): String {
        return withContext(dispatchers.main) {
            sharedPrefs.await().getString(LLA.Status::class.simpleName, "") ?: ""
        }
    }

    /**
     * The success branch tracks the delete and announces an enrollment reset, while a failure
     * sends only the reset event, so callers learn the outcome from events rather than from a
     * return value.
     */
    override fun resetEvents() {
        deleteKeyPair(decode(10 - View.combineMeasuredStates(0, 0), charArrayOf()).intern())
            .onFailure { eventHandler.notifyKeyPairEvent(events.resetEvents()) }
            .onSuccess {
                analyticsHandler.track(LLAAnalyticsConstants.Delete.success)
                eventHandler.notifyKeyPairEvent(events.enrollmentReset())
            }
    }

    companion object {
        /**
         * The two key and mask pairs feed the first and second half of each round in decode; each
         * key is combined with a fixed long and cut to sixteen bits before use.
         */
        private const val FIRST_ROUND_KEY = '\u4f5c'
        private const val FIRST_ROUND_MASK = '\uebf1'
        private const val SECOND_ROUND_KEY = '\ufa67'
        private const val SECOND_ROUND_MASK = '\u4da8'
        /**
         * Read by decodeMethodName as successive increments to a running byte value.
         */
        private val methodNameBytes = byteArrayOf()

        /** Decodes an obfuscated string constant, two chars per block over 16 rounds. */
        private fun decode(length: Int, data: CharArray): String {
            // The holder's field a is the block cursor; nothing in this method assigns it after
            // this, so the loop ends only because the reflected call at the bottom of each block
            // moves it forward.
            val state = ICustomTabsCallbackStubProxy()
            // The output has the same size as the input, and data needs an even length because
            // each block also reads the char after the cursor.
            val decoded = CharArray(data.size)
            state.a = 0
            val block = CharArray(2)
            while (state.a < data.size) {
                block[0] = data[state.a]
                block[1] = data[state.a + 1]
                // sum starts at 58224 and drops by 40503 each round, so rounds 0, 1 and 2 use
                // 58224, 17721 and -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The first half-round replaces the second char using the first char, sum and
                    // the first key and mask, computed by a reflected static method that takes
                    // four ints and returns a Char.
                    val first = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        // A null lookup leads to a fresh lookup, which uses a name built by
                        // decodeMethodName and a signature of four int parameters.
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                695 - TextUtils.getOffsetAfter("", 0),
                                (-16766688 - Color.rgb(0, 0, 0)).toChar(),
                                436327759,
                                false,
                                decodeMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(
                            null,
                            right.code,
                            (left.code + sum) xor ((left.code shl 4) +
                                (FIRST_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code),
                            left.code ushr 5,
                            FIRST_ROUND_MASK.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception, so the cause is rethrown to
                        // surface the original error.
                        throw e.cause ?: e
                    }
                    block[1] = first
                    val current = block[0]
                    // The second half-round mirrors the first but uses the newly computed char and
                    // the second key and mask, then stores its result in block[0].
                    val second = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 35,
                                695 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (10528 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                436327759,
                                false,
                                decodeMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(
                            null,
                            current.code,
                            (first.code + sum) xor ((first.code shl 4) +
                                (SECOND_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code),
                            first.code ushr 5,
                            SECOND_ROUND_MASK.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = second
                    sum -= 40503
                    round++
                }
                // After sixteen rounds the pair is written back at the same position it was read
                // from.
                decoded[state.a] = block[0]
                decoded[state.a + 1] = block[1]
                try {
                    // Called with the holder as both arguments; this is the only step in the loop
                    // that can change state.a, so it runs after the write-back.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTouchSlop() shr 8) + 25,
                            1810 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            View.MeasureSpec.getSize(0).toChar(),
                            -301187311,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed the data size.
            return String(decoded, 0, length)
        }

        /**
         * The output holds count * 3 + 1 bytes. The first byte is 99 - offset, and each later byte
         * adds the table entry at the current index, which starts at 3 - start * 3 and is raised
         * before each read. With count 0 the loop stops after one byte and never reads the table.
         */
        private fun decodeMethodName(offset: Int, start: Byte, count: Short): String {
            val size = count * 3 + 1
            var value = 99 - offset
            var index = 3 - start * 3
            val out = ByteArray(size)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name keeps one char
                    // per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += methodNameBytes[index]
                position = next
            }
        }
    }
}
