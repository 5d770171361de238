/*
 * Reads enrollment-verification data from the fragment's arguments, picks one of two setups, and
 * shows a screen whose button asks the base class to send a one-time code. Every argument key is
 * produced at run time by the companion's decrypt, which writes its String into slot 0 of a
 * one-element array that the caller then casts and interns. onCreateView must store the flags and
 * values before setupView runs, because setupView branches on isHasError and reads the stored
 * contact point or extras. The view binding lives from onCreateView until onDestroy, and
 * getBinding fails outside that span.
 */
package com.velberen.credittracker.precustomerflow

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse
import com.velberen.credittracker.databinding.ViewPceOtpSendCodeBinding
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels
import runtime.CipherState
import runtime.MethodLoader
import java.lang.reflect.Method

@AndroidEntryPoint
class EnterPIIOTPSendCodeFragment : OTPBaseFragment() {

    /**
     * Nullable so onDestroy can drop the view hierarchy; all reads go through getBinding, which
     * asserts it is set.
     */
    private var binding: ViewPceOtpSendCodeBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewPceOtpSendCodeBinding.inflate(inflater, container)
        if (arguments != null) {
            val responseKey = arrayOfNulls<Any>(1)
            // Produces the key for the parcelled verification response; the first argument sets
            // the decoded length and the second the per-character offset.
            decrypt(28 - TextUtils.indexOf("", "", 0, 0), (View.getDefaultSize(0, 0) + 58).toByte(), charArrayOf(), responseKey)
            // When this parcelable is absent the let block is skipped and no verification response
            // is stored here.
            requireArguments().getParcelable<Parcelable>((responseKey[0] as String).intern())?.let {
                setVerificationResponse(Parcels.unwrap<EnrollmentVerificationResponse>(it))
            }
            val phoneKey = arrayOfNulls<Any>(1)
            decrypt(
                ExpandableListView.getPackedPositionChild(0L) + 17,
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 95).toByte(),
                charArrayOf(),
                phoneKey
            )
            // A missing key reads as false, which selects the normal branch below; the stored flag
            // also steers setupView.
            setHasError(requireArguments().getBoolean((phoneKey[0] as String).intern(), false))
            if (isHasError()) {
                AnalyticsWrapper.trackStringResource(R.string.ExtraSupportedOutputSizeQuirk)
                val routingKey = arrayOfNulls<Any>(1)
                // Any non-negative clock reading compares greater than -1 and gives 1, so this
                // offset does not vary with time.
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                decrypt(
                    11 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (87 - currentThreadTimeMillis.compareTo(-1L)).toByte(),
                    charArrayOf(),
                    routingKey
                )
                // getLong returns 0 for a missing key, so the question and answer-choice ids
                // default to 0.
                setQuestionId(requireArguments().getLong((routingKey[0] as String).intern()))
                val challengeKey = arrayOfNulls<Any>(1)
                decrypt(
                    10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (TextUtils.getOffsetBefore("", 0) + 90).toByte(),
                    charArrayOf(),
                    challengeKey
                )
                setAnswerChoiceId(requireArguments().getLong((challengeKey[0] as String).intern()))
                val langKey = arrayOfNulls<Any>(1)
                decrypt(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16,
                    (View.MeasureSpec.getSize(0) + 97).toByte(),
                    charArrayOf(),
                    langKey
                )
                // A missing language code falls back to an empty string rather than null.
                setMfaLangCd(requireArguments().getString((langKey[0] as String).intern(), ""))
            } else {
                AnalyticsWrapper.trackEvent(getString(R.string.ImageCaptureFailedForVideoSnapshotQuirk))
                // Relies on the verification response stored above; its trust session id is kept
                // as the contact point.
                setContactPoint(getVerificationResponse().trustSessionId)
                setVerificationQuestions(getVerificationResponse().enrollmentVerificationQuestions)
                // The whole argument bundle is kept so that setupView can later read the email
                // entry from it.
                setExtras(requireArguments())
            }
        }
        // Runs in both branches and also when no arguments were supplied, in which case the flags
        // keep whatever values they already had.
        setupView()
        return getBinding().getRoot()
    }

    private fun setupView() {
        // A new progress dialog is created on each view setup; onSendClick sets its message before
        // calling sendCode.
        setProgressDialog(CustomProgressDialog(
            requireActivity(),
            R.style.MediaDescriptionCompatApi23Builder
        ))
        getProgressDialog().setMessageColor(R.color.MediaBrowserCompat)

        requireActivity().setTitle(R.string.PredictiveBackHandlerKtPredictiveBackHandler31)
        if (isHasError()) {
            // In the error path the subtitle shows the stored contact point unchanged, and keeps
            // its layout text when that value is empty.
            if ((contactPoint as CharSequence).isNotEmpty()) {
                getBinding().subtitleView.setText(contactPoint as CharSequence)
            }
        } else {
            val emailKey = arrayOfNulls<Any>(1)
            decrypt(
                TextUtils.lastIndexOf("", '0', 0, 0) + 10,
                (View.MeasureSpec.getMode(0) + 38).toByte(),
                charArrayOf(),
                emailKey
            )
            // A missing entry becomes an empty string, which skips the subtitle update.
            val emailContactPoint = getExtras().getString((emailKey[0] as String).intern()) ?: ""
            if (emailContactPoint.isNotEmpty()) {
                // Only the last four characters are shown, e.g. a 10-character value gives
                // substring(6), the characters at indices 6 to 9.
                val maskedEmail = emailContactPoint.substring(
                    emailContactPoint.length - 4
                )
                getBinding().subtitleView.setText(
                    getString(R.string.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk,
                        maskedEmail
                    )
                )
            }
        }
        // Taps go to onSendClick, which sets the dialog text before handing over to the base
        // class's sendCode.
        getBinding().sendCodeButton.setOnClickListener { onSendClick() }
    }

    private fun onSendClick() {
        getProgressDialog().setMessage(getString(R.string.ImageCaptureImageCaptureCapabilitiesImpl))
        sendCode()
    }

    private fun getBinding(): ViewPceOtpSendCodeBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroy has cleared
        // the field.
        return binding!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the fragment no longer holds the view hierarchy.
        binding = null
    }

    /**
     * Holds the character table and its key for decrypt, plus the byte source for buildName; all
     * are set once when the companion is first initialized.
     */
    companion object {
        // Square character table used by decrypt(); filled in by initTable()
        private var table: CharArray? = null
        /**
         * Goes through the same reflective character transform as the table entries to become key,
         * which decrypt uses as the grid's row width.
         */
        private var tableKey = '\u0000'
        private val nameData = byteArrayOf()

        init {
            // Runs at companion initialization, so table and tableKey are set before the first
            // decrypt call.
            initTable()
        }

        private fun initTable() {
            table = charArrayOf()
            tableKey = '\ucfcc'
        }

        // Decodes an obfuscated string constant and stores it in out[0]
        private fun decrypt(length: Int, offset: Byte, data: CharArray, out: Array<Any?>) {
            // One CipherState carries the pair index and the row and column positions through the
            // loop and is handed to the reflective helpers.
            val state = CipherState()
            var lookup = table
            // Each table character is mapped through a static method into a new array; the shared
            // table is not modified, so every call repeats this conversion.
            if (lookup != null) {
                val size = lookup.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    val c = lookup[i]
                    val convertedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        // getCached is tried first; only when it gives null is the method loaded,
                        // with a name from buildName and a single Int parameter.
                        var method = MethodLoader.getCached(-1302920988)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val nameLength = currentThreadTimeMillis.compareTo(-1L) + 40
                            val nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1218
                            val nameKey = TextUtils.indexOf("", "", 0, 0).toChar()
                            val start: Byte = 0
                            val position = start
                            method = MethodLoader.load(
                                nameLength, nameOffset, nameKey, 1453215924, false,
                                buildName(start.toShort(), position, position.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    converted[i] = convertedChar
                }
                lookup = converted
            }
            val c = tableKey
            // The key passes through the same single-Int helper id as each table character.
            val key = try {
                val args = arrayOf<Any?>(c.code)
                var method = MethodLoader.getCached(-1302920988)
                if (method == null) {
                    val nameLength = 41 - Color.blue(0)
                    val nameOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 1218
                    val nameKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val start: Byte = 0
                    val position = start
                    method = MethodLoader.load(
                        nameLength, nameOffset, nameKey, 1453215924, false,
                        buildName(start.toShort(), position, position.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length the last character has no partner and is only shifted down by
            // offset; e.g. length 17 gives pairEnd 16 and decodes data[16] alone.
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (data[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Characters are decoded in pairs against the table
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // Identical pairs bypass the table and are only shifted by offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // A reflective helper gets state and the key width and returns an Int that
                        // is compared with state.secondColumn; the row and column fields read
                        // below come from state as it stands after these calls.
                        val computedColumn = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = key.code
                            args[10] = state
                            args[9] = state
                            args[8] = key.code
                            args[7] = state
                            args[6] = state
                            args[5] = key.code
                            args[4] = state
                            args[3] = state
                            args[2] = key.code
                            args[1] = state
                            args[0] = state
                            var method = MethodLoader.getCached(655524774)
                            if (method == null) {
                                val nameLength = 22 - MotionEvent.axisFromString("")
                                val nameOffset = 1926 - View.getDefaultSize(0, 0)
                                val nameKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4345).toChar()
                                val start: Byte = 3
                                val position = (start - 3).toByte()
                                method = MethodLoader.load(
                                    nameLength, nameOffset, nameKey, -1009003530, false,
                                    buildName(start.toShort(), position, position.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match another helper supplies the first table index, while the
                        // second is row times width plus column, e.g. row 2, column 3 with width 5
                        // gives index 13.
                        if (computedColumn == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = key.code
                                args[8] = state
                                args[7] = key.code
                                args[6] = key.code
                                args[5] = state
                                args[4] = state
                                args[3] = key.code
                                args[2] = key.code
                                args[1] = state
                                args[0] = state
                                var method = MethodLoader.getCached(41266691)
                                if (method == null) {
                                    val nameLength = 68 - Color.red(0)
                                    val nameOffset = TextUtils.indexOf("", '0') + 1151
                                    val nameKey = (41096 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                    val start = nameData.size.toByte()
                                    val position = (start - 4).toByte()
                                    method = MethodLoader.load(
                                        nameLength, nameOffset, nameKey, -423821741, false,
                                        buildName(start.toShort(), position, position.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            result[state.index] = lookup!![firstIndex]
                            result[state.index + 1] = lookup[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns step back one with wraparound, e.g. column 0
                            // with width 5 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            result[state.index] = lookup!![firstIndex]
                            result[state.index + 1] = lookup[secondIndex]
                        } else {
                            // Otherwise the pair forms the corners of a rectangle: each character
                            // keeps its own row and takes the other's column.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            result[state.index] = lookup!![firstIndex]
                            result[state.index + 1] = lookup[secondIndex]
                        }
                    }
                    // Advances by two because each step fills two output slots.
                    state.index += 2
                }
            }
            // The XOR with a fixed constant covers every position, including the unpaired last
            // character and identical pairs.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The caller reads the string from out[0], casts it and interns it.
            out[0] = String(result)
        }

        // Builds a method name from nameData
        private fun buildName(start: Short, position: Byte, count: Short): String {
            // The running value starts at start * 2 + 113, and each later byte subtracts the next
            // nameData entry from it.
            var value = start * 2 + 113
            var index = 4 - position * 3
            val source: ByteArray? = nameData
            // The output has count * 4 + 1 bytes; with count 0, last is 0, so the loop stores only
            // the start value and returns a one-character string without reading nameData.
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var i = -1
            if (source == null) {
                value += -index
                index++
                i = -1
            }
            while (true) {
                i++
                bytes[i] = value.toByte()
                if (i == last) {
                    // each byte becomes one character in the range 0..255
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Bytes are taken from nameData starting at index 4 - position * 3, one per step.
                value += -source!![index]
                index++
            }
        }
    }
}
