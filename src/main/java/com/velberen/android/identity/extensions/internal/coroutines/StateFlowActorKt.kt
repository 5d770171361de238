package com.velberen.android.identity.extensions.internal.coroutines

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import com.velberen.android.identity.logging.extensions.logStateFlow
import com.velberen.android.identity.logging.extensions.tagged
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.KClass
import support.CipherCursor
import support.ReflectionRegistry

private val encodedBytes = byteArrayOf()
private val cipherSeed = 203

private var keyA = '\u339e'
private var keyB = '\u82f9'
private var keyC = '\uf705'
private var keyD = '\u04b8'

/**
 * Hooks into the incoming channel to build a [StateFlow].
 *
 * Each message received on the channel is combined with the current
 * state through [nextState] to create the next state.
 *
 * @param scope the scope [stateIn] and the logging collector run in.
 * @param perpetualState the initial state of this actor.
 * @param nextState called with the current state and new data.
 *
 * @return a [StateFlow] which can be collected to receive state changes.
 */
fun <State, Intention> ReceiveChannel<Intention>.stateFlowActor(
    scope: CoroutineScope,
    logger: ClassLogger,
    perpetualState: State,
    nextState: (State, Intention) -> State
): StateFlow<State> {
    return stateFlowActor(scope, logger, perpetualState, SharingStarted.Eagerly, nextState)
}

private fun <State, Intention> ReceiveChannel<Intention>.stateFlowActor(
    scope: CoroutineScope,
    logger: ClassLogger,
    perpetualState: State,
    started: SharingStarted,
    nextState: (State, Intention) -> State
): StateFlow<State> {
    val stateFlow = logFlowDefault(receiveAsFlow(), logger)
        .scan(perpetualState, nextState)
        .stateIn(scope, started, perpetualState)
    logStateFlow(stateFlow, logger).launchIn(scope)
    return stateFlow
}

/**
 * Returns a [Flow] which will emit the given channel's values to be used
 * for side effects.
 * The canonical name of [kClass] is used as the tag.
 */
fun <SideEffect> ReceiveChannel<SideEffect>.sideEffectFlow(kClass: KClass<*>): Flow<SideEffect> {
    var tag = kClass.java.canonicalName
    if (tag == null) {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val out = arrayOfNulls<Any>(1)
        toChars((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 38, charArrayOf(), out)
        tag = (out[0] as String).intern()
    }
    return sideEffectFlow(tag)
}

private fun <SideEffect> ReceiveChannel<SideEffect>.sideEffectFlow(tag: String): Flow<SideEffect> {
    return tagged(receiveAsFlow(), tag)
}


/**
 * Used to log the outcome of a [ChannelResult] manually.
 * Nothing is logged for a successful result.
 *
 * @param element the element the result belongs to.
 * @param tag will be used as the tag for error messages.
 * @param logger the logger to use in the event of a failure.
 */
fun <Element> ChannelResult<*>.logResult(element: Element, tag: String, logger: ClassLogger) {
    logResultInternal(element, tag, logger)
}

/**
 * Creates a [Channel.UNLIMITED] channel whose sends are logged through [logger].
 */
fun <SideEffect> createSideEffectChannel(logger: ClassLogger): Channel<SideEffect> {
    return createLoggingChannel(logger)
}

/**
 * Creates a [Channel.UNLIMITED] channel for intentions whose sends are logged through [logger].
 */
fun <Intention> createIntentionChannel(logger: ClassLogger): Channel<Intention> {
    val channel = Channel<Intention>(Channel.UNLIMITED)
    val out = arrayOfNulls<Any>(1)
    toChars(10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), out)
    val tag = (out[0] as String).intern()
    return TrySendLoggingChannelImpl(tag, logger, channel)
}

private fun <T> createLoggingChannel(logger: ClassLogger): Channel<T> {
    val channel = Channel<T>(Channel.UNLIMITED)
    val minVolume = AudioTrack.getMinVolume()
    val out = arrayOfNulls<Any>(1)
    toChars((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10, charArrayOf(), out)
    val tag = (out[0] as String).intern()
    return TrySendLoggingChannelImpl(tag, logger, channel)
}

private fun <Element, Result> ChannelResult<Result>.logResultInternal(element: Element, tag: String, logger: ClassLogger) {
    if (!isSuccess) {
        if (isClosed) {
            val exception = exceptionOrNull()
            val out = arrayOfNulls<Any>(1)
            toChars(67 - Color.argb(0, 0, 0, 0), charArrayOf(), out)
            logger.error(exception, (out[0] as String).intern(), tag, tag, element)
            return
        }
        if (isFailure) {
            val exception = exceptionOrNull()
            val out = arrayOfNulls<Any>(1)
            toChars(TextUtils.lastIndexOf("", '0') + 50, charArrayOf(), out)
            logger.error(exception, (out[0] as String).intern(), tag, element)
        }
    }
}

/**
 * Decrypts [encrypted] two characters at a time over 16 rounds and stores
 * the first [length] characters as a [String] in `out[0]`.
 */
private fun toChars(length: Int, encrypted: CharArray, out: Array<Any?>) {
    val cursor = CipherCursor()
    val decrypted = CharArray(encrypted.size)
    cursor.index = 0
    val block = CharArray(2)
    while (cursor.index < encrypted.size) {
        var sum = 58224
        block[0] = encrypted[cursor.index]
        block[1] = encrypted[cursor.index + 1]
        var round = 0
        while (round < 16) {
            val right = block[1]
            val left = block[0]
            val mixLeft = (left.code + sum) xor
                ((left.code shl 4) + (keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftLeft = left.code ushr 5
            val subKeyD = keyD
            val newRight = try {
                var method = ReflectionRegistry.cachedMethod(-20413153)
                if (method == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = ReflectionRegistry.loadMethod(
                        35 - (Process.myPid() shr 22),
                        Gravity.getAbsoluteGravity(0, 0) + 695,
                        (10529 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                        436327759,
                        false,
                        decodeString(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, right.code, mixLeft, shiftLeft, subKeyD.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[1] = newRight
            val left2 = block[0]
            val mixRight = (newRight.code + sum) xor
                ((newRight.code shl 4) + (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftRight = newRight.code ushr 5
            val subKeyB = keyB
            val newLeft = try {
                var method = ReflectionRegistry.cachedMethod(-20413153)
                if (method == null) {
                    method = ReflectionRegistry.loadMethod(
                        35 - ExpandableListView.getPackedPositionType(0L),
                        695 - TextUtils.getOffsetAfter("", 0),
                        (TextUtils.indexOf("", '0') + 10529).toChar(),
                        436327759,
                        false,
                        decodeString(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, left2.code, mixRight, shiftRight, subKeyB.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
            round++
        }
        decrypted[cursor.index] = block[0]
        decrypted[cursor.index + 1] = block[1]
        try {
            var method = ReflectionRegistry.cachedMethod(180711233)
            if (method == null) {
                method = ReflectionRegistry.loadMethod(
                    25 - ExpandableListView.getPackedPositionGroup(0L),
                    ExpandableListView.getPackedPositionGroup(0L) + 1809,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    -301187311,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            // advances the cursor to the next block
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(decrypted, 0, length)
}

private fun decodeString(offset: Short, length: Short, max: Short): String {
    var index = offset * 3 + 4
    var value = 99 - max
    val source = encodedBytes
    val size = length * 3 + 1
    val result = ByteArray(size)
    var position = 0
    while (true) {
        result[position] = value.toByte()
        if (++position == size) {
            return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
        }
        value += source[index]
        index++
    }
}
