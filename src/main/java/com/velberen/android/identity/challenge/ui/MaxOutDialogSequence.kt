/*
 * Runs as a coroutine body that takes the verification-limit repository from the
 * ChallengeActivity's graph and gives VerificationReachedObserver a callback that opens a dialog
 * with a string resource as its message. invoke makes a fresh instance bound to the given
 * CoroutineScope through create, then runs invokeSuspend on it. The callback goes from showDialog
 * through dispatchShowDialog to openLimitDialog, which passes the message, the activity's
 * FragmentManager and the graph to DialogDispatcher. When label is not 0, invokeSuspend builds a
 * text with decryptString and throws it as an IllegalStateException. The companion's counter
 * fields are shared by every instance and are rewritten on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.fragment.app.FragmentManager

import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.DialogDispatcher

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import support.CipherState
import support.ReflectionCache

/**
 * The arity of 2 and Function2 let this object be called with a scope and a continuation. Each
 * call works on a new copy made by create, so label and savedScope start fresh for every run.
 */
internal class MaxOutDialogSequence(
    private val activity: ChallengeActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * Holds the bytes that decodeName subtracts in turn. With an empty array, any name longer
         * than one byte would index past its end.
         */
        private val keyBytes = byteArrayOf()
        private val keySeed = 246
        private var sequenceIndex = 0
        private var sequenceStep = 1
        private var stateCounter = 0
        private var sequenceState = 1
        /**
         * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside
         * decryptString's result expression, and the outcomes are folded into every output char.
         */
        private var keyLong = -2211835783358727520L
        private var keyInt = -412632416
        private var keyChar = '\uf72e'

        /**
         * Message, fragment manager and graph must sit in slots 0, 1 and 2 of the array given to
         * DialogDispatcher. The message is wrapped in MessageArg and not passed as a bare String.
         */
        private fun openLimitDialog(
            message: String,
            activity: ChallengeActivity,
            graph: ChallengeIdGraph
        ): Unit {
            val args = arrayOfNulls<Any>(3)
            // The activity's supportFragmentManager is read at the moment of the call, so the
            // dialog is attached to the activity's current manager.
            args[0] = ChallengeDialogs.MessageArg(message)
            val manager: FragmentManager = activity.supportFragmentManager
            args[1] = manager
            args[2] = graph
            DialogDispatcher.dispatch(args, -474341203, 474341209, System.currentTimeMillis().toInt())
            val unit = Unit
            val counter = sequenceState + 61
            stateCounter = counter % 128
            if (counter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return unit
        }

        @JvmStatic
        fun dispatchShowDialog(args: Array<Any?>, salt: Int, check: Int, stamp: Int): Any {
            val message = args[0] as String
            val activity = args[1] as ChallengeActivity
            val graph = args[2] as ChallengeIdGraph
            val counter = stateCounter + 31
            sequenceState = counter % 128
            val unit = openLimitDialog(message, activity, graph)
            val nextCounter = sequenceState + 43
            stateCounter = nextCounter % 128
            return unit
        }

        @JvmStatic
        fun showDialog(message: String, activity: ChallengeActivity, graph: ChallengeIdGraph): Unit {
            return dispatchShowDialog(
                arrayOf(message, activity, graph), -1009345167, 1009345167,
                System.currentTimeMillis().toInt()
            ) as Unit
        }

        /**
         * Builds a byte array of length half * 2 + 1. The first byte is 69 - base, and each later
         * byte is the previous one minus keyBytes[index], where index starts at offset * 3 + 4.
         * The bytes are read as ISO-8859-1, so each byte becomes exactly one char.
         */
        private fun decodeName(base: Short, half: Byte, offset: Byte): String {
            var index = offset * 3 + 4
            val source = keyBytes
            var value = 69 - base
            val target = ByteArray(half * 2 + 1)
            var pos = 0
            if (source == null) {
                value = target.size + -index
                index++
            }

            do {
                pos++
                target[pos - 1] = value.toByte()
                if (pos == target.size) {
                    // This returns once the last slot is filled. With half = 0 the array has one
                    // byte, so nothing is read from keyBytes.
                    return String(target, 0, target.size, Charsets.ISO_8859_1)
                }

                value += -source[index]
                index++
            } while (true)
        }

        // Decodes an obfuscated string into out[0]; the mixing steps are looked up reflectively.
        private fun decryptString(
            key: Int,
            data: CharArray,
            mask: Char,
            table: CharArray,
            seed: CharArray,
            out: Array<Any?>
        ) {
            // CipherState carries the loop position (index) and a current char that the reflected
            // methods update and that is later copied into keys.
            val state = CipherState()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val tableLength = table.size
            val values = CharArray(tableLength)
            // Copies seed and table so the caller's arrays are left unchanged by the in-place
            // updates below.
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(table, 0, values, 0, tableLength)
            keys[0] = (keys[0].code xor mask.code).toChar()
            values[2] = (values[2].code + key).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                sequenceIndex = (sequenceStep + 69) % 128
                val first: Int
                val second: Int
                try {
                    // Each step first asks ReflectionCache for a cached Method by id and only
                    // resolves it when the cache returns null. The arguments to resolveMethod are
                    // worked out from platform calls at that moment.
                    var method = ReflectionCache.cachedMethod(-753666793)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = ReflectionCache.resolveMethod(
                            16 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            2247 - View.resolveSize(0, 0),
                            (Gravity.getAbsoluteGravity(0, 0) + 59293).toChar(),
                            937076039, false, "", arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    // The first method's result is used as an index into values, and the second
                    // method's result as an index into both keys and values, so both must stay
                    // inside those arrays' bounds.
                    first = (method as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.cachedMethod(-1634654498)
                    if (secondMethod == null) {
                        val length = KeyEvent.keyCodeFromString("") + 15
                        val offset = 597 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val marker = (54782 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val b = (keySeed and 0xb).toByte()
                        val b1 = (b - 2).toByte()
                        secondMethod = ReflectionCache.resolveMethod(
                            length, offset, marker, 2052617870, false,
                            decodeName(b.toShort(), b1, b1), arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause, when there is one, passes the original exception on to
                    // the caller.
                    throw e.cause ?: e
                }
                // keys[state.index % 4] assumes seed has at least four entries once the index
                // passes 3.
                val mixed = keys[state.index % 4].code * 32718
                val entry = values[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    // Arguments go in as state, mixed value and table entry, matching the
                    // parameter types Object, int and int given to resolveMethod.
                    args[2] = entry.code
                    args[1] = mixed
                    args[0] = state
                    var method = ReflectionCache.cachedMethod(2027879510)
                    if (method == null) {
                        val length = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val offset = 801 - Gravity.getAbsoluteGravity(0, 0)
                        val marker = View.MeasureSpec.getMode(0).toChar()
                        val b = 1.toByte()
                        val b1 = (b - 1).toByte()
                        method = ReflectionCache.resolveMethod(
                            length, offset, marker, -1676170234, false,
                            decodeName(b.toShort(), b1, b1),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keys[second].code * 32718
                val entrySecond = values[first]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = entrySecond.code
                    args[0] = mixedSecond
                    var method = ReflectionCache.cachedMethod(-1971348590)
                    if (method == null) {
                        val length = TextUtils.getCapsMode("", 0, 0) + 43
                        val offset = TextUtils.getOffsetBefore("", 0) + 1259
                        val marker = (16854 - android.os.Process.getGidForName("")).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = ReflectionCache.resolveMethod(
                            length, offset, marker, 1857473474, false,
                            decodeName(b.toShort(), b1, b1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The method takes two ints, the scaled key char and the table entry, and
                    // returns the new char that is written back into values[second].
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[second] = charValue
                // keys[second] takes the char the reflected call left in state.current, so each
                // output char depends on every earlier step.
                keys[second] = state.current
                val pos = state.index
                val dataChar = data[state.index]
                // The output char is the XOR of the updated key char, the input char and the three
                // terms derived from the companion keys, cut down to 16 bits by toInt().toChar().
                result[pos] = (keys[second].code.toLong()
                        xor dataChar.code.toLong()
                        xor (keyLong xor -0x1EB204ED18984560L)
                        xor (keyInt.toLong() xor -0x1EB204ED18984560L).toInt().toLong()
                        xor (keyChar.code.toLong() xor -0x1EB204ED18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
                sequenceIndex = (sequenceStep + 121) % 128
            }
            // The result comes back through the one-slot out array, not as a return value.
            out[0] = String(result)
        }
    }

    /**
     * Holds the CoroutineScope passed to create. invokeSuspend casts it back and uses it as the
     * scope for the observer.
     */
    private var savedScope: Any? = null

    /**
     * The coroutine state label. Only 0 leads to the dialog setup, and every other value ends in
     * an exception.
     */
    var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val counter = stateCounter + 17
        sequenceState = counter % 128

        // Both arguments are cast without checks, so a caller must pass a CoroutineScope and a
        // Continuation.
        val result = runSuspending(value as CoroutineScope, completion as Continuation<Unit>)

        val nextCounter = stateCounter + 109
        sequenceState = nextCounter % 128
        if (nextCounter % 2 == 0) {
            throw NullPointerException()
        }

        return result
    }

    private fun runSuspending(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val counter = stateCounter + 29
        sequenceState = counter % 128

        // Runs the fresh copy from create once with a successful Unit result, as a suspend lambda
        // starts its body.
        val result = (create(scope, completion) as MaxOutDialogSequence).invokeSuspend(Result.success(Unit))

        val nextCounter = stateCounter + 103
        sequenceState = nextCounter % 128
        if (nextCounter % 2 == 0) {
            throw NullPointerException()
        }

        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance keeps the same activity and the given completion, so each invocation
        // has its own label and savedScope.
        val dialogSequence = MaxOutDialogSequence(activity, completion as Continuation<Any?>)
        dialogSequence.savedScope = value

        val counter = sequenceState + 107
        stateCounter = counter % 128

        return dialogSequence as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = sequenceState + 79
        stateCounter = counter % 128

        if (counter % 2 != 0) {
            throw NullPointerException()
        }

        if (label == 0) {
            val scope = savedScope as CoroutineScope
            // The graph is fetched once here and captured by the callback, so every dialog opened
            // later uses this same graph.
            val graph = ChallengeActivity.getChallengeIdGraph(activity)
            val repo = graph.verificationLimitReachedRepo()

            // The message text is resolved now, in the activity's current configuration, and not
            // when the dialog opens.
            val message = activity.getString(
                com.velberen.android.identity.challenge.ids.R.string.MediaBrowserCompatApi23
            )
            val challengeActivity = activity

            // The callback only calls showDialog. When and how often it runs is decided by
            // VerificationReachedObserver with the given scope and repository.
            VerificationReachedObserver.showMaxOutCodeRequestsDialogWhenLimitReached(scope, repo) {
                showDialog(message, challengeActivity, graph)
            }

            val nextCounter = sequenceState + 71
            stateCounter = nextCounter % 128
            if (nextCounter % 2 != 0) {
                throw NullPointerException()
            }

            return Unit
        }

        // This branch is reached only when label is not 0, and it never returns normally.
        val out = arrayOfNulls<Any>(1)
        decryptString(
            799447812 - KeyEvent.normalizeMetaState(0),
            charArrayOf(),
            TextUtils.getCapsMode("", 0, 0).toChar(),
            charArrayOf(),
            charArrayOf(),
            out
        )
        // The built text is interned and used as the IllegalStateException message.
        throw IllegalStateException((out[0] as String).intern())
    }
}
