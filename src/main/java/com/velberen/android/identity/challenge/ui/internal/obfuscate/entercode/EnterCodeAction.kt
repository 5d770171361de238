/*
 * Defines the contract for an enter-code screen and an immutable item that bundles that screen's
 * display state. The interface pairs commands that change the screen (clear or autofill the code,
 * enable controls, show errors, toggle the keyboard and loading overlay) with Flow streams that
 * carry user input and events back out. EnterCodeItem takes eight flags and states, derives
 * contact-point text, a PhoneOrEmail value, an interactive-PIN flag and challenge info from the
 * resend behavior, and throws when the continue button is enabled while the loading overlay is
 * shown. Its toString labels and that exception message come from two private string decoders that
 * resolve helper methods by reflection and share a byte-based name decoder.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.SentCode
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeState.EnterCodeEvent
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeState.InlineErrorState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeState.ResendBehavior
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import kotlinx.coroutines.flow.Flow
import o.ICustomTabsService
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Commands on the screen go in through the Unit and Boolean setters; user activity comes back out
 * through the Flow-returning methods, which callers collect.
 */
internal interface EnterCodeAction : EnterCodeContract {
    companion object Holder

    fun clearCode()

    /**
     * One switch for the whole form, separate from the narrower setContinueEnabled and the enabled
     * flag passed with the resend behavior.
     */
    fun setViewsDisabled(disableViews: Boolean)

    fun showKeyboard()

    fun showContactPoint(contactPointInfo: ContactPointInfo)

    fun setContinueEnabled(enabled: Boolean)

    fun hideKeyboard()

    fun showInlineError(inlineError: InlineErrorState)

    /**
     * The enabled state is passed apart from the behavior, so a visible resend option can still be
     * shown as inactive.
     */
    fun showResendBehavior(resendBehavior: ResendBehavior, enabled: Boolean)

    /**
     * Emits the current accessibility touch-exploration state as Boolean values.
     */
    fun touchExplorationChanges(): Flow<Boolean>

    fun setLoadingOverlayVisible(visible: Boolean)

    fun continueClicks(): Flow<Unit>

    fun events(): Flow<EnterCodeEvent>

    /**
     * Emits the code text as the user edits it.
     */
    fun codeChanges(): Flow<String>

    /**
     * Puts a code into the input from outside the keyboard, separate from the user edits reported
     * by codeChanges.
     */
    fun autofillCode(code: String)

    /**
     * The constructor parameters are plain parameters, not properties, so init copies each one
     * into its field before deriving the rest.
     */
    class EnterCodeItem(resendBehavior: ResendBehavior, showLoadingOverlay: Boolean, inlineError: InlineErrorState, enableContinueButton: Boolean, enableResendCodeButton: Boolean, enableNoAccessToContactPointButton: Boolean, displayNoAccessToContactPointButton: Boolean, isTouchExplorationEnabled: Boolean) {
        // Null unless the resend behavior is a SentBehavior; it is read only by toString.
        private val contactPointText: String?
        private val email: PhoneOrEmail?
        val informOfCallAfterSmsCode: Boolean
        // Built from the resend behavior for every case, Hidden and Disabled included.
        val originalChallengeInfo: ContactPointInfo

        val resendBehavior: ResendBehavior
        val showLoadingOverlay: Boolean
        val inlineError: InlineErrorState
        // Private but still part of equals, hashCode and toString.
        private val enableContinueButton: Boolean
        val enableResendCodeButton: Boolean
        val enableNoAccessToContactPointButton: Boolean
        val displayNoAccessToContactPointButton: Boolean
        val isTouchExplorationEnabled: Boolean

        init {
            this.resendBehavior = resendBehavior
            this.showLoadingOverlay = showLoadingOverlay
            this.inlineError = inlineError
            this.enableContinueButton = enableContinueButton
            this.enableResendCodeButton = enableResendCodeButton
            this.enableNoAccessToContactPointButton = enableNoAccessToContactPointButton
            this.displayNoAccessToContactPointButton = displayNoAccessToContactPointButton
            this.isTouchExplorationEnabled = isTouchExplorationEnabled
            // Each derived value branches on the same sealed ResendBehavior; only SentBehavior
            // carries a sentCode, so Hidden and Disabled fall back to null.
            contactPointText = when (resendBehavior) {
                is ResendBehavior.SentBehavior -> SentCode.contactPointText(resendBehavior.sentCode)
                ResendBehavior.Hidden, ResendBehavior.Disabled -> null
            }
            email = when (resendBehavior) {
                is ResendBehavior.SentBehavior -> toPhoneOrEmail(resendBehavior.sentCode)
                ResendBehavior.Hidden, ResendBehavior.Disabled -> null
            }
            // The PIN type sits on the sent code itself for PinDeliveryCode but on its
            // contactPoint for ContactPointSentCode, hence the nested when.
            informOfCallAfterSmsCode = when (resendBehavior) {
                is ResendBehavior.SentBehavior -> when (val sentCode = resendBehavior.sentCode) {
                    is SentCode.PinDeliveryCode -> sentCode.otpType == OneTimePinType.INTERACTIVE
                    is SentCode.ContactPointSentCode -> sentCode.contactPoint.otpType == OneTimePinType.INTERACTIVE
                }
                ResendBehavior.Hidden, ResendBehavior.Disabled -> false
            }
            originalChallengeInfo = toChallengeResult(resendBehavior)
            // An enabled continue button together with a visible loading overlay is rejected at
            // construction, so no such item can exist.
            if (enableContinueButton && showLoadingOverlay) {
                // uptimeMillis is positive on a running device, so compareTo(0L) gives 1 and the
                // length comes to 47; the sign of getMinVolume, -1, 0 or 1, is then added to 7 for
                // the shift.
                val length = 48 - SystemClock.uptimeMillis().compareTo(0L)
                val minVolume = AudioTrack.getMinVolume()
                val shift = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 7).toByte()
                // The decoders return through a one-slot array, which the caller reads back as a
                // String.
                val decoded = arrayOfNulls<Any>(1)
                decryptTable(length, shift, charArrayOf(), decoded)
                // The decoded message is interned and thrown, which ends construction.
                throw IllegalArgumentException((decoded[0] as String).intern())
            }
        }

        // Combines the same eight constructor values that equals compares, using the usual 31
        // multiplier; the derived fields are left out of both.
        override fun hashCode(): Int {
            var result = resendBehavior.hashCode()
            result = result * 31 + showLoadingOverlay.hashCode()
            result = result * 31 + inlineError.hashCode()
            result = result * 31 + enableContinueButton.hashCode()
            result = result * 31 + enableResendCodeButton.hashCode()
            result = result * 31 + enableNoAccessToContactPointButton.hashCode()
            result = result * 31 + displayNoAccessToContactPointButton.hashCode()
            return result * 31 + isTouchExplorationEnabled.hashCode()
        }

        // Compares only the eight constructor values; two items that differ only in derived fields
        // still count as equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is EnterCodeItem) {
                return false
            }
            if (resendBehavior != other.resendBehavior) {
                return false
            }
            if (showLoadingOverlay != other.showLoadingOverlay) {
                return false
            }
            // inlineError is compared by reference, so this check passes only when both items hold
            // the same InlineErrorState instance.
            if (inlineError !== other.inlineError) {
                return false
            }
            if (enableContinueButton != other.enableContinueButton) {
                return false
            }
            if (enableResendCodeButton != other.enableResendCodeButton) {
                return false
            }
            if (enableNoAccessToContactPointButton != other.enableNoAccessToContactPointButton) {
                return false
            }
            if (displayNoAccessToContactPointButton != other.displayNoAccessToContactPointButton) {
                return false
            }
            return isTouchExplorationEnabled == other.isTouchExplorationEnabled
        }

        // Builds a label-then-value string for every field, derived ones included, then closes it
        // with a parenthesis; each label is decoded and interned right before use.
        override fun toString(): String {
            var decoded = arrayOfNulls<Any>(1)
            // The shifted jump-tap timeout and MeasureSpec.getSize(0), which is 0, feed the seed
            // and offset, so the argument values come from platform calls rather than literals.
            decryptStream(charArrayOf(), (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), charArrayOf(), -1057819223 - View.MeasureSpec.getSize(0), charArrayOf(), decoded)
            val builder = StringBuilder((decoded[0] as String).intern()).append(resendBehavior)

            decoded = arrayOfNulls(1)
            decryptStream(charArrayOf(), (Process.myTid() shr 22).toChar(), charArrayOf(), KeyEvent.getDeadChar(0, 0) + 1870655065, charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(showLoadingOverlay)

            decoded = arrayOfNulls(1)
            // Color.argb(0, 0, 0, 0) and Color.red(0) are both 0, so this call uses a length of 14
            // and a shift of 104.
            decryptTable(Color.argb(0, 0, 0, 0) + 14, (104 - Color.red(0)).toByte(), charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(inlineError)

            decoded = arrayOfNulls(1)
            decryptStream(charArrayOf(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(), charArrayOf(), Process.getGidForName("") + 1706970449, charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(enableContinueButton)

            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of getMaxVolume, -1, 0 or 1, is added to 24 for the length, and the sign of
            // the converted degrees is added to 27 for the shift.
            val resendLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 24
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val resendShift = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 27).toByte()
            decoded = arrayOfNulls(1)
            decryptTable(resendLength, resendShift, charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(enableResendCodeButton)

            decoded = arrayOfNulls(1)
            decryptStream(charArrayOf(), (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), charArrayOf(), TextUtils.indexOf("", "", 0, 0) - 96104515, charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(enableNoAccessToContactPointButton)

            decoded = arrayOfNulls(1)
            decryptTable(39 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 8).toByte(), charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(displayNoAccessToContactPointButton)

            decoded = arrayOfNulls(1)
            // TextUtils.indexOf on an empty string finds no '0' and returns -1, giving a length of
            // 21; indexOf("", "") returns 0, giving a shift of 25.
            decryptTable(20 - TextUtils.indexOf("", '0'), (TextUtils.indexOf("", "") + 25).toByte(), charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(contactPointText)

            decoded = arrayOfNulls(1)
            // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and shr 6 yields 0,
            // leaving a shift of 51; elapsedRealtime is positive, giving a length of 15.
            decryptTable(SystemClock.elapsedRealtime().compareTo(0L) + 14, (51 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(), charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(email)

            decoded = arrayOfNulls(1)
            decryptTable(SystemClock.uptimeMillis().compareTo(0L) + 21, (Process.getGidForName("") + 10).toByte(), charArrayOf(), decoded)
            builder.append((decoded[0] as String).intern()).append(originalChallengeInfo)

            val lastLength = 29 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            val lastVolume = AudioTrack.getMaxVolume()
            val lastShift = ((if (lastVolume > 0.0f) 1 else if (lastVolume == 0.0f) 0 else -1) + 68).toByte()
            decoded = arrayOfNulls(1)
            decryptTable(lastLength, lastShift, charArrayOf(), decoded)
            // The last label is followed by the touch-exploration flag and the closing
            // parenthesis.
            return builder.append((decoded[0] as String).intern()).append(isTouchExplorationEnabled).append(')').toString()
        }

        companion object {
            /**
             * Seed bytes that decodeName subtracts, one by one, to build helper names.
             */
            private val nameBytes = byteArrayOf()
            /**
             * Masked with 5 and 6 in decryptStream, giving first bytes of 1 and 2 and second bytes
             * of 0 in both cases.
             */
            private const val NAME_SEED = 139
            /**
             * Encoded grid that decryptTable decodes one char at a time before looking up pairs.
             */
            private val cipherTable = charArrayOf()
            /**
             * Decoded by the same helper as the table, and the result is used as the grid's row
             * width.
             */
            private val encodedWidth = '\ucfcc'
            /**
             * These three keys are XORed with the shared mask inside decryptStream before they
             * touch any output char.
             */
            private val keyLong = 2858229338450870219L
            private val keyInt = -412632416
            private val keyChar = '\ubaa0'

            // Decodes an encrypted string through reflected keystream helpers and stores it in out[0].
            private fun decryptStream(encrypted: CharArray, seed: Char, state: CharArray, offset: Int, key: CharArray, out: Array<Any?>) {
                // The parcel holds the loop position and the running key char as fields, so the
                // reflected helpers can read and update them.
                val parcel = ICustomTabsService_Parcel()
                val keyLength = key.size
                // Working copies keep the caller's key and state arrays unchanged, so each call
                // starts from the same inputs.
                val keyCopy = CharArray(keyLength)
                val stateLength = state.size
                val stateCopy = CharArray(stateLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(state, 0, stateCopy, 0, stateLength)
                // The seed is mixed only into the first key char, and the offset only into the
                // third state char, before the loop starts.
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                stateCopy[2] = stateCopy[2] + offset.toChar().code
                val length = encrypted.size
                val output = CharArray(length)
                val mask = 0xe14dfb12e767baa0uL.toLong()
                parcel.CoroutineDebuggingKt = 0
                // The loop counter lives in parcel.CoroutineDebuggingKt instead of a local, so
                // every helper sees the current position.
                while (parcel.CoroutineDebuggingKt < length) {
                    val stateIndex = try {
                        // A helper is fetched by integer id; when that returns null, it is fetched
                        // again with extra arguments, and the result is then invoked as a static
                        // method with the parcel.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                        if (method == null) {
                            // Any touch slop below 256 shifts to 0, leaving 16.
                            val touchSlopPart = 16 - (ViewConfiguration.getTouchSlop() shr 8)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                touchSlopPart,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2246,
                                ((Process.myPid() shr 22) + 59293).toChar(), 937076039, false, "",
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, parcel) as Int
                    } catch (e: Throwable) {
                        // A reflected call wraps the helper's exception; rethrowing the cause lets
                        // the real exception reach the caller, or the caught one if it has no
                        // cause.
                        throw e.cause ?: e
                    }
                    // The second helper also reads the parcel and returns the key index that the
                    // update below writes to.
                    val keyIndex = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                        if (method == null) {
                            val gidPart = Process.getGidForName("") + 16
                            val mirrorPart = AndroidCharacter.getMirror('0').code + 549
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val charPart = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 54782).toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            method = MediaBrowserCompat.CoroutineDebuggingKt(gidPart, mirrorPart, charPart, 2052617870, false,
                                decodeName(first, second, second.toShort()), arrayOf<Class<*>?>(Any::class.java))
                        }
                        (method as Method).invoke(null, parcel) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reads one of the first four key chars, chosen by the position modulo 4, and
                    // scales it before handing it to the third helper.
                    val mixed = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                    val stateChar = stateCopy[stateIndex]
                    // The third helper returns nothing; it updates the parcel with the scaled key
                    // char and the state char.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                        if (method == null) {
                            val metaPart = KeyEvent.normalizeMetaState(0) + 19
                            val realtimePart = SystemClock.elapsedRealtime().compareTo(0L) + 800
                            val charPart = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            val first = (NAME_SEED and 5).toByte()
                            val second = (first - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(metaPart, realtimePart, charPart, -1676170234, false,
                                decodeName(first, second, second.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, parcel, mixed, stateChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key index is read again after the parcel update, so the update's effect
                    // is in place before the next step.
                    val keyMixed = keyCopy[keyIndex].code * 32718
                    val nextStateChar = stateCopy[stateIndex]
                    // The fourth helper turns the scaled key char and the state char into the next
                    // state char.
                    val updated = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                        if (method == null) {
                            val gravityPart = Gravity.getAbsoluteGravity(0, 0) + 43
                            val delayPart = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1259
                            val charPart = (ImageFormat.getBitsPerPixel(0) + 16856).toChar()
                            val first = (NAME_SEED and 6).toByte()
                            val second = (first - 2).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(gravityPart, delayPart, charPart, 1857473474, false,
                                decodeName(first, second, second.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, keyMixed, nextStateChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new state char and the parcel's running key char are stored at the same
                    // key index, so later positions build on this step.
                    stateCopy[keyIndex] = updated
                    keyCopy[keyIndex] = parcel.ArtificialStackFrames
                    val position = parcel.CoroutineDebuggingKt
                    val current = encrypted[parcel.CoroutineDebuggingKt]
                    // XORs the stored key char with the encrypted char, then with each unmasked
                    // key constant; the Int and Char constants are narrowed after unmasking, so
                    // only their low 32 and 16 bits take part.
                    output[position] = ((keyCopy[keyIndex].code xor current.code).toLong()
                            xor (keyLong xor mask)
                            xor (keyInt.toLong() xor mask).toInt().toLong()
                            xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                    parcel.CoroutineDebuggingKt++
                }
                // The result is written to out[0] instead of returned, matching decryptTable.
                out[0] = String(output)
            }

            // Decodes a pair-enciphered string against the decoded cipher table and stores it in out[0].
            private fun decryptTable(length: Int, shift: Byte, encrypted: CharArray, out: Array<Any?>) {
                // The service object holds the pair index, both chars of the current pair and
                // their grid coordinates, which the reflected position helpers read and fill in.
                val service = ICustomTabsService()
                var table = cipherTable
                val tableSize = table.size
                val decodedTable = CharArray(tableSize)
                var index = 0
                // Decodes every table char through a one-Int helper before any lookup, so the grid
                // used below is always the decoded copy.
                while (index < tableSize) {
                    val encoded = table[index]
                    val decodedChar = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val volumePart = 42 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val sizePart = View.getDefaultSize(0, 0) + 1218
                            val charPart = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(volumePart, sizePart, charPart, 1453215924, false,
                                decodeName(46, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedChar
                    index++
                }
                table = decodedTable
                // The width goes through the same helper id as the table chars, here applied to
                // encodedWidth.
                val width = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val colorPart = 41 - Color.green(0)
                        val fadePart = 1218 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val charPart = View.resolveSizeAndState(0, 0, 0).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(colorPart, fadePart, charPart, 1453215924, false,
                            decodeName(46, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, encodedWidth.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Odd lengths leave the last char without a partner; for length 7, pairEnd is 6,
                // result[6] is encrypted[6] minus shift, and pairs start at 0, 2 and 4.
                val result = CharArray(length)
                val pairEnd: Int
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (encrypted[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // A length of 0 or 1 skips pair decoding, leaving only the odd-char step and the
                // final XOR.
                if (pairEnd > 1) {
                    service.ICustomTabsCallbackStub = 0
                    while (service.ICustomTabsCallbackStub < pairEnd) {
                        service.CoroutineDebuggingKt = encrypted[service.ICustomTabsCallbackStub]
                        service.ICustomTabsCallback = encrypted[service.ICustomTabsCallbackStub + 1]
                        // A pair of identical chars is not looked up in the grid; both chars are
                        // just shifted down by shift.
                        if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                            result[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - shift).toChar()
                            result[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - shift).toChar()
                        } else {
                            // The helper gets the service and the width and returns a position,
                            // which is compared with the service's stored column to choose among
                            // the three lookup cases.
                            val firstPosition = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                if (method == null) {
                                    val tapPart = (ViewConfiguration.getJumpTapTimeout() shr 16) + 23
                                    val slopPart = 1926 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                    val charPart = (ExpandableListView.getPackedPositionGroup(0L) + 4345).toChar()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(tapPart, slopPart, charPart, -1009003530, false,
                                        decodeName(52, 0, 0),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, service, service, width.code, service, service, width.code,
                                    service, service, width.code, service, service, width.code, service) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (firstPosition == service.ICustomTabsService) {
                                val secondPosition = try {
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    if (method == null) {
                                        val slopPart = 68 - (ViewConfiguration.getTouchSlop() shr 8)
                                        val groupPart = 1150 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                                        val charPart = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 41095).toChar()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(slopPart, groupPart, charPart, -423821741, false,
                                            decodeName(54, 0, 0),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                                Int::class.javaPrimitiveType, Any::class.java))
                                    }
                                    (method as Method).invoke(null, service, service, width.code, width.code, service, service,
                                        width.code, width.code, service, width.code, service) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Grid positions are row times width plus column in the flat
                                // table; with width 5, row 2 and column 3 give index 13.
                                val otherPosition = service.ArtificialStackFrames * width.code + service.ICustomTabsService
                                result[service.ICustomTabsCallbackStub] = table[secondPosition]
                                result[service.ICustomTabsCallbackStub + 1] = table[otherPosition]
                            } else if (service.a == service.ArtificialStackFrames) {
                                // Adding width before subtracting 1 keeps the result non-negative:
                                // with width 5, column 0 becomes 4 and column 3 becomes 2.
                                service.ICustomTabsCallbackStubProxy = (service.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                                service.ICustomTabsService = (service.ICustomTabsService + width.code - 1) % width.code
                                val firstIndex = service.a * width.code + service.ICustomTabsCallbackStubProxy
                                val secondIndex = service.ArtificialStackFrames * width.code + service.ICustomTabsService
                                result[service.ICustomTabsCallbackStub] = table[firstIndex]
                                result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else {
                                val firstIndex = service.a * width.code + service.ICustomTabsService
                                val secondIndex = service.ArtificialStackFrames * width.code + service.ICustomTabsCallbackStubProxy
                                result[service.ICustomTabsCallbackStub] = table[firstIndex]
                                result[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            }
                        }
                        // The index steps by two because each pass writes one pair.
                        service.ICustomTabsCallbackStub += 2
                    }
                }
                // Every output char, including the odd trailing one and the shifted equal pairs,
                // is XORed with the same 16-bit constant at the end.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            // Rebuilds a reflected member name from the seed bytes.
            private fun decodeName(first: Byte, second: Byte, third: Short): String {
                // The first byte of the name is first plus 67, computed as an Int and truncated to
                // a byte when stored.
                var value = first + 67
                // Seed bytes are read starting at index second times 4 plus 4, so a second of 0
                // starts at index 4.
                var position = second * 4 + 4
                val scaled = third * 4
                val bytes = nameBytes
                // The name length is 1 minus 4 times third; for a third of 0 the array holds one
                // byte, end is 0, and the loop returns right after storing that first byte.
                val name = ByteArray(1 - scaled)
                val end = 0 - scaled
                var index = 0
                // Each pass stores the current value first and then checks for the end, so the
                // final computed byte is always written before returning.
                while (true) {
                    name[index] = value.toByte()
                    val next = index + 1
                    if (index == end) {
                        // ISO_8859_1 maps each byte to exactly one char, so the name length equals
                        // the array length.
                        return String(name, Charsets.ISO_8859_1)
                    }
                    // Each later byte is the previous value minus the next seed byte, with the
                    // read position moving forward by one each time.
                    val current = bytes[position]
                    position++
                    value = -current + value
                    index = next
                }
            }
        }
    }
}
