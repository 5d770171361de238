package com.velberen.android.identity.flexiblefixup

/** A follow-up step that a successful fix-up asks for. */
enum class FixUpAction {
    CLEAR_PROFILE
}
