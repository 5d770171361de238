/*
 * Converts DeliveryMediums values to and from JSON text holding three boolean fields. toJson and
 * fromJson hand off to companion functions: deserialize gets a JSONObject from JsonObjectFactory
 * and reads three booleans, while serialize fills a new JSONObject and passes it to the imported
 * serialize helper. Each JSON key is built at runtime by decode, which runs characters through
 * methods found by reflection and keeps per-call state in a RemoteActionCompatParcelizer.
 * buildName supplies a method name for one of those lookups.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.DeliveryMediums
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.json.JSONObject

public class DeliveryMediumsJsonAdapter(): JsonAdapter<DeliveryMediums> {
    override fun toJson(type: DeliveryMediums): kotlin.String {
        // Resolves to the companion's single-argument serialize, which takes a DeliveryMediums.
        return serialize(type)
    }

    override fun fromJson(type: kotlin.String): DeliveryMediums {
        return deserialize(type)
    }

  companion object {
    private val nameBytes: kotlin.ByteArray = byteArrayOf()
    private val keySeed: kotlin.Long = -7698076252088292137L

    private fun deserialize(value: kotlin.String): DeliveryMediums {
        // The factory receives the input text at slots 0 and 2 and a runtime-built key at slot 1,
        // plus two constants of opposite sign and the current time truncated to Int.
        val parseArgs = arrayOfNulls<Any>(3)
        parseArgs[0] = value
        val rootKey = arrayOfNulls<Any>(1)
        decode(MotionEvent.axisFromString("") + 20628, charArrayOf(), rootKey)
        parseArgs[1] = (rootKey[0] as kotlin.String).intern()
        parseArgs[2] = value
        val json = JsonObjectFactory.create(parseArgs, 612501907, -612501907,
            System.currentTimeMillis().toInt()) as JSONObject

        val firstKey = arrayOfNulls<Any>(1)
        decode(2213 - KeyEvent.keyCodeFromString(""), charArrayOf(), firstKey)
        // optBoolean yields false for a missing or non-boolean key instead of throwing, so absent
        // fields read as disabled.
        val firstValue = json.optBoolean((firstKey[0] as kotlin.String).intern())

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val secondKey = arrayOfNulls<Any>(1)
        // The sign of elapsedRealtime (-1, 0 or 1) is added to 36372, so a positive clock gives
        // 36373.
        decode((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 36372,
            charArrayOf(), secondKey)
        val secondValue = json.optBoolean((secondKey[0] as kotlin.String).intern())

        val thirdKey = arrayOfNulls<Any>(1)
        decode(2137 - TextUtils.getOffsetAfter("", 0), charArrayOf(), thirdKey)
        val thirdValue = json.optBoolean((thirdKey[0] as kotlin.String).intern())

        // Positional order matters: the values go to the constructor in the same order their keys
        // were read.
        return DeliveryMediums(firstValue, secondValue, thirdValue)
    }

    private fun serialize(value: DeliveryMediums): kotlin.String {
        val serializeArgs = arrayOfNulls<Any>(1)
        val json = JSONObject()
        serializeArgs[0] = json

        val firstKey = arrayOfNulls<Any>(1)
        // When the long-press timeout is below 65536 the shift yields 0, giving seed 2213, the
        // same seed deserialize uses for its first key.
        decode((ViewConfiguration.getLongPressTimeout() shr 16) + 2213, charArrayOf(), firstKey)
        // The email flag comes from the static readEmailEnabled call, and the result is cast to
        // Boolean?. On Android, put with a null value removes the key instead of storing it.
        json.put((firstKey[0] as kotlin.String).intern(),
            DeliveryMediums.readEmailEnabled(arrayOf<Any?>(value), -1241032199, 1241032199,
                System.identityHashCode(value)) as kotlin.Boolean?)

        val secondKey = arrayOfNulls<Any>(1)
        // '0' has no mirror, so getMirror returns it unchanged: 48 + 36325 = 36373. This matches
        // deserialize's second seed when elapsedRealtime is positive.
        decode(AndroidCharacter.getMirror('0').code + 36325, charArrayOf(), secondKey)
        json.put((secondKey[0] as kotlin.String).intern(), value.textEnabled)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val thirdKey = arrayOfNulls<Any>(1)
        // With positive scroll friction this gives 2137, the seed deserialize uses for its third
        // key when getOffsetAfter("", 0) returns 0.
        decode((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2136,
            charArrayOf(), thirdKey)
        json.put((thirdKey[0] as kotlin.String).intern(), value.voiceEnabled)

        // The args array carries the filled JSONObject to the imported serialize. It gets the same
        // paired-constant and time arguments as the factory call.
        return serialize(serializeArgs, 571741040, -571741040,
            System.currentTimeMillis().toInt()) as kotlin.String
    }

    // Decodes the given characters with the seed and stores the resulting string in out[0].
    private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
        // A fresh state object per call keeps concurrent decodes from sharing counters. Its field
        // a serves as the loop index for both passes.
        val state = RemoteActionCompatParcelizer()
        state.ArtificialStackFrames = seed
        val length = chars.size
        val values = LongArray(length)
        state.a = 0
        // The loop never increments a itself, so it ends only if the reflective call below
        // advances state.
        while (state.a < chars.size) {
            val index = state.a
            val c = chars[state.a]
            val decoded = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = c.code
                // Lookup happens first by numeric id. Only when that returns null is the method
                // resolved from the longer descriptor with parameter types (Int, Any, Any).
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        38 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 283,
                        Drawable.resolveOpacity(0, 0).toChar(), 871061962, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args) as kotlin.Long
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to give callers the
                // underlying error.
                throw e.cause ?: e
            }
            // Each transformed code is XORed with keySeed combined with a fixed mask, and the
            // result is stored at the index captured before state could move.
            values[index] = decoded xor (keySeed xor 0x63ac783c8156cb00L)
            try {
                // This call receives the state twice and is what moves state.a forward.
                val args = arrayOf<Any?>(state, state)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        21 - Color.green(0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 660,
                        (23601 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        -930504990, false, buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass keeps the low 16 bits of each long as one char.
        val result = CharArray(length)
        state.a = 0
        while (state.a < chars.size) {
            result[state.a] = values[state.a].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        20 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        MotionEvent.axisFromString("") + 661,
                        (View.MeasureSpec.getMode(0) + 23601).toChar(),
                        -930504990, false, buildName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
    }

    // Builds a method name from the encoded name bytes; each byte becomes one character.
    private fun buildName(start: Short, first: Byte, last: Byte): kotlin.String {
        // With arguments (0, 0, 0) the start is 100, lastIndex is 0 and the buffer holds one byte.
        // The loop writes 100 and returns on its first pass, so nameBytes is never read.
        val bytes = nameBytes
        var next = first * 2 + 100
        val lastIndex = last * 2
        var position = 4 - start * 3
        val nameBuffer = ByteArray(lastIndex + 1)
        var index = 0
        if (bytes == null) {
            next = lastIndex + next
            position++
        }
        while (true) {
            nameBuffer[index] = next.toByte()
            if (index == lastIndex) {
                // Masking with 0xFF maps each byte to a char from 0 to 255 instead of
                // sign-extending negative bytes.
                return String(CharArray(nameBuffer.size) { (nameBuffer[it].toInt() and 0xFF).toChar() })
            }
            index++
            next += bytes[position]
            position++
        }
    }
  }}
