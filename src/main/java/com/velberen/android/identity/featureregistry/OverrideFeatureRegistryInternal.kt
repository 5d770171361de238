/*
 * Layers in-memory overrides over an IdentityFeatureRegistry, so each read checks the override
 * State first and falls back to the wrapped registry. Intentions go into a channel that
 * stateFlowActor folds through reduce on a single consumer, so override changes and reads are
 * handled in the order they were queued. A read sends a Get intention that carries a
 * CompletableDeferred, which reduce completes with the current State while the caller suspends on
 * await. When an override value is used, the feature name is logged and reported to the
 * StoreFeatureSource as OVERRIDDEN.
 */
package com.velberen.android.identity.featureregistry

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.extensions.internal.coroutines.createIntentionChannel
import com.velberen.android.identity.extensions.internal.coroutines.stateFlowActor
import com.velberen.android.identity.featureregistry.internal.optimizely.StoreFeatureSource
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * An extension to [IdentityFeatureRegistry] that allows for overriding the feature registry behavior
 * and provides feedback info to [featureSource] if there has been any overriding.
 */
internal class OverrideFeatureRegistryInternal(
    private val registry: IdentityFeatureRegistry,
    private val scope: CoroutineScope,
    identityLogger: IdentityLogger,
    private val featureSource: StoreFeatureSource
) : OverrideFeatureRegistry, CoroutineScope by scope {
    private val logger: ClassLogger = identityLogger.classLogger(OverrideFeatureRegistry::class)
    private val intentions = createIntentionChannel<OverrideFeatureRegistry.Intention>(logger)
    /**
     * Starts from a default State and applies reduce to each intention in arrival order; the
     * resulting StateFlow is what state exposes.
     */
    private val stateFlow = intentions.stateFlowActor(
        scope = scope,
        logger = logger,
        perpetualState = OverrideFeatureRegistry.State(),
        OverrideFeatureRegistry.State::reduce
    )
    var state: StateFlow<OverrideFeatureRegistry.State> = stateFlow

    /**
     * Only the wrapped registry is reset; overrides held in the actor State stay in place.
     */
    override fun reset() {
        registry.reset()
    }

    override suspend fun isFeatureEnabled(flag: Feature): Boolean {
        val featureOverrides = CompletableDeferred<OverrideFeatureRegistry.State>()
        // Get travels through the same queue as the override intentions, so the State it returns
        // reflects every intention queued before it.
        intentions.trySend(OverrideFeatureRegistry.Intention.Get(response = featureOverrides))
        val override = featureOverrides.await().booleanOverrides[flag.name]
        // Only a null value falls through to the registry, so a stored false override is still
        // reported and returned, and the registry is never consulted for that flag.
        override?.value?.also {
            reportOverride(it, flag.name)
        }
        return override?.value ?: registry.isFeatureEnabled(flag)
    }

    override suspend fun <T> get(feature: CustomFeature<T>): T {
        val featureOverrides = CompletableDeferred<OverrideFeatureRegistry.State>()
        intentions.trySend(OverrideFeatureRegistry.Intention.Get(response = featureOverrides))
        val override = featureOverrides.await().customOverrides[feature.name]
        // Because T is erased, this cast does not check the type at runtime; a non-null stored
        // value is returned as is, and only a missing or null value falls back to registry.get.
        val value = override?.value as? T
        value?.also {
            reportOverride(it, feature.name)
        }
        return value ?: registry.get(feature)
    }

    /**
     * Logs the feature name at verbose level and marks the feature OVERRIDDEN in the feature
     * source, so that feedback is sent on every read that used an override.
     */
    private fun reportOverride(value: Any, featureName: String) {
        logger.verbose(decryptString(TextUtils.getTrimmedLength("") + 27481, charArrayOf()).intern(), featureName)
        featureSource.reportSource(
            featureId = featureName,
            featureSource = StoreFeatureSource.Source.OVERRIDDEN
        )
    }
}

/**
 * Maps are keyed by feature name: adding a name that is already present replaces its entry, and
 * removing an absent name leaves the map unchanged. Get returns the State unchanged and hands that
 * same State to the waiting reader.
 */
private fun OverrideFeatureRegistry.State.reduce(intention: OverrideFeatureRegistry.Intention): OverrideFeatureRegistry.State {
    return when (intention) {
        is OverrideFeatureRegistry.Intention.BooleanFeatureOverride -> copy(booleanOverrides = this.booleanOverrides + Pair(intention.flag.name, intention))
        is OverrideFeatureRegistry.Intention.DisableBooleanFeatureOverride -> copy(booleanOverrides = this.booleanOverrides - intention.flag.name)
        is OverrideFeatureRegistry.Intention.CustomFeatureOverride -> copy(customOverrides = this.customOverrides + Pair(intention.featureFlag.name, intention))
        is OverrideFeatureRegistry.Intention.DisableCustomFeatureOverride -> copy(customOverrides = this.customOverrides - intention.featureFlag.name)
        is OverrideFeatureRegistry.Intention.Get -> also { intention.response.complete(it) }
    }
}

// Key mixed into every decoded character.
private const val STRING_KEY = 430940416986589024L

// Source bytes for the names of the reflectively invoked cipher methods.
private val methodNameBytes = byteArrayOf()

// Decodes an obfuscated string; every character passes through reflectively resolved cipher steps.
private fun decryptString(seed: Int, encrypted: CharArray): String {
    // The cipher object carries the seed and the loop index a. That index is changed only inside
    // the invoked methods, so those methods must advance it for either loop to end.
    val cipher = RemoteActionCompatParcelizer()
    cipher.ArtificialStackFrames = seed
    val length = encrypted.size
    val values = LongArray(length)
    cipher.a = 0
    while (cipher.a < encrypted.size) {
        val index = cipher.a
        val c = encrypted[cipher.a]
        val value = try {
            // When the first lookup returns null, a second call with a parameter-type array
            // supplies the method. It is then invoked with a null receiver, taking the character
            // code and the cipher twice.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    Process.getGidForName("") + 38,
                    283 - Color.alpha(0),
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, c.code, cipher, cipher) as Long
        } catch (e: Throwable) {
            // Rethrows the cause when there is one, so the exception raised inside the invoked
            // method surfaces instead of its reflective wrapper.
            throw e.cause ?: e
        }
        // Each stored value is the method's result XORed with a mask made from two constants.
        values[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val zero: Byte = 0
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 21,
                    TextUtils.indexOf("", '0', 0) + 661,
                    (23601 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                    -930504990,
                    false,
                    decodeMethodName(zero.toInt(), zero.toInt(), zero),
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cipher, cipher)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    cipher.a = 0
    while (cipher.a < encrypted.size) {
        // Converting to Int and then to Char keeps only the low 16 bits of each stored Long.
        chars[cipher.a] = values[cipher.a].toInt().toChar()
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                val zero: Byte = 0
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    21 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    660 - KeyEvent.normalizeMetaState(0),
                    (23600 - TextUtils.indexOf("", '0', 0)).toChar(),
                    -930504990,
                    false,
                    decodeMethodName(zero.toInt(), zero.toInt(), zero),
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cipher, cipher)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

// Decodes the name of a reflectively invoked cipher method.
private fun decodeMethodName(offset: Int, start: Int, seed: Byte): String {
    // The output has 1 - 4*offset bytes. Each step writes the running value, stops once i reaches
    // last, and otherwise subtracts the next source byte from it.
    val lengthOffset = offset * 4
    var current = seed * 3 + 100
    var position = 4 - start * 4
    val source = methodNameBytes
    val out = ByteArray(1 - lengthOffset)
    val last = 0 - lengthOffset
    var i = 0
    while (true) {
        out[i] = current.toByte()
        if (i == last) {
            // The String constructor that takes a high byte builds one char per byte, with 0 as
            // the high byte.
            return java.lang.String(out, 0).toString()
        }
        i++
        val b = source[position]
        position++
        current += -b
    }
}
