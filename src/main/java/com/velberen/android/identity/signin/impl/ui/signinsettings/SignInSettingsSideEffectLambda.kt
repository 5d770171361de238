/*
 * Dispatches a sign-in settings side effect: invoke passes it to invokeWith, which uses create to
 * build a fresh instance sharing the same ui with the effect stored in it, then runs invokeSuspend
 * on that copy, which hands ui and effect to handleSideEffect. Every step also advances companion
 * counters kept modulo 128 and shared by all instances. The companion's decode turns pairs of ints
 * into chars through sixteen Feistel rounds keyed by keyTable, calling static methods found
 * reflectively. decodeName builds the name strings passed to those lookups from encodedData.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * The instance that receives invoke only holds ui, while each copy made by create also holds the
 * effect it was built for.
 */
internal class SignInSettingsSideEffectLambda(val ui: SignInSettingsUi) {
    /**
     * Checked by invokeSuspend, where a non-zero value makes it throw instead of dispatching; a
     * new instance starts at 0.
     */
    private var label = 0
    /**
     * Null on the instance that receives invoke; set only on copies made by create.
     */
    private var sideEffect: SignInSettingsViewModel.SideEffect? = null

    suspend fun invoke(effect: SignInSettingsViewModel.SideEffect) {
        val round = stateIndex + 103
        tempIndex = round % 128
        val parity = round % 2
        invokeWith(effect)
        if (parity != 0) {
            val trap = 54 / 0
        }
    }

    private suspend fun invokeWith(effect: SignInSettingsViewModel.SideEffect) {
        val round = tempIndex + 123
        stateIndex = round % 128
        // Runs on a new copy rather than on this, so the receiving instance's sideEffect and label
        // stay untouched and each call starts from label 0.
        create(effect).invokeSuspend(Unit)
        val next = stateIndex + 9
        tempIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun create(effect: SignInSettingsViewModel.SideEffect): SignInSettingsSideEffectLambda {
        // The copy shares this ui reference, so copies differ only in the effect they carry.
        val lambda = SignInSettingsSideEffectLambda(ui)
        lambda.sideEffect = effect
        val round = tempIndex + 67
        stateIndex = round % 128
        if (round % 2 == 0) {
            val trap = 52 / 0
        }
        return lambda
    }

    private suspend fun invokeSuspend(input: Any?) {
        val round = stateIndex + 115
        tempIndex = round % 128
        val resumed: Boolean
        if (round % 2 != 0) {
            val currentLabel = label
            val trap = 49 / 0
            resumed = currentLabel != 0
        } else {
            resumed = label != 0
        }
        // When set, an error message is decoded into buffer[0] and thrown as IllegalStateException
        // instead of running the effect.
        if (resumed) {
            val buffer = arrayOfNulls<Any>(1)
            // The length is 47 minus the maximum fling velocity shifted right by 16, so any
            // velocity below 65536 gives 47; intArrayOf() supplies no data words.
            decode(47 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), intArrayOf(), buffer)
            throw IllegalStateException((buffer[0] as String).intern())
        }

        // Arguments go in one array with ui first and the effect second; the two int constants are
        // negatives of each other, and the last argument is the wall-clock time in milliseconds
        // truncated to an Int.
        handleSideEffect(arrayOf<Any?>(ui, sideEffect), -891744420, 891744420, System.currentTimeMillis().toInt())
        val next = tempIndex + 35
        stateIndex = next % 128
        if (next % 2 == 0) {
            val trap = 90 / 0
        }
    }

    companion object {
        /**
         * Source of the round keys in decode; the cipher loop reads indices 0 through 17, so it
         * needs at least 18 entries whenever data is non-empty.
         */
        private var keyTable: IntArray? = intArrayOf()
        /**
         * Read by decodeName as deltas added to a running byte value.
         */
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Masked with 0x1f in decode to give a name base: 37 and 0x1f is 5.
         */
        private const val NAME_SEED = 37

        // Rolling counters; their parity never reaches the trap branches.
        private var stepB: Int = 1
        private var tempIndex: Int = 0
        private var stepA: Int = 0

        private var stateIndex: Int = 1

        // Decodes the first `length` chars of the enciphered `data` into out[0].
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            var keys = keyTable
            if (keys != null) {
                // count further down is taken from this transformed array's size, which always
                // equals keyTable's.
                val count = keys.size
                val transformed = IntArray(count)
                val entry = stepA + 71
                stepB = entry % 128
                for (index in 0 until count) {
                    val step = stepB + 1
                    stepA = step % 128
                    val value = keys[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        // The single-argument lookup is tried first; only when it returns null is
                        // the seven-argument form used, and the result is cast to Method and
                        // invoked with a null receiver, that is, as a static method.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val first = (Process.myTid() shr 22) + 15
                            // TextUtils.indexOf over an empty range returns -1, so second is 597.
                            val second = 596 - TextUtils.indexOf("", '0', 0, 0)
                            val marker = (54782 - Color.green(0)).toChar()
                            val zero = 0.toByte()
                            val zeroCopy = zero
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                marker,
                                1512481468,
                                false,
                                decodeName(zero.toShort(), zeroCopy.toInt(), (zeroCopy - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the callee's own exception; a Throwable without a
                        // cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    transformed[index] = result
                }
                keys = transformed
            }
            val count = keys!!.size
            val roundKeys = IntArray(count)
            var source = keyTable
            if (source != null) {
                val sourceCount = source.size
                val converted = IntArray(sourceCount)
                for (index in 0 until sourceCount) {
                    val value = source[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val first = 15 - Color.argb(0, 0, 0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            // AudioTrack.getMinVolume returns 0.0f, so second is 597 here as in
                            // the first loop.
                            val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 597
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            // elapsedRealtimeNanos is positive after boot, giving 54782, the same
                            // marker as 54782 - Color.green(0) in the first loop.
                            val marker = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 54781).toChar()
                            val zero = 0.toByte()
                            val zeroCopy = zero
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                marker,
                                1512481468,
                                false,
                                decodeName(zero.toShort(), zeroCopy.toInt(), (zeroCopy - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = result
                }
                source = converted
            }
            // Both arrays were built from keyTable, so copying count entries fills roundKeys
            // exactly.
            System.arraycopy(source, 0, roundKeys, 0, count)
            // Index into data; nothing in this loop increments it directly, so the loop only
            // advances through the reflective call at the end of each block, which receives state.
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < data.size) {
                // Each int is split into high and low 16-bit chars and then rejoined, so a pair of
                // ints gives the 32-bit left and right words held in state.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Each round XORs the left word with its round key, passes it through
                // ICustomTabsCallback and the reflective round function, then moves the old right
                // word to the left and stores the function's result as the new right.
                for (round in 0 until 16) {
                    val step = stepA + 19
                    stepB = step % 128
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val first = TextUtils.getTrimmedLength("") + 29
                            val second = TextUtils.indexOf("", "") + 1754
                            val marker = Drawable.resolveOpacity(0, 0).toChar()
                            // The base is 5, and offset 5 - 5 = 0 makes the offset passed to
                            // decodeName -1.
                            val seed = (NAME_SEED and 0x1f).toByte()
                            val offset = (seed - 5).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                marker,
                                240249545,
                                false,
                                decodeName(seed.toShort(), offset.toInt(), (offset - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = result
                }
                // Undoes the last round's swap, then XORs in keys 16 and 17, which is why
                // roundKeys needs at least 18 entries.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]

                // ushr keeps the top half unsigned when splitting the words back into chars.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()

                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // The block starting at data index i writes output indices 2i to 2i + 3; for
                // example, the block at data index 2 fills output[4] through output[7].
                output[state.ICustomTabsCallback * 2] = block[0]
                output[state.ICustomTabsCallback * 2 + 1] = block[1]
                output[state.ICustomTabsCallback * 2 + 2] = block[2]
                output[state.ICustomTabsCallback * 2 + 3] = block[3]

                // Runs once per block after its chars are stored, with state passed as both
                // arguments.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0) + 24
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val second = 915 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val marker = (51743 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar()
                        val zero = 0.toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            marker,
                            1629930826,
                            false,
                            decodeName(6.toShort(), zero.toInt(), (zero - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the string stored in out[0].
            out[0] = String(output, 0, length)
        }

        // Builds a lookup name from the encoded byte table.
        private fun decodeName(base: Short, lengthKey: Int, offset: Int): String {
            var position = offset + 4
            var current = base + 110
            val span = lengthKey * 3
            val source = encodedData
            val result = ByteArray(1 - span)
            val last = 0 - span
            var index: Int
            if (source == null) {
                current += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running sum, and ISO-8859-1 maps each
                // byte to exactly one char.
                result[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                current = source[position] + current
                index = next
            }
        }
    }
}
