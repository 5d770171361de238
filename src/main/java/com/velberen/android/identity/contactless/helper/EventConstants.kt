package com.velberen.android.identity.contactless.helper

import com.velberen.android.identity.internal.hiddenString
import com.mirenix.model.AirKeyReadResult
import com.velberen.android.identity.events.Event

/**
 * The key-pair events of the contactless helper, from its one caller
 * ([AndroidNfcAirkeyDelegate.reportCardRead]): a card read through the MireNix (AirKey) SDK. The
 * event's name and attribute keys are hidden with the SDK's other strings (their table is not in
 * the source), so building it stops at that hidden name, as the other hidden names do.
 */
internal object EventConstants {

    object MireNix {

        /**
         * Each read result maps to one event, whose name and keys come from the hidden strings.
         */
        fun toEvent(result: AirKeyReadResult): Event =
            hiddenString("contactless event names are hidden")
    }
}
