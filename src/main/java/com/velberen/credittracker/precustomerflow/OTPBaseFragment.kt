/*
 * Runs a one-time-passcode step: it sends or resends a code, verifies the user's answer through
 * the REST client, and then acts on the server's reply. The hasError flag chooses between two
 * request shapes and two callback families. When it is false, enrollment verification answers
 * built from the first question are posted together with the contact point. When it is true,
 * contact-point and answer-prompt submissions built from the setter-supplied IDs and answerPrompt
 * are sent instead. Each callback leads to a handle method that dismisses the progress dialog and
 * then navigates, shows a dialog, completes enrollment or notifies the listener. setProgressDialog
 * must be called before sendCode, resendCode or submitCode.
 */
package com.velberen.credittracker.precustomerflow

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswer
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswers
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse
import com.velberen.credittracker.api.model.enrollment.Subscriber
import com.velberen.credittracker.api.model.page.OtpAnswerPrompt
import com.velberen.credittracker.api.model.page.OtpAnswerSubmit
import com.velberen.credittracker.api.model.page.OtpContactPointSubmission
import com.velberen.credittracker.api.model.page.PlaceholderType
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.coreapp.ui.CreditViewActivity
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.AnalyticsUtils
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CTTextUtils
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.NewRelicAppEvent
import com.velberen.credittracker.shared.util.NewRelicUtils
import decoder.DecodeCursor
import java.lang.reflect.Method
import o.MediaBrowserCompat
import org.parceler.Parcels

/**
 * All working state arrives through the public setters; nothing here reads the fragment's
 * arguments. Later steps read that state, so the setters must run before a request is made.
 */
abstract class OTPBaseFragment : Hilt_OTPBaseFragment() {
    /**
     * Despite its name, this flag selects the request family. True leads to contact-point and
     * answer-prompt submissions with the destination-based handlers. False leads to the enrollment
     * verification endpoints with the status-code handlers.
     */
    private var hasError = false
    /**
     * Read only by buildSubmission, on the hasError send path; it stays 0 unless setQuestionId is
     * called.
     */
    private var questionId: Long = 0
    private var answerChoiceId: Long = 0
    /**
     * Stays null until setProgressDialog is called; getProgressDialog throws while it is null.
     */
    private var progressDialog: CustomProgressDialog? = null
    @JvmField
    var otpBaseFragmentListener: OTPBaseFragmentListener? = null
    @JvmField
    var restClient: RestClient = RestClient.Builder.create()
    /**
     * Passed as the first argument to both enrollment verification endpoints, and only on the path
     * where hasError is false.
     */
    internal var contactPoint = ""
    /**
     * Only the first question, and that question's first answer choice, are ever read.
     * buildAnswers throws NoSuchElementException if either list is empty.
     */
    private var verificationQuestions: List<EnrollmentVerificationQuestion> = emptyList()
    private var verificationResponse: EnrollmentVerificationResponse = EnrollmentVerificationResponse()
    /**
     * Passed to every status-code navigation. Server extras are merged into it with putAll, so
     * keys build up over successive replies and a later reply overwrites the same key.
     */
    private var extras: Bundle = Bundle()
    @JvmField
    var userInputAnswer = ""
    private var questionText: String = ""
    /**
     * Replaced whenever a reply carries a wrapped parcelable under the expected key; its
     * questionId and choiceId feed buildSubmit.
     */
    private var answerPrompt: OtpAnswerPrompt = OtpAnswerPrompt()

    fun setExtras(extras: Bundle) {
        this.extras = extras
    }

    fun setProgressDialog(progressDialog: CustomProgressDialog) {
        this.progressDialog = progressDialog
    }

    fun getProgressDialog(): CustomProgressDialog {
        // Every request method and result handler goes through here, so any of them throws
        // UninitializedPropertyAccessException until setProgressDialog has been called.
        return progressDialog ?: throw UninitializedPropertyAccessException("")
    }

    fun setContactPoint(contactPoint: String) {
        this.contactPoint = contactPoint
    }

    fun setQuestionId(questionId: Long) {
        this.questionId = questionId
    }

    fun setAnswerChoiceId(answerChoiceId: Long) {
        this.answerChoiceId = answerChoiceId
    }

    fun setQuestionText(questionText: String) {
        this.questionText = questionText
    }

    fun getQuestionText(): String {
        return questionText
    }

    fun setAnswerPrompt(answerPrompt: OtpAnswerPrompt) {
        this.answerPrompt = answerPrompt
    }

    fun setListener(listener: OTPBaseFragmentListener) {
        this.otpBaseFragmentListener = listener
    }

    fun setUserInputAnswer(userInputAnswer: String) {
        this.userInputAnswer = userInputAnswer
    }

    fun isHasError(): Boolean {
        return hasError
    }

    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
    }

    fun setVerificationQuestions(verificationQuestions: List<EnrollmentVerificationQuestion>) {
        this.verificationQuestions = verificationQuestions
    }

    fun setVerificationResponse(verificationResponse: EnrollmentVerificationResponse) {
        this.verificationResponse = verificationResponse
    }

    fun getVerificationResponse(): EnrollmentVerificationResponse {
        return verificationResponse
    }

    fun getExtras(): Bundle {
        return extras
    }

    /**
     * Records one of two analytics strings depending on hasError, then sends with isSend false.
     * sendCode does the same request without the tracking or the message change.
     */
    fun resendCode() {
        if (hasError) {
            AnalyticsWrapper.trackStringResource(R.string.ExcludedSupportedSizesQuirk)
        } else {
            AnalyticsWrapper.trackStringResource(R.string.JpegHalCorruptImageQuirk)
        }
        // The message is set before submitAnswer shows the dialog, so the dialog opens already
        // showing the resend text.
        getProgressDialog().setMessage(getString(R.string.AutoValue_SurfaceRequest_TransformationInfo))
        submitAnswer(selectSendCallback(false))
    }

    fun sendCode() {
        // isSend true is passed into the callback, which lets a first send be told apart from a
        // resend.
        submitAnswer(selectSendCallback(true))
    }

    fun submitCode() {
        verifyCode(selectSubmitCallback())
    }

    /**
     * Used only when hasError is true; a reply goes to handleSendDestinationResult and a failure
     * goes to handleSendFailure.
     */
    private fun createCallback(isSend: Boolean): OneTimePasscodeSendCodeCallbackEnrollmentMx {
        return OneTimePasscodeSendCodeCallbackEnrollmentMx(
            isSend,
            { state -> this.handleSendDestinationResult(state) },
            { this.handleSendFailure() }
        )
    }

    /**
     * Used when hasError is false; a reply goes to handleSendCodeResult, which routes on the
     * status code rather than on the destination.
     */
    private fun createSendCallbackV2(isSend: Boolean): OneTimePasscodeSendCodeCallbackV2 {
        return OneTimePasscodeSendCodeCallbackV2(
            isSend,
            { state -> this.handleSendCodeResult(state) },
            { this.handleSendFailureV2() }
        )
    }

    /**
     * Submit callback for the path where hasError is false; it routes by status code through
     * handleSubmitResult.
     */
    private fun createSubmitCallback(): OneTimePasscodeSubmitCodeCallbackV2 {
        return OneTimePasscodeSubmitCodeCallbackV2(
            { state -> this.handleSubmitResult(state) },
            { this.handleSubmitFailure() }
        )
    }

    /**
     * Submit callback for the path where hasError is true; it routes by destination through
     * handleSubmitDestinationResult.
     */
    private fun createSubmitCallbackEnrollmentMx(): OneTimePasscodeSubmitCodeCallbackEnrollmentMx {
        return OneTimePasscodeSubmitCodeCallbackEnrollmentMx(
            { state -> this.handleSubmitDestinationResult(state) },
            { this.handleSubmitFailureMx() }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun selectSendCallback(isSend: Boolean): ApiCallback<Any> {
        if (hasError) {
            return createCallback(isSend) as ApiCallback<Any>
        }
        return createSendCallbackV2(isSend) as ApiCallback<Any>
    }

    @Suppress("UNCHECKED_CAST")
    private fun selectSubmitCallback(): ApiCallback<Any> {
        // Mirrors selectSendCallback with the condition reversed, so both selectors send hasError
        // true to the EnrollmentMx family.
        if (!hasError) {
            return createSubmitCallback() as ApiCallback<Any>
        }
        return createSubmitCallbackEnrollmentMx() as ApiCallback<Any>
    }

    /**
     * Shows the progress dialog before the request is made; the reply and failure handlers are the
     * ones that dismiss it.
     */
    private fun submitAnswer(callback: ApiCallback<Any>) {
        getProgressDialog().show()
        // The send and submit paths use the same hasError test, so the request shape and the
        // callback family chosen for it always agree.
        if (hasError) {
            restClient.submitOtpContactPoint(buildSubmission(), callback)
        } else {
            AnalyticsWrapper.trackEvent(getString(R.string.ImageCaptureWithFlashUnderexposureQuirk))
            restClient.submitVerificationMethod(contactPoint, buildAnswers(), callback)
        }
    }

    /**
     * On the hasError path, the early return stops the enrollment request and its analytics events
     * from also being sent.
     */
    private fun verifyCode(callback: ApiCallback<Any>) {
        getProgressDialog().show()
        if (hasError) {
            restClient.submitOtpAnswer(buildSubmit(), callback)
            return
        }
        AnalyticsWrapper.trackEventResource(R.string.LegacyCameraSurfaceCleanupQuirk)
        AnalyticsWrapper.trackEventResource(R.string.InvalidVideoProfilesQuirk)
        restClient.submitVerificationAnswers(contactPoint, buildAnswers(), callback)
    }

    /**
     * Handles the reply from the legacy enrollment fallback. Only exactly 200 completes
     * enrollment; any other code, such as 201, is tracked and shown as an error dialog.
     */
    internal fun handleSendResult(value: ApiResponse<Any>) {
        if (value.getStatusCode() == 200) {
            handleFinish()
        } else {
            AnalyticsWrapper.trackEvent(
                getString(2132020505, getString(R.string.CameraCoordinatorConcurrentCameraModeListener))
            )
            showTextDialog(
                getString(R.string.ViewPropertyAnimatorCompatSet),
                getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener),
                getString(R.string.CameraCoordinatorConcurrentCameraModeListener)
            )
        }
    }

    /**
     * Always builds a single answer. For example, a question with ID 7 and choices 3 and 4, plus
     * the input "123456", gives one answer with questionId 7, answerChoiceId 3 and userInputAnswer
     * "123456". Choice 4 is never sent.
     */
    private fun buildAnswers(): EnrollmentVerificationAnswers {
        val enrollmentVerificationAnswers = EnrollmentVerificationAnswers()
        val enrollmentVerificationAnswer = EnrollmentVerificationAnswer()
        enrollmentVerificationAnswer.setUserInputAnswer(userInputAnswer)
        enrollmentVerificationAnswer.setAnswerChoiceId(
            verificationQuestions.first().getAnswerChoices().first().getAnswerChoiceId()
        )
        enrollmentVerificationAnswer.setQuestionId(verificationQuestions.first().getQuestionId())
        enrollmentVerificationAnswers.setAnswers(listOf(enrollmentVerificationAnswer))
        // Authentication and prospect IDs come from the stored verification response, so
        // setVerificationResponse must run first.
        enrollmentVerificationAnswers.setAuthenticationId(verificationResponse.authenticationId)
        enrollmentVerificationAnswers.setProspectId(verificationResponse.prospectId)
        return enrollmentVerificationAnswers
    }

    /**
     * Copies the two setter-supplied IDs into the submission; each is 0 if its setter was never
     * called.
     */
    private fun buildSubmission(): OtpContactPointSubmission {
        val otpContactPointSubmission = OtpContactPointSubmission()
        otpContactPointSubmission.questionId = questionId
        otpContactPointSubmission.answerChoiceId = answerChoiceId
        return otpContactPointSubmission
    }

    /**
     * Uses answerPrompt rather than the questionId field, so it submits the default prompt's IDs
     * until a reply has supplied one.
     */
    private fun buildSubmit(): OtpAnswerSubmit {
        val otpAnswerSubmit = OtpAnswerSubmit()
        otpAnswerSubmit.questionId = answerPrompt.questionId
        otpAnswerSubmit.answerChoiceId = answerPrompt.choiceId
        otpAnswerSubmit.userInputAnswer = userInputAnswer
        return otpAnswerSubmit
    }

    /**
     * The action text labels the positive button and may be null. requireContext throws
     * IllegalStateException if the fragment is no longer attached when a reply arrives.
     */
    internal fun showTextDialog(title: String, message: String?, action: String? = null) {
        CreditWiseDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(action, null)
            .create()
            .show()
    }

    // Same dialog as showTextDialog, but its button closes the activity.
    private fun showFinishDialog(title: String, message: String, action: String) {
        CreditWiseDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(action, null)
            .setPositiveButton(R.string.AppCompatRatingBar, `OTPBaseFragment$$ExternalSyntheticLambda10`(this))
            .create()
            .show()
    }

    /**
     * The action text is formatted into the tracked event. Each null part of the state falls back
     * to the generic title, message and button strings.
     */
    private fun showSendError(state: OTPSendState) {
        AnalyticsWrapper.trackEvent(getString(2132020505, state.actionText() ?: ""))
        val title = state.extrasTitle() ?: getString(R.string.ViewPropertyAnimatorCompatSet)
        val messageText = state.message() ?: getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)
        val actionText = state.actionText() ?: getString(R.string.CameraCoordinatorConcurrentCameraModeListener)

        showFinishDialog(title, messageText, actionText)
    }

    /**
     * Same as showSendError, except the state's code provides both the analytics argument and the
     * button label.
     */
    private fun showSubmitError(state: OTPSubmitState) {
        AnalyticsWrapper.trackEvent(getString(2132020505, state.code() ?: ""))
        val title = state.subtitle() ?: getString(R.string.ViewPropertyAnimatorCompatSet)
        val messageText = state.message() ?: getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)
        val actionText = state.code() ?: getString(R.string.CameraCoordinatorConcurrentCameraModeListener)

        showFinishDialog(title, messageText, actionText)
    }

    /**
     * Tracks a fixed ineligible-credentials label whatever the state contains. The button label is
     * the state code, or an empty string when the code is null.
     */
    private fun showIneligibleDialog(state: OTPSubmitState) {
        AnalyticsWrapper.trackEvent(getString(2132020505, PlaceholderType.INELIGIBLE_ALT_CREDENTIALS.title))
        val title = state.subtitle() ?: getString(R.string.ViewPropertyAnimatorCompatSet)
        val messageText = state.message() ?: getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)

        showFinishDialog(title, messageText, state.code() ?: "")
    }

    /**
     * Tracks the insufficient-access label with a different format resource from the other error
     * dialogs.
     */
    private fun showInsufficientAccessDialog(state: OTPSendState) {
        AnalyticsWrapper.trackEvent(getString(2132020469, PlaceholderType.INSUFFICIENT_ACCESS.title))
        val title = state.extrasTitle() ?: getString(R.string.ViewPropertyAnimatorCompatSet)
        val messageText = state.message() ?: getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)

        showFinishDialog(title, messageText, state.actionText() ?: "")
    }

    /**
     * useCustomText is true only when two runtime-decoded strings are both non-empty. In that case
     * the fallback title and message come from CTTextUtils.getText of decoded keys instead of the
     * string resources.
     */
    private fun showMaxAttemptsDialog(state: OTPSubmitState) {
        AnalyticsWrapper.trackStringResource(2132020507)
        // The offset, length and key passed to decodeString are worked out from platform values at
        // call time.
        val useCustomText = if (CTTextUtils.isNotEmpty(
                decodeString(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 100,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 37,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                ).intern()
            )
        ) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val maxVolume = AudioTrack.getMaxVolume()
            CTTextUtils.isNotEmpty(
                decodeString(
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 136,
                    (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 38,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar()
                ).intern()
            )
        } else {
            false
        }
        // A non-null subtitle or message in the state always wins; useCustomText only decides
        // where a fallback comes from.
        val title = state.subtitle() ?: if (!useCustomText) {
            getString(R.string.ViewPropertyAnimatorCompatSet)
        } else {
            CTTextUtils.getText(
                decodeString(
                    100 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    View.combineMeasuredStates(0, 0) + 37,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                ).intern()
            )
        }
        val messageText = state.message() ?: if (useCustomText) {
            CTTextUtils.getText(
                decodeString(
                    View.resolveSize(0, 0) + 137,
                    39 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                ).intern()
            )
        } else {
            getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)
        }
        showFinishDialog(title!!, messageText!!, state.code() ?: "")
    }

    /**
     * Routes on the status code. 200 merges the extras and navigates to the state's destination.
     * 290 only notifies the listener, without navigating or merging. 297 records a lockout and
     * shows a dialog with a second button. Any other code shows a plain dialog.
     */
    internal fun handleSubmitResult(state: OTPSubmitState) {
        getProgressDialog().dismiss()
        AnalyticsUtils.trackError(
            state.code(),
            getString(R.string.ImageCaptureFailWithAutoFlashQuirk),
            R.array.ICustomTabsCallbackStub
        )
        when (state.statusCode()) {
            200 -> {
                AnalyticsWrapper.trackEventResource(R.string.JpegCaptureDownsizingQuirk)
                // The merge happens before navigate, so the destination receives this reply's
                // extras along with any kept from earlier.
                state.extras()?.let { extras.putAll(it) }
                findNavController().navigate(state.destinationId(), extras)
            }
            290 -> otpBaseFragmentListener?.onComplete()
            297 -> {
                NewRelicUtils.recordEvent(NewRelicAppEvent.LOCKED_OUT)
                CreditWiseDialogBuilder(requireContext())
                    .setTitle(state.subtitle())
                    .setMessage(state.message())
                    .setPositiveButton(state.code(), null)
                    .setPositiveButton(R.string.ImageProxy, `OTPBaseFragment$$ExternalSyntheticLambda7`(this, state))
                    .create()
                    .show()
            }
            else -> showTextDialog(state.subtitle() ?: "", state.message() ?: "", state.code())
        }
    }

    /**
     * Routes on the destination mapped from destinationId, not on the status code. Any destination
     * not matched here falls through to showSubmitError.
     */
    internal fun handleSubmitDestinationResult(state: OTPSubmitState) {
        getProgressDialog().dismiss()
        when (OtpDestination.fromId(state.destinationId())) {
            OtpDestination.ENROLLMENT_COMPLETE -> handleFinish()
            OtpDestination.OTP_ANSWER_PROMPT -> onAnswerPrompt(state)
            OtpDestination.INELIGIBLE_ALT_CREDENTIALS -> showIneligibleDialog(state)
            OtpDestination.MAX_IDV_ATTEMPTS_EXCEEDED -> showMaxAttemptsDialog(state)
            // The fallback enrollment is sent with a newly built Subscriber; no data from the
            // state is passed to it.
            OtpDestination.FALL_BACK_TO_LEGACY -> handleFallbackToLegacy(Subscriber())
            else -> showSubmitError(state)
        }
    }

    /**
     * Here 290 is the success code, whereas handleSubmitResult navigates on 200. Code 279 shows a
     * dialog with a second button, and other codes show a plain dialog.
     */
    internal fun handleSendCodeResult(state: OTPSendState) {
        getProgressDialog().dismiss()
        AnalyticsUtils.trackError(
            state.actionText(),
            getString(R.string.ImageCaptureFailedForVideoSnapshotQuirk),
            R.array.ICustomTabsCallbackStub
        )
        when (state.statusCode()) {
            279 -> CreditWiseDialogBuilder(requireContext())
                .setTitle(state.extrasTitle())
                .setMessage(state.message())
                .setPositiveButton(state.actionText(), null)
                .setPositiveButton(R.string.ImageProxy, `OTPBaseFragment$$ExternalSyntheticLambda1`(this, state))
                .create()
                .show()
            290 -> {
                AnalyticsWrapper.trackEventResource(R.string.ImageCaptureWashedOutImageQuirk)
                state.extras()?.let { extras.putAll(it) }
                // A destinationId of 0 means the extras are merged but no navigation happens, so
                // the current screen stays.
                if (state.destinationId() != 0) {
                    findNavController().navigate(state.destinationId(), extras)
                }
            }
            else -> showTextDialog(state.extrasTitle() ?: "", state.message() ?: "", state.actionText())
        }
    }

    /**
     * Destination-based routing for send replies; any destination other than the two listed shows
     * showSendError.
     */
    internal fun handleSendDestinationResult(state: OTPSendState) {
        getProgressDialog().dismiss()
        when (OtpDestination.fromId(state.destinationId())) {
            OtpDestination.OTP_ANSWER_PROMPT -> handleAnswerPrompt(state)
            OtpDestination.INSUFFICIENT_ACCESS -> showInsufficientAccessDialog(state)
            else -> showSendError(state)
        }
    }

    /**
     * If shouldNavigate is true, it navigates with a fresh copy of the state's extras, leaving the
     * shared extras field untouched. Otherwise it stays on the screen and updates answerPrompt
     * from the extras.
     */
    private fun handleAnswerPrompt(state: OTPSendState) {
        val bundle = Bundle()
        state.extras()?.let { bundle.putAll(it) }
        if (state.shouldNavigate()) {
            findNavController().navigate(R.id.MediaBrowserCompatItemCallbackStubApi23, bundle)
            return
        }
        // The key is decoded at runtime. If the key is missing or the state has no extras,
        // answerPrompt keeps its earlier value.
        val parcelable = state.extras()?.getParcelable<Parcelable>(
            decodeString(
                175 - TextUtils.indexOf("", '0'),
                KeyEvent.getDeadChar(0, 0) + 17,
                (9931 - TextUtils.getTrimmedLength("")).toChar()
            ).intern()
        )
        if (parcelable != null) {
            answerPrompt = Parcels.unwrap(parcelable)
        }
    }

    /**
     * Unlike handleAnswerPrompt, this never navigates. It tries to update answerPrompt and then
     * calls onComplete, even when no prompt was found.
     */
    private fun onAnswerPrompt(state: OTPSubmitState) {
        AnalyticsWrapper.trackStringResource(R.string.ExtraCroppingQuirk1)
        val parcelable = state.extras()?.let { bundle ->
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            bundle.getParcelable<Parcelable>(
                decodeString(
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 176,
                    18 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                    (MotionEvent.axisFromString("") + 9932).toChar()
                ).intern()
            )
        }
        if (parcelable != null) {
            answerPrompt = Parcels.unwrap(parcelable)
        }
        otpBaseFragmentListener?.onComplete()
    }

    /**
     * Shows the progress dialog again, because the destination handler dismissed it just before
     * this call. It then reuses handleSendResult, so a 200 reply completes enrollment.
     */
    private fun handleFallbackToLegacy(subscriber: Subscriber) {
        AnalyticsWrapper.trackEvent(getString(2132020505, PlaceholderType.FALLBACK_TO_LEGACY.title))
        getProgressDialog().show()
        restClient.enrollSubscription(subscriber, object : ApiCallback<Any> {
            override fun onSuccess(response: ApiResponse<Any>) {
                // A success callback can still carry a status other than 200; handleSendResult
                // turns that into an error dialog.
                handleSendResult(response)
            }

            override fun onError(response: ApiResponse<Any>) {
                // The error title falls back to an empty string; the content and code key are
                // passed on as they are, and either may be null.
                showTextDialog(response.errorTitle ?: "", response.errorContent, response.errorCodeKey)
            }
        })
    }

    /**
     * Request-failure handler for the V2 submit path; it tracks the failure, dismisses the
     * progress dialog, then shows a generic dialog with no button label.
     */
    private fun handleSubmitFailure() {
        AnalyticsWrapper.trackEventResource(R.string.ImageCapturePixelHDRPlusQuirk)
        getProgressDialog().dismiss()
        showTextDialog(
            getString(R.string.ViewPropertyAnimatorCompatSet),
            getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)
        )
    }

    /**
     * Failure handler for the EnrollmentMx submit path; unlike the V2 handlers, it also passes a
     * button label to the dialog.
     */
    private fun handleSubmitFailureMx() {
        AnalyticsWrapper.trackEvent(
            getString(2132020505, getString(R.string.CameraCoordinatorConcurrentCameraModeListener))
        )
        getProgressDialog().dismiss()
        showTextDialog(
            getString(R.string.ViewPropertyAnimatorCompatSet),
            getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener),
            getString(R.string.CameraCoordinatorConcurrentCameraModeListener)
        )
    }

    /**
     * Failure handler for the EnrollmentMx send path; its steps match handleSubmitFailureMx.
     */
    private fun handleSendFailure() {
        AnalyticsWrapper.trackEvent(
            getString(2132020505, getString(R.string.CameraCoordinatorConcurrentCameraModeListener))
        )
        getProgressDialog().dismiss()
        showTextDialog(
            getString(R.string.ViewPropertyAnimatorCompatSet),
            getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener),
            getString(R.string.CameraCoordinatorConcurrentCameraModeListener)
        )
    }

    /**
     * Failure handler for the V2 send path; it shows the generic two-string dialog.
     */
    private fun handleSendFailureV2() {
        AnalyticsWrapper.trackEventResource(R.string.ImageCaptureFlashNotFireQuirk)
        getProgressDialog().dismiss()
        showTextDialog(
            getString(R.string.ViewPropertyAnimatorCompatSet),
            getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)
        )
    }

    /**
     * Marks the user as enrolled and refreshes the session before launching CreditViewActivity. It
     * then finishes the current activity so it is removed from the back stack.
     */
    private fun handleFinish() {
        AnalyticsWrapper.trackStringResource(R.string.FlashAvailabilityBufferUnderflowQuirk)
        AuthenticationManager.getInstance().markEnrolled()
        refreshSession()
        val creditViewIntent = Intent(requireActivity(), CreditViewActivity::class.java)
        startActivity(creditViewIntent)
        requireActivity().finish()
    }

    private fun refreshSession() {
        // The token is refreshed before the session is started.
        AuthenticationManager.getInstance().refreshToken()
        AuthenticationManager.getInstance().startSession()
    }

    /**
     * Closes the host activity without marking enrollment or touching the session.
     */
    internal fun handleFinishAction() {
        requireActivity().finish()
    }

    /**
     * Has a single onComplete callback; it fires from the submit status 290 and from
     * onAnswerPrompt.
     */
    interface OTPBaseFragmentListener {
        fun onComplete()
    }

    /**
     * Holds the tables, key and seed that decodeString and methodName read.
     */
    companion object {
        private val encodedChars: CharArray = charArrayOf()
        private const val cipherKey: Long = 3488625122201610741L
        private val nameBytes: ByteArray = byteArrayOf()
        private const val nameSeed = 13

        // Rebuilds a string from the encoded character table; the per-character
        // transforms are resolved at runtime through reflection.
        private fun decodeString(offset: Int, length: Int, key: Char): String {
            // Works in two passes over the same cursor. The first pass turns each table character
            // into a Long through two reflected calls, one of them mixed with the position,
            // cipherKey and key. The second pass narrows each Long to a Char.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            // The loop body never increments the index; the third reflected call, made on the
            // cursor, advances it.
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars[offset + position]
                val transformed: Long
                try {
                    // Each method is first looked up by a numeric ID; only when that returns null
                    // is the longer overload called to produce it.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - (ViewConfiguration.getScrollBarSize() shr 8),
                            770 - Process.getGidForName(""),
                            (38418 - View.getDefaultSize(0, 0)).toChar(),
                            -1012313643,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    transformed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause brings out the original exception.
                    throw e.cause ?: e
                }
                val mixed: Long
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 31,
                            TextUtils.indexOf("", "") + 192,
                            (-16712056 - Color.rgb(0, 0, 0)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    mixed = (method as Method).invoke(null, transformed, position.toLong(), cipherKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val first = (nameSeed and 3).toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            18 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                            2183 - TextUtils.indexOf("", "", 0, 0),
                            (32849 - (Process.myPid() shr 22)).toChar(),
                            1853807807,
                            false,
                            methodName(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The cursor must be reset to 0 so the second pass starts again at the first slot.
            cursor.index = 0
            while (cursor.index < length) {
                // Only the low 16 bits are kept. For example, 0x10041 becomes the Int 65601, and
                // toChar turns that into 0x0041, which is 'A'.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (nameSeed and 3).toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            18 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            2183 - (Process.myPid() shr 22),
                            (32849 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)).toChar(),
                            1853807807,
                            false,
                            methodName(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved method.
        private fun methodName(first: Byte, count: Short, start: Byte): String {
            // Builds an array of 1 - 2*count bytes. For example, count -1 gives doubled -2, an
            // array of 3 and a last index of 2, so three bytes are written; count 0 writes only
            // the starting byte.
            val doubled = count * 2
            var value = 117 - first * 52
            var position = start * 4 + 4
            val source = nameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                // Each byte is written before the end check, and nameBytes is read only between
                // bytes, so a one-byte name never reads the table.
                result[index] = value.toByte()
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                index++
                value += -step
                position++
            }
        }
    }

    /** The language the MFA phone message is sent in (the send-code step's argument). */
    private var mfaLanguageCode = ""

    /**
     * Overwrites any earlier value; nothing here checks the code.
     */
    fun setMfaLangCd(languageCode: String) {
        mfaLanguageCode = languageCode
    }
}
