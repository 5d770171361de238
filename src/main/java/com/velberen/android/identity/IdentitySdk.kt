package com.velberen.android.identity

import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.UseCase

/**
 * The identity SDK as the client app sees it: built by [IdentitySdkBuilder], each area reached
 * through its own facade (the wrappers in the internal package implement them).
 */
interface IdentitySdk {

    val challenge: Challenge

    /** Step-up challenges. */
    interface Challenge {

        fun challenge(
            useCase: UseCase,
            useSendbird: Boolean,
            challengeMethods: List<Method>,
            authenticatorParams: AuthenticatorParams?,
            callback: (Result) -> Unit
        )

        /** A way the user can be challenged; each maps to one challenge method of the SDK. */
        sealed class Method {
            object Bypass : Method()
            object SilentMobileAuth : Method()
            object OtpSmsStable : Method()
            object OtpSmsUnstable : Method()
            object OnDemandSmsManual : Method()
            object GovernmentId : Method()
            object TrustedSelfie : Method()
            object OtpEmailStable : Method()
            object OtpEmailUnstable : Method()
            object Permit : Method()
            class Contactless(val keyTable: String? = null, val enabled: Boolean = true) : Method()
            class Virtual(val code1: String, val code2: String, val code3: String, val label: String) : Method()
        }

        /** How a challenge ended, handed to the caller's callback. */
        sealed class Result {
            object Success : Result()

            sealed class Failure : Result() {
                object AccountLocked : Failure()
                object ClientAppCanceled : Failure()
                object Handled : Failure()
                object NoMethodsAvailable : Failure()
                object StepUpDeclined : Failure()
                object UserCanceled : Failure()
                object FallbackMethodSelected : Failure()
                class VirtualMethodSelected(val label: String, val enabled: Boolean) : Failure()
                class Unexpected(val cause: Throwable) : Failure()
            }
        }
    }

    /** Sign-in and its settings. */
    interface SignIn {
        var uiFactory: UiFactory
        var settings: Settings
        var sureSwipe: SureSwipe
        var biometrics: Biometrics
        var longLivedAccess: LongLivedAccess
        var profiles: Profiles
        var legacyClientSessionChanges: LegacyClientSessionChanges

        interface UiFactory
        interface Settings
        interface SureSwipe
        interface Biometrics
        interface LongLivedAccess
        interface Profiles
        interface LegacyClientSessionChanges
    }

    interface SwiftId
    interface Enrollment
    interface AppAttest
    interface AppAttestPoc
    interface SessionTransfer
    interface AppToApp
    interface Testing
    interface SecurityCenter
    interface Dpop

    /** The key the SDK's encryption keys are built from. */
    interface IdentityKeys {
        val encodedKey: String
    }

    /** The servers the SDK talks to. */
    interface IdentityBaseUrls {
        val identityBaseUrl: String
        val analyticsUrl: String
        val signInUrl: String
    }

    /** The feature-flag environment. */
    enum class OptimizelyEnvironment { DEV, QA, PROD }

    companion object
}
