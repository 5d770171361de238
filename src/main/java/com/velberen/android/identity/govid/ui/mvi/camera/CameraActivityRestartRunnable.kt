/*
 * Wraps the activity's restartCamera call as a Runnable that can be posted.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

internal class CameraActivityRestartRunnable(private val activity: CameraActivity<*, *, *>) : Runnable {

    override fun run() {
        activity.restartCamera()
    }
}
