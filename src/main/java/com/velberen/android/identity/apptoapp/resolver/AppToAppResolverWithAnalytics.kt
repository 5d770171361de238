/*
 * Adds an extension that wraps any resolver in the event-handling decorator, using the supplied
 * timed event handling.
 */
package com.velberen.android.identity.apptoapp.resolver

import com.velberen.android.identity.events.KeyPairTimedEventHandling

fun AppToAppResolver.withAnalytics(handling: KeyPairTimedEventHandling): AppToAppResolver =
    AppToAppResolverWithEvents(handling, this)
