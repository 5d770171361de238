package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.signin.AuthenticationMethod
import java.lang.reflect.Method
import protection.MethodCache
import protection.StringCipher

private var cipherKey: Long = 0L
private val methodNameBytes: ByteArray = byteArrayOf()
private val methodNameSeed = 20

// Branch counters; the checks made on them never fire in practice
private var decodeCounter = 0
private var decodeStep = 1
private var resultCounter = 0
private var branchCounter = 1

private val initialized: Unit = run {
    resetCipherKey()
    KeyEvent.getDeadChar(0, 0)
    val i = branchCounter + 27
    resultCounter = i % 128
    if (i % 2 != 0) {
        throw NullPointerException()
    }
}

fun AltAuthPreferencesResponseBody.toAltAuthPreferencesResult(): AltAuthPreferencesResult {
    val method = AuthenticationMethod.fromValue(preferredAuthenticationMethod)
    var sureSwipeValueMatches = false
    var touchIdIdentifier: String? = null
    var sureSwipeIdentifier: String? = null
    if (enrollments.isNotEmpty()) {
        val i1 = resultCounter + 9
        branchCounter = i1 % 128
        for (enrollment in enrollments) {
            val type = enrollment.authenticationMethod
            if (type == AuthenticationMethod.SURE_SWIPE.value) {
                val i3 = branchCounter + 101
                resultCounter = i3 % 128
                sureSwipeIdentifier = enrollment.identifier
                val value = enrollment.value
                val decoded = arrayOfNulls<Any>(1)
                decode(KeyEvent.keyCodeFromString(""), charArrayOf(), decoded)
                sureSwipeValueMatches = value == (decoded[0] as String).intern()
                if (i3 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                continue
            }
            if (type == AuthenticationMethod.TOUCH_ID.value) {
                touchIdIdentifier = enrollment.identifier
            }
        }
    }
    val success = AltAuthPreferencesResult.Success(method, sureSwipeIdentifier, touchIdIdentifier, sureSwipeValueMatches)
    val i1 = branchCounter + 57
    resultCounter = i1 % 128
    if (i1 % 2 != 0) {
        throw NullPointerException()
    }
    return success
}

private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
    val state = StringCipher()
    val buffer = StringCipher.permute(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), chars, seed)
    state.index = 4
    while (state.index < buffer.size) {
        val i2 = decodeStep + 29
        decodeCounter = i2 % 128
        state.offset = state.index - 4
        val position = state.index
        val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = cipherKey
        try {
            var charMethod = MethodCache.get(-2017583314)
            if (charMethod == null) {
                charMethod = MethodCache.resolve(
                    25 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1834,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 38003).toChar(),
                    1668763518,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            buffer[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
            var stepMethod = MethodCache.get(1673083216)
            if (stepMethod == null) {
                stepMethod = MethodCache.resolve(
                    30 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 436,
                    (31774 - Color.red(0)).toChar(),
                    -2022676224,
                    false,
                    methodName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (stepMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i5 = decodeCounter + 93
        decodeStep = i5 % 128
    }
    out[0] = String(buffer, 4, buffer.size - 4)
}

private fun resetCipherKey() {
    cipherKey = 5807935565507483518L
}

private fun methodName(b: Byte, s: Short, s1: Short): String {
    val source: ByteArray? = methodNameBytes
    val length = b * 4 + 1
    var sourceIndex = s * 3 + 4
    var current = 120 - s1 * 2
    val result = ByteArray(length)
    var resultIndex = 0
    if (source == null) {
        val next = sourceIndex + 1
        current = -sourceIndex + length
        sourceIndex = next
    }
    while (true) {
        val next = resultIndex + 1
        result[resultIndex] = current.toByte()
        if (next == length) {
            // each byte becomes the char with the same low 8 bits
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = source!![sourceIndex]
        sourceIndex++
        resultIndex = next
        current = -delta + current
    }
}
