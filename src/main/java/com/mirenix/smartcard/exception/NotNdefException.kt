/*
 * Smart card error raised with a fixed message when NDEF is unsupported.
 */
package com.mirenix.smartcard.exception

class NotNdefException: SmartCardException("NDEF is not supported") {
    companion object
}
