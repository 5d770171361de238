package com.velberen.android.identity.signin.lla.dpop

import android.graphics.PointF
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.internal.generators.WaterfallSteps
import com.velberen.android.identity.crypto.implementation.internal.generators.createWaterfallLambda
import com.velberen.android.identity.crypto.implementation.keystore.AlgorithmSpec
import com.velberen.android.identity.crypto.implementation.keystore.Digest
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairCreator
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.keystore.KeyPurposes
import com.velberen.android.identity.crypto.implementation.keystore.KeyStoreAlias
import com.velberen.android.identity.crypto.implementation.keystore.createDefaultKeyPairCreator
import com.velberen.android.identity.crypto.implementation.utils.currentDate
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.util.Date

/**
 * Creates a [KeyPairCreator]
 *
 * Code that knows how to generate keys for an LLA Binding within the Sign-in SDK
 *
 * @param keyStoreAlias the keystore location to save the key to
 * @param analyticsHandler to handle the analytics functions
 * @param handler the analytics event wrapper
 * @param keyPurposes key purpose
 * @param curveSpec The curve to use for key generation
 * @param digest algorithm to use for hashing
 * @param dateWrapper the date used for the key
 *
 * @return a [KeyPairCreator]
 */
fun createKeyPair(
    keyStoreAlias: KeyStoreAlias,
    analyticsHandler: IdentityAnalyticsHandler,
    handler: KeyPairTimedEventHandling,
    keyPurposes: KeyPurposes,
    curveSpec: AlgorithmSpec,
    digest: Digest,
    dateWrapper: Date
): KeyPairCreator {

    val creator = buildKeyPairCreator(
        keyStoreAlias = keyStoreAlias,
        analyticsHandler = analyticsHandler,
        handler = handler,
        keyPurposes = keyPurposes,
        curveSpec = curveSpec,
        digest = digest,
        dateWrapper = dateWrapper,
    )

    return creator
}

private fun buildKeyPairCreator(
    keyStoreAlias: KeyStoreAlias,
    analyticsHandler: IdentityAnalyticsHandler,
    handler: KeyPairTimedEventHandling,
    keyPurposes: KeyPurposes,
    curveSpec: AlgorithmSpec,
    digest: Digest,
    dateWrapper: Date
): KeyPairCreator {
    val alias = arrayOfNulls<Any>(1)
    decodeInto(58 - AndroidCharacter.getMirror('0').code, charArrayOf(), alias)
    return createDefaultKeyPairCreator(
        keyStoreAlias,
        analyticsHandler,
        handler,
        (alias[0] as String).intern(),
        keyPurposes.value,
        curveSpec.ecGenParameterSpec,
        digest.value,
        dateWrapper,
    )
}

/**
 * Steps tried in order when generating the key pair
 */
private val waterfallSteps = listOf(
    WaterfallSteps.UP_TO_GENERATE_EC,
    WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX_WITH_ATTEST,
    WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX,
    WaterfallSteps.UP_TO_GENERATE_EC_NO_KEYSTORE
)

private val keyPairCreatorProvider = { handler: IdentityAnalyticsHandler, handling: KeyPairTimedEventHandling ->
    // the date is taken once, when the provider is built
    val dateWrapper = currentDate()
    val provider: () -> KeyPairCreator = {
        createKeyPair(
            keyStoreAlias = KeyStoreAlias.ANDROID_KEYSTORE,
            analyticsHandler = handler,
            handler = handling,
            keyPurposes = KeyPurposes.SIGN,
            curveSpec = AlgorithmSpec.P256,
            digest = Digest.SHA256,
            dateWrapper = dateWrapper
        )
    }
    provider
}

private val resultSupplier = { handler: IdentityAnalyticsHandler, timedEvent: KeyPairTimedEventHandling, isStateNullErrorUnAddressed: Boolean ->
    val waterfall = createWaterfallLambda(
        keyPairCreatorProvider.invoke(handler, timedEvent),
        timedEvent,
        waterfallSteps,
        isStateNullErrorUnAddressed
    )
    val supplier: () -> Result<KeyPairWrapper> = { waterfall.invokeWrapped() }
    supplier
}


/**
 * Function used to create a supplier for trying to generate a key
 *
 * @param handler a generic event handler
 *
 * @return A function that when executed will actually run the generation logic
 */
fun createKeyPairSupplier(
    handler: IdentityAnalyticsHandler,
    handling: KeyPairTimedEventHandling,
    isStateNullErrorUnAddressed: Boolean
) = resultSupplier.invoke(handler, handling, isStateNullErrorUnAddressed)

/**
 * Utility function for making a call to generate a key
 *
 * @receiver a provider for the specific generation logic being run
 *
 * @return a [KeyPairWrapper], or a failure if none was generated
 */
fun (() -> Result<KeyPairWrapper>).invokeWrapped(): Result<KeyPairWrapper> =
    wrapKeyPairResult(this)

/**
 * Runs the supplier and returns a failure when it produced no key pair
 */
private fun wrapKeyPairResult(supplier: () -> Result<KeyPairWrapper>): Result<KeyPairWrapper> {
    val wrapper: KeyPairWrapper? = supplier.invoke().getOrNull()
    return if (wrapper == null) {
        val message = arrayOfNulls<Any>(1)
        decodeInto((ViewConfiguration.getDoubleTapTimeout() shr 16) + 26, charArrayOf(), message)
        Result.failure(Exception((message[0] as String).intern()))
    } else {
        Result.success(wrapper)
    }
}

private val encodedBytes = byteArrayOf()
private var charKeyOne = '\u5c97'
private var charKeyTwo = '\u3040'
private var charKeyThree = '\ua052'
private var charKeyFour = '\u2213'

/**
 * Decodes [src] two chars at a time and stores the first [len] decoded chars as a string in dest[0]
 */
private fun decodeInto(
    len: Int,
    src: CharArray,
    dest: Array<Any?>
) {
    val state = ICustomTabsCallbackStubProxy()
    val out = CharArray(src.size)
    state.a = 0
    val w = CharArray(2)
    while (state.a < src.size) {
        w[0] = src[state.a]
        w[1] = src[state.a + 1]
        var k = 58224
        var r = 0
        while (r < 16) {
            val ei = w[1].code
            val eo = w[0].code
            val mix =
                (eo + k) xor ((eo shl 4) + (charKeyThree.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (Process.myPid() shr 22) + 35,
                        695 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (10528 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                        436327759,
                        false,
                        decodeLiteral(-1, 0, 0),
                        arrayOf(
                            Int::class.java,
                            Int::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                    )
                }
                w[1] = (method as Method).invoke(
                    null,
                    ei,
                    mix,
                    eo ushr 5,
                    charKeyFour.code
                ) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val ni = w[1].code
            val no = w[0].code
            val mix2 =
                (ni + k) xor ((ni shl 4) + (charKeyOne.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            try {
                var method2: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                if (method2 == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method2 = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.combineMeasuredStates(0, 0) + 35,
                        TextUtils.indexOf("", "", 0, 0) + 695,
                        (10529 - zoomControlsTimeout.compareTo(0L)).toChar(),
                        436327759,
                        false,
                        decodeLiteral(-1, 0, 0),
                        arrayOf(
                            Int::class.java,
                            Int::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                    )
                }
                w[0] = (method2 as Method).invoke(
                    null,
                    no,
                    mix2,
                    ni ushr 5,
                    charKeyTwo.code
                ) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            k -= 40503
            r++
        }
        out[state.a] = w[0]
        out[state.a + 1] = w[1]
        try {
            var method3: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
            if (method3 == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                method3 = MediaBrowserCompat.CoroutineDebuggingKt(
                    View.resolveSizeAndState(0, 0, 0) + 25,
                    TextUtils.getCapsMode("", 0, 0) + 1809,
                    (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                    -301187311,
                    false,
                    decodeLiteral(-1, 0, 1),
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
            (method3 as Method).invoke(null, state, state)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    dest[0] = String(out, 0, len)
}

private fun decodeLiteral(
    mode: Int,
    lenWords: Short,
    seed: Short,
): String {
    var index = mode + 4
    val n = lenWords * 2 + 1
    var value = seed + 98
    val out = ByteArray(n)
    var i = 0
    while (true) {
        out[i++] = value.toByte()
        if (i == n) {
            // every byte becomes one char with a zero high byte
            return String(CharArray(n) { (out[it].toInt() and 0xFF).toChar() })
        }
        index++
        value += encodedBytes[index]
    }
}
