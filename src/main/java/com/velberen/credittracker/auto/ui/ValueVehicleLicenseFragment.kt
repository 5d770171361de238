/*
 * Runs a vehicle-valuation screen where the user enters a license plate and picks a state, then
 * sends a lookup request and reacts to the result. The companion's newInstance builds either an
 * argument-free fragment or one whose arguments carry make, model, VIN and an int of 1. setupView
 * reads an int mode from the arguments to choose which layout sections show. The text and spinner
 * listeners both feed updateSubmitState, which gates the next button, and the button calls
 * submitLookup, whose callback pushes ValueVehicleLookupFragment, switches to the not-found layout
 * or shows an error dialog. Argument keys, the screen name, the fragment tag and log messages come
 * from decoding routines that call helpers fetched by reflection.
 */
package com.velberen.credittracker.auto.ui

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner

import com.velberen.core.ui.components.StandardEditText
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.auto.VehicleLookupRequest
import com.velberen.credittracker.api.model.auto.VehicleLookupResponse
import com.velberen.credittracker.databinding.FragmentValueVehicleLicenseBinding
import com.velberen.credittracker.databinding.ValueVehicleCarMakeModelVinLayoutBinding
import com.velberen.credittracker.databinding.ValueVehicleLicenseStateLayoutBinding
import com.velberen.credittracker.precustomerflow.StateSpinnerAdapter
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.Utils
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import dagger.hilt.android.AndroidEntryPoint

import java.lang.reflect.Method

import decoder.DecodeCursor
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Hilt injects this fragment through the generated Hilt_ValueVehicleLicenseFragment base it
 * extends; client, logTag, showProgress and dismissDialog are used below but are not declared in
 * this class.
 */
@AndroidEntryPoint
class ValueVehicleLicenseFragment : Hilt_ValueVehicleLicenseFragment() {
    /**
     * Each view property reaches through binding on first read, so none may be read before
     * onCreateView assigns binding; an earlier read throws because binding is lateinit. Later
     * reads return the object cached on that first read.
     */
    internal val titleView: TextView by lazy { binding.titleView }
    internal val contentFrame: FrameLayout by lazy { binding.frameLayout }
    internal val spinner: AppCompatSpinner by lazy { binding.spinner }
    internal val headerView: TextView by lazy { binding.subtitleView }
    internal val row: ValueVehicleCarMakeModelVinLayoutBinding by lazy { binding.makeModelVinBinding }
    internal val editText: StandardEditText by lazy { binding.textField }
    internal val nextButton: AppCompatButton by lazy { binding.button }
    internal val stateLayout: ValueVehicleLicenseStateLayoutBinding by lazy { binding.licenseStateBinding }
    /**
     * Assigned only in onCreateView; every lazy view property above depends on it.
     */
    private lateinit var binding: FragmentValueVehicleLicenseBinding

    override fun screenName(): String {
        // Color.alpha(0) is 0, so decodeBlocks trims its result to 27 chars; intern() returns the
        // canonical String instance for that text.
        return decodeBlocks(27 - Color.alpha(0), charArrayOf()).intern()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onViewCreated, whose setup code reads the lazy view properties built on
        // this binding.
        binding = FragmentValueVehicleLicenseBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is installed before setupView wires the listeners and computes the first
        // button state, so that state is read from the populated spinner.
        setupAdapter()
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only on first creation, so returning to this screen from the
        // back stack is tracked again.
        AnalyticsWrapper.trackStringResource(R.string.analytics_value_vehicle_license_screen)
    }

    /**
     * Holds the factory methods plus the decoding state and routines shared by all instances; the
     * init block fills the four key chars before any companion decoder is called.
     */
    companion object {
        /**
         * Key and salt chars read by decodeBlocks; they are zero until setupDecodeChars runs from
         * init. first* feed the update of the right half of each pair and second* the left half.
         */
        private var secondKey: Char = '\u0000'
        private var secondSalt: Char = '\u0000'
        private var firstKey: Char = '\u0000'
        private var firstSalt: Char = '\u0000'

        /**
         * Source tables for buildLookupName, buildSequenceName and decodeSequence; every index
         * into them is computed from the caller's arguments.
         */
        private val lookupNameBytes: ByteArray = byteArrayOf()
        private val sequenceNameBytes: ByteArray = byteArrayOf()
        private val sequenceTable: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the second reflective helper in
         * decodeSequence.
         */
        private const val sequenceKey: Long = 790138088850544913L

        init {
            setupDecodeChars()
        }

        /**
         * Creates the fragment with no arguments, so setupView falls back to mode 0 and hides the
         * title, content frame and state sections.
         */
        @JvmStatic
        fun newInstance(): ValueVehicleLicenseFragment {
            val fragment = ValueVehicleLicenseFragment()
            return fragment
        }

        @JvmStatic
        fun newInstance(carMake: String, carModel: String, vin: String): ValueVehicleLicenseFragment {
            val bundle = Bundle()
            // decodeSequence(seed, length, offset) reads length chars of sequenceTable from
            // offset; here KeyEvent.normalizeMetaState(0) is 0, so the key is 13 chars long.
            bundle.putString(
                decodeSequence(
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    13 - KeyEvent.normalizeMetaState(0),
                    ViewConfiguration.getMaximumDrawingCacheSize() shr 24
                ).intern(),
                carMake
            )
            // complexToFraction of 0 is 0, so its sign gives seed char 0; MeasureSpec.getMode(0)
            // is 0, so modelLength is 9.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val modelSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            val modelLength = 9 - View.MeasureSpec.getMode(0)
            // The offset is 14 minus the sign of the thread CPU time: 13 for any time of 0 or
            // more, 14 at exactly -1 and 15 below that.
            val threadTime = SystemClock.currentThreadTimeMillis()
            bundle.putString(
                decodeSequence(
                    modelSeed,
                    modelLength,
                    14 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                ).intern(),
                carModel
            )
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the offset
            // is 22; for thread priorities -20 to 19, (priority + 20) shr 6 is 0 and the length is
            // 16.
            bundle.putInt(
                decodeSequence(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    16 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    21 - TextUtils.lastIndexOf("", '0', 0)
                ).intern(),
                1
            )
            // indexOf on an empty string returns -1, so vinSeed is the char with code 48492.
            val vinSeed = (TextUtils.indexOf("", '0') + 48493).toChar()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            bundle.putString(
                decodeSequence(
                    vinSeed,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 8,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 39
                ).intern(),
                vin
            )
            // The arguments are attached before the fragment is handed out; setupView reads them
            // again when the view is created.
            val fragment = ValueVehicleLicenseFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The only writer of the four key chars; it is called once, from the companion init block.
         */
        private fun setupDecodeChars() {
            secondKey = '\ud821'
            secondSalt = '\ucf9b'
            firstKey = '\u3d04'
            firstSalt = '\u293b'
        }

        // Decodes pairs of characters in 16 rounds through reflectively resolved helpers.
        private fun decodeBlocks(length: Int, data: CharArray): String {
            // cursor.a is the index of the current pair; this loop never advances it itself and
            // depends on the two-argument helper at the end of each pass to move it.
            val cursor = ICustomTabsCallbackStubProxy()
            val result = CharArray(data.size)
            cursor.a = 0
            val block = CharArray(2)
            // Reads data[a] and data[a + 1] together, so the input needs an even number of chars.
            while (cursor.a < data.size) {
                block[0] = data[cursor.a]
                block[1] = data[cursor.a + 1]
                // sum restarts at 58224 for every pair and drops by 40503 after each of the 16
                // rounds, ending at 58224 - 16 × 40503 = -589824 without overflowing Int.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix adds the round sum to the left char and xors that with the left char
                    // shifted left by 4 plus the low 16 bits of firstKey after its fixed xor; it
                    // becomes the helper's second argument.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val newRight = try {
                        // Checks a cache keyed by the int; only when it returns null is the Method
                        // resolved through the longer overload, with four int parameter types.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val methodLength = (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 34
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val methodOffset = 696 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                methodLength,
                                methodOffset,
                                (10528 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                436327759, false, buildLookupName(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, left.code ushr 5, firstSalt.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException; rethrowing its cause surfaces the helper's
                        // own exception, or e itself when there is no cause.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val oldLeft = block[0]
                    // Same mixing as leftMix, but built from the new right char and secondKey, so
                    // each round's left update depends on that round's right update.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val newLeft = try {
                        // Uses the same cache id and signature as the right-half helper, but is
                        // called with the old left char and secondSalt.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ImageFormat.getBitsPerPixel(0) + 36,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 695,
                                (10528 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                436327759, false, buildLookupName(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, oldLeft.code, rightMix, newRight.code ushr 5, secondSalt.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // After all 16 rounds the pair goes to the same positions in result, so the output
                // keeps the input's length until the final trim.
                result[cursor.a] = block[0]
                result[cursor.a + 1] = block[1]
                try {
                    // Advances cursor.a through a helper that takes two Objects and receives the
                    // cursor twice; without this call the while loop would not end.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (KeyEvent.getMaxKeyCode() shr 16) + 25,
                            ExpandableListView.getPackedPositionGroup(0L) + 1809,
                            KeyEvent.keyCodeFromString("").toChar(),
                            -301187311, false, buildLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars; length must not exceed data.size, or the String
            // constructor throws IndexOutOfBoundsException.
            return String(result, 0, length)
        }

        /**
         * Builds count + 1 bytes: the first is 99 minus seed, and each later one is the previous
         * byte minus lookupNameBytes[index], with index incremented before each read. Every call
         * here passes count 0, so it returns a one-byte string without reading the table;
         * ISO-8859-1 maps each byte to exactly one char.
         */
        private fun buildLookupName(count: Int, offset: Short, seed: Byte): String {
            var index = 3 - offset * 3
            val last = count * 3
            val source = lookupNameBytes
            var value = 99 - seed
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
            }
        }

        // Decodes a run of table entries through reflectively resolved helpers.
        private fun decodeSequence(seed: Char, length: Int, offset: Int): String {
            // cursor.index drives both passes; as in decodeBlocks, only the reflective helper with
            // id -1967682321 advances it.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Reads sequenceTable at offset + position, so offset + length must stay within
                // the table.
                val encoded = sequenceTable[offset + position]
                // The first helper maps the encoded char's code to a Long; the second receives
                // that Long with the position, sequenceKey and the seed's code and returns the
                // value stored for this position.
                val mixed = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - TextUtils.getOffsetBefore("", 0),
                            771 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 38418).toChar(),
                            -1012313643, false, buildSequenceName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (KeyEvent.getMaxKeyCode() shr 16) + 32,
                            191 - TextUtils.lastIndexOf("", '0'),
                            (ImageFormat.getBitsPerPixel(0) + 65161).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, position.toLong(), sequenceKey, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Values are held as Longs and turned into chars only after every position is
                // processed.
                values[position] = decoded
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val methodLength = 17 - ExpandableListView.getPackedPositionType(0L)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            methodLength,
                            2183 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (TextUtils.indexOf("", '0', 0) + 32850).toChar(),
                            1853807807, false, buildSequenceName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long: toInt keeps the low 32 bits and toChar the low
            // 16, so 65537 becomes char code 1.
            val chars = CharArray(length)
            // Reset because the first pass left index at length; the same helper advances it
            // again.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 18,
                            TextUtils.getOffsetBefore("", 0) + 2183,
                            (32849 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            1853807807, false, buildSequenceName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /**
         * Builds count × 4 + 1 bytes starting from 117 minus 52 times seed, each later byte adding
         * the next sequenceNameBytes entry. Every call here passes count 0, so the loop returns
         * after one byte and never touches the table.
         */
        private fun buildSequenceName(count: Byte, offset: Int, seed: Int): String {
            val size = count * 4 + 1
            var index = 4 - offset * 3
            var value = 117 - seed * 52
            val source = sequenceNameBytes
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source[index]
                index++
                position = next
                value = step + value
            }
        }
    }

    private fun setupView() {
        // Mode is 0 when there are no arguments or the int is absent. The key length is 15 plus
        // the sign of elapsed CPU time, which is 16 whenever that time is positive.
        val mode = arguments?.let { args ->
            val cpuTime = android.os.Process.getElapsedCpuTime()
            args.getInt(
                decodeBlocks((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 15, charArrayOf()).intern(),
                0
            )
        } ?: 0
        // Mode 1 shows the title, content frame and make/model/VIN row and hides the state
        // section; any other nonzero mode leaves visibility as inflated and only sets up the
        // listeners below.
        if (mode != 0) {
            if (mode == 1) {
                titleView.visibility = View.VISIBLE
                contentFrame.visibility = View.VISIBLE
                // getString returns null for a missing key, and setting null text leaves the view
                // empty.
                row.title.text = arguments?.getString(
                    decodeBlocks(13 - TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern()
                )
                row.subtitle.text = arguments?.getString(
                    decodeBlocks(TextUtils.getOffsetBefore("", 0) + 9, charArrayOf()).intern()
                )
                // Fills the VIN through value_vehicle_vin_format; with no context the result is
                // null and the body stays blank.
                row.body.text = arguments?.let { args ->
                    context?.getString(
                        R.string.value_vehicle_vin_format,
                        args.getString(decodeBlocks(TextUtils.getCapsMode("", 0, 0) + 7, charArrayOf()).intern())
                    )
                }
                stateLayout.root.visibility = View.GONE
                headerView.text = getString(R.string.value_vehicle_license_header_confirm)
            }
        } else {
            // Mode 0 hides everything except the plate field, the spinner and the generic header.
            titleView.visibility = View.GONE
            contentFrame.visibility = View.GONE
            stateLayout.root.visibility = View.GONE
            headerView.text = getString(R.string.value_vehicle_license_header)
        }
        // Only afterTextChanged acts: every edit re-checks the button, including the programmatic
        // clear in showNotFound.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(inputText: CharSequence?, startingPoint: Int, currentSpan: Int, instanceIdentifier: Int) {}
            override fun onTextChanged(inputText: CharSequence?, startingPoint: Int, currentSpan: Int, instanceIdentifier: Int) {}
            override fun afterTextChanged(inputText: Editable?) {
                updateSubmitState()
            }
        })
        // Each selection change re-checks the button; onNothingSelected leaves it as it is.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(inputText: AdapterView<*>?, startingPoint: View?, currentSpan: Int, instanceIdentifier: Long) {
                updateSubmitState()
            }

            override fun onNothingSelected(inputText: AdapterView<*>?) {}
        }
        // Sets the starting button state so it is correct before either listener fires.
        updateSubmitState()
        nextButton.setOnClickListener {
            submitLookup()
        }
    }

    /**
     * Fills the spinner from a string-array resource through StateSpinnerAdapter. Without a
     * context it returns early and the spinner has no adapter, so submitLookup's state code falls
     * back to an empty string.
     */
    private fun setupAdapter() {
        val context = context ?: return
        val adapter = StateSpinnerAdapter(
            context,
            R.layout.OnBackPressedDispatcherApi34ImplcreateOnBackAnimationCallback1,
            resources.getStringArray(R.array.MediaBrowserCompatMediaItem1)
        )
        adapter.setDropDownViewResource(R.layout.OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0)
        spinner.adapter = adapter
    }

    private fun isLicensePlateValid(): Boolean {
        // Accepts 1 to 10 chars; null, empty or 11+ chars keep the button disabled. Which chars
        // are typed is not checked.
        return editText.text != null && editText.text!!.length > 0 && editText.text!!.length <= 10
    }

    private fun isStateSelected(): Boolean {
        // Position 0 counts as no choice, so the first spinner entry cannot be submitted;
        // INVALID_POSITION (-1) fails as well.
        return spinner.selectedItemPosition > 0
    }

    internal fun updateSubmitState() {
        // The only place the next button is enabled; both checks must pass.
        nextButton.isEnabled = isLicensePlateValid() && isStateSelected()
    }

    /**
     * Shows progress, hides the keyboard, reads the inputs and starts the lookup; each callback
     * path below calls dismissDialog to close the progress display.
     */
    internal fun submitLookup() {
        AnalyticsWrapper.trackEventResource(R.string.analytics_value_vehicle_license_next)
        showProgress(R.string.CameraCapturePipeline, R.drawable.MediaDescriptionCompatApi23)
        Utils.hideKeyboard(context, editText)
        // The plate and state code are captured here and reused by the callback for navigation and
        // for the not-found screen.
        val licensePlate = editText.text.toString()
        // getStateName turns the selected position into the value sent in the request; the safe
        // cast yields an empty string when the adapter is missing or of another type.
        val stateCode = (spinner.adapter as? StateSpinnerAdapter)?.getStateName(spinner.selectedItemPosition) ?: ""
        // The request's third field is passed as null.
        client.lookupVehicle(
            VehicleLookupRequest(stateCode, licensePlate, null),
            object : ApiCallback<VehicleLookupResponse> {
                // Tables and key used only by decodeResponseText and buildResponseName inside this
                // callback.
                private val responseNameBytes: ByteArray = byteArrayOf()
                private val responseTable: CharArray = charArrayOf()
                private val responseKey: Long = -5925129368152267039L

                override fun onSuccess(response: ApiResponse<VehicleLookupResponse>) {
                    // Progress is dismissed first, so any navigation or dialog that follows is not
                    // covered by it.
                    dismissDialog()
                    if (response.statusCode == 200) {
                        val vehicleDetails = response.responseObject?.vehicleDetails
                        // Navigation needs status 200 and a non-empty vehicleDetails list; a null
                        // response object counts as empty.
                        if (vehicleDetails != null && vehicleDetails.size > 0) {
                            // If the activity is gone nothing is pushed, yet the method still
                            // returns, so neither the not-found nor the error UI appears.
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                val transaction = fragmentManager.beginTransaction()
                                val lookupFragment = ValueVehicleLookupFragment.newInstance(
                                    licensePlate,
                                    stateCode,
                                    response.responseObject.vehicleDetails
                                )
                                // getTrimmedLength("") and MeasureSpec.getSize(0) are both 0, so
                                // the tag is 33 chars of responseTable starting at 82.
                                val fragmentTag = decodeResponseText(
                                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                    TextUtils.getTrimmedLength("") + 33,
                                    View.MeasureSpec.getSize(0) + 82
                                ).intern()
                                // Replaces the SearchView2 container and adds the change to the
                                // back stack, so Back returns to this screen.
                                transaction.replace(R.id.SearchView2, lookupFragment, fragmentTag)
                                    .addToBackStack(null)
                                    .commit()
                            }
                            return
                        }
                    }
                    // Reached with 200 only when the details were null or empty, which is treated
                    // as no vehicle found.
                    if (response.statusCode == 200) {
                        AnalyticsWrapper.trackEventResource(R.string.analytics_value_vehicle_license_not_found)
                        showNotFound(licensePlate, stateCode)
                        return
                    }
                    // Any other status is logged with the status code appended, and the server's
                    // error title, content and code key are shown in a dialog.
                    val tag = logTag
                    val statusCode = response.statusCode
                    val message = decodeResponseText(
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        54 - View.getDefaultSize(0, 0),
                        KeyEvent.keyCodeFromString("") + 115
                    ).intern()
                    LogInstrumentation.e(tag, message + statusCode)
                    CreditWiseDialogBuilder(context)
                        .setTitle(response.errorTitle)
                        .setMessage(response.errorContent)
                        .setErrorCodeKey(response.errorCodeKey)
                        .create()
                        .show()
                }

                // Logs first, then dismisses progress; status 1000 shows the default dialog, which
                // is skipped when there is no context, and any other status shows the server error
                // dialog.
                override fun onError(response: ApiResponse<VehicleLookupResponse>) {
                    val tag = logTag
                    val message = decodeResponseText(
                        (5936 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 83,
                        48 - AndroidCharacter.getMirror('0').code
                    ).intern()
                    LogInstrumentation.e(tag, message)
                    dismissDialog()
                    if (response.statusCode == 1000) {
                        context?.let { AlertDialogUtil.showDefaultDialog(it) }
                        return
                    }
                    CreditWiseDialogBuilder(context)
                        .setTitle(response.errorTitle)
                        .setMessage(response.errorContent)
                        .setErrorCodeKey(response.errorCodeKey)
                        .create()
                        .show()
                }

                // Decodes a run of table entries through reflectively resolved helpers.
                private fun decodeResponseText(seed: Char, length: Int, offset: Int): String {
                    // Same two-pass scheme as decodeSequence, but over responseTable with
                    // responseKey; it shares decodeSequence's helper ids.
                    val cursor = DecodeCursor()
                    val values = LongArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        val position = cursor.index
                        // offset + length must stay within responseTable.
                        val encoded = responseTable[offset + position]
                        val mixed = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                            if (method == null) {
                                val methodLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30
                                val methodOffset = 770 - KeyEvent.getModifierMetaStateMask().toByte()
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    methodLength,
                                    methodOffset,
                                    ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 38419).toChar(),
                                    -1012313643, false, buildResponseName(0, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, encoded.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val decoded = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                            if (method == null) {
                                val methodLength = 32 - View.resolveSize(0, 0)
                                val methodOffset = TextUtils.indexOf("", "", 0) + 192
                                val minVolume = AudioTrack.getMinVolume()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    methodLength,
                                    methodOffset,
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 65160).toChar(),
                                    1658801404, false, "",
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, mixed, position.toLong(), responseKey, seed.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Held as Longs until every position is processed, as in decodeSequence.
                        values[position] = decoded
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.getOffsetAfter("", 0) + 17,
                                    2183 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (32849 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                    1853807807, false, buildResponseName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The narrowing pass matches decodeSequence: each Long keeps its low 16 bits
                    // as a char.
                    val chars = CharArray(length)
                    // Reset because the first pass left index at length.
                    cursor.index = 0
                    while (cursor.index < length) {
                        chars[cursor.index] = values[cursor.index].toInt().toChar()
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                            if (method == null) {
                                val methodLength = KeyEvent.normalizeMetaState(0) + 17
                                val methodOffset = 2183 - KeyEvent.keyCodeFromString("")
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    methodLength,
                                    methodOffset,
                                    (32849 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    1853807807, false, buildResponseName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(chars)
                }

                // Builds length × 2 + 1 bytes starting from 117 minus 52 times seed, each later
                // byte adding responseNameBytes[index] from index offset × 2 + 4. Every call here
                // passes length 0, so it returns one byte and reads no table.
                private fun buildResponseName(offset: Byte, seed: Byte, length: Short): String {
                    var value = 117 - seed * 52
                    val size = length * 2 + 1
                    var index = offset * 2 + 4
                    val source = responseNameBytes
                    val out = ByteArray(size)
                    var position = 0
                    while (true) {
                        out[position] = value.toByte()
                        if (++position == size) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        value += source[index]
                        index++
                    }
                }
            }
        )
    }

    /**
     * Switches to the not-found layout: shows the state section with the plate and state that were
     * searched, then clears the inputs.
     */
    private fun showNotFound(licensePlate: String, stateCode: String) {
        titleView.visibility = View.GONE
        contentFrame.visibility = View.GONE
        stateLayout.root.visibility = View.VISIBLE
        stateLayout.subtitleView.text = licensePlate
        stateLayout.valueView.text = stateCode
        headerView.text = getString(R.string.value_vehicle_license_header_not_found)
        // Clearing the text fires afterTextChanged, so updateSubmitState disables the next button
        // until a new plate is typed.
        editText.setText("")
        // Returns to position 0, which isStateSelected treats as no choice.
        spinner.setSelection(0)
    }
}
