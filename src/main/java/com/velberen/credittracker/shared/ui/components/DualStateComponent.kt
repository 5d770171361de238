/*
 * Renders one of two child components, chosen by the shared refreshing flag from
 * BFFComponentStateManager. When the target state is allowed, it also reports an analytics tag
 * after a delay while the screen is resumed. DualStateComponent drives the UI, and the private
 * helpers build the LaunchedEffect key string by calling static methods looked up through
 * MethodCache. decodeString and advance share one DecodeCursor, whose seed and index are passed to
 * those looked-up methods.
 */
package com.velberen.credittracker.shared.ui.components

import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.DualStateViewComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl
import com.velberen.credittracker.shared.util.BFFComponentStateManager
import kotlinx.coroutines.delay
import stringdecoder.DecodeCursor
import stringdecoder.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

private const val STRING_SEED = 8694535519947527373L
private val NAME_BYTES = byteArrayOf()

/**
 * Primitive Composable function that renders a stateful UX component.
 *
 * This component uses two [Component] properties ([DualStateViewComponent.defaultStateComponent] and
 * [DualStateViewComponent.targetStateComponent]) representing the default state of a given UX component and the
 * state to toggle to respectively.
 */
@Composable
fun DualStateComponent(modifier: Modifier = Modifier, componentData: ComponentData) {
    // Unchecked cast, so any other component type throws ClassCastException here.
    val dualStateViewComponent = componentData.component as DualStateViewComponent
    // Starts at false, so the default state shows before the flow first emits.
    val isRefreshing = BFFComponentStateManager.refreshing.collectAsState(initial = false)

    // Shown only while not refreshing, and a null default state renders nothing inside the visible
    // block.
    AnimatedVisibility(visible = !isRefreshing.value) {
        dualStateViewComponent.defaultStateComponent?.let { defaultStateComponent ->
            RenderComponent(
                modifier = modifier.autoScrollFocus(componentData.autoScrollFocus),
                data = componentData.copy(defaultStateComponent)
            )
        }
    }

    // This block never shows at the same time as the one above. While refreshing with
    // canDisplayTargetState false, neither child is shown.
    AnimatedVisibility(visible = isRefreshing.value && dualStateViewComponent.canDisplayTargetState) {
        dualStateViewComponent.targetStateComponent?.let { targetStateComponent ->
            RenderComponent(
                modifier = modifier.autoScrollFocus(componentData.autoScrollFocus),
                data = componentData.copy(targetStateComponent)
            )
        }
    }

    if (dualStateViewComponent.canDisplayTargetState) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The key string is recomputed on every composition, and the effect restarts only when its
        // value changes.
        LaunchedEffect(decodeString(47492 - ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf())) {
            // The block is cancelled when the lifecycle drops below RESUMED and restarted on each
            // resume. The delay therefore starts over each time, and the tag is tracked once per
            // resumed period that outlasts the delay.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(BFFComponentManagerImpl.durationMillis(dualStateViewComponent))
                BFFComponentStateManager.trackScreen(dualStateViewComponent.targetStatePresentedAnalyticsTag)
            }
        }
    }
}

// Decodes an encoded string through the reflectively loaded runtime helpers.
private fun decodeString(seed: Int, encoded: CharArray): String {
    val cursor = DecodeCursor()
    cursor.seed = seed
    val length = encoded.size
    val decoded = LongArray(length)
    cursor.index = 0
    while (cursor.index < encoded.size) {
        val position = cursor.index
        // Each char code is passed along with the cursor twice, and the result must be a Long or
        // the cast throws.
        val value = invokeUnwrapped({
            MethodCache.cached(-685635174) ?: MethodCache.load(
                36 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                283 - (Process.getThreadPriority(0) + 20 shr 6),
                TextUtils.indexOf("", "", 0, 0).toChar(),
                871061962,
                false,
                "",
                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
            )
        }, encoded[position].code, cursor, cursor) as Long
        // Each result is masked with STRING_SEED combined with a fixed constant.
        decoded[position] = value xor (STRING_SEED xor 0x63ac783c8156cb00L)
        advance(cursor)
    }
    val chars = CharArray(length)
    // The index is reset so the second pass visits the same positions with the same advance step
    // as the first.
    cursor.index = 0
    while (cursor.index < encoded.size) {
        // toInt then toChar keeps only the low 16 bits of each decoded value.
        chars[cursor.index] = decoded[cursor.index].toInt().toChar()
        advance(cursor)
    }
    return String(chars)
}

// Moves the cursor to the next position.
private fun advance(cursor: DecodeCursor) {
    invokeUnwrapped({
        MethodCache.cached(742444722) ?: MethodCache.load(
            21 - TextUtils.getCapsMode("", 0, 0),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 660,
            (23601 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
            -930504990,
            false,
            decodeName(0, 0, 0),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
    }, cursor, cursor)
}

// Invokes the looked-up static method, rethrowing the underlying cause of any failure.
private fun invokeUnwrapped(lookup: () -> Any?, vararg args: Any?): Any? =
    try {
        (lookup() as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so its
        // cause is rethrown instead. Failures with no cause, such as a failed cast of the lookup
        // result, are rethrown unchanged.
        throw e.cause ?: e
    }

// Builds a method name from NAME_BYTES.
private fun decodeName(lengthFactor: Int, startIndex: Int, base: Int): String {
    // out holds lengthFactor*4+1 bytes, and the first is base*2+100. Each later byte subtracts the
    // NAME_BYTES entry at the next index from the previous value, starting at index 4 -
    // startIndex*2.
    var index = 3 - startIndex * 2
    var value = base * 2 + 100
    val last = lengthFactor * 4
    val out = ByteArray(last + 1)
    var position = 0
    while (true) {
        out[position] = value.toByte()
        index++
        if (position == last) {
            // Masking with 0xff maps each signed byte to a char from 0 to 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        position++
        value -= NAME_BYTES[index]
    }
}
