/*
 * Serializable record of a key, section id, test group and item list, each nullable and defaulting
 * to null.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Only testGroup can be reassigned, and JvmField exposes it to Java as a plain field without
 * getter or setter.
 */
@Serializable
data class MappingV2AbTest(
    val key: String? = null,
    val sectionId: String? = null,
    @JvmField var testGroup: String? = null,
    val items: List<String>? = null
)
