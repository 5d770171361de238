package com.velberen.android.identity.featureregistry.optimizely.internal

import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import cipher.CharCipher
import java.lang.reflect.Method
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import o.MediaBrowserCompat

/**
 * Internal collector that we pass to upstream. This collector will emit to our [FlowCollector] thusly fulfilling our mapping responsibility.
 *
 * @param T ignored
 * @property collector our collector that will actually perform the collection
 * @property manager the SessionGraphManager that supplies the optimizely SDK key
 */
internal class SessionGraphManagerMappedCollector<T>(private val collector: FlowCollector<Pair<AuthStatus, String>>, private val manager: SessionGraphManager) : FlowCollector<AuthStatus> {
    /**
     * Emitter that can transform [AuthStatus] into Pair<AuthStatus, String> where String is the optimizelysdk key set as part of the [SessionGraphManager] engine.
     *
     * @param value the AuthStatus to be emitted along with the Optimizely key.
     */
    override suspend fun emit(value: AuthStatus) {
        manager.log.debug(decode(View.getDefaultSize(0, 0), charArrayOf()), value.name)
        val sdkKey = when (value) {
            AuthStatus.ONE -> {
                SessionGraphManager.defaultState().optimizelySdkKey
            }
            AuthStatus.TWO -> {
                manager.stateProvider.invoke()
            }
        }
        this.collector.emit(Pair(value, sdkKey))
    }
}

// Seed of the string cipher
private const val CIPHER_KEY = -1701474120372714410L

// Source bytes from which the names of the reflectively looked-up cipher methods are built
private val methodNameBytes = byteArrayOf()

/**
 * Decodes an encoded string. The first four chars of the transformed buffer are the key block,
 * each following char is replaced through a reflectively looked-up cipher method.
 */
private fun decode(offset: Int, encoded: CharArray): String {
    val state = CharCipher()
    val chars = CharCipher.transform(CIPHER_KEY xor 0xFD7EA5F3076C89FEuL.toLong(), encoded, offset)
    state.position = 4
    while (state.position < chars.size) {
        state.counter = state.position - 4
        val index = state.position
        val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
        val step = state.counter.toLong()
        val key = CIPHER_KEY
        try {
            var decodeMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            if (decodeMethod == null) {
                val first = AndroidCharacter.getMirror('0').code - 23
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val second = 1834 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val third = (38002 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    first, second, third, 1668763518, false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            chars[index] = (decodeMethod as Method).invoke(null, mixed, step, key) as Char

            var advanceMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
            if (advanceMethod == null) {
                val first = 30 - TextUtils.lastIndexOf("", '0', 0, 0)
                val second = Gravity.getAbsoluteGravity(0, 0) + 436
                val third = (31774 - View.MeasureSpec.getMode(0)).toChar()
                advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    first, second, third, -2022676224, false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars, 4, chars.size - 4)
}

/** Builds a method name from [methodNameBytes]. */
private fun methodName(first: Int, second: Short, third: Byte): String {
    var sourceIndex = third * 2 + 4
    val source = methodNameBytes
    var value = 120 - second * 2
    val length = 1 - first * 2
    val result = ByteArray(length)
    var position = 0
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        if (next == length) {
            return String(result, Charsets.ISO_8859_1)
        }
        value += source[sourceIndex]
        sourceIndex++
        position = next
    }
}
