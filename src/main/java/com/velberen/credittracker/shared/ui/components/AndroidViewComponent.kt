/*
 * Renders one ComponentData as a classic Android View inside Compose. The component goes to a
 * ComponentViewFactoryImpl with its resolved listener, and the first view it returns is hosted
 * through AndroidView. The caller's modifier gets a semantics block and autoScrollFocus. The
 * semantics block sets a test tag: the component type followed by a string that decodeText builds
 * at runtime from the private tables and integer keys declared below. decodeText finds its helper
 * methods by reflection, using decodeName for member names, and keeps its running state in an
 * ICustomTabsCallback_Parcel.
 */
package com.velberen.credittracker.shared.ui.components

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.viewinterop.AndroidView
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

@Composable
public fun ComponentView(modifier: Modifier = Modifier, data: ComponentData) {
    val model = data.component
    val listener: ComponentViewListener = data.resolveListener()
    // A new factory is built on every recomposition, so getComponentViews also runs again each
    // time.
    val viewFactory: ComponentViewFactory<Component, View> = ComponentViewFactoryImpl()
    val context = LocalContext.current
    // The model is wrapped in a one-element list and only the first result is kept; an empty
    // result composes nothing.
    val result = viewFactory.getComponentViews(context, listOf(model), listener)
    val view = result.firstOrNull()
    if (view == null) return

    // Keyed on model, so the same lambda is reused while the component stays the same; decodeText
    // still runs every time the lambda is invoked.
    val semantics = remember(model) {
        { semanticsPropertyReceiver: SemanticsPropertyReceiver ->
            applyComponentSemantics(
                model,
                semanticsPropertyReceiver
            )
        }
    }
    // The semantics are applied before autoScrollFocus in the modifier chain, and both wrap
    // whatever the caller passed in.
    val updatedModifier = modifier
        .semantics(properties = semantics)
        .autoScrollFocus(data.autoScrollFocus)

    // The view was already created with LocalContext, and the ctx supplied by AndroidView is
    // passed on but not used.
    val factory = remember(view) { { ctx: Context -> wrapComponentView(view, ctx) } }
    AndroidView(
        factory = factory,
        modifier = updatedModifier
    )
}

// Builds a reflection member name from encodedBytes.
@Suppress("SpellCheckingInspection")
private fun decodeName(
    halfLength: Int, start: Byte, base: Int
): String {
    // The index is incremented before every read, so the first table byte read is at start + 5.
    var index: Int = start + 4
    // The output is always odd in length; halfLength 0 gives one byte, and the loop stops before
    // it indexes encodedBytes.
    val length: Int = halfLength * 2 + 1
    val bytesM: ByteArray = encodedBytes
    var counter = 111 - base
    val resultBytes = ByteArray(length)
    var cursor = 0
    while (true) {
        val next = cursor + 1
        resultBytes[cursor] = counter.toByte()
        index++
        if (next == length) break
        val value: Byte = bytesM[index]
        cursor = next
        counter += (-value)
    }
    // Each byte becomes one char with a zero high byte.
    return String(CharArray(length) { (resultBytes[it].toInt() and 0xFF).toChar() })
}

// Decodes an obfuscated string and stores it in result[0].
private fun decodeText(
    byteKey: Byte, offset: Int, shift: Short, builderSeed: Int, lengthSeed: Int, result: Array<Any?>,
) {

    val parcel = ICustomTabsCallback_Parcel()
    val stringBuilder = StringBuilder()

    // The first reflective helper turns lengthSeed and keyB into the output length; -1 selects the
    // alternate path below.
    var decodedSize: Int = try {
        var lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
        if (lengthMethod == null) {
            lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                41, 1218, 0.toChar(), 1993533228, false,
                decodeName(0, (-1).toByte(), 3), arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (lengthMethod as Method).invoke(null, lengthSeed, keyB) as Int
    } catch (e: Throwable) {
        // Reflection wraps helper exceptions, so the cause is rethrown to surface the helper's own
        // error.
        throw e.cause ?: e
    }

    val fallback = if (decodedSize == -1) 1 else 0
    if (fallback != 0) {
        var table = encodedText
        // When encodedText is null, the length is read from shortTable instead.
        if (table != null) {
            val mapped = ByteArray(table.size)
            for (index in table.indices) {
                val byteValue = try {
                    var byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                    if (byteMethod == null) {
                        byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            34, 1983, 8567.toChar(), -734731147, false,
                            decodeName(0, (-1).toByte(), 2), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (byteMethod as Method).invoke(null, table[index].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = byteValue
            }
            table = mapped
        }
        decodedSize = if (table != null) {
            // Here the length is a table entry at a position that a helper computes from offset
            // and keyOffset.
            val position = try {
                var lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (lengthMethod == null) {
                    lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                        41, 1218, 0.toChar(), 1993533228, false,
                        decodeName(0, (-1).toByte(), 3), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (lengthMethod as Method).invoke(null, offset, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ((encodedText!![position].toLong() xor XOR_MASK).toInt().toByte() +
                    (keyB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
        } else {
            ((shortTable!![offset + (keyOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() +
                    (keyB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
    }

    // If the length is zero or negative, result[0] gets an empty string.
    if (decodedSize > 0) {
        // The read cursor starts near the end of the table and is decremented on each read, so
        // entries are consumed backwards.
        parcel.ArtificialStackFrames =
            offset + decodedSize - 2 + (keyOffset.toLong() xor XOR_MASK).toInt() + fallback
        // The helper returns the builder, which is cast back to StringBuilder, and the first
        // character is then appended to it.
        val prefix = try {
            var appendMethod = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
            if (appendMethod == null) {
                appendMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    21, 2043, 12290.toChar(), -1074284560, false,
                    decodeName(0, (-1).toByte(), 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (appendMethod as Method).invoke(null, parcel, builderSeed, keyMask, stringBuilder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (prefix as StringBuilder).append(parcel.ICustomTabsCallbackStub)
        // parcel.a holds the previous character; each new character is its code plus the
        // transformed table entry.
        parcel.a = parcel.ICustomTabsCallbackStub

        var keyMap = encodedText
        if (keyMap != null) {
            val mapped = ByteArray(keyMap.size)
            for (index in keyMap.indices) {
                mapped[index] = (keyMap[index].toLong() xor XOR_MASK).toInt().toByte()
            }
            keyMap = mapped
        }

        // This flag picks byte reads from encodedText or short reads from shortTable for the whole
        // loop.
        val isBytes = keyMap != null

        // Starts at 1 because the first character is already appended, so the builder ends with
        // decodedSize characters.
        parcel.ICustomTabsCallback = 1
        while (parcel.ICustomTabsCallback < decodedSize) {
            if (isBytes) {
                val value = (encodedText!![parcel.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toByte()
                parcel.ICustomTabsCallbackStub =
                    (parcel.a.code + ((value + shift).toByte().toInt() xor byteKey.toInt())).toChar()
            } else {
                val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toShort()
                parcel.ICustomTabsCallbackStub =
                    (parcel.a.code + ((value + shift).toShort().toInt() xor byteKey.toInt())).toChar()
            }
            stringBuilder.append(parcel.ICustomTabsCallbackStub)
            parcel.a = parcel.ICustomTabsCallbackStub
            parcel.ICustomTabsCallback++
        }
    }
    // The string is returned through the array because the function returns Unit.
    result[0] = stringBuilder.toString()
}

@Suppress("SpellCheckingInspection")
private val encodedBytes: ByteArray = byteArrayOf()


private fun applyComponentSemantics(
    model: Component,
    semanticsPropertyReceiver: SemanticsPropertyReceiver
) {
    val componentType = model.componentType
    val description = StringBuilder().append(componentType)
    val decoded = arrayOfNulls<Any>(1)
    // decoded[0] must hold a String afterwards, or the cast below throws.
    decodeText((-71).toByte(), 2121590973, 0.toShort(), -894187369, -13, decoded)

    // The tag is the component type directly followed by the decoded text.
    semanticsPropertyReceiver.testTag = (
        description.append((decoded[0] as String).intern()).toString()
    )
}

/**
 * Each table entry and key is XORed with this mask; the following toInt keeps only the low 32
 * bits.
 */
private const val XOR_MASK = 0x386a4e3d0bf406c7L

/**
 * Read by decodeText only when encodedText is null.
 */
private var shortTable: ShortArray? = null

@Suppress("SpellCheckingInspection")
private val seed = 101
/**
 * Holds a var reference, so decodeText sees whichever array is assigned to it.
 */
private var encodedText: ByteArray? = byteArrayOf()

/**
 * keyOffset, keyB and keyMask are always passed through XOR_MASK or a reflective helper before
 * use.
 */
private var keyOffset: Int = -1971380580

private var keyB: Int = 200541917

private var keyMask: Int = 1052258638

/**
 * Returns the view unchanged, so AndroidView hosts exactly the view the factory built.
 */
private fun wrapComponentView(view: View, context: Context): View {
    return view
}
