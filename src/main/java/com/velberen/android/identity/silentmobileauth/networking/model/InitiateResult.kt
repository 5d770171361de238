package com.velberen.android.identity.silentmobileauth.networking.model

/**
 * The answer to a silent mobile auth initiate call (SilentMobileAuthRemote.initiate): the vendor's
 * transaction or redirect to follow, the server's refusal, or any other failure.
 */
public sealed class InitiateResult {
    /**
     * Which subclass comes back depends on the vendor's answer: Prove carries a transaction id,
     * Melrirel a redirect url.
     */
    public sealed class Success : InitiateResult() {
        public class Prove(public val transactionId: String) : Success()

        public class Melrirel(public val redirectUrl: String) : Success()
    }

    public sealed class Failure : InitiateResult() {
        /**
         * Any of the refusal's fields may be absent.
         */
        public class Expected(
            public val transactionId: String?,
            public val code: String?,
            public val message: String?,
        ) : Failure()

        public class Unexpected(public val throwable: Throwable) : Failure()
    }
}
