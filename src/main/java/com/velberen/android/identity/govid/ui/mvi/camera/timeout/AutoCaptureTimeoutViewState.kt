/*
 * Stateless view state, since the timeout reducer never changes state.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

object AutoCaptureTimeoutViewState
