package com.velberen.android.identity.signin.impl

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandlerKt
import com.velberen.android.identity.apptoapp.security.AppToAppAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LoggingExtensions
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.db.internal.SqlDelightPersistedProfileDatabase
import com.velberen.android.identity.signin.features.FixUpEnabledFeature
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.impl.internal.analytics.SignInAnalyticsHandler
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintAuthEnrollmentUseCase
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.lla.EncryptAndSaveLLCKt
import com.velberen.android.identity.signin.impl.internal.lla.LLAEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.lla.LLAEnrollmentUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.lla.LLALoginUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeManager
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.lla.LLAStatusRepo
import com.velberen.android.identity.signin.impl.internal.userprofile.PersistedProfileImageManager
import com.velberen.android.identity.signin.impl.internal.userprofile.UserProfileUseCase
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListenerImpl
import com.velberen.android.identity.signin.impl.persistence.SignInDeleteProfileUseCaseImpl
import com.velberen.android.identity.signin.impl.ui.internal.AndroidBitmapDecoder
import com.velberen.android.identity.signin.impl.ui.internal.AndroidFileResolverImpl
import com.velberen.android.identity.signin.impl.ui.internal.FingerprintHardwareAvailable
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtilsImpl
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeAnalyticDelegateFactory
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureSwipeEnrollmentManager
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureswipeAuthEnrollmentUseCase
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticInterceptorKt
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDbFactoryKt
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.ClientProvidedActiveProfileDbImpl
import com.velberen.android.identity.signin.internal.profile.ClientProvidedPersistedProfileDatabaseImpl
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.LoginUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.LogoutUseCaseKt
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.internal.profile.SignInStateMachineImpl
import com.velberen.android.identity.signin.internal.profile.SignInStateWriter
import com.velberen.android.identity.signin.internal.profile.TokenRefreshUseCase
import com.velberen.android.identity.signin.lla.LLAEvents
import com.velberen.android.identity.signin.lla.LLAInformationManagerImpl
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.lla.LLCEncryptionImpl
import com.velberen.android.identity.signin.lla.dpop.GenerateLLAKeyPairKt
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.networking.internal.LoginRemote
import com.velberen.android.identity.signin.networking.internal.LogoutRemote
import com.velberen.android.identity.signin.networking.internal.SignInNetworkingGraph
import com.velberen.android.identity.signin.networking.internal.UserProfileRemote
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import com.velberen.android.identity.signin.ui.AnalyticsFeatureName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.reflect.Method
import java.security.PublicKey
import kotlin.Lazy
import kotlin.Result
import kotlin.Unit
import decoder.CharDecodeState
import decoder.ReflectionCache
import signin.db.sqldelight.ProfileDatabase

internal class SignInSdkWithGraph internal constructor(
    sdkParams: SignInSdkParams
) : SignInGraph {

    private val context: Context = sdkParams.context
    private val dispatchers: IdentityDispatchers = sdkParams.dispatchers
    private val scope: CoroutineScope =
        CoroutineScope(
            (dispatch(
                arrayOf<Any?>(this),
                983221636,
                -983221617,
                System.identityHashCode(this)
            ) as IdentityDispatchers).coroutineDispatcher
        )
    private val lazyPrimaryComponent: Lazy<*> = lazy(::createPrimaryComponent)
    private val lazySecondaryComponent: Lazy<*> = lazy(::createSecondaryComponent)
    private val interceptorAnalyticsHandler: IdentityAnalyticsHandler

    private val signInAnalyticsHandler: IdentityAnalyticsHandler
    private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo
    private val appToAppAnalyticsHandler: IdentityAnalyticsHandler
    private val analyticsErrorHandler: ErrorHandler
    private val challengeSdk: ChallengeSdk
    private val keepAlive: KeepAlive
    private val logger: IdentityLogger
    private val legacyProfileSupport: LegacyProfileSupport
    private val sureSwipePatternEntrySdk: SureSwipePatternEntrySdk
    private val identitySessionProvider: suspend () -> IdentitySession
    private val profileUtils: ProfileUtils
    private val biometricSdk: BiometricSdk
    private val profileDeletionChannel: Channel<Boolean>
    private val flagState: MutableStateFlow<Boolean>
    private val fingerprintHardwareAvailable: FingerprintHardwareAvailable
    private val logoutFlag: Boolean
    private val keyPairEventHandler: KeyPairEventHandler
    private val enrollmentCheck: suspend () -> Boolean
    private val featureFlag: Boolean
    private val fixUpEnabledFeature: FixUpEnabledFeature
    private val fixUpManager: FixUpManager
    private val gravityThemeRepo: GravityThemeRepo
    private val forgotsSdk: ForgotsSdk
    private val lazyForgotsComponent: Lazy<*>
    private val activeProfileDb: ActiveProfileDb
    private val imageUtils: ImageUtilsImpl
    private val logWarningErrorHandler: ErrorHandler
    private val persistedProfileDatabase: PersistedProfileDatabase
    private val persistedProfileManager: PersistedProfileManagerImpl

    private val deleteProfileEventListener: DeleteProfileEventListener
    private val deviceInfoProvider: suspend () -> DeviceInfo
    private val llcEncryption: LLCEncryptionImpl
    private val llaInformationManager: LLAInformationManagerImpl
    private val persistedProfileAuthMethodUseCase: PersistedProfileAuthMethodUseCase
    private val llaStatusRepo: LLAStatusRepo
    private val llaLoginResultRepo: LLALoginResultRepo
    private val _getProfileUUID: suspend () -> String?
    private val encryptAndSaveLLC: suspend (String) -> Result<String>
    private val signInStateWriter: SignInStateWriter
    private val authenticatedSessionRepo: AuthenticatedSessionRepoImpl
    private val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo
    private val decodedConstant: String
    private val useCaseRepo: UseCaseRepo

    private val publicKeyProvider: () -> Result<PublicKey>
    private val fallbackPublicKeyProvider: () -> Result<PublicKey>
    private val networkingGraph: SignInNetworkingGraph
    private val signInConfigProvider: () -> SignInConfig
    private val legacyForgotsClientConfig: LegacyForgotsClientConfig
    private var forgotsClientConfig: ForgotsClientConfig?
    private val signInConfig: SignInConfig
    private val persistedProfileImageManager: PersistedProfileImageManager
    private val userProfileUseCase: UserProfileUseCase
    private val signalChannel: Channel<Unit>
    private val flagEvents: MutableSharedFlow<Boolean>
    private val profileSwitcherEvents: Channel<ProfileSwitcherEvent>
    private val lazyParamsComponent: Lazy<*>
    private val encryptor: Encryptor

    init {
        val analyticsBuilder = InterceptorIdentityAnalyticsHandlerKt.dispatch(
            arrayOf<Any?>(
                SignInSdkParams.dispatch(
                    arrayOf<Any?>(sdkParams),
                    -153661984,
                    153661984,
                    System.identityHashCode(sdkParams)
                ) as IdentityAnalyticsHandler,
                scope
            ),
            504845960,
            -504845959,
            System.currentTimeMillis().toInt()
        ) as InterceptorIdentityAnalyticsHandler.Builder
        val loginFeatureInterceptor = SignInAnalyticInterceptorKt.dispatch(
            arrayOf<Any?>(AnalyticsFeatureName.FEATURE_LOGIN.featureName),
            141868124,
            -141868123,
            System.currentTimeMillis().toInt()
        ) as Function2<*, *, *>
        val interceptedBuilder = InterceptorIdentityAnalyticsHandler.Builder.dispatch(
            arrayOf<Any?>(analyticsBuilder, loginFeatureInterceptor),
            340672506,
            -340672505,
            System.identityHashCode(analyticsBuilder)
        ) as InterceptorIdentityAnalyticsHandler.Builder
        interceptorAnalyticsHandler = InterceptorIdentityAnalyticsHandler.Builder.dispatch(
            arrayOf<Any?>(interceptedBuilder),
            -1575872972,
            1575872972,
            System.identityHashCode(interceptedBuilder)
        ) as InterceptorIdentityAnalyticsHandler

        signInAnalyticsHandler = SignInAnalyticsHandler(scope, interceptorAnalyticsHandler)
        appToAppPayloadIdRepo = sdkParams.appToAppPayloadIdRepo
        appToAppAnalyticsHandler = AppToAppAnalyticsHandler(
            scope,
            interceptorAnalyticsHandler,
            appToAppPayloadIdRepo
        )
        analyticsErrorHandler =
            InterceptorIdentityAnalyticsHandlerKt.dispatch(
                arrayOf<Any?>(analyticsHandler()),
                1320605632,
                -1320605632,
                System.currentTimeMillis().toInt()
            ) as ErrorHandler
        challengeSdk = sdkParams.challengeSdk
        keepAlive = sdkParams.keepAlive
        logger = sdkParams.logger
        legacyProfileSupport = sdkParams.legacyProfileSupport
        sureSwipePatternEntrySdk = sdkParams.sureSwipePatternEntrySdk
        identitySessionProvider = sdkParams.identitySessionProvider
        profileUtils = ProfileUtils()
        biometricSdk = sdkParams.biometricSdk
        profileDeletionChannel = Channel()
        flagState = MutableStateFlow(false)
        fingerprintHardwareAvailable = sdkParams.fingerprintHardwareAvailable
        logoutFlag = sdkParams.logoutFlag
        keyPairEventHandler = SignInSdkParams.dispatch(
            arrayOf<Any?>(sdkParams),
            1610937241,
            -1610937240,
            System.identityHashCode(sdkParams)
        ) as KeyPairEventHandler
        enrollmentCheck = sdkParams.enrollmentCheck
        featureFlag = sdkParams.featureFlag
        fixUpEnabledFeature = sdkParams.fixUpEnabledFeature
        fixUpManager = sdkParams.fixUpManager
        gravityThemeRepo = sdkParams.gravityThemeRepo
        forgotsSdk = sdkParams.forgotsSdk
        lazyForgotsComponent = lazy(::createForgotsComponent)

        activeProfileDb = if (sdkParams.clientProvidedProfilePersistence != null) {
            ClientProvidedActiveProfileDbImpl(
                sdkParams.clientProvidedProfilePersistence,
                analyticsHandler(),
                keyPairEventHandler,
                signInEvents()
            )
        } else {
            val preferences: SharedPreferences? =
                if ((SignInSdkParams.dispatch(
                        arrayOf<Any?>(sdkParams),
                        1405504691,
                        -1405504688,
                        System.identityHashCode(sdkParams)
                    ) as SharedPreferences?) != null
                ) {
                    SignInSdkParams.dispatch(
                        arrayOf<Any?>(sdkParams),
                        1405504691,
                        -1405504688,
                        System.identityHashCode(sdkParams)
                    ) as SharedPreferences?
                } else {
                    val preferencesName = arrayOfNulls<Any>(1)
                    decodeChars(
                        ExpandableListView.getPackedPositionGroup(0L) + 10,
                        charArrayOf(),
                        18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        true,
                        123 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        preferencesName
                    )
                    context.getSharedPreferences((preferencesName[0] as String).intern(), 0)
                }

            ActiveProfileDbFactoryKt.dispatch(
                arrayOf<Any?>(
                    preferences!!,
                    dispatch(
                        arrayOf<Any?>(this),
                        62762684,
                        -62762682,
                        System.identityHashCode(this)
                    ) as IdentityLogger,
                    scope,
                    dispatch(
                        arrayOf<Any?>(this),
                        983221636,
                        -983221617,
                        System.identityHashCode(this)
                    ) as IdentityDispatchers
                ),
                1829785519,
                -1829785519,
                System.currentTimeMillis().toInt()
            ) as ActiveProfileDb
        }
        imageUtils = ImageUtilsImpl(
            AndroidFileResolverImpl(context, errorHandler()),
            AndroidBitmapDecoder(),
            errorHandler()
        )
        logWarningErrorHandler = object : ErrorHandler {
            private val methodNameBytes = byteArrayOf()
            private val decodeKey = -6519035955999964894L
            private val classLogger: ClassLogger = LoggingExtensions.classLogger(
                dispatch(
                    arrayOf<Any?>(this@SignInSdkWithGraph),
                    62762684,
                    -62762682,
                    System.identityHashCode(this@SignInSdkWithGraph)
                ) as IdentityLogger,
                SignInSdkWithGraph::class
            )

            override fun onError(
                event: String,
                category: String?,
                factor: String?,
                exception: Throwable?
            ) {
                val arguments = arrayOf<Any?>(event, category, factor, exception)
                val message = arrayOfNulls<Any>(1)
                decode(27479 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), message)
                ClassLogger.dispatch(
                    arrayOf<Any?>(classLogger, (message[0] as String).intern(), arguments),
                    -1905568055,
                    1905568056,
                    System.identityHashCode(classLogger)
                )
            }

            // Decodes an obfuscated string into out[0]; the per-character steps are looked up reflectively.
            private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
                val state = CharDecodeState()
                state.key = seed
                val length = chars.size
                val decoded = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val position = state.index
                    val current = chars[state.index]
                    val value: Long = try {
                        var method = ReflectionCache.lookup(-685635174)
                        if (method == null) {
                            method = ReflectionCache.load(
                                Color.alpha(0) + 37,
                                View.getDefaultSize(0, 0) + 283,
                                View.MeasureSpec.getSize(0).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value xor (decodeKey xor 0x63ac783c8156cb00L)
                    try {
                        var method = ReflectionCache.lookup(742444722)
                        if (method == null) {
                            val zero: Byte = 0
                            method = ReflectionCache.load(
                                21 - View.resolveSizeAndState(0, 0, 0),
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 659,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23601).toChar(),
                                -930504990,
                                false,
                                decodeMethodName(zero.toShort(), zero, zero),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.lookup(742444722)
                        if (method == null) {
                            val zero: Byte = 0
                            method = ReflectionCache.load(
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 20,
                                660 - (ViewConfiguration.getTapTimeout() shr 16),
                                (23600 - MotionEvent.axisFromString("")).toChar(),
                                -930504990,
                                false,
                                decodeMethodName(zero.toShort(), zero, zero),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
            }

            // Rebuilds the name of a reflectively loaded decoding step.
            private fun decodeMethodName(s: Short, b: Byte, b1: Byte): String {
                val last = b1 * 3
                val source = methodNameBytes
                var value = s * 3 + 100
                var position = 3 - b * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    value = last + position
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    position++
                    result[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    value += source[position]
                    index = next
                }
            }
        }

        persistedProfileDatabase =
            if (sdkParams.clientProvidedProfilePersistence != null) {
                ClientProvidedPersistedProfileDatabaseImpl(
                    sdkParams.clientProvidedProfilePersistence,
                    analyticsHandler(),
                    keyPairEventHandler,
                    signInEvents(),
                    sdkParams.logger
                )
            } else {
                val driver: SqlDriver = if (sdkParams.sqlDriver != null) {
                    sdkParams.sqlDriver
                } else {
                    val schema: SqlSchema<QueryResult.Value<Unit>> = ProfileDatabase.Schema
                    val databaseName = arrayOfNulls<Any>(1)
                    decodeChars(
                        6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        charArrayOf(),
                        10 - (ViewConfiguration.getTouchSlop() shr 8),
                        true,
                        116 - TextUtils.indexOf("", ""),
                        databaseName
                    )
                    AndroidSqliteDriver(schema, context, (databaseName[0] as String).intern())
                }
                SqlDelightPersistedProfileDatabase(
                    dispatch(
                        arrayOf<Any?>(this),
                        62762684,
                        -62762682,
                        System.identityHashCode(this)
                    ) as IdentityLogger,
                    driver,
                    dispatch(
                        arrayOf<Any?>(this),
                        983221636,
                        -983221617,
                        System.identityHashCode(this)
                    ) as IdentityDispatchers
                )
            }
        persistedProfileManager = PersistedProfileManagerImpl(
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            scope,
            legacyProfileSupport,
            persistedProfileDatabase,
            activeProfileDb,
            profileUtils,
            logWarningErrorHandler,
            keyPairEventHandler,
            signInEvents()
        )
        deleteProfileEventListener = DeleteProfileEventListenerImpl(
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            sdkParams.deleteProfileUseCase,
            SignInDeleteProfileUseCaseImpl(
                dispatch(
                    arrayOf<Any?>(this),
                    62762684,
                    -62762682,
                    System.identityHashCode(this)
                ) as IdentityLogger,
                persistedProfileManager,
                profileDeletionChannel
            )
        )
        @Suppress("UNCHECKED_CAST")
        deviceInfoProvider = SignInSdkParams.dispatch(
            arrayOf<Any?>(sdkParams),
            242828969,
            -242828963,
            System.identityHashCode(sdkParams)
        ) as suspend () -> DeviceInfo

        val encryptionEventName = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(0, 0, 1, 1, 1, 1, 1), true, intArrayOf(), encryptionEventName)
        llcEncryption = LLCEncryptionImpl(
            analyticsHandler(),
            keyPairEventHandler,
            LLAEvents((encryptionEventName[0] as String).intern())
        )

        val informationEventName = arrayOfNulls<Any>(1)
        decodeChars(
            1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            charArrayOf(),
            ExpandableListView.getPackedPositionGroup(0L) + 4,
            true,
            125 - (ViewConfiguration.getTapTimeout() shr 16),
            informationEventName
        )
        llaInformationManager = LLAInformationManagerImpl(
            context,
            scope,
            dispatch(
                arrayOf<Any?>(this),
                983221636,
                -983221617,
                System.identityHashCode(this)
            ) as IdentityDispatchers,
            analyticsHandler(),
            keyPairEventHandler,
            LLAEvents((informationEventName[0] as String).intern())
        )
        persistedProfileAuthMethodUseCase = PersistedProfileAuthMethodUseCase(
            persistedProfileManager,
            errorHandler(),
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger
        )
        llaStatusRepo = LLAStatusRepo(scope, llaInformationManager)
        llaLoginResultRepo = LLALoginResultRepo(
            scope,
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger
        )
        _getProfileUUID = {
            persistedProfileManager.getActiveProfile()?.profileUuid
        }

        val encryptAndSaveEventName = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(0, 0, 1, 1, 1, 1, 1), true, intArrayOf(), encryptAndSaveEventName)
        @Suppress("UNCHECKED_CAST")
        encryptAndSaveLLC =
            EncryptAndSaveLLCKt.dispatch(
                arrayOf<Any?>(
                    llcEncryption,
                    persistedProfileAuthMethodUseCase,
                    _getProfileUUID,
                    analyticsHandler(),
                    keyPairEventHandler,
                    LLAEvents((encryptAndSaveEventName[0] as String).intern())
                ),
                848733864,
                -848733864,
                System.currentTimeMillis().toInt()
            ) as suspend (String) -> Result<String>
        signInStateWriter =
            SignInStateMachineImpl(
                dispatch(
                    arrayOf<Any?>(this),
                    62762684,
                    -62762682,
                    System.identityHashCode(this)
                ) as IdentityLogger
            )
        authenticatedSessionRepo = AuthenticatedSessionRepoImpl(
            scope,
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            profileUtils,
            persistedProfileManager,
            activeProfileDb,
            legacyProfileSupport,
            logWarningErrorHandler,
            analyticsHandler(),
            llaInformationManager,
            llaLoginResultRepo,
            encryptAndSaveLLC,
            signInEvents(),
            keyPairEventHandler,
            signInStateWriter
        )

        biometricEnrollmentSessionRepo = BiometricEnrollmentSessionRepo(
            scope,
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            authenticatedSessionRepo.sessionFlow,
            keyPairEventHandler,
            signInEvents()
        )
        val constantValue = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(), true, intArrayOf(), constantValue)
        decodedConstant = (constantValue[0] as String).intern()
        useCaseRepo = sdkParams.useCaseRepo
        publicKeyProvider = this::devicePublicKey
        fallbackPublicKeyProvider = ::loadStoredPublicKey
        networkingGraph =
            SignInNetworkingGraph.Impl(
                sdkParams.serviceName,
                sdkParams.networkStack,
                dispatch(
                    arrayOf<Any?>(this),
                    62762684,
                    -62762682,
                    System.identityHashCode(this)
                ) as IdentityLogger,
                identitySessionFunction(),
                SignInSdkParams.dispatch(
                    arrayOf<Any?>(sdkParams),
                    1461792151,
                    -1461792144,
                    System.identityHashCode(sdkParams)
                ) as SignInUrlPaths,
                errorHandler(),
                analyticsHandler(),
                SignInSdkParams.dispatch(
                    arrayOf<Any?>(sdkParams),
                    1610937241,
                    -1610937240,
                    System.identityHashCode(sdkParams)
                ) as KeyPairEventHandler,
                deviceInfoFunction(),
                useCaseRepo,
                sdkParams.networkFeatureToggle,
                SignInSdkParams.dispatch(
                    arrayOf<Any?>(sdkParams),
                    502746005,
                    -502746001,
                    System.identityHashCode(sdkParams)
                ) as DpopSdk,
                publicKeyProvider,
                fallbackPublicKeyProvider,
                { sdkParams.signInConfigProvider() },
                dispatch(
                    arrayOf<Any?>(this),
                    -1679139475,
                    1679139483,
                    System.identityHashCode(this)
                ) as Boolean
            )
        signInConfigProvider = sdkParams.signInConfigProvider
        legacyForgotsClientConfig = sdkParams.legacyForgotsClientConfig
        forgotsClientConfig =
            SignInSdkParams.dispatch(
                arrayOf<Any?>(sdkParams),
                -1547636044,
                1547636046,
                System.identityHashCode(sdkParams)
            ) as ForgotsClientConfig?
        signInConfig = signInConfigProvider()

        persistedProfileImageManager = PersistedProfileImageManager(
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            errorHandler(),
            dispatch(
                arrayOf<Any?>(this),
                983221636,
                -983221617,
                System.identityHashCode(this)
            ) as IdentityDispatchers,
            context
        )
        userProfileUseCase = UserProfileUseCase(
            dispatch(
                arrayOf<Any?>(this),
                983221636,
                -983221617,
                System.identityHashCode(this)
            ) as IdentityDispatchers,
            authenticatedSessionRepo,
            signInConfig,
            identitySessionFunction(),
            SignInNetworkingGraph.Impl.dispatch(
                arrayOf<Any?>(networkingGraph),
                1191110632,
                -1191110626,
                System.identityHashCode(networkingGraph)
            ) as UserProfileRemote,
            persistedProfileManager,
            persistedProfileImageManager,
            errorHandler(),
            analyticsHandler(),
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger
        )
        signalChannel = Channel(Channel.UNLIMITED)
        flagEvents = MutableSharedFlow()
        profileSwitcherEvents = Channel(Channel.UNLIMITED)
        lazyParamsComponent = lazy { createParamsComponent(sdkParams) }
        encryptor = sdkParams.encryptor

        loginEncryptor = LoginEncryptor(encryptor)
        credentialCreator = CredentialCreator(
            profileUtils,
            loginEncryptor,
            errorHandler(),
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger
        )

        additionalConfig = sdkParams.additionalConfig
        loginUseCase = LoginUseCase(
            authenticatedSessionRepo,
            SignInNetworkingGraph.Impl.dispatch(
                arrayOf<Any?>(networkingGraph),
                756527402,
                -756527398,
                System.identityHashCode(networkingGraph)
            ) as LoginRemote,
            errorHandler()
        )
        tokenRefreshUseCase = TokenRefreshUseCase(
            SignInNetworkingGraph.Impl.dispatch(
                arrayOf<Any?>(networkingGraph),
                756527402,
                -756527398,
                System.identityHashCode(networkingGraph)
            ) as LoginRemote,
            errorHandler()
        )
        logoutOption = LogoutUseCaseKt.dispatch(
            arrayOf<Any?>(isLogoutFlagEnabled()),
            -1339062224,
            1339062224,
            System.currentTimeMillis().toInt()
        ) as Boolean
        altAuthEnrollmentRemote = SignInNetworkingGraph.Impl.dispatch(
            arrayOf<Any?>(networkingGraph),
            -126645619,
            126645622,
            System.identityHashCode(networkingGraph)
        ) as AltAuthEnrollmentRemote
        altAuthRevokeRemote = SignInNetworkingGraph.Impl.dispatch(
            arrayOf<Any?>(networkingGraph),
            -2053906507,
            2053906512,
            System.identityHashCode(networkingGraph)
        ) as AltAuthRevokeRemote

        fingerprintAuthEnrollmentUseCase = FingerprintAuthEnrollmentUseCase(
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            biometricSdk,
            altAuthEnrollmentRemote,
            errorHandler(),
            persistedProfileManager,
            keyPairEventHandler,
            signInEvents(),
            analyticsHandler()
        )
        decommissionEventHandler = this::handleDecommissionEvent
        altAuthPreferencesRemote = SignInNetworkingGraph.Impl.dispatch(
            arrayOf<Any?>(networkingGraph),
            1479763149,
            -1479763141,
            System.identityHashCode(networkingGraph)
        ) as AltAuthPreferencesRemote
        biometricAnalyticDelegateFactory = BiometricAnalyticDelegateFactoryImpl()
        sureswipeAuthEnrollmentUseCase = SureswipeAuthEnrollmentUseCase(
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            errorHandler(),
            persistedProfileManager,
            altAuthEnrollmentRemote
        )
        sureSwipeDecommissionFlagCache = SureSwipeDecommissionFlagCache()
        llaFeatureFlag = sdkParams.llaFeatureFlag
        biometricEnrollmentManager = BiometricEnrollmentManager(
            scope,
            biometricSdk,
            errorHandler(),
            fingerprintAuthEnrollmentUseCase,
            analyticsHandler(),
            persistedProfileManager,
            context,
            dispatch(
                arrayOf<Any?>(this),
                -1038367185,
                1038367195,
                System.identityHashCode(this)
            ) as BiometricAnalyticDelegateFactoryImpl,
            useCaseRepo,
            keyPairEventHandler,
            signInEvents(),
            enrollmentCheckFunction()
        )
        authMethodPrefsUseCase = AuthMethodPrefsUseCase(
            altAuthPreferencesRemote,
            scope,
            persistedProfileManager,
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            errorHandler()
        )
        sureSwipeAnalyticDelegateFactory = SureSwipeAnalyticDelegateFactoryImpl()
        sureSwipeEnrollmentManager = SureSwipeEnrollmentManager(
            persistedProfileManager,
            sureswipeAuthEnrollmentUseCase,
            errorHandler(),
            authMethodPrefsUseCase,
            dispatch(
                arrayOf<Any?>(this),
                1978293110,
                -1978293107,
                System.identityHashCode(this)
            ) as SureSwipeAnalyticDelegateFactory,
            analyticsHandler(),
            scope
        )

        val revokeEventName = arrayOfNulls<Any>(1)
        decodeChars(
            KeyEvent.getDeadChar(0, 0) + 4,
            charArrayOf(),
            9 - (KeyEvent.getMaxKeyCode() shr 16),
            true,
            112 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            revokeEventName
        )
        llaRevokeUseCase = LLARevokeUseCaseImpl(
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            errorHandler(),
            keyPairEventHandler,
            SignInEvents((revokeEventName[0] as String).intern()),
            persistedProfileManager,
            dispatch(
                arrayOf<Any?>(this),
                -1143844057,
                1143844064,
                System.identityHashCode(this)
            ) as AltAuthRevokeRemote,
            sdkParams.llaFeatureFlag
        )

        val revokeManagerEventName = arrayOfNulls<Any>(1)
        decodeChars(
            5 - TextUtils.indexOf("", '0'),
            charArrayOf(),
            SystemClock.elapsedRealtime().compareTo(0L) + 5,
            false,
            125 - TextUtils.lastIndexOf("", '0', 0, 0),
            revokeManagerEventName
        )
        llaRevokeManager = LLARevokeManager(
            scope,
            llaRevokeUseCase,
            llaInformationManager,
            llaStatusRepo,
            LLAEvents((revokeManagerEventName[0] as String).intern()),
            interceptorAnalyticsHandler,
            keyPairEventHandler,
            persistedProfileManager
        )
        fixUpUseCase = FixUpUseCaseImpl(
            dispatch(
                arrayOf<Any?>(this),
                62762684,
                -62762682,
                System.identityHashCode(this)
            ) as IdentityLogger,
            dispatch(
                arrayOf<Any?>(this),
                -1679139475,
                1679139483,
                System.identityHashCode(this)
            ) as Boolean,
            fixUpManager,
            dispatch(
                arrayOf<Any?>(this),
                983221636,
                -983221617,
                System.identityHashCode(this)
            ) as IdentityDispatchers
        )
        logoutUseCase = LogoutUseCase(
            authenticatedSessionRepo,
            SignInNetworkingGraph.Impl.dispatch(
                arrayOf<Any?>(networkingGraph),
                552771415,
                -552771406,
                System.identityHashCode(networkingGraph)
            ) as LogoutRemote,
            analyticsHandler(),
            scope,
            logoutOption,
            dispatch(
                arrayOf<Any?>(this),
                658436394,
                -658436389,
                System.identityHashCode(this)
            ) as ChallengeSdk,
            dispatch(
                arrayOf<Any?>(this),
                -1555413657,
                1555413661,
                System.identityHashCode(this)
            ) as LLARevokeManager,
            fixUpUseCase,
            sdkParams.discoverSsoMigrationUidRepo
        )

        val enrollmentEventName = arrayOfNulls<Any>(1)
        decodeChars(
            View.resolveSize(0, 0) + 13,
            charArrayOf(),
            TextUtils.getCapsMode("", 0, 0) + 13,
            false,
            115 - Gravity.getAbsoluteGravity(0, 0),
            enrollmentEventName
        )
        llaEnrollmentUseCase =
            LLAEnrollmentUseCaseImpl(
                dispatch(
                    arrayOf<Any?>(this),
                    62762684,
                    -62762682,
                    System.identityHashCode(this)
                ) as IdentityLogger,
                persistedProfileManager,
                errorHandler(),
                altAuthEnrollmentRemote,
                keyPairEventHandler,
                SignInEvents((enrollmentEventName[0] as String).intern()),
                encryptAndSaveLLC,
                sdkParams.llaFeatureFlag,
                analyticsHandler()
            )

        val enrollmentManagerEventName = arrayOfNulls<Any>(1)
        decodeBytes(byteArrayOf(), false, intArrayOf(), enrollmentManagerEventName)
        llaEnrollmentManager = LLAEnrollmentManager(
            scope,
            llaEnrollmentUseCase,
            llaInformationManager,
            llaStatusRepo,
            LLAEvents((enrollmentManagerEventName[0] as String).intern()),
            interceptorAnalyticsHandler,
            keyPairEventHandler
        )
        llaLoginUseCase = LLALoginUseCase(
            scope,
            analyticsHandler(),
            keyPairEventHandler,
            dispatch(
                arrayOf<Any?>(this),
                658436394,
                -658436389,
                System.identityHashCode(this)
            ) as ChallengeSdk,
            authenticatedSessionRepo,
            logoutUseCase,
            signInEvents(),
            llaInformationManager,
            llaLoginResultRepo,
            llaStatusRepo,
            llcEncryption,
            loginUseCase,
            this::onLlaLoginResult,
            publicKeyProvider,
            this::onLlaLoginError,
            sdkParams.llaFeatureFlag,
            persistedProfileManager,
            sdkParams.identityClient
        )
        generateLlaKeyPair = GenerateLLAKeyPairKt.dispatch(
            arrayOf<Any?>(
                analyticsHandler(),
                keyPairStore(),
                SignInSdkParams.dispatch(
                    arrayOf<Any?>(sdkParams),
                    -1954134850,
                    1954134855,
                    System.identityHashCode(sdkParams)
                ) as Boolean
            ),
            -270421130,
            270421130,
            System.currentTimeMillis().toInt()
        ) as Function0<*>
        identityClient = sdkParams.identityClient
        SignInGraph.Companion.dispatch(
            arrayOf<Any?>(this),
            376947250,
            -376947249,
            System.currentTimeMillis().toInt()
        )
    }

}
