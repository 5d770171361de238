/*
 * Converts network contactless card entries into consumer ContactlessCard values and tests event
 * and use-case identifiers against reference strings. toCard copies plain fields directly and
 * sends the optional material, type and art-density fields through private converters, leaving
 * each null when the entry lacks it. The keyword checks build a fully qualified event name,
 * recover a comparison string with decodeString and compare the two. decodeString expands a shared
 * key table through a method found by reflection, then runs each pair of input words through
 * sixteen Feistel rounds whose round and advance steps are also resolved by reflection. The key
 * table is set in the object's init block, before any decoding can read it.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.challenge.fullyQualifiedEventName
import com.velberen.android.identity.challenge.network.internal.ContactlessCardArtDensityType
import com.velberen.android.identity.challenge.network.internal.ContactlessCardMaterialType
import com.velberen.android.identity.challenge.network.internal.ContactlessCardTypeModel
import com.velberen.android.identity.challenge.network.internal.ContactlessEntry
import com.velberen.android.identity.contactless.ContactlessCard
import com.velberen.android.identity.contactless.ContactlessCardMaterial
import com.velberen.android.identity.contactless.ContactlessCardType
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

// Maps network-layer [ContactlessEntry] values to the consumer-facing [ContactlessCard]
// and checks event names against encoded names and the current use case.
object ContactlessCardMapper {

    // Key table used by the string decoder, filled in by initLookupTable().
    private var lookupTable: IntArray? = null

    // Byte source for the reflective method-name decoder.
    private val seedBytes: ByteArray = byteArrayOf()

    /**
     * Runs once, on first access to the object, so lookupTable is assigned before decodeString
     * reads it; the results of the two platform calls that follow are discarded.
     */
    init {
        initLookupTable()
        View.resolveSize(0, 0)
        MotionEvent.axisFromString("")
    }

    /** Maps a network [ContactlessEntry] to the consumer-facing [ContactlessCard]. */
    @JvmStatic
    fun toCard(entry: ContactlessEntry): ContactlessCard =
        ContactlessCard(
            entry.formFactorId,
            entry.balanceThresholdUS,
            entry.balanceThresholdCA,
            entry.material?.let(::toMaterial),
            entry.type?.let(::toCardType),
            entry.commercialColor,
            entry.logoColor,
            entry.artDensities?.let(::densityKeyed),
            entry.startAddCardURL,
        )

    /**
     * Any material value other than METAL or PLASTIC maps to null instead of throwing, so an
     * unrecognised server value becomes an absent material.
     */
    private fun toMaterial(type: ContactlessCardMaterialType): ContactlessCardMaterial? =
        when (type) {
            ContactlessCardMaterialType.METAL -> ContactlessCardMaterial.METAL
            ContactlessCardMaterialType.PLASTIC -> ContactlessCardMaterial.PLASTIC
            else -> null
        }

    /**
     * As with materials, any type other than CREDIT or DEBIT yields null rather than an error.
     */
    private fun toCardType(model: ContactlessCardTypeModel): ContactlessCardType? =
        when (model) {
            ContactlessCardTypeModel.CREDIT -> ContactlessCardType.CREDIT
            ContactlessCardTypeModel.DEBIT -> ContactlessCardType.DEBIT
            else -> null
        }

    /**
     * Keys are replaced by their densityValue; if two density types share one densityValue,
     * associate keeps the entry that comes later in iteration order.
     */
    private fun densityKeyed(value: Map<ContactlessCardArtDensityType, String>): Map<Int, String> =
        value.entries.associate { (k, v) -> k.densityValue to v }

    /** Whether [thisValue] equals the id of the current [UseCase]. */
    @JvmStatic
    fun matchesLiteral(thisValue: String): Boolean = thisValue == UseCase.current().id

    /** Whether the fully qualified event name of [thisValue] equals an encoded name. */
    @JvmStatic
    fun isKeyword(thisValue: String): Boolean = matchesKeyword(thisValue)

    /** Whether the fully qualified event name of [thisValue] equals another encoded name. */
    @JvmStatic
    fun isSplitKeyword(thisValue: String): Boolean = matchesSplit(thisValue)

    /**
     * Kotlin's == on strings compares content, so the intern call has no effect on the result.
     */
    private fun matchesKeyword(thisValue: String): Boolean {
        val eventName = fullyQualifiedEventName(thisValue)
        val resultHolder = arrayOfNulls<Any>(1)
        // Color.green(0) is 0, so this asks for a 16-character string.
        decodeString(16 - Color.green(0), intArrayOf(), resultHolder)
        return eventName == (resultHolder[0] as String).intern()
    }

    private fun matchesSplit(thisValue: String): Boolean {
        val eventName = fullyQualifiedEventName(thisValue)
        val resultHolder = arrayOfNulls<Any>(1)
        // Any scroll delay below 65536 shifts to 0, giving a requested length of 17.
        decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17, intArrayOf(), resultHolder)
        return eventName == (resultHolder[0] as String).intern()
    }

    // Runs one key-table entry through the reflectively resolved key transform.
    private fun expandKey(value: Int): Int =
        try {
            // The one-argument call is tried first; only when it returns null is the longer
            // overload called with computed arguments, such as 54782 - Color.alpha(0), which is
            // 54782 because alpha of 0 is 0.
            val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    15 - (KeyEvent.getMaxKeyCode() shr 16),
                    597 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (54782 - Color.alpha(0)).toChar(),
                    1512481468,
                    false,
                    decodeLookup(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )) as Method
            // The method is invoked as static with a null receiver, and its boxed result is cast
            // back to Int.
            method.invoke(null, value) as Int
        } catch (e: Throwable) {
            // Reflection wraps a thrown exception in InvocationTargetException, so rethrowing the
            // cause surfaces the original failure; the same pattern recurs below.
            throw e.cause ?: e
        }

    // Decodes [length] chars from the encrypted words in [data] into resultHolder[0].
    private fun decodeString(
        length: Int,
        data: IntArray,
        resultHolder: Array<Any?>
    ) {
        val helper = ICustomTabsServiceStub()
        val keyChars = CharArray(4)
        // Each input word yields two 16-bit chars, so the output holds twice as many chars as data
        // has words.
        val decoded = CharArray(data.size * 2)

        // The table is expanded twice with the same transform; the first copy only sizes
        // clientKeys, and the second is copied into it. The !! requires lookupTable to have been
        // assigned.
        var rawKeys = lookupTable
        if (rawKeys != null) {
            val source = rawKeys
            rawKeys = IntArray(source.size) { expandKey(source[it]) }
        }
        val clientKeys = IntArray(rawKeys!!.size)

        var cryptoKeys = lookupTable
        if (cryptoKeys != null) {
            val source = cryptoKeys
            cryptoKeys = IntArray(source.size) { expandKey(source[it]) }
        }
        System.arraycopy(cryptoKeys, 0, clientKeys, 0, clientKeys.size)

        helper.ICustomTabsCallback = 0
        // The helper's ICustomTabsCallback field is the block index; it changes only in the
        // reflective advance step at the end of each pass.
        while (helper.ICustomTabsCallback < data.size) {
            // Split the two input words into 16-bit chars and rebuild the block halves.
            keyChars[0] = (data[helper.ICustomTabsCallback] shr 16).toChar()
            // toChar keeps the low 16 bits, so each word splits into high and low halves.
            keyChars[1] = data[helper.ICustomTabsCallback].toChar()
            keyChars[2] = (data[helper.ICustomTabsCallback + 1] shr 16).toChar()
            keyChars[3] = data[helper.ICustomTabsCallback + 1].toChar()

            // Shifting the high char back up and adding the low one rebuilds the word exactly; for
            // example, 0x00010002 splits into 0x0001 and 0x0002 and returns as (1 shl 16) + 2.
            helper.ArtificialStackFrames = (keyChars[0].code shl 16) + keyChars[1].code
            helper.a = (keyChars[2].code shl 16) + keyChars[3].code

            // Applied to the key array before the rounds and again after them at the matching call
            // below.
            ICustomTabsServiceStub.ICustomTabsCallback(clientKeys)

            // 16 Feistel rounds.
            for (round in 0..15) {
                // Each round mixes the left half with the round's key, passes it through the F
                // step, and has the reflective method produce the new right half.
                helper.ArtificialStackFrames = helper.ArtificialStackFrames xor clientKeys[round]
                val vx = ICustomTabsServiceStub.ICustomTabsCallback(helper.ArtificialStackFrames)

                val roundResult = try {
                    val roundMethod = (MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        ?: run {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 29,
                                KeyEvent.getModifierMetaStateMask().toByte() + 1755,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                240249545,
                                false,
                                decodeLookup(0, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }) as Method
                    roundMethod.invoke(null, helper, vx, helper, helper) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The halves rotate: the old right half becomes the left one, and the round result
                // becomes the right one.
                helper.ArtificialStackFrames = helper.a
                helper.a = roundResult
            }

            // Swap left and right halves.
            val swapTemp = helper.ArtificialStackFrames
            // This swap cancels the rotation of the last round, as in the classic Feistel layout.
            helper.ArtificialStackFrames = helper.a
            helper.a = swapTemp

            // Final whitening uses key entries 16 and 17, so the expanded table must hold at least
            // 18 entries.
            helper.a = helper.a xor clientKeys[16]
            helper.ArtificialStackFrames = helper.ArtificialStackFrames xor clientKeys[17]

            // ushr takes the high halves without sign extension before they are cut down to chars.
            keyChars[0] = (helper.ArtificialStackFrames ushr 16).toChar()
            keyChars[1] = helper.ArtificialStackFrames.toChar()
            keyChars[2] = (helper.a ushr 16).toChar()
            keyChars[3] = helper.a.toChar()

            ICustomTabsServiceStub.ICustomTabsCallback(clientKeys)

            // Four chars are written from twice the block index, which matches the two input words
            // read from data at that index.
            decoded[helper.ICustomTabsCallback * 2] = keyChars[0]
            decoded[helper.ICustomTabsCallback * 2 + 1] = keyChars[1]
            decoded[helper.ICustomTabsCallback * 2 + 2] = keyChars[2]
            decoded[helper.ICustomTabsCallback * 2 + 3] = keyChars[3]

            // Moves the helper on to the next block.
            try {
                val advanceMethod = (MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    ?: run {
                        val uptime = SystemClock.uptimeMillis()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 23,
                            914 - Color.alpha(0),
                            (TextUtils.indexOf("", "", 0, 0) + 51742).toChar(),
                            1629930826,
                            false,
                            decodeLookup(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }) as Method
                advanceMethod.invoke(null, helper, helper)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars are kept, dropping any padding from the last block.
        resultHolder[0] = String(decoded, 0, length)
    }

    // Builds a short method name from seedBytes for the reflective lookups.
    private fun decodeLookup(init: Int, mask: Byte, constant: Int): String {
        val arr = seedBytes
        // The cursor is moved up before each read, so with init 0 the first read is at index 4.
        var cursor = 3 - init * 2
        var plain = constant + 110
        // With mask 0 the size is 1, so the loop returns after one byte and never reads seedBytes;
        // constants 0, 5 and 6 give the single bytes 110, 115 and 116.
        val size = mask * 4 + 1
        val out = ByteArray(size)
        var seq = 0

        while (true) {
            cursor += 1
            out[seq] = plain.toByte()
            seq += 1
            if (seq == size) {
                // Latin-1 maps each byte to the char of the same unsigned value.
                return String(out, Charsets.ISO_8859_1)
            }
            // Each signed seed byte is added to the running value, and the next output byte is
            // that value cut down to 8 bits.
            plain += arr[cursor]
        }
    }

    /**
     * Replaces any existing table; init calls it before the first decode.
     */
    private fun initLookupTable() {
        lookupTable = intArrayOf()
    }
}
