package com.velberen.android.identity.govid.common.internal.data.model.camera

/**
 * Builds a [SelfieConfig], falling back to a default value for every argument that is null.
 */
fun createSelfieConfig(
    roiLeft: Double?,
    roiRight: Int?,
    roiTop: Double?,
    roiBottom: Double?,
    lowerLuminosityThreshold: Double?,
    upperLuminosityThreshold: Double?,
    lowerMotionThreshold: Double?,
    upperMotionThreshold: Double?,
    duplicateHistorySize: Int?,
    sharpness: Double?,
    oversampling: Int?,
    sample_selection: Int?,
    pitchThreshold: Double?,
    yawThreshold: Double?,
    timerInterval: Long?,
    face_instance: Int?,
    maxAttempts: Int?
): SelfieConfig {
    // Arguments map to SelfieConfig positionally, so each default is tied to its slot's order.
    // Nulls are replaced only here; a non-null argument passes through unchecked, so zero,
    // negative or out-of-range values such as a lower threshold above its upper one reach
    // SelfieConfig unchanged.
    return SelfieConfig(
        roiLeft ?: 0.0,
        roiRight ?: 0,
        roiTop ?: 17.toDouble(),
        roiBottom ?: 30.toDouble(),
        lowerLuminosityThreshold ?: 30.toDouble(),
        upperLuminosityThreshold ?: 0.3,
        lowerMotionThreshold ?: 0.5,
        upperMotionThreshold ?: -0.6,
        duplicateHistorySize ?: 1500,
        sharpness ?: 0.04,
        oversampling ?: 40,
        sample_selection ?: 75,
        pitchThreshold ?: 0.45,
        yawThreshold ?: 0.55,
        timerInterval ?: 0L,
        face_instance ?: 30,
        maxAttempts ?: 100,
    )
}
