package com.velberen.android.identity.signin.impl.internal.fingerprintauth

/**
 * Exception thrown when an alternate
 * authentication enrollment cannot be saved.
 */
class AltAuthEnrollmentSaveException(message: String) : Exception(message)
