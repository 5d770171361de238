/*
 * Turns a ValidateFingerprint into a request string by serializing its initiate part with the
 * injected InitiateFingerprintSerializer, then appending a block built from its verification data.
 * That block is assembled in one StringBuilder chain: a prefix, the step names, a separator, the
 * document type names, another piece, the single type value and a closing piece. The chain is then
 * trimmed and stripped by a pattern. Every literal piece is produced at run time by decode, which
 * resolves helper methods through ReflectionCache and invokes them by reflection on a shared
 * DecoderState. The companion's counters and keys are static, so all instances and calls read and
 * write the same values.
 */
package com.velberen.android.identity.govid.core.net.request.serializer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.ValidateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.VerificationFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.stepName

import java.lang.reflect.Method


import runtime.DecoderState
import runtime.ReflectionCache

/**
 * Delegates the initiate part to initiateSerializer. serialize calls it before any decoding, so an
 * exception from it stops the whole call.
 */
class ValidateFingerprintSerializer(private val initiateSerializer: InitiateFingerprintSerializer) :
    StringSerializer<ValidateFingerprint> {
    companion object {
        /**
         * Byte source for decodeName, which adds its entries one by one to a running value; it is
         * only read when more than one byte is requested.
         */
        private val nameData: ByteArray = byteArrayOf()
        private val nameSeed: Int = 218
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1
        private var branchCounter: Int = 0
        private var branchSeed: Int = 1
        private var keyLong: Long = 7724534453377533817L
        private var keyInt: Int = -412632416
        private var keyChar: Char = '\ubaa0'

        private const val KEY_MASK: Long = -0x1EB204ED18984560L

        /**
         * Maps each step through stepName and returns the list's toString form. For steps named
         * "x" and "y" that is "[x, y]"; for an empty list it is "[]".
         */
        private fun stepsToString(steps: List<Step>): String {
            val i = 2 % 2
            val values = ArrayList<String>(steps.size)
            val iterator = steps.iterator()
            while (iterator.hasNext()) {
                val next = branchSeed + 3
                branchCounter = next % 128
                if (next % 2 != 0) {
                    values.add(iterator.next().stepName())
                    val trap = 20 / 0
                    continue
                }
                values.add(iterator.next().stepName())
            }
            val text = values.toString()
            val next = branchCounter + 69
            branchSeed = next % 128
            if (next % 2 == 0) {
                val trap = 75 / 0
            }
            return text
        }

        // Decodes the characters of [encoded] and stores the resulting string in out[0].
        private fun decode(offset: Int, encoded: CharArray, seed: Char, table: CharArray, keys: CharArray, out: Array<Any?>) {
            val i = 2 % 2
            val state = DecoderState()
            val keyLength = keys.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Works on copies, so the caller's table and keys arrays are left unchanged by the xor
            // and the offset below.
            System.arraycopy(keys, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] += offset
            val length = encoded.size
            val result = CharArray(length)
            state.index = 0
            val start = decodeSeed + 63
            decodeCounter = start % 128
            val startParity = start % 2
            // Produces one output character per encoded character. state.index is the cursor, and
            // the helper methods read and advance it through the shared state object.
            while (state.index < length) {
                val next = decodeCounter + 29
                decodeSeed = next % 128
                val parity = next % 2
                val first: Int
                val second: Int
                try {
                    // Each helper method is looked up in the cache by its id and resolved only on
                    // a miss. The id numbers must match the ones used in resolve.
                    var firstMethod = ReflectionCache.cached(-753666793)
                    if (firstMethod == null) {
                        firstMethod = ReflectionCache.resolve(TextUtils.getOffsetAfter("", 0) + 16,
                            2247 - Color.red(0), (59293 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            937076039, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    // The two ints read from state are used as indexes: first into tableCopy,
                    // second into keyCopy and tableCopy. They must fall within those arrays'
                    // bounds.
                    first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.cached(-1634654498)
                    if (secondMethod == null) {
                        val id = (ViewConfiguration.getScrollBarSize() shr 8) + 15
                        val position = (ViewConfiguration.getPressedStateDuration() shr 16) + 597
                        val marker = (ExpandableListView.getPackedPositionGroup(0L) + 54782).toChar()
                        // With nameSeed 218, 218 and 7 is 2, so first is 2 and second and third
                        // are 0, giving a one-byte name.
                        val b = (nameSeed and 7).toByte()
                        val b1 = (b - 2).toByte()
                        secondMethod = ReflectionCache.resolve(id, position, marker, 2052617870, false,
                            decodeName(b.toInt(), b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java))
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's own exception in an
                    // InvocationTargetException, so throwing the cause surfaces the original
                    // error; e itself is thrown only when it has no cause.
                    throw e.cause ?: e
                }
                // Only the low two bits of the index pick the key slot, so keys are expected to
                // hold at least four characters.
                val keyValue = keyCopy[state.index % 4].code * 32718
                val tableValue = tableCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableValue.code
                    args[1] = keyValue
                    args[0] = state
                    var method = ReflectionCache.cached(2027879510)
                    if (method == null) {
                        val id = 19 - (Process.myTid() shr 22)
                        val position = 801 - ExpandableListView.getPackedPositionGroup(0L)
                        val marker = (Process.myPid() shr 22).toChar()
                        val b = 1.toByte()
                        val b1 = (b - 1).toByte()
                        method = ReflectionCache.resolve(id, position, marker, -1676170234, false,
                            decodeName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keyCopy[second].code * 32718
                val mixedTable = tableCopy[first]
                val charValue: Char
                try {
                    var method = ReflectionCache.cached(-1971348590)
                    if (method == null) {
                        val id = TextUtils.indexOf("", "", 0, 0) + 43
                        val position = 1259 - TextUtils.indexOf("", "")
                        val marker = (ExpandableListView.getPackedPositionChild(0L) + 16856).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = ReflectionCache.resolve(id, position, marker, 1857473474, false,
                            decodeName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    charValue = (method as Method).invoke(null, mixedKey, mixedTable.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Feeds the helper's result back into the table and the state's value into the key
                // slot, so each character's result depends on every earlier step.
                tableCopy[second] = charValue
                keyCopy[second] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // The output character is the updated key slot xor the encoded char, xor three key
                // fields each combined with KEY_MASK. Only the low 16 bits survive the toChar at
                // 158.
                val mixed = ((keyCopy[second].code xor encodedChar.code).toLong()
                        xor (keyLong xor KEY_MASK)
                        xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                        xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                result[position] = mixed.toInt().toChar()
                state.index++
            }
            // Callers read the string back from out[0] and cast it, so out must have at least one
            // slot.
            out[0] = String(result)
        }

        /**
         * Builds a string of second * 3 + 1 bytes, decoded as ISO-8859-1 so each byte becomes one
         * char. With second = 0 the loop stops after one byte of value 69 - first without reading
         * nameData.
         */
        private fun decodeName(first: Int, second: Int, third: Int): String {
            var index = 3 - third * 4
            var value = 69 - first
            val data = nameData
            val last = second * 3
            val bytes = ByteArray(last + 1)
            var position: Int
            if (data == null) {
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += data[index]
                position = next
            }
        }
    }

    // Builds the request body from the initiate payload and the verification data.
    override fun serialize(validateFingerprint: ValidateFingerprint): String {
        val i = 2 % 2
        val builder = StringBuilder()
        // The initiate text comes first in the result, because bodyBuilder is this same builder
        // and the cleaned details are appended to it at 263.
        val initiateText = initiateSerializer.serialize(validateFingerprint.initiateFingerprint)
        // getLongPressTimeout() shr 16 is 0 for any timeout under 65536 ms, so the offset then
        // stays at the constant.
        val removalOffset = -1144051171 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val removalChars = charArrayOf('\u4405')
        val removalSeed = ((ViewConfiguration.getLongPressTimeout() shr 16) + 33667).toChar()
        val removalOut = arrayOfNulls<Any>(1)
        decode(removalOffset, removalChars, removalSeed, charArrayOf(), charArrayOf(), removalOut)
        // String.replace removes every literal occurrence of the decoded string, not just the
        // first.
        val bodyBuilder = builder.append(initiateText.replace((removalOut[0] as String).intern(), ""))

        val prefixOffset = -1529826350 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val prefixSeed = (8895 - Drawable.resolveOpacity(0, 0)).toChar()
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixOffset, charArrayOf(), prefixSeed, charArrayOf(), charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // The decoded prefix opens a second builder. All parts up to the closing piece go into it
        // and are trimmed before being joined to the body.
        val stepsBuilder = StringBuilder(prefix)
            .append(stepsToString(validateFingerprint.verificationFingerprint.getSteps()))

        val separatorOffset = TextUtils.lastIndexOf("", '0', 0) - 1327305714
        val separatorSeed = (53331 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val separatorOut = arrayOfNulls<Any>(1)
        decode(separatorOffset, charArrayOf(), separatorSeed, charArrayOf(), charArrayOf(), separatorOut)
        val separatorBuilder = stepsBuilder.append((separatorOut[0] as String).intern())

        val documentTypes = validateFingerprint.verificationFingerprint.getDocumentTypes()
        // Sizes the list exactly when the type list is a Collection, and falls back to 10
        // otherwise.
        val documentNames = ArrayList<String>(if (documentTypes is Collection<*>) documentTypes.size else 10)
        val iterator = documentTypes.iterator()
        while (iterator.hasNext()) {
            val next = branchSeed + 117
            branchCounter = next % 128
            val parity = next % 2
            val args = arrayOfNulls<Any>(1)
            val documentType = iterator.next()
            args[0] = documentType
            // Each document type's string form comes from DocumentType.dispatchValue, passed the
            // type in a one-slot array along with its identity hash. The result is cast to String,
            // so a non-string return fails here.
            documentNames.add(DocumentType.dispatchValue(args, 418451668, -418451668,
                System.identityHashCode(documentType)) as String)
            val after = branchCounter + 65
            branchSeed = after % 128
            val afterParity = after % 2
        }
        // Appending the ArrayList writes its toString form, e.g. "[a, b]".
        val documentsBuilder = separatorBuilder.append(documentNames)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction (1, 0 or -1) shifts the constant offset.
        val typeOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 61378324
        val typeSeed = View.combineMeasuredStates(0, 0).toChar()
        val typeOut = arrayOfNulls<Any>(1)
        decode(typeOffset, charArrayOf(), typeSeed, charArrayOf(), charArrayOf(), typeOut)
        val typeBuilder = documentsBuilder.append((typeOut[0] as String).intern())

        val valueArgs = arrayOfNulls<Any>(1)
        val documentTypeArgs = arrayOfNulls<Any>(1)
        val verificationFingerprint = validateFingerprint.verificationFingerprint
        documentTypeArgs[0] = verificationFingerprint
        val documentType = verificationFingerprint.getTypeValue()
        valueArgs[0] = documentType
        // The single type value goes through the same dispatchValue call as the list entries, so
        // it is formatted the same way.
        val valueBuilder = typeBuilder.append(DocumentType.dispatchValue(valueArgs, 418451668, -418451668,
            System.identityHashCode(documentType)) as String)

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Gives 0 for a positive zoom timeout, 1 for zero and 2 for a negative one.
        val closingOffset = 1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val closingSeed = View.MeasureSpec.getSize(0).toChar()
        val closingOut = arrayOfNulls<Any>(1)
        decode(closingOffset, charArrayOf(), closingSeed, charArrayOf(), charArrayOf(), closingOut)
        // trim runs on the whole details block, so whitespace at either end of the prefix or the
        // closing piece is dropped.
        val details = valueBuilder.append((closingOut[0] as String).intern()).toString().trim()

        val patternOffset = ExpandableListView.getPackedPositionChild(0L) + 1
        val patternChars = charArrayOf('\u72de', '\u9028')
        val patternSeed = ((KeyEvent.getMaxKeyCode() shr 16) + 43945).toChar()
        val patternOut = arrayOfNulls<Any>(1)
        decode(patternOffset, patternChars, patternSeed, charArrayOf(), charArrayOf(), patternOut)
        val pattern = (patternOut[0] as String).intern()
        // The decoded string is compiled as a regular expression on every call, and all its
        // matches are deleted from the trimmed details before they are appended to the body.
        val result = bodyBuilder.append(Regex(pattern).replace(details, "")).toString()
        val next = branchSeed + 41
        branchCounter = next % 128
        if (next % 2 != 0) {
            val trap = 4 / 0
        }
        return result
    }
}
