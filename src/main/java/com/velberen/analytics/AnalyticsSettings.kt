package com.velberen.analytics

import com.velberen.analytics.noop.NoProvidedCustomerReferenceIdInfo

/**
 * Define the settings required to setup a client.
 */
class AnalyticsSettings(
    /**
     * Unique identifier for the application.
     */
    val appId: String,
    /**
     * The version of the application
     */
    val appVersion: String,

    /**
     * Explicitly output information to the Logcat
     */
    val debug: Boolean = false,

    /**
     * Checked to determine whether the user opted out of analytics.
     */
    val optOutCheck: () -> Boolean = { false },

    /**
     * The server to connect the network.
     */
    val endpoint: String? = null,

    /**
     * A proxy host address to actually **send** the network requests.
     */
    val proxyHost: String? = null,

    /**
     * A string identifier for the environment in which the app is executing.
     */
    val environment: String? = null,

    /**
     * Unique identifier associated to the user's device.
     */
    val deviceId: String? = null,

    /**
     * A conventional name for the page on which an event occurs.
     */
    val pageName: String? = null,

    /**
     * A channel identifier for an API event.
     */
    val channel: String? = null,

    /**
     * Identification string to express the language and locale of the user.
     */
    val locale: String? = null,

    /**
     * The physical location or region where the end user device is located.
     */
    val region: String? = null,

    /**
     * The entity, carrier, or other source of connectivity.
     */
    val networkType: String? = null,

    /**
     * Identification for a specific build revision identifier.
     */
    val buildNumber: String? = null,

    /**
     * The unique system attribute for tracking user identity.
     */
    val customerId: String? = null,

    /**
     * Used to fetch the customer reference identifier.
     *
     * @see NoProvidedCustomerReferenceIdInfo
     */
    val customerReferenceIdInfo: OneAnalyticsCustomerReferenceIdInfo? = NoProvidedCustomerReferenceIdInfo(),

    /**
     * Whether events are sent in the first (v1) form rather than the second.
     */
    val enabled: Boolean = false,

    /**
     * Checked on each send: true sends the events mapped to the Snowplow payload to [endpoint],
     * false sends them as they are to the events path of [proxyHost].
     */
    val enabledProvider: (() -> Boolean)? = null,

    /**
     * The application's name, device and display details and package; each left out falls back
     * to what the device gives.
     */
    val applicationName: String? = null,
    val deviceModel: String? = null,
    val deviceName: String? = null,
    val osVersion: String? = null,
    val osType: String? = null,
    val resolution: String? = null,
    val packageName: String? = null
)
