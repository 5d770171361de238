/*
 * Converts a DeliveryMediums value, holding three boolean opt-ins, to and from a JSON string.
 * toJson and fromJson update the shared indexA and indexB counters and then delegate to
 * writeDeliveryMediums or parseDeliveryMediums. Both directions obtain their three JSON key names
 * at run time from decryptString, which turns a seed and a char array into a string through
 * reflectively resolved helper methods. Writing fills a JSONObject and hands it to
 * serializeDispatch, while reading goes through JsonObjectParser and optBoolean. All counters live
 * in the companion object, so every adapter instance shares them without locking.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.DeliveryMediums
import com.velberen.android.identity.networking.smartstepup.data.serializeDispatch

import java.lang.reflect.Method

import kotlin.jvm.internal.Intrinsics
import kotlin.math.sign

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

import org.json.JSONObject

class DeliveryMediumsJsonAdapter : JsonAdapter<DeliveryMediums> {
    /**
     * Companion state is process-wide: every adapter instance reads and updates the same counters
     * and mask.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private val seed = 70
        /**
         * stateB is only read in this file, so with its initial 1 the first-pass counter in
         * decryptString is always 124 and the second-pass counter is always 116.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * indexA and indexB link toJson, fromJson and the two private helpers: each call adds a
         * constant to one of them, stores the sum modulo 128 in the other, and lets the sum's
         * parity pick a branch.
         */
        private var indexA = 0
        private var indexB = 1
        /**
         * Combined with a second constant in the first pass of decryptString, by or on odd
         * counters and by xor on even ones.
         */
        private var maskValue = -4774845598305155932L

        /**
         * Decrypts each key just before it is used, each from its own seed, and reads one boolean
         * per key from the parsed object.
         */
        private fun parseDeliveryMediums(json: String): DeliveryMediums {
            val remainder = 2 % 2
            val parserKeySeed = AndroidCharacter.getMirror('0').code + 52735
            val parserKey = arrayOfNulls<Any>(1)
            decryptString(parserKeySeed, charArrayOf(), parserKey)
            // The array is unpacked by position, so its order fixes which value reaches each
            // parseObject parameter.
            val parseArgs = arrayOf<Any?>(json, (parserKey[0] as java.lang.String).intern(), json)
            val jsonObject = JsonObjectParser.parseObject(
                parseArgs[0] as String, parseArgs[1] as String, parseArgs[2] as String
            )
            // The seed mixes a constant with a platform value, so the decrypted key depends on
            // what that platform call returns.
            val firstKeySeed = 16492 - KeyEvent.getModifierMetaStateMask().toByte()
            val firstKey = arrayOfNulls<Any>(1)
            decryptString(firstKeySeed, charArrayOf(), firstKey)
            // optBoolean yields false when the key is absent or its value cannot be read as a
            // boolean, so a missing opt-in reads as disabled instead of failing.
            val emailOptedIn = jsonObject.optBoolean((firstKey[0] as java.lang.String).intern())
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val secondKeySeed = 59780 - elapsedRealtime.sign
            val secondKey = arrayOfNulls<Any>(1)
            decryptString(secondKeySeed, charArrayOf(), secondKey)
            val textOptedIn = jsonObject.optBoolean((secondKey[0] as java.lang.String).intern())
            val thirdKeySeed = 8887 - (ViewConfiguration.getTapTimeout() shr 16)
            val thirdKey = arrayOfNulls<Any>(1)
            decryptString(thirdKeySeed, charArrayOf(), thirdKey)
            val voiceOptedIn = jsonObject.optBoolean((thirdKey[0] as java.lang.String).intern())
            // Constructor order is email, text, voice, the same order in which
            // writeDeliveryMediums writes its three keys; a round trip only works if both sides
            // decrypt the same key names.
            val mediums = DeliveryMediums(emailOptedIn, textOptedIn, voiceOptedIn)
            // Trace: a first fromJson from the initial indexA of 0 leaves indexB at 13, so this
            // counter is 36, indexA becomes 36, and the even sum returns the object.
            val counter = indexB + 23
            indexA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return mediums
        }

        private fun writeDeliveryMediums(deliveryMediums: DeliveryMediums): String {
            val remainder = 2 % 2
            // Throws before any JSON work if passed null.
            Intrinsics.checkNotNullParameter(deliveryMediums, "")
            // serializeDispatch takes an argument array, so the JSONObject is wrapped first;
            // filling it afterwards still reaches serializeDispatch because the array holds a
            // reference to the same object.
            val jsonArgs = arrayOfNulls<Any>(1)
            val originalJo = JSONObject()
            jsonArgs[0] = originalJo
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val firstKeySeed = (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 16492
            val firstKey = arrayOfNulls<Any>(1)
            decryptString(firstKeySeed, charArrayOf(), firstKey)
            // The email flag comes from DeliveryMediums.readEmailEnabled, called with the object
            // in an array, two constants and its identity hash, while the other two flags are read
            // as properties.
            originalJo.put(
                (firstKey[0] as java.lang.String).intern(),
                DeliveryMediums.readEmailEnabled(
                    arrayOf<Any?>(deliveryMediums), -1241032199, 1241032199,
                    System.identityHashCode(deliveryMediums)
                ) as Boolean?
            )
            val secondKeySeed = 59779 - TextUtils.getCapsMode("", 0, 0)
            val secondKey = arrayOfNulls<Any>(1)
            decryptString(secondKeySeed, charArrayOf(), secondKey)
            originalJo.put((secondKey[0] as java.lang.String).intern(), deliveryMediums.textEnabled)
            val thirdKeySeed = 8886 - TextUtils.indexOf("", '0')
            val thirdKey = arrayOfNulls<Any>(1)
            decryptString(thirdKeySeed, charArrayOf(), thirdKey)
            originalJo.put((thirdKey[0] as java.lang.String).intern(), deliveryMediums.voiceEnabled)
            // The result is cast to String, so any other return type from serializeDispatch throws
            // ClassCastException here.
            val json = serializeDispatch(
                jsonArgs, 1627107733, -1627107733,
                System.currentTimeMillis().toInt()
            ) as String
            // Trace: after toJson sets indexA to 26, this counter is 137 and indexB becomes 9.
            val counter = indexA + 111
            indexB = counter % 128
            val parity = counter % 2
            return json
        }

        /**
         * Writes its result into arg[0] instead of returning it, so each caller passes a one-slot
         * array and casts that slot to String.
         */
        private fun decryptString(
            seed: Int,
            theChars: CharArray,
            arg: Array<Any?>
        ) {
            val remainder = 2 % 2
            val strBuilder = RemoteActionCompatParcelizer()
            // The seed is stored on the helper object, which every reflective call below receives
            // as both object arguments.
            strBuilder.ArtificialStackFrames = seed
            val length = theChars.size
            val mixed = LongArray(length)
            // strBuilder.a is the loop index; neither loop increments it directly, so each
            // iteration relies on the invoked advance method to move it forward.
            strBuilder.a = 0
            // First pass: mix each encoded char with the key
            while (strBuilder.a < theChars.size) {
                val counter = stateB + 123
                stateA = counter % 128
                val position = strBuilder.a
                val encodedChar = theChars[strBuilder.a]
                if (counter % 2 != 0) {
                    val mixedValue = try {
                        // The mix method is first looked up by an id; only if that returns null is
                        // it built from seeds, a name and the parameter types int, Object, Object,
                        // and it is then invoked statically.
                        var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (mixMethod == null) {
                            val methodSeedA = 37 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val methodSeedB = 283 - TextUtils.getOffsetAfter("", 0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                methodSeedA, methodSeedB,
                                (1 - elapsedRealtimeNanos.sign).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (mixMethod as Method).invoke(null, encodedChar.code, strBuilder, strBuilder) as Long
                    } catch (e: Throwable) {
                        // Rethrows the cause so callers see the exception raised inside the
                        // invoked method instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    // Odd-counter path: ORs the mixed value with maskValue and the constant.
                    mixed[position] = mixedValue or (maskValue or 0x63ac783c8156cb00L)
                    try {
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advanceMethod == null) {
                            val methodSeedA = 20 - TextUtils.lastIndexOf("", '0', 0)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val methodSeedB = elapsedCpuTime.sign + 659
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val methodChar = (23601 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                methodSeedA, methodSeedB, methodChar, -930504990, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, strBuilder, strBuilder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val mixedValue = try {
                        var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (mixMethod == null) {
                            val methodSeedA = 36 - TextUtils.indexOf("", '0', 0, 0)
                            val methodSeedB = 283 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                methodSeedA, methodSeedB,
                                (1 - zoomControlsTimeout.sign).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (mixMethod as Method).invoke(null, encodedChar.code, strBuilder, strBuilder) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Even-counter path: XORs the mixed value with maskValue xor the constant;
                    // with stateB at 1 the counter is 124, so this branch runs for every char.
                    mixed[position] = mixedValue xor (maskValue xor 0x63ac783c8156cb00L)
                    try {
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advanceMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val methodSeedA = 22 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                            val methodSeedB = (android.os.Process.myPid() shr 22) + 660
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val methodChar = (elapsedCpuTime.sign + 23600).toChar()
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                methodSeedA, methodSeedB, methodChar, -930504990, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, strBuilder, strBuilder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: turn the mixed values back into chars
            val chars = CharArray(length)
            strBuilder.a = 0
            while (strBuilder.a < theChars.size) {
                // With stateB at 1 this counter is 116, which is even, so the branch below is
                // skipped and only the advance call after it runs.
                val counter = stateB + 115
                stateA = counter % 128
                // Only the low 16 bits of each mixed long survive the toInt().toChar() conversion.
                chars[strBuilder.a] = mixed[strBuilder.a].toInt().toChar()
                if (counter % 2 != 0) {
                    try {
                        var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advanceMethod == null) {
                            val methodSeedA = 21 - View.MeasureSpec.getSize(0)
                            val methodSeedB = AndroidCharacter.getMirror('0').code + 612
                            val methodChar = (23601 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                methodSeedA, methodSeedB, methodChar, -930504990, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, strBuilder, strBuilder)
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper the same way as in the first pass.
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                try {
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advanceMethod == null) {
                        val methodSeedA = 21 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val methodSeedB = 660 - packedPositionForGroup.sign
                        val methodChar = (23601 - View.MeasureSpec.getSize(0)).toChar()
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            methodSeedA, methodSeedB, methodChar, -930504990, false,
                            decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, strBuilder, strBuilder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output has one char per input char, in the same order.
            arg[0] = String(chars)
        }

        // Builds a short method name from encodedBytes; each byte maps to one char
        private fun decodeName(start: Short, base: Short, count: Int): String {
            // The output length is 1 - count * 4, so count 0 gives a single byte, written from the
            // starting value before source is ever indexed, and the method returns on the first
            // iteration. Each further byte subtracts the next source byte from the running value.
            var index = start * 2 + 4
            val length = 1 - count * 4
            val source: ByteArray? = encodedBytes
            var value = base * 4 + 100
            val out = ByteArray(length)
            var written: Int
            // encodedBytes is a non-null val, so the else branch is the one taken.
            if (source == null) {
                written = 0
                value = -index + length
                index++
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = source!![index]
                index++
                written = next
                value = -b + value
            }
        }
    }

    override fun toJson(input: DeliveryMediums): String {
        val remainder = 2 % 2
        // Trace: from the initial indexB of 1 the counter is 26, indexA becomes 26, and the even
        // parity takes the normal write path below.
        val counter = indexB + 25
        indexA = counter % 128
        val parity = counter % 2
        val deliveryMediums = input as DeliveryMediums
        if (parity != 0) {
            writeDeliveryMediums(deliveryMediums)
            throw NullPointerException()
        }
        val json = writeDeliveryMediums(deliveryMediums)
        // Continuing the trace, writeDeliveryMediums has set indexB to 9, so this counter is 40
        // and indexA ends at 40.
        val counterAfter = indexB + 31
        indexA = counterAfter % 128
        val parityAfter = counterAfter % 2
        return json
    }

    override fun fromJson(from: String): DeliveryMediums {
        val remainder = 2 % 2
        // Trace: from the initial indexA of 0 the counter is 13, which is odd, so the call parses
        // and returns; after one toJson, indexA is 40, giving 53, which is also odd.
        val counter = indexA + 13
        indexB = counter % 128
        if (counter % 2 == 0) {
            parseDeliveryMediums(from)
            throw NullPointerException()
        }
        return parseDeliveryMediums(from)
    }
}
