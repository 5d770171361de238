package com.velberen.android.identity.challenge.internal.obfuscate.govid

/** The government-ID part of a challenge's graph: the selfie challenge it runs. */
internal interface GovIdGraph {
    /**
     * ChallengeDependenciesImpl makes the graph behind this once, on first read.
     */
    fun getSelfieChallenge(): GovIdSelfieChallenge
}
