package com.velberen.android.identity.swiftid.internal.data

import com.velberen.android.identity.swiftid.api.AuthenticationMethod

/** A sign-in request waiting for approval on this device, with the ways it may be approved. */
data class SwiftIdTask(private val methods: List<AuthenticationMethod>) {
    /**
     * Gives the list as it was passed in, in its order.
     */
    fun authenticationMethods(): List<AuthenticationMethod> = methods
}
