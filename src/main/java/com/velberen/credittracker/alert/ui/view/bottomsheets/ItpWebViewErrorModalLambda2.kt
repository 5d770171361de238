/*
 * Holds the two action handlers and `$$changed`, then passes them with the Composer to
 * ItpWebViewErrorModalButtons.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class ItpWebViewErrorModalLambda2(
	private val `$onPrimaryAction`: Function0<Unit>,
	private val `$onDismissRequest`: Function0<Unit>,
	private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
	/**
	 * Order matters: primary action first, then the dismiss handler; p2 is not forwarded.
	 */
	override fun invoke(p1: Composer, p2: Int) = ItpWebViewErrorModalKt.ItpWebViewErrorModalButtons(`$onPrimaryAction`, `$onDismissRequest`, `$$changed`, p1)
}
