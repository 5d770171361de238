/*
 * The two possible outcomes of a preferences update, returned by the deserializer.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

sealed class AltAuthPreferencesUpdateResult {
    object Success : AltAuthPreferencesUpdateResult()
    object Failure : AltAuthPreferencesUpdateResult()
}
