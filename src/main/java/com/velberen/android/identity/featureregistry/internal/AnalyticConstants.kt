/*
 * Builds analytics error definitions whose names and message texts are produced at runtime by two
 * character decoders, not stored as plain literals. The nested Error object's initializer first
 * fills the decoder tables through initTables, then decodes four names and passes each to
 * IdentityAnalytic.Error. errorWithDetail and errorWithDetails decode a prefix, suffix and name,
 * join them with caller text, and return a new IdentityAnalytic.Error. decodePaired and
 * decodeShuffled each write their String into element 0 of a caller-supplied array and fetch
 * helper methods reflectively, with resolveName supplying method names. Several Int counters are
 * stepped with modulo 128 arithmetic as calls proceed.
 */
package com.velberen.android.identity.featureregistry.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import java.lang.reflect.Method
import o.ICustomTabsService
import o.IconCompatParcelizer
import o.MediaBrowserCompat

object AnalyticConstants {

    /**
     * flowIndex and flowParity are stepping counters; each update takes a sum modulo 128, so they
     * stay in 0..127.
     */
    private var flowIndex = 1
    private var flowParity = 0

    /**
     * With flowIndex starting at 1, step is 2 and flowParity becomes 2 % 128 = 2 once the object
     * is first used.
     */
    init {
        val step = flowIndex + 1
        flowParity = step % 128
        val parity = step % 2
    }

    /**
     * Holds the decoder state and the error factories; its own flowIndex and flowParity are
     * separate from the outer object's fields of the same names.
     */
    object Error {

        /**
         * tableKey is set only by initTables and is mapped through a reflective call in
         * decodePaired to give the table width used in all index arithmetic there.
         */
        private var tableKey: Char = '\u0000'
        /**
         * substitutionTable is read, not modified, by decodePaired, which maps each character into
         * a fresh array before looking up pairs.
         */
        private var substitutionTable: CharArray? = null
        /**
         * sourceChars is the pool decodeShuffled copies its window from, after mapping every
         * character through a reflective call.
         */
        private var sourceChars: CharArray? = null
        /**
         * nameBytes feeds resolveName, which subtracts successive entries to form a method name,
         * and decodePaired also reads element 0 to derive resolveName arguments.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed = 132
        /**
         * decodeIndex and decodeParity are updated inside the decoder loops; decodeIndex also
         * picks which XOR constant decodePaired applies at the end.
         */
        private var decodeIndex = 0
        private var decodeParity = 1
        private var flowIndex = 0
        private var flowParity = 1

        /**
         * initTables must run before any decodePaired or decodeShuffled call, since both read the
         * tables and key it assigns.
         */
        init {
            initTables()
            // TextUtils.getTrimmedLength of an empty string is 0, so the first decoded text is 12
            // characters long.
            val firstLength = 12 - TextUtils.getTrimmedLength("")
            val complexToFloat = TypedValue.complexToFloat(0)
            // TypedValue.complexToFloat(0) is 0.0f, so the sign term is 0 and the offset is 67.
            val firstOffset = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 67).toByte()
            val firstChars = charArrayOf()
            val firstOut = arrayOfNulls<Any>(1)
            // decodePaired returns nothing; the decoded String arrives in firstOut[0] and is cast
            // and interned here.
            decodePaired(firstLength, firstOffset, firstChars, firstOut)
            val first = (firstOut[0] as String).intern()
            IdentityAnalytic.Error(first)
            // The scroll delay shifted right by 16 is 0 for any delay below 65536, giving a length
            // of 22.
            val secondLength = 22 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            // Gravity.getAbsoluteGravity(0, 0) returns 0, so the offset is 68.
            val secondOffset = (Gravity.getAbsoluteGravity(0, 0) + 68).toByte()
            val secondChars = charArrayOf()
            val secondOut = arrayOfNulls<Any>(1)
            decodePaired(secondLength, secondOffset, secondChars, secondOut)
            val second = (secondOut[0] as String).intern()
            IdentityAnalytic.Error(second)
            // The 22 flags select, per position, which of the two reflective per-character methods
            // decodeShuffled applies; the count matches the length the decoder copies.
            val thirdFlags = byteArrayOf(1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 1, 1)
            val thirdParams = intArrayOf()
            val thirdOut = arrayOfNulls<Any>(1)
            // reverse is true here, so after mapping and any rotation the characters are emitted
            // in reverse order.
            decodeShuffled(thirdFlags, true, thirdParams, thirdOut)
            val third = (thirdOut[0] as String).intern()
            IdentityAnalytic.Error(third)
            // Color.green(0) is 0 and TextUtils.indexOf("", "", 0) is 0, so the fourth text is 22
            // characters decoded with offset 81.
            val fourthLength = Color.green(0) + 22
            val fourthOffset = (81 - TextUtils.indexOf("", "", 0)).toByte()
            val fourthChars = charArrayOf()
            val fourthOut = arrayOfNulls<Any>(1)
            decodePaired(fourthLength, fourthOffset, fourthChars, fourthOut)
            val fourth = (fourthOut[0] as String).intern()
            IdentityAnalytic.Error(fourth)
            val step = flowParity + 125
            flowIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Produces an error whose message is decodedPrefix + detail + decodedSuffix and whose name
         * is decoded separately; detail is inserted unchanged.
         */
        @JvmStatic
        fun errorWithDetail(detail: String): IdentityAnalytic.Error {
            val ignored = 2 % 2
            // View.resolveSizeAndState(0, 0, 0) and Color.alpha(0) are both 0, so the prefix is 8
            // characters with offset 126.
            val prefixLength = View.resolveSizeAndState(0, 0, 0) + 8
            val prefixOffset = (Color.alpha(0) + 126).toByte()
            val prefixChars = charArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            decodePaired(prefixLength, prefixOffset, prefixChars, prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(detail)
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0f, so the suffix length stays at 72.
            val suffixLength = 72 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            // View.resolveSize(0, 0) is 0, giving a suffix offset of 45.
            val suffixOffset = (View.resolveSize(0, 0) + 45).toByte()
            val suffixChars = charArrayOf()
            val suffixOut = arrayOfNulls<Any>(1)
            decodePaired(suffixLength, suffixOffset, suffixChars, suffixOut)
            val message = builder.append((suffixOut[0] as String).intern()).toString()
            // The key repeat timeout shifted right by 16 is 0 for any value below 65536, so the
            // name is 20 characters long.
            val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20
            val nameOffset = (android.os.Process.getGidForName("") + 60).toByte()
            val nameChars = charArrayOf()
            val nameOut = arrayOfNulls<Any>(1)
            decodePaired(nameLength, nameOffset, nameChars, nameOut)
            val name = (nameOut[0] as String).intern()
            // The two-argument constructor pairs the decoded name with the assembled message text.
            val error = IdentityAnalytic.Error(name, message)
            val step = flowIndex + 75
            flowParity = step % 128
            if (step % 2 == 0) {
                val trap = 90 / 0
            }
            return error
        }

        /**
         * Builds decodedPrefix + detail + decodedSeparator + extra + decodedSuffix as the message;
         * a null extra is appended by StringBuilder as the four letters of "null".
         */
        @JvmStatic
        fun errorWithDetails(detail: String, extra: String?): IdentityAnalytic.Error {
            val ignored = 2 % 2
            // MeasureSpec.makeMeasureSpec(0, 0) and resolveSizeAndState(0, 0, 0) are 0, so this
            // prefix uses the same length 8 and offset 126 as errorWithDetail.
            val prefixLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 8
            val prefixOffset = (View.resolveSizeAndState(0, 0, 0) + 126).toByte()
            val prefixChars = charArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            decodePaired(prefixLength, prefixOffset, prefixChars, prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(detail)
            val separatorParams = intArrayOf()
            val separatorOut = arrayOfNulls<Any>(1)
            // Passing null flags makes decodeShuffled skip the per-character mapping stage,
            // leaving only the copy, rotation, reversal and shift steps.
            decodeShuffled(null, true, separatorParams, separatorOut)
            val withExtra = builder.append((separatorOut[0] as String).intern()).append(extra)
            val suffixFlags = byteArrayOf()
            val suffixParams = intArrayOf()
            val suffixOut = arrayOfNulls<Any>(1)
            // reverse is false here, so the suffix keeps the order produced by the mapping and
            // rotation steps.
            decodeShuffled(suffixFlags, false, suffixParams, suffixOut)
            val message = withExtra.append((suffixOut[0] as String).intern()).toString()
            // These 21 flags choose between the two reflective mapping methods for each character
            // of the name.
            val nameFlags = byteArrayOf(0, 1, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1)
            val nameParams = intArrayOf()
            val nameOut = arrayOfNulls<Any>(1)
            decodeShuffled(nameFlags, true, nameParams, nameOut)
            val name = (nameOut[0] as String).intern()
            val error = IdentityAnalytic.Error(name, message)
            val step = flowIndex + 49
            flowParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return error
        }

        // Decodes a string by per-character mapping, optional rotation, reversal and shift.
        private fun decodeShuffled(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val ignored = 2 % 2
            val parcelizer = IconCompatParcelizer()
            // params must hold at least four entries: start in the pool, window length, shift
            // amount and rotation count.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The mapped copy replaces only the local reference; sourceChars itself is left as
            // initTables set it.
            var source = sourceChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = decodeParity + 23
                    decodeIndex = step % 128
                    val parity = step % 2
                    val current = source[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        // The lookup by number yields a cached Method or null; on null the longer
                        // overload is called with a name range, key character, number and
                        // parameter types to obtain it.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val nameOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 40
                            val nameLength = 118 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 31111).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>>(Integer.TYPE))
                        }
                        // The Method is static, hence the null receiver; its Char result becomes
                        // the mapped character.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                    index++
                    val nextStep = decodeParity + 15
                    decodeIndex = nextStep % 128
                    val nextParity = nextStep % 2
                }
                source = mapped
            }
            // Copies length characters starting at start, so start + length must not exceed the
            // mapped pool size.
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            // When flags are present, each position is decoded from its own character and the
            // previous decoded one, so a change to one character affects the next.
            if (flags != null) {
                val result = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                var previous = '\u0000'
                // The loop body never increments ArtificialStackFrames directly; it advances only
                // through the reflective call that receives the parcelizer, so that call must move
                // it forward for the loop to end.
                while (parcelizer.ArtificialStackFrames < length) {
                    val step = decodeParity + 85
                    decodeIndex = step % 128
                    val parity = step % 2
                    // A flag of 1 selects the method looked up with one number, any other flag
                    // value the second; both take (current, previous) as two ints.
                    if (flags[parcelizer.ArtificialStackFrames] == 1.toByte()) {
                        val position = parcelizer.ArtificialStackFrames
                        val current = chars[parcelizer.ArtificialStackFrames]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val nameOffset = 36 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val nameLength = 532 - View.MeasureSpec.getSize(0)
                                val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                val base: Byte = -1
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, key,
                                    1183427351, false,
                                    resolveName(15, base.toShort(), (base + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = charValue
                    } else {
                        val position = parcelizer.ArtificialStackFrames
                        val current = chars[parcelizer.ArtificialStackFrames]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val nameOffset = 23 - TextUtils.indexOf("", '0', 0, 0)
                                val nameLength = View.MeasureSpec.getSize(0) + 345
                                val key = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3705).toChar()
                                val base: Byte = -1
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, key,
                                    -602303692, false,
                                    resolveName(16, base.toShort(), (base + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = charValue
                    }
                    // The decoded character, not the source one, becomes previous for the next
                    // position; the first position uses the zero character.
                    previous = result[parcelizer.ArtificialStackFrames]
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 30,
                                252 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 783396860, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = result
            }
            // Rotates left by rotation: length 5, rotation 2 turns a b c d e into c d e a b,
            // because split is 3, copy[0..2) lands at 3 and copy[2..5) lands at 0; rotation must
            // not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Writes chars in reverse into a new array, e.g. a b c becomes c b a, reusing the
            // parcelizer counter as the index.
            if (reverse) {
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    reversed[parcelizer.ArtificialStackFrames] = chars[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Subtracts params[2] from every character; with a shift of 3, code 100 becomes 97.
            if (shift > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    chars[parcelizer.ArtificialStackFrames] = chars[parcelizer.ArtificialStackFrames] - params[2]
                    parcelizer.ArtificialStackFrames++
                }
            }
            out[0] = String(chars)
        }

        // Decodes a string two characters at a time through the substitution table.
        private fun decodePaired(length: Int, offset: Byte, chars: CharArray, out: Array<Any?>) {
            val ignored = 2 % 2
            val service = ICustomTabsService()
            // Like decodeShuffled, every table character is mapped reflectively into a fresh array
            // before any lookup; the field keeps its original content.
            var table = substitutionTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val current = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val nameOffset = 41 - View.getDefaultSize(0, 0)
                            val nameLength = (android.os.Process.myTid() shr 22) + 1218
                            val key = TextUtils.indexOf("", "", 0, 0).toChar()
                            val base: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, key,
                                1453215924, false,
                                resolveName(8, base.toShort(), (base + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // The same lookup number as the table mapping is used, so tableKey is mapped the same
            // way; its code becomes the row width used in all index arithmetic below.
            val key = tableKey
            val charValue: Char
            try {
                val args = arrayOf<Any?>(key.code)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameOffset = 40 - TextUtils.indexOf("", '0', 0, 0)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val nameLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1217
                    val methodKey = View.getDefaultSize(0, 0).toChar()
                    val base: Byte = -1
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, methodKey,
                        1453215924, false,
                        resolveName(8, base.toShort(), (base + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE))
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // For odd lengths the last character is set aside: with length 5, pairEnd is 4 and
            // result[4] = chars[4] - offset, while indices 0 to 3 go through the pair logic.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = chars[pairEnd] - offset.toInt()
            } else {
                pairEnd = length
            }
            // Pairs need at least two characters; with length 0 or 1 only the odd-tail step and
            // the XOR pass run.
            if (pairEnd > 1) {
                service.ICustomTabsCallbackStub = 0
                while (service.ICustomTabsCallbackStub < pairEnd) {
                    val step = decodeParity + 5
                    decodeIndex = step % 128
                    val parity = step % 2
                    service.CoroutineDebuggingKt = chars[service.ICustomTabsCallbackStub]
                    service.ICustomTabsCallback = chars[service.ICustomTabsCallbackStub + 1]
                    // Two identical characters skip the table and are each reduced by offset.
                    if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                        result[service.ICustomTabsCallbackStub] = service.CoroutineDebuggingKt - offset.toInt()
                        result[service.ICustomTabsCallbackStub + 1] = service.ICustomTabsCallback - offset.toInt()
                    } else {
                        val intValue: Int
                        try {
                            // The call receives the local service several times along with the
                            // width; the service fields read right after it are not assigned
                            // anywhere else in this method.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = service
                            args[11] = charValue.code
                            args[10] = service
                            args[9] = service
                            args[8] = charValue.code
                            args[7] = service
                            args[6] = service
                            args[5] = charValue.code
                            args[4] = service
                            args[3] = service
                            args[2] = charValue.code
                            args[1] = service
                            args[0] = service
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameOffset = Color.blue(0) + 23
                                val nameLength = 1926 - View.resolveSize(0, 0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val methodKey = (4345
                                        - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                                val first = (nameBytes[0] - 1).toByte()
                                val second = (first - 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, methodKey,
                                    -1009003530, false,
                                    resolveName(first.toShort(), second.toShort(), (second + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // The branch is chosen by comparing fields that the reflective calls read
                        // or fill; each table position is computed as row * width + column, so
                        // width 5, row 2, column 3 reads index 13.
                        if (intValue == service.ICustomTabsService) {
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = service
                                args[9] = charValue.code
                                args[8] = service
                                args[7] = charValue.code
                                args[6] = charValue.code
                                args[5] = service
                                args[4] = service
                                args[3] = charValue.code
                                args[2] = charValue.code
                                args[1] = service
                                args[0] = service
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 68
                                    val nameLength = 1150 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val methodKey = (41096 - Drawable.resolveOpacity(0, 0)).toChar()
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, methodKey,
                                        -423821741, false,
                                        resolveName(first.toShort(), second.toShort(), (second + 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java))
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // secondIndex uses the same row * width + column form as the index the
                            // reflective call returns.
                            val secondIndex = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                            result[service.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (service.a == service.ArtificialStackFrames) {
                            val rowStep = decodeIndex + 53
                            decodeParity = rowStep % 128
                            val rowParity = rowStep % 2
                            // Steps a column back by one with wraparound: with width 5, column 0
                            // becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            service.ICustomTabsCallbackStubProxy = (service.ICustomTabsCallbackStubProxy
                                    + charValue.code - 1) % charValue.code
                            service.ICustomTabsService = (service.ICustomTabsService + charValue.code - 1) % charValue.code
                            val firstIndex = service.a * charValue.code + service.ICustomTabsCallbackStubProxy
                            val secondIndex = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                            result[service.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // Here the column terms are exchanged between the two lookups, each
                            // row keeping the other entry's column.
                            val firstIndex = service.a * charValue.code + service.ICustomTabsService
                            val secondIndex = service.ArtificialStackFrames * charValue.code +
                                    service.ICustomTabsCallbackStubProxy
                            result[service.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // Advances by two because each iteration writes result[i] and result[i + 1].
                    service.ICustomTabsCallbackStub += 2
                }
            }
            // decodeIndex is not changed inside this loop, so step and its parity are fixed and
            // every iteration takes the same branch; starting from decodeIndex 0, step is 89, odd,
            // and each character is XORed with 0x359a in turn.
            var index = 0
            while (index < length) {
                val step = decodeIndex + 89
                decodeParity = step % 128
                // On an even step the loop XORs with the other constant and jumps 60 positions,
                // touching only indices 0, 60, 120 and so on.
                if (step % 2 == 0) {
                    result[index] = (result[index].code xor 0x103d).toChar()
                    index += 60
                    continue
                }
                result[index] = (result[index].code xor 0x359a).toChar()
                index++
            }
            val decoded = String(result)
            val step = decodeIndex + 111
            decodeParity = step % 128
            val parity = step % 2
            out[0] = decoded
        }

        @JvmStatic
        internal fun initTables() {
            substitutionTable = charArrayOf()
            tableKey = '\ucfcc'
            sourceChars = charArrayOf()
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun resolveName(first: Short, second: Short, count: Int): String {
            var index = second + 4
            var value = 121 - first
            val last = count * 3
            val bytes = nameBytes
            // Callers here pass a count of 0, so the array holds one byte and the loop returns on
            // its first pass.
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has as many
                    // characters as bytes were written.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -bytes[index]
            }
        }
    }
}
