package com.velberen.credittracker.api.model.offers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/**
 * An offer of the summary and "for you" pages: the offer banner of [OfferV2] with its call to action,
 * its disclaimers and the texts the banner shows.
 */
@Parcel
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
open class Offer : OfferV2() {
    /**
     * With NON_EMPTY, null and empty values are left out whenever this offer is written as JSON.
     */
    @JsonProperty("ctaLinkDetails")
    val ctaLinkDetails: OfferCtaLinkDetails? = null

    @JsonProperty("offerBannerDisclaimers")
    val offerBannerDisclaimers: OfferBannerDisclaimers? = null

    @JsonProperty("offerDisclaimerAnalyticsTag")
    val offerDisclaimerAnalyticsTag: String? = null

    @JsonProperty("sponsored")
    val sponsored: Boolean = false

    @JsonProperty("buttonText")
    val buttonText: String? = null

    @JsonProperty("imageAltText")
    val imageAltText: String? = null

    @JsonProperty("expirationDateText")
    val expirationDateText: String? = null

    @JsonProperty("prescreenId")
    val prescreenId: String? = null

    /**
     * An Offer counts as a banner whatever its fields hold.
     */
    override fun isOfferBanner(): Boolean = true
}
