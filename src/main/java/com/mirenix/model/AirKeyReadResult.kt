package com.mirenix.model

/**
 * Specific result for the reading of an AirKey credential
 */
class AirKeyReadResult @JvmOverloads constructor(
        /**
         * Enum specific to the error codes that can occur during the reading of an AirKey credential
         */
        val code: AirKeyNfcReadResultCode,

        /**
         * AirKey payload from the credential
         */
        val payload: String? = null
) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AirKeyReadResult{")
        // super.toString() is Any's class name and identity hash, so two results with equal code
        // and payload still print differently.
        sb.append(super.toString())
        sb.append(", airKeyNfcReadResultCode=").append(code)
        // A null payload prints as payload='null', which cannot be told apart from the
        // four-character string "null".
        sb.append(", payload='").append(payload).append('\'')
        sb.append('}')
        return sb.toString()
    }
}
