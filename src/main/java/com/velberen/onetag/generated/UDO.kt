package com.velberen.onetag.generated

/**
 * The Universal Data Object sent to the collector: a map of UDO parameters keyed by their raw
 * (camelCase) names, with typed accessors for the parameters the tracker fills in itself.
 */
class UDO {
    // Accessors of parameters not set yet read null.
    val data: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }

    /** A group of parameters sent together as one entry of a multi-value parameter. */
    class MultiValueUDOParam(val values: Map<String, Any?>)

    /** The UDO parameters the schema knows, each with the key it is sent under. */
    enum class UDOEncodedParameters(val encodedKeyName: String) {
        /**
         * Entry names are the raw keys used in data and matched by isValid; encodedKeyName is the
         * snake_case key sent.
         */
        androidOsVersion("android_os_version"),
        appId("app_id"),
        appName("app_name"),
        catalogEventName("catalog_event_name"),
        catalogName("catalog_name"),
        channel("channel"),
        clientCorrelationId("client_correlation_id"),
        collectorType("collector_type"),
        contentId("content_id"),
        deviceFamily("device_family"),
        eventDate("event_date"),
        eventId("event_id"),
        featureNameGroup("feature_name_group"),
        featureState("feature_state"),
        isdkVersion("isdk_version"),
        lobIdentifier("lob_identifier"),
        messagehubAlertTrackingId("messagehub_alert_tracking_id"),
        messagehubMessageTypeCode("messagehub_message_type_code"),
        model("model"),
        onetagAppName("onetag_app_name"),
        onetagOrgId("onetag_org_id"),
        onetagUserId("onetag_user_id"),
        optimizelyEventId("optimizely_event_id"),
        optimizelyVisitorIdSource("optimizely_visitor_id_source"),
        pageLanguage("page_language"),
        pageName("page_name"),
        pageTitle("page_title"),
        pixelDensity("pixel_density"),
        pushNotificationActionButtonAction("push_notification_action_button_action"),
        pushNotificationActionButtonName("push_notification_action_button_name"),
        pushNotificationCategory("push_notification_category"),
        pushNotificationDescription("push_notification_description"),
        pushNotificationInteractionType("push_notification_interaction_type"),
        pushNotificationSystem("push_notification_system"),
        radioInfo("radio_info"),
        referrer("referrer"),
        schemaName("schema_name"),
        screenLayout("screen_layout"),
        sdkName("sdk_name"),
        sdkTagName("sdk_tag_name"),
        sdkVersion("sdk_version"),
        tagCatalogVersion("tag_catalog_version"),
        timeSpent("time_spent"),
        timeSpentSecs("time_spent_secs"),
        trackerTagName("tracker_tag_name"),
        trackerTagVersion("tracker_tag_version"),
        trackingId("tracking_id"),
        trackingIdPrefix("tracking_id_prefix"),
        trackingIdSuffix("tracking_id_suffix"),
        trackingIdType("tracking_id_type"),
        trackingLevel("tracking_level"),
        udoVersion("udo_version"),
        uiInteractionAction("ui_interaction_action"),
        uiInteractionElementName("ui_interaction_element_name"),
        uiInteractionElementType("ui_interaction_element_type");

        companion object {
            @JvmStatic
            fun isValid(name: String): Boolean = entries.any { it.name == name }
        }
    }

    /**
     * Each property reads and writes data under its own name, so it must equal the matching entry
     * name. Setting null stores a null entry rather than removing the key. Entries without a
     * property here, such as pageTitle, are set only through data.
     */
    var androidOsVersion: String? by data
    var appId: String? by data
    var appName: String? by data
    var channel: String? by data
    var clientCorrelationId: String? by data
    var collectorType: String? by data
    var contentId: String? by data
    var deviceFamily: String? by data
    var eventDate: String? by data
    var eventId: String? by data
    var isdkVersion: String? by data
    var model: String? by data
    var onetagAppName: String? by data
    var onetagOrgId: String? by data
    var onetagUserId: String? by data
    var pageLanguage: String? by data
    var pageName: String? by data
    var pixelDensity: String? by data
    var radioInfo: String? by data
    var referrer: String? by data
    var screenLayout: String? by data
    var sdkName: String? by data
    var sdkTagName: String? by data
    var sdkVersion: String? by data
    /**
     * These two are typed Int; if data holds another type under the key, reading them throws
     * ClassCastException.
     */
    var timeSpent: Int? by data
    var timeSpentSecs: Int? by data
    var trackerTagName: String? by data
    var trackerTagVersion: String? by data
    var trackingId: String? by data
    var trackingIdPrefix: String? by data
    var trackingIdSuffix: String? by data
    var trackingIdType: String? by data
    var trackingLevel: String? by data
    var udoVersion: String? by data
}
