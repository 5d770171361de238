/*
 * Extension that wraps a SmartStepUpRemotes in SmartStepUpRemotesWithEvents with the given timed
 * event handling.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes

/**
 * The receiver becomes the wrapped remotes.
 */
fun SmartStepUpRemotes.withAnalytics(handling: KeyPairTimedEventHandling): SmartStepUpRemotes =
    SmartStepUpRemotesWithEvents(
        timedEventHandling = handling,
        remotes = this
    )
