/*
 * Converts DeviceAttributes to a JSON string and back, where every JSON key is produced at call
 * time by one of two string decoders rather than written as a literal. fromJson goes through
 * parseAttributes, which parses the text once, decodes twelve keys in turn and reads each one with
 * optString, then passes the results positionally to the DeviceAttributes constructor. toJson goes
 * through writeAttributes, which fills a JSONObject key by key and hands it to serializeDispatch
 * for the final text. decodeChars and decodeFlagged call their per-character helpers through
 * reflection, looking a Method up by id and otherwise resolving it with a name that buildName
 * assembles from nameBytes. All tables and counters live in the companion object, so every adapter
 * instance and every call shares them.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import org.json.JSONObject
import support.LoopIndex
import java.lang.reflect.Method

/**
 * Converts [DeviceAttributes] to and from JSON. The JSON keys are decoded at runtime.
 */
class DeviceAttributesJsonAdapter : JsonAdapter<DeviceAttributes> {

    /**
     * Delegates to writeAttributes. Around that call it advances the shared callCounter by fixed
     * steps, and % 128 keeps the counter in 0..127.
     */
    override fun toJson(value: DeviceAttributes): String {
        val zero = 2 % 2
        val stepBefore = callParity + 105
        callCounter = stepBefore % 128
        val parityBefore = stepBefore % 2
        // The cast only restates the declared parameter type, so any DeviceAttributes passes
        // straight through to writeAttributes.
        val json = writeAttributes(value as DeviceAttributes)
        val stepAfter = callParity + 93
        callCounter = stepAfter % 128
        if (stepAfter % 2 != 0) {
            val quotient = 26 / 0
        }
        return json
    }

    /**
     * Delegates to parseAttributes. The counter updates around the call never reach the returned
     * object, because the parity values are computed but not read.
     */
    override fun fromJson(json: String): DeviceAttributes {
        val zero = 2 % 2
        val stepBefore = callParity + 103
        callCounter = stepBefore % 128
        val parityBefore = stepBefore % 2
        val attributes = parseAttributes(json)
        val stepAfter = callCounter + 29
        callParity = stepAfter % 128
        val parityAfter = stepAfter % 2
        return attributes
    }

    companion object {
        /**
         * Source bytes for buildName. Every reflective fallback reads index 2 of this array as the
         * count that sets the length of the built name.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Only the low bits selected by the mask 0x3d are used, as the base byte that decodeChars
         * passes to buildName.
         */
        private const val NAME_SEED = 246

        // Counters that only drive the parity branches of the decoders.
        private var decodeStep = 0
        private var decodeTick = 1
        private var callCounter = 0
        private var callParity = 1

        /**
         * Source table for decodeFlagged. When it is non-null, every entry is first mapped through
         * a reflective call, and the key is then sliced out of the mapped copy.
         */
        private var byteKeyTable: CharArray? = charArrayOf()
        /**
         * Source table for decodeChars. Each key reads the chars from offset up to offset + length
         * - 1, so those indices must lie inside this array.
         */
        private var charKeyTable = charArrayOf()
        /**
         * Passed unchanged to the per-character mixing call for every character that decodeChars
         * produces, alongside that character's position and the key's seed.
         */
        private var charKeySeed = -8501168829771291128L

        /**
         * Steps must stay paired: each key is decoded into a one-element out array, interned, and
         * then used for a single optString lookup. Because org.json's optString returns an empty
         * string for a missing key, absent fields become empty strings rather than failing.
         */
        private fun parseAttributes(json: String): DeviceAttributes {
            val zero = 2 % 2
            // The parser receives the raw json, then a decoded string, then the json again. The
            // object it returns is the one that every field lookup below reads.
            val readArgs = arrayOfNulls<Any>(3)
            readArgs[0] = json
            val readKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), false, intArrayOf(), readKey)
            readArgs[1] = (readKey[0] as String).intern()
            readArgs[2] = json
            val jsonObject = JsonObjectParser.parseObject(readArgs[0] as String, readArgs[1] as String, readArgs[2] as String)

            // For each decodeChars key, the seed, length and offset come from platform calls
            // combined with constants. The length argument is exactly the length of the decoded
            // key, so a change to any of the three changes the key string.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val manufacturerSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            val manufacturerLength = Color.argb(0, 0, 0, 0) + 15
            val maxVolume = AudioTrack.getMaxVolume()
            val manufacturerOffset = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val manufacturerKey = arrayOfNulls<Any>(1)
            decodeChars(manufacturerSeed, manufacturerLength, manufacturerOffset, manufacturerKey)
            // The intern() call only canonicalizes the decoded key. The lookup then depends on
            // that key's exact characters.
            val manufacturer = jsonObject.optString((manufacturerKey[0] as String).intern())

            val modelKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), true, intArrayOf(), modelKey)
            val model = jsonObject.optString((modelKey[0] as String).intern())

            val minVolume = AudioTrack.getMinVolume()
            val brandSeed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val brandLength = Color.alpha(0) + 18
            val brandOffset = 14 - KeyEvent.getModifierMetaStateMask().toByte()
            val brandKey = arrayOfNulls<Any>(1)
            decodeChars(brandSeed, brandLength, brandOffset, brandKey)
            val brand = jsonObject.optString((brandKey[0] as String).intern())

            val productSeed = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val productLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 17
            val productOffset = TextUtils.lastIndexOf("", '0', 0) + 34
            val productKey = arrayOfNulls<Any>(1)
            decodeChars(productSeed, productLength, productOffset, productKey)
            val product = jsonObject.optString((productKey[0] as String).intern())

            val deviceSeed = (Color.alpha(0) + 8925).toChar()
            val deviceLength = Color.alpha(0) + 19
            val complexValue = TypedValue.complexToFloat(0)
            val deviceOffset = 51 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
            val deviceKey = arrayOfNulls<Any>(1)
            decodeChars(deviceSeed, deviceLength, deviceOffset, deviceKey)
            val device = jsonObject.optString((deviceKey[0] as String).intern())

            val boardKey = arrayOfNulls<Any>(1)
            // The flag array chooses, position by position, which of two mixing calls
            // decodeFlagged applies. This array and the reverse flag must stay identical to the
            // ones used for the same slot in writeAttributes.
            decodeFlagged(byteArrayOf(0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0, 1, 1, 1), false,
                    intArrayOf(), boardKey)
            val board = jsonObject.optString((boardKey[0] as String).intern())

            val hardwareKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), true, intArrayOf(), hardwareKey)
            val hardware = jsonObject.optString((hardwareKey[0] as String).intern())

            val displaySeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val displayLength = 22 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
            val displayOffset = (KeyEvent.getMaxKeyCode() shr 16) + 70
            val displayKey = arrayOfNulls<Any>(1)
            decodeChars(displaySeed, displayLength, displayOffset, displayKey)
            val display = jsonObject.optString((displayKey[0] as String).intern())

            val fingerprintKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1), true,
                    intArrayOf(), fingerprintKey)
            val fingerprint = jsonObject.optString((fingerprintKey[0] as String).intern())

            val idKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), true, intArrayOf(), idKey)
            val id = jsonObject.optString((idKey[0] as String).intern())

            val typeKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), false, intArrayOf(), typeKey)
            val type = jsonObject.optString((typeKey[0] as String).intern())

            val tagsSeed = TextUtils.getOffsetBefore("", 0).toChar()
            val tagsLength = 19 - (android.os.Process.myPid() shr 22)
            val tagsOffset = View.resolveSize(0, 0) + 93
            val tagsKey = arrayOfNulls<Any>(1)
            decodeChars(tagsSeed, tagsLength, tagsOffset, tagsKey)
            val tags = jsonObject.optString((tagsKey[0] as String).intern())

            // The order of the arguments is the order in which the keys were decoded above. Moving
            // a lookup without also moving its argument here puts a value into the wrong field.
            val attributes = DeviceAttributes(manufacturer, model, brand, product, device, board, hardware,
                    display, fingerprint, id, type, tags)
            // The counter update comes after the object is built and has no effect on it.
            val step = callCounter + 101
            callParity = step % 128
            val parity = step % 2
            return attributes
        }

        /**
         * Builds the object key by key, and the twelve slots follow the same order as in
         * parseAttributes. The local key names and the getters paired with them differ: under
         * brandKey it stores getOsVersion(), under productKey getBrand(), and so on. The pairing
         * that matters is the position, not the name.
         */
        private fun writeAttributes(value: DeviceAttributes): String {
            val zero = 2 % 2
            val args = arrayOfNulls<Any>(1)
            // The object is placed in args before any key is added. It is the same instance that
            // serializeDispatch receives, so every put below ends up in that call.
            val jsonObject = JSONObject()
            args[0] = jsonObject

            val manufacturerSeed = TextUtils.getOffsetAfter("", 0).toChar()
            val manufacturerLength = ExpandableListView.getPackedPositionGroup(0L) + 15
            val manufacturerOffset = ViewConfiguration.getTouchSlop() shr 8
            val manufacturerKey = arrayOfNulls<Any>(1)
            decodeChars(manufacturerSeed, manufacturerLength, manufacturerOffset, manufacturerKey)
            // JSONObject.put replaces any earlier value under the same key. If two slots decoded
            // to the same key, only the later value would remain.
            jsonObject.put((manufacturerKey[0] as String).intern(), value.getManufacturer())

            val modelKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), true, intArrayOf(), modelKey)
            jsonObject.put((modelKey[0] as String).intern(), value.getModel())

            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val brandSeed = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val brandLength = 18 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
            val brandOffset = TextUtils.indexOf("", '0', 0, 0) + 16
            val brandKey = arrayOfNulls<Any>(1)
            decodeChars(brandSeed, brandLength, brandOffset, brandKey)
            // The value stored here is getOsVersion(), even though the key variable is named
            // brandKey.
            jsonObject.put((brandKey[0] as String).intern(), value.getOsVersion())

            val productSeed = Color.green(0).toChar()
            val productLength = 18 - TextUtils.getOffsetAfter("", 0)
            val productOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 33
            val productKey = arrayOfNulls<Any>(1)
            decodeChars(productSeed, productLength, productOffset, productKey)
            jsonObject.put((productKey[0] as String).intern(), value.getBrand())

            val deviceSeed = (8924 - TextUtils.indexOf("", '0', 0)).toChar()
            val deviceLength = 19 - TextUtils.getTrimmedLength("")
            val deviceOffset = 51 - TextUtils.indexOf("", "")
            val deviceKey = arrayOfNulls<Any>(1)
            decodeChars(deviceSeed, deviceLength, deviceOffset, deviceKey)
            jsonObject.put((deviceKey[0] as String).intern(), value.getLocale())

            val boardKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0, 1, 1, 1), false,
                    intArrayOf(), boardKey)
            // Uses the same flag array and reverse setting as the board lookup in parseAttributes,
            // so the key for this slot is decoded the same way in both directions.
            jsonObject.put((boardKey[0] as String).intern(), value.getScreenSize())

            val hardwareKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), true, intArrayOf(), hardwareKey)
            jsonObject.put((hardwareKey[0] as String).intern(), value.getTimeZone())

            val displaySeed = TextUtils.getOffsetAfter("", 0).toChar()
            val displayGroupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val displayLength = (if (displayGroupPosition < 0L) -1 else if (displayGroupPosition == 0L) 0 else 1) + 23
            val displayOffset = 70 - KeyEvent.normalizeMetaState(0)
            val displayKey = arrayOfNulls<Any>(1)
            decodeChars(displaySeed, displayLength, displayOffset, displayKey)
            jsonObject.put((displayKey[0] as String).intern(), value.getBrowserName())

            val fingerprintKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1), true,
                    intArrayOf(), fingerprintKey)
            jsonObject.put((fingerprintKey[0] as String).intern(), value.getBrowserVersion())

            val idKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), true, intArrayOf(), idKey)
            jsonObject.put((idKey[0] as String).intern(), value.getDeviceId())

            val typeKey = arrayOfNulls<Any>(1)
            decodeFlagged(byteArrayOf(), false, intArrayOf(), typeKey)
            jsonObject.put((typeKey[0] as String).intern(),
                    value.getPlatform())

            val tagsSeed = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val tagsLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val tagsOffset = 93 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val tagsKey = arrayOfNulls<Any>(1)
            decodeChars(tagsSeed, tagsLength, tagsOffset, tagsKey)
            jsonObject.put((tagsKey[0] as String).intern(),
                    value.getAppVersion())

            // Only the args array carrying the filled JSONObject goes in, with two constants that
            // are each other's negatives and the current time truncated to Int. The result is cast
            // straight to String, so any other return type fails here with ClassCastException.
            val json = serializeDispatch(args, 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
            // The counter update comes after the JSON text is produced and does not alter it.
            val step = callCounter + 7
            callParity = step % 128
            val parity = step % 2
            return json
        }

        // Decodes a string from charKeyTable, resolving the helper methods reflectively.
        private fun decodeChars(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            val zero = 2 % 2
            // A single LoopIndex holds the cursor for both passes. It is advanced only by the
            // reflective call at the end of each iteration, not by the loop itself.
            val index = LoopIndex()
            // A length of zero skips both loops and produces an empty key.
            val decoded = LongArray(length)
            index.position = 0
            while (index.position < length) {
                val position = index.position
                // An offset + position that lies past the end of charKeyTable throws
                // ArrayIndexOutOfBoundsException before any reflective call is made.
                val encoded = charKeyTable[offset + position]
                val mapped = try {
                    val mapArgs = arrayOf<Any?>(encoded.code)
                    // The Method is looked up by id first. Only when that lookup returns null is
                    // it resolved again from the name offset, length, seed, id, a name built by
                    // buildName, and a single int parameter type.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val nameOffset = TextUtils.getCapsMode("", 0, 0) + 30
                        val nameLength = (ViewConfiguration.getTouchSlop() shr 8) + 771
                        val nameSeed = (38417 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val count = nameBytes[2]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameSeed,
                                -1012313643, false, buildName(count, (count - 1).toByte().toInt(), count),
                                arrayOf(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *mapArgs) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets the original exception
                    // reach the caller, and the exception itself is rethrown when there is no
                    // cause.
                    throw e.cause ?: e
                }
                val positionValue = position.toLong()
                val keySeed = charKeySeed
                // The second call mixes the mapped value with the character's position,
                // charKeySeed and the seed. Each output therefore depends on where it sits in the
                // key, and the same source char decodes differently at different positions.
                val updated = try {
                    val mixArgs = arrayOfNulls<Any>(4)
                    mixArgs[3] = seed.code
                    mixArgs[2] = keySeed
                    mixArgs[1] = positionValue
                    mixArgs[0] = mapped
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameOffset = 33 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        val nameLength = 192 - TextUtils.getTrimmedLength("")
                        val friction = ViewConfiguration.getScrollFriction()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength,
                                (65161 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                                1658801404, false, "",
                                arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *mixArgs) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed value is stored as a long. It is narrowed to a char only in the second
                // pass.
                decoded[position] = updated
                try {
                    // The index is passed as both arguments. The loop ends only if this call moves
                    // index.position forward, so the advance must not be removed or reordered
                    // before the store above.
                    val advanceArgs = arrayOf<Any?>(index, index)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val nameOffset = AndroidCharacter.getMirror('0').code - 31
                        val nameLength = 2183 - Color.green(0)
                        val nameSeed = (KeyEvent.getModifierMetaStateMask().toByte() + 32850).toChar()
                        val base = (NAME_SEED and 0x3d).toByte()
                        val count = nameBytes[2]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameSeed,
                                1853807807, false, buildName(base, (count - 1).toByte().toInt(), count),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Resets the cursor, because the first pass leaves it at length and the conversion
            // loop would otherwise do nothing.
            index.position = 0
            val step = decodeStep + 67
            decodeTick = step % 128
            if (step % 2 == 0) {
                val quotient = 5 / 3
            }
            while (index.position < length) {
                val loopStep = decodeTick + 87
                decodeStep = loopStep % 128
                val loopParity = loopStep % 2
                // toInt().toChar() keeps only the low 16 bits: for example, 0x10041L becomes
                // 65601, and then 'A' (0x41).
                chars[index.position] = decoded[index.position].toInt().toChar()
                try {
                    val advanceArgs = arrayOf<Any?>(index, index)
                    // This call uses the same id and parameter types as the advance in the first
                    // pass, so both passes step the cursor the same way.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val nameOffset = 17 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val nameLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 2183
                        val nameSeed = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 32849).toChar()
                        val base = (NAME_SEED and 0x3d).toByte()
                        val count = nameBytes[2]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameSeed,
                                1853807807, false, buildName(base, (count - 1).toByte().toInt(), count),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only out[0] is written. Callers read it back and cast it to String.
            out[0] = String(chars)
        }

        // Decodes a string from byteKeyTable; flags, rotation, reversal and shift select the transforms.
        private fun decodeFlagged(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val zero = 2 % 2
            // This holder's ArtificialStackFrames field serves as the loop cursor for the flag,
            // reverse and shift stages, and each stage resets it before use.
            val parcelizer = IconCompatParcelizer()
            // params packs the slice offset, the length, the shift amount and the rotation count,
            // at indices 0 to 3.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = byteKeyTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                // Maps the whole table and not just the slice, so the cost grows with the table
                // size rather than with the key length.
                for (index in 0 until size) {
                    val source = table[index]
                    val mappedChar = try {
                        val mapArgs = arrayOf<Any?>(source.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.normalizeMetaState(0) + 40,
                                    117 - TextUtils.indexOf("", '0', 0),
                                    (TextUtils.indexOf("", '0', 0, 0) + 31113).toChar(), -1142533773, false, "",
                                    arrayOf(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *mapArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                // From here on the mapped copy replaces the table, but byteKeyTable itself is left
                // unchanged.
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset, and offset + length must not exceed the size
            // of the table.
            System.arraycopy(table, offset, chars, 0, length)
            // A null flag array skips the mixing stage, leaving the sliced chars to go straight to
            // rotation, reversal and shift.
            if (flags != null) {
                val step = decodeStep + 27
                decodeTick = step % 128
                val transformed: CharArray
                var previous: Char
                if (step % 2 == 0) {
                    transformed = CharArray(length)
                    parcelizer.ArtificialStackFrames = 1
                    previous = '\u0001'
                } else {
                    transformed = CharArray(length)
                    parcelizer.ArtificialStackFrames = 0
                    previous = '\u0000'
                }
                // Like the cursor in decodeChars, this loop ends only because the reflective
                // advance at the bottom moves ArtificialStackFrames forward.
                while (parcelizer.ArtificialStackFrames < length) {
                    val loopStep = decodeStep + 101
                    decodeTick = loopStep % 128
                    // Both arms run the same test, so counter parity never changes which mixing
                    // call a position gets.
                    val flagged = if (loopStep % 2 == 0) flags[parcelizer.ArtificialStackFrames].toInt() == 1
                            else flags[parcelizer.ArtificialStackFrames].toInt() == 1
                    if (flagged) {
                        val flagStep = decodeStep + 27
                        decodeTick = flagStep % 128
                        if (flagStep % 2 == 0) {
                            val position = parcelizer.ArtificialStackFrames
                            val current = chars[parcelizer.ArtificialStackFrames]
                            val mixed = try {
                                val mixArgs = arrayOfNulls<Any>(2)
                                mixArgs[1] = previous.code
                                mixArgs[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val nameOffset = Gravity.getAbsoluteGravity(0, 0) + 36
                                    val nameLength = 532 - View.combineMeasuredStates(0, 0)
                                    val nameSeed = View.resolveSizeAndState(0, 0, 0).toChar()
                                    val count = nameBytes[2]
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameSeed,
                                            1183427351, false, buildName(11, (count - 1).toByte().toInt(), count),
                                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *mixArgs) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            transformed[position] = mixed
                            throw NullPointerException()
                        }
                        // A set flag sends the current char and the previous output char to the
                        // method with one id; a cleared flag uses the method with the other id.
                        // Both return a Char.
                        val position = parcelizer.ArtificialStackFrames
                        val current = chars[parcelizer.ArtificialStackFrames]
                        val mixed = try {
                            val mixArgs = arrayOfNulls<Any>(2)
                            mixArgs[1] = previous.code
                            mixArgs[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val nameOffset = 35 - ImageFormat.getBitsPerPixel(0)
                                val nameLength = 532 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val nameSeed = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                val count = nameBytes[2]
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameSeed,
                                        1183427351, false, buildName(11, (count - 1).toByte().toInt(), count),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *mixArgs) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[position] = mixed
                    } else {
                        // Cleared flags take the same two inputs but resolve a different Method,
                        // with a different id and a different base for buildName.
                        val position = parcelizer.ArtificialStackFrames
                        val current = chars[parcelizer.ArtificialStackFrames]
                        val mixed = try {
                            val mixArgs = arrayOfNulls<Any>(2)
                            mixArgs[1] = previous.code
                            mixArgs[0] = current.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val nameOffset = 24 - View.MeasureSpec.getMode(0)
                                val nameLength = TextUtils.getTrimmedLength("") + 345
                                val nameSeed = (TextUtils.lastIndexOf("", '0', 0) + 3706).toChar()
                                val count = nameBytes[2]
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameSeed,
                                        -602303692, false, buildName(12, (count - 1).toByte().toInt(), count),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *mixArgs) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[position] = mixed
                    }
                    // Each output feeds the next position's mix, which chains the characters
                    // together. Processing them out of order or in parallel would change every
                    // later character.
                    previous = transformed[parcelizer.ArtificialStackFrames]
                    try {
                        // The holder is passed as both arguments, so the call advances the cursor
                        // that the while condition reads.
                        val advanceArgs = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(View.resolveSize(0, 0) + 30,
                                    253 - KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), 783396860, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The mixed array replaces the slice. Rotation, reversal and shift then work on
                // the mixed chars.
                chars = transformed
            }
            // Rotates left by rotation places: with "abcde" and rotation 2, split is 3, copy[0..2)
            // goes to positions 3 and 4, and copy[2..5) goes to positions 0 to 2, giving "cdeab".
            // A rotation greater than length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
                val rotationStep = decodeTick + 85
                decodeStep = rotationStep % 128
                val rotationParity = rotationStep % 2
            }
            // Runs after rotation, so the two steps cannot be swapped: "abc" rotated by 1 and then
            // reversed gives "acb", while the opposite order gives "bac".
            if (reverse) {
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    // Reads from the mirrored index length - i - 1, so index 0 takes the last
                    // char.
                    reversed[parcelizer.ArtificialStackFrames] = chars[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Lowers each char by params[2] from a starting index chosen by counter parity. Char
            // minus Int wraps within 16 bits, so 'd' with a shift of 3 becomes 'a'.
            if (shift > 0) {
                val shiftStep = decodeTick + 53
                decodeStep = shiftStep % 128
                if (shiftStep % 2 != 0) {
                    parcelizer.ArtificialStackFrames = 1
                } else {
                    parcelizer.ArtificialStackFrames = 0
                }
                while (parcelizer.ArtificialStackFrames < length) {
                    chars[parcelizer.ArtificialStackFrames] = chars[parcelizer.ArtificialStackFrames] - params[2]
                    parcelizer.ArtificialStackFrames++
                }
            }
            // As in decodeChars, the result goes out only through out[0].
            out[0] = String(chars)
        }

        // Builds a reflective method name from nameBytes.
        private fun buildName(base: Byte, start: Int, count: Byte): String {
            // The first output byte is 117 - base. Every later byte subtracts the next entry of
            // nameBytes from the running value.
            var current = 117 - base
            val bytes = nameBytes
            // A count of 2 gives 2 * 3 + 1 = 7 output bytes, so count fixes the length of the
            // name.
            val size = count * 3 + 1
            // position is incremented before each read, so the first byte read from nameBytes is
            // at start + 5, and start must keep every read inside the array.
            var position = start + 4
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                written = 0
                current = position + -size
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                // toByte() keeps the low 8 bits, so the running value can wrap below zero without
                // breaking the output.
                result[written] = current.toByte()
                if (next == size) {
                    // java.lang.String(byte[], hibyte) sets the high byte of each char to 0, so
                    // each byte becomes the char with the same unsigned value, 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                val delta = bytes[position]
                written = next
                // The running value carries over from byte to byte, so each output byte depends on
                // every delta read before it.
                current += -delta
            }
        }
    }
}
