/*
 * Single-method callback, implementable as a lambda, that receives the labels deliverSelections
 * reads from a ChallengeSource.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

fun interface ChallengeSelectionListener {
    fun onSelectionsLoaded(labels: List<SelectionLabel>)
}
