/*
 * Exposes BaseImageUtils.toRotatedRectWithCorners as a function value from Corners to
 * RotatedRectWithCorners.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.ui.camera.document.Corners
import com.velberen.android.identity.govid.ui.camera.document.RotatedRectWithCorners

class CornersToRotatedRect: (Corners) -> RotatedRectWithCorners {
    /**
     * This class adds no checks of its own on the corners before delegating.
     */
    override fun invoke(corners: Corners): RotatedRectWithCorners {
        return BaseImageUtils.toRotatedRectWithCorners(corners)
    }
}
