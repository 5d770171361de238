/*
 * Collects configuration through chained setters and, in build, assembles a complete identity SDK
 * object graph from it. build first resolves twelve required values, throwing
 * IllegalStateException through missingValue for the first one that is null, then for the
 * BusinessAsUsual provider creates shared repos, dispatchers, an encryptor, device info, layered
 * network stacks, analytics and a feature registry. Those are bundled into IdentitySdkParams,
 * which the companion and member factory functions read to build the challenge, sign-in, forgots,
 * fix-up and session-transfer components. Session lookups are wired before the SDKs that supply
 * sessions exist, through CompletableDeferred values that are completed near the end of build.
 * Several messages and constructor arguments come from decodeString and decodeTableString, which
 * delegate their per-character work to methods fetched through MethodCache.
 */
package com.velberen.android.identity

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.cash.sqldelight.db.SqlDriver
import cipher.CipherCursor
import cipher.CipherState
import cipher.MethodCache
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.analytics.common.internal.createRepo
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.asErrorHandler
import com.velberen.android.identity.analytics.internal.oneanalytics.IdentityOneAnalytics
import com.velberen.android.identity.analytics.internal.oneanalytics.IdentityOneAnalyticsBuilder
import com.velberen.android.identity.audit.logging.AuditLoggingProvider
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.buildConfigConstants.sdkVersion
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.challenge.checkEnabled
import com.velberen.android.identity.challenge._shouldShowIneligibleContactPoints
import com.velberen.android.identity.challenge.internal.CardMaterialRepo
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.client.headers.clientNameProvider
import com.velberen.android.identity.client.headers.ClientHeaderNetworkStack
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.deviceinfo.android.AndroidDeviceIdProvider
import com.velberen.android.identity.deviceinfo.android.AppNameWithVersion
import com.velberen.android.identity.deviceinfo.android.deviceInfoProvider
import com.velberen.android.identity.deviceinfo.android.appNameWithVersion
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.encryptor.EncryptionKeys
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.encryptor.createEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.newrelic.newKeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.featureregistry.extensions.intercept
import com.velberen.android.identity.featureregistry.internal.IdentityFeatureRegistryBuilder
import com.velberen.android.identity.featureregistry.internal.OptimizelyTenant
import com.velberen.android.identity.featureregistry.internal.optimizely.StoreFeatureSource
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpHandler
import com.velberen.android.identity.flexiblefixup.FixUpRegistry
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.createFixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.framework.FixUpConfigImpl
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.flexiblefixup.framework.FixUpRegistryImpl
import com.velberen.android.identity.flexiblefixup.framework.NoOpFixUpManager
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraphImpl
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewEvents
import com.velberen.android.identity.flexiblefixup.webview.JSBridgeJsonDeserializer
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.defaultTheme
import com.velberen.android.identity.imageloading.IdentityImageLoader
import com.velberen.android.identity.internal.DefaultGetClientCorrelationId
import com.velberen.android.identity.internal.ExtractClientVersionFromContextDefault
import com.velberen.android.identity.internal.IdentitySdkImpl
import com.velberen.android.identity.internal.IdentitySdkParams
import com.velberen.android.identity.internal.InterceptBooleanFeatureForIdentity
import com.velberen.android.identity.internal.NoOpAppAttest
import com.velberen.android.identity.internal.NoOpAppAttestPoc
import com.velberen.android.identity.internal.NoOpEnrollmentSdk
import com.velberen.android.identity.internal.NoOpSignInSdk
import com.velberen.android.identity.internal.NoOpSwiftIdSdk
import com.velberen.android.identity.internal.PotomacIdentityAnalyticsHandler
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.internal.dpop.Dpop
import com.velberen.android.identity.internal.newrelic.IdentitySdkEventHandler
import com.velberen.android.identity.internal.provideIsLoggedIn
import com.velberen.android.identity.internal.identityHeaders
import com.velberen.android.identity.internal.provideIdentitySessionWithSignInSdk
import com.velberen.android.identity.internal.sessionHeaders
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.networking.extensions.withAddHeadersInterceptor
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCaseImpl
import com.velberen.android.identity.sdk.onetag.OneTagAnalyticsBuilder
import com.velberen.android.identity.securitycenter.twofactorauth.ui.SecurityCenterTwoFactorAuthUiSdk
import com.velberen.android.identity.sessiontransfer.SessionTransfer
import com.velberen.android.identity.sessiontransfer.SessionTransferUrls
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.features.AlwaysOffFixUpEnabledFeature
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.features.FixUpEnabledFeatureImpl
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.networking.internal.discover.DiscoverSsoMigrationUidRepo
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntryBuilder
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.transactional.TransactionalSignIn
import com.velberen.android.identity.signin.transactional.TransactionalSignInBuilder
import com.velberen.android.identity.signin.ui.SignInUiBuilder
import com.velberen.android.identity.signin.ui.SignInUiSdk
import com.velberen.android.identity.stylable.views.builders.IdentityViewsBuilder
import com.velberen.android.identity.stylable.views.builders.defaultIdentityViews
import com.velberen.android.identity.swiftid.api.SwiftIdInfo
import com.velberen.nucleus.net.NetworkStack
import com.velberen.tokenrefresh.NoOpTokenRefreshSdk
import java.lang.reflect.Method
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Setters write plain vars with no synchronization and return the same instance, so one builder is
 * meant to be configured and built from a single caller; build reads the fields once and does not
 * reset them, so calling it again wires a fresh, independent graph from the same settings.
 */
class IdentitySdkBuilder @Deprecated("") constructor() {
    private var baseUrls: IdentitySdk.IdentityBaseUrls? = null
    private var identityClient: IdentityClient? = null
    private var appName: String? = null
    private var context: Context? = null
    private var profilePersistence: ClientProvidedProfilePersistence? = null
    private var legacyEnabled = false
    private var legacyProfileSupport: LegacyProfileSupport? = null
    private var debugEnabled = false
    private var customEncryptor: Encryptor? = null
    private var identityViewsConfig: ((IdentityViewsBuilder) -> Unit)? = null
    private var biometricEnabled = false
    private var customFeatureRegistry: IdentityFeatureRegistry? = null
    /**
     * Invoked once, asynchronously, on the IO scope handed to IdentitySdkImpl at the end of build;
     * its Boolean result is ignored, and a null value makes the launched coroutine do nothing.
     */
    private var startupCheck: (suspend () -> Boolean)? = null
    private var clientVersionExtractor: ((Context) -> String)? = null
    private var forgotsClientConfig: ForgotsClientConfig? = null
    private var oneAnalytics: IdentityOneAnalytics? = null
    private var longSetting: Long? = null
    private var searchResult: ((String) -> String)? = null
    private var networkStack: NetworkStack? = null
    private var optimizelyEnvironmentProvider: (suspend () -> IdentitySdk.OptimizelyEnvironment)? = null
    private var sqlDriver: SqlDriver? = null
    private var idProvider: (suspend () -> String)? = null
    private var sessionIdProvider: (suspend () -> IdentitySession?)? = null
    private var fixUpRegistryMapper: ((FixUpRegistry) -> FixUpRegistry)? = null
    private var profileEnabled = false
    private var deleteProfileUseCase: DeleteProfileUseCase? = null
    private var sharedPreferences: SharedPreferences? = null
    private var featureRegistryMapper: ((IdentityFeatureRegistry) -> IdentityFeatureRegistry)? =
        null
    private var imageLoader: IdentityImageLoader? = null
    private var fixUpEnabled = false
    private var dpopEnabled = false
    private var legacyForgotsClientConfig: LegacyForgotsClientConfig? = null
    private var tokenProvider: (suspend () -> String)? = null
    private var universalIdentityId: String? = null
    private var swiftIdInfo: SwiftIdInfo? = null
    private var signInUrlPaths: SignInUrlPaths? = null
    private var signInConfigProvider: (() -> SignInConfig)? = null
    private var smaEnvironment: SmaEnvironment? = null
    private var keys: IdentitySdk.IdentityKeys? = null
    private var keyProvider: (suspend () -> String)? = null
    private var auditLoggingProvider: AuditLoggingProvider? = null
    private var customDispatchers: IdentityDispatchers? = null
    private var deviceInfoSource: (suspend () -> DeviceInfo)? = null
    /**
     * Passed unchanged to the feature registry builder through withTenant.
     */
    private var optimizelyTenant: OptimizelyTenant = OptimizelyTenant.NON_EASE
    /**
     * Defaults to a no-op implementation and reaches the SDK only through the keepAlive slot of
     * IdentitySdkParams.
     */
    private var keepAlive: KeepAlive = NoOpKeepAlive()

    init {
        // The returned value is discarded; the call runs once for every builder construction,
        // before the fields declared below are initialized.
        BuildConfigConstants.isDebugRelease()
    }

    /**
     * Replaced by withLogger; whichever logger is set when build runs is handed to nearly every
     * component created there, including encryptor, device info, analytics, feature registry and
     * fix-up manager.
     */
    private var logger: IdentityLogger = NoOpIdentityLogger()
    /**
     * Cleared by withoutAnalyticsHandler; build then substitutes NoOpSignInSdk for the real
     * sign-in SDK and insists on a client session provider.
     */
    private var signInEnabled = true
    /**
     * A single monitor instance handed both to deviceInfoProvider and to createSignInSdk, so both
     * components receive the same lock object.
     */
    private val lock = Any()
    private var fallbackAnalyticsHandler: IdentityAnalyticsHandler = NoOpIdentityAnalyticsHandler()
    private var keyPairEventHandler: KeyPairEventHandler = newKeyPairEventHandler()
    private var isAppAttestPreAuthEnabled: suspend () -> Boolean = { false }
    private var isSilentBiometricEnrollmentEnabled: suspend () -> Boolean = { false }
    /**
     * Read on every call of the session lambda in build; with the default false, a client provider
     * set through withSessionProvider is tried before the sign-in session.
     */
    private var isIdentitySignInSessionEnabled: suspend () -> Boolean = { false }
    private var analyticsHandler: IdentityAnalyticsHandler = NoOpIdentityAnalyticsHandler()
    private var shouldShowIneligibleContactPoints: () -> Boolean =
        _shouldShowIneligibleContactPoints
    private var isEmailOtpEnabled: () -> Boolean = checkEnabled()
    /**
     * One provider instance is shared by analytics, OneTag, the feature params, the fix-up web
     * view graph and session transfer, so all of them ask the same source for the correlation id.
     */
    private var clientCorrelationId: suspend () -> String = DefaultGetClientCorrelationId()
    private var identityServiceProvider: IdentityServiceProvider = IdentityServiceProvider.BusinessAsUsual
    private var gravityTheme = GravityTheme.defaultTheme
    private var gravityBeaconEnabled: suspend () -> Boolean = { false }
    /**
     * Filled by withDeviceIdMap and used only when SessionTransfer is constructed.
     */
    private var clientIdMap: Map<IdentityClient, String> = mapOf()
    /**
     * Evaluated once during construction, in declaration order with the other run initializers
     * below, and interned; build hands it to createChallengeSdk as its last plain argument.
     */
    private val challengeSdkArgument: String = run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 182489244,
            charArrayOf(),
            (1 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
            charArrayOf(),
            charArrayOf(),
            out
        )
        (out[0] as String).intern()
    }
    private val spareValue: String = run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            ((Process.getThreadPriority(0) + 20) shr 6) + 1187985390,
            charArrayOf(),
            (46697 - AndroidCharacter.getMirror('0').code).toChar(),
            charArrayOf(),
            charArrayOf(),
            out
        )
        (out[0] as String).intern()
    }
    /**
     * Together with sdkParamsSecondValue, passed positionally into IdentitySdkParams, so the two
     * must stay in the order the constructor expects.
     */
    private val sdkParamsFirstValue: String = run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            AudioTrack.getMinVolume().compareTo(0.0f),
            charArrayOf('\uc00a', '\u093e'),
            (33748 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
            charArrayOf(),
            charArrayOf(),
            out
        )
        (out[0] as String).intern()
    }
    private val sdkParamsSecondValue: String = run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            ViewConfiguration.getTapTimeout() shr 16,
            charArrayOf(),
            TextUtils.getOffsetBefore("", 0).toChar(),
            charArrayOf(),
            charArrayOf(),
            out
        )
        (out[0] as String).intern()
    }
    /**
     * The default source accepts both arguments and ignores them; build passes whichever source is
     * current to the feature registry builder.
     */
    private var storeFeatureSource: StoreFeatureSource = StoreFeatureSource { _, _ -> }
    /**
     * Forwarded unchanged as the final argument of createSignInSdk.
     */
    private var signInFlag = true

    /**
     * Every with* setter stores its argument and returns this builder through apply, so calls
     * chain; a later call for the same setting overwrites the earlier one.
     */
    fun withClient(client: IdentityClient) = apply {
        identityClient = client
    }

    fun withAppName(name: String) = apply {
        appName = name
    }

    fun withUniversalIdentityId(value: String) = apply {
        universalIdentityId = value
    }

    fun withLogger(value: IdentityLogger) = apply {
        logger = value
    }

    fun withDeviceIdMap(value: Map<IdentityClient, String>) = apply {
        clientIdMap = value
    }

    /**
     * Only the challenge SDK receives this flag; transactional sign-in and the sign-in SDK ask the
     * Dpop instance through isDpopEnabled instead.
     */
    fun withDpopEnabled(value: Boolean) = apply {
        dpopEnabled = value
    }

    /**
     * build passes this context as given to the audit provider, device id and info providers,
     * analytics and session transfer, while IdentitySdkParams receives its applicationContext.
     */
    fun withContext(value: Context) = apply {
        context = value
    }

    fun withBaseUrls(value: IdentitySdk.IdentityBaseUrls) = apply {
        baseUrls = value
    }

    fun withKeys(value: IdentitySdk.IdentityKeys) = apply {
        keys = value
    }

    fun withNetworkStack(value: NetworkStack) = apply {
        networkStack = value
    }

    /**
     * Optional; when absent, build uses a lambda that creates a new default SignInConfig on every
     * invocation.
     */
    fun withSignInConfig(value: () -> SignInConfig) = apply {
        signInConfigProvider = value
    }

    /**
     * Required by build; the same function goes to the device info provider, the forgots SDK and
     * the sign-in SDK.
     */
    fun withSearchResult(value: (String) -> String) = apply {
        searchResult = value
    }

    fun withForgotsConfig(value: ForgotsClientConfig) = apply {
        forgotsClientConfig = value
    }

    fun withSignInUrlPaths(value: SignInUrlPaths) = apply {
        signInUrlPaths = value
    }

    fun withLegacyForgotsConfig(value: LegacyForgotsClientConfig) = apply {
        legacyForgotsClientConfig = value
    }

    @Deprecated("")
    fun withSessionProvider(value: suspend () -> IdentitySession?) = apply {
        sessionIdProvider = value
    }

    fun withImageLoader(value: IdentityImageLoader) = apply {
        imageLoader = value
    }

    fun withSmaEnvironment(value: SmaEnvironment) = apply {
        smaEnvironment = value
    }

    /**
     * Wraps the constant in a suspend lambda; a non-null provider makes build both set the
     * registry environment and enable Optimizely.
     */
    fun withOptimizelyEnvironment(value: IdentitySdk.OptimizelyEnvironment) = apply {
        optimizelyEnvironmentProvider = { value }
    }

    /** The managed edge's sign-in paths (set just before) hold only while the edge is enabled. */
    fun managedEdgeEnabled(enabled: Boolean) = apply {
        // Passing false clears whatever paths were set before; build requires signInUrlPaths, so
        // after this call withSignInUrlPaths must be called again or build throws. Passing true
        // leaves the stored paths untouched.
        if (!enabled) signInUrlPaths = null
    }

    /**
     * Despite the setter's wording, the only effect is clearing signInEnabled, which swaps in
     * NoOpSignInSdk and requires a client session provider in build.
     */
    fun withoutAnalyticsHandler() = apply {
        signInEnabled = false
    }

    /**
     * Validates the required fields in a fixed order, so the first null one decides the exception
     * message, then wires and returns the SDK; every component is created anew on each call.
     */
    fun build(): IdentitySdk {
        val classLogger: ClassLogger = logger.classLogger(IdentitySdkBuilder::class)
        // Each local val shadows its nullable field with a non-null value; the run block that
        // builds the message sits on the right side of the elvis, so it runs only when the field
        // is null, and missingValue returns Nothing, so that branch never yields a value.
        val context = context ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                275390225 - Drawable.resolveOpacity(0, 0),
                charArrayOf(),
                Color.blue(0).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        val baseUrls = baseUrls ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0),
                charArrayOf(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        val keys = keys ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                Drawable.resolveOpacity(0, 0),
                charArrayOf(),
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50103).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        val networkStack = networkStack ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", '0', 0) + 1,
                charArrayOf(),
                KeyEvent.getDeadChar(0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        // Null here also when managedEdgeEnabled(false) ran after withSignInUrlPaths, which makes
        // build throw at this point.
        val urlPaths = signInUrlPaths ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeTableString(
                (42413 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                View.combineMeasuredStates(0, 0) + 14,
                Color.rgb(0, 0, 0) + 16777384,
                out
            )
            (out[0] as String).intern()
        })
        val client = identityClient ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                1 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                charArrayOf(),
                (Color.blue(0) + 42764).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        val forgotsConfig = forgotsClientConfig ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeTableString(
                (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 19,
                149 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                out
            )
            (out[0] as String).intern()
        })
        val legacyForgotsConfig = legacyForgotsClientConfig ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeTableString(
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                View.combineMeasuredStates(0, 0) + 25,
                TextUtils.getOffsetBefore("", 0) + 124,
                out
            )
            (out[0] as String).intern()
        })
        val appName = appName ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.getMaxKeyCode() shr 16,
                charArrayOf(),
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        val imageLoader = imageLoader ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                362946560 - (ViewConfiguration.getTouchSlop() shr 8),
                charArrayOf(),
                Drawable.resolveOpacity(0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        val searchResult = searchResult ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                1772154433 - TypedValue.complexToFloat(0).compareTo(0.0f),
                charArrayOf(),
                (TextUtils.lastIndexOf("", '0') + 3306).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            (out[0] as String).intern()
        })
        val smaEnvironment = smaEnvironment ?: missingValue(run {
            val out = arrayOfNulls<Any>(1)
            decodeTableString(
                (View.MeasureSpec.getMode(0) + 40869).toChar(),
                14 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 110,
                out
            )
            (out[0] as String).intern()
        })

        // One wrapper instance is shared by the feature registry, challenge, security center,
        // forgots, transactional sign-in, fix-up, sign-in and session-transfer components, so
        // their key-pair events go to the same handler.
        val eventHandler = IdentitySdkEventHandler(keyPairEventHandler)
        // The version is read from the context once per build; provideClientAppVersion returns
        // that captured string, so the feature registry sees the value read here on every call.
        val clientVersion: String = ExtractClientVersionFromContextDefault(logger).invoke(context)
        val provideClientAppVersion: suspend () -> String = { clientVersion }

        // The value of this when is the value build returns; only the BusinessAsUsual branch
        // produces an IdentitySdk.
        return when (identityServiceProvider) {
            IdentityServiceProvider.UniversalIdentity -> {
                // Both paths of this branch end in missingValue, so build throws
                // IllegalStateException for UniversalIdentity; a set universalIdentityId only
                // changes which message is used.
                if (universalIdentityId != null) {
                    missingValue(run {
                        val out = arrayOfNulls<Any>(1)
                        decodeString(
                            Process.myTid() shr 22,
                            charArrayOf(),
                            (49526 - java.lang.Long.signum(Process.getElapsedCpuTime())).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            out
                        )
                        (out[0] as String).intern()
                    })
                }
                missingValue(run {
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        1 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        charArrayOf(),
                        KeyEvent.keyCodeFromString("").toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        out
                    )
                    (out[0] as String).intern()
                })
            }

            IdentityServiceProvider.BusinessAsUsual -> {
                IdentityServiceProviderParams.BusinessAsUsual(clientCorrelationId)
                // With sign-in disabled and no client session provider, build rejects the
                // configuration with IllegalArgumentException before any component is created.
                if (sessionIdProvider == null && !signInEnabled) {
                    throw IllegalArgumentException(run {
                        val out = arrayOfNulls<Any>(1)
                        decodeTableString(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            74 - (ViewConfiguration.getTapTimeout() shr 16),
                            17 - ExpandableListView.getPackedPositionGroup(0L),
                            out
                        )
                        (out[0] as String).intern()
                    })
                }
                // These repos are created fresh per build and passed by reference, so every
                // component that receives one shares its state with the others.
                val useCaseRepo = UseCaseRepo()
                val cardMaterialRepo = CardMaterialRepo()
                val featureStatusRepo: FeatureStatusRepo = createRepo(logger)
                val discoverSsoMigrationUidRepo = DiscoverSsoMigrationUidRepo()
                val dispatchers: IdentityDispatchers = defaultDispatchers()
                // Holds the configured theme and the beacon flag; params, the sign-in UI SDK and
                // the fix-up web view graph all read the same repo instance.
                val gravityThemeRepo: GravityThemeRepo =
                    GravityThemeRepo(dispatchers, gravityTheme, gravityBeaconEnabled)
                // The key lambda reads keys.encodedKey whenever the encryptor asks for keys, not
                // at this line.
                val encryptor: Encryptor = createEncryptor(dispatchers, logger) { EncryptionKeys(keys.encodedKey) }
                // The device id provider gets its own CoroutineScope on the IO dispatcher,
                // separate from the scope later given to IdentitySdkImpl.
                val deviceIdProvider = AndroidDeviceIdProvider(
                    context,
                    CoroutineScope(dispatchers.io),
                    logger,
                    dispatchers
                ).getDeviceIdProvider()
                val appNameWithVersion: AppNameWithVersion = context.appNameWithVersion()
                // Device info combines the encryptor, the shared lock, the app name and version,
                // searchResult and the device id provider; analytics, OneTag, params and the
                // fix-up graph all use this one provider.
                val deviceInfoProvider = deviceInfoProvider(
                    context,
                    dispatchers,
                    logger,
                    encryptor,
                    lock,
                    appNameWithVersion,
                    searchResult,
                    deviceIdProvider
                )
                // The client's provider is used as given; the default creates a new SignInConfig
                // each time it is invoked.
                val signInConfig: () -> SignInConfig = signInConfigProvider ?: { SignInConfig() }
                // Network stacks, analytics and SDKs below need a session source before the
                // sign-in SDK exists; any session lookup that reaches await before the completion
                // near the end of build suspends until then.
                val deferredSessionProvider = CompletableDeferred<suspend () -> IdentitySession>()
                // Uses the sign-in session when enabled, else the client's provider, falling back to sign-in.
                val sessionUseCase: suspend () -> IdentitySession = {
                    if (isIdentitySignInSessionEnabled()) {
                        deferredSessionProvider.await().invoke()
                    } else {
                        sessionIdProvider?.invoke() ?: deferredSessionProvider.await().invoke()
                    }
                }
                // Completed with transactionalSignIn.currentSession once transactional sign-in is
                // built; until then every call of the wrapper lambda suspends.
                val deferredTransactionalSessionProvider =
                    CompletableDeferred<suspend () -> IdentitySession?>()
                val transactionalIdentitySessionProvider: suspend () -> IdentitySession? = {
                    deferredTransactionalSessionProvider.await().invoke()
                }
                // The client-name lambda is read when headers are built, not at construction.
                val auditLoggingProvider = AuditLoggingProvider(context, { client.getName() })
                // Header layers in the order they are added: client name, audit headers, then
                // identity headers of the current transactional session, with orEmpty adding
                // nothing when that session is null.
                val customNetworkStack = ClientHeaderNetworkStack(networkStack, clientNameProvider(client.getName()))
                    .withAddHeadersInterceptor { auditLoggingProvider.buildHeaders().toHeaders() }
                    .withAddHeadersInterceptor { transactionalIdentitySessionProvider()?.identityHeaders().orEmpty() }
                // Adds session headers on top of the layers above; each request through this stack
                // calls sessionUseCase, so it suspends until the deferred session provider is
                // completed.
                val customNetworkStackWithAuthHeaders =
                    customNetworkStack.withAddHeadersInterceptor { sessionUseCase().sessionHeaders() }

                // Analytics uses the caller's raw network stack plus transactional and session
                // headers, without the client-name and audit layers of customNetworkStack.
                val oneAnalytics: IdentityOneAnalytics = IdentityOneAnalyticsBuilder()
                    .setAppName(run {
                        val out = arrayOfNulls<Any>(1)
                        decodeString(
                            KeyEvent.normalizeMetaState(0),
                            charArrayOf(),
                            (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 9344).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            out
                        )
                        (out[0] as String).intern()
                    })
                    .setAppId(client.getName())
                    .setNetworkStack(
                        networkStack
                            .withAddHeadersInterceptor { transactionalIdentitySessionProvider()?.identityHeaders().orEmpty() }
                            .withAddHeadersInterceptor { sessionUseCase().sessionHeaders() }
                    )
                    .setProfileRef(baseUrls.analyticsUrl)
                    .setDeviceInfoProvider(deviceInfoProvider)
                    .setContext(context)
                    .setDispatchers(dispatchers)
                    .setLogger(logger)
                    .setCcidProvider(clientCorrelationId)
                    .setProfileRefIdProvider { sessionUseCase().primaryIdentifier }
                    .build()
                // Combines OneAnalytics with the client's analyticsHandler on its own IO scope;
                // its featureRegistry is completed further down because the registry itself is
                // built with this handler.
                val potomacAnalyticsHandler = PotomacIdentityAnalyticsHandler(
                    oneAnalytics,
                    analyticsHandler,
                    CoroutineScope(dispatchers.io),
                    logger
                )
                // Errors reported through errorHandler are routed into the same combined analytics
                // handler.
                val errorHandler: ErrorHandler = potomacAnalyticsHandler.asErrorHandler()
                // OneTag uses the caller's raw network stack with none of the identity header
                // layers.
                val oneTagTracker = OneTagAnalyticsBuilder()
                    .setContext(context)
                    .setAppName(client.getName())
                    .setCcidProvider(clientCorrelationId)
                    .setDeviceInfoProvider(deviceInfoProvider)
                    .setNetworkStack(networkStack)
                    .setBaseUrl(baseUrls.analyticsUrl)
                    .setLogger(logger)
                    .setDispatchers(dispatchers)
                    .setISdkVersion(BuildConfigConstants.sdkVersion())
                    .build()
                // The registry talks to the identity base URL through the authenticated stack,
                // with one further interceptor that adds an empty header map.
                val featureRegistryBuilder = IdentityFeatureRegistryBuilder(dispatchers)
                    .withContext(context)
                    .withNetworkStack(customNetworkStackWithAuthHeaders.withAddHeadersInterceptor { emptyMap() })
                    .baseUrl(baseUrls.identityBaseUrl)
                    .deviceIdProvider(deviceIdProvider)
                    .withLogger(logger)
                    .withDispatchers(dispatchers)
                    .withAnalyticsHandler(potomacAnalyticsHandler)
                    .clientNameProvider { client.getName() }
                    .clientVersionProvider { provideClientAppVersion() }
                    .withSearchResultFlow(useCaseRepo.state)
                    .cardMaterialProvider { cardMaterialRepo.cardMaterial }
                    .withFeatureStatusRepo(featureStatusRepo)
                    .withTenant(optimizelyTenant)
                    .withKeyPairEventHandler(eventHandler)
                    .withStoreFeatureSource(storeFeatureSource)
                logger.classLogger(IdentitySdkBuilder::class)
                // Copying the field into a local gives a stable non-null value for both checks, so
                // the environment and Optimizely enablement are always set together or not at all.
                val environmentProvider = optimizelyEnvironmentProvider
                if (environmentProvider != null) {
                    featureRegistryBuilder.withEnvironment {
                        // The public environment is mapped to the internal enum by name when the
                        // registry calls the provider; valueOf throws IllegalArgumentException if
                        // that name has no internal counterpart.
                        com.velberen.android.identity.featureregistry.internal.OptimizelyEnvironment.valueOf(environmentProvider().name)
                    }
                }
                if (environmentProvider != null) {
                    featureRegistryBuilder.withOptimizelyEnabled()
                }
                // The logged-in check considers both the regular and the transactional session
                // lambdas, and the built registry is then wrapped by a boolean-feature filter for
                // this client.
                val featureRegistry: IdentityFeatureRegistry = featureRegistryBuilder
                    .withLoggedInCheck(
                        provideIsLoggedIn(sessionUseCase, transactionalIdentitySessionProvider)
                    )
                    .build()
                    .intercept(InterceptBooleanFeatureForIdentity(client).getFilter())
                // Completing the handler's registry only here closes the cycle between handler and
                // registry; components built earlier that read it must wait for this completion.
                potomacAnalyticsHandler.featureRegistry.complete(featureRegistry)
                val identityViews = defaultIdentityViews()
                val identityAnalyticsHandler: IdentityAnalyticsHandler =
                    createAnalyticsHandler(dispatchers, potomacAnalyticsHandler, featureStatusRepo)
                // One timed handler is shared by Dpop and SessionTransfer so their key-pair timing
                // events go through the same instance.
                val keyPairTimedEventHandling: KeyPairTimedEventHandling =
                    KeyPairTimedEventHandling.builder().setEventHandler(eventHandler).setLogger(logger).build()
                val dpop = Dpop(identityAnalyticsHandler, client, keyPairTimedEventHandling)
                val applicationContext = context.applicationContext
                // Arguments are positional and must follow the IdentitySdkParams constructor
                // order; the two false literals are fixed settings of this branch.
                val params = IdentitySdkParams(
                    applicationContext,
                    customNetworkStackWithAuthHeaders,
                    sessionUseCase,
                    baseUrls,
                    keys,
                    dispatchers,
                    logger,
                    featureRegistry,
                    deviceInfoProvider,
                    cardMaterialRepo,
                    isEmailOtpEnabled,
                    shouldShowIneligibleContactPoints,
                    keepAlive,
                    client,
                    useCaseRepo,
                    featureStatusRepo,
                    potomacAnalyticsHandler,
                    errorHandler,
                    appName,
                    imageLoader,
                    clientCorrelationId,
                    false,
                    gravityTheme,
                    gravityThemeRepo,
                    dpop.sdk,
                    sdkParamsFirstValue,
                    sdkParamsSecondValue,
                    isSilentBiometricEnrollmentEnabled,
                    false,
                    signInConfig,
                    urlPaths,
                    legacyForgotsConfig,
                    forgotsConfig
                )
                val appAttest = NoOpAppAttest(logger)
                // The default views are applied before the challenge, security center and sign-in
                // UI SDKs below are created.
                applyIdentityViews(identityViews)
                // The trailing lambda gives the challenge SDK the current transactional session,
                // which suspends until that deferred is completed.
                val challengeSdk: ChallengeSdk = createChallengeSdk(
                    params,
                    oneTagTracker,
                    identityAnalyticsHandler,
                    eventHandler,
                    dpopEnabled,
                    smaEnvironment,
                    challengeSdkArgument
                ) { transactionalIdentitySessionProvider() }
                // Depends on the challenge SDK built just above, so the two must be created in
                // this order.
                val securityCenterSdk: SecurityCenterTwoFactorAuthUiSdk = createSecurityCenterSdk(
                    params,
                    challengeSdk,
                    eventHandler,
                    oneTagTracker,
                    identityAnalyticsHandler
                )
                val signInUiSdk = createSignInUiSdk(params, identityAnalyticsHandler)
                val sureSwipeSdk = createSureSwipeSdk(encryptor, errorHandler, params.logger)
                // The two null arguments leave the last two optional inputs of createForgotsSdk
                // unset.
                val forgotsSdk: ForgotsSdk = createForgotsSdk(
                    params,
                    identityAnalyticsHandler,
                    encryptor,
                    searchResult,
                    eventHandler,
                    null,
                    null
                )
                val loginEncryptor = LoginEncryptor(encryptor)
                // Uses the same DiscoverSsoMigrationUidRepo instance later given to
                // createSignInSdk, and receives Dpop state as a lambda so it is checked per use.
                val transactionalSignIn = createTransactionalSignIn(
                    params,
                    challengeSdk,
                    legacyForgotsConfig,
                    loginEncryptor,
                    signInUiSdk,
                    identityAnalyticsHandler,
                    dpop.sdk,
                    { dpop.isDpopEnabled() },
                    eventHandler,
                    forgotsSdk,
                    discoverSsoMigrationUidRepo
                )
                val biometricSdk: BiometricSdk = createBiometricSdk(params, identityAnalyticsHandler)
                val deleteProfileUseCase = DeleteProfileUseCaseImpl()
                // When fix-ups are enabled, one callback repository and one web view graph are
                // shared by all handlers; the generic web view handler is registered under four
                // fix-up types, and AUTOLINK and CIC get their own handlers.
                val fixUpManager: FixUpManager = if (params.isFixUpEnabled) {
                    val fixUpCallbackRepository: FixUpCallbackRepository = createFixUpCallbackRepository()
                    val webViewGraph = FixupWebViewBaseGraphImpl(
                        logger,
                        params.dispatchers,
                        params.gravityThemeRepo,
                        eventHandler,
                        identityAnalyticsHandler,
                        sessionUseCase,
                        clientCorrelationId,
                        JSBridgeJsonDeserializer,
                        deviceInfoProvider,
                        FixupWebViewEvents(),
                        fixUpCallbackRepository
                    )
                    val autolinkHandler: FixUpHandler =
                        createAutolinkFixUpHandler(params, webViewGraph, oneTagTracker)
                    val cicHandler: FixUpHandler =
                        createCicFixUpHandler(params, webViewGraph, deleteProfileUseCase)
                    val webViewHandler: FixUpHandler = createWebViewFixUpHandler(params, webViewGraph)
                    val fixUpRegistry = FixUpRegistryImpl(logger)
                    fixUpRegistry.register(FixUpType.AUTOLINK, autolinkHandler)
                    fixUpRegistry.register(FixUpType.CIC, cicHandler)
                    fixUpRegistry.register(FixUpType.FRAUD, webViewHandler)
                    fixUpRegistry.register(FixUpType.LAST_NAME, webViewHandler)
                    fixUpRegistry.register(FixUpType.MOBILE_NUMBER_RECOVERY, webViewHandler)
                    fixUpRegistry.register(FixUpType.PREFERRED_MOBILE_NUMBER, webViewHandler)
                    val fixUpConfig = FixUpConfigImpl(featureRegistry)
                    FixUpManager.builder()
                        .setRegistry(fixUpRegistry)
                        .setConfig(fixUpConfig)
                        .setLogger(logger)
                        .setEventHandler(eventHandler)
                        .setCallbackRepository(fixUpCallbackRepository)
                        .build()
                } else {
                    NoOpFixUpManager()
                }
                // Chosen on the same params.isFixUpEnabled condition as the manager, so a real
                // manager always comes with a registry-backed feature and the no-op manager with
                // an always-off one.
                val fixUpEnabledFeature: FixUpEnabledFeature = if (params.isFixUpEnabled) {
                    FixUpEnabledFeatureImpl(featureRegistry)
                } else {
                    AlwaysOffFixUpEnabledFeature()
                }
                // Positional call; lock, deviceIdProvider and discoverSsoMigrationUidRepo are the
                // same instances given to device info and transactional sign-in above.
                val signInSdk: SignInSdk = if (signInEnabled) {
                    createSignInSdk(
                        params,
                        false,
                        identityAnalyticsHandler,
                        encryptor,
                        null,
                        challengeSdk,
                        null,
                        lock,
                        signInUiSdk,
                        sureSwipeSdk,
                        dpop.sdk,
                        { dpop.isDpopEnabled() },
                        biometricSdk,
                        eventHandler,
                        searchResult,
                        forgotsSdk,
                        client,
                        false,
                        null,
                        null,
                        deviceIdProvider,
                        fixUpManager,
                        fixUpEnabledFeature,
                        deleteProfileUseCase,
                        discoverSsoMigrationUidRepo,
                        signInFlag
                    )
                } else {
                    NoOpSignInSdk(logger)
                }
                NoOpTokenRefreshSdk()
                val appAttestPoc = NoOpAppAttestPoc(logger)
                val swiftIdSdk = NoOpSwiftIdSdk(logger)
                // Completing here releases every session lookup that was suspended on await; this
                // must run after signInSdk exists, and it runs before IdentitySdkImpl is returned,
                // so callers of the built SDK do not wait on it.
                deferredSessionProvider.complete(signInSdk.provideIdentitySessionWithSignInSdk(deviceInfoProvider))
                // Completes the transactional provider with a lambda that reads
                // transactionalSignIn's current session on each call.
                deferredTransactionalSessionProvider.complete({ transactionalSignIn.currentSession() })
                val enrollmentSdk = NoOpEnrollmentSdk(params.logger)
                val sessionTransferUrls =
                    SessionTransferUrls(baseUrls.identityBaseUrl, SessionTransferUrls.obtainString())
                // The access token lambda yields an empty string when the current session has no
                // token, and the DPoP binding and sign-in session are read through lambdas at use
                // time.
                val sessionTransfer: SessionTransfer = SessionTransfer(
                    context,
                    params.networkStack,
                    logger,
                    sessionTransferUrls,
                    params.client,
                    { params.sessionUseCase().accessToken.orEmpty() },
                    identityAnalyticsHandler,
                    params.dispatchers,
                    challengeSdk,
                    params.correlationIdProvider,
                    errorHandler,
                    dpop.sdk,
                    { dpop.isDpopBound() },
                    { signInSdk.currentSession() },
                    clientIdMap,
                    eventHandler,
                    keyPairTimedEventHandling
                )
                // This scope is handed to IdentitySdkImpl, and the startup check is launched on it
                // without waiting; build returns before the check finishes.
                val scope = CoroutineScope(dispatchers.io)
                scope.launch {
                    startupCheck?.invoke()
                }
                // Arguments are positional and must follow the IdentitySdkImpl constructor order.
                IdentitySdkImpl(
                    scope,
                    logger,
                    challengeSdk,
                    securityCenterSdk,
                    signInSdk,
                    swiftIdSdk,
                    enrollmentSdk,
                    sessionTransfer,
                    false,
                    null,
                    null,
                    appAttest,
                    appAttestPoc,
                    null,
                    forgotsSdk,
                    dpop
                )
            }
        }
    }

    /**
     * Builds transactional sign-in from params using the authenticated network stack and the
     * builder's current gravityTheme; the nonce provider reads the shared repo's uid at each call
     * and yields an empty string when the uid is null.
     */
    private fun createTransactionalSignIn(
        params: IdentitySdkParams,
        challengeSdk: ChallengeSdk,
        legacyForgotsClientConfig: LegacyForgotsClientConfig,
        loginEncryptor: LoginEncryptor,
        signInUiSdk: SignInUiSdk,
        analyticsHandler: IdentityAnalyticsHandler,
        dpopSdk: DpopSdk,
        isDpopEnabled: () -> Boolean,
        eventHandler: KeyPairEventHandler,
        forgotsSdk: ForgotsSdk,
        discoverSsoMigrationUidRepo: DiscoverSsoMigrationUidRepo
    ): TransactionalSignIn = TransactionalSignInBuilder()
        .setName(params.baseUrls.signInUrl)
        .setChallengeSdk(challengeSdk)
        .setSessionProvider(params.sessionUseCase)
        .setDispatchers(params.dispatchers)
        .setErrorHandler(params.errorHandler)
        .setClientConfig(legacyForgotsClientConfig)
        .setLogger(params.logger)
        .setLoginEncryptor(loginEncryptor)
        .setNetworkStack(params.networkStack)
        .setSignInUiSdk(signInUiSdk)
        .setSignInUrlPaths(params.signInUrlPaths)
        .setAnalytics(analyticsHandler)
        .setUseCaseRepo(params.useCaseRepo)
        .setDeviceInfoProvider(params.deviceInfoProvider)
        .setNonceProvider { discoverSsoMigrationUidRepo.uid.orEmpty() }
        .setDpopSdk(dpopSdk)
        .setFlagProvider(isDpopEnabled)
        .setKeyPairHandler(eventHandler)
        .setTheme(gravityTheme)
        .setForgotsSdk(forgotsSdk)
        .build()

    /**
     * The constants below are inputs to decodeString, decodeTableString and lookupName and are
     * read only by those three functions.
     */
    private companion object {
        private val CIPHER_BYTES = byteArrayOf()
        private const val CIPHER_BYTE_SEED = 60
        private const val CIPHER_KEY = -2211835783358727520L
        private const val CIPHER_INT_KEY = -412632416
        private const val CIPHER_CHAR_KEY = '\uf50e'
        private val CIPHER_TABLE = charArrayOf()
        private const val TABLE_KEY = -6214514486730332192L

        // Exposes the sure-swipe SDK built from the shared encryptor, error handler and logger.
        private fun createSureSwipeSdk(
            encryptor: Encryptor,
            errorHandler: ErrorHandler,
            logger: IdentityLogger
        ): SureSwipePatternEntrySdk =
            SureSwipePatternEntryBuilder(encryptor, errorHandler, logger).getSdk()

        // Unpacks params into the positional arguments of SignInUiBuilder and returns the SDK it
        // produces.
        private fun createSignInUiSdk(
            params: IdentitySdkParams,
            analyticsHandler: IdentityAnalyticsHandler
        ): SignInUiSdk {
            val logger = params.logger
            val errorHandler = params.errorHandler
            val context = params.context
            val dispatchers = params.dispatchers
            val gravityThemeRepo: GravityThemeRepo = params.gravityThemeRepo
            return SignInUiBuilder(
                errorHandler,
                logger,
                context,
                analyticsHandler,
                dispatchers,
                gravityThemeRepo
            ).sdk()
        }

        // Declared to return Nothing, so callers can use it on the right side of an elvis; the
        // message is the given name followed by a suffix built with decodeTableString.
        private fun missingValue(name: String): Nothing {
            val out = arrayOfNulls<Any>(1)
            decodeTableString(
                (1 - java.lang.Long.signum(Process.getElapsedCpuTime())).toChar(),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 17,
                ViewConfiguration.getWindowTouchSlop() shr 8,
                out
            )
            throw IllegalStateException(name + (out[0] as String).intern())
        }

        // Each decoding step is resolved reflectively through the method cache.
        private fun decodeTableString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            val cursor = CipherCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val source = CIPHER_TABLE[offset + position]
                // Each step reuses a Method cached under its id and resolves it only when
                // MethodCache.get returns null; the catch rethrows the cause when there is one, so
                // an exception thrown inside the reflected method surfaces instead of its
                // InvocationTargetException wrapper.
                val expanded = try {
                    val method = MethodCache.get(660603269) ?: MethodCache.resolve(
                        30 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        771 - KeyEvent.getDeadChar(0, 0),
                        (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 38418).toChar(),
                        -1012313643,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = try {
                    val method = MethodCache.get(-2045371220) ?: MethodCache.resolve(
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 31,
                        192 - View.MeasureSpec.getMode(0),
                        (65160 - (Process.myPid() shr 22)).toChar(),
                        1658801404,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, expanded, position.toLong(), TABLE_KEY, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Values are stored by the position captured before the advancing call, so a shift
                // in cursor.index during that call cannot misplace the value.
                values[position] = decoded
                // Nothing in this loop changes cursor.index apart from this reflected call, which
                // receives the cursor twice, so that call is what lets the loop end.
                try {
                    val method = MethodCache.get(-1967682321) ?: MethodCache.resolve(
                        ExpandableListView.getPackedPositionChild(0L) + 18,
                        TypedValue.complexToFloat(0).compareTo(0.0f) + 2183,
                        (32849 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        1853807807,
                        false,
                        lookupName((CIPHER_BYTE_SEED and 0xf7).toByte().toShort(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each value: for example 0x10041
            // becomes Int 65601 and then the char with code 65.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // cursor.index is reset above and again advances only through the reflected call
                // below, which reuses the cache id from the first pass.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = MethodCache.get(-1967682321) ?: MethodCache.resolve(
                        17 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                        2183 - View.MeasureSpec.getSize(0),
                        (32849 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        1853807807,
                        false,
                        lookupName((CIPHER_BYTE_SEED and 0xf7).toByte().toShort(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Each decoding step is resolved reflectively through the method cache.
        private fun decodeString(
            offset: Int,
            input: CharArray,
            seed: Char,
            table: CharArray,
            keys: CharArray,
            out: Array<Any?>
        ) {
            // Copies keys and table into local buffers before changing them, so the caller's
            // arrays stay untouched while the loop rewrites buffer entries.
            val state = CipherState()
            val keyCount = keys.size
            val keyBuffer = CharArray(keyCount)
            val tableCount = table.size
            val tableBuffer = CharArray(tableCount)
            System.arraycopy(keys, 0, keyBuffer, 0, keyCount)
            System.arraycopy(table, 0, tableBuffer, 0, tableCount)
            // The seed changes only the first key entry and the offset only the third table entry;
            // all other entries start as copied.
            keyBuffer[0] = (keyBuffer[0].code xor seed.code).toChar()
            tableBuffer[2] = (tableBuffer[2].code + offset).toChar()
            val inputCount = input.size
            val output = CharArray(inputCount)
            state.index = 0
            while (state.index < inputCount) {
                // Two reflected calls read the state and pick the table position and the key
                // position for this character; they receive state as a plain Object.
                val tableIndex = try {
                    val method = MethodCache.get(-753666793) ?: MethodCache.resolve(
                        16 - KeyEvent.keyCodeFromString(""),
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 2247,
                        (59293 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapIndex = try {
                    val method = MethodCache.get(-1634654498) ?: MethodCache.resolve(
                        14 - TextUtils.lastIndexOf("", '0'),
                        597 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 54782).toChar(),
                        2052617870,
                        false,
                        lookupName(50, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four key entries: index 5 reads entry
                // 1, index 6 entry 2.
                val mixedKey = keyBuffer[state.index % 4].code * 32718
                val tableChar = tableBuffer[tableIndex]
                // This reflected call receives the state, the scaled key and the table char, and
                // its effect is seen through state.key, which is written into keyBuffer below.
                try {
                    val method = MethodCache.get(2027879510) ?: MethodCache.resolve(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 801,
                        View.MeasureSpec.getSize(0).toChar(),
                        -1676170234,
                        false,
                        lookupName(49, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapKey = keyBuffer[swapIndex].code * 32718
                val swapChar = tableBuffer[tableIndex]
                val replacement = try {
                    val method = MethodCache.get(-1971348590) ?: MethodCache.resolve(
                        Color.green(0) + 43,
                        1259 - ExpandableListView.getPackedPositionGroup(0L),
                        (16855 - AudioTrack.getMinVolume().compareTo(0.0f)).toChar(),
                        1857473474,
                        false,
                        lookupName((CIPHER_BYTE_SEED and 0xf0).toByte().toShort(), 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, swapKey, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key buffers are updated in place, so each later character depends
                // on all changes made for the earlier ones.
                tableBuffer[swapIndex] = replacement
                keyBuffer[swapIndex] = state.key
                val position = state.index
                val source = input[state.index]
                // The key char and input char are combined with three constant terms by xor;
                // toInt().toChar() then keeps only the low 16 bits of the result.
                output[position] = (
                    (keyBuffer[swapIndex].code xor source.code).toLong() xor
                        (CIPHER_KEY xor -0x1eb204ed18984560L) xor
                        (CIPHER_INT_KEY.toLong() xor -0x1eb204ed18984560L).toInt().toLong() xor
                        (CIPHER_CHAR_KEY.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Unlike decodeTableString, this loop advances its own index, one input char per
                // pass, so the output has exactly input.size chars.
                state.index++
            }
            out[0] = String(output)
        }

        // Builds a byte array whose first byte is 117 - start and each further byte adds the next
        // CIPHER_BYTES entry, read from index * 2 + 4 onward; the bytes become chars as unsigned
        // 0..255 values.
        private fun lookupName(start: Short, count: Byte, index: Int): String {
            var value = 117 - start
            val source = CIPHER_BYTES
            val span = count * 4
            var position = index * 2 + 4
            // With count 0 the array holds one byte and last is 0, so the loop stores 117 - start
            // and returns on its first pass without reading CIPHER_BYTES.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var cursor = 0
            while (true) {
                bytes[cursor] = value.toByte()
                val next = cursor + 1
                // The check comes after the store and before the addition, so the final byte is
                // written but no source entry is consumed for it.
                if (cursor == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[position]
                position++
                cursor = next
            }
        }
    }
}
