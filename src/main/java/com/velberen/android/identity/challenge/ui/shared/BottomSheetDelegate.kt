/*
 * Drives a Material BottomSheetBehavior attached to a view and reports its progress to one bound
 * listener as a Float from 0 to 1. The sheet callback clamps slide offsets into the observable
 * flag, and every write to flag reaches the callback set by bind. isKeyCheckEnabled reads an
 * expanded-or-not value that is cached only after the view's first layout, and the layout listener
 * then pushes a 0 or 1 baseline through reset. A Job passed to the constructor detaches the sheet
 * callback, and the CoroutineScope passed to bind clears the listener. The companion's helpers
 * build the labels given to the optional logger, resolving Method objects through cachedMethod and
 * calling them reflectively.
 */
package com.velberen.android.identity.challenge.ui.shared

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.ExpandableListView
import androidx.lifecycle.LifecycleObserver
import cipher.KeyedCursor
import cipher.ShiftCursor
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.reflect.Method
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Instances come only from code that can reach the private constructor. isExpandedOnly pins the
 * sheet open by undoing any drag. logger is optional, and without it every log call is skipped
 * through the null-safe labelLogger.
 */
internal class BottomSheetDelegate private constructor(
    job: Job,
    view: View,
    isExpandedOnly: Boolean = false,
    logger: IdentityLogger? = null
) : LifecycleObserver {

    /**
     * Written only by onSlide, from slideFilter, so it is true only while the slide offset is
     * exactly -1; nothing in this class reads it back.
     */
    private var isExpandedState: Boolean? = null
    /**
     * Stays false until the first global layout pass. While false, isKeyCheckEnabled throws away
     * its cached value after each read.
     */
    private var keyCheckEnabled = false
    /**
     * Null means that the next isKeyCheckEnabled call recomputes the value from the behavior's
     * live state. onStart, onStop and onStateChanged overwrite it directly.
     */
    private var cachedKeyCheck: Boolean? = null
    /**
     * The listener installed by bind. It receives every value written to flag, through
     * afterChange, and is set back to null when the bound scope's job completes.
     */
    private var slideCallback: ((Float) -> Unit)? = null

    private val labelLogger: LabelLogger? = logger?.let {
        it.labelLogger(BottomSheetDelegate::class)
    }

    /**
     * With peekHeight 0 a collapsed sheet takes no height, and isHideable lets the behavior reach
     * STATE_HIDDEN, which onStop requests.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view).apply {
        peekHeight = 0
        isHideable = true
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
        // (expanded). Clamping at 0 keeps flag in 0..1, so -0.4 becomes 0 and 0.7 stays 0.7, and
        // each write goes on to the listener.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            flag = if (slideOffset >= 0f) slideOffset else 0f
            labelLogger?.log(decryptMasked(byteArrayOf(), true, intArrayOf()), slideOffset)
            isExpandedState = slideFilter(slideOffset)
            labelLogger?.log(
                decryptMasked(
                    byteArrayOf(1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 1),
                    false,
                    intArrayOf()
                ),
                isExpandedState
            )
        }

        // Runs on every state transition and refreshes cachedKeyCheck, so later isKeyCheckEnabled
        // calls return the value for the newest state without asking the behavior.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            labelLogger?.log(decryptMasked(byteArrayOf(), false, intArrayOf()), getString(newState))
            // a drag snaps an expanded-only sheet back to expanded
            if (isExpandedOnly && newState == BottomSheetBehavior.STATE_DRAGGING) {
                labelLogger?.log(decryptMasked(byteArrayOf(), false, intArrayOf()))
                // Setting the state while a drag is in progress ends the gesture by settling the
                // sheet at expanded, so an expanded-only sheet never follows the finger.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // After layout this cached value persists. Before layout the next isKeyCheckEnabled
            // read discards it.
            cachedKeyCheck = stateFilter(newState)
        }
    }

    /**
     * Treats every state other than hidden and collapsed as expanded, so STATE_DRAGGING,
     * STATE_SETTLING and STATE_HALF_EXPANDED all give true.
     */
    private val stateFilter: (newState: Int) -> Boolean = { newState ->
        val isExpanded = newState != BottomSheetBehavior.STATE_HIDDEN &&
            newState != BottomSheetBehavior.STATE_COLLAPSED
        labelLogger?.log(decryptKeyed(1 - TypedValue.complexToFloat(0).compareTo(0f), charArrayOf()), isExpanded)
        isExpanded
    }

    /**
     * Compares the offset with -1 exactly, so any offset between -1 and 0, such as -0.99, gives
     * false.
     */
    private val slideFilter: (slideOffset: Float) -> Boolean = { slideOffset ->
        val isHidden = slideOffset == -1f
        labelLogger?.log(decryptChained(TextUtils.indexOf("", "", 0, 0) + 43499, charArrayOf()), isHidden)
        isHidden
    }

    private val stateCounter: (newState: Int) -> Boolean = { newState ->
        val isMoving = newState != BottomSheetBehavior.STATE_HIDDEN &&
            newState != BottomSheetBehavior.STATE_EXPANDED
        labelLogger?.log(
            decryptKeyed(1 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()),
            isMoving
        )
        isMoving
    }

    /**
     * Starts at INITIAL_VALUE, which lies outside the 0..1 range the class writes, so bind can
     * tell that no value has been set yet. Delegates.observable runs afterChange on every
     * assignment, even when the value does not change.
     */
    private var flag: Float by Delegates.observable(INITIAL_VALUE) { _, _, newValue -> afterChange(newValue) }

    init {
        labelLogger?.log(decryptChained(TextUtils.indexOf("", '0') + 55218, charArrayOf()))

        // one-shot listener that syncs the slide offset after the first layout pass
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once. keyCheckEnabled must be set before reset, so that the isKeyCheckEnabled
            // call inside reset keeps the cache it computes.
            override fun onGlobalLayout() {
                keyCheckEnabled = true
                reset()
                labelLogger?.log(
                    decryptShifted(
                        21 - TextUtils.getOffsetAfter("", 0),
                        charArrayOf(),
                        24 - Drawable.resolveOpacity(0, 0),
                        true,
                        97 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    )
                )
                // Removing the listener inside its own callback keeps later layout passes from
                // resetting flag again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The behavior holds a single callback this way, so setting null when the job completes
        // drops this object's sheet callback, and with it the behavior's references back to this
        // delegate.
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        job.invokeOnCompletion {
            bottomSheetBehavior.setBottomSheetCallback(null)
        }
    }

    /**
     * Writes the cache before requesting the state, so isKeyCheckEnabled reports true straight
     * away while the sheet is still animating open.
     */
    fun onStart() {
        cachedKeyCheck = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        labelLogger?.log(
            decryptKeyed(1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf())
        )
    }

    /**
     * Mirrors onStart: the cache reads false at once, and onStateChanged later replaces it with
     * stateFilter's result for the states the sheet passes through.
     */
    fun onStop() {
        cachedKeyCheck = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        labelLogger?.log(decryptKeyed(1 - View.MeasureSpec.getMode(0), charArrayOf()))
    }

    /**
     * Sets flag to 1 when the sheet counts as expanded and to 0 otherwise. Writing flag already
     * delivers the value through afterChange, so the explicit invoke below passes the same value
     * to slideCallback a second time.
     */
    private fun reset() {
        flag = if (isKeyCheckEnabled()) 1f else 0f
        labelLogger?.log(decryptChained(43481 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()), flag)
        slideCallback?.invoke(flag)
    }

    /**
     * Called by the flag delegate after each write, with the new value. It only logs and forwards,
     * and does nothing when no listener is bound.
     */
    private fun afterChange(value: Float) {
        labelLogger?.log(decryptKeyed(-Process.getGidForName(""), charArrayOf()), value)
        slideCallback?.invoke(value)
    }

    /**
     * Returns whether the sheet counts as expanded. The cached value is only kept
     * once the view has been laid out.
     */
    fun isKeyCheckEnabled(): Boolean {
        // On a miss, the value comes from the behavior's current state through stateFilter. For
        // example, a collapsed sheet gives false and a settling sheet gives true.
        if (null == cachedKeyCheck) cachedKeyCheck = stateFilter(bottomSheetBehavior.state)
        val cached = cachedKeyCheck
        // Cannot be null here, because the line above fills the cache whenever it is empty.
        val isEnabled = cached!!

        // Before the first layout, the behavior's state may not reflect the view yet, so the cache
        // is cleared and every call recomputes. After layout, the value lasts until a state
        // change, onStart or onStop replaces it.
        if (!keyCheckEnabled) {
            cachedKeyCheck = null
        }
        labelLogger?.log(decryptKeyed(-TextUtils.indexOf("", '0'), charArrayOf()), cached)
        return isEnabled
    }

    /**
     * Replaces any earlier listener. The listener is not called with a value when it is bound, but
     * if flag has never been written, reset pushes a 0 or 1 baseline to it.
     */
    fun bind(scope: CoroutineScope, callback: (Float) -> Unit) {
        slideCallback = callback
        if (flag == INITIAL_VALUE) {
            reset()
        }
        labelLogger?.log(decryptKeyed(-ImageFormat.getBitsPerPixel(0), charArrayOf()))
        // CoroutineContext.job throws IllegalStateException when the scope's context has no Job,
        // so the scope passed in must carry one.
        scope.coroutineContext.job.invokeOnCompletion {
            slideCallback = null
        }
    }

    companion object {

        /**
         * A sentinel that the clamped slide offsets and the 0/1 values from reset can never
         * produce.
         */
        private const val INITIAL_VALUE = -2f

        private val stringKey = 3112294454048429867L
        private val stringMask = -6027652882245488337L

        private val selectorTable = byteArrayOf()
        private val callbackSelectorTable = byteArrayOf()
        private val callbackChars = charArrayOf()
        private val layoutSelectorTable = byteArrayOf()
        private const val LAYOUT_SELECTOR_BASE = 95
        private const val LAYOUT_KEY = 1474948424

        /**
         * Method.invoke wraps anything the target throws in an InvocationTargetException, so
         * rethrowing the cause lets the underlying exception reach the caller. An exception with
         * no cause is rethrown as it is.
         */
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Takes the value that MediaBrowserCompat.CoroutineDebuggingKt returns for id, and calls
         * lookup only when that value is null. The result is cast to Method, so anything else
         * throws ClassCastException.
         */
        private fun cachedMethod(id: Int, lookup: () -> Any?): Method =
            (MediaBrowserCompat.CoroutineDebuggingKt(id) ?: lookup()) as Method

        /**
         * Maps each byte to a char in the range 0..255 by masking with 0xff, so a byte of -1
         * becomes char 255 instead of a negative code.
         */
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds count*3+1 bytes. The first byte is start*2+100, and each later byte is the
         * previous value minus the next selectorTable entry, read from index 4-step*2 upward. For
         * example, count 1 gives 4 bytes and reads 3 table entries.
         */
        private fun decodeSelector(count: Int, start: Int, step: Int): String {
            var index = 4 - step * 2
            val table = selectorTable
            val last = count * 3
            var value = start * 2 + 100
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                position++
                value += -table[index]
                index++
            }
        }

        /**
         * Same shape as decodeSelector, but the first byte is 106-step and table reads begin at
         * start+5, because index is incremented before each byte is written. Each later byte
         * subtracts the entry just read.
         */
        private fun decodeCallbackSelector(count: Int, start: Int, step: Int): String {
            val last = count * 3
            var value = 106 - step
            var index = start + 4
            val table = callbackSelectorTable
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                val next = table[index]
                position++
                value = -next + value
            }
        }

        /**
         * The length is 1-scale*4, so scale must be zero or negative: 0 gives one byte and -1
         * gives five. Values add layoutSelectorTable entries, read from index step+5 upward.
         */
        private fun decodeLayoutSelector(start: Int, scale: Int, step: Int): String {
            val table = layoutSelectorTable
            val scaled = scale * 4
            var index = step + 4
            var value = start * 2 + 112
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return asciiString(bytes)
                }
                index++
                value += table[index]
                position = next
            }
        }

        /**
         * Derives a char array from the combined key, data and seed, then rewrites each position
         * from 4 onward. The first four chars are never rewritten and are dropped from the result.
         */
        private fun decryptKeyed(seed: Int, data: CharArray): String {
            val cursor = KeyedCursor()
            val chars = KeyedCursor.derive(stringKey xor 0xfd7ea5f3076c89feuL.toLong(), data, seed)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each char is XORed with one of the first four chars, chosen by index modulo 4;
                // for example, position 6 pairs with position 2. The reflective call then combines
                // the result with the position past the prefix and stringKey.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = stringKey
                chars[position] = unwrapped {
                    cachedMethod(-2017583314) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            AndroidCharacter.getMirror('0').code - 23,
                            1834 - KeyEvent.normalizeMetaState(0),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 38002).toChar(),
                            1668763518,
                            false,
                            decodeSelector(0, 0 or 0xa, 0),
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }.invoke(null, mixed, offset, key) as Char
                }
                // The loop condition depends on cursor.index, which nothing in this method
                // advances after it is set to 4, so progress depends on this reflective call
                // receiving the cursor.
                unwrapped {
                    cachedMethod(1673083216) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            View.combineMeasuredStates(0, 0) + 31,
                            435 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ((Process.myPid() shr 22) + 31774).toChar(),
                            -2022676224,
                            false,
                            decodeSelector(0, selectorTable[0].toInt(), 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, cursor, cursor)
                }
            }
            // Skips the four leading chars that served as XOR partners above.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Runs two passes that both depend on parcelizer.a. This method sets it to 0 before each
         * pass and never increments it, so each pass moves forward only through the reflective
         * call that receives parcelizer.
         */
        private fun decryptChained(seed: Int, data: CharArray): String {
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = data.size
            val values = LongArray(length)
            parcelizer.a = 0
            while (parcelizer.a < data.size) {
                val position = parcelizer.a
                val current = data[parcelizer.a]
                val value = unwrapped {
                    cachedMethod(-685635174) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            Process.getElapsedCpuTime().compareTo(0L) + 36,
                            284 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }.invoke(null, current.code, parcelizer, parcelizer) as Long
                }
                // Each Long from the reflective call is XORed with stringMask, itself combined
                // with a fixed literal, before being stored.
                values[position] = value xor (stringMask xor 0x63ac783c8156cb00L)
                unwrapped {
                    cachedMethod(742444722) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.rgb(0, 0, 0) + 16777237,
                            AudioTrack.getMinVolume().compareTo(0f) + 660,
                            (23600 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -930504990,
                            false,
                            decodeSelector(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, parcelizer, parcelizer)
                }
            }
            val chars = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < data.size) {
                // toInt().toChar() keeps only the low 16 bits of each stored Long.
                chars[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                unwrapped {
                    cachedMethod(742444722) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - TypedValue.complexToFloat(0).compareTo(0f),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 660,
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 23600).toChar(),
                            -930504990,
                            false,
                            decodeSelector(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, parcelizer, parcelizer)
                }
            }
            return String(chars)
        }

        /**
         * params holds the start, length, shift and rotation, in that order. The steps run in a
         * fixed order: a per-char table transform, then a slice of length chars from start, then
         * mask-chosen mixing, then rotation, then reversal, then shift subtraction. Changing the
         * order changes the output.
         */
        private fun decryptMasked(mask: ByteArray, reversed: Boolean, params: IntArray): String {
            val parcelizer = IconCompatParcelizer()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = callbackChars
            // Every char of callbackChars is mapped through the same reflective method before the
            // slice is taken, so start+length must fit within callbackChars.
            val table = CharArray(source.size) { position ->
                unwrapped {
                    cachedMethod(1596916003) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            88 - AndroidCharacter.getMirror('0').code,
                            118 - Color.green(0),
                            (31112 - (Process.myTid() shr 22)).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }.invoke(null, source[position].code) as Char
                }
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)

            val masked = CharArray(length)
            parcelizer.ArtificialStackFrames = 0
            var previous = '\u0000'
            while (parcelizer.ArtificialStackFrames < length) {
                val position = parcelizer.ArtificialStackFrames
                val current = chars[parcelizer.ArtificialStackFrames]
                // A mask byte of 1 selects the first method and any other value selects the
                // second. Both receive the current char and the previous output char, so each
                // result depends on the one before it.
                masked[position] = if (mask[parcelizer.ArtificialStackFrames].toInt() == 1) {
                    unwrapped {
                        cachedMethod(-1572799673) {
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.blue(0) + 36,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 532,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                1183427351,
                                false,
                                decodeCallbackSelector(0, -1, 0),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }.invoke(null, current.code, previous.code) as Char
                    }
                } else {
                    unwrapped {
                        cachedMethod(953205604) {
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                24 - View.combineMeasuredStates(0, 0),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 344,
                                (TextUtils.lastIndexOf("", '0', 0) + 3706).toChar(),
                                -602303692,
                                false,
                                decodeCallbackSelector(0, -1, 1),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }.invoke(null, current.code, previous.code) as Char
                    }
                }
                // Chains on the output char rather than the input char, so changing one position
                // affects every position after it.
                previous = masked[parcelizer.ArtificialStackFrames]
                unwrapped {
                    cachedMethod(-898039892) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 30,
                            Color.alpha(0) + 253,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, parcelizer, parcelizer)
                }
            }
            chars = masked

            // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two chars go to the end and the other three move to the front.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reversed) {
                val reversedChars = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    reversedChars[parcelizer.ArtificialStackFrames] =
                        chars[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                chars = reversedChars
            }
            // Subtracts params[2], the same value as shift, from every char code, after the
            // rotation and the reversal.
            if (shift > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    chars[parcelizer.ArtificialStackFrames] =
                        (chars[parcelizer.ArtificialStackFrames].code - params[2]).toChar()
                    parcelizer.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        /**
         * Each char is offset plus the input char, then transformed reflectively together with
         * LAYOUT_KEY. The rotation and the optional reversal follow, as in decryptMasked.
         */
        private fun decryptShifted(rotation: Int, data: CharArray, length: Int, reversed: Boolean, offset: Int): String {
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // 95 and 1 is 1, so the selector call below passes scale 0 to decodeLayoutSelector and
            // builds a single-byte selector.
            val selector = LAYOUT_SELECTOR_BASE and 1
            while (cursor.index < length) {
                cursor.current = data[cursor.index]
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val current = chars[position]
                val key = LAYOUT_KEY
                chars[position] = unwrapped {
                    cachedMethod(492690937) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            68 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            1151 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (41096 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            -107704919,
                            false,
                            decodeLayoutSelector(0, 0, -1),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }.invoke(null, current.code, key) as Char
                }
                unwrapped {
                    cachedMethod(491453738) {
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            33 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.lastIndexOf("", '0', 0) + 2065,
                            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeLayoutSelector(selector, selector - 1, selector - 2),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, cursor, cursor)
                }
            }
            // Same left rotation as in decryptMasked: the first shift chars are moved to the end.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Each iteration copies from the mirrored index. Nothing in this method advances
            // cursor.index during this loop, so it relies on the reflective call that receives the
            // cursor.
            if (reversed) {
                val reversedChars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversedChars[cursor.index] = chars[length - cursor.index - 1]
                    unwrapped {
                        cachedMethod(491453738) {
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.alpha(0) + 33,
                                2065 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                (20751 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                -108810886,
                                false,
                                decodeLayoutSelector(selector, selector - 1, selector - 2),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }.invoke(null, cursor, cursor)
                    }
                }
                chars = reversedChars
            }
            return String(chars)
        }
    }
}
