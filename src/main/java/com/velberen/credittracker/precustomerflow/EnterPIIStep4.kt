/*
 * Shows a form step with two validated inputs, a date field driven by DobTextFormatter and
 * DobValidator and a masked field driven by SsnTextFormatter and SsnValidator, and moves on
 * through the navigation controller once both are valid. onCreateView inflates the binding and
 * wires the fields, header link and button. It then refills the fields from the fragment arguments
 * before computing the button state, so restored text is already in place. Every edit to either
 * field re-runs isFormValid, keeping the button enabled only while both layouts report valid text.
 * On submit the entered values are written into the same arguments bundle under keys produced at
 * run time by decodeString, and that bundle goes to the next destination.
 */
package com.velberen.credittracker.precustomerflow

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import cipher.CipherState
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.ViewPceStepFourBinding
import com.velberen.credittracker.shared.ui.WebViewActivity
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CTTextUtils
import com.velberen.credittracker.shared.util.DobTextFormatter
import com.velberen.credittracker.shared.util.DobValidator
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder
import com.velberen.credittracker.shared.util.SsnTextFormatter
import com.velberen.credittracker.shared.util.SsnValidator
import com.google.android.material.textfield.TextInputLayout
import o.MediaBrowserCompat
import java.lang.reflect.Method

class EnterPIIStep4 : Hilt_EnterPIIStep4(), CTTextUtils.OnClickableSpanListener {

    /**
     * Created in setupUI and read again in navigateForward, where its formatText result is the SSN
     * value stored in the bundle.
     */
    private var ssnFormatter: SsnTextFormatter? = null
    /**
     * Holds the inflated view binding from onCreateView until onDestroy sets it back to null.
     */
    @JvmField
    var _binding: ViewPceStepFourBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreateView or after onDestroy throws a
     * NullPointerException.
     */
    private val binding: ViewPceStepFourBinding
        get() = _binding!!
    /**
     * The fragment arguments bundle, kept by reference so navigateForward adds the entered values
     * to that same bundle; null when the fragment was opened without arguments.
     */
    private var savedState: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewPceStepFourBinding.inflate(inflater, container)

        AnalyticsWrapper.trackScreenName(getString(R.string.UseCaseStateChangeCallback, 2))
        // Order matters: the fields and their watchers must exist before restoreState writes text
        // into them.
        setupUI()
        setupHeader()
        setupButton()

        // Transfer custom data from previous navigation fragment (if any)
        arguments?.let {
            restoreState(it)
            savedState = it
        }

        // Called explicitly so the button matches the restored or empty fields even when no
        // watcher fired.
        updateNextButton()

        return binding.root
    }

    private fun setupUI() {

        binding.validatorLayout.setValidator(DobValidator(context))

        // Registered before the watcher below, so the formatter is attached to the date field
        // first.
        binding.editText.addTextChangedListener(DobTextFormatter(binding.validatorLayout.getEditText()))

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
            }

        })

        binding.inputLayout.floatingHint.setText(R.string.MetadataImageReader1)

        binding.inputLayout.inputLayout.setPlaceholderText(getString(R.string.Preview))

        binding.inputLayout.inputLayout.setFloatingViews(binding.inputLayout.floatingHint)

        ssnFormatter = SsnTextFormatter(binding.inputLayout.inputLayout.getEditText())
        binding.inputLayout.inputLayout.setFormatter(ssnFormatter)

        // The password-toggle end icon lets the user show or hide the SSN text, with a custom
        // drawable and tint in place of the defaults.
        binding.inputLayout.inputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
        binding.inputLayout.inputLayout.setEndIconDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ComponentActivity))
        binding.inputLayout.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(requireContext(), R.color.ArtificialStackFrames))

        binding.inputLayout.editText.setImeOptions(EditorInfo.IME_ACTION_DONE)

        binding.inputLayout.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
            }
        })

        binding.inputLayout.inputLayout.setValidator(SsnValidator(context))
    }

    private fun updateNextButton() {
        binding.button.isEnabled = isFormValid()
    }

    /**
     * Both checks must pass, and each one applies the validator that setupUI set on that layout.
     */
    private fun isFormValid(): Boolean {
        return binding.validatorLayout.hasValidText() && binding.inputLayout.inputLayout.hasValidText()
    }

    private fun setupButton() {
        binding.button.setOnClickListener { navigateForward() }
    }

    private fun navigateForward() {
        // Checks validity again, so a click does nothing unless both fields pass.
        if (isFormValid()) {
            // Starts as an empty bundle so navigation still receives arguments when the fragment
            // had none; in that case the entered values are not passed on.
            var bundle = Bundle()
            val state = savedState
            if (state != null) {
                // The SSN is taken from the formatter's output, while the date below is the raw
                // text of its field.
                val ssn = ssnFormatter?.formatText()
                val firstKey = arrayOfNulls<Any>(1)
                // Each key is written by decodeString into a one-slot array, then cast and
                // interned before it is used as a bundle key.
                decodeString(Color.argb(0, 0, 0, 0), charArrayOf(), firstKey)
                state.putString((firstKey[0] as String).intern(), ssn)
                val secondKey = arrayOfNulls<Any>(1)
                decodeString(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), secondKey)
                state.putString((secondKey[0] as String).intern(), binding.editText.text.toString())
                // The arguments bundle itself is forwarded, so values from earlier steps travel on
                // together with these two.
                bundle = state
            }
            AnalyticsWrapper.trackEvent(getString(R.string.SurfaceRequestTransformationInfo, 2))
            AnalyticsWrapper.trackEvent(getString(R.string.SurfaceRequestTransformationInfoListener, 2))
            findNavController().navigate(R.id.MediaBrowserCompatCustomActionCallback, bundle)
        }
    }

    private fun setupHeader() {
        // Builds clickable spans for the given link strings; LinkMovementMethod lets the spans
        // receive taps, and taps come back to onLinkClick because this fragment is passed as the
        // listener.
        val linkStrings = arrayOf(getString(R.string.Camera2CameraControlExternalSyntheticLambda0))
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        binding.textView.setText(CTTextUtils.linkifyBuilder(LinkifiedTextBuilder(context, binding.textView.text.toString(), linkStrings, this, R.color.ICustomTabsCallbackStub)))
    }

    /**
     * Each field is refilled only when its guard key holds a value; the text itself is read from a
     * second key, and if that key is absent, null is passed to setText.
     */
    private fun restoreState(savedState: Bundle) {
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getMode(0), charArrayOf(), firstKey)
        savedState.getString((firstKey[0] as String).intern())?.let {
            val secondKey = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.normalizeMetaState(0), charArrayOf(), secondKey)
            binding.inputLayout.editText.setText(savedState.getString((secondKey[0] as String).intern()))
        }

        val thirdKey = arrayOfNulls<Any>(1)
        decodeString(-1 - ImageFormat.getBitsPerPixel(0), charArrayOf(), thirdKey)
        savedState.getString((thirdKey[0] as String).intern())?.let {
            val fourthKey = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), fourthKey)
            binding.editText.setText(savedState.getString((fourthKey[0] as String).intern()))
        }
    }

    override fun onLinkClick(v: View, url: String) {
        // Starts WebViewActivity with the integer extra 2, stored under a key from decodeString.
        val intent = Intent(context, WebViewActivity::class.java).apply {
            val key = arrayOfNulls<Any>(1)
            decodeString(ExpandableListView.getPackedPositionType(0L), charArrayOf(), key)
            putExtra((key[0] as String).intern(), 2)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the fragment no longer holds the views after destruction.
        _binding = null
    }

    companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val STRING_KEY = -2833276816309168796L

        // Decodes an encoded string into out[0]; the per-character steps are resolved reflectively.
        private fun decodeString(offset: Int, data: CharArray, out: Array<Any?>) {
            val state = CipherState()
            // CipherState.prepare builds the working char array from the combined key, the data
            // and the offset; its first four chars act as a rotating key and are left out of the
            // result.
            val chars = CipherState.prepare(STRING_KEY xor -0x2815a0cf8937602L, data, offset)
            state.position = 4
            // Each char from index 4 on is replaced in place: it is XORed with one of the first
            // four chars, chosen by position modulo 4, then passed with its zero-based counter and
            // STRING_KEY to a reflectively found method that returns the decoded char.
            while (state.position < chars.size) {
                state.index = state.position - 4
                val target = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val counter = state.index.toLong()
                val key = STRING_KEY
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = counter
                    args[0] = mixed
                    // The Method is looked up by an integer id; when that gives null, it is
                    // resolved from further computed values and a name from buildMethodName, with
                    // three primitive long parameters.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val first = 25 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val second = (android.os.Process.myTid() shr 22) + 1834
                        val third = (38002 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val seed: Byte = 0
                        val start = (seed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1668763518, false,
                            buildMethodName(seed.toInt(), start.toShort(), (start + 1).toByte()),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one, and otherwise the original throwable.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[target] = decoded
                // Nothing else in the loop body changes state.position, so this call must advance
                // it for the while loop to end.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val first = 31 - View.getDefaultSize(0, 0)
                        val second = 436 - TextUtils.getCapsMode("", 0, 0)
                        val third = (31774 - KeyEvent.keyCodeFromString("")).toChar()
                        val seed: Byte = 1
                        val start = (-seed).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -2022676224, false,
                            buildMethodName(seed.toInt(), start.toShort(), (start + 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the chars after the four key chars form the output string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a byte string of length*3+1 bytes. It starts from a value derived from seed and
         * adds successive entries of METHOD_NAME_BYTES from index start+5 onward, and turns the
         * bytes into a String with the java.lang.String constructor that takes a high byte, using
         * 0, so each byte maps to one char.
         */
        private fun buildMethodName(seed: Int, start: Short, length: Byte): String {
            var index = start + 4
            var value = 120 - seed * 2
            val size = length * 3 + 1
            val source: ByteArray? = METHOD_NAME_BYTES
            val result = ByteArray(size)
            var position = 0
            // Only when there is no byte table does the start value come from size and index
            // instead of seed.
            if (source == null) {
                value = size + index
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == size) {
                    return java.lang.String(result, 0).toString()
                }
                value += source!![index]
                position = next
            }
        }
    }
}
