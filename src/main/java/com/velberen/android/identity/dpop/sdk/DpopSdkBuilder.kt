package com.velberen.android.identity.dpop.sdk

import com.velberen.android.identity.events.KeyPairTimedEventHandling

/** Builds the [DpopSdk] from the client's application key and its key-pair event handling. */
interface DpopSdkBuilder {
    /**
     * Each with-method answers a builder, so calls can chain before build.
     */
    fun withApplicationKey(applicationKey: String): DpopSdkBuilder

    fun withEventHandling(eventHandling: KeyPairTimedEventHandling): DpopSdkBuilder

    fun build(): DpopSdk
}
