package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

/**
 * The dispatch result is cast to Unit, so any other return type throws ClassCastException.
 */
class ItpWebViewErrorModalLambda3(
	private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
	// The target composable is reached through an indexed dispatcher.
	override fun invoke(p1: Composer, p2: Int) = ItpWebViewErrorModalKt.dispatch(arrayOf<Any?>(`$$changed`, p1), 49449980, -49449978, `$$changed`) as Unit
}
