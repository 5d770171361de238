/*
 * Declares the contactless SDK contract: availability is exposed as a reactive-streams Publisher,
 * and start runs a flow configured by a user id, cards, boolean display and logging flags and a
 * theme.
 */
package com.velberen.android.identity.contactless

import com.velberen.android.identity.gravity.GravityTheme
import org.reactivestreams.Publisher

public interface ContactlessSdk {

    public fun observeAvailability(): Publisher<ContactlessAvailability>

    /**
     * The callback receives a ContactlessResult, which is either Success or one of the Failure
     * subtypes.
     */
    public fun start(
        userId: String,
        cards: List<ContactlessCard>,
        enableWallet: Boolean,
        showCardSelector: Boolean,
        showFallbackOptions: Boolean,
        showApiDetailErrors: Boolean,
        overrideClientEnvironmentCheck: Boolean,
        enableDetailedLogging: Boolean,
        showErrorRetryScreen: Boolean,
        showCertDebugDetailsOnErrors: Boolean,
        gravityTheme: GravityTheme,
        callback: (ContactlessResult) -> Unit
    )

    public fun cancel()
}
