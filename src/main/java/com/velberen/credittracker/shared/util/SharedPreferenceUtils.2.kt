package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.model.improve.SimulatorModifier
import com.velberen.credittracker.improve.simulator.util.SimulatorUtils

/**
 * [SharedPreferenceUtils] is an object for handling common shared preferences for the application.
 */
object SharedPreferenceUtils {

    private lateinit var preferenceProperties: SharedPreferenceProperties

    /**
     * Holds the instance returned by getPreference; reading it before setPreference has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cachedPreference: EncryptedPreference

    private lateinit var sessionProperties: SharedPreferenceProperties

    // Lookup table used by decodeString
    private lateinit var charTable: CharArray

    /**
     * Reading it before setSessionPreference has run throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionPreference: EncryptedPreference

    // Key used by decodeString
    private var decodeKey: Long = 0L

    private val preferenceKey: String

    /**
     * Routes a call to the handler selected by the three codes; [args] carries the handler's arguments.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, modifier: Int, salt: Int): Any? {
        val notSelector = selector.inv()
        val masked = (notSelector or modifier).inv()
        val notModifier = modifier.inv()
        val notSalt = salt.inv()
        // Values outside 1 to 17 fall through to handleDefaultCase, so any change to the three
        // codes' arithmetic must keep each caller's combination on its intended branch.
        return when (selector * 615 + modifier * -613 + (salt or masked or (notModifier or selector).inv()) * 614
                + (masked or (notSelector or notSalt).inv() or (notSalt or modifier).inv()) * -1228
                + ((selector or notSalt or modifier).inv() or (notSelector or notModifier or notSalt).inv()) * 614) {
            1 -> handleCase1(args)
            2 -> {
                val preference = getPreference()
                // decodeString writes its result into slot 0 of this one-element array; the later
                // cast to String throws if that slot is left null.
                val booleanKey = arrayOfNulls<Any>(1)
                decodeString((1140 - AndroidCharacter.getMirror('0').code).toChar(),
                    Color.rgb(0, 0, 0) + 16777238,
                    android.text.TextUtils.indexOf("", "", 0) + 145, booleanKey)
                // The key is interned, so every caller gets the same String instance for equal
                // text.
                preference.putBoolean((booleanKey[0] as String).intern(), false)
                val firstStringKey = arrayOfNulls<Any>(1)
                decodeString((ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    25 - (ViewConfiguration.getTouchSlop() shr 8),
                    (ViewConfiguration.getTouchSlop() shr 8) + 167, firstStringKey)
                // Stores null under the decoded key rather than removing the entry.
                preference.putString((firstStringKey[0] as String).intern(), null)
                val secondStringKey = arrayOfNulls<Any>(1)
                decodeString((1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                    30 - android.text.TextUtils.indexOf("", "", 0, 0),
                    192 - ExpandableListView.getPackedPositionGroup(0L), secondStringKey)
                preference.putString((secondStringKey[0] as String).intern(), null)
                null
            }
            3 -> {
                // args must hold at least one element and args[0] must be a List, or this throws
                // before any preference is written.
                val list = args[0] as List<*>
                val preference = getPreference()
                val daysDelinquentOneKey = arrayOfNulls<Any>(1)
                decodeString((View.MeasureSpec.getMode(0) + 42999).toChar(),
                    38 - KeyEvent.getDeadChar(0, 0),
                    1177 - android.os.Process.getElapsedCpuTime().compareTo(0L), daysDelinquentOneKey)
                // Each entry pairs a decoded key with the value SimulatorUtils finds in the list
                // for one SimulatorModifier.
                val daysDelinquentOne = (daysDelinquentOneKey[0] as String).intern() to
                    SimulatorUtils.findDaysValue(list, SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE)
                val daysDelinquentAllKey = arrayOfNulls<Any>(1)
                decodeString(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                    (android.os.Process.myPid() shr 22) + 38,
                    1214 - TypedValue.complexToFloat(0).compareTo(0.0f), daysDelinquentAllKey)
                val daysDelinquentAll = (daysDelinquentAllKey[0] as String).intern() to
                    SimulatorUtils.findDaysValue(list, SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ALL)
                val payOffKey = arrayOfNulls<Any>(1)
                decodeString(((ViewConfiguration.getTouchSlop() shr 8) + 11253).toChar(),
                    AudioTrack.getMinVolume().compareTo(0.0f) + 33,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 788, payOffKey)
                val payOff = (payOffKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PAY_OFF)
                val useAvailableKey = arrayOfNulls<Any>(1)
                decodeString((-1 - android.text.TextUtils.lastIndexOf("", '0')).toChar(),
                    38 - KeyEvent.getModifierMetaStateMask().toByte(),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 854, useAvailableKey)
                val useAvailable = (useAvailableKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE)
                val applicationsKey = arrayOfNulls<Any>(1)
                decodeString((32465 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    View.getDefaultSize(0, 0) + 38,
                    1138 - android.text.TextUtils.indexOf("", "", 0), applicationsKey)
                val applications = (applicationsKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_APPLICATIONS)
                val increaseOneCardKey = arrayOfNulls<Any>(1)
                decodeString((KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    43 - KeyEvent.normalizeMetaState(0),
                    893 - View.MeasureSpec.getMode(0), increaseOneCardKey)
                val increaseOneCard = (increaseOneCardKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD)
                val monthsOnTimeKey = arrayOfNulls<Any>(1)
                decodeString((((android.os.Process.getThreadPriority(0) + 20) shr 6) + 12967).toChar(),
                    MotionEvent.axisFromString("") + 33,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 822, monthsOnTimeKey)
                val monthsOnTime = (monthsOnTimeKey[0] as String).intern() to
                    SimulatorUtils.findMonthsValue(list, SimulatorModifier.SIMULATOR_MODIFIER_MONTHS_ONTIME)
                val cancelOldestKey = arrayOfNulls<Any>(1)
                decodeString(KeyEvent.keyCodeFromString("").toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 40,
                    1003 - android.text.TextUtils.lastIndexOf("", '0', 0, 0), cancelOldestKey)
                val cancelOldest = (cancelOldestKey[0] as String).intern() to
                    SimulatorUtils.findBooleanValue(list, SimulatorModifier.SIMULATOR_MODIFIER_BOOLEAN_CANCEL_OLDEST)
                val carKey = arrayOfNulls<Any>(1)
                decodeString((android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                    29 - android.text.TextUtils.indexOf("", "", 0),
                    1075 - (ViewConfiguration.getKeyRepeatDelay() shr 16), carKey)
                val car = (carKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_CAR)
                val openNewKey = arrayOfNulls<Any>(1)
                decodeString(View.MeasureSpec.getMode(0).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34,
                    936 - KeyEvent.getDeadChar(0, 0), openNewKey)
                val openNew = (openNewKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_OPEN_NEW)
                val houseKey = arrayOfNulls<Any>(1)
                decodeString(((ViewConfiguration.getLongPressTimeout() shr 16) + 28466).toChar(),
                    31 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    android.text.TextUtils.indexOf("", '0', 0, 0) + 1045, houseKey)
                val house = (houseKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_HOUSE)
                val personalKey = arrayOfNulls<Any>(1)
                decodeString((44186 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    34 - View.MeasureSpec.getSize(0),
                    1103 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), personalKey)
                val personal = (personalKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PERSONAL)
                val transferKey = arrayOfNulls<Any>(1)
                decodeString((-1 - android.text.TextUtils.indexOf("", '0')).toChar(),
                    34 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.combineMeasuredStates(0, 0) + 970, transferKey)
                val transfer = (transferKey[0] as String).intern() to
                    SimulatorUtils.findAmountValue(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_TRANSFER)
                // All thirteen pairs go in one putAll call after every key is decoded and every
                // lookup is done, so a failure in any earlier step writes none of them.
                preference.putAll(
                    daysDelinquentOne,
                    daysDelinquentAll,
                    payOff,
                    useAvailable,
                    applications,
                    increaseOneCard,
                    monthsOnTime,
                    cancelOldest,
                    car,
                    openNew,
                    house,
                    personal,
                    transfer,
                )
                // Branches that only write preferences return null to the caller.
                null
            }
            4 -> handleCase4(args)
            5 -> handleCase5(args)
            6 -> {
                // args[0] may be null, and that null is stored unchanged under the decoded key.
                val value = args[0] as String?
                val preference = getPreference()
                val key = arrayOfNulls<Any>(1)
                decodeString((ImageFormat.getBitsPerPixel(0) + 61008).toChar(),
                    29 - SystemClock.elapsedRealtime().compareTo(0L),
                    (android.os.Process.myPid() shr 22) + 752, key)
                preference.putString((key[0] as String).intern(), value)
                null
            }
            7 -> handleCase7(args)
            8 -> handleCase8(args)
            9 -> handleCase9(args)
            10 -> handleCase10(args)
            11 -> handleCase11(args)
            12 -> {
                val preference = getPreference()
                val key = arrayOfNulls<Any>(1)
                decodeString((1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    20 - android.text.TextUtils.indexOf("", "", 0, 0),
                    126 - SystemClock.elapsedRealtime().compareTo(0L), key)
                // Deletes the entry under the decoded key rather than writing an empty value.
                preference.remove((key[0] as String).intern())
                null
            }
            13 -> handleCase13(args)
            14 -> handleCase14(args)
            15 -> {
                val preference = getPreference()
                val key = arrayOfNulls<Any>(1)
                decodeString((54476 - android.os.Process.getGidForName("")).toChar(),
                    Color.green(0) + 27,
                    685 - (ViewConfiguration.getKeyRepeatDelay() shr 16), key)
                // Same removal pattern as branch 12, with a different decoded key.
                preference.remove((key[0] as String).intern())
                null
            }
            16 -> handleCase16(args)
            17 -> handleCase17(args)
            else -> handleDefaultCase(args)
        }
    }

    /**
     * Replaces the cached instance; every later getPreference call in dispatch uses the new one.
     */
    private fun setPreference(encryptedPreference: EncryptedPreference) {

        cachedPreference = encryptedPreference

    }

    /**
     * Must not be called before setPreference, because cachedPreference is lateinit.
     */
    private fun getPreference() : EncryptedPreference {
        return cachedPreference
    }

    /**
     * Replaces the session instance returned by getSessionPreference.
     */
    private fun setSessionPreference(encryptedPreference: EncryptedPreference) {

        sessionPreference = encryptedPreference

    }

    /**
     * Must not be called before setSessionPreference, because sessionPreference is lateinit.
     */
    private fun getSessionPreference() : EncryptedPreference {
        return sessionPreference
    }
}
