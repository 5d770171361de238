package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Asks a member with identity protection only to confirm the cancellation: confirm and keep hand
 * over to the caller's actions, the close button and a dismissal only close the sheet.
 */
class CancellationITPOnlyConfirmationDialogFragment(
    // The open-alerts, completion and learn-more actions are taken for the helper's signature;
    // this sheet offers none of them.
    @Suppress("unused") private val onOpenAlertsButtonPressed: () -> Unit,
    @Suppress("unused") private val onCancellationCompleteShown: () -> Unit,
    internal val onConfirmCancellation: () -> Unit,
    internal val onCancelCancellation: () -> Unit,
    @Suppress("unused") private val onLearnMoreAboutITPSelected: () -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CancellationITPOnlyConfirmationDialogFragmentOnCreateView(this@CancellationITPOnlyConfirmationDialogFragment).invoke()
            }
        }
}

// The sheet while its state says shown: the dismissal, confirm, keep and close actions, in the
// sheet's order, are the fragment's content lambdas.
@Composable
internal fun CancellationITPOnlyConfirmationSheet(
    fragment: CancellationITPOnlyConfirmationDialogFragment,
    state: MutableState<Boolean>
) {
    if (CancellationITPOnlyConfirmationDialogFragmentOnCreateView.isChecked(state)) {
        CancellationITPOnlyConfirmationBottomSheetComposable(
            onDismiss = CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda0(fragment, state),
            onConfirm = CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda1(fragment, state),
            onCancel = CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda2(fragment, state),
            onAction = CancellationITPOnlyConfirmationDialogFragmentOnCreateViewLambda3(fragment, state)
        )
    }
}

// Hides the sheet and closes the dialog.
private fun closeSheet(fragment: CancellationITPOnlyConfirmationDialogFragment, state: MutableState<Boolean>) {
    // The sheet is hidden before the dialog is dismissed, so it leaves the composition first.
    CancellationITPOnlyConfirmationDialogFragmentOnCreateView.dismiss(state)
    fragment.dismiss()
}

// A dismissal only closes the sheet.
internal fun ITPOnlyConfirmationContent(fragment: CancellationITPOnlyConfirmationDialogFragment, state: MutableState<Boolean>) {
    closeSheet(fragment, state)
}

// Confirming closes the sheet and hands over to the caller's confirm action.
internal fun ITPOnlyConfirmationContentAlt(fragment: CancellationITPOnlyConfirmationDialogFragment, state: MutableState<Boolean>) {
    closeSheet(fragment, state)
    // The caller's confirm action runs only after the sheet is hidden and dismissal is requested.
    // If it throws, the dialog is already closing.
    fragment.onConfirmCancellation()
}

// Keeping the membership closes the sheet and hands over to the caller's keep action.
internal fun ITPOnlyConfirmationContentBody(fragment: CancellationITPOnlyConfirmationDialogFragment, state: MutableState<Boolean>) {
    closeSheet(fragment, state)
    // Same order as confirming: the sheet closes first, then the caller's keep action runs.
    fragment.onCancelCancellation()
}

// The close button's forwarder: args[0] the fragment, args[1] the sheet's state; it only closes
// the sheet.
@Suppress("UNCHECKED_CAST")
internal fun ITPOnlyConfirmationContentDispatch(args: Array<Any>, key: Int, offset: Int, seed: Int): Any {
    // The key, offset and seed arguments are not read. args must hold the fragment and then the
    // state, or the casts throw.
    closeSheet(args[0] as CancellationITPOnlyConfirmationDialogFragment, args[1] as MutableState<Boolean>)
    // Always returns Unit, whatever the call did.
    return Unit
}
