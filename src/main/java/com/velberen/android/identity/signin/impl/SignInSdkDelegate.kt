/*
 * Provides the sign-in entry points: building the password login screen, reading the current
 * session, watching biometric enrollment and sessions, logging out, and showing the profile
 * switcher when several profiles are stored. Most calls are passed on to injected repositories and
 * managers; the class also acts as a coroutine scope by delegating to the injected scope. The
 * companion object rebuilds the logout log message at runtime. It runs a pair-substitution pass
 * over a character table, and the per-character and lookup helpers for that pass are found by
 * reflection and cached through ReflectionCache.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.LogoutReason
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.ui.internal.PasswordLoginFragment
import com.velberen.android.identity.signin.impl.ui.switchprofile.SwitchProfileFragment
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.LogoutUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.networking.internal.discover.DiscoverSsoMigrationUidRepo

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import guard.CipherState
import guard.ReflectionCache

/**
 * Nearly every collaborator arrives through the constructor. signedInFlow is a public mutable
 * field, so callers can replace it after the object is built.
 */
internal class SignInSdkDelegate(
    private val profileManager: PersistedProfileManager,
    private val context: Context,
    private val authenticatedSessionRepo: AuthenticatedSessionRepo,
    private val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo,
    private val logoutUseCase: LogoutUseCase,
    private val credentialCreator: CredentialCreator,
    logger: IdentityLogger,
    private val coroutineScope: CoroutineScope,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val biometricSdk: BiometricSdk,
    private val biometricEnrollmentManager: BiometricEnrollmentManager,
    private val sessionProvider: suspend () -> IdentitySession,
    @JvmField var signedInFlow: Flow<Boolean>,
    private val unitChannel: Channel<Unit>,
    private val useCaseRepo: UseCaseRepo,
    private val profileAnalyticsHandler: IdentityAnalyticsHandler,
    private val llaLoginResultRepo: LLALoginResultRepo,
    private val stringProvider: () -> String,
    private val ssoMigrationUidRepo: DiscoverSsoMigrationUidRepo
) : SignInSdk,
    CoroutineScope by coroutineScope {

    /**
     * A logger tagged with this class and built once from the injected logger, so each method logs
     * under the same tag.
     */
    private val classLogger =
        logger.classLogger(SignInSdkDelegate::class)

    /**
     * True when more than one stored profile exists. The getter builds a new mapped flow each time
     * it is read, so each caller collects from the profile source again.
     */
    private val profileFlow: Flow<Boolean>
        get() = profileManager.observeProfiles().map { profiles -> profiles.size > 1 }

    override fun createFragment(
        showTitle: Boolean,
        showFooter: Boolean,
        showHint: Boolean,
        showLink: Boolean,
        showOptions: Boolean
    ): Fragment {
        // The five display flags are packed into the fragment's arguments instead of a
        // constructor, so the framework can rebuild the fragment with the same settings after
        // recreation.
        val fragment: Fragment = PasswordLoginFragment()
        fragment.arguments = PasswordLoginFragment.Args(showTitle, showFooter, showHint, showLink, showOptions).write()

        // The in-flight event is sent when the fragment is created, before the caller attaches or
        // shows it.
        keyPairEventHandler.handle(signInEvents.PLAInFlight)
        return fragment
    }

    override suspend fun currentSession(): Session {
        // A null from the repository means no stored session, and a fresh Unauthenticated is
        // returned, so callers never get null.
        return authenticatedSessionRepo.loadSession() ?: Session.Unauthenticated()
    }

    override fun biometricEnrollment(userId: String): Flow<BiometricEnrollmentResult> {
        return biometricEnrollmentManager.observeResults(userId)
    }

    override suspend fun logout(reason: LogoutReason) {
        // The log message is rebuilt at runtime by decodeString, not kept as a literal. intern()
        // lets repeated logouts share one String instance.
        val message = decodeString(
            12 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (117 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(),
            charArrayOf()
        ).intern()
        classLogger.debug(message, reason)
        // Logging runs before the use case, so the reason is recorded even if the logout itself
        // fails.
        logoutUseCase(reason)
    }

    override fun sessions(): Flow<Session> {
        return biometricEnrollmentSessionRepo.sessionFlow
    }

    override fun launchSignIn(activity: FragmentActivity, userId: String, userName: String) {
        // Both boolean arguments are fixed to false for this entry point.
        biometricEnrollmentManager.startBiometricEnrollment(activity, userId, false, userName, false)
    }

    override suspend fun isSignedIn(activity: FragmentActivity): Boolean {
        // first() suspends until the profile source emits once, then stops collecting.
        if (profileFlow.first()) {
            val tag = SwitchProfileFragment.TAG

            val fragmentManager = activity.supportFragmentManager
            // Only show the switcher when it is not already on screen
            if (fragmentManager.findFragmentByTag(tag) == null) {
                // The switcher is a dialog fragment shown under a fixed tag. That tag is what the
                // lookup above uses to avoid opening it twice.
                SwitchProfileFragment.newInstance().show(fragmentManager, tag)
                return true
            }
        }
        // False covers two cases: a single stored profile, or a switcher that is already showing.
        return false
    }

    companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private val CIPHER_TABLE = charArrayOf()
        /**
         * Not used as a character directly. It is passed through decodeChar, and the result's code
         * becomes the table width.
         */
        private const val ENCODED_WIDTH = '\ucfcf'

        /**
         * Restores an encoded string constant from its pair-substitution form.
         */
        private fun decodeString(length: Int, key: Byte, encoded: CharArray): String {
            // Shared scratch state holding the current position, the two characters of the pair
            // and their rows and columns. The reflective helpers read and update it.
            val state = CipherState()
            var table = CIPHER_TABLE
            val decodedTable = CharArray(table.size)
            // Each table entry is mapped through decodeChar before use, so lookups below index the
            // decoded table, not CIPHER_TABLE.
            for (index in table.indices) {
                decodedTable[index] = decodeChar(table[index])
            }
            table = decodedTable

            val width = decodeChar(ENCODED_WIDTH).code
            val output = CharArray(length)
            val pairEnd: Int
            // An odd length leaves a last character with no partner. Only the key is subtracted
            // from it. For length 7, pairEnd is 6: pairs 0-1, 2-3 and 4-5 use the table, and index
            // 6 is shifted.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (encoded[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }

            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // Two equal characters in a pair skip the table and are each shifted down by
                    // the key.
                    if (state.first == state.second) {
                        output[state.position] = (state.first.code - key).toChar()
                        output[state.position + 1] = (state.second.code - key).toChar()
                    } else {
                        // After this call the branches read both characters' rows and columns from
                        // state. The returned column is compared with the second character's
                        // column to spot a shared column.
                        val column = locatePair(state, width)
                        if (column == state.secondColumn) {
                            // Same column: the first index comes from the reflective helper, while
                            // the second keeps the second character's own row and column.
                            val firstIndex = sameColumnIndex(state, width)
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.position] = table[firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left and wrap around. Adding
                            // width - 1 keeps the sum non-negative. With width 5, columns 0 and 3
                            // become 4 and 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.position] = table[firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each character takes the other's column
                            // and keeps its own row. With width 5, row 1 column 2 and row 3 column
                            // 4 map to indices 9 and 17.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            output[state.position] = table[firstIndex]
                            output[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }

            // A final XOR with 0x359a runs on every output position, including the odd trailing
            // one and the equal-pair shifts.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            return String(output)
        }

        /**
         * Maps one character through a static method found by reflection. The lookup is stored in
         * ReflectionCache under a fixed id, so later calls skip the load.
         */
        private fun decodeChar(value: Char): Char {
            try {
                var method = ReflectionCache.get(-1302920988)
                if (method == null) {
                    val nameByte = METHOD_NAME_BYTES[0]
                    method = ReflectionCache.load(
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 41,
                        1218 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        signOf(TypedValue.complexToFloat(0)).toChar(),
                        1453215924,
                        false,
                        methodName(nameByte, (nameByte + 4).toByte(), nameByte),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                // The null receiver means a static method. The character is passed as its Int
                // code, and the result is cast back to Char.
                return (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target. Rethrowing the cause surfaces
                // the target's own exception, and e itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
        }

        /**
         * Same cache-then-invoke pattern as decodeChar, under its own id. The same state object
         * and width are passed in several argument positions to fit the thirteen-parameter
         * signature.
         */
        private fun locatePair(state: CipherState, width: Int): Int {
            try {
                var method = ReflectionCache.get(655524774)
                if (method == null) {
                    val nameByte = METHOD_NAME_BYTES[0]
                    val objectType = Any::class.java
                    val intType = Integer.TYPE
                    method = ReflectionCache.load(
                        KeyEvent.getModifierMetaStateMask().toByte() + 24,
                        1926 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (4345 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        -1009003530,
                        false,
                        methodName(nameByte, (nameByte + 1).toByte(), nameByte),
                        arrayOf<Class<*>>(
                            objectType, objectType, intType, objectType,
                            objectType, intType, objectType, objectType, intType,
                            objectType, objectType, intType, objectType
                        )
                    )
                }
                return (method as Method).invoke(
                    null,
                    state, state, width, state, state, width, state,
                    state, width, state, state, width, state
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Same cache-then-invoke pattern, with an eleven-parameter signature. Its result is used
         * directly as a table index for the first character of a same-column pair.
         */
        private fun sameColumnIndex(state: CipherState, width: Int): Int {
            try {
                var method = ReflectionCache.get(41266691)
                if (method == null) {
                    val nameByte = METHOD_NAME_BYTES[0]
                    val objectType = Any::class.java
                    val intType = Integer.TYPE
                    method = ReflectionCache.load(
                        68 - TextUtils.getCapsMode("", 0, 0),
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 1150,
                        (Color.argb(0, 0, 0, 0) + 41096).toChar(),
                        -423821741,
                        false,
                        methodName(nameByte, nameByte, nameByte),
                        arrayOf<Class<*>>(
                            objectType, objectType, intType, intType,
                            objectType, objectType, intType, intType, objectType,
                            intType, objectType
                        )
                    )
                }
                return (method as Method).invoke(
                    null,
                    state, state, width, width, state, state,
                    width, width, state, width, state
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun signOf(value: Float): Int {
            // Returns the sign as -1, 0 or 1. A zero float, including the results of the
            // zero-argument TypedValue calls above, gives 0.
            return if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
        }

        /**
         * Builds a name byte by byte: it starts from a value based on second and adds successive
         * METHOD_NAME_BYTES entries, beginning at an offset based on third. The length is 1 -
         * first * 2.
         */
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            val source = METHOD_NAME_BYTES
            var value = 121 - second * 2
            var sourceIndex = 5 - third * 3
            val bytes = ByteArray(1 - first * 2)
            val last = 0 - first * 2
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative bytes map
                    // to the upper Latin-1 range rather than negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The running value adds the next source byte, so each character depends on all
                // earlier source bytes, not only its own.
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }
}
