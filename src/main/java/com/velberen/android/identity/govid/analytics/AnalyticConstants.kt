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
        object Page {
            val page: IdentityAnalytic.Page get() = page("DocType")
        }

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

    // The pages and actions of the capture screens, named as the screens name them (the SDK's own
    // names for them are among its hidden strings).

    private fun page(name: String) = IdentityAnalytic.Page(name)
    private fun action(name: String, page: String) = IdentityAnalytic.Action(name, page)

    /** The initiate screen (the session's start). */
    object Initiate {
        object Page {
            val page: IdentityAnalytic.Page get() = page("Initiate")
        }
    }

    /** The landing screens (document and selfie) and their buttons. */
    object Landing {
        object Page {
            val documentLanding: IdentityAnalytic.Page get() = page("DocumentLanding")
            val selfieLanding: IdentityAnalytic.Page get() = page("SelfieLanding")
        }

        object Action {
            private const val PAGE = "Landing"
            val documentCaptureClick: IdentityAnalytic.Action get() = action("documentCaptureClick", PAGE)
            val passportCaptureClick: IdentityAnalytic.Action get() = action("passportCaptureClick", PAGE)
            val selfieCaptureClick: IdentityAnalytic.Action get() = action("selfieCaptureClick", PAGE)
            val faqClick: IdentityAnalytic.Action get() = action("faqClick", PAGE)
            val selfieFaqClick: IdentityAnalytic.Action get() = action("selfieFaqClick", PAGE)
        }
    }

    /** The help screen and each of its questions opened. */
    object Faq {
        private const val PAGE = "Faq"

        object Page {
            val faq: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val firstQuestionExpanded: IdentityAnalytic.Action get() = action("firstQuestionExpanded", PAGE)
            val secondQuestionExpanded: IdentityAnalytic.Action get() = action("secondQuestionExpanded", PAGE)
            val thirdQuestionExpanded: IdentityAnalytic.Action get() = action("thirdQuestionExpanded", PAGE)
            val fourthQuestionExpanded: IdentityAnalytic.Action get() = action("fourthQuestionExpanded", PAGE)
            val fifthQuestionExpanded: IdentityAnalytic.Action get() = action("fifthQuestionExpanded", PAGE)
            val sixthQuestionExpanded: IdentityAnalytic.Action get() = action("sixthQuestionExpanded", PAGE)
            val seventhQuestionExpanded: IdentityAnalytic.Action get() = action("seventhQuestionExpanded", PAGE)
            val eighthQuestionExpanded: IdentityAnalytic.Action get() = action("eighthQuestionExpanded", PAGE)
        }
    }

    /** The system's camera permission prompt and the user's answer. */
    object CameraPermission {
        private const val PAGE = "CameraPermission"

        object Page {
            val systemPrompt: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val granted: IdentityAnalytic.Action get() = action("granted", PAGE)
            val denied: IdentityAnalytic.Action get() = action("denied", PAGE)
            val deniedPermanently: IdentityAnalytic.Action get() = action("deniedPermanently", PAGE)
        }
    }

    /** The explanation shown before the camera permission is asked for. */
    object CameraPermissionPrimer {
        private const val PAGE = "CameraPermissionPrimer"

        object Page {
            val primer: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val proceed: IdentityAnalytic.Action get() = action("proceed", PAGE)
            val dismiss: IdentityAnalytic.Action get() = action("dismiss", PAGE)
        }
    }

    /** A device without a camera (or without a second one): reported when the camera features are read. */
    object DeviceHasNoCamera {
        object Page {
            val noCameraEvent: IdentityAnalytic.Page get() = page("DeviceHasNoCamera")
            val noOtherCameraEvent: IdentityAnalytic.Page get() = page("DeviceHasNoOtherCamera")
        }
    }

    /** A device whose camera can't be used for the capture. */
    object CameraDeviceBlock {
        object Page {
            val blocked: IdentityAnalytic.Page get() = page("CameraDeviceBlock")
        }
    }

    /** The auto-capture timeout screen of the front, back and selfie cameras. */
    object CameraFrontAutoTimeout {
        private const val PAGE = "CameraFrontAutoTimeout"

        object Page {
            val autoTimeout: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val continueInAuto: IdentityAnalytic.Action get() = action("continueInAuto", PAGE)
            val switchToManual: IdentityAnalytic.Action get() = action("switchToManual", PAGE)
        }
    }

    object CameraBackAutoTimeout {
        private const val PAGE = "CameraBackAutoTimeout"

        object Page {
            val autoTimeout: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val continueInAuto: IdentityAnalytic.Action get() = action("continueInAuto", PAGE)
            val switchToManual: IdentityAnalytic.Action get() = action("switchToManual", PAGE)
        }
    }

    object CameraSelfieAutoTimeout {
        private const val PAGE = "CameraSelfieAutoTimeout"

        object Page {
            val autoTimeout: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val continueInAuto: IdentityAnalytic.Action get() = action("continueInAuto", PAGE)
            val switchToManual: IdentityAnalytic.Action get() = action("switchToManual", PAGE)
        }
    }

    /** The document camera (front and back side): its page, plain or for the other flow, and the shutter. */
    object CameraFrontCapture {
        private const val PAGE = "CameraFrontCapture"

        object Page {
            fun defaultPage(): IdentityAnalytic.Page = page(PAGE)
            fun alternatePage(): IdentityAnalytic.Page = page("${PAGE}Alternate")
        }

        object Action {
            fun captureTapped(): IdentityAnalytic.Action = action("captureTapped", PAGE)
        }
    }

    object CameraBackCapture {
        private const val PAGE = "CameraBackCapture"

        object Page {
            fun defaultPage(): IdentityAnalytic.Page = page(PAGE)
            fun alternatePage(): IdentityAnalytic.Page = page("${PAGE}Alternate")
        }

        object Action {
            fun captureTapped(): IdentityAnalytic.Action = action("captureTapped", PAGE)
        }
    }

    /** The selfie camera: auto or manual capture, and its shutter. */
    object CameraSelfie {
        private const val PAGE = "CameraSelfie"

        object Page {
            val autoCapture: IdentityAnalytic.Page get() = page("${PAGE}Auto")
            val manualCapture: IdentityAnalytic.Page get() = page("${PAGE}Manual")

            /** The page of one feedback the selfie camera shows. */
            fun feedback(name: String): IdentityAnalytic.Page = page("${PAGE}Feedback$name")
        }

        object Action {
            val captureButton: IdentityAnalytic.Action get() = action("captureButton", PAGE)
        }
    }

    /** The warning that the camera is of too low a quality. */
    object CameraWarning {
        private const val PAGE = "CameraWarning"

        object Page {
            fun pageView(): IdentityAnalytic.Page = page(PAGE)
        }

        object Action {
            fun warningDismissed(): IdentityAnalytic.Action = action("warningDismissed", PAGE)
        }
    }

    /** The error dialogs: each one's page, its retry action, and leaving the flow from it. */
    object Timeout {
        const val PAGE = "Timeout"

        object Action {
            fun create(): IdentityAnalytic.Action = action("retry", PAGE)
        }
    }

    object Connectivity {
        const val PAGE = "Connectivity"

        object Action {
            fun create(): IdentityAnalytic.Action = action("retry", PAGE)
        }
    }

    object Snag {
        const val PAGE = "Snag"

        /** The text a snag's name starts with, followed by what caused it. */
        const val description = "Snag: "

        fun unhandledCommandPrefix(): String = "UnhandledCommand: "
        fun tooManyRetries(): String = "TooManyRetries"
        fun exitSnag(): String = "ExitSnag"
        fun forceExitSnag(): String = "ForceExitSnag"
        fun hitASnag(): String = "HitASnag"
        fun commandSnag(): String = "CommandSnag: "
        fun genericSnag(): String = "GenericSnag: "

        object Action {
            fun create(snagName: String): IdentityAnalytic.Action = action("retry", "$PAGE$snagName")
        }
    }

    object Exit {
        /** Leaving the flow from the dialog shown as [page]. */
        fun create(page: IdentityAnalytic.Page): IdentityAnalytic.Action = action("exit", page.getPage())
    }

    /** The image review screens of the front, back and selfie images. */
    object ImageReviewFront {
        private const val PAGE = "ImageReviewFront"

        object Page {
            val screen: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val retake: IdentityAnalytic.Action get() = action("retake", PAGE)
            val submit: IdentityAnalytic.Action get() = action("submit", PAGE)
        }
    }

    object ImageReviewBack {
        private const val PAGE = "ImageReviewBack"

        object Page {
            val screen: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val retake: IdentityAnalytic.Action get() = action("retake", PAGE)
            val submit: IdentityAnalytic.Action get() = action("submit", PAGE)
        }
    }

    object ImageReviewSelfie {
        private const val PAGE = "ImageReviewSelfie"

        object Page {
            val screen: IdentityAnalytic.Page get() = page(PAGE)
        }

        object Action {
            val retake: IdentityAnalytic.Action get() = action("retake", PAGE)
            val submit: IdentityAnalytic.Action get() = action("submit", PAGE)
        }
    }

    /** The processing (upload and check) screen and its success. */
    object Processing {
        object Page {
            val processingPage: IdentityAnalytic.Page get() = page("Processing")
        }
    }

    object Success {
        object Page {
            val successPage: IdentityAnalytic.Page get() = page("Success")
        }
    }

    /** The full-screen errors: the action of leaving the flow from each. */
    private fun errorAction(page: String) = action("exit", page)

    object NeedBetterFront { object Action { fun createAction() = errorAction("NeedBetterFront") } }
    object NeedBetterBack { object Action { fun createAction() = errorAction("NeedBetterBack") } }
    object NeedBetterSelfie { object Action { fun createAction() = errorAction("NeedBetterSelfie") } }
    object NeedBetterImages { object Action { fun createAction() = errorAction("NeedBetterImages") } }
    object Expired { object Action { fun createAction() = errorAction("Expired") } }
    object ExpiredReferenceId { object Action { fun createAction() = errorAction("ExpiredReferenceId") } }
    object ExpiredToken { object Action { fun createAction() = errorAction("ExpiredToken") } }
    object ExpiredPolicyProcessId { object Action { fun createAction() = errorAction("ExpiredPolicyProcessId") } }
    object FailedId { object Action { fun createAction() = errorAction("FailedId") } }
    object MaxAttempts { object Action { fun createAction() = errorAction("MaxAttempts") } }

    object TerminalErrorForceExit {
        object Action {
            fun createAction(message: String) = errorAction("TerminalErrorForceExit$message")
        }
    }
}
