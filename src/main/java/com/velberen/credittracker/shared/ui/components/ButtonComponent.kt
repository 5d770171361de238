/*
 * Renders a gravity button from ComponentData as a Compose AndroidView and gives it a semantics
 * test tag. ButtonComponent gets the component's Android view from ComponentViewFactoryImpl and
 * picks a width modifier from the button type. It then adds the test tag and auto-scroll focus.
 * The tag suffix comes from decodeString, which transforms chars two at a time. Its round steps
 * and its cursor advance are Methods taken from ReflectionCache, and on a cache miss the method
 * name is built by methodName.
 */
package com.velberen.credittracker.shared.ui.components

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.velberen.credittracker.api.model.page.gravity.button.GravityButtonComponent
import com.velberen.credittracker.api.model.page.gravity.button.GravityButtonType
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import java.lang.reflect.Method
import kotlin.math.sign
import runtime.DecodeCursor
import runtime.ReflectionCache

/**
 * Shows a [GravityButtonComponent] by wrapping its Android [View] in an [AndroidView]. Buttons with
 * an automatic width wrap their content, all others fill the available width.
 */
@Composable
fun ButtonComponent(
    modifier: Modifier = Modifier,
    data: ComponentData,
) {
    // The cast throws if data holds any other component type. A null config leaves type null,
    // which is not in the list, so such a button fills the width.
    val component = data.component as GravityButtonComponent
    val type = component.config?.type
    val isInstrinsic = type in listOf(
        GravityButtonType.MEDIUM_AUTOMATIC_WIDTH,
        GravityButtonType.LARGE_AUTOMATIC_WIDTH,
    )
    with(ComponentViewFactoryImpl()) {
        LocalContext.current.run {
            // The factory gets a one-element list and only its first view is used; if it returns
            // none, the view?.run block is skipped and nothing is drawn.
            val view: View? = getComponentViews(
                context = this,
                components = listOf(component),
                resolveListener = data.resolveListener(),
            ).firstOrNull()
            view?.run {
                // The width modifier is chained after the caller's modifier, then semantics, then
                // autoScrollFocus, so the caller's own modifiers apply first.
                val autoScrollModifier = (modifier.run {
                        if (isInstrinsic)
                            then(Modifier.wrapContentWidth())
                        else
                            then(Modifier.fillMaxWidth())
                    }
                        .semantics { setComponentTag(component) }).autoScrollFocus(data.autoScrollFocus)

                // The factory lambda returns the already built view instead of creating a new one.
                AndroidView(
                    factory = { this },
                    modifier = autoScrollModifier,
                )
            }
        }
    }
}

private fun SemanticsPropertyReceiver.setComponentTag(component: GravityButtonComponent) {
    // The tag is the component type followed by the decoded suffix; intern returns the pooled
    // instance of that suffix.
    testTag = component.componentType +
        decodeString(
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 13,
            charArrayOf(),
        ).intern()
}

private const val SECOND_HALF_MIX_KEY = '\ue7a7'
private const val SECOND_HALF_STEP_KEY = '\ue33b'
private const val FIRST_HALF_MIX_KEY = '\ubc65'
private const val FIRST_HALF_STEP_KEY = '\u241d'
private const val KEY_MASK = 0x234a556318e91bf6L

private val methodNameBytes = byteArrayOf()

/**
 * Xoring with the 64-bit mask and narrowing to Int and then Char keeps only the low 16 bits, so
 * the result always lies in 0..65535.
 */
private fun maskedKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

/**
 * Runs one reflective cipher step and returns the new half of the block; reflection failures are
 * rethrown as their cause.
 */
private fun decodeStep(args: Array<Any>, resolve: () -> Any): Char =
    try {
        // The cached Method is reused when present; resolve runs only on a cache miss.
        val method = ReflectionCache.lookup(-20413153) ?: resolve()
        (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        // Unwrapping lets callers see the exception thrown inside the invoked method rather than
        // the reflection wrapper around it.
        throw e.cause ?: e
    }

/**
 * Decodes [encoded] in blocks of two chars with sixteen rounds each and returns the first [length]
 * chars of the result.
 */
private fun decodeString(length: Int, encoded: CharArray): String {
    // cursor.index is moved on only by the reflective call at the end of each block, so the outer
    // loop ends only if that call advances it.
    val cursor = DecodeCursor()
    val decoded = CharArray(encoded.size)
    cursor.index = 0
    val block = CharArray(2)
    // Reads a pair of chars, so an odd-length array would index past its end on the second read.
    while (cursor.index < encoded.size) {
        block[0] = encoded[cursor.index]
        block[1] = encoded[cursor.index + 1]
        // sum restarts for every block and drops by 40503 after each of the 16 rounds, so each
        // round mixes in a different value.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val left = block[0]
            val leftMix = (left.code + sum) xor ((left.code shl 4) + maskedKey(SECOND_HALF_MIX_KEY))
            // The right half is replaced first, and that new value feeds the mix for the left
            // half; swapping the two steps would change every output char.
            block[1] = decodeStep(
                arrayOf(block[1].code, leftMix, left.code ushr 5, SECOND_HALF_STEP_KEY.code),
            ) {
                // flag and zero only supply the methodName arguments; this lookup and the cursor
                // lookup pass different offsets, so they build different names.
                val flag: Byte = -1
                val zero = (flag + 1).toByte()
                ReflectionCache.resolve(
                    36 - SystemClock.elapsedRealtime().sign,
                    695 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (10528 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    436327759,
                    false,
                    methodName(flag, zero.toInt(), (zero + 1).toShort()),
                    arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                    ),
                )
            }
            val right = block[1]
            val rightMix = (right.code + sum) xor ((right.code shl 4) + maskedKey(FIRST_HALF_MIX_KEY))
            block[0] = decodeStep(
                arrayOf(block[0].code, rightMix, right.code ushr 5, FIRST_HALF_STEP_KEY.code),
            ) {
                val flag: Byte = -1
                val zero = (flag + 1).toByte()
                ReflectionCache.resolve(
                    ViewConfiguration.getZoomControlsTimeout().sign + 34,
                    694 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                    (10527 - TextUtils.indexOf("", '0')).toChar(),
                    436327759,
                    false,
                    methodName(flag, zero.toInt(), (zero + 1).toShort()),
                    arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                    ),
                )
            }
            sum -= 40503
            round++
        }
        // Each decoded block goes back to the same offsets it was read from.
        decoded[cursor.index] = block[0]
        decoded[cursor.index + 1] = block[1]
        // Moves the cursor on to the next block.
        try {
            // Uses the same cache-then-resolve pattern as decodeStep and passes the cursor as both
            // arguments.
            val method = ReflectionCache.lookup(180711233) ?: run {
                val flag: Byte = -1
                val zero = (flag + 1).toByte()
                ReflectionCache.resolve(
                    View.getDefaultSize(0, 0) + 25,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1809,
                    (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                    -301187311,
                    false,
                    methodName(flag, zero.toInt(), zero.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are returned; a length above encoded.size throws.
    return String(decoded, 0, length)
}

/**
 * Builds the name of a reflectively resolved method from [methodNameBytes].
 */
private fun methodName(first: Byte, index: Int, offset: Short): String {
    // position starts at first + 4 and is raised before each read, while value starts at 99 -
    // offset and accumulates source bytes, so an index of n yields 2n + 1 chars.
    var position = first + 4
    var value = 99 - offset
    val last = index * 2
    val source = methodNameBytes
    val result = ByteArray(last + 1)
    var i = 0
    while (true) {
        position++
        result[i] = value.toByte()
        if (i == last) {
            // Masking with 0xff maps each byte to 0..255 instead of letting negative bytes
            // sign-extend.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        i++
        value += source[position]
    }
}
