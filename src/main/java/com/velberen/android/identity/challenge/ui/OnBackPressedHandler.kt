package com.velberen.android.identity.challenge.ui

interface OnBackPressedHandler {

    /**
     * Define your custom logic for handling device backPress button.
     */
    suspend fun handleBackPress(): Boolean
}
