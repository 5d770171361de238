package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the phone app's dialer on [phoneNumber] (the help number a challenge screen offers to call). */
class PhoneDialerLauncher(private val phoneNumber: String) {
    /**
     * ACTION_DIAL only fills in the dialer and needs no call permission; fromParts encodes the
     * number, so characters like # stay part of it.
     */
    fun buildDialIntent(): Intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))

    fun launch(activity: Activity) {
        activity.startActivity(buildDialIntent())
    }
}
