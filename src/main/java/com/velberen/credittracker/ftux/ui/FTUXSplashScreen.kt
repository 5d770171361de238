/*
 * Renders a full-screen column that centers the splash image. The image's test tag is built at
 * composition time by decryptString. decryptString prepares a char array through CipherState and
 * then rewrites each character from index 4 onward. It does this through two helper methods taken
 * from MethodCache, which are resolved by reflection on a cache miss, with names built by
 * methodName.
 */
package com.velberen.credittracker.ftux.ui

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.velberen.credittracker.R

import java.lang.reflect.Method

import kotlin.math.sign

import runtime.CipherState
import runtime.MethodCache

/**
 * Byte table that methodName reads as it builds helper method names.
 */
private val nameBytes = byteArrayOf()

/**
 * Passed as the third argument to the per-character helper and, xored with a constant, to
 * CipherState.prepare.
 */
private val cipherKey = -6457966649708577051L

/**
 * The splash screen displayed to the user.
 */
@Composable
fun updateSplash() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val friction = ViewConfiguration.getScrollFriction()
        // Sign of the scroll friction: for example, 0.015 gives 1, 0 gives 0 and a negative value
        // gives -1.
        val flag = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
        // One-slot holder, because decryptString returns its string through out[0] rather than as
        // a result.
        val out = arrayOfNulls<Any>(1)
        decryptString(flag, charArrayOf(), out)
        // decryptString writes out[0] on every path that doesn't throw, so the cast to String
        // below holds.
        Image(
            painter = painterResource(R.drawable.splash_image),
            contentDescription = stringResource(R.string.splash_image_description),
            modifier = Modifier.testTag(
                (out[0] as String).intern()
            )
        )
    }
}

/**
 * Decodes an encrypted string through reflectively resolved helper methods
 * and stores the result in out[0].
 */
private fun decryptString(flag: Int, encrypted: CharArray, out: Array<Any?>) {
    val state = CipherState()
    val chars = CipherState.prepare(cipherKey xor -0x2815A0CF8937602L, encrypted, flag)
    // The first four characters are never rewritten: they act as a repeating mask, so index 6 is
    // xored with chars[2], and step is the output offset (6 gives 2).
    state.index = 4
    while (state.index < chars.size) {
        state.step = state.index - 4
        val position = state.index
        val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
        val step = state.step.toLong()
        val key = cipherKey
        try {
            // A cached method is reused; on a miss it is resolved once by numeric id and name with
            // three long parameters.
            var method: Any? = MethodCache.lookup(-2017583314)
            if (method == null) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val first = cpuTime.sign + 24
                val second = 1834 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val realtime = SystemClock.elapsedRealtimeNanos()
                val third = (38003 - realtime.sign).toChar()
                method = MethodCache.resolve(
                    first, second, third, 1668763518, false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            // Only indices 4 and up are replaced, so the mask characters read through index % 4
            // stay unchanged for every iteration.
            chars[position] = (method as Method).invoke(null, mixed, step, key) as Char
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception in another exception, so its cause is rethrown
            // to surface the helper's own error.
            throw e.cause ?: e
        }
        // The loop depends on this second call moving state.index forward, since nothing else in
        // the body changes it.
        try {
            var method: Any? = MethodCache.lookup(1673083216)
            if (method == null) {
                val first = ImageFormat.getBitsPerPixel(0) + 32
                val second = 436 - Color.alpha(0)
                val third = (31774 - KeyEvent.getDeadChar(0, 0)).toChar()
                method = MethodCache.resolve(
                    first, second, third, -2022676224, false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four mask characters, so the result has chars.size - 4 characters.
    out[0] = String(chars, 4, chars.size - 4)
}

/**
 * Builds the name of a reflectively resolved helper method from the name table.
 */
private fun methodName(seed: Byte, base: Int, length: Int): String {
    val source: ByteArray? = nameBytes
    val count = length * 3
    // With length 0, as both calls pass, count is 0, the array holds one byte, and the loop writes
    // base * 2 + 118 once and returns at the first check without reading source.
    var position = 3 - seed * 4
    var value = base * 2 + 118
    val result = ByteArray(1 - count)
    val last = 0 - count
    val index: Int
    if (source == null) {
        index = 0
        value = position + -value
    } else {
        index = 0
    }
    var current = index
    while (true) {
        position++
        result[current] = value.toByte()
        if (current == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        val next = source!![position]
        current++
        value += -next
    }
}
