package com.velberen.credittracker.api.model.offers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** The disclaimers an offer banner shows: the general and Spanish ones, the paid and prescreen ones. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
class OfferBannerDisclaimers {
    /**
     * These three stay private. A public val would generate getters with the same JVM signatures
     * as the functions below.
     */
    @JsonProperty("disclaimerLinkTitle")
    private val disclaimerLinkTitle: String? = null

    @JsonProperty("offerDisclaimer")
    private val offerDisclaimer: String? = null

    @JsonProperty("spanishDisclaimer")
    private val spanishDisclaimer: String? = null

    /**
     * Public, so Kotlin generates getPaidDisclaimer() for Java callers.
     */
    @JsonProperty("paidDisclaimer")
    val paidDisclaimer: String? = null

    @JsonProperty("prescreenOptOutDisclaimer")
    val prescreenOptOutDisclaimer: PrescreenOptOutDisclaimer? = null

    fun getDisclaimerLinkTitle(): String? = disclaimerLinkTitle

    fun getOfferDisclaimer(): String? = offerDisclaimer

    fun getSpanishDisclaimer(): String? = spanishDisclaimer
}
