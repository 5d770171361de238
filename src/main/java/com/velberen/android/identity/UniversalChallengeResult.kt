/*
 * Declares an abstract base type for challenge results that has no members.
 */
package com.velberen.android.identity

abstract class UniversalChallengeResult
