/*
 * Holds membership alert settings in memory as state flows. Metadata updates fill in the bill
 * date, amount and terms and mark the state loaded, and clearing resets them and marks it
 * unloaded. The enabled flow mirrors a flag persisted through ItpUtils: enable writes it and
 * loadEnabled reads it, and it stays null until one of them runs.
 */
package com.velberen.credittracker.alert.config

import android.content.Context
import com.velberen.credittracker.alert.util.ItpUtils
import com.velberen.credittracker.api.model.page.ItpMetadata
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class DefaultITPConfiguration @Inject constructor() : ITPConfigurable {

    private val _message = MutableStateFlow<String?>(null)
    override val message: StateFlow<String?> = _message

    private val _billingAmount = MutableStateFlow<String?>(null)
    /**
     * Returns a snapshot of the current value, so readers of this property get no change
     * notifications.
     */
    override val billingAmount: String?
        get() = _billingAmount.value

    private val _nextBillDate = MutableStateFlow<String?>(null)
    override val nextBillDate: String?
        get() = _nextBillDate.value

    private val _state = MutableStateFlow(false)
    override val state: StateFlow<Boolean> = _state

    /**
     * Starts empty and stays empty until some metadata carries a terms URL.
     */
    private val _terms = MutableStateFlow<String>("")
    override val terms: String
        get() = _terms.value

    private val _enabled = MutableStateFlow<Boolean?>(null)
    override val enabled: StateFlow<Boolean?>
        get() = _enabled

    var localizationManager: ITPLocalizationProvider = object : ITPLocalizationProvider {}

    override fun markLoaded() {
        _state.value = true
    }

    override fun setMessage(message: String?) {
        _message.value = message
    }

    private val _emailAddress = MutableStateFlow<String?>(null)

    override fun setEmailAddress(emailAddress: String?) {
        _emailAddress.value = emailAddress
    }

    override fun enable(context: Context) {
        // Persists the flag before publishing true, so a later loadEnabled reads the same value.
        ItpUtils.enableFlag(context)
        _enabled.value = true
    }

    override fun loadEnabled(context: Context) {
        _enabled.value = ItpUtils.readFlag(context)
    }

    override fun updateMetadata(metadata: ItpMetadata) {
        _nextBillDate.value = metadata.nextBillDate
        _billingAmount.value = metadata.billingAmount
        // A null terms URL keeps the previous terms rather than clearing them.
        metadata.termsAndConditionsUrl?.let { _terms.value = it }
        _state.value = true
    }

    override fun clearItpMetadata() {
        _nextBillDate.value = null
        _billingAmount.value = null
        _terms.value = ""
        _state.value = false
    }
}
