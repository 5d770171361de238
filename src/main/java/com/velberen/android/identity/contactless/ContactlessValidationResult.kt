package com.velberen.android.identity.contactless

/** How the server judged a card that was read. */
public sealed class ContactlessValidationResult {
    public object Success : ContactlessValidationResult()

    /**
     * Only ResyncNeeded and Fatal carry data; every other failure is a single object.
     */
    public sealed class Failure : ContactlessValidationResult() {
        public object ConnectivityError : Failure()
        public object Unknown : Failure()
        public object RateLimitLocked : Failure()
        public object ExpiredPolicyProcessId : Failure()
        /** The card's counter must be synchronised with [value] and the card read again. */
        public data class ResyncNeeded(val value: String) : Failure()
        public object ResyncFailure : Failure()
        public object MetalCard : Failure()
        public object WrongCard : Failure()
        public object LostStolenCard : Failure()
        public object ClosedCard : Failure()
        public object NotRecentCard : Failure()
        public object InactiveCard : Failure()
        public object ExpiredCard : Failure()
        public object EarlyReplacementCard : Failure()
        public object ReplacedCard : Failure()
        public data class Fatal(val message: String?) : Failure()
    }

    /**
     * For the objects this gives the class name, such as "MetalCard", which the view model records
     * as the card's status.
     */
    override fun toString(): String = javaClass.simpleName
}
