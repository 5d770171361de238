/*
 * Holds one piece of mobile context as a kotlinx-serializable AnalyticData record: a context key
 * and value, the OS type and version, and an optional carrier and page title that default to null
 * when omitted.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Serializable mapping of mobile context data.
 */
@Serializable
data class MobileContextData (
    var contextKey: String,
    var osVersion: String,
    var osType: String,
    var carrier: String? = null,
    var contextValue: String,
    var pageTitle: String? = null
    ) : AnalyticData {

    companion object {

    }
}
