package com.velberen.android.identity.silentmobileauth.networking.model

/**
 * The answer to a silent mobile auth validate call (SilentMobileAuthRemote.validate): validated, the
 * server's refusal, or any other failure.
 */
public sealed class ValidateResult {
    public object Success : ValidateResult()

    public sealed class Failure : ValidateResult() {
        /**
         * Any of the refusal's fields may be absent, so a refusal may carry none.
         */
        public class Expected(
            public val transactionId: String?,
            public val code: String?,
            public val message: String?,
        ) : Failure()

        public class Unexpected(public val throwable: Throwable) : Failure()
    }
}
