/*
 * Wraps a Channel so that every call goes straight to the wrapped delegate, except that trySend
 * also hands its result to logResult with this channel's name and logger. Buffered elements,
 * closed status and select clauses live only in the delegate, so this wrapper and any other holder
 * of the delegate see the same channel. Suspending send, offer and onSend are not logged.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import com.velberen.android.identity.logging.extensions.ClassLogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2
import kotlin.coroutines.Continuation
import kotlin.Unit
import java.util.concurrent.CancellationException

/**
 * name and logger are read only in trySend, and every other member forwards to delegate.
 */
internal class TrySendLoggingChannelImpl<Intention>(
    private val name: String,
    private val logger: ClassLogger,
    private val delegate: Channel<Intention>
) : Channel<Intention> {

    /**
     * Elements sent with this suspending send leave no log entry.
     */
    override suspend fun send(element: Intention) {
        return delegate.send(element)
    }

    override suspend fun receive(): Intention {
        return delegate.receive()
    }

    override suspend fun receiveCatching(): ChannelResult<Intention> {
        return delegate.receiveCatching()
    }

    @Deprecated("")
    override suspend fun receiveOrNull(): Intention? {
        @Suppress("DEPRECATION_ERROR")
        return delegate.receiveOrNull()
    }

    @Deprecated("")
    override fun poll(): Intention? {
        @Suppress("DEPRECATION_ERROR")
        return delegate.poll()
    }

    /**
     * offer calls delegate.offer directly rather than this class's trySend, so it is not logged
     * either.
     */
    @Deprecated("")
    override fun offer(element: Intention): Boolean {
        @Suppress("DEPRECATION_ERROR")
        return delegate.offer(element)
    }

    override fun iterator(): ChannelIterator<Intention> {
        return delegate.iterator()
    }

    override val isEmpty: Boolean
        get() = delegate.isEmpty
    override val isClosedForSend: Boolean
        get() = delegate.isClosedForSend
    override val isClosedForReceive: Boolean
        get() = delegate.isClosedForReceive

    // The only member that adds behaviour: each trySend outcome is passed to the logger.
    override fun trySend(element: Intention): ChannelResult<Unit> {
        // apply runs logResult on the ChannelResult after the attempt and returns that same
        // object, so callers get the delegate's success, failure or closed outcome unchanged.
        return delegate.trySend(element).apply {
            logResult(element, name, logger)
        }
    }

    override fun tryReceive(): ChannelResult<Intention> {
        return delegate.tryReceive()
    }

    override fun close(cause: Throwable?): Boolean {
        return delegate.close(cause)
    }

    override fun cancel(cause: CancellationException?) {
        delegate.cancel(cause)
    }

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) {
        delegate.invokeOnClose(handler)
    }

    override val onSend: SelectClause2<Intention, SendChannel<Intention>>
        get() = delegate.onSend
    override val onReceive: SelectClause1<Intention>
        get() = delegate.onReceive
    override val onReceiveCatching: SelectClause1<ChannelResult<Intention>>
        get() = delegate.onReceiveCatching
    @Deprecated("")
    override val onReceiveOrNull: SelectClause1<Intention?>
        @Suppress("DEPRECATION_ERROR")
        get() = delegate.onReceiveOrNull

    @Deprecated("", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        // A cause that is not a CancellationException becomes null through as?, and true is
        // returned whatever state the delegate is in.
        delegate.cancel(cause as? CancellationException)
        return true
    }
}
