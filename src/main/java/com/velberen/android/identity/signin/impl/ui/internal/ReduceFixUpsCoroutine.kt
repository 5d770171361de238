/*
 * Handles a StartFixUps intention for the password login view model by tracking analytics around a
 * fix-up run and dispatching a FixUpResultReceived intention with the resulting status. When the
 * fix-up feature flag is off, it reports that and dispatches Success without running anything. The
 * companion object holds string-building helpers. One builds bytes from a running sum. The other
 * pushes pairs of ints through sixteen keyed rounds whose functions are looked up reflectively
 * through MediaBrowserCompat.CoroutineDebuggingKt, updating the shared tempIndexA and tempIndexB
 * counters as it goes.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpStatus
import com.velberen.android.identity.signin.impl.internal.fixup.toAnalyticsCode
import com.velberen.android.identity.signin.impl.internal.fixup.toAnalyticsDetail
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Bound to one intention and one model per instance, and the intention must be a StartFixUps or
 * invoke fails at its first cast.
 */
internal class ReduceFixUpsCoroutine(
    private val intention: PasswordLoginViewModel.Intention,
    private val model: PasswordLoginViewModel
) {
    /**
     * Order matters: the start event is tracked before runFixUps and the result event after it,
     * and dispatch comes last so the reducer sees the status only once analytics are sent.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any other intention subtype throws ClassCastException here.
        val startFixUps = intention as PasswordLoginViewModel.Intention.StartFixUps
        // Despite the name this is the number of fix-ups requested, so three fix-ups send 3 to
        // every analytics call below.
        val isSuccess = startFixUps.fixUps.size
        if (!model.fixUpEnabledFeature.isEnabled()) {
            // Fix-ups are disabled: report it and finish as a success
            model.analyticsTracker.track(
                SignInEvents.callEventFactory(
                    arrayOf(
                        model.loginAccount,
                        isSuccess
                    ),
                    -96940202,
                    96940203,
                    isSuccess
                ) as Event
            )
            // Dispatching Success keeps the downstream handling the same as a real run that
            // succeeded.
            model.dispatch(
                PasswordLoginViewModel.Intention.FixUpResultReceived(FixUpStatus.Success)
            )
            // Returning here skips both the start event and runFixUps.
            return
        }
        model.analyticsTracker
            .track(model.loginAccount.fixUpEvent(isSuccess))
        // Suspends until the use case has run the requested fix-ups and returned one status for
        // all of them.
        val fixUpStatus = model.fixUpUseCase.runFixUps(startFixUps.fixUps)
        // The status is reduced to a code and a detail for the result event, with the same count
        // as the start event.
        model.analyticsTracker.track(
            model.loginAccount.fixUpResultEvent(
                isSuccess,
                fixUpStatus.toAnalyticsCode(),
                fixUpStatus.toAnalyticsDetail()
            )
        )
        model.dispatch(PasswordLoginViewModel.Intention.FixUpResultReceived(fixUpStatus))
    }

    private companion object {
        @JvmStatic
        private fun decodeEncodedString(offset: Int, factor: Byte, size: Short): String {
            var origSize: Int = size * 4
            var endIndex: Int = 3 - factor * 2
            var startIndex: Int = offset + 110
            val decodedBytes = ByteArray(1 - origSize)
            val targetEnd = 0 - origSize
            var i = 0
            while (true) {
                decodedBytes[i] = startIndex.toByte()
                endIndex++
                if (i == targetEnd) {
                    // The hibyte constructor with 0 turns each byte into the char of its unsigned
                    // value.
                    return java.lang.String(decodedBytes, 0).toString()
                }
                i++
                startIndex += encodedBytes[endIndex]
            }
        }

        @JvmStatic
        private fun <T : Throwable> rethrow(th: Throwable): Nothing {
            throw th
        }

        // Decrypts the given blocks and stores the first `count` chars in out[0]
        @JvmStatic
        private fun decodeString(count: Int, data: IntArray, out: Array<Any?>) {
            val thisService = ICustomTabsServiceStub()
            val ch = CharArray(4)
            // Two ints give four chars, so data.size * 2 is exactly enough.
            val result = CharArray(data.size * 2)
            var key = keyTable
            // tempIndexA and tempIndexB are stepped mod 128 at fixed points, so they always stay
            // in 0..127.
            tempIndexA = (tempIndexB + 117) % 128
            val lcg = IntArray(key.size)
            for (i in key.indices) {
                val prevFlags = key[i]
                lcg[i] = try {
                    var decodeExpGolomb = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (decodeExpGolomb == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        decodeExpGolomb = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            SystemClock.elapsedRealtimeNanos().sign + 596,
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 54782).toChar(),
                            1512481468,
                            false,
                            decodeEncodedString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (decodeExpGolomb as Method).invoke(null, prevFlags) as Int
                } catch (th: Throwable) {
                    rethrow<Throwable>(th.cause ?: th)
                }
            }
            key = lcg
            // The first pass only sets this length. keyValues is filled from the second pass
            // below.
            val computeBitLength: Int = key.size
            val keyValues = IntArray(computeBitLength)
            var transformedKey = keyTable
            val parityStep = tempIndexA + 49
            tempIndexB = parityStep % 128
            val transformed = IntArray(transformedKey.size)
            // When parityStep is even, index 0 is skipped and stays 0 from the array's initial
            // value.
            for (i in (if (parityStep % 2 == 0) 1 else 0) until transformedKey.size) {
                val prevFlags = transformedKey[i]
                transformed[i] = try {
                    var decodeExpGolomb = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (decodeExpGolomb == null) {
                        decodeExpGolomb = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            TextUtils.lastIndexOf("", '0') + 598,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 54782).toChar(),
                            1512481468,
                            false,
                            decodeEncodedString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (decodeExpGolomb as Method).invoke(null, prevFlags) as Int
                } catch (th: Throwable) {
                    rethrow<Throwable>(th.cause ?: th)
                }
            }
            transformedKey = transformed
            System.arraycopy(transformedKey, 0, keyValues, 0, computeBitLength)
            thisService.ICustomTabsCallback = 0
            // The loop ends only when thisService.ICustomTabsCallback reaches data.size. Nothing
            // in this method assigns it again, apart from the reflective call at the end of the
            // body that receives thisService.
            while (thisService.ICustomTabsCallback < data.size) {
                tempIndexB = (tempIndexA + 33) % 128
                ch[0] = (data[thisService.ICustomTabsCallback] shr 16).toChar()
                ch[1] = data[thisService.ICustomTabsCallback].toChar()
                ch[2] = (data[thisService.ICustomTabsCallback + 1] shr 16).toChar()
                ch[3] = data[thisService.ICustomTabsCallback + 1].toChar()
                // Splitting into 16-bit chars and rejoining gives back the original bits, so this
                // word equals data[index] and the next one equals data[index + 1].
                thisService.ArtificialStackFrames = (ch[0].code shl 16) + ch[1].code
                thisService.a = (ch[2].code shl 16) + ch[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(keyValues)
                // In each of the 16 rounds, the left word is XORed with that round's key, passed
                // through a looked-up function with thisService, and then swapped with the right
                // word.
                for (i5 in 0 until 16) {
                    thisService.ArtificialStackFrames = thisService.ArtificialStackFrames xor keyValues[i5]
                    val convert = ICustomTabsServiceStub.ICustomTabsCallback(thisService.ArtificialStackFrames)
                    val mixer: Int = try {
                        var raw = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (raw == null) {
                            raw = MediaBrowserCompat.CoroutineDebuggingKt(
                                android.os.Process.getGidForName("") + 30,
                                ImageFormat.getBitsPerPixel(0) + 1755,
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                240249545,
                                false,
                                decodeEncodedString(5, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (raw as Method).invoke(null, thisService, convert, thisService, thisService) as Int
                    } catch (th: Throwable) {
                        rethrow<Throwable>(th.cause ?: th)
                    }
                    thisService.ArtificialStackFrames = thisService.a
                    thisService.a = mixer
                }
                // This undoes the swap from the last round before the final two key words are
                // applied.
                val decoded: Int = thisService.ArtificialStackFrames
                thisService.ArtificialStackFrames = thisService.a
                thisService.a = decoded
                thisService.a = thisService.a xor keyValues[16]
                thisService.ArtificialStackFrames = thisService.ArtificialStackFrames xor keyValues[17]
                // Unsigned shifts split each word into a high char and a low char, the reverse of
                // the packing above.
                ch[0] = (thisService.ArtificialStackFrames ushr 16).toChar()
                ch[1] = thisService.ArtificialStackFrames.toChar()
                ch[2] = (thisService.a ushr 16).toChar()
                ch[3] = thisService.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(keyValues)
                // The index moves by two ints per block, so index * 2 fills four contiguous chars
                // with no gaps.
                result[thisService.ICustomTabsCallback * 2] = ch[0]
                result[thisService.ICustomTabsCallback * 2 + 1] = ch[1]
                result[thisService.ICustomTabsCallback * 2 + 2] = ch[2]
                result[thisService.ICustomTabsCallback * 2 + 3] = ch[3]
                try {
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (advanceMethod == null) {
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - (ViewConfiguration.getScrollBarSize() shr 8),
                            android.os.Process.getElapsedCpuTime().sign + 913,
                            (51742 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            1629930826,
                            false,
                            decodeEncodedString(6, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, thisService, thisService)
                } catch (th: Throwable) {
                    rethrow<Throwable>(th.cause ?: th)
                }
            }
            // Throws if count is larger than the decoded length, and drops any trailing chars past
            // count.
            val decodedText = String(result, 0, count)
            tempIndexA = (tempIndexB + 29) % 128
            out[0] = decodedText
        }

        @JvmStatic
        private val encodedBytes: ByteArray = byteArrayOf()

        @JvmField
        val decodeSeed: Int = 43

        @JvmStatic
        private var tempIndexA: Int = 0

        @JvmStatic
        private var tempIndexB: Int = 1

        @JvmStatic
        private var stateCounterA: Int = 0

        @JvmStatic
        private var stateCounter: Int = 1

        /**
         * Source words for both key passes in decodeString, which reads at least its first 18
         * transformed entries.
         */
        @JvmStatic
        private var keyTable: IntArray = intArrayOf()
    }
}
