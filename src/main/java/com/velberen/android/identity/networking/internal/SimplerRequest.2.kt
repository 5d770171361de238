package com.velberen.android.identity.networking.internal

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.nio.charset.Charset
import runtime.CipherState
import runtime.MethodLoader

// Encoded bytes from which the names of the reflectively loaded methods are rebuilt.
private val nameTable = byteArrayOf()

// Key words used by decryptString; set before the first string is decrypted.
private var cipherKey: IntArray? = null

val verbs: List<HttpVerb> = run {
    initCipherKey()
    MediaType.parse(decryptString(31 - TextUtils.indexOf("", ""), intArrayOf()).intern())
    listOf(HttpVerb.POST, HttpVerb.PUT, HttpVerb.PATCH)
}

val charset: Charset = Charset.forName(decryptString(TextUtils.indexOf("", "", 0, 0) + 5, intArrayOf()).intern())

private fun initCipherKey() {
    cipherKey = intArrayOf()
}

// Runs a reflective call and rethrows the underlying cause instead of the reflection wrapper.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Decrypts two ints of data per block into four chars and keeps the first `length` chars.
private fun decryptString(length: Int, data: IntArray): String {
    val state = CipherState()
    val block = CharArray(4)
    val result = CharArray(data.size * 2)

    var key = cipherKey
    if (key != null) {
        val source: IntArray = key
        key = IntArray(source.size) { index ->
            unwrapping {
                val method = MethodLoader.cached(-1091570964)
                    ?: MethodLoader.load(
                        (ViewConfiguration.getTouchSlop() shr 8) + 15,
                        597 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (54782 - KeyEvent.keyCodeFromString("")).toChar(),
                        1512481468,
                        false,
                        decodeName((nameTable[2] - 1).toByte(), 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, source[index]) as Int
            }
        }
    }
    val keyLength = key!!.size
    val roundKey = IntArray(keyLength)

    var freshKey = cipherKey
    if (freshKey != null) {
        val source: IntArray = freshKey
        freshKey = IntArray(source.size) { index ->
            unwrapping {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val method = MethodLoader.cached(-1091570964)
                    ?: MethodLoader.load(
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 14,
                        -16776619 - Color.rgb(0, 0, 0),
                        (54782 - TextUtils.getTrimmedLength("")).toChar(),
                        1512481468,
                        false,
                        decodeName((nameTable[2] - 1).toByte(), 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, source[index]) as Int
            }
        }
    }
    System.arraycopy(freshKey, 0, roundKey, 0, keyLength)

    state.index = 0
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.permuteKey(roundKey)
        for (round in 0 until 16) {
            state.left = state.left xor roundKey[round]
            val mixed = CipherState.roundValue(state.left)
            val next = unwrapping {
                val method = MethodLoader.cached(-359089511)
                    ?: MethodLoader.load(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 29,
                        1754 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        240249545,
                        false,
                        decodeName(1, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
        }
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKey[16]
        state.left = state.left xor roundKey[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKey(roundKey)
        result[state.index * 2] = block[0]
        result[state.index * 2 + 1] = block[1]
        result[state.index * 2 + 2] = block[2]
        result[state.index * 2 + 3] = block[3]
        unwrapping {
            val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val method = MethodLoader.cached(-2047896294)
                ?: MethodLoader.load(
                    24 - (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1),
                    914 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (51741 - TextUtils.indexOf("", '0')).toChar(),
                    1629930826,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, state, state)
        }
    }
    return String(result, 0, length)
}

// Rebuilds a method name from the running sum over nameTable.
private fun decodeName(seed: Byte, count: Short, offset: Byte): String {
    var value = 116 - seed
    val table = nameTable
    val last = count * 3
    var position = 3 - offset * 2
    val bytes = ByteArray(last + 1)
    var index = -1
    while (true) {
        index++
        position++
        bytes[index] = value.toByte()
        if (index == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += table[position]
    }
}
