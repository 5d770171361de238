/*
 * Combines a mutable event with start and stop timing control in a single type.
 */
package com.velberen.android.identity.events

interface MutableTimedEvent : MutableEvent, MutableTimedEventTimer
