package com.velberen.credittracker.api.model.offers

import com.fasterxml.jackson.annotation.JsonProperty

/** The body that acknowledges the offer banners of an experience (CreditViewModel posts it as JSON). */
data class OfferAcknowledgementRequestBody(
    @JsonProperty("offerAcknowledgement")
    val offerAcknowledgement: OfferAcknowledgement
) {
    /** The experience the offers were shown in, with the program and product type of each offer. */
    data class OfferAcknowledgement(
        @JsonProperty("experience")
        val experience: String,
        @JsonProperty("offerTypes")
        val offerTypes: List<OfferType>
    )

    /**
     * One acknowledged offer. Both values are non-null Strings, so each entry must carry a program
     * and a product type.
     */
    data class OfferType(
        @JsonProperty("programType")
        val programType: String,
        @JsonProperty("productType")
        val productType: String
    )
}
