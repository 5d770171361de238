package com.velberen.credittracker.alert.ui.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.Lifecycle
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import java.lang.reflect.Method
import o.IntBox
import runtime.MethodCache

// Counters stepped on every call; their parity picks between the branches below.
private var callIndex: Int = 0
/**
 * Both pairs are kept in 0..127 by the % 128 applied when they are stored.
 */
private var callIndexPrev: Int = 0
private var sequenceCounter: Int = 0
private var previousSequence: Int = 0
private var lookupChars: CharArray? = null
private var lookupKey: Long = 0L

// Routes a call to one of the file's bodies by the key computed from the three ints.
fun dispatch(args: Array<Any?>, i: Int, i1: Int, sum: Int): Any? {
    // i and not i1, used in two of the key terms below.
    val iAndNotI1 = (i.inv() or i1).inv()
    val notSum = sum.inv()
    val notI1 = i1.inv()
    val sumAndNotI = (notSum or i).inv()

    // The five bitwise terms and the multipliers combine i, i1 and sum into one key. Only keys 1
    // to 18 pick a named body; any other value falls to dispatchDefault.
    return when (i * 595 + i1 * -1187 + ((notSum or i1).inv() or iAndNotI1) * -1188 +
            ((sum or notI1).inv() or iAndNotI1 or sumAndNotI) * 594 +
            ((i or notI1).inv() or (notI1 or notSum).inv() or sumAndNotI) * 594) {
        1 -> dispatch1(args)
        2 -> dispatch2(args)


        3 -> dispatch3(args)


        4 -> dispatch4(args)


        5 -> dispatch5(args)


        6 -> dispatch6(args)


        7 -> dispatch7(args)


        8 -> dispatch8(args)


        9 -> dispatch9(args)


        10 -> dispatch10(args)


        11 -> {
            var block = (args[0] as () -> Unit)
            val composer = (args[1] as Composer)
            val changedFlags = (args[2] as Number).toInt()
            val defaultFlags = (args[3] as Number).toInt()
            val parityCheck = 2 % 2
            // The group key must stay the same between compositions so the slot table can match
            // this group on restart.
            val restartComposer = composer.startRestartGroup(455179368)
            // These platform calls have their results discarded; only the composer calls affect
            // what is drawn.
            SystemClock.elapsedRealtime()
            View.resolveSizeAndState(0, 0, 0)
            KeyEvent.getModifierMetaStateMask()

            val defaultBit = defaultFlags and 1
            val dirty: Int
            if (defaultBit != 0) {
                dirty = changedFlags or 6
            } else if ((changedFlags and 6) == 0) {
                val changedBit: Int
                // Records block in the composer. Bit 4 marks it as changed and bit 2 as unchanged;
                // the pair is masked by 6 when changedFlags is merged.
                if (restartComposer.CoroutineDebuggingKt(block as Any?)) {
                    val next = sequenceCounter + 15
                    previousSequence = next % 128
                    val parity = next % 2
                    changedBit = 4
                } else {
                    changedBit = 2
                }
                dirty = changedBit or changedFlags
            } else {
                dirty = changedFlags
            }


            // Skips only when both low bits read "unchanged" (dirty and 3 == 2) and the composer
            // allows skipping. Otherwise the button is emitted again.
            if ((dirty and 3) == 2 &&
                restartComposer.skipping
            ) {
                restartComposer.skipToGroupEnd()
            } else
            {
                // Bit 1 of defaultFlags means no block was passed. An empty lambda is then
                // remembered once in its own replace group, so every recomposition gets the same
                // instance.
                if (defaultBit != 0) {
                    val next = sequenceCounter + 61
                    previousSequence = next % 128
                    val parity = next % 2
                    // A fixed key keeps this replace group stable between compositions.
                    restartComposer.startReplaceGroup(1849434622)
                    TextUtils.indexOf("", "", 0)
                    TextUtils.indexOf("", '0', 0)
                    KeyEvent.normalizeMetaState(0)
                    var rememberedValue = restartComposer.rememberedValue()
                    // Composer.Empty marks a slot never written. Storing the lambda here keeps
                    // later reads from allocating a new one.
                    if (rememberedValue == Composer.Empty)
                    {
                        rememberedValue = { }
                        restartComposer.updateRememberedValue(rememberedValue)
                    }
                    block = (rememberedValue as () -> Unit)

                    // Must pair with startReplaceGroup above before the button is emitted, or the
                    // group nesting breaks.
                    restartComposer.endReplaceGroup()
                }

                StandardButton(block, Modifier.testTag(
                    stringResource(
                        com.velberen.credittracker.R.string.setAttachListener,
                        restartComposer
                    )
                ), stringResource(
                    com.velberen.credittracker.R.string.DecorToolbar,
                    restartComposer
                ), ImageVector.vectorResource(
                    com.velberen.gravity.icons.R.drawable.iconsDrawableResource,
                    restartComposer
                ), IconPosition.TRAILING, null, false, false, ButtonColor.DANGER, null, null, ButtonType.TERTIARY, restartComposer, dirty and 0xe or 0x6006000, 48, 1760
                )
            }

            // endRestartGroup returns null when nothing was read that could change. In that case
            // no restart lambda is registered.
            val scopeUpdateScope: ScopeUpdateScope? = restartComposer.endRestartGroup()


            if (scopeUpdateScope != null)
            {
                // The restart lambda passes the original changedFlags and defaultFlags, not dirty,
                // so a rerun recomputes the change bits itself.
                scopeUpdateScope.updateScope { recomposer, _ ->
                    restartDangerButton(block,
                        changedFlags, defaultFlags, recomposer
                    )
                }
            }

            null
        }


        12 -> dispatch12(args)


        13 -> dispatch13(args)


        14 -> dispatch14(args)


        15 -> dispatch15(args)


        16 -> dispatch16(args)


        17 -> dispatch17(args)


        18 -> dispatch18(args)


        else -> dispatchDefault(args)
    }
}

/**
 * Reads the state through readLifecycleState. The parity of sequenceCounter + 101 decides whether
 * the call returns or throws.
 */
fun lifecycleStateOf(state: State<Lifecycle.State>): Lifecycle.State {
    val parityCheck = 2 % 2
    val i = sequenceCounter + 101
    previousSequence = i % 128
    if (i % 2 != 0) {
        readLifecycleState(state)
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    val lifecycleState = readLifecycleState(state)
    // The counter update has no effect on the returned value.
    val i2 = sequenceCounter + 13
    previousSequence = i2 % 128
    val parity = i2 % 2
    return lifecycleState
}

// Decodes i chars of the lookup table, picked from offset i1, and writes the string to os[0].
private fun decodeChars(c: Char, i: Int, i1: Int, os: Array<Any?>) {
    val chars: CharArray
    val parityCheck = 2 % 2
    val temp = IntBox()

    // One slot per output char. i must be non-negative, or LongArray throws.
    val tmp = LongArray(i)

    temp.value = 0

    // temp is advanced only by the reflected call at the end of each pass. The loop ends only if
    // that call increments temp.value.
    while (temp.value < i) {
        val idx = callIndexPrev + 95
        callIndex = idx % 128

        if (idx % 2 != 0) {
            val position = temp.value
            // Reads lookupChars at i1 % position, while the other branch reads i1 + position. On
            // the first pass position is 0, so this branch throws ArithmeticException if idx is
            // odd then.
            val encoded = lookupChars!![i1 % position]
            val charValue: Long = try {
                val args = arrayOf<Any?>(encoded.code)
                // Each reflected method is looked up once and then served from MethodCache by its
                // int id. Both branches use the same ids, so whichever branch runs first fills the
                // cache for the other.
                var method: Any? = MethodCache.cachedMethod(660603269)
                if (method == null) {
                    val i5 = (Process.myPid() shr 22) + 30
                    val i6 = 771 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val c2 = (38418 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, -1012313643, false,
                        buildLookupString(b, b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException. Rethrowing the cause
                // surfaces the callee's own exception instead.
                throw e.cause ?: e
            }

            // The position is passed as the offset, so the result depends on where the char sits
            // as well as on c and lookupKey.
            val offset = position.toLong()
            val key = lookupKey
            val decoded: Long = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = c.code
                args[2] = key
                args[1] = offset
                args[0] = charValue
                var method: Any? = MethodCache.cachedMethod(-2045371220)
                if (method == null) {
                    method = MethodCache.findMethod(
                        TextUtils.lastIndexOf("", '0') + 33,
                        192 - View.MeasureSpec.getMode(0),
                        (65160 - TextUtils.indexOf("", "")).toChar(),
                        1658801404,
                        false,
                        "B",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tmp[position] = decoded

            try {
                val args = arrayOf<Any?>(temp, temp)
                var method: Any? = MethodCache.cachedMethod(-1967682321)
                if (method == null) {
                    val i5 = 17 - TextUtils.getOffsetBefore("", 0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val i6 = 2184 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    val c2 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 32849).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, 1853807807, false,
                        buildLookupString(b, b1.toInt(), b1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val position = temp.value
            // i1 is the start offset into lookupChars. i1 + i must not exceed its length, and
            // lookupChars must be set before this call, or the !! throws.
            val encoded = lookupChars!![i1 + position]
            val charValue: Long = try {
                val args = arrayOf<Any?>(encoded.code)
                var method: Any? = MethodCache.cachedMethod(660603269)
                if (method == null) {
                    val i5 = 29 - MotionEvent.axisFromString("")
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val i6 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 771
                    val c2 = (Color.green(0) + 38418).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, -1012313643, false,
                        buildLookupString(b, b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val offset = position.toLong()
            val key = lookupKey
            val decoded: Long = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = c.code
                args[2] = key
                args[1] = offset
                args[0] = charValue
                var method: Any? = MethodCache.cachedMethod(-2045371220)
                if (method == null) {
                    method = MethodCache.findMethod(
                        32 - Color.red(0),
                        TextUtils.indexOf("", '0', 0) + 193,
                        (Color.red(0) + 65160).toChar(),
                        1658801404,
                        false,
                        "B",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tmp[position] = decoded

            try {
                val args = arrayOf<Any?>(temp, temp)
                var method: Any? = MethodCache.cachedMethod(-1967682321)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val i5 = 18 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val i6 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2182
                    val c2 = (32848 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, 1853807807, false,
                        buildLookupString(b, b1.toInt(), b1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // get length of char array
    val length = tmp.size
    // instanciate the char array
    chars = CharArray(length)
    // temp is reset to reuse the same counter for the second pass.
    temp.value = 0

    while (temp.value < length) {
        val idx = callIndex + 103
        callIndexPrev = idx % 128
        val parity = idx % 2

        // Each decoded Long is narrowed to its low 16 bits, since toInt then toChar keeps only
        // those bits.
        chars[temp.value] = tmp[temp.value].toInt().toChar()
        try {
            val args = arrayOf<Any?>(temp, temp)
            var method: Any? = MethodCache.cachedMethod(-1967682321)
            if (method == null) {
                val i5 = 16 - ImageFormat.getBitsPerPixel(0)
                val i6 = 2183 - TextUtils.indexOf("", "", 0, 0)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val c1 = (32850 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodCache.findMethod(
                    i5, i6, c1, 1853807807, false,
                    buildLookupString(b, b1.toInt(), b1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // set the final result
    os[0] = String(chars)
}
