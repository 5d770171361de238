/*
 * Decides whether to add a government ID fallback to the available methods. It checks the methods
 * first, then the suspending flag, then the state. At the first check that fails, it returns the
 * input unchanged.
 */
package com.velberen.android.identity.challenge.internal.logic

private var stateCounter = 0

private var seedIndex = 1

/**
 * Returns [input] with the government ID fallback applied to its methods when its methods call for it,
 * [isGovIdFallbackEnabled] reports true and [state] does not rule it out.
 */
internal suspend fun govIdFallbackFilter(input: AvailableMethodsWithEligibleContactPoints, state: State, isGovIdFallbackEnabled: suspend () -> Boolean): AvailableMethodsWithEligibleContactPoints {
    val methodArgs = arrayOfNulls<Any?>(1)
    methodArgs[0] = input.availableMethods
    // The argument goes to needsFallback inside a one-element array, along with two fixed numbers
    // and the argument's identity hash. The call's result is then cast to Boolean.
    val r0 = com.velberen.android.identity.challenge.internal.logic.AvailableMethods.needsFallback(methodArgs, -697543929, 697543929, System.identityHashCode(methodArgs[0]))
    if (r0 as Boolean) {
        val nextIndex = (stateCounter + 87) % 128
        seedIndex = nextIndex
        // The flag is read only after the methods call for the fallback, so it is never invoked
        // otherwise.
        val enabled = isGovIdFallbackEnabled()
        if (enabled) {
            val r1 = input
            val stateArgs = arrayOfNulls<Any?>(1)
            stateArgs[0] = state
            val hash = System.identityHashCode(state)
            val result = com.velberen.android.identity.challenge.internal.logic.State.isFallbackSuppressed(stateArgs, -1208537523, 1208537523, hash)
            // If the state suppresses the fallback, the input is returned as is, even with the
            // flag on.
            if (result as Boolean) {
                return r1
            }
            val r2 = r1
            val methods = com.velberen.android.identity.challenge.internal.logic.AvailableMethods.withGovIdFallback(r1.availableMethods)
            // Returns what withAvailableMethods builds from the input and the methods with the
            // fallback added.
            return com.velberen.android.identity.challenge.internal.logic.AvailableMethodsWithEligibleContactPoints.withAvailableMethods(r2, methods)
        }
        return input
    }
    val nextCounter = (seedIndex + 79) % 128
    stateCounter = nextCounter
    return input
}
