/*
 * Builds the auth SDK's object graph from one params object: a coroutine scope, keys, the public
 * SDK, the signal SDK, repositories, a refresh timer and the use cases that fetch and reset
 * tokens. Control runs from sdk to repo, then to the token and reset use cases, then to tokenRepo,
 * which joins the token cache and the remote. Lazy members are built once on first read and then
 * shared. Getter-backed members build fresh objects on each read, so each token use case gets its
 * own encryptors and key-source lookups. Declaration order matters because keys is built eagerly
 * during construction.
 */
package com.velberen.android.appauth3.internal

import com.velberen.android.appauth3.AppAuthSdk
import com.velberen.android.appauth3.common.internal.crypto.AesEncryptor
import com.velberen.android.appauth3.common.internal.crypto.AppAuthKeys
import com.velberen.android.appauth3.common.internal.crypto.AppAuthKeysImpl
import com.velberen.android.appauth3.common.internal.crypto.HasherImpl
import com.velberen.android.appauth3.common.internal.crypto.HybridEncryptor
import com.velberen.android.appauth3.common.internal.crypto.IvGeneratorImpl
import com.velberen.android.appauth3.common.internal.crypto.RsaEncryptor
import com.velberen.android.appauth3.internal.data.factory.AppInitRequestFactory
import com.velberen.android.appauth3.internal.data.factory.AppInitRequestFactoryImpl
import com.velberen.android.appauth3.internal.data.model.challenge.MetadataProviderImpl
import com.velberen.android.appauth3.internal.data.repo.AppAuthSdkRepo
import com.velberen.android.appauth3.internal.data.repo.AppAuthSdkRepoImpl
import com.velberen.android.appauth3.internal.data.repo.AppAuthTokenRepo
import com.velberen.android.appauth3.internal.data.repo.AppAuthTokenRepoImpl
import com.velberen.android.appauth3.internal.data.serialization.AppAuthSerialization
import com.velberen.android.appauth3.internal.data.serialization.signals.SignalSerialization
import com.velberen.android.appauth3.internal.data.source.AppAuthRemote
import com.velberen.android.appauth3.internal.data.source.AppAuthTokenCache
import com.velberen.android.appauth3.internal.data.source.AppAuthTokenCacheImpl
import com.velberen.android.appauth3.internal.domain.appauth.AppAuthTokenUseCase
import com.velberen.android.appauth3.internal.domain.appauth.AppAuthTokenUseCaseImpl
import com.velberen.android.appauth3.internal.domain.appauth.BuildDeviceModelProvider
import com.velberen.android.appauth3.internal.domain.appauth.BuildDeviceOsProvider
import com.velberen.android.appauth3.internal.domain.appauth.BuildDeviceOsVersionProvider
import com.velberen.android.appauth3.internal.domain.appauth.ExecuteChallengeCommandsUseCase
import com.velberen.android.appauth3.internal.domain.appauth.ExecuteChallengeCommandsUseCaseImpl
import com.velberen.android.appauth3.internal.domain.appauth.ExtractChallengeCommandsUseCaseImpl
import com.velberen.android.appauth3.internal.domain.appauth.ExtractChallengeUseCase
import com.velberen.android.appauth3.internal.domain.appauth.ExtractChallengeUseCaseImpl
import com.velberen.android.appauth3.internal.domain.appauth.HardCodedSignalIdProvider
import com.velberen.android.appauth3.internal.domain.appauth.ResetTokenUseCase
import com.velberen.android.appauth3.internal.domain.appauth.ResetTokenUseCaseImpl
import com.velberen.android.appauth3.internal.domain.appauth.SignalResponseUseCase
import com.velberen.android.appauth3.internal.domain.appauth.SignalResponseUseCaseImpl
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.appauth3.signals.SignalSdk
import com.velberen.android.appauth3.signals.SignalSdkBuilder

import java.security.SecureRandom

import kotlinx.coroutines.CoroutineScope

internal class AppAuthSdkGraphImpl(private val params: AppAuthSdkParams): AppAuthSdkGraph {

    val logger = params.logger
    private val textProvider = params.fourthStringSupplier

    private val keyParams = params.keyParams

    /**
     * The lazy delegate must be declared above keys: keys reads scope during construction, and a
     * lazy delegate declared below it would not yet be initialized at that point.
     */
    override val scope: CoroutineScope by lazy {
        CoroutineScope(params.coroutineContext)
    }

    /**
     * Built eagerly, so reading scope here forces the scope into existence as soon as the graph is
     * constructed.
     */
    val keys: AppAuthKeys = AppAuthKeysImpl(params.backgroundContext, scope, params.context, keyParams)

    /**
     * The first read builds repo and tokenRefreshTimer, and through them most of the graph.
     */
    override val sdk: AppAuthSdk by lazy {
        AppAuthSdkImpl(repo, tokenRefreshTimer)
    }

    /**
     * Built once and shared by every signal response use case; it does its work on
     * coroutineContext and its I/O on backgroundContext, and it is keyed with the same keys object
     * as the challenge steps.
     */
    private val signalSdk: SignalSdk by lazy {
        SignalSdkBuilder()
            .setContext(params.context)
            .setWorkContext(params.coroutineContext)
            .setIoContext(params.backgroundContext)
            .setSignalKeys(keys)
            .setLogger(logger)
            .build()
    }

    /**
     * Reads tokenUseCase and resetTokenUseCase once each, so the repo keeps the single instances
     * that those getters produced at that moment.
     */
    val repo: AppAuthSdkRepo by lazy {
        AppAuthSdkRepoImpl(tokenUseCase, resetTokenUseCase, scope)
    }

    /**
     * Being lazy, this reads the tokenCache and remote getters once, so the token and reset use
     * cases share the same cache and remote.
     */
    private val tokenRepo: AppAuthTokenRepo by lazy {
        AppAuthTokenRepoImpl(tokenCache, remote)
    }

    /**
     * The fetcher and callback receive the graph itself, so they can reach its members after
     * construction has finished.
     */
    override val tokenRefreshTimer: TokenRefreshTimer by lazy {
        TokenRefreshTimerImpl(
            scope = scope,
            tokenRefreshFetcher = TokenRefreshFetcher(this),
            tokenRefreshCallback = TokenRefreshCallback(this)
        )
    }

    // The members below build a new instance on every access.
    val tokenUseCase: AppAuthTokenUseCase
        get() = AppAuthTokenUseCaseImpl(
            repo = tokenRepo,
            extractChallengeUseCase = extractChallengeUseCase,
            extractChallengeCommandsUseCase = ExtractChallengeCommandsUseCaseImpl(),
            executeChallengeCommandsUseCase = executeChallengeCommandsUseCase,
            signalResponseUseCase = signalResponseUseCase,
            appInitRequestFactory = appInitRequestFactory,
            signalIds = signalIdProvider
        )

    val resetTokenUseCase: ResetTokenUseCase
        get() = ResetTokenUseCaseImpl(tokenRepo)

    /**
     * A direct read gives a new cache, not the one held by tokenRepo.
     */
    val tokenCache: AppAuthTokenCache
        get() = AppAuthTokenCacheImpl(scope)

    val remote: AppAuthRemote
        get() = AppAuthRemote(AppAuthSerialization(), params.networkStack, textProvider, scope)

    /**
     * Each read creates a new AES encryptor with its own IV generator seeded from a new
     * SecureRandom.
     */
    private val extractChallengeUseCase: ExtractChallengeUseCase
        get() = ExtractChallengeUseCaseImpl(AesEncryptor(IvGeneratorImpl(SecureRandom())), keys.challengeKeySource)

    private val executeChallengeCommandsUseCase: ExecuteChallengeCommandsUseCase
        get() = ExecuteChallengeCommandsUseCaseImpl(AesEncryptor(IvGeneratorImpl(SecureRandom())), HasherImpl(), MetadataProviderImpl().provideBytes(), keys.challengeKeySource)

    /**
     * Signal data is encrypted with a hybrid of RSA and AES, and keys.publicKeyProvider() is
     * called on each read.
     */
    private val signalResponseUseCase: SignalResponseUseCase
        get() = SignalResponseUseCaseImpl(signalSdk, HybridEncryptor(RsaEncryptor(), AesEncryptor(IvGeneratorImpl(SecureRandom()))), keys.publicKeyProvider(), SignalSerialization())

    /**
     * Combines the three string suppliers from params with OS, OS version and model providers
     * built from device information.
     */
    private val appInitRequestFactory: AppInitRequestFactory
        get() = AppInitRequestFactoryImpl(params.firstStringSupplier, params.secondStringSupplier, params.thirdStringSupplier, BuildDeviceOsProvider(),
                BuildDeviceOsVersionProvider(), BuildDeviceModelProvider())

    /**
     * The provider is returned as a function producing signal ids, and params.enabledSupplier is
     * passed to it.
     */
    private val signalIdProvider: () -> List<Signal.Id>
        get() = HardCodedSignalIdProvider(params.enabledSupplier)


}
