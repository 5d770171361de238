package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

/**
 * This function will return a rough score of the resolution value: [size] divided by [scale], or 0.0 when
 * [scale] is not positive.
 */
internal fun Resolution.measure(): Double {
    return if (scale > 0) {
        // Example: size 2000000 with scale 4 scores 500000.0; a larger result ranks higher.
        size.toDouble() / scale
    } else {
        0.0
    }
}
