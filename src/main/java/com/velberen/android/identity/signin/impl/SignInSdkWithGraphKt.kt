/*
 * Declares an empty class with no members, state or behavior.
 */
package com.velberen.android.identity.signin.impl

class SignInSdkWithGraphKt
