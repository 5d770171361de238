/*
 * Holds session lifecycle values: two optional strings and four optional flags, each null unless
 * set.
 */
package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that leaves out any key and keeps
 * those values null.
 */
@Serializable
data class MappingV2Session(
    val sessionInitiated:String? = null,
    val sessionTerminated:String? = null,
    val firstLaunch:Boolean? = null,
    val upgrade:Boolean? = null,
    val appLaunch:Boolean? = null,
    val crash:Boolean? = null
) {

    /**
     * Replaces the data-class default, printing each value under the label written here instead of
     * its property name, in declaration order, with nulls shown as "null".
     */
    override fun toString(): String =
        "MappingV2Session(ICustomTabsCallback=" + sessionInitiated +
            ", a=" + sessionTerminated +
            ", CoroutineDebuggingKt=" + firstLaunch +
            ", ICustomTabsCallbackStub=" + upgrade +
            ", ArtificialStackFrames=" + appLaunch +
            ", ICustomTabsService=" + crash + ")"
}
