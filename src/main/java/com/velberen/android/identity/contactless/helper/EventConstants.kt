package com.velberen.android.identity.contactless.helper

import com.mirenix.model.AirKeyReadResult
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.mutableEventOf

/**
 * The key-pair events of the contactless helper, from its one caller
 * ([AndroidNfcAirkeyDelegate.reportCardRead]): a card read through the MireNix (AirKey) SDK
 * becomes an event carrying the read's result code (the payload stays out of it).
 */
internal object EventConstants {

    object MireNix {

        fun toEvent(result: AirKeyReadResult): Event =
            mutableEventOf("MireNix card read").apply {
                setAttribute("code", Event.Attribute.StringAttribute(result.code.name))
            }
    }
}
