/*
 * Renders ItpWebViewErrorModalBody with the captured `$$changed` and the Composer, ignoring p2.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class ItpWebViewErrorModalLambda1(
	private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(p1: Composer, p2: Int) = ItpWebViewErrorModalKt.ItpWebViewErrorModalBody(`$$changed`, p1)
}
