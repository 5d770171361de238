package com.velberen.credittracker.alert.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.ViewConfiguration
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel
import com.velberen.credittracker.preference.ui.YourInformationActivity

// Rolling counters; their parity decides whether a handler completes or throws.
private var invocationCount = 0
private var invocationState = 0

// Encoded character table and key used by decodeChars.
private var encodedChars: CharArray? = null
private var decodeKey = 0L

//#region Composable events

private fun showEmailInformation(viewModel: ProtectViewModel) {
    // Every handler passes the view model, its action and its identity hash to the same dispatch
    // entry point. Only the action differs between handlers.
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowEmailInformation()),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // Taking the result mod 128 keeps both counters in 0..127. Because 128 is even, the reduction
    // never changes parity, so the parity checks in other handlers see the raw sum's parity.
    invocationState = (invocationCount + 91) % 128
}

private fun openTermsAndConditions(viewModel: ProtectViewModel, context: Context) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(
            viewModel,
            ProtectViewModel.Action.OpenTermsAndConditions { uri -> openProtectSettingsUri(context, uri) }
        ),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 1) % 128
}

private fun openProtectSettingsUri(context: Context, uri: Uri) {
    invocationState = (invocationCount + 91) % 128
    // A URI with no scheme is ignored: no activity starts, but the counter is still updated below.
    if (uri.scheme != null) {
        val charSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        // Color.green(0) is 0, so the count is always 26.
        val charCount = 26 - Color.green(0)
        // lastIndexOf on an empty string finds nothing and returns -1, so the offset is 4436.
        val charOffset = TextUtils.lastIndexOf("", '0', 0) + 4437
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(charSeed, charCount, charOffset, decoded)
        // decodeChars stores its result in slot 0. The cast assumes it is a String and fails if
        // the slot stays null.
        val action = (decoded[0] as String).intern()
        context.startActivity(Intent(action, uri))
    }
    invocationCount = (invocationState + 105) % 128
}

private fun showDashboardAction(args: Array<Any?>): Any? {
    val viewModel = args[0] as ProtectViewModel?
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowDashboard(true)),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 85
    invocationState = next % 128
    // The action has already been dispatched when this throws, so a throw does not undo it.
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return Unit
}

private fun showConfirmMembershipCancellation(viewModel: ProtectViewModel) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowConfirmMembershipCancellation()),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 65) % 128
}

private fun showDashboard(viewModel: ProtectViewModel) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowDashboard(false)),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 71) % 128
}

private fun closeEmailInformation(viewModel: ProtectViewModel) {
    val next = invocationState + 37
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseEmailInformation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // The view model is updated before this check. With invocationState 0, next is 37, which is
    // odd, so the close is sent and then the handler throws.
    if (next % 2 != 0) {
        throw NullPointerException()
    }
}

private fun dismissEmailInformation(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 65) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseEmailInformation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // This overwrites the value set before dispatch, so only the +99 result remains.
    invocationCount = (invocationState + 99) % 128
}

private fun editEmailTapped(viewModel: ProtectViewModel, context: Context) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(
            viewModel,
            ProtectViewModel.Action.EditEmailTapped { startYourInformationActivity(context) }
        ),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 61) % 128
}

private fun startYourInformationActivity(context: Context) {
    // The activity is started before the parity check, so a throw here comes after the launch.
    context.startActivity(Intent(context, YourInformationActivity::class.java))
    val next = invocationState + 95
    invocationCount = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
}

private fun goBackFromEmailInformation(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 37) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.GoBackFromEmailInformation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 55
    invocationState = next % 128
    // invocationCount has the same parity as invocationState + 37. next is even exactly when
    // invocationState was even. Example: state 0 gives count 37 and next 92, which throws.
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

private fun closeCancellationConfirmation(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 41) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseCancellationConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 77) % 128
}

private fun dismissCancellationConfirmation(viewModel: ProtectViewModel) {
    invocationState = (invocationCount + 101) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseCancellationConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 95) % 128
}

private fun cancelMembership(viewModel: ProtectViewModel) {
    val next = invocationCount + 69
    invocationState = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CancelMembership.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // The cancel action is sent whether or not this throws. invocationCount is updated only when
    // it does not throw.
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    invocationCount = (invocationState + 123) % 128
}

private fun showItpOnlyConfirmation(viewModel: ProtectViewModel) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowITPOnlyConfirmation()),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 47
    invocationState = next % 128
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

private fun hideCancellationConfirmation(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 45) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseCancellationConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // invocationCount + 79 is even exactly when invocationState was even.
    val next = invocationCount + 79
    invocationState = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
}

private fun closeItpOnlyConfirmationAction(args: Array<Any?>): Any? {
    // The args array must hold the view model at index 0. A null passes the cast and is forwarded
    // to dispatch.
    val viewModel = args[0] as ProtectViewModel?
    invocationCount = (invocationState + 107) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseITPOnlyConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 35) % 128
    return Unit
}

private fun closeItpOnlyConfirmation(viewModel: ProtectViewModel) {
    invocationState = (invocationCount + 93) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseITPOnlyConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 47) % 128
}

private fun cancelItpMembership(viewModel: ProtectViewModel) {
    invocationState = (invocationCount + 95) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CancelITPMembership.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 35) % 128
}

private fun goBackFromItpOnlyConfirmation(viewModel: ProtectViewModel) {
    val next = invocationCount + 121
    invocationState = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.GoBackFromITPOnlyConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // When this throws, invocationCount keeps its old value.
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    invocationCount = (invocationState + 111) % 128
}

private fun signOut(args: Array<Any?>): Any? {
    val viewModel = args[0] as ProtectViewModel?
    val next = invocationState + 123
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.SignOut.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return Unit
}

private fun dismissCancellationFailureNotice(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 65) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.DismissCancellationFailureNotice.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 63
    invocationState = next % 128
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

private fun clearCancellationFailureNotice(viewModel: ProtectViewModel) {
    val next = invocationState + 95
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.DismissCancellationFailureNotice.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // Both checks depend only on invocationState's parity. An even state fails here. An odd state
    // passes both, e.g. state 1 gives 96 and then 62.
    if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    // invocationState is not changed in between, so this sum has the same parity as the first one
    // shifted by an even 34.
    val after = invocationState + 61
    invocationCount = after % 128
    if (after % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
}

private fun markFirstVisitationPromptAsSeen(viewModel: ProtectViewModel) {
    val next = invocationState + 43
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.MarkFirstVisitationPromptAsSeen.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // An odd invocationState passes both checks. Example: state 1 gives count 44, then after is
    // 133, which is odd, so it completes. An even state throws here, after the prompt is already
    // marked.
    if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    val after = invocationCount + 89
    invocationState = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
}

//#endregion
