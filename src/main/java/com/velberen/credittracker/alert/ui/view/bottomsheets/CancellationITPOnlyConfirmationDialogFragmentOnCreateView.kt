/*
 * Hosts the confirmation sheet in MaterialTheme with its fragment and a remembered Boolean;
 * companion helpers read that Boolean or set it false.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal class CancellationITPOnlyConfirmationDialogFragmentOnCreateView(
	private val fragment: CancellationITPOnlyConfirmationDialogFragment
) {
	/**
	 * remember keeps one MutableState across recompositions, so a false written by dismiss is not
	 * reset to true.
	 */
	@Composable
	operator fun invoke() {
		// The sheet starts out visible until it is dismissed.
		val state = remember { mutableStateOf(true) }
		MaterialTheme {
			CancellationITPOnlyConfirmationSheet(fragment, state)
		}
	}

	companion object {

		@JvmStatic
		fun isChecked(state: MutableState<Boolean>): Boolean {
			return readState(state)
		}

		@JvmStatic
		fun dismiss(state: MutableState<Boolean>) {
			setState(state, false)
		}

		private fun readState(state: MutableState<Boolean>): Boolean {
			return state.value
		}

		private fun setState(state: MutableState<Boolean>, value: Boolean) {
			state.value = value
		}
	}
}
