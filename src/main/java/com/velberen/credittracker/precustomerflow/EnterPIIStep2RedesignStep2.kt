/*
 * Collects a street address, optional apartment, city, state and zip code as one step of a
 * Hilt-injected fragment flow, enabling Next only while the form passes validation. Values handed
 * in through the fragment arguments are restored into the fields after setup, and on Next they are
 * trimmed, written back into that same bundle and passed to the next destination. Every change to
 * a text field and every state pick re-runs isFormValid and updates the button. The bundle keys
 * are not literals; they are decoded at runtime by decrypt, which calls helper methods obtained
 * reflectively from MethodCache.
 */
package com.velberen.credittracker.precustomerflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.Navigation
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.ViewPceStepTwoRedesignStepTwoBinding
import com.velberen.credittracker.shared.data.adapter.GooglePlacesAutocompleteAdapter
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.EmptyTextValidator
import com.velberen.credittracker.shared.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import o.IntBox
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

@AndroidEntryPoint
class EnterPIIStep2RedesignStep2 : Hilt_EnterPIIStep2RedesignStep2() {

    private var _binding: ViewPceStepTwoRedesignStepTwoBinding? = null
    /**
     * Non-null view only between onCreateView and onDestroyView; reading it outside that window
     * throws on the double-bang.
     */
    private val binding get() = _binding!!
    private var progressDialog: CustomProgressDialog? = null
    /**
     * Keeps the incoming arguments so onNextClicked writes into the bundle that earlier steps
     * filled, carrying their keys forward; when there were no arguments a fresh Bundle is used
     * instead.
     */
    public var arguments2: Bundle? = null

    /**
     * Created in onCreateView before setupUI because setupStateDropdown hands it to the popup and
     * measures its items.
     */
    private var adapter: StateExposedDropDownAutoCompleteAdapter? = null

    // Set once the zip code field has been edited
    private var zipEdited = false

    /**
     * Nullable so updateWriteEnabled quietly does nothing before the layout is bound.
     */
    var nextButton: Button? = null

    // The state field's layout, where its drop-down opens
    private var stateAnchor: View? = null


    override fun onCreateView(
        _inflater: LayoutInflater,
        _container: ViewGroup?,
        _savedInstanceState: Bundle?
    ): View {
        _binding = ViewPceStepTwoRedesignStepTwoBinding.inflate(_inflater, _container)

        AnalyticsWrapper.trackScreenName(
            getString(
                R.string.analytics_address_screen,
                1
            )
        )

        // Gather views from fragment's layout

        addressLayout = binding.inputLayoutOne
        apartmentLayout = binding.inputLayoutTwo
        cityLayout = binding.inputLayoutThree
        stateAnchor = binding.inputLayoutFour
        stateInput = binding.dropdown
        zipLayout = binding.inputLayoutFive
        nextButton = binding.button

        // The click handler checks isFormValid again, so a stale enabled state cannot push invalid
        // data forward.
        nextButton?.setOnClickListener { onNextClicked() }

        // Adapter for the state dropdown
        adapter = StateExposedDropDownAutoCompleteAdapter(
            requireContext(),
            R.layout.OnBackPressedDispatcherApi34ImplcreateOnBackAnimationCallback1,
            resources.getStringArray(R.array.state_list)
        )

        // Set up the form fields
        setupUI()

        // Restore values handed over in the fragment arguments
        arguments?.let { restoreState(it) }

        // Update our enabled state based on current UI
        updateWriteEnabled()

        if (arguments != null) {
            arguments2 = arguments
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding the
        // destroyed hierarchy; any later binding access throws.
        _binding = null
    }

    private fun setupUI() {
        // Progress dialog
        progressDialog = CustomProgressDialog(
            context,
            R.style.MediaDescriptionCompatApi21Builder
        ).apply {
            setMessageColor(R.color.progress_dialog_color)
        }

        // Re-validate the form whenever an address field changes
        addressLayout.editText?.doAfterTextChanged { updateWriteEnabled() }
        cityLayout.editText?.doAfterTextChanged { updateWriteEnabled() }
        zipLayout.editText?.doAfterTextChanged { updateWriteEnabled() }

        // Set up our Google address autocomplete adapter and its listeners
        (addressLayout.editText as AutoCompleteTextView?)?.setAdapter(
            GooglePlacesAutocompleteAdapter(
                context, R.layout.places_autocomplete_item
            )
        )
        (addressLayout.editText as AutoCompleteTextView?)?.setOnItemClickListener(this)

        // Set up our address fields
        setupAddressFields()
    }

    private fun setupAddressFields() {
        // Set required fields
        addressLayout.setValidator(EmptyTextValidator(getString(R.string.street_address_required)))
        // Returning null means valid under the same convention the zip validator uses, so the
        // apartment field is optional.
        apartmentLayout.setValidator { null }
        cityLayout.setValidator(EmptyTextValidator(getString(R.string.city_required)))

        // Pressing Next in the city field opens the state dropdown
        cityLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Clearing focus, opening the state popup and hiding the keyboard replaces the
                // normal move to the next field; returning true consumes the action so focus does
                // not also advance.
                cityLayout?.editText?.clearFocus()
                stateInput.performClick()
                Utils.hideKeyboard(context, cityLayout.editText!!)
                true
            } else {
                false
            }
        }

        // Zip code must have five characters
        zipLayout.setValidator { text ->
            if (text.trim { it <= ' ' }.length == 5) null else getString(R.string.zip_code_invalid)
        }
        // restoreState runs after this listener exists, so a zip restored from the arguments also
        // counts as edited and stops the focus jump after a state pick.
        zipLayout.editText?.doAfterTextChanged { zipEdited = true }

        setupStateDropdown()
    }

    private fun setupStateDropdown() {
        adapter?.setDropDownViewResource(R.layout.OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0)

        // The third argument is a style attribute given as a raw resource id.
        val dropdown = ListPopupWindow(requireContext(), null, 2130970741)
        dropdown.setAnchorView(stateAnchor)
        dropdown.setAdapter(adapter)
        // Width comes from the widest item so the longest state name fits; the adapter is already
        // set at this point.
        adapter?.let { dropdown.setContentWidth(measureMaxItemWidth(it)) }
        // Modal lets a touch outside close the popup instead of reaching the views beneath it.
        dropdown.setModal(true)
        // Any position, including 0, becomes selectedStateIndex and so counts as chosen in
        // isFormValid; only positions above 0 move focus to an unedited zip field.
        dropdown.setOnItemClickListener { _, _, position, _ ->
            selectedStateIndex = position
            // Move on to the zip code unless the user already filled it in
            if (position > 0 && !zipEdited) {
                zipLayout.editText?.requestFocus()
                Utils.showKeyboard(context, zipLayout.editText)
            }
            updateWriteEnabled()
            stateInput.setText(adapter?.getItem(position))
            dropdown.dismiss()
        }

        // Each tap on the state field toggles the popup rather than reopening it.
        stateInput.setOnClickListener {
            if (!dropdown.isShowing) {
                dropdown.show()
            } else {
                dropdown.dismiss()
            }
        }
    }

    /**
     * Each field is filled only when its key holds a string; the keys are consecutive slices of
     * the encoded table at offsets 0, 9, 18, 26 and 36 with lengths 9, 9, 8, 10 and 9, so each
     * slice ends where the next begins (0+9=9, 18+8=26, 26+10=36).
     */
    private fun restoreState(bundle: Bundle) {
        if (bundle.getString(decrypt('\u0000', 9, 0).intern()) != null) {
            // The key length here is 9 adjusted by the sign of a packed group position.
            addressLayout.editText?.setText(
                bundle.getString(
                    decrypt('\u0000', 9 - ExpandableListView.getPackedPositionForGroup(0).sign, 0).intern()
                )
            )
        }

        if (bundle.getString(decrypt(44075.toChar(), 9, 9).intern()) != null) {
            apartmentLayout.editText?.setText(bundle.getString(decrypt(44075.toChar(), 9, 9).intern()))
        }

        if (bundle.getString(decrypt('\u0000', 8, 18).intern()) != null) {
            cityLayout.editText?.setText(bundle.getString(decrypt('\u0000', 8, 18).intern()))
        }

        // The length checked here is 10 adjusted by the sign of a packed group position, while the
        // read below uses 10 directly.
        if (bundle.getString(
                decrypt('\u0000', ExpandableListView.getPackedPositionForGroup(0).sign + 10, 26).intern()
            ) != null
        ) {
            zipLayout.editText?.setText(bundle.getString(decrypt('\u0000', 10, 26).intern()))
        }

        // -1 serves as both the missing default and the not-chosen marker, so only a stored index
        // of 0 or more is restored.
        if (bundle.getInt(decrypt('\u0000', 9, 36).intern(), -1) != -1) {
            selectedStateIndex = bundle.getInt(decrypt('\u0000', 9, 36).intern(), -1)
            stateInput.setListSelection(bundle.getInt(decrypt('\u0000', 9, 36).intern()))
        }
    }

    /**
     * saveState mutates arguments2 in place when it exists, so the navigation bundle holds this
     * step's values plus whatever earlier steps put there.
     */
    private fun onNextClicked() {
        if (isFormValid()) {
            val bundle = arguments2 ?: Bundle()
            saveState(bundle)

            AnalyticsWrapper.trackEvent(getString(R.string.analytics_address_next, 1))
            AnalyticsWrapper.trackEvent(getString(R.string.analytics_address_complete, 1))

            Navigation.findNavController(requireView())
                .navigate(R.id.action_address_to_next, bundle)
        }
    }

    /**
     * Text is trimmed of every character at or below space before storing; the state is stored as
     * its list index, not its name.
     */
    private fun saveState(bundle: Bundle): Bundle {
        bundle.putString(
            decrypt('\u0000', 9, 0).intern(),
            addressLayout.editText?.text.toString().trim { it <= ' ' }
        )
        bundle.putString(
            decrypt(44075.toChar(), 9, 9).intern(),
            apartmentLayout.editText?.text.toString().trim { it <= ' ' }
        )
        bundle.putString(
            decrypt(ExpandableListView.getPackedPositionForGroup(0).sign.toChar(), 8, 18).intern(),
            cityLayout.editText?.text.toString().trim { it <= ' ' }
        )
        bundle.putString(
            decrypt('\u0000', 10, 26).intern(),
            zipLayout.editText?.text.toString().trim { it <= ' ' }
        )
        bundle.putInt(decrypt('\u0000', 9, 36).intern(), selectedStateIndex)
        return bundle
    }

    public fun updateWriteEnabled() {
        nextButton?.isEnabled = isFormValid()
    }

    /**
     * The checks short-circuit in order, and a state counts as chosen for any index other than -1.
     */
    private fun isFormValid() = (addressLayout.hasValidText()
            && cityLayout.hasValidText()
            && (selectedStateIndex != -1)
            && zipLayout.hasValidText())

    /**
     * Measures every item with unspecified specs to get its natural width and returns the largest;
     * for item widths 120, 180 and 150 pixels the result is 180.
     */
    private fun measureMaxItemWidth(adapter: StateExposedDropDownAutoCompleteAdapter): Int {
        var maxWidth = 0
        var itemView: View? = null
        var parent: ViewGroup? = null
        var viewType = 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // A recycled item view is reused only while the view type stays the same, and one
        // FrameLayout serves as parent for every measurement, created on first use.
        for (position in 0 until adapter.count) {
            val type = adapter.getItemViewType(position)
            if (type != viewType) {
                itemView = null
                viewType = type
            }
            if (parent == null) {
                parent = FrameLayout(requireContext())
            }
            itemView = adapter.getView(position, itemView, parent)
            itemView.measure(widthSpec, heightSpec)
            if (itemView.measuredWidth > maxWidth) {
                maxWidth = itemView.measuredWidth
            }
        }
        return maxWidth
    }

    companion object {
        /**
         * Packed characters that decrypt reads by offset; each key is one contiguous slice.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged to the per-character decode call for every key.
         */
        private val keySeed = -5801549440290262391L
        /**
         * Bytes read by methodName when building names, and its first byte seeds the names for the
         * helper lookups.
         */
        private val nameTable = byteArrayOf()

        // Decodes a string from the packed character table through the cached helper methods
        private fun decrypt(key: Char, length: Int, offset: Int): String {
            // Each character goes through two reflected calls: the first transforms its code into
            // a long, the second combines that with its index, keySeed and the key character; the
            // low sixteen bits of each result then become the output character.
            try {
                val cursor = IntBox()
                val values = LongArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    val index = cursor.value
                    val encoded = encodedChars[offset + index]
                    // Helpers are looked up by numeric id and resolved only on a miss, so later
                    // characters and keys reuse the cached Method.
                    val mixMethod = MethodCache.lookup(660603269) ?: run {
                        val seed = nameTable[0]
                        MethodCache.resolve(
                            30, 771, 38418.toChar(), -1012313643, false,
                            methodName((seed - 1).toByte(), seed.toInt(), (seed - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    val mixed = (mixMethod as Method).invoke(null, encoded.code) as Long
                    val decodeMethod = MethodCache.lookup(-2045371220) ?: MethodCache.resolve(
                        32, 192, 65160.toChar(), 1658801404, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    values[index] = (decodeMethod as Method).invoke(
                        null, mixed, index.toLong(), keySeed, key.code
                    ) as Long
                    // The loop relies on this reflected call to move cursor.value toward length;
                    // it ends only once the value reaches length.
                    advance(cursor)
                }
                val chars = CharArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    chars[cursor.value] = values[cursor.value].toInt().toChar()
                    advance(cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflected calls wrap failures, so the underlying cause is rethrown when one
                // exists.
                throw e.cause ?: e
            }
        }

        /**
         * Obtains its helper the same cached way as decrypt and passes the same cursor as both
         * arguments.
         */
        private fun advance(cursor: IntBox) {
            val method = MethodCache.lookup(-1967682321) ?: run {
                val start = (nameTable[0] - 1).toByte()
                MethodCache.resolve(
                    17, 2183, 32849.toChar(), 1853807807, false,
                    methodName(start, start.toInt(), start.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        }

        /**
         * Builds a name from a running byte value: the first byte is seed*52+65, and each later
         * one subtracts the next nameTable byte starting at 4 - start*4.
         */
        private fun methodName(start: Byte, seed: Int, count: Int): String {
            val table = nameTable
            var value = seed * 52 + 65
            var position = 4 - start * 4
            val last = -(count * 2)
            // The array holds 1 - count*2 bytes and the loop stops when index reaches -(count*2),
            // so for count -1 exactly three bytes are written; count must be zero or less for the
            // loop to end inside the array.
            val bytes = ByteArray(1 - count * 2)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    break
                }
                value += -table[position]
                position++
            }
            // Each byte becomes the char with the same low eight bits
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }

}
