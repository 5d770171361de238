/*
 * Pairs a camera resolution with a bounding rectangle, defaulting to defaultResolution() and a
 * no-argument Rect.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

internal data class DynamicPortraitGuideBox(
    val resolution: Resolution = defaultResolution(),
    val bounds: Rect = Rect(),
)
