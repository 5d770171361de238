/*
 * Implements ServerDateHelper with an empty constructor, no members and an empty companion object.
 */
package com.velberen.android.identity.dpop.implementation.internal.serverDate

internal class ServerDateHelperImpl(
) : ServerDateHelper {

    companion object
}
