package com.velberen.android.identity.signin.forgots

/** Where a Forgots flow was started from: enrolment or sign-in. */
enum class ForgotsUseCase {
    /**
     * Stored with putSerializable, so renaming an entry breaks restoring saved arguments.
     */
    NATIVE_ENROLLMENT,
    NATIVE_LOGIN
}
