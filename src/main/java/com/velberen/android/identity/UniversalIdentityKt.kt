/*
 * Declares an empty class that can be instantiated and has no behavior.
 */
package com.velberen.android.identity

class UniversalIdentityKt
