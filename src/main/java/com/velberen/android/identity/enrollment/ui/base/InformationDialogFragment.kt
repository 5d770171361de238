/*
 * Shows a themed alert dialog whose message, title and button labels come from the fragment's
 * arguments, and forwards every user action to the parent fragment through Interactor, tagged with
 * the service string from those arguments. Args packs the five values into a Bundle and reads them
 * back, under keys that its companion computes once at class load with two char-decoding routines
 * that look up helper methods by reflection through MethodCache. onAttach must run before any
 * listener fires, because each callback dereferences the interactor it sets; onDetach clears it
 * again.
 */
package com.velberen.android.identity.enrollment.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cipher.CharCipher
import cipher.LongCipher
import cipher.MethodCache
import com.velberen.android.design.colors.simple.R
import com.velberen.android.identity.internal.FragmentArgs
import java.lang.reflect.Method
import kotlin.math.sign

class InformationDialogFragment : DialogFragment() {

    /**
     * Set from the parent fragment in onAttach and cleared in onDetach; every listener uses it
     * with !!, so callbacks are only valid while the fragment is attached.
     */
    private var interactor: Interactor? = null

    /**
     * Computed once by the given initializer on first use and reused for every later call, so the
     * arguments are not re-read per dialog event.
     */
    private val argsValue: Args by lazy(InformationDialogFragmentExternalSyntheticLambda0(this))

    interface Interactor {
        fun onCancel(service: String)
        fun onPositive(service: String)
        fun onNegative(service: String)
        fun onShow(service: String)
        fun onDismiss(service: String)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference here keeps the detached fragment from holding on to its former
        // parent.
        interactor = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The dialog is built with the enrollment dialog theme overlay rather than the activity's
        // default dialog theme.
        val builder = AlertDialog.Builder(context, com.velberen.android.identity.design.R.style.ThemeOverlay_Design_Simple_Dialog_Enrollment)
        builder.setMessage(argsValue.message())
        builder.setTitle(argsValue.title())
        // A positive button is always present; only the negative button is optional.
        builder.setPositiveButton(argsValue.positiveButtonText(), InformationDialogFragmentExternalSyntheticLambda1(this))
        val negativeText = argsValue.negativeButtonText()
        // Args.negativeButtonText is the single nullable field, so a null value yields a
        // one-button dialog.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, InformationDialogFragmentExternalSyntheticLambda2(this))
        }
        val alertDialog = builder.create()
        // The key listener replaces the dialog's default Back handling, because it consumes every
        // key event it receives.
        alertDialog.setOnKeyListener(InformationDialogFragmentExternalSyntheticLambda3(this))
        // Button colours are applied in the show listener because AlertDialog creates its buttons
        // only once the dialog is shown; the dialog is passed in so the listener can reach them.
        alertDialog.setOnShowListener(InformationDialogFragmentExternalSyntheticLambda4(this, alertDialog))
        return alertDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reports a cancel with the service string; Back does not reach here, since the key
        // listener consumes it and reports onDismiss instead.
        interactor!!.onCancel(argsValue.service())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog must be shown as a child of a fragment implementing Interactor; a null parent
        // or a parent of another type makes this cast throw.
        interactor = parentFragment as Interactor
    }

    companion object {
        private fun setButtonTextColor(dialog: AlertDialog, color: Int, which: Int) {
            // Uses whichever button the dialog holds for the given constant and sets its text
            // colour.
            dialog.getButton(which).setTextColor(color)
        }

        // The bodies of the dialog's listeners, reached through the InformationDialogFragment$$ExternalSyntheticLambda pieces.
        fun readArgs(fragment: InformationDialogFragment): Args = Args.fromBundle(fragment.requireArguments())

        fun onPrimaryClick(fragment: InformationDialogFragment) {
            fragment.interactor!!.onPositive(fragment.argsValue.service())
        }

        fun onSecondaryClick(fragment: InformationDialogFragment) {
            fragment.interactor!!.onNegative(fragment.argsValue.service())
        }

        fun onDialogKey(fragment: InformationDialogFragment, keyCode: Int): Boolean {
            // Back dismisses the dialog explicitly and reports onDismiss, not onCancel, so the
            // parent can tell Back apart from other cancels.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fragment.dismiss()
                fragment.interactor!!.onDismiss(fragment.argsValue.service())
            }
            // Returning true for every key code means the dialog never handles any key itself.
            return true
        }

        fun onDialogShow(fragment: InformationDialogFragment, alertDialog: AlertDialog) {
            fragment.interactor!!.onShow(fragment.argsValue.service())
            // Both buttons get the same colour resource, resolved against the fragment's context.
            setButtonTextColor(
                alertDialog,
                ContextCompat.getColor(fragment.requireContext(), R.color.dialog_button_text),
                DialogInterface.BUTTON_POSITIVE
            )
            setButtonTextColor(
                alertDialog,
                ContextCompat.getColor(fragment.requireContext(), R.color.dialog_button_text),
                DialogInterface.BUTTON_NEGATIVE
            )
        }
    }

    /**
     * Immutable holder for the dialog's inputs: service tag, message, title, positive label and
     * optional negative label, in that constructor order.
     */
    data class Args(
            private val service: String,
            private val first: String,
            private val second: String,
            private val third: String,
            private val fourth: String?) : FragmentArgs {

        /**
         * Computed per instance, so every Args construction runs decodeXor once more.
         */
        override val tag: String = decodeXor(Color.alpha(0) + 1, charArrayOf()).intern()

        override fun createFragment(): Fragment {
            return newInstance()
        }

        fun newInstance(): InformationDialogFragment {
            // The new fragment carries only the Bundle; it rebuilds its Args from that Bundle
            // through fromBundle.
            return InformationDialogFragment().also { it.arguments = toBundle() }
        }

        fun service() = service
        fun message() = first
        fun title() = second
        fun positiveButtonText() = third
        fun negativeButtonText() = fourth

        private fun toBundle(): Bundle {
            return Bundle().also {
                it.putString(KEY_SERVICE, service)
                it.putString(KEY_FIRST, first)
                it.putString(KEY_SECOND, second)
                it.putString(KEY_THIRD, third)
                // A null negative label is stored as a null entry and comes back as null from
                // fromBundle.
                it.putString(KEY_FOURTH, fourth)
            }
        }

        companion object {
            /**
             * These three values feed the decoders and must stay declared above the key fields,
             * because those fields call the decoders during the same companion initialization.
             */
            private val XOR_KEY = 2043663829592231563L
            private val SHIFT_KEY = 773763560795489044L
            private val METHOD_NAME_BYTES = byteArrayOf()

            /**
             * Each Bundle key is decoded once when the companion loads; toBundle and fromBundle
             * must see identical keys for the round trip to work.
             */
            private val KEY_SERVICE = decodeXor(1 - TextUtils.indexOf("", ""), charArrayOf()).intern()
            private val KEY_FIRST = decodeShift(ViewConfiguration.getZoomControlsTimeout().sign + 10006, charArrayOf()).intern()
            private val KEY_SECOND = decodeShift(View.resolveSizeAndState(0, 0, 0) + 55589, charArrayOf()).intern()
            private val KEY_THIRD = decodeXor(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern()
            private val KEY_FOURTH = decodeShift(
                (if (ViewConfiguration.getScrollFriction() > 0f) 1 else if (ViewConfiguration.getScrollFriction() == 0f) 0 else -1) + 20598,
                charArrayOf()
            ).intern()

            fun fromBundle(bundle: Bundle): Args {
                // The first four entries are required, and a missing one throws here; only the
                // negative label may be absent.
                val data0 = bundle.getString(KEY_SERVICE)!!
                val data1 = bundle.getString(KEY_FIRST)!!
                val data2 = bundle.getString(KEY_SECOND)!!
                val data3 = bundle.getString(KEY_THIRD)!!
                val data4 = bundle.getString(KEY_FOURTH)
                return Args(data0, data1, data2, data3, data4)
            }

            // Decodes a string constant by mixing each char with the first four chars of the decoded block
            private fun decodeXor(length: Int, encoded: CharArray): String {
                val state = CharCipher()
                // The array returned here holds four leading mask chars followed by the payload,
                // which is why the loop starts at 4 and the result skips four chars.
                val decoded = CharCipher.decode(XOR_KEY xor 0xfd7ea5f3076c89feuL.toLong(), encoded, length)
                // The loop never increments state.position itself; the reflectively loaded step
                // method, called with state, has to advance it or the loop would not end.
                state.position = 4
                while (state.position < decoded.size) {
                    state.offset = state.position - 4
                    val target = state.position
                    // Each payload char is XORed with one of the four mask chars, cycling by
                    // position; for example, position 5 uses decoded[1] and position 8 uses
                    // decoded[0].
                    val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = XOR_KEY
                    try {
                        // The helper is taken from MethodCache by id and loaded with the listed
                        // arguments only on a cache miss, so later calls reuse the same Method.
                        val mixer = MethodCache.find(-2017583314) ?: MethodCache.load(
                            24 - Process.getGidForName(""),
                            1835 - SystemClock.elapsedRealtimeNanos().sign,
                            (TextUtils.indexOf("", '0', 0, 0) + 38003).toChar(),
                            1668763518,
                            false,
                            methodName(0, -1, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                        decoded[target] = (mixer as Method).invoke(null, mixed, offset, key) as Char
                        val step = MethodCache.find(1673083216) ?: MethodCache.load(
                            31 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            435 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            (31774 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            -2022676224,
                            false,
                            methodName(0, -1, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown to surface the real error.
                        throw e.cause ?: e
                    }
                }
                // Drops the four mask chars and returns only the decoded payload.
                return String(decoded, 4, decoded.size - 4)
            }

            // Decodes a string constant char by char through a seeded long transform
            private fun decodeShift(seed: Int, encoded: CharArray): String {
                val state = LongCipher()
                state.seed = seed
                val length = encoded.size
                val values = LongArray(length)
                state.position = 0
                // The first pass turns each encoded char, together with the shared state, into a
                // long through the transform helper and stores it after a fixed XOR mask.
                while (state.position < encoded.size) {
                    val target = state.position
                    val c = encoded[state.position]
                    try {
                        val transform = MethodCache.find(-685635174) ?: MethodCache.load(
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 36,
                            283 - TextUtils.getTrimmedLength(""),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                        val value = (transform as Method).invoke(null, c.code, state, state) as Long
                        // The mask is SHIFT_KEY XORed with a constant and is recomputed on each
                        // iteration, though its value never changes.
                        values[target] = value xor (SHIFT_KEY xor 0x63ac783c8156cb00L)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val step = MethodCache.find(742444722) ?: MethodCache.load(
                            21 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                            660 - Color.red(0),
                            ((if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 23601).toChar(),
                            -930504990,
                            false,
                            methodName(0, -1, 10),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decoded = CharArray(length)
                // The position is reset because the second pass walks the same state from the
                // start again.
                state.position = 0
                while (state.position < encoded.size) {
                    // toInt().toChar() keeps only the low 16 bits of each stored long as the
                    // output char.
                    decoded[state.position] = values[state.position].toInt().toChar()
                    try {
                        val step = MethodCache.find(742444722) ?: MethodCache.load(
                            SystemClock.elapsedRealtime().sign + 20,
                            TextUtils.lastIndexOf("", '0') + 661,
                            ((Process.myTid() shr 22) + 23601).toChar(),
                            -930504990,
                            false,
                            methodName(0, -1, 10),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            // Builds the name of a reflectively loaded method from METHOD_NAME_BYTES
            private fun methodName(first: Int, second: Int, third: Int): String {
                val bytes = METHOD_NAME_BYTES
                // The index starts at second + 4 and is incremented before each read, so with
                // second = -1 the first byte read is bytes[4].
                var index = second + 4
                var value = 120 - third * 2
                // The result holds 1 - 2*first bytes. With first = 0, as in every call here, that
                // is one byte, and the loop returns right after writing 120 - 2*third, without
                // reading METHOD_NAME_BYTES.
                val result = ByteArray(1 - first * 2)
                val last = 0 - first * 2
                var position = 0
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        // Each byte is masked to 0..255 before becoming a char, so negative bytes
                        // map to chars 128..255.
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    index++
                    value += bytes[index]
                }
            }
        }
    }
}
