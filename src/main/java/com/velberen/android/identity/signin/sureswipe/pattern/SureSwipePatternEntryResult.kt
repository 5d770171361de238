package com.velberen.android.identity.signin.sureswipe.pattern

import androidx.fragment.app.FragmentManager

/** What the sure-swipe pattern entry screen hands back. */
sealed class SureSwipePatternEntryResult {

    /** A pattern was drawn; [encryptedPattern] is it as the login encryptor encrypted it. */
    data class SureSwipePatternEntry(val encryptedPattern: String) : SureSwipePatternEntryResult()

    /** The user chose to sign in with the password instead, on [fragmentManager]'s screen. */
    class UsePassword(val fragmentManager: FragmentManager) : SureSwipePatternEntryResult()

    /**
     * Neither a pattern nor the password was chosen.
     */
    object UserCanceled : SureSwipePatternEntryResult()
}
