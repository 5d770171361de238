@file:JvmName("AlgorithmTunerKt")

package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity

/**
 * Sensitivity used by the corner detection when none is given.
 */
val defaultSensitivity: Sensitivity = Sensitivity.LOW

/**
 * Adjustment used by the corner detection when none is given.
 */
val defaultAdjustment: Adjustment = Adjustment.INCREASE
