/*
 * Runs a two-argument suspend lambda that logs a profile delivered for a uuid. invoke casts its
 * arguments and calls startWith, which uses create to build a fresh instance holding database,
 * uuid and the profile in receivedProfile, then drives its invokeSuspend to completion at once. At
 * label 0 invokeSuspend logs uuid and profile through ClassLogger.dispatch with a message text
 * from decode and returns Unit; at any other label it throws IllegalStateException with another
 * decoded text. decode runs a 16-round Feistel pass over pairs of ints, with round keys and the
 * round function reached through reflective lookups. The companion counters are shared by all
 * instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.db.internal

import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Arity 2 is passed to SuspendLambda to match Function2: the profile and the continuation.
 */
internal class ObserveProfileByUuidCollector(
    private val database: SqlDelightPersistedProfileDatabase,
    private val uuid: String,
    continuation: Continuation<in ObserveProfileByUuidCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create, and read at label 0 as the PersistedProfile to log; null is allowed.
     */
    private var receivedProfile: Any? = null
    /**
     * Never assigned here after initialization; it selects between the logging path and the
     * IllegalStateException.
     */
    private var label = 0

    /**
     * Calls invokeSuspend directly with Result.success(Unit) instead of starting through the
     * continuation. The body therefore runs on the caller's thread, and its return value, Unit,
     * becomes invoke's result.
     */
    private fun startWith(profile: PersistedProfile?, continuation: Continuation<Unit>): Any? {
        val entry = branchState + 125
        branchSeed = entry % 128
        val parity = entry % 2
        val outcome = (create(profile, continuation) as ObserveProfileByUuidCollector)
            .invokeSuspend(Result.success(Unit))
        if (parity != 0) {
            val trap = 55 / 0
        }
        val exit = branchState + 93
        branchSeed = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return outcome
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = branchSeed + 111
        branchState = entry % 128
        if (label == 0) {
            // A failed resume result is rethrown here before anything is logged.
            result.throwOnFailure()
            val logArgs = arrayOfNulls<Any>(3)
            val messageArgs = arrayOfNulls<Any>(2)
            val profile = receivedProfile as PersistedProfile?
            val logger = SqlDelightPersistedProfileDatabase.loggerOf(database)
            messageArgs[0] = uuid
            messageArgs[1] = profile
            logArgs[0] = logger
            // messageLength is how many decoded chars are kept as the log text.
            val messageLength = Gravity.getAbsoluteGravity(0, 0) + 32
            val decoded = arrayOfNulls<Any>(1)
            decode(messageLength, intArrayOf(), decoded)
            // intern returns the pooled copy of the decoded text, so repeated calls share one
            // String.
            logArgs[1] = (decoded[0] as String).intern()
            // logArgs holds the logger, the text and the two message arguments, uuid then profile,
            // in the layout passed to ClassLogger.dispatch.
            logArgs[2] = messageArgs
            ClassLogger.dispatch(logArgs, -365448766, 365448773, System.identityHashCode(logger))
            val exit = branchSeed + 107
            branchState = exit % 128
            return Unit
        }
        // Any long-press timeout below 65536 ms shifts to 0, so this keeps 47 chars.
        val messageLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 47
        val decoded = arrayOfNulls<Any>(1)
        decode(messageLength, intArrayOf(), decoded)
        val message = (decoded[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * A p1 that is neither a PersistedProfile nor null fails with ClassCastException before any
     * instance is created.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = branchSeed + 65
        branchState = entry % 128
        val parity = entry % 2
        val outcome = startWith(p1 as PersistedProfile?, p2 as Continuation<Unit>)
        if (parity == 0) {
            val trap = 5 / 0
        }
        return outcome
    }

    /**
     * A fresh instance per call keeps receivedProfile and label separate for each profile, and
     * completion becomes its continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ObserveProfileByUuidCollector(
            database,
            uuid,
            completion as Continuation<in ObserveProfileByUuidCollector>
        )
        lambda.receivedProfile = value
        val exit = branchState + 11
        branchSeed = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return lambda
    }

    private companion object {
        /**
         * nameBytes feeds decodeName, and keySchedule holds the raw round keys that decode
         * transforms before use.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 109
        private var decodeSeed = 0
        private var decodeState = 1
        /**
         * branchSeed and branchState are rewritten in turn as (value + constant) % 128, and are
         * used only to pick branches.
         */
        private var branchSeed = 0
        private var branchState = 1
        private var keySchedule: IntArray? = intArrayOf()

        // Runs the block cipher over the encoded words and stores the first `length` chars in out[0].
        private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
            // stub carries decode's working state: ICustomTabsCallback is the index into encoded,
            // and ArtificialStackFrames and a are the left and right 32-bit halves.
            val stub = ICustomTabsServiceStub()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // First pass: each keySchedule entry goes through a reflective int-to-int method with
            // id -1091570964. When that lookup returns null, the method is resolved from computed
            // numbers and a name from decodeName.
            var keys = keySchedule
            if (keys != null) {
                val entry = decodeSeed + 11
                decodeState = entry % 128
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                var index = 0
                while (index < keyCount) {
                    // Both branches transform keys[index] with the same method; they differ only
                    // in the Android calls that produce the lookup numbers.
                    val step = decodeState + 91
                    decodeSeed = step % 128
                    if (step % 2 != 0) {
                        val key = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val first = 14 - MotionEvent.axisFromString("")
                                val second = 597 - TextUtils.indexOf("", "")
                                val mark = (54782 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val b: Byte = -1
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, mark, 1512481468, false,
                                    decodeName(b.toInt(), (b.toInt() and 6).toByte().toShort(), 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so rethrowing its cause surfaces the original exception.
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index %= 0
                    } else {
                        val key = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                // PointF.length(0, 0) is 0, so first is 15 here.
                                val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 15
                                val second = 596 - KeyEvent.getModifierMetaStateMask().toByte()
                                val mark = (54782 - View.getDefaultSize(0, 0)).toChar()
                                val b: Byte = -1
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, mark, 1512481468, false,
                                    decodeName(b.toInt(), (b.toInt() and 6).toByte().toShort(), 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        index++
                    }
                    val tail = decodeState + 99
                    decodeSeed = tail % 128
                }
                keys = transformed
            }
            // Only the size of the first pass's result is used. The rounds read roundKeys 0 to 17,
            // so at least 18 keys are needed.
            val roundKeyCount = keys!!.size
            val roundKeys = IntArray(roundKeyCount)
            // Second pass: keySchedule is transformed again with the same method, and this result
            // is what gets copied into roundKeys.
            var schedule = keySchedule
            if (schedule != null) {
                val scheduleSize = schedule.size
                val copied = IntArray(scheduleSize)
                for (index in 0 until scheduleSize) {
                    val key = schedule[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val first = 15 - View.resolveSize(0, 0)
                            val second = KeyEvent.getModifierMetaStateMask().toByte() + 598
                            val mark = (54782 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                            val b: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, mark, 1512481468, false,
                                decodeName(b.toInt(), (b.toInt() and 6).toByte().toShort(), 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copied[index] = value
                }
                schedule = copied
            }
            // roundKeyCount comes from the first pass, so both passes must yield arrays of the
            // same length for the copy to fit.
            System.arraycopy(schedule, 0, roundKeys, 0, roundKeyCount)
            // The block index starts at 0. No statement in this loop advances it, and the stub is
            // handed to the reflective call at the end of each block.
            stub.ICustomTabsCallback = 0
            while (true) {
                if (stub.ICustomTabsCallback < encoded.size) {
                    // Each block reads encoded[i] and encoded[i + 1], so encoded must have even
                    // size. For 0x00120034, block[0] is 0x0012 and block[1] is 0x0034.
                    block[0] = (encoded[stub.ICustomTabsCallback] shr 16).toChar()
                    block[1] = encoded[stub.ICustomTabsCallback].toChar()
                    block[2] = (encoded[stub.ICustomTabsCallback + 1] shr 16).toChar()
                    block[3] = encoded[stub.ICustomTabsCallback + 1].toChar()
                    // Recombining the two 16-bit chars rebuilds each word: 0x0012 shl 16 plus
                    // 0x0034 gives 0x00120034 again.
                    stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                    stub.a = (block[2].code shl 16) + block[3].code
                    ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                    var round = 0
                    // Each of the 16 rounds XORs the left half with roundKeys[round] and passes
                    // the mixed value, with the stub, to the reflective method with id -359089511.
                    // It then moves the right half to the left and puts the call's result on the
                    // right.
                    while (round < 16) {
                        val step = decodeSeed + 23
                        decodeState = step % 128
                        // The parity from the shared counters only chooses between two copies of
                        // the round, whose lookup numbers are computed from different Android
                        // calls.
                        if (step % 2 == 0) {
                            stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[round]
                            val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                            val value = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = stub
                                args[2] = stub
                                args[1] = mixed
                                args[0] = stub
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                                if (method == null) {
                                    val first = TextUtils.indexOf("", "", 0, 0) + 29
                                    val second = 1754 - ExpandableListView.getPackedPositionType(0L)
                                    val mark = View.resolveSize(0, 0).toChar()
                                    val b: Byte = -1
                                    val b1 = (-b).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first, second, mark, 240249545, false,
                                        decodeName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            stub.ArtificialStackFrames = stub.a
                            stub.a = value
                            round += 93
                            continue
                        }
                        stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[round]
                        val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = stub
                            args[2] = stub
                            args[1] = mixed
                            args[0] = stub
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                            if (method == null) {
                                val first = View.resolveSize(0, 0) + 29
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                // The sign test of the zoom timeout adds 1 for any positive value,
                                // giving 1754.
                                val second = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1753
                                val mark = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, mark, 240249545, false,
                                    decodeName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        stub.ArtificialStackFrames = stub.a
                        stub.a = value
                        round++
                    }
                    // After the last round the halves are swapped back. Then the right half is
                    // XORed with roundKeys[16] and the left half with roundKeys[17].
                    val swap = stub.ArtificialStackFrames
                    stub.ArtificialStackFrames = stub.a
                    stub.a = swap
                    stub.a = stub.a xor roundKeys[16]
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[17]
                    // ushr splits each half into its high and low 16 bits. The four chars go to
                    // chars[2i] through chars[2i + 3], which is why chars holds encoded.size * 2
                    // entries.
                    block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                    block[1] = stub.ArtificialStackFrames.toChar()
                    block[2] = (stub.a ushr 16).toChar()
                    block[3] = stub.a.toChar()
                    ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                    chars[stub.ICustomTabsCallback * 2] = block[0]
                    chars[stub.ICustomTabsCallback * 2 + 1] = block[1]
                    chars[stub.ICustomTabsCallback * 2 + 2] = block[2]
                    chars[stub.ICustomTabsCallback * 2 + 3] = block[3]
                    // After each block's chars are stored, the stub is passed twice to the
                    // reflective method with id -2047896294.
                    try {
                        val args = arrayOf<Any?>(stub, stub)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val second = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 913
                            val mark = (51741 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, mark, 1629930826, false,
                                decodeName(b.toInt(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // String(chars, 0, length) throws if length exceeds encoded.size * 2; a shorter
                // length drops the trailing chars.
                out[0] = String(chars, 0, length)
                return
            }
        }

        // Builds a reflective member name from nameBytes.
        private fun decodeName(start: Int, base: Short, lengthKey: Int): String {
            // position starts 4 past start and steps through nameBytes. current starts at 116 -
            // base, and each later byte subtracts the next nameBytes entry from it.
            var position = start + 4
            val bytes = nameBytes
            // With lengthKey 0, as at every call here, length is 1, so the loop returns after
            // writing the first byte and nameBytes is never indexed.
            val length = 1 - lengthKey * 3
            var current = 116 - base
            val out = ByteArray(length)
            var index: Int
            // When nameBytes is null, position is also subtracted from the first byte.
            if (bytes == null) {
                index = 0
                current = -position + current
            } else {
                index = 0
            }
            while (true) {
                out[index] = current.toByte()
                if (++index == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name's length equals
                    // length.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                current = -bytes!![position] + current
            }
        }
    }
}
