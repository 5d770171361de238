/*
 * Base exception for smart card failures, built from a message alone or with the underlying cause.
 */
package com.mirenix.smartcard.exception

open class SmartCardException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)

    companion object {
        private const val serialVersionUID = -1731654634903426706L
    }
}
