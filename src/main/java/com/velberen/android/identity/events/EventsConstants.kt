package com.velberen.android.identity.events

/**
 * Constants for the Event object
 */
object EventsConstants
