package com.velberen.android.identity.contactless.helper

import com.mirenix.model.AirKeyReadResult
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.mutableEventOf

/** The key-pair events of a card read. */
internal object EventConstants {
    object MireNix {
        /** An event telling how the card read ended. */
        fun toEvent(result: AirKeyReadResult): Event =
            mutableEventOf("contactless_card_read").apply {
                setStringAttribute("result", result.code.name)
            }
    }
}
