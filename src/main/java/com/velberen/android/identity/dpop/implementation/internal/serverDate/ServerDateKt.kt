/*
 * Creates a ServerDate with no client boot-time pair, so getDate falls back to the device clock.
 */
@file:JvmName("ServerDateKt")

package com.velberen.android.identity.dpop.implementation.internal.serverDate

import com.velberen.android.identity.events.KeyPairTimedEventHandling

internal fun createServerDate(eventHandling: KeyPairTimedEventHandling): ServerDate{
    return ServerDateImpl(
        eventHandling = eventHandling,
    )
}
