/*
 * Extension that reaches EventsConstants through Event's companion, as Event.constants().
 */
package com.velberen.android.identity.events

fun Event.Companion.constants(): EventsConstants = EventsConstants
