/*
 * Shows a bottom sheet alert with a title, a message and one button that closes it, all taken from
 * the fragment's arguments. Args holds the four values. createFragment packs them into a Bundle
 * through toBundle, and the fragment unpacks them through fromBundle the first time args is read,
 * from onViewCreated or getTheme. The Bundle keys and the toString text are built from TAG plus
 * strings returned by decode. decode passes each character through helper methods fetched from
 * MethodLoader and called by reflection, all sharing one DecodeState.
 */
package com.velberen.android.identity.signin.ui

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ExpandableListView
import android.widget.TextView
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.gravity.sheets.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import java.lang.reflect.Method
import runtime.DecodeState
import runtime.MethodLoader

public class AlertBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Evaluated once, on first access. requireArguments throws IllegalStateException when no
     * arguments are set, so the fragment must come from Args.createFragment or get an equivalent
     * Bundle before args is read.
     */
    private val args by lazy { Args.fromBundle(requireArguments()) }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeightRatio(1.0F)

        // requireViewById throws if the inflated layout lacks the id, so alert_bottom_sheet_dialog
        // must contain alert_title, alert_message and alert_button.
        val labelTextView: TextView = view.requireViewById(R.id.alert_title)
        labelTextView.text = args.title

        val textView = view.requireViewById<TextView>(R.id.alert_message)
        textView.text = args.message

        val button = view.requireViewById<MaterialButton>(R.id.alert_button)
        button.text = args.buttonText
        // The button only dismisses the sheet; no result or callback reaches the code that showed
        // it.
        button.setOnClickListener {
            dismiss()
        }

        // Move accessibility focus to the sheet content.
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view: View =
            inflater.inflate(R.layout.alert_bottom_sheet_dialog, container, false)
        return view
    }

    public override fun getTheme(): Int {
        // The dialog framework calls this while building the dialog, which forces args, so the
        // arguments must already be present at that point.
        return args.theme
    }

    public class Args(
        public val title: String,
        public val message: String,
        public val buttonText: String,
        public val theme: Int,
    ) : FragmentArgs {

        /**
         * TAG is the companion's javaClass name, so the tag is the companion class's name, not the
         * fragment's.
         */
        public override val tag: String = AlertBottomSheetDialogFragment.TAG

        public override fun createFragment(): AlertBottomSheetDialogFragment {
            return AlertBottomSheetDialogFragment().apply {
                // The arguments are set before the fragment is returned, which is what the lazy
                // args in the fragment relies on.
                arguments = this@Args.toBundle()
            }
        }

        private fun toBundle(): Bundle {
            return Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_BUTTON_TEXT, buttonText)
                putInt(KEY_THEME, theme)
            }
        }

        public override fun toString(): String {
            // Interleaves strings returned by decode with the four field values, then closes the
            // text with ')'.
            return StringBuilder(decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 40009, charArrayOf()).intern())
                .append(title)
                .append(decode(47250 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern())
                .append(message)
                .append(decode(39551 - View.resolveSize(0, 0), charArrayOf()).intern())
                .append(buttonText)
                .append(decode(39418 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern())
                .append(theme)
                .append(')')
                .toString()
        }

        public override fun hashCode(): Int {
            // Standard 31-multiplier combination of the four fields. For example, field hashes 1,
            // 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
            return ((title.hashCode() * 31 + message.hashCode()) * 31 + buttonText.hashCode()) * 31 + theme.hashCode()
        }

        /**
         * Compares the same four fields that hashCode uses, so any two equal Args also hash
         * equally.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Args) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (message != other.message) {
                return false
            }
            if (buttonText != other.buttonText) {
                return false
            }
            return theme == other.theme
        }

        public companion object {
            private const val DECODE_KEY: Long = -1057918650795122504L
            private val METHOD_NAME_BYTES: ByteArray = byteArrayOf()

            /**
             * Each key is TAG plus a decoded suffix, keeping these entries apart from other keys
             * in the same Bundle.
             */
            private val KEY_TITLE: String =
                AlertBottomSheetDialogFragment.TAG + decode(Gravity.getAbsoluteGravity(0, 0) + 59119, charArrayOf()).intern()
            private val KEY_MESSAGE: String =
                AlertBottomSheetDialogFragment.TAG + decode(50411 - View.getDefaultSize(0, 0), charArrayOf()).intern()
            private val KEY_BUTTON_TEXT: String =
                AlertBottomSheetDialogFragment.TAG + decode(32608 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern()
            private val KEY_THEME: String =
                AlertBottomSheetDialogFragment.TAG + decode(TextUtils.indexOf("", "", 0, 0) + 51787, charArrayOf()).intern()

            public fun fromBundle(bundle: Bundle): Args {
                // A missing string key makes one of the !! below throw NullPointerException.
                val title = bundle.getString(KEY_TITLE)
                val message = bundle.getString(KEY_MESSAGE)
                val buttonText = bundle.getString(KEY_BUTTON_TEXT)
                // getInt returns 0 when the theme key is absent, so a missing theme passes
                // silently as 0.
                val theme = bundle.getInt(KEY_THEME)

                return Args(
                    title = title!!,
                    message = message!!,
                    buttonText = buttonText!!,
                    theme = theme,
                )
            }

            // Decodes an obfuscated string through reflectively loaded helper methods.
            private fun decode(seed: Int, chars: CharArray): String {
                // One DecodeState carries the seed and the index through both loops and every
                // helper call.
                val state = DecodeState()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                // The loop body never increments state.index itself; it relies on the second
                // helper call, given the state, to move the index forward.
                while (state.index < chars.size) {
                    val index = state.index
                    val c = chars[state.index]
                    val value: Long
                    try {
                        val arguments = arrayOfNulls<Any>(3)
                        arguments[2] = state
                        arguments[1] = state
                        // The first helper is called as (character code, state, state) and must
                        // return a Long, matching the parameter types passed to MethodLoader.load.
                        arguments[0] = c.code
                        var method: Any? = MethodLoader.getCached(-685635174)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = MethodLoader.load(
                                -16777179 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 283,
                                ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                            )
                        }
                        // Invoked with a null receiver, so the loaded method must be static.
                        value = (method as Method).invoke(null, *arguments) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions in InvocationTargetException;
                        // rethrowing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    // Both constants are XORed into one mask, and every value is XORed with it
                    // before it is stored.
                    values[index] = value xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLoader.getCached(742444722)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLoader.load(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 21,
                                (KeyEvent.getMaxKeyCode() shr 16) + 660,
                                (23601 - KeyEvent.normalizeMetaState(0)).toChar(),
                                -930504990,
                                false,
                                methodName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = CharArray(length)
                // The index is reset so the second pass walks the same positions from 0, again
                // relying on the helper call to advance it.
                state.index = 0
                while (state.index < chars.size) {
                    // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLoader.getCached(742444722)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLoader.load(
                                21 - TextUtils.getTrimmedLength(""),
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 660,
                                (MotionEvent.axisFromString("") + 23602).toChar(),
                                -930504990,
                                false,
                                methodName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            // Builds the name of a reflectively loaded helper method.
            private fun methodName(first: Short, start: Int, third: Byte): String {
                // The result holds 1 - 3*third bytes. For example, third = -1 gives 4 bytes: the
                // first is 100 - 4*first, and each later byte adds bytes[position] to the previous
                // value, starting at index start + 5. With third = 0 the loop returns after
                // writing one byte, without reading bytes at all.
                val offset = third * 3
                var position = start + 4
                val bytes = METHOD_NAME_BYTES
                var value = 100 - first * 4
                val result = ByteArray(1 - offset)
                val last = 0 - offset
                var index = -1
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    position++
                    value += bytes[position]
                }
            }
        }
    }

    public companion object {
        /**
         * javaClass here refers to the companion object, so TAG is the companion class's name,
         * which ends in $Companion.
         */
        public val TAG: String = javaClass.name
    }
}
