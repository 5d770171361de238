package com.velberen.android.identity.govid.analytics

import com.velberen.android.identity.internal.hiddenString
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
        object Page {
            fun start(): IdentityAnalytic.Page = hiddenName("Funnel.Page.start")
            val documentCapture: IdentityAnalytic.Page get() = hiddenName("Funnel.Page.documentCapture")
        }

        object Result {
            object Page {
                fun successPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.successPage")
                fun userCanceledPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.userCanceledPage")
                fun clientAppCanceledPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.clientAppCanceledPage")
                fun rateLimitPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.rateLimitPage")
                fun unexpectedPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.unexpectedPage")
                fun failedValidationPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.failedValidationPage")
                fun insufficientHardwarePage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.insufficientHardwarePage")
                fun terminalErrorPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.terminalErrorPage")
                fun expiredReferencePage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.expiredReferencePage")
                fun expiredTokenPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.expiredTokenPage")
                fun expiredPolicyPage(): IdentityAnalytic.Page = hiddenName("Funnel.Result.Page.expiredPolicyPage")

            }
        }
    }

    /** The document type choice: the action of choosing each type. */
    object DocType {
        object Page {
            val page: IdentityAnalytic.Page get() = hiddenName("DocType.Page.page")
        }

        object Action {
            fun forIdCard(): IdentityAnalytic.Action = hiddenName("DocType.Action.forIdCard")
            fun forPassportBook(): IdentityAnalytic.Action = hiddenName("DocType.Action.forPassportBook")
        }
    }

    /** The auto-capture timer (the document feedback helper): the event of its running out. */
    object AutoCaptureTimer {
        object Page {
            fun trackingEvent(): IdentityAnalytic.Page = hiddenName("AutoCaptureTimer.Page.trackingEvent")
        }
    }

    /** The download of the ML Kit modules (MLKitLoader): its start and its success, as actions of one page. */
    object MLKitInstall {
        object Page {
            val installStart: IdentityAnalytic.Action get() = hiddenName("MLKitInstall.Page.installStart")
            val installSuccess: IdentityAnalytic.Action get() = hiddenName("MLKitInstall.Page.installSuccess")
        }
    }

    // The pages and actions of the capture screens (written from the screens' calls): the SDK's own
    // names for them are among its hidden strings and no piece holds them, so each member stops at
    // [hiddenName], as the other hidden names of the program do.

    /** The initiate screen (the session's start). */
    object Initiate {
        object Page {
            val page: IdentityAnalytic.Page get() = hiddenName("Initiate.Page.page")
        }
    }

    /** The landing screens (document and selfie) and their buttons. */
    object Landing {
        object Page {
            val documentLanding: IdentityAnalytic.Page get() = hiddenName("Landing.Page.documentLanding")
            val selfieLanding: IdentityAnalytic.Page get() = hiddenName("Landing.Page.selfieLanding")
        }

        object Action {
            val documentCaptureClick: IdentityAnalytic.Action get() = hiddenName("Landing.Action.documentCaptureClick")
            val passportCaptureClick: IdentityAnalytic.Action get() = hiddenName("Landing.Action.passportCaptureClick")
            val selfieCaptureClick: IdentityAnalytic.Action get() = hiddenName("Landing.Action.selfieCaptureClick")
            val faqClick: IdentityAnalytic.Action get() = hiddenName("Landing.Action.faqClick")
            val selfieFaqClick: IdentityAnalytic.Action get() = hiddenName("Landing.Action.selfieFaqClick")
        }
    }

    /** The help screen and each of its questions opened. */
    object Faq {
        object Page {
            val faq: IdentityAnalytic.Page get() = hiddenName("Faq.Page.faq")
        }

        object Action {
            val firstQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.firstQuestionExpanded")
            val secondQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.secondQuestionExpanded")
            val thirdQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.thirdQuestionExpanded")
            val fourthQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.fourthQuestionExpanded")
            val fifthQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.fifthQuestionExpanded")
            val sixthQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.sixthQuestionExpanded")
            val seventhQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.seventhQuestionExpanded")
            val eighthQuestionExpanded: IdentityAnalytic.Action get() = hiddenName("Faq.Action.eighthQuestionExpanded")
        }
    }

    /** The system's camera permission prompt and the user's answer. */
    object CameraPermission {
        object Page {
            val systemPrompt: IdentityAnalytic.Page get() = hiddenName("CameraPermission.Page.systemPrompt")
        }

        object Action {
            val granted: IdentityAnalytic.Action get() = hiddenName("CameraPermission.Action.granted")
            val denied: IdentityAnalytic.Action get() = hiddenName("CameraPermission.Action.denied")
            val deniedPermanently: IdentityAnalytic.Action get() = hiddenName("CameraPermission.Action.deniedPermanently")
        }
    }

    /** The explanation shown before the camera permission is asked for. */
    object CameraPermissionPrimer {
        object Page {
            val primer: IdentityAnalytic.Page get() = hiddenName("CameraPermissionPrimer.Page.primer")
        }

        object Action {
            val proceed: IdentityAnalytic.Action get() = hiddenName("CameraPermissionPrimer.Action.proceed")
            val dismiss: IdentityAnalytic.Action get() = hiddenName("CameraPermissionPrimer.Action.dismiss")
        }
    }

    /** A device without a camera (or without a second one): reported when the camera features are read. */
    object DeviceHasNoCamera {
        object Page {
            val noCameraEvent: IdentityAnalytic.Page get() = hiddenName("DeviceHasNoCamera.Page.noCameraEvent")
            val noOtherCameraEvent: IdentityAnalytic.Page get() = hiddenName("DeviceHasNoCamera.Page.noOtherCameraEvent")
        }
    }

    /** A device whose camera can't be used for the capture. */
    object CameraDeviceBlock {
        object Page {
            val blocked: IdentityAnalytic.Page get() = hiddenName("CameraDeviceBlock.Page.blocked")
        }
    }

    /** The auto-capture timeout screen of the front, back and selfie cameras. */
    object CameraFrontAutoTimeout {
        object Page {
            val autoTimeout: IdentityAnalytic.Page get() = hiddenName("CameraFrontAutoTimeout.Page.autoTimeout")
        }

        object Action {
            val continueInAuto: IdentityAnalytic.Action get() = hiddenName("CameraFrontAutoTimeout.Action.continueInAuto")
            val switchToManual: IdentityAnalytic.Action get() = hiddenName("CameraFrontAutoTimeout.Action.switchToManual")
        }
    }

    object CameraBackAutoTimeout {
        object Page {
            val autoTimeout: IdentityAnalytic.Page get() = hiddenName("CameraBackAutoTimeout.Page.autoTimeout")
        }

        object Action {
            val continueInAuto: IdentityAnalytic.Action get() = hiddenName("CameraBackAutoTimeout.Action.continueInAuto")
            val switchToManual: IdentityAnalytic.Action get() = hiddenName("CameraBackAutoTimeout.Action.switchToManual")
        }
    }

    object CameraSelfieAutoTimeout {
        object Page {
            val autoTimeout: IdentityAnalytic.Page get() = hiddenName("CameraSelfieAutoTimeout.Page.autoTimeout")
        }

        object Action {
            val continueInAuto: IdentityAnalytic.Action get() = hiddenName("CameraSelfieAutoTimeout.Action.continueInAuto")
            val switchToManual: IdentityAnalytic.Action get() = hiddenName("CameraSelfieAutoTimeout.Action.switchToManual")
        }
    }

    /** The document camera (front and back side): its page, plain or for the other flow, and the shutter. */
    object CameraFrontCapture {
        object Page {
            fun defaultPage(): IdentityAnalytic.Page = hiddenName("CameraFrontCapture.Page.defaultPage")
            fun alternatePage(): IdentityAnalytic.Page = hiddenName("CameraFrontCapture.Page.alternatePage")
        }

        object Action {
            fun captureTapped(): IdentityAnalytic.Action = hiddenName("CameraFrontCapture.Action.captureTapped")
        }
    }

    object CameraBackCapture {
        object Page {
            fun defaultPage(): IdentityAnalytic.Page = hiddenName("CameraBackCapture.Page.defaultPage")
            fun alternatePage(): IdentityAnalytic.Page = hiddenName("CameraBackCapture.Page.alternatePage")
        }

        object Action {
            fun captureTapped(): IdentityAnalytic.Action = hiddenName("CameraBackCapture.Action.captureTapped")
        }
    }

    /** The selfie camera: auto or manual capture, and its shutter. */
    object CameraSelfie {
        object Page {
            val autoCapture: IdentityAnalytic.Page get() = hiddenName("CameraSelfie.Page.autoCapture")
            val manualCapture: IdentityAnalytic.Page get() = hiddenName("CameraSelfie.Page.manualCapture")

            /** The page of one feedback the selfie camera shows. */
            fun feedback(name: String): IdentityAnalytic.Page = hiddenName("CameraSelfie.Page.feedback")
        }

        object Action {
            val captureButton: IdentityAnalytic.Action get() = hiddenName("CameraSelfie.Action.captureButton")
        }
    }

    /** The warning that the camera is of too low a quality. */
    object CameraWarning {
        object Page {
            fun pageView(): IdentityAnalytic.Page = hiddenName("CameraWarning.Page.pageView")
        }

        object Action {
            fun warningDismissed(): IdentityAnalytic.Action = hiddenName("CameraWarning.Action.warningDismissed")
        }
    }

    /** The error dialogs: each one's page, its retry action, and leaving the flow from it. */
    object Timeout {
        val PAGE: String get() = hiddenName("Timeout.PAGE")

        object Action {
            fun create(): IdentityAnalytic.Action = hiddenName("Timeout.Action.create")
        }
    }

    object Connectivity {
        val PAGE: String get() = hiddenName("Connectivity.PAGE")

        object Action {
            fun create(): IdentityAnalytic.Action = hiddenName("Connectivity.Action.create")
        }
    }

    object Snag {
        val PAGE: String get() = hiddenName("Snag.PAGE")

        /** The text a snag's name starts with, followed by what caused it. */
        val description: String get() = hiddenName("Snag.description")

        fun unhandledCommandPrefix(): String = hiddenName("Snag.unhandledCommandPrefix")
        fun tooManyRetries(): String = hiddenName("Snag.tooManyRetries")
        fun exitSnag(): String = hiddenName("Snag.exitSnag")
        fun forceExitSnag(): String = hiddenName("Snag.forceExitSnag")
        fun hitASnag(): String = hiddenName("Snag.hitASnag")
        fun commandSnag(): String = hiddenName("Snag.commandSnag")
        fun genericSnag(): String = hiddenName("Snag.genericSnag")

        object Action {
            fun create(snagName: String): IdentityAnalytic.Action = hiddenName("Snag.Action.create")
        }
    }

    object Exit {
        /** Leaving the flow from the dialog shown as [page]. */
        fun create(page: IdentityAnalytic.Page): IdentityAnalytic.Action = hiddenName("Exit.create")
    }

    /** The image review screens of the front, back and selfie images. */
    object ImageReviewFront {
        object Page {
            val screen: IdentityAnalytic.Page get() = hiddenName("ImageReviewFront.Page.screen")
        }

        object Action {
            val retake: IdentityAnalytic.Action get() = hiddenName("ImageReviewFront.Action.retake")
            val submit: IdentityAnalytic.Action get() = hiddenName("ImageReviewFront.Action.submit")
        }
    }

    object ImageReviewBack {
        object Page {
            val screen: IdentityAnalytic.Page get() = hiddenName("ImageReviewBack.Page.screen")
        }

        object Action {
            val retake: IdentityAnalytic.Action get() = hiddenName("ImageReviewBack.Action.retake")
            val submit: IdentityAnalytic.Action get() = hiddenName("ImageReviewBack.Action.submit")
        }
    }

    object ImageReviewSelfie {
        object Page {
            val screen: IdentityAnalytic.Page get() = hiddenName("ImageReviewSelfie.Page.screen")
        }

        object Action {
            val retake: IdentityAnalytic.Action get() = hiddenName("ImageReviewSelfie.Action.retake")
            val submit: IdentityAnalytic.Action get() = hiddenName("ImageReviewSelfie.Action.submit")
        }
    }

    /** The processing (upload and check) screen and its success. */
    object Processing {
        object Page {
            val processingPage: IdentityAnalytic.Page get() = hiddenName("Processing.Page.processingPage")
        }
    }

    object Success {
        object Page {
            val successPage: IdentityAnalytic.Page get() = hiddenName("Success.Page.successPage")
        }
    }

    /** The full-screen errors: the action of leaving the flow from each. */
    object NeedBetterFront { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("NeedBetterFront.Action.createAction") }}
    object NeedBetterBack { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("NeedBetterBack.Action.createAction") }}
    object NeedBetterSelfie { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("NeedBetterSelfie.Action.createAction") }}
    object NeedBetterImages { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("NeedBetterImages.Action.createAction") }}
    object Expired { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("Expired.Action.createAction") }}
    object ExpiredReferenceId { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("ExpiredReferenceId.Action.createAction") }}
    object ExpiredToken { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("ExpiredToken.Action.createAction") }}
    object ExpiredPolicyProcessId { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("ExpiredPolicyProcessId.Action.createAction") }}
    object FailedId { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("FailedId.Action.createAction") }}
    object MaxAttempts { object Action { fun createAction(): IdentityAnalytic.Action = hiddenName("MaxAttempts.Action.createAction") }}

    object TerminalErrorForceExit {
        object Action {
            fun createAction(message: String): IdentityAnalytic.Action = hiddenName("TerminalErrorForceExit.Action.createAction")
        }
    }
}

// Stand-in for a name the first commit hides and that no piece decodes (its table and decoder are
// not in the source): like the other hidden names it decodes nothing, and the caller stops here.
private fun hiddenName(member: String): Nothing =
    hiddenString("AnalyticConstants.$member: the name is hidden")
