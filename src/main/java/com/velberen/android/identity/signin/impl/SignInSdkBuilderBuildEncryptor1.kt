/*
 * A one-argument suspend lambda whose job is to hand back the EncryptionKeys it captured at
 * construction. invoke treats its argument as the completion, builds a fresh instance through
 * create, and runs that instance's invokeSuspend once with a Unit result. A label of zero returns
 * the keys; any other label builds a message through decryptChars and throws it. decryptChars
 * reads charTable through static methods located at runtime by MethodResolver, some of which are
 * named by removeAndGetKey. All instances share the companion counters, and every call updates
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.encryptor.EncryptionKeys
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import o.IntBox
import o.MethodResolver

/**
 * publicKeys is the only captured value, and create copies it into each new instance; the arity of
 * 1 passed to SuspendLambda matches Function1, so invoke takes exactly one argument.
 */
internal class SignInSdkBuilderBuildEncryptor1(
    private val publicKeys: EncryptionKeys,
    continuation: Continuation<in SignInSdkBuilderBuildEncryptor1>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {
    /**
     * This is the coroutine state that invokeSuspend branches on, and no line in this class
     * assigns it after construction.
     */
    var label = 0

    override fun invoke(p1: Any?): Any? {
        // Adds 41 to counterA, so the parity of the sum picks the branch; for example, counterA 1
        // gives 42, which is even, and the call returns normally.
        val i = counterA + 41
        stateCounter = i % 128
        val continuation = p1 as Continuation<in EncryptionKeys>
        if (i % 2 != 0) {
            createAndInvoke(continuation)
            throw NullPointerException()
        }
        // The value returned here is whatever invokeSuspend produced, which is the captured keys
        // when label is 0.
        val result = createAndInvoke(continuation)
        val next = counterA + 1
        stateCounter = next % 128
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        if (label == 0) {
            val i = counterA + 87
            stateCounter = i % 128
            // If the resumption result is a failure, this rethrows its exception before any keys
            // are returned.
            result.throwOnFailure()
            val keys = publicKeys
            val next = stateCounter + 73
            counterA = next % 128
            return keys
        }
        val minVolume = AudioTrack.getMinVolume()
        // The message arguments are each a base number shifted by a sign or value read from a
        // platform call made with fixed inputs.
        val key = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30587).toChar()
        val length = ExpandableListView.getPackedPositionGroup(0L) + 47
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
        val results = arrayOfNulls<Any>(1)
        decryptChars(key, length, offset, results)
        // A label other than 0 never returns; it always ends by throwing IllegalStateException
        // with the text decoded into results[0].
        val message = (results[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Binds a new instance to the given continuation and starts its body directly, without a
     * dispatcher, so the keys come back synchronously.
     */
    private fun createAndInvoke(continuation: Continuation<in EncryptionKeys>): Any? {
        val i = stateCounter + 95
        counterA = i % 128
        val encryptor = create(continuation) as SignInSdkBuilderBuildEncryptor1
        val result: Any?
        if (i % 2 == 0) {
            result = encryptor.invokeSuspend(Result.success(Unit))
            val unused = 41 / 0
        } else {
            result = encryptor.invokeSuspend(Result.success(Unit))
        }
        val next = counterA + 125
        stateCounter = next % 128
        if (next % 2 != 0) {
            val unused = 4 / 0
        }
        return result
    }

    /**
     * The new instance shares publicKeys but gets the given completion; the cast lets
     * createAndInvoke call invokeSuspend on the result.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val encryptor = SignInSdkBuilderBuildEncryptor1(publicKeys, completion as Continuation<in SignInSdkBuilderBuildEncryptor1>)
        val i = stateCounter + 51
        counterA = i % 128
        if (i % 2 == 0) {
            val unused = 33 / 0
        }
        return encryptor as Continuation<Unit>
    }

    /**
     * This state is shared by every instance; each counter update takes a non-negative sum modulo
     * 128, so the counters stay in the range 0 to 127.
     */
    companion object {
        private val emptyBytes = byteArrayOf()
        private const val constantTwentyFour = 24
        private var indexA = 0
        private var indexB = 1
        private var stateCounter = 0
        private var counterA = 1
        /**
         * decryptChars reads entries offset through offset + length - 1, so the table must hold at
         * least that many chars.
         */
        private var charTable = charArrayOf()
        /**
         * This value is passed unchanged as the third argument of the per-char transform for every
         * position.
         */
        private var seedLong = -3362424674872649253L

        // Decodes `length` chars of charTable starting at `offset` and stores the text in results[0].
        private fun decryptChars(key: Char, length: Int, offset: Int, results: Array<Any?>) {
            // The index is boxed so that the method resolved for -1967682321 can change it;
            // neither loop increments index.value itself, so each loop moves forward only through
            // that call.
            val index = IntBox()
            val longArray = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                val charValue = charTable[offset + position]
                val decryptionKey = try {
                    val args = arrayOf<Any?>(charValue.code)
                    // findMethod is tried first, and resolveMethod is reached only when findMethod
                    // returns null.
                    var method = MethodResolver.findMethod(660603269)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 30
                        val second = 771 - ExpandableListView.getPackedPositionType(0L)
                        val keyChar = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 38418).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodResolver.resolveMethod(
                            first,
                            second,
                            keyChar,
                            -1012313643,
                            false,
                            removeAndGetKey(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause lets the caller see the
                    // target's own exception.
                    throw e.cause ?: e
                }
                val longOffset = position.toLong()
                val longValue = seedLong
                // This call combines the per-char value, the position, seedLong and the key's code
                // into the long stored for this position.
                val decryptedLong = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = longValue
                    args[1] = longOffset
                    args[0] = decryptionKey
                    var method = MethodResolver.findMethod(-2045371220)
                    if (method == null) {
                        method = MethodResolver.resolveMethod(
                            android.os.Process.getGidForName("") + 33,
                            191 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (65160 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                longArray[position] = decryptedLong
                try {
                    val args = arrayOf<Any?>(index, index)
                    // Both arguments are the same IntBox, which is the call that moves the first
                    // loop to the next position.
                    var method = MethodResolver.findMethod(-1967682321)
                    if (method == null) {
                        val first = 17 - TextUtils.getCapsMode("", 0, 0)
                        val second = 2183 - TextUtils.getTrimmedLength("")
                        val keyChar = (View.MeasureSpec.makeMeasureSpec(0, 0) + 32849).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodResolver.resolveMethod(
                            first,
                            second,
                            keyChar,
                            1853807807,
                            false,
                            removeAndGetKey(b, b1, (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // The conversion keeps only the low 16 bits; for example, 0x10041L becomes the Int
                // 65601 and then the char with code 65.
                chars[index.value] = longArray[index.value].toInt().toChar()
                try {
                    // The second pass advances through the same step method, so it must visit the
                    // same positions as the first pass.
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodResolver.findMethod(-1967682321)
                    if (method == null) {
                        val first = View.getDefaultSize(0, 0) + 17
                        val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2183
                        val floatValue = TypedValue.complexToFloat(0)
                        val keyChar = (32849 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodResolver.resolveMethod(
                            first,
                            second,
                            keyChar,
                            1853807807,
                            false,
                            removeAndGetKey(b, b1, (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = indexA + 5
                indexB = next % 128
            }
            // The chars are joined into a single String that holds exactly length characters.
            val text = String(chars)
            val next = indexB + 75
            indexA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // The text goes back through the caller's array instead of a return value, and the
            // caller reads results[0] as a String.
            results[0] = text
        }

        // Builds a member name from the byte table.
        private fun removeAndGetKey(offsetStep: Byte, lengthStep: Byte, valueStep: Int): String {
            // source is emptyBytes, which is not null, so the else branch sets position to 0.
            val source = emptyBytes
            // last is twice lengthStep; all callers pass 0, so last is 0 and the first byte
            // written is returned before source is ever read.
            val last = lengthStep * 2
            var sourceIndex = 4 - offsetStep * 2
            // For example, valueStep 0 gives a start value of 117, and valueStep 1 gives 65.
            var value = 117 - valueStep * 52
            val out = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                var nextIndex = sourceIndex
                nextIndex++
                position = 0
                value = -sourceIndex + last
                sourceIndex = nextIndex
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // This String constructor takes 0 as the high byte, so each char is the byte
                    // value masked to 0 through 255.
                    return java.lang.String(out, 0).toString()
                }
                val b = source[sourceIndex]
                position++
                sourceIndex++
                value = -b + value
            }
        }
    }
}
