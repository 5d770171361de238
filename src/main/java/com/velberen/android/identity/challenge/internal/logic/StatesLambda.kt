package com.velberen.android.identity.challenge.internal.logic

// Parity counters that guard the trap branches of the states accumulator.
private var outerCounter: Int = 0
private var innerCounter: Int = 1

/**
 * Accumulator of the eligibility states flow: folds a [EligibilityRepo.State.Change]
 * into the current [EligibilityRepo.State].
 */
@Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
internal val statesLambda: suspend (EligibilityRepo.State, EligibilityRepo.State.Change) -> EligibilityRepo.State =
    { state, change ->
        val entry = innerCounter + 29
        outerCounter = entry % 128
        val created = outerCounter + 39
        innerCounter = created % 128
        val started = outerCounter + 49
        innerCounter = started % 128
        val branch = outerCounter + 65
        innerCounter = branch % 128
        val next = state.reduce(change)
        if (branch % 2 == 0) {
            val trap = 2 / 0
        }
        if (entry % 2 != 0) {
            val trap = 4 / 0
        }
        val exit = outerCounter + 101
        innerCounter = exit % 128
        if (exit % 2 == 0) {
            val trap = 63 / 0
        }
        next
    }
