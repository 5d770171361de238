package com.velberen.android.identity.fixup.autolinking.network.consents

/** A consent update: whether consent is given, for the listed [pages]. */
data class ConsentsRequestPayload(val enabled: Boolean, val pages: List<String>)
