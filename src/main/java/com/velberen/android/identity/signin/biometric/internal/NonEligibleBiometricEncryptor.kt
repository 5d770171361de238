/*
 * Answers every encryption and cipher-setup request with a failure. encryptText and initCipher
 * each report an error name to the injected ErrorHandler and then return a Result.Unexpected that
 * wraps an IllegalStateException, without doing any cryptography. Every string involved comes from
 * decode, which writes its text into slot 0 of a one-element array that the caller then reads.
 * prefixed joins the shared prefix, a dot, a given name and a decoded suffix. All decoding state
 * lives in the companion, so every instance shares it, and the init block runs initTables before
 * its first decode because decode reads what initTables sets.
 */
package com.velberen.android.identity.signin.biometric.internal

import android.graphics.Color
import android.graphics.PointF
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
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.errorhandler.ErrorHandler
import java.lang.reflect.Method
import javax.crypto.Cipher
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

class NonEligibleBiometricEncryptor(private val errorHandler: ErrorHandler) : BiometricEncryptor {
    /**
     * Reports first and then builds the failure, so the ErrorHandler sees the event before the
     * caller receives the Result.
     */
    override suspend fun encryptText(seedValue: String?): Result<String> {
        val parity = 2 % 2
        val objArr = arrayOfNulls<Any>(1)
        // The cast and intern depend on decode storing a String in objArr[0]. decode does this on
        // every path that returns normally, so an empty decode gives an empty name rather than a
        // null.
        decode(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 70).toByte(), Color.alpha(0) - 660905149, View.combineMeasuredStates(0, 0).toShort(), 2095795871 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, -88 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), objArr)
        // The reported text has the form prefix + "." + this decoded name + the suffix that
        // prefixed appends.
        errorHandler.report(prefixed((objArr[0] as String).intern()))
        val failure = arrayOfNulls<Any>(1)
        decode((-82 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toByte(), -660905143 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), (ViewConfiguration.getEdgeSlop() shr 16).toShort(), 2095795848 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, -68 - Gravity.getAbsoluteGravity(0, 0), failure)
        // The failure is returned as a value, not thrown, so callers branch on Result.Unexpected.
        // Its message is a second, separately decoded string.
        val unexpected = Result.Unexpected(IllegalStateException((failure[0] as String).intern()))
        val step = guardCounter + 65
        guardSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return unexpected
    }

    /**
     * Follows the same report-then-fail sequence as encryptText, using its own decode arguments,
     * and returns the Result.Unexpected typed as Any.
     */
    override fun initCipher(cipher: Cipher, s: String): Any {
        val parity = 2 % 2
        val objArr = arrayOfNulls<Any>(1)
        decode((-76 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(), TextUtils.indexOf("", '0') - 660905180, (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(), KeyEvent.normalizeMetaState(0) + 2095795869, View.MeasureSpec.getSize(0) - 88, objArr)
        errorHandler.report(prefixed((objArr[0] as String).intern()))
        val failure = arrayOfNulls<Any>(1)
        decode((28 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(), -660905175 - (ViewConfiguration.getScrollBarSize() shr 8), (ViewConfiguration.getScrollBarSize() shr 8).toShort(), 2095795847 - View.resolveSize(0, 0), -68 - (ViewConfiguration.getJumpTapTimeout() shr 16), failure)
        val unexpected = Result.Unexpected(IllegalStateException((failure[0] as String).intern()))
        val step = guardCounter + 81
        guardSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return unexpected
    }

    companion object {
        /**
         * Table entries and offsets are stored XORed with this value, and XORing again restores
         * them. The results are truncated with toInt, toByte or toShort, so only its low bits
         * affect any outcome.
         */
        private const val MASK = 0x386a4e3d0bf406c7L
        private const val NAME_SEED = 78

        /**
         * Every buildName call in this file passes 0 as the third argument, so each returns after
         * writing one byte and never reads this array.
         */
        private val nameBytes = byteArrayOf()
        private var decodeState = 0
        private var decodeStep = 1
        private var guardCounter = 0
        private var guardSeed = 1
        private var charOffset = 0
        private var indexOffset = 0
        /**
         * decode uses shortTable only when byteTable is null. Both are read at positions that
         * count down from a computed start.
         */
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var decodeKey = 0

        @JvmField
        var prefix: String

        init {
            // This must come first, because the decode call below reads charOffset, indexOffset,
            // decodeKey and byteTable.
            initTables()
            ViewConfiguration.getMaximumDrawingCacheSize()
            TextUtils.indexOf("", '0', 0, 0)
            SystemClock.elapsedRealtimeNanos()
            Color.rgb(0, 0, 0)
            ViewConfiguration.getLongPressTimeout()
            val objArr = arrayOfNulls<Any>(1)
            decode((101 - TextUtils.indexOf("", "")).toByte(), -660905198 + (ViewConfiguration.getKeyRepeatDelay() shr 16), (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(), 2095795835 + (ViewConfiguration.getWindowTouchSlop() shr 8), -76 - SystemClock.elapsedRealtime().compareTo(0L), objArr)
            // Every later prefixed call puts this interned string in front of its name.
            prefix = (objArr[0] as String).intern()
            val step = guardSeed + 17
            guardCounter = step % 128
            if (step % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unused = 39 / 0
            }
        }

        /**
         * Builds prefix + '.' + name + a decoded suffix. For example, with prefix "p" and name
         * "n", the result starts with "p.n".
         */
        private fun prefixed(name: String): String {
            val parity = 2 % 2
            val builder = StringBuilder().append(prefix).append('.').append(name)
            val objArr = arrayOfNulls<Any>(1)
            decode((33 - View.combineMeasuredStates(0, 0)).toByte(), -660905117 - View.resolveSize(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0).toShort(), 2095795809 - Gravity.getAbsoluteGravity(0, 0), -47 - TextUtils.lastIndexOf("", '0'), objArr)
            val result = builder.append((objArr[0] as String).intern()).toString()
            val step = guardSeed + 81
            guardCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        // Decodes an obfuscated string constant into objArr[0], resolving the helper methods reflectively.
        private fun decode(xorKey: Byte, index: Int, addend: Short, seed: Int, lengthKey: Int, objArr: Array<Any?>) {
            val parity = 2 % 2
            // parcel holds the running decode state: the current table position, the loop counter,
            // the previous character and the current character.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val offset = charOffset
            // The length comes from a reflected static method called with lengthKey and
            // charOffset. When the single-argument lookup returns null, the seven-argument
            // overload builds the Method from a buildName result and two int parameter types.
            var length: Int = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first = 41 - Gravity.getAbsoluteGravity(0, 0)
                    val second = Color.alpha(0) + 1218
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val marker = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                    val nameStart: Byte = 3
                    val nameStep = (nameStart - 3).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false,
                            buildName(nameStart.toShort(), nameStep, nameStep), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthKey, offset) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // surfaces the original exception, and e itself is rethrown when it has no cause.
                throw e.cause ?: e
            }
            // A length of -1 switches to a table lookup. useTable is 1 in that case, which also
            // shifts the start position by one in the main loop.
            val useTable = if (length == -1) 1 else 0
            if (useTable != 0) {
                var bytes = byteTable
                // The transformed copy built here is used only to test for null. The length read
                // below comes from byteTable itself.
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        val raw = bytes[position]
                        val value = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val first = 34 - TextUtils.indexOf("", "", 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1983
                                val marker = (AndroidCharacter.getMirror('0').code + 8519).toChar()
                                val nameStart = (NAME_SEED and 3).toByte()
                                val nameStep = (nameStart - 2).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -734731147, false,
                                        buildName(nameStart.toShort(), nameStep, nameStep), arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = byteTable
                    val tableOffset = indexOffset
                    val tableIndex = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 41
                            val second = 1218 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val marker = TextUtils.getCapsMode("", 0, 0).toChar()
                            val nameStart: Byte = 3
                            val nameStep = (nameStart - 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false,
                                    buildName(nameStart.toShort(), nameStep, nameStep), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, index, tableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the unmasked byte entry plus the unmasked charOffset,
                    // truncated back to a byte. The table path can therefore only yield values
                    // from -128 to 127.
                    length = ((table!![tableIndex].toLong() xor MASK).toInt().toByte()
                            + (charOffset.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from shortTable instead. Here the
                    // index is shifted by the unmasked indexOffset and the result is truncated to
                    // a short.
                    length = ((shortTable!![index + (indexOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (charOffset.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, and the caller receives an empty
            // string.
            if (length > 0) {
                val step = decodeStep + 19
                decodeState = step % 128
                val stepParity = step % 2
                // This is the start position for reading the table backwards. For example, with
                // index 10, length 4, an unmasked offset of 0 and useTable 0, it is 12, and the
                // loop reads positions 12, 11 and 10.
                parcel.ArtificialStackFrames = index + length - 2 + (indexOffset.toLong() xor MASK).toInt() + useTable
                val key = decodeKey
                // This reflected call receives parcel, seed, decodeKey and builder. It sets the
                // first character in parcel.ICustomTabsCallbackStub and returns the builder, which
                // is then appended to.
                val appended = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val first = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 20
                        val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2043
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val marker = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 12290).toChar()
                        val nameStart: Byte = 0
                        val nameStep = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1074284560, false,
                                buildName(nameStart.toShort(), nameStep, nameStep),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, parcel, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // Each later character is computed as an offset from the previous one, so parcel.a
                // has to be seeded with the first character before the loop runs.
                parcel.a = parcel.ICustomTabsCallbackStub
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Only whether byteTable is non-null matters here. It decides which table the loop
                // reads, and the loop unmasks each entry itself.
                val hasBytes = if (bytes != null) 1 else 0
                parcel.ICustomTabsCallback = 1
                // The counter starts at 1 because the first character is already in builder, so
                // the loop adds length - 1 more characters.
                while (parcel.ICustomTabsCallback < length) {
                    if (hasBytes != 0) {
                        val value = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        // The next character code is the previous code plus ((entry + addend) as a
                        // byte, XORed with xorKey). For example, previous code 100, entry 5,
                        // addend 0 and xorKey 0 give 105.
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        // This is the same chaining rule, except that the sum is truncated to a
                        // short before the XOR.
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                    val loopStep = decodeStep + 77
                    decodeState = loopStep % 128
                    val loopParity = loopStep % 2
                }
            }
            val text = builder.toString()
            val step = decodeStep + 13
            decodeState = step % 128
            val stepParity = step % 2
            // Callers pass a one-element array as an out slot and read the result from index 0
            // after this call.
            objArr[0] = text
        }

        private fun initTables() {
            // These values are stored masked. decode XORs them with MASK before using them as
            // offsets or as a key.
            indexOffset = 747674588
            charOffset = 200541848
            decodeKey = -1998539008
            byteTable = byteArrayOf()
        }

        /**
         * Returns a string of 1 - b2 * 4 bytes, starting at byte 111 - s, where each later byte
         * adds the next nameBytes entry.
         */
        private fun buildName(s: Short, b: Byte, b2: Byte): String {
            val source = nameBytes
            val count = b2 * 4
            var position = 4 - b * 3
            var value = 111 - s
            // With b2 = 0 the array holds one byte, and last is 0, so the loop returns on its
            // first pass before reading source.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var i: Int
            if (source == null) {
                value += position
                position++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has the same
                    // length as the byte array.
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value += source[position]
                position++
            }
        }
    }
}
