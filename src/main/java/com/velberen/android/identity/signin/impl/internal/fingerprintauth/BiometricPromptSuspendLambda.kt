/*
 * Suspend lambda that takes a BiometricPromptResult and forwards it, wrapped in a
 * BiometricPromptResultReceived intention, to a handler obtained from
 * BiometricEnrollmentUiImpl.resolveMember. invoke hands off to createAndInvoke, which builds a
 * fresh instance through create with the result stored in $state and then runs invokeSuspend on
 * that instance once. invokeSuspend does the forwarding only while label is 0. For any other label
 * it builds a message with decodeString and throws IllegalStateException. The companion counters
 * parcelIndex and serviceIndex are shared by every instance, are reduced modulo 128 on each
 * update, and their parity is tested before several steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * React to the result of a biometric prompt.
 */
internal class BiometricPromptSuspendLambda(
    private val outer: BiometricEnrollmentUiImpl,
    completion: Continuation<in BiometricPromptSuspendLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the BiometricPromptResult passed to create; invokeSuspend casts it back on the label-0
     * path, so a wrong type here fails with ClassCastException there.
     */
    private var `$state`: Any? = null

    /**
     * Resume point of the state machine; nothing in this class assigns it, so it stays 0 from
     * construction onward.
     */
    private var label: Int = 0

    /**
     * Builds a new lambda bound to the same outer UI and the given completion, stores value as its
     * $state, and sets parcelIndex to serviceIndex + 1 modulo 128, so a serviceIndex of 127 gives
     * a parcelIndex of 0.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = BiometricPromptSuspendLambda(outer, completion as Continuation<in BiometricPromptSuspendLambda>)
        lambda.`$state` = `value`
        val step = serviceIndex + 1
        parcelIndex = step % 128
        return lambda as Continuation<Unit>
    }

    /**
     * Function2 entry point: casts the arguments to a prompt result and a Unit continuation and
     * returns what createAndInvoke returns, which is Unit when the body completes; serviceIndex
     * becomes (parcelIndex + 121) mod 128, so a parcelIndex of 1 gives 122.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val step = parcelIndex + 121
        serviceIndex = step % 128
        val parity = step % 2
        val promptResult = value as BiometricPromptResult
        val typedContinuation = continuation as Continuation<Unit>
        val outcome: Any?
        if (parity != 0) {
            outcome = createAndInvoke(promptResult, typedContinuation)
            val trap = 98 / 0
        } else {
            outcome = createAndInvoke(promptResult, typedContinuation)
        }
        return outcome
    }

    /**
     * Creates a fresh instance through create instead of reusing this one, so each call gets its
     * own $state and a label of 0. It then drives that instance once with a success result whose
     * value the label-0 path ignores. Afterwards parcelIndex becomes (serviceIndex + 61) mod 128.
     */
    private fun createAndInvoke(result: BiometricPromptResult, continuation: Continuation<Unit>): Any? {
        val step = parcelIndex + 5
        serviceIndex = step % 128
        val parity = step % 2
        val lambda = create(result, continuation) as BiometricPromptSuspendLambda
        val outcome: Any?
        if (parity != 0) {
            outcome = lambda.invokeSuspend(Result.success(Unit))
            val trap = 46 / 0
        } else {
            outcome = lambda.invokeSuspend(Result.success(Unit))
        }
        val nextStep = serviceIndex + 61
        parcelIndex = nextStep % 128
        return outcome
    }

    /**
     * On label 0, two resolveMember calls on outer, each with its own fixed pair of keys, yield a
     * Function1 handler and a String. The stored result and that string are wrapped in
     * BiometricPromptResultReceived, passed to the handler, and Unit is returned. The parity of
     * parcelIndex + 49 is checked first: odd throws NullPointerException, while a parcelIndex of 1
     * gives 50, which is even, so execution continues.
     */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        val step = parcelIndex + 49
        serviceIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (label == 0) {
            val result: BiometricPromptResult = `$state` as BiometricPromptResult
            (BiometricEnrollmentUiImpl.resolveMember(arrayOf<Any?>(outer), 1523732216, -1523732212, System.currentTimeMillis().toInt()) as Function1<BiometricEnrollmentManager.Intention, Unit>).invoke(
                BiometricEnrollmentManager.Intention.BiometricPromptResultReceived(
                    result,
                    (BiometricEnrollmentUiImpl.resolveMember(arrayOf<Any?>(outer), 611771152, -611771131, System.currentTimeMillis().toInt()) as String)
                )
            )
            // Advances parcelIndex to (serviceIndex + 53) mod 128 before returning.
            val nextStep = serviceIndex + 53
            parcelIndex = nextStep % 128
            if (nextStep % 2 == 0) {
                val trap = 83 / 0
            }
            return Unit
        }
        // Any label other than 0 is not a valid resume point. The five arguments below come from
        // platform calls and are passed to decodeString, whose single output becomes the exception
        // message.
        val key = (76 - ExpandableListView.getPackedPositionType(0L)).toByte()
        val position = -282929577 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val addend = (((Process.getThreadPriority(0) + 20) shr 6) + 79).toShort()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val seed = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1030303283
        val lengthKey = AndroidCharacter.getMirror('0').code - 171
        val decoded = arrayOfNulls<Any>(1)
        decodeString(key, position, addend, seed, lengthKey, decoded)
        // The decoded text is interned and thrown, so this path never returns normally.
        throw IllegalStateException((decoded[0] as String).intern())
    }

    /**
     * State shared by all instances: the decoding tables and keys, plus two counter pairs,
     * parcelIndex/serviceIndex and writeIndex/readIndex, each reduced modulo 128 when updated.
     */
    private companion object : Any() {
        private var callbackKey: Int = 455683950

        private var callbackStubKey: Int = 200541885

        /**
         * Byte table read by decodeString; whenever it is non-null it is used in place of
         * shortTable, both for the length lookup and for the characters.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Table read by decodeString only when encodedBytes is null.
         */
        private var shortTable: ShortArray? = null

        /**
         * Table of differences that methodName subtracts one by one.
         */
        private val encodedData: ByteArray = byteArrayOf()

        private var hashSeed: Int = -916269848

        private var parcelIndex: Int = 1

        private var serviceIndex: Int = 0

        private var writeIndex: Int = 1

        private var readIndex: Int = 0

        const val dataSeedLength: Int = 50

        /**
         * Throws the given throwable as it is. The declared RuntimeException return type lets a
         * caller write throw rethrow(...), so any throwable, checked ones included, passes through
         * without wrapping.
         */
        @JvmStatic
        private fun <T : Throwable?> rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }

        /**
         * Rebuilds an encoded string from the tables above and stores it in out[0].
         */
        private fun decodeString(key: Byte, position: Int, addend: Short, seed: Int, lengthKey: Int, out: Array<Any?>) {
            // Flow: obtain a length from a reflected (int, int) method, and recompute it from the
            // tables when that call returns -1. If the length is positive, emit one character
            // through a second reflected call, then chain further characters while walking a table
            // backwards from ArtificialStackFrames.
            try {
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val stubKey = callbackStubKey
                var length: Int = try {
                    // A lookup with one Int argument returns the method or null. Only on null is
                    // it rebuilt from a name produced by methodName and an (int, int) signature.
                    // The call uses a null receiver, so the method is static.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val offset = 40 - MotionEvent.axisFromString("")
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val span = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1218
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val charKey = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset, span, charKey, 1993533228, false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, lengthKey, stubKey) as Int
                } catch (error: Throwable) {
                    // Reflective invocation wraps thrown exceptions, so the cause is rethrown when
                    // present to surface the original error instead of the wrapper.
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                // fallback is 1 only when the reflected call returned -1; it also adds 1 to the
                // start index computed further down.
                val fallback = if (length == -1) 1 else 0
                if (fallback != 0) {
                    var counter = readIndex
                    val step = counter + 125
                    writeIndex = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    // Each byte of encodedBytes is passed through a reflected single-int method
                    // into a new local array. The length lookup below still reads encodedBytes
                    // itself; the mapped copy only decides whether that lookup runs.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        counter += 7
                        writeIndex = counter % 128
                        var index = 0
                        while (index < size) {
                            val loopStep = readIndex + 1
                            writeIndex = loopStep % 128
                            if (loopStep % 2 == 0) {
                                val raw = bytes[index]
                                val byteValue = try {
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                    if (method == null) {
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val offset = 35 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                        val span = (Process.myPid() shr 22) + 1983
                                        val pointLength = PointF.length(0.0f, 0.0f)
                                        val charKey = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 8567).toChar()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            offset, span, charKey, -734731147, false,
                                            methodName(0, 0, 1),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, raw.toInt()) as Byte
                                } catch (error: Throwable) {
                                    val cause = error.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw error
                                }
                                decoded[index] = byteValue
                                index /= 0
                                continue
                            }
                            val raw = bytes[index]
                            val byteValue = try {
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val offset = (ViewConfiguration.getTouchSlop() shr 8) + 34
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val span = 1983 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    val charKey = (8567 - TextUtils.getOffsetBefore("", 0)).toChar()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        offset, span, charKey, -734731147, false,
                                        methodName(0, 0, 1),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, raw.toInt()) as Byte
                            } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw error
                            }
                            decoded[index] = byteValue
                            index++
                        }
                        // Advances readIndex once the mapping loop ends.
                        val endStep = writeIndex + 25
                        readIndex = endStep % 128
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val table = encodedBytes
                        val keyValue = callbackKey
                        // position and callbackKey go through the same (int, int) method to select
                        // an index into encodedBytes.
                        val index = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val offset = 40 - TextUtils.indexOf("", '0', 0)
                                val span = 1218 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val charKey = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    offset, span, charKey, 1993533228, false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, position, keyValue) as Int
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        // The new length is the byte at that index XORed with the long constant
                        // and truncated to a byte, plus callbackStubKey XORed with the same
                        // constant, with the sum truncated to a signed byte.
                        length = ((table!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                                + (callbackStubKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the same calculation reads shortTable at position
                        // plus the XORed callbackKey and truncates to a short.
                        length = ((shortTable!![position + (callbackKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort()
                                + (callbackStubKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                // A length of 0 or less skips all character work, and out[0] then receives
                // whatever the builder holds, which is nothing.
                if (length > 0) {
                    // Start index for reading the table backwards: position + length - 2, plus the
                    // XORed callbackKey, plus 1 in the fallback case.
                    parcel.ArtificialStackFrames = position + length - 2 + (callbackKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fallback
                    val seedValue = hashSeed
                    // A reflected four-argument method receives the parcel, seed, hashSeed and
                    // builder and returns a StringBuilder. The parcel's current character is
                    // appended to it as the first character and also becomes parcel.a, the base
                    // for the chain below.
                    val appended = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (method == null) {
                            val offset = TextUtils.getOffsetBefore("", 0) + 21
                            val span = 2042 - TextUtils.lastIndexOf("", '0', 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val charKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 12289).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                offset, span, charKey, -1074284560, false,
                                methodName(0, 0, 3),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, parcel, seed, seedValue, builder)
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                    (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    // This XORed local copy only sets useBytes; the loop still reads encodedBytes
                    // and XORs each entry itself.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val step = writeIndex + 85
                        readIndex = step % 128
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    val useBytes = if (bytes != null) 1 else 0
                    parcel.ICustomTabsCallback = 1
                    // Starts at 1 because one character was appended above, so the loop adds
                    // length - 1 more. Each character is the previous character plus ((entry +
                    // addend), truncated, XOR key), read while ArtificialStackFrames counts down.
                    // For example, a previous char of 65 and an adjusted value of 3 give 68.
                    while (parcel.ICustomTabsCallback < length) {
                        val step = readIndex + 49
                        writeIndex = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        if (useBytes != 0) {
                            val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            parcel.ICustomTabsCallbackStub = (parcel.a + ((value + addend).toByte().toInt() xor key.toInt())).toChar()
                        } else {
                            val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            parcel.ICustomTabsCallbackStub = (parcel.a + ((value + addend).toShort().toInt() xor key.toInt())).toChar()
                        }
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                // Advances readIndex and hands the text back through out[0], the method's only
                // output.
                val text = builder.toString()
                val step = writeIndex + 85
                readIndex = step % 128
                out[0] = text
            } catch (undeclared: Throwable) {
                // Any failure, including causes unwrapped above, is rethrown unchanged.
                throw rethrow<Throwable>(undeclared)
            }
        }

        /**
         * Builds the name of a reflectively looked-up method from encodedData.
         */
        private fun methodName(offset: Short, count: Short, base: Short): String {
            // Rebuilds a name byte by byte. It starts from base + 108 and subtracts successive
            // encodedData entries, beginning at index offset * 3 + 4, until position reaches
            // -count * 4. With count 0, as in every call here, the array has one slot, and the
            // loop returns right after writing base + 108.
            val scaled = count * 4
            val data = encodedData
            var current = base + 108
            var index = offset * 3 + 4
            val chars = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (data == null) {
                val start = index
                position = 0
                index++
                current = start + -last
            } else {
                position = 0
            }
            while (true) {
                chars[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte value to exactly one char, so the name has as many
                    // characters as the array has bytes.
                    return String(chars, Charsets.ISO_8859_1)
                }
                position++
                val step = data[index]
                index++
                current += -step
            }
        }

    }
}
