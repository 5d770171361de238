/*
 * Turns the server's answer to an enrollment verification call into an EnrollmentState for the
 * app's screen flow, and moves subscriber details between a Subscriber, an Android Bundle and an
 * EnrollmentMxRequest. onSuccess reports the error key to AnalyticsUtils and picks one builder by
 * status code; each builder passes a state, sometimes with an argument Bundle and a navigation
 * action id, to onState, while onError only tells onResult whether the status was 1000. Bundle
 * keys and a few texts are computed at run time by decode routines in the two companion objects,
 * which call static methods found through MethodCache and reflection. Reading an entry back means
 * repeating the decode call that wrote its key, which is why the companion helpers copy those
 * calls. subscriberFromBundle rebuilds a Subscriber from such a bundle, encrypting the SSN, and
 * toRequest copies a Subscriber into the request.
 */
package com.velberen.credittracker.precustomerflow

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CharCipherState
import cipher.MethodCache
import cipher.StringCipherState
import cipher.TableCipherState
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.CustomerAddress
import com.velberen.credittracker.api.model.enrollment.CustomerName
import com.velberen.credittracker.api.model.enrollment.EligibleUsernamesResponse
import com.velberen.credittracker.api.model.enrollment.EnrolleeInfo
import com.velberen.credittracker.api.model.enrollment.EnrollmentMxRequest
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse
import com.velberen.credittracker.api.model.enrollment.Subscriber
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.shared.util.AnalyticsUtils
import com.velberen.credittracker.shared.util.Utils
import java.lang.reflect.Method
import org.parceler.Parcels

// 0xd630b6129f60ae77
private const val XOR_MASK = -0x29CF49ED609F5189L

// 0xbbaa679feebfdfcb
private const val CHAR_MASK = -0x4455986011402035L

/** Looks up a cached cipher routine, resolving it on first use, and calls it. */
private fun invokeCached(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
    // Looks the routine up by its numeric id first and runs resolve only when lookup returns null.
    // The result is cast to java.lang.reflect.Method and invoked with a null receiver, so the
    // target has to be a static method whose parameter types accept args.
    try {
        val method = MethodCache.lookup(id) ?: resolve()
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in InvocationTargetException; rethrowing
        // the cause lets callers see the target's own exception, while throwables with no cause,
        // such as a failed cast, pass through unchanged.
        throw e.cause ?: e
    }
}

/** Builds a string that takes each byte as one unsigned char. */
private fun latin1(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

/**
 * Sign of a float as -1, 0 or 1: 2.5f gives 1, -0.0f gives 0 because it equals 0.0f, and NaN gives
 * -1 since both comparisons are false.
 */
private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Same rule for Double: -3.0 gives -1, 0.0 gives 0 and NaN gives -1.
 */
private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

/**
 * Prepares arguments for showing the appropriate next screen given an [ApiResponse].
 */
class SubmitEnrollmentCallbackV2(private val subscriber: Subscriber,
                                 private val languageCode: String,
                                 private val onState: (EnrollmentState) -> Unit,
                                 private val onResult: (Boolean) -> Unit)
    : ApiCallback<EnrollmentVerificationResponse> {

    /**
     * Both trackError calls run before the status switch, so every successful response is reported
     * twice with the same error key and language, once against the error-states array and once
     * against the error-actions array, even when the status leads to a verified screen.
     */
    override fun onSuccess(response: ApiResponse<EnrollmentVerificationResponse>) {
        AnalyticsUtils.trackError(response.errorCodeKey, languageCode, R.array.enrollment_error_states)
        AnalyticsUtils.trackError(response.errorCodeKey,
            languageCode,
            R.array.enrollment_error_actions
        )
        // Each listed status code maps to one builder, and any code not listed falls into the else
        // branch and gets the generic error state; for example 280 and 285 both go to
        // notifyPersonal, while 291 reaches notifyErrorOnly.
        when (response.statusCode) {
            250 -> {
                // Copied into a local so the null check below smart-casts it; a null key sends
                // status 250 to notifyErrorOnly.
                val errorCodeKey = response.errorCodeKey
                // 250 is the only code whose target depends on the error key: if the key contains
                // the decoded marker text, the username list from the payload is shown, otherwise
                // the plain error state is built.
                if (errorCodeKey != null && errorCodeKey.contains(
                        decodeString(-115 - View.resolveSize(0, 0),
                            (-85 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                            Color.blue(0).toShort(),
                            419896178 + (Process.myPid() shr 22),
                            1524505763 + (ViewConfiguration.getTouchSlop() shr 8)).intern())) {
                    notifyUsernames(response)
                } else {
                    notifyErrorOnly(response)
                }
            }
            290 -> deliverVerified(response)
            294, 280, 285 -> notifyPersonal(response)
            282 -> notifyStatusOnly(response)
            295 -> notifyVerified(response)
            286, 287 -> notifyUsernames(response)
            else -> notifyErrorOnly(response)
        }
    }

    /**
     * Converts the raw responseObject into an EnrollmentVerificationResponse with the shared
     * OBJECT_MAPPER, then hands onState a state whose bundle carries the wrapped response, the
     * subscriber's e-mail, phone number and phone type, and the response's trust session id,
     * together with the deliver-verified action and the status code. No error fields are set, so
     * they stay null.
     */
    private fun deliverVerified(response: ApiResponse<EnrollmentVerificationResponse>){
        val enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(
            response.responseObject, EnrollmentVerificationResponse::class.java)
        onState.invoke(EnrollmentState(
            args = Bundle().apply {
                // The response goes in through Parceler's Parcels.wrap, so a reader has to call
                // Parcels.unwrap on the Parcelable it gets back; this key comes from decodeChars,
                // not from the decodeString call that notifyVerified and verificationResponse use.
                putParcelable(decodeChars(TextUtils.indexOf("", '0', 0) + 10274, charArrayOf()).intern(),
                    Parcels.wrap(enrollmentResponse))
                putString(decodeString(KeyEvent.getModifierMetaStateMask().toByte() - 111,
                    (Color.green(0) - 44).toByte(),
                    (Process.myPid() shr 22).toShort(),
                    compareToZero(TypedValue.complexToFloat(0)) + 419896190,
                    1524505797 - Color.blue(0)).intern(), subscriber.emailAddress)
                // Same decodeChars arguments as the first lookup in phoneInfo, so that helper
                // reads this number back; changing either call alone breaks the pairing.
                putString(decodeChars(52321 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern(),
                    subscriber.phoneNumber)
                // Matches phoneInfo's second key call argument for argument, which is how the
                // phone type is read back after this screen.
                putString(decodeString(-106 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (-56 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                    View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                    419896149 - View.MeasureSpec.getSize(0),
                    Color.rgb(0, 0, 0) + 1541283024).intern(), subscriber.phoneType)
                // The trust session id is the one value in this bundle taken from the server
                // response rather than from the subscriber.
                putString(decodeChars((KeyEvent.getMaxKeyCode() shr 16) + 3049, charArrayOf()).intern(),
                    enrollmentResponse.trustSessionId)
            },
            navigationResId = R.id.action_deliver_verified,
            statusCode = response.statusCode))
    }

    /**
     * Used for status 282: the state carries only the status code, so args stays null and
     * navigationResId stays 0, leaving the observer to act on the code alone.
     */
    private fun notifyStatusOnly(response: ApiResponse<EnrollmentVerificationResponse>){
        onState.invoke(EnrollmentState(statusCode = response.statusCode))
    }

    private fun notifyUsernames(response: ApiResponse<EnrollmentVerificationResponse>){
        // Converts the payload to EligibleUsernamesResponse; when that gives null or usernames is
        // null, the elvis branch sends the same state with null in the first slot. Because onState
        // returns Unit, the let branch never yields null, so the elvis branch runs only in that
        // missing-list case.
        RestClient.OBJECT_MAPPER.convertValue(response.responseObject, EligibleUsernamesResponse::class.java)?.usernames?.let {
            // joinToString with no arguments uses ", " as separator: ["u1", "u2"] becomes "u1,
            // u2". The string goes into the first constructor slot, subscriberEmail, passed by
            // position, with args null and navigationResId 0.
            val commaSeparated = it.joinToString()
            onState.invoke(EnrollmentState(commaSeparated,
                response.errorTitle,
                response.errorContent,
                response.errorCodeKey,
                null,
                0,
                response.statusCode))
        } ?: onState.invoke(EnrollmentState(null,
            response.errorTitle,
            response.errorContent,
            response.errorCodeKey,
            null,
            0,
            response.statusCode))
    }

    /**
     * Same bundle shape as deliverVerified, but each key comes from its own decode call and the
     * navigation target is the notify-verified action; used for status 295.
     */
    private fun notifyVerified(response: ApiResponse<EnrollmentVerificationResponse>){
        val enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(
            response.responseObject, EnrollmentVerificationResponse::class.java)
        onState.invoke(EnrollmentState(
            args = Bundle().apply {
                // verificationResponse in the companion repeats this exact call, so the response
                // stored here is the one it unwraps.
                putParcelable(decodeString(-93 - Color.red(0),
                    (-16777312 - Color.rgb(0, 0, 0)).toByte(),
                    (SystemClock.uptimeMillis().compareTo(0L) - 1).toShort(),
                    419896116 - View.resolveSize(0, 0),
                    1524505814 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0))).intern(),
                    Parcels.wrap(enrollmentResponse))
                putString(decodeString(KeyEvent.getModifierMetaStateMask().toByte() - 111,
                    (-44 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                    Color.blue(0).toShort(),
                    419896190 - TextUtils.getOffsetAfter("", 0),
                    1524505798 + TextUtils.lastIndexOf("", '0', 0)).intern(), subscriber.emailAddress)
                putString(decodeChars(compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 52321,
                    charArrayOf()).intern(), subscriber.phoneNumber)
                putString(decodeString((Process.myPid() shr 22) - 107,
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) - 56).toByte(),
                    (Process.getElapsedCpuTime().compareTo(0L) - 1).toShort(),
                    419896149 - Drawable.resolveOpacity(0, 0),
                    1524505808 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(), subscriber.phoneType)
                putString(decodeChars(3050 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    charArrayOf()).intern(), enrollmentResponse.trustSessionId)
            },
            navigationResId = R.id.action_notify_verified,
            statusCode = response.statusCode))
    }

    /**
     * Used for statuses 294, 280 and 285: starts from the shared subscriber bundle and adds the
     * first name, last name and e-mail, keeping the server's error title, content and key so the
     * personal-info screen can show them.
     */
    private fun notifyPersonal(response: ApiResponse<EnrollmentVerificationResponse>){
        onState.invoke(EnrollmentState(
            errorTitle = response.errorTitle,
            errorContent = response.errorContent,
            errorCode = response.errorCodeKey,
            args = buildSubscriberBundle().apply {
                // These three key calls are the same ones personalInfoKeys makes, in the same
                // order (first name, last name, e-mail), which lets putPersonalInfo and
                // personalInfo write and read the same entries; a change to one call has to be
                // made in both places.
                putString(decodeString(Color.alpha(0) - 107,
                    (-82 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                    compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toShort(),
                    TextUtils.getCapsMode("", 0, 0) + 419896198,
                    1524505798 + (ViewConfiguration.getLongPressTimeout() shr 16)).intern(), subscriber.firstName)
                putString(decodeChars(57106 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
                    subscriber.lastName)
                putString(decodeString(TextUtils.indexOf("", "", 0) - 112,
                    (((Process.getThreadPriority(0) + 20) shr 6) - 44).toByte(),
                    TextUtils.getOffsetBefore("", 0).toShort(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 419896190,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1524505797).intern(), subscriber.emailAddress)
            },
            navigationResId = R.id.action_personal_info,
            statusCode = response.statusCode))
    }

    /**
     * Fallback for unmatched codes and for 250 without the username marker: it carries the error
     * fields and the subscriber bundle, without names or e-mail, and routes to the
     * enrollment-error action.
     */
    private fun notifyErrorOnly(response: ApiResponse<EnrollmentVerificationResponse>){
        onState.invoke(EnrollmentState(
            errorTitle = response.errorTitle,
            errorContent = response.errorContent,
            errorCode = response.errorCodeKey,
            args = buildSubscriberBundle(),
            navigationResId = R.id.action_enrollment_error,
            statusCode = response.statusCode))
    }

    /**
     * Reports only whether the status code equals 1000; any other code, including ones onSuccess
     * handles, gives false, and onState is not called on this path.
     */
    override fun onError(response: ApiResponse<EnrollmentVerificationResponse>){
        onResult.invoke(response.statusCode == 1000)
    }

    /**
     * Collects the address, state, phone, SSN and birth date shared by notifyPersonal and
     * notifyErrorOnly into a fresh Bundle on each call, so a caller can add entries without
     * touching another state's arguments.
     */
    private fun buildSubscriberBundle(): Bundle {
        return Bundle().apply {
            // addressLine2 is optional: when it is null no entry is written at all, so a reader's
            // getString on that key returns null because the key is absent.
            subscriber.addressLine2?.let {
                putString(decodeChars(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 47380,
                    charArrayOf()).intern(), it)
            }
            // The state is stored as its position in values(), not as its code; if
            // getStateFromCode returns something that is not among the values, indexOf yields -1.
            // subscriberFromBundle turns a stored position back into an abbreviation by indexing
            // values().
            putInt(decodeChars(1278 - MotionEvent.axisFromString(""), charArrayOf()).intern(),
                USStatesTerritoriesArmedForcesResources.values().toList()
                    .indexOf(USStatesTerritoriesArmedForcesResources.getStateFromCode(subscriber.stateCode)))
            putString(decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 107,
                (Color.green(0) - 56).toByte(),
                (-1 - TextUtils.lastIndexOf("", '0')).toShort(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 419896149,
                1524505808 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern(), subscriber.phoneType)
            // subscriber.ssn is stored exactly as the Subscriber holds it; this method neither
            // encrypts nor decrypts it.
            putString(decodeString(TextUtils.getTrimmedLength("") - 114,
                (-95 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                (-1 - ImageFormat.getBitsPerPixel(0)).toShort(),
                419896142 - ExpandableListView.getPackedPositionChild(0L),
                1524505810 - TextUtils.indexOf("", '0', 0)).intern(), subscriber.ssn)
            putString(decodeChars(52320 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern(),
                subscriber.phoneNumber)
            // The birth date is split on a decoded separator and needs at least three parts, or
            // parts[2] throws IndexOutOfBoundsException. The parts are rejoined as second, third,
            // first with no separator: parts ["A", "B", "C"] are stored as "BCA".
            subscriber.dateOfBirth.split(
                decodeChars(Drawable.resolveOpacity(0, 0) + 60317, charArrayOf('\u2c5d')).intern()).let { parts ->
                putString(decodeChars(50359 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern(),
                    "${parts[1]}${parts[2]}${parts[0]}")
            }
            // addressLine1, city and postal code are written even when null, since putString
            // accepts a null value.
            putString(decodeChars(View.MeasureSpec.getMode(0) + 63559, charArrayOf()).intern(), subscriber.addressLine1)
            putString(decodeString(-113 - compareToZero(TypedValue.complexToFloat(0)),
                (99 - (Process.myTid() shr 22)).toByte(),
                (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                ExpandableListView.getPackedPositionChild(0L) + 419896184,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1524505795).intern(), subscriber.city)
            putString(decodeChars(TextUtils.indexOf("", '0', 0) + 14154, charArrayOf()).intern(), subscriber.postalCode)
        }
    }

    /**
     * Immutable value handed to onState: optional error texts, a username list carried in
     * subscriberEmail, a navigation argument bundle and action id, and the required status code.
     * navigationResId defaults to 0 when a builder names no destination.
     */
    class EnrollmentState(
        val subscriberEmail: String? = null,
        val errorTitle: String? = null,
        val errorContent: String? = null,
        val errorCode: String? = null,
        val args: Bundle? = null,
        val navigationResId: Int = 0,
        val statusCode: Int
    ) {

        /**
         * Joins each field's value with decoded text pieces placed between them; the reverse flag
         * and flag bytes given to decodeText differ from piece to piece, so each separator is
         * produced by its own call.
         */
        override fun toString(): String {
            return StringBuilder(decodeText(true, byteArrayOf(), intArrayOf()).intern()).append(subscriberEmail)
                .append(decodeText(false, byteArrayOf(), intArrayOf()).intern()).append(errorTitle)
                .append(decodeText(false, byteArrayOf(), intArrayOf()).intern()).append(errorContent)
                .append(decodeText(false, byteArrayOf(), intArrayOf()).intern()).append(errorCode)
                .append(decodeText(false, byteArrayOf(), intArrayOf()).intern()).append(args)
                .append(decodeText(true, byteArrayOf(), intArrayOf()).intern()).append(navigationResId)
                .append(decodeText(true, byteArrayOf(0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 0), intArrayOf()).intern())
                .append(statusCode)
                .append(decodeText(false, byteArrayOf(1), intArrayOf()).intern())
                .toString()
        }

        /**
         * Folds each field in declaration order with multiplier 31, using 0 for null fields. With
         * every nullable field null and navigationResId 0, each step gives 0 and the result is
         * just statusCode, so a state with only status 290 hashes to 290.
         */
        override fun hashCode(): Int {
            var result = subscriberEmail?.hashCode() ?: 0
            result = result * 31 + (errorTitle?.hashCode() ?: 0)
            result = result * 31 + (errorContent?.hashCode() ?: 0)
            result = result * 31 + (errorCode?.hashCode() ?: 0)
            result = result * 31 + (args?.hashCode() ?: 0)
            result = result * 31 + navigationResId.hashCode()
            return result * 31 + statusCode.hashCode()
        }

        /**
         * Compares the same fields as hashCode, so equal states hash alike. args is a Bundle,
         * which does not override equals, so two states holding different Bundle objects with the
         * same entries are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EnrollmentState) return false
            if (subscriberEmail != other.subscriberEmail) return false
            if (errorTitle != other.errorTitle) return false
            if (errorContent != other.errorContent) return false
            if (errorCode != other.errorCode) return false
            if (args != other.args) return false
            if (navigationResId != other.navigationResId) return false
            return statusCode == other.statusCode
        }

        /**
         * Holds the table, name bytes and helpers that toString's separator texts are decoded
         * with.
         */
        companion object {
            /**
             * Masked with 0xb inside decodeText before it seeds methodName for one of the cached
             * routines.
             */
            private const val METHOD_NAME_SEED = 38
            private val methodNameBytes = byteArrayOf()
            /**
             * The char table decodeText slices; a null table skips the per-char mapping step.
             */
            private val textTable: CharArray? = charArrayOf()

            // Decodes an obfuscated string constant from the shared char table.
            private fun decodeText(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
                // Reads offset, length, shift and rotation from params in that order, so params
                // needs at least four entries. The steps run in a fixed order: map every table
                // char, copy the slice, undo the flagged per-char chain, rotate, reverse, then
                // subtract shift; reordering them changes the output.
                val state = TableCipherState()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var table = textTable
                // When a table is present each of its chars goes through the cached one-argument
                // routine into a new array, leaving textTable itself unmodified.
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    for (i in table.indices) {
                        decodedTable[i] = invokeCached(-1091839083, {
                            val seed = methodNameBytes.size.toByte()
                            val start = (seed - 4).toByte()
                            MethodCache.resolve(KeyEvent.normalizeMetaState(0) + 15,
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                                552 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                728671584, false, methodName(seed.toInt(), start, start.toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }, table[i].code) as Char
                    }
                    table = decodedTable
                }
                var chars = CharArray(length)
                // The slice from offset to offset + length must lie inside the table, or
                // System.arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    state.index = 0
                    var previous = '\u0000'
                    while (state.index < length) {
                        val index = state.index
                        val encoded = chars[state.index]
                        // A flag of exactly 1 picks one two-argument routine; every other flag
                        // value picks the other. Both get the encoded char and the previous
                        // decoded char.
                        decoded[index] = if (flags[state.index].toInt() == 1) {
                            invokeCached(1173149903, {
                                MethodCache.resolve((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24,
                                    (49294 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    694 - SystemClock.elapsedRealtime().compareTo(0L), -798382534, false,
                                    methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }, encoded.code, previous.code) as Char
                        } else {
                            invokeCached(-748522295, {
                                val seed = (METHOD_NAME_SEED and 0xb).toByte()
                                val start = (seed - 2).toByte()
                                MethodCache.resolve((ViewConfiguration.getTapTimeout() shr 16) + 19,
                                    (61756 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 673, 1189546556,
                                    false, methodName(seed.toInt(), start, start.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }, encoded.code, previous.code) as Char
                        }
                        previous = decoded[state.index]
                        // The loop body never increments state.index itself; this call, which
                        // receives state, is the only step that can move the loop forward.
                        invokeCached(-164207039, {
                            MethodCache.resolve((Process.myPid() shr 22) + 60,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                1409 - compareToZero(AudioTrack.getMaxVolume()), 1672681652, false,
                                methodName(3, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }, state, state)
                    }
                    chars = decoded
                }
                // Left rotation by rotation places: for "abcde" with rotation 2, "ab" moves to the
                // end and the result is "cdeab". rotation must not exceed length, or the arraycopy
                // ranges go out of bounds.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length - rotation)
                }
                // Reversal runs after the rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Subtracts shift from every char code: 'd' (100) with shift 3 becomes 'a' (97);
                // codes below shift wrap around when converted back to Char, which keeps only the
                // low 16 bits.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = (chars[state.index].code - params[2]).toChar()
                        state.index++
                    }
                }
                return String(chars)
            }

            // Builds the name of a cipher routine from the name bytes.
            private fun methodName(seed: Int, start: Byte, count: Int): String {
                // Builds a name of count * 2 + 1 chars: the first code is 105 - seed and each
                // following code adds the next table byte to the previous one, reading from
                // position 4 - start * 3 onward. With count 0 the loop returns after writing the
                // first char, without reading the table.
                var value = 105 - seed
                val bytes: ByteArray? = methodNameBytes
                val end = count * 2
                var position = 4 - start * 3
                val result = ByteArray(end + 1)
                var index = 0
                // With a null table the first value is raised by the start position and position
                // moves one on.
                if (bytes == null) {
                    value += position
                    position++
                }
                while (true) {
                    // Each value is cut to a byte before latin1 turns it into a char, so codes
                    // wrap modulo 256.
                    result[index] = value.toByte()
                    if (index == end) {
                        return latin1(result)
                    }
                    index++
                    value = bytes!![position] + value
                    position++
                }
            }
        }
    }

    /**
     * Holds the bundle key decoders and the helpers that build, read and convert subscriber data
     * outside of a callback instance.
     */
    companion object {
        /**
         * The three string keys go to the cached routines as extra arguments and, XORed with
         * XOR_MASK and cut to Int, shift the table indexes and lengths inside decodeString.
         */
        private const val STRING_INDEX_KEY = 2040023739
        private const val STRING_LENGTH_KEY = -1621053938
        private const val STRING_CHAR_KEY = 977358295
        private const val CHAR_SEED = -3547557786697403461L
        /**
         * Alternative tables for decodeString: a non-null stringBytes is read byte by byte,
         * otherwise stringShorts is used.
         */
        private val stringBytes: ByteArray? = byteArrayOf()
        private val stringShorts: ShortArray? = null
        private val methodNameBytes = byteArrayOf()

        /**
         * The label keys play the same roles for decodeLabel as the string keys play for
         * decodeString.
         */
        private const val LABEL_LENGTH_KEY = -1621053865
        private const val LABEL_INDEX_KEY = -1168223158
        private const val LABEL_CHAR_KEY = 2066005445
        private val labelBytes: ByteArray? = byteArrayOf()
        private val labelShorts: ShortArray? = null
        /**
         * decodeTable's char table, the counterpart of EnrollmentState's textTable.
         */
        private val labelTable: CharArray? = charArrayOf()
        private val labelMethodNameBytes = byteArrayOf()

        /**
         * Rebuilds a Subscriber from an enrollment bundle using the keys the put helpers and
         * notify builders write. A null bundle leaves most fields null, still encrypts an empty
         * SSN and sets stateCode to the abbreviation of values()[0]; languageCode comes from the
         * argument in every case.
         */
        fun subscriberFromBundle(b: Bundle?, languageCode: String): Subscriber {
            return Subscriber().apply {
                firstName = b?.getString(decodeLabel(-23 - View.resolveSize(0, 0),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                    (MotionEvent.axisFromString("") - 72).toShort(),
                    -624884285 - Color.alpha(0),
                    465300660 - TextUtils.indexOf("", "", 0)).intern())
                lastName = b?.getString(decodeTable(byteArrayOf(), true, intArrayOf()).intern())
                emailAddress = b?.getString(decodeLabel(-20 - compareToZero(PointF.length(0.0f, 0.0f)),
                    (Process.myTid() shr 22).toByte(),
                    (View.getDefaultSize(0, 0) - 74).toShort(),
                    -624884277 - (ViewConfiguration.getEdgeSlop() shr 16),
                    465300659 - Drawable.resolveOpacity(0, 0)).intern())
                // A missing SSN becomes the empty string, so Utils.encrypt gets a non-null input
                // either way.
                val plainSsn = b?.getString(decodeLabel((ViewConfiguration.getWindowTouchSlop() shr 8) - 25,
                    KeyEvent.getDeadChar(0, 0).toByte(),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) - 60).toShort(),
                    -624884266 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    465300674 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern()) ?: ""
                // The encryption key is fetched from the AuthenticationManager singleton on every
                // call rather than kept.
                val encryptionKey = AuthenticationManager.getInstance().getEncryptionKey()
                // ssn ends up holding the output of Utils.encrypt, not the plain value; toRequest
                // later copies it into encryptedSsn.
                ssn = Utils.encrypt(plainSsn, encryptionKey,
                    decodeLabel(3 - (Process.myTid() shr 22),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                        (TextUtils.getOffsetBefore("", 0) - 19).toShort(),
                        (ViewConfiguration.getTapTimeout() shr 16) - 624884260,
                        KeyEvent.keyCodeFromString("") + 465300640).intern(), false)
                // The stored birth date is split on a decoded separator; a missing bundle or entry
                // leaves dateParts null through the safe calls.
                val dateParts = b?.getString(decodeTable(byteArrayOf(1, 1, 1, 1, 0, 0, 0), false, intArrayOf()).intern())
                    ?.split(decodeLabel(Color.rgb(0, 0, 0) + 16777187,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                        (-45 - Color.green(0)).toShort(),
                        -624884226 - compareToZero(PointF.length(0.0f, 0.0f)),
                        465300589 - Process.getGidForName("")).intern())
                    ?.toTypedArray()
                // Only exactly three parts are used; any other count, or a missing date, leaves
                // dateOfBirth as Subscriber() set it.
                if (dateParts != null && dateParts.size == 3) {
                    // Reorders as third part, separator, first part, separator, second part: parts
                    // ["A", "B", "C"] give "C" + sep + "A" + sep + "B".
                    dateOfBirth = dateParts[2] +
                        decodeLabel(TextUtils.getOffsetBefore("", 0) - 31,
                            TextUtils.getOffsetBefore("", 0).toByte(),
                            (Color.green(0) + 86).toShort(),
                            SystemClock.uptimeMillis().compareTo(0L) - 624884225,
                            465300603 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern() +
                        dateParts[0] +
                        decodeLabel(-30 - SystemClock.elapsedRealtime().compareTo(0L),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 86).toShort(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) - 624884224,
                            465300603 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern() +
                        dateParts[1]
                }
                phoneType = b?.getString(decodeLabel(-18 - Color.argb(0, 0, 0, 0),
                    (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                    (ImageFormat.getBitsPerPixel(0) - 83).toShort(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) - 624884224,
                    465300670 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0))).intern())
                // The phone number, when present, has every match of a decoded pattern removed; a
                // missing number stays null.
                phoneNumber = b?.getString(decodeLabel(-23 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                    (-18 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                    -624884210 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    TextUtils.lastIndexOf("", '0', 0) + 465300671).intern())?.let {
                    // The Regex is compiled anew each time this runs.
                    Regex(decodeLabel(View.MeasureSpec.getSize(0) - 27,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                        (compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 15).toShort(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) - 624884203,
                        (ViewConfiguration.getTouchSlop() shr 8) + 465300649).intern()).replace(it, "")
                }
                // trim { it <= ' ' } drops leading and trailing spaces and control chars, the same
                // rule as Java's String.trim.
                addressLine1 = b?.getString(decodeTable(byteArrayOf(0, 1, 1, 1, 0, 0, 0, 0, 0), false,
                    intArrayOf()).intern())?.trim { it <= ' ' }
                addressLine2 = b?.getString(decodeTable(null, true, intArrayOf()).intern())?.trim { it <= ' ' }
                // The stored int indexes values() directly; a missing bundle or entry gives 0, and
                // a value outside 0 until values().size throws ArrayIndexOutOfBoundsException.
                stateCode = USStatesTerritoriesArmedForcesResources.values()[
                    b?.getInt(decodeTable(byteArrayOf(0, 0, 0, 0, 0, 1, 1, 1, 1), true, intArrayOf()).intern()) ?: 0
                ].abbreviation
                city = b?.getString(decodeTable(byteArrayOf(), false, intArrayOf()).intern())?.trim { it <= ' ' }
                postalCode = b?.getString(decodeLabel(TextUtils.lastIndexOf("", '0', 0, 0) - 21,
                    View.combineMeasuredStates(0, 0).toByte(),
                    (((Process.getThreadPriority(0) + 20) shr 6) + 115).toShort(),
                    -624884199 - (Process.myTid() shr 22),
                    465300670 - ExpandableListView.getPackedPositionType(0L)).intern())?.trim { it <= ' ' }
                // this. is needed because the parameter has the same name as the Subscriber
                // property being set.
                this.languageCode = languageCode
            }
        }

        /**
         * Copies a Subscriber into the nested request: name parts into CustomerName, address parts
         * and state code into CustomerAddress, the rest into EnrolleeInfo. No field is checked or
         * transformed, so nulls pass through as nulls.
         */
        fun toRequest(subscriber: Subscriber): EnrollmentMxRequest {
            return EnrollmentMxRequest().apply {
                enrolleeInfo = EnrolleeInfo().apply {
                    customerName = CustomerName().apply {
                        firstName = subscriber.firstName
                        middleName = subscriber.middleName
                        lastName = subscriber.lastName
                    }
                    customerAddress = CustomerAddress().apply {
                        addressLine1 = subscriber.addressLine1
                        addressLine2 = subscriber.addressLine2
                        city = subscriber.city
                        postalCode = subscriber.postalCode
                        stateCode = subscriber.stateCode
                    }
                    // ssn is copied as is into encryptedSsn; a Subscriber built by
                    // subscriberFromBundle already holds Utils.encrypt output in that field.
                    encryptedSsn = subscriber.ssn
                    dateOfBirth = subscriber.dateOfBirth
                    phoneNumber = subscriber.phoneNumber
                    emailAddress = subscriber.emailAddress
                    languageCode = subscriber.languageCode
                }
            }
        }

        // Decodes an obfuscated string constant from the given char key.
        private fun decodeChars(key: Int, chars: CharArray): String {
            // Two passes: the first runs each input char, together with the shared state, through
            // a cached routine and XORs the returned long with CHAR_SEED xor CHAR_MASK; the second
            // turns each stored long into a char.
            val state = CharCipherState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop does not change state.index itself; the second cached call, which is given
            // state twice, is the only step that can advance it.
            while (state.index < chars.size) {
                val index = state.index
                val encoded = chars[state.index]
                val value = invokeCached(2141442286, {
                    MethodCache.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 19,
                        (ExpandableListView.getPackedPositionGroup(0L) + 61756).toChar(),
                        674 - View.MeasureSpec.getMode(0), -366563813, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                }, encoded.code, state, state) as Long
                values[index] = value xor (CHAR_SEED xor CHAR_MASK)
                invokeCached(-1318404086, {
                    MethodCache.resolve(34 - compareToZero(PointF.length(0.0f, 0.0f)),
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        92 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), 619691775, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }, state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long, so any higher bits are
                // dropped.
                decoded[state.index] = values[state.index].toInt().toChar()
                invokeCached(-1318404086, {
                    MethodCache.resolve(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 33,
                        View.combineMeasuredStates(0, 0).toChar(),
                        92 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), 619691775, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }, state, state)
            }
            return String(decoded)
        }

        // Decodes an obfuscated string constant from the instance byte table.
        private fun decodeString(lengthSeed: Int, xorKey: Byte, addKey: Short, indexSeed: Int, charSeed: Int): String {
            // Gets the length from a cached routine; a result of -1 means the length itself sits
            // in the table at a position derived from indexSeed. Chars are then read backwards
            // from a start position, each one added as a delta to the one before.
            val state = StringCipherState()
            val builder = StringBuilder()
            var length = invokeCached(-729663040, {
                MethodCache.resolve(KeyEvent.keyCodeFromString("") + 21,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                    1991 - Color.green(0), 1090996021, false, methodName(49, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }, lengthSeed, STRING_LENGTH_KEY) as Int
            // fromTable also adds 1 to the start position computed below.
            val fromTable = length == -1
            if (fromTable) {
                var bytes = stringBytes
                if (bytes != null) {
                    // The byte mapping runs on a copy; stringBytes keeps its stored values.
                    val decodedBytes = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decodedBytes[i] = invokeCached(-427550175, {
                            MethodCache.resolve(35 - ImageFormat.getBitsPerPixel(0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                Color.argb(0, 0, 0, 0) + 374, 1929471188, false, methodName(46, 0, 0),
                                arrayOf<Class<*>>(Int::class.java))
                        }, bytes[i].toInt()) as Byte
                    }
                    bytes = decodedBytes
                }
                // The stored length is cut to a byte (or short) after adding the key offset, so it
                // wraps: a byte sum of 130 becomes -126, which fails the length > 0 test below.
                length = if (bytes != null) {
                    val position = invokeCached(-729663040, {
                        MethodCache.resolve((ViewConfiguration.getFadingEdgeLength() shr 16) + 21,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            compareToZero(AudioTrack.getMinVolume()) + 1991, 1090996021, false, methodName(49, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }, indexSeed, STRING_INDEX_KEY) as Int
                    ((stringBytes!![position].toLong() xor XOR_MASK).toInt().toByte() +
                        (STRING_LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((stringShorts!![indexSeed + (STRING_INDEX_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (STRING_LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or below leaves the builder empty.
            if (length > 0) {
                // Reading starts at the far end of the run and moves down: with indexSeed 10,
                // length 4, a key offset of 0 and no table length, position starts at 12 and the
                // loop reads 12, 11, 10.
                state.position = indexSeed + length - 2 + (STRING_INDEX_KEY.toLong() xor XOR_MASK).toInt() +
                    (if (fromTable) 1 else 0)
                // The first char comes from a four-argument routine given the state, the char
                // seed, the char key and the builder; what gets appended next is whatever that
                // routine left in state.current.
                val first = invokeCached(-122676799, {
                    MethodCache.resolve(36 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        337 - ExpandableListView.getPackedPositionChild(0L), 1832216372, false, methodName(47, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                }, state, charSeed, STRING_CHAR_KEY, builder) as StringBuilder
                first.append(state.current)
                state.previous = state.current
                var bytes = stringBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        // This decoded copy only decides which table is used; the loop below reads
                        // stringBytes again and applies XOR_MASK per entry.
                        decodedBytes[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decodedBytes
                }
                val useBytes = bytes != null
                state.count = 1
                // Each char is previous + (((encoded + addKey) cut to the entry width) xor
                // xorKey): with previous 'a' (97), encoded + addKey = 3 and xorKey 1, the step is
                // 2 and the char is 'c' (99).
                while (state.count < length) {
                    state.current = if (useBytes) {
                        val encoded = (stringBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        (state.previous.code + ((encoded + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val encoded = (stringShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        (state.previous.code + ((encoded + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a cipher routine from the name bytes.
        private fun methodName(seed: Int, start: Int, count: Int): String {
            val bytes: ByteArray? = methodNameBytes
            val last = count * 4
            var position = 4 - start * 4
            var value = 117 - seed
            val result = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            if (bytes == null) {
                value += end
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == end) {
                    return latin1(result)
                }
                val next = bytes!![position]
                index++
                value += next
                position++
            }
        }

        // Decodes an obfuscated string constant from the companion byte table.
        private fun decodeLabel(lengthSeed: Int, xorKey: Byte, addKey: Short, indexSeed: Int, charSeed: Int): String {
            // Same procedure as decodeString, but over labelBytes and labelShorts with the label
            // keys, and routine names come from labelMethodName.
            val state = StringCipherState()
            val builder = StringBuilder()
            var length = invokeCached(-729663040, {
                MethodCache.resolve(22 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    ExpandableListView.getPackedPositionGroup(0L) + 1991, 1090996021, false,
                    labelMethodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }, lengthSeed, LABEL_LENGTH_KEY) as Int
            val fromTable = length == -1
            if (fromTable) {
                var bytes = labelBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decodedBytes[i] = invokeCached(-427550175, {
                            MethodCache.resolve((ViewConfiguration.getJumpTapTimeout() shr 16) + 36,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                374 - (Process.myTid() shr 22), 1929471188, false,
                                labelMethodName(0, 3, 0), arrayOf<Class<*>>(Int::class.java))
                        }, bytes[i].toInt()) as Byte
                    }
                    bytes = decodedBytes
                }
                length = if (bytes != null) {
                    val position = invokeCached(-729663040, {
                        MethodCache.resolve(-16777195 - Color.rgb(0, 0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1991, 1090996021, false,
                            labelMethodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }, indexSeed, LABEL_INDEX_KEY) as Int
                    ((labelBytes!![position].toLong() xor XOR_MASK).toInt().toByte() +
                        (LABEL_LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((labelShorts!![indexSeed + (LABEL_INDEX_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (LABEL_LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                state.position = indexSeed + length - 2 + (LABEL_INDEX_KEY.toLong() xor XOR_MASK).toInt() +
                    (if (fromTable) 1 else 0)
                val first = invokeCached(-122676799, {
                    MethodCache.resolve(36 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 338, 1832216372, false,
                        labelMethodName(0, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                }, state, charSeed, LABEL_CHAR_KEY, builder) as StringBuilder
                first.append(state.current)
                state.previous = state.current
                var bytes = labelBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decodedBytes[i] = (bytes[i].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decodedBytes
                }
                val useBytes = bytes != null
                state.count = 1
                while (state.count < length) {
                    state.current = if (useBytes) {
                        val encoded = (labelBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        (state.previous.code + ((encoded + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val encoded = (labelShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        (state.previous.code + ((encoded + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Decodes an obfuscated string constant from the companion char table.
        private fun decodeTable(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            // Same procedure as EnrollmentState's decodeText over labelTable; its parameter order,
            // flags before reverse, is the opposite of decodeText's, so arguments cannot be copied
            // between the two unchanged.
            val state = TableCipherState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = labelTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    decodedTable[i] = invokeCached(-1091839083, {
                        MethodCache.resolve(TextUtils.indexOf("", '0', 0) + 16,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            552 - TextUtils.indexOf("", '0'), 728671584, false,
                            labelMethodName(0, 0x21, 0), arrayOf<Class<*>>(Int::class.java))
                    }, table[i].code) as Char
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    val encoded = chars[state.index]
                    decoded[index] = if (flags[state.index].toInt() == 1) {
                        invokeCached(1173149903, {
                            MethodCache.resolve(View.resolveSize(0, 0) + 24,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 49294).toChar(),
                                Process.getGidForName("") + 694, -798382534, false,
                                labelMethodName(0, 0x25, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }, encoded.code, previous.code) as Char
                    } else {
                        invokeCached(-748522295, {
                            MethodCache.resolve(67 - AndroidCharacter.getMirror('0').code,
                                (61756 - TextUtils.indexOf("", "")).toChar(),
                                674 - (KeyEvent.getMaxKeyCode() shr 16), 1189546556, false,
                                labelMethodName(0, 0x23, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }, encoded.code, previous.code) as Char
                    }
                    previous = decoded[state.index]
                    invokeCached(-164207039, {
                        MethodCache.resolve(60 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            1408 - Drawable.resolveOpacity(0, 0), 1672681652, false,
                            labelMethodName(0, 0x22, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }, state, state)
                }
                chars = decoded
            }
            // Left rotation, then reversal, then shift, in the same order as decodeText: "abcde"
            // rotated by 2 and reversed gives "baedc".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }
            return String(chars)
        }

        // Builds the name of a cipher routine from the label name bytes.
        private fun labelMethodName(count: Int, seed: Int, start: Int): String {
            // Builds count * 3 + 1 chars starting from code seed + 68, subtracting each following
            // table byte from the previous code; all callers pass count 0, so the result is a
            // single char and no byte is read. Its parameter order, count first, differs from both
            // methodName builders.
            val bytes: ByteArray? = labelMethodNameBytes
            var value = seed + 68
            val size = count * 3 + 1
            var position = start * 3 + 4
            val result = ByteArray(size)
            var index = 0
            // With a null table the start value becomes position minus size and position moves one
            // on.
            if (bytes == null) {
                val previousPosition = position
                position++
                value = previousPosition + -size
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return latin1(result)
                }
                val next = bytes!![position]
                position++
                value += -next
            }
        }

        /**
         * The keys of the personal details step's first name, last name and e-mail address in the
         * enrolment bundle, the ones notifyPersonal hands them back under (the same decode calls).
         */
        private fun personalInfoKeys(): Array<String> = arrayOf(
            decodeString(Color.alpha(0) - 107,
                (-82 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toShort(),
                TextUtils.getCapsMode("", 0, 0) + 419896198,
                1524505798 + (ViewConfiguration.getLongPressTimeout() shr 16)).intern(),
            decodeChars(57106 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
            decodeString(TextUtils.indexOf("", "", 0) - 112,
                (((Process.getThreadPriority(0) + 20) shr 6) - 44).toByte(),
                TextUtils.getOffsetBefore("", 0).toShort(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 419896190,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1524505797).intern())

        /** Puts the personal details step's values in the enrolment bundle. */
        fun putPersonalInfo(bundle: Bundle, firstName: String?, lastName: String?, emailAddress: String?) {
            // Writes under the keys in personalInfoKeys' order, index 0 first name, 1 last name, 2
            // e-mail; notifyPersonal uses the same keys, and personalInfo reads them back in that
            // order.
            val keys = personalInfoKeys()
            bundle.putString(keys[0], firstName)
            bundle.putString(keys[1], lastName)
            bundle.putString(keys[2], emailAddress)
        }

        /**
         * Puts the phone step's number and type in the enrolment bundle, under the keys
         * subscriberFromBundle reads them with (the same decode calls).
         */
        fun putPhoneInfo(bundle: Bundle, phoneNumber: String?, phoneType: String?) {
            // Phone type goes under the same key subscriberFromBundle reads phoneType with; a null
            // value is stored as given.
            bundle.putString(decodeLabel(-18 - Color.argb(0, 0, 0, 0),
                (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                (ImageFormat.getBitsPerPixel(0) - 83).toShort(),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 624884224,
                465300670 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0))).intern(), phoneType)
            // The number is stored as passed; the pattern cleanup happens only when
            // subscriberFromBundle reads it back.
            bundle.putString(decodeLabel(-23 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                (-18 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                -624884210 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                TextUtils.lastIndexOf("", '0', 0) + 465300671).intern(), phoneNumber)
        }

        /** The personal details in the bundle: first name, last name, e-mail address. */
        fun personalInfo(bundle: Bundle): List<String?> = personalInfoKeys().map { bundle.getString(it) }

        /** The verification answer notifyVerified hands on (its key, the same decode call). */
        fun verificationResponse(bundle: Bundle): EnrollmentVerificationResponse? =
            bundle.getParcelable<android.os.Parcelable>(decodeString(-93 - Color.red(0),
                (-16777312 - Color.rgb(0, 0, 0)).toByte(),
                (SystemClock.uptimeMillis().compareTo(0L) - 1).toShort(),
                419896116 - View.resolveSize(0, 0),
                1524505814 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0))).intern())
                ?.let { Parcels.unwrap<EnrollmentVerificationResponse>(it) }

        /**
         * The phone number and phone type the verified enrolment hands on (deliverVerified's keys,
         * the same decode calls).
         */
        fun phoneInfo(bundle: Bundle): List<String?> = listOf(
            bundle.getString(decodeChars(52321 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern()),
            bundle.getString(decodeString(-106 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                (-56 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                419896149 - View.MeasureSpec.getSize(0),
                Color.rgb(0, 0, 0) + 1541283024).intern()))

    }
}
