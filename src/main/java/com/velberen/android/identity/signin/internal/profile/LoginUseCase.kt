/*
 * Runs a login attempt from start to finish. login picks the remote call that matches the
 * credential type and passes LLA results through a friction fix-up check. It then hands the result
 * to one of three handlers, chosen by outcome. Successes are written to the session repo, with the
 * call and arguments chosen per credential type; challenges are recorded there; failures are
 * recorded only for AppToApp and LLA. Credential types that no handler branch lists are reported
 * through the error handler, with heading and details strings produced at runtime by the
 * companion's decrypt, which finds its round function and cursor step through reflective lookups.
 */
package com.velberen.android.identity.signin.internal.profile

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import cipher.CipherCursor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.isFixUpFriction
import com.velberen.android.identity.signin.networking.internal.LoginFixUp
import com.velberen.android.identity.signin.networking.internal.LoginRemote
import com.velberen.android.identity.signin.networking.internal.LoginResult
import java.lang.reflect.Method
import o.MediaBrowserCompat

class LoginUseCase(
    private val sessionRepo: AuthenticatedSessionRepo,
    private val remote: LoginRemote,
    private val errorHandler: ErrorHandler,
    ) {

    /**
     * Returns the same result it passes to the handlers, so the caller sees the outcome only after
     * the session repo has been updated.
     */
    suspend fun login(credentials: Credentials): LoginResult {
        // Only the LLA branch goes through checkFixUps, so an LLA Success or Challenge carrying
        // friction fix-ups becomes LLAFixUpFailure before any handler runs.
        val result = when(credentials) {
            is Credentials.UsernameWithPassword -> remote.loginWithPassword(credentials)
            is Credentials.SureSwipe -> remote.loginWithSureSwipe(credentials)
            is Credentials.Fingerprint -> remote.loginWithFingerprint(credentials)
            is Credentials.AppToApp -> remote.loginWithAppToApp(credentials)
            is Credentials.LLA -> checkFixUps(remote.loginWithLla(credentials))
            // No remote call is made for this case; the resulting EncryptionFailure falls to
            // handleFailure, which records nothing for this credential type.
            Credentials.CredentialsCreationFailure -> LoginResult.Failure.EncryptionFailure
            }

        return when(result) {
            is LoginResult.Success -> {// handle login result here
                handleResult(credentials, result)
                result
            }
            is LoginResult.PartialSuccess.Challenge -> {
                handleChallenge(credentials, result)
                result
            }
            else -> {
                // Every result that is neither Success nor Challenge lands here, including the
                // failures produced by checkFixUps and CredentialsCreationFailure.
                handleFailure(credentials, result)
                result
            }
        }
    }

    /**
     * Chooses the session repo call by credential type; each branch builds AuthenticatedValues
     * from the result in the order secondary, primary, tertiary.
     */
    private suspend fun handleResult(credentials: Credentials, result: LoginResult.Success) {
        // A null fixUps list on the result is passed on as an empty list.
        val fixUps = result.fixUps.orEmpty()
        when(credentials) {
            is Credentials.UsernameWithPassword -> {
                // Only the username-and-password path uses applySession, which also takes the
                // profile id and the rememberMe flag.
                sessionRepo.applySession(
                    credentials.profileId,
                    credentials.username,
                    credentials.rememberMe,
                    AuthenticatedValues(result.secondary, result.primary, result.tertiary),
                    fixUps
                )
            }
            is Credentials.SureSwipe -> {
                sessionRepo.storeSession(AuthenticatedValues(result.secondary, result.primary, result.tertiary), credentials.username, fixUps)
            }
            is Credentials.Fingerprint -> {
                sessionRepo.storeSession(AuthenticatedValues(result.secondary, result.primary, result.tertiary), credentials.fingerprintId, fixUps)
            }
            is Credentials.AppToApp -> {
                // AppToApp stores the session under its key id and token and, unlike the other
                // branches, passes no fix-ups.
                sessionRepo.storeSessionFor(credentials.keyId, credentials.token, AuthenticatedValues(result.secondary, result.primary, result.tertiary))
            }
            is Credentials.LLA -> {
                sessionRepo.storeSession(AuthenticatedValues(result.secondary, result.primary, result.tertiary), credentials.token, fixUps)
            }
            else -> {
                // decrypt writes its string into element 0 of the one-slot array, which is then
                // cast and interned; the heading is produced before the details, as in
                // handleChallenge.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val heading = arrayOfNulls<Any>(1)
                decrypt(74 - zoomControlsTimeout.compareTo(0L), charArrayOf(), heading)
                val headingText = (heading[0] as String).intern()
                val details = arrayOfNulls<Any>(1)
                decrypt(11 - android.os.Process.getGidForName(""), charArrayOf(), details)
                errorHandler.report(headingText, (details[0] as String).intern())
            }
        }
    }

    // A challenge leaves the session partial: the session repo records the result until the
    // challenge is passed.
    private suspend fun handleChallenge(credentials: Credentials, result: LoginResult.PartialSuccess.Challenge) {
        // All five remote-backed credential types share one branch, since recordLoginResult takes
        // only the result.
        when(credentials) {
            is Credentials.UsernameWithPassword, is Credentials.SureSwipe, is Credentials.Fingerprint,
            is Credentials.AppToApp, is Credentials.LLA -> sessionRepo.recordLoginResult(result)
            else -> {
                val heading = arrayOfNulls<Any>(1)
                decrypt(76 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), heading)
                val headingText = (heading[0] as String).intern()
                val details = arrayOfNulls<Any>(1)
                decrypt(12 - Color.blue(0), charArrayOf(), details)
                errorHandler.report(headingText, (details[0] as String).intern())
            }
        }

    }

    /**
     * Only AppToApp and LLA failures are recorded; failures from the other types leave the session
     * repo untouched.
     */
    private suspend fun handleFailure(credentials: Credentials, result: LoginResult) {
        when(credentials) {
            is Credentials.AppToApp, is Credentials.LLA -> sessionRepo.recordLoginResult(result)
            else -> Unit
        }
    }

    // An LLA login whose result still asks for friction fix-ups is treated as failed.
    private fun checkFixUps(result: LoginResult) : LoginResult {
        // A Success is checked on its fixUps and a Challenge on its landingUrls; either one counts
        // if any entry's name is a friction fix-up type.
        if(result is LoginResult.Success && result.fixUps.hasFixUps()) {
            return LoginResult.Failure.LLAFixUpFailure
        }
        if(result is LoginResult.PartialSuccess.Challenge && result.landingUrls.hasFixUps()) {
            return LoginResult.Failure.LLAFixUpFailure
        }
        return result
    }

    /**
     * A null list gives false, because null?.any yields null and null == true is false; an empty
     * list also gives false.
     */
    private fun List<LoginFixUp>?.hasFixUps() = this?.any { FixUpType.isFixUpFriction(it.name) } == true

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val secondRoundShiftKey: Char = '\u8106'
        private val secondRoundKey: Char = '\u6102'
        private val firstRoundShiftKey: Char = '\u4f3c'
        private val firstRoundKey: Char = '\u7d61'

        // Decodes an encrypted string literal into out[0]; the round function is looked up reflectively.
        private fun decrypt(length: Int, cipherText: CharArray, out: Array<Any?>) {
            // Works through cipherText two chars at a time, so it expects an even length.
            // cursor.index is moved only by the reflectively invoked step method, and the outer
            // loop relies on that to end.
            val cursor = CipherCursor()
            val plainText = CharArray(cipherText.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < cipherText.size) {
                block[0] = cipherText[cursor.index]
                block[1] = cipherText[cursor.index + 1]
                // Each block runs 16 rounds; sum starts at 58224 and drops by 40503 after each
                // round, so the second round uses 17721.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    // The low char is mixed with sum and with itself shifted left by 4 plus a key
                    // char unmasked by the long XOR; these four ints go to the looked-up method,
                    // whose char result becomes the new high.
                    val lowMixed = (low.code + sum) xor
                            ((low.code shl 4) + (firstRoundShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val lowShifted = low.code ushr 5
                    val firstKey = firstRoundKey
                    val newHigh = try {
                        val args = arrayOf<Any?>(high.code, lowMixed, lowShifted, firstKey.code)
                        // The method is first looked up by a numeric id; only when that returns
                        // null is it resolved from a generated name and a four-int signature.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameLength = 36 - zoomControlsTimeout.compareTo(0L)
                            val nameOffset = Drawable.resolveOpacity(0, 0) + 695
                            val maxVolume = AudioTrack.getMaxVolume()
                            val nameKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 10527).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 436327759, false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the target's own error.
                        throw e.cause ?: e
                    }
                    // The new high is written back before the second half, so the low update is
                    // computed from it.
                    block[1] = newHigh
                    val currentLow = block[0]
                    val highMixed = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (secondRoundShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val highShifted = newHigh.code ushr 5
                    val secondKey = secondRoundKey
                    val newLow = try {
                        val args = arrayOf<Any?>(currentLow.code, highMixed, highShifted, secondKey.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val nameLength = Color.argb(0, 0, 0, 0) + 35
                            val nameOffset = TextUtils.getOffsetBefore("", 0) + 695
                            val nameKey = (10528 - TextUtils.getOffsetAfter("", 0)).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 436327759, false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                    round++
                }
                // The finished block is stored at the cursor position before the step method moves
                // the cursor.
                plainText[cursor.index] = block[0]
                plainText[cursor.index + 1] = block[1]
                try {
                    // The step method receives the cursor as both arguments and is resolved in the
                    // same way, with a two-Object signature.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val nameLength = 25 - KeyEvent.keyCodeFromString("")
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val nameOffset = 1810 - uptimeMillis.compareTo(0L)
                        val nameKey = (android.os.Process.myPid() shr 22).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -301187311, false,
                            decodeName(0, 1, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decrypted buffer form the result, so length must
            // not exceed cipherText's size.
            out[0] = String(plainText, 0, length)
        }

        // Builds the name of a reflectively looked-up cipher method.
        private fun decodeName(lengthSeed: Int, valueSeed: Byte, indexSeed: Short): String {
            // Each seed is scaled: the output length is lengthSeed * 2 + 1, reading starts at
            // nameBytes[indexSeed * 3 + 4], and the first byte is valueSeed + 98. With lengthSeed
            // 0, as in both calls above, the method returns after that first byte without reading
            // nameBytes.
            var index = indexSeed * 3 + 4
            var value = valueSeed + 98
            val length = lengthSeed * 2 + 1
            val source = nameBytes
            val decoded = ByteArray(length)
            var step: Int
            var count: Int
            if (source == null) {
                step = length
                count = 0
            } else {
                decoded[0] = value.toByte()
                count = 1
                if (count == length) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                step = source[index].toInt()
            }
            // Each later byte is the previous value minus the next nameBytes entry, so the table
            // holds differences between consecutive bytes.
            while (true) {
                index++
                value += -step
                decoded[count++] = value.toByte()
                if (count == length) {
                    break
                }
                step = source!![index].toInt()
            }
            // ISO_8859_1 maps each byte to exactly one char, so the string keeps the decoded
            // length.
            return String(decoded, Charsets.ISO_8859_1)
        }
    }

}
