/*
 * Assembles a fix-up manager from five collaborators that callers hand over through chained
 * setters, then build() passes the builder to a static entry that checks them in a fixed order:
 * registry, config, logger, event handler, callback repository. The first one still missing ends
 * the build with an IllegalArgumentException whose message is produced at runtime by decodeString
 * from the companion's character table and key. When all five are present, the event handler is
 * wrapped in FixUpAnalytics and everything goes to FixUpManagerImpl. The companion's counters are
 * static, so every builder instance shares them, and both the setters and the build path update
 * them.
 */
package com.velberen.android.identity.flexiblefixup.framework

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpConfig
import com.velberen.android.identity.flexiblefixup.FixUpRegistry
import com.velberen.android.identity.logging.IdentityLogger
import o.IntBox
import runtime.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds each collaborator in a nullable field, so setters may be called in any order and nothing
 * is checked until build() runs.
 */
class FixUpManagerBuilder {

  companion object {
    /**
     * Byte source read by decodeBytes, which starts at index shift * 4 + 4 and subtracts one byte
     * per output byte after the first.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private val stringKeyLength: Int = 14
    /**
     * decodeSlot and decodeCounter are written only inside decodeString; each new value passes
     * through % 128, so it stays in 0..127 for the non-negative sums used here.
     */
    private var decodeSlot: Int = 0
    private var decodeCounter: Int = 1
    /**
     * Setters read stateSlot and write stateCounter, while buildManager does the reverse, so calls
     * on any builder shift the values the others read.
     */
    private var stateSlot: Int = 0
    private var stateCounter: Int = 1
    /**
     * charTable supplies one character per output position of decodeString, and longKey is passed
     * unchanged to the mixing method for every position.
     */
    private var charTable: CharArray = charArrayOf()
    private var longKey: Long = -9205148347547605294

    /**
     * Static entry used by build(); it forwards the same array to buildManager, which expects the
     * builder at index 0.
     */
    @JvmStatic
    fun buildFromArgs(args: Array<Any?>, selector: Int, selectorCheck: Int, identityHash: Int): Any {
        return buildManager(args)
    }

    /**
     * The cast of args[0] throws ClassCastException if the first element is not a builder; the
     * nested null checks return only when all five fields are set, and every other branch throws.
     */
    private fun buildManager(args: Array<Any?>): Any {
        val builder = args[0] as FixUpManagerBuilder
        val zero = 2 % 2
        var step = stateCounter
        val entryStep = step + 21
        stateSlot = entryStep % 128
        val entryParity = entryStep % 2
        // A null registry skips every inner check and falls to the outermost throw at the bottom
        // of the method.
        val registry = builder.registry
        if (registry != null) {
            step += 71
            stateSlot = step % 128
            if (step % 2 != 0) {
                val unusedConfig = builder.config
                throw NullPointerException()
            }
            val config = builder.config
            if (config != null) {
                val logger = builder.logger
                if (logger != null) {
                    val eventHandler = builder.eventHandler
                    if (eventHandler != null) {
                        val callbackRepository = builder.callbackRepository
                        if (callbackRepository != null) {
                            // The event handler is not handed to the manager directly; only this
                            // FixUpAnalytics wrapper reaches it.
                            val analytics = FixUpAnalytics(eventHandler)
                            // Argument order matters here: registry, config, analytics, callback
                            // repository, logger.
                            val manager = FixUpManagerImpl(registry, config, analytics, callbackRepository, logger)
                            val exitStep = stateSlot + 43
                            stateCounter = exitStep % 128
                            val exitParity = exitStep % 2
                            return manager
                        }
                        // Reached when only the callback repository is missing; key, length and
                        // offset come from platform calls plus constants, decodeString fills
                        // out[0], and the interned text becomes the exception message.
                        val key = Color.red(0).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val length = packedPositionForGroup.compareTo(0L) + 38
                        val offset = ViewConfiguration.getKeyRepeatTimeout() shr 16
                        val out = arrayOfNulls<Any>(1)
                        decodeString(key, length, offset, out)
                        val message = (out[0] as String).intern()
                        throw IllegalArgumentException(message)
                    }
                    val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 46936).toChar()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val length = 29 - packedPositionForChild.compareTo(0L)
                    val offset = TextUtils.getOffsetBefore("", 0) + 38
                    val out = arrayOfNulls<Any>(1)
                    decodeString(key, length, offset, out)
                    val message = (out[0] as String).intern()
                    throw IllegalArgumentException(message)
                }
                val key = (ImageFormat.getBitsPerPixel(0) + 33373).toChar()
                val length = 24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val offset = 68 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val out = arrayOfNulls<Any>(1)
                decodeString(key, length, offset, out)
                val message = (out[0] as String).intern()
                throw IllegalArgumentException(message)
            }
            val key = (32586 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val length = Gravity.getAbsoluteGravity(0, 0) + 29
            val offset = 92 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, length, offset, out)
            val message = (out[0] as String).intern()
            throw IllegalArgumentException(message)
        }
        val key = (4035 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val length = globalActionKeyTimeout.compareTo(0L) + 30
        val offset = 121 - TextUtils.getOffsetBefore("", 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(key, length, offset, out)
        val message = (out[0] as String).intern()
        throw IllegalArgumentException(message)
    }

    // Decodes [length] characters of charTable starting at [offset] and stores the result in out[0].
    private fun decodeString(
            key: Char,
            length: Int,
            offset: Int,
            out: Array<Any?>
    ) {
        val zero = 2 % 2
        // The index is boxed because the reflected advance method receives it as an object;
        // nothing else in the loop changes index.value, so the loop ends only once that call moves
        // it forward.
        val index = IntBox()
        // One long per output character, filled in position order by the first loop and read back
        // by the second.
        val values = LongArray(length)
        index.value = 0
        while (index.value < length) {
            val step = decodeSlot + 109
            decodeCounter = step % 128
            val parity = step % 2
            val position = index.value
            // offset + position must stay within charTable, or this read throws
            // ArrayIndexOutOfBoundsException.
            val encoded = charTable[offset + position]
            val mapped: Long = try {
                val mapArgs = arrayOf<Any?>(encoded.code)
                // The cached lookup by a single id comes first; only on a miss does the longer
                // lookup run, with a parameter list of one primitive int matching mapArgs.
                var method = ReflectionCache.findMethod(660603269)
                if (method == null) {
                    val nameSeed: Byte = 1
                    val nameShift = (nameSeed - 1).toByte()
                    method = ReflectionCache.findMethod(
                            Color.rgb(0, 0, 0) + 16777246,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 771,
                            (38418 - KeyEvent.normalizeMetaState(0)).toChar(),
                            -1012313643, false,
                            decodeBytes(nameSeed, nameShift, nameShift.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *mapArgs) as Long
            } catch (err: Throwable) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException, so rethrowing the cause surfaces the original; if
                // there is no cause, the caught throwable itself is rethrown.
                throw err.cause ?: err
            }
            val positionValue = position.toLong()
            val keyValue = longKey
            // The four arguments are placed by index to match the declared parameter types long,
            // long, long, int: mapped value, position, longKey, then the key's char code.
            val mixed: Long = try {
                val mixArgs = arrayOfNulls<Any>(4)
                mixArgs[3] = key.code
                mixArgs[2] = keyValue
                mixArgs[1] = positionValue
                mixArgs[0] = mapped
                var method = ReflectionCache.findMethod(-2045371220)
                if (method == null) {
                    method = ReflectionCache.findMethod(32 - View.MeasureSpec.getMode(0),
                            Color.alpha(0) + 192, (65160 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *mixArgs) as Long
            } catch (err: Throwable) {
                throw err.cause ?: err
            }
            values[position] = mixed
            try {
                // The same box is passed as both arguments of the advance call.
                val advanceArgs = arrayOf<Any?>(index, index)
                var method = ReflectionCache.findMethod(-1967682321)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val nameSeed: Byte = 0
                    val nameShift = nameSeed
                    method = ReflectionCache.findMethod(
                            currentThreadTimeMillis.compareTo(-1L) + 16,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2183,
                            (ExpandableListView.getPackedPositionChild(0L) + 32850).toChar(),
                            1853807807, false,
                            decodeBytes(nameSeed, nameShift, nameShift.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *advanceArgs)
            } catch (err: Throwable) {
                throw err.cause ?: err
            }
        }

        // Second pass: each long is narrowed to Int and then to Char, keeping only the low 16
        // bits; for example 0x10041 becomes 65601 and then the char 0x0041.
        val chars = CharArray(length)
        index.value = 0
        val step = decodeCounter + 117
        decodeSlot = step % 128
        if (step % 2 != 0) {
            val remainder = 4 % 3
        }
        // Like the first loop, this one advances only through the reflected call, so a call that
        // leaves index.value unchanged keeps it running.
        while (index.value < length) {
            val loopStep = decodeSlot + 61
            decodeCounter = loopStep % 128
            if (loopStep % 2 == 0) {
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val advanceArgs = arrayOf<Any?>(index, index)
                    var method = ReflectionCache.findMethod(-1967682321)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameSeed: Byte = 0
                        val nameShift = nameSeed
                        method = ReflectionCache.findMethod(
                                (ViewConfiguration.getTouchSlop() shr 8) + 17,
                                -16775033 - Color.rgb(0, 0, 0),
                                (32850 - elapsedRealtime.compareTo(0L)).toChar(),
                                1853807807, false,
                                decodeBytes(nameSeed, nameShift, nameShift.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *advanceArgs)
                } catch (err: Throwable) {
                    throw err.cause ?: err
                }
                throw NullPointerException()
            }
            chars[index.value] = values[index.value].toInt().toChar()
            try {
                val advanceArgs = arrayOf<Any?>(index, index)
                var method = ReflectionCache.findMethod(-1967682321)
                if (method == null) {
                    val nameSeed: Byte = 0
                    val nameShift = nameSeed
                    method = ReflectionCache.findMethod(
                            (KeyEvent.getMaxKeyCode() shr 16) + 17,
                            KeyEvent.keyCodeFromString("") + 2183,
                            (Gravity.getAbsoluteGravity(0, 0) + 32849).toChar(),
                            1853807807, false,
                            decodeBytes(nameSeed, nameShift, nameShift.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *advanceArgs)
            } catch (err: Throwable) {
                throw err.cause ?: err
            }
        }
        // Callers read out[0], cast it to String and intern it before throwing.
        out[0] = String(chars)
    }

    /**
     * Builds size * 2 + 1 bytes: the first is seed * 52 + 65, and each later byte is the previous
     * value minus the next source byte; for example, size 3 yields 7 bytes, and shift 1 starts
     * reading at index 8.
     */
    private fun decodeBytes(seed: Byte, shift: Byte, size: Short): String {
        var position = shift * 4 + 4
        val source = encodedBytes
        var current = seed * 52 + 65
        val length = size * 2 + 1
        val result = ByteArray(length)
        var written: Int
        if (source == null) {
            current += -position
            position++
            written = 0
        } else {
            written = 0
        }
        while (true) {
            // toByte keeps the low 8 bits, so a running value of 300 is stored as 44 and a
            // negative one wraps the same way.
            result[written] = current.toByte()
            if (++written == length) {
                // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into one
                // char in the range 0..255, with no charset involved.
                return java.lang.String(result, 0).toString()
            }
            current += -source[position]
            position++
        }
    }
  }

  /**
   * Each of these fields stays null until its setter runs, and buildManager rejects a build while
   * any of them is still null.
   */
  private var logger: IdentityLogger? = null

  private var callbackRepository: FixUpCallbackRepository? = null

  private var registry: FixUpRegistry? = null

  private var eventHandler: KeyPairEventHandler? = null

  private var config: FixUpConfig? = null

  /**
   * Returns this so calls can be chained; for example, with stateSlot 0 the step is 89,
   * stateCounter becomes 89, and the odd parity takes the storing path that returns.
   */
  fun setEventHandler(eventHandler: KeyPairEventHandler): FixUpManagerBuilder {
        val zero = 2 % 2
        val step = stateSlot + 89
        stateCounter = step % 128
        if (step % 2 == 0) {
            this.eventHandler = eventHandler
            throw NullPointerException()
        }
        this.eventHandler = eventHandler
        return this
    }

  /**
   * stateCounter is written twice from the same stateSlot; for example, with stateSlot 10 it
   * becomes 115 and then 45, so the second value is the one kept.
   */
  fun setCallbackRepository(callbackRepository: FixUpCallbackRepository): FixUpManagerBuilder {
        val zero = 2 % 2
        val step = stateSlot + 105
        stateCounter = step % 128
        val parity = step % 2
        this.callbackRepository = callbackRepository
        val exitStep = stateSlot + 35
        stateCounter = exitStep % 128
        val exitParity = exitStep % 2
        return this
    }

  /**
   * Same pattern as setEventHandler, offset by 19; an odd step stores the config and returns the
   * builder.
   */
  fun setConfig(config: FixUpConfig): FixUpManagerBuilder {
        val zero = 2 % 2
        val step = stateSlot + 19
        stateCounter = step % 128
        if (step % 2 == 0) {
            this.config = config
            throw NullPointerException()
        }
        this.config = config
        return this
    }

  /**
   * An odd entry step stores the logger, and the exit step from stateSlot + 47 then overwrites
   * stateCounter before returning.
   */
  fun setLogger(logger: IdentityLogger): FixUpManagerBuilder {
        val zero = 2 % 2
        val step = stateSlot + 71
        stateCounter = step % 128
        if (step % 2 == 0) {
            this.logger = logger
            throw NullPointerException()
        }
        this.logger = logger
        val exitStep = stateSlot + 47
        stateCounter = exitStep % 128
        if (exitStep % 2 == 0) {
            val failure = 18 / 0
        }
        return this
    }

  /**
   * The registry is stored on both branches, so only the parity of stateSlot + 121 separates them.
   */
  fun setRegistry(registry: FixUpRegistry): FixUpManagerBuilder {
        val zero = 2 % 2
        val step = stateSlot + 121
        stateCounter = step % 128
        if (step % 2 == 0) {
            this.registry = registry
            val failure = 48 / 0
        } else {
            this.registry = registry
        }
        return this
    }

  /**
   * Passes this as the only array element along with a selector pair and the identity hash; an
   * IllegalArgumentException comes from the first missing collaborator, and the result is cast to
   * FixUpManager.
   */
  fun build(): FixUpManager {
        return buildFromArgs(arrayOf<Any?>(this), 1483066352, -1483066352,
                System.identityHashCode(this)) as FixUpManager
    }
}
