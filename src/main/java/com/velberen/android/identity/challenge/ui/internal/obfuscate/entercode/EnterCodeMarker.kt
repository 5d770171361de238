/*
 * Declares an empty class with no members, state or behavior.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

class EnterCodeMarker
