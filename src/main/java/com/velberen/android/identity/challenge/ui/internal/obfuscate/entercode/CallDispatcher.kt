package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.content.ClipboardManager
import android.content.Context
import com.velberen.android.identity.extensions.internal.coroutines.asSharedFlow
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.ArtificialStackFrames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import runtime.DecoderState
import runtime.ReflectionCache

internal class CallDispatcher(
    private val scope: CoroutineScope,
    private val context: Context
) : CoroutineScope by scope {
    private val channel = Channel<Unit>()

    fun getClipboardFlow(): Flow<String> = channelFlow {
        val clipboardManager =
            context.getSystemService(decodeString(81, 347793450, 71, 144969518, -37).intern()) as ClipboardManager
        // Inside the producer, `channel` is the producer's send channel; the requests come from the dispatcher's own.
        for (item in this@CallDispatcher.channel) {
            clipboardManager.getClipboardText()?.takeIf { text ->
                text.isNotBlank()
            }?.let { text ->
                channel.send(text)
            }
        }
    }.ArtificialStackFrames().asSharedFlow()

    fun requestCollect() {
        channel.trySend(Unit)
    }

    private fun ClipboardManager.getClipboardText(): String? =
        primaryClip?.takeIf { clipData -> clipData.itemCount > 0 }
            ?.getItemAt(0)?.text?.toString()
}

private const val MASK = 0x386a4e3d0bf406c7L
private const val INDEX_KEY = -525263165
private const val LENGTH_KEY = 200541929
private const val APPEND_KEY = -55576590

private val encodedBytes: ByteArray? = byteArrayOf()
private val encodedShorts: ShortArray? = null
private val nameTable = byteArrayOf()

// Runs the block and rethrows the cause of any failure, falling back to the failure itself.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Decodes a string from the encoded tables with the help of reflectively resolved methods.
private fun decodeString(key: Byte, seed: Int, shift: Short, appendArg: Int, lengthSeed: Int): String {
    val state = DecoderState()
    val builder = StringBuilder()
    var length = rethrowingCause {
        val method = ReflectionCache.find(-1843677316)
            ?: ReflectionCache.resolve(
                41, 1218, '\u0000', 1993533228, false, methodName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            )
        (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
    }
    val padding = if (length == -1) 1 else 0
    if (padding != 0) {
        var table = encodedBytes
        if (table != null) {
            val source = table
            table = ByteArray(source.size) { position ->
                rethrowingCause {
                    val method = ReflectionCache.find(821933093)
                        ?: ReflectionCache.resolve(
                            34, 1983, '\u2177', -734731147, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, source[position].toInt()) as Byte
                }
            }
        }
        length = if (table != null) {
            val bytes = encodedBytes!!
            val position = rethrowingCause {
                val method = ReflectionCache.find(-1843677316)
                    ?: ReflectionCache.resolve(
                        41, 1218, '\u0000', 1993533228, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, seed, INDEX_KEY) as Int
            }
            ((bytes[position].toLong() xor MASK).toInt().toByte() + (LENGTH_KEY.toLong() xor MASK).toInt())
                .toByte().toInt()
        } else {
            ((encodedShorts!![seed + (INDEX_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
        }
    }
    if (length > 0) {
        state.index = seed + length - 2 + (INDEX_KEY.toLong() xor MASK).toInt() + padding
        val target = rethrowingCause {
            val method = ReflectionCache.find(1530849184)
                ?: ReflectionCache.resolve(
                    21, 2043, '\u3002', -1074284560, false, methodName(0, 0, 3),
                    arrayOf<Class<*>>(
                        Any::class.java,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Any::class.java
                    )
                )
            (method as Method).invoke(null, state, appendArg, APPEND_KEY, builder)
        } as StringBuilder
        target.append(state.current)
        state.previous = state.current
        var table = encodedBytes
        if (table != null) {
            val source = table
            table = ByteArray(source.size) { position -> (source[position].toLong() xor MASK).toInt().toByte() }
        }
        val useBytes = table != null
        state.count = 1
        while (state.count < length) {
            if (useBytes) {
                val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                state.current = (state.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
            } else {
                val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                state.current = (state.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
        }
    }
    return builder.toString()
}

// Builds the name of a reflectively resolved method from the name table.
private fun methodName(count: Int, offset: Int, start: Short): String {
    val table = nameTable
    var position = 3 - offset * 4
    var value = start + 108
    val size = count * 2 + 1
    val bytes = ByteArray(size)
    var written = 0
    while (true) {
        bytes[written++] = value.toByte()
        if (written == size) {
            return String(CharArray(size) { index -> (bytes[index].toInt() and 0xff).toChar() })
        }
        position++
        value -= table[position]
    }
}
