package com.velberen.android.identity.signin.internal.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/**
 * The analytics the sign-in flows track: a page for each screen or step, an action on a page for
 * each user choice, an error on a page for each failure (written from their callers). Their names
 * are hidden with the SDK's other strings and no piece holds them, so each member stops at
 * [hiddenName], as the other hidden names of the program do.
 */
object SignInAnalyticConstants {

    /** The label of the sign-in options page: whether the user has a password set. */
    fun pageName(isPasswordSet: Boolean): String = hiddenName("SignInAnalyticConstants.pageName")

    /** The profile count attribute of the profile selection page. */
    fun profileCount(count: Int): Map<String, String> = hiddenName("SignInAnalyticConstants.profileCount")

    /**
     * hiddenName has type Nothing, which fits every declared type here (Page, Action, Error,
     * String, Map), so one helper serves all members and no call returns a value.
     */
    object Login {
        object Page {
            /**
             * Each member passes its own qualified path, so the failure message names the member
             * that was reached.
             */
            fun temporaryPasswordPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Login.Page.temporaryPasswordPage")
            fun temporaryPasswordChallengePage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Login.Page.temporaryPasswordChallengePage")
            fun mfaHaPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Login.Page.mfaHaPage")
            fun temporaryPasswordMfaHaPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Login.Page.temporaryPasswordMfaHaPage")
            fun fixUpFlowChallengePage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Login.Page.fixUpFlowChallengePage")
            /**
             * create and createPage are separate members with separate paths.
             */
            fun create(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Login.Page.create")
            fun createPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Login.Page.createPage")
        }

        object Action {
            /**
             * This is a getter, not a stored val: each read calls hiddenName again and nothing is
             * cached.
             */
            val llaEnrollment: IdentityAnalytic.Action get() = hiddenName("SignInAnalyticConstants.Login.Action.llaEnrollment")
            fun loginStarted(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.Login.Action.loginStarted")
        }

        object Error {
            fun usernameMissing(): IdentityAnalytic.Error = hiddenName("SignInAnalyticConstants.Login.Error.usernameMissing")
            fun secretKeyMissing(): IdentityAnalytic.Error = hiddenName("SignInAnalyticConstants.Login.Error.secretKeyMissing")
        }
    }

    object Logout {
        object Page {
            fun timeout(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Logout.Page.timeout")
            fun userRequested(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Logout.Page.userRequested")
            fun appRequested(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Logout.Page.appRequested")
            fun sdkRequested(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.Logout.Page.sdkRequested")
        }
    }

    object SignInOptions {
        object Page {
            /** The options page itself, by name. */
            object page {
                /**
                 * page is an object, so callers read SignInOptions.Page.page.pageName; the getter
                 * runs on each read.
                 */
                val pageName: String get() = hiddenName("SignInAnalyticConstants.SignInOptions.Page.page.pageName")
            }

            fun defaultPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.defaultPage")
            fun base(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.base")
            fun detail(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.detail")
            fun initial(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.initial")
            fun toggle(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.toggle")
            fun sureSwipe(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.sureSwipe")
            fun touchIdAvailable(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.touchIdAvailable")
            fun biometricPrompt(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.biometricPrompt")
            fun biometricSuccess(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.biometricSuccess")
            fun biometricNotRecognized(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.biometricNotRecognized")
            fun biometricCanceled(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.biometricCanceled")
            fun biometricError(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.biometricError")
            fun biometricLockout(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SignInOptions.Page.biometricLockout")
        }

        object Action {
            fun on(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.on")
            fun off(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.off")
            fun llcOn(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.llcOn")
            fun llcOff(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.llcOff")
            fun sureSwipeOn(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.sureSwipeOn")
            fun sureSwipeOff(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.sureSwipeOff")
            fun sureSwipeEnabled(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.sureSwipeEnabled")
            fun sureSwipeDisabled(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.sureSwipeDisabled")
            fun learnSureSwipe(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.learnSureSwipe")
            fun resetPattern(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SignInOptions.Action.resetPattern")
        }
    }

    object SureSwipe {
        object Page {
            /**
             * lockPattern is a getter, so hiddenName runs on every read. page() and getPage()
             * below are distinct members with distinct paths.
             */
            val lockPattern: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SureSwipe.Page.lockPattern")
            fun getPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SureSwipe.Page.getPage")
            fun page(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SureSwipe.Page.page")
            fun getInvalidPatternPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SureSwipe.Page.getInvalidPatternPage")
            fun getInvalidPatternSizePage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SureSwipe.Page.getInvalidPatternSizePage")
            fun getEnrollmentFailurePage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SureSwipe.Page.getEnrollmentFailurePage")
            fun getPatternMismatchPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SureSwipe.Page.getPatternMismatchPage")
        }

        object Action {
            fun getActionDispatchKey(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SureSwipe.Action.getActionDispatchKey")
            fun getEnrollmentSuccessAction(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SureSwipe.Action.getEnrollmentSuccessAction")
            fun getAuthMethodUpdateAction(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SureSwipe.Action.getAuthMethodUpdateAction")
            fun closeAction(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SureSwipe.Action.closeAction")
            fun menuAction(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SureSwipe.Action.menuAction")
        }
    }

    object SwitchProfile {
        object Page {
            fun profileSelection(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SwitchProfile.Page.profileSelection")
            fun profileSwitch(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SwitchProfile.Page.profileSwitch")
        }

        object Action {
            fun allowDeletion(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.allowDeletion")
            fun returnToPasswordLogin(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.returnToPasswordLogin")
            fun switchProfile(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.switchProfile")
            fun markForDeletion(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.markForDeletion")
            fun deleteProfile(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.deleteProfile")
            fun dismissed(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.dismissed")
            fun cancelDelete(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.cancelDelete")
            fun addProfile(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SwitchProfile.Action.addProfile")
        }
    }

    object SeamlessForgot {
        object Page {
            /**
             * All of these are getters, so each read runs hiddenName afresh.
             */
            val cancel: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.cancel")
            val termsConditions: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.termsConditions")
            val enrollmentError: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.enrollmentError")
            val enrollmentMismatch: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.enrollmentMismatch")
            val enrollmentSuccess: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.enrollmentSuccess")
            val usernameSuccess: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.usernameSuccess")
            val usernameError: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.usernameError")
            val passwordSuccess: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.passwordSuccess")
            val passwordError: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.passwordError")
            fun pageEvent(useCaseKey: String): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.SeamlessForgot.Page.pageEvent")
        }

        object Action {
            /**
             * These are getters as well, alongside the function event(); none keeps a value
             * between reads.
             */
            val acceptClicked: IdentityAnalytic.Action get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Action.acceptClicked")
            val closeClicked: IdentityAnalytic.Action get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Action.closeClicked")
            val checkboxChecked: IdentityAnalytic.Action get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Action.checkboxChecked")
            val checkboxUnchecked: IdentityAnalytic.Action get() = hiddenName("SignInAnalyticConstants.SeamlessForgot.Action.checkboxUnchecked")
            fun event(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.SeamlessForgot.Action.event")
        }
    }

    object Preferences {
        object Page {
            /**
             * page and pageAlt are separate getters with separate paths.
             */
            val page: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.Preferences.Page.page")
            val pageAlt: IdentityAnalytic.Page get() = hiddenName("SignInAnalyticConstants.Preferences.Page.pageAlt")
        }

        object Action {
            val action: IdentityAnalytic.Action get() = hiddenName("SignInAnalyticConstants.Preferences.Action.action")
            val profileSaved: IdentityAnalytic.Action get() = hiddenName("SignInAnalyticConstants.Preferences.Action.profileSaved")
        }
    }

    object Persistence {
        object Action {
            fun saved(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.Persistence.Action.saved")
            fun empty(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.Persistence.Action.empty")
            fun removed(): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.Persistence.Action.removed")
        }
    }

    object ClientProvidedActiveProfile {
        object Action {
            fun setActiveProfile(profile: String?): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.ClientProvidedActiveProfile.Action.setActiveProfile")

            fun forRememberMe(rememberMe: Boolean): IdentityAnalytic.Action = hiddenName("SignInAnalyticConstants.ClientProvidedActiveProfile.Action.forRememberMe")
        }
    }

    object ClientProvidedPersistedProfileDatabase {
        object Page {
            fun getPage(): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.getPage")
            /**
             * Both getPage overloads pass the same path, so the message alone does not tell which
             * one was called.
             */
            fun getPage(loggingUuid: String): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.getPage")

            fun trackName(loggingUuid: String, lastNameMissing: Boolean, firstNameMissing: Boolean): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.trackName")

            fun trackUsername(loggingUuid: String, usernameMissing: Boolean, displayNameMissing: Boolean): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.trackUsername")

            fun trackKeys(loggingUuid: String, hasPublicKey: Boolean, hasKeyAlias: Boolean): IdentityAnalytic.Page = hiddenName("SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.trackKeys")
        }
    }

    object AltAuthEnrollment {
        object Page {
            /** The enrolment page, by name. */
            object enrollmentPage {
                /**
                 * enrollmentPage is an object, so callers read
                 * AltAuthEnrollment.Page.enrollmentPage.pageName.
                 */
                val pageName: String get() = hiddenName("SignInAnalyticConstants.AltAuthEnrollment.Page.enrollmentPage.pageName")
            }
        }
    }
}

// Stand-in for a name the SDK hides and that no piece decodes (its table and decoder are not in the
// source): like the other hidden names it decodes nothing, and the caller stops here.
private fun hiddenName(member: String): Nothing =
    hiddenString("$member: the name is hidden")
