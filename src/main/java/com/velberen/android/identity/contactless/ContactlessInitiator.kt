package com.velberen.android.identity.contactless

/** Starts a card-tap challenge on the server. */
public interface ContactlessInitiator {
    /**
     * The view model passes the session's label as pos.
     */
    public suspend fun initiateChallenge(pos: String): ContactlessInitiateChallengeResult
}
