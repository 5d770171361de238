package com.velberen.credittracker.alert.config

import android.content.Context
import com.velberen.credittracker.api.model.page.ItpMetadata
import kotlinx.coroutines.flow.StateFlow

/**
 * Only message, state and enabled are observable; terms, nextBillDate and billingAmount give
 * current values only.
 */
interface ITPConfigurable {

    fun updateMetadata(metadata: ItpMetadata)

    /** Forgets the membership's metadata (billing, terms), as when it ends. */
    fun clearItpMetadata()

    val state: StateFlow<Boolean>
    val message: StateFlow<String?>
    val terms: String
    val nextBillDate: String?
    val billingAmount: String?
    val enabled: StateFlow<Boolean?>
    fun markLoaded()

    fun setMessage(message: String?)

    /** The member's e-mail address, as the account holds it. */
    fun setEmailAddress(emailAddress: String?)

    fun enable(context: Context)

    fun loadEnabled(context: Context)

}
