package com.velberen.android.identity.signin.lla

internal object LLAUtils {
    /**
     * Converts a [LLA.RevokeAction] to its corresponding [LLA.Status].
     *
     * Maps the revoke actions to their respective LLA statuses:
     * - [LLA.RevokeAction.OPTOUT] -> [LLA.Status.OptedOut]
     * - any other action -> [LLA.Status.LoggedOut]
     *
     * @receiver The [LLA.RevokeAction] to be converted.
     * @return The corresponding [LLA.Status] associated with the given [LLA.RevokeAction].
     */
    @JvmStatic
    fun LLA.RevokeAction.toStatus(): LLA.Status = when (this) {
        // Only an explicit opt-out keeps the OptedOut status; every other revoke action, including
        // ones added later, collapses to LoggedOut.
        LLA.RevokeAction.OPTOUT -> LLA.Status.OptedOut
        else -> LLA.Status.LoggedOut
    }

}
