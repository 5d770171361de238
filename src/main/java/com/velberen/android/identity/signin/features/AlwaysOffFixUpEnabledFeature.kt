/*
 * Provides a FixUpEnabledFeature whose check reports disabled on every call.
 */
package com.velberen.android.identity.signin.features

internal class AlwaysOffFixUpEnabledFeature: FixUpEnabledFeature {
    override suspend fun isEnabled(): Boolean {
        return false // This is always off!
    }

}
