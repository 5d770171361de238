package com.velberen.android.identity.contactless

public sealed class ContactlessResult {

    /** The operation succeeded. */
    public object Success : ContactlessResult()

    /** The operation failed. */
    public sealed class Failure : ContactlessResult() {

        /** A fallback method was selected. */
        public object FallbackMethodSelected : Failure()

        /** The user canceled. */
        public object UserCanceled : Failure()

        /** No methods are available. */
        public object NoMethodsAvailable : Failure()

        /** The client app canceled. */
        public object ClientAppCanceled : Failure()

        /** The policy process id has expired. */
        public object ExpiredPolicyProcessId : Failure()

        /** The failure was handled. */
        public object Handled : Failure()

        /** An unexpected error occurred. */
        public data class Unexpected(public val exception: Exception) : Failure()
    }

    override fun toString(): String {
        return this::class.java.simpleName
    }
}
