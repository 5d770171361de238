/*
 * Renders one server-described component in Jetpack Compose by picking a composable from its
 * componentType string, and falls back to ComponentView when no type matches. The accepted type
 * names are not stored as literals. decodeBlocks and decodeChars rebuild each name at call time
 * from the private tables declared here. Both decoders reach helper methods through reflection,
 * and methodName assembles those method names from nameBytes. RenderComponent decodes a candidate
 * name only after a hashCode match, so one composition decodes at most one type name. Two branches
 * also fetch a ViewModel scoped to the current ViewModelStoreOwner before delegating.
 */
package com.velberen.credittracker.shared.ui.components

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.form.formComponent
import com.velberen.credittracker.shared.ui.components.form.FormQuestionComponent
import com.velberen.credittracker.shared.ui.components.gettoknowyou.GetToKnowYouFormComponent
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel

import java.lang.reflect.Method

import o.ICustomTabsServiceStub
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * Source bytes for methodName. Negating the first entry gives the start offset, and adding one
 * gives the length basis, for every reflectively looked-up name built in this file.
 */
private val nameBytes = byteArrayOf()
/**
 * Inputs to the key schedule in decodeBlocks. Each entry passes through a reflective method, and
 * the block loop reads the results at indices 0 through 17, so at least 18 entries are expected.
 */
private val blockKeys = intArrayOf()
/**
 * decodeChars transforms each of these characters reflectively into the lookup table it indexes
 * into.
 */
private val charTable = charArrayOf()
/**
 * decodeChars passes this value to a reflective method to obtain the offset it subtracts from
 * every looked-up character code.
 */
private val charOffsetSeed = 1089839331
/**
 * This flag is checked only when useByteIndices is false. It then chooses between the chars input
 * and the indices input of decodeChars.
 */
private val useCharIndices = true
/**
 * Because this is true, decodeChars reads its bytes argument. That is why every caller passes a
 * byte array and null for the other two inputs.
 */
private val useByteIndices = true

/**
 * Each branch compares a hash first, then does a full string comparison against the decoded name.
 * A type whose hash matches but whose text differs still falls through to the generic fallback.
 * Every successful match returns at once so that ComponentView is not drawn as well.
 */
@Composable
fun RenderComponent(
    modifier: Modifier = Modifier,
    data: ComponentData,
) {
    // A null componentType makes the safe call yield null, which matches no branch and leads
    // straight to ComponentView.
    val componentType = data.component.componentType
    // Types are matched by hash first, then against their encoded names.
    when (componentType?.hashCode()) {
        -1919329183 ->
            if (componentType == decodeBlocks((ViewConfiguration.getPressedStateDuration() shr 16) + 9, intArrayOf()).intern()) {
                ContainerComponent(modifier, data)
                return
            }
        -1658794593 -> {
            // The sign of elapsedRealtime, as -1, 0 or 1, is subtracted from 128 to form the shift
            // that decodeChars adds to each byte before its table lookup.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val shift = 128 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            if (componentType == decodeChars(null, byteArrayOf(), shift, null).intern()) {
                TrackableComponent(modifier, data)
                return
            }
        }
        -1316260607 ->
            if (componentType == decodeChars(null, byteArrayOf(), 126 - TextUtils.lastIndexOf("", '0', 0, 0), null).intern()) {
                FormQuestionComponent(modifier, data)
                return
            }
        -1294176221 -> {
            val maxVolume = AudioTrack.getMaxVolume()
            val shift = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            if (componentType == decodeChars(null, byteArrayOf(), shift, null).intern()) {
                renderSpacing(modifier, data)
                return
            }
        }
        -1226864546 ->
            if (componentType == decodeBlocks(11 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf()).intern()) {
                renderStaticText(modifier, data)
                return
            }
        2163908 ->
            if (componentType == decodeChars(null, byteArrayOf(), 127 - ExpandableListView.getPackedPositionType(0L), null).intern()) {
                // Without a ViewModelStoreOwner in the composition, this throws an
                // IllegalStateException whose message is itself decoded. The form therefore has to
                // be placed under an owner such as an activity, fragment or navigation entry.
                val owner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException(
                        decodeBlocks(ExpandableListView.getPackedPositionGroup(0L) + 64, intArrayOf()).intern()
                    )
                // Owners that provide a default factory also supply creation extras for it; any
                // other owner gets empty extras.
                val extras =
                    if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                // The key and factory are null, so viewModel looks the instance up by class in the
                // owner's store. Recompositions under the same owner receive the same
                // FormComponentViewModel instead of a new one.
                formComponent(
                    modifier,
                    data,
                    viewModel(FormComponentViewModel::class, owner, null, null, extras),
                )
                return
            }
        69775675 ->
            if (componentType == decodeChars(null, byteArrayOf(), View.resolveSizeAndState(0, 0, 0) + 127, null).intern()) {
                renderImageComponent(modifier, data)
                return
            }
        73249641 -> {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val shift = 126 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            if (componentType == decodeChars(null, byteArrayOf(), shift, null).intern()) {
                MeterComponentContent(modifier, data)
                return
            }
        }
        115965270 ->
            if (componentType == decodeBlocks(15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf()).intern()) {
                DualStateComponent(modifier, data)
                return
            }
        956486952 ->
            if (componentType == decodeChars(null, byteArrayOf(), 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null).intern()) {
                AccordionView(modifier, data)
                return
            }
        1103929023 ->
            if (componentType == decodeBlocks(21 - View.MeasureSpec.makeMeasureSpec(0, 0), intArrayOf()).intern()) {
                SuperScriptTextComponent(modifier, data)
                return
            }
        1183425030 ->
            if (componentType == decodeChars(null, byteArrayOf(), 127 - View.resolveSizeAndState(0, 0, 0), null).intern()) {
                // This branch repeats the owner and extras lookup of the form branch, but for
                // GetToKnowYouFormViewModel. Because the class differs, it gets its own store
                // entry.
                val owner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException(
                        decodeBlocks(64 - ExpandableListView.getPackedPositionType(0L), intArrayOf()).intern()
                    )
                val extras =
                    if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                GetToKnowYouFormComponent(
                    modifier,
                    data,
                    viewModel(GetToKnowYouFormViewModel::class, owner, null, null, extras),
                )
                return
            }
        1970608946 ->
            if (componentType == decodeBlocks(TextUtils.getCapsMode("", 0, 0) + 6, intArrayOf()).intern()) {
                ButtonComponent(modifier, data)
                return
            }
    }
    // This runs for null types, for unknown hashes, and for hash collisions whose decoded name
    // does not match.
    ComponentView(modifier, data)
}

// Decodes a string from pairs of 32-bit blocks, keeping the first `length` characters.
private fun decodeBlocks(length: Int, data: IntArray): String {
    // state carries the block index and the two 32-bit halves between steps, and the reflective
    // round methods receive state itself as arguments.
    val state = ICustomTabsServiceStub()
    val block = CharArray(4)
    val result = CharArray(data.size * 2)
    val measuredSource = blockKeys
    val measuredKeys = IntArray(measuredSource.size)
    for (index in measuredSource.indices) {
        measuredKeys[index] = try {
            // The method is first requested by a numeric key. Only when that returns null is the
            // longer overload called with a name from methodName and the parameter types, so
            // nameBytes is read only on that path.
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                ?: run {
                    val first = (-nameBytes[0]).toByte()
                    val second = (first + 1).toByte()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        15 - TextUtils.indexOf("", "", 0),
                        597 - Color.alpha(0),
                        (54782 - Color.green(0)).toChar(),
                        1512481468,
                        false,
                        methodName(first.toShort(), second, (second.toInt() or 6).toByte()),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
            (method as Method).invoke(null, measuredSource[index]) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // to give callers the underlying exception.
            throw e.cause ?: e
        }
    }
    val roundKeys = IntArray(measuredKeys.size)
    val source = blockKeys
    val transformedKeys = IntArray(source.size)
    for (index in source.indices) {
        transformedKeys[index] = try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                ?: run {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first = (-nameBytes[0]).toByte()
                    val second = (first + 1).toByte()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        ExpandableListView.getPackedPositionChild(0L) + 16,
                        598 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (54782 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        1512481468,
                        false,
                        methodName(first.toShort(), second, (second.toInt() or 6).toByte()),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
            (method as Method).invoke(null, source[index]) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // measuredKeys and transformedKeys are both built from blockKeys, so they have the same size
    // and the copy fills roundKeys completely.
    System.arraycopy(transformedKeys, 0, roundKeys, 0, measuredKeys.size)
    state.ICustomTabsCallback = 0
    // Ints are consumed in pairs at index and index + 1, so data must have an even size. Each pair
    // yields four output characters.
    while (state.ICustomTabsCallback < data.size) {
        // Each int is split into a high and a low 16-bit char. For example, 0x00410042 gives 'A'
        // and 'B'.
        block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
        block[1] = data[state.ICustomTabsCallback].toChar()
        block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
        block[3] = data[state.ICustomTabsCallback + 1].toChar()
        // This recombines the two chars into the same 32-bit value they came from, which forms the
        // first half of the block.
        state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
        state.a = (block[2].code shl 16) + block[3].code
        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
        // Each of the 16 rounds XORs the first half with that round's key and mixes the result. A
        // reflective call then produces the new second half, while the old second half moves to
        // the first.
        for (round in 0 until 16) {
            state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
            val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
            val next = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                    ?: run {
                        val first = (-nameBytes[0]).toByte()
                        val second = (first + 1).toByte()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            29 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.indexOf("", '0', 0) + 1755,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            240249545,
                            false,
                            methodName(first.toShort(), second, (second.toInt() or 0xb).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                        )
                    }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.ArtificialStackFrames = state.a
            state.a = next
        }
        // The final exchange undoes the swap left by the last round. The two halves are then XORed
        // with roundKeys[16] and roundKeys[17].
        val swapped = state.ArtificialStackFrames
        state.ArtificialStackFrames = state.a
        state.a = swapped
        state.a = state.a xor roundKeys[16]
        state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
        // ushr keeps the top bits unsigned when the halves are split back into 16-bit chars.
        block[0] = (state.ArtificialStackFrames ushr 16).toChar()
        block[1] = state.ArtificialStackFrames.toChar()
        block[2] = (state.a ushr 16).toChar()
        block[3] = state.a.toChar()
        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
        // Block i writes result positions 2i through 2i + 3, which is why result has twice as many
        // slots as data.
        result[state.ICustomTabsCallback * 2] = block[0]
        result[state.ICustomTabsCallback * 2 + 1] = block[1]
        result[state.ICustomTabsCallback * 2 + 2] = block[2]
        result[state.ICustomTabsCallback * 2 + 3] = block[3]
        // Nothing else in the loop changes state.ICustomTabsCallback, so the block loop depends on
        // this reflective call to advance it.
        try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                ?: run {
                    val first = (-nameBytes[0]).toByte()
                    val second = (first + 1).toByte()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        -16777192 - Color.rgb(0, 0, 0),
                        914 - Gravity.getAbsoluteGravity(0, 0),
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 51742).toChar(),
                        1629930826,
                        false,
                        methodName(first.toShort(), second, (second.toInt() or 0xc).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Characters past length in the last block are dropped. A length greater than data.size * 2
    // makes the String constructor throw.
    return String(result, 0, length)
}

// Decodes a string by looking up characters of the char table, read from the given indices in reverse.
private fun decodeChars(indices: IntArray?, bytes: ByteArray?, shift: Int, chars: CharArray?): String {
    // cursor holds the element count and the current position, and the reflective step calls
    // receive it.
    val cursor = ICustomTabsServiceStubProxy()
    val sourceTable = charTable
    val table = CharArray(sourceTable.size)
    // The lookup table is rebuilt on every call by mapping each charTable character through a
    // reflective method.
    for (index in sourceTable.indices) {
        table[index] = try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    25 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2200,
                    (55233 - MotionEvent.axisFromString("")).toChar(),
                    350973864,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java),
                )
            (method as Method).invoke(null, sourceTable[index].code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The offset is fetched once per call and subtracted from every output character.
    val offset = try {
        val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                TextUtils.getTrimmedLength("") + 40,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 118,
                (31112 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                -1142432620,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java),
            )
        (method as Method).invoke(null, charOffsetSeed) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // useByteIndices is checked first. When it is false, useCharIndices chooses between chars and
    // indices, so only one input is read per call.
    if (!useByteIndices) {
        if (useCharIndices) {
            // The non-null assertion throws a NullPointerException if this path is selected while
            // chars is null.
            cursor.a = chars!!.size
            val result = CharArray(cursor.a)
            cursor.ICustomTabsCallback = 0
            while (cursor.ICustomTabsCallback < cursor.a) {
                // Input is read from its last element to its first, so the output is in reverse
                // order. The shift is subtracted before indexing the table.
                result[cursor.ICustomTabsCallback] =
                    (table[chars[cursor.a - 1 - cursor.ICustomTabsCallback].code - shift].code - offset).toChar()
                // As in the byte path, only this reflective call moves the position forward.
                try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        ?: run {
                            val first = (-nameBytes[0]).toByte()
                            val second = (first + 1).toByte()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getSize(0) + 34,
                                TextUtils.indexOf("", '0', 0, 0) + 1984,
                                (8567 - Color.argb(0, 0, 0, 0)).toChar(),
                                433909899,
                                false,
                                methodName(first.toShort(), second, second),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
        // This path advances its position itself rather than through reflection.
        cursor.a = indices!!.size
        val result = CharArray(cursor.a)
        cursor.ICustomTabsCallback = 0
        while (cursor.ICustomTabsCallback < cursor.a) {
            result[cursor.ICustomTabsCallback] =
                (table[indices[cursor.a - 1 - cursor.ICustomTabsCallback] - shift].code - offset).toChar()
            cursor.ICustomTabsCallback++
        }
        return String(result)
    }
    // Bytes are signed, so the shift is added to bring each value into table range. For example, a
    // byte of -3 with shift 128 reads table[125]. If table[125] had code 200 and the offset were
    // 100, the output character would have code 100.
    cursor.a = bytes!!.size
    val result = CharArray(cursor.a)
    cursor.ICustomTabsCallback = 0
    while (cursor.ICustomTabsCallback < cursor.a) {
        result[cursor.ICustomTabsCallback] =
            (table[bytes[cursor.a - 1 - cursor.ICustomTabsCallback] + shift].code - offset).toChar()
        // The loop depends on this call to advance cursor.ICustomTabsCallback, because nothing
        // else in the loop changes it.
        try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                ?: run {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val first = (-nameBytes[0]).toByte()
                    val second = (first + 1).toByte()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        34 - (Process.myTid() shr 22),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1984,
                        (8568 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        433909899,
                        false,
                        methodName(first.toShort(), second, second),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(result)
}

// Builds the name of a reflectively looked-up method from running sums over nameBytes.
private fun methodName(offset: Short, count: Byte, seed: Byte): String {
    // The output has count * 2 + 1 characters. The first is seed + 104, and each later one adds
    // the next nameBytes entry to the running value. For example, count 1 gives three characters:
    // seed + 104, then plus nameBytes[offset + 5], then plus nameBytes[offset + 6].
    var value = seed + 104
    var index = offset + 4
    val size = count * 2 + 1
    val source = nameBytes
    val result = ByteArray(size)
    var position = 0
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        // Writing happens before the check, so the last character is stored without reading one
        // more source byte.
        if (next == size) {
            // Each byte becomes a character with a zero high byte.
            return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
        }
        // The index is incremented before the read, so the first source byte used is at offset +
        // 5, not offset + 4.
        index++
        position = next
        value += source[index]
    }
}
