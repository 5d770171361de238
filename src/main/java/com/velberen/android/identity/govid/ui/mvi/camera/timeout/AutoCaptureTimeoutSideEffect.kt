/*
 * One side effect, Exit, sent after either timeout choice.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

sealed class AutoCaptureTimeoutSideEffect {
    object Exit : AutoCaptureTimeoutSideEffect()
}
