package com.velberen.android.identity.challenge.internal.logic

/** The value of a `when` used as a statement, read so that the compiler holds the `when` exhaustive. */
internal val <T> T.exhaustive: T
    get() = this
