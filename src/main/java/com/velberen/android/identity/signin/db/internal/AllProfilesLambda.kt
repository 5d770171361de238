/*
 * Runs a SQLDelight query for ProfileCredentials rows inside a coroutine and maps each row to a
 * PersistedProfile through toPersistedProfile. invoke hands off to collectProfiles, which builds a
 * fresh instance through create and starts it by calling invokeSuspend with a successful Unit
 * result. At label 0 that call returns the mapped list directly. For any other label,
 * invokeSuspend asks decode for a message and throws it as an IllegalStateException. decode builds
 * the message from the companion's keyChars table through helper methods fetched from MethodCache.
 * The companion counters sequence and counter are shared by every instance and are rewritten on
 * each call as values modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.db.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.cash.sqldelight.Query

import com.velberen.android.identity.signin.db.internal.profile.ProfileCredentials
import com.velberen.android.identity.signin.internal.profile.PersistedProfile

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

import o.IntBox
import runtime.MethodCache

/**
 * Suspend lambda of arity 2, the arity passed to SuspendLambda, that holds the query it will run.
 * The incoming continuation is cast to Continuation<Any?> because that is the type SuspendLambda
 * takes.
 */
internal class AllProfilesLambda(
    private val query: Query<ProfileCredentials>,
    continuation: Continuation<AllProfilesLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<List<PersistedProfile>>, Any?> {
    /**
     * State-machine position read by invokeSuspend. Nothing in this class assigns it, so every
     * instance, including copies made by create, stays at 0 and takes the query branch.
     */
    private var label: Int = 0

    /**
     * Called with the coroutine scope and returns whatever collectProfiles returns: the mapped
     * list when invokeSuspend completes without suspending. It also advances the shared counters.
     * For example, with sequence at 1, counter becomes (1 + 87) % 128 = 88.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<List<PersistedProfile>>): Any? {
        val step = sequence + 87
        counter = step % 128
        val result = collectProfiles(scope, continuation)
        // Continuing the example, counter 88 gives next = 205, so sequence becomes 205 % 128 = 77.
        val next = counter + 117
        sequence = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The coroutine body. It returns a value only when label is 0, and in that case it runs the
     * query once, synchronously, before returning.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = counter + 83
        sequence = step % 128
        if (step % 2 == 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            // throwOnFailure rethrows the exception held in a failed Result, so a failure
            // delivered on resumption surfaces here and the query does not run.
            result.throwOnFailure()
            // executeAsList reads every row into a list, so an empty result set yields an empty
            // profile list. Each row is wrapped in a one-element array for toPersistedProfile. The
            // cast to PersistedProfile throws ClassCastException if anything else comes back.
            return query.executeAsList().map {
                // Each mapped row also rewrites the shared sequence from counter.
                sequence = ((counter + 67) % 128)
                toPersistedProfile(arrayOf<Any?>(it), 1240668446, -1240668446, System.currentTimeMillis().toInt()) as PersistedProfile
            }
        }
        // The three arguments for decode come from framework calls combined with constants.
        // Color.red(0) is 0, so decode is asked for 47 chars. convertQuartSecToDecDegrees(0) gives
        // 0.0, so arg4, the sign of that value, is 0.
        val arg = (28125 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val arg2 = Color.red(0) + 47
        val arg3 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val arg4 = if (arg3 > 0.0) {
            1
        } else if (arg3 == 0.0) {
            0
        } else {
            -1
        }
        // decode writes its result into slot 0 of this one-element array, which is then read back
        // and cast to String.
        val str = arrayOfNulls<Any>(1)
        decode(arg, arg2, arg4, str)
        // intern swaps the string for its pooled canonical instance before it becomes the
        // exception message.
        val intern = (str[0] as String).intern()
        throw IllegalStateException(intern)
    }

    /**
     * create returns Continuation<Unit>, so the result is cast back to AllProfilesLambda to reach
     * invokeSuspend. Starting with Result.success(Unit) passes throwOnFailure, and the call yields
     * the mapped list. For example, sequence 77 gives counter (77 + 125) % 128 = 74.
     */
    private fun collectProfiles(scope: CoroutineScope, continuation: Continuation<List<PersistedProfile>>): Any? {
        val step = sequence + 125
        counter = step % 128
        val result = (create(scope, continuation) as AllProfilesLambda).invokeSuspend(Result.success(Unit))
        val next = counter + 89
        sequence = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The value argument, which is the scope, is ignored. The copy shares only query with this
     * instance, and its label starts at 0.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val created = AllProfilesLambda(query, continuation as Continuation<AllProfilesLambda>)
        sequence = ((counter + 17) % 128)
        return created as Continuation<Unit>
    }

    /**
     * Plain mutable vars shared by all instances and all coroutines running them; no locking
     * surrounds their updates.
     */
    companion object {
        private var sequence: Int = 1
        private var counter: Int = 0

        /**
         * Char table that decode indexes per output position, combining offset with position.
         */
        private var keyChars: CharArray = charArrayOf()
        private const val keyLength: Int = 246
        /**
         * Passed unchanged as the third argument to the second helper for every char.
         */
        private var seedValue: Long = -5010183548357917131L
        /**
         * decode sets writeIndex once before its loop, and each pass computes step from
         * writeIndex. Because writeIndex does not change inside the loop, every pass of a single
         * decode call takes the same branch.
         */
        private var writeIndex: Int = 1
        private var readIndex: Int = 0
        /**
         * Deltas that methodName adds onto its running byte value.
         */
        private var keyBytes: ByteArray = byteArrayOf()

        // Builds the name of a helper method from the key bytes.
        private fun methodName(s: Short, b: Byte, i: Int): String {
            // The output has b * 2 + 1 bytes. The first byte is the starting value, and each later
            // byte adds the next keyBytes entry, read from index 4 - s * 3. With b = 0, as at
            // every call here, last is 0, so the loop stores one byte and returns before reading
            // keyBytes.
            val bytes = keyBytes
            var source = 4 - s * 3
            var value = 117 - i * 52
            val last = b * 2
            val out = ByteArray(last + 1)
            var pos = -1
            if (bytes == null) {
                val start = source
                source++
                value = last + start
            }
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    // The String(byte[], hibyte) constructor makes each char's high byte 0 and its
                    // low byte the stored byte.
                    return java.lang.String(out, 0).toString()
                }
                // Sums wrap through toByte, so a running value past 127 wraps to a negative byte.
                val delta = bytes[source]
                source++
                value += delta
            }
        }

        // Rebuilds a string from the key table through reflectively loaded helpers.
        private fun decode(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Mutable loop index handed by reference to the third helper as (index, index).
            // Nothing else in the loop changes index.value, so both loops end only once that
            // helper moves it to length.
            val index = IntBox()
            val values = LongArray(length)
            index.value = 0
            writeIndex = (readIndex + 111) % 128
            while (index.value < length) {
                val step = writeIndex + 123
                readIndex = step % 128
                // The branches differ only in how the key char is read, at offset % position or at
                // offset + position, and in the framework expressions fed to loadMethod. Both
                // branches use the same three method ids.
                if (step % 2 != 0) {
                    val position = index.value
                    val keyChar = keyChars[offset % position]
                    val mixed = try {
                        // loadMethod runs only when cachedMethod returns null for this id.
                        var method = MethodCache.cachedMethod(660603269)
                        if (method == null) {
                            val first = Drawable.resolveOpacity(0, 0) + 30
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val second = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 771
                            val third = (38418 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.loadMethod(first, second, third, -1012313643, false,
                                methodName(zero.toShort(), zero, zero.toInt()), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, keyChar.code) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing cause surfaces the helper's own exception, and the wrapper
                        // itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    val encoded = try {
                        // The first helper's Long for this char, the position, seedValue and the
                        // seed char's code. The Long the helper returns becomes values[position].
                        val args = arrayOf<Any?>(mixed, position.toLong(), seedValue, seed.code)
                        var method = MethodCache.cachedMethod(-2045371220)
                        if (method == null) {
                            method = MethodCache.loadMethod(32 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                192 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (65160 - View.resolveSize(0, 0)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = encoded
                    try {
                        // The third helper is called after each stored value and is what advances
                        // the index to the next position.
                        var method = MethodCache.cachedMethod(-1967682321)
                        if (method == null) {
                            val first = 17 - View.MeasureSpec.getMode(0)
                            val second = 2183 - TextUtils.indexOf("", "", 0)
                            val third = (32849 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                            val zero: Byte = 0
                            method = MethodCache.loadMethod(first, second, third, 1853807807, false,
                                methodName(zero.toShort(), zero, zero + 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = index.value
                    val keyChar = keyChars[offset + position]
                    val mixed = try {
                        var method = MethodCache.cachedMethod(660603269)
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 30
                            val second = 771 - (android.os.Process.myTid() shr 22)
                            val third = (ImageFormat.getBitsPerPixel(0) + 38419).toChar()
                            val zero: Byte = 0
                            method = MethodCache.loadMethod(first, second, third, -1012313643, false,
                                methodName(zero.toShort(), zero, zero.toInt()), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, keyChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val encoded = try {
                        val args = arrayOf<Any?>(mixed, position.toLong(), seedValue, seed.code)
                        var method = MethodCache.cachedMethod(-2045371220)
                        if (method == null) {
                            val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 32
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodCache.loadMethod(first,
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 191,
                                (65160 - Color.alpha(0)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = encoded
                    try {
                        var method = MethodCache.cachedMethod(-1967682321)
                        if (method == null) {
                            val first = 17 - (android.os.Process.myTid() shr 22)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 2184
                            val third = ((ViewConfiguration.getScrollBarSize() shr 8) + 32849).toChar()
                            val zero: Byte = 0
                            method = MethodCache.loadMethod(first, second, third, 1853807807, false,
                                methodName(zero.toShort(), zero, zero + 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass narrows each Long to Int and then to Char, keeping only the low 16
            // bits. It again relies on the third helper to advance the index.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    var method = MethodCache.cachedMethod(-1967682321)
                    if (method == null) {
                        val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 17
                        val second = 2183 - ExpandableListView.getPackedPositionType(0L)
                        val third = (32849 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val zero: Byte = 0
                        method = MethodCache.loadMethod(first, second, third, 1853807807, false,
                            methodName(zero.toShort(), zero, zero + 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is handed back through out[0] because decode returns Unit.
            out[0] = String(chars)
        }
    }
}
