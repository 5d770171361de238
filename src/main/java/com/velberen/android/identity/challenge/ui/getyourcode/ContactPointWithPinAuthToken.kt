package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.EligibleContactPoint
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType

/**
 * A contact point a one-time code was sent to, with what the send returned: the token the code is
 * validated against, the note, and the code's type.
 */
data class ContactPointWithPinAuthToken(
    val contactPoint: EligibleContactPoint,
    val pinAuthToken: String,
    val note: String,
    val oneTimePinType: OneTimePinType,
)
