/*
 * Exposes one top-level factory to Java callers under the class name SilentMobileAuthRemoteKt. The
 * factory builds the whole networking object graph from seven dependencies and returns only that
 * graph's remote.
 */
@file:JvmName("SilentMobileAuthRemoteKt")

package com.velberen.android.identity.silentmobileauth.networking

import android.content.Context
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.networking.internal.SilentMobileAuthNetworkGraph

/**
 * Each call builds a new SilentMobileAuthNetworkGraph, so remotes from separate calls share no
 * checker, provider, timed handling or adapters. A caller that wants one shared instance must keep
 * the returned remote.
 */
public fun createRemote(
    remotes: SmartStepUpRemotes,
    handler: KeyPairEventHandler,
    events: SilentMobileAuthEvents,
    context: Context,
    environment: SmaEnvironment,
    dispatchers: IdentityDispatchers,
    logger: IdentityLogger
): SilentMobileAuthRemote = SilentMobileAuthNetworkGraph(
    remotes, handler, events, context, environment, dispatchers, logger
).remote
