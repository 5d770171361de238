/*
 * Collects the sign-in SDK's dependencies through chained setters, then `build()` checks that each
 * required one was supplied and passes everything as one `SignInSdkParams` to
 * `SignInSdkWithGraph`. When no encryptor or device-info provider was given, `build()` derives one
 * from the other resolved values. Required values are checked one after another, so the first
 * unset one ends the build with an `IllegalStateException`. That exception's text is put together
 * by the private `decodeChars` and `decodeTable` helpers. These rebuild text from char arrays or
 * from the byte and short tables, and they hand single arithmetic steps to static methods fetched
 * through `MethodCache` and called by reflection. The builder holds plain mutable fields and
 * nothing in it synchronizes access.
 */
package com.velberen.android.identity.signin.impl

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.cash.sqldelight.db.SqlDriver
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.deviceinfo.android.appNameWithVersion
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.encryptor.EncryptionKeys
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.createEncryptor
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.flexiblefixup.framework.NoOpFixUpManager
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.KeyName
import com.velberen.android.identity.signin.features.AlwaysOffFixUpEnabledFeature
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailableCompat
import com.velberen.android.identity.signin.networking.internal.discover.DiscoverSsoMigrationUidRepo
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.ui.SignInUiSdk
import com.velberen.nucleus.net.NetworkStack
import decoder.CharDecodeState
import decoder.MethodCache
import decoder.TableDecodeState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Mutable builder: every setter only stores its argument, and all checks and object creation
 * happen in `build()`, so setters may be called in any order and any number of times, with the
 * last call winning.
 */
class SignInSdkBuilder {
    private var appContext: Context? = null
    private var challengeSdkName: String? = null
    /**
     * Defaults to a no-op manager, so `build()` never rejects a builder that skipped
     * `setFixUpManager`.
     */
    private var fixUpManager: FixUpManager = NoOpFixUpManager()
    /**
     * Defaults to the always-off feature; only `setFixUpEnabledFeature`, which is internal to the
     * module, can replace it.
     */
    private var fixUpEnabledFeature: FixUpEnabledFeature = AlwaysOffFixUpEnabledFeature()
    // networking
    private var networkStack: NetworkStack? = null
    /**
     * The keys are required by `build()` and are also captured by the fallback encryptor when no
     * encryptor was set.
     */
    private var encryptionKeys: EncryptionKeys? = null
    /**
     * Optional; when left null, `build()` creates one from dispatchers, logger and the encryption
     * keys.
     */
    private var encryptor: Encryptor? = null
    private var dispatchers: IdentityDispatchers? = null
    private var analyticsHandler: IdentityAnalyticsHandler? = null
    private var identityClient: IdentityClient? = null
    private var signInUrlPaths: SignInUrlPaths? = null
    private var gravityThemeRepo: GravityThemeRepo? = null
    private var signInUiSdk: SignInUiSdk? = null
    private var discoverRepo: DiscoverSsoMigrationUidRepo? = null
    /**
     * Optional; when left null, `build()` assembles a provider from the context, encryptor, name
     * transform and string provider.
     */
    private var deviceInfoProvider: (suspend () -> DeviceInfo)? = null
    private var useCaseRepo: UseCaseRepo? = null
    /**
     * Returns a fresh `SignInConfig()` on each call unless replaced, and is passed to the SDK as
     * the function itself, not as one config.
     */
    private var defaultConfigProvider: () -> SignInConfig = { SignInConfig() }
    private var clientProvidedProfilePersistence: ClientProvidedProfilePersistence? = null
    private var identityLogger: IdentityLogger? = null
    private var biometricSdk: BiometricSdk? = null
    /**
     * Plain Boolean with a false default, so unlike `remoteAutoFill` it never makes `build()`
     * fail.
     */
    private var remoteFlag = false
    /**
     * Required by `build()`, yet only consumed by the fallback device-info provider.
     */
    private var stringProvider: (suspend () -> String)? = null
    private var forgotsClientConfig: ForgotsClientConfig? = null
    private var sureSwipeSdk: SureSwipePatternEntrySdk? = null
    private var identitySessionProvider: (suspend () -> IdentitySession)? = null
    private var keepAlive: KeepAlive = NoOpKeepAlive()
    /**
     * Nullable so `build()` can tell "never set" from an explicit false; only an explicit value
     * passes the check.
     */
    private var silentBiometricEnrollment: Boolean? = null
    private var dpopSdk: DpopSdk? = null
    private var keyName: KeyName = KeyName.DEFAULT
    private var legacyProfileSupport: LegacyProfileSupport? = null
    /**
     * Defaults to a bare `Any()` and is forwarded untouched to the fallback device-info provider.
     */
    private var extraObject: Any = Any()
    /**
     * Required; the SDK receives it directly, and the fallback device-info provider receives a
     * null-safe wrapper around it.
     */
    private var nameTransform: ((String?) -> String?)? = null
    private var forgotsSdk: ForgotsSdk? = null
    private var sharedPreferences: SharedPreferences? = null
    private var enabledCheck: (() -> Boolean)? = null
    private var keyPairEventHandler: KeyPairEventHandler? = null
    private var challengeSdk: ChallengeSdk? = null
    private var deleteProfileUseCase: DeleteProfileUseCase? = null
    // persistence
    private var sqlDriver: SqlDriver? = null
    private var legacyForgotsClientConfig: LegacyForgotsClientConfig? = null
    /**
     * Starts as a lambda returning false, and its setter accepts only non-null functions.
     */
    private var isSilentBiometricEnrollmentEnabled: (suspend () -> Boolean)? = { false }
    /**
     * Plain flag with a false default, passed straight into the SDK parameters.
     */
    private var optionalFeatureFlag = false
    /**
     * Nullable like `silentBiometricEnrollment`: `build()` throws unless `setRemoteAutoFill` was
     * called with either value.
     */
    private var remoteAutoFill: Boolean? = null


    /**
     * Each setter is written with `apply`, so it returns this builder and calls can be chained.
     */
    fun setBiometricSdk(biometricSdk: BiometricSdk) = apply {
        this.biometricSdk = biometricSdk
    }

    fun setAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler) = apply {
        this.analyticsHandler = analyticsHandler
    }

    fun setKeepAlive(keepAlive: KeepAlive) = apply {
        this.keepAlive = keepAlive
    }

    fun setDiscoverRepo(discoverRepo: DiscoverSsoMigrationUidRepo) = apply {
        this.discoverRepo = discoverRepo
    }

    fun setExtraObject(extraObject: Any) = apply {
        this.extraObject = extraObject
    }

    fun setNameTransform(nameTransform: (String?) -> String?) = apply {
        this.nameTransform = nameTransform
    }

    fun setKeyPairEventHandler(keyPairEventHandler: KeyPairEventHandler) = apply {
        this.keyPairEventHandler = keyPairEventHandler
    }

    /**
     * Accepts null, which clears an earlier value; the SDK parameters take the nullable
     * preferences as they are.
     */
    fun setSharedPreferences(sharedPreferences: SharedPreferences?) = apply {
        this.sharedPreferences = sharedPreferences
    }

    /**
     * Optional driver; null is passed on to the SDK parameters unchanged.
     */
    fun setSqlDriver(sqlDriver: SqlDriver?) = apply {
        this.sqlDriver = sqlDriver
    }

    fun setDispatchers(dispatchers: IdentityDispatchers) = apply {
        this.dispatchers = dispatchers
    }

    fun setUseCaseRepo(useCaseRepo: UseCaseRepo) = apply {
        this.useCaseRepo = useCaseRepo
    }

    fun setSignInUrlPaths(signInUrlPaths: SignInUrlPaths) = apply {
        this.signInUrlPaths = signInUrlPaths
    }

    fun setForgotsClientConfig(forgotsClientConfig: ForgotsClientConfig) = apply {
        this.forgotsClientConfig = forgotsClientConfig
    }

    fun setSignInUiSdk(signInUiSdk: SignInUiSdk) = apply {
        this.signInUiSdk = signInUiSdk
    }

    fun setChallengeSdkName(challengeSdkName: String) = apply {
        this.challengeSdkName = challengeSdkName
    }

    fun setEnabledCheck(enabledCheck: () -> Boolean) = apply {
        this.enabledCheck = enabledCheck
    }

    /**
     * Must be called before `build()`, because a false default is not assumed for this flag.
     */
    fun setSilentBiometricEnrollment(silentBiometricEnrollment: Boolean) = apply {
        this.silentBiometricEnrollment = silentBiometricEnrollment
    }

    fun setContext(context: Context) = apply {
        // keep the application context so no activity is held
        appContext = if (context !is Application) context.applicationContext else context
    }

    fun setDpopSdk(dpopSdk: DpopSdk) = apply {
        this.dpopSdk = dpopSdk
    }

    fun setGravityThemeRepo(gravityThemeRepo: GravityThemeRepo) = apply {
        this.gravityThemeRepo = gravityThemeRepo
    }

    fun setLegacyForgotsClientConfig(legacyForgotsClientConfig: LegacyForgotsClientConfig) = apply {
        this.legacyForgotsClientConfig = legacyForgotsClientConfig
    }

    /**
     * Nullable and optional; `build()` does no check on it.
     */
    fun setLegacyProfileSupport(legacyProfileSupport: LegacyProfileSupport?) = apply {
        this.legacyProfileSupport = legacyProfileSupport
    }

    /**
     * Internal to the module, so callers outside it always get the always-off default.
     */
    internal fun setFixUpEnabledFeature(fixUpEnabledFeature: FixUpEnabledFeature) = apply {
        this.fixUpEnabledFeature = fixUpEnabledFeature
    }

    fun setSureSwipeSdk(sureSwipeSdk: SureSwipePatternEntrySdk) = apply {
        this.sureSwipeSdk = sureSwipeSdk
    }

    /**
     * Replaces the false-returning default; the suspend function is only stored here and is called
     * later by the SDK, not by the builder.
     */
    fun setSilentBiometricEnrollmentEnabled(isSilentBiometricEnrollmentEnabled: suspend () -> Boolean) = apply {
        this.isSilentBiometricEnrollmentEnabled = isSilentBiometricEnrollmentEnabled
    }

    fun setChallengeSdk(challengeSdk: ChallengeSdk) = apply {
        this.challengeSdk = challengeSdk
    }

    /**
     * Accepts null, but a null logger makes `build()` throw, because the logger is required.
     */
    fun setIdentityLogger(identityLogger: IdentityLogger?) = apply {
        this.identityLogger = identityLogger
    }

    fun setDeleteProfileUseCase(deleteProfileUseCase: DeleteProfileUseCase) = apply {
        this.deleteProfileUseCase = deleteProfileUseCase
    }

    /**
     * Optional; null is allowed and is forwarded to the SDK as is.
     */
    fun setClientProvidedProfilePersistence(
        clientProvidedProfilePersistence: ClientProvidedProfilePersistence?
    ) = apply {
        this.clientProvidedProfilePersistence = clientProvidedProfilePersistence
    }

    fun setDefaultConfigProvider(defaultConfigProvider: () -> SignInConfig) = apply {
        this.defaultConfigProvider = defaultConfigProvider
    }

    fun setIdentityClient(identityClient: IdentityClient) = apply {
        this.identityClient = identityClient
    }

    fun setEncryptionKeys(encryptionKeys: EncryptionKeys) = apply {
        this.encryptionKeys = encryptionKeys
    }

    fun setFixUpManager(fixUpManager: FixUpManager) = apply {
        this.fixUpManager = fixUpManager
    }

    fun setIdentitySessionProvider(identitySessionProvider: suspend () -> IdentitySession) = apply {
        this.identitySessionProvider = identitySessionProvider
    }

    fun setRemoteAutoFill(remoteAutoFill: Boolean) = apply {
        this.remoteAutoFill = remoteAutoFill
    }

    /**
     * Accepts null, but `build()` treats a null provider as missing and throws.
     */
    fun setStringProvider(stringProvider: (suspend () -> String)?) = apply {
        this.stringProvider = stringProvider
    }

    fun setNetworkStack(networkStack: NetworkStack) = apply {
        this.networkStack = networkStack
    }

    fun setRemoteFlag(remoteFlag: Boolean) = apply {
        this.remoteFlag = remoteFlag
    }

    fun setOptionalFeatureFlag(optionalFeatureFlag: Boolean) = apply {
        this.optionalFeatureFlag = optionalFeatureFlag
    }

    fun setForgotsSdk(forgotsSdk: ForgotsSdk) = apply {
        this.forgotsSdk = forgotsSdk
    }

    fun setEncryptor(encryptor: Encryptor) = apply {
        this.encryptor = encryptor
    }

    fun setDeviceInfoProvider(deviceInfoProvider: suspend () -> DeviceInfo) = apply {
        this.deviceInfoProvider = deviceInfoProvider
    }

    /**
     * Wraps the raw string in a `KeyName` at once, so the field always holds a `KeyName` and never
     * the plain text.
     */
    fun setKeyName(keyName: String) = apply {
        this.keyName = KeyName(keyName)
    }

    /**
     * Resolves every required dependency, fills in defaults for the optional ones, and creates a
     * new SDK on each call; the builder's own fields are left unchanged.
     */
    fun build(): SignInSdk {
        // Returns `Nothing`, so each `value ?: missing(...)` gives a non-null value for the rest
        // of `build()`. The message is one decoded part, then the passed text, then a second
        // decoded part.
        fun missing(name: String): Nothing = throw IllegalStateException(
            decodeChars(
                -628147699 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf('\u4fbd'),
                (33162 - SystemClock.elapsedRealtimeNanos().sign).toChar(), charArrayOf(), charArrayOf()
            ) + name + decodeChars(
                TextUtils.indexOf("", "", 0, 0), charArrayOf(),
                (TextUtils.indexOf("", '0', 0) + 23211).toChar(), charArrayOf(), charArrayOf()
            )
        )

        // Required values are resolved in this fixed order; the first unset one throws, and the
        // ones after it are never looked at.
        val challengeSdkName =
            challengeSdkName ?: missing(
                decodeTable(
                    -1872480006 - signOf(AudioTrack.getMaxVolume()), Color.green(0).toShort(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) - 2051885846,
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 28).toByte(),
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) - 75
                )
            )
        val dispatchers =
            dispatchers ?: missing(
                decodeChars(
                    1943656863 - Process.getElapsedCpuTime().sign, charArrayOf(),
                    (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(), charArrayOf(), charArrayOf()
                )
            )
        // The context is needed later both by the fallback device-info provider and by
        // `FingerprintHardwareAvailableCompat`.
        val appContext =
            appContext ?: missing(
                decodeTable(
                    TextUtils.indexOf("", "", 0) - 1872480016, (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
                    -2051885848 - TextUtils.indexOf("", '0'), (TextUtils.lastIndexOf("", '0') + 24).toByte(),
                    signOf(AudioTrack.getMaxVolume()) - 73
                )
            )
        val networkStack =
            networkStack ?: missing(
                decodeChars(
                    Process.myPid() shr 22, charArrayOf(), (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                    charArrayOf(), charArrayOf()
                )
            )
        // Resolved before the encryptor fallback further down, whose key lambda captures this
        // non-null local.
        val encKeys = this.encryptionKeys
            ?: missing(
                decodeTable(
                    -1872480025 - (KeyEvent.getMaxKeyCode() shr 16), View.resolveSize(0, 0).toShort(),
                    -2051885832 - (ViewConfiguration.getEdgeSlop() shr 16), (Color.argb(0, 0, 0, 0) - 89).toByte(),
                    ImageFormat.getBitsPerPixel(0) - 71
                )
            )
        val signInUrlPaths =
            this.signInUrlPaths ?: missing(
                decodeChars(
                    1 - SystemClock.uptimeMillis().sign, charArrayOf(),
                    (21627 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val challengeSdk =
            challengeSdk ?: missing(
                decodeTable(
                    Color.green(0) - 1872480033, (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                    KeyEvent.getModifierMetaStateMask().toByte() - 2051885844,
                    (TextUtils.getOffsetAfter("", 0) + 37).toByte(),
                    ((Process.getThreadPriority(0) + 20) shr 6) - 73
                )
            )
        val signInUiSdk =
            this.signInUiSdk ?: missing(
                decodeChars(
                    -670331794 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val forgotsClientConfig =
            this.forgotsClientConfig ?: missing(
                decodeChars(
                    2064904890 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(),
                    (TextUtils.getOffsetAfter("", 0) + 7749).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val legacyForgotsClientConfig =
            this.legacyForgotsClientConfig ?: missing(
                decodeChars(
                    1924997368 - KeyEvent.getDeadChar(0, 0), charArrayOf(),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(), charArrayOf(), charArrayOf()
                )
            )
        // The logger must be resolved before the encryptor and device-info fallbacks, which both
        // take it.
        val logger =
            this.identityLogger ?: missing(
                decodeTable(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) - 1872480038,
                    ExpandableListView.getPackedPositionGroup(0L).toShort(),
                    -2051885836 - TextUtils.getCapsMode("", 0, 0), (View.MeasureSpec.getMode(0) - 70).toByte(),
                    TextUtils.lastIndexOf("", '0') - 75
                )
            )
        val handler =
            this.analyticsHandler ?: missing(
                decodeTable(
                    Drawable.resolveOpacity(0, 0) - 1872480053, (ImageFormat.getBitsPerPixel(0) + 1).toShort(),
                    -2051885846 - SystemClock.uptimeMillis().sign,
                    (-119 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toByte(),
                    -66 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                )
            )
        val sureSwipeSdk =
            this.sureSwipeSdk ?: missing(
                decodeChars(
                    ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val identitySessionProvider =
            this.identitySessionProvider ?: missing(
                decodeChars(
                    TextUtils.indexOf("", "", 0, 0), charArrayOf(),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 8716).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val useCaseRepo =
            this.useCaseRepo ?: missing(
                decodeChars(
                    269223980 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(),
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val discoverRepo = this.discoverRepo ?: missing(
            decodeChars(
                Color.blue(0) + 489885269, charArrayOf(), (25981 - MotionEvent.axisFromString("")).toChar(),
                charArrayOf(), charArrayOf()
            )
        )
        // Fails when the flag was never set, even though false would be a valid value.
        val silentBiometricEnrollment =
            this.silentBiometricEnrollment ?: missing(
                decodeTable(
                    -1872480078 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (1 - SystemClock.uptimeMillis().sign).toShort(), -2051885839 - TextUtils.indexOf("", ""),
                    (Color.red(0) + 102).toByte(), -56 - signOf(PointF.length(0f, 0f))
                )
            )
        val dpopSdk =
            this.dpopSdk ?: missing(
                decodeChars(
                    -866837472 - TextUtils.indexOf("", '0'), charArrayOf(),
                    (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val enabledCheck =
            this.enabledCheck ?: missing(
                decodeChars(
                    ExpandableListView.getPackedPositionForGroup(0).sign, charArrayOf(),
                    (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val biometricSdk =
            this.biometricSdk ?: missing(
                decodeTable(
                    Color.blue(0) - 1872480089, TextUtils.getOffsetBefore("", 0).toShort(),
                    TextUtils.lastIndexOf("", '0', 0) - 2051885845, (39 - KeyEvent.normalizeMetaState(0)).toByte(),
                    ExpandableListView.getPackedPositionGroup(0L) - 70
                )
            )
        val keyPairEventHandler =
            keyPairEventHandler ?: missing(
                decodeChars(
                    ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), Color.blue(0).toChar(),
                    charArrayOf(), charArrayOf()
                )
            )
        // Checked even when a device-info provider was supplied, so a string provider must be
        // given in every case.
        val stringProvider =
            this.stringProvider ?: missing(
                decodeChars(
                    SystemClock.uptimeMillis().sign - 1, charArrayOf(), (39873 - Color.alpha(0)).toChar(),
                    charArrayOf(), charArrayOf()
                )
            )
        // The field starts non-null and its setter takes only non-null functions, so this check is
        // met by the default `{ false }`.
        val isSilentBiometricEnrollmentEnabled =
            this.isSilentBiometricEnrollmentEnabled ?: missing(
                decodeChars(
                    KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf(),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(), charArrayOf(), charArrayOf()
                )
            )
        val deleteProfileUseCase =
            this.deleteProfileUseCase ?: missing(
                decodeTable(
                    -1872480107 - SystemClock.elapsedRealtime().sign, (Process.myTid() shr 22).toShort(),
                    -2051885843 + TextUtils.indexOf("", '0', 0, 0), (105 - Color.green(0)).toByte(),
                    -62 - signOf(TypedValue.complexToFraction(0, 0f, 0f))
                )
            )
        // Uses the supplied encryptor when there is one; otherwise `createEncryptor` gets the
        // dispatchers, the logger and a lambda that returns the already resolved keys.
        val encryptor = encryptor
            ?: createEncryptor(dispatchers, logger) { encKeys }
        val gravityThemeRepo = this.gravityThemeRepo
            ?: missing(
                decodeTable(
                    -1872480123 - (ViewConfiguration.getEdgeSlop() shr 16),
                    signOf(TypedValue.complexToFloat(0)).toShort(), -2051885841 - Gravity.getAbsoluteGravity(0, 0),
                    (Color.red(0) + 10).toByte(), (Process.myPid() shr 22) - 66
                )
            )
        // The local shadows the field with a non-null function type, which lets the wrapper below
        // call it directly.
        val nameTransform = nameTransform ?: missing(
            decodeChars(
                139418503 - Color.blue(0), charArrayOf(), (13343 - signOf(TypedValue.complexToFloat(0))).toChar(),
                charArrayOf(), charArrayOf()
            )
        )
        val forgotsSdk = forgotsSdk ?: missing(
            decodeChars(
                ExpandableListView.getPackedPositionForGroup(0).sign, charArrayOf(),
                KeyEvent.getDeadChar(0, 0).toChar(), charArrayOf(), charArrayOf()
            )
        )
        val identityClient =
            identityClient ?: missing(
                decodeTable(
                    -1872480128 - TextUtils.getCapsMode("", 0, 0), Drawable.resolveOpacity(0, 0).toShort(),
                    -2051885845 - TextUtils.getCapsMode("", 0, 0), (Color.red(0) + 58).toByte(),
                    Color.argb(0, 0, 0, 0) - 76
                )
            )
        // Copies the flag into a local at build time; a later `setRemoteFlag` does not affect an
        // SDK that is already built.
        val remoteFlag = remoteFlag
        // A new `AppToAppPayloadIdRepo` is made on every `build()`, so two SDKs from the same
        // builder do not share one.
        val pattern = AppToAppPayloadIdRepo()
        // `stroom` is the resolved `remoteAutoFill` value and reaches the SDK parameters as their
        // last argument.
        val stroom = remoteAutoFill ?: missing(
            decodeChars(
                ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(),
                (Process.getGidForName("") + 43404).toChar(), charArrayOf(), charArrayOf()
            )
        )
        // The fallback provider is made only when none was set. Its name function returns the
        // original name when the transform returns null, so a transform giving null for "abc"
        // still yields "abc".
        val deviceInfoProvider = deviceInfoProvider ?: com.velberen.android.identity.deviceinfo.android.deviceInfoProvider(
            appContext,
            dispatchers,
            logger,
            encryptor,
            extraObject,
            appContext.appNameWithVersion(),
            { name -> nameTransform(name) ?: name },
            stringProvider
        )
        // Created fresh for each build from the application context.
        val fingerprintHardwareAvailableCompat = FingerprintHardwareAvailableCompat(appContext)
        val keepAlive =
            keepAlive
        // Arguments are positional and several share a type (four Booleans, several nullable
        // objects), so reordering them here or in the `SignInSdkParams` constructor can still
        // compile while mixing values up.
        val params = SignInSdkParams(
            appContext,
            networkStack,
            keepAlive,
            challengeSdkName,
            encKeys,
            encryptor,
            challengeSdk,
            handler,
            deviceInfoProvider,
            clientProvidedProfilePersistence,
            logger,
            dispatchers,
            legacyProfileSupport,
            defaultConfigProvider,
            legacyForgotsClientConfig,
            forgotsClientConfig,
            signInUrlPaths,
            biometricSdk,
            signInUiSdk,
            sureSwipeSdk,
            identitySessionProvider,
            fingerprintHardwareAvailableCompat,
            useCaseRepo,
            silentBiometricEnrollment,
            dpopSdk,
            enabledCheck,
            keyPairEventHandler,
            gravityThemeRepo,
            nameTransform,
            forgotsSdk,
            pattern,
            identityClient,
            remoteFlag,
            sqlDriver,
            sharedPreferences,
            isSilentBiometricEnrollmentEnabled,
            optionalFeatureFlag,
            fixUpManager,
            fixUpEnabledFeature,
            deleteProfileUseCase,
            discoverRepo,
            stroom
        )
        // All wiring past this point is done by `SignInSdkWithGraph`; this builder only hands over
        // the filled parameters.
        return SignInSdkWithGraph(params).createSignInSdk()
    }
}

/**
 * The char keys are each xored with `CHAR_MASK` before `decodeChars` folds them into an output
 * char, so the masked forms, not the literals, reach the result.
 */
private const val CHAR_LONG_KEY = -2211835783358727520L
private const val CHAR_INT_KEY = -412632416
private const val CHAR_CHAR_KEY = '\u1f6d'
private const val CHAR_MASK = -0x1eb204ed18984560L
/**
 * The table constants are likewise xored with `TABLE_MASK` wherever `decodeTable` uses them as
 * offsets or length adjustments.
 */
private const val TABLE_INDEX_KEY = 1685045575
private const val TABLE_LENGTH_KEY = 200541845
private const val TABLE_APPEND_KEY = 1907969471
private const val TABLE_MASK = 0x386a4e3d0bf406c7L
/**
 * Byte source from which `decodeName` subtracts values, starting at index 4 minus four times its
 * `start` argument.
 */
private val NAME_BYTES = byteArrayOf()
/**
 * Mutable and nullable: a non-null value makes `decodeTable` read from this byte table, and null
 * makes it read from `shortTable`.
 */
private var tableBytes: ByteArray? = byteArrayOf()
/**
 * Fallback 16-bit table that `decodeTable` reads only when `tableBytes` is null.
 */
private var shortTable: ShortArray? = null

/**
 * Gives -1, 0 or 1. NaN fails both comparisons and so gives -1, and -0f equals 0f and gives 0.
 */
private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/**
 * Same three-way sign for doubles, with NaN likewise mapped to -1.
 */
private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Rebuilds an encoded message from its char data, using reflectively loaded helper steps
private fun decodeChars(offset: Int, input: CharArray, key: Char, table: CharArray, seed: CharArray): String {
    // The state object carries the running index and value and is passed to the reflective
    // helpers, which read and change it.
    val state = CharDecodeState()
    // Copies keep the caller's arrays unchanged, so repeated calls with the same literals always
    // start from the same key stream and lookup.
    val keyStream = seed.copyOf()
    val lookup = table.copyOf()
    keyStream[0] = (keyStream[0].code xor key.code).toChar()
    lookup[2] = (lookup[2].code + offset).toChar()
    val output = CharArray(input.size)
    // The loop counter lives in the shared state instead of a local, so the helper steps can read
    // the current position.
    state.index = 0
    while (state.index < input.size) {
        // The first helper takes the state and returns an index into `lookup`.
        val first = try {
            // Looks the helper up by its integer id first and calls `resolve` with the descriptor
            // arguments only when `find` returns null; the `Method` is then invoked with a null
            // receiver, so it is static.
            val method = MethodCache.find(-753666793) ?: MethodCache.resolve(
                16 - Color.blue(0), TextUtils.indexOf("", '0') + 2248,
                (59292 - MotionEvent.axisFromString("")).toChar(), 937076039, false, "",
                arrayOf<Class<*>>(Any::class.java)
            )
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            // `Method.invoke` wraps a helper's exception in `InvocationTargetException`; throwing
            // the cause brings back the helper's own exception.
            throw e.cause ?: e
        }
        // The second helper returns the slot in both `keyStream` and `lookup` that this pass
        // updates and reads its output key from.
        val second = try {
            val method = MethodCache.find(-1634654498) ?: MethodCache.resolve(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 15,
                (ViewConfiguration.getTouchSlop() shr 8) + 597,
                (54781 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 2052617870, false,
                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java)
            )
            (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key stream is walked in a cycle of four, so position 5 uses `keyStream[1]`, scaled
        // by 32718.
        val mixed = keyStream[state.index % 4].code * 32718
        val entry = lookup[first]
        // The return value is thrown away, so only the helper's effect on `state` matters;
        // `state.value` is read when the key stream is updated below.
        try {
            val method = MethodCache.find(2027879510) ?: MethodCache.resolve(
                19 - (Process.myPid() shr 22), 801 - View.MeasureSpec.getMode(0),
                View.MeasureSpec.getSize(0).toChar(), -1676170234, false, decodeName(0, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
            )
            (method as Method).invoke(null, state, mixed, entry.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The scaled key comes from the slot chosen by the second helper, not from the cyclic
        // position used above.
        val mixedSecond = keyStream[second].code * 32718
        val entrySecond = lookup[first]
        // The fourth helper mixes the scaled key with the lookup entry and returns the replacement
        // char for the lookup slot.
        val replaced = try {
            val method = MethodCache.find(-1971348590) ?: MethodCache.resolve(
                signOf(AudioTrack.getMinVolume()) + 43, 1259 - Color.blue(0),
                (16855 - View.combineMeasuredStates(0, 0)).toChar(), 1857473474, false, decodeName(0, 2, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
            (method as Method).invoke(null, mixedSecond, entrySecond.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Both arrays are written before the output char is made, so that char and every later
        // position see the updated key.
        lookup[second] = replaced
        keyStream[second] = state.value
        val position = state.index
        // Each output char is the updated key char xored with the input char and three masked
        // constants, then cut to 16 bits; the long and int parts are narrowed to Int first.
        output[position] = (
            (keyStream[second].code xor input[state.index].code).toLong() xor
                (CHAR_LONG_KEY xor CHAR_MASK) xor
                (CHAR_INT_KEY.toLong() xor CHAR_MASK).toInt().toLong() xor
                (CHAR_CHAR_KEY.code.toLong() xor CHAR_MASK).toInt().toChar().code.toLong()
            ).toInt().toChar()
        // One output char is written per input char, so the result is exactly as long as `input`.
        state.index++
    }
    return String(output)
}

// Rebuilds an encoded message from the byte or short tables, using reflectively loaded helper steps
private fun decodeTable(start: Int, delta: Short, extra: Int, xorMask: Byte, lengthSeed: Int): String {
    // The state carries position, count and the current and previous chars, and is shared with the
    // append helper.
    val state = TableDecodeState()
    val builder = StringBuilder()
    val lengthKey = TABLE_LENGTH_KEY
    // The helper with id -1843677316 turns `lengthSeed` and `TABLE_LENGTH_KEY` into the message
    // length; it is used again below to find the table index.
    var length = try {
        val method = MethodCache.find(-1843677316) ?: MethodCache.resolve(
            41 - View.getDefaultSize(0, 0), signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 1218,
            (KeyEvent.getMaxKeyCode() shr 16).toChar(), 1993533228, false, decodeName(0, 0x29, 0),
            arrayOf<Class<*>>(Int::class.java, Int::class.java)
        )
        (method as Method).invoke(null, lengthSeed, lengthKey) as Int
    } catch (e: Throwable) {
        // Unwraps the reflection wrapper so the helper's own exception propagates.
        throw e.cause ?: e
    }
    // -1 means the length has to be read from the tables
    val fromTable = if (length == -1) 1 else 0
    // The table length is also added to the starting position below, which moves the start by one
    // place when the length was read here.
    if (fromTable != 0) {
        // When `tableBytes` is set, each byte goes through the one-int helper. The mapped local
        // then only decides, by its null check, which table gives the length.
        var bytes = tableBytes
        if (bytes != null) {
            val mapped = ByteArray(bytes.size)
            var index = 0
            while (index < bytes.size) {
                mapped[index] = try {
                    val method = MethodCache.find(821933093) ?: MethodCache.resolve(
                        34 - View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0', 0) + 1984,
                        (ExpandableListView.getPackedPositionGroup(0L) + 8567).toChar(), -734731147, false,
                        decodeName(0, 0x2a, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, bytes[index].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index++
            }
            bytes = mapped
        }
        length = if (bytes != null) {
            // Reuses the length helper with `start` and `TABLE_INDEX_KEY` to find where the length
            // byte sits in `tableBytes`.
            val tableIndex = try {
                val method = MethodCache.find(-1843677316) ?: MethodCache.resolve(
                    41 - Drawable.resolveOpacity(0, 0), 1218 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    Drawable.resolveOpacity(0, 0).toChar(), 1993533228, false, decodeName(0, 0x29, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, start, TABLE_INDEX_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ((tableBytes!![tableIndex].toLong() xor TABLE_MASK).toInt().toByte() +
                (TABLE_LENGTH_KEY.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
        } else {
            ((shortTable!![start + (TABLE_INDEX_KEY.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                .toInt().toShort() + (TABLE_LENGTH_KEY.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips decoding and returns the empty builder contents.
    if (length > 0) {
        // Decoding starts at the last char's slot and walks backwards: `start` plus `length` minus
        // 2, plus the masked index offset and the `fromTable` adjustment.
        state.position = start + length - 2 + (TABLE_INDEX_KEY.toLong() xor TABLE_MASK).toInt() + fromTable
        // The append helper gets the state, `extra`, the append key and the builder; its result is
        // used as the `StringBuilder` that receives `state.current` as the first char.
        val target = try {
            val method = MethodCache.find(1530849184) ?: MethodCache.resolve(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 21, 2043 - Color.alpha(0),
                (Color.alpha(0) + 12290).toChar(), -1074284560, false, decodeName(0, 0x2c, 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, extra, TABLE_APPEND_KEY, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (target as StringBuilder).append(state.current)
        // Every later char is stored as a difference from the one before it, so the first char
        // seeds `previous`.
        state.previous = state.current
        // Unmasking a copy of `tableBytes` here only decides whether the loop reads bytes or
        // shorts; the loop unmasks each entry again itself.
        var bytes = tableBytes
        if (bytes != null) {
            val mapped = ByteArray(bytes.size)
            var index = 0
            while (index < bytes.size) {
                mapped[index] = (bytes[index].toLong() xor TABLE_MASK).toInt().toByte()
                index++
            }
            bytes = mapped
        }
        val useBytes = if (bytes != null) 1 else 0
        state.count = 1
        // Count starts at 1 because the first char is already appended, so a length of 3 adds two
        // more chars.
        while (state.count < length) {
            if (useBytes != 0) {
                // The post-decrement reads the table from the end towards the front, one entry per
                // char.
                val value = (tableBytes!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                // The next char is the previous char plus (`value` + `delta`, cut to a signed
                // byte) xored with `xorMask`. With `previous` at code 100, a sum of 5 and a mask
                // of 0, the char has code 105; a sum of 130 is cut to -126 first.
                state.current = (state.previous.code + ((value + delta).toByte().toInt() xor xorMask.toInt())).toChar()
            } else {
                val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                // The short path works the same way but cuts the sum to 16 bits, so larger steps
                // between chars fit.
                state.current = (state.previous.code + ((value + delta).toShort().toInt() xor xorMask.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
        }
    }
    return builder.toString()
}

// Rebuilds a short encoded name used to look up the helper steps
private fun decodeName(count: Byte, seed: Int, start: Short): String {
    // `start` 0 begins reading `source` at index 4, and `start` 1 begins at index 0.
    var index = 4 - start * 4
    var value = seed + 67
    val source = NAME_BYTES
    val size = count * 3
    // With `count` 0, `size` is 0, so the array holds one byte and `last` is 0.
    val result = ByteArray(1 - size)
    val last = 0 - size
    var position = -1
    // Loop on a count of zero: the first pass stores the low byte of `seed` + 67 at position 0 and
    // returns at once, without reading `source`.
    while (true) {
        position++
        result[position] = value.toByte()
        if (position == last) {
            // Bytes are read as unsigned, so a stored -1 becomes char code 255, not a negative
            // code.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Between stores the running value drops by the next source byte, so each char is a
        // running difference over `source`.
        value = -source[index] + value
        index++
    }
}
