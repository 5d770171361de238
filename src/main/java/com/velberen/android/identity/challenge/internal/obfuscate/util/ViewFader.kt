/*
 * Cross-fades between groups of views keyed by T so that at most one group is shown at a time. A
 * caller picks a key with show, which fades the matching ViewEntry in and then fades every other
 * visible entry out. Each fade runs on the view's ViewPropertyAnimator for the platform short
 * animation time, and listeners set the final visibility when it ends. ViewEntry keeps a per-group
 * flag that the fader flips at the start of each fade, and the init checks rely on it. The
 * companion helpers rebuild text for the require messages and for ViewEntry.toString through
 * reflectively obtained methods and table-driven decoding.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.logic.BooleanStringBuilder
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * entries maps each key to its group. interval is the visibility a view gets once its fade-out
 * ends, View.GONE unless given. fadeDuration defaults to config_shortAnimTime, read from the
 * application context's resources.
 */
internal class ViewFader<T> private constructor(
    private val entries: Map<T, ViewFader.ViewEntry>,
    private val context: Context,
    private val interval: Int = View.GONE,
    private val fadeDuration: Long = context.applicationContext.resources
        .getInteger(android.R.integer.config_shortAnimTime).toLong()
) {
    /**
     * Live view of the map's values, used by the init checks and to choose which entries to fade
     * out.
     */
    private val views: Collection<ViewEntry> = entries.values

    init {
        // Counts entries flagged visible. Three groups with flags true, false, false give 1, which
        // passes; two true flags fail the next check with an IllegalArgumentException.
        val visible = views.fold(0) { i: Int, v: ViewEntry -> i + if (v.isVisible) 1 else 0 }

        require(visible <= 1) {
            val result = arrayOfNulls<Any>(1)
            // The message is built lazily, only when the check fails, and read back from
            // result[0]; the failing count is appended after it.
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 61813, charArrayOf(), result)
            "${(result[0] as String).intern()}$visible`"
        }
        // Each group must be a distinct list: collecting the lists into a set shrinks it when two
        // entries hold equal lists, since List equality compares elements in order.
        require(
            views.map { it.views }.toSet().size == views.size
        ) {
            val result = arrayOfNulls<Any>(1)
            // Builds the message lazily in the same way as above, with no extra value appended.
            decryptString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25301, charArrayOf(), result)
            (result[0] as String).intern()
        }
    }

    /**
     * Pairs go through mapOf, so a repeated key keeps only its last list. The call delegates to
     * the Map constructor below.
     */
    private constructor(
        vararg pairs: Pair<T, List<View>>,
        interval: Int = View.GONE
    ) : this(mapOf(*pairs), interval)

    /**
     * Wraps each list in a ViewEntry and borrows the Context from the parent of the first view
     * across all lists. At least one view is required, and it must already sit in a ViewGroup;
     * otherwise first() throws NoSuchElementException or the cast throws ClassCastException.
     */
    private constructor(views: Map<T, List<View>>, interval: Int) : this(
        views.mapValues { ViewEntry(it.value) },
        (views.values.flatten().first().parent as ViewGroup).context,
        interval
    )

    /**
     * Throws NullPointerException for an unknown key. The target fades in before the others fade
     * out, so both animations overlap as a cross-fade. Exclusion is by reference, so only the
     * target's own entry is skipped.
     */
    fun show(key: T) {
        val target = entries[key]!!
        val exclude = views.filter { it !== target }
        showIfHidden(target)
        dispatch(exclude)
    }

    /**
     * Leaves an entry that is already shown untouched, so calling show twice with the same key
     * does not restart its fade-in.
     */
    private fun showIfHidden(entry: ViewEntry) {
        if (!entry.isVisible) {
            showEntry(entry)
        }
    }

    /**
     * The flag is cleared before the animation runs, so isVisible holds the requested state rather
     * than what is on screen. The view keeps its current visibility until HideListener applies
     * interval at the end.
     */
    private fun hideView(entry: ViewEntry) {
        entry.setVisible(false)
        entry.views.forEach { view ->
            view
                .animate()
                .alpha(0f)
                .setDuration(fadeDuration)
                .setListener(HideListener(view, this))
        }
    }

    // Fades out every entry of the list that is currently visible.
    private fun dispatch(views: List<ViewEntry>) {
        views.filter { it.isVisible }.forEach(this::hideView)
    }

    /**
     * Marks the entry shown and makes each view visible at zero alpha first, so it appears without
     * a flash at full opacity and then animates up to 1.
     */
    private fun showEntry(entry: ViewEntry) {
        entry.setVisible(true)
        entry.views.forEach { view ->
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // ViewPropertyAnimator starts on its own on the next frame, so no start() call is
            // needed. setListener replaces any listener this view's animator held from an earlier
            // fade.
            view
                .animate()
                .alpha(1f)
                .setDuration(fadeDuration)
                .setListener(ShowListener(view))
        }
    }

    /**
     * Holds one group of views and a flag recording whether the fader last showed or hid it. The
     * flag changes only through setVisible.
     */
    internal class ViewEntry private constructor(
        val views: List<View>, isVisible: Boolean
    ) {
        var isVisible = isVisible
            private set

        /**
         * The starting flag comes from ViewVisibilityChecker.isAllVisible over the same list, and
         * it feeds the at-most-one-visible check in ViewFader's init.
         */
        constructor(views: List<View>) : this(
            views,
            ViewVisibilityChecker.isAllVisible(views)
        )

        fun setVisible(visible: Boolean) {
            isVisible = visible
        }

        /**
         * Text around the list is decoded into two one-slot arrays. The builder and the flag then
         * go to BooleanStringBuilder.dispatch, with the current time truncated to Int as the last
         * argument, and its return value is cast to String.
         */
        override fun toString(): String {
            val beforeViews = arrayOfNulls<Any>(1)
            decodeBlocks(TextUtils.indexOf("", '0', 0) + 27, intArrayOf(), beforeViews)
            val builder = StringBuilder((beforeViews[0] as String).intern()).append(views)
            val afterViews = arrayOfNulls<Any>(1)
            decodeBlocks(12 - Color.red(0), intArrayOf(), afterViews)
            return BooleanStringBuilder.dispatch(
                arrayOf<Any?>(builder.append((afterViews[0] as String).intern()), isVisible),
                -1783893810, 1783893810, System.currentTimeMillis().toInt()
            ) as String
        }

        /**
         * Combines the list hash and the flag with the usual 31 multiplier, matching the two
         * fields equals compares, so equal entries hash alike.
         */
        override fun hashCode(): Int = 31 * views.hashCode() + isVisible.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewEntry) return false

            // Lists compare element by element, so two entries over the same views in the same
            // order are equal when their flags match.
            if (views != other.views) return false
            if (isVisible != other.isVisible) return false

            return true
        }

        companion object {
            /**
             * Both tables are read only by the decoding helpers below.
             */
            private val SELECTOR_TABLE = byteArrayOf()
            private val KEY_SCHEDULE = intArrayOf()

            // Decodes packed int blocks into a string of the given length.
            private fun decodeBlocks(textLength: Int, data: IntArray, result: Array<Any?>) {
                // stub carries the block state: ArtificialStackFrames and a hold the two 32-bit
                // halves, and ICustomTabsCallback is the read position in data.
                val stub = ICustomTabsServiceStub()
                val block = CharArray(4)
                val decoded = CharArray(data.size * 2)

                // The first pass maps every KEY_SCHEDULE entry through a reflectively obtained
                // int-to-int method. The handle is requested by id, and the longer overload builds
                // one only when that returns null.
                var schedule = KEY_SCHEDULE
                val transformed = IntArray(schedule.size)
                for (index in schedule.indices) {
                    transformed[index] = try {
                        val args = arrayOf<Any?>(schedule[index])
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSize(0, 0) + 15,
                                TextUtils.indexOf("", '0', 0, 0) + 598,
                                (packed.compareTo(0L) + 54783).toChar(),
                                1512481468, false, decodeName(0, 6, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures in InvocationTargetException, so the
                        // cause is rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                }
                schedule = transformed

                // The second pass applies the same mapping to KEY_SCHEDULE again and copies length
                // entries into keys, the array the rounds use. keys needs at least 18 entries,
                // because indices 16 and 17 are read after the rounds.
                val length = schedule.size
                val keys = IntArray(length)
                val source = KEY_SCHEDULE
                val copied = IntArray(source.size)
                for (index in source.indices) {
                    copied[index] = try {
                        val args = arrayOf<Any?>(source[index])
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getModifierMetaStateMask().toByte() + 16,
                                597 - (android.os.Process.myPid() shr 22),
                                ((android.os.Process.myTid() shr 22) + 54782).toChar(),
                                1512481468, false, decodeName(0, 6, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                System.arraycopy(copied, 0, keys, 0, length)

                stub.ICustomTabsCallback = 0
                // Each pass consumes two ints. Their high and low 16-bit halves become four chars,
                // which are joined back into two 32-bit halves.
                while (stub.ICustomTabsCallback < data.size) {
                    block[0] = (data[stub.ICustomTabsCallback] shr 16).toChar()
                    block[1] = data[stub.ICustomTabsCallback].toChar()
                    block[2] = (data[stub.ICustomTabsCallback + 1] shr 16).toChar()
                    block[3] = data[stub.ICustomTabsCallback + 1].toChar()
                    stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                    stub.a = (block[2].code shl 16) + block[3].code
                    ICustomTabsServiceStub.ICustomTabsCallback(keys)
                    var round = 0
                    // Sixteen rounds: the left half is xored with keys[round], mixed, and passed
                    // with stub to a reflected call. Its Int result becomes the new right half,
                    // while the old right half moves left.
                    while (round < 16) {
                        stub.ArtificialStackFrames = stub.ArtificialStackFrames xor keys[round]
                        val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                        val next = try {
                            val args = arrayOf<Any?>(stub, mixed, stub, stub)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.MeasureSpec.getMode(0) + 29,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1754,
                                    View.getDefaultSize(0, 0).toChar(),
                                    240249545, false, decodeName(0, 1, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        stub.ArtificialStackFrames = stub.a
                        stub.a = next
                        round++
                    }
                    // Undoes the last rotation, then xors the halves with keys[16] and keys[17]
                    // before splitting them back into four chars.
                    val swap = stub.ArtificialStackFrames
                    stub.ArtificialStackFrames = stub.a
                    stub.a = swap
                    stub.a = stub.a xor keys[16]
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor keys[17]
                    block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                    block[1] = stub.ArtificialStackFrames.toChar()
                    block[2] = (stub.a ushr 16).toChar()
                    block[3] = stub.a.toChar()
                    ICustomTabsServiceStub.ICustomTabsCallback(keys)
                    // Writes four chars at twice the read position. For the output to tile
                    // decoded, the position must step by 2: data of 4 ints fills decoded[0..3],
                    // then decoded[4..7]. No line here advances it, so that step comes from the
                    // reflected call that follows.
                    decoded[stub.ICustomTabsCallback * 2] = block[0]
                    decoded[stub.ICustomTabsCallback * 2 + 1] = block[1]
                    decoded[stub.ICustomTabsCallback * 2 + 2] = block[2]
                    decoded[stub.ICustomTabsCallback * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(stub, stub)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                        if (method == null) {
                            val complex = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSize(0, 0) + 24,
                                (if (complex > 0f) 1 else if (complex == 0f) 0 else -1) + 914,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 51742).toChar(),
                                1629930826, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first textLength chars are kept, which trims the padding left by the
                // last block.
                result[0] = String(decoded, 0, textLength)
            }

            // Builds a reflection lookup name from the byte table.
            private fun decodeName(start: Int, offset: Short, base: Byte): String {
                // Produces 1 - 2*start bytes, so start must be 0 or below: start 0 yields one byte
                // and returns before the table is read, and start -1 yields three. Each later byte
                // is the previous value plus the next table entry, read from position 4 - 2*base.
                // Bytes map to chars through their unsigned value.
                val doubled = start * 2
                val table = SELECTOR_TABLE
                var position = 4 - base * 2
                var value = 116 - offset
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = 0
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    index++
                    value = table[position] + value
                    position++
                }
            }
        }
    }

    /**
     * Applies the fader's interval visibility once a fade-out finishes, so by default the view
     * leaves layout as GONE.
     */
    internal class HideListener(
        private val view: View, private val viewFader: ViewFader<*>
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = viewFader.interval
        }
    }

    /**
     * Sets the view back to VISIBLE when a fade-in ends.
     */
    internal class ShowListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val CHAR_KEY = -1532260938065554009L
        private val NAME_TABLE = byteArrayOf()

        // Builds a reflection lookup name from the byte table.
        private fun decryptBytes(start: Short, count: Short, base: Byte): String {
            // Produces start*4 + 1 bytes: start 0 yields one byte and returns at once, and start 1
            // yields five. The first byte is base*4 + 100, and each later one adds the next
            // NAME_TABLE entry from position count*4 + 4 as a running sum.
            var value = base * 4 + 100
            val table = NAME_TABLE
            val last = start * 4
            var position = count * 4 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += table[position]
                position++
            }
        }

        // Decodes the given characters into a string stored in result[0].
        private fun decryptString(seed: Int, chars: CharArray, result: Array<Any?>) {
            // parcelizer keeps the seed in ArtificialStackFrames and uses a as the shared index
            // for both passes. result[0] receives a string the same length as chars.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = chars.size
            val codes = LongArray(length)
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                val index = parcelizer.a
                val code = chars[parcelizer.a]
                // Each char code goes with parcelizer to a reflected call returning a Long, which
                // is then xored with a fixed mask built from CHAR_KEY.
                val value = try {
                    val args = arrayOf<Any?>(code.code, parcelizer, parcelizer)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val distance = PointF.length(0f, 0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            37 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            View.getDefaultSize(0, 0) + 283,
                            (if (distance > 0f) 1 else if (distance == 0f) 0 else -1).toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[index] = value xor (CHAR_KEY xor 0x63ac783c8156cb00L)
                // This call receives only parcelizer. The loop never changes a itself, so moving
                // to the next char depends on this call.
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val minVolume = AudioTrack.getMinVolume()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1),
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 660,
                            (23602 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                            -930504990, false, decryptBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each Long as one char. After each char it
            // calls the same id-742444722 method as the first pass.
            val decoded = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                decoded[parcelizer.a] = codes[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            packed.compareTo(0L) + 22,
                            660 - View.resolveSizeAndState(0, 0, 0),
                            (23600 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -930504990, false, decryptBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(decoded)
        }
    }
}
