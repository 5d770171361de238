// Stand-in for ML Kit face detection's face (com.google.mlkit:face-detection is not served): what the app's face detector reads of a found face, under the names it calls.
package com.google.mlkit.vision.face

import android.graphics.Rect

/**
 * A face that the stand-in detector found: its bounds in the image, the head's turn about the x,
 * y and z axes in degrees; eyes-open and smiling probabilities and a tracking id are not known to
 * it (null).
 */
class Face internal constructor(
    val boundingBox: Rect,
    private val eulerX: Float,
    private val eulerY: Float,
    private val eulerZ: Float,
    val trackingId: Int? = null,
    private val leftEyeOpenProbability: Float? = null,
    private val rightEyeOpenProbability: Float? = null,
    private val smilingProbability: Float? = null,
) {
    /** The head's turn about the x axis. */
    fun ICustomTabsCallback(): Float = eulerX

    /** The head's turn about the y axis. */
    fun ICustomTabsCallbackStub(): Float = eulerY

    /** The head's turn about the z axis. */
    fun ArtificialStackFrames(): Float = eulerZ

    /**
     * This stub's detector leaves this null; ML Kit gives it when classification is enabled.
     */
    fun ICustomTabsService(): Float? = leftEyeOpenProbability

    fun CoroutineDebuggingKt(): Float? = rightEyeOpenProbability

    companion object {
        /** The smiling probability of the face in args[0]. */
        @JvmStatic
        fun ArtificialStackFrames(args: Array<Any>, key: Int, check: Int, seed: Int): Any? =
            (args[0] as Face).smilingProbability
    }
}
