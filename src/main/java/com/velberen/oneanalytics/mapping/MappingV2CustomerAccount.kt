/*
 * Serializable holder for one customer account identifier, null when absent.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * The null default lets decoding accept input that omits accountId.
 */
@Serializable
public data class MappingV2CustomerAccount(
    public val accountId: String? = null
)
