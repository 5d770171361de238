package com.velberen.android.identity.signin.features

// Enabled Android Fix Up.
internal interface FixUpEnabledFeature {
    suspend fun isEnabled() : Boolean
}
