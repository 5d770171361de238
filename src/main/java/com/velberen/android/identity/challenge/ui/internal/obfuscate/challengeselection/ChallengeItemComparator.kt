/*
 * Orders items by casting each to SelectionLabel and comparing its selectionType rank, so lower
 * ranks come first.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

/**
 * Comparator for Challenge Items
 */
internal class ChallengeItemComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Any item that is not a SelectionLabel makes this cast throw ClassCastException.
        return compareValues(a = selectionType(challengeItem = a as SelectionLabel),
                             b = selectionType(challengeItem = b as SelectionLabel))
    }
}
