package com.velberen.android.identity.fixup.autolinking.internal.model

/** The kind of line a customer's phone number is. */
enum class PhoneType {
    MOBILE,
    HOME,
    WORK,
    /**
     * The names double as contact point ids through valueOf, so renaming an entry changes which
     * ids removeContactPoint accepts.
     */
    UNKNOWN
}
