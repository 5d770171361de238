package com.velberen.android.identity.fixup.autolinking.internal.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.events.Event

/**
 * The auto-linking screens' key-pair events (written from the view models' calls). Their names
 * and attribute keys stood in a string table that is not in the source, so building an event stops
 * at that hidden name, as the other hidden names of the program do.
 */
internal object AutolinkingKeyPairEvents {

    /**
     * Every event builder below goes through here, so their arguments play no part in the result.
     */
    private fun hiddenEvent(): Event =
        hiddenString("auto-linking event names are hidden")

    object LandingScreen {
        // JvmStatic lets Java callers reach this as a static method.
        @JvmStatic
        fun getEventName(): String =
            hiddenString("auto-linking event names are hidden")
    }

    object EditEmail {
        /**
         * Add and Edit mirror each other; Edit also has eventName.
         */
        object Add {
            fun screenLoaded(): Event = hiddenEvent()
            fun emailChanged(): Event = hiddenEvent()
            fun submitClicked(isEmailValid: Boolean): Event = hiddenEvent()
            fun toEvent(): Event = hiddenEvent()
        }

        object Edit {
            fun screenLoaded(): Event = hiddenEvent()
            fun emailChanged(): Event = hiddenEvent()
            fun submitClicked(isEmailValid: Boolean): Event = hiddenEvent()
            fun toEvent(): Event = hiddenEvent()
            fun eventName(): Event = hiddenEvent()
        }
    }

    object EditPhone {
        object Add {
            fun pageViewed(): Event = hiddenEvent()
            fun phoneNumberChanged(): Event = hiddenEvent()
            fun tcpaConsentChanged(consent: Boolean?): Event = hiddenEvent()
            fun saveNumberClicked(isSaveEnabled: Boolean): Event = hiddenEvent()
            fun saveSuccess(): Event = hiddenEvent()
            fun primaryCheckChanged(isPrimary: Boolean): Event = hiddenEvent()
            fun deletePhoneClicked(): Event = hiddenEvent()
            fun cachedPhoneLoaded(): Event = hiddenEvent()
        }

        /**
         * Unlike Add, Edit has delete-dialog events and reports actionSuccess rather than
         * saveSuccess.
         */
        object Edit {
            fun pageViewed(): Event = hiddenEvent()
            fun phoneNumberChanged(): Event = hiddenEvent()
            fun tcpaConsentChanged(consent: Boolean?): Event = hiddenEvent()
            fun saveNumberClicked(isSaveEnabled: Boolean): Event = hiddenEvent()
            fun actionSuccess(): Event = hiddenEvent()
            fun primaryCheckChanged(isPrimary: Boolean): Event = hiddenEvent()
            fun deletePhoneClicked(): Event = hiddenEvent()
            fun deleteDialogDismissed(): Event = hiddenEvent()
            fun deleteConfirmed(): Event = hiddenEvent()
            fun cachedPhoneLoaded(): Event = hiddenEvent()
        }
    }
}
