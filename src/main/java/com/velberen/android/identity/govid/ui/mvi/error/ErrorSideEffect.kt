/*
 * One-off effects ErrorViewModel emits; Exit is emitted when Proceed is reduced.
 */
package com.velberen.android.identity.govid.ui.mvi.error

sealed class ErrorSideEffect
{
    object Exit : ErrorSideEffect()
}
