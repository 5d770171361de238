/*
 * Builds one string at load time by reading a length and character deltas out of masked tables,
 * hands some steps to reflective methods from MethodCache, and returns the string through
 * getDecodedText. It also defines the base activity that wires the auto-linking graph into
 * fragment creation. The top-level keys and tables are shared mutable state: initKeys must run
 * before decode, and the decodedText initializer ensures this. Each reflective step first asks
 * MethodCache.lookup for a cached Method and calls resolve, with a name from methodName, only on a
 * miss. The branch and access counter pairs are kept modulo 128, and their parity chooses
 * branches.
 */
package com.velberen.android.identity.fixup.autolinking.base

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.fixup.autolinking.AutolinkingGraph
import com.velberen.android.identity.logging.IdentityLogger
import runtime.DecoderState
import runtime.MethodCache
import java.lang.reflect.Method

// Mask applied to every stored table value and key before use.
private const val MASK = -0x29cf49ed609f5189L

/**
 * Keys are stored masked. Each one is XORed with MASK and truncated to Int before use.
 */
private var appendKey = 0
private var lengthKey = 0
private var offsetKey = 0
/**
 * When byteTable is non-null, decode reads it in place of shortTable.
 */
private var shortTable: ShortArray? = null
private var byteTable: ByteArray? = null
private val nameBytes = byteArrayOf()
private val nameSeed = 61
/**
 * Each counter is set from (other + constant) % 128, so it stays in 0..127.
 */
private var branchState = 0
private var branchSeed = 1
private var accessState = 0
private var accessSeed = 1

// Decoded once when the file class is loaded.
private val decodedText: String = run {
    // Keys must be set before decode reads them.
    initKeys()
    val start = View.MeasureSpec.getMode(0) - 88
    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
    // compareTo gives -1, 0 or 1, so xorKey takes one of three adjacent values, depending on the
    // sign of the timeout.
    val xorKey = (-77 - timeout.compareTo(0L)).toByte()
    val addKey = ExpandableListView.getPackedPositionType(0L).toShort()
    val offset = TextUtils.getCapsMode("", 0, 0) - 2048180280
    val nanos = SystemClock.elapsedRealtimeNanos()
    val appendArg = -1877804455 - nanos.compareTo(0L)
    // intern lets equal strings share one instance.
    val text = decode(start, xorKey, addKey, offset, appendArg).intern()
    val counter = accessState + 11
    accessSeed = counter % 128
    text
}

/**
 * Returns the value computed at load time. The call itself only advances the access counter.
 */
fun getDecodedText(): String {
    val counter = accessSeed + 1
    accessState = counter % 128
    val text = decodedText
    if (counter % 2 != 0) {
        val trap = 31 / 0
    }
    return text
}

// Rethrows the cause of a failed reflective call instead of its wrapper.
private inline fun <T> unwrapping(block: () -> T): T {
    try {
        return block()
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing the cause
        // shows callers the original exception. An exception with no cause is rethrown as is.
        throw e.cause ?: e
    }
}

/**
 * Finds a length first, then emits a first character through a reflective call and derives each
 * further character from the previous one plus a table entry. The state object carries the index,
 * counter, current and previous characters between steps.
 */
private fun decode(start: Int, xorKey: Byte, addKey: Short, offset: Int, appendArg: Int): String {
    val state = DecoderState()
    val builder = StringBuilder()
    val startKey = lengthKey
    // The reflective method maps start and the length key to a length. A result of -1 means the
    // length is read from a table instead.
    var length = unwrapping {
        // The cache saves rebuilding the name and resolving again. The same id and signature are
        // reused for the position lookup below.
        var method = MethodCache.lookup(-729663040)
        if (method == null) {
            val nameLength = 21 - TextUtils.indexOf("", "", 0)
            val nameChar = Drawable.resolveOpacity(0, 0).toChar()
            val nameOffset = 1991 - (Process.myPid() shr 22)
            val first: Byte = 3
            val second = (first - 3).toByte()
            method = MethodCache.resolve(
                nameLength, nameChar, nameOffset, 1090996021, false,
                methodName(first, second.toInt(), second.toInt()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
        }
        (method as Method).invoke(null, start, startKey) as Int
    }
    val fromTable = if (length == -1) 1 else 0
    if (fromTable != 0) {
        var table = byteTable
        if (table != null) {
            val counter = branchState + 123
            branchSeed = counter % 128
            val size: Int
            val copy: ByteArray
            var index: Int
            // The counter's parity decides whether conversion starts at index 0 or index 1.
            if (counter % 2 == 0) {
                size = table.size
                copy = ByteArray(size)
                index = 1
            } else {
                size = table.size
                copy = ByteArray(size)
                index = 0
            }
            while (index < size) {
                val value = table[index]
                val converted = unwrapping {
                    var method = MethodCache.lookup(-427550175)
                    if (method == null) {
                        val nameLength = Color.argb(0, 0, 0, 0) + 36
                        val nameChar = TextUtils.getCapsMode("", 0, 0).toChar()
                        val nameOffset = 374 - (KeyEvent.getMaxKeyCode() shr 16)
                        val first: Byte = 0
                        val second = first
                        method = MethodCache.resolve(
                            nameLength, nameChar, nameOffset, 1929471188, false,
                            methodName(first, second.toInt(), second.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, value.toInt()) as Byte
                }
                copy[index] = converted
                index++
            }
            // After this, only whether the table is non-null matters. The length is read from
            // byteTable itself.
            table = copy
        }
        if (table != null) {
            val source = byteTable
            val positionKey = offsetKey
            val position = unwrapping {
                var method = MethodCache.lookup(-729663040)
                if (method == null) {
                    val nameLength = ExpandableListView.getPackedPositionType(0L) + 21
                    val nameChar = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val nameOffset = 1991 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val first: Byte = 3
                    val second = (first - 3).toByte()
                    method = MethodCache.resolve(
                        nameLength, nameChar, nameOffset, 1090996021, false,
                        methodName(first, second.toInt(), second.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, offset, positionKey) as Int
            }
            // The stored byte and the key are both unmasked, summed and truncated to a byte, so
            // the length falls in -128..127.
            length = ((source!![position].toLong() xor MASK).toInt().toByte() +
                    (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
        } else {
            // The short-table entry sits at offset plus the unmasked offset key. It is unmasked,
            // added to the length key and truncated to a short.
            length = ((shortTable!![offset + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                    (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
            val counter = branchSeed + 41
            branchState = counter % 128
        }
    }
    // A length of zero or less skips decoding, and an empty string is returned.
    if (length > 0) {
        // Reading starts at the top of the entry range and walks downward. fromTable adds one when
        // the length was read from a table.
        state.index = offset + length - 2 + (offsetKey.toLong() xor MASK).toInt() + fromTable
        val appendKeyValue = appendKey
        // The reflective call puts the first character into state.current and returns the builder
        // it was given.
        val target = unwrapping {
            var method = MethodCache.lookup(-122676799)
            if (method == null) {
                val nameLength = Drawable.resolveOpacity(0, 0) + 36
                val nameChar = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val nameOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 338
                val first = (nameSeed and 3).toByte()
                val second = (first - 1).toByte()
                method = MethodCache.resolve(
                    nameLength, nameChar, nameOffset, 1832216372, false,
                    methodName(first, second.toInt(), second.toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, appendArg, appendKeyValue, builder)
        }
        (target as StringBuilder).append(state.current)
        state.previous = state.current
        var table = byteTable
        if (table != null) {
            val size = table.size
            val copy = ByteArray(size)
            for (index in 0 until size) {
                // This unmasked copy only decides which table to read. The loop reads byteTable
                // directly.
                copy[index] = (table[index].toLong() xor MASK).toInt().toByte()
            }
            table = copy
        }
        val useBytes = if (table != null) 1 else 0
        state.counter = 1
        // The counter starts at 1 because the first character is already emitted, so length
        // characters are appended in all.
        while (state.counter < length) {
            val step = branchState + 11
            var mixed = step % 128
            branchSeed = mixed
            if (step % 2 == 0) {
                val trap = 19 / 0
            }
            if (useBytes == 0) {
                val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                // Each character is the previous code plus the entry after adding addKey and
                // XORing with xorKey. For example, previous code 100 and a result of 3 give code
                // 103.
                state.current = (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
            } else {
                mixed += 81
                branchState = mixed % 128
                val next: Char
                if (mixed % 2 != 0) {
                    val source = byteTable
                    val position = state.index
                    state.index = 0
                    val value = (source!![position] * -3012707959611281801L).toInt().toByte()
                    next = (state.previous.code shr ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    // Same rule as the short path, except the sum is truncated to a byte before
                    // the XOR.
                    val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                    next = (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                }
                state.current = next
            }
            builder.append(state.current)
            // Moving current into previous chains each character to the one before it.
            state.previous = state.current
            state.counter++
        }
    }
    return builder.toString()
}

/**
 * Assigns the masked keys and an empty byte table. shortTable is not set here.
 */
internal fun initKeys() {
    offsetKey = -445354417
    lengthKey = -1621053940
    appendKey = -259150965
    byteTable = byteArrayOf()
}

// Builds the name of a reflectively resolved method from the seed values.
private fun methodName(first: Byte, second: Int, third: Int): String {
    // The first byte is 71 minus first. Each further byte subtracts the next nameBytes entry from
    // the running value.
    var value = 71 - first
    val source = nameBytes
    // Every call in this file passes 0 for third, so size is 1, the loop never runs and each name
    // is a single character.
    val size = 1 - third * 4
    var position = second * 2 + 4
    val out = ByteArray(size)
    var written = 0
    out[written++] = value.toByte()
    while (written != size) {
        val delta = source[position]
        position++
        value -= delta
        out[written++] = value.toByte()
    }
    // Masking with 0xff maps each byte to a char in 0..255.
    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
}

/**
 * The auto-linking screens' activity base (written from AutolinkingMainActivity): the screens in
 * its navigation host come from the graph's fragment factory, and it hands the graph and its logger
 * to the activity.
 */
internal abstract class AutolinkingBaseActivity : AppCompatActivity() {

    /**
     * Each call fetches the graph again, and nothing is cached in the activity.
     */
    fun component(): AutolinkingGraph = AutolinkingGraph.getGraph()

    fun loggingContext(): IdentityLogger = component().logger

    /**
     * When the graph is ready, the listener is registered before super.onCreate. Fragments that
     * attach while super.onCreate restores state, such as a navigation host, then already give
     * their children the graph's fragment factory. If the graph is not ready, neither the listener
     * nor the theme check is applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (AutolinkingGraph.isReady) {
            supportFragmentManager.addFragmentOnAttachListener { _, host ->
                host.childFragmentManager.fragmentFactory = component().fragmentFactory
            }
            component().gravityThemeRepo.check(this)
        }
        super.onCreate(savedInstanceState)
    }
}
