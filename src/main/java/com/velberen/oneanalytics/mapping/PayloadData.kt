/*
 * Holds one analytics payload as a serializable record of optional strings plus required context
 * and event schemas, usable as AnalyticData.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless contexts and unstructEvent are present, because they have no defaults.
 */
@Serializable
data class PayloadData(
    var appId: String? = null,
    var page: String? = null,
    var lang: String? = null,
    var domainUserId: String? = null,
    var res: String? = null,
    var contexts: ContextSchema,
    var unstructEvent: UnstructEventSchema,
    var referrer: String? = null,
    var url: String? = null,
    var tnUrl: String? = null,
    var stm: String? = null,
    var sessionId: String? = null,
    var userAgent: String? = null,
    var networkUserId: String? = null,
    var dtm: String? = null
) : AnalyticData
