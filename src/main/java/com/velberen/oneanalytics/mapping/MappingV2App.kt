/*
 * Serializable record of an app's name, version and package, each null when absent.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * packageName is read and written under the serialized key "package".
 */
@Serializable
data class MappingV2App(
    val appName: String? = null,
    val versionName: String? = null,
    @SerialName("package")
    val packageName: String? = null,
)
