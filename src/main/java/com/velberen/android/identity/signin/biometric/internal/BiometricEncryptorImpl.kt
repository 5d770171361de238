/*
 * Encrypts text for biometric sign-in and decrypts it again, returning Result.Expected or
 * Result.Unexpected instead of letting the usual crypto failures escape. encryptText uses the
 * cipher stored by initCipher when there is one, and asks the cipher provider otherwise. The
 * chosen cipher runs doFinal over the UTF-8 bytes, and the output passes through Base64Jvm.encode.
 * decrypt works the other way with a cipher the caller supplies: Base64Jvm.decode with
 * Base64.NO_WRAP, then doFinal. The companion object fills its key fields in its init block before
 * tag is built, and decodeString and decodeChars rebuild every message and the report tag from
 * those shared fields, calling some mixing steps by reflection.
 */
package com.velberen.android.identity.signin.biometric.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.Base64Jvm
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.biometric.CipherResult
import com.velberen.android.identity.signin.biometric.internal.keymanager.KeyManager

import java.lang.reflect.Method

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Each instance keeps one mutable cipher slot that initCipher writes and encryptText reads;
 * nothing clears the slot, so the same cipher is reused until initCipher replaces it.
 */
internal class BiometricEncryptorImpl(
    private val cipherProvider: CipherProvider,
    private val keyManager: KeyManager,
    private val errorHandler: ErrorHandler,
    identityLogger: IdentityLogger
) : BiometricEncryptor {
    /**
     * Debug lines from this class go through this logger, tagged with the class.
     */
    private val logger: ClassLogger = identityLogger.classLogger(BiometricEncryptorImpl::class)

    /** The cipher the prompt unlocked for the next encryption, if [initCipher] handed one in. */
    private var initializedCipher: Cipher? = null

    /**
     * Stores the cipher for later encryptText calls and returns the same object typed as Any.
     */
    override fun initCipher(cipher: Cipher, userID: String): Any {
        // A second call overwrites the first, so the cipher passed in last is the one used.
        initializedCipher = cipher
        return cipher
    }

    /**
     * A null data is turned into an empty string by orEmpty, so null and "" encrypt the same way.
     */
    override suspend fun encryptText(data: String?): Result<String> {
        // The debug text is rebuilt by decodeChars from its arguments on every call, before the
        // try block.
        logger.debug(
            decodeChars(
                charArrayOf(),
                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                charArrayOf(),
                TextUtils.lastIndexOf("", '0', 0) + 1,
                charArrayOf()
            ).intern()
        )
        // Any Exception from cipher lookup, encryption or encoding is caught, reported and
        // returned as Result.Unexpected rather than thrown.
        return try {
            // Wrapping the stored cipher as CipherResult.Success lets both sources share one when;
            // the provider is asked only when the slot is null, and any result other than Success
            // becomes Unexpected with a fixed message.
            when (val result = initializedCipher?.let { CipherResult.Success(it) } ?: cipherProvider.getEncryptionCipher()) {
                is CipherResult.Success -> Result.Expected(result.cipher.encryptBase64(data.orEmpty()))
                else -> Result.Unexpected(
                    Throwable(
                        decodeString(
                            (TextUtils.indexOf("", '0', 0) + 20).toByte(),
                            1581402512 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (-94 - Color.blue(0)).toShort(),
                            View.MeasureSpec.getMode(0) - 1252688044,
                            (ViewConfiguration.getScrollBarSize() shr 8) - 106
                        ).intern()
                    )
                )
            }
        } catch (expected: Exception) {
            // The report text is the shared tag followed by a decoded suffix, and the caught
            // exception is attached so the handler sees its type and stack.
            errorHandler.report(
                tag + decodeString(
                    (ExpandableListView.getPackedPositionType(0L) + 65).toByte(),
                    ExpandableListView.getPackedPositionType(0L) + 1581402527,
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 18).toShort(),
                    View.combineMeasuredStates(0, 0) - 1252688081,
                    -105 - TextUtils.getOffsetAfter("", 0)
                ).intern(),
                e = expected
            )
            // The caller gets the same exception that was reported, wrapped in Unexpected.
            Result.Unexpected(expected)
        }
    }

    /**
     * The whole input is encrypted in one doFinal call, so there is no partial output; for example
     * "abc" becomes 3 UTF-8 bytes in and one ciphertext block out, which is then Base64-encoded.
     */
    private fun Cipher.encryptBase64(data: String): String {
        logger.debug(
            decodeString(
                (87 - TextUtils.indexOf("", '0')).toByte(),
                1581402321 + SystemClock.currentThreadTimeMillis().compareTo(-1L),
                (TextUtils.indexOf("", "", 0, 0) + 46).toShort(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1252688048,
                PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 77
            ).intern()
        )
        // Kotlin's toByteArray uses UTF-8 here, matching the String(bytes) call in decrypt, so
        // text round-trips when the same key is used.
        return Base64Jvm.encode(doFinal(data.toByteArray()))
    }

    /**
     * The caller supplies a cipher already set up for decryption. Only IllegalBlockSizeException,
     * BadPaddingException and IllegalArgumentException are turned into Unexpected, each with its
     * own message; any other exception goes up to the caller.
     */
    fun decrypt(cipher: Cipher, data: String): Result<String> {
        logger.debug(
            decodeString(
                (KeyEvent.keyCodeFromString("") + 17).toByte(),
                1581402367 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (-123 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort(),
                -1252688047 - (ViewConfiguration.getTouchSlop() shr 8),
                -77 - View.combineMeasuredStates(0, 0)
            ).intern()
        )
        return try {
            // The Base64 text is turned into bytes first and then decoded with NO_WRAP before
            // doFinal sees it.
            val decrypted = cipher.doFinal(Base64Jvm.decode(data.toByteArray(), Base64.NO_WRAP))
            // Kotlin's String(ByteArray) decodes as UTF-8, the same charset encryptBase64 used.
            val decryptedString = String(decrypted)
            // An empty plaintext counts as a failure, so Result.Expected never carries "".
            if (decryptedString.isNotEmpty()) {
                Result.Expected(decryptedString)
            } else {
                Result.Unexpected(
                    Throwable(
                        decodeChars(
                            charArrayOf(),
                            (42833 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            charArrayOf(),
                            Color.argb(0, 0, 0, 0) + 1989850907,
                            charArrayOf()
                        ).intern()
                    )
                )
            }
        } catch (expected: IllegalBlockSizeException) {
            // doFinal throws IllegalBlockSizeException when the input length does not fit the
            // cipher's block rules.
            Result.Unexpected(
                Throwable(
                    decodeString(
                        (-62 - TextUtils.getOffsetAfter("", 0)).toByte(),
                        1581402412 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ExpandableListView.getPackedPositionType(0L) + 18).toShort(),
                        Color.blue(0) - 1252688013,
                        Color.rgb(0, 0, 0) + 16777147
                    ).intern()
                )
            )
        } catch (expected: BadPaddingException) {
            // BadPaddingException also covers AEADBadTagException, which doFinal throws when an
            // authenticated tag does not match, for example after a key change.
            Result.Unexpected(
                Throwable(
                    decodeChars(
                        charArrayOf(),
                        (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                        charArrayOf(),
                        SystemClock.elapsedRealtime().compareTo(0L) + 1261496901,
                        charArrayOf()
                    ).intern()
                )
            )
        } catch (expected: IllegalArgumentException) {
            // IllegalArgumentException is caught here too and gets its own message.
            Result.Unexpected(
                Throwable(
                    decodeChars(
                        charArrayOf(),
                        Color.green(0).toChar(),
                        charArrayOf(),
                        -2131120860 - TextUtils.lastIndexOf("", '0', 0),
                        charArrayOf()
                    ).intern()
                )
            )
        }
    }

    /**
     * All state here is static and shared by every decode call. initDecoderKeys must run before
     * tag is built, and Kotlin runs the init block and property initializers in source order, so
     * the init block comes before tag.
     */
    companion object {
        /**
         * These three ints are stored masked; decodeString XORs them with 0x386a4e3d0bf406c7 and
         * keeps the low 32 bits before using them as an index offset, count addend and helper
         * argument.
         */
        private var indexOffsetKey: Int = 0
        private var countKey: Int = 0
        private var seedKey: Int = 0
        /**
         * decodeString reads this short table only when encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        private var encodedBytes: ByteArray? = null
        /**
         * charKey, intMask and charMask are masked with 0xe14dfb12e767baa0 and XORed into every
         * character decodeChars produces.
         */
        private var charKey: Long = 0L
        private var intMask: Int = 0
        private var charMask: Char = '\u0000'
        /**
         * decodeMethodName reads this array only when it is asked for more than one byte.
         */
        private val methodNameData = byteArrayOf()

        /**
         * Runs once when the companion is first loaded, before any decode call.
         */
        init {
            initDecoderKeys()
        }

        /**
         * Built once at class load and used as the prefix of the text passed to
         * errorHandler.report.
         */
        @JvmField
        var tag: String = decodeString(
            (-96 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
            1581402305 + TypedValue.complexToFraction(0, 0.0f, 0.0f)
                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            (38 - TextUtils.getTrimmedLength("")).toShort(),
            -1252688046 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) - 105
        ).intern()

        /**
         * Writes fixed values into the shared fields. Because encodedBytes is set to a non-null
         * array, decodeString takes its byte branch and not the short branch.
         */
        private fun initDecoderKeys() {
            indexOffsetKey = -1438010888
            countKey = 200541884
            seedKey = 1096713782
            encodedBytes = byteArrayOf()
            charKey = -2211835783358727520L
            intMask = -412632416
            charMask = '\u1e24'
        }

        // Rebuilds a stored string from the char tables; the mixing steps are looked up at runtime
        private fun decodeChars(
            encoded: CharArray,
            keyMask: Char,
            table: CharArray,
            tableShift: Int,
            keys: CharArray
        ): String {
            // The parcel holds the loop index CoroutineDebuggingKt and the field
            // ArtificialStackFrames, and the reflected helpers receive the same object, so they
            // share its state.
            val parcel = ICustomTabsService_Parcel()
            // The keys and table are copied because the loop changes its copies in place; the
            // caller's arrays stay as they were for later calls.
            val keyCopy = CharArray(keys.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Precondition: keys needs at least one element and table at least three, or these two
            // lines throw before the loop.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            // tableShift is cut to its low 16 bits by toChar before it is added, and the sum wraps
            // as a char.
            tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
            // The output has one char for each encoded char, so an empty encoded array gives "".
            val decoded = CharArray(encoded.size)
            parcel.CoroutineDebuggingKt = 0
            // The loop visits each encoded position once; the index lives in the parcel and grows
            // at the end of the body.
            while (parcel.CoroutineDebuggingKt < encoded.size) {
                val first = try {
                    // The helper is found by a numeric key. On a miss, the longer overload builds
                    // it, and it is then called as a static method with a null receiver.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            2246 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (59292 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException, so
                    // the cause is rethrown to surface the real failure.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val nameOffset = 15 - PointF.length(0.0f, 0.0f)
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                        val nameIndex = Color.alpha(0) + 597
                        val nameKey = (54783 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameOffset,
                            nameIndex,
                            nameKey,
                            2052617870,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Keys repeat in a cycle of four, so index 5 reads keyCopy[1]; keys therefore
                // needs at least four entries once encoded is four chars long.
                val mixed = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[first]
                // This helper's return value is dropped. The key update below reads
                // parcel.ArtificialStackFrames afterwards, and the helper receives the parcel.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val nameOffset = 67 - AndroidCharacter.getMirror('0').code
                        val nameIndex = 800 - ImageFormat.getBitsPerPixel(0)
                        val nameKey = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameOffset,
                            nameIndex,
                            nameKey,
                            -1676170234,
                            false,
                            decodeMethodName(0, 0, 1),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, parcel, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Like tableChar, this value reads tableCopy at index first.
                val secondMixed = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val replacement = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val nameOffset = 43 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val nameIndex = 1259 - TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                        val nameKey = (TextUtils.getOffsetBefore("", 0) + 16855).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameOffset,
                            nameIndex,
                            nameKey,
                            1857473474,
                            false,
                            decodeMethodName(0, 0, 2),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, secondMixed, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key are both rewritten at index second, so each character depends
                // on all the ones before it and the steps cannot be reordered.
                tableCopy[second] = replacement
                keyCopy[second] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val encodedChar = encoded[parcel.CoroutineDebuggingKt]
                // Each output char is the low 16 bits of keyCopy[second] XOR the encoded char XOR
                // the three unmasked constants.
                val mixedValue = (keyCopy[second].code xor encodedChar.code).toLong() xor
                    (charKey xor 0xe14dfb12e767baa0UL.toLong())
                decoded[position] = ((intMask.toLong() xor 0xe14dfb12e767baa0UL.toLong()).toInt().toLong() xor
                    mixedValue xor
                    (charMask.code.toLong() xor 0xe14dfb12e767baa0UL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing the index last keeps position and encodedChar aligned with the current
                // pass.
                parcel.CoroutineDebuggingKt++
            }
            return String(decoded)
        }

        // Rebuilds a stored string from the byte or short tables; the helper steps are looked up at runtime
        private fun decodeString(xorKey: Byte, startIndex: Int, shift: Short, seed: Int, encodedLength: Int): String {
            // The parcel carries the read position ArtificialStackFrames, the current char
            // ICustomTabsCallbackStub, the previous char a and the loop counter
            // ICustomTabsCallback.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val lengthKey = countKey
            // The length comes from a helper applied to encodedLength and countKey, and the table
            // lookup below runs only when that helper returns -1.
            var count = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val nameOffset = 41 - (ViewConfiguration.getTapTimeout() shr 16)
                    val nameIndex = 1218 - View.getDefaultSize(0, 0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameOffset,
                        nameIndex,
                        nameKey,
                        1993533228,
                        false,
                        decodeMethodName(0, 0, 0x29),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, encodedLength, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // -1 means the real length is stored in the tables themselves
            val countFromData = count == -1
            // Before the stored length is read, every byte passes through another reflected
            // helper.
            if (countFromData) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    for (position in 0 until bytes.size) {
                        val value = bytes[position]
                        decodedBytes[position] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val nameOffset = 35 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                                val nameIndex = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1983
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameKey = (8568 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1))
                                    .toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameOffset,
                                    nameIndex,
                                    nameKey,
                                    -734731147,
                                    false,
                                    decodeMethodName(0, 0, 0x2a),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decodedBytes
                }
                // The stored count is the unmasked byte plus the unmasked countKey, cut to a byte,
                // so it lies in -128..127; on the short path it is cut to a short.
                count = if (bytes != null) {
                    val source = encodedBytes
                    val offset = indexOffsetKey
                    val position = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 41
                            val nameIndex = (Process.myTid() shr 22) + 1218
                            val nameKey = PointF.length(0.0f, 0.0f)
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameOffset,
                                nameIndex,
                                nameKey,
                                1993533228,
                                false,
                                decodeMethodName(0, 0, 0x29),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, startIndex, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                        (countKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![startIndex + (indexOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                        .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                        (countKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips everything and returns an empty string.
            if (count > 0) {
                // Reading starts at the last element and moves backwards. For example, with
                // startIndex 10, count 5, an unmasked offset of 0 and a count from the caller, it
                // starts at 13 and reads 13, 12, 11 and 10; a count taken from the data starts one
                // higher.
                parcel.ArtificialStackFrames = startIndex + count - 2 +
                    (indexOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + (if (countFromData) 1 else 0)
                val step = seedKey
                // The first character comes from the seeded helper, which gets the parcel, seed,
                // seedKey and the builder and returns the builder, so the result holds count
                // characters in total.
                val seeded = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 21
                        val nameIndex = 2043 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val nameKey = (12290 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameOffset,
                            nameIndex,
                            nameKey,
                            -1074284560,
                            false,
                            decodeMethodName(0, 0, 0x2c),
                            arrayOf(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, parcel, seed, step, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (seeded as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // Each later character is the previous one plus a decoded delta, so one wrong
                // value shifts every character after it.
                parcel.a = parcel.ICustomTabsCallbackStub
                // Every byte is XORed with the constant and only the low byte is kept; a non-null
                // result selects the byte path.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    for (position in 0 until bytes.size) {
                        decodedBytes[position] = (bytes[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decodedBytes
                }
                val useBytes = bytes != null
                parcel.ICustomTabsCallback = 1
                // The counter starts at 1 because the seeded helper has already produced the first
                // character.
                while (parcel.ICustomTabsCallback < count) {
                    if (useBytes) {
                        val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                            .toInt().toByte()
                        // value + shift is cut back to a byte before the XOR with xorKey, and the
                        // sum with the previous char wraps as a char.
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                            .toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            return builder.toString()
        }

        // Builds the name of a helper method looked up through MediaBrowserCompat
        private fun decodeMethodName(count: Byte, offset: Short, base: Short): String {
            // The result holds count * 4 + 1 bytes; each pass writes the running value and then
            // adds the next data byte to it.
            val last = count * 4
            val data = methodNameData
            var index = 4 - offset * 2
            // With count 0, as in every call shown, last is 0, so the first pass writes base + 67
            // as a byte and returns that single character without reading methodNameData.
            var value = base + 67
            val result = ByteArray(last + 1)
            var position = 0
            if (data == null) {
                value += last
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so
                    // negative bytes become chars 128 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                // The data index starts at 4 minus twice offset and moves forward one byte per
                // pass.
                val next = data[index]
                position++
                value += next
                index++
            }
        }
    }
}
