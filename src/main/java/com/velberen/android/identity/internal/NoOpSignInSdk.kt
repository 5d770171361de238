/*
 * Provides a SignInSdk that performs no sign-in work and answers every query with a fixed
 * signed-out result. Each of the seven overrides first calls logAccess, which builds a message
 * through decode and writes it at verbose level. The methods then return fixed values: a failed
 * enrollment flow, an empty Fragment, a single Unauthenticated session, false, or nothing.
 * currentSession reads through sessions, so the two always agree. decode relies on helper methods
 * resolved by reflection through MediaBrowserCompat, and on an ICustomTabsService_Parcel object
 * whose fields carry the loop index and a per-step value between those calls.
 */
package com.velberen.android.identity.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.LogoutReason
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.SignInSdk
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

class NoOpSignInSdk(identityLogger: IdentityLogger): SignInSdk {

    private val logger = identityLogger.classLogger(NoOpSignInSdk::class)

    /**
     * Emits exactly one ErrorOccurred failure wrapping a plain Exception and then completes; the
     * token is not used.
     */
    override fun biometricEnrollment(token: String): Flow<BiometricEnrollmentResult> {
        logAccess()
        return flowOf(BiometricEnrollmentResult.Failure.ErrorOccurred(Exception()))
    }

    /**
     * All five display flags are ignored, and the caller receives a new Fragment with no arguments
     * set.
     */
    override fun createFragment(
        displayPrimaryDisclosures: Boolean,
        allowUserTermsDismissal: Boolean,
        flowForgottenUsername: Boolean,
        hideAppBar: Boolean,
        finishOnDismiss: Boolean
    ): Fragment {
        logAccess()
        return Fragment()
    }

    /**
     * Only logs; no activity is started, and the token and action are not used.
     */
    override fun launchSignIn(activity: FragmentActivity, token: String, action: String) {
        logAccess()
    }

    /**
     * A new one-element flow is built on each call, so every collector sees a single
     * Unauthenticated session followed by completion.
     */
    override fun sessions(): Flow<Session> {
        logAccess()
        return flowOf(Session.Unauthenticated())
    }

    override suspend fun logout(reason: LogoutReason) {
        logAccess()
    }

    /**
     * first() returns the single Unauthenticated value from sessions(), so it never waits.
     * logAccess runs twice per call: once here and once inside sessions().
     */
    override suspend fun currentSession(): Session {
        logAccess()
        return sessions().first()
    }

    /**
     * Reports signed out for any activity without inspecting it.
     */
    override suspend fun isSignedIn(activity: FragmentActivity): Boolean {
        logAccess()
        return false
    }

    /**
     * Color.green(0) and the trimmed length of an empty string are both 0, so decode is called
     * with zero-valued and empty arguments. intern() makes repeated calls share one String
     * instance before it is passed to the verbose logger.
     */
    private fun logAccess() {
        val message = decode(
            Color.green(0),
            charArrayOf(),
            TextUtils.getTrimmedLength("").toChar(),
            charArrayOf(),
            charArrayOf()
        )
        logger.verbose(message.intern())
    }

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * These three constants are never used directly; decode XORs each one with MASK before
         * applying it to an output character.
         */
        private const val KEY_LONG = -2211835783358727520L
        private const val KEY_INT = -412632416
        private const val KEY_CHAR = '\u6c2b'
        private val MASK = 0xe14dfb12e767baa0UL.toLong()

        // Decodes the given character data into a string with the help of reflectively resolved methods.
        private fun decode(offset: Int, input: CharArray, key: Char, table: CharArray, seed: CharArray): String {
            // parcel is passed to the reflective helpers. Its CoroutineDebuggingKt field also
            // serves as the loop index, and its ArtificialStackFrames field is read after the
            // helper calls in each step.
            val parcel = ICustomTabsService_Parcel()
            // seed and table are copied, so the caller's arrays stay unchanged while state and
            // lookup are mutated below.
            val state = seed.copyOf()
            val lookup = table.copyOf()
            // Before the loop starts, only the first state entry is XORed with key, and only the
            // third lookup entry is shifted by offset.
            state[0] = (state[0].code xor key.code).toChar()
            lookup[2] = (lookup[2].code + offset.toChar().code).toChar()
            val result = CharArray(input.size)
            parcel.CoroutineDebuggingKt = 0
            // Each input character produces one output character, so result always has the same
            // length as input.
            while (parcel.CoroutineDebuggingKt < input.size) {
                val first = try {
                    // Each helper is first fetched by a numeric id and is resolved again from the
                    // full descriptor only when that lookup returns null. The cast to Method
                    // assumes that one of the two lookups succeeded.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            TextUtils.indexOf("", "", 0, 0) + 2247,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException, so the underlying cause is rethrown when there is
                    // one.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0', 0) + 16,
                            597 - View.getDefaultSize(0, 0),
                            (54782 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            2052617870,
                            false,
                            methodName(zero, zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state is indexed by the loop counter modulo 4, so it must hold at least four
                // entries. The chosen entry is multiplied by 32718 before it is passed to the
                // third helper.
                val firstArg = state[parcel.CoroutineDebuggingKt % 4].code * 32718
                // first, the result of the first helper, selects the lookup character that is sent
                // along with firstArg.
                val firstChar = lookup[first]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - Drawable.resolveOpacity(0, 0),
                            801 - TextUtils.getOffsetAfter("", 0),
                            KeyEvent.keyCodeFromString("").toChar(),
                            -1676170234,
                            false,
                            methodName(zero, zero.toShort(), (zero + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, parcel, firstArg, firstChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second selects which state and lookup slots this step reads and then overwrites.
                val secondArg = state[second].code * 32718
                val secondChar = lookup[first]
                val replacement = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val scrollBarPart = 43 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesPart = 1259 - (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val positionPart = (16854 -
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            scrollBarPart,
                            degreesPart,
                            positionPart,
                            1857473474,
                            false,
                            methodName(zero, zero.toShort(), (zero + 2).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, secondArg, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both slots at second are overwritten here, with the fourth helper's result and
                // with parcel's ArtificialStackFrames, and later iterations read the new values.
                lookup[second] = replacement
                state[second] = parcel.ArtificialStackFrames
                val index = parcel.CoroutineDebuggingKt
                val inputChar = input[parcel.CoroutineDebuggingKt]
                // The output character is state[second] XOR the input character, XORed again with
                // each of the three constants after it has been XORed with MASK. Along the way the
                // int constant is cut to 32 bits and the char constant to 16 bits, and the final
                // value is narrowed to a char.
                result[index] = ((state[second].code xor inputChar.code).toLong() xor
                    (KEY_LONG xor MASK) xor
                    (KEY_INT.toLong() xor MASK).toInt().toLong() xor
                    (KEY_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is stored on parcel, so it is incremented there, and the while
                // condition reads that same field.
                parcel.CoroutineDebuggingKt++
            }
            return String(result)
        }

        // Builds a method name from the byte table.
        private fun methodName(length: Byte, start: Short, seed: Short): String {
            // The output always holds length * 2 + 1 bytes. With length 0 that is a single byte
            // equal to seed + 67, truncated to a byte, and no table byte is read.
            val size = length * 2 + 1
            val source = nameBytes
            // position is incremented before each table read, so the first table index consulted
            // is 4 - start * 2.
            var position = 3 - start * 2
            var value = seed + 67
            val out = ByteArray(size)
            var written = 0
            if (source == null) {
                value += position
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                position++
                if (next == size) {
                    // The deprecated java.lang.String(byte[], hibyte) constructor places each byte
                    // in the low 8 bits of a char and uses 0 as the high byte.
                    return java.lang.String(out, 0).toString()
                }
                val b = source[position]
                written = next
                // Each later byte is the previous value plus the next table byte, so the name is a
                // running sum over the table.
                value += b
            }
        }
    }
}
