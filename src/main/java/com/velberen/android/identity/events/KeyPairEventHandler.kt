/*
 * Functional interface consuming an Event, so a lambda can implement it.
 */
package com.velberen.android.identity.events

fun interface KeyPairEventHandler {

    fun handle(event: Event)

    companion object
}
