/*
 * Builds key-pair factories for app-to-app identity and turns their waterfall result into a plain
 * Result. createKeyPairWaterfall is the entry point: it makes a lambda that builds a
 * KeyPairCreator from fixed settings (SIGN purpose, P256, SHA256, Android keystore alias, no-op
 * analytics). It hands that lambda and the ordered step list to createWaterfallLambda, and wraps
 * the call in unwrapWaterfall. decryptString produces message and argument strings through
 * reflectively resolved helpers, and buildMethodName supplies one of those helper names. The
 * file-level counters decryptCounterA and decryptCounterB are shared mutable state that every
 * decryptString call reads and updates.
 */
package com.velberen.android.identity.apptoapp.security

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.internal.generators.WaterfallSteps
import com.velberen.android.identity.crypto.implementation.internal.generators.createWaterfallLambda
import com.velberen.android.identity.crypto.implementation.keystore.AlgorithmSpec
import com.velberen.android.identity.crypto.implementation.keystore.Digest
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairCreator
import com.velberen.android.identity.crypto.implementation.keystore.KeyPairWrapper
import com.velberen.android.identity.crypto.implementation.keystore.KeyPurposes
import com.velberen.android.identity.crypto.implementation.keystore.KeyStoreAlias
import com.velberen.android.identity.crypto.implementation.keystore.createDefaultKeyPairCreator
import com.velberen.android.identity.events.KeyPairTimedEventHandling

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Mixed into each decoded value in decryptString, with % in one branch and xor in the other.
 */
private var stringKey = -8341054751940509634L
/**
 * Byte table that buildMethodName walks. It is only dereferenced after the first byte has been
 * written.
 */
private val methodNameBytes: ByteArray? = byteArrayOf()
/**
 * Together with decryptCounterB, this picks the decode branch in decryptString. Each loop pass
 * sets B = (A + 3) % 128 and then A = (B + 5) % 128, so A moves by 8 modulo 128 on each pass of
 * the first loop.
 */
private var decryptCounterA = 0
private var decryptCounterB = 1

/**
 * Passed unchanged and in this order to createWaterfallLambda, so reordering this list changes the
 * sequence that the waterfall receives.
 */
private val waterfallSteps =
        listOf(
            WaterfallSteps.UP_TO_GENERATE_EC,
            WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX_WITH_ATTEST,
            WaterfallSteps.UP_TO_GENERATE_EC_NO_BOX,
            WaterfallSteps.UP_TO_GENERATE_RSA
        )

/**
 * The settings are fixed once, when the lambda is made. Each invocation of the returned lambda
 * calls createKeyPairCreator again, so it yields a fresh creator instead of a shared one.
 */
private fun createKeyPairCreatorFunction(
    keyPairTimedEventHandling: KeyPairTimedEventHandling
): () -> KeyPairCreator {
    val keyPurposes = KeyPurposes.SIGN
    val algorithmSpec = AlgorithmSpec.P256
    val digest = Digest.SHA256
    val keyStoreAlias = KeyStoreAlias.ANDROID_KEYSTORE
    val analyticsHandler = NoOpIdentityAnalyticsHandler()

    return {
        createKeyPairCreator(
            keyStoreAlias,
            analyticsHandler,
            keyPairTimedEventHandling,
            keyPurposes,
            algorithmSpec,
            digest
        )
    }
}

fun createKeyPairCreator(
    keyStoreAlias: KeyStoreAlias,
    analyticsHandler: IdentityAnalyticsHandler,
    keyPairTimedEventHandling: KeyPairTimedEventHandling,
    keyPurposes: KeyPurposes,
    algorithmSpec: AlgorithmSpec,
    digest: Digest
): KeyPairCreator {
    // Unpacks the raw values from the wrappers here, because createDefaultKeyPairCreator takes
    // these values and not the wrapper types.
    val purposesValue = keyPurposes.value
    val ecGenParameterSpec = algorithmSpec.ecGenParameterSpec
    val digestValue = digest.value
    // A one-slot out-parameter. decryptString writes its String into index 0, and the cast below
    // relies on that slot being filled.
    val decrypted = arrayOfNulls<Any>(1)
    // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the seed is 16619.
    decryptString(16619 - View.resolveSize(0, 0), charArrayOf(), decrypted)
    return createDefaultKeyPairCreator(
        alias = keyStoreAlias,
        analyticsHandler = analyticsHandler,
        passwordlessCreateCallbacks = keyPairTimedEventHandling,
        ecKeySize = (decrypted[0] as String).intern(),
        ecKeyType = purposesValue,
        ecAlgorithm = ecGenParameterSpec,
        keyPassword = digestValue,
        timestamp = null
    )
}

fun createKeyPairWaterfall(
    keyPairTimedEventHandling: KeyPairTimedEventHandling
): () -> Result<KeyPairWrapper> {
    // Public wrapper that supplies the file's fixed waterfallSteps list.
    return createWaterfallFunction(
        keyPairTimedEventHandling = keyPairTimedEventHandling,
        waterfallSteps = waterfallSteps
    )
}

private fun createWaterfallFunction(
    keyPairTimedEventHandling: KeyPairTimedEventHandling,
    waterfallSteps: List<WaterfallSteps>
): () -> Result<KeyPairWrapper> {
    // The creator factory is built once per waterfall function. Each step that invokes it gets its
    // own KeyPairCreator.
    val keyPairCreator = createKeyPairCreatorFunction(keyPairTimedEventHandling)

    val waterfall =
        createWaterfallLambda(
            keyPairCreator,
            keyPairTimedEventHandling,
            waterfallSteps = waterfallSteps
        )

    // Each call of the returned lambda runs the whole waterfall again. Nothing is cached between
    // calls.
    return { unwrapWaterfall(waterfall) }
}

private fun unwrapWaterfall(
    waterfall: () -> Result<KeyPairWrapper>
): Result<KeyPairWrapper> {
    // Any failure from the waterfall, including its exception, is dropped. A success value is
    // rewrapped as Result.success.
    val result = waterfall().getOrNull()?.let { Result.success(it) }
        ?: run {
            val decrypted = arrayOfNulls<Any>(1)
            // TextUtils.indexOf("", "") is 0, so the seed here is 2441. The decoded text becomes
            // the message of the replacement exception.
            decryptString(2441 - TextUtils.indexOf("", ""), charArrayOf(), decrypted)
            Result.failure(Exception((decrypted[0] as String).intern()))
        }
    return result
}

// Decodes an obfuscated string with reflectively resolved helpers and stores it in out[0].
private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
    // The state object carries the seed and the loop index a. The reflected helpers receive it
    // twice and may change it.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = seed
    val length = encoded.size
    val values = LongArray(length)
    state.a = 0
    // This loop never advances state.a itself; it only ends because the second reflected call
    // moves a forward. An empty encoded array skips both loops and goes straight to building the
    // String. Trace for the first pass: with A = 0, step is 3, which is odd, so the xor branch
    // runs, B becomes 3 and A becomes 8.
    while (state.a < encoded.size) {
        val step = decryptCounterA + 3
        decryptCounterB = step % 128
        if (step % 2 == 0) {
            val index = state.a
            val c = encoded[state.a]
            val decoded = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = c.code
                // Looks the helper up by one int first. Only if that yields null is it resolved
                // from the full descriptor: class/method numbers, a char, a name and the parameter
                // types (int, Object, Object).
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 36,
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 282,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps what the helper throws in an InvocationTargetException.
                // Rethrowing the cause lets the helper's own exception reach the caller.
                throw e.cause ?: e
            }
            // Combines the helper's long with stringKey using % and or. The xor branch below uses
            // a different combination.
            values[index] = decoded or (stringKey % 7182247707012418304L)
            try {
                // The second helper takes only (state, state). Its call is what advances state.a
                // for the loop.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val zero = 0.toByte()
                    val zeroCopy = zero
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", "", 0) + 21,
                        660 - TextUtils.indexOf("", ""),
                        ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 23600).toChar(),
                        -930504990,
                        false,
                        buildMethodName(zero, zeroCopy.toShort(), zeroCopy.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val index = state.a
            val c = encoded[state.a]
            val decoded = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = c.code
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", '0', 0, 0) + 38,
                        284 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stores decoded xor (stringKey xor the constant) at the index read before the helper
            // ran, so an index change inside the helper cannot shift where the value lands.
            values[index] = decoded xor (stringKey xor 0x63ac783c8156cb00L)
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0)
                    val zero = 0.toByte()
                    val zeroCopy = zero
                    // The same helper as the other branch, looked up again with a descriptor
                    // computed from different runtime calls.
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        20 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        660 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((if (packedPositionForChildAgain < 0L) -1 else if (packedPositionForChildAgain == 0L) 0 else 1) + 23602).toChar(),
                        -930504990,
                        false,
                        buildMethodName(zero, zeroCopy.toShort(), zeroCopy.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val next = decryptCounterB + 5
        decryptCounterA = next % 128
    }
    // Second pass: converts each long into a char, keeping only the low 16 bits via
    // toInt().toChar().
    val chars = CharArray(length)
    state.a = 0
    while (state.a < encoded.size) {
        // Updates only decryptCounterB. decryptCounterA stays as the first loop left it.
        val step = decryptCounterA + 91
        decryptCounterB = step % 128
        chars[state.a] = values[state.a].toInt().toChar()
        // The loop relies on this reflected call to advance state.a. Without it the loop would not
        // end.
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val zero = 0.toByte()
                val zeroCopy = zero
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.indexOf("", '0', 0) + 22,
                    660 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 23600).toChar(),
                    -930504990,
                    false,
                    buildMethodName(zero, zeroCopy.toShort(), zeroCopy.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The only write to out. If any helper throws, out[0] stays null and the caller's cast fails.
    out[0] = String(chars)
}

// Builds the name of a reflectively looked-up helper method from methodNameBytes.
private fun buildMethodName(first: Byte, second: Short, third: Short): String {
    val bytes = methodNameBytes
    // With the arguments used in this file (all zero), position is 4, scaled is 0 and current is
    // 100.
    var position = second * 3 + 4
    val scaled = third * 4
    var current = 100 - first * 2
    // The output length is 1 - 4 * third. It is one byte when third is 0.
    val result = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index: Int
    // The null branch only changes the starting values. A null table would still fail at the !!
    // below as soon as a second byte was needed.
    if (bytes == null) {
        current = position + -current
        position++
        index = 0
    } else {
        index = 0
    }
    while (true) {
        result[index] = current.toByte()
        // Returns once index reaches -scaled. When scaled is 0 that happens right after the first
        // byte, so the table is never read.
        if (index == last) {
            // Same as the ASCII String(byte[], hibyte = 0) constructor
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        current += -bytes!![position]
        position++
    }
}
