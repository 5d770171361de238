/*
 * Wraps a private NetworkStack and declares no members that use it.
 */
package com.velberen.android.identity.govid.nucleus

import com.velberen.nucleus.net.NetworkStack

class CoroutinesStack(
    private val networkStack: NetworkStack
)
