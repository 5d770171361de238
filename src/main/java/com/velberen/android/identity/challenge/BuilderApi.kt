/*
 * Declares an empty class with no members of its own.
 */
package com.velberen.android.identity.challenge

class BuilderApiKt
