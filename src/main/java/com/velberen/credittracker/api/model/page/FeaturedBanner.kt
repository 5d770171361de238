package com.velberen.credittracker.api.model.page

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.parceler.Parcel

/** A banner with a title, an HTML body, an image, a call to action and a close button. */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class FeaturedBanner : Component() {
    /**
     * Jackson reads a byte array from a base64-encoded JSON string.
     */
    @JsonProperty("imageByteArray")
    val imageByteArray: ByteArray? = null

    @JsonProperty("title")
    val title: String? = null

    @JsonProperty("titleAccessibilityLabel")
    val titleAccessibilityLabel: String? = null

    @JsonProperty("bodyHtml")
    val bodyHtml: String? = null

    @JsonProperty("bodyAccessibilityLabel")
    val bodyAccessibilityLabel: String? = null

    @JsonProperty("ctaTitle")
    val ctaTitle: String? = null

    @JsonProperty("ctaAccessibilityLabel")
    val ctaAccessibilityLabel: String? = null

    @JsonProperty("ctaAnalyticsTag")
    val ctaAnalyticsTag: String? = null

    /**
     * This is false when absent, so the close button is hidden unless the server asks for it.
     */
    @JsonProperty("showCloseButton")
    val showCloseButton: Boolean = false

    /**
     * The close label and close tag matter only when showCloseButton is true.
     */
    @JsonProperty("closeAccessibilityLabel")
    val closeAccessibilityLabel: String? = null

    @JsonProperty("closeAnalyticsTag")
    val closeAnalyticsTag: String? = null

    /**
     * The tag sent when the banner is shown. ctaAnalyticsTag and closeAnalyticsTag cover its taps.
     */
    @JsonProperty("presentedAnalyticsTag")
    val presentedAnalyticsTag: String? = null
}
