package com.velberen.android.identity.contactless

public sealed class ContactlessInitiateChallengeResult {
    /** The challenge started: the card read must carry [salt]; [profileId] is the user's. */
    public data class Success(val salt: String, val profileId: String) : ContactlessInitiateChallengeResult()

    /**
     * Only ExpiredPolicyProcessId answers the session's caller; HitASnag shows a fatal error.
     */
    public sealed class Failure : ContactlessInitiateChallengeResult() {
        public object ExpiredPolicyProcessId : Failure()
        public object HitASnag : Failure()
    }

    override fun toString(): String = javaClass.simpleName
}
