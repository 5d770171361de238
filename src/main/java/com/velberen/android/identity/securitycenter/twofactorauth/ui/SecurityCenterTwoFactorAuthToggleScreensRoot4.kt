/*
 * Chooses a navigation route for the two-factor toggle flow from the current UI state, sends the
 * matching page view intention, and then navigates there. Each route string comes from
 * decodeString, which puts char pairs through 16 rounds, using methods fetched through MethodCache
 * and the private key fields of this file. decryptString only supplies a string argument for
 * MethodCache.load. The returned suspend lambda reads uiState again at each check, so the branch
 * follows the state as it is when the lambda runs.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import java.lang.reflect.Method
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import runtime.IndexHolder
import runtime.MethodCache

// Sends the page view intention that matches the current toggle state and navigates to its route.
internal fun SecurityCenterTwoFactorAuthToggleScreensRoot4(
    navController: NavHostController,
    sendIntention: KFunction1<SecurityCenterTwoFactorAuthUiViewModel.Intention, Unit>,
    uiState: State<SecurityCenterTwoFactorAuthUiViewModel.State>
): suspend CoroutineScope.() -> Unit = {
    val route: String
    if (SecurityCenterTwoFactorAuthToggleScreens.uiStateValue(uiState).hasError()) {
        // An error state takes priority: no intention is sent and only a route is chosen. The
        // first decodeString argument is the count of decoded chars kept; Color.alpha(0) is 0, so
        // the count here is 13.
        val os = arrayOfNulls<Any>(1)
        decodeString(Color.alpha(0) + 13, charArrayOf(), os)
        // decodeString returns its result through os[0], so this cast reads what it stored.
        route = (os[0] as String).intern()
    } else if (!SecurityCenterTwoFactorAuthToggleScreens.uiStateValue(uiState).isToggleComplete()
        || (arrayOfNulls<Any>(1).let { args ->
            SecurityCenterTwoFactorAuthUiViewModel.State.hasToggleError(
                args, 169766720, -169766720, System.identityHashCode(
                    SecurityCenterTwoFactorAuthToggleScreens.uiStateValue(
                        uiState
                    ).also { args[0] = it }
                )
            )
        } as Boolean)
    ) {
        // Reached when the toggle is not complete or when hasToggleError, given the state in
        // args[0], returns true. ConfirmToggleScreen is sent before the on or off page view, so it
        // is reported first.
        sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.ConfirmToggleScreen)
        // An enabled state leads to the turn-off page view and a disabled one to the turn-on page
        // view.
        if (SecurityCenterTwoFactorAuthToggleScreens.uiStateValue(uiState).isTwoFactorEnabled()) {
            sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOffPageView)
            val os = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.lastIndexOf("", '0', 0, 0) + 20,
                charArrayOf(), os
            )
            route = (os[0] as String).intern()
        } else {
            sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOnPageView)
            val os = arrayOfNulls<Any>(1)
            decodeString(
                18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                charArrayOf(), os
            )
            route = (os[0] as String).intern()
        }
    } else {
        // Toggle complete with no error: an enabled state reports TurnOnSuccessPageView and a
        // disabled one reports TurnOffSuccessPageView.
        if (SecurityCenterTwoFactorAuthToggleScreens.uiStateValue(uiState).isTwoFactorEnabled()) {
            sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOnSuccessPageView)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val os = arrayOfNulls<Any>(1)
            // The sign of elapsedRealtimeNanos gives -1, 0 or 1, so the kept length is 26, 25 or
            // 24.
            decodeString(
                25 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                charArrayOf(), os
            )
            route = (os[0] as String).intern()
        } else {
            sendIntention(SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOffSuccessPageView)
            val os = arrayOfNulls<Any>(1)
            decodeString(
                25 - KeyEvent.keyCodeFromString(""),
                charArrayOf(), os
            )
            route = (os[0] as String).intern()
        }
    }
    navController.navigate(route)
}

private val encodedBytes: ByteArray = byteArrayOf()

/**
 * Keys read by decodeString. key2 and key4 go to the round method unchanged. key1 and xorKey3 are
 * first XORed with a fixed constant and cut to their low 16 bits.
 */
private var key1: Char = '\uC84C'
private var key2: Char = '\uB9ED'
private var xorKey3: Char = '\u5724'
private var key4: Char = '\uB6C0'

// Builds the name of the reflectively loaded cipher method from encodedBytes.
private fun decryptString(s: Short, i: Int, e: Int): String {
    // The first output byte is 121 - 4*i, and each later byte adds the next entry of bytes,
    // starting at index 4 - 3*e, to the running value. The length is 1 - 3*s. Both callers pass 0
    // for s, i and e, so the length is 1 and the loop returns after writing one byte without
    // indexing bytes.
    val bytes = encodedBytes
    var value = 121 - i * 4
    val length = 1 - s * 3
    var index = 4 - e * 3
    val out = ByteArray(length)
    var pos = 0
    while (true) {
        val next = pos + 1
        out[pos] = value.toByte()
        if (next == length) {
            // Bytes are read unsigned, so each char falls in 0..255.
            return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
        }
        value += bytes[index]
        index++
        pos = next
    }
}

// Decodes c two chars at a time with 16 cipher rounds run through reflectively loaded methods;
// the first i chars of the result are stored in o[0].
private fun decodeString(i: Int, c: CharArray, o: Array<Any?>) {
    // holder.index is the position of the current pair in c. Only the reflective call at the end
    // of each pair can move it, so that call must advance it or the loop never ends. Each pair
    // also reads index + 1, so c must hold an even number of chars.
    val holder = IndexHolder()
    val cArr = CharArray(c.size)
    holder.index = 0
    val cArr2 = CharArray(2)
    while (holder.index < c.size) {
        cArr2[0] = c[holder.index]
        cArr2[1] = c[holder.index + 1]
        var i2 = 0
        // i3 is the round value. It starts at 58224 and falls by 40503 per round: 58224, 17721,
        // -22782 and so on, down to -549321, with no Int overflow.
        var i3 = 58224
        while (i2 < 16) {
            val c1 = cArr2[1]
            val c0 = cArr2[0]
            // First half-round: c0 is mixed with the round value and a term derived from xorKey3.
            // The method then combines that with c1, c0 shifted right by 5, and key4 to give the
            // new second char.
            val i9 = (c0.code + i3) xor ((c0.code shl 4) +
                    (xorKey3.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
            val i10 = c0.code ushr 5
            val charValue = try {
                // The method is looked up by id and loaded only when find returns null; the second
                // half-round uses the same id.
                var method = MethodCache.find(-1948964367)
                if (method == null) {
                    val b: Byte = 0
                    method = MethodCache.load(
                        KeyEvent.getDeadChar(0, 0) + 29,
                        (26731 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        309 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        508581636,
                        false,
                        decryptString(b.toShort(), b.toInt(), b.toInt()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, c1.code, i9, i10, key4.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions, so the cause is rethrown to surface the
                // invoked method's own exception.
                throw e.cause ?: e
            }
            cArr2[1] = charValue
            val c3 = cArr2[0]
            // The second half-round mirrors the first, using the new second char, key1 and key2,
            // and it replaces the first char.
            val i11 = (charValue.code + i3) xor ((charValue.code shl 4) +
                    (key1.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
            val i12 = charValue.code ushr 5
            val charValue2 = try {
                var method = MethodCache.find(-1948964367)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val b: Byte = 0
                    method = MethodCache.load(
                        29 - TextUtils.getOffsetAfter("", 0),
                        (26732 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                        309 - TextUtils.getTrimmedLength(""),
                        508581636,
                        false,
                        decryptString(b.toShort(), b.toInt(), b.toInt()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, c3.code, i11, i12, key2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            cArr2[0] = charValue2
            i3 -= 40503
            i2++
        }
        // After 16 rounds the pair is written back at the same position in the output.
        cArr[holder.index] = cArr2[0]
        cArr[holder.index + 1] = cArr2[1]
        try {
            // Called with holder as both arguments; this is the only step that can move
            // holder.index.
            var method = MethodCache.find(874229177)
            if (method == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = MethodCache.load(
                    41 - TextUtils.lastIndexOf("", '0', 0),
                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 156,
                    -1583426740,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    o[0] = String(cArr, 0, i)
}
