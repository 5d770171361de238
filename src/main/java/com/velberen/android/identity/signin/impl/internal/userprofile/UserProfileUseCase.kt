/*
 * Keeps the locally stored user profile in step with the server each time a session becomes
 * authenticated. The init block watches the session repo and, when the config check in
 * isAutoFillEnabled passes, runs getUserProfile. That method fetches the remote profile and
 * picture, merges the nickname and image path into the stored profile, and saves it. The
 * isAutoFillEnabled getter remembers its last answer in autoFill and sends an analytics page event
 * only when that answer changes. Log and error texts are built at runtime by the companion's
 * decodeString and decodeLambdaString, which invoke methods found or defined through MethodCache.
 */
package com.velberen.android.identity.signin.impl.internal.userprofile

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.logger
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepo
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.UserProfileRemote
import com.velberen.android.identity.signin.networking.internal.accounts.ProfilePictureResult
import com.velberen.android.identity.signin.networking.internal.accounts.UserProfileResult
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import protection.ChainCipherState
import protection.MethodCache
import protection.PairCipherState

/**
 * The object is its own CoroutineScope, so the session collector started in init lives in the Job
 * created here.
 */
internal class UserProfileUseCase(
    dispatchers: IdentityDispatchers,
    private val sessionRepo: AuthenticatedSessionRepo,
    private val signInConfig: SignInConfig,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val userProfileRemote: UserProfileRemote,
    private val persistedProfileManager: PersistedProfileManager,
    private val persistedProfileImageManager: PersistedProfileImageManager,
    private val errorHandler: ErrorHandler,
    private  val analyticsHandler: IdentityAnalyticsHandler,
    identityLogger: IdentityLogger

) : CoroutineScope {

    /**
     * Runs on the main dispatcher with a plain Job rather than a SupervisorJob, so an exception
     * thrown inside the onEach block ends the collection started in init.
     */
    private val scope = CoroutineScope(dispatchers.main + Job())
    /**
     * Delegates to scope, so launchIn(this) in init starts work in that same Job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // keep track of whether auto-fill capability is enabled. If it changes from the previous value, fire
    // an analytic event.
    private var autoFill: Boolean? = null

    /**
     * Logger tagged with this class, used only for verbose messages.
     */
    private val classLogger: ClassLogger = identityLogger.logger<UserProfileUseCase>()

    init {
        // distinctUntilChangedBy compares only the session class, so back-to-back Authenticated
        // emissions for different profiles are collapsed and only the first one passes. Filtering
        // runs after the distinct step on purpose: an intervening non-authenticated session still
        // counts as a class change, so signing out and back in emits again. The block suspends in
        // getUserProfile, so the next session waits until the fetch and save finish.
        sessionRepo.observeSessions()
            .distinctUntilChangedBy { it::class }
            .filterIsInstance<Session.Authenticated>()
            .onEach { session ->
                val sessionMessage = decodeLambdaString(
                    23 - TextUtils.lastIndexOf("", '0', 0),
                    (TextUtils.indexOf("", "", 0, 0) + 96).toByte(),
                    charArrayOf()
                )
                // Logs a decoded prefix followed by the profile identifier. decodeLambdaString is
                // given an empty encoded array here.
                classLogger.verbose("$sessionMessage${session.profile.identifier}")

                // Reading this property can send an analytics event, so it is evaluated once per
                // authenticated session that passes the filter.
                if (isAutoFillEnabled) {
                    getUserProfile(session)
                }
            }
            .launchIn(this)
    }

    /**
     * Answers with signInConfig.isValid() and records transitions. On the first read autoFill is
     * null, so an event is always sent once. For example, reads returning true, true and then
     * false send pageAlt, nothing, and then page.
     */
    private val isAutoFillEnabled: Boolean
        // Determines if we download and persist user customizations when the user is signed in.

        private get() {
            var enabledInPreferences: Boolean
            var currentAutofillValue: Boolean

                // Both locals always hold the same value; currentAutofillValue is what gets stored
                // and returned.
                enabledInPreferences = signInConfig.isValid()
                currentAutofillValue = enabledInPreferences

            // Only submit an event if the preference has transitioned to a different state
            if (autoFill != currentAutofillValue) {
                // value has not been set, or has changed
                currentAutofillValue.let {
                    val page = if (enabledInPreferences) {
                        SignInAnalyticConstants.Preferences.Page.pageAlt
                    } else {
                        SignInAnalyticConstants.Preferences.Page.page
                    }
                    analyticsHandler.track(page)
                }
                // Stored after tracking, so repeated reads with the same answer send nothing more.
                autoFill = currentAutofillValue
            }
            return currentAutofillValue
        }

    /**
     * Also callable directly. It returns null when no profile is stored, returns the stored
     * profile unchanged when the remote fetch fails, and otherwise returns what saveProfile
     * returns after merging the remote data.
     */
    suspend fun getUserProfile(profileSource: Session.Authenticated): PersistedProfile? {
        val startMessage = decodeString(
            (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
            signOf(AudioTrack.getMaxVolume()) + 511691256,
            (signOf(SystemClock.uptimeMillis()) - 1).toShort(),
            TextUtils.lastIndexOf("", '0', 0) - 865942274,
            -58 - TextUtils.indexOf("", "")
        )
        // Logs a decoded prefix with the identifier of the session's profile.
        classLogger.verbose("$startMessage${profileSource.profile.identifier}")

        // The account id from the session keys both the profile request and the picture request.
        val accountId = profileSource.account.id
        val result = getUserProfileResult(accountId)
        // The picture is requested only when the profile fetch succeeded and carried a sequence
        // number, which is passed on as the picture id.
        val profilePicture = result?.sequenceNumber?.let {
             getProfilePictureResult(accountId, it)
        }

        // The local lookup runs after both network calls, so those calls are made even when
        // nothing is stored locally.
        val persistedProfile = persistedProfileManager.findProfile()
        // With no stored profile there is nothing to merge into. The method logs, reports through
        // errorHandler, and returns null without saving.
        if (persistedProfile == null) {
            classLogger.verbose(
                decodeString(
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte(),
                    TextUtils.lastIndexOf("", '0') + 511691363,
                    Color.green(0).toShort(),
                    (ViewConfiguration.getTapTimeout() shr 16) - 865942298,
                    -50 - View.MeasureSpec.getMode(0)
                )
            )
            // The failure message is built from three decoded parts placed around the session's
            // string form and its profile identifier.
            val messageStart = decodeString(
                (1 - signOf(SystemClock.uptimeMillis())).toByte(),
                511691398 - Gravity.getAbsoluteGravity(0, 0),
                (MotionEvent.axisFromString("") + 1).toShort(),
                TextUtils.indexOf("", "") - 865942275,
                Color.argb(0, 0, 0, 0) - 37
            )
            val messageMiddle = decodeString(
                (TextUtils.indexOf("", '0') + 1).toByte(),
                ExpandableListView.getPackedPositionGroup(0L) + 511691447,
                (1 - signOf(SystemClock.elapsedRealtime())).toShort(),
                -865942346 - Color.red(0),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 66
            )
            val messageEnd = decodeString(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toByte(),
                511691467 - (ViewConfiguration.getTapTimeout() shr 16),
                KeyEvent.keyCodeFromString("").toShort(),
                -865942333 - TextUtils.lastIndexOf("", '0', 0),
                Gravity.getAbsoluteGravity(0, 0) - 40
            )
            val failureMessage =
                "$messageStart$profileSource$messageMiddle${profileSource.profile.identifier}$messageEnd"
            val errorCode = decodeString(
                (TextUtils.lastIndexOf("", '0') + 1).toByte(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 511691513,
                Color.red(0).toShort(),
                -882719497 - Color.rgb(0, 0, 0),
                -20 - ExpandableListView.getPackedPositionType(0L)
            )
            // The error code passed here is also decoded at runtime, like the message parts.
            errorHandler.handleError(errorCode, message = failureMessage)
            return null
        }

        val foundMessage = decodeString(
            (signOf(SystemClock.uptimeMillis()) - 1).toByte(),
            511691286 - signOf(AudioTrack.getMaxVolume()),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
            -865942298 - Gravity.getAbsoluteGravity(0, 0),
            -56 - (ViewConfiguration.getTouchSlop() shr 8)
        )
        // Logs the stored display name before any merge happens.
        classLogger.verbose("$foundMessage${persistedProfile.displayName}")
        val nicknameMessage = decodeString(
            (ViewConfiguration.getTouchSlop() shr 8).toByte(),
            511691315 - KeyEvent.getDeadChar(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
            -882719509 - Color.rgb(0, 0, 0),
            TextUtils.getOffsetBefore("", 0) - 39
        )
        // Logs the remote nickname, which appears as null when the fetch failed.
        classLogger.verbose("$nicknameMessage${result?.nickname}")
        // A failed or non-Success fetch leaves the stored profile untouched, and no analytics
        // events are sent.
        if (result == null) return persistedProfile

        // Both events are sent before the save, so they fire even if saving then fails.
        analyticsHandler.track(SignInAnalyticConstants.Preferences.Action.action)
        analyticsHandler.track(SignInAnalyticConstants.Preferences.Action.profileSaved)

        // When no picture was fetched this is null, and the copy below writes null over any stored
        // image path.
        val profileImagePath = profilePicture?.let {
            persistedProfileImageManager.saveProfileImage(persistedProfile.id, it.image)
        }
        // Only nickname and profileImagePath change; every other stored field is kept from
        // persistedProfile.
        return persistedProfileManager.saveProfile(
            persistedProfile.copy(nickname = result.nickname, profileImagePath = profileImagePath)
        )
    }

    /**
     * Asks the provider for device info on every call and maps any non-Success result to null.
     */
    private suspend fun getUserProfileResult(accountId: String) : UserProfileResult.Success? {
        val deviceInfo: DeviceInfo = deviceInfoProvider()
        return when (val result = userProfileRemote.fetchUserProfile(deviceInfo.deviceId, accountId)) {
            is UserProfileResult.Success -> result
            else -> null
        }
    }

    /**
     * Maps Failure to null, so callers see only a Success or nothing.
     */
    private suspend fun getProfilePictureResult(accountId: String, pictureId: String) : ProfilePictureResult.Success?{
        return when (val result = userProfileRemote.fetchProfilePicture(accountId, pictureId)) {
            is ProfilePictureResult.Success -> result
            ProfilePictureResult.Failure -> null
        }
    }

    /**
     * Holds the tables, constants and helpers used to rebuild strings at runtime. The constants
     * are xored with CIPHER_MASK before they are used as offsets or lengths.
     */
    private companion object {
        private const val POSITION_SEED = -361484046
        private const val LENGTH_MASK = 200541840
        private const val START_SEED = 946421165
        private const val CIPHER_MASK = 0x386a4e3d0bf406c7L
        private const val LAMBDA_GRID_KEY = '\ucfcf'

        /**
         * A null table sends the decoders down their alternative branch; a non-null table is read
         * by index after its entries are xored with CIPHER_MASK.
         */
        private val LOADER_TABLE: ByteArray? = byteArrayOf()
        private val BYTE_TABLE: ByteArray? = byteArrayOf()
        private val SHORT_TABLE: ShortArray? = null
        private val LAMBDA_LOADER_TABLE: ByteArray? = byteArrayOf()
        private val LAMBDA_KEY_SQUARE: CharArray? = charArrayOf()

        /**
         * Long.compareTo yields -1, 0 or 1, so, for example, any positive uptime gives 1.
         */
        private fun signOf(value: Long): Int = value.compareTo(0L)

        /**
         * NaN fails both comparisons and so yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Looks up a cached runtime method (defining it on a miss) and invokes it, rethrowing the cause of a failure.
        private inline fun callCached(id: Int, args: Array<Any?>, define: () -> Any): Any? =
            try {
                // Uses the cached method for id if there is one; otherwise define() supplies it.
                // The call is static, with a null receiver. Rethrowing the cause unwraps the
                // reflective wrapper, so callers see the underlying exception.
                val method = MethodCache.lookup(id) ?: define()
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Same as java.lang.String(bytes, 0): each byte becomes one char with a zero high byte.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Builds the name of a runtime method used by decodeString.
        private fun loaderName(first: Short, second: Short, count: Int): String {
            // The output has count * 3 + 1 bytes. With count 0 the loop writes one byte and
            // returns before reading any table entry.
            val length = count * 3 + 1
            val table = LOADER_TABLE
            var value = first + 108
            var index = second + 4
            val bytes = ByteArray(length)
            var position = 0
            // A null table shifts the starting value down by the starting index once, before the
            // loop runs.
            if (table == null) {
                value += -index
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (++position == length) {
                    return asciiString(bytes)
                }
                // Each later byte is the previous one minus the next table entry, and the index
                // advances once per byte.
                value += -table!![index]
            }
        }

        // Builds the name of a runtime method used by decodeLambdaString.
        private fun lambdaLoaderName(first: Byte, second: Byte, count: Short): String {
            // The output has count * 4 + 1 bytes. With count 0 the loop returns at position 0
            // without touching the table.
            val last = count * 4
            val table = LAMBDA_LOADER_TABLE
            var value = second * 2 + 113
            var index = first * 3 + 4
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                // A null table adds the index to the starting value and skips one table slot.
                value += index
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                val next = table!![index]
                index++
                position++
                value += next
            }
        }

        // Decodes an obfuscated string by chaining character deltas read backwards from the cipher tables.
        private fun decodeString(xorKey: Byte, tableOffset: Int, shift: Short, firstCharSeed: Int, lengthSeed: Int): String {
            // Gets a length from a cached method. A result of -1 means the length must be read
            // from the tables instead. The first character then comes from a second cached method
            // working on state. Each later character is the previous character plus ((table entry
            // + shift) xor xorKey), with entries read backwards from a start position. A length of
            // zero or less gives an empty string.
            val state = ChainCipherState()
            val builder = StringBuilder()
            var length = callCached(-1843677316, arrayOf(lengthSeed, LENGTH_MASK)) {
                MethodCache.define(
                    41 - TextUtils.indexOf("", ""),
                    1219 - signOf(android.os.Process.getElapsedCpuTime()),
                    (signOf(ViewConfiguration.getGlobalActionKeyTimeout()) - 1).toChar(),
                    1993533228, false, loaderName(0, -1, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            } as Int
            // Remembered, because it also moves the start position by one below.
            val fromTable = length == -1
            if (fromTable) {
                val rawTable = BYTE_TABLE
                val table = if (rawTable != null) {
                    ByteArray(rawTable.size) { index ->
                        callCached(821933093, arrayOf(rawTable[index].toInt())) {
                            MethodCache.define(
                                34 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 1982,
                                (8567 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                -734731147, false, loaderName(1, -1, 0),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        } as Byte
                    }
                } else {
                    null
                }
                // Uses the byte table when its converted copy exists; otherwise the length comes
                // from SHORT_TABLE, after the same xor with CIPHER_MASK and the same added term.
                length = if (table != null) {
                    val index = callCached(-1843677316, arrayOf(tableOffset, POSITION_SEED)) {
                        MethodCache.define(
                            View.MeasureSpec.getMode(0) + 41,
                            1218 - signOf(TypedValue.complexToFloat(0)),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1993533228, false, loaderName(0, -1, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    } as Int
                    ((BYTE_TABLE!![index].toLong() xor CIPHER_MASK).toInt().toByte() +
                        (LENGTH_MASK.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                } else {
                    ((SHORT_TABLE!![tableOffset + (POSITION_SEED.toLong() xor CIPHER_MASK).toInt()].toLong()
                        xor CIPHER_MASK).toInt().toShort() +
                        (LENGTH_MASK.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                }
            }
            // Zero or negative lengths skip decoding entirely.
            if (length > 0) {
                // The start index counts from tableOffset and length. The entries are then
                // consumed downwards, one per character after the first.
                val start = tableOffset + length - 2 + (POSITION_SEED.toLong() xor CIPHER_MASK).toInt()
                state.position = start + if (fromTable) 1 else 0
                // Receives state, firstCharSeed, START_SEED and builder. The state.current it
                // leaves behind becomes the first character.
                val initial = callCached(1530849184, arrayOf(state, firstCharSeed, START_SEED, builder)) {
                    MethodCache.define(
                        21 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        2043 - KeyEvent.keyCodeFromString(""),
                        (12291 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                        -1074284560, false, loaderName(3, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                } as StringBuilder
                initial.append(state.current)
                // The chain depends on state.previous, so each character is derived from the one
                // before it.
                state.previous = state.current
                val rawTable = BYTE_TABLE
                val table = if (rawTable != null) {
                    ByteArray(rawTable.size) { index -> (rawTable[index].toLong() xor CIPHER_MASK).toInt().toByte() }
                } else {
                    null
                }
                // The converted copy serves only to test for presence; the loop reads BYTE_TABLE
                // or SHORT_TABLE directly.
                val hasTable = table != null
                state.count = 1
                // count starts at 1 because one character is already appended. For example, length
                // 3 runs two iterations, reading positions start and start - 1.
                while (state.count < length) {
                    if (hasTable) {
                        val value = (BYTE_TABLE!![state.position--].toLong() xor CIPHER_MASK).toInt().toByte()
                        // The sum is truncated to a byte before the xor, so 127 + 1 becomes -128.
                        // For example, previous 'A' (65), value 2, shift 1 and key 0 give 65 + 3 =
                        // 68, which is 'D'.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (SHORT_TABLE!![state.position--].toLong() xor CIPHER_MASK).toInt().toShort()
                        // Same rule on the short table, with the sum truncated to a short instead.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Returns builder, so anything appended to the object returned by the cached call
            // counts only if that object is builder.
            return builder.toString()
        }

        // Decodes an obfuscated string as character pairs through a decoded key square.
        private fun decodeLambdaString(length: Int, offset: Byte, encoded: CharArray): String {
            val state = PairCipherState()
            val rawSquare = LAMBDA_KEY_SQUARE
            // Each square entry is passed through a cached method; a null square leaves square
            // null.
            val square = if (rawSquare != null) {
                CharArray(rawSquare.size) { index ->
                    callCached(-1302920988, arrayOf(rawSquare[index].code)) {
                        MethodCache.define(
                            (ViewConfiguration.getTapTimeout() shr 16) + 41,
                            1217 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            1453215924, false, lambdaLoaderName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    } as Char
                }
            } else {
                null
            }
            // The grid key goes through the same cached method, and its char code becomes the row
            // width used in every index.
            val gridSize = callCached(-1302920988, arrayOf(LAMBDA_GRID_KEY.code)) {
                MethodCache.define(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41,
                    1217 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (signOf(SystemClock.elapsedRealtime()) - 1).toChar(),
                    1453215924, false, lambdaLoaderName(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            } as Char
            val width = gridSize.code
            val decoded = CharArray(length)
            val pairedLength: Int
            // For example, length 5 gives pairedLength 4, so index 4 is decoded alone here.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            // A length of 1 gives pairedLength 0, so only the odd-character step above applies.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A repeated character cannot be placed as a pair in the square, so both
                    // halves just drop by offset.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // Receives state and width and returns a column, which is compared with
                        // state.secondColumn. The row and column fields read below are the ones
                        // held in state after this call.
                        val column = callCached(
                            655524774,
                            arrayOf(state, state, width, state, state, width, state, state, width, state, state, width, state)
                        ) {
                            MethodCache.define(
                                signOf(ExpandableListView.getPackedPositionForGroup(0)) + 23,
                                signOf(SystemClock.elapsedRealtime()) + 1925,
                                (TextUtils.indexOf("", "", 0, 0) + 4345).toChar(),
                                -1009003530, false, lambdaLoaderName(0, 3, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                )
                            )
                        } as Int
                        if (column == state.secondColumn) {
                            // The first index comes from yet another cached method when the
                            // columns match; the second index is computed directly.
                            val firstIndex = callCached(
                                41266691,
                                arrayOf(state, state, width, width, state, state, width, width, state, width, state)
                            ) {
                                val tableLength = LAMBDA_LOADER_TABLE!!.size.toByte()
                                MethodCache.define(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 68,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1150,
                                    (41096 - TextUtils.getTrimmedLength("")).toChar(),
                                    -423821741, false,
                                    lambdaLoaderName(0, tableLength, (tableLength - 4).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            } as Int
                            // Row-major index. For example, row 2, column 3 and width 5 give 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = square!![firstIndex]
                            decoded[state.index + 1] = square[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Moves each column one to the left, wrapping around. With width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = square!![firstIndex]
                            decoded[state.index + 1] = square[secondIndex]
                        } else {
                            // Each character takes the other's column on its own row. With width
                            // 5, (0,1) and (2,3) give indices 3 and 11.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.index] = square!![firstIndex]
                            decoded[state.index + 1] = square[secondIndex]
                        }
                    }
                    // Steps to the next pair; pairedLength is even, so index + 1 never passes it.
                    state.index += 2
                }
            }
            // Applies to every position, including equal pairs and the odd tail.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }
    }
}
