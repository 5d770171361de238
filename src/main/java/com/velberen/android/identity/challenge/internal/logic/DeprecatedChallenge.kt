package com.velberen.android.identity.challenge.internal.logic

/** Marks challenge code kept from an earlier version; users opt in to it. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class DeprecatedChallenge
