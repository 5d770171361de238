/*
 * Turns an input id into a formatted string whose fixed labels all come from decodeChars. invoke
 * optionally asks IdentityClient.serviceOf for a value, joins a label, that value and the
 * provider's result, then adds '|', a second label and the id. decodeChars transforms characters
 * in pairs through two static methods that are looked up by reflection and kept in
 * ReflectionCache. The private constructor means only the companion's instances exist: `instance`
 * uses Build.DEVICE, and the private ones pair a label provider with IdentityClient.ONE, TWO,
 * THREE or no client.
 */
package com.velberen.android.identity.client

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.DecodeCursor
import cipher.ReflectionCache
import java.lang.reflect.Method

/**
 * Used as a plain (String) -> String function, so callers invoke it like a lambda.
 */
class AuthenticationDeviceIdFormats : (String) -> String {

    private val provider: () -> String
    /**
     * Null means invoke skips serviceOf and leaves the client part and its '-' out of the prefix.
     */
    private val identityClient: IdentityClient?

    private constructor(provider: () -> String, identityClient: IdentityClient? = null) {
        this.provider = provider
        this.identityClient = identityClient
    }

    override fun invoke(id: String): String {
        val clientValue: String?
        if (identityClient != null)
            // A null result falls through to the no-client prefix; a non-null non-String result
            // fails the cast with ClassCastException.
            clientValue = IdentityClient.serviceOf(
                arrayOf<Any?>(identityClient),
                -572028543,
                572028543,
                System.identityHashCode(identityClient)
            ) as String?
        else
            clientValue = null
        // With labels L1 and L2, client value "c", provider "m" and id "42", the result is L1 +
        // "c-m" + "|" + L2 + "42"; without a client it is L1' + "m|" + L2 + "42".
        val prefix = if (clientValue == null)
            decodeChars(KeyEvent.getModifierMetaStateMask().toByte() + 16, CharArray(0)) + provider()
        else
            decodeChars(
                15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                CharArray(0)
            ) + clientValue + '-' + provider()

        // PointF.length(0, 0) is 0, so compareTo gives 0 and the length is 26.
        val suffix = decodeChars(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 26, CharArray(0)) + id
        return prefix + '|' + suffix
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver gives 0 for null, so client-less instances hash
        // as provider.hashCode() * 31.
        return provider.hashCode() * 31 + identityClient.hashCode()
    }
    override fun toString(): String {
        // Appends the provider function object itself, not the string it returns. Color.red(0) is
        // 0, so the first length is 53.
        return decodeChars(53 - Color.red(0), CharArray(0)) + provider + decodeChars( 40 + (ViewConfiguration.getEdgeSlop() shr 16), CharArray(0)) + identityClient + ')'
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AuthenticationDeviceIdFormats) return false
        // Function objects are compared with their own equals, so two instances match only if
        // their provider objects do.
        if(!(provider == other.provider)) return false
        if(!(identityClient == other.identityClient)) return false
        return true
    }
    companion object {


        /**
         * Reads Build.DEVICE on every call rather than once at creation.
         */
        val instance = AuthenticationDeviceIdFormats({ deviceModel() })

        private fun getLabelC(): String {
            // TextUtils.indexOf("", "") is 0, so the length is 7.
            return decodeChars(TextUtils.indexOf("", "") + 7, CharArray(0))
        }

        private fun getLabelA(): String {
            return decodeChars(KeyEvent.getDeadChar(0, 0)+7, CharArray(0))
        }

        private fun getLabelB(): String {
            return decodeChars(AndroidCharacter.getMirror('0').code - 41, CharArray(0))
        }

        private fun getLabelD(): String {
            // The minimum volume compares equal to 0.0f, giving length 7.
            return decodeChars(AudioTrack.getMinVolume().compareTo(0.0f) + 7, CharArray(0))
        }

        private fun getLabelE(): String {
            // Any tap timeout below 65536 shifts to 0, giving length 7.
            return decodeChars((ViewConfiguration.getTapTimeout() shr 16) + 7, CharArray(0))
        }

        private val labelCInstance = AuthenticationDeviceIdFormats({
            getLabelC()
        })

        private val labelAInstance = AuthenticationDeviceIdFormats ({
            getLabelA()
        }, IdentityClient.ONE)

        private val labelBInstance = AuthenticationDeviceIdFormats({ getLabelB() })


        private val labelEInstance = AuthenticationDeviceIdFormats({ getLabelE() }, IdentityClient.TWO)

        private val labelDInstance = AuthenticationDeviceIdFormats ({
            getLabelD()
        }, IdentityClient.THREE)
        private val encodedData = byteArrayOf()


        private val keyHigh = '\u601d'
        private val keyMid = '\u216e'
        private val keyLow = '\ubf29'
        private val keyTail = '\ucaff'

        // Builds the name of a decoding method from the encoded byte table.
        private fun methodName(start: Byte, base: Int, count: Byte) : String {
            val source = encodedData
            // The output holds count * 4 + 1 bytes, so a count of 0 yields a one-byte name whose
            // only byte is 99 - base.
            val lastIndex = count * 4
            // sourceIndex is incremented before each read, so the first delta is read from start +
            // 5.
            var sourceIndex = start + 4
            var value = 99 - base
            val tempArray = ByteArray(lastIndex + 1)
            var i = 0
            while (true) {
                tempArray[i] = value.toByte()
                sourceIndex++
                if (i == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // array length.
                    return String(tempArray, Charsets.ISO_8859_1)
                }
                i++
                value += source[sourceIndex]
            }
        }

        // Runs one half-round of the character decoder through the reflectively loaded method.
        private fun invokeDecode(array: IntArray) : Char {
            try {
                // On a cache hit, resolve and methodName are skipped entirely.
                var method = ReflectionCache.find(-20413153)
                if (method == null) {
                    val seed: Byte = -1
                    val step = (-seed).toByte()
                    method = ReflectionCache.resolve(
                        34 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        KeyEvent.normalizeMetaState(0) + 695,
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 10528).toChar(),
                        436327759,
                        false,
                        methodName(seed, step.toInt(), (step - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                // A null receiver means the resolved method must be static and take four ints.
                return (method as Method).invoke(null, array[0], array[1], array[2], array[3]) as Char
            } catch (e : Throwable) {
                // Rethrows the cause that reflection wrapped, or the throwable itself when it has
                // none.
                throw e.cause ?: e
            }
        }

        // Moves the cursor to the next pair of characters.
        private fun advance(cursor: DecodeCursor) {
            try {
                var method = ReflectionCache.find(180711233)
                if (method == null) {
                    val seed: Byte = -1
                    val step = (seed + 1).toByte()
                    method = ReflectionCache.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25,
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1808,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -301187311,
                        false,
                        methodName(seed, step.toInt(), step),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e : Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes the character pairs with 16 rounds each and returns the first `length` characters.
        private fun decodeChars(length: Int, chars: CharArray) : String {
            val cursor = DecodeCursor()
            val resultChars = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            // The loop ends only because advance moves cursor.index forward. Each step reads index
            // + 1, so chars must have even length.
            while(cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // delta drops by 40503 in each of the 16 rounds, from 58224 down to 58224 - 16 *
                // 40503 = -589824 at loop exit.
                var delta = 58224
                var i = 0
                while (i < 16) {
                    val first = pair[0]
                    val firstMix = (first.code + delta) xor
                        ((first.code shl 4) + (keyHigh.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    // The second char is updated first, and the new value then drives the update
                    // of the first char. Swapping these two steps changes every output.
                    pair[1] = invokeDecode(intArrayOf(pair[1].code, firstMix, first.code ushr 5, keyLow.code))
                    val second = pair[1]
                    val secondMix = (second.code + delta) xor
                        ((second.code shl 4) + (keyMid.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    pair[0] = invokeDecode(intArrayOf(pair[0].code, secondMix, second.code ushr 5, keyTail.code))
                    delta -= 40503
                    i++
                }

                resultChars[cursor.index] = pair[0]
                resultChars[cursor.index + 1] = pair[1]
                advance(cursor)
            }
            // intern returns the pooled instance, so equal results share one String object.
            return String(resultChars, 0, length).intern()
        }


        private fun deviceModel() = Build.DEVICE
    }

}
