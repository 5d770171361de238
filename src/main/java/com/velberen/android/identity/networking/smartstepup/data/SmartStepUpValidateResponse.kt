package com.velberen.android.identity.networking.smartstepup.data

/**
 * The outcome of a smart step-up validate call: the parsed validate response, or the server's
 * failure (HTTP code, description, error information and the challenge metadata it came with).
 */
sealed class SmartStepUpValidateResponse {
    class Success(val data: ValidateResponse<*>) : SmartStepUpValidateResponse()

    class Failure(
        val code: Int,
        val message: String,
        val errorInformation: ErrorInformation,
        val metadata: ChallengeMetadata?,
    ) : SmartStepUpValidateResponse() {
        /**
         * reason and error both return errorInformation itself, so all three names give the same
         * object.
         */
        val reason: ErrorInformation get() = errorInformation
        val error: ErrorInformation get() = errorInformation

        companion object {
            /**
             * args[0] must be a Failure, or the cast throws. The metadata it returns may be null.
             */
            @JvmStatic
            fun readMetadata(args: Array<Any?>, id: Int, negatedId: Int, identity: Int): Any? =
                (args[0] as Failure).metadata
        }
    }
}
