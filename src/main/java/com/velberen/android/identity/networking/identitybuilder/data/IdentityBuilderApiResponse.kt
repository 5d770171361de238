package com.velberen.android.identity.networking.identitybuilder.data

/**
 * An identity-builder call's answer: the next step's body, the server's refusal (failure, or an
 * invalid request), a transport or HTTP error, or the end of the flow.
 */
sealed class IdentityBuilderApiResponse {
    /**
     * The whole JSON document as text; the command adapter reads the commands from it.
     */
    data class Success(val body: String) : IdentityBuilderApiResponse()

    data class Failure(val error: IdentityBuilderErrorInformation) : IdentityBuilderApiResponse()

    data class Invalid(val error: IdentityBuilderErrorInformation) : IdentityBuilderApiResponse()

    sealed class Error(val message: String?) : IdentityBuilderApiResponse() {
        /**
         * message is always the cause's message.
         */
        data class Unexpected(val code: Int, val cause: Throwable) : Error(cause.message)
    }

    object FlowCompleted : IdentityBuilderApiResponse()
}
