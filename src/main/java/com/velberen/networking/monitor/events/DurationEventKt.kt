@file:JvmName("DurationEventKt")

package com.velberen.networking.monitor.events

/**
 * Stamps the event with the wall-clock time of this call, not of its later handling.
 */
fun createDurationEvent(type: DurationType, requestId: String): DurationEvent =
    DurationEventImpl(type, requestId, System.currentTimeMillis())

internal data class DurationEventImpl(
    override val type: DurationType,
    override val requestId: String,
    override val timeMillis: Long
) : DurationEvent
