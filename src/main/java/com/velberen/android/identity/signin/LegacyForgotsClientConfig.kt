package com.velberen.android.identity.signin

/**
 * The client's settings for the legacy (web) forgot-username/password page: the two client values
 * that ForgotsUtils puts in that page's URL query.
 */
class LegacyForgotsClientConfig(
    private val primaryValue: String,
    private val secondaryValue: String
) {
    fun primaryQueryValue(): String = primaryValue

    fun secondaryQueryValue(): String = secondaryValue

    companion object {
        /** No client values: the page is opened with empty ones. */
        @JvmField
        val DEFAULT_CONFIG = LegacyForgotsClientConfig("", "")
    }
}
