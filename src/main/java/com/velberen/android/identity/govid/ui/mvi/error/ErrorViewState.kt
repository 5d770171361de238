/*
 * Data-free singleton view state, so ErrorViewModel has nothing to change when reducing.
 */
package com.velberen.android.identity.govid.ui.mvi.error

object ErrorViewState
