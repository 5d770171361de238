package com.velberen.android.identity.silentmobileauth.vendor.internal

/**
 * What the vendor's verify-phone redirect gave: the number or token to validate with the server,
 * or why it could not be had.
 */
sealed class VfpResult {

    /**
     * Prove carries a number for validation; Melrirel carries nothing.
     */
    sealed class Success : VfpResult() {
        /** The vendor verified the phone; [msisdn] goes to the server's validation. */
        class Prove(val msisdn: String) : Success()

        object Melrirel : Success()
    }

    /** The vendor could not tell; its [token] still goes to the server's validation. */
    class UnknownProve(val token: String) : VfpResult()

    sealed class Failure : VfpResult() {
        /** The vendor failed; its [errorProveToken] is still reported to the server. */
        class ErrorProve(val errorProveToken: String) : Failure()

        /**
         * Only ErrorProve keeps a token for the server; Timeout and Exception carry none.
         */
        object Timeout : Failure()

        class Exception(val throwable: Throwable) : Failure()
    }
}
