package com.velberen.android.identity.signin

/**
 * The client's settings for the legacy forgot-username/password pages: the two values the pages'
 * URL carries in its query (ForgotsUtils).
 */
class LegacyForgotsClientConfig(
    private val primaryValue: String,
    private val secondaryValue: String,
) {
    fun primaryQueryValue(): String = primaryValue

    fun secondaryQueryValue(): String = secondaryValue
}
