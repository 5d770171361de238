/*
 * Enrolls the signed-in user in pattern sign-in. It reads the current profile's user name,
 * encrypts the entered pattern, and passes both to an enrollment use case. The use case's result
 * goes back to the view model as an intention. Every collaborator comes from viewModel.lookup, so
 * the view model must be able to supply each one. On a missing user name or a failed encryption
 * the block sends a failure result and stops. The error texts reported for a missing name come
 * from decodeString, which runs a 16-round cipher over char pairs through methods resolved by
 * reflection.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.SureSwipeEnrollmentResult
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * validEnteredPattern goes to the encryptor unchanged; this class makes no check on it.
 */
private class EnrollInSureSwipeBlock(
    private val viewModel: SureSwipeEnrollmentViewModel,
    private val validEnteredPattern: String
) {
    /**
     * buildDecodedString reads this array only when its enc argument is above zero.
     */
    private val encodedBytes = byteArrayOf()
    private val decodeBase = 40 + 64

    // Key words of the string cipher
    private val key0 = '\u8d4c'
    private val key1 = '\u8951'
    private val key2 = '\ub736'
    private val key3 = '\u2ab5'

    /**
     * Completes the flow of enrolling a user in sureswipe.
     */
    suspend fun runEnrollment(scope: CoroutineScope) {
        // A null profile and a null user name both lead to the same failure branch below.
        val currentProfile = viewModel.lookup<PersistedProfileManager>().getCurrentProfile()
        val userName = currentProfile?.userName

        if(userName == null) {
            // These are passed as the length argument of decodeString, which cuts its output to
            // that many chars.
            val message = 84
            val detailsLength = 67

            // The failure path reports the error, posts Dismiss and sends ErrorOccurred, then
            // returns so no encryption is attempted.
            viewModel.lookup<ErrorHandler>().report(
                decodeString(message, charArrayOf(), arrayOfNulls<Any>(1)).intern(),
                details = decodeString(detailsLength, charArrayOf(), arrayOfNulls<Any>(1)).intern()
            )
            viewModel.postSideEffect(SureSwipeEnrollmentViewModel.SideEffect.Dismiss)
            viewModel.lookup<SureSwipeEnrollmentManager>().sendResult(SureSwipeEnrollmentResult.Failure.ErrorOccurred)
            return
        }

        val loginEncryptor = viewModel.lookup<LoginEncryptor>()
        val encryptPasswordResult = loginEncryptor.encrypt(validEnteredPattern)

        // Any Result other than Expected counts as failure; unlike the missing-name path, no error
        // is reported and no Dismiss is posted.
        if(encryptPasswordResult !is Result.Expected) {
            viewModel.lookup<SureSwipeEnrollmentManager>().sendResult(SureSwipeEnrollmentResult.Failure.ErrorOccurred)
            return
        }

        // The smart cast from the check above is what makes keyInt readable here.
        val encryptedPassword = encryptPasswordResult.keyInt
        // The enrollment outcome is not inspected here; the view model receives it and decides how
        // to react.
        val enrollmentResult = viewModel.lookup<SureswipeAuthEnrollmentUseCase>().enroll(userName, encryptedPassword)
        viewModel.postIntention(SureSwipeEnrollmentViewModel.Intention.EnrollmentResultReceived(enrollmentResult))
    }

    /**
     * Decrypts pairs of chars with 16 cipher rounds each; the round and cursor-advance
     * functions are resolved reflectively.
     */
    private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>): String {
        // cursor.a indexes the current pair and starts at 0; only the reflective advance call
        // below moves it, so the loop ends only through that call.
        val cursor = ICustomTabsCallbackStubProxy()
        // encoded must have an even length, since each pass reads indices a and a+1.
        val decoded = CharArray(encoded.size)
        cursor.a = 0
        val block = CharArray(2)
        while (cursor.a < encoded.size) {
            block[0] = encoded[cursor.a]
            block[1] = encoded[cursor.a + 1]
            // sum falls by 40503 after each round: 58224, then 17721, then -22782, and so on in
            // Int arithmetic.
            var sum = 58224
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                // toInt() keeps the low 32 bits of the XORed key and toChar() keeps the low 16, so
                // only those bits enter the mix.
                val leftMix = (left.code + sum) xor
                    ((left.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val newRight = try {
                    // The long form of the lookup runs only when this first lookup returns null.
                    var roundMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (roundMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            35 - View.MeasureSpec.getSize(0),
                            695 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (TextUtils.lastIndexOf("", '0', 0) + 10529).toChar(),
                            436327759,
                            false,
                            buildDecodedString(-1, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, key3.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a target's exception in another, so the cause is rethrown
                    // to surface the original; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                // The right half is replaced before the left is mixed, so the second step uses the
                // new right.
                block[1] = newRight
                val currentLeft = block[0]
                val rightMix = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val newLeft = try {
                    var roundMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (roundMethod == null) {
                        roundMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.argb(0, 0, 0, 0) + 35,
                            Process.getGidForName("") + 696,
                            (10528 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            436327759,
                            false,
                            buildDecodedString(-1, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (roundMethod as Method).invoke(null, currentLeft.code, rightMix, rightShift, key1.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
            }
            // Each pair is written back at the same positions it was read from.
            decoded[cursor.a] = block[0]
            decoded[cursor.a + 1] = block[1]
            try {
                var advanceMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                if (advanceMethod == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 24,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1809,
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        -301187311,
                        false,
                        buildDecodedString(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                // If this call fails, the exception ends decoding; cursor.a is not moved anywhere
                // else.
                throw e.cause ?: e
            }
        }

        // length must not exceed encoded.size, since this String constructor throws when the range
        // passes the array end.
        val v = String(decoded, 0, length)

        // out must have at least one slot; the result is both stored there and returned.
        out[0] = v
        return v
    }

    // Builds the name of a reflectively resolved method from running sums over encodedBytes
    private fun buildDecodedString(idx: Int, key: Byte, enc: Byte): String
    {
        // With enc 0, as in every call shown, the result is a single byte, 99 - key, and
        // encodedBytes is never read.
        val sz = enc * 4
        var accum = 99 - key
        // read is incremented before each use, so the first index read is idx + 5.
        var read = idx + 4
        var write = 0
        val result = ByteArray(sz + 1)
        while(true) {
            read++
            result[write] = accum.toByte()
            // The loop stops after sz + 1 bytes; each byte is the running sum of the start value
            // and the bytes read so far.
            if(write == sz) {
                // each byte becomes one char with a zero high byte
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            val b = encodedBytes[read]
            write++
            accum += b
        }
    }

}
