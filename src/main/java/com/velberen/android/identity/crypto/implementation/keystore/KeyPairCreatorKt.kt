/*
 * Assembles a KeyPairCreator for one keystore alias. The public factories turn the EC parameters,
 * key password and alias into three generator functions. They then pass these, together with the
 * analytics handler, event callbacks and optional timestamp, to RealKeyPairCreatorImpl, which
 * invokes the functions later.
 */
@file:JvmName("KeyPairCreatorKt")

package com.velberen.android.identity.crypto.implementation.keystore

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.internal.RealKeyPairCreatorImpl
import com.velberen.android.identity.crypto.implementation.internal.generators.generateECKeyPairWithoutKeyStore
import com.velberen.android.identity.crypto.implementation.internal.generators.keyPairFunction
import com.velberen.android.identity.crypto.implementation.internal.generators.keyPairSupplierFor
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import java.security.KeyPair
import java.security.spec.ECGenParameterSpec
import java.util.Date

fun createKeyPairCreator(
    alias: KeyStoreAlias,
    analyticsHandler: IdentityAnalyticsHandler,
    passwordlessCreateCallbacks: KeyPairTimedEventHandling,
    ecKeySize: String,
    ecKeyType: Int,
    ecAlgorithm: ECGenParameterSpec,
    keyPassword: String
): KeyPairCreator {
    // Equivalent to createDefaultKeyPairCreator with a null timestamp; the timestamp is only
    // forwarded to the creator and plays no part in building the functions.
    return createDefaultKeyPairCreator(alias, analyticsHandler, passwordlessCreateCallbacks,ecKeySize, ecKeyType, ecAlgorithm, keyPassword, null)
}
fun createDefaultKeyPairCreator(
    alias: KeyStoreAlias,
    analyticsHandler: IdentityAnalyticsHandler,
    passwordlessCreateCallbacks: KeyPairTimedEventHandling,
    ecKeySize: String,
    ecKeyType: Int,
    ecAlgorithm: ECGenParameterSpec,
    keyPassword: String,
    timestamp: Date?
): KeyPairCreator {
    val aliasValue = alias.value

    // This function takes two flags and a date on each call, so those choices are made when the
    // creator invokes it rather than fixed here.
    val defaultEcKeyPairFunction: (Boolean, Boolean, Date?) -> KeyPair = keyPairFunction(
        ecKeySize,
        ecKeyType,
        ecAlgorithm,
        keyPassword,
        aliasValue
    )
    // Built from the same size, type and password as the function above but without the curve
    // spec, and takes no arguments per call.
    val defaultRsaKeyPairFunction: () -> KeyPair = keyPairSupplierFor(
        ecKeySize,
        ecKeyType,
        keyPassword,
        alias.value
    )
    // EC key pair generated outside the keystore
    val ecKeyPairWithoutKeyStoreFunction: () -> KeyPairWrapper.ECKeyPair = generateECKeyPairWithoutKeyStore(ecAlgorithm)
    return createRealKeyPairCreator(
        alias,
        analyticsHandler,
        passwordlessCreateCallbacks,
        timestamp,
        defaultEcKeyPairFunction,
        defaultRsaKeyPairFunction,
        ecKeyPairWithoutKeyStoreFunction)
}

/**
 * Only maps the alias to its string value and forwards everything else to RealKeyPairCreatorImpl
 * positionally; the renamed parameters keep the callers' order.
 */
private fun createRealKeyPairCreator(
    alias: KeyStoreAlias,
    tokenReference: IdentityAnalyticsHandler,
    passwordlessCreateCallbacks: KeyPairTimedEventHandling,
    tokenDate: Date?,
    ecTokenPair: (Boolean, Boolean, Date?) -> KeyPair,
    rsaTokenPair: () -> KeyPair,
    ecPassword: () -> KeyPairWrapper.ECKeyPair
): KeyPairCreator = RealKeyPairCreatorImpl(
    alias.value,
    tokenReference,
    passwordlessCreateCallbacks,
    tokenDate,
    ecTokenPair,
    rsaTokenPair,
    ecPassword
)
