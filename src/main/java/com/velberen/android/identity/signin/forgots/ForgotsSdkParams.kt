package com.velberen.android.identity.signin.forgots

import android.content.Context
import android.content.SharedPreferences
import app.cash.sqldelight.db.SqlDriver
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.EncryptionKeys
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.LegacyProfileSupport

/**
 * What ForgotsSdkBuilder gathers for the forgots graph (ForgotsSdkGraphImpl): the stored profiles
 * come from the client's persistence when given, else from the SDK's own database and preferences.
 */
internal class ForgotsSdkParams(
    val context: Context,
    val keepAlive: KeepAlive,
    val encryptionKeys: EncryptionKeys,
    val encryptor: Encryptor,
    val analyticsHandler: IdentityAnalyticsHandler,
    val deviceInfoProvider: suspend () -> DeviceInfo,
    val logger: IdentityLogger,
    val dispatchers: IdentityDispatchers,
    val useCaseRepo: UseCaseRepo,
    val keyPairEventHandler: KeyPairEventHandler,
    val theme: GravityTheme,
    val stringTransform: (String) -> String,
    val clientConfig: ForgotsClientConfig,
    val sessionTokenProvider: suspend () -> String?,
    val sqlDriver: SqlDriver?,
    val legacyProfileSupport: LegacyProfileSupport?,
    val profilePersistence: ClientProvidedProfilePersistence?,
    val sharedPreferences: SharedPreferences?,
    val errorHandler: ErrorHandler,
)
