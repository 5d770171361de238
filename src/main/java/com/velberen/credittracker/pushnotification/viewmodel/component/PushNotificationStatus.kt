package com.velberen.credittracker.pushnotification.viewmodel.component

/**
 * Failure reasons a push registration can end with; value is the message its failure carries
 * (the messaging service's own error names).
 */
enum class PushNotificationStatus(val value: String) {
    /**
     * The constant names carry the FAIL_REASON_ prefix. The values do not, because they are the
     * failure messages as sent.
     */
    FAIL_REASON_SERVICE_VERSION_UPDATE_REQUIRED("SERVICE_VERSION_UPDATE_REQUIRED"),
    FAIL_REASON_SERVICE_NOT_AVAILABLE("SERVICE_NOT_AVAILABLE"),
    FAIL_REASON_TIMEOUT("TIMEOUT"),
    FAIL_REASON_NETWORK_ERROR("NETWORK_ERROR")
}
