package com.velberen.android.identity.signin

/** How a login authenticates the user. */
enum class AuthenticationMethod {
    /**
     * value is the name, so renaming an entry changes what the requests send and what fromValue
     * accepts.
     */
    PASSWORD, SURE_SWIPE, TOUCH_ID, LLC, STS;

    /** The method as the sign-in requests send it (its wire values are hidden: the name stands in). */
    val value: String get() = name

    companion object {
        /** The method sent as [value]; an unknown value throws, as valueOf does. */
        fun fromValue(value: String): AuthenticationMethod = entries.first { it.value == value }
    }
}
