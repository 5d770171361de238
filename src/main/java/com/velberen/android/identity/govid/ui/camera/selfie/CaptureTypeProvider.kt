/*
 * Reads the selfie capture type as a Long from the data layer, passing CaptureType.NONE's ordinal
 * as the default value.
 */
package com.velberen.android.identity.govid.ui.camera.selfie

import com.velberen.android.identity.govid.common.internal.DataLayer

internal class CaptureTypeProvider(private val layer: DataLayer) : () -> Long {
    override fun invoke() = layer.getLong(
        STR_CAPTURE_TYPE_SELFIE,
        CaptureType.NONE.ordinal.toLong()
    )

}
