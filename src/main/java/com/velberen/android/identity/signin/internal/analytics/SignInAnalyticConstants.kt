package com.velberen.android.identity.signin.internal.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.actionFromPage
import com.velberen.android.identity.analytics.internal.errorFromPage
import com.velberen.android.identity.analytics.internal.joinPageKeys

/**
 * The analytics the sign-in flows track: a page for each screen or step, an action on a page for
 * each user choice, an error on a page for each failure. Page names nest with colons
 * ("sign in:options:biometric success").
 */
object SignInAnalyticConstants {

    private val root = IdentityAnalytic.Page("sign in")

    private fun page(parent: IdentityAnalytic.Page, key: String): IdentityAnalytic.Page = joinPageKeys(parent, key)

    /** The label of the sign-in options page: whether the user has a password set. */
    fun pageName(isPasswordSet: Boolean): String = if (isPasswordSet) "password set" else "no password"

    /** The profile count attribute of the profile selection page. */
    fun profileCount(count: Int): Map<String, String> = mapOf("profile count" to count.toString())

    object Login {
        private val login = page(root, "login")

        object Page {
            fun temporaryPasswordPage(): IdentityAnalytic.Page = page(login, "temporary password")
            fun temporaryPasswordChallengePage(): IdentityAnalytic.Page = page(login, "temporary password challenge")
            fun mfaHaPage(): IdentityAnalytic.Page = page(login, "mfa ha")
            fun temporaryPasswordMfaHaPage(): IdentityAnalytic.Page = page(login, "temporary password mfa ha")
            fun fixUpFlowChallengePage(): IdentityAnalytic.Page = page(login, "fix up challenge")
            fun create(): IdentityAnalytic.Page = page(login, "biometric enrollment")
            fun createPage(): IdentityAnalytic.Page = page(login, "biometric enrollment prompt")
        }

        object Action {
            val llaEnrollment: IdentityAnalytic.Action get() = actionFromPage(login, "lla enrollment")
            fun loginStarted(): IdentityAnalytic.Action = actionFromPage(login, "login started")
        }

        object Error {
            fun usernameMissing(): IdentityAnalytic.Error = errorFromPage(login, "username missing")
            fun secretKeyMissing(): IdentityAnalytic.Error = errorFromPage(login, "secret key missing")
        }
    }

    object Logout {
        private val logout = page(root, "logout")

        object Page {
            fun timeout(): IdentityAnalytic.Page = page(logout, "timeout")
            fun userRequested(): IdentityAnalytic.Page = page(logout, "user requested")
            fun appRequested(): IdentityAnalytic.Page = page(logout, "app requested")
            fun sdkRequested(): IdentityAnalytic.Page = page(logout, "sdk requested")
        }
    }

    object SignInOptions {
        private val options = page(root, "options")

        object Page {
            /** The options page itself, by name. */
            object page {
                val pageName: String get() = options.getPage()
            }

            fun defaultPage(): IdentityAnalytic.Page = options
            fun base(): IdentityAnalytic.Page = page(options, "base")
            fun detail(): IdentityAnalytic.Page = page(options, "detail")
            fun initial(): IdentityAnalytic.Page = page(options, "initial")
            fun toggle(): IdentityAnalytic.Page = page(options, "toggle")
            fun sureSwipe(): IdentityAnalytic.Page = page(options, "sureswipe")
            fun touchIdAvailable(): IdentityAnalytic.Page = page(options, "touch id available")
            fun biometricPrompt(): IdentityAnalytic.Page = page(options, "biometric prompt")
            fun biometricSuccess(): IdentityAnalytic.Page = page(options, "biometric success")
            fun biometricNotRecognized(): IdentityAnalytic.Page = page(options, "biometric not recognized")
            fun biometricCanceled(): IdentityAnalytic.Page = page(options, "biometric canceled")
            fun biometricError(): IdentityAnalytic.Page = page(options, "biometric error")
            fun biometricLockout(): IdentityAnalytic.Page = page(options, "biometric lockout")
        }

        object Action {
            fun on(): IdentityAnalytic.Action = actionFromPage(options, "on")
            fun off(): IdentityAnalytic.Action = actionFromPage(options, "off")
            fun llcOn(): IdentityAnalytic.Action = actionFromPage(options, "llc on")
            fun llcOff(): IdentityAnalytic.Action = actionFromPage(options, "llc off")
            fun sureSwipeOn(): IdentityAnalytic.Action = actionFromPage(options, "sureswipe on")
            fun sureSwipeOff(): IdentityAnalytic.Action = actionFromPage(options, "sureswipe off")
            fun sureSwipeEnabled(): IdentityAnalytic.Action = actionFromPage(options, "sureswipe enabled")
            fun sureSwipeDisabled(): IdentityAnalytic.Action = actionFromPage(options, "sureswipe disabled")
            fun learnSureSwipe(): IdentityAnalytic.Action = actionFromPage(options, "learn sureswipe")
            fun resetPattern(): IdentityAnalytic.Action = actionFromPage(options, "reset pattern")
        }
    }

    object SureSwipe {
        private val sureSwipe = page(root, "sureswipe")

        object Page {
            val lockPattern: IdentityAnalytic.Page get() = page(sureSwipe, "lock pattern")
            fun getPage(): IdentityAnalytic.Page = sureSwipe
            fun page(): IdentityAnalytic.Page = page(sureSwipe, "confirmation")
            fun getInvalidPatternPage(): IdentityAnalytic.Page = page(sureSwipe, "invalid pattern")
            fun getInvalidPatternSizePage(): IdentityAnalytic.Page = page(sureSwipe, "invalid pattern size")
            fun getEnrollmentFailurePage(): IdentityAnalytic.Page = page(sureSwipe, "enrollment failure")
            fun getPatternMismatchPage(): IdentityAnalytic.Page = page(sureSwipe, "pattern mismatch")
        }

        object Action {
            fun getActionDispatchKey(): IdentityAnalytic.Action = actionFromPage(sureSwipe, "enroll")
            fun getEnrollmentSuccessAction(): IdentityAnalytic.Action = actionFromPage(sureSwipe, "enrollment success")
            fun getAuthMethodUpdateAction(): IdentityAnalytic.Action = actionFromPage(sureSwipe, "auth method update")
            fun closeAction(): IdentityAnalytic.Action = actionFromPage(sureSwipe, "close")
            fun menuAction(): IdentityAnalytic.Action = actionFromPage(sureSwipe, "menu")
        }
    }

    object SwitchProfile {
        private val switchProfile = page(root, "switch profile")

        object Page {
            fun profileSelection(): IdentityAnalytic.Page = page(switchProfile, "profile selection")
            fun profileSwitch(): IdentityAnalytic.Page = page(switchProfile, "profile switch")
        }

        object Action {
            fun allowDeletion(): IdentityAnalytic.Action = actionFromPage(switchProfile, "allow deletion")
            fun returnToPasswordLogin(): IdentityAnalytic.Action = actionFromPage(switchProfile, "return to password login")
            fun switchProfile(): IdentityAnalytic.Action = actionFromPage(switchProfile, "switch profile")
            fun markForDeletion(): IdentityAnalytic.Action = actionFromPage(switchProfile, "mark for deletion")
            fun deleteProfile(): IdentityAnalytic.Action = actionFromPage(switchProfile, "delete profile")
            fun dismissed(): IdentityAnalytic.Action = actionFromPage(switchProfile, "dismissed")
            fun cancelDelete(): IdentityAnalytic.Action = actionFromPage(switchProfile, "cancel delete")
            fun addProfile(): IdentityAnalytic.Action = actionFromPage(switchProfile, "add profile")
        }
    }

    object SeamlessForgot {
        private val forgot = page(root, "seamless forgot")

        object Page {
            val cancel: IdentityAnalytic.Page get() = page(forgot, "cancel")
            val termsConditions: IdentityAnalytic.Page get() = page(forgot, "terms conditions")
            val enrollmentError: IdentityAnalytic.Page get() = page(forgot, "enrollment error")
            val enrollmentMismatch: IdentityAnalytic.Page get() = page(forgot, "enrollment mismatch")
            val enrollmentSuccess: IdentityAnalytic.Page get() = page(forgot, "enrollment success")
            val usernameSuccess: IdentityAnalytic.Page get() = page(forgot, "username success")
            val usernameError: IdentityAnalytic.Page get() = page(forgot, "username error")
            val passwordSuccess: IdentityAnalytic.Page get() = page(forgot, "password success")
            val passwordError: IdentityAnalytic.Page get() = page(forgot, "password error")
            fun pageEvent(useCaseKey: String): IdentityAnalytic.Page = page(forgot, useCaseKey)
        }

        object Action {
            val acceptClicked: IdentityAnalytic.Action get() = actionFromPage(Page.termsConditions, "accept")
            val closeClicked: IdentityAnalytic.Action get() = actionFromPage(Page.termsConditions, "close")
            val checkboxChecked: IdentityAnalytic.Action get() = actionFromPage(Page.termsConditions, "checkbox checked")
            val checkboxUnchecked: IdentityAnalytic.Action get() = actionFromPage(Page.termsConditions, "checkbox unchecked")
            fun event(): IdentityAnalytic.Action = actionFromPage(forgot, "dismiss")
        }
    }

    object Preferences {
        private val preferences = page(root, "preferences")

        object Page {
            val page: IdentityAnalytic.Page get() = page(preferences, "profile")
            val pageAlt: IdentityAnalytic.Page get() = page(preferences, "profile image")
        }

        object Action {
            val action: IdentityAnalytic.Action get() = actionFromPage(preferences, "save")
            val profileSaved: IdentityAnalytic.Action get() = actionFromPage(preferences, "profile saved")
        }
    }

    object Persistence {
        private val persistence = page(root, "persistence")

        object Action {
            fun saved(): IdentityAnalytic.Action = actionFromPage(persistence, "saved")
            fun empty(): IdentityAnalytic.Action = actionFromPage(persistence, "empty")
            fun removed(): IdentityAnalytic.Action = actionFromPage(persistence, "removed")
        }
    }

    object ClientProvidedActiveProfile {
        private val activeProfile = page(root, "client provided active profile")

        object Action {
            fun setActiveProfile(profile: String?): IdentityAnalytic.Action =
                actionFromPage(activeProfile, if (profile == null) "clear active profile" else "set active profile")

            fun forRememberMe(rememberMe: Boolean): IdentityAnalytic.Action =
                actionFromPage(activeProfile, "remember me $rememberMe")
        }
    }

    object ClientProvidedPersistedProfileDatabase {
        private val database = page(root, "client provided profile database")

        object Page {
            fun getPage(): IdentityAnalytic.Page = database
            fun getPage(loggingUuid: String): IdentityAnalytic.Page = page(database, "missing id:$loggingUuid")

            fun trackName(loggingUuid: String, lastNameMissing: Boolean, firstNameMissing: Boolean): IdentityAnalytic.Page =
                page(database, "missing name:$loggingUuid:last name $lastNameMissing:first name $firstNameMissing")

            fun trackUsername(loggingUuid: String, usernameMissing: Boolean, displayNameMissing: Boolean): IdentityAnalytic.Page =
                page(database, "missing username:$loggingUuid:username $usernameMissing:display name $displayNameMissing")

            fun trackKeys(loggingUuid: String, hasPublicKey: Boolean, hasKeyAlias: Boolean): IdentityAnalytic.Page =
                page(database, "missing keys:$loggingUuid:public key $hasPublicKey:key alias $hasKeyAlias")
        }
    }

    object AltAuthEnrollment {
        private val enrollment = page(root, "alt auth enrollment")

        object Page {
            /** The enrolment page, by name. */
            object enrollmentPage {
                val pageName: String get() = enrollment.getPage()
            }
        }
    }
}
