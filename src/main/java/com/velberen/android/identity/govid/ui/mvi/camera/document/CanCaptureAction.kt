/*
 * Binds a data layer and activity args to the capture check called on the view model class,
 * exposed as a Boolean function.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.common.internal.DataLayer

internal class CanCaptureAction(private val layer: DataLayer, private val args: DocCameraActivity.Args) :
    () -> Boolean {
    public override fun invoke(): Boolean = DocCameraViewModel.canCapture(layer, args)
}
