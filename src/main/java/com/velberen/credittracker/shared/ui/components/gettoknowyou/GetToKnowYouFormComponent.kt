/*
 * Renders a get-to-know-you form from a page component and reports skip or failure outcomes to the
 * listener as an intent. The public composable casts the component data, collects the view model's
 * state, and builds header, option and button decorators from the component and that state.
 * FormScreen lays these out in a scaffold with the buttons in the bottom bar. A remembered
 * one-shot event derived from state is consumed on each recomposition. The test tag, intent action
 * and intent URI are produced at runtime by two decoding routines that call reflectively resolved
 * methods and share two module-level counters.
 */
package com.velberen.credittracker.shared.ui.components.gettoknowyou

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.api.model.page.GetToKnowYouComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormHeaderDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionsDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormAction
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormEvent
import com.velberen.credittracker.shared.util.ConsumableEvent
import cipher.CharCipherCursor
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Read by decodeName, which subtracts each byte after its start index from a running value to
 * produce the next name byte.
 */
private val nameTable = byteArrayOf()
/**
 * Shared mutable counters, updated with arithmetic modulo 128 by both decoders; roundParity also
 * picks the per-char branch in decodeLongString, so call order across decoders affects its output.
 */
private var roundCounter = 0
private var roundParity = 1
/**
 * Never used directly; decodeLongString XORs it with a fixed constant to get the multiplier or
 * mask applied to each char.
 */
private const val LONG_SEED = 4795264965278626215L
/**
 * decodeXorString uses it twice: XORed with a constant as the unpack key, and passed as is as the
 * third argument of the per-char transform.
 */
private const val CHAR_SEED = -3429367638556419597L

/**
 * Entry point for the form; the view model must be the one whose state and onAction drive the
 * decorators and button handling.
 */
@Composable
fun GetToKnowYouFormComponent(
    modifier: Modifier = Modifier,
    data: ComponentData,
    viewModel: GetToKnowYouFormViewModel
) {
    // Throws ClassCastException when the component is any other type, so callers must route only
    // GetToKnowYouComponent data here.
    val getToKnowYouComponent = data.component as GetToKnowYouComponent
    val autoScrollModifier = modifier.autoScrollFocus(data.autoScrollFocus)
    // Every state emission recomposes this function, so all three decorators are rebuilt from
    // scratch on each change.
    val state by viewModel.state.collectAsState()

    // The view model keeps the component, the selected option texts and the submit/skip outcome;
    // the header, options and buttons are built from them.
    FormScreen(
        modifier = autoScrollModifier,
        formHeaderDecorator = FormHeaderDecorator.create(
            getToKnowYouComponent.formTitle.orEmpty(),
            getToKnowYouComponent.formSubTitle.orEmpty(),
            getToKnowYouComponent.questionsTitle.orEmpty()
        ),
        formOptionsDecorator = FormOptionsDecorator.fromOptions(getToKnowYouComponent.options).apply {
            // Selection is matched by hyperText, so options with equal hyperText are always
            // selected or cleared together.
            getOptions().forEach { it.isSelected = it.hyperText in state.selections }
        },
        formButtonDecorator = state.decorator
            ?: FormButtonDecorator.buildDecorator(getToKnowYouComponent.primaryButton, getToKnowYouComponent.tertiaryButton),
        loading = state.isLoading,
        onAction = viewModel::onAction
    )

    // Keyed on isSkipped and redirectLink, a fresh event exists only after one of them changes;
    // skip is checked first, so it wins when both are set, and with neither set the event holds no
    // value.
    val event = remember(state.isSkipped, state.redirectLink) {
        ConsumableEvent<GetToKnowYouFormEvent>().apply {
            when {
                state.isSkipped -> setValue(GetToKnowYouFormEvent.SkipSaveGoals)
                state.redirectLink != null -> setValue(GetToKnowYouFormEvent.SaveGoalsSuccess)
            }
        }
    }
    // Runs on every recomposition against the same remembered event, so whether an event reaches
    // the listener more than once depends on consumeValue.
    event.consumeEvent(data.listener)

    // Keyed on Unit, this loads the component once per entry into composition and is not restarted
    // when data changes; the first frame therefore uses the component's own button decorator and
    // empty selections.
    LaunchedEffect(Unit) {
        viewModel.onAction(GetToKnowYouFormAction.LoadComponent(getToKnowYouComponent))
    }
}

@Composable
private fun FormScreen(
    modifier: Modifier = Modifier,
    formHeaderDecorator: FormHeaderDecorator,
    formOptionsDecorator: FormOptionsDecorator,
    formButtonDecorator: FormButtonDecorator,
    loading: Boolean,
    onAction: (GetToKnowYouFormAction) -> Unit
) {
    // The tag is decoded inside the semantics block, so it is recomputed whenever that block is
    // evaluated rather than once.
    val finalModifier = modifier.semantics {
        val tagOut = arrayOfNulls<Any>(1)
        decodeXorString(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf(), tagOut)
        testTag = (tagOut[0] as String).intern()
    }
    val configuration = LocalConfiguration.current
    // Fixing the height to the screen height in dp gives the scaffold a bounded height even inside
    // a scrolling parent; the content gets the scaffold padding so the bottom bar does not cover
    // it.
    Scaffold(
        modifier = finalModifier.height(configuration.screenHeightDp.dp),
        bottomBar = {
            FormButtonSection(
                decorator = formButtonDecorator,
                loading = loading,
                onAction = onAction
            )
        }
    ) { paddingValues ->
        FormContentSection(
            modifier = Modifier.padding(paddingValues),
            headerDecorator = formHeaderDecorator,
            optionsDecorator = formOptionsDecorator,
            onAction = onAction
        )
    }
}

private fun ConsumableEvent<GetToKnowYouFormEvent>.consumeEvent(listener: ComponentViewListener?) {
    // The value is taken before the listener check, so a null listener discards the event;
    // SaveGoalsSuccess is consumed with no action here.
    consumeValue()?.let { event ->
        if (listener != null) {
            when (event) {
                is GetToKnowYouFormEvent.SaveGoalsSuccess -> Unit

                is GetToKnowYouFormEvent.SaveGoalsFailed, GetToKnowYouFormEvent.SkipSaveGoals -> {
                    val actionOut = arrayOfNulls<Any>(1)
                    // The offset comes from comparing elapsed realtime to zero; the decoded string
                    // becomes the intent action.
                    decodeXorString(SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), actionOut)
                    val intent = Intent((actionOut[0] as String).intern()).apply {
                        val uriOut = arrayOfNulls<Any>(1)
                        // The seed is the touch slop shifted right by 8 plus 251; the decoded
                        // string is parsed as the intent's data URI.
                        decodeLongString((ViewConfiguration.getTouchSlop() shr 8) + 251, charArrayOf(), uriOut)
                        data = Uri.parse((uriOut[0] as String).intern())
                    }
                    listener.onAction(ComponentAction.HandleIntent(intent))
                }
            }
        }
    }
}

// Decodes an obfuscated string by running each char through reflectively resolved transforms.
private fun decodeXorString(offset: Int, chars: CharArray, out: Array<Any?>) {
    // The cursor carries position and index; the second reflected call receives it and must move
    // position forward, since the loop ends only when position reaches the array size.
    val cursor = CharCipherCursor()
    // The unpacked array starts with a four-char key block that is read during decoding but never
    // copied to the result.
    val decoded = CharCipherCursor.unpack(CHAR_SEED xor -0x2815A0CF8937602L, chars, offset)
    cursor.position = 4
    while (cursor.position < decoded.size) {
        roundCounter = (roundParity + 53) % 128
        cursor.index = cursor.position - 4
        val target = cursor.position
        // Each char is XORed with one of the four key chars chosen by position mod 4; position 6,
        // for example, mixes with decoded[2].
        val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
        // Index is the position within the output, i.e. position minus the four key chars.
        val index = cursor.index.toLong()
        val seed = CHAR_SEED
        val decodedChar: Char
        try {
            // A cached method is looked up by id first; only on null is it resolved from the
            // descriptor arguments, then invoked statically with three longs and returning a Char.
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            if (method == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    25 - KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1834,
                    (38003 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                    1668763518,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            decodedChar = (method as Method).invoke(null, mixed, index, seed) as Char
        } catch (e: Throwable) {
            // Reflection wraps thrown exceptions, so the cause is rethrown to surface the
            // transform's own exception.
            throw e.cause ?: e
        }
        // Writes only at index 4 or later, so the key chars read at position mod 4 stay unchanged
        // for the whole loop.
        decoded[target] = decodedChar
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.getCapsMode("", 0, 0) + 31,
                    436 - TextUtils.getOffsetBefore("", 0),
                    ((Process.myPid() shr 22) + 31774).toChar(),
                    -2022676224,
                    false,
                    decodeName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the key block: an unpacked array of size n yields a string of n minus 4 chars.
    val result = String(decoded, 4, decoded.size - 4)
    roundParity = (roundCounter + 99) % 128
    // The result is passed back through out[0] rather than returned, matching how every caller
    // reads it.
    out[0] = result
}

// Decodes an obfuscated string whose chars are mixed with a long seed.
private fun decodeLongString(seed: Int, chars: CharArray, out: Array<Any?>) {
    // The parcelizer holds the seed and the loop index a; the advancing reflected call receives it
    // and must increment a for the loop to end.
    val parcelizer = RemoteActionCompatParcelizer()
    parcelizer.ArtificialStackFrames = seed
    val length = chars.size
    // One long per input char, filled in the first pass and narrowed to chars in the second.
    val values = LongArray(length)
    parcelizer.a = 0
    roundCounter = (roundParity + 1) % 128
    while (parcelizer.a < chars.size) {
        // roundParity is not changed in this loop, so every char in one call takes the same
        // branch; with roundParity at 1, step is 66, which is even, so the XOR branch runs.
        val step = roundParity + 65
        roundCounter = step % 128
        val position = parcelizer.a
        val c = chars[parcelizer.a]
        if (step % 2 != 0) {
            val raw: Long
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.getDefaultSize(0, 0) + 37,
                        283 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                }
                raw = (method as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The odd branch multiplies the reflected result by the derived key, and overflow
            // wraps modulo 2 to the 64th.
            values[position] = raw * (LONG_SEED xor 0x63AC783C8156CB00L)
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        21 - KeyEvent.getDeadChar(0, 0),
                        660 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (23602 - uptimeMillis.compareTo(0L)).toChar(),
                        -930504990,
                        false,
                        decodeName(0, 0, 10),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, parcelizer, parcelizer)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val raw: Long
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        37 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 283,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                }
                raw = (method as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The even branch XORs the reflected result with the same derived key instead of
            // multiplying.
            values[position] = raw xor (LONG_SEED xor 0x63AC783C8156CB00L)
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        20 - ImageFormat.getBitsPerPixel(0),
                        elapsedCpuTime.compareTo(0L) + 659,
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23601).toChar(),
                        -930504990,
                        false,
                        decodeName(0, 0, 10),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, parcelizer, parcelizer)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    val decoded = CharArray(length)
    // The index is reset so the second pass walks the chars again through the same advancing call.
    parcelizer.a = 0
    while (parcelizer.a < chars.size) {
        // roundParity changes here, which can flip the branch taken on the next call to this
        // decoder.
        roundParity = (roundCounter + 17) % 128
        // toInt then toChar keeps only the low 16 bits of each long.
        decoded[parcelizer.a] = values[parcelizer.a].toInt().toChar()
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    -16777195 - Color.rgb(0, 0, 0),
                    660 - Drawable.resolveOpacity(0, 0),
                    (23601 - packedPositionForGroup.compareTo(0L)).toChar(),
                    -930504990,
                    false,
                    decodeName(0, 0, 10),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, parcelizer, parcelizer)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        roundCounter = (roundParity + 103) % 128
    }
    out[0] = String(decoded)
}

// Builds the name of a reflectively resolved decoding method from the name table.
private fun decodeName(s: Short, s1: Short, i: Int): String {
    // The start value drops by 2 per unit of i: i = 0 gives 120, i = 1 gives 118 and i = 10 gives
    // 100.
    var value = 120 - i * 2
    // With s1 = 0, as in every call shown, size is 1 and the loop returns right after writing the
    // first byte, so the table is not read.
    val size = s1 * 2 + 1
    val table: ByteArray? = nameTable
    // The index is incremented before each read, so the first table byte used is at 4 minus 3s.
    var tableIndex = 3 - s * 3
    val bytes = ByteArray(size)
    var written = 0
    if (table == null) {
        value = -tableIndex + value
    }
    while (true) {
        val next = written + 1
        bytes[written] = value.toByte()
        if (next == size) {
            // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the char with
            // that byte's unsigned value.
            return java.lang.String(bytes, 0).toString()
        }
        tableIndex++
        val b = table!![tableIndex]
        written = next
        // Each following byte is the previous value minus the table byte, truncated to a byte when
        // stored.
        value = -b + value
    }
}
