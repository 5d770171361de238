/*
 * Renders a PRIMARY-rank status label with an icon like its sibling, but builds the label text at
 * runtime instead of reading a string resource. StatusLabel merges the change bits and may skip.
 * Otherwise it derives a start index, a length and a key char from system calls. decodeChars then
 * fills a one-slot array with the text, which is interned and passed to invokeStatusLabelRes.
 * Every per-character step in decodeChars goes through methods that MethodResolver returns by
 * numeric id; on a miss they are loaded using names from decodeString.
 */
package com.velberen.credittracker.alert.ui.view

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.velberen.gravity.compose.tablerow.label.StatusLabelRank
import com.velberen.gravity.compose.tablerow.label.TableRowStatusLabelScope
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import o.IntBox
import runtime.MethodResolver

internal object ProtectComposableLambda7 : Function3<TableRowStatusLabelScope, Composer, Int, Unit> {
    /**
     * Passed as the third argument to the second per-character method in decodeChars.
     */
    private var timeSeed: Long = 0
    private var emptyChars = charArrayOf()
    private val encodedBytes = byteArrayOf()
    private val encodedShift = 7

    private var stateA: Int = 0
    private var stateB: Int = 1

    private var stateC: Int = 0
    private var stateD: Int = 1

    init {
        stateC = 0
        stateD = 1
        initialize()
        val step = stateC + 59
        stateD = step % 128
        if (step % 2 == 0) throw NullPointerException()
    }

    private fun initialize() {
        emptyChars = charArrayOf()
        timeSeed = -7256579261305377222
    }

    override fun invoke(p1: TableRowStatusLabelScope, p2: Composer, p3: Int) {
        stateC = (stateD + 7) % 128
        StatusLabel(p1, p2, p3)
        stateD = (stateC + 77) % 128
    }

    // Decodes offsetKey characters of emptyChars, starting at seedB, into outArr[0]
    // through reflectively resolved helper methods.
    private fun decodeChars(
        seedA: Char,
        offsetKey: Int,
        seedB: Int,
        outArr: Array<Any?>
    ) {
        // box is the shared loop index. Neither loop increments box.value itself, so each loop
        // ends only if the reflective call that takes box twice moves it forward.
        val box = IntBox()
        // Holds one Long per requested character. An offsetKey of 0 skips both loops and yields an
        // empty string, while a negative one makes this allocation throw.
        val values = LongArray(offsetKey)
        box.value = 0
        while (box.value < offsetKey) {
            stateA = (stateB + 99) % 128
            val index = box.value
            val encoded = emptyChars[seedB + index]
            val mixed = try {
                // cachedMethod is asked first. loadMethod runs only when it returns null, so the
                // name arguments are built only on a miss.
                var method: Any? = MethodResolver.cachedMethod(660603269)
                if (method == null) {
                    val nameLength = KeyEvent.normalizeMetaState(0) + 30
                    val nameOffset = 770 - ExpandableListView.getPackedPositionChild(0L)
                    val nameKey = (38418 - TextUtils.getOffsetBefore("", 0)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodResolver.loadMethod(
                        nameLength, nameOffset, nameKey, -1012313643, false,
                        decodeString(b.toShort(), b1, (b1 - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Rethrowing the cause lets the original exception reach the caller, and failures
                // without a cause, such as a bad cast, are rethrown unchanged.
                throw e.cause ?: e
            }
            val position = index.toLong()
            val seed = timeSeed
            // Combines the first result with the character's position, timeSeed and the code of
            // seedA; the returned Long becomes the stored value.
            val decoded = try {
                var method: Any? = MethodResolver.cachedMethod(-2045371220)
                if (method == null) {
                    val nameLength = 32 - (android.os.Process.myPid() shr 22)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MethodResolver.loadMethod(
                        nameLength,
                        193 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 65161).toChar(), 1658801404, false, "",
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }
                (method as Method).invoke(null, mixed, position, seed, seedA.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = decoded
            try {
                var method: Any? = MethodResolver.cachedMethod(-1967682321)
                if (method == null) {
                    val nameLength = 17 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val nameOffset = TextUtils.indexOf("", "", 0, 0) + 2183
                    val nameKey = (32897 - AndroidCharacter.getMirror('0').code).toChar()
                    val b = (encodedShift ushr 2).toByte()
                    val b1 = (b - 1).toByte()
                    method = MethodResolver.loadMethod(
                        nameLength, nameOffset, nameKey, 1853807807, false,
                        decodeString(b.toShort(), b1, (b1 - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, box, box)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        val chars = CharArray(offsetKey)
        box.value = 0
        while (box.value < offsetKey) {
            stateB = (stateA + 69) % 128
            // Keeps only the low 16 bits. For example, 0x10041 becomes the Int 65601 and then the
            // char 0x0041.
            chars[box.value] = values[box.value].toInt().toChar()
            try {
                var method: Any? = MethodResolver.cachedMethod(-1967682321)
                if (method == null) {
                    val nameLength = 17 - View.MeasureSpec.getSize(0)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val nameOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2183
                    val nameKey = (TextUtils.getOffsetBefore("", 0) + 32849).toChar()
                    val b = (encodedShift ushr 2).toByte()
                    val b1 = (b - 1).toByte()
                    method = MethodResolver.loadMethod(
                        nameLength, nameOffset, nameKey, 1853807807, false,
                        decodeString(b.toShort(), b1, (b1 - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, box, box)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The text is returned through the array, and the caller casts outArr[0] to String.
        outArr[0] = String(chars)
    }

    // Builds a short name from encodedBytes; each byte becomes one character.
    private fun decodeString(key: Short, idx: Byte, offset: Byte): String {
        // The output length is 1 - idx*3, so idx 0 gives one byte and idx -1 gives four. The first
        // byte is 117 - key*52, and each later byte adds the next source byte, read from offset +
        // 5 onward.
        val count = idx * 3
        var value = 117 - key * 52
        var position = offset + 4
        val source = encodedBytes
        val out = ByteArray(1 - count)
        val last = 0 - count
        var index: Int
        if (source == null) {
            index = 0
            value = position + last
        } else {
            index = 0
        }
        while (true) {
            position++
            out[index] = value.toByte()
            if (index == last) {
                // Masking with 0xff maps each byte to the char of the same value from 0 to 255, so
                // bytes above 127 are not read as negative.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            index++
            value += source[position]
        }
    }

    private fun StatusLabel(
        scope: TableRowStatusLabelScope,
        composer: Composer,
        key: Int
    ) {
        var flags = key
        var changedFlag = 2

        SystemClock.elapsedRealtime()
        ViewConfiguration.getTouchSlop()
        ViewConfiguration.getKeyRepeatDelay()

        val bitMask = flags and 6

        // The composer is asked only when bits 0x2 and 0x4 are both clear. The merge adds 4 when
        // scope changed and 2 when it did not.
        if (bitMask == 0) {
            val step = stateD + 93
            stateC = step % 128
            val useChanged = if (step % 2 != 0) (flags and 0x65) == 0 else (flags and 0x8) == 0
            if (if (useChanged) composer.changed(scope) else composer.changedInstance(scope)) {
                changedFlag = 4
            } else {
                stateD = (stateC + 69) % 128
            }
            flags = flags or changedFlag
        }

        // As in the sibling, the label skips only when bits 0x12 are set and 0x1 is clear, for
        // example key 0x10 with an unchanged scope.
        if (
            (flags and 0x13) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
            return
        }
        val resolvedVector = painterResource(
            com.velberen.gravity.icons.R.drawable.iconResource,
            composer,
            0x0
        )
        val rank = StatusLabelRank.PRIMARY
        // These three decodeChars inputs are recomputed from system calls on every recomposition.
        // seedA is the key char, offsetKey is the character count, and seedB is the start index
        // into emptyChars.
        val seedA = (android.os.Process.myPid() shr 22).toChar()
        val offsetKey = 33 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val seedB = 196 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val outArr = arrayOfNulls<Any>(1)
        decodeChars(seedA, offsetKey, seedB, outArr)

        // intern returns the pooled String with this content, so equal texts from different
        // recompositions share one instance.
        val label = (outArr[0] as String).intern()

        // The change bits move up by 15 and are masked to 0x70000 as in the sibling. Here they are
        // combined with 0xe06, which adds bits 0x6 compared with the sibling's 0xe00.
        scope.invokeStatusLabelRes(
            label,
            null,
            resolvedVector,
            rank,
            0x0,
            composer,
            ((flags shl 15) and 0x70000) or 0xe06,
            0x12
        )
    }
}
