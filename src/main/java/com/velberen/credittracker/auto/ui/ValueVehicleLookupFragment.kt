/*
 * Shows a list of vehicle details passed in the fragment arguments as stacked cards, with an
 * optional license header above them. Clicks on a card or on the lookup button push another
 * fragment into R.id.SearchView3 with a back-stack entry. Argument keys, fragment tags, the screen
 * name and log texts are not literals: they are rebuilt at run time by decodeBytes and decodeKey
 * in the companion, and by decodeChars in the lookup callback, which call methods fetched from
 * MethodCache and invoked by reflection. newInstance writes the arguments that setupLicenseState
 * and populateVehicleCards read back in onViewCreated, so the keys decoded on each side must come
 * out equal for the values to be found. onCreateView has to run before any lazy view property is
 * read, because each one reads licenseStateBinding.
 */
package com.velberen.credittracker.auto.ui

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.auto.VehicleDetail
import com.velberen.credittracker.api.model.auto.VehicleLookupRequest
import com.velberen.credittracker.api.model.auto.VehicleLookupResponse
import com.velberen.credittracker.auto.ui.view.VehicleDetailCardView
import com.velberen.credittracker.databinding.FragmentValueVehicleLookupBinding
import com.velberen.credittracker.databinding.ValueVehicleLicenseStateLayoutBinding
import com.velberen.credittracker.shared.ui.BaseFragment
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import decoder.DecodeState
import decoder.MethodCache
import decoder.PairCursor
import java.lang.reflect.Method
import org.parceler.Parcels

/**
 * Lists vehicle details as cards and lets the user pick one or search by license.
 *
 */
class ValueVehicleLookupFragment : Hilt_ValueVehicleLookupFragment(), VehicleDetailCardView.VehicleDetailCardListener {

    /**
     * Each lazy property reads licenseStateBinding on first access and keeps that result, so
     * reading one before onCreateView has set the lateinit binding throws
     * UninitializedPropertyAccessException; setupLicenseState switches this container between
     * VISIBLE and GONE.
     */
    internal val licenseStateContainer: FrameLayout by lazy { licenseStateBinding.frame }
    /**
     * Nested binding whose valueView and subtitleView receive the two license texts in
     * setupLicenseState.
     */
    internal val licenseStateLayout: ValueVehicleLicenseStateLayoutBinding by lazy { licenseStateBinding.licenseStateBinding }
    /**
     * populateVehicleCards appends one VehicleDetailCardView per vehicle detail to this layout, in
     * list order.
     */
    internal val vehicleCardContainer: LinearLayout by lazy { licenseStateBinding.container }
    /**
     * onViewCreated wires this button to openLicenseLookup.
     */
    internal val licenseLookupButton: AppCompatButton by lazy { licenseStateBinding.button }

    /**
     * Assigned in onCreateView and read only through the lazy properties above.
     */
    private lateinit var licenseStateBinding: FragmentValueVehicleLookupBinding

    /**
     * Holds the factories, the two string decoders with their tables, and the transaction helper
     * that opens the details screen.
     */
    companion object {

        // Same bits as 0xd630b6129f60ae77
        private const val XOR_MASK = -0x29cf49ed609f5189L

        /**
         * In decodeKey the index seed is XORed with XOR_MASK to give an offset into the tables,
         * the length seed is XORed to give a value added to a table entry, and the char seed is
         * passed unchanged to the reflected first-character method.
         */
        private val keyIndexSeed = -1866952321
        private val keyLengthSeed = -1621053848
        private val keyCharSeed = 631009446
        /**
         * decodeKey reads 8-bit entries from keyBytes when it is non-null and otherwise falls back
         * to 16-bit entries from keyShorts, so at least one of the two must be set for a positive
         * length.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyShorts: ShortArray? = null
        /**
         * Source of the successive deltas that keyMethodName subtracts while building a method
         * name.
         */
        private val keyNameBytes = byteArrayOf()

        /**
         * Counterparts of the key seeds, used in the same roles by decodeBytes.
         */
        private val bytesIndexSeed = 1747383882
        private val bytesLengthSeed = -1621053850
        private val bytesCharSeed = 1431431525
        /**
         * Same byte-or-short choice as keyBytes and keyShorts, here for decodeBytes.
         */
        private val bytesData: ByteArray? = byteArrayOf()
        private val bytesShorts: ShortArray? = null
        private val bytesNameBytes = byteArrayOf()
        /**
         * Only the low three bits matter: 90 is 0b1011010, so bytesNameSeed and 7 is 2, which
         * gives decodeBytes a nameBase of 2 and a nameOffset of 0.
         */
        private const val bytesNameSeed = 90

        /**
         * Variant without license data; passing null id and state makes setupLicenseState hide the
         * license header.
         */
        @JvmStatic
        fun newInstance(vehicleDetails: List<VehicleDetail>): ValueVehicleLookupFragment {
            return newInstance(null, null, vehicleDetails)
        }

        /**
         * Builds the fragment through arguments rather than constructor parameters, so the values
         * survive when Android recreates the fragment from its saved state.
         */
        @JvmStatic
        fun newInstance(licenseId: String?, licenseState: String?,
                        vehicleDetails: List<VehicleDetail>): ValueVehicleLookupFragment {
            // Holds three entries: the license id, the license state, and the wrapped vehicle
            // list.
            val args = Bundle()
            // The key comes from decodeBytes; intern returns the pooled instance, so repeated
            // calls share one String object, while Bundle lookups still compare keys with equals.
            args.putString(decodeBytes(ViewConfiguration.getLongPressTimeout() shr 16,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                    (1 - SystemClock.elapsedRealtime().compareTo(0L)).toShort(),
                    146384834 + ViewConfiguration.getScrollFriction().compareTo(0f),
                    902740281 + SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern(), licenseId)
            // Key for the license state; a null value is stored as such and later counts as empty
            // in setupLicenseState.
            args.putString(decodeBytes(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 9,
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toByte(),
                    View.combineMeasuredStates(0, 0).toShort(),
                    (android.os.Process.myTid() shr 22) + 146384851,
                    902740288 - TextUtils.indexOf("", '0', 0)).intern(), licenseState)
            // Parcels.wrap turns the list into a Parcelable so the Bundle can carry it;
            // populateVehicleCards unwraps it with Parcels.unwrap.
            args.putParcelable(decodeBytes(3 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    ExpandableListView.getPackedPositionGroup(0L).toByte(),
                    (AndroidCharacter.getMirror('0').code - 48).toShort(),
                    146384860 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    902740292 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(),
                    Parcels.wrap(vehicleDetails))

            // The no-argument constructor lets the framework re-create the fragment, and the
            // arguments set next are restored with it.
            val fragment = ValueVehicleLookupFragment()
            fragment.arguments = args
            return fragment
        }

        // Decodes an obfuscated string constant used by the companion
        private fun decodeBytes(lengthSeed: Int, mask: Byte, shift: Short, start: Int, seed: Int): String {
            // DecodeState carries index, current, previous and count between this loop and the
            // reflected first-character method.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = bytesLengthSeed
            // The length comes from a reflected two-Int method: MethodCache.lookup is tried first,
            // and only on null is the method built with MethodCache.resolve from the name
            // bytesMethodName returns.
            var length = try {
                var method = MethodCache.lookup(-729663040)
                if (method == null) {
                    method = MethodCache.resolve(21 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1990, 1090996021, false,
                            bytesMethodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps an exception thrown by the target in InvocationTargetException;
                // rethrowing its cause surfaces the real exception, and the Throwable itself is
                // rethrown when it has no cause.
                throw e.cause ?: e
            }
            // -1 means the length is taken from the lookup table
            val fromTable = length == -1
            // A length of -1 from the reflected call switches to reading the length from the
            // tables.
            if (fromTable) {
                // Each element of bytesData goes through a reflected single-Int method into a
                // fresh array, so bytesData keeps its contents and the local bytes then points at
                // the copy.
                var bytes = bytesData
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            var method = MethodCache.lookup(-427550175)
                            if (method == null) {
                                method = MethodCache.resolve(TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 36,
                                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                        374 - View.MeasureSpec.getMode(0), 1929471188, false,
                                        bytesMethodName(3, 0, 0), arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The byte path XORs the entry with XOR_MASK, adds the XORed length seed and
                // truncates to Byte, giving a length from -128 to 127; for example 127 plus 1
                // wraps to -128, which skips decoding. The short path uses a 16-bit range instead.
                length = if (bytes != null) {
                    val tableIndex = try {
                        var method = MethodCache.lookup(-729663040)
                        if (method == null) {
                            method = MethodCache.resolve(21 - TypedValue.complexToFloat(0).compareTo(0f),
                                    PointF.length(0f, 0f).compareTo(0f).toChar(),
                                    1990 - android.os.Process.getGidForName(""), 1090996021, false,
                                    bytesMethodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, start, bytesIndexSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((bytesData!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                            (bytesLengthSeed.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((bytesShorts!![start + (bytesIndexSeed.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                            .toInt().toShort() + (bytesLengthSeed.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below, from either source, returns an empty string.
            if (length > 0) {
                // index points at the last character of the span, one further when the length came
                // from the table, and the loop reads downwards with index--; with start 10, length
                // 4 and an offset term k, the first loop read is at 12+k, or 13+k from the table.
                state.index = start + length - 2 + (bytesIndexSeed.toLong() xor XOR_MASK).toInt() + (if (fromTable) 1 else 0)
                // The first character is made by the reflected four-argument method, given the
                // state, seed, bytesCharSeed and the builder; it returns a StringBuilder to which
                // state.current is then appended.
                val result = try {
                    var method = MethodCache.lookup(-122676799)
                    if (method == null) {
                        val nameBase = (bytesNameSeed and 7).toByte()
                        val nameOffset = (nameBase - 2).toByte()
                        method = MethodCache.resolve((ViewConfiguration.getLongPressTimeout() shr 16) + 36,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 338, 1832216372, false,
                                bytesMethodName(nameBase.toInt(), nameOffset.toShort(), nameOffset),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, seed, bytesCharSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Each later character is previous.code plus ((entry + shift) truncated, XOR
                // mask); with previous 'A' (65), entry 3, shift 0 and mask 0 the next code is 68.
                state.previous = state.current
                // The XORed copy only decides the branch, because the loop reads bytesData
                // directly and XORs each entry as it goes.
                var bytes = bytesData
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                // count starts at 1 because one character is already appended; the loop adds
                // characters until count reaches length.
                state.count = 1
                while (state.count < length) {
                    if (!useBytes) {
                        // The short path truncates entry + shift to Short and the byte path to
                        // Byte, so one sum gives different offsets: 120 + 10 = 130 stays 130 as
                        // Short but becomes -126 as Byte.
                        val value = (bytesShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (bytesData!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The builder holds the first character followed by length - 1 chained characters.
            return builder.toString()
        }

        /**
         * Builds a method name one ISO-8859-1 byte per character: the first byte is base + 68, and
         * each later byte subtracts the next source entry from the previous value. Every call in
         * this file passes length 0, giving a one-byte array; the loop returns on its first pass
         * without reading source, so the name is the single code base + 68, which is 70 for
         * nameBase 2.
         */
        private fun bytesMethodName(base: Int, length: Short, offset: Byte): String {
            var index = offset * 2 + 4
            val source = bytesNameBytes
            val span = length * 3
            var value = base + 68
            val out = ByteArray(1 - span)
            val end = 0 - span
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == end) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
                index++
            }
        }

        // Decodes an obfuscated string constant used by the fragment
        private fun decodeKey(shift: Short, start: Int, seed: Int, lengthSeed: Int, mask: Byte): String {
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = keyLengthSeed
            // Shares the MethodCache id -729663040 with decodeBytes, so whichever decoder resolves
            // the length method first supplies it for both, provided resolve stores what it
            // builds.
            var length = try {
                var method = MethodCache.lookup(-729663040)
                if (method == null) {
                    method = MethodCache.resolve(KeyEvent.getModifierMetaStateMask().toByte() + 22,
                            KeyEvent.keyCodeFromString("").toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 1991, 1090996021, false,
                            keyMethodName(3, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // -1 means the length is taken from the lookup table
            val fromTable = length == -1
            // As in decodeBytes, -1 selects the table length, and keyBytes is copied through the
            // reflected single-Int method before the length is read.
            if (fromTable) {
                var bytes = keyBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            var method = MethodCache.lookup(-427550175)
                            if (method == null) {
                                method = MethodCache.resolve(35 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 374,
                                        1929471188, false, keyMethodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // Byte entries give a length from -128 to 127 after truncation, and short entries
                // a length from -32768 to 32767.
                length = if (bytes != null) {
                    val tableIndex = try {
                        var method = MethodCache.lookup(-729663040)
                        if (method == null) {
                            method = MethodCache.resolve(21 - KeyEvent.getDeadChar(0, 0),
                                    (1 - ViewConfiguration.getScrollFriction().compareTo(0f)).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 1992, 1090996021, false,
                                    keyMethodName(3, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, start, keyIndexSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((keyBytes!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                            (keyLengthSeed.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![start + (keyIndexSeed.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                            .toInt().toShort() + (keyLengthSeed.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Starts at the last character and moves down, with one more step when the length
                // came from the table.
                state.index = start + length - 2 + (keyIndexSeed.toLong() xor XOR_MASK).toInt() + (if (fromTable) 1 else 0)
                // The first character comes from the reflected method given keyCharSeed; the later
                // ones are chained on state.previous.
                val result = try {
                    var method = MethodCache.lookup(-122676799)
                    if (method == null) {
                        method = MethodCache.resolve(TextUtils.indexOf("", "", 0) + 36,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                338 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                1832216372, false, keyMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, seed, keyCharSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                // As in decodeBytes, the XORed copy only sets useBytes; the loop reads keyBytes
                // itself.
                var bytes = keyBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                state.count = 1
                // Each pass consumes one table entry, going down from state.index, and appends one
                // character, until length characters are built.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (keyBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Names are built like bytesMethodName, with the first byte 71 - base; with length 0, as
         * at every call here, end is 0, one byte is written and the loop returns before reading
         * keyNameBytes, so base 3 gives code 68 and base 1 gives 70.
         */
        private fun keyMethodName(base: Byte, length: Int, offset: Int): String {
            val end = length * 4
            var index = 3 - offset * 4
            var value = 71 - base
            val source = keyNameBytes
            val out = ByteArray(end + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == end) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += -source[index]
            }
        }

        /**
         * Does nothing when the fragment has no activity, for example once detached.
         */
        private fun addLicenseFragment(fragment: ValueVehicleLookupFragment, vehicleDetail: VehicleDetail) {
            fragment.activity?.supportFragmentManager?.let {
                // add keeps this fragment underneath rather than replacing it, and
                // addToBackStack(null) lets Back pop the details screen and reveal the list again.
                val ft = it.beginTransaction()
                // The details fragment is tagged with a decodeKey string, so it can be found later
                // by tag in the fragment manager.
                val add = ft.add(R.id.SearchView3,
                        ValueVehicleDetailsFragment.Companion.newInstance(vehicleDetail),
                        decodeKey((-47 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
                                -265830073 - SystemClock.uptimeMillis().compareTo(0L),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1157833093,
                                -32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (-77 - SystemClock.uptimeMillis().compareTo(0L)).toByte()).intern())
                add.addToBackStack(null)
                // commit schedules the transaction asynchronously; the framework refuses it once
                // the activity has saved its state.
                add.commit()
            }
        }
    }

    /**
     * Stores the binding before returning its root, so the lazy view properties can resolve once
     * onViewCreated runs.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        licenseStateBinding = FragmentValueVehicleLookupBinding.inflate(layoutInflater, container)
        return licenseStateBinding.root
    }

    /**
     * The header and the cards are filled before the button listener is set; both read only
     * arguments and the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLicenseState()
        populateVehicleCards()
        licenseLookupButton.setOnClickListener {
            openLicenseLookup()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the screen through a string resource each time the fragment resumes.
        AnalyticsWrapper.trackStringResource(R.string.ComponentActivityCompanion)
    }

    override fun screenName(): String {
        decodeKey((PointF.length(0f, 0f).compareTo(0f) - 26).toShort(),
                -265829933 - TextUtils.indexOf("", '0', 0, 0),
                1157833093 - (ViewConfiguration.getTouchSlop() shr 8),
                -32 - View.resolveSize(0, 0),
                (Color.alpha(0) + 114).toByte()).intern()
        // The screen name is rebuilt through decodeKey on every call rather than being cached.
        return decodeKey((AudioTrack.getMinVolume().compareTo(0f) - 26).toShort(),
                Drawable.resolveOpacity(0, 0) - 265829932,
                1157833093 - Color.blue(0),
                -32 - Gravity.getAbsoluteGravity(0, 0),
                (Drawable.resolveOpacity(0, 0) + 114).toByte()).intern()
    }

    /**
     * Handles click on vehicle details
     */
    override fun onDetailClick(vehicleDetail: VehicleDetail) {
        // The event is recorded for every card click, before the branch on value.
        AnalyticsWrapper.trackEventResource(R.string.ComponentActivityReportFullyDrawnExecutorImplExternalSyntheticLambda0)
        // A positive value means the card already carries a valuation, so the details screen opens
        // at once with no network call.
        if (vehicleDetail.value > 0) {
            // BaseFragment helpers are reached through its dispatcher
            LogInstrumentation.d(this.logTag,
                    decodeKey((View.MeasureSpec.makeMeasureSpec(0, 0) - 70).toShort(),
                            -265830006 - View.getDefaultSize(0, 0),
                            1157833073 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            -32 - View.resolveSizeAndState(0, 0, 0),
                            (ExpandableListView.getPackedPositionGroup(0L) + 115).toByte()).intern())
            addLicenseFragment(this, vehicleDetail)
        } else {
            // The progress dialog stays up until the callback calls dismissDialog, which both
            // onSuccess and onError do first.
            showProgress(R.string.CameraCapturePipeline, R.drawable.MediaDescriptionCompatApi23)
            // The request sends only the VIN; both license fields are null.
            client
                    .lookupVehicle(VehicleLookupRequest(null, null, vehicleDetail.vin),
                            object : ApiCallback<VehicleLookupResponse> {
                                // nameBytes feeds charsMethodName, and the four chars are round
                                // keys for decodeChars: the first and third are XORed with
                                // XOR_MASK and truncated to Char, while the second and fourth are
                                // passed unchanged.
                                private val nameBytes = byteArrayOf()
                                private val cipherKey1 = '\u8896'
                                private val cipherKey2 = '\uce4b'
                                private val cipherKey3 = '\uf76d'
                                private val cipherKey4 = '\ud9a7'

                                // Runs when the call completed; the HTTP status is still checked,
                                // and only 200 counts as a result.
                                override fun onSuccess(response: ApiResponse<VehicleLookupResponse>) {
                                    this@ValueVehicleLookupFragment.dismissDialog()
                                    when (response.statusCode) {
                                        200 -> {
                                            val responseObject = response.responseObject
                                            val vehicleDetails = responseObject?.vehicleDetails

                                            // Exactly one match with a positive value opens
                                            // details for that match; zero matches, several
                                            // matches or an unvalued match fall through to license
                                            // lookup.
                                            if (vehicleDetails != null && vehicleDetails.size == 1
                                                    && response.responseObject.vehicleDetails[0].value > 0) {
                                                addLicenseFragment(this@ValueVehicleLookupFragment,
                                                        response.responseObject.vehicleDetails[0])
                                            } else {
                                                // Opens the license screen prefilled with the
                                                // clicked card's title, model and masked VIN, not
                                                // with data from the response.
                                                AnalyticsWrapper.trackEventResource(R.string.ComponentActivityReportFullyDrawnExecutor)
                                                activity?.supportFragmentManager?.let {
                                                    val ft = it.beginTransaction()
                                                    // Same add-and-back-stack pattern as
                                                    // addLicenseFragment, tagged with a decodeChars
                                                    // string.
                                                    val add = ft.add(R.id.SearchView3,
                                                            ValueVehicleLicenseFragment.Companion.newInstance(
                                                                    vehicleDetail.displayTitle, vehicleDetail.model,
                                                                    vehicleDetail.maskedVin),
                                                            decodeChars((ViewConfiguration.getFadingEdgeLength() shr 16) + 34,
                                                                    charArrayOf()).intern())
                                                    add.addToBackStack(null)
                                                    add.commit()
                                                }
                                            }
                                        }
                                        else -> {
                                            // The log line is a decoded prefix followed by the
                                            // numeric status code.
                                            val tag = this@ValueVehicleLookupFragment.logTag
                                            val statusCode = response.statusCode
                                            val prefix = decodeChars(KeyEvent.getDeadChar(0, 0) + 54, charArrayOf()).intern()
                                            LogInstrumentation.e(tag, prefix + statusCode)
                                            // Shows the error title, content and code key that the
                                            // server returned.
                                            CreditWiseDialogBuilder(context)
                                                    .setTitle(response.errorTitle)
                                                    .setMessage(response.errorContent)
                                                    .setErrorCodeKey(response.errorCodeKey)
                                                    .create()
                                                    .show()
                                        }
                                    }
                                }

                                // Logs first, then dismisses the progress dialog before showing
                                // any error.
                                override fun onError(response: ApiResponse<VehicleLookupResponse>) {
                                    val tag = this@ValueVehicleLookupFragment.logTag
                                    LogInstrumentation.e(tag, decodeChars(82 - (ViewConfiguration.getScrollBarSize() shr 8),
                                            charArrayOf()).intern())
                                    this@ValueVehicleLookupFragment.dismissDialog()
                                    when (response.statusCode) {
                                        // Status 1000 shows the generic dialog from
                                        // AlertDialogUtil, and only while a context is still
                                        // attached.
                                        1000 -> {
                                            context?.apply { AlertDialogUtil.showDefaultDialog(this) }
                                        }

                                        else -> {
                                            // Every other status shows the server-supplied title,
                                            // content and code key.
                                            CreditWiseDialogBuilder(context)
                                                    .setTitle(response.errorTitle)
                                                    .setMessage(response.errorContent)
                                                    .setErrorCodeKey(response.errorCodeKey)
                                                    .create()
                                                    .show()
                                        }
                                    }
                                }

                                // Decodes an obfuscated string constant, two chars per block
                                private fun decodeChars(length: Int, chars: CharArray): String {
                                    // PairCursor.index marks the start of the current two-char
                                    // block and is shared with the reflected advance method.
                                    val cursor = PairCursor()
                                    val decoded = CharArray(chars.size)
                                    cursor.index = 0
                                    val pair = CharArray(2)
                                    // Reads chars[index] and chars[index + 1], so an odd-length
                                    // array makes the last block read past the end and throw.
                                    while (cursor.index < chars.size) {
                                        // sum restarts from 58224 for every block, so each block
                                        // is decoded on its own.
                                        var sum = 58224
                                        pair[0] = chars[cursor.index]
                                        pair[1] = chars[cursor.index + 1]
                                        // Sixteen rounds per block; each one rewrites the right
                                        // half from the left and then the left half from the new
                                        // right.
                                        repeat(16) {
                                            val right = pair[1]
                                            val left = pair[0]
                                            // mixedLeft adds sum to the left code and XORs the
                                            // result with (left shl 4) plus the XORed third key.
                                            val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                                                    (cipherKey3.code.toLong() xor XOR_MASK).toInt().toChar().code)
                                            val shiftedLeft = left.code ushr 5
                                            val keyLeft = cipherKey4
                                            // The reflected four-Int method combines the old right
                                            // char with mixedLeft, the left shifted right by 5,
                                            // and cipherKey4 to give the new right char.
                                            val newRight = try {
                                                var method = MethodCache.lookup(-1948964367)
                                                if (method == null) {
                                                    method = MethodCache.resolve(29 - (ViewConfiguration.getEdgeSlop() shr 16),
                                                            (26731 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                                            SystemClock.uptimeMillis().compareTo(0L) + 308, 508581636, false,
                                                            charsMethodName(-1, 0, 0),
                                                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                                }
                                                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyLeft.code) as Char
                                            } catch (e: Throwable) {
                                                throw e.cause ?: e
                                            }
                                            pair[1] = newRight
                                            val leftAgain = pair[0]
                                            // Mirror step: the new right char is mixed with sum
                                            // and the XORed first key, then combined with the old
                                            // left and cipherKey2.
                                            val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                                                    (cipherKey1.code.toLong() xor XOR_MASK).toInt().toChar().code)
                                            val shiftedRight = newRight.code ushr 5
                                            val keyRight = cipherKey2
                                            val newLeft = try {
                                                var method = MethodCache.lookup(-1948964367)
                                                if (method == null) {
                                                    method = MethodCache.resolve(29 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                                            (26731 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                                            TextUtils.getOffsetAfter("", 0) + 309, 508581636, false,
                                                            charsMethodName(-1, 0, 0),
                                                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                                                }
                                                (method as Method).invoke(null, leftAgain.code, mixedRight, shiftedRight, keyRight.code) as Char
                                            } catch (e: Throwable) {
                                                throw e.cause ?: e
                                            }
                                            pair[0] = newLeft
                                            // sum falls by 40503 per round, so over 16 rounds it
                                            // goes from 58224 down to 58224 - 648048 = -589824 in
                                            // Int arithmetic.
                                            sum -= 40503
                                        }
                                        decoded[cursor.index] = pair[0]
                                        decoded[cursor.index + 1] = pair[1]
                                        // The reflected two-argument method is the only code that
                                        // changes cursor.index, so it has to advance it for the
                                        // while loop to end.
                                        try {
                                            var method = MethodCache.lookup(874229177)
                                            if (method == null) {
                                                method = MethodCache.resolve(View.MeasureSpec.getMode(0) + 42,
                                                        Color.argb(0, 0, 0, 0).toChar(),
                                                        (ViewConfiguration.getScrollBarSize() shr 8) + 156, -1583426740, false, "",
                                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                            }
                                            (method as Method).invoke(null, cursor, cursor)
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                    }
                                    // Only the first length chars are kept, which drops any
                                    // padding in the last block; a length above chars.size throws
                                    // IndexOutOfBoundsException.
                                    return String(decoded, 0, length)
                                }

                                // With length 0 the array holds one byte, written before source is
                                // read, so the name is the single code base * 3 + 121; the call
                                // here passes base 0, giving 121.
                                private fun charsMethodName(offset: Short, length: Short, base: Int): String {
                                    var index = offset + 4
                                    val size = 1 - length * 3
                                    var value = base * 3 + 121
                                    val source = nameBytes
                                    val out = ByteArray(size)
                                    var position = 0
                                    while (true) {
                                        val next = position + 1
                                        out[position] = value.toByte()
                                        index++
                                        if (next == size) {
                                            return String(out, Charsets.ISO_8859_1)
                                        }
                                        value += -source[index]
                                        position = next
                                    }
                                }
                            })
        }
    }

    private fun populateVehicleCards() {
        // Without arguments there is no list, and the container stays empty.
        arguments ?: return
        // Reads the wrapped list under a key built by decodeKey, which has to equal the key
        // newInstance stored it under.
        val parcelable = arguments?.getParcelable<Parcelable>(decodeKey(
                (TextUtils.lastIndexOf("", '0', 0) + 103).toShort(),
                -265830152 - TextUtils.getTrimmedLength(""),
                1157833093 + CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                TextUtils.getOffsetAfter("", 0) - 32,
                (41 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()).intern())

        // Unwrap the list of vehicle details from arguments
        val vehicleDetails = Parcels.unwrap<Any>(parcelable) as ArrayList<VehicleDetail>

        // Create a vehicle detail card view and a param for each item in the list
        vehicleDetails.indices.forEach { i ->
            val cardView = context?.let { VehicleDetailCardView(it) }
            // Passing this as the listener routes card clicks to onDetailClick.
            cardView?.bind(vehicleDetails[i], this)

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            val dimension = resources.getDimensionPixelSize(R.dimen.RatingCompat1)
            // The first card gets no top margin and the last no bottom margin, so gaps between
            // cards are twice the dimension: with three cards and 8px, the margins are (0,8),
            // (8,8), (8,0), giving 16px gaps; a single card gets 0 on both sides.
            params.setMargins(0, if (i == 0) 0 else dimension, 0, if (i == vehicleDetails.size - 1) 0 else dimension)

            cardView?.layoutParams = params
            vehicleCardContainer.addView(cardView)
        }
    }

    /**
     * Hides the license header unless both the license id and the license state are present and
     * non-empty.
     */
    private fun setupLicenseState() {
        arguments ?: run {
            licenseStateContainer.visibility = View.GONE
            return
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing id and an empty id both hide
        // the header.
        val licenseId = arguments?.getString(decodeKey((TextUtils.indexOf("", '0') + 53).toShort(),
                -265830091 - AudioTrack.getMinVolume().compareTo(0f),
                AndroidCharacter.getMirror('0').code + 1157833035,
                KeyEvent.normalizeMetaState(0) - 32,
                (106 - ImageFormat.getBitsPerPixel(0)).toByte()).intern())
        if (!TextUtils.isEmpty(licenseId)) {
            val licenseState = arguments?.getString(decodeKey(
                    (49 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toShort(),
                    -265830100 - (ViewConfiguration.getTapTimeout() shr 16),
                    1157833090 - View.resolveSize(0, 0),
                    KeyEvent.keyCodeFromString("") - 32,
                    (-121 - TextUtils.indexOf("", '0', 0)).toByte()).intern())
            if (!TextUtils.isEmpty(licenseState)) {
                licenseStateContainer.visibility = View.VISIBLE
                // Two more argument strings, each under its own decodeKey key, fill the value and
                // subtitle views.
                licenseStateLayout.valueView.text = arguments?.getString(decodeKey(
                        (49 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) - 265830100,
                        1157833090 - View.resolveSizeAndState(0, 0, 0),
                        -32 - PointF.length(0f, 0f).compareTo(0f),
                        (android.os.Process.getGidForName("") - 119).toByte()).intern())
                licenseStateLayout.subtitleView.text = arguments?.getString(decodeKey(
                        (52 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f)).toShort(),
                        android.os.Process.getElapsedCpuTime().compareTo(0L) - 265830092,
                        1157833083 - Color.argb(0, 0, 0, 0),
                        -32 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (107 - Color.argb(0, 0, 0, 0)).toByte()).intern())
                // Returning here keeps the container visible; every other path reaches the GONE
                // below.
                return
            }
        }
        licenseStateContainer.visibility = View.GONE
    }

    /**
     * Opens an empty license lookup screen; does nothing when no activity is attached.
     */
    internal fun openLicenseLookup() {
        AnalyticsWrapper.trackEventResource(R.string.ComponentActivityExternalSyntheticLambda3)
        activity?.let {
            val ft = it.supportFragmentManager.beginTransaction()
            // Same add-and-back-stack pattern as the details screen, so Back returns to this list.
            val add = ft.add(R.id.SearchView3,
                    ValueVehicleLicenseFragment.Companion.newInstance(),
                    decodeKey((61 - AudioTrack.getMinVolume().compareTo(0f)).toShort(),
                            -265830039 + TextUtils.indexOf("", '0', 0),
                            1157833093 + (android.os.Process.myPid() shr 22),
                            -32 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 23).toByte()).intern())
            add.addToBackStack(null)
            add.commit()
        }
    }
}
