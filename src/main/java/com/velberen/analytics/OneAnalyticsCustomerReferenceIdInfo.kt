package com.velberen.analytics

/**
 * Used to fetch the customer reference identifier.
 */
interface OneAnalyticsCustomerReferenceIdInfo {
    /**
     * Gets the customer identifier.
     */
    fun customerReferenceId(): String
}
