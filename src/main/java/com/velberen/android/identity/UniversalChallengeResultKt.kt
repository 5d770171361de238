/*
 * Declares an empty class that can be instantiated and has no members.
 */
package com.velberen.android.identity

class UniversalChallengeResultKt
