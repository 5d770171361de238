/*
 * Declares a singleton with no members, so every reference shares one instance.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

object InitiateViewState
