package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * Turns a camera bitmap into an analyzer result for the given step.
 */
internal interface FrameAnalyzer {
    fun analyze(bitmap: Bitmap, stepNumber: Int): AnalyzerResult<Bitmap>
    // Returns whether this analyzer accepts the given frame.
    fun accepts(frame: Frame): Boolean
    fun setListener(listener: ImageProcessorListener)
    /*
    * @setActive sets whether this frame analyzer is active.
    * @param active flag that indicates if the analyzer should be activated.
    * */
    fun setActive(active : Boolean)
    /**
     * reset and release are separate; no reuse after release is shown here.
     */
    fun reset()
    fun release()
}
