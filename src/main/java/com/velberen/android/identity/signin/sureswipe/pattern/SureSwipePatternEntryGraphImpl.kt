/*
 * Builds the swipe-pattern entry dependencies and registers itself with SureSwipePatternEntryGraph
 * on construction. One string-keyed map of result channels and one dismiss channel are passed to a
 * single SureSwipePatternEntrySdkImpl, whose result listener this graph exposes. The given
 * encryptor is wrapped in a LoginEncryptor.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.channels.Channel

internal class SureSwipePatternEntryGraphImpl(
    private val errorHandler: ErrorHandler,
    val logger: IdentityLogger,
    val encryptor: Encryptor,
) : SureSwipePatternEntryGraph {
    init {
        // Make this graph reachable through the interface's companion
        SureSwipePatternEntryGraph.storeGraph(this)
    }

    private val resultChannels = mutableMapOf<String, Channel<SureSwipePatternEntryResult>>()
    /**
     * Rendezvous channel, so each send suspends until a receiver takes the value.
     */
    override val dismissChannel: Channel<Unit> = Channel()
    val sdk = SureSwipePatternEntrySdkImpl(resultChannels, errorHandler, dismissChannel)
    override val resultListener = sdk.swipePatternEntryResultListener

    override val loginEncryptor: LoginEncryptor = LoginEncryptor(encryptor)
}
