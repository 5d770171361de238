/*
 * Assembles the transactional sign-in feature's dependencies and hands them to the view model
 * through a factory. Networking is built lazily, on first access to `loginRemote` or
 * `logoutRemote`. Session storage, analytics wrapping and the sign-out channel are created
 * eagerly. One main-dispatcher scope is shared by the session repo and both analytics layers.
 * Properties initialise in declaration order, and the `init` block runs last, so the graph is only
 * published once every field is set. The companion rebuilds strings by calling methods it fetches
 * through reflection.
 */
package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.internal.analytics.SignInAnalyticsHandler
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.analytics.signInAnalyticInterceptor
import com.velberen.android.identity.signin.networking.internal.LoginRemote
import com.velberen.android.identity.signin.networking.internal.LogoutRemote
import com.velberen.android.identity.signin.networking.internal.SignInNetworkingGraph
import com.velberen.android.identity.signin.networking.internal.utils.Utf8UrlEncoder
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySessionRepoImpl
import com.velberen.android.identity.signin.transactional.ui.TransactionalSignInViewModel
import com.velberen.android.identity.signin.ui.AnalyticsFeatureName
import com.velberen.android.identity.signin.ui.SignInUiSdk
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import java.lang.reflect.Method
import java.security.PublicKey
import kotlin.coroutines.CoroutineContext
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import o.write

/**
 * Constructor parameters without `val` (`baseUrl`, `networkStack`, `urlPaths`, `challengeToken`
 * and the raw `analyticsHandler`) can only be used by initialisers. The `lazy` networking block
 * keeps them alive by capturing them.
 */
internal class TransactionalSignInGraphImpl(
    baseUrl: String,
    networkStack: NetworkStack,
    urlPaths: SignInUrlPaths,
    analyticsHandler: IdentityAnalyticsHandler,
    challengeToken: suspend () -> IdentitySession,
    override val logger: IdentityLogger,
    override val legacyForgotsConfig: LegacyForgotsClientConfig,
    internal val dispatchers: IdentityDispatchers,
    internal val loginEncryptor: LoginEncryptor,
    internal val errorHandler: ErrorHandler,
    internal val challengeSdk: ChallengeSdk,
    override val signInUiSdk: SignInUiSdk,
    internal val deviceInfoFn: suspend () -> DeviceInfo,
    private val useCaseRepo: UseCaseRepo,
    private val clientIdProvider: () -> String,
    private val dpopSdk: DpopSdk,
    private val isEnabled: () -> Boolean,
    internal val keyPairEventHandler: KeyPairEventHandler,
    override val theme: GravityTheme,
    override val forgotsSdk: ForgotsSdk
) : TransactionalSignInGraph {

    /**
     * Every call yields a failure, so no public key is ever produced. The same provider is passed
     * twice to the networking graph.
     */
    private val publicKeyProvider: () -> Result<PublicKey> = {
        Result.failure(Throwable(decodeChars(0, charArrayOf()).intern()))
    }

    /**
     * `lazy` delays construction until construction of this object has finished.
     * `buildNetworkStack` reads the overriding `analyticsHandler`, which is declared further down
     * and would still be null in an eager initialiser.
     */
    private val networkingGraph = lazy {
        buildNetworkStack(
            baseUrl,
            networkStack,
            urlPaths,
            challengeToken
        )
    }

    /**
     * Shared by `sessionRepo`, the interceptor builder and `SignInAnalyticsHandler`, so all their
     * work is posted to the main dispatcher.
     */
    private val coroutineScope = CoroutineScope(dispatchers.main)

    // Session storage
    private val sessionRepo: TransactionalIdentitySessionRepo =
        TransactionalIdentitySessionRepoImpl(
            coroutineScope,
            { deviceInfoFn().configValue }
        )

    internal val profileUtils: ProfileUtils = ProfileUtils()
    /**
     * A `var`, so the encoder can be replaced after construction.
     */
    internal var utf8UrlEncoder: Utf8UrlEncoder = Utf8UrlEncoder()

    /**
     * A rendezvous channel has no buffer: a `send` suspends until a receiver takes the value. The
     * same instance goes to both `signIn` and each view model, which links them.
     */
    private val signOutChannel: Channel<Unit> = Channel(Channel.RENDEZVOUS)

    /**
     * Single instance shared by `signIn` and every view model created by the factory.
     */
    private val signInRepo: TransactionalSignInRepo =
        TransactionalSignInRepoImpl(errorHandler)

    /**
     * Reading this forces the networking graph to be built on first access.
     */
    internal val loginRemote: LoginRemote get() = networkingGraph.value.loginRemote
    private val logoutRemote: LogoutRemote get() = networkingGraph.value.logoutRemote

    /**
     * Building this reads `logoutRemote`, which in turn builds the networking graph.
     */
    internal val signIn: TransactionalSignIn by lazy {
        TransactionalSignInImpl(
            logoutRemote,
            signOutChannel,
            signInRepo,
            sessionRepo
        )
    }

    /**
     * The getter returns a new factory object on each access, while the dependencies it passes
     * stay the shared singletons of this graph.
     */
    override val viewModelFactory: MviViewModel.DispatcherFactory<TransactionalSignInViewModel.Intention, TransactionalSignInViewModel.State, TransactionalSignInViewModel.SideEffect>
        get() {
            // Inside the anonymous object, `this` means the factory itself, so the outer graph is
            // captured here.
            val graph = this
            return object: MviViewModel.DispatcherFactory<TransactionalSignInViewModel.Intention, TransactionalSignInViewModel.State, TransactionalSignInViewModel.SideEffect> {
                /**
                 * View model work runs on the same main dispatcher as `coroutineScope`.
                 */
                override fun getContext(): CoroutineContext {
                    return graph.dispatchers.main
                }
                /**
                 * Each call builds a fresh view model bound to the caller's scope.
                 * `graph.analyticsHandler` here is the wrapped `SignInAnalyticsHandler`, not the
                 * raw constructor argument.
                 */
                override fun create(
                    scope: CoroutineScope
                ): MviViewModel<TransactionalSignInViewModel.Intention, TransactionalSignInViewModel.State, TransactionalSignInViewModel.SideEffect> {
                    return TransactionalSignInViewModel(
                        scope,
                        graph.logger,
                        graph.signOutChannel,
                        graph.loginEncryptor,
                        graph.loginRemote,
                        graph.challengeSdk,
                        graph.profileUtils,
                        graph.analyticsHandler,
                        graph.errorHandler,
                        graph.signInRepo,
                        graph.sessionRepo,
                        graph.useCaseRepo,
                        graph.keyPairEventHandler,
                        signInEvents = SignInEvents().also {
                            decodeBytes(0, -1786274746, -33, 565272622, -13).intern()
                        },
                        forgotsResults = graph.forgotsSdk.results
                    )
                }
            }
        }

    /**
     * Called only from the `networkingGraph` lazy block, so the parameters come from the
     * constructor while `logger`, `analyticsHandler` and the other properties are read from the
     * finished object.
     */
    private fun buildNetworkStack(
        baseUrl: String,
        networkStack: NetworkStack,
        urlPaths: SignInUrlPaths,
        challengeToken: suspend () -> IdentitySession
    ): SignInNetworkingGraph {
        return SignInNetworkingGraph.Impl(
            baseUrl,
            networkStack,
            logger,
            deviceInfoFn,
            urlPaths,
            errorHandler,
            analyticsHandler,
            keyPairEventHandler,
            challengeToken,
            useCaseRepo,
            isEnabled,
            dpopSdk,
            publicKeyProvider,
            publicKeyProvider,
            clientIdProvider
        )
    }

    /**
     * In this initialiser `analyticsHandler` resolves to the constructor parameter, not the
     * property. The interceptor therefore wraps the raw handler and tags events with the
     * transactional login feature name.
     */
    private val interceptorAnalyticsHandler: IdentityAnalyticsHandler =
        analyticsHandler
            .toInterceptorBuilder(scope = coroutineScope)
            .addInterceptor(
                interceptor = signInAnalyticInterceptor(AnalyticsFeatureName.FEATURE_TRANSAC_LOGIN.featureName)
            )
            .build()

    /**
     * Outer analytics layer: sign-in specific handling on top of the interceptor chain, running on
     * the shared scope.
     */
    override val analyticsHandler: IdentityAnalyticsHandler = SignInAnalyticsHandler(
        scope = coroutineScope,
        baseAnalyticsHandler = interceptorAnalyticsHandler
    )

    /**
     * Placed after all property initialisers, so the instance registered here is fully built.
     */
    init {
        // Makes this graph known to the companion of the interface
        TransactionalSignInGraph.setInstance(this)
    }

    private companion object {
        private const val CHAR_KEY = -9058166456846638790L
        private const val CHAR_NAME_SEED = 177
        private val CHAR_NAME_BYTES = byteArrayOf()

        private const val BYTE_KEY = 0x386a4e3d0bf406c7L
        private const val BYTE_NAME_SEED = 73
        private val BYTE_NAME_BYTES = byteArrayOf()
        private val ENCODED_BYTES = byteArrayOf()
        private const val LENGTH_KEY = 200541899
        private const val INDEX_KEY = 1636590973
        private const val APPEND_KEY = -709187967

        // Looks up a hidden helper method (or creates it) and calls it, unwrapping reflection failures
        private fun callHidden(cacheKey: Int, lookup: () -> Any?, vararg args: Any?): Any? {
            // Any failure, including one thrown inside the target method, is caught here.
            try {
                // A cached method is preferred. The `lookup` lambda runs only when the cache call
                // returns null.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(cacheKey) ?: lookup()
                // `null` as the receiver means the target is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the target's own exception as the cause, so rethrowing `cause`
                // surfaces the original error. A failure without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Rebuilds an obfuscated string from its encoded characters
        private fun decodeChars(length: Int, encoded: CharArray): String {
            // `state` holds the loop counter and the offset that the hidden calls read and update.
            val state = write()
            val chars = write.a(CHAR_KEY xor -0x02815a0cf8937602L, encoded, length)
            // Scanning starts at index 4: the first four characters act as a repeating key and are
            // not part of the result.
            state.ArtificialStackFrames = 4
            // Nothing else in this loop changes `ArtificialStackFrames`, so the loop relies on the
            // second hidden call to advance it.
            while (state.ArtificialStackFrames < chars.size) {
                state.ICustomTabsCallback = state.ArtificialStackFrames - 4
                val position = state.ArtificialStackFrames
                // Each character is mixed with one of the four leading characters, chosen by index
                // modulo 4: position 4 with 0, 5 with 1, 8 with 0 again.
                val mixed = (chars[state.ArtificialStackFrames].code xor
                    chars[state.ArtificialStackFrames % 4].code).toLong()
                // Replaces the character in place. The arguments are the mixed value, the offset
                // from the data start (position minus 4) and the key. `CHAR_NAME_SEED and 7` is
                // 177 and 7, which is 1, so the method name is built from `charMethodName(1, 0,
                // 0)`.
                chars[position] = callHidden(
                    -2017583314,
                    {
                        val first = CHAR_NAME_SEED and 7
                        val second = first - 1
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            25, 1834, 38002.toChar(), 1668763518, false,
                            charMethodName(first, second, second),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    },
                    mixed, state.ICustomTabsCallback.toLong(), CHAR_KEY
                ) as Char
                callHidden(
                    1673083216,
                    {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            31, 436, 31774.toChar(), -2022676224, false,
                            charMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }
            // Drops the four key characters: a ten-character array yields a six-character string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Produces `length * 2 + 1` bytes. Each byte after the first adds the next table entry to
         * the previous value.
         */
        private fun charMethodName(offset: Int, length: Int, start: Int): String {
            val size = length * 2 + 1
            val out = ByteArray(size)
            var value = offset * 2 + 118
            var index = 4 - start * 2
            var position = 0
            // With `length` 0 the size is 1, so the method returns after the first byte without
            // reading the table. `charMethodName(1, 0, 0)` is the single byte 1 × 2 + 118 = 120.
            while (true) {
                out[position] = value.toByte()
                position++
                if (position == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += CHAR_NAME_BYTES[index]
                index++
            }
        }

        /**
         * Shared lookup for the two integer calls in `decodeBytes` that derive the length and the
         * index. Its name is the single byte 0 + 108 = 108.
         */
        private fun lookupIndexMethod(): Any? {
            return MediaBrowserCompat.CoroutineDebuggingKt(
                41, 1218, '\u0000', 1993533228, false,
                byteMethodName(0, 0, 0),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
        }

        // Rebuilds an obfuscated string from its encoded bytes
        private fun decodeBytes(xorMask: Byte, start: Int, shift: Short, appendSeed: Int, lengthSeed: Int): String {
            // `parcel` carries the read position, the loop counter, and the current and previous
            // characters through the hidden calls.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The hidden call turns `lengthSeed` into the character count.
            var length = callHidden(-1843677316, { lookupIndexMethod() }, lengthSeed, LENGTH_KEY) as Int
            // -1 means the length is stored along with the data
            val measured = length == -1
            // In this case the length is read from the data. First, every stored byte is fed
            // through a hidden call whose results are discarded.
            if (measured) {
                for (value in ENCODED_BYTES) {
                    callHidden(
                        821933093,
                        {
                            val first = BYTE_NAME_SEED and 7
                            val second = first - 1
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                34, 1983, 8567.toChar(), -734731147, false,
                                byteMethodName(first, second, second),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        },
                        value.toInt()
                    ) as Byte
                }
                // Finds where the stored length byte sits within `ENCODED_BYTES`.
                val index = callHidden(-1843677316, { lookupIndexMethod() }, start, INDEX_KEY) as Int
                // Both additions are truncated to a byte, so the length is in -128..127. Only
                // positive values produce output.
                length = ((ENCODED_BYTES[index].toLong() xor BYTE_KEY).toInt().toByte() +
                    (LENGTH_KEY.toLong() xor BYTE_KEY).toInt()).toByte().toInt()
            }
            // A length of zero or less returns the empty builder.
            if (length > 0) {
                // Sets the read position. One more is added when the length byte is stored in the
                // data, so reading starts past it.
                parcel.ArtificialStackFrames = start + length - 2 +
                    (INDEX_KEY.toLong() xor BYTE_KEY).toInt() + if (measured) 1 else 0
                // This call is expected to return `builder` and set the first character in
                // `parcel.ICustomTabsCallbackStub`. Its method name is the single byte 3 + 108 =
                // 111.
                val appended = callHidden(
                    1530849184,
                    {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            21, 2043, 12290.toChar(), -1074284560, false,
                            byteMethodName(3, 0, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    },
                    parcel, appendSeed, APPEND_KEY, builder
                ) as StringBuilder
                // The first character is appended as is. The loop adds the other `length - 1`
                // characters, so a length of 3 gives three characters.
                appended.append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                parcel.ICustomTabsCallback = 1
                // Reads the data backwards: the post-decrement moves the position down one byte
                // per character.
                while (parcel.ICustomTabsCallback < length) {
                    val value = (ENCODED_BYTES[parcel.ArtificialStackFrames--].toLong() xor BYTE_KEY).toInt().toByte()
                    // Each character is the previous one's code plus a delta. For example, byte
                    // 10, shift 5 and mask 0 give a delta of 15, so a previous code of 65 becomes
                    // 80. The sum `value + shift` wraps to a signed byte before the mask is
                    // applied.
                    parcel.ICustomTabsCallbackStub =
                        (parcel.a.code + ((value + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            return builder.toString()
        }

        /**
         * Reads table entries and subtracts them from the running value, starting at 108 plus
         * `offset`.
         */
        private fun byteMethodName(offset: Int, start: Int, count: Int): String {
            var index = 4 - start * 3
            var value = offset + 108
            val last = -(count * 3)
            // The array size is `1 - count * 3`, so a `count` of 0 gives one byte.
            val out = ByteArray(1 - count * 3)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                // With `count` 0, `last` is 0, so the loop stops after writing the first byte and
                // never reads `BYTE_NAME_BYTES`. For example, `byteMethodName(1, 0, 0)` is the
                // single byte 109.
                if (position == last) {
                    break
                }
                position++
                value -= BYTE_NAME_BYTES[index]
                index++
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
