/*
 * Holds an optional page title, SDK version and SDK flavor as a serializable analytics record.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class SdkData(
    var pageTitle: String? = null,
    var sdkVersion: String? = null,
    var sdkFlavor: String? = null,
) : AnalyticData {
    /**
     * The printed labels differ from the property names, so logged text will not match the
     * serialized keys.
     */
    override fun toString(): String =
        "SdkData(ICustomTabsCallbackStub=$pageTitle, a=$sdkVersion, ArtificialStackFrames=$sdkFlavor)"
}
