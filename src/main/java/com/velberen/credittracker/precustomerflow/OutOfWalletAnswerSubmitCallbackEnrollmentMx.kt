/*
 * Turns the answer to a submitted set of out-of-wallet answers into a single state for the screen.
 * onSuccess converts the raw response object into a SubscriptionEnrollmentMxResponse and looks
 * only at its first component. A question prompt, a known placeholder type or an error each
 * becomes one OOWAnswerSubmitState passed to stateListener, carrying the response's status code.
 * onError takes another path: it does not parse the body and reports only a boolean to
 * resultListener.
 */
package com.velberen.credittracker.precustomerflow

import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse
import com.velberen.credittracker.api.model.page.OowQuestionsPrompt
import com.velberen.credittracker.api.model.page.Placeholder
import com.velberen.credittracker.api.model.page.PlaceholderType

/**
 * Handles the EnrollmentMx response to submitted OOW answers and reports the resulting state.
 */
class OutOfWalletAnswerSubmitCallbackEnrollmentMx(
    private val stateListener: (OOWAnswerSubmitState) -> Unit,
    private val resultListener: (Boolean) -> Unit,
) : ApiCallback<Any> {

    /**
     * Every state reached from here goes to stateListener; resultListener is not called on this
     * path.
     */
    override fun onSuccess(response: ApiResponse<Any>) = handleResponse(response)

    /**
     * Goes straight to handleSuccessResponse, so an error reaches the caller only as the boolean
     * from the 1000 status check, and stateListener is not called.
     */
    override fun onError(response: ApiResponse<Any>) = handleSuccessResponse(response)

    private fun handleResponse(response: ApiResponse<Any>) {
        // Declared nullable so that a null conversion result flows through the safe calls below
        // into handleError.
        val enrollmentMxResponse: SubscriptionEnrollmentMxResponse? =
            RestClient.OBJECT_MAPPER.convertValue(response.responseObject, SubscriptionEnrollmentMxResponse::class.java)

        // Only the first component decides the outcome. A null response or null components list
        // falls to handleError, as does an empty components list.
        when (val component = enrollmentMxResponse?.components?.firstOrNull()) {
            is OowQuestionsPrompt -> handleOowQuestions(response, component)
            is Placeholder -> handlePlaceholder(response, component)
            else -> handleError(response)
        }
    }

    /**
     * Each known placeholder type maps to its own destination. ENROLLMENT_COMPLETE also depends on
     * the status code, and any type not listed here goes to handleError.
     */
    private fun handlePlaceholder(response: ApiResponse<Any>, placeholder: Placeholder) {
        when (placeholder.convertType()) {
            PlaceholderType.ENROLLMENT_COMPLETE -> handleIfEnrollmentComplete(response)
            PlaceholderType.INELIGIBLE_ALT_CREDENTIALS -> handleIneligibleAltCredentials(response, placeholder)
            PlaceholderType.INSUFFICIENT_ACCESS -> handleInsufficientAccess(response, placeholder)
            PlaceholderType.MAX_IDV_ATTEMPTS_EXCEEDED -> handleMaxIdvAttemptsExceeded(response, placeholder)
            PlaceholderType.FALLBACK_TO_LEGACY -> handleFallbackToLegacy(response, placeholder)
            else -> handleError(response)
        }
    }

    /**
     * Calls stateListener once with the destination ADDITIONAL_OOW_QUESTIONS.
     */
    private fun handleOowQuestions(response: ApiResponse<Any>, prompt: OowQuestionsPrompt) {

        // The !! throws a NullPointerException if create returns null for this prompt, and then no
        // state is emitted at all. Title and message come from the prompt itself.
        stateListener.invoke(
            OOWAnswerSubmitState(
                enrollmentVerificationResponse = EnrollmentVerificationResponse.create(
                    prompt
                )!!,
                title = prompt.promptTitle,
                bodyMessage = prompt.promptMessage,
                destination = OowDestination.ADDITIONAL_OOW_QUESTIONS.value,
                enrollmentMxStatusCode = response.statusCode
            )
        )
    }

    /**
     * Called when the user successfully completes online enrollment.
     */
    private fun handleEnrollmentComplete(response: ApiResponse<Any>) {
        // Sets only the destination and status code, so title, body and errorId keep their
        // OOWAnswerSubmitState defaults.
        stateListener.invoke(
            OOWAnswerSubmitState(
                destination = OowDestination.ENROLLMENT_COMPLETE.value,
                enrollmentMxStatusCode = response.statusCode
            )
        )
    }

    /**
     * Update the UI to show the alt creds are ineligible
     */
    private fun handleIneligibleAltCredentials(
        response: ApiResponse<Any>,
        placeholder: Placeholder,
    ) {
        // Unlike the other placeholder handlers, orEmpty gives empty strings when errorContent,
        // its title or its message is missing.
        stateListener.invoke(
            OOWAnswerSubmitState(
                title = placeholder.errorContent?.title.orEmpty(),
                bodyMessage = placeholder.errorContent?.message.orEmpty(),
                errorId = response.errorCodeKey,
                destination = OowDestination.INELIGIBLE_ALT_CREDENTIALS.value,
                enrollmentMxStatusCode = response.statusCode
            )
        )
    }

    /**
     * Update the UI to show the insufficient access
     */
    private fun handleInsufficientAccess(
        response: ApiResponse<Any>,
        placeholder: Placeholder,
    ) {
        // Here a missing errorContent leaves title and body null. errorId comes from the response,
        // not the placeholder.
        stateListener.invoke(
            OOWAnswerSubmitState(
                title = placeholder.errorContent?.title,
                bodyMessage = placeholder.errorContent?.message,
                errorId = response.errorCodeKey,
                destination = OowDestination.INSUFFICIENT_ACCESS.value,
                enrollmentMxStatusCode = response.statusCode
            )
        )
    }

    /**
     * Update the UI to show the max idv attempts exceeded
     */
    private fun handleMaxIdvAttemptsExceeded(
        response: ApiResponse<Any>,
        placeholder: Placeholder,
    ) {
        // Built the same way as the insufficient-access state; only the destination differs.
        stateListener.invoke(
            OOWAnswerSubmitState(
                title = placeholder.errorContent?.title,
                bodyMessage = placeholder.errorContent?.message,
                errorId = response.errorCodeKey,
                destination = OowDestination.MAX_IDV_ATTEMPTS_EXCEEDED.value,
                enrollmentMxStatusCode = response.statusCode
            )
        )
    }

    /**
     * Update the UI to show the fallback to legacy
     */
    private fun handleFallbackToLegacy(
        response: ApiResponse<Any>,
        placeholder: Placeholder,
    ) {
        // PlaceholderType.FALLBACK_TO_LEGACY maps to the destination spelled FALL_BACK_TO_LEGACY.
        stateListener.invoke(
            OOWAnswerSubmitState(
                title = placeholder.errorContent?.title,
                bodyMessage = placeholder.errorContent?.message,
                errorId = response.errorCodeKey,
                destination = OowDestination.FALL_BACK_TO_LEGACY.value,
                enrollmentMxStatusCode = response.statusCode
            )
        )
    }

    private fun handleIfEnrollmentComplete(response: ApiResponse<Any>) {
        // The placeholder alone is not enough. With status 200 the result is the
        // ENROLLMENT_COMPLETE destination; with status 201 the same placeholder goes to
        // handleError.
        if (response.statusCode == 200) {
            handleEnrollmentComplete(response)
        } else {
            handleError(response)
        }
    }

    private fun handleSuccessResponse(response: ApiResponse<Any>) {
        // For example, status 1000 gives true, and 200 or any other code gives false.
        resultListener.invoke(response.statusCode == 1000)
    }

    /**
     * The call failed
     */
    private fun handleError(response: ApiResponse<Any>) {
        // No destination is set, so the state keeps its default destination. The text comes from
        // the response's own error fields, never from a component.
        stateListener.invoke(
            OOWAnswerSubmitState(
                title = response.errorTitle,
                bodyMessage = response.errorContent,
                errorId = response.errorCodeKey,
                enrollmentMxStatusCode = response.statusCode
            )
        )
    }
}
