package com.velberen.android.identity.networking.smartstepup.data

/**
 * The challenge metadata a smart step-up response carries: its label, the steps and alternative
 * steps of the challenge flow, the challenge status URL and the flow's state.
 */
class ChallengeMetadata(
    val label: String,
    val steps: List<Steps>,
    val altSteps: List<Steps>,
    val challengeStatusUrl: String,
    val state: String?,
) {
    /** A step of the challenge flow, under the name the server gives it. */
    class Steps(val name: String) {
        /**
         * decode keeps any name as given. No list of known steps is checked, so unknown names pass
         * through.
         */
        companion object {
            @JvmStatic
            fun decode(name: String): Steps = Steps(name)
        }
    }
}
