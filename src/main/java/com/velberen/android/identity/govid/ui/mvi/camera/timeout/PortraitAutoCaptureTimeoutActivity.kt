/*
 * Portrait variant of AutoCaptureTimeoutActivity that adds nothing to it.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

class PortraitAutoCaptureTimeoutActivity : AutoCaptureTimeoutActivity()
