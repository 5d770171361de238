/*
 * Implements IdentitySdk.SignIn over a SignInSdk taken from its provider when the wrapper is
 * constructed. Each feature property is a var that starts as an anonymous object overriding
 * nothing. Callers can replace any of them after construction without touching the others.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.signin.SignInSdk

internal class SignInWrapper(
    provider: Provider<SignInSdk>,
) : IdentitySdk.SignIn {

    /**
     * Resolved once per wrapper instance, so the provider runs a single time.
     */
    private val sdk: SignInSdk = provider()

    /**
     * The default is a fresh empty implementation, and assigning a new value replaces it for this
     * wrapper.
     */
    override var uiFactory: IdentitySdk.SignIn.UiFactory = object : IdentitySdk.SignIn.UiFactory {}
    override var settings: IdentitySdk.SignIn.Settings = object : IdentitySdk.SignIn.Settings {}
    override var sureSwipe: IdentitySdk.SignIn.SureSwipe = object : IdentitySdk.SignIn.SureSwipe {}
    override var biometrics: IdentitySdk.SignIn.Biometrics = object : IdentitySdk.SignIn.Biometrics {}
    override var longLivedAccess: IdentitySdk.SignIn.LongLivedAccess = object : IdentitySdk.SignIn.LongLivedAccess {}
    override var profiles: IdentitySdk.SignIn.Profiles = object : IdentitySdk.SignIn.Profiles {}
    override var legacyClientSessionChanges: IdentitySdk.SignIn.LegacyClientSessionChanges = object : IdentitySdk.SignIn.LegacyClientSessionChanges {}
}
