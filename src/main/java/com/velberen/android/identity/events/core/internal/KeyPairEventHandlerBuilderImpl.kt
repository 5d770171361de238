/*
 * Collects an event handler, a logger and a clock function for KeyPairTimedEventHandling, then
 * builds a KeyPairTimedEventHandlingImpl from them. The setters may be called in any order and
 * only store a value, and build() checks the three values in a fixed order. When a value is
 * missing, build() produces a message string with decrypt, passes it to throwError, and that
 * appends a second decoded string and throws IllegalStateException. decrypt gets its intermediate
 * values from static methods that are looked up by an integer id, or built through decodeName when
 * the lookup returns null, and then called reflectively.
 */
package com.velberen.android.identity.events.core.internal

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.logging.IdentityLogger
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Holds mutable builder state, so one instance should not be shared while it is being configured.
 */
internal class KeyPairEventHandlerBuilderImpl: KeyPairTimedEventHandling.Builder {

    /**
     * Stays null until setEventHandler is called, and build() rejects it while null.
     */
    private var eventHandler: KeyPairEventHandler? = null
    private var logger: IdentityLogger? = null
    private var timeProvider: (() -> Long)? = null

    companion object {
        private const val keyLength = 50
        /**
         * decodeName subtracts successive entries of this array from its running byte value.
         */
        private val keyBytes = byteArrayOf()
        /**
         * decrypt reads 16-bit entries from this table only when enc_input is null.
         */
        private var enc_array: ShortArray? = null
        /**
         * decrypt uses this table when it is non-null, and each entry is XORed with the 64-bit
         * constant and truncated before use.
         */
        private var enc_input: ByteArray? =
            byteArrayOf()
        /**
         * indexKey is passed with start to the reflective index lookup, and its XOR with the
         * constant is also added to the starting read position.
         */
        private var indexKey = 1942611423
        private var lengthKey = 200541928
        private var charKey = -980434369

        // Decodes an encoded message and stores it in out[0]
        private fun decrypt(
            key: Byte,
            start: Int,
            shift: Short,
            charSeed: Int,
            lengthSeed: Int,
            out: Array<Any?>
        ) {
            val returnString = ICustomTabsCallback_Parcel()
            val returnBuilder = StringBuilder()

            // The length comes from a two-int static method called with lengthSeed and lengthKey,
            // and a result of -1 means the length must be read from a table instead.
            var length: Int = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val nameLength = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 41
                    val nameOffset = 1218 - Color.argb(0, 0, 0, 0)
                    val nameChar = View.MeasureSpec.getSize(0).toChar()
                    val first: Byte = 0
                    val second = (first + 3).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, 1993533228, false,
                        decodeName(first.toInt(), second.toShort(), (second - 3).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap exceptions thrown by the callee, so the cause is rethrown
                // to let callers see the original exception.
                throw e.cause ?: e
            }

            // Set when the length comes from the encoded tables
            val tableMode: Int
            // tableMode is also added to the starting read index when the length came from a
            // table.
            if (length == -1) {
                tableMode = 1
            } else {
                tableMode = 0
            }
            if (tableMode != 0) {
                var bytes = enc_input
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val value = bytes[i]
                        decoded[i] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val nameLength = 34 - Color.green(0)
                                val nameOffset = 1983 - TextUtils.indexOf("", "", 0, 0)
                                val nameChar = (-16768649 - Color.rgb(0, 0, 0)).toChar()
                                val second = keyBytes[0]
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, -734731147, false,
                                    decodeName(0, second.toShort(), (second - 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = enc_input
                    // The table index comes from a static method called with start and indexKey.
                    val index: Int = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameLength = ExpandableListView.getPackedPositionGroup(0L) + 41
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameOffset = 1217 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)
                            val nameChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, 1993533228, false,
                                decodeName(first.toInt(), second.toShort(), (second - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, start, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte entry plus the decoded lengthKey is truncated back to a byte, so
                    // the length falls in -128..127, and a non-positive length yields an empty
                    // result.
                    length = ((table!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Here the index is start plus the decoded indexKey, and the sum is truncated
                    // to a 16-bit short.
                    length = ((enc_array!![start + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // When length is zero or negative, the loop is skipped and out[0] receives whatever
            // returnBuilder holds, which is nothing.
            if (length > 0) {
                // This read position starts at the end of the encoded run and is decremented once
                // per character, so the table is read backwards.
                returnString.ArtificialStackFrames = start + length - 2 +
                        (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + tableMode
                // This four-argument static method receives the state holder, charSeed, charKey
                // and returnBuilder, and its StringBuilder result gets the first character.
                val result = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 21
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameOffset = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 2043
                        val nameChar = (TextUtils.getOffsetAfter("", 0) + 12290).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, -1074284560, false,
                            decodeName(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, returnString, charSeed, charKey, returnBuilder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(returnString.ICustomTabsCallbackStub)
                returnString.a = returnString.ICustomTabsCallbackStub
                var bytes = enc_input
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (bytes[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                returnString.ICustomTabsCallback = 1
                // The counter starts at 1 because the first character was already appended, so
                // exactly length characters are produced in total.
                while (returnString.ICustomTabsCallback < length) {
                    if (useBytes != 0) {
                        val value = (enc_input!![returnString.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each character is the previous character's code plus ((entry + shift)
                        // truncated) XOR key, so with a previous code of 65, entry+shift of 3 and
                        // key 1 the code is 65 + 2 = 67.
                        returnString.ICustomTabsCallbackStub =
                            (returnString.a.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = (enc_array!![returnString.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        returnString.ICustomTabsCallbackStub =
                            (returnString.a.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    returnBuilder.append(returnString.ICustomTabsCallbackStub)
                    returnString.a = returnString.ICustomTabsCallbackStub
                    returnString.ICustomTabsCallback++
                }
            }
            // The caller receives the result through out[0] rather than a return value, and the
            // slot is written on every path that does not throw.
            out[0] = returnBuilder.toString()
        }

        // Builds the name used to look up a decoding method
        private fun decodeName(count: Int, seed: Short, offset: Int): String {
            // The result has count*3+1 bytes, and its first byte is 111 - seed, while each later
            // byte subtracts keyBytes[index] from the running value.
            val bytes = keyBytes
            // The read position starts at 4 - offset*4, so an offset of 1 starts at index 0.
            var index = 4 - offset * 4
            var value = 111 - seed
            val size = count * 3 + 1
            val result = ByteArray(size)
            var position: Int
            if (bytes == null) {
                value += -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                // With count 0 the size is 1, so the method returns after one byte without reading
                // keyBytes.
                if (++position == size) {
                    // Each byte becomes one char in the range U+0000..U+00FF
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -bytes[index]
                index++
            }
        }

        /**
         * Returns Nothing, so each branch in build() that calls it ends there and never reaches
         * the constructor call.
         */
        private fun throwError(prefix: String): Nothing {
            val builder = StringBuilder().append(prefix)
            val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte()
            val start = -2017321752 + (ViewConfiguration.getScrollBarSize() shr 8)
            val pointLength = PointF.length(0.0f, 0.0f)
            val shift = (79 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toShort()
            val charSeed = 830749480 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val lengthSeed = TextUtils.indexOf("", "", 0) - 30
            val out = arrayOfNulls<Any>(1)
            // The decoded text is appended after the caller's prefix to form the exception
            // message.
            decrypt(key, start, shift, charSeed, lengthSeed, out)
            throw IllegalStateException(builder.append((out[0] as String).intern()).toString())
        }
    }

    /**
     * Returns this for chaining, and a repeated call replaces the earlier handler.
     */
    override fun setEventHandler(eventHandler: KeyPairEventHandler): KeyPairTimedEventHandling.Builder {
        this.eventHandler = eventHandler
        return this
    }

    /**
     * The clock is stored as a function and not called here.
     */
    override fun setClock(timeProvider: () -> Long): KeyPairTimedEventHandling.Builder {
        this.timeProvider = timeProvider
        return this
    }

    /**
     * Checks handler, logger and clock in that order, so only the first missing value is reported.
     */
    override fun build(): KeyPairTimedEventHandling {
        if (this.eventHandler == null) {
            val key = (TextUtils.indexOf("", '0') + 1).toByte()
            val start = -2017321710 - KeyEvent.getDeadChar(0, 0)
            val shift = (-18 - KeyEvent.normalizeMetaState(0)).toShort()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val charSeed = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 830749556
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            val lengthSeed = -40 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            // The decoded string becomes the prefix that throwError extends with its own decoded
            // text.
            decrypt(key, start, shift, charSeed, lengthSeed, out)
            throwError((out[0] as String).intern())
        }
        if (this.logger == null) {
            val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte()
            val start = KeyEvent.keyCodeFromString("") - 2017321715
            val shift = (-54 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort()
            val minVolume = AudioTrack.getMinVolume()
            val charSeed = 830749556 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val lengthSeed = -41 - TextUtils.indexOf("", "")
            val out = arrayOfNulls<Any>(1)
            decrypt(key, start, shift, charSeed, lengthSeed, out)
            throwError((out[0] as String).intern())
        }
        if (this.timeProvider == null) {
            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
            val key = (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1).toByte()
            val start = -2017321736 - (ViewConfiguration.getScrollBarSize() shr 8)
            val shift = (23 - (ViewConfiguration.getEdgeSlop() shr 16)).toShort()
            val charSeed = 830749608 - AndroidCharacter.getMirror('0').code
            val lengthSeed = -25 - (android.os.Process.myTid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decrypt(key, start, shift, charSeed, lengthSeed, out)
            throwError((out[0] as String).intern())
        }

        // The non-null assertions hold because each null case above ends in throwError.
        return KeyPairTimedEventHandlingImpl(this.eventHandler!!, this.logger!!, this.timeProvider!!)
    }

    /**
     * Returns this for chaining, and build() throws while this is unset.
     */
    override fun setLogger(logger: IdentityLogger): KeyPairTimedEventHandling.Builder {
        this.logger = logger
        return this
    }
}
