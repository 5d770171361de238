/*
 * Profile holds the stored sign-in data for a previously logged-in user: an id, two profile-id
 * hashes, the preferred authentication method, flags, username forms, nickname, image, encrypted
 * token and credential, and last-login time. Its fourteen private fields are read only through
 * accessor methods, and equals and hashCode compare all of them. toString places a label before
 * each field value. It builds each label with decodeKeyed or decodePaired, which call helper
 * methods that invokeCached looks up in MethodRegistry by numeric id and runs by reflection.
 * decodeName supplies one of the arguments those lookups need.
 */
package com.velberen.android.identity.signin

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoding.CharPairCursor
import decoding.KeyedCharCursor
import decoding.MethodRegistry
import java.lang.reflect.Method

/**
 * Contains pertinent info about a previously logged in user
 */
data class Profile constructor(
    private val uuid: String,
    private val sha256ProfileIdHash: String?,
    private val legacyProfileIdHash: String?,
    private val preferredAuthenticationMethod: AuthenticationMethod,
    private val rememberMe: Boolean,
    private val biometricReEnrollmentNeeded: Boolean,
    private val maskedUsername: String?,
    private val encryptedUsername: String?,
    private val userNickname: String?,
    private val profileImage: String?,
    private val encryptedLongLivedToken: String?,
    private val lastLogin: Long,
    private val hasCompletedFTUX: Boolean,
    private val encryptedLongLivedCredential: String?
) {

    /**
     * Appends all fourteen fields in constructor order, each after an interned label, then a
     * closing parenthesis. Null fields come out as the text null through StringBuilder.append. The
     * encrypted token and credential are included exactly as stored.
     */
    override fun toString(): String {
        // Key, length and offset arguments for each label are computed at call time from platform
        // calls and arithmetic, not written as literals.
        return StringBuilder(decodeKeyed(13109 - View.getDefaultSize(0, 0), charArrayOf()).intern())
            .append(uuid)
            .append(
                decodePaired(
                    View.resolveSizeAndState(0, 0, 0) + 22,
                    (View.MeasureSpec.getSize(0) + 19).toByte(),
                    charArrayOf()
                ).intern()
            )
            .append(sha256ProfileIdHash)
            .append(decodeKeyed(21391 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern())
            .append(legacyProfileIdHash)
            .append(decodeKeyed((Process.myPid() shr 22) + 22961, charArrayOf()).intern())
            .append(preferredAuthenticationMethod)
            .append(
                decodePaired(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 13,
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 50).toByte(),
                    charArrayOf()
                ).intern()
            )
            .append(rememberMe)
            .append(
                decodePaired(
                    MotionEvent.axisFromString("") + 31,
                    (Gravity.getAbsoluteGravity(0, 0) + 95).toByte(),
                    charArrayOf()
                ).intern()
            )
            .append(biometricReEnrollmentNeeded)
            .append(decodeKeyed(TextUtils.indexOf("", '0', 0, 0) + 32532, charArrayOf()).intern())
            .append(maskedUsername)
            .append(
                decodePaired(
                    TextUtils.indexOf("", '0', 0, 0) + 21,
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 35).toByte(),
                    charArrayOf()
                ).intern()
            )
            .append(encryptedUsername)
            .append(decodeKeyed((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 47857, charArrayOf()).intern())
            .append(userNickname)
            .append(decodeKeyed(TextUtils.indexOf("", "", 0, 0) + 26641, charArrayOf()).intern())
            .append(profileImage)
            .append(decodeKeyed((ViewConfiguration.getScrollBarSize() shr 8) + 59263, charArrayOf()).intern())
            .append(encryptedLongLivedToken)
            .append(
                decodePaired(
                    View.MeasureSpec.getSize(0) + 12,
                    (ExpandableListView.getPackedPositionForChild(0, 0)
                        .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 13).toByte(),
                    charArrayOf()
                ).intern()
            )
            .append(lastLogin)
            .append(
                decodePaired(
                    Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 18,
                    (61 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                    charArrayOf()
                ).intern()
            )
            .append(hasCompletedFTUX)
            .append(
                decodeKeyed(
                    43224 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    charArrayOf()
                ).intern()
            )
            .append(encryptedLongLivedCredential)
            .append(')')
            .toString()
    }

    /**
     * Uses the usual multiply-by-31 combination over the same fields, in the same order, that
     * equals compares, so equal profiles hash equally. For example, with only the first two fields
     * the result would be h(uuid) * 31 + h(sha256ProfileIdHash). Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // Nullable fields use Kotlin's Any?.hashCode(), which gives 0 for null, so no null check
        // is needed.
        result = result * 31 + sha256ProfileIdHash.hashCode()
        result = result * 31 + legacyProfileIdHash.hashCode()
        result = result * 31 + preferredAuthenticationMethod.hashCode()
        result = result * 31 + rememberMe.hashCode()
        result = result * 31 + biometricReEnrollmentNeeded.hashCode()
        result = result * 31 + maskedUsername.hashCode()
        result = result * 31 + encryptedUsername.hashCode()
        result = result * 31 + userNickname.hashCode()
        result = result * 31 + profileImage.hashCode()
        result = result * 31 + encryptedLongLivedToken.hashCode()
        // Long.hashCode folds the value's high 32 bits into its low 32 bits with xor before
        // narrowing to Int.
        result = result * 31 + lastLogin.hashCode()
        result = result * 31 + hasCompletedFTUX.hashCode()
        result = result * 31 + encryptedLongLivedCredential.hashCode()
        return result
    }

    /**
     * Checks identity first, then type, then each field with ==, which is null-safe structural
     * equality, and returns false at the first mismatch. A data class is final, so the is-check
     * accepts only Profile instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false
        if (uuid != other.uuid) return false
        if (sha256ProfileIdHash != other.sha256ProfileIdHash) return false
        if (legacyProfileIdHash != other.legacyProfileIdHash) return false
        if (preferredAuthenticationMethod != other.preferredAuthenticationMethod) return false
        if (rememberMe != other.rememberMe) return false
        if (biometricReEnrollmentNeeded != other.biometricReEnrollmentNeeded) return false
        if (maskedUsername != other.maskedUsername) return false
        if (encryptedUsername != other.encryptedUsername) return false
        if (userNickname != other.userNickname) return false
        if (profileImage != other.profileImage) return false
        if (encryptedLongLivedToken != other.encryptedLongLivedToken) return false
        if (lastLogin != other.lastLogin) return false
        if (hasCompletedFTUX != other.hasCompletedFTUX) return false
        if (encryptedLongLivedCredential != other.encryptedLongLivedCredential) return false

        return true
    }

    /** Returns the unique ID of the profile */
    fun uuidValue(): String {
        return uuid
    }

    /** Returns the authentication method the user prefers */
    fun preferredAuthenticationMethodValue(): AuthenticationMethod {
        return preferredAuthenticationMethod
    }

    /**
     * Returns the boolean value indicating whether the user is to be remembered
     */
    fun rememberMeValue(): Boolean {
        return rememberMe
    }

    /** Returns string containing user-defined nickname  */
    fun userNicknameValue(): String? {
        return userNickname
    }

    /** Returns long containing when the user last logged in  */
    fun lastLoginValue(): Long {
        return lastLogin
    }

    /** Returns boolean indicating whether the user seen the FTUX */
    fun hasCompletedFtux(): Boolean {
        return hasCompletedFTUX
    }

    /** Returns boolean indicating whether the user needs to re-enroll into biometrics */
    fun biometricReEnrollment(): Boolean {
        return biometricReEnrollmentNeeded
    }

    /** Returns string containing the username that has been masked */
    fun maskedUsernameValue(): String? {
        return maskedUsername
    }

    /** Returns string containing the username that has been encrypted  */
    fun encryptedUsernameValue(): String? {
        return encryptedUsername
    }

    /** Returns string containing the profile image  */
    fun profileImageValue(): String? {
        return profileImage
    }

    /** Returns string containing encrypted long-lived token  */
    fun encryptedLongLivedTokenValue(): String? {
        return encryptedLongLivedToken
    }

    /** Returns string containing encrypted long-lived credential  */
    fun encryptedLongLivedCredentialValue(): String? {
        return encryptedLongLivedCredential
    }

    /** Returns string containing SHA-256 hash of user's profile ID  */
    fun sha256ProfileIdHashValue(): String? {
        return sha256ProfileIdHash
    }

    /** Returns string containing legacy hash of user's profile ID  */
    fun legacyProfileIdHashValue(): String? {
        return legacyProfileIdHash
    }

    /**
     * Holds the copy factory, the reflective-call helper, the three decoders that toString uses
     * and the constants they read.
     */
    companion object {
        /**
         * Source bytes for decodeName. When this is null, decodeName negates its starting value
         * and adds the start position instead.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        /**
         * Combined with a second constant at the mask step in decodeKeyed to form one 64-bit xor
         * mask.
         */
        private const val STRING_KEY = 4261448875778387779L
        /**
         * Encoded grid for decodePaired. Each char is passed through reflective method -1302920988
         * before use, and a null array is left null.
         */
        private val TABLE_CHARS: CharArray? = charArrayOf()
        /**
         * Passed through the same char decoder as the grid to produce the grid's row width.
         */
        private const val TABLE_WIDTH_SEED = '\ucfcd'

        /** Returns a copy of the given profile with a different last login time */
        @JvmStatic
        fun withLastLogin(profile: Profile, lastLogin: Long): Profile {
            // Uses the data-class copy, so every other field carries over and the original profile
            // is unchanged. For example, withLastLogin(p, 0L) equals p in every field except
            // lastLogin.
            return profile.copy(lastLogin = lastLogin)
        }

        /** Looks up a cached reflective method by id, loading it when absent, and calls it statically. */
        private fun invokeCached(id: Int, args: Array<Any?>, load: () -> Any?): Any? {
            // A null from MethodRegistry.findMethod makes the load lambda run, so that lambda only
            // executes when the lookup yields nothing. The result is cast to Method and invoked
            // with a null receiver, so the target must be static.
            try {
                val method = MethodRegistry.findMethod(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, which unwraps reflection wrappers so
                // callers see the target's own exception. Exceptions without a cause, such as a
                // failed cast to Method, are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Runs two passes over chars with one KeyedCharCursor. The first pass turns each char into
         * a Long through reflective method -685635174 and a fixed xor mask. The second pass
         * narrows each Long to a char. Empty input returns an empty string without any reflective
         * call.
         */
        private fun decodeKeyed(key: Int, chars: CharArray): String {
            val cursor = KeyedCharCursor()
            // The key travels on the cursor, which is handed to the per-char method, so the
            // computed values depend on it.
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // The slot is read before the reflective calls so the value lands at the char just
                // processed even if those calls move the index.
                val position = cursor.index
                val code = invokeCached(-685635174, arrayOf<Any?>(chars[cursor.index].code, cursor, cursor)) {
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    MethodRegistry.loadMethod(
                        37 - Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 283,
                        (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                } as Long
                // Both operands of the inner xor are constants, so every char gets the same mask.
                // Only the low 16 bits survive the narrowing in the second pass.
                values[position] = code xor (STRING_KEY xor 0x63ac783c8156cb00L)
                // Nothing else in this loop changes cursor.index, so this call has to move it
                // forward for the loop to end.
                invokeCached(742444722, arrayOf<Any?>(cursor, cursor)) {
                    MethodRegistry.loadMethod(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 660,
                        (23601 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        -930504990,
                        false,
                        decodeName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            val decoded = CharArray(length)
            // The index is reset so the second pass walks the same slots from the start.
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt().toChar() keeps the low 16 bits. For example, 0x10041 becomes 0x0041.
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                // The same method id as in the first pass, so the index moves the same way here.
                invokeCached(742444722, arrayOf<Any?>(cursor, cursor)) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    MethodRegistry.loadMethod(
                        21 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        660 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (-16753615 - Color.rgb(0, 0, 0)).toChar(),
                        -930504990,
                        false,
                        decodeName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(decoded)
        }

        /**
         * First decodes the grid and its width. Then it walks chars two at a time: equal pairs
         * only lose offset, and unequal pairs are mapped through grid positions held on the
         * cursor. Every output char is finally xor-ed with one constant. length sets the output
         * size.
         */
        private fun decodePaired(length: Int, offset: Byte, chars: CharArray): String {
            val cursor = CharPairCursor()
            var table = TABLE_CHARS
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    decodedTable[i] = invokeCached(-1302920988, arrayOf<Any?>(table[i].code)) {
                        MethodRegistry.loadMethod(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 42,
                            TextUtils.indexOf("", "", 0) + 1218,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            1453215924,
                            false,
                            decodeName(13, -1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    } as Char
                }
                // The decoded copy replaces the encoded table for every lookup below.
                table = decodedTable
            }
            val tableWidth = invokeCached(-1302920988, arrayOf<Any?>(TABLE_WIDTH_SEED.code)) {
                MethodRegistry.loadMethod(
                    KeyEvent.keyCodeFromString("") + 41,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1218,
                    Color.red(0).toChar(),
                    1453215924,
                    false,
                    decodeName(13, -1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Char
            // width is the number of columns used in every row * width + column position below.
            val width = tableWidth.code
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last char unpaired, and it only has offset subtracted. For
            // example, length 5 gives pairedLength 4, pairs (0,1) and (2,3), and slot 4 decoded
            // alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            // With pairedLength 0, which covers lengths 0 and 1, there are no pairs, so the loop
            // is skipped.
            if (pairedLength > 1) {
                cursor.index = 0
                while (cursor.index < pairedLength) {
                    // The pair is stored on the cursor because the reflective methods below read
                    // it from there rather than from plain arguments.
                    cursor.first = chars[cursor.index]
                    cursor.second = chars[cursor.index + 1]
                    // Identical chars are not looked up in the grid; both just have offset
                    // subtracted.
                    if (cursor.first == cursor.second) {
                        result[cursor.index] = (cursor.first.code - offset).toChar()
                        result[cursor.index + 1] = (cursor.second.code - offset).toChar()
                    } else {
                        // The row and column fields read after this call are assigned nowhere else
                        // in this loop except by the wraparound further down. They therefore come
                        // from the reflective calls made with the cursor.
                        val locatedColumn = invokeCached(
                            655524774,
                            arrayOf<Any?>(
                                cursor, cursor, width, cursor, cursor, width, cursor, cursor, width,
                                cursor, cursor, width, cursor
                            )
                        ) {
                            MethodRegistry.loadMethod(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                                1926 - Color.red(0),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4345).toChar(),
                                -1009003530,
                                false,
                                decodeName(19, -1, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        } as Int
                        // This branch runs only when the located column equals the second char's
                        // column. Its first output position comes from method 41266691, and its
                        // second is computed directly.
                        if (locatedColumn == cursor.secondColumn) {
                            val shiftedPosition = invokeCached(
                                41266691,
                                arrayOf<Any?>(
                                    cursor, cursor, width, width, cursor, cursor, width, width, cursor,
                                    width, cursor
                                )
                            ) {
                                MethodRegistry.loadMethod(
                                    67 - Process.getGidForName(""),
                                    Color.alpha(0) + 1150,
                                    (AndroidCharacter.getMirror('0').code + 41048).toChar(),
                                    -423821741,
                                    false,
                                    decodeName(21, -1, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            } as Int
                            // The row and column are flattened into a table index. For example,
                            // width 5, row 2, column 3 gives 13.
                            val secondPosition = cursor.secondRow * width + cursor.secondColumn
                            result[cursor.index] = table!![shiftedPosition]
                            result[cursor.index + 1] = table[secondPosition]
                        } else if (cursor.firstRow == cursor.secondRow) {
                            // Moves one column left with wraparound. Adding width - 1 instead of
                            // subtracting 1 keeps the operand non-negative, so % never gives a
                            // negative index. For example, width 5 and column 0 give (0 + 4) % 5 =
                            // 4.
                            cursor.firstColumn = (cursor.firstColumn + width - 1) % width
                            cursor.secondColumn = (cursor.secondColumn + width - 1) % width
                            val firstPosition = cursor.firstRow * width + cursor.firstColumn
                            val secondPosition = cursor.secondRow * width + cursor.secondColumn
                            result[cursor.index] = table!![firstPosition]
                            result[cursor.index + 1] = table[secondPosition]
                        } else {
                            // Keeps each row and swaps the columns. For example, with width 5,
                            // first (1,2) and second (3,4) give positions 1*5+4 = 9 and 3*5+2 =
                            // 17.
                            val firstPosition = cursor.firstRow * width + cursor.secondColumn
                            val secondPosition = cursor.secondRow * width + cursor.firstColumn
                            result[cursor.index] = table!![firstPosition]
                            result[cursor.index + 1] = table[secondPosition]
                        }
                    }
                    // Steps by two because each pass of the loop fills two slots.
                    cursor.index += 2
                }
            }
            // Applies to every slot, including the unpaired last char and equal pairs. Xor with
            // the same constant undoes itself if applied twice.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Builds 1 - 3 * lengthFactor bytes, so lengthFactor 0 gives one byte and -1 gives four.
         * The first byte is seed + 100, and each later byte subtracts the next source byte from
         * the running value.
         */
        private fun decodeName(seed: Short, start: Int, lengthFactor: Int): String {
            var position = start + 4
            var value = seed + 100
            val source = NAME_BYTES
            // A lengthFactor of 1 or more makes size zero or negative, which the ByteArray
            // allocation does not accept.
            val size = 1 - lengthFactor * 3
            val bytes = ByteArray(size)
            var filled = 0
            if (source == null) {
                // The null branch only changes the starting value; the loop still stores it as the
                // first byte.
                value = -value + position
            }
            while (true) {
                position++
                bytes[filled] = value.toByte()
                // With size 1 this returns after the first byte, so the source array is never
                // read.
                if (++filled == size) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The source is read one step past the previous position each time, starting at
                // start + 5.
                value = -source!![position] + value
            }
        }
    }
}
