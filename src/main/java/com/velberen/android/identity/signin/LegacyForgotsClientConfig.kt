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

    /**
     * Both system properties are read once, when the companion is first initialised; later changes
     * to them are not seen.
     */
    companion object {
        /** The default client's values; hidden with the SDK's other strings, they are settings (system properties). */
        @JvmField
        val DEFAULT_CONFIG = LegacyForgotsClientConfig(
            System.getProperty("identity.forgots.primaryQueryValue", ""),
            System.getProperty("identity.forgots.secondaryQueryValue", ""),
        )
    }
}
