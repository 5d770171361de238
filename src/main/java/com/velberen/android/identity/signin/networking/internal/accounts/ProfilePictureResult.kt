package com.velberen.android.identity.signin.networking.internal.accounts

/** The outcome of a profile picture call (UserProfileRemote.profilePicture). */
sealed class ProfilePictureResult {
    /** The picture as the server sent it, which the profile's image store keeps. */
    class Success(val image: String) : ProfilePictureResult()

    /**
     * Carries no detail of what went wrong.
     */
    object Failure : ProfilePictureResult()
}
