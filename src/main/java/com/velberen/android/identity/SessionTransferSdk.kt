package com.velberen.android.identity

import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.SignInSdk

// Suspending session source used when building the session transfer SDK.
internal fun sessionTransferSessionSource(signInSdk: SignInSdk): suspend () -> Session = {
    signInSdk.currentSession()
}
