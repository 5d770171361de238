/*
 * Converts ContactlessCardReference values to and from JSON text for the JsonAdapter contract.
 * toJson and fromJson pass through a counter check and then delegate to serializeReference or
 * parseReference, which do the field-by-field work. Every JSON key is not written literally but
 * rebuilt at run time by decodeBytes or decodeChars, each of which hands its string back through a
 * one-element output array. Both decoders call helper methods looked up through MethodCache and
 * invoked by reflection. All instances share the counters, tables and flags in the companion
 * object, and every call updates the counters.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.challenge.network.internal.ContactlessCardMaterialType as CardMaterialType
import com.velberen.android.identity.networking.smartstepup.data.ContactlessCardReference
import com.velberen.android.identity.contactless.ContactlessCardType
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch
import guard.CharCursor
import guard.CharPairCursor
import guard.MethodCache
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Holds no per-instance state, so every instance reads and writes the same companion-object
 * counters and decoding tables.
 */
class ContactlessCardReferenceJsonAdapter : JsonAdapter<ContactlessCardReference> {

    /**
     * Adds 27 to flowCounterB and stores the step modulo 128 in flowCounterA; the parity of that
     * step picks the branch, and the even branch returns the serialized reference. With
     * flowCounterB at its initial 1, the step is 28 and the result is returned.
     */
    override fun toJson(value: ContactlessCardReference): String {
        val unusedMod = 2 % 2
        val step = flowCounterB + 27
        flowCounterA = step % 128
        val parity = step % 2
        val reference = value as ContactlessCardReference
        if (parity != 0) {
            serializeReference(reference)
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return serializeReference(reference)
    }

    /**
     * Adds 107 to flowCounterB to set flowCounterA, parses the text, then adds 53 to flowCounterA
     * to set flowCounterB. With flowCounterB at 1, flowCounterA becomes 108, nextStep is 161 and
     * odd, so the parsed reference is returned and flowCounterB is left at 33.
     */
    override fun fromJson(value: String): ContactlessCardReference {
        val unusedMod = 2 % 2
        val step = flowCounterB + 107
        flowCounterA = step % 128
        val unusedParity = step % 2
        val reference = parseReference(value)
        val nextStep = flowCounterA + 53
        flowCounterB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return reference
    }

    /**
     * Reads the decoded JSON object field by field in a fixed order: number suffix, previous card
     * material, delivery material, material type, first six digits, card type, issue period and
     * expiry. Each key is decoded just before it is used.
     */
    private fun parseReference(json: String): ContactlessCardReference {
        val unusedMod = 2 % 2
        // The factory takes three strings: the JSON text in the first and third slots and a
        // decoded string in the second slot.
        val factoryArgs = arrayOfNulls<Any>(3)
        factoryArgs[0] = json
        val factoryName = arrayOfNulls<Any>(1)
        // decodeBytes returns its string through factoryName[0] rather than as a return value, and
        // intern() hands back the canonical instance of that string.
        decodeBytes((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, byteArrayOf(), null, factoryName)
        factoryArgs[1] = (factoryName[0] as String).intern()
        factoryArgs[2] = json
        val detailsJson = JsonObjectParser.parseObject(
            factoryArgs[0] as String, factoryArgs[1] as String, factoryArgs[2] as String
        )

        val numberSuffixKey = arrayOfNulls<Any>(1)
        decodeBytes(175 - AndroidCharacter.getMirror('0').code, null, byteArrayOf(), null, numberSuffixKey)
        // Required fields are read with getString, and optional ones with optString or optInt.
        val numberSuffix = detailsJson.getString((numberSuffixKey[0] as String).intern())

        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val previousCardMaterialKey = arrayOfNulls<Any>(1)
        // The offset passed to decodeChars depends on the sign of the elapsed CPU time: 18 when it
        // is positive, 19 when it is zero.
        decodeChars(
            19 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            charArrayOf(), previousCardMaterialKey
        )
        val previousCardMaterial = detailsJson.getString((previousCardMaterialKey[0] as String).intern())

        val deliveryMaterialKey = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.getOffsetBefore("", 0) + 17, charArrayOf(), deliveryMaterialKey)
        val deliveryMaterial = detailsJson.getString((deliveryMaterialKey[0] as String).intern())

        val maxVolume = AudioTrack.getMaxVolume()
        val materialHintKey = arrayOfNulls<Any>(1)
        decodeChars(
            17 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            charArrayOf(), materialHintKey
        )
        // The material type falls back to PLASTIC in three cases: the hint is null, the hint has
        // length zero, or it equals the decoded marker string. Any other value goes to
        // CardMaterialType.fromKey.
        val materialHint: CharSequence? = detailsJson.optString((materialHintKey[0] as String).intern())
        val cardMaterialType: CardMaterialType
        if (materialHint != null) {
            val step = flowCounterB + 19
            flowCounterA = step % 128
            val unusedParity = step % 2
            if (materialHint.length != 0) {
                val nextStep = flowCounterA + 3
                flowCounterB = nextStep % 128
                val unusedNextParity = nextStep % 2
                val emptyMarker = arrayOfNulls<Any>(1)
                decodeChars(ImageFormat.getBitsPerPixel(0) + 5, charArrayOf(), emptyMarker)
                // Uses Kotlin structural equality, so the CharSequence hint is compared by equals
                // with the interned marker, not by reference.
                cardMaterialType = if (materialHint != (emptyMarker[0] as String).intern()) {
                    CardMaterialType.fromKey(materialHint.toString()) as CardMaterialType
                } else {
                    CardMaterialType.PLASTIC
                }
            } else {
                cardMaterialType = CardMaterialType.PLASTIC
            }
        } else {
            cardMaterialType = CardMaterialType.PLASTIC
        }

        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val first6DigitsKey = arrayOfNulls<Any>(1)
        // The sign of the packed group position moves the offset by -1, 0 or +1 around 127.
        decodeBytes(
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 127,
            null, byteArrayOf(), null, first6DigitsKey
        )
        val first6Digits = detailsJson.getString((first6DigitsKey[0] as String).intern())

        val cardTypeKey = arrayOfNulls<Any>(1)
        decodeBytes(View.combineMeasuredStates(0, 0) + 127, null, byteArrayOf(), null, cardTypeKey)
        // The card type string is converted to a ContactlessCardType through
        // ContactlessCardType.of before the reference is built.
        val cardType = ContactlessCardType.of(detailsJson.getString((cardTypeKey[0] as String).intern()))

        val cardIssuePeriodKey = arrayOfNulls<Any>(1)
        decodeBytes(127 - (ViewConfiguration.getLongPressTimeout() shr 16), null, byteArrayOf(), null, cardIssuePeriodKey)
        // The issue period is read with optInt, which produces an Int rather than a string.
        val cardIssuePeriod = detailsJson.optInt((cardIssuePeriodKey[0] as String).intern())

        val expiryKey = arrayOfNulls<Any>(1)
        decodeBytes((ViewConfiguration.getTapTimeout() shr 16) + 127, null, byteArrayOf(), null, expiryKey)
        var expiry = detailsJson.optString((expiryKey[0] as String).intern())
        val missingMarker = arrayOfNulls<Any>(1)
        decodeChars(4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), missingMarker)
        // An expiry equal to the decoded marker is stored as an empty string. Before that, the
        // shared counters are advanced and their parity is checked.
        if (expiry == (missingMarker[0] as String).intern()) {
            val step = flowCounterA + 23
            flowCounterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            expiry = ""
        }

        // The arguments are positional, so they must keep the order of the
        // ContactlessCardReference constructor parameters.
        return ContactlessCardReference(
            numberSuffix,
            previousCardMaterial,
            deliveryMaterial,
            cardMaterialType,
            first6Digits,
            cardType,
            cardIssuePeriod,
            expiry
        )
    }

    /**
     * Fills a JSONObject with eight entries and turns it into text through serializeDispatch. Two
     * of the values, stored under numberSuffixKey and expiryKey, are produced by
     * ContactlessCardReference.dispatch; the other six come straight from properties of ref.
     */
    private fun serializeReference(ref: ContactlessCardReference): String {
        val unusedMod = 2 % 2
        val writerArgs = arrayOfNulls<Any>(1)
        // The JSONObject is placed in writerArgs[0] before any put call, so serializeDispatch at
        // the end sees every entry added here.
        val json = JSONObject()
        writerArgs[0] = json

        val numberSuffixKey = arrayOfNulls<Any>(1)
        decodeBytes(126 - TextUtils.lastIndexOf("", '0'), null, byteArrayOf(), null, numberSuffixKey)
        // dispatch receives the reference in a one-element array plus two constant selectors and
        // the reference's identity hash. Its result is cast to String, so a result of any other
        // type throws ClassCastException.
        json.put(
            (numberSuffixKey[0] as String).intern(),
            ContactlessCardReference.dispatch(
                arrayOf<Any?>(ref), -917754922, 917754922,
                System.identityHashCode(ref)
            ) as String
        )

        val previousCardMaterialKey = arrayOfNulls<Any>(1)
        decodeChars(18 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), previousCardMaterialKey)
        // thirdField is stored under the key decoded into previousCardMaterialKey, and expiryDate
        // is stored under deliveryMaterialKey; the names of the key variables and the properties
        // differ.
        json.put((previousCardMaterialKey[0] as String).intern(), ref.thirdField)

        val deliveryMaterialKey = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.indexOf("", "", 0) + 17, charArrayOf(), deliveryMaterialKey)
        json.put((deliveryMaterialKey[0] as String).intern(), ref.expiryDate)

        val materialTypeKey = arrayOfNulls<Any>(1)
        decodeChars(ExpandableListView.getPackedPositionGroup(0L) + 16, charArrayOf(), materialTypeKey)
        // Stores the material type by its key string, the same form that parseReference passes to
        // CardMaterialType.fromKey.
        json.put((materialTypeKey[0] as String).intern(), ref.materialType.key)

        val first6DigitsKey = arrayOfNulls<Any>(1)
        decodeBytes(Color.alpha(0) + 127, null, byteArrayOf(), null, first6DigitsKey)
        // serviceName goes under first6DigitsKey, cardType goes under cardTypeKey as the object
        // itself, and keyLength goes under cardIssuePeriodKey.
        json.put((first6DigitsKey[0] as String).intern(), ref.serviceName)

        val cardTypeKey = arrayOfNulls<Any>(1)
        decodeBytes(127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null, byteArrayOf(), null, cardTypeKey)
        json.put((cardTypeKey[0] as String).intern(), ref.cardType)

        val cardIssuePeriodKey = arrayOfNulls<Any>(1)
        decodeBytes(126 - KeyEvent.getModifierMetaStateMask().toByte(), null, byteArrayOf(), null, cardIssuePeriodKey)
        json.put((cardIssuePeriodKey[0] as String).intern(), ref.keyLength)

        val expiryKey = arrayOfNulls<Any>(1)
        decodeBytes((KeyEvent.getMaxKeyCode() shr 16) + 127, null, byteArrayOf(), null, expiryKey)
        json.put(
            (expiryKey[0] as String).intern(),
            ContactlessCardReference.dispatch(
                arrayOf<Any?>(ref), 448997411, -448997410,
                System.identityHashCode(ref)
            ) as String
        )

        // serializeDispatch receives the one-slot array that holds the JSONObject, two constant
        // selectors and the current time truncated to Int, and its result is the text that is
        // returned.
        val serialized = serializeDispatch(writerArgs, 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
        val step = flowCounterA + 115
        flowCounterB = step % 128
        val unusedParity = step % 2
        return serialized
    }

    // Decodes character pairs in 16 rounds each; the round function and the cursor step are resolved reflectively.
    private fun decodeChars(length: Int, input: CharArray, output: Array<Any?>) {
        // Works on the input two characters at a time, so the input length must be even; an odd
        // length makes input[position + 1] go out of bounds.
        val unusedMod = 2 % 2
        val cursor = CharPairCursor()
        val result = CharArray(input.size)
        cursor.position = 0
        val pair = CharArray(2)
        val step = decodeCounterB + 87
        decodeCounterA = step % 128
        val unusedParity = step % 2
        // The loop advances only through the reflective cursor call at the end of each pair, not
        // through a visible increment.
        while (cursor.position < input.size) {
            val pairStep = decodeCounterB + 93
            decodeCounterA = pairStep % 128
            val unusedPairParity = pairStep % 2
            pair[0] = input[cursor.position]
            pair[1] = input[cursor.position + 1]
            val roundStep = decodeCounterB + 63
            decodeCounterA = roundStep % 128
            val unusedRoundParity = roundStep % 2
            // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds:
            // 17721 after the first round and -22782 after the second. Int arithmetic lets it wrap
            // freely.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val innerStep = decodeCounterA + 87
                decodeCounterB = innerStep % 128
                val unusedInnerParity = innerStep % 2
                val right = pair[1]
                val left = pair[0]
                // Mixes the left half with the sum and with itself shifted left by 4. keyPartC is
                // first XORed with a fixed 64-bit constant and then narrowed, through toInt and
                // toChar, to its low 16 bits.
                val leftMixed = (left.code + sum) xor
                    ((left.code shl 4) + (keyPartC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val leftShifted = left.code ushr 5
                val leftKey = keyPartD
                val updatedRight = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = leftKey.code
                    args[2] = leftShifted
                    args[1] = leftMixed
                    args[0] = right.code
                    // MethodCache.cached returns a method already looked up under this id. Only on
                    // a miss is MethodCache.resolve called with the class and name parameters and
                    // the four-int signature.
                    var method = MethodCache.cached(-20413153)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodCache.resolve(
                            35 - Color.argb(0, 0, 0, 0),
                            696 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (10528 - View.MeasureSpec.getMode(0)).toChar(),
                            436327759, false,
                            buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when there is one, and the original error reaches the caller.
                    throw e.cause ?: e
                }
                // The updated right half is written back before the left half is mixed, so the
                // second half-round uses this round's new right value.
                pair[1] = updatedRight
                val currentLeft = pair[0]
                // The second half-round repeats the same steps with the roles swapped: it mixes
                // the updated right half with keyPartA, and the reflective call receives keyPartB.
                val rightMixed = (updatedRight.code + sum) xor
                    ((updatedRight.code shl 4) + (keyPartA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val rightShifted = updatedRight.code ushr 5
                val rightKey = keyPartB
                val updatedLeft = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = rightKey.code
                    args[2] = rightShifted
                    args[1] = rightMixed
                    args[0] = currentLeft.code
                    var method = MethodCache.cached(-20413153)
                    if (method == null) {
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodCache.resolve(
                            35 - Color.blue(0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 695,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 10529).toChar(),
                            436327759, false,
                            buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = updatedLeft
                // The sum is lowered only after both halves are updated, so both half-rounds of a
                // round use the same value.
                sum -= 40503
                round++
            }
            // Writes the finished pair to the same positions it was read from, before the cursor
            // moves on.
            result[cursor.position] = pair[0]
            result[cursor.position + 1] = pair[1]
            // Calls a method resolved under id 180711233 with the cursor passed twice; this call
            // is what moves cursor.position forward.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MethodCache.cached(180711233)
                if (method == null) {
                    val first: Byte = 1
                    val second: Byte = (first - 1).toByte()
                    method = MethodCache.resolve(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 25,
                        1808 - TextUtils.lastIndexOf("", '0', 0),
                        View.resolveSize(0, 0).toChar(),
                        -301187311, false,
                        buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps only the first length characters of the result, so length must not be larger than
        // the input size.
        output[0] = String(result, 0, length)
    }

    /**
     * Builds a string by reading the input in reverse through a character table. The input comes
     * from bytes when useByteInput is set, from chars when useCharInput is set, and from codes
     * otherwise. Offset moves the table index, and shift is subtracted from each table character.
     */
    private fun decodeBytes(offset: Int, codes: IntArray?, bytes: ByteArray, chars: CharArray?, output: Array<Any?>) {
        val unusedMod = 2 % 2
        val cursor = CharCursor()
        // When the alphabet exists, each of its characters is first passed through a reflective
        // one-int function, and the mapped copy replaces the table for this call only; the
        // companion array is left unchanged.
        var table: CharArray? = alphabet
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            for (index in 0 until size) {
                val c = table[index]
                mapped[index] = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = MethodCache.cached(-266190856)
                    if (method == null) {
                        method = MethodCache.resolve(
                            26 - View.MeasureSpec.getSize(0),
                            2200 - Color.blue(0),
                            (Color.rgb(0, 0, 0) + 16832450).toChar(),
                            350973864, false, "",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        // The shift comes from a reflective function applied to alphabetSeed, and it is computed
        // again on every call.
        val seed = alphabetSeed
        val shift = try {
            val args = arrayOf<Any?>(seed)
            val method = MethodCache.cached(1596886212)
            ((if (method == null) MethodCache.resolve(
                40 - ExpandableListView.getPackedPositionType(0L),
                117 - TextUtils.lastIndexOf("", '0'),
                (KeyEvent.getModifierMetaStateMask().toByte() + 31113).toChar(),
                -1142432620, false, "",
                arrayOf<Class<*>>(Integer.TYPE)
            ) else method) as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Byte input wins over char input when both flags are set.
        if (useByteInput) {
            val step = decodeCounterB + 3
            decodeCounterA = step % 128
            val unusedParity = step % 2
            cursor.length = bytes.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                // Fills the result from the end of the input backwards: with three input bytes,
                // position 0 reads bytes[2], position 1 reads bytes[1] and position 2 reads
                // bytes[0].
                result[cursor.position] =
                    (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - shift).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.cached(-48914213)
                    if (method == null) {
                        val first = (nameSeed and 7).toByte()
                        val second: Byte = 0
                        method = MethodCache.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 34,
                            1983 - KeyEvent.keyCodeFromString(""),
                            (Color.argb(0, 0, 0, 0) + 8567).toChar(),
                            433909899, false,
                            buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded string always goes to output[0]; the value of the parity check after it
            // does not change what is stored.
            val decoded = String(result)
            val nextStep = decodeCounterB + 5
            decodeCounterA = nextStep % 128
            if (nextStep % 2 != 0) {
                val unusedQuotient = 28 / 0
                output[0] = decoded
                return
            }
            output[0] = decoded
            return
        }
        // In the char branch, the parity of the counter step decides whether the cursor starts at
        // position 1 or at 0.
        if (useCharInput) {
            val step = decodeCounterA + 43
            decodeCounterB = step % 128
            val result: CharArray
            if (step % 2 == 0) {
                cursor.length = chars!!.size
                result = CharArray(cursor.length)
                cursor.position = 1
            } else {
                cursor.length = chars!!.size
                result = CharArray(cursor.length)
                cursor.position = 0
            }
            // Each character is handled by one of two formulas, chosen by the parity of a fresh
            // counter step. The even case indexes chars[length - position], shifts the code left
            // by offset and shifts the table value right by shift. The odd case subtracts offset
            // and shift, in the same way as the byte branch.
            while (cursor.position < cursor.length) {
                val charStep = decodeCounterA + 47
                decodeCounterB = charStep % 128
                if (charStep % 2 == 0) {
                    result[cursor.position] =
                        (table!![chars[cursor.length - cursor.position].code shl offset].code ushr shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cached(-48914213)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = (nameSeed and 7).toByte()
                            val second: Byte = 0
                            method = MethodCache.resolve(
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 33,
                                TextUtils.getCapsMode("", 0, 0) + 1983,
                                (Color.alpha(0) + 8567).toChar(),
                                433909899, false,
                                buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    result[cursor.position] =
                        (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.cached(-48914213)
                        if (method == null) {
                            val first = (nameSeed and 7).toByte()
                            val second: Byte = 0
                            method = MethodCache.resolve(
                                34 - View.resolveSize(0, 0),
                                1983 - View.resolveSizeAndState(0, 0, 0),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 8567).toChar(),
                                433909899, false,
                                buildName(first, second.toShort(), (second - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val decoded = String(result)
            val nextStep = decodeCounterB + 99
            decodeCounterA = nextStep % 128
            if (nextStep % 2 != 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            output[0] = decoded
            return
        }
        // When neither flag is set, the codes array is required and is read in reverse with a
        // plain increment, without any reflective cursor call.
        cursor.length = codes!!.size
        val result = CharArray(cursor.length)
        cursor.position = 0
        while (cursor.position < cursor.length) {
            result[cursor.position] =
                (table!![codes[cursor.length - 1 - cursor.position] - offset].code - shift).toChar()
            cursor.position++
        }
        output[0] = String(result)
    }

    /**
     * Builds a string one byte at a time: it starts at seed + 98 and subtracts the next byte of
     * nameBytes for each further position. With lengthSeed 0, as at every call here, the length is
     * 1, so only the starting byte is written and nameBytes is never read.
     */
    private fun buildName(seed: Byte, lengthSeed: Short, start: Int): String {
        var value = seed + 98
        var index = start + 4
        val source: ByteArray? = nameBytes
        // The length is 1 - 2 * lengthSeed, so it stays positive only for lengthSeed values of
        // zero or below.
        val length = 1 - lengthSeed * 2
        val result = ByteArray(length)
        var position: Int
        // Only a null nameBytes lowers the start value by the index; nameBytes here is a non-null
        // val, so the other branch, which just starts at position 0, is taken.
        if (source == null) {
            value += -index
            position = 0
        } else {
            position = 0
        }
        // Writes the current value as a byte (only its low eight bits are kept) and then checks
        // whether the string is full. So a string of length 1 returns before any subtraction
        // happens.
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                // Each byte becomes the char with the same low eight bits.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            index++
            value += -source!![index]
            position = next
        }
    }

    /**
     * Holds state shared by every adapter instance. The counters are changed on each call without
     * synchronization, and the decoding tables and flags are read by decodeBytes and decodeChars.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 30
        /**
         * Both counter pairs are always stored modulo 128. The decode pair is used by the two
         * decoders, and the flow pair is used by toJson, fromJson, parseReference and
         * serializeReference.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * This is the table that decodeBytes maps and indexes. It is nullable, and when it is null
         * the decoders go ahead with a null table.
         */
        private var alphabet: CharArray? = charArrayOf()
        private var alphabetSeed = 1089839203
        private var useCharInput = true
        private var useByteInput = true
        /**
         * These four characters are the round keys for decodeChars: C and A are masked with the
         * fixed constant first, and B and D are passed unchanged to the reflective round function.
         */
        private var keyPartA = '\u5a9c'
        private var keyPartB = '\u87fd'
        private var keyPartC = '\ue42e'
        private var keyPartD = '\uda53'
    }
}
