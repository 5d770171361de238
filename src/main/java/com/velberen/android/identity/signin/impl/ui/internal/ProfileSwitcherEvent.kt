/*
 * Events for the profile switcher opening or being dismissed, each a data-free singleton.
 */
package com.velberen.android.identity.signin.impl.ui.internal

sealed class ProfileSwitcherEvent {
    object Opened : ProfileSwitcherEvent()
    object Dismissed : ProfileSwitcherEvent()
}
