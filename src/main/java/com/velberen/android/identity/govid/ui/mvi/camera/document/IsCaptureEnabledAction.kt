/*
 * Exposes the capture-enabled check called on the view model class, for one fixed data layer, as a
 * no-argument Boolean function.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.common.internal.DataLayer

internal class IsCaptureEnabledAction(private val layer: DataLayer) : () -> Boolean {
    public override fun invoke(): Boolean = DocCameraViewModel.isCaptureEnabled(layer)
}
