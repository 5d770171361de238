/*
 * One-off effects of the success screen; exit is the only one.
 */
package com.velberen.android.identity.govid.ui.mvi.success

sealed class SuccessSideEffect {
    object Exit : SuccessSideEffect()
}
