/*
 * Bundles the Android context, two coroutine contexts, SignalKeys and a logger for SDK setup.
 */
package com.velberen.android.appauth3.signals.internal

import android.content.Context

import com.velberen.android.appauth3.common.internal.crypto.SignalKeys
import com.velberen.android.identity.logging.IdentityLogger

import kotlin.coroutines.CoroutineContext

/**
 * defaultContext is a var, so it can be reassigned after construction, unlike the others.
 */
public data class SignalSdkParams(
  val context: Context,
  val ioContext: CoroutineContext,
  var defaultContext: CoroutineContext,
  val keys: SignalKeys,
  val logger: IdentityLogger,
)
