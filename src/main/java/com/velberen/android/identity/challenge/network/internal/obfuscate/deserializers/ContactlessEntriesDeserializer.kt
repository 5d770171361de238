/*
 * Converts a ContactlessEntries value to and from JSON text through the JsonAdapter interface, as
 * a top-level name plus an array of per-entry objects. No JSON key appears as a literal; each one
 * is rebuilt at the moment it is used, by decodeString or decodeChars, from the companion's tables
 * and the call's arguments, and then interned. Both decoders get helper Methods by numeric id
 * through MediaBrowserCompat.CoroutineDebuggingKt, fall back to a longer lookup whose name comes
 * from decodeName, and call them with Method.invoke. Parsing reads nested objects for art
 * densities and a smart-card hint, and writing builds the same nesting, leaving out optional
 * properties that are null.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.ContactlessCardMaterialType
import com.velberen.android.identity.challenge.network.internal.ContactlessCardTypeModel
import com.velberen.android.identity.challenge.network.internal.ContactlessEntries
import com.velberen.android.identity.challenge.network.internal.ContactlessEntry
import com.velberen.android.identity.challenge.network.internal.toIndentedString
import com.velberen.android.identity.networking.internal.JsonAdapter
import o.ICustomTabsService
import o.IntBox
import o.MediaBrowserCompat
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Holds no fields of its own: both overrides hand off to companion functions, so every instance
 * behaves the same and shares the companion's tables.
 */
internal class ContactlessEntriesDeserializer : JsonAdapter<ContactlessEntries> {
    /**
     * Exceptions from parsing reach the caller, including ClassCastException for a non-object
     * array item and the unwrapped exceptions rethrown by the decoders.
     */
    override fun fromJson(json: String): ContactlessEntries = parseEntries(json)

    override fun toJson(value: ContactlessEntries): String = writeEntries(value)

    companion object {
        // Byte source read by decodeName. Inside decodeChars its size also sets the step and start
        // values passed to decodeName in the fallback lookup.
        private val encodedBytes = byteArrayOf()

        // decodeString reads this at offset + index for each char it builds, so every call's
        // offset and length must stay inside this array.
        private var encodedChars: CharArray = charArrayOf()

        // Passed unchanged as the third argument to the mixing method for every char decodeString
        // produces, so changing it affects every key that decodeString yields.
        private var seedLong: Long = -6303660851617367640L

        // Base table for decodeChars. Each call maps it into a new array and leaves this field as
        // it is.
        private var decodeTable: CharArray = charArrayOf()

        // decodeChars maps this char to get step, the multiplier used in every table index and the
        // modulus in the wrap-around branch.
        private var sentinelChar: Char = '\ucfcf'

        // Builds a name and zero or more entries. A missing or non-array entries field gives an
        // empty list, not an error, but any array element that is not an object throws
        // ClassCastException and ends the whole parse.
        private fun parseEntries(json: String): ContactlessEntries {
            // Root lookup key, handed to JsonObjectFactory together with the raw text. intern()
            // makes equal key strings share one String instance.
            val rootKey = decodeString(
                (13540 - signOf(android.os.Process.getElapsedCpuTime())).toChar(),
                52 - AndroidCharacter.getMirror('0').code,
                signOf(TypedValue.complexToFloat(0)),
            ).intern()
            val root = JsonObjectFactory.jsonObjectFrom(json, rootKey, json)
            // The null fallback leaves name null when the field is absent. The per-entry text
            // fields below use no fallback, so they come back as empty strings instead.
            val name = root.optString(
                decodeString(
                    (MotionEvent.axisFromString("") + 60397).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 17,
                    5 - signOf(SystemClock.elapsedRealtimeNanos()),
                ).intern(),
                null,
            )
            // optJSONArray gives null for a missing field or a non-array value, and only that case
            // keeps the empty default below.
            val entriesArray = root.optJSONArray(
                decodeString(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    Color.blue(0) + 31,
                    20 - TextUtils.indexOf("", '0'),
                ).intern(),
            )
            var entries: List<ContactlessEntry> = emptyList()
            if (null != entriesArray) {
                // Mapping over 0 until length keeps the output in array order, and an empty array
                // gives an empty list.
                entries = (0 until entriesArray.length()).map { i ->
                    val entryObject = entriesArray.get(i) as JSONObject
                    // optString without a fallback returns an empty string when the key is absent,
                    // so label, value, sequence, hint and details are never null.
                    val entryLabel = entryObject.optString(
                        decodeString(
                            (33361 - signOf(TypedValue.complexToFloat(0))).toChar(),
                            15 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 52,
                        ).intern(),
                    )
                    val entryValue = entryObject.optString(
                        decodeChars(
                            TextUtils.indexOf("", '0') + 18,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 27).toByte(),
                            charArrayOf(),
                        ).intern(),
                    )
                    val entrySequence = entryObject.optString(
                        decodeString(
                            (TextUtils.indexOf("", "") + 10343).toChar(),
                            Color.green(0) + 24,
                            67 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        ).intern(),
                    )
                    // The raw string, which may be empty, goes to
                    // ContactlessCardMaterialType.fromKey. What an unknown key produces depends on
                    // that function.
                    val entryMaterial = ContactlessCardMaterialType.fromKey(
                        entryObject.optString(
                            decodeString(
                                View.resolveSize(0, 0).toChar(),
                                Color.alpha(0) + 16,
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 91,
                            ).intern(),
                        ),
                    )
                    val modelKey = entryObject.optString(
                        decodeChars(
                            ExpandableListView.getPackedPositionGroup(0L) + 19,
                            (android.os.Process.getGidForName("") + 80).toByte(),
                            charArrayOf(),
                        ).intern(),
                    )
                    // Compares against every ContactlessCardTypeModel key without regard to case.
                    // The first match wins, and no match gives a null model rather than an error.
                    val entryModel = ContactlessCardTypeModel.values()
                        .firstOrNull { candidate -> candidate.key.equals(modelKey, true) }
                    val entryHint = entryObject.optString(
                        decodeChars(
                            (android.os.Process.myPid() shr 22) + 20,
                            (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 117).toByte(),
                            charArrayOf(),
                        ).intern(),
                    )
                    val entryDetails = entryObject.optString(
                        decodeChars(
                            (ViewConfiguration.getTapTimeout() shr 16) + 17,
                            (104 - View.combineMeasuredStates(0, 0)).toByte(),
                            charArrayOf(),
                        ).intern(),
                    )
                    // ArtDensityJsonMapper receives the whole entry object, not a sub-object
                    // picked out here.
                    val entryDensities = ArtDensityJsonMapper.fromJson(entryObject)
                    // The smart-card hint sits three levels deep: this object, an object inside
                    // it, and a string inside that. If any level is missing, the safe calls end
                    // the chain with null.
                    val entrySmartCard = entryObject.optJSONObject(
                        decodeString(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 13,
                            signOf(SystemClock.currentThreadTimeMillis(), -1L) + 106,
                        ).intern(),
                    )
                    val entrySmartCardJson = entrySmartCard?.optJSONObject(
                        decodeChars(
                            signOf(SystemClock.uptimeMillis()) + 5,
                            (5 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                            charArrayOf(),
                        ).intern(),
                    )
                    val tapToReleaseSmartCardJson = entrySmartCardJson?.optString(
                        decodeChars(
                            10 - Color.red(0),
                            (Color.green(0) + 39).toByte(),
                            charArrayOf(),
                        ).intern(),
                    )
                    // A missing chain and an empty string both become null, so an absent hint
                    // cannot be told apart from an empty one.
                    val tapToReleaseHint = if (null != tapToReleaseSmartCardJson) {
                        tapToReleaseSmartCardJson.ifEmpty { null }
                    } else {
                        null
                    }
                    // The arguments are positional, so their order must follow the
                    // ContactlessEntry constructor. Swapping two of them changes which property
                    // each value lands in.
                    ContactlessEntry(
                        entryLabel,
                        entryValue,
                        entrySequence,
                        entryModel,
                        entryMaterial,
                        entryHint,
                        entryDetails,
                        entryDensities,
                        tapToReleaseHint,
                    )
                }
            }
            // name may be null here, but entries never is.
            return ContactlessEntries(name, entries)
        }

        // Builds the JSON text with the same layout parseEntries reads: a root name, an array of
        // entry objects, and optional nested art-density and smart-card objects. type, material,
        // artDensities and startAddCardURL are written only when they are non-null.
        private fun writeEntries(entries: ContactlessEntries): String {
            val root = JSONObject()
            // JSONObject.put with a null value removes the key, so a null name leaves the root
            // without this field.
            root.put(
                decodeString(
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60396).toChar(),
                    signOf(ViewConfiguration.getZoomControlsTimeout()) + 16,
                    4 - Color.green(0),
                ).intern(),
                entries.name,
            )
            val entriesArray = JSONArray()
            // Entries are added in list order, so the array keeps the order in which parseEntries
            // rebuilds them.
            entries.entries.forEach { entry ->
                val entryObject = JSONObject()
                // Unlike type and material below, the plain properties here and in the next few
                // puts are written without a null check.
                entryObject.put(
                    decodeString(
                        (Color.green(0) + 33361).toChar(),
                        15 - View.MeasureSpec.getMode(0),
                        52 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ).intern(),
                    entry.formFactorId,
                )
                entryObject.put(
                    decodeChars(
                        (KeyEvent.getMaxKeyCode() shr 16) + 17,
                        (View.resolveSize(0, 0) + 27).toByte(),
                        charArrayOf(),
                    ).intern(),
                    entry.balanceThresholdUS,
                )
                entryObject.put(
                    decodeString(
                        (signOf(TypedValue.complexToFloat(0)) + 10343).toChar(),
                        25 - signOf(SystemClock.elapsedRealtime()),
                        MotionEvent.axisFromString("") + 68,
                    ).intern(),
                    entry.balanceThresholdCA,
                )
                // type is written as its key string, the same key field that parseEntries matches
                // without regard to case.
                entry.type?.let { model ->
                    entryObject.put(
                        decodeChars(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 19,
                            (Color.red(0) + 79).toByte(),
                            charArrayOf(),
                        ).intern(),
                        model.key,
                    )
                }
                entry.material?.let { material ->
                    entryObject.put(
                        decodeString(
                            Color.red(0).toChar(),
                            16 - View.MeasureSpec.getMode(0),
                            90 - MotionEvent.axisFromString(""),
                        ).intern(),
                        material.key,
                    )
                }
                entryObject.put(
                    decodeChars(
                        (android.os.Process.myTid() shr 22) + 20,
                        (ExpandableListView.getPackedPositionType(0L) + 116).toByte(),
                        charArrayOf(),
                    ).intern(),
                    entry.commercialColor,
                )
                entryObject.put(
                    decodeChars(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17,
                        (104 - TextUtils.indexOf("", "")).toByte(),
                        charArrayOf(),
                    ).intern(),
                    entry.logoColor,
                )
                // The densities object from ArtDensityJsonMapper.toJson goes under its own key,
                // whereas parsing hands the mapper the whole entry object.
                entry.artDensities?.let { densities ->
                    val densitiesJson = ArtDensityJsonMapper.toJson(densities)
                    entryObject.put(
                        decodeString(
                            (signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 32322).toChar(),
                            signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 5,
                            TextUtils.getOffsetAfter("", 0) + 120,
                        ).intern(),
                        densitiesJson,
                    )
                }
                // Builds the three-level shape from the innermost level outward: the URL string
                // goes into tapToReleaseJson, that object into smartCardJson, and smartCardJson
                // into the entry.
                entry.startAddCardURL?.let { smartCard ->
                    val smartCardJson = JSONObject()
                    val tapToReleaseJson = JSONObject()
                    tapToReleaseJson.put(
                        decodeChars(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                            (39 - Color.green(0)).toByte(),
                            charArrayOf(),
                        ).intern(),
                        smartCard,
                    )
                    smartCardJson.put(
                        decodeChars(
                            6 - Color.green(0),
                            (5 - Color.alpha(0)).toByte(),
                            charArrayOf(),
                        ).intern(),
                        tapToReleaseJson,
                    )
                    entryObject.put(
                        decodeString(
                            (-1 - android.os.Process.getGidForName("")).toChar(),
                            signOf(TypedValue.complexToFloat(0)) + 13,
                            107 - TextUtils.getOffsetAfter("", 0),
                        ).intern(),
                        smartCardJson,
                    )
                }
                entriesArray.put(entryObject)
            }
            // The array is attached after the loop has filled it. An empty entries list still
            // writes an empty array, not a missing field.
            root.put(
                decodeString(
                    Color.red(0).toChar(),
                    30 - TextUtils.indexOf("", '0', 0, 0),
                    21 - TextUtils.getTrimmedLength(""),
                ).intern(),
                entriesArray,
            )
            return root.toIndentedString()
        }

        // Three-way comparison against pivot, returning -1 below, 0 equal and 1 above. For
        // example, signOf(5L, 5L) is 0 and signOf(-3L) is -1; the default pivot of 0 turns it into
        // a plain sign.
        private fun signOf(value: Long, pivot: Long = 0L): Int =
            if (value < pivot) -1 else if (value == pivot) 0 else 1

        // NaN fails both tests and falls through to -1.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Works like the Float overload, and NaN also gives -1 here.
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Builds a string of [length] chars from [encodedChars] starting at [offset]; each char is
        // transformed by helper methods resolved through reflection.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // counter is an IntBox so the reflective step method can change its value in place.
            // The loops reset counter.value to 0 but otherwise never assign it themselves.
            val counter = IntBox()
            // Holds one Long per output char. The first pass fills it and the second pass narrows
            // each value to a char.
            val values = LongArray(length)
            try {
                counter.value = 0
                while (counter.value < length) {
                    val index = counter.value
                    val encoded = encodedChars[offset + index]
                    // Each lookup first tries the one-argument id form. Only a null result
                    // triggers the seven-argument form, which receives a name from decodeName and
                    // the parameter types that the later invoke call must match.
                    var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (charMethod == null) {
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            -16777186 - Color.rgb(0, 0, 0),
                            (android.os.Process.myPid() shr 22) + 771,
                            (38419 - signOf(AudioTrack.getMaxVolume())).toChar(),
                            -1012313643,
                            false,
                            decodeName(0, 2, -1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    // A static call (null receiver) on the char's code. The result is cast to
                    // Long, so a method that returns another type throws ClassCastException.
                    val expanded = (charMethod as Method).invoke(null, encoded.code) as Long
                    var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mixMethod == null) {
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.red(0) + 32,
                            signOf(ViewConfiguration.getZoomControlsTimeout()) + 191,
                            (65159 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            ),
                        )
                    }
                    // The value for this index depends on the four inputs passed here: the
                    // expanded value, the index as a Long, seedLong and the key's code.
                    values[index] = (mixMethod as Method).invoke(
                        null,
                        expanded,
                        index.toLong(),
                        seedLong,
                        key.code,
                    ) as Long
                    // The loop moves forward only through this method, which gets counter as both
                    // arguments. Nothing else in the loop changes counter.value, so whether the
                    // loop ends depends on this call.
                    var stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (stepMethod == null) {
                        stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.resolveSize(0, 0) + 17,
                            2183 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (32849 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0x1c, -1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (stepMethod as Method).invoke(null, counter, counter)
                }
                // toInt().toChar() keeps the low 16 bits of each Long. For example, 0x10041L
                // becomes the char with code 0x0041.
                val chars = CharArray(length)
                // Reset so the second pass starts again from index 0 with the same counter.
                counter.value = 0
                while (counter.value < length) {
                    chars[counter.value] = values[counter.value].toInt().toChar()
                    var stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (stepMethod == null) {
                        stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 17,
                            2183 - Drawable.resolveOpacity(0, 0),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 0x1c, -1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (stepMethod as Method).invoke(null, counter, counter)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the called method in
                // InvocationTargetException. Rethrowing the cause brings out the original
                // exception, and a Throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Decodes [encoded] pairwise against a table derived from [decodeTable]; an odd trailing
        // char is shifted by [shift], and every result char is finally xor-ed with 0x359a.
        private fun decodeChars(length: Int, shift: Byte, encoded: CharArray): String {
            // state is handed to the reflective helpers as Any arguments. The branch tests read
            // fields such as ICustomTabsService, a and ArtificialStackFrames that this function
            // does not set before those calls.
            val state = ICustomTabsService()
            var table = decodeTable
            try {
                // Maps decodeTable element by element into a new array. Only the local table then
                // points at the result.
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    var mapMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (mapMethod == null) {
                        val sizeByte = encodedBytes.size.toByte()
                        mapMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 42,
                            1217 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            1453215924,
                            false,
                            decodeName(0, sizeByte.toInt(), (sizeByte - 5).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    mapped[i] = (mapMethod as Method).invoke(null, table[i].code) as Char
                }
                table = mapped

                var mapMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (mapMethod == null) {
                    val sizeByte = encodedBytes.size.toByte()
                    mapMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - View.MeasureSpec.getSize(0),
                        ExpandableListView.getPackedPositionChild(0L) + 1219,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        1453215924,
                        false,
                        decodeName(0, sizeByte.toInt(), (sizeByte - 5).toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                }
                // step is the code of sentinelChar after the same mapping. It multiplies the first
                // field in every table index below.
                val step = ((mapMethod as Method).invoke(null, sentinelChar.code) as Char).code

                val decoded = CharArray(length)
                val pairEnd: Int
                // An odd length leaves the last char without a partner, so it only gets the shift.
                // For example, length 5 gives pairEnd 4, decodes index 4 alone, and leaves pairs
                // 0-1 and 2-3 for the loop.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // A pairEnd of 0 (length 0 or 1) skips the pair loop, leaving only the odd char,
                // if there is one, and the final xor.
                if (pairEnd > 1) {
                    state.ICustomTabsCallbackStub = 0
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                        // Two equal chars in a pair are only shifted, with no table lookup.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                            decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                        } else {
                            var rowMethod = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (rowMethod == null) {
                                rowMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                    MotionEvent.axisFromString("") + 24,
                                    1926 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (signOf(SystemClock.elapsedRealtimeNanos()) + 4344).toChar(),
                                    -1009003530,
                                    false,
                                    decodeName(0, 1, -1),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java,
                                    ),
                                )
                            }
                            // rowMethod receives state and step in a repeating pattern. Its Int
                            // result is compared with state.ICustomTabsService to choose one of
                            // the three index rules below.
                            val row = (rowMethod as Method).invoke(
                                null,
                                state, state, step,
                                state, state, step,
                                state, state, step,
                                state, state, step,
                                state,
                            ) as Int
                            if (row == state.ICustomTabsService) {
                                var pairMethod = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (pairMethod == null) {
                                    pairMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                        signOf(SystemClock.elapsedRealtime()) + 67,
                                        1150 - Color.argb(0, 0, 0, 0),
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 41096).toChar(),
                                        -423821741,
                                        false,
                                        decodeName(0, 0, -1),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        ),
                                    )
                                }
                                // In this branch firstIndex comes straight from pairMethod, while
                                // secondIndex is ArtificialStackFrames times step plus
                                // ICustomTabsService.
                                val firstIndex = (pairMethod as Method).invoke(
                                    null,
                                    state, state, step, step,
                                    state, state, step, step,
                                    state, step, state,
                                ) as Int
                                val secondIndex = state.ArtificialStackFrames * step + state.ICustomTabsService
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex]
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Both fields step back by one modulo step before indexing. Adding
                                // step - 1 instead of subtracting 1 keeps the value non-negative:
                                // with step 5, 0 becomes (0 + 4) % 5 = 4 and 3 becomes 2.
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + step - 1) % step
                                state.ICustomTabsService = (state.ICustomTabsService + step - 1) % step
                                // For example, with step 5, a = 1 and ICustomTabsCallbackStubProxy
                                // now 3, firstIndex is 1 * 5 + 3 = 8.
                                val firstIndex = state.a * step + state.ICustomTabsCallbackStubProxy
                                val secondIndex = state.ArtificialStackFrames * step + state.ICustomTabsService
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex]
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else {
                                // Here the second fields are crossed over compared with the branch
                                // above: a pairs with ICustomTabsService, and
                                // ArtificialStackFrames pairs with ICustomTabsCallbackStubProxy.
                                val firstIndex = state.a * step + state.ICustomTabsService
                                val secondIndex = state.ArtificialStackFrames * step + state.ICustomTabsCallbackStubProxy
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex]
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            }
                        }
                        // Moves forward by two because each pass writes two chars. pairEnd is
                        // always even here, so encoded is never read at pairEnd or beyond.
                        state.ICustomTabsCallbackStub += 2
                    }
                }
                for (i in 0 until length) {
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Unwraps exceptions the same way as decodeString.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from [encodedBytes]; each byte becomes one char.
        private fun decodeName(index: Int, step: Int, start: Short): String {
            // Every call in this file passes index 0, so last is 0 and result holds a single byte.
            val last = index * 2
            // With last 0 the loop returns on its first pass, before it reads source. The name
            // then depends only on step: one char whose code is the low byte of 121 - 2 * step,
            // and start has no effect.
            var current = 121 - step * 2
            var position = start + 4
            val source = encodedBytes
            val result = ByteArray(last + 1)
            var count = 0
            // Each pass stores current and returns once count reaches last; otherwise it adds the
            // next source byte to current. For index n this gives 2n + 1 chars, reading source
            // from start + 5 onward.
            while (true) {
                position++
                result[count] = current.toByte()
                if (count == last) {
                    // Masking with 0xff turns each signed byte into a char code from 0 to 255, so
                    // negative bytes do not become large char codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val next = source[position]
                count++
                current += next
            }
        }
    }
}
