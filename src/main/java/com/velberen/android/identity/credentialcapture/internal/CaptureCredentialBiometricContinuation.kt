// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.credentialcapture.internal

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.credentialcapture.analytics.AnalyticConstants
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Runs a coroutine body that either opens a biometric prompt or falls back to password capture,
 * depending on whether a decrypt cipher was supplied. The untyped invoke casts its two arguments
 * and calls the typed invoke. The typed invoke uses create to build a fresh instance holding the
 * same five captured values, then runs invokeSuspend on it directly with Result.success(Unit). The
 * companion counters counterA and counterB are shared by every instance and are advanced modulo
 * 128 on each call. Their parity decides whether a NullPointerException is thrown after the work
 * is done. decryptString and buildLookupName turn companion tables into text, with character
 * mapping done through Method objects returned by MediaBrowserCompat.CoroutineDebuggingKt.
 */
@Suppress("UNCHECKED_CAST")
internal class CaptureCredentialBiometricContinuation(
    private val biometricDecryptCipher: Cipher?,
    private val credentialCaptureImpl: CredentialCaptureImpl,
    private val encryptedToken: String?,
    private val fragmentActivity: FragmentActivity,
    private val maskedUsername: String?,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Entry point used through Function2, where p1 must be a CoroutineScope and p2 a Continuation.
     * With the initial counterB of 1, next is 56, counterA becomes 56, and the even value returns
     * the typed result. An odd sum still runs the typed invoke once before throwing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = counterB + 55
        counterA = next % 128
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Unit>
        if (next % 2 != 0) {
            invoke(scope, continuation)
            throw NullPointerException()
        }
        return invoke(scope, continuation)
    }

    /**
     * Starts the body synchronously instead of dispatching it, so the Unit returned by
     * invokeSuspend is passed straight back. Tracing from counterA 56: first is 133, so counterB
     * becomes 5; second is 91, so counterB becomes 91, and the odd value returns the result.
     */
    fun invoke(p1: CoroutineScope, completion: Continuation<in Unit>): Any? {
        val first = counterA + 77
        counterB = first % 128
        // create returns a new instance bound to completion, so the body runs on that copy rather
        // than on this object.
        val result = (create(p1, completion) as CaptureCredentialBiometricContinuation).invokeSuspend(
            Result.success(Unit)
        )
        val second = counterA + 35
        counterB = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The result argument is never read. The body decides purely on biometricDecryptCipher and
     * always ends by returning Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val first = counterB + 89
        counterA = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        if (biometricDecryptCipher != null) {
            val second = counterA + 121
            counterB = second % 128
            // The token is stored on credentialCaptureImpl before the analytics event and the
            // prompt, so it is already set when showBiometricPrompt runs.
            credentialCaptureImpl.encryptedToken = encryptedToken
            credentialCaptureImpl.analyticsHandler.track(AnalyticConstants.BiometricsDialog.Page.BIOMETRICS_DIALOG)
            credentialCaptureImpl.showBiometricPrompt(
                fragmentActivity
                , biometricDecryptCipher
                , maskedUsername
            )
            if (second % 2 == 0) {
                throw NullPointerException()
            }
        } else {
            // Without a cipher, no biometric prompt can be shown, so this branch logs a decoded
            // message and moves to password entry.
            val logger = credentialCaptureImpl.log
            val message = arrayOfNulls<Any>(1)
            // decryptString writes its text into message[0], which is then cast to String and
            // interned before dispatch.
            decryptString(byteArrayOf(), false, intArrayOf(), message)
            val args = arrayOf<Any?>(logger, (message[0] as String).intern(), arrayOfNulls<Any>(0))
            ClassLogger.dispatch(args, -1905568055, 1905568056, System.identityHashCode(logger))
            // Password capture runs only in this branch, never together with the biometric prompt.
            credentialCaptureImpl.captureCredentialPassword(fragmentActivity)
        }
        return Unit
    }

    companion object  {
        /**
         * stateCounter and seedValue are written alternately by decryptString, each value reduced
         * modulo 128.
         */
        private var stateCounter = 0

        /**
         * keyTable is read only by buildLookupName, and charTable is the source alphabet for
         * decryptString.
         */
        private val keyTable: ByteArray? = byteArrayOf()
        private var seedValue = 1
        private val keySeed = 204

        private var charTable: CharArray? = charArrayOf()
        /**
         * counterA and counterB are written by invoke, invokeSuspend and create, and their parity
         * decides the NullPointerException branches.
         */
        private var counterA = 0
        private var counterB = 1
    }

    // Decodes the string described by params into out[0].
    private fun decryptString(st: ByteArray?, inv: Boolean, params: IntArray, out: Array<Any?>) {
        val parcelizer = IconCompatParcelizer()
        // params must hold at least four ints. Offset and length pick a slice of the alphabet,
        // shift is subtracted from each character, and rotation moves characters within the slice.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]

        // When charTable is present, every character is mapped through a one-int reflective method
        // into a new array. Only that copy is used for this call, and charTable itself is not
        // reassigned.
        var chars: CharArray? = charTable
        if (chars != null) {
            val table = CharArray(chars.size)
            for (idx in table.indices) {
                val ch = chars[idx]
                val mapped: Char
                try {
                    val args = arrayOf<Any?>(ch.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 40,
                            (Process.myPid() shr 22) + 118,
                            (31112 - View.MeasureSpec.getSize(0)).toChar(), -1142533773, false, "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    mapped = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
                table[idx] = mapped
            }
            val next = stateCounter + 17
            seedValue = next % 128
            chars = table
        }
        // Copies length characters starting at offset, so offset plus length must fit inside the
        // alphabet.
        val srcCopy = CharArray(length)
        System.arraycopy(chars, offset, srcCopy, 0, length)
        var buf = srcCopy

        // st marks each position. A value of 1 picks one two-argument mapping and anything else
        // picks another. Both receive the current character and the previous output, so each
        // output depends on the one before it. st must be at least length long.
        if (st != null) {
            val tmp = CharArray(length)
            parcelizer.ArtificialStackFrames = 0
            var previous = '\u0000'
            while (parcelizer.ArtificialStackFrames < length) {
                if (st[parcelizer.ArtificialStackFrames].toInt() == 1) {
                    val index = parcelizer.ArtificialStackFrames
                    val current = buf[parcelizer.ArtificialStackFrames]
                    val mapped: Char
                    try {
                        val args = arrayOf<Any?>(current.code, previous.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getSize(0) + 36,
                                -16776684 - Color.rgb(0, 0, 0),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(), 1183427351, false,
                                buildLookupName(zero.toInt(), zero.toShort(), (zero + 1).toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        mapped = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    tmp[index] = mapped
                } else {
                    val index = parcelizer.ArtificialStackFrames
                    val current = buf[parcelizer.ArtificialStackFrames]
                    val mapped: Char
                    try {
                        val args = arrayOf<Any?>(current.code, previous.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                24 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                345 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                (3705 - TextUtils.getTrimmedLength("")).toChar(), -602303692, false,
                                buildLookupName(zero.toInt(), zero.toShort(), zero.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        mapped = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    tmp[index] = mapped
                }
                // The character just written becomes the second argument for the next position.
                previous = tmp[parcelizer.ArtificialStackFrames]
                // The loop never increments ArtificialStackFrames itself, so the loop advances
                // only if this call, which receives parcelizer as both arguments, changes it.
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 30,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 253,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            783396860, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            buf = tmp
        }

        if (rotation > 0) {
            val next = stateCounter + 57
            seedValue = next % 128
            if (next % 2 == 0) {
                val wrapped = CharArray(length)
                System.arraycopy(buf, 0, wrapped, 0, length)
                System.arraycopy(wrapped, 0, buf, length shr rotation, rotation)
                System.arraycopy(wrapped, rotation, buf, 0, length * rotation)
            } else {
                // Rotates left by rotation. For example, "abcde" with rotation 2 gives splitPoint
                // 3: "ab" moves to indices 3 and 4 and "cde" to indices 0 through 2, yielding
                // "cdeab".
                val mirror = CharArray(length)
                System.arraycopy(buf, 0, mirror, 0, length)
                val splitPoint = length - rotation
                System.arraycopy(mirror, 0, buf, splitPoint, rotation)
                System.arraycopy(mirror, rotation, buf, 0, splitPoint)
            }
        }

        // Reverses the buffer when inv is true, so "abc" becomes "cba".
        if (inv) {
            val next = seedValue + 15
            stateCounter = next % 128
            val reversed = CharArray(length)
            parcelizer.ArtificialStackFrames = 0
            while (parcelizer.ArtificialStackFrames < length) {
                reversed[parcelizer.ArtificialStackFrames] =
                    buf[length - parcelizer.ArtificialStackFrames - 1]
                parcelizer.ArtificialStackFrames++
            }
            buf = reversed
        }

        // Lowers every character code by shift, so 'd' with a shift of 3 becomes 'a'.
        if (shift > 0) {
            val next = stateCounter + 89
            seedValue = next % 128
            parcelizer.ArtificialStackFrames = 0
            while (parcelizer.ArtificialStackFrames < length) {
                buf[parcelizer.ArtificialStackFrames] = buf[parcelizer.ArtificialStackFrames] - params[2]
                parcelizer.ArtificialStackFrames++
            }
        }

        // The result is returned only through out[0], which callers must size to at least one
        // element.
        out[0] = String(buf)
    }

    // Builds the method name used for the reflective lookup.
    private fun buildLookupName(index: Int, start: Short, base: Short): String {
        // Both callers pass index 0. Then scaled and last are 0, the array holds one byte, and the
        // loop returns on its first pass without reading keyTable. The result is one character
        // whose code is base plus 105. The null-table adjustment adds -last, which is 0 in that
        // case.
        val table = keyTable
        val scaled = index * 3
        var position = 3 - start * 3
        var value = base + 105
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var current = -1
        if (table == null) {
            value += -last
        }
        while (true) {
            current++
            position++
            bytes[current] = value.toByte()
            if (current == last) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += -table!![position]
        }
    }

    /**
     * Copies the five captured values into a new instance tied to completion. With counterB at 1,
     * next is 66 and counterA becomes 66, and the even value returns the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val obj = CaptureCredentialBiometricContinuation(
            biometricDecryptCipher,
            credentialCaptureImpl,
            encryptedToken,
            fragmentActivity,
            maskedUsername,
            completion
        )
        val next = counterB + 65
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return obj as Continuation<Unit>
    }
}
