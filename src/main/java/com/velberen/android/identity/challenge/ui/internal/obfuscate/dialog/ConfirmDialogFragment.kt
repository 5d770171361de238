/*
 * Shows a confirmation alert with a formatted phone number and, when the dialer is ready, offers
 * to call it, logging an analytics action for whichever button is pressed. The nested DialogArgs
 * carries the phone number and two actions. buildBundle writes them into the fragment arguments,
 * createFragment attaches that bundle to a new fragment, and fromBundle reads them back the first
 * time the dialog touches args. Bundle keys and the fragment tag are rebuilt at run time by
 * decodeTag and decodeKey, which walk the characters and call static methods obtained through
 * ReflectionCache.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import android.app.Dialog
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.ids.R
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter
import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.TypefaceDialogFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.PhoneDialer
import com.velberen.android.identity.internal.FragmentArgs
import java.lang.reflect.Method
import runtime.CipherCursor
import runtime.CipherState
import runtime.ReflectionCache
import com.velberen.android.identity.design.R as DesignR

internal class ConfirmDialogFragment : TypefaceDialogFragment() {

    /**
     * Parsed once, on first access, from the arguments bundle. requireArguments throws
     * IllegalStateException if no bundle is set, so this must not be read before createFragment
     * has attached one. NONE mode skips locking, so the first read should happen on a single
     * thread.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { DialogArgs.fromBundle(requireArguments()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The phone number is formatted through PhoneNumberFormatter, using the component's
        // logger, and inserted into the read-message string resource.
        val message = requireContext().getString(
            R.string.identity_read_message,
            PhoneNumberFormatter.format(args.getPhoneNumber(), true, TypefaceDialogFragment.component().logger())
        )
        // The readiness check is a function taken from the component and invoked here, so it is
        // evaluated each time the dialog is created, including after recreation.
        val dialerReady = TypefaceDialogFragment.component().isDialerReady().invoke()
        val dialog = AlertDialog.Builder(requireActivity(), DesignR.style.IdentityAlertDialog)
            .setMessage(message)
        // When the dialer is ready the dialog gets a call button and a cancel button. Otherwise it
        // shows only one button, labeled cancel but placed in the positive slot, which logs the
        // same page action as the cancel button.
        if (dialerReady) {
            dialog
                .setPositiveButton(R.string.identity_cta_button_read) { _, _ ->
                    activity?.let { host ->
                        getAnalyticsHandler().track(args.getAction())
                        // This runs only when activity is non-null, so a detached fragment neither
                        // logs nor dials. The positive action is tracked first, then PhoneDialer
                        // dials the stored number from the host activity.
                        PhoneDialer.dial(PhoneDialer(args.getPhoneNumber()), host)
                    }
                }
                .setNegativeButton(R.string.identity_button_title_cancel) { _, _ ->
                    getAnalyticsHandler().track(args.getPage())
                }
        } else {
            dialog.setPositiveButton(R.string.identity_button_title_cancel) { _, _ ->
                getAnalyticsHandler().track(args.getPage())
            }
        }
        // create builds the AlertDialog without showing it; DialogFragment shows the dialog
        // returned from onCreateDialog.
        return dialog.create()
    }

    companion object

    /**
     * Holds the values the dialog needs and converts them to and from a Bundle. buildBundle and
     * fromBundle get their key strings from different decoders, so both must yield matching keys
     * for a round trip to work.
     */
    internal class DialogArgs(
        private val phoneNumber: String,
        private val positiveAction: IdentityAnalytic.Action, // action to log on 'Call' press
        private val negativeAction: IdentityAnalytic.Action  // action to log on 'Cancel' press
    ) : FragmentArgs {

        /**
         * Decoded once per instance at construction and interned, so equal tags share one String
         * instance.
         */
        private val fragmentTag = decodeTag(
            15 - View.MeasureSpec.getSize(0),
            charArrayOf(),
            43 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            false,
            232 - AndroidCharacter.getMirror('0').code
        ).intern()

        /**
         * TAG_CIPHER_KEY is passed to every substitution call in decodeTag. tagCipherBytes and
         * keyCipherBytes feed the method-name builders. keyCipherChars, when non-null, is the
         * source text that decodeKey slices from.
         */
        companion object Companion {
            private const val TAG_CIPHER_KEY = 1474948382
            private val tagCipherBytes = byteArrayOf()
            private val keyCipherBytes = byteArrayOf()
            private val keyCipherChars: CharArray? = charArrayOf()

            // Each value is read under a decoded, interned key and unwrapped with !!, so a missing
            // or null entry throws NullPointerException instead of producing a half-built
            // DialogArgs. The reads follow constructor order: phone number, positive action,
            // negative action.
            fun fromBundle(bundle: Bundle) = DialogArgs(
                bundle.getString(decodeKey(byteArrayOf(), true, intArrayOf()).intern())!!,
                bundle.getParcelable(decodeKey(byteArrayOf(), true, intArrayOf()).intern())!!,
                bundle.getParcelable(decodeKey(byteArrayOf(), true, intArrayOf()).intern())!!
            )

            // NaN fails both comparisons and gives -1, while -0f compares equal to 0f and gives 0.
            private fun signOf(value: Float) = if (value > 0f) 1 else if (value == 0f) 0 else -1

            // Decodes an encoded bundle key: offset, substitute, rotate and optionally reverse the characters.
            private fun decodeTag(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int): String {
                // CipherState carries the loop index, the current input char and the rotation
                // amount. The loop body never increments state.index itself, so the loop ends only
                // through the reflective call that receives the state.
                val state = CipherState()
                var decoded = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = chars[state.index]
                    // First step for each char is to add offset to the input code; for example,
                    // offset 3 turns code 100 into 103 before substitution.
                    decoded[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val encoded = decoded[position]
                    val key = TAG_CIPHER_KEY
                    val substituted = try {
                        // The substitution method is looked up by id in ReflectionCache and
                        // resolved only when cached returns null. It is invoked with a null
                        // receiver, so it must be static; it takes the shifted code plus
                        // TAG_CIPHER_KEY and returns a Char.
                        var substitute = ReflectionCache.cached(492690937)
                        if (substitute == null) {
                            val seed = tagCipherBytes[1]
                            val next = (seed + 1).toByte()
                            substitute = ReflectionCache.resolve(
                                68 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1150,
                                (Color.alpha(0) + 41096).toChar(),
                                -107704919,
                                false,
                                tagMethodName(next, (-next).toByte(), seed.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (substitute as Method).invoke(null, encoded.code, key) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the original exception. The code falls back to e
                        // itself for lookup or cast errors that have no cause.
                        throw e.cause ?: e
                    }
                    // The substituted char overwrites the offset value in place, so decoded holds
                    // the final per-char output before rotation.
                    decoded[position] = substituted
                    // advances state.index
                    try {
                        // Same lookup pattern under a different id; the method receives the state
                        // object twice, and its return value is ignored.
                        var advance = ReflectionCache.cached(491453738)
                        if (advance == null) {
                            val seed = tagCipherBytes[1]
                            advance = ReflectionCache.resolve(
                                MotionEvent.axisFromString("") + 34,
                                KeyEvent.keyCodeFromString("") + 2064,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 20751).toChar(),
                                -108810886,
                                false,
                                tagMethodName(seed, (seed - 1).toByte(), seed.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation places. With length 5 and rotation 2, abcde becomes
                // cdeab: copy[0..1] lands at the end and copy[2..4] at the front. rotation must
                // not exceed length, or the copy lengths go negative and arraycopy throws.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
                }
                // Reversal runs after rotation, so abcde with rotation 2 and reverse set ends as
                // baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = decoded[length - state.index - 1]
                        try {
                            // The index is advanced through the same cached method id as in the
                            // main loop.
                            var advance = ReflectionCache.cached(491453738)
                            if (advance == null) {
                                val seed = tagCipherBytes[1]
                                advance = ReflectionCache.resolve(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 33,
                                    2064 - View.MeasureSpec.getMode(0),
                                    (20752 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                                    -108810886,
                                    false,
                                    tagMethodName(seed, (seed - 1).toByte(), seed.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = reversed
                }
                return String(decoded)
            }

            // Builds the name of a reflectively resolved decoder method.
            private fun tagMethodName(first: Byte, second: Byte, count: Int): String {
                // Produces count*2+1 bytes, read as ISO-8859-1. The first byte is 114 - first*2,
                // and each later byte is the previous running sum plus the next tagCipherBytes
                // entry, starting at index second+5. For count 1 that gives three bytes, built
                // from entries second+5 and second+6. toByte keeps only the low eight bits of each
                // running Int sum.
                val data = tagCipherBytes
                val last = count * 2
                var value = 114 - first * 2
                var cursor = second + 4
                val out = ByteArray(last + 1)
                var index = 0
                while (true) {
                    out[index] = value.toByte()
                    cursor++
                    if (index == last) return String(out, Charsets.ISO_8859_1)
                    index++
                    value = data[cursor] + value
                }
            }

            // Decodes an encoded bundle key read from the arguments.
            private fun decodeKey(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
                // params holds start, length, subtract and rotation, in that order. The stages run
                // as whole-source substitution, slice, chained per-char substitution when flags is
                // given, rotation, reversal, then subtraction; changing that order changes the
                // result.
                val cursor = CipherCursor()
                val start = params[0]
                val length = params[1]
                val subtract = params[2]
                val rotation = params[3]
                var source = keyCipherChars
                // When keyCipherChars is non-null, every char is first mapped through a
                // one-argument static method into a fresh array, so the shared companion array
                // itself is never overwritten.
                if (source != null) {
                    val mapped = CharArray(source.size)
                    for (i in source.indices) {
                        val encoded = source[i]
                        mapped[i] = try {
                            var substitute = ReflectionCache.cached(1596916003)
                            if (substitute == null) {
                                substitute = ReflectionCache.resolve(
                                    41 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                    118 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (31112 - signOf(TypedValue.complexToFloat(0))).toChar(),
                                    -1142533773,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (substitute as Method).invoke(null, encoded.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = mapped
                }
                var decoded = CharArray(length)
                // Takes length chars starting at params[0]; a slice running past the end of the
                // source throws.
                System.arraycopy(source, start, decoded, 0, length)
                if (flags != null) {
                    val transformed = CharArray(length)
                    cursor.position = 0
                    // previous starts at the zero char and then holds the last output char, so
                    // each substitution depends on the one before it. Changing one output char
                    // therefore changes how the next one decodes.
                    var previous = '\u0000'
                    while (cursor.position < length) {
                        val position = cursor.position
                        val encoded = decoded[cursor.position]
                        // A flag of exactly 1 selects one substitution method, and any other value
                        // selects the other. flags must be at least length entries long.
                        if (flags[cursor.position] == 1.toByte()) {
                            transformed[position] = try {
                                var substitute = ReflectionCache.cached(-1572799673)
                                if (substitute == null) {
                                    substitute = ReflectionCache.resolve(
                                        37 - SystemClock.elapsedRealtime().compareTo(0L),
                                        533 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                        1183427351,
                                        false,
                                        keyMethodName(0, 0, 1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (substitute as Method).invoke(null, encoded.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            transformed[position] = try {
                                var substitute = ReflectionCache.cached(953205604)
                                if (substitute == null) {
                                    substitute = ReflectionCache.resolve(
                                        24 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 345,
                                        (Color.blue(0) + 3705).toChar(),
                                        -602303692,
                                        false,
                                        keyMethodName(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (substitute as Method).invoke(null, encoded.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        previous = transformed[cursor.position]
                        // advances cursor.position
                        try {
                            var advance = ReflectionCache.cached(-898039892)
                            if (advance == null) {
                                advance = ReflectionCache.resolve(
                                    30 - Color.green(0),
                                    253 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    783396860,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = transformed
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    // Same left rotation as in decodeTag: length 4 with rotation 1 turns wxyz into
                    // xyzw.
                    val split = length - rotation
                    System.arraycopy(copy, 0, decoded, split, rotation)
                    System.arraycopy(copy, rotation, decoded, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        reversed[cursor.position] = decoded[length - cursor.position - 1]
                        cursor.position++
                    }
                    decoded = reversed
                }
                // Subtracts params[2] from every code, so subtract 2 turns code 70 into 68. Zero
                // or a negative value leaves the chars unchanged.
                if (subtract > 0) {
                    cursor.position = 0
                    while (cursor.position < length) {
                        decoded[cursor.position] = decoded[cursor.position] - params[2]
                        cursor.position++
                    }
                }
                return String(decoded)
            }

            // Builds the name of a reflectively resolved key decoder method.
            private fun keyMethodName(first: Byte, second: Byte, count: Int): String {
                // Output has 1 - first*2 bytes. The first byte is count + 105, and each next byte
                // is the previous minus the keyCipherBytes entry from index 4 - second*2 onward.
                // Both calls pass first as 0, so the loop writes one byte and returns at once: 106
                // for count 1 and 105 for count 0.
                var value = count + 105
                val data = keyCipherBytes
                val doubled = first * 2
                var cursor = 3 - second * 2
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = -1
                while (true) {
                    cursor++
                    index++
                    out[index] = value.toByte()
                    if (index == last) return String(out, Charsets.ISO_8859_1)
                    value = -data[cursor] + value
                }
            }
        }

        /**
         * Returns the tag decoded at construction instead of decoding again on each call.
         */
        override fun getTag() = fragmentTag

        /**
         * Each call builds a new fragment with a freshly built arguments bundle.
         */
        override fun createFragment() = ConfirmDialogFragment().apply { arguments = buildBundle() }

        fun getPhoneNumber() = phoneNumber

        /**
         * Writes the three values under keys decoded on every call. The two actions go in through
         * putParcelable, and fromBundle reads them back with getParcelable under its own decoded
         * keys.
         */
        private fun buildBundle() = Bundle().apply {
            putString(
                decodeTag(
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4,
                    charArrayOf(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 15,
                    true,
                    178 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                ).intern(),
                phoneNumber
            )
            putParcelable(
                decodeTag(
                    4 - TextUtils.getOffsetBefore("", 0),
                    charArrayOf(),
                    30 - signOf(AudioTrack.getMaxVolume()),
                    false,
                    signOf(AudioTrack.getMaxVolume()) + 181
                ).intern(),
                positiveAction
            )
            putParcelable(
                decodeTag(
                    TextUtils.indexOf("", '0') + 4,
                    charArrayOf(),
                    29 - View.getDefaultSize(0, 0),
                    false,
                    182 - signOf(AudioTrack.getMaxVolume())
                ).intern(),
                negativeAction
            )
        }

        /**
         * Logged by the call button in onCreateDialog before dialing.
         */
        fun getAction() = positiveAction

        /**
         * Logged by the cancel button, and by the sole button shown when the dialer is not ready.
         */
        fun getPage() = negativeAction
    }
}
