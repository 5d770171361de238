/*
 * Computes guide-box ratios and a default resolution for the portrait document camera. Each entry
 * point packs its inputs into an array and calls dispatch. The dispatch selector works out to q +
 * w, so the clock value passed as e never changes which helper runs.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

private fun readResolution(os: Array<Any?>): Any = emptyResolution
/**
 * For a nonzero width this yields (1 - threshold) / 2; for example, a threshold of 0.8 gives 0.1.
 */
private fun computeRatio(os: Array<Any?>): Any = run { val guideBox = os[0] as DynamicPortraitGuideBox; val threshold = (os[1] as Number).toDouble(); fun computeTrapezoidArea(scaleFactor: Double): Double { val width = guideBox.bounds.width.toDouble(); return (width - scaleFactor * width) / (width * 2.0) }; computeTrapezoidArea(threshold) }
/**
 * Adds 0.15 to the ID-1 width's share of the frame width, with that share capped at 0.9, then
 * clamps the result to [0.75, 0.9]; a share of 0.5 gives 0.65, which is raised to 0.75.
 */
private fun computeClampedRatio(os: Array<Any?>): Any = run { val guideBox = os[0] as DynamicPortraitGuideBox; val maxRatio = guideBox.resolution.width; val scale = IdSize.ID1.size.width.let { width -> calculateDistanceRatio(maxRatio, width, 0.9) }; maxOf(minOf(scale.plus(0.15), 0.9), 0.75) }
// Routes to one of the helpers above; the selector depends only on q and w
fun dispatch(args: Array<Any?>, q: Int, w: Int, e: Int): Any { val q2 = q.inv(); val e2 = e.inv(); val x = -665; val y = -333; val a = 334; return when ((q * x + w * a + q2 * y + (((q2 or e2).inv()) or ((w or e).inv())) * 333) + (((q2 or e).inv()) or ((w or e2).inv())) * 333) { 1 -> readResolution(args); 2 -> computeRatio(args); else -> computeClampedRatio(args) } }
/**
 * The selector sums to 0, so this call reaches computeClampedRatio.
 */
internal fun DynamicPortraitGuideBox.computeThreshold(): Double = dispatch(arrayOf<Any?>(this), -699214648, 699214648, System.currentTimeMillis().toInt()) as Double
/**
 * The selector sums to 2, so this reaches computeRatio, with threshold in the second array slot.
 */
internal fun DynamicPortraitGuideBox.computeScaledThreshold(threshold: Double): Double = dispatch(arrayOf<Any?>(this, threshold), -936731171, 936731173, System.currentTimeMillis().toInt()) as Double
/**
 * The selector sums to 1, so this reaches readResolution, which returns the shared 0 by 0
 * emptyResolution.
 */
fun defaultResolution(): Resolution = dispatch(arrayOf<Any?>(), 102690791, -102690790, System.currentTimeMillis().toInt()) as Resolution
private val emptyResolution = Resolution(0, 0)
/** The document's width over the frame's width, at most [maxRatio]; a frame of no width gives [maxRatio]. */
internal fun calculateDistanceRatio(frameWidth: Int, documentWidth: Double, maxRatio: Double): Double =
    if (frameWidth <= 0) maxRatio else minOf(documentWidth / frameWidth, maxRatio)
