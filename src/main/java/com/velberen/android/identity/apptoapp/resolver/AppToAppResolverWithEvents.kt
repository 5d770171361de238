/*
 * Pairs a wrapped resolver with a timed event handling object, and its body holds only an empty
 * companion.
 */
package com.velberen.android.identity.apptoapp.resolver

import com.velberen.android.identity.events.KeyPairTimedEventHandling

internal class AppToAppResolverWithEvents(
    private val keyE: KeyPairTimedEventHandling,
    private val resolver: AppToAppResolver
) : AppToAppResolver {

    companion object
}
