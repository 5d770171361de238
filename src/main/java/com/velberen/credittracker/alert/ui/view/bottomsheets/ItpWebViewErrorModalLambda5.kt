/*
 * Captures the primary action, `$$changed` and `$$default`, and hands all three plus the Composer
 * to ItpWebViewErrorModal; p2 is unused.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class ItpWebViewErrorModalLambda5(
	private val `$onPrimaryAction`: Function0<Unit>,
	private val `$$changed`: Int,
	private val `$$default`: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(p1: Composer, p2: Int) = ItpWebViewErrorModalKt.ItpWebViewErrorModal(`$onPrimaryAction`, `$$changed`, `$$default`, p1)
}
