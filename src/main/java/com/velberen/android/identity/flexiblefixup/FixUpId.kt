package com.velberen.android.identity.flexiblefixup

/** The key under which a running fix-up's callback is kept. */
data class FixUpId(val value: String)
