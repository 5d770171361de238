/*
 * Wires the signal-collection SDK by hand, and nothing is built until sdk is first read. Each
 * dependency is a computed property that builds a new object from params every time it is read.
 * Only the public SDK and its coroutine scope are cached. Reading sdk creates SignalSdkImpl, which
 * reads collectSignalsUseCase once. That read in turn builds the four collectors, and each
 * collector pulls its own helpers at that moment.
 */
package com.velberen.android.appauth3.signals.internal

import com.velberen.android.appauth3.common.internal.crypto.Hasher
import com.velberen.android.appauth3.common.internal.crypto.HasherImpl
import com.velberen.android.appauth3.common.internal.crypto.SignalKeys
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.appauth3.signals.SignalSdk
import com.velberen.android.appauth3.signals.internal.collector.C1DeviceFingerprintCollector
import com.velberen.android.appauth3.signals.internal.collector.HostAppInfoCollector
import com.velberen.android.appauth3.signals.internal.collector.RootBeerCollector
import com.velberen.android.appauth3.signals.internal.collector.SafetyNetCollectorImpl
import com.velberen.android.appauth3.signals.internal.data.model.SigningKeyShaProviderImpl
import com.velberen.android.appauth3.signals.internal.data.serialization.SafetyNetFailureMessageFormatter
import com.velberen.android.appauth3.signals.internal.data.serialization.SafetyNetFailureMessageFormatterImpl
import com.velberen.android.appauth3.signals.internal.data.serialization.SignalSerialization
import com.velberen.android.appauth3.signals.internal.domain.CollectSignalsUseCase
import com.velberen.android.appauth3.signals.internal.domain.CollectSignalsUseCaseImpl
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.sdk.device.fingerprint.MobileAPI
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import java.security.SecureRandom

internal class SignalGraphImpl(
    private val params: SignalSdkParams
) : SignalGraph {
    private val signalKeys: SignalKeys = params.keys
    private val logger: IdentityLogger = params.logger

    /**
     * Represents the external facing [SignalSdk] instance, created lazily.
     */
    private val sdkLazy: Lazy<SignalSdk> =
        lazy { SignalSdkImpl(collectSignalsUseCase) }

    /**
     * Scope in which signal collection runs, created lazily from the params' coroutine context.
     */
    private val sdkScope: CoroutineScope by lazy { CoroutineScope(params.defaultContext) }

    /**
     * The first read constructs the SDK, the use case and all collectors. Later reads return that
     * same instance, guarded by the default synchronized Lazy.
     */
    override val sdk: SignalSdk
        get() = sdkLazy.value

    /**
     * Returns a new use case on every read, but sdkLazy reads it only once, so the SDK keeps a
     * single set of collectors. All of them are handed the same lazily created sdkScope.
     */
    val collectSignalsUseCase: CollectSignalsUseCase
        get() = params.run {
            CollectSignalsUseCaseImpl(
                deviceFingerprintCollector,
                hostAppInfoCollector,
                rootBeerCollector,
                safetyNetCollector,
                sdkScope
            )
        }

    private val deviceFingerprintCollector: C1DeviceFingerprintCollector
        get() = C1DeviceFingerprintCollector(
            mobileApi = mobileApi,
            adapter = serialization.deviceFingerprintAdapter
        )

    private val mobileApi: MobileAPI
        get() = MobileAPI.getInstance(params.context)

    private val hostAppInfoCollector: HostAppInfoCollector
        get() = HostAppInfoCollector(
            listProvider = signingKeyShaProvider,
            context = params.context
        )

    /**
     * Typed as a suspend function returning strings, so SigningKeyShaProviderImpl is passed as a
     * callable. Each read builds a fresh instance with a fresh HasherImpl.
     */
    private val signingKeyShaProvider: suspend () -> List<String>
        get() = SigningKeyShaProviderImpl(
            context = params.context,
            hasher = hasher
        )

    private val rootBeerCollector: RootBeerCollector
        get() = RootBeerCollector(rootBeer = rootBeer)

    private val rootBeer: RootBeer
        get() = RootBeer(params.context)

    /**
     * Builds the SafetyNet collector and exposes its actual member as the suspend function the use
     * case calls. A new SecureRandom is created per build, and keyIdProvider() is invoked here at
     * build time, not on each collection.
     */
    private val safetyNetCollector: suspend () -> Signal.SafetyNet
        get() = SafetyNetCollectorImpl(
            context = params.context,
            random = SecureRandom(),
            nonceProvider = signalKeys.keyIdProvider(),
            failureFormatter = safetyNetFailureMessageFormatter,
            availabilityProvider = googleApiAvailabilityProvider,
            clientProvider = safetyNetClientProvider,
            jsonAdapter = serialization.safetyNetAdapter,
            logger = logger
        ).actual

    /**
     * Returns a lambda rather than the instance, so GoogleApiAvailability.getInstance() runs only
     * when the collector invokes the provider. The client provider below defers
     * SafetyNet.getClient the same way.
     */
    private val googleApiAvailabilityProvider: () -> GoogleApiAvailability
        get() = { GoogleApiAvailability.getInstance() }

    private val safetyNetClientProvider: () -> SafetyNetClient
        get() = { SafetyNet.getClient(params.context) }

    private val safetyNetFailureMessageFormatter: SafetyNetFailureMessageFormatter
        get() = SafetyNetFailureMessageFormatterImpl()

    /**
     * A new SignalSerialization is made on each read, so the fingerprint adapter and the SafetyNet
     * adapter come from separate instances.
     */
    private val serialization: SignalSerialization
        get() = SignalSerialization()

    private val hasher: Hasher
        get() = HasherImpl()
}
