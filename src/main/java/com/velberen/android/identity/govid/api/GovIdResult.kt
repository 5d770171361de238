package com.velberen.android.identity.govid.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identity GovID API result. This result is generated on completion of the GovID flow.
 */
@Parcelize
data class GovIdResult(
    val status: Status,

    /**
     * Server-determined result status. When the [status] property is [Status.SUCCEEDED] this status determination is authoritative. When the [status] property is [Status.FAILED], this property should be ignored.
     */
    val idStatus: String?,

    /**
     * Raw JSON body returned from Identity backend.
     */
    val rawBody: String?,

    /**
     * Verification token id
     */
    val verificationTokenId: String
) : Parcelable {

    /**
     * Status of the operation
     */
    enum class Status {
        /**
         * Operation succeeded
         */
        SUCCEEDED,

        /**
         * User canceled the operation
         */
        CANCELED,

        /**
         * User failed to provide any capture(s),
         * or a transient network issue prevented delivery of the results.
         */
        FAILED
    }
}
