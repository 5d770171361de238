/*
 * Applies a chosen sign-in method to a stored profile. setPreferredAuthMethod looks the profile up
 * by name and picks a case of the sealed PreferredAuthMethod. It rewrites the method and
 * credential fields on a copy, logs the copy and passes it to the profile manager to save. The
 * error text, the log text and the toString prefixes are built at run time by companion decoders.
 * These decoders read fixed arrays and call helper methods fetched through MethodCache by the
 * file-level invokeCached.
 */
package com.velberen.android.identity.signin.impl

import cipher.BlockCipherState
import cipher.CharCipherState
import cipher.LongCipherState
import cipher.MethodCache
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import java.lang.reflect.Method

/**
 * Instances keep only read-only references. The profile manager owns storage, and each call reads
 * the current profile and writes a modified copy.
 */
internal class PersistedProfileAuthMethodUseCase(
    private val profileManager: PersistedProfileManager,
    private val errorHandler: ErrorHandler,
    identityLogger: IdentityLogger
) {
    /**
     * Being sealed, the when in setPreferredAuthMethod must cover all four cases, so adding a case
     * forces that when to handle it.
     */
    sealed class PreferredAuthMethod {
        object Password : PreferredAuthMethod()
        object SureSwipe : PreferredAuthMethod()
        /**
         * Wraps the fingerprint data that setPreferredAuthMethod stores on the profile. Two
         * instances are equal exactly when their data strings are equal, and hashCode follows the
         * same rule so instances behave consistently in sets and maps.
         */
        class Fingerprint(private val fingerprintData: String) : PreferredAuthMethod() {
            fun fingerprintData() = fingerprintData
            override fun equals(other: Any?) =
                other is Fingerprint && fingerprintData == other.fingerprintData

            override fun hashCode() =
                fingerprintData.hashCode()

            /**
             * The text is a decoded prefix, then the raw data, then a closing parenthesis. intern
             * returns the pooled copy of the prefix, so repeated calls share one String for it.
             */
            override fun toString() =
                decodeChars(byteArrayOf(), true, intArrayOf(), arrayOfNulls(1)).intern() + fingerprintData + ")"

            private companion object {
                private val nameBytes = byteArrayOf()
                /**
                 * Source characters for decodeChars. Each one is mapped through a cached helper
                 * before offset and length select a slice.
                 */
                private var cipherChars: CharArray = charArrayOf()

                // Decodes an obfuscated string constant.
                private fun decodeChars(
                    flags: ByteArray?,
                    reverse: Boolean,
                    params: IntArray,
                    out: Array<Any?>
                ): String {
                    // The loop index lives in this state object. The flagged loop below never
                    // increments it directly; instead it passes state to a helper at the end of
                    // each pass.
                    val state = CharCipherState()
                    // params must hold at least four integers, read in this order: start offset,
                    // slice length, a per-character subtraction and a rotation count.
                    val offset = params[0]
                    val length = params[1]
                    val shift = params[2]
                    val rotation = params[3]
                    val source = cipherChars
                    val chars = CharArray(source.size) { index ->
                        invokeCached(1596916003, source[index].code) {
                            MethodCache.resolve(
                                40, 118, 31112.toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        } as Char
                    }
                    var result = CharArray(length)
                    // Copies length characters starting at offset, so offset + length must not
                    // exceed the mapped array size or arraycopy throws.
                    System.arraycopy(chars, offset, result, 0, length)
                    // With flags, each character goes to one of two helpers chosen by its flag
                    // byte, together with the previously decoded character, so every output feeds
                    // the next step. flags must be at least length long.
                    if (flags != null) {
                        val decoded = CharArray(length)
                        state.index = 0
                        // The chain starts from the zero character, so the first character is
                        // combined with code 0.
                        var previous = '\u0000'
                        while (state.index < length) {
                            val current = result[state.index]
                            if (flags[state.index] == 1.toByte()) {
                                decoded[state.index] = invokeCached(-1572799673, current.code, previous.code) {
                                    MethodCache.resolve(
                                        36, 532, '\u0000', 1183427351, false, decodeCharsName(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                } as Char
                            } else {
                                decoded[state.index] = invokeCached(953205604, current.code, previous.code) {
                                    MethodCache.resolve(
                                        24, 345, 3705.toChar(), -602303692, false, decodeCharsName(0, 0, 1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                } as Char
                            }
                            previous = decoded[state.index]
                            invokeCached(-898039892, state, state) {
                                MethodCache.resolve(
                                    30, 253, '\u0000', 783396860, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                        }
                        result = decoded
                    }
                    // Rotates left by rotation places. For length 5 and rotation 2, split is 3:
                    // copy[0..1] move to positions 3 and 4 and copy[2..4] move to 0..2, turning
                    // abcde into cdeab. A rotation above length makes split negative and arraycopy
                    // throws.
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                    // Reversal runs after rotation and the two do not commute. abcde rotated by 2
                    // and then reversed gives baedc.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1]
                            state.index = state.index + 1
                        }
                        result = reversed
                    }
                    // Subtracts params[2] from every char code. Char minus Int wraps within 16
                    // bits, so 'a' minus 2 gives '_'.
                    if (shift > 0) {
                        state.index = 0
                        while (state.index < length) {
                            result[state.index] = result[state.index] - params[2]
                            state.index = state.index + 1
                        }
                    }
                    // The result is also written to out[0], so a caller holding that array sees
                    // the same string as the return value.
                    out[0] = String(result)
                    return out[0] as String
                }

                /**
                 * The first byte is 106 - seed, and each later byte subtracts the next nameBytes
                 * entry, starting at cursorShift * 4 + 4. The size is 1 - 4 * lengthShift:
                 * lengthShift 0 gives one byte and returns without reading nameBytes, lengthShift
                 * -1 gives five bytes, and a positive value makes the size negative and throws.
                 */
                private fun decodeCharsName(cursorShift: Int, lengthShift: Byte, seed: Int): String {
                    var cursor = cursorShift * 4 + 4
                    var value = 106 - seed
                    val scaled = lengthShift * 4
                    val bytes = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        value = -nameBytes[cursor] + value
                        cursor++
                        index++
                    }
                }
            }
        }

        /**
         * Carries the long-lived credential that the LongLivedCredential branch writes to the
         * profile. Equality and hashCode depend only on the credential string.
         */
        class LongLivedCredential(private val credential: String) : PreferredAuthMethod() {
            fun credentialData() = credential

            override fun equals(other: Any?) =
                other is LongLivedCredential && credential == other.credential

            override fun hashCode() =
                credential.hashCode()

            /**
             * Same layout as Fingerprint.toString: a decoded prefix, then the credential text,
             * then a closing parenthesis.
             */
            override fun toString() =
                decodeLongs(15439, charArrayOf(), arrayOfNulls(1)).intern() + credential + ")"

            private companion object {
                private val nameBytes = byteArrayOf()
                /**
                 * Combined with a fixed constant in decodeLongs to form the XOR mask. Because it
                 * is a var, changing it changes every later decode.
                 */
                private var cipherKey: Long = -6016852453647553334L

                // Decodes an obfuscated string constant.
                private fun decodeLongs(seed: Int, chars: CharArray, out: Array<Any?>): String {
                    // state carries the seed and the loop index. Neither loop increments
                    // state.index itself; each calls advance after every character.
                    val state = LongCipherState()
                    state.seed = seed
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        val position = state.index
                        val current = chars[state.index]
                        // A cached helper turns each char code, together with the state, into a
                        // Long, which is then XORed with the key mask.
                        val value = invokeCached(-685635174, current.code, state, state) {
                            MethodCache.resolve(
                                37, 283, '\u0000', 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        } as Long
                        values[position] = value xor (cipherKey xor 0x63ac783c8156cb00L)
                        advance(state)
                    }
                    val result = CharArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        // Only the low 16 bits survive toInt followed by toChar, so a value of
                        // 0x10041 becomes 'A'.
                        result[state.index] = values[state.index].toInt().toChar()
                        advance(state)
                    }
                    out[0] = String(result)
                    return out[0] as String
                }

                /**
                 * Passes state to a cached two-argument helper; the name argument for the lookup
                 * comes from decodeLongsName.
                 */
                private fun advance(state: LongCipherState) {
                    invokeCached(742444722, state, state) {
                        MethodCache.resolve(
                            21, 660, 23601.toChar(), -930504990, false, decodeLongsName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }

                /**
                 * The first byte is seed * 4 + 100, and each later byte adds the next nameBytes
                 * entry, starting at 4 - cursorShift * 2. The size is 1 - 2 * lengthShift, so
                 * lengthShift 0 yields a single byte and nameBytes is never read.
                 */
                private fun decodeLongsName(seed: Byte, cursorShift: Int, lengthShift: Byte): String {
                    val doubled = lengthShift * 2
                    var value = seed * 4 + 100
                    var cursor = 4 - cursorShift * 2
                    val bytes = ByteArray(1 - doubled)
                    val last = 0 - doubled
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        index++
                        value += nameBytes[cursor]
                        cursor++
                    }
                }
            }
        }
    }

    /**
     * Tagged with this class and used only for the verbose trace of each updated profile.
     */
    private val LOGGER: ClassLogger =
        identityLogger.classLogger(PersistedProfileAuthMethodUseCase::class)

    /**
     * Wraps authMethodOf as a function value. The Fingerprint branch calls it so that a profile
     * already on LLC keeps LLC instead of switching to TOUCH_ID.
     */
    private val fingerprintAuthMethod: (PersistedProfile) -> AuthenticationMethod = { authMethodOf(it) }

    /**
     * If no profile has the given name, it reports through errorHandler, writes nothing and
     * returns null. Otherwise it returns whatever updateProfile returns for the modified copy.
     */
    suspend fun setPreferredAuthMethod(
        profileName: String,
        preferredAuthMethod: PreferredAuthMethod
    ): PersistedProfile? {
        val profile = profileManager.findProfile(profileName) ?: run {
            errorHandler.report(decodeString(69, intArrayOf(), arrayOfNulls(1)).intern())
            return null
        }
        // Each branch copies the profile and changes only the named fields. Password and SureSwipe
        // clear both stored credentials, and SureSwipe also turns quick sign-in on while Password
        // leaves that flag unchanged. The LongLivedCredential branch leaves reEnrollmentRequired
        // and fingerprintData as they were.
        val updatedProfile = when (preferredAuthMethod) {
            PreferredAuthMethod.Password -> profile.copy(
                authMethod = AuthenticationMethod.PASSWORD,
                reEnrollmentRequired = false,
                fingerprintData = null,
                longLivedCredential = null
            )

            PreferredAuthMethod.SureSwipe -> profile.copy(
                authMethod = AuthenticationMethod.SURE_SWIPE,
                quickSignInEnabled = true,
                reEnrollmentRequired = false,
                fingerprintData = null,
                longLivedCredential = null
            )

            is PreferredAuthMethod.Fingerprint -> {
                // Does not reset longLivedCredential, so an existing credential stays.
                // fingerprintData is replaced and reEnrollmentRequired cleared whether the method
                // ends up as LLC or TOUCH_ID.
                profile.copy(
                    authMethod = fingerprintAuthMethod(profile),
                    quickSignInEnabled = true,
                    reEnrollmentRequired = false,
                    fingerprintData = preferredAuthMethod.fingerprintData()
                )
            }

            is PreferredAuthMethod.LongLivedCredential -> profile.copy(
                authMethod = AuthenticationMethod.LLC,
                quickSignInEnabled = true,
                longLivedCredential = preferredAuthMethod.credentialData()
            )
        }
        // Logs the whole updated profile at verbose level before saving, so the trace shows the
        // values about to be written even if the update then fails.
        LOGGER.verbose(
            decodeString(20, intArrayOf(), arrayOfNulls(1)).intern(),
            updatedProfile
        )
        return profileManager.updateProfile(updatedProfile)
    }

    companion object {
        /**
         * Every current method other than LLC, including PASSWORD and SURE_SWIPE, maps to
         * TOUCH_ID.
         */
        private fun authMethodOf(profile: PersistedProfile): AuthenticationMethod {
            return if (profile.authMethod == AuthenticationMethod.LLC) {
                AuthenticationMethod.LLC
            } else {
                AuthenticationMethod.TOUCH_ID
            }
        }

        // Decodes an obfuscated string constant with a 16-round block cipher.
        private fun decodeString(
            length: Int,
            encoded: IntArray,
            array: Array<Any?>
        ): String {
            // Works on pairs of ints. Each int splits into a high and a low char, so one pair
            // forms a four-char block that decodes into four output chars.
            val block = CharArray(4)
            // Holds two chars per input int, and length then trims the final String, dropping
            // trailing padding from the last block. length must not exceed encoded.size * 2.
            val decoded = CharArray(encoded.size * 2)
            val state = BlockCipherState()
            // unmaskTable runs twice, once for the size and once for the contents, so each table
            // entry passes through its helper twice per call.
            val keyCount = unmaskTable(tableValues).size
            val keys = IntArray(keyCount)
            System.arraycopy(unmaskTable(tableValues), 0, keys, 0, keyCount)
            state.index = 0
            // Each block reads encoded[index] and encoded[index + 1] and writes positions index*2
            // through index*2 + 3. The body never increments state.index, leaving that to the
            // helper call at the end of each block.
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKeys works on the same keys array before the rounds and again after
                // output, so key order carries over from block to block. At least 18 keys are
                // needed because keys[16] and keys[17] are read below.
                BlockCipherState.permuteKeys(keys)
                // Each round XORs the left half with that round's key and mixes it with
                // roundFunction. A cached helper turns the state and the mix into an Int, which
                // becomes the new right half while the old right half moves left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = invokeCached(-359089511, state, mixed, state, state) {
                        MethodCache.resolve(
                            29, 1754, '\u0000', 240249545, false, decodeText(5, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Swapping the halves undoes the exchange from the last round. keys[16] and
                // keys[17] are then XORed into the right and left halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high 16 bits without sign extension and toChar keeps the low 16,
                // so each half splits back into two chars; for 0x00410042 these are 'A' and 'B'.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(keys)
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                invokeCached(-2047896294, state, state) {
                    MethodCache.resolve(
                        24, 914, 51742.toChar(), 1629930826, false, decodeText(6, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Also stored in array[0] for callers that read the result from the array.
            array[0] = String(decoded, 0, length)
            return array[0] as String
        }

        /**
         * Maps every entry through a one-argument cached helper into a new array, leaving the
         * input table unmodified.
         */
        private fun unmaskTable(table: IntArray): IntArray =
            IntArray(table.size) { index ->
                invokeCached(-1091570964, table[index]) {
                    MethodCache.resolve(
                        15, 597, 54782.toChar(), 1512481468, false, decodeText(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Int
            }

        /**
         * The first byte is seed + 110. Later bytes add encodebyte entries starting at 4 -
         * cursorShift * 2, because cursor is incremented before use. With lengthShift 0 the size
         * is 1, and the method returns after one byte without reading encodebyte.
         */
        private fun decodeText(seed: Short, lengthShift: Int, cursorShift: Byte): String {
            val length = 1 - lengthShift * 4
            var cursor = 3 - cursorShift * 2
            var value = seed + 110
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                cursor++
                bytes[index] = value.toByte()
                index++
                if (index == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += encodebyte[cursor]
            }
        }

        private val encodebyte = byteArrayOf()
        /**
         * Source values for decodeString, which passes them through unmaskTable to get its round
         * keys.
         */
        private var tableValues: IntArray = intArrayOf()
    }
}

// Invokes a reflectively resolved helper, using the cached method when present,
// and rethrows the underlying cause of a failed invocation.
private fun invokeCached(key: Int, vararg args: Any?, resolve: () -> Any?): Any? =
    try {
        ((MethodCache.lookup(key) ?: resolve()) as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps a helper's exception in InvocationTargetException, so rethrowing the
        // cause lets callers see the helper's own exception. A throwable with no cause is rethrown
        // unchanged.
        throw e.cause ?: e
    }
