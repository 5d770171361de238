package com.velberen.android.identity.challenge.ui.internal.obfuscate

/**
 * Where the challenge flow's navigation stands: the screen it shows (a [Destination]) and the
 * [Entry]s on its back stack, which the back press analytics read.
 */
object Navigation {

    sealed class Destination {

        /** The phone contact points screen. */
        class PhoneDestination private constructor() : Destination() {
            companion object {
                /**
                 * The constructor is private, so this is the only way to make one; each call gives
                 * a new instance, equal only to itself.
                 */
                fun create(): PhoneDestination = PhoneDestination()
            }
        }
    }

    /** One screen on the back stack. */
    class Entry(val destination: Destination)
}
