/*
 * A no-argument callback that runs ItpWebViewErrorModalKt.previewDismissRequest.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class ItpWebViewErrorModalLambda6 : Function0<Unit> {
	override fun invoke() = ItpWebViewErrorModalKt.previewDismissRequest()
}
