/*
 * Turns clicks on an enter-code view into a stream of UI states, and decodes the text logged when
 * a click has nothing to send. clickFlow installs a ClickListener whose onClick calls trackClick,
 * which records an analytics action and pushes a state chosen from the presenter's send-to state
 * into the producer's channel. awaitClose keeps the producer alive until its collector stops and
 * then detaches the listener. decodeString turns each pair of input ints into four chars through
 * sixteen keyed rounds, calling reflective helpers that are looked up by id and named through
 * decodeName.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/** Key table the obfuscated strings of this file are decoded with. */
private val stringKeys = intArrayOf()

/** Bytes the names of the reflective decoding helpers are built from. */
private val nameBytes = byteArrayOf()

/**
 * Sends [EnterCodeViewModel.UiState] to this producer each time [presenter]'s view is clicked,
 * and removes the click listener once the channel is closed.
 */
suspend fun ProducerScope<EnterCodeViewModel.UiState>.clickFlow(
    presenter: EnterCodePresenter
) {
    // Replaces any listener already on the view, so only this producer receives its clicks while
    // it is active.
    presenter.view.setOnClickListener(ClickListener(presenter, this))
    awaitClose {
        // Clearing the listener on close drops the view's reference to this scope, so later clicks
        // send nothing to a closed channel.
        presenter.view.setOnClickListener(null)
    }
}

/**
 * Tracks the click and sends the [EnterCodeViewModel.UiState] matching [presenter]'s send-to
 * state to [scope]'s channel; logs the state when there is nothing to send.
 */
private fun trackClick(
    presenter: EnterCodePresenter,
    scope: ProducerScope<EnterCodeViewModel.UiState>
) {
    presenter.analyticsHandler.track(
        AnalyticConstants.EnterYourCode.Action.SEND_PASSCODE
    )
    // Exactly one state goes to the channel per click, except for null and ErrorStateCleared,
    // which only log a warning and send nothing.
    when (val sendTo = presenter.sendToState) {
        null,
        EnterCodeHost.EnterCodeState2.ErrorStateCleared -> {
            presenter.logger.w(
                decodeString((ViewConfiguration.getScrollBarSize() shr 8) + 50, intArrayOf()).intern(),
                sendTo
            )
        }

        EnterCodeHost.EnterCodeState2.ErrorStateAlert -> {
            // trySend does not suspend, which matters because onClick is not a coroutine; its
            // result is not checked, so a state the channel cannot take is dropped.
            scope.channel.trySend(EnterCodeViewModel.UiState.Idle)
        }

        is EnterCodeHost.EnterCodeState2.ErrorStateMessage -> {
            scope.channel.trySend(EnterCodeViewModel.UiState.CodeSent(sendTo.emitSentToMessage()))
        }
    }
}

/**
 * Holds the presenter and scope so that each click can reach them; every click runs trackClick
 * once.
 */
private class ClickListener(
    private val presenter: EnterCodePresenter,
    private val scope: ProducerScope<EnterCodeViewModel.UiState>
) : View.OnClickListener {
    override fun onClick(v: View?) = trackClick(presenter, scope)
}

/** Runs [block], rethrowing the cause of a failure when it has one. */
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflective invoke wraps a helper's exception in an InvocationTargetException, so
        // rethrowing the cause surfaces the helper's own exception.
        throw e.cause ?: e
    }

/** Returns the cached helper method with [id], or the one [resolve] loads. */
private inline fun cachedMethod(id: Int, resolve: () -> Any?): Method =
    (MediaBrowserCompat.CoroutineDebuggingKt(id) ?: resolve()) as Method

/** Maps one entry of the key table through the reflective key helper. */
private inline fun transformKey(key: Int, resolve: () -> Any?): Int = unwrapping {
    // The helper is static, hence the null receiver, and it maps one key int to another int.
    cachedMethod(-1091570964, resolve).invoke(null, key) as Int
}

/** Decodes one of this file's obfuscated strings. */
private fun decodeString(length: Int, data: IntArray): String {
    val block = ICustomTabsServiceStub()
    val chunk = CharArray(4)
    // Two chars per input int; for example, six ints give twelve chars, written four at a time.
    val out = CharArray(data.size * 2)
    // This pass only decides how many keys are copied below.
    val sizingKeys = IntArray(stringKeys.size) { index ->
        transformKey(stringKeys[index]) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                14 - TextUtils.indexOf("", '0'),
                597 - View.MeasureSpec.getSize(0),
                (54783 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                1512481468,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
        }
    }
    val keys = IntArray(sizingKeys.size)
    val transformedKeys = IntArray(stringKeys.size) { index ->
        transformKey(stringKeys[index]) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                TextUtils.indexOf("", "", 0) + 15,
                597 - View.MeasureSpec.getMode(0),
                (SystemClock.uptimeMillis().sign + 54781).toChar(),
                1512481468,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
        }
    }
    // Both arrays have stringKeys.size entries, so this copies every transformed key into keys.
    System.arraycopy(transformedKeys, 0, keys, 0, sizingKeys.size)
    block.ICustomTabsCallback = 0
    // Each pass reads data[i] and data[i + 1] and writes out[2i] through out[2i + 3], so data
    // needs an even size.
    while (block.ICustomTabsCallback < data.size) {
        chunk[0] = (data[block.ICustomTabsCallback] shr 16).toChar()
        chunk[1] = data[block.ICustomTabsCallback].toChar()
        chunk[2] = (data[block.ICustomTabsCallback + 1] shr 16).toChar()
        chunk[3] = data[block.ICustomTabsCallback + 1].toChar()
        // Rejoins the high and low halves; 0x00010002 splits into 0x0001 and 0x0002, then 0x10000
        // + 2 gives 0x00010002 back.
        block.ArtificialStackFrames = (chunk[0].code shl 16) + chunk[1].code
        block.a = (chunk[2].code shl 16) + chunk[3].code
        ICustomTabsServiceStub.ICustomTabsCallback(keys)
        for (round in 0 until 16) {
            // Each round mixes the left word with keys[round], feeds it to the helper together
            // with the block, then moves the right word to the left and the helper's result to the
            // right.
            block.ArtificialStackFrames = block.ArtificialStackFrames xor keys[round]
            val mixed = ICustomTabsServiceStub.ICustomTabsCallback(block.ArtificialStackFrames)
            val next = unwrapping {
                cachedMethod(-359089511) {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        30 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        1753 - TextUtils.lastIndexOf("", '0'),
                        TextUtils.getTrimmedLength("").toChar(),
                        240249545,
                        false,
                        decodeName(0, 5, 0),
                        arrayOf<Class<*>?>(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }.invoke(null, block, mixed, block, block) as Int
            }
            block.ArtificialStackFrames = block.a
            block.a = next
        }
        // Swapping after the loop undoes the exchange made by the final round, before keys[16] and
        // keys[17] are applied.
        val swapped = block.ArtificialStackFrames
        block.ArtificialStackFrames = block.a
        block.a = swapped
        block.a = block.a xor keys[16]
        block.ArtificialStackFrames = block.ArtificialStackFrames xor keys[17]
        // ushr 16 takes the high half without sign extension, and toChar keeps the low 16 bits.
        chunk[0] = (block.ArtificialStackFrames ushr 16).toChar()
        chunk[1] = block.ArtificialStackFrames.toChar()
        chunk[2] = (block.a ushr 16).toChar()
        chunk[3] = block.a.toChar()
        ICustomTabsServiceStub.ICustomTabsCallback(keys)
        out[block.ICustomTabsCallback * 2] = chunk[0]
        out[block.ICustomTabsCallback * 2 + 1] = chunk[1]
        out[block.ICustomTabsCallback * 2 + 2] = chunk[2]
        out[block.ICustomTabsCallback * 2 + 3] = chunk[3]
        // Moves the block on to the next pair of input words.
        unwrapping {
            cachedMethod(-2047896294) {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    914 - (ViewConfiguration.getTapTimeout() shr 16),
                    (View.combineMeasuredStates(0, 0) + 51742).toChar(),
                    1629930826,
                    false,
                    decodeName(0, 6, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }.invoke(null, block, block)
        }
    }
    // length cuts off trailing chars; for example, four ints give eight chars, and a length of 7
    // keeps the first seven.
    return String(out, 0, length)
}

/** Builds the name of a reflective decoding helper from [nameBytes]. */
private fun decodeName(seed: Int, base: Int, count: Int): String {
    // index is increased before each read, so with seed 0 the first byte read is nameBytes[4].
    var index = 3 - seed * 2
    var value = base + 110
    val last = count * 2
    // Holds count * 2 + 1 bytes; count 1 gives three bytes: base + 110, then that value minus
    // nameBytes[4], then minus nameBytes[5].
    val result = ByteArray(last + 1)
    var position = 0
    while (true) {
        result[position] = value.toByte()
        index++
        if (position == last) {
            // Masking with 0xff maps each byte to a char from 0 to 255 rather than to a negative
            // code.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        position++
        value -= nameBytes[index]
    }
}
