/*
 * Connects callers to a swipe-pattern sign-in screen through per-key result channels. createUi
 * stores an unbounded channel under a key and returns a Ui handle whose results flow drains that
 * channel, while the shared listener forwards each result to the channel for its key. createUi
 * must run for a key before results for it arrive; otherwise the result is reported to the error
 * handler and dropped. Error texts and tags are built at run time by the companion's decoders,
 * which call helper methods found by reflection.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

import androidx.fragment.app.FragmentActivity

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.internal.show

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flowOf

import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * The key-to-channel map is passed in and shared: createUi writes entries and the listener reads
 * them, and the single Unit channel is signalled by dismiss on every Ui this class creates.
 */
class SureSwipePatternEntrySdkImpl(
    private val channels: MutableMap<String, Channel<SureSwipePatternEntryResult>>,
    private val errorHandler: ErrorHandler,
    private val channel: Channel<Unit>
) : SureSwipePatternEntrySdk {

    val swipePatternEntryResultListener = object : SureSwipePatternEntryResultListener {
        override fun onResult(result: SureSwipePatternEntryResult, key: String) {
            // Checking for a null entry rather than for the key also sends a result to the
            // reporting branch when a key maps to null; the flow that createFlow returns there is
            // discarded, so only its report takes effect.
            if (channels[key] != null) {
                // trySend does not suspend, so onResult can be called outside a coroutine, and
                // with an unlimited buffer it fails only on a closed channel.
                channels[key]?.trySend(result)
            } else {
                // No channel registered for this key: report it
                createFlow(key)
            }
        }
    }

    override fun createUi(key: String): SureSwipePatternEntrySdk.Ui {
        // A repeated key is reported but not rejected: the next step replaces the channel, and a
        // Ui made earlier for that key keeps its old flow, which gets no further results.
        if (channels.containsKey(key)) {
            errorHandler.report(
                message = decryptPaired(45, charArrayOf()) + key + decryptPaired(10, charArrayOf()),
                tag = decryptPaired(74, charArrayOf())
            )
        }
        // An unlimited buffer keeps every result until it is collected, so results that arrive
        // before collection starts are not lost.
        channels[key] = Channel(Channel.UNLIMITED)
        return object : SureSwipePatternEntrySdk.Ui {
            // consumeAsFlow gives a single-use flow, and the results getter returns this same
            // instance, so collecting results a second time throws IllegalStateException.
            private val flow = channels[key]?.consumeAsFlow() ?: createFlow(key)

            // This suspends until the shared channel accepts the signal, and it leaves the per-key
            // result channel open.
            override suspend fun dismiss() {
                channel.send(Unit)
            }

            override fun show(activity: FragmentActivity) {
                val tag = SureSwipePatternEntryLoginFragment::class.java.name
                val fragmentManager = activity.supportFragmentManager
                // The lookup uses the fragment class name, not the key, so an attached login
                // fragment for any key stops a second one from being shown.
                val fragment = fragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    errorHandler.report(
                        tag = decryptTable(0, -1763132120, 0, 1582064634, -28),
                        message = decryptTable(0, -1763132045, 0, 1582064616, -28)
                    )
                    return
                }
                SureSwipePatternEntryLoginFragment.Args(false, key).show(fragmentManager)
            }

            override val results: Flow<SureSwipePatternEntryResult> get() = flow
        }
    }

    /**
     * The report contains the key, and the returned flow emits UserCanceled once and completes, so
     * a collector finishes at once instead of waiting.
     */
    private fun createFlow(key: String): Flow<SureSwipePatternEntryResult> {
        errorHandler.report(
            message = decryptPaired(48, charArrayOf()) + key + decryptPaired(79, charArrayOf()),
            tag = decryptPaired(80, charArrayOf())
        )
        return flowOf(SureSwipePatternEntryResult.UserCanceled)
    }

    companion object {
        /**
         * Masks are XORed with the other constants where they are used to get the working values.
         */
        private const val KEY_MASK = 0x234a556318e91bf6L
        private const val TABLE_MASK = 0x386a4e3d0bf406c7L

        private const val FIRST_KEY = '\ue7aa'
        private const val SECOND_KEY = '\u0fbb'
        private const val THIRD_KEY = '\u055a'
        private const val FOURTH_KEY = '\u0154'

        private const val OFFSET_KEY = 1659061279
        private const val COUNT_KEY = 200541916
        private const val CHAR_KEY = -1438147938

        private val outerNameBytes = byteArrayOf()
        private val innerNameBytes = byteArrayOf()
        /**
         * decryptTable takes its byte-table path while this field is non-null and its short-table
         * path otherwise.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null

        // Looks up a helper method (cached by id) and invokes it, unwrapping reflection failures
        private inline fun invokeHidden(id: Int, args: Array<Any?>, lookup: () -> Any?): Any? {
            try {
                // A cached Method for the id is used when present, and lookup supplies it
                // otherwise; it is invoked with a null receiver, so it must be static.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(id) ?: lookup()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so throwing
                // its cause gives callers the original exception.
                throw e.cause ?: e
            }
        }

        // Decodes a string stored as pairs of chars, 16 rounds per pair
        private fun decryptPaired(length: Int, chars: CharArray): String {
            val state = ICustomTabsCallbackStubProxy()
            val result = CharArray(chars.size)
            state.a = 0
            val block = CharArray(2)
            // Chars are read two at a time, so an odd-length array fails with an index error; the
            // loop ends only if the helper call that follows advances state.a, because nothing
            // else here changes it.
            while (state.a < chars.size) {
                block[0] = chars[state.a]
                block[1] = chars[state.a + 1]
                // Each of the 16 rounds subtracts 40503, so sum runs 58224, 17721, -22782 and so
                // on, with Int overflow left to wrap.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    // The right half is recomputed from itself and a mix of the left half, then
                    // the left half from the new right half, which gives each round two dependent
                    // steps.
                    val newRight = invokeHidden(
                        -20413153,
                        arrayOf<Any?>(right.code, mixed, left.code ushr 5, SECOND_KEY.code)
                    ) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            35, 695, Char(10528), 436327759, false, outerLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    } as Char
                    block[1] = newRight
                    val oldLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (THIRD_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val newLeft = invokeHidden(
                        -20413153,
                        arrayOf<Any?>(oldLeft.code, mixedRight, newRight.code ushr 5, FOURTH_KEY.code)
                    ) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            35, 695, Char(10528), 436327759, false, outerLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    } as Char
                    block[0] = newLeft
                    sum -= 40503
                }
                result[state.a] = block[0]
                result[state.a + 1] = block[1]
                invokeHidden(180711233, arrayOf<Any?>(state, state)) {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        25, 1809, Char(0), -301187311, false, outerLookupName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Only the first length chars are returned, so length must not exceed the array size.
            return String(result, 0, length)
        }

        // Decodes a string from the byte or short table, starting at a computed offset
        private fun decryptTable(xorKey: Byte, start: Int, shift: Short, charSeed: Int, countSeed: Int): String {
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            var count = invokeHidden(-1843677316, arrayOf<Any?>(countSeed, COUNT_KEY)) {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    41, 1218, Char(0), 1993533228, false, innerLookupName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            } as Int
            // A seed result of -1 means the length is read from the table instead, and the
            // resulting flag of 1 also shifts the starting read position by one.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = byteTable
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        converted[index] = invokeHidden(821933093, arrayOf<Any?>(bytes[index].toInt())) {
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                34, 1983, Char(8567), -734731147, false, innerLookupName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        } as Byte
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val table = byteTable!!
                    val index = invokeHidden(-1843677316, arrayOf<Any?>(start, OFFSET_KEY)) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            41, 1218, Char(0), 1993533228, false, innerLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    } as Int
                    // Truncating to Byte keeps the decoded length between -128 and 127; a length
                    // of zero or less gives an empty string at the count check.
                    count = ((table[index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (COUNT_KEY.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    count = ((shortTable!![start + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (COUNT_KEY.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                // The position starts at the end of the span and counts down as chars are read; if
                // the OFFSET_KEY term is k and the flag is 0, start 10 and count 5 give 13 + k.
                state.ArtificialStackFrames = start + count - 2 + (OFFSET_KEY.toLong() xor TABLE_MASK).toInt() + fromTable
                val target = invokeHidden(1530849184, arrayOf<Any?>(state, charSeed, CHAR_KEY, builder)) {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        21, 2043, Char(12290), -1074284560, false, innerLookupName(0, 0, 3),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                } as StringBuilder
                // The first char comes from state after the helper call and also becomes the base
                // for the next char.
                target.append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub
                var bytes = byteTable
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        converted[index] = (bytes[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = bytes != null
                state.ICustomTabsCallback = 1
                // The counter starts at 1 because the first char is already appended, so the
                // string ends with count chars.
                while (state.ICustomTabsCallback < count) {
                    if (useBytes) {
                        val value = (byteTable!![state.ArtificialStackFrames--].toLong() xor TABLE_MASK).toInt().toByte()
                        // Each char is the previous one plus the table value with shift added,
                        // truncated and XORed with xorKey: a previous 'a' (97) with value plus
                        // shift 3 and xorKey 1 gives 97 + 2, 'c'.
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.ArtificialStackFrames--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            return builder.toString()
        }

        // Builds the name of a helper method used by decryptPaired
        private fun outerLookupName(count: Int, offset: Byte, seed: Int): String {
            var index = 4 - offset * 2
            val source = outerNameBytes
            var value = seed + 98
            // Every call here passes count 0, so the result is the single seed byte and
            // outerNameBytes is never read.
            val last = count * 2
            val out = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly as
                    // many chars as bytes written.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                value += delta
            }
        }

        // Builds the name of a helper method used by decryptTable
        private fun innerLookupName(offset: Byte, count: Short, seed: Int): String {
            var value = seed + 108
            // With count 0 the size is 1, so only the seed byte is written; a count of -1 would
            // make it 5.
            val size = 1 - count * 4
            var index = 4 - offset * 2
            val source = innerNameBytes
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                position = next
                // Deltas are subtracted here, while outerLookupName adds them.
                value = -delta + value
            }
        }
    }
}
