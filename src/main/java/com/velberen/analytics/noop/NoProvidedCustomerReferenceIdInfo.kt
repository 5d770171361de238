/*
 * A customer reference ID source that always returns the fixed string "Unavailable".
 */
package com.velberen.analytics.noop

import com.velberen.analytics.OneAnalyticsCustomerReferenceIdInfo

class NoProvidedCustomerReferenceIdInfo : OneAnalyticsCustomerReferenceIdInfo {
    override fun customerReferenceId(): String {
        return "Unavailable"
    }
}
