/*
 * Exposes the activity's controller as a no-argument function; each invoke reads the property
 * again rather than returning a value captured earlier.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import com.velberen.android.identity.govid.ui.camera.CameraController
import kotlin.jvm.functions.Function0

internal class CameraActivityControllerProvider(
    private val activity: CameraActivity<*, *, *>,
) : Function0<CameraController> {

    override fun invoke() = activity.controller
}
