/*
 * Companion-extension factory that wires primary and fallback SimpleStacks, the base URL, session
 * and trace ids, an HTTPS-enforcement flag, DpopSdk and a suspending session-id callback into
 * IdentityBuilderStatefulApiImpl.
 */
package com.velberen.android.identity.networking.identitybuilder

import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.identitybuilder.internal.impl.IdentityBuilderStatefulApiImpl

/**
 * Arguments are forwarded by position, with logger moved to the end after sessionIdListener.
 */
fun IdentityBuilderStatefulApi.Companion.create(
	stack: SimpleStack,
	fallbackStack: SimpleStack,
	baseUrl: String,
	sessionId: String,
	traceId: String,
	checkHttpsEnforcement: Boolean,
	logger: IdentityLogger,
	sdkWrapper: DpopSdk,
	sessionIdListener: suspend () -> Boolean
): IdentityBuilderStatefulApi = IdentityBuilderStatefulApiImpl(
	stack,
	fallbackStack,
	baseUrl,
	sessionId,
	traceId,
	checkHttpsEnforcement,
	sdkWrapper,
	sessionIdListener,
	logger
)
