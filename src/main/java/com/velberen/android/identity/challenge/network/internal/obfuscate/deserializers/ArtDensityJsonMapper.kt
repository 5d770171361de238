/*
 * Converts between a JSON object and a map from ContactlessCardArtDensityType to a string value.
 * fromJson reads a nested object, then an array inside it; each array element holds a style object
 * whose string is lowercased and matched to an enum key, and its value string becomes the map
 * value. toJson writes each map entry as a card object under an array in a new top-level object.
 * The JSON key names are not literals: decodeString and decodeText rebuild them at runtime, char
 * by char, through static methods looked up by MediaBrowserCompat.CoroutineDebuggingKt and invoked
 * by reflection. Those routines read seedValue and charTable, which the init block sets before any
 * call.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.ContactlessCardArtDensityType
import decoding.DecodeCursor
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.sign

object ArtDensityJsonMapper {

    // ---------- parse JSON ----------
    @JvmStatic
    fun fromJson(obj: JSONObject): Map<ContactlessCardArtDensityType, String>? =
        parseDensityMap(obj)

    // ---------- build JSON ----------
    @JvmStatic
    fun toJson(map: Map<ContactlessCardArtDensityType, String>): JSONObject = buildJson(map)

    // ============ PRIVATE impl ============
    private fun parseDensityMap(p0: JSONObject): Map<ContactlessCardArtDensityType, String>? {
        // For any positive uptime, sign is 1, so the first argument is 0.
        val uptimeMillis = SystemClock.uptimeMillis()
        val objectName = arrayOfNulls<Any>(1)
        decodeString(uptimeMillis.sign - 1, charArrayOf(), objectName)
        // optJSONObject gives null when the key is missing or not an object, and the parse then
        // returns null rather than an empty map.
        val res = p0.optJSONObject((objectName[0] as String).intern()) ?: return null

        val arrayName = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, so the name is built from argument 0 and an empty table.
        decodeString(Color.blue(0), charArrayOf(), arrayName)
        // A missing or non-array value also makes the whole parse return null.
        val arr = res.optJSONArray((arrayName[0] as String).intern()) ?: return null

        // mapNotNull drops cards whose style matches no enum key, and toMap keeps the last value
        // when two cards share a style.
        return (0 until arr.length()).mapNotNull { idx ->
            val card = arr.get(idx) as JSONObject
            val styleObjName = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(0, 0, 0, 0, 1, 1, 0, 1, 1), false, intArrayOf(), styleObjName)
            val styleObj = card.getJSONObject((styleObjName[0] as String).intern())
            val styleKeyName = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(0, 1, 1, 1, 1, 1, 0), true, intArrayOf(), styleKeyName)
            // optString returns an empty string when the key is absent.
            val styleRaw = styleObj.optString((styleKeyName[0] as String).intern())
            // The raw style is lowercased with the default locale before comparing, and find takes
            // the first enum constant whose key matches.
            val style = ContactlessCardArtDensityType.values().find {
                it.key == styleRaw.lowercase(
                    Locale.getDefault(),
                )
            }
            style?.let {
                val valueName = arrayOfNulls<Any>(1)
                decodeText(byteArrayOf(), true, intArrayOf(), valueName)
                // A missing value key still yields an entry, holding an empty string.
                val v = card.optString((valueName[0] as String).intern())
                it to v
            }
        }.toMap()
    }

    /**
     * Mirrors the card layout the parser reads. Each entry becomes a card with the value under one
     * key and a nested style object holding style.key, and cards are appended in the map's
     * iteration order.
     */
    private fun buildJson(map: Map<ContactlessCardArtDensityType, String>): JSONObject {
        val jObj = JSONObject()
        val jArr = JSONArray()

        map.forEach { (style, hex) ->
            val jCard = JSONObject()
            val valueName = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(), true, intArrayOf(), valueName)
            jCard.put(
                (valueName[0] as String).intern(),
                hex,
            )

            val jStyle = JSONObject()
            val styleKeyName = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(0, 1, 1, 1, 1, 1, 0), true, intArrayOf(), styleKeyName)
            jStyle.put(
                (styleKeyName[0] as String).intern(),
                style.key,
            )
            val styleObjName = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(0, 0, 0, 0, 1, 1, 0, 1, 1), false, intArrayOf(), styleObjName)
            jCard.put(
                (styleObjName[0] as String).intern(),
                jStyle,
            )
            jArr.put(jCard)
        }

        val arrayName = arrayOfNulls<Any>(1)
        // For any jump-tap timeout under 65536 ms the shift yields 0, the same argument the parser
        // uses for the array name.
        decodeString(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), arrayName)
        jObj.put(
            (arrayName[0] as String).intern(),
            jArr,
        )
        return jObj
    }

    /**
     * Step table for buildName. Each step is added to the running char code after the first.
     */
    private val keyBytes = byteArrayOf()

    /**
     * Source chars that decodeText maps and slices. It stays null until initTables runs.
     */
    private var charTable: CharArray? = null
    /**
     * Base seed passed to every per-char call in decodeString and XORed with a constant to drive
     * DecodeCursor.permute.
     */
    private var seedValue: Long = 0L

    /**
     * initTables runs first so seedValue and charTable are set before any decode. The results of
     * the later platform calls are discarded.
     */
    init {
        initTables()
        Color.rgb(0, 0, 0)
        ViewConfiguration.getEdgeSlop()
        SystemClock.elapsedRealtimeNanos()
        Color.red(0)
        ViewConfiguration.getJumpTapTimeout()
        ViewConfiguration.getGlobalActionKeyTimeout()
        KeyEvent.normalizeMetaState(0)
        ImageFormat.getBitsPerPixel(0)
        TextUtils.indexOf("", "")
    }

    private fun initTables() {
        this.seedValue = 911334198557671654L
        this.charTable = CharArray(0)
    }

    /**
     * Builds a string of b*4+1 chars. The first code is s+105, and each later code adds
     * keyBytes[ptrIdx], starting at index 4-3i. With b=0 the loop stops after one byte and never
     * reads keyBytes. With b=1 and i=0 it makes five chars, adding keyBytes[4] through keyBytes[7]
     * in turn.
     */
    private fun buildName(s: Short, i: Int, b: Byte): String {
        var k = s + 105
        var ptrIdx = 4 - i * 3
        val size = b * 4 + 1
        val byteArray = ByteArray(size)
        var idx = 0
        while (true) {
            byteArray[idx] = k.toByte()
            if (++idx == size) {
                break
            }
            k += keyBytes[ptrIdx]
            ptrIdx++
        }
        // each byte becomes one char with a zero high byte
        return String(CharArray(size) { (byteArray[it].toInt() and 0xFF).toChar() })
    }

    /**
     * Gets a permuted char array from DecodeCursor.permute, rewrites every char from index 4
     * onward through a reflective call, and stores the result without its first four chars in
     * objArr[0].
     */
    private fun decodeString(i: Int, charTable: CharArray?, objArr: Array<Any?>) {
        val cursor = DecodeCursor()
        val cs = DecodeCursor.permute(seedValue xor 0xfd7ea5f3076c89feUL.toLong(), charTable, i)
        // Positions 0 to 3 act as a repeating four-char key through position % 4, so rewriting
        // starts at 4.
        cursor.position = 4
        // The loop ends only because the second reflective call moves cursor.position forward each
        // pass.
        while (cursor.position < cs.size) {
            cursor.offset = cursor.position - 4
            val index = cursor.position
            // At position 6, for example, cs[6] is XORed with cs[2].
            val mixed = (cs[cursor.position].code xor cs[cursor.position % 4].code).toLong()
            val offset = cursor.offset.toLong()
            val seed = seedValue
            try {
                val args = arrayOf<Any?>(mixed, offset, seed)
                // Looks up the method by a single id. If that gives null, the seven-argument form
                // is used with a name from buildName and three long parameter types, matching
                // args.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.getOffsetBefore("", 0) + 25,
                        1834 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (38002 - (android.os.Process.getThreadPriority(0) + 20 shr 6)).toChar(),
                        1668763518,
                        false,
                        buildName(15, 0, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                        ),
                    )
                }
                // The invoked method must return a Character, or the cast throws.
                cs[index] = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps thrown errors in InvocationTargetException, so the underlying
                // cause is rethrown when there is one.
                throw e.cause ?: e
            }
            // advances the cursor position
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.keyCodeFromString("") + 31,
                        TextUtils.getOffsetBefore("", 0) + 436,
                        (31775 - uptimeMillis.sign).toChar(),
                        -2022676224,
                        false,
                        buildName(13, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key chars, so the result has cs.size - 4 chars.
        objArr[0] = String(cs, 4, cs.size - 4)
    }

    /**
     * Reads four ints from is: a start index, a length, a shift amount (is[2]) and a rotation
     * count (is[3]). It slices that range of charTable, then applies, in order, a chained per-char
     * transform when bs is non-null, a rotation, an optional reversal when z is true, and a shift.
     */
    private fun decodeText(bs: ByteArray?, z: Boolean, `is`: IntArray, os: Array<Any?>) {
        val iCompatParcelizer = IconCompatParcelizer()
        val i = `is`[0]
        val i2 = `is`[1]
        val i3 = `is`[2]
        val i4 = `is`[3]

        // 1) map each table char through the lookup method
        var table = charTable
        // Every table char is replaced by the result of a reflective one-int call before slicing.
        if (table != null) {
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                val c = table[index]
                try {
                    val args = arrayOf<Any?>(c.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Gravity.getAbsoluteGravity(0, 0) + 40,
                            uptimeMillis.sign + 117,
                            (31113 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        )
                    }
                    mapped[index] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        var original = CharArray(i2)
        // Copies i2 chars starting at index i, so i + i2 must not exceed the table length.
        System.arraycopy(table, i, original, 0, i2)

        // 2) transform each char, chained with the previous result
        if (bs != null) {
            val transformed = CharArray(i2)
            iCompatParcelizer.ArtificialStackFrames = 0
            // Holds the previous transformed char, starting at code 0, so each output depends on
            // the one before it.
            var c = '\u0000'
            while (iCompatParcelizer.ArtificialStackFrames < i2) {
                val index = iCompatParcelizer.ArtificialStackFrames
                val c1 = original[iCompatParcelizer.ArtificialStackFrames]
                // A byte of 1 selects one method and any other byte selects the other, so bs needs
                // at least i2 entries.
                if (bs[iCompatParcelizer.ArtificialStackFrames] == 1.toByte()) {
                    try {
                        val args = arrayOf<Any?>(c1.code, c.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.keyCodeFromString("") + 36,
                                532 - Color.alpha(0),
                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                1183427351,
                                false,
                                buildName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        }
                        transformed[index] = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        val args = arrayOf<Any?>(c1.code, c.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                345 - ExpandableListView.getPackedPositionType(0L),
                                (3705 - Drawable.resolveOpacity(0, 0)).toChar(),
                                -602303692,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        }
                        transformed[index] = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Carries this result into the next char's call.
                c = transformed[iCompatParcelizer.ArtificialStackFrames]
                // advances the parcelizer position
                try {
                    val args = arrayOf<Any?>(iCompatParcelizer, iCompatParcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 253,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            original = transformed
        }

        // 3) rotation
        if (i4 > 0) {
            val temp = CharArray(i2)
            System.arraycopy(original, 0, temp, 0, i2)
            // Rotates left by i4. With i2=5 and i4=2, split is 3, temp[0..1] land at 3..4 and
            // temp[2..4] at 0..2, so "abcde" becomes "cdeab". i4 must not exceed i2.
            val split = i2 - i4
            System.arraycopy(temp, 0, original, split, i4)
            System.arraycopy(temp, i4, original, 0, split)
        }

        // 4) reverse
        if (z) {
            // Builds a reversed copy, which becomes the working array.
            val reversed = CharArray(i2)
            for (index in 0 until i2) {
                reversed[index] = original[i2 - index - 1]
            }
            original = reversed
        }

        // 5) shift
        if (i3 > 0) {
            for (index in 0 until i2) {
                // Subtracts is[2] from each code and wraps within 16 bits. For example, 'd' (100)
                // with a shift of 3 becomes 'a'.
                original[index] = (original[index].code - `is`[2]).toChar()
            }
        }

        // 6) build final string
        os[0] = String(original)
    }

}
