/*
 * Builds and holds the dependency graph for the sign-in "forgots" flow, turning ForgotsSdkParams
 * into dispatchers, an IO-dispatcher coroutine scope, URL codecs, encryptors, analytics wrappers
 * and a PersistedProfileManager. Profile storage comes either from client-provided persistence or
 * from a SQLDelight database plus SharedPreferences. An anonymous ForgotsGraph is published
 * through ForgotsGraph.setInstance, and its getters forward to this instance's accessors on every
 * read. The assignments in init run in a fixed order because later values are built from earlier
 * ones. Several values are fetched through the companion's dispatch, most accessors advance the
 * shared stateA/stateB counters, and some names are rebuilt at runtime by decode.
 */
package com.velberen.android.identity.signin.forgots

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.asErrorHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.internal.show
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.db.internal.SqlDelightPersistedProfileDatabase
import com.velberen.android.identity.signin.forgots.forgotpassword.ForgotPasswordFragment
import com.velberen.android.identity.signin.forgots.models.ForgotsResultRepository
import com.velberen.android.identity.signin.forgots.models.ForgotsResultRepositoryImpl
import com.velberen.android.identity.signin.forgots.webview.Utf8UrlDecoder
import com.velberen.android.identity.signin.forgots.webview.Utf8UrlEncoder
import com.velberen.android.identity.signin.impl.internal.analytics.SignInAnalyticsHandler
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.createActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.ClientProvidedActiveProfileDbImpl
import com.velberen.android.identity.signin.internal.profile.ClientProvidedPersistedProfileDatabaseImpl
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import decoding.DecodeCursor
import decoding.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import signin.db.sqldelight.ProfileDatabase

/**
 * params is a plain constructor parameter, so it is read only while init runs; whatever is kept
 * from it is stored in fields below.
 */
internal class ForgotsSdkGraphImpl(params: ForgotsSdkParams) {
    /**
     * The graph the forgots screens read (ForgotsGraph.getInstance()), over this graph's values; the
     * stored e-mail is the active profile's key id.
     */
    private val forgotsGraph: ForgotsGraph = object : ForgotsGraph {
        // Each getter calls the accessor on every read instead of capturing a value, so it sees
        // whatever the field holds at that moment, along with the accessor's counter updates and
        // checks.
        override val analyticsHandler get() = this@ForgotsSdkGraphImpl.getAnalytics()
        override val dispatchers get() = this@ForgotsSdkGraphImpl.getDispatchers()
        override val urlDecoder get() = this@ForgotsSdkGraphImpl.getUrlDecoder()
        override val urlEncoder get() = this@ForgotsSdkGraphImpl.getUrlEncoder()
        override val loginEncryptor get() = this@ForgotsSdkGraphImpl.getLoginEncryptor()
        override val keyPairEventHandler get() = this@ForgotsSdkGraphImpl.getEventHandler()
        override val profileManager get() = this@ForgotsSdkGraphImpl.getProfileManager()
        override val profileUtils get() = this@ForgotsSdkGraphImpl.getProfileUtils()
        override val logger get() = this@ForgotsSdkGraphImpl.getLogger()
        override val resultRepository get() = this@ForgotsSdkGraphImpl.getResultRepository()
        // Yields an empty string when there is no active profile or its keyId is null, so callers
        // never receive null.
        override val getStoredEmail: suspend () -> String = {
            this@ForgotsSdkGraphImpl.getProfileManager().getActiveProfile()?.keyId.orEmpty()
        }
        // Reads the provider through the accessor and invokes it on each call, so device info is
        // fetched fresh every time.
        override val getDeviceInfo: suspend () -> DeviceInfo = { this@ForgotsSdkGraphImpl.getDeviceInfoProvider()() }
    }

    private val primaryTag: String
    private val secondaryTag: String
    private val resultRepository: ForgotsResultRepository
    private val dispatchers: IdentityDispatchers
    private val appContext: Context
    private val scope: CoroutineScope
    private val urlDecoder: Utf8UrlDecoder
    /**
     * Wraps the client's session token provider so a null token becomes an empty string.
     */
    private val tokenProvider: suspend () -> String
    private val profileDatabase: PersistedProfileDatabase
    private val activeProfileDb: ActiveProfileDb
    private val sdk: ForgotsSdkImpl

    /**
     * Exposed to Java as a mutable field; the lazy delays building the handling until first
     * access, after init has assigned the event handler and logger it uses.
     */
    @JvmField
    var timedEvents: Lazy<KeyPairTimedEventHandling>
    private val analyticsHandler: IdentityAnalyticsHandler
    private val signInAnalytics: IdentityAnalyticsHandler
    private val errorHandler: ErrorHandler
    private val logger: IdentityLogger
    private val eventHandler: KeyPairEventHandler
    private val urlEncoder: Utf8UrlEncoder

    /**
     * Exposed to Java as a mutable field, so the theme can be replaced after construction.
     */
    @JvmField
    var theme: GravityTheme
    private val clientConfig: ForgotsClientConfig
    private val profileUtils: ProfileUtils
    private val deviceInfoProvider: suspend () -> DeviceInfo
    private val encryptor: Encryptor
    private val loginEncryptor: LoginEncryptor
    private val profileManager: PersistedProfileManager

    init {
        val firstBytes = byteArrayOf()
        val firstParams = intArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        // decode writes its result into firstOut[0]; the cast assumes decode always stores a
        // String there.
        decode(firstBytes, true, firstParams, firstOut)
        primaryTag = (firstOut[0] as String).intern()
        val secondBytes = byteArrayOf()
        val secondParams = intArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decode(secondBytes, false, secondParams, secondOut)
        secondaryTag = (secondOut[0] as String).intern()
        // Publishes the graph before the fields below are assigned; this is harmless only because
        // the graph's getters read fields lazily at call time.
        ForgotsGraph.setInstance(forgotsGraph)
        resultRepository = ForgotsResultRepositoryImpl()
        dispatchers = params.dispatchers
        appContext = params.context
        // The scope is bound to the IO dispatcher of the supplied dispatchers; readScope later
        // hands this same scope to the active-profile store, the analytics builder,
        // SignInAnalyticsHandler and the profile manager.
        scope = CoroutineScope(getDispatchers().io)
        urlDecoder = Utf8UrlDecoder()
        tokenProvider = { params.sessionTokenProvider().orEmpty() }

        val database: PersistedProfileDatabase
        if (params.profilePersistence != null) {
            val persistence: ClientProvidedProfilePersistence = params.profilePersistence!!
            val persistenceAnalytics = params.analyticsHandler
            val persistenceLogger = params.logger
            val persistenceEvents = params.keyPairEventHandler
            val signInEvents = SignInEvents()
            database = ClientProvidedPersistedProfileDatabaseImpl(
                persistence, persistenceAnalytics, persistenceEvents, signInEvents, persistenceLogger
            )
        } else {
            // A caller-supplied driver takes precedence; only when it is null is an
            // AndroidSqliteDriver opened with the ProfileDatabase schema and a name rebuilt by
            // decode.
            var driver = params.sqlDriver
            if (driver == null) {
                val schema: SqlSchema<QueryResult.Value<Unit>> = ProfileDatabase.Schema
                val context = readContext()
                val nameBytes = byteArrayOf()
                val nameParams = intArrayOf()
                val nameOut = arrayOfNulls<Any>(1)
                decode(nameBytes, true, nameParams, nameOut)
                val databaseName = (nameOut[0] as String).intern()
                driver = AndroidSqliteDriver(schema, context, databaseName)
            }
            val databaseLogger = params.logger
            val databaseDispatchers = getDispatchers()
            database = SqlDelightPersistedProfileDatabase(databaseLogger, driver, databaseDispatchers)
        }
        profileDatabase = database

        val profileDb: ActiveProfileDb
        // Repeats the persistence check so the active-profile store matches the database choice
        // above; the counter update in this branch has no effect on the value built.
        if (params.profilePersistence != null) {
            val persistence: ClientProvidedProfilePersistence = params.profilePersistence!!
            val persistenceAnalytics = params.analyticsHandler
            val persistenceEvents = params.keyPairEventHandler
            val signInEvents = SignInEvents()
            profileDb = ClientProvidedActiveProfileDbImpl(persistence, persistenceAnalytics, persistenceEvents, signInEvents)
            val next = stateA + 45
            stateB = next % 128
        } else {
            // A caller-supplied SharedPreferences wins; otherwise one is opened by a decoded name
            // in mode 0 (Context.MODE_PRIVATE).
            var preferences: SharedPreferences? = params.sharedPreferences
            if (preferences == null) {
                // The parity of this sum picks whether decode reverses the characters (true) or
                // not (false) when rebuilding the preferences name.
                val next = stateB + 51
                stateA = next % 128
                val context: Context
                val preferencesName: Any?
                if (next % 2 != 0) {
                    context = readContext()
                    val nameBytes = byteArrayOf()
                    val nameParams = intArrayOf()
                    val nameOut = arrayOfNulls<Any>(1)
                    decode(nameBytes, true, nameParams, nameOut)
                    preferencesName = nameOut[0]
                } else {
                    context = readContext()
                    val nameBytes = byteArrayOf()
                    val nameParams = intArrayOf()
                    val nameOut = arrayOfNulls<Any>(1)
                    decode(nameBytes, false, nameParams, nameOut)
                    preferencesName = nameOut[0]
                }
                preferences = context.getSharedPreferences((preferencesName as String).intern(), 0)
            }
            // The four values are staged in an array and then cast back to their declared types
            // for createActiveProfileDb, in the order preferences, logger, scope, dispatchers.
            val factoryArgs = arrayOfNulls<Any>(4)
            factoryArgs[0] = preferences
            val profileScope = readScope()
            val profileDispatchers = getDispatchers()
            factoryArgs[1] = params.logger
            factoryArgs[2] = profileScope
            factoryArgs[3] = profileDispatchers
            profileDb = createActiveProfileDb(
                factoryArgs[0] as SharedPreferences, factoryArgs[1] as IdentityLogger,
                factoryArgs[2] as CoroutineScope, factoryArgs[3] as IdentityDispatchers
            )
        }
        activeProfileDb = profileDb

        val repository = dispatch(
            arrayOf<Any?>(this), -1536173355, 1536173355, System.identityHashCode(this)
        ) as ForgotsResultRepository
        sdk = ForgotsSdkImpl(repository) { useCase: ForgotsUseCase, session: ForgotsSession?, fragment: Fragment ->
            openForgotPassword(this, useCase, session, fragment)
        }
        timedEvents = lazy {
            // Selector + offset = 758127171 - 758127168 = 3, so dispatch builds a
            // KeyPairTimedEventHandling via createTimedEventHandling; the time-based last argument
            // does not affect the route.
            dispatch(
                arrayOf<Any?>(this), 758127171, -758127168, System.currentTimeMillis().toInt()
            ) as KeyPairTimedEventHandling
        }

        // The client handler is turned into an interceptor builder tied to this graph's scope and
        // built immediately; the staging array only carries the builder between two statements.
        val builderArgs = arrayOfNulls<Any>(1)
        builderArgs[0] = params.analyticsHandler.toInterceptorBuilder(readScope())
        analyticsHandler = (builderArgs[0] as InterceptorIdentityAnalyticsHandler.Builder).build()
        val analyticsScope = readScope()
        signInAnalytics = SignInAnalyticsHandler(analyticsScope, analyticsHandler)
        errorHandler = getAnalytics().asErrorHandler()
        logger = params.logger
        eventHandler = params.keyPairEventHandler
        urlEncoder = Utf8UrlEncoder()
        theme = params.theme
        clientConfig = params.clientConfig
        profileUtils = ProfileUtils()
        deviceInfoProvider = params.deviceInfoProvider
        encryptor = params.encryptor
        val currentEncryptor = readEncryptor()
        loginEncryptor = LoginEncryptor(currentEncryptor)

        val managerLogger = getLogger()
        val managerScope = readScope()
        val support = params.legacyProfileSupport
        val managerDatabase = readProfileDatabase()
        val managerActiveProfileDb = readActiveProfileDb()
        val utils = dispatch(
            arrayOf<Any?>(this), -170034507, 170034508, System.identityHashCode(this)
        ) as ProfileUtils
        val managerErrorHandler = readErrorHandler()
        val managerEventHandler = getEventHandler()
        val signInEvents = SignInEvents()
        // Built last because it needs the database, the active-profile store, the utils, the error
        // handler and the event handler, all assigned above.
        profileManager = PersistedProfileManagerImpl(
            managerLogger,
            managerScope,
            support,
            managerDatabase,
            managerActiveProfileDb,
            utils,
            managerErrorHandler,
            managerEventHandler,
            signInEvents
        )
    }

    /**
     * Returns profileDatabase after moving stateA and stateB forward; it throws
     * ArithmeticException when the second sum is even.
     */
    private fun readProfileDatabase(): PersistedProfileDatabase {
        val next = stateB + 109
        val counter = next % 128
        stateA = counter
        val database = profileDatabase
        val after = counter + 3
        stateB = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return database
    }

    /**
     * Pure read of scope; the two writes to stateB only move the shared counter, and the second
     * overwrites the first.
     */
    private fun readScope(): CoroutineScope {
        val counter = stateA
        stateB = (counter + 89) % 128
        val current = scope
        stateB = (counter + 111) % 128
        return current
    }

    private fun readEncryptor(): Encryptor {
        val counter = stateA
        stateB = (counter + 21) % 128
        val current = encryptor
        stateB = (counter + 45) % 128
        return current
    }

    /**
     * Used by showForgotPassword to pass the client configuration into the fragment arguments.
     */
    private fun readClientConfig(): ForgotsClientConfig {
        val counter = stateA
        stateB = (counter + 3) % 128
        val config = clientConfig
        stateB = (counter + 17) % 128
        return config
    }

    private fun readErrorHandler(): ErrorHandler {
        val counter = stateA
        stateB = (counter + 17) % 128
        val handler = errorHandler
        val after = counter + 49
        stateB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return handler
    }

    /**
     * Two parity checks guard the return. With stateA = 0: next = 79 is odd, so there is no throw;
     * counter = 178 sets stateA = 50, and 178 is even, so appContext is returned.
     */
    private fun readContext(): Context {
        val next = stateA + 79
        var counter = next % 128
        stateB = counter
        val context = appContext
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        counter += 99
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return context
    }

    /**
     * Throws NullPointerException when stateA + 47 is even; otherwise it returns activeProfileDb
     * and leaves stateA unchanged.
     */
    private fun readActiveProfileDb(): ActiveProfileDb {
        val next = stateA + 47
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return activeProfileDb
    }

    /**
     * Throws ArithmeticException when stateB + 33 is odd; otherwise it stores (counter + 99) % 128
     * back into stateB.
     */
    fun getTokenProvider(): suspend () -> String {
        val next = stateB + 33
        var counter = next % 128
        stateA = counter
        val provider = tokenProvider
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        counter += 99
        stateB = counter % 128
        return provider
    }

    fun getUrlDecoder(): Utf8UrlDecoder {
        val next = stateB + 5
        val counter = next % 128
        stateA = counter
        val decoder = urlDecoder
        val after = counter + 125
        stateB = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return decoder
    }

    fun getDeviceInfoProvider(): suspend () -> DeviceInfo {
        val counter = stateA
        stateB = (counter + 13) % 128
        val provider = deviceInfoProvider
        val after = counter + 49
        stateB = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return provider
    }

    /**
     * First call in the process, with stateB = 1: stateA becomes 106, then after = 36 sets stateA
     * = 36, and because 36 is even the dispatchers are returned without a throw.
     */
    fun getDispatchers(): IdentityDispatchers {
        val counter = stateB
        stateA = (counter + 105) % 128
        val current = dispatchers
        val after = counter + 35
        stateA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return current
    }

    fun getUrlEncoder(): Utf8UrlEncoder {
        val next = stateA + 75
        stateB = next % 128
        val encoder = urlEncoder
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return encoder
    }

    /**
     * Checks parity twice: an even next throws NullPointerException before the logger is read, and
     * an odd counter + 29 throws ArithmeticException.
     */
    fun getLogger(): IdentityLogger {
        val next = stateA + 107
        var counter = next % 128
        stateB = counter
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val current = logger
        counter += 29
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return current
    }

    fun getEventHandler(): KeyPairEventHandler {
        val next = stateA + 89
        stateB = next % 128
        val handler = eventHandler
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return handler
    }

    /**
     * Never throws; it only moves stateA and stateB around reading loginEncryptor.
     */
    fun getLoginEncryptor(): LoginEncryptor {
        val next = stateB + 67
        val counter = next % 128
        stateA = counter
        val current = loginEncryptor
        stateB = (counter + 51) % 128
        return current
    }

    fun getProfileManager(): PersistedProfileManager {
        val next = stateB + 31
        val counter = next % 128
        stateA = counter
        val manager = profileManager
        stateB = (counter + 97) % 128
        return manager
    }

    /**
     * Hands out signInAnalytics, the wrapper around the interceptor handler, not the
     * analyticsHandler field itself.
     */
    fun getAnalytics(): IdentityAnalyticsHandler {
        val next = stateA + 69
        val counter = next % 128
        stateB = counter
        val handler = signInAnalytics
        val after = counter + 79
        stateA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return handler
    }

    /**
     * Route 1 in dispatch (selector + offset = 1); the identity hash passed last does not change
     * the route.
     */
    fun getProfileUtils(): ProfileUtils {
        return dispatch(arrayOf<Any?>(this), -170034507, 170034508, System.identityHashCode(this)) as ProfileUtils
    }

    /**
     * Selector + offset = 1828182732 - 1828182730 = 2, the dispatch branch that reads the sdk
     * field directly.
     */
    fun getSdk(): ForgotsSdkImpl {
        return dispatch(arrayOf<Any?>(this), 1828182732, -1828182730, System.identityHashCode(this)) as ForgotsSdkImpl
    }

    /**
     * Route 0 after summing, so dispatch falls to its else branch, resultRepositoryOf.
     */
    fun getResultRepository(): ForgotsResultRepository {
        return dispatch(
            arrayOf<Any?>(this), -1536173355, 1536173355, System.identityHashCode(this)
        ) as ForgotsResultRepository
    }

    companion object {
        /**
         * Read only by decodeName, indexed from 3 - 2 * second onward.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private val keySeed = 220
        /**
         * counterA and counterB are shared by every decode call; they only change during decoding
         * and never affect the characters produced.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * stateA and stateB are process-wide counters kept in 0..127, so each accessor's parity
         * check depends on every earlier accessor call from any instance.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * The source table for decode; each call maps every entry through a reflective method
         * before copying a slice out of it.
         */
        private var charTable: CharArray? = charArrayOf()

        // Picks which of the graph's values to return from the selector arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, noise: Int): Any? {
            // The route expression always equals selector + offset (mod 2^32), whatever noise is;
            // a bit-by-bit check of all eight combinations of the three operands' bits gives that
            // sum. For example, getSdk passes 1828182732 and -1828182730, so the route is 2.
            val inverted = selector.inv()
            val route = selector * -380 + offset * 382 + (offset or noise or inverted) * -381 +
                ((selector or offset).inv() or ((noise.inv() or offset).inv() or (offset.inv() or inverted).inv())) * 381 +
                (inverted or offset).inv() * 381
            return when (route) {
                // Every branch expects args[0] to be a ForgotsSdkGraphImpl; any route other than
                // 1, 2 or 3 returns the result repository.
                1 -> profileUtilsOf(args)
                2 -> {
                    val impl = args[0] as ForgotsSdkGraphImpl
                    val next = stateA + 105
                    stateB = next % 128
                    val result = impl.sdk
                    // Unlike the other branches, this one has no parity check, so it never throws.
                    stateA = (stateB + 5) % 128
                    result
                }
                3 -> timedEventHandlingOf(args)
                else -> resultRepositoryOf(args)
            }
        }

        private fun profileUtilsOf(args: Array<Any?>): Any? {
            val impl = args[0] as ForgotsSdkGraphImpl
            var counter = stateB
            val next = counter + 39
            stateA = next % 128
            val utils = impl.profileUtils
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            counter += 109
            stateA = counter % 128
            return utils
        }

        /**
         * Opens the forgot-password screen on the given fragment's parent FragmentManager, passing
         * the use case, client config, session, false and the fragment TAG as arguments.
         */
        private fun showForgotPassword(
            impl: ForgotsSdkGraphImpl,
            useCase: ForgotsUseCase,
            session: ForgotsSession?,
            fragment: Fragment
        ): Unit {
            val tag = ForgotPasswordFragment.TAG
            val config = impl.readClientConfig()
            val args = ForgotPasswordFragment.Args(useCase, config, session, false, tag)
            val parentFragmentManager: FragmentManager = fragment.parentFragmentManager
            args.show(parentFragmentManager)
            val next = stateB + 77
            stateA = next % 128
            return Unit
        }

        /**
         * Builds the handling from this graph's event handler and logger; those getters carry
         * their own parity checks and may throw.
         */
        private fun createTimedEventHandling(impl: ForgotsSdkGraphImpl): KeyPairTimedEventHandling {
            val next = stateA + 35
            stateB = next % 128
            val handling = KeyPairTimedEventHandling.builder()
                .setEventHandler(impl.getEventHandler())
                .setLogger(impl.getLogger())
                .build()
            val after = stateB + 71
            stateA = after % 128
            return handling
        }

        private fun resultRepositoryOf(args: Array<Any?>): Any? {
            val impl = args[0] as ForgotsSdkGraphImpl
            val next = stateB + 115
            stateA = next % 128
            val repository = impl.resultRepository
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return repository
        }

        // Rebuilds an encoded string from the shared char table and stores it in out[0].
        private fun decode(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // params must hold at least four values: start offset, length, shift and rotation, in
            // that order; out must have room at index 0.
            val cursor = DecodeCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val tableLength = table.size
                val mapped = CharArray(tableLength)
                for (index in 0 until tableLength) {
                    val original = table[index]
                    val value = try {
                        val callArgs = arrayOf<Any?>(original.code)
                        // Methods are cached in MethodCache by id; on a miss, replaceMethod is
                        // called with arguments built from device calls, and the Method it returns
                        // is invoked statically.
                        var method: Any? = MethodCache.lookupMethod(1596916003)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.replaceMethod(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39,
                                TextUtils.indexOf("", '0', 0) + 119,
                                (31111 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions; rethrowing the cause surfaces
                        // the underlying exception instead of the wrapper, and the exception
                        // itself is rethrown when there is no cause.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            // Takes `length` characters from the mapped table starting at `start`; that slice is
            // the working text for every later step.
            var result = CharArray(length)
            System.arraycopy(table, start, result, 0, length)
            // When a byte array is given, each position is transformed by one of two two-argument
            // methods, chosen by whether bytes[i] is 1. Each call receives the current character
            // and the previous output character, so every output depends on the one before it.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (bytes[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val value = try {
                            val callArgs = arrayOfNulls<Any>(2)
                            callArgs[1] = previous.code
                            callArgs[0] = current.code
                            var method: Any? = MethodCache.lookupMethod(-1572799673)
                            if (method == null) {
                                val first = 36 - (ViewConfiguration.getTouchSlop() shr 8)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val second = 533 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val third = Drawable.resolveOpacity(0, 0).toChar()
                                val nameSeed: Byte = 0
                                val nameOffset: Byte = nameSeed
                                method = MethodCache.replaceMethod(
                                    first,
                                    second,
                                    third,
                                    1183427351,
                                    false,
                                    decodeName(nameSeed.toShort(), nameOffset.toShort(), nameOffset.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *callArgs) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = value
                    } else {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val value = try {
                            val callArgs = arrayOfNulls<Any>(2)
                            callArgs[1] = previous.code
                            callArgs[0] = current.code
                            var method: Any? = MethodCache.lookupMethod(953205604)
                            if (method == null) {
                                val first = 24 - TextUtils.getOffsetBefore("", 0)
                                val second = 345 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val third = (ExpandableListView.getPackedPositionGroup(0L) + 3705).toChar()
                                val nameSeed: Byte = 1
                                val nameOffset: Byte = (nameSeed - 1).toByte()
                                method = MethodCache.replaceMethod(
                                    first,
                                    second,
                                    third,
                                    -602303692,
                                    false,
                                    decodeName(nameSeed.toShort(), nameOffset.toShort(), nameOffset.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *callArgs) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = value
                        counterA = (counterB + 111) % 128
                    }
                    // The just-produced character becomes `previous` for the next position, which
                    // chains the transformation left to right.
                    previous = decoded[cursor.index]
                    // The loop does not increment cursor.index itself; it relies on this
                    // reflective call, which receives the cursor, to advance it.
                    try {
                        val callArgs = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.lookupMethod(-898039892)
                        if (method == null) {
                            val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 30
                            val maxVolume = AudioTrack.getMaxVolume()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodCache.replaceMethod(
                                first,
                                254 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *callArgs)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result = decoded
            }
            // Rotates left by `rotation`. For example, length 5 and rotation 2 turn "abcde" into
            // "cdeab": the first two characters move to the end, and the last three shift to the
            // front.
            if (rotation > 0) {
                counterB = (counterA + 95) % 128
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses the whole slice after rotation. Continuing the example, "cdeab" becomes
            // "baedc".
            if (reverse) {
                counterA = (counterB + 73) % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // Subtracts shift (params[2]) from each character code, so a shift of 1 turns 'b' into
            // 'a'.
            if (shift > 0) {
                cursor.index = 0
                counterB = (counterA + 3) % 128
                while (cursor.index < length) {
                    result[cursor.index] = result[cursor.index] - params[2]
                    cursor.index++
                }
            }
            // The finished characters are stored as a new String in out[0]; callers cast it and
            // intern it.
            out[0] = String(result)
        }

        /**
         * Builds a fresh KeyPairTimedEventHandling on every call; only the timedEvents lazy caches
         * one per instance.
         */
        private fun timedEventHandlingOf(args: Array<Any?>): Any? {
            val impl = args[0] as ForgotsSdkGraphImpl
            val next = stateA + 77
            stateB = next % 128
            val handling = createTimedEventHandling(impl)
            val after = stateA + 125
            stateB = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return handling
        }

        /**
         * Goes through route 3 of dispatch, the same path as the timedEvents lazy, but returns a
         * new instance each time instead of a cached one.
         */
        @JvmStatic
        fun timedEventHandling(impl: ForgotsSdkGraphImpl): KeyPairTimedEventHandling {
            return dispatch(
                arrayOf<Any?>(impl), 758127171, -758127168, System.currentTimeMillis().toInt()
            ) as KeyPairTimedEventHandling
        }

        /**
         * Entry point for the SDK's launcher lambda; it updates the counters around
         * showForgotPassword and returns Unit.
         */
        @JvmStatic
        fun openForgotPassword(
            impl: ForgotsSdkGraphImpl,
            useCase: ForgotsUseCase,
            session: ForgotsSession?,
            fragment: Fragment
        ): Unit {
            val next = stateB + 51
            stateA = next % 128
            val unit = showForgotPassword(impl, useCase, session, fragment)
            val after = stateA + 55
            stateB = after % 128
            return unit
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeName(first: Short, second: Short, third: Short): String {
            // Output length is 1 - 4 * third and the last index is -4 * third. The first byte is
            // 106 - first, and each following byte subtracts the next key byte, starting one past
            // 3 - 2 * second. With third = 0, the loop stops after a single byte.
            var keyIndex = 3 - second * 2
            val key = keyBytes
            var value = 106 - first
            val size = third * 4
            val output = ByteArray(1 - size)
            val last = 0 - size
            val startIndex: Int
            if (key == null) {
                value = last + -keyIndex
                startIndex = 0
            } else {
                startIndex = 0
            }
            var index = startIndex
            while (true) {
                output[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                keyIndex++
                index++
                value += -key[keyIndex]
            }
        }
    }
}
