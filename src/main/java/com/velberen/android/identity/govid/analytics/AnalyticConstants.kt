package com.velberen.android.identity.govid.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/**
 * # Analytic Constants
 *
 * The file contains constants required to configure Adobe Analytics.
 */
internal object AnalyticConstants {

    /**
     * Endpoint navigation prefix
     */
    const val analyticsNavPrefix = "IdentityGovID.GovID"

    /**
     * Prefix for actions in the analytics hierarchy
     */
    const val analyticsActionPrefix = "action"

    /**
     * Prefix for Flow key
     */
    const val flow_key_prefix = "govid_sdk"

    /**
     * Preference file name
     */
    internal const val preferenceName = "com.velberen.android.identity.govid"

    /**
     * Representation of navState
     */
    internal sealed class NavigationState(val repr: String) {
        /**
         * Each repr is the segment reported for its screen, so changing one breaks continuity with
         * earlier reported data; the objects themselves carry no other state.
         */
        object LandingPage : NavigationState("landing")
        object AddToWallet : NavigationState("addtowallet")
        object DocumentSelection : NavigationState("docselection")
        object InformationPage : NavigationState("information")
        object ConsentScreen : NavigationState("consent")
        object Camera : NavigationState("camera")
        object ReviewPage : NavigationState("review")
        object UploadingPage : NavigationState("uploading")
        object ResultsPage : NavigationState("results")
        /**
         * Unlike the other states, this repr is a path with slashes rather than a single lowercase
         * word.
         */
        object GetGovIDResult : NavigationState("v3/documents/govids")

        /**
         * This 'Drop' state is one ingress to the 'AddToWallet' state.
         */
        object Drop : NavigationState("drop")
        object DecorationChange : NavigationState("decchange")
        object SelfieLandingPage : NavigationState("selfielanding")
        object SelfieInformationPage : NavigationState("selfieinfo")
        object SelfieCamera : NavigationState("selfiecamera")
        object SelfieReview : NavigationState("selfiereview")
        object SelfieResultsPage : NavigationState("selfieresults")
    }

    /**
     * Key corresponding to Fpn
     */
    internal const val fpnKey = "YOUR_FPN_KEY"

    /**
     * Resolves the analytics tag prefix through [prefixSource].
     */
    suspend fun analyticsTagPrefixProvider(prefixSource: suspend () -> String): String {
        // The source is awaited on every call; nothing is cached, so each call may produce a
        // different prefix.
        val prefix = prefixSource()
        // An empty result from the source falls back to the fixed navigation prefix, so the
        // returned tag is never empty; a blank but non-empty value such as " " is returned
        // unchanged.
        return prefix.ifEmpty { analyticsNavPrefix }
    }

    /** The capture funnel: its start, the document capture step and each way it ends. */
    object Funnel {
        private const val PAGE = "Funnel"

        object Page {
            fun start(): IdentityAnalytic.Page = IdentityAnalytic.Page("${PAGE}Start")
            val documentCapture: IdentityAnalytic.Page get() = IdentityAnalytic.Page("${PAGE}DocumentCapture")
        }

        object Result {
            object Page {
                fun successPage() = page("Success")
                fun userCanceledPage() = page("UserCanceled")
                fun clientAppCanceledPage() = page("ClientAppCanceled")
                fun rateLimitPage() = page("RateLimit")
                fun unexpectedPage() = page("Unexpected")
                fun failedValidationPage() = page("FailedValidation")
                fun insufficientHardwarePage() = page("InsufficientHardware")
                fun terminalErrorPage() = page("TerminalError")
                fun expiredReferencePage() = page("ExpiredReference")
                fun expiredTokenPage() = page("ExpiredToken")
                fun expiredPolicyPage() = page("ExpiredPolicy")

                private fun page(result: String) = IdentityAnalytic.Page("${PAGE}Result$result")
            }
        }
    }

    /** The document type choice: the action of choosing each type. */
    object DocType {
        object Action {
            private const val PAGE = "DocType"
            fun forIdCard(): IdentityAnalytic.Action = IdentityAnalytic.Action("IdCard", PAGE)
            fun forPassportBook(): IdentityAnalytic.Action = IdentityAnalytic.Action("PassportBook", PAGE)
        }
    }

    /** The auto-capture timer (the document feedback helper): the event of its running out. */
    object AutoCaptureTimer {
        object Page {
            fun trackingEvent(): IdentityAnalytic.Page = IdentityAnalytic.Page("AutoCaptureTimer")
        }
    }

    /** The download of the ML Kit modules (MLKitLoader): its start and its success, as actions of one page. */
    object MLKitInstall {
        object Page {
            private const val PAGE = "MLKitInstall"
            val installStart: IdentityAnalytic.Action get() = IdentityAnalytic.Action("installStart", PAGE)
            val installSuccess: IdentityAnalytic.Action get() = IdentityAnalytic.Action("installSuccess", PAGE)
        }
    }
}
