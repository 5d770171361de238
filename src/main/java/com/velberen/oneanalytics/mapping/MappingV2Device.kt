/*
 * Holds optional device details for serialization, with deviceName alone mutable and exposed as a
 * Java field.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any of them is absent.
 */
@Serializable
data class MappingV2Device(
    val model: String? = null,
    @JvmField var deviceName: String? = null,
    val osVersion: String? = null,
    val osType: String? = null,
    val carrier: String? = null,
    val resolution: String? = null,
)
