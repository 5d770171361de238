package com.velberen.android.identity.challenge

import kotlin.LazyThreadSafetyMode

/**
 * Base Challenge Method class
 *
 * @param enabled flag whether enabled or not
 */
sealed class ChallengeMethod(@JvmField var methodName: String, private val enabled: Boolean = true) {

    val isEnabled: Boolean get() = enabled

    override fun toString(): String {
        // Gives the runtime subclass name, not methodName.
        return javaClass.simpleName
    }

    companion object {

        /** The methods of [instance] that are enabled. */
        val enabledMethods: List<ChallengeMethod> by lazy {
            // Keeps the order of instance. Computed once, so later changes to methodName don't
            // matter and enabled can't change.
            instance.filter { it.enabled }
        }

        /** The one time passcode methods. */
        val otpMethods: List<ChallengeMethod> by lazy {
            listOf(OtpSmsStable, OtpSmsUnstable, OtpEmailStable, OtpEmailUnstable, OnDemandSmsManual)
        }

        /**
         * Built only on first access. Under PUBLICATION several threads may each build the list,
         * but every reader gets the single value that won. Contactless is constructed here, so
         * that first build creates its instance.
         */
        val instance: List<ChallengeMethod> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            listOf(Bypass, SilentMobileAuth, OtpSmsStable, OtpSmsUnstable, OnDemandSmsManual, GovernmentId, TrustedSelfie, Contactless(), OtpEmailStable, Permit, OtpEmailUnstable)
        }
    }
}
