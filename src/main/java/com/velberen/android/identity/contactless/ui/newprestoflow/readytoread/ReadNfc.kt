/*
 * Runs NFC foreground dispatch for the fragment's activity and hands each payload result to the
 * view model as a card-read intention.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import androidx.fragment.app.FragmentActivity

internal suspend fun ReadyToReadFragment.readNfc(activity: FragmentActivity) {
    for (payloadResult in nfcHelper.enableForegroundDispatch(activity)) {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnNfcCardRead(payloadResult))
    }
}
