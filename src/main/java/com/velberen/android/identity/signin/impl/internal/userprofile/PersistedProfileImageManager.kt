/*
 * Writes a profile image's bytes to an app-private file named after a UUID, and returns that file
 * name, or null after the failure is reported. The file name comes from fileName, which places the
 * UUID between a prefix and a suffix that decodeChars rebuilds at run time. The message reported
 * on failure comes from decodeMessage. Both decoders get java.lang.reflect.Method objects from
 * MediaBrowserCompat.CoroutineDebuggingKt, first by one integer key and, when that returns null,
 * by a longer descriptor. They then invoke those methods statically and rethrow the cause of any
 * exception. All decoding tables live in the companion object, so every instance shares them.
 */
package com.velberen.android.identity.signin.impl.internal.userprofile

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.io.FileOutputStream
import java.lang.reflect.Method
import kotlinx.coroutines.withContext
import o.ICustomTabsCallback_Parcel
import o.IntBox
import o.MediaBrowserCompat

/**
 * The context opens private files, the error handler receives write failures, and the dispatchers'
 * main context hosts the whole write.
 */
internal class PersistedProfileImageManager(logger: IdentityLogger,
                                            private val errorHandler: ErrorHandler,
                                            private val dispatchers: IdentityDispatchers,
                                            private val context: Context
) {
    /**
     * Only the class-scoped wrapper is kept; the raw IdentityLogger parameter is not stored as a
     * property.
     */
    private val logger: ClassLogger = logger.classLogger(PersistedProfileImageManager::class)

    /**
     * Suspends while the write runs in dispatchers.main and returns the file name as the
     * withContext result. MODE_PRIVATE without append replaces an existing file, so writing the
     * same uuid twice leaves only the second image's bytes.
     */
    suspend fun writeProfileImage(uuid: String, byteArray: ByteArray): String? {
        return withContext(dispatchers.main) {
            // Declared outside try so that finally can close it; it stays null if openFileOutput
            // throws, and then close is skipped.
            var openFileOutput: FileOutputStream? = null
            try {
                // Built inside try, so an exception thrown while fileName decodes its parts is
                // caught and reported like an I/O failure.
                val fileName = fileName(uuid)
                openFileOutput = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                openFileOutput?.write(byteArray)
                openFileOutput?.flush()
                // As the last expression of try, the name becomes the value of withContext and so
                // of the method.
                fileName
            } catch (e: Throwable) {
                e.printStackTrace()
                // One-slot array that decodeMessage fills with the decoded message, used as an out
                // parameter.
                val message = arrayOfNulls<Any>(1)
                // start, charIndex and lengthKey are passed on to the reflective methods inside
                // decodeMessage and choose which entries are rebuilt. If decoding throws here,
                // that exception leaves writeProfileImage instead of null being returned, though
                // finally still runs.
                decodeMessage(
                    Color.argb(0, 0, 0, 0).toByte(),
                    -1655138569 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (Color.blue(0) - 38).toShort(),
                    -465949762 - TextUtils.indexOf("", '0'),
                    Color.red(0) - 113,
                    message
                )
                // decodeMessage always stores builder.toString() in slot 0 when it returns
                // normally, so the cast holds on that path.
                errorHandler.report((message[0] as String).intern(), e = e)
                null
            } finally {
                // Runs on both the success and the failure path. An exception from close
                // propagates out of withContext and replaces the returned name or null.
                openFileOutput?.close()
            }
        }
    }

    companion object {
        /**
         * Read only through the bit mask on it inside decodeChars.
         */
        private const val tableSize: Int = 163

        /**
         * Passed as the third argument of the per-character combining method in decodeChars.
         */
        private const val charKey: Long = -3854208953938742117L

        /**
         * Source characters for decodeChars, read at offset plus position. It is a var, so the
         * table can be replaced at run time.
         */
        private var secondChar: CharArray = CharArray(0)

        /**
         * Byte steps that lookupName subtracts one by one to build its result.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Combined with start to find where decodeMessage reads its length and characters.
         */
        private const val offsetSeed: Int = 1767075791

        /**
         * Paired with lengthKey to compute the message length, and also added into a length read
         * from a table.
         */
        private const val lengthSeed: Int = 200541879

        /**
         * Handed to the method that emits the first character of a decoded message.
         */
        private const val charSeed: Int = 271700577

        /**
         * Fallback table for decodeMessage when encodedBytes is null. It is dereferenced with !!,
         * so it must be set on that path.
         */
        private var shortTable: ShortArray? = null

        /**
         * Primary table for decodeMessage; while it is non-null, shortTable is never read.
         */
        private var encodedBytes: ByteArray = byteArrayOf()

        /**
         * Byte steps that messageLookupName adds to build its result.
         */
        private val messageNameBytes: ByteArray = byteArrayOf()

        @JvmStatic
        fun fileName(uuid: String): String {
            val prefix = arrayOfNulls<Any>(1)
            // The arguments are, in order, the character key, the character count and the start
            // offset in secondChar.
            decodeChars(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 54144).toChar(),
                7 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                KeyEvent.getDeadChar(0, 0),
                prefix
            )
            // intern returns the canonical String instance for the decoded prefix, and the uuid is
            // appended directly after it.
            val builder = StringBuilder((prefix[0] as String).intern()).append(uuid)
            val suffix = arrayOfNulls<Any>(1)
            // The suffix is decoded from another offset in secondChar with the same routine and
            // appended after the uuid.
            decodeChars(
                TextUtils.getOffsetBefore("", 0).toChar(),
                TextUtils.getOffsetAfter("", 0) + 4,
                TextUtils.getTrimmedLength("") + 6,
                suffix
            )
            return builder.append((suffix[0] as String).intern()).toString()
        }

        // Rebuilds a string from secondChar, passing every entry through methods loaded by MediaBrowserCompat.
        private fun decodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The loop counter lives in an IntBox because the reflective method invoked with box
            // advances it. Neither loop changes box.value itself, so both depend on that call to
            // end.
            val box = IntBox()
            // Holds each character as a long until the second pass narrows it.
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val position = box.value
                // offset + length must not go past the end of secondChar, or an
                // ArrayIndexOutOfBoundsException is thrown.
                val encoded = secondChar[offset + position]
                val mixed = try {
                    // Tries the cached key first; only a null result triggers the full descriptor
                    // lookup with a single int parameter.
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(660603269) ?: run {
                        val first = (tableSize and 5).toByte()
                        val second = (first - 1).toByte()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - View.MeasureSpec.getMode(0),
                            View.resolveSizeAndState(0, 0, 0) + 771,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 38419).toChar(),
                            -1012313643, false, lookupName(first.toShort(), second, second - 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }) as Method
                    method.invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                // Second step: combines the first result with the position, charKey and the key
                // character's code into the final value.
                val value = try {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(-2045371220) ?: run {
                        val first = 32 - View.resolveSize(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val maxVolume = AudioTrack.getMaxVolume()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            192 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                            (65161 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }) as Method
                    // The position is passed as a long, so identical source characters can yield
                    // different results at different indices.
                    method.invoke(null, mixed, position.toLong(), charKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = value
                // Advances the shared counter; without this call the first loop would never reach
                // length.
                try {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetAfter("", 0) + 17,
                            java.lang.Long.signum(SystemClock.uptimeMillis()) + 2182,
                            (32849 - TextUtils.getTrimmedLength("")).toChar(),
                            1853807807, false, lookupName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    method.invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Narrowing keeps the low 16 bits of each value; for example 0x10041 becomes 0x0041,
            // the character A.
            val chars = CharArray(length)
            // Reset so the same advancing method can step through the second pass from zero.
            box.value = 0
            while (box.value < length) {
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - View.getDefaultSize(0, 0),
                            Color.blue(0) + 2183,
                            (java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 32848).toChar(),
                            1853807807, false, lookupName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    method.invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Slot 0 receives the assembled string; callers cast it and intern it.
            out[0] = String(chars)
        }

        // Builds the lookup name passed to MediaBrowserCompat for decodeChars.
        private fun lookupName(first: Short, second: Byte, third: Int): String {
            // The result has 1 − 2·second bytes, so second must be zero or negative. For second =
            // −1 it writes three bytes, reading nameBytes at third+5 and third+6.
            var current = first * 52 + 65
            val doubled = second * 2
            val source = nameBytes
            var cursor = third + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                result[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte is masked to 0–255 and taken as one character, not decoded as
                    // UTF-8.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                cursor++
                current = -source[cursor] + current
                index = next
            }
        }

        // Rebuilds a string from encodedBytes (or shortTable), using methods loaded by MediaBrowserCompat.
        private fun decodeMessage(mask: Byte, start: Int, delta: Short, charIndex: Int, lengthKey: Int, out: Array<Any?>) {
            // The parcel carries the mutable decoding state. ArtificialStackFrames is the read
            // index, ICustomTabsCallback the loop counter and ICustomTabsCallbackStub the latest
            // character.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // A result of −1 means the length is not carried by the key and must be read from a
            // table instead.
            var length = try {
                val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        1218 - KeyEvent.keyCodeFromString(""),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        1993533228, false, messageLookupName(0, 0, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method
                method.invoke(null, lengthKey, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flag is 1 when the length came from a table and is added to the starting read index
            // below.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                var bytes: ByteArray? = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    // Each byte goes through the reflective single-int method, and the copy is
                    // collected in a separate array.
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            val method = (MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - KeyEvent.normalizeMetaState(0),
                                    1983 - KeyEvent.keyCodeFromString(""),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8567).toChar(),
                                    -734731147, false, messageLookupName(0, 1, -1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )) as Method
                            method.invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val position = try {
                        val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1843677316) ?: run {
                            val first = 41 - View.getDefaultSize(0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second = (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 1217
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val third = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1993533228, false, messageLookupName(0, 0, -1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }) as Method
                        method.invoke(null, start, offsetSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // XOR with the 64-bit constant, narrowed to a byte, so a table-read length
                    // lies in −128..127.
                    length = ((source[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (lengthSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // The short path narrows to a short instead, allowing lengths up to 32767.
                    length = ((shortTable!![start + (offsetSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (lengthSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less produces an empty string.
            if (length > 0) {
                // Reads run backwards from this index, because each access post-decrements it.
                parcel.ArtificialStackFrames = start + length - 2 + (offsetSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt() + flag
                val result = try {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - View.resolveSize(0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2043,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 12290).toChar(),
                            -1074284560, false, messageLookupName(0, 3, -1),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )) as Method
                    // Emits the first character into parcel.ICustomTabsCallbackStub; that
                    // character is then appended to the StringBuilder the call returns.
                    method.invoke(null, parcel, charIndex, charSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                var bytes: ByteArray? = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                // Decided once, so the whole message is read from a single table.
                val hasBytes = bytes != null
                // Starts at 1 because the first character is already emitted. For length 5 the
                // loop runs for counter values 1 to 4 and adds four characters.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (hasBytes) {
                        val current = (encodedBytes[parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each character is the previous one's code plus ((entry + delta) as a
                        // byte XOR mask). For example, previous 'a' (97), a narrowed value of 3
                        // and a mask of 0 give 'd' (100).
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((current + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val current = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((current + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // If the length was zero or less, builder is still empty at this point.
            out[0] = builder.toString()
        }

        // Builds the lookup name passed to MediaBrowserCompat for decodeMessage.
        private fun messageLookupName(first: Short, second: Byte, third: Int): String {
            // The result has 1 − 3·first bytes, so first must be zero or negative. Unlike
            // lookupName, it adds the steps, and for first = −1 it reads messageNameBytes at
            // third+5 through third+7.
            var current = second + 108
            val size = 1 - first * 3
            var cursor = third + 4
            val source = messageNameBytes
            val result = ByteArray(size)
            var index = 0
            while (true) {
                cursor++
                val next = index + 1
                result[index] = current.toByte()
                // The cursor advances before this check, but the next step is added only when
                // another byte remains, so the last cursor value is never read.
                if (next == size) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                current += source[cursor]
                index = next
            }
        }
    }
}
