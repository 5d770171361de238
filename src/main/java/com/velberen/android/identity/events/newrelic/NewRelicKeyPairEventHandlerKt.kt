@file:JvmName("NewRelicKeyPairEventHandlerKt")

package com.velberen.android.identity.events.newrelic

import com.velberen.android.identity.events.KeyPairEventHandler

/**
 * Create a new KeyPairEventHandler object.
 */
fun newKeyPairEventHandler(): KeyPairEventHandler = NewRelicKeyPairEventHandlerImpl()
