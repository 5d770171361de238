/*
 * Exposes BaseImageUtils.makeRect as a function value, passing left, top, right and bottom through
 * unchanged.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Rect

class ComputeRect : (Int, Int, Int, Int) -> Rect {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int): Rect {
        return BaseImageUtils.makeRect(left, top, right, bottom)
    }
}
