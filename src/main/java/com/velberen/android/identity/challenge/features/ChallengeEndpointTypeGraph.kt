/*
 * Declares accessors that each hand back a suspend function, which yields either a
 * ChallengeEndpointType or an enabled flag when invoked.
 */
package com.velberen.android.identity.challenge.features

interface ChallengeEndpointTypeGraph {

    fun getChallengeEndpointType(): suspend () -> ChallengeEndpointType

    fun challengeEndpointTypeDefault(): suspend () -> ChallengeEndpointType
    fun challengeEndpointTypeFallback(): suspend () -> ChallengeEndpointType
    fun isEnabled(): suspend () -> Boolean

}
