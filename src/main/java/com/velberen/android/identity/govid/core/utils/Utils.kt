/*
 * Checks an initiate response given as a JSONObject and returns the first problem found as an
 * InitiateError, or null when the checks pass. validateInitiateData checks the top-level keys and
 * then calls validateSupportedDocumentTypes, which checks each document type's name and then its
 * required-steps list. A list that includes Selfie also needs a non-empty server public JWK array
 * on the top-level object, and every entry must hold all of requiredServerKeys. Every JSON key is
 * built at runtime by one of two private decoders, and both rely on methods looked up by
 * reflection.
 */
package com.velberen.android.identity.govid.core.utils

import com.velberen.android.identity.crypto.implementation.utils.toJsonObjectList
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.logging.extensions.ClassLogger
import decoder.KeyedCharDecoder
import java.lang.reflect.Method
import java.util.Locale
import o.ICustomTabsService
import o.MediaBrowserCompat
import org.json.JSONArray
import org.json.JSONObject

// Seed, key char and tables used by the string decoders below.
private const val DECODE_SEED = 6341654466176849117L
private const val DECODE_KEY_CHAR = '\ucfcc'
private val decodeTable = charArrayOf()
private val methodNameBytes = byteArrayOf()

// Rethrows the underlying cause of a failed reflective call.
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Builds the name of a reflectively resolved decoder method.
private fun methodName(sizeSeed: Int, valueSeed: Int, positionSeed: Int): String {
    // The name is size = 1 - 2 * sizeSeed chars long, so every call here (sizeSeed 0) gives one
    // char; value starts at 121 - valueSeed and position at 4 - 3 * positionSeed.
    var value = 121 - valueSeed
    val size = 1 - sizeSeed * 2
    var position = 4 - positionSeed * 3
    val name = ByteArray(size)
    var i = 0
    // Each pass stores the current value and then adds the next methodNameBytes entry, so each
    // char differs from the one before it by one table byte; the last char is stored after the
    // loop.
    while (i + 1 != size) {
        name[i] = value.toByte()
        value += methodNameBytes[position]
        position++
        i++
    }
    name[i] = value.toByte()
    // Each byte is masked with 0xff so it maps to a char from 0 to 255 instead of a negative code.
    return String(CharArray(size) { (name[it].toInt() and 0xff).toChar() })
}

// Decodes an obfuscated string whose chars are mixed with a seed.
private fun decodeKeyedString(mode: Int, data: CharArray): String {
    val decoder = KeyedCharDecoder()
    val chars = KeyedCharDecoder.decrypt(DECODE_SEED xor 0xfd7ea5f3076c89feuL.toLong(), data, mode)
    // The first four decrypted chars are used only as a repeating mask, so mixing starts at index
    // 4 and offset counts from zero there.
    decoder.index = 4
    while (decoder.index < chars.size) {
        decoder.offset = decoder.index - 4
        val position = decoder.index
        // index % 4 cycles through the four leading chars, so index 6 is mixed with chars[2].
        val mixed = (chars[decoder.index].code xor chars[decoder.index % 4].code).toLong()
        val offset = decoder.offset.toLong()
        chars[position] = unwrapInvocation {
            // The call with a single int is tried first; the longer form, which takes a built name
            // and parameter types, runs only when that call returns null, and the result is
            // invoked as a static method.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
            if (method == null) {
                val longType = Long::class.javaPrimitiveType!!
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    25, 1834, 38002.toChar(), 1668763518, false, methodName(0, 1, 0),
                    arrayOf<Class<*>>(longType, longType, longType)
                )
            }
            (method as Method).invoke(null, mixed, offset, DECODE_SEED) as Char
        }
        // This function never changes decoder.index, so the loop can only move forward through
        // this call, which receives the decoder twice.
        unwrapInvocation {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    31, 436, 31774.toChar(), -2022676224, false, methodName(0, 3, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, decoder, decoder)
        }
    }
    // The four leading mask chars are left out, and interning makes equal decoded keys share one
    // String instance.
    return String(chars, 4, chars.size - 4).intern()
}

/**
 * Passes a char's code to a reflectively resolved static method and returns its Char result; it is
 * used for both the table chars and the key char.
 */
private fun transformTableChar(c: Char): Char = unwrapInvocation {
    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
    if (method == null) {
        method = MediaBrowserCompat.CoroutineDebuggingKt(
            41, 1218, 0.toChar(), 1453215924, false, methodName(0, 8, 0),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        )
    }
    (method as Method).invoke(null, c.code) as Char
}

// Decodes an obfuscated string by pairwise lookups in the decode table.
private fun decodeTableString(length: Int, shift: Byte, data: CharArray): String {
    val intType = Int::class.javaPrimitiveType!!
    val objectType = Any::class.java
    val state = ICustomTabsService()
    // The table is built again on every call, one transformed char per decodeTable entry.
    val table = CharArray(decodeTable.size) { transformTableChar(decodeTable[it]) }
    // key serves as the row width when a position in table is computed as row * key + column.
    val key = transformTableChar(DECODE_KEY_CHAR).code
    val result = CharArray(length)
    val pairedLength: Int
    // With an odd length the last char has no partner, so only shift is subtracted from it before
    // the final mask.
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (data[pairedLength].code - shift).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        state.ICustomTabsCallbackStub = 0
        while (state.ICustomTabsCallbackStub < pairedLength) {
            state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub]
            state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1]
            // Two equal chars in a pair skip the table, and each has shift subtracted.
            if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
            } else {
                // This call receives the shared state object, and the branches that follow read
                // the fields it holds afterwards.
                val lookup = unwrapInvocation {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            23, 1926, 4345.toChar(), -1009003530, false, methodName(0, 2, 0),
                            arrayOf<Class<*>>(
                                objectType, objectType, intType, objectType, objectType, intType, objectType,
                                objectType, intType, objectType, objectType, intType, objectType
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        state, state, key, state, state, key, state, state, key, state, state, key, state
                    ) as Int
                }
                if (lookup == state.ICustomTabsService) {
                    val first = unwrapInvocation {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                68, 1150, 41096.toChar(), -423821741, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, key, key, state, state, key, key, state, key, state
                        ) as Int
                    }
                    // The second char's row and column come from state fields that were filled
                    // before this point.
                    val second = state.ArtificialStackFrames * key + state.ICustomTabsService
                    result[state.ICustomTabsCallbackStub] = table[first]
                    result[state.ICustomTabsCallbackStub + 1] = table[second]
                } else if (state.a == state.ArtificialStackFrames) {
                    // Both columns step back by one and wrap around, so with key 5 a column of 0
                    // becomes (0 + 4) % 5 = 4.
                    state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + key - 1) % key
                    state.ICustomTabsService = (state.ICustomTabsService + key - 1) % key
                    val first = state.a * key + state.ICustomTabsCallbackStubProxy
                    val second = state.ArtificialStackFrames * key + state.ICustomTabsService
                    result[state.ICustomTabsCallbackStub] = table[first]
                    result[state.ICustomTabsCallbackStub + 1] = table[second]
                } else {
                    // In this case each char takes its row from its own field but its column from
                    // the other char's field.
                    val first = state.a * key + state.ICustomTabsService
                    val second = state.ArtificialStackFrames * key + state.ICustomTabsCallbackStubProxy
                    result[state.ICustomTabsCallbackStub] = table[first]
                    result[state.ICustomTabsCallbackStub + 1] = table[second]
                }
            }
            // Pairs are consumed two chars at a time, so index pairedLength is never touched here.
            state.ICustomTabsCallbackStub += 2
        }
    }
    for (i in 0 until length) {
        // Every char, the odd tail included, is XORed with the same mask after the pair pass.
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    return String(result).intern()
}

/**
 * This is a public var evaluated when the file's top-level state is first loaded, so both decoders
 * run at that time; each server JWK entry must contain all four keys.
 */
var requiredServerKeys = listOf(
    decodeKeyedString(1, charArrayOf()),
    decodeKeyedString(1, charArrayOf()),
    decodeTableString(3, 17, charArrayOf()),
    decodeTableString(3, 78, charArrayOf())
)

/**
 * Returns at the first key that is missing; an empty requiredServerKeys list passes every entry.
 */
private fun JSONObject.validateServerPublicJwkComponents(): InitiateError? {
    requiredServerKeys.forEach { key ->
        if (!has(key)) {
            return InitiateError.MissingServerPublicJwkComponent
        }
    }
    return null
}

/**
 * Keeps the array order and returns a read-only copy.
 */
private fun JSONArray.toStringList(): List<String> {
    val result = mutableListOf<String>()
    for (i in 0 until length()) {
        result.add(getString(i))
    }
    return result.toList()
}

/**
 * Any throwable from reading the field or from DocumentType.parse becomes UnknownDocumentType
 * carrying the cause; Locale.US keeps the upper-casing free of device-locale case rules.
 */
private fun validateDocumentType(supportedDocumentType: JSONObject) =
    try {
        DocumentType.parse(
            supportedDocumentType.getString(decodeTableString(6, 125, charArrayOf())).uppercase(Locale.US)
        )
        null
    } catch (e: Throwable) {
        InitiateError.UnknownDocumentType(e)
    }

/**
 * Each name is lower-cased and then gets a capital first letter, so "FRONT" becomes "Front" and
 * matches Step.Front; a name with no matching constant makes valueOf throw.
 */
private fun parseRequiredSteps(supportedDocumentType: JSONObject): List<Step> =
    supportedDocumentType.getJSONArray(decodeTableString(13, 116, charArrayOf())).toStringList().map { name ->
        Step.valueOf(name.lowercase(Locale.getDefault()).replaceFirstChar {
            it.titlecase(Locale.getDefault())
        })
    }

/**
 * contains compares whole lists in order, so [Back, Front] or [Front, Front] is rejected even
 * though the same steps appear in an accepted set.
 */
private val supportedStepSets = listOf(
    listOf(Step.Front, Step.Back),
    listOf(Step.Front),
    listOf(Step.Back),
    listOf(Step.Front, Step.Back, Step.Selfie),
    listOf(Step.Front, Step.Selfie),

    // Selfie without documents is not supported.
)

private fun validateRequiredSteps(
    supportedDocumentType: JSONObject,
    data: JSONObject,
): InitiateError? {
    // The key is checked here because parseRequiredSteps would otherwise throw and report
    // UnknownRequiredSteps instead of MissingRequiredSteps.
    if (!supportedDocumentType.has(decodeTableString(13, 116, charArrayOf()))) {
        return InitiateError.MissingRequiredSteps
    }
    try {
        val requiredSteps = parseRequiredSteps(supportedDocumentType)
        if (!supportedStepSets.contains(requiredSteps)) {
            return InitiateError.UnsupportedRequiredSteps(
                Exception(decodeKeyedString(1, charArrayOf()) + requiredSteps)
            )
        }
        if (requiredSteps.contains(Step.Selfie)) {
            // The JWK array is read from the top-level data, not from the document type, so it is
            // checked again for each document type whose steps include Selfie.
            return if (data.has(decodeTableString(3, 19, charArrayOf()))) {
                validateServerPublicJwkEntries(data)
            } else {
                InitiateError.MissingServerPublicJwk
            }
        }
        return null
    } catch (e: Throwable) {
        return InitiateError.UnknownRequiredSteps(e)
    }
}

private fun validateServerPublicJwkEntries(
    data: JSONObject
): InitiateError? {
    val serverPublicJwks =
        data.getJSONArray(decodeTableString(3, 19, charArrayOf())).toJsonObjectList()
    // An empty array is rejected before any entry is checked; after that, the error from the first
    // failing entry is returned.
    if (serverPublicJwks.isEmpty()) {
        return InitiateError.EmptyServerPublicJwk
    }
    serverPublicJwks.forEach { serverPublicJwk ->
        val result = serverPublicJwk.validateServerPublicJwkComponents()
        if (result != null) {
            return result
        }
    }
    return null
}

private fun JSONObject.validateServerPublicJwks(): InitiateError? {
    return validateServerPublicJwkEntries(this)
}

private fun JSONObject.validateSupportedDocumentTypes(): InitiateError? {
    // getJSONArray throws when the key is absent or not an array, and nothing in this function
    // catches that.
    val supportedDocumentTypes = getJSONArray(decodeKeyedString(1, charArrayOf())).toJsonObjectList()
    if (supportedDocumentTypes.isEmpty()) {
        return InitiateError.EmptySupportedDocumentTypes
    }

    // Each entry's type is checked before its steps, and the first error stops the loop for every
    // entry that follows.
    supportedDocumentTypes.forEach innerLoop@{ supportedDocumentType ->
        val parseResult = validateDocumentType(supportedDocumentType)
        if (parseResult != null) {
            return parseResult
        }

        val requiredStepsResult = validateRequiredSteps(
            supportedDocumentType = supportedDocumentType,
            data = this
        )
        if (requiredStepsResult != null) {
            return requiredStepsResult
        }
    }
    return null
}

fun JSONObject.validateInitiateData(
    errorHandler: ErrorHandler,
    logger: ClassLogger,
): InitiateError? {
    // When the receiver holds this key, all checks are skipped and null is returned.
    if (has(decodeKeyedString(1, charArrayOf()))) {
        return null
    }

    val initiateResult = when {
        !has(decodeKeyedString(1, charArrayOf())) -> {
            InitiateError.MissingReferenceId
        }
        !has(decodeKeyedString(1, charArrayOf())) -> {
            InitiateError.MissingSupportedDocumentTypes
        }
        else -> validateSupportedDocumentTypes()
    }

    // An error is both logged and reported, tagged with a decoded tag and preceded by a decoded
    // message; null means every check passed and nothing is sent.
    if (initiateResult != null) {
        logger.error(
            decodeTableString(41, 97, charArrayOf()),
            initiateResult
        )
        errorHandler.report(
            tag = decodeKeyedString(1, charArrayOf()),
            message = decodeTableString(23, 122, charArrayOf()) + initiateResult
        )
    }

    return initiateResult
}

/**
 * Indents each nesting level by two spaces.
 */
fun JSONObject.toPrettyString(): String = toString(2)
