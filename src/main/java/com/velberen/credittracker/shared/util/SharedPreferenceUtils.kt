/*
 * Keeps the app's settings in two encrypted preference stores and in the default
 * SharedPreferences, and moves older entries from one store into another. initialize builds two
 * SharedPreferenceProperties and caches the first one's EncryptedPreference as the general store
 * and the second one's as the session store, so it must run before nearly every other method here.
 * Most keys are not literals: each method rebuilds its key by calling decodeText with a seed, a
 * length and an offset into the encodedChars table. A reader and a writer share an entry only when
 * their three arguments evaluate to the same values. dispatch maps selector plus modifier to one
 * of 17 numbered handlers or a default, and the thin public wrappers near the end all call it.
 * Integer counters held in this singleton advance on each call, and their parity picks between two
 * argument sets.
 */
package com.velberen.credittracker.shared.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.preference.PreferenceManager
import com.velberen.credittracker.api.model.improve.SimulatorModifier
import com.velberen.credittracker.improve.simulator.util.SimulatorUtils
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.jvm.JvmStatic
import o.IntBox
import o.MediaBrowserCompat

object SharedPreferenceUtils {

    /**
     * Returned by readStringSetting when the default SharedPreferences hold nothing under its key.
     * Locale.ENGLISH is a fixed constant, so this value does not follow the device locale.
     */
    private val defaultValue = Locale.ENGLISH.language
    private var index = 0
    private var step = 1

    private var rotatingCounter = 0
    private var rotatingCounterNext = 1

    private val mask = 0xFC
    private val encodedData = byteArrayOf()
    private var lastUpdated = 0L
    private var charBuffer: CharArray? = null

    private var preferenceStore: EncryptedPreference? = null
    private var encryptedPreference: EncryptedPreference? = null
    private var cachedProperties: SharedPreferenceProperties? = null
    private var properties: SharedPreferenceProperties? = null
    private var encodedKey: Long = 0L

    /**
     * Runs once, when the object is first touched. Kotlin runs property initializers and init
     * blocks in source order, so a field with an initializer declared below this block would
     * overwrite anything initTables wrote to it. encodedChars is lateinit and encodedKey is
     * declared above, so both keep the values initTables gives them. decodeText reads
     * encodedChars, so initTables has to run before any key is decoded.
     */
    init {
        initTables()
        // Framework calls whose results are discarded.
        Color.alpha(0)
        View.getDefaultSize(0, 0)
        ExpandableListView.getPackedPositionType(0L)
        Color.red(0)
        Process.myTid()
        View.MeasureSpec.getSize(0)
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getMaximumFlingVelocity()
        ViewConfiguration.getKeyRepeatDelay()
        KeyEvent.normalizeMetaState(0)
        TextUtils.indexOf("", "", 0, 0)
        SystemClock.uptimeMillis()
        TextUtils.indexOf("", "", 0, 0)
        TextUtils.lastIndexOf("", '0')
        KeyEvent.getModifierMetaStateMask()
        ViewConfiguration.getTouchSlop()
        TextUtils.indexOf("", "", 0, 0)
        KeyEvent.getMaxKeyCode()
        TextUtils.getOffsetAfter("", 0)
        Process.getGidForName("")
        Drawable.resolveOpacity(0, 0)
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ViewConfiguration.getScrollFriction()
        KeyEvent.getDeadChar(0, 0)
        Process.myTid()
        TextUtils.indexOf("", "", 0, 0)
        TextUtils.getCapsMode("", 0, 0)
        ViewConfiguration.getPressedStateDuration()
        ExpandableListView.getPackedPositionForChild(0, 0)
        TextUtils.indexOf("", "")
        TextUtils.getTrimmedLength("")
        Color.argb(0, 0, 0, 0)
        ViewConfiguration.getTapTimeout()
        Process.myPid()
        ViewConfiguration.getLongPressTimeout()
        TypedValue.complexToFloat(0)
        ViewConfiguration.getFadingEdgeLength()
        TextUtils.indexOf("", '0')
        AudioTrack.getMaxVolume()
        SystemClock.currentThreadTimeMillis()
        Color.rgb(0, 0, 0)
        TextUtils.getTrimmedLength("")
        ViewConfiguration.getMaximumDrawingCacheSize()
        ViewConfiguration.getMinimumFlingVelocity()
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        ViewConfiguration.getMaximumDrawingCacheSize()
        ViewConfiguration.getLongPressTimeout()
        ImageFormat.getBitsPerPixel(0)
        View.getDefaultSize(0, 0)
        ViewConfiguration.getWindowTouchSlop()
        KeyEvent.getModifierMetaStateMask()
        View.combineMeasuredStates(0, 0)
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        TextUtils.indexOf("", '0', 0, 0)
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ViewConfiguration.getScrollFriction()
        ExpandableListView.getPackedPositionType(0L)
        AndroidCharacter.getMirror('0')
        ExpandableListView.getPackedPositionForGroup(0)
        Process.myTid()
        AudioTrack.getMaxVolume()
        TextUtils.indexOf("", '0', 0, 0)
        TypedValue.complexToFraction(0, 0f, 0f)
        ViewConfiguration.getTouchSlop()
        ViewConfiguration.getMaximumFlingVelocity()
        ViewConfiguration.getJumpTapTimeout()
        ViewConfiguration.getWindowTouchSlop()
        KeyEvent.normalizeMetaState(0)
        View.resolveSize(0, 0)
        ViewConfiguration.getScrollBarFadeDuration()
        View.combineMeasuredStates(0, 0)
        TextUtils.lastIndexOf("", '0', 0)
        ViewConfiguration.getJumpTapTimeout()
        KeyEvent.getDeadChar(0, 0)
        Process.myTid()
        View.combineMeasuredStates(0, 0)
        TextUtils.indexOf("", '0', 0, 0)
        ViewConfiguration.getPressedStateDuration()
        SystemClock.currentThreadTimeMillis()
        SystemClock.elapsedRealtime()
        Drawable.resolveOpacity(0, 0)
        ExpandableListView.getPackedPositionForGroup(0)
        Process.myTid()
        ViewConfiguration.getScrollFriction()
        TextUtils.getTrimmedLength("")
        SystemClock.elapsedRealtime()
        Process.myPid()
        ViewConfiguration.getMaximumDrawingCacheSize()
        TextUtils.lastIndexOf("", '0', 0)
        KeyEvent.keyCodeFromString("")
        ViewConfiguration.getJumpTapTimeout()
        ViewConfiguration.getTapTimeout()
        TextUtils.getOffsetBefore("", 0)
        ViewConfiguration.getZoomControlsTimeout()
        PointF.length(0f, 0f)
        TypedValue.complexToFraction(0, 0f, 0f)
        ViewConfiguration.getWindowTouchSlop()
        View.combineMeasuredStates(0, 0)
        TextUtils.lastIndexOf("", '0', 0, 0)
        val next = rotatingCounterNext + 5
        rotatingCounter = next % 128
        if (next % 2 != 0) {
            val quotient = 99 / 0
        }
    }

    @JvmStatic
    internal fun initTables() {
        // Fills the 1416-char table that decodeText indexes by offset plus position.
        // ByteBuffer.wrap uses big-endian order by default, so the first byte of each pair is the
        // high byte of the char. The largest read in this object is buildMigrations' 23 chars from
        // offset 1393, which ends exactly at index 1415, the table's last char.
        val cs = CharArray(1416)
        ByteBuffer
            .wrap("".toByteArray(charset("ISO-8859-1")))
                // every two bytes form one char
            .asCharBuffer()[cs, 0, 1416]
        encodedChars = cs
        // Only initTables writes encodedKey. decodeText's mixing step is passed decodeMask, not
        // this field.
        encodedKey = 5179042264696465921L
    }
    /**
     * [SharedPreferenceUtils] is an object for handling common shared preferences for the application.
     */

    private lateinit var preferenceProperties: SharedPreferenceProperties

    /**
     * The general store that getPreference returns; only setPreference sets it, called from
     * initialize. Because the field is lateinit, any read before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cachedPreference: EncryptedPreference

    private lateinit var sessionProperties: SharedPreferenceProperties

    // Lookup table used by decodeString
    private lateinit var charTable: CharArray

    /**
     * The session store behind prepare, the session setters, removeSession and hasSession;
     * initialize sets it from the second SharedPreferenceProperties. Reading it before initialize
     * throws, as with cachedPreference.
     */
    private lateinit var sessionPreference: EncryptedPreference

    // Key used by decodeString
    private var decodeKey: Long = 0L

    private lateinit var preferenceKey: String

    /**
     * Routes a call to the handler selected by the three codes; [args] carries the handler's arguments.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, modifier: Int, salt: Int): Any? {
        // The handler is chosen only from the sum selector + modifier. salt and the values derived
        // from it below drop out of the result, so the time-based salt the wrappers pass never
        // changes the branch taken.
        val notSelector = selector.inv()
        val masked = (notSelector or modifier).inv()
        val notModifier = modifier.inv()
        val notSalt = salt.inv()
        // The weighted mix of bitwise terms reduces to selector + modifier in 32-bit arithmetic,
        // and salt cancels out. Checking every bit combination shows this: for s=1, m=0, t=0 the
        // terms give 615 + 614 − 1228 = 1, and for s=m=t=1 they give 615 − 613 + 614 − 1228 + 614
        // = 2. For example, setString passes −614785033 and 614785039, which sum to 6 and select
        // branch 6. A sum outside 1..17, such as getIntValue's 0, reaches the default handler.
        return when (selector * 615 + modifier * -613 + (salt or masked or (notModifier or selector).inv()) * 614
                + (masked or (notSelector or notSalt).inv() or (notSalt or modifier).inv()) * -1228
                + ((selector or notSalt or modifier).inv() or (notSelector or notModifier or notSalt).inv()) * 614) {
            // Code 1 (hasDefaultKey): returns the primary flag, which defaults to true when
            // absent.
            1 -> readPrimaryFlag(args)
            2 -> {
                // Code 2 (clearAll) writes false to one flag, then nulls two string entries, all
                // in the general store; each key is decoded into its own one-slot array.
                val preference = getPreference()
                val booleanKey = arrayOfNulls<Any>(1)
                // Traced: '0' has no mirror character, so getMirror returns '0' (48) and the seed
                // is 1140 − 48 = 1092. The length is −16777216 (opaque black from Color.rgb) +
                // 16777238 = 22, and the offset is 0 + 145. These are the same seed, length and
                // offset that readFlag's and resetFlag's second branches use, so this clears that
                // flag.
                decodeText((1140 - AndroidCharacter.getMirror('0').code).toChar(),
                    Color.rgb(0, 0, 0) + 16777238,
                    android.text.TextUtils.indexOf("", "", 0) + 145, booleanKey)
                preference.putBoolean((booleanKey[0] as String).intern(), false)
                val firstStringKey = arrayOfNulls<Any>(1)
                decodeText((ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    25 - (ViewConfiguration.getTouchSlop() shr 8),
                    (ViewConfiguration.getTouchSlop() shr 8) + 167, firstStringKey)
                // The seed is 0, the length 25 − 0 = 25 and the offset 167: the same key that
                // getStoredText reads and putStoredText writes.
                preference.putString((firstStringKey[0] as String).intern(), null)
                val secondStringKey = arrayOfNulls<Any>(1)
                decodeText((1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                    30 - android.text.TextUtils.indexOf("", "", 0, 0),
                    192 - ExpandableListView.getPackedPositionGroup(0L), secondStringKey)
                // The seed is 1 − 1 = 0, the length 30 and the offset 192 −
                // getPackedPositionGroup(0L), which is 0 for a zero packed position. That is
                // readSavedValue's and saveValue's key.
                preference.putString((secondStringKey[0] as String).intern(), null)
                null
            }
            3 -> {
                // Code 3 (setModifiers). The list holds the data-package SimulatorModifier, while
                // the constants passed to SimulatorUtils come from the imported api-model
                // SimulatorModifier, so the two types with the same name must not be swapped. The
                // cast is unchecked, so a list of another element type fails only later, inside
                // SimulatorUtils.
                val list = args[0] as List<com.velberen.credittracker.improve.simulator.data.SimulatorModifier>
                val preference = getPreference()
                val daysDelinquentOneKey = arrayOfNulls<Any>(1)
                decodeText((View.MeasureSpec.getMode(0) + 42999).toChar(),
                    38 - KeyEvent.getDeadChar(0, 0),
                    1177 - android.os.Process.getElapsedCpuTime().compareTo(0L), daysDelinquentOneKey)
                // Each entry pairs a decoded key with a value SimulatorUtils extracts from the
                // list for one modifier constant. getDays, getAmount, getMonths and getBoolean are
                // chosen to match the constant's kind.
                val daysDelinquentOne = (daysDelinquentOneKey[0] as String).intern() to
                    SimulatorUtils.getDays(list, SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ONE)
                val daysDelinquentAllKey = arrayOfNulls<Any>(1)
                decodeText(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                    (android.os.Process.myPid() shr 22) + 38,
                    1214 - TypedValue.complexToFloat(0).compareTo(0.0f), daysDelinquentAllKey)
                val daysDelinquentAll = (daysDelinquentAllKey[0] as String).intern() to
                    SimulatorUtils.getDays(list, SimulatorModifier.SIMULATOR_MODIFIER_DAYS_DELINQUENT_ALL)
                val payOffKey = arrayOfNulls<Any>(1)
                decodeText(((ViewConfiguration.getTouchSlop() shr 8) + 11253).toChar(),
                    AudioTrack.getMinVolume().compareTo(0.0f) + 33,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 788, payOffKey)
                val payOff = (payOffKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PAY_OFF)
                val useAvailableKey = arrayOfNulls<Any>(1)
                decodeText((-1 - android.text.TextUtils.lastIndexOf("", '0')).toChar(),
                    38 - KeyEvent.getModifierMetaStateMask().toByte(),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 854, useAvailableKey)
                val useAvailable = (useAvailableKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE)
                val applicationsKey = arrayOfNulls<Any>(1)
                decodeText((32465 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    View.getDefaultSize(0, 0) + 38,
                    1138 - android.text.TextUtils.indexOf("", "", 0), applicationsKey)
                val applications = (applicationsKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_APPLICATIONS)
                val increaseOneCardKey = arrayOfNulls<Any>(1)
                decodeText((KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    43 - KeyEvent.normalizeMetaState(0),
                    893 - View.MeasureSpec.getMode(0), increaseOneCardKey)
                val increaseOneCard = (increaseOneCardKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD)
                val monthsOnTimeKey = arrayOfNulls<Any>(1)
                decodeText((((android.os.Process.getThreadPriority(0) + 20) shr 6) + 12967).toChar(),
                    MotionEvent.axisFromString("") + 33,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 822, monthsOnTimeKey)
                val monthsOnTime = (monthsOnTimeKey[0] as String).intern() to
                    SimulatorUtils.getMonths(list, SimulatorModifier.SIMULATOR_MODIFIER_MONTHS_ONTIME)
                val cancelOldestKey = arrayOfNulls<Any>(1)
                decodeText(KeyEvent.keyCodeFromString("").toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 40,
                    1003 - android.text.TextUtils.lastIndexOf("", '0', 0, 0), cancelOldestKey)
                val cancelOldest = (cancelOldestKey[0] as String).intern() to
                    SimulatorUtils.getBoolean(list, SimulatorModifier.SIMULATOR_MODIFIER_BOOLEAN_CANCEL_OLDEST)
                val carKey = arrayOfNulls<Any>(1)
                decodeText((android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                    29 - android.text.TextUtils.indexOf("", "", 0),
                    1075 - (ViewConfiguration.getKeyRepeatDelay() shr 16), carKey)
                val car = (carKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_CAR)
                val openNewKey = arrayOfNulls<Any>(1)
                decodeText(View.MeasureSpec.getMode(0).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34,
                    936 - KeyEvent.getDeadChar(0, 0), openNewKey)
                val openNew = (openNewKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_OPEN_NEW)
                val houseKey = arrayOfNulls<Any>(1)
                decodeText(((ViewConfiguration.getLongPressTimeout() shr 16) + 28466).toChar(),
                    31 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    android.text.TextUtils.indexOf("", '0', 0, 0) + 1045, houseKey)
                val house = (houseKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_HOUSE)
                val personalKey = arrayOfNulls<Any>(1)
                decodeText((44186 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    34 - View.MeasureSpec.getSize(0),
                    1103 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), personalKey)
                val personal = (personalKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_PERSONAL)
                val transferKey = arrayOfNulls<Any>(1)
                decodeText((-1 - android.text.TextUtils.indexOf("", '0')).toChar(),
                    34 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.combineMeasuredStates(0, 0) + 970, transferKey)
                val transfer = (transferKey[0] as String).intern() to
                    SimulatorUtils.getAmount(list, SimulatorModifier.SIMULATOR_MODIFIER_AMOUNT_TRANSFER)
                // All 13 pairs go to the store in one putAll call, after every key and value has
                // been computed. A failure while decoding or extracting any one pair therefore
                // leaves none of them written by this call.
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
                null
            }
            // Code 4 (hasSearch) reads the secondary flag; code 5 (readItem) reads the optional
            // string.
            4 -> readSecondaryFlag(args)
            5 -> readOptionalValue(args)
            6 -> {
                // Code 6 (setString). The value may be null and is passed to putString as it is.
                val value = args[0] as String?
                val preference = getPreference()
                val key = arrayOfNulls<Any>(1)
                // getBitsPerPixel(ImageFormat.UNKNOWN) is −1, so the seed is 61007. The length is
                // 29 − 1 = 28, because elapsedRealtime is positive. The offset is 752, because
                // Linux pids stay below 2^22. This is the key in readFallbackString's second
                // branch, so code 11 (readName) reads back what code 6 stores.
                decodeText((ImageFormat.getBitsPerPixel(0) + 61008).toChar(),
                    29 - SystemClock.elapsedRealtime().compareTo(0L),
                    (android.os.Process.myPid() shr 22) + 752, key)
                preference.putString((key[0] as String).intern(), value)
                null
            }
            // Codes 7 to 11 map in turn to clearCache, readStringEntry, readCustomAction,
            // putStringProxy and readName.
            7 -> handleCase7(args)
            8 -> readSavedValue(args)
            9 -> readSavedString(args)
            10 -> saveOrRemoveOptionalValue(args)
            11 -> readFallbackString(args)
            12 -> {
                // Code 12 (resetAll) removes one entry from the general store.
                val preference = getPreference()
                val key = arrayOfNulls<Any>(1)
                // The seed is 1 − 1 = 0, the length 20 and the offset 126 − 1 = 125. This matches
                // readSessionFlag and saveFlag, so the flag they share is removed.
                decodeText((1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    20 - android.text.TextUtils.indexOf("", "", 0, 0),
                    126 - SystemClock.elapsedRealtime().compareTo(0L), key)
                preference.remove((key[0] as String).intern())
                null
            }
            // Code 13 (isEntryEnabled) returns getFlag's value. Codes 14 and 17 both run
            // migrateAndRemove with the arguments in the order source, target, key, value.
            13 -> getFlag()
            14 -> migrateAndRemove(args[0] as SharedPreferences, args[1] as SharedPreferences, args[2] as String, args[3])
            15 -> {
                val preference = getPreference()
                val key = arrayOfNulls<Any>(1)
                // Code 15 (clearStore) removes the entry under seed 54476 − (−1) = 54477, length
                // 27 and offset 685. Here getGidForName("") gives −1 and Color.green(0) gives 0.
                decodeText((54476 - android.os.Process.getGidForName("")).toChar(),
                    Color.green(0) + 27,
                    685 - (ViewConfiguration.getKeyRepeatDelay() shr 16), key)
                preference.remove((key[0] as String).intern())
                null
            }
            // Code 16 (migrateValue) expects its args as the suffix string first, then the two
            // SharedPreferences.
            16 -> markMigrated(args[0] as String, args[1] as SharedPreferences, args[2] as SharedPreferences)
            17 -> migrateAndRemove(args[0] as SharedPreferences, args[1] as SharedPreferences, args[2] as String, args[3])
            else -> handleDefaultCase(args)
        }
    }

    // Branch 7 (SimulatorUtils.recordTimestamp): stores the current time as the saved long.
    private fun handleCase7(args: Array<Any?>): Any? {
        // The args are ignored. saveLong writes the wall-clock time in milliseconds, which
        // getSavedLong reads back from the same store.
        saveLong(System.currentTimeMillis())
        return null
    }

    // Other codes (getIntValue): the stored count.
    private fun handleDefaultCase(args: Array<Any?>): Any? = getCount()

    /**
     * Only initialize calls this. Replacing the store later would redirect every getPreference
     * caller at once.
     */
    private fun setPreference(encryptedPreference: EncryptedPreference) {

        cachedPreference = encryptedPreference

    }

    // Whether the preference store holds [key] (SharedPreferencesRepository.containsKey); no key, no entry.
    @JvmStatic
    fun containsKey(key: String?): Boolean = key != null && getPreference().hasKey(key)

    /**
     * Every general-store reader and writer goes through this method, so all of them share one
     * EncryptedPreference instance.
     */
    private fun getPreference() : EncryptedPreference {
        return cachedPreference
    }

    private fun setSessionPreference(encryptedPreference: EncryptedPreference) {

        sessionPreference = encryptedPreference

    }

    private fun getSessionPreference() : EncryptedPreference {
        return sessionPreference
    }

    /**
     * These three literal keys are used only against the session store, never the general one.
     */
    private const val SESSION_KEY = "session_key"
    private const val SESSION_TOKEN = "session_token"
    private const val SESSION_DATA = "session_data"

    /** Clears the stored session so that a new one is written whole. */
    @JvmStatic
    fun prepare() {
        // Callers are expected to call prepare first and then the three setters, so no key, token
        // or data from an earlier session survives.
        getSessionPreference().clear()
    }

    @JvmStatic
    fun setSessionKey(value: String?) {
        getSessionPreference().putString(SESSION_KEY, value)
    }

    @JvmStatic
    fun setSessionToken(value: String?) {
        getSessionPreference().putString(SESSION_TOKEN, value)
    }

    @JvmStatic
    fun setSessionData(value: String?) {
        getSessionPreference().putString(SESSION_DATA, value)
    }

    /** Removes the stored session when it is the given user's (its data is the user's name as saved). */
    @JvmStatic
    fun removeSession(username: String?) {
        val preference = getSessionPreference()
        // Kotlin's == is null-safe, so a missing SESSION_DATA entry matches only a null result
        // from Utils.normalize.
        if (preference.getString(SESSION_DATA, null) == Utils.normalize(username)) {
            // All three session keys are removed together, so hasSession reports false afterwards.
            preference.removeAll(SESSION_KEY, SESSION_TOKEN, SESSION_DATA)
        }
    }
    /**
     * Built by initialize from the second decoded name. Its encrypted preference becomes the
     * session store, and buildMigrations takes the second migration's source and target from it.
     */
    private lateinit var fallbackProperties: SharedPreferenceProperties
    /**
     * Built by initialize from the first decoded name. Its encrypted preference becomes the
     * general store, and migrateKeys and markMigrated prefix its getName() to the completion-flag
     * key.
     */
    private lateinit var primaryProperties: SharedPreferenceProperties
    /**
     * The table that decodeText reads; each key is a run of chars starting at a call's offset.
     */
    private lateinit var encodedChars: CharArray
    /**
     * Passed as the third argument of every mixing call in decodeText, so changing it changes
     * every decoded key.
     */
    private var decodeMask: Long = 0L
    /**
     * decodeText updates these two, and nothing in this object reads them to build the decoded
     * text.
     */
    private var decodeCounter = 0
    private var decodeCounterMirror = 0
    /**
     * Updated by getFlag, setFlagTrue, readFallbackString, getCount, putInt, getFlagDefaultTrue,
     * setFlagFalse, readSavedString, saveString and readString. Their parity picks the argument
     * set in the two-branch methods. Each update is a non-negative sum taken modulo 128, so the
     * values stay within 0..127.
     */
    private var callCounter = 0
    private var callCounterMirror = 0

    @JvmStatic
    fun initialize(context: Context) {
        // The primary store's name is decoded from seed 55504, length 17 and offset 647, since
        // Color.green(0), Color.blue(0) and small timeouts shifted right by 16 are all 0.
        val primaryOut = arrayOfNulls<Any>(1)
        decodeText(
            (Color.green(0) + 55504).toChar(),
            17 - (ViewConfiguration.getLongPressTimeout() shr 16),
            647 - Color.blue(0),
            primaryOut
        )
        // intern() returns the canonical String instance, so the name is an identical object on
        // every call, though equality alone would work for keys.
        primaryProperties = SharedPreferenceProperties(context, (primaryOut[0] as String).intern())
        val fallbackOut = arrayOfNulls<Any>(1)
        // The fallback store's name: seed 0, length 9 and offset 36 − (−1) = 37, because
        // getGidForName("") is −1.
        decodeText(
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            9 - (ViewConfiguration.getPressedStateDuration() shr 16),
            36 - android.os.Process.getGidForName(""),
            fallbackOut
        )
        fallbackProperties = SharedPreferenceProperties(context, (fallbackOut[0] as String).intern())
        // The properties must be built before their preferences are cached; the general store
        // comes from the primary properties and the session store from the fallback ones.
        setPreference(primaryProperties.encryptedPreference)
        setSessionPreference(fallbackProperties.encryptedPreference)
    }

    // Builds a string of [length] characters from the encoded table, starting at [offset].
    @JvmStatic
    private fun decodeText(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
        // box.value is the shared loop position. Both loops read it, and each pass hands box to a
        // reflective call.
        val box = IntBox()
        // One Long per output character. It is filled in the first loop and narrowed to chars in
        // the second.
        val decoded = LongArray(length)
        box.value = 0
        decodeCounterMirror = (decodeCounter + 13) % 128
        // Inside this loop only the reflective advance call receives box, so the loop ends only
        // when that call moves box.value up to length. A length of 0 skips both loops and yields
        // the empty string.
        while (box.value < length) {
            decodeCounterMirror = (decodeCounter + 9) % 128
            val index = box.value
            // offset + index must stay below 1416, the table size, or the read throws
            // ArrayIndexOutOfBoundsException.
            val encoded = encodedChars[offset + index]
            try {
                // Each Method is fetched by an integer id. When that lookup returns null, the
                // longer MediaBrowserCompat.CoroutineDebuggingKt overload is called with build
                // arguments, including a name from decodeString and the parameter types.
                var charLookup = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                if (charLookup == null) {
                    charLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        30 - (ViewConfiguration.getTouchSlop() shr 8),
                        771 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (38418 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        -1012313643, false,
                        decodeString(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // First step: the table char's code goes in as an int and comes back as a Long.
                // The receiver is null, so the target must be a static method.
                val value = (charLookup as Method).invoke(null, encoded.code) as Long

                var mixLookup = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                if (mixLookup == null) {
                    mixLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.keyCodeFromString("") + 32,
                        TextUtils.indexOf("", '0', 0) + 193,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65160).toChar(), 1658801404, false,
                        "B",
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                        )
                    )
                }
                // Second step: the value is combined with the position, decodeMask and the seed's
                // char code. The same table slot therefore gives different results for different
                // seeds or positions.
                decoded[index] = (mixLookup as Method).invoke(null, value, index.toLong(), decodeMask, seed.code) as Long

                // Third step: box is passed as both arguments; this is the only place the first
                // loop hands box to other code.
                var advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (advanceLookup == null) {
                    advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        ImageFormat.getBitsPerPixel(0) + 18,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2183,
                        (32849 - TextUtils.getTrimmedLength("")).toChar(),
                        1853807807, false,
                        decodeString(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceLookup as Method).invoke(null, box, box)
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Rethrowing the cause makes callers see the original exception, and other
                // failures pass through unchanged.
                throw e.cause ?: e
            }
        }
        // Second pass: box is reset to 0 and advanced by the same reflective call, one char per
        // step.
        val chars = CharArray(length)
        box.value = 0
        decodeCounter = (decodeCounterMirror + 107) % 128
        while (box.value < length) {
            // toInt().toChar() keeps only the low 16 bits of each mixed value. For example,
            // 0x10041 becomes the char 0x0041.
            chars[box.value] = decoded[box.value].toInt().toChar()
            try {
                var advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (advanceLookup == null) {
                    advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.resolveSize(0, 0) + 17,
                        View.MeasureSpec.getMode(0) + 2183,
                        (Color.blue(0) + 32849).toChar(),
                        1853807807, false,
                        decodeString(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceLookup as Method).invoke(null, box, box)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The string goes out through the one-slot array, and every caller reads out[0] back as a
        // String.
        out[0] = String(chars)
    }

    /**
     * getFlag reads a boolean defaulting to false under seed 23031, length 9 and offset 780. The
     * zoom-controls timeout is positive, so its signum is 1. The maximum drawing-cache size is
     * below 2^24 and the key-repeat delay below 2^16, so both shifts give 0. setFlagTrue and
     * putFlag write this key, and dispatch code 13 returns it.
     */
    @JvmStatic
    fun getFlag(): Boolean {
        callCounter = (callCounterMirror + 51) % 128
        val preference = getPreference()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (java.lang.Long.signum(zoomControlsTimeout) + 23030).toChar(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 780,
            out
        )
        val flag = preference.getBoolean((out[0] as String).intern(), false)
        val check = callCounter + 45
        callCounterMirror = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * setFlagTrue writes true to getFlag's key. complexToFloat(0) is 0f, so the seed is 23031. The
     * offset is −16776436 − (−16777216) = 780, and the length is 9.
     */
    @JvmStatic
    fun setFlagTrue() {
        callCounterMirror = (callCounter + 17) % 128
        val preference = getPreference()
        val complexToFloat = TypedValue.complexToFloat(0)
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (23031 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 9,
            -16776436 - Color.rgb(0, 0, 0),
            out
        )
        preference.putBoolean((out[0] as String).intern(), true)
        callCounter = (callCounterMirror + 119) % 128
    }

    /**
     * readFallbackString returns the string stored by dispatch code 6, or null when absent;
     * dispatch code 11 (readName) calls it. Which branch runs depends on callCounterMirror's
     * parity.
     */
    @JvmStatic
    private fun readFallbackString(args: Array<Any?>): Any? {
        val branch = callCounterMirror + 91
        callCounter = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 != 0) {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (61008 shl TextUtils.lastIndexOf("", '\u001d')).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shl 13) * 101,
                3883 shl (android.os.Process.myPid() * 77),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            // lastIndexOf("", '0') is −1, so the seed is 61007. The length is 28 − 0 and the
            // offset 752 − 0, which is the triple code 6 writes.
            decodeText(
                (TextUtils.lastIndexOf("", '0') + 61008).toChar(),
                28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                752 - (android.os.Process.myPid() shr 22),
                out
            )
            key = out[0]
        }
        val value = preference.getString((key as String).intern(), null)
        val check = callCounterMirror + 5
        callCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * getCount reads the int at seed 1912, length 11 and offset 741. resolveOpacity(0, 0) returns
     * 0 because both opacities are equal. putInt's second branch writes this key, and dispatch's
     * default case returns it.
     */
    @JvmStatic
    fun getCount(): Int {
        callCounterMirror = (callCounter + 101) % 128
        val preference = getPreference()
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (1912 - Drawable.resolveOpacity(0, 0)).toChar(),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 11,
            741 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            out
        )
        val count = preference.getInt((out[0] as String).intern())
        callCounter = (callCounterMirror + 101) % 128
        return count
    }

    /**
     * putInt stores an int. Its second branch gives seed 1912, length signum(elapsed CPU time) +
     * 10 = 11 and offset 741, matching getCount.
     */
    @JvmStatic
    fun putInt(value: Int) {
        val branch = callCounterMirror + 83
        callCounter = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 != 0) {
            preference = getPreference()
            val complexToFloat = TypedValue.complexToFloat(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (21396 ushr (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                java.lang.Long.signum(elapsedCpuTime) + 91,
                9124 shl (ViewConfiguration.getFadingEdgeLength() shr 110),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val complexToFloat = TypedValue.complexToFloat(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1912).toChar(),
                java.lang.Long.signum(elapsedCpuTime) + 10,
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 741,
                out
            )
            key = out[0]
        }
        preference.putInt((key as String).intern(), value)
    }

    /**
     * getFlagDefaultTrue reads a flag that defaults to true, under seed −1 + 35342 = 35341, length
     * 44 and offset 527. setFlagFalse's second branch writes this key, so the flag reads false
     * only after that call.
     */
    @JvmStatic
    fun getFlagDefaultTrue(): Boolean {
        callCounterMirror = (callCounter + 23) % 128
        val preference = getPreference()
        val length = PointF.length(0.0f, 0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (TextUtils.lastIndexOf("", '0', 0) + 35342).toChar(),
            44 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            527 - Drawable.resolveOpacity(0, 0),
            out
        )
        val flag = preference.getBoolean((out[0] as String).intern(), true)
        val check = callCounterMirror + 97
        callCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * setFlagFalse writes false. In the second branch, indexOf("", '0', 0) is −1, so the offset is
     * 526 + 1 = 527. With the length 44 − 0 = 44, this matches getFlagDefaultTrue.
     */
    @JvmStatic
    fun setFlagFalse() {
        val branch = callCounter + 107
        callCounterMirror = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 == 0) {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (35341 shr (ViewConfiguration.getKeyRepeatTimeout() * 52)).toChar(),
                View.resolveSizeAndState(1, 0, 0) + 95,
                21456 shr TextUtils.indexOf("", '>', 0),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (35341 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                44 - View.resolveSizeAndState(0, 0, 0),
                526 - TextUtils.indexOf("", '0', 0),
                out
            )
            key = out[0]
        }
        preference.putBoolean((key as String).intern(), false)
        callCounterMirror = (callCounter + 1) % 128
    }

    /**
     * readSavedString returns the string at seed 0, length 33 and offset 571, or null when absent;
     * dispatch code 9 (readCustomAction) calls it.
     */
    @JvmStatic
    private fun readSavedString(args: Array<Any?>): Any? {
        val branch = callCounterMirror + 11
        callCounter = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 != 0) {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                View.MeasureSpec.makeMeasureSpec(1, 0).toChar(),
                60 shl (ViewConfiguration.getPressedStateDuration() shl 107),
                19671 / KeyEvent.getDeadChar(1, 0),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 33,
                571 - KeyEvent.getDeadChar(0, 0),
                out
            )
            key = out[0]
        }
        val value = preference.getString((key as String).intern(), null)
        val check = callCounterMirror + 49
        callCounter = check % 128
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * saveString stores the value, which may be null, then records the BIOMETRICS auth type only
     * when the value is not null.
     */
    @JvmStatic
    fun saveString(value: String?) {
        callCounter = (callCounterMirror + 23) % 128
        val preference = getPreference()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val out = arrayOfNulls<Any>(1)
        decodeText(
            KeyEvent.normalizeMetaState(0).toChar(),
            33 - java.lang.Long.signum(packedPositionForGroup),
            571 - TextUtils.getOffsetBefore("", 0),
            out
        )
        preference.putString((out[0] as String).intern(), value)
        // A null value still overwrites the entry, but it is not recorded as a biometrics sign-in.
        if (value != null) {
            val check = callCounter + 45
            callCounterMirror = check % 128
            if (check % 2 == 0) {
                NewRelicUtils.recordAuthType(NewRelicAuthType.BIOMETRICS)
                throw NullPointerException()
            }
            NewRelicUtils.recordAuthType(NewRelicAuthType.BIOMETRICS)
        }
    }

    /**
     * readString reads the string at seed 50538, length 29 and offset 712. getOffsetAfter("", 0)
     * is 0. Thread priority + 20 is at most 39, so shifting it right by 6 gives 0. saveText's
     * second branch writes this key.
     */
    @JvmStatic
    fun readString(): String? {
        callCounterMirror = (callCounter + 101) % 128
        val preference = getPreference()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (50538 - TextUtils.getOffsetAfter("", 0)).toChar(),
            29 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            713 - java.lang.Long.signum(zoomControlsTimeout),
            out
        )
        val value = preference.getString((out[0] as String).intern(), null)
        val check = callCounter + 83
        callCounterMirror = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }
    // Readers and writers for values kept in the encrypted preference store.
    // Every preference key is decoded at runtime from the shared character table.

    private lateinit var preference: EncryptedPreference
    private var decodeChars: CharArray? = null
    private var serviceStamp: Long = 0
    private var counterA = 0
    private var counterB = 0
    private lateinit var fixedText: String

    /**
     * saveText stores a non-null string. In the second branch, indexOf("", '0', 0) is −1, so the
     * seed is 50537 + 1 = 50538. The length is 29 and the offset 0 + 712, so readString reads it
     * back.
     */
    @JvmStatic
    fun saveText(value: String) {
        val count = 2 % 2
        val next = counterB + 61
        counterA = next % 128
        val prefs: EncryptedPreference
        val key: Any?
        if (next % 2 != 0) {
            prefs = getPreference()
            val c = (TextUtils.indexOf("", '\u0002', 0) * 50537).toChar()
            val length = 16 % (ViewConfiguration.getKeyRepeatTimeout() + 114)
            val complexToFloat = TypedValue.complexToFloat(1)
            val offset = 13859 - (if (complexToFloat > 1.0f) 1 else if (complexToFloat == 1.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            key = out[0]
        } else {
            prefs = getPreference()
            val c = (50537 - TextUtils.indexOf("", '0', 0)).toChar()
            val length = 29 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val complexToFloat = TypedValue.complexToFloat(0)
            val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 712
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            key = out[0]
        }
        prefs.putString((key as String).intern(), value)
        val after = counterA + 7
        counterB = after % 128
        if (after % 2 == 0) {
            val unused = 6 / 0
        }
    }

    /**
     * isMarked returns a flag that defaults to false, under seed 0, length 21 and offset 664.
     * markDone writes true under the same triple.
     */
    @JvmStatic
    fun isMarked(): Boolean {
        val count = 2 % 2
        val next = counterB + 65
        counterA = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = View.getDefaultSize(0, 0).toChar()
        val length = 21 - Drawable.resolveOpacity(0, 0)
        val offset = 664 - TextUtils.getOffsetAfter("", 0)
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        val result = prefs.getBoolean((out[0] as String).intern(), false)
        val after = counterB + 103
        counterA = after % 128
        if (after % 2 != 0) {
            val unused = 67 / 0
        }
        return result
    }

    /**
     * Always stores true; the flag argument is not used.
     */
    @JvmStatic
    fun markDone(flag: Boolean) {
        val count = 2 % 2
        val next = counterB + 19
        counterA = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = Color.alpha(0).toChar()
        val length = 21 - View.combineMeasuredStates(0, 0)
        val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 664
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        prefs.putBoolean((out[0] as String).intern(), true)
        val after = counterA + 85
        counterB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * readSavedValue returns the string at seed 0, length 30 and offset 192. elapsedRealtimeNanos
     * is positive, so the seed is 1 − 1 = 0, and getPackedPositionChild(0L) is −1. dispatch code 8
     * (readStringEntry) calls it, and clearAll nulls this entry.
     */
    private fun readSavedValue(args: Array<Any?>): Any? {
        val count = 2 % 2
        val next = counterA + 109
        counterB = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val c = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
        val length = ExpandableListView.getPackedPositionChild(0L) + 31
        val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 192
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        val value = prefs.getString((out[0] as String).intern(), null)
        val after = counterB + 33
        counterA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * saveValue writes to readSavedValue's key: length 0 + 30 and offset 191 − (−1) = 192.
     */
    @JvmStatic
    fun saveValue(value: String) {
        val count = 2 % 2
        val next = counterA + 61
        counterB = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = Color.green(0).toChar()
        val length = TextUtils.indexOf("", "", 0, 0) + 30
        val offset = 191 - TextUtils.indexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        prefs.putString((out[0] as String).intern(), value)
        val after = counterB + 83
        counterA = after % 128
        if (after % 2 != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
    }

    /**
     * isPending's second branch reads the flag at seed −1 − (−1) = 0, length 17 and offset 630,
     * defaulting to true when absent. clearPending writes false there.
     */
    @JvmStatic
    fun isPending(): Boolean {
        val count = 2 % 2
        val next = counterA + 47
        counterB = next % 128
        val result: Boolean
        if (next % 2 == 0) {
            val prefs = getPreference()
            val c = (-1 / ImageFormat.getBitsPerPixel(0)).toChar()
            val length = 86 shr View.combineMeasuredStates(1, 0)
            val offset = 25076 - (ViewConfiguration.getPressedStateDuration() shr 36)
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            result = prefs.getBoolean((out[0] as String).intern(), false)
        } else {
            val prefs = getPreference()
            val c = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
            val length = View.combineMeasuredStates(0, 0) + 17
            val offset = 630 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            result = prefs.getBoolean((out[0] as String).intern(), true)
        }
        val after = counterA + 73
        counterB = after % 128
        if (after % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return result
    }

    /**
     * clearPending's getMaxVolume() is a positive float, so the length is 1 + 16 = 17; with offset
     * 630 this is isPending's key.
     */
    @JvmStatic
    fun clearPending() {
        val count = 2 % 2
        val next = counterA + 7
        counterB = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16
        val offset = View.MeasureSpec.getMode(0) + 630
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        prefs.putBoolean((out[0] as String).intern(), false)
        val after = counterA + 101
        counterB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * getSavedLong's second branch reads the long at seed 0, length 25 − (−1) = 26 and offset 604.
     * saveLong's second branch uses the same length and offset.
     */
    @JvmStatic
    fun getSavedLong(): Long {
        val count = 2 % 2
        val next = counterB + 109
        counterA = next % 128
        val prefs: EncryptedPreference
        val key: String
        if (next % 2 != 0) {
            prefs = getPreference()
            val c = Color.green(1).toChar()
            val length = 55 % ImageFormat.getBitsPerPixel(0)
            val offset = 17792 % (android.os.Process.myTid() ushr 79)
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            key = out[0] as String
        } else {
            prefs = getPreference()
            val c = Color.green(0).toChar()
            val length = 25 - ImageFormat.getBitsPerPixel(0)
            val offset = 604 - (android.os.Process.myTid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            key = out[0] as String
        }
        val result = prefs.getLong(key.intern())
        val after = counterA + 73
        counterB = after % 128
        if (after % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return result
    }

    /**
     * saveLong stores a long; clearCache reaches it through dispatch code 7 with the current time.
     */
    @JvmStatic
    fun saveLong(value: Long) {
        val count = 2 % 2
        val next = counterB + 99
        counterA = next % 128
        val prefs: EncryptedPreference
        val key: String
        if (next % 2 != 0) {
            prefs = getPreference()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1)
            val c = (if (packedPositionForGroup < 1L) -1 else if (packedPositionForGroup == 1L) 0 else 1).toChar()
            val length = TextUtils.indexOf("", "") * 40
            val offset = Drawable.resolveOpacity(0, 0) + 713
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            key = out[0] as String
        } else {
            prefs = getPreference()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val c = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
            val length = 26 - TextUtils.indexOf("", "")
            val offset = Drawable.resolveOpacity(0, 0) + 604
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, offset, out)
            key = out[0] as String
        }
        prefs.putLong(key.intern(), value)
        val after = counterB + 109
        counterA = after % 128
        if (after % 2 != 0) {
            val unused = 12 / 0
        }
    }

    /**
     * isEnabled reads the flag at seed 5249, length 10 and offset 0, the start of the table.
     * resolveSizeAndState(0, 0, 0) returns 0, and lastIndexOf("", '0') is −1. It defaults to
     * false.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        val count = 2 % 2
        val next = counterA + 73
        counterB = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = (View.resolveSizeAndState(0, 0, 0) + 5249).toChar()
        val length = TextUtils.lastIndexOf("", '0') + 11
        val offset = -1 - TextUtils.lastIndexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        val result = prefs.getBoolean((out[0] as String).intern(), false)
        val after = counterA + 87
        counterB = after % 128
        val afterParity = after % 2
        return result
    }

    /**
     * setEnabled writes the given flag. Its second branch uses length 9 − (−1) = 10 and offset 0,
     * as isEnabled does.
     */
    @JvmStatic
    fun setEnabled(flag: Boolean) {
        val count = 2 % 2
        val next = counterA + 39
        counterB = next % 128
        val prefs: EncryptedPreference
        val key: String
        if (next % 2 == 0) {
            prefs = getPreference()
            val c = (KeyEvent.getModifierMetaStateMask().toByte() + 13864).toChar()
            val length = ExpandableListView.getPackedPositionChild(0L) + 31
            val combineMeasuredStates = View.combineMeasuredStates(1, 0)
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, combineMeasuredStates, out)
            key = out[0] as String
        } else {
            prefs = getPreference()
            val c = (KeyEvent.getModifierMetaStateMask().toByte() + 5250).toChar()
            val length = 9 - ExpandableListView.getPackedPositionChild(0L)
            val combineMeasuredStates = View.combineMeasuredStates(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeText(c, length, combineMeasuredStates, out)
            key = out[0] as String
        }
        prefs.putBoolean(key.intern(), flag)
        val after = counterB + 57
        counterA = after % 128
        if (after % 2 != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
    }

    /**
     * readOptionalValue returns the string at seed 0, length 41 and offset 252, or null. dispatch
     * code 5 (readItem) calls it, and the wrapper then casts the result to non-null String.
     */
    private fun readOptionalValue(args: Array<Any?>): Any? {
        val count = 2 % 2
        val next = counterB + 59
        counterA = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = Color.red(0).toChar()
        val length = (KeyEvent.getMaxKeyCode() shr 16) + 41
        val offset = (ViewConfiguration.getTapTimeout() shr 16) + 252
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        val value = prefs.getString((out[0] as String).intern(), null)
        val after = counterB + 47
        counterA = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Stores the given text, or removes the entry when the text is empty.
     */
    private fun saveOrRemoveOptionalValue(args: Array<Any?>): Any? {
        // args[0] may be null. TextUtils.isEmpty treats null and "" alike, so both go to the
        // removal path.
        val value = args[0] as String?
        val count = 2 % 2
        val next = counterA + 39
        counterB = next % 128
        if (next % 2 == 0) {
            TextUtils.isEmpty(value)
            (null as Any).hashCode()
            throw NullPointerException()
        }
        // A non-empty value is written. The second branch's triple, seed 0, length 0 + 41 and
        // offset 0 + 252, is readOptionalValue's key.
        if (!TextUtils.isEmpty(value)) {
            val inner = counterA + 105
            counterB = inner % 128
            val prefs: EncryptedPreference
            val key: Any?
            if (inner % 2 == 0) {
                prefs = getPreference()
                val c = (ViewConfiguration.getWindowTouchSlop() - 44).toChar()
                val length = 122 shr (ViewConfiguration.getJumpTapTimeout() - 67)
                val offset = 6720 - (ViewConfiguration.getMaximumDrawingCacheSize() shl 70)
                val out = arrayOfNulls<Any>(1)
                decodeText(c, length, offset, out)
                key = out[0]
            } else {
                prefs = getPreference()
                val c = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 41
                val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 252
                val out = arrayOfNulls<Any>(1)
                decodeText(c, length, offset, out)
                key = out[0]
            }
            prefs.putString((key as String).intern(), value)
            return null
        }
        // An empty or null value removes the same entry, since getMinVolume() is 0f and the offset
        // is again 252. A later readOptionalValue then returns null.
        val prefs = getPreference()
        val minVolume = AudioTrack.getMinVolume()
        val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val length = View.MeasureSpec.getSize(0) + 41
        val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 252
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        prefs.remove((out[0] as String).intern())
        return null
    }

    /**
     * getValueOrDefault decodes two strings: the key (seed 26207, length 24, offset 503) and a
     * default of 29 chars from offset 1252, returned when the key is missing. setValueWithDefault
     * writes the same key.
     */
    @JvmStatic
    fun getValueOrDefault(): String {
        val count = 2 % 2
        val next = counterA + 81
        counterB = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = (26206 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val length = 24 - (android.os.Process.myTid() shr 22)
        val complexToFloat = TypedValue.complexToFloat(0)
        val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 503
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        val key = (out[0] as String).intern()
        val defaultChar = (Drawable.resolveOpacity(0, 0) + 18115).toChar()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val defaultLength = 30 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val defaultOffset = 1252 - KeyEvent.getDeadChar(0, 0)
        val defaultOut = arrayOfNulls<Any>(1)
        decodeText(defaultChar, defaultLength, defaultOffset, defaultOut)
        val value: String = prefs.getString(key, (defaultOut[0] as String).intern())!!
        val after = counterA + 107
        counterB = after % 128
        if (after % 2 == 0) {
            val unused = 56 / 0
        }
        return value
    }

    /**
     * setValueWithDefault: the seed is 1 + 26206 = 26207 (positive CPU time), the length 0 + 24
     * (getPackedPositionType(0L) is the group type, 0) and the offset 503.
     */
    @JvmStatic
    fun setValueWithDefault(value: String) {
        val count = 2 % 2
        val next = counterA + 103
        counterB = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val c = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 26206).toChar()
        val length = ExpandableListView.getPackedPositionType(0L) + 24
        val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 503
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        prefs.putString((out[0] as String).intern(), value)
        val after = counterB + 111
        counterA = after % 128
        if (after % 2 != 0) {
            val unused = 68 / 0
        }
    }

    /**
     * Always stores false; the flag argument is not used.
     */
    @JvmStatic
    fun disableOption(flag: Boolean) {
        val count = 2 % 2
        val next = counterB + 21
        counterA = next % 128
        val parity = next % 2
        val prefs = getPreference()
        val c = TextUtils.indexOf("", "", 0, 0).toChar()
        val length = 24 - (ViewConfiguration.getTapTimeout() shr 16)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 478
        val out = arrayOfNulls<Any>(1)
        decodeText(c, length, offset, out)
        prefs.putBoolean((out[0] as String).intern(), false)
        val after = counterB + 11
        counterA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }
    // Helpers that read and write flags, strings and ints through the encrypted preference store.
    // Preference keys are decoded at runtime by decodeString.

    private lateinit var sharedProperties: SharedPreferenceProperties

    private lateinit var stubProperties: SharedPreferenceProperties

    private lateinit var servicePreference: EncryptedPreference

    // Rolling counters that pick the branch taken on each call.
    private var flowCounter = 0

    private var flowState = 0


    /**
     * readPrimaryFlag reads the flag at seed 0, length 34 and offset 445, defaulting to true;
     * dispatch code 1 (hasDefaultKey) calls it. clearPrimaryFlag's second branch writes false
     * there, with length −1 + 35 = 34.
     */
    private fun readPrimaryFlag(args: Array<Any?>): Any {
        val zero = 2 % 2
        val step = flowCounter + 107
        flowState = step % 128
        val parity = step % 2
        val preference = getPreference()
        val seed = TextUtils.getCapsMode("", 0, 0).toChar()
        val length = 34 - (Process.myPid() shr 22)
        val offset = 445 - ((Process.getThreadPriority(0) + 20) shr 6)
        val decoded = arrayOfNulls<Any>(1)
        decodeText(seed, length, offset, decoded)
        val flag = preference.getBoolean((decoded[0] as String).intern(), true)
        val nextStep = flowState + 7
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
        return flag
    }

    fun clearPrimaryFlag() {
        val zero = 2 % 2
        val step = flowCounter + 35
        flowState = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 == 0) {
            preference = getPreference()
            val uptimeMillis = SystemClock.uptimeMillis()
            val seed = (1 - uptimeMillis.compareTo(1L)).toChar()
            val length = 119 % ImageFormat.getBitsPerPixel(0)
            val offset = 15807 shr (ViewConfiguration.getMaximumDrawingCacheSize() / 126)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val uptimeMillis = SystemClock.uptimeMillis()
            val seed = (1 - uptimeMillis.compareTo(0L)).toChar()
            val length = ImageFormat.getBitsPerPixel(0) + 35
            val offset = 445 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        }
        preference.putBoolean((key as String).intern(), false)
    }

    /**
     * readSecondaryFlag's second branch gives seed 6137, length 35 − (−1) = 36 and offset 408 −
     * (−1) = 409. axisFromString("") is −1. getPackedPositionForChild(0, 0) has its top type bit
     * set, so it is negative. The flag defaults to false, and dispatch code 4 (hasSearch) returns
     * it.
     */
    private fun readSecondaryFlag(args: Array<Any?>): Any {
        val zero = 2 % 2
        val step = flowState + 17
        flowCounter = step % 128
        val preference: EncryptedPreference
        val key: String
        if (step % 2 != 0) {
            preference = getPreference()
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val seed = (19061 shr threadTimeMillis.compareTo(-1L)).toChar()
            val length = 48 shl MotionEvent.axisFromString("")
            val packedPosition = ExpandableListView.getPackedPositionForChild(1, 0)
            val offset = 14858 shl packedPosition.compareTo(0L)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0] as String
        } else {
            preference = getPreference()
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val seed = (6138 - threadTimeMillis.compareTo(-1L)).toChar()
            val length = 35 - MotionEvent.axisFromString("")
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val offset = 408 - packedPosition.compareTo(0L)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0] as String
        }
        val flag = preference.getBoolean(key.intern(), false)
        val nextStep = flowCounter + 75
        flowState = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * saveSecondaryFlag writes the given flag with length 36 and offset 409, the same as
     * readSecondaryFlag's second branch.
     */
    fun saveSecondaryFlag(value: Boolean) {
        val zero = 2 % 2
        val step = flowState + 19
        flowCounter = step % 128
        val parity = step % 2
        val preference = getPreference()
        val seed = (6136 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 36
        val offset = 409 - TextUtils.getOffsetBefore("", 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeText(seed, length, offset, decoded)
        preference.putBoolean((decoded[0] as String).intern(), value)
        val nextStep = flowState + 39
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * putTextValue stores a string, which may be null. Its second branch uses seed 44245, length
     * 25 and offset 384.
     */
    fun putTextValue(value: String?) {
        val zero = 2 % 2
        val step = flowState + 91
        flowCounter = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 != 0) {
            preference = getPreference()
            val seed = (44245 - TextUtils.getOffsetAfter("", 1)).toChar()
            val length = 8 - View.getDefaultSize(0, 0)
            val offset = 25518 shr (ViewConfiguration.getPressedStateDuration() shr 51)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val seed = (TextUtils.getOffsetAfter("", 0) + 44245).toChar()
            val length = 25 - View.getDefaultSize(0, 0)
            val offset = 384 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        }
        preference.putString((key as String).intern(), value)
        val nextStep = flowState + 9
        flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * readIntValue's second branch reads the int at seed 36327, length 12 − (−1) = 13 and offset
     * 357 − 1 = 356, because the scroll friction is a positive float. putIntValue's second branch
     * writes there.
     */
    fun readIntValue(): Int {
        val zero = 2 % 2
        val step = flowCounter + 15
        flowState = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 == 0) {
            preference = getPreference()
            val seed = (36327 shr Gravity.getAbsoluteGravity(0, 1)).toChar()
            val length = 101 shl TextUtils.lastIndexOf("", '\t')
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val offset = 19609 / scrollFriction.compareTo(2.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val seed = (Gravity.getAbsoluteGravity(0, 0) + 36327).toChar()
            val length = 12 - TextUtils.lastIndexOf("", '0')
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val offset = 357 - scrollFriction.compareTo(0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        }
        val value = preference.getInt((key as String).intern())
        val nextStep = flowCounter + 85
        flowState = nextStep % 128
        if (nextStep % 2 == 0) {
            val crash = 50 / 0
        }
        return value
    }

    /**
     * putIntValue's second branch: the global-action key timeout is positive, so the length is 14
     * − 1 = 13. The thread CPU time is never −1, so the offset is 1 + 355 = 356.
     */
    fun putIntValue(value: Int) {
        val zero = 2 % 2
        val step = flowCounter + 77
        flowState = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 == 0) {
            preference = getPreference()
            val seed = (36327 - (KeyEvent.getMaxKeyCode() shr 123)).toChar()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = 14 ushr actionKeyTimeout.compareTo(0L)
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val offset = 28772 % threadTimeMillis.compareTo(-1L)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val seed = ((KeyEvent.getMaxKeyCode() shr 16) + 36327).toChar()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = 14 - actionKeyTimeout.compareTo(0L)
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val offset = threadTimeMillis.compareTo(-1L) + 355
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        }
        preference.putInt((key as String).intern(), value)
    }

    /**
     * getStoredText reads the string at seed 0, length 26 − 1 = 25 and offset 167. This is the
     * triple putStoredText writes and clearAll nulls.
     */
    fun getStoredText(): String? {
        val zero = 2 % 2
        val step = flowCounter + 35
        flowState = step % 128
        val parity = step % 2
        val preference = getPreference()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val seed = degrees.compareTo(0.0).toChar()
        val cpuTime = Process.getElapsedCpuTime()
        val length = 26 - cpuTime.compareTo(0L)
        val offset = ((Process.getThreadPriority(0) + 20) shr 6) + 167
        val decoded = arrayOfNulls<Any>(1)
        decodeText(seed, length, offset, decoded)
        val text = preference.getString((decoded[0] as String).intern(), null)
        val nextStep = flowCounter + 33
        flowState = nextStep % 128
        val nextParity = nextStep % 2
        return text
    }

    /**
     * putStoredText: the zoom-controls timeout is positive, so the seed is 1 − 1 = 0; with length
     * 25 and offset 167 it matches getStoredText.
     */
    fun putStoredText(value: String?) {
        val zero = 2 % 2
        val step = flowCounter + 33
        flowState = step % 128
        val parity = step % 2
        val preference = getPreference()
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val seed = (1 - zoomTimeout.compareTo(0L)).toChar()
        val length = 25 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val offset = Drawable.resolveOpacity(0, 0) + 167
        val decoded = arrayOfNulls<Any>(1)
        decodeText(seed, length, offset, decoded)
        preference.putString((decoded[0] as String).intern(), value)
        val nextStep = flowCounter + 29
        flowState = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * readStringSetting uses the app's default SharedPreferences rather than the encrypted store.
     * Its second branch gives seed 0, length 15 and offset 48 + 321 = 369, since '0' mirrors to
     * itself. Without a stored value it returns defaultValue.
     */
    @JvmStatic
    fun readStringSetting(context: Context): String? {
        val zero = 2 % 2
        val step = flowCounter + 101
        flowState = step % 128
        val preferences: SharedPreferences
        val key: String
        if (step % 2 == 0) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val seed = Color.blue(1).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = 39 shr complexValue.compareTo(1.0f)
            val offset = 12686 ushr AndroidCharacter.getMirror('t').code
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = (decoded[0] as String).intern()
        } else {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val seed = Color.blue(0).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = complexValue.compareTo(0.0f) + 15
            val offset = AndroidCharacter.getMirror('0').code + 321
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = (decoded[0] as String).intern()
        }
        val value = preferences.getString(key, defaultValue)
        val nextStep = flowCounter + 107
        flowState = nextStep % 128
        if (nextStep % 2 == 0) {
            val crash = 57 / 0
        }
        return value
    }

    /**
     * saveStringSetting writes readStringSetting's key (length 15, offset 369). apply() updates
     * memory at once and writes to disk in the background, so an immediate read in the same
     * process sees the value.
     */
    @JvmStatic
    fun saveStringSetting(context: Context, value: String?) {
        val zero = 2 % 2
        val step = flowState + 109
        flowCounter = step % 128
        val parity = step % 2
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        val seed = ExpandableListView.getPackedPositionType(0L).toChar()
        val length = (ViewConfiguration.getScrollBarSize() shr 8) + 15
        val offset = (Process.myTid() shr 22) + 369
        val decoded = arrayOfNulls<Any>(1)
        decodeText(seed, length, offset, decoded)
        editor.putString((decoded[0] as String).intern(), value)
        editor.apply()
        val nextStep = flowState + 71
        flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * readSecondIntValue reads the int at seed 0, length 30 and offset 222; putSecondIntValue's
     * second branch writes the same triple.
     */
    fun readSecondIntValue(): Int {
        val zero = 2 % 2
        val step = flowState + 125
        flowCounter = step % 128
        val parity = step % 2
        val preference = getPreference()
        val seed = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val length = 30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val offset = 222 - View.MeasureSpec.getSize(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeText(seed, length, offset, decoded)
        val value = preference.getInt((decoded[0] as String).intern())
        val nextStep = flowState + 7
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
        return value
    }

    /**
     * putSecondIntValue's second branch: complexToFloat(0) and complexToFraction(0, 0f, 0f) both
     * give 0f, so the length is 30 and the offset 222.
     */
    fun putSecondIntValue(value: Int) {
        val zero = 2 % 2
        val step = flowState + 53
        flowCounter = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 != 0) {
            preference = getPreference()
            val seed = View.resolveSizeAndState(0, 0, 1).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = complexValue.compareTo(1.0f) + 58
            val fraction = TypedValue.complexToFraction(0, 2.0f, 1.0f)
            val offset = 24337 ushr fraction.compareTo(1.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val seed = View.resolveSizeAndState(0, 0, 0).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = 30 - complexValue.compareTo(0.0f)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val offset = fraction.compareTo(0.0f) + 222
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            key = decoded[0]
        }
        preference.putInt((key as String).intern(), value)
        val nextStep = flowState + 51
        flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * readFlag's second branch reads seed 1092, length 22 and offset 146 − 1 = 145, defaulting to
     * false. clearAll writes false to this key, and resetFlag's second branch writes true.
     */
    fun readFlag(): Boolean {
        val zero = 2 % 2
        val step = flowCounter + 97
        flowState = step % 128
        val flag: Boolean
        if (step % 2 == 0) {
            val preference = getPreference()
            val seed = (3777 ushr ExpandableListView.getPackedPositionType(0L)).toChar()
            val length = 85 - (ViewConfiguration.getPressedStateDuration() ushr 23)
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = maxVolume.compareTo(2.0f) + 15923
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            flag = preference.getBoolean((decoded[0] as String).intern(), true)
        } else {
            val preference = getPreference()
            val seed = (1092 - ExpandableListView.getPackedPositionType(0L)).toChar()
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 22
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = 146 - maxVolume.compareTo(0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(seed, length, offset, decoded)
            flag = preference.getBoolean((decoded[0] as String).intern(), false)
        }
        return flag
    }

    /**
     * Counter state lives in this singleton, so it is shared by every caller in the process and
     * carries over from one call to the next.
     */
    // Stepped on every call; the parity of the new value picks the branch taken.
    private var serviceCounter = 0
    private var callbackCounter = 0
    private var sharedPreferenceProperties: SharedPreferenceProperties? = null
    private var secondaryPreference: EncryptedPreference? = null

    /**
     * Resets the int readSessionInt reads by writing 0 through saveInt.
     */
    @JvmStatic
    fun clearIntValue() {
        val padding = 2 % 2
        val next = callbackCounter + 27
        serviceCounter = next % 128
        val parity = next % 2
        saveInt(0)
        val after = callbackCounter + 27
        serviceCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * resetFlag's second branch writes true to readFlag's key: the seed is 1092 − 0, the length 0
     * + 22 and the offset 145 − 0.
     */
    fun resetFlag() {
        val padding = 2 % 2
        val next = callbackCounter + 97
        serviceCounter = next % 128
        if (next % 2 == 0) {
            val preference: EncryptedPreference = getPreference()
            val fraction = TypedValue.complexToFraction(0, 1.0f, 0.0f)
            val keySeed = (12848 ushr (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
            val keyLength = 11 / Color.green(0)
            val keyOffset = 1725 % View.MeasureSpec.makeMeasureSpec(1, 1)
            // The preference key is decoded at runtime from these values.
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            preference.putBoolean((decoded[0] as String).intern(), false)
        } else {
            val preference: EncryptedPreference = getPreference()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keySeed = (1092 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
            val keyLength = Color.green(0) + 22
            val keyOffset = 145 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            preference.putBoolean((decoded[0] as String).intern(), true)
        }
    }

    /**
     * readSessionFlag reads the flag at seed 0, length 20 and offset 125. saveFlag writes it, and
     * dispatch code 12 (resetAll) removes it.
     */
    fun readSessionFlag(): Boolean {
        val padding = 2 % 2
        val next = serviceCounter + 117
        callbackCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = getPreference()
        val keySeed = View.resolveSize(0, 0).toChar()
        val minVolume = AudioTrack.getMinVolume()
        val keyLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 20
        val keyOffset = 125 - Color.green(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeText(keySeed, keyLength, keyOffset, decoded)
        val flag = preference.getBoolean((decoded[0] as String).intern())
        val after = callbackCounter + 107
        serviceCounter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * saveFlag: getGidForName("") is −1, so the seed is 0. Both lastIndexOf calls are −1, so the
     * length is 20 and the offset 125.
     */
    fun saveFlag(value: Boolean) {
        val padding = 2 % 2
        val next = serviceCounter + 87
        callbackCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = getPreference()
        val keySeed = (-1 - android.os.Process.getGidForName("")).toChar()
        val keyLength = android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 21
        val keyOffset = 124 - android.text.TextUtils.lastIndexOf("", '0', 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeText(keySeed, keyLength, keyOffset, decoded)
        preference.putBoolean((decoded[0] as String).intern(), value)
        val after = callbackCounter + 1
        serviceCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * readSessionInt's second branch reads seed 5573, length 21 and offset −1 + 105 = 104; saveInt
     * writes the same triple.
     */
    fun readSessionInt(): Int {
        val padding = 2 % 2
        val next = serviceCounter + 9
        callbackCounter = next % 128
        val preference: EncryptedPreference
        val key: String
        if (next % 2 != 0) {
            preference = getPreference()
            val keySeed = (android.text.TextUtils.indexOf("", "", 1, 1) * 9787).toChar()
            val keyLength = 10 % (android.os.Process.myTid() / 38)
            val keyOffset = 81 shr MotionEvent.axisFromString("")
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        } else {
            preference = getPreference()
            val keySeed = (android.text.TextUtils.indexOf("", "", 0, 0) + 5573).toChar()
            val keyLength = 21 - (android.os.Process.myTid() shr 22)
            val keyOffset = MotionEvent.axisFromString("") + 105
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        }
        val intValue = preference.getInt(key.intern())
        val after = callbackCounter + 33
        serviceCounter = after % 128
        val afterParity = after % 2
        return intValue
    }

    /**
     * saveInt stores at seed 5573, length 21 and offset 104; clearIntValue calls it with 0.
     */
    fun saveInt(value: Int) {
        val padding = 2 % 2
        val next = callbackCounter + 99
        serviceCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = getPreference()
        val keySeed = (5573 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
        val keyLength = 21 - View.resolveSize(0, 0)
        val keyOffset = 104 - View.MeasureSpec.getMode(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeText(keySeed, keyLength, keyOffset, decoded)
        preference.putInt((decoded[0] as String).intern(), value)
        val after = callbackCounter + 75
        serviceCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * readLongValue reads a long with length 37 − 1 = 36 and offset 68, the same length and offset
     * as saveLongValue's second branch.
     */
    fun readLongValue(): Long {
        val padding = 2 % 2
        val next = serviceCounter + 33
        callbackCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = getPreference()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val keySeed = (16924 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val keyLength = 37 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val keyOffset = 68 - View.MeasureSpec.getMode(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeText(keySeed, keyLength, keyOffset, decoded)
        val longValue = preference.getLong((decoded[0] as String).intern())
        val after = callbackCounter + 99
        serviceCounter = after % 128
        val afterParity = after % 2
        return longValue
    }

    fun saveLongValue(value: Long) {
        val padding = 2 % 2
        val next = serviceCounter + 111
        callbackCounter = next % 128
        val preference: EncryptedPreference
        val key: Any?
        if (next % 2 != 0) {
            preference = getPreference()
            val keySeed = (4536 ushr (ViewConfiguration.getMinimumFlingVelocity() ushr 61)).toChar()
            val keyLength = 105 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val keyOffset = 73 - Color.argb(1, 1, 0, 1)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val keySeed = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16924).toChar()
            val keyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 36
            val keyOffset = 68 - Color.argb(0, 0, 0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        }
        preference.putLong((key as String).intern(), value)
    }

    /**
     * readSecondaryInt's second branch reads seed 52164, length 22 and offset 46.
     * saveSecondaryInt's second branch reaches the same seed as −16777216 + 16829380 = 52164, with
     * length −1 + 23 = 22 and offset 45 + 1 = 46.
     */
    fun readSecondaryInt(): Int {
        val padding = 2 % 2
        val next = callbackCounter + 107
        serviceCounter = next % 128
        val preference: EncryptedPreference
        val key: Any?
        if (next % 2 == 0) {
            preference = getPreference()
            val keySeed = (52164 ushr (ViewConfiguration.getMaximumFlingVelocity() ushr 40)).toChar()
            val keyLength = 117 - ViewConfiguration.getPressedStateDuration() / 13
            val keyOffset = 76 ushr android.text.TextUtils.getOffsetAfter("", 1)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val keySeed = (52164 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val keyLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 22
            val keyOffset = android.text.TextUtils.getOffsetAfter("", 0) + 46
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        }
        return preference.getInt((key as String).intern())
    }

    fun saveSecondaryInt(value: Int) {
        val padding = 2 % 2
        val next = serviceCounter + 43
        callbackCounter = next % 128
        val preference: EncryptedPreference
        val key: Any?
        if (next % 2 != 0) {
            preference = getPreference()
            val keySeed = (16829380 / Color.rgb(0, 1, 1)).toChar()
            val keyLength = android.text.TextUtils.indexOf("", '&') * 94
            val keyOffset = 91 / android.os.Process.getGidForName("")
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        } else {
            preference = getPreference()
            val keySeed = (Color.rgb(0, 0, 0) + 16829380).toChar()
            val keyLength = android.text.TextUtils.indexOf("", '0') + 23
            val keyOffset = 45 - android.os.Process.getGidForName("")
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        }
        preference.putInt((key as String).intern(), value)
        val after = callbackCounter + 1
        serviceCounter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * saveSessionFlag writes true under seed 60489, length 27 and offset 1 + 9 = 10.
     * keyCodeFromString("") gives 0, and the thread CPU time is above −1.
     */
    fun saveSessionFlag(value: Boolean) {
        val padding = 2 % 2
        val next = callbackCounter + 69
        serviceCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = getPreference()
        val keySeed = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 60489).toChar()
        val keyLength = KeyEvent.keyCodeFromString("") + 27
        val threadTime = SystemClock.currentThreadTimeMillis()
        val keyOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 9
        val decoded = arrayOfNulls<Any>(1)
        decodeText(keySeed, keyLength, keyOffset, decoded)
        preference.putBoolean((decoded[0] as String).intern(), true)
        val after = serviceCounter + 5
        callbackCounter = after % 128
        if (after % 2 != 0) {
            val sp = 17 / 0
        }
    }

    /**
     * readSecondaryLong reads the long at seed 0, length 15 and offset 341; saveSecondaryLong's
     * second branch writes the same triple.
     */
    fun readSecondaryLong(): Long {
        val padding = 2 % 2
        val next = callbackCounter + 75
        serviceCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = getPreference()
        val keySeed = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val keyLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15
        val keyOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 341
        val decoded = arrayOfNulls<Any>(1)
        decodeText(keySeed, keyLength, keyOffset, decoded)
        val longValue = preference.getLong((decoded[0] as String).intern())
        val after = serviceCounter + 117
        callbackCounter = after % 128
        val afterParity = after % 2
        return longValue
    }

    fun saveSecondaryLong(value: Long) {
        val padding = 2 % 2
        val next = callbackCounter + 33
        serviceCounter = next % 128
        val preference: EncryptedPreference
        val key: String
        if (next % 2 == 0) {
            preference = getPreference()
            val keySeed = Color.red(0).toChar()
            val keyLength = 14 - Gravity.getAbsoluteGravity(1, 1)
            val keyOffset = 13984 / KeyEvent.getDeadChar(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        } else {
            preference = getPreference()
            val keySeed = Color.red(0).toChar()
            val keyLength = Gravity.getAbsoluteGravity(0, 0) + 15
            val keyOffset = KeyEvent.getDeadChar(0, 0) + 341
            val decoded = arrayOfNulls<Any>(1)
            decodeText(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        }
        preference.putLong(key.intern(), value)
        val after = callbackCounter + 85
        serviceCounter = after % 128
        val afterParity = after % 2
    }


    /**
     * Writes one migrated value with the matching typed putter. Values of other types, such as
     * Float or null, are skipped silently, and the cast assumes any Set holds Strings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun putValue(preferences: SharedPreferences, key: String, value: Any?) {

        when (value) {
            is String -> preferences.edit().putString(key, value).apply()
            is Int -> preferences.edit().putInt(key, value).apply()
            is Boolean -> preferences.edit().putBoolean(key, value).apply()
            is Long -> preferences.edit().putLong(key, value).apply()
            is Set<*> -> preferences.edit().putStringSet(key, value as Set<String>).apply()
        }
    }

    /**
     * Builds one migration for [properties] and one for [fallbackProperties].
     */
    @JvmStatic
    fun buildMigrations() {
        // Each decoded string is written into the first slot of the result array
        val firstKeyResult = arrayOfNulls<Any>(1)
        // Two keys are decoded first and excluded from both migrations. Their lengths are 55 and
        // 57, and their offsets are 1280 + 1 and 1337 − 1.
        decodeText(
            Drawable.resolveOpacity(0, 0).toChar(),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 55,
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1280,
            firstKeyResult
        )
        val firstKey = (firstKeyResult[0] as String).intern()
        val secondKeyResult = arrayOfNulls<Any>(1)
        decodeText(
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 57,
            1337 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            secondKeyResult
        )
        val secondKey = (secondKeyResult[0] as String).intern()
        // Keys that are never moved by either migration
        val keysToExclude = arrayOf(firstKey, secondKey)
        // One filter closure over keysToExclude serves both builders; each builder wraps it with
        // its own store name.
        val filter = { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences, suffix: String ->
            filterKeys(keysToExclude, sharedPreferences, unencryptedPrefs, suffix)
        }

        // Both builders are configured with source, key filter, target, per-key migrator and
        // completion marker before build() is called.
        val builder = SharedPreferencesMigrationBuilder()
        builder.setSourcePreferences(primaryProperties.getSource())
        val suffixResult = arrayOfNulls<Any>(1)
        decodeText(
            ((ViewConfiguration.getTapTimeout() shr 16) + 57412).toChar(),
            23 - View.MeasureSpec.getMode(0),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1393,
            suffixResult
        )
        val suffix = (suffixResult[0] as String).intern()
        // The primary filter checks the flag at primaryProperties.getName() + suffix, so its keys
        // are offered only until markMigrated sets that flag.
        builder.setKeysFilter { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            migrateKeys(filter, suffix, sharedPreferences, unencryptedPrefs)
        }
        builder.setTargetPreferences(primaryProperties.getTarget())
        // Each offered key is copied into the second SharedPreferences passed in and then removed
        // from the first.
        builder.setKeyMigrator { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences, key: String, value: Any? ->
            migrateAndRemove(sharedPreferences, unencryptedPrefs, key, value)
        }
        val completeSuffixResult = arrayOfNulls<Any>(1)
        decodeText(
            (57411 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
            1393 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            completeSuffixResult
        )
        val completeSuffix = (completeSuffixResult[0] as String).intern()
        // The completion marker writes primaryProperties.getName() + completeSuffix. The filter
        // skips everything on a later run only if completeSuffix equals suffix.
        builder.setMigrate { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            markMigrated(completeSuffix, sharedPreferences, unencryptedPrefs)
        }
        builder.build()

        // The fallback migration mirrors the primary one, except that names come from
        // fallbackProperties and completion goes through markKeyMigrated.
        val fallbackBuilder = SharedPreferencesMigrationBuilder()
        fallbackBuilder.setSourcePreferences(fallbackProperties.getSource())
        val fallbackSuffixResult = arrayOfNulls<Any>(1)
        // The seed is 57413 − 1 = 57412 because the global-action timeout is positive, with length
        // 23 and offset 1393. The completion suffix below is decoded from the same triple, so the
        // flag written on completion is the one this filter checks.
        decodeText(
            (57413 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
            23 - (ViewConfiguration.getLongPressTimeout() shr 16),
            1393 - (android.os.Process.myPid() shr 22),
            fallbackSuffixResult
        )
        val fallbackSuffix = (fallbackSuffixResult[0] as String).intern()
        fallbackBuilder.setKeysFilter { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            migrateWithFunction(filter, fallbackSuffix, sharedPreferences, unencryptedPrefs)
        }
        fallbackBuilder.setTargetPreferences(fallbackProperties.getTarget())
        fallbackBuilder.setKeyMigrator { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences, key: String, value: Any? ->
            migrateAndRemove(sharedPreferences, unencryptedPrefs, key, value)
        }
        val fallbackCompleteSuffixResult = arrayOfNulls<Any>(1)
        decodeText(
            (57413 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            23 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            (android.os.Process.myTid() shr 22) + 1393,
            fallbackCompleteSuffixResult
        )
        val fallbackCompleteSuffix = (fallbackCompleteSuffixResult[0] as String).intern()
        fallbackBuilder.setMigrate { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            markKeyMigrated(fallbackCompleteSuffix, sharedPreferences, unencryptedPrefs)
        }
        fallbackBuilder.build()
    }

    // No keys once the completion flag is set, otherwise every source key that is not excluded.
    private fun filterKeys(
        keysToExclude: Array<String>,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences,
        suffix: String
    ): Set<String> {

        // Once the flag is true the result is empty, so nothing more is migrated. Otherwise all
        // keys of sharedPreferences except the excluded ones are returned, in order and without
        // duplicates.
        return if (unencryptedPrefs.getBoolean(suffix, false)) emptySet() else {
            val filteredKeys = mutableListOf<String>()
            for (key in sharedPreferences.all.keys) {
                if (key !in keysToExclude)
                    filteredKeys.add(key)
            }
            filteredKeys.toSet()
        }
    }

    private fun migrateKeys(
        filterKeys: (SharedPreferences, SharedPreferences, String) -> Set<String>,
        suffix: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ): Set<String> {

        // The flag key is the primary store's name followed by the suffix.
        return filterKeys(sharedPreferences, unencryptedPrefs, primaryProperties.getName() + suffix)
    }

    private fun migrateAndRemove(
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences,
        key: String,
        value: Any?
    ) {
        // The value is written before the key is removed. A value that putValue skips, such as a
        // Float or null, is still removed from sharedPreferences.
        putValue(unencryptedPrefs, key, value)
        sharedPreferences.edit().remove(key).apply()
    }

    private fun markMigrated(
        suffix: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ) {
        // apply() persists the completion flag in the background; later reads in the same process
        // see it at once.
        unencryptedPrefs.edit().putBoolean(primaryProperties.getName() + suffix, true).apply()
    }

    private fun migrateWithFunction(
        filterKeys: (SharedPreferences, SharedPreferences, String) -> Set<String>,
        suffix: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ): Set<String> {
        // Same as migrateKeys, but the flag key uses the fallback store's name.
        return filterKeys(sharedPreferences, unencryptedPrefs, fallbackProperties.getName() + suffix)
    }

    private fun markKeyMigrated(
        key: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ) {
        // Sets the fallback store's completion flag, the one migrateWithFunction's filter checks.
        unencryptedPrefs.edit().putBoolean(fallbackProperties.getName() + key, true).apply()
    }
    private var primaryEncryptedPreference: EncryptedPreference? = null
    private var secondaryProperties: SharedPreferenceProperties? = null
    private var secondaryEncryptedPreference: EncryptedPreference? = null
    private var cursor: Int = 0
    private var counter: Int = 0
    private lateinit var cachedString: String

    // Builds a string by subtracting successive bytes of encodedData from a running value.
    private fun decodeString(offset: Int, count: Short, accum: Byte): String {
        // Each output byte after the first is the previous byte minus the next byte read from
        // encodedData, starting at index 4 − 3·accum. The length is 1 − 3·count, so the callers'
        // count of 0 gives one byte, which is written and returned before encodedData is read.
        var value = 117 - offset * 52
        var index = 4 - accum * 3
        val source = encodedData
        val length = 1 - count * 3
        val result = ByteArray(length)
        var delta: Int
        var written: Int
        if (source == null) {
            delta = index
            written = 0
        } else {
            written = 1
            result[0] = value.toByte()
            if (written == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            delta = source[index].toInt()
        }
        while (true) {
            index++
            value += -delta
            result[written++] = value.toByte()
            if (written == length) {
                break
            }
            delta = source[index].toInt()
        }
        return String(result, Charsets.ISO_8859_1)
    }

    /**
     * The codes sum to 0, so dispatch runs its default handler and returns getCount(); id only
     * feeds salt and does not change the result.
     */
    @JvmStatic
    fun getIntValue(id: Int): Int =
        dispatch(arrayOf(id), 416375186, -416375186, id) as Int

    /**
     * Code 10: stores the value, or removes the entry when it is empty.
     */
    @JvmStatic
    fun putStringProxy(value: String) {
        dispatch(arrayOf(value), -1340327229, 1340327239, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun setString(value: String) {
        // Code 6: stores the string that readName later returns through code 11.
        dispatch(arrayOf(value), -614785033, 614785039, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun setModifiers(value: List<com.velberen.credittracker.improve.simulator.data.SimulatorModifier>) {
        // Code 3: writes the simulator's 13 modifier values in one putAll.
        dispatch(arrayOf(value), -676696723, 676696726, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun clearAll() {
        // Code 2: sets readFlag's flag to false and nulls the entries behind getStoredText and
        // readSavedValue.
        dispatch(arrayOf(), 1739031289, -1739031287, System.currentTimeMillis().toInt())
    }

    /**
     * Code 14: moves one value from source into target and removes it from source.
     */
    private fun copyValue(source: android.content.SharedPreferences, target: android.content.SharedPreferences, srcName: String, value: Any?): Unit =
        dispatch(arrayOf(source, target, srcName, value), -657195416, 657195430, System.currentTimeMillis().toInt()) as Unit

    @JvmStatic
    fun hasDefaultKey(): Boolean =
        dispatch(arrayOf(), 637504447, -637504446, System.currentTimeMillis().toInt()) as Boolean
    @JvmStatic
    fun isEntryEnabled(): Boolean =
        dispatch(arrayOf(), -467853043, 467853056, System.currentTimeMillis().toInt()) as Boolean
    @JvmStatic
    fun hasSearch(): Boolean =
        dispatch(arrayOf(), 1830041785, -1830041781, System.currentTimeMillis().toInt()) as Boolean


    @JvmStatic
    fun readItem(): String =
        dispatch(arrayOf(), 1106945603, -1106945598, System.currentTimeMillis().toInt()) as String

    @JvmStatic
    fun readCustomAction(): String =
        dispatch(arrayOf(), -770128686, 770128695, System.currentTimeMillis().toInt()) as String


    @JvmStatic
    fun readStringEntry(): String =
        dispatch(arrayOf(), 972949724, -972949716, System.currentTimeMillis().toInt()) as String

    @JvmStatic
    fun readName(): String =
        dispatch(arrayOf(), 865881265, -865881254, System.currentTimeMillis().toInt()) as String

    @JvmStatic
    fun resetAll() {
        // Code 12: removes readSessionFlag's entry.
        dispatch(arrayOf(), 208787423, -208787411, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun clearStore() {
        // Code 15: removes the entry under seed 54477, length 27 and offset 685.
        dispatch(arrayOf(), 1355622751, -1355622736, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun clearCache() {
        // Code 7: stores the current time through saveLong.
        dispatch(arrayOf(), -2115509268, 2115509275, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun migrateEntryRaw(s: android.content.SharedPreferences, t: android.content.SharedPreferences, k: String, v: Any?): Unit =
        dispatch(arrayOf(s, t, k, v), -1646650953, 1646650970, System.currentTimeMillis().toInt()) as Unit

    /**
     * This overload takes the exclusion array directly and calls filterKeys itself, skipping the
     * store-name prefix the private migrateKeys adds.
     */
    @JvmStatic
    fun migrateKeys(keys: Array<String>, s: android.content.SharedPreferences, t: android.content.SharedPreferences, k: String): Set<*> {
        val first = counter + 115
        cursor = first % 128
        val result = filterKeys(keys, s, t, k)
        val second = cursor + 51
        counter = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The cast selects the private migrateKeys overload, whose flag key is the primary store's
     * name plus k.
     */
    @JvmStatic
    fun migrateFunctionKeys(function: Function3<*, *, *, *>, k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Set<*> {
        val first = counter + 85
        cursor = first % 128
        if (first % 2 != 0) {
            migrateKeys(function as (SharedPreferences, SharedPreferences, String) -> Set<String>, k, s, t)
            throw NullPointerException()
        }
        val result = migrateKeys(function as (SharedPreferences, SharedPreferences, String) -> Set<String>, k, s, t)
        val second = counter + 71
        cursor = second % 128
        return result
    }

    /**
     * Routes to migrateWithFunction, whose flag key uses the fallback store's name.
     */
    @JvmStatic
    fun migrateFunctionRawKeys(function: Function3<*, *, *, *>, k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Set<*> {
        val first = counter + 41
        cursor = first % 128
        if (first % 2 != 0) {
            migrateWithFunction(function as (SharedPreferences, SharedPreferences, String) -> Set<String>, k, s, t)
            throw NullPointerException()
        }
        val result = migrateWithFunction(function as (SharedPreferences, SharedPreferences, String) -> Set<String>, k, s, t)
        val second = cursor + 87
        counter = second % 128
        return result
    }

    /**
     * Code 16: marks the primary store's migration done under its name plus k.
     */
    @JvmStatic
    fun migrateValue(k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Unit =
        dispatch(arrayOf(k, s, t), 517264998, -517264982, System.currentTimeMillis().toInt()) as Unit

    /**
     * Calls dispatch with code 14, the same handler copyValue uses.
     */
    @JvmStatic
    fun migrateEntry(s: android.content.SharedPreferences, t: android.content.SharedPreferences, k: String, v: Any?): Unit {
        val first = counter + 121
        cursor = first % 128
        val args = arrayOf<Any?>(s, t, k, v)
        val time = System.currentTimeMillis().toInt()
        if (first % 2 != 0) {
            dispatch(args, -657195416, 657195430, time) as Unit
            throw NullPointerException()
        }
        return dispatch(args, -657195416, 657195430, time) as Unit
    }

    /**
     * Marks the fallback store's migration done under its name plus k.
     */
    @JvmStatic
    fun migrateKey(k: String, s: android.content.SharedPreferences, t: android.content.SharedPreferences): Unit {
        counter = (cursor + 17) % 128
        val result = markKeyMigrated(k, s, t)
        counter = (cursor + 5) % 128
        return result
    }

    /** How often the notification permission was asked for; Utils.requestPermission counts it. */
    @JvmStatic
    fun getPermissionRequestCount(): Int = getPreference().getInt(PERMISSION_REQUEST_COUNT)

    /**
     * Stored under a literal key in the general store, so it survives changes to the encoded
     * table.
     */
    @JvmStatic
    fun setPermissionRequestCount(count: Int) = getPreference().putInt(PERMISSION_REQUEST_COUNT, count)

    private const val PERMISSION_REQUEST_COUNT = "permission_request_count"

    /** Whether the session store holds a saved session (the one UserInfoUtils writes). */
    @JvmStatic
    fun hasSession(): Boolean = getSessionPreference().hasKey(SESSION_KEY)

    /**
     * These literal keys, like PERMISSION_REQUEST_COUNT, bypass decodeText; they are plain strings
     * in the general store.
     */
    private const val FEEDBACK_ACCEPTED_KEY = "feedback_accepted"
    private const val LAST_CARD_ACTION_TIME_KEY = "last_card_action_time"
    private const val RATING_LATER_TIME_KEY = "app_rating_later_time"

    // The member's answer on the score-change card's feedback question (CardFeedBackView).
    @JvmStatic
    fun setFeedbackAccepted(accepted: Boolean) = getPreference().putBoolean(FEEDBACK_ACCEPTED_KEY, accepted)

    /**
     * Defaults to false until setFeedbackAccepted has stored an answer.
     */
    @JvmStatic
    fun isFeedbackAccepted(): Boolean = getPreference().getBoolean(FEEDBACK_ACCEPTED_KEY, false)

    // When a card dialog last showed the card's share actions (CardDialogActivity.markActionTaken); 0 when never.
    @JvmStatic
    fun setLastActionTime(time: Long) = getPreference().putLong(LAST_CARD_ACTION_TIME_KEY, time)

    /**
     * Reads the time setLastActionTime stored.
     */
    @JvmStatic
    fun getLastActionTime(): Long = getPreference().getLong(LAST_CARD_ACTION_TIME_KEY)

    // When the member last put the rating prompt off (AppRatingFragment's later button).
    @JvmStatic
    fun recordRatingChoice() = getPreference().putLong(RATING_LATER_TIME_KEY, System.currentTimeMillis())

    /**
     * Literal key for the first-run flag, which defaults to true when absent.
     */
    private const val SHOW_FTUX_KEY = "show_ftux"

    // Whether the splash opens the first-run screen (FTUXSplashActivity); true until that screen is left to sign in.
    @JvmStatic
    fun shouldShowFtux(): Boolean = getPreference().getBoolean(SHOW_FTUX_KEY, true)

    @JvmStatic
    fun setShowFtux(show: Boolean) = getPreference().putBoolean(SHOW_FTUX_KEY, show)

    /** Writes the flag getFlag reads (the score change item's confirmation), under the key setFlagTrue writes. */
    @JvmStatic
    fun putFlag(value: Boolean) {
        // The same decodeText arguments as setFlagTrue (seed 23031, length 9, offset 780), but the
        // caller chooses the value, so the flag can also be turned off.
        val complexToFloat = TypedValue.complexToFloat(0)
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (23031 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 9,
            -16776436 - Color.rgb(0, 0, 0),
            out
        )
        getPreference().putBoolean((out[0] as String).intern(), value)
    }

    /**
     * Literal key in the general store; nothing in this object reads it back.
     */
    private const val PUSH_NOTIFICATIONS_ENABLED_KEY = "push_notifications_enabled"

    // Whether the member's push notifications are on; off once the unsubscribe call went through
    // (UnsubscribeFromPushNotificationsCallback).
    @JvmStatic
    fun setPushNotificationsEnabled(enabled: Boolean) = getPreference().putBoolean(PUSH_NOTIFICATIONS_ENABLED_KEY, enabled)
}
