/*
 * Factory functions each wrap a fixed navigation action id in an ActionOnlyNavDirections, which
 * carries the action and no arguments, for passing to a NavController.
 */
package com.velberen.android.identity.contactless

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion object as the only way in.
 */
public class IsdkContactlessNavigationGraphDirections private constructor() {
    public companion object {
        /**
         * Each call builds a new directions object, and the id must be an action reachable from
         * the current destination, or NavController navigation throws.
         */
        public fun actionMediaControllerCompat(): NavDirections =
            ActionOnlyNavDirections(R.id.MediaControllerCompat)

        public fun actionMediaControllerCompatCallbackMessageHandler(): NavDirections =
            ActionOnlyNavDirections(R.id.MediaControllerCompatCallbackMessageHandler)

        public fun actionMediaControllerCompatCallbackStubApi21(): NavDirections =
            ActionOnlyNavDirections(R.id.MediaControllerCompatCallbackStubApi21)

        public fun actionMediaControllerCompatCallback(): NavDirections =
            ActionOnlyNavDirections(R.id.MediaControllerCompatCallback)
    }
}
