@file:JvmName("DataLayerKt")

package com.velberen.android.identity.govid.common.internal

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.LensPosition

// The selector evaluates to i + i1: 1 picks the step check, anything else the orientation lookup.
fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int) = when (i * 628 + i1 * 628 + (-627 * (i1 or i2 or i.inv())) + (((i1.inv() or i2).inv() or i) * -627) + (627 * ((i or i2).inv() or (i1 or i2.inv()).inv()))) {
    // The steps list is treated as having no back side only when it is non-null and lacks
    // Step.Back.
    1 -> hasNoBackStep(os)
    else -> getOrientationFor(os)
}

/**
 * The selector arguments sum to 1 (2100708959 + -2100708958), which routes to hasNoBackStep. A
 * null list yields false.
 */
public fun List<Step>?.hasNoBack(): Boolean = dispatch(arrayOf<Any?>(this), 2100708959, -2100708958, System.currentTimeMillis().toInt()) as Boolean

private fun hasNoBackStep(os: Array<Any?>): Any = (os[0] as List<Step>?)?.let { !it.contains(Step.Back) } ?: false

/**
 * The selector arguments sum to 0 (1554459991 + -1554459991), which routes to getOrientationFor.
 */
internal val DocumentType.cameraOrientation: CameraOrientation
    get() = dispatch(arrayOf<Any?>(this), 1554459991, -1554459991, System.currentTimeMillis().toInt()) as CameraOrientation

/**
 * Only PassportBook is captured in landscape. Every other type uses portrait with the back lens.
 */
private fun getOrientationFor(os: Array<Any?>): Any = if ((os[0] as DocumentType) != DocumentType.PassportBook) CameraOrientation.Portrait(LensPosition.Back) else CameraOrientation.Landscape

/** A passport's steps: a front and no back side to capture. */
val List<Step>.passport: Boolean
    get() = hasNoBack()

/** A step-up flow: a selfie is among the steps, after the document. */
fun List<Step>.isStepUp(): Boolean = Step.Selfie in this
