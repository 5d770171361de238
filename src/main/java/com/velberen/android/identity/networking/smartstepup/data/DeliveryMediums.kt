package com.velberen.android.identity.networking.smartstepup.data

/**
 * The channels a contact point can be reached on: email, text (SMS) and voice.
 */
class DeliveryMediums(email: Boolean = false, sms: Boolean = false, voice: Boolean = false) {
    val emailEnabled: Boolean = email
    val textEnabled: Boolean = sms
    val voiceEnabled: Boolean = voice

    companion object {
        /**
         * args[0] must be a DeliveryMediums, or the cast throws ClassCastException. The flag comes
         * back boxed as Any.
         */
        @JvmStatic
        fun readEmailEnabled(args: Array<Any?>, id: Int, negatedId: Int, identity: Int): Any =
            (args[0] as DeliveryMediums).emailEnabled
    }
}
