/*
 * Adds nothing to BaseCornerDetector and passes the tuner to it unchanged.
 */
package com.velberen.android.identity.govid.ui.camera.document

internal class CornerDetectorImpl constructor(tuner: AlgorithmTuner) :
    BaseCornerDetector(tuner)
