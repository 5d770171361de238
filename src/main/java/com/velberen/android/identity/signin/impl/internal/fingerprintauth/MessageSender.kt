package com.velberen.android.identity.signin.impl.internal.fingerprintauth

/**
 * On error, sends [message] through the manager; the error itself is not used.
 */
@Suppress("FunctionName")
class MessageSender(private val manager: BiometricEnrollmentManager, private val message: String) :
    (Throwable) -> Unit {
    /**
     * The same fixed message is sent for every error, whatever its type or cause.
     */
    override fun invoke(error: Throwable) =
        BiometricEnrollmentManager.sendMessage(manager, message)
}
