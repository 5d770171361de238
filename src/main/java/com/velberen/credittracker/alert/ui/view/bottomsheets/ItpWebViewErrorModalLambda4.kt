/*
 * A no-argument callback that runs ItpWebViewErrorModalKt.previewPrimaryAction.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

class ItpWebViewErrorModalLambda4 : Function0<Unit> {
	override fun invoke() = ItpWebViewErrorModalKt.previewPrimaryAction()
}
