package com.velberen.android.identity.challenge.network.internal

import android.util.DisplayMetrics

/**
 * A contactless card the user can tap, as the eligibility call lists it.
 */
data class ContactlessEntry(
    val formFactorId: String,
    val balanceThresholdUS: String?,
    val balanceThresholdCA: String?,
    val type: ContactlessCardTypeModel?,
    val material: ContactlessCardMaterialType?,
    val commercialColor: String?,
    val logoColor: String?,
    val artDensities: Map<ContactlessCardArtDensityType, String>?,
    val startAddCardURL: String?,
)

/** The cards of one eligibility response, under the response's [name]. */
internal data class ContactlessEntries(val name: String, val entries: List<ContactlessEntry>)

/** The kind of card, by its key in the eligibility response. */
enum class ContactlessCardTypeModel(val key: String) {
    /**
     * Keys are the lower-case names the eligibility response uses.
     */
    CREDIT("credit"),
    DEBIT("debit"),
}

/** What the card is made of, by its key in the eligibility response. */
enum class ContactlessCardMaterialType(val key: String) {
    METAL("metal"),
    PLASTIC("plastic");

    companion object {
        /**
         * A null or unknown key finds no match and gives null.
         */
        fun fromKey(key: String?): ContactlessCardMaterialType? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
    }
}

/** The screen density a card art image is drawn for, by its key in the eligibility response. */
enum class ContactlessCardArtDensityType(val key: String, val densityValue: Int) {
    /**
     * densityValue is the Android dpi constant for each bucket, for example 160 for mdpi and 640
     * for xxxhdpi.
     */
    MDPI("mdpi", DisplayMetrics.DENSITY_MEDIUM),
    HDPI("hdpi", DisplayMetrics.DENSITY_HIGH),
    XHDPI("xhdpi", DisplayMetrics.DENSITY_XHIGH),
    XXHDPI("xxhdpi", DisplayMetrics.DENSITY_XXHIGH),
    XXXHDPI("xxxhdpi", DisplayMetrics.DENSITY_XXXHIGH),
}
