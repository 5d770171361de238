package com.velberen.android.identity.challenge

/**
 * Should use the native keyboard for input fields.
 */
typealias UseNativeKeyboard = Boolean
