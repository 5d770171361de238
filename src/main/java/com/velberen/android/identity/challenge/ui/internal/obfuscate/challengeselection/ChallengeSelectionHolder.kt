/*
 * Declares an internal class with no constructor parameters, members or behavior.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

internal class ChallengeSelectionHolder
