/*
 * Renders the two-factor screen shown after turn-off succeeds and supplies the handlers for its
 * buttons. invoke enters the AnimatedContentScope and calls renderContent. renderContent reads the
 * texts, remembers three click objects built from intentionHandler, and passes everything to
 * TurnOffSuccessScreen. The companion's handlers pass a fixed Intention to that handler, and the
 * turn-off handler then navigates to a route made by decryptString. decryptString transforms
 * two-char blocks in 16 rounds through reflective methods fetched from MethodCache.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cipher.CipherState
import cipher.MethodCache
import com.velberen.android.identity.securitycenter.twofactorauth.ui.compose.SecurityCenterTwoFactorAuthComposables
import java.lang.reflect.Method
import kotlin.reflect.KFunction

internal class TurnOffSuccessScreenContent(
    private val intentionHandler: KFunction<Unit>,
    private val navController: NavHostController
) {

    /**
     * Runs as an extension of AnimatedContentScope, so only invoke can reach it, through with(p1).
     */
    @Composable
    private fun AnimatedContentScope.renderContent(entry: NavBackStackEntry) {
        // Keyed on intentionHandler, so recompositions reuse one instance until the handler
        // changes.
        val exitClick = remember(intentionHandler) {
            ExitButtonClickLambda(intentionHandler)
        }

        // stringResource reads the current configuration's resources, so these texts follow the
        // locale.
        val title = stringResource(R.string.turn_off_success_title)
        val description = stringResource(R.string.turn_off_success_description)
        val turnOnMessage = stringResource(R.string.turn_off_success_turn_on_message)

        val turnOnClick = remember(intentionHandler) {
            TurnOnSuccessLambda(intentionHandler)
        }

        val turnOffSuccessButtonMessage = stringResource(R.string.turn_off_success_button_message)

        // Keyed on both inputs: a new navController also rebuilds this callback.
        val turnOffSuccessButtonClick = remember(intentionHandler, navController) {
            TurnOffSuccessLambda(intentionHandler, navController)
        }

        SecurityCenterTwoFactorAuthComposables.TurnOffSuccessScreen(
            exitClick = exitClick,
            imageRes = com.velberen.gravity.spot.illustrations.R.drawable.turn_off_success_illustration,
            title = title,
            description = description,
            turnOnMessage = turnOnMessage,
            turnOnClick = turnOnClick,
            turnOffSuccessButtonMessage = turnOffSuccessButtonMessage,
            turnOffSuccessButtonClick = turnOffSuccessButtonClick
        )
    }

    companion object {
        private const val FIRST_HALF_MIX_KEY = '\uf962'
        private const val FIRST_HALF_ARG_KEY = '\u5aa2'
        private const val SECOND_HALF_MIX_KEY = '\u0181'
        private const val SECOND_HALF_ARG_KEY = '\u0528'

        /**
         * The handler must take one Intention; the cast only checks this when the call is made.
         */
        @Suppress("UNCHECKED_CAST")
        private fun handleExit(function: KFunction<Unit>) {
            (function as (SecurityCenterTwoFactorAuthUiViewModel.Intention) -> Unit)(
                SecurityCenterTwoFactorAuthUiViewModel.Intention.ExitButtonClick
            )
        }

        /**
         * JvmStatic lets non-Kotlin code call this as a static method.
         */
        @JvmStatic
        fun onExitButtonClick(function: KFunction<Unit>) {
            handleExit(function)
        }

        @Suppress("UNCHECKED_CAST")
        private fun handleTurnOnSuccess(function: KFunction<Unit>) {
            (function as (SecurityCenterTwoFactorAuthUiViewModel.Intention) -> Unit)(
                SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOnSuccessButtonClick
            )
        }

        @JvmStatic
        fun onTurnOnSuccessClick(function: KFunction<Unit>) {
            handleTurnOnSuccess(function)
        }

        /**
         * The intention is sent before navigate, so the handler sees the click before the back
         * stack changes.
         */
        @Suppress("UNCHECKED_CAST")
        private fun handleTurnOffSuccess(function: KFunction<Unit>, navController: NavHostController) {
            (function as (SecurityCenterTwoFactorAuthUiViewModel.Intention) -> Unit)(
                SecurityCenterTwoFactorAuthUiViewModel.Intention.TurnOffSuccessScreenButtonClick
            )
            // myTid shr 22 is 0 for any thread id below 4194304, which makes the length 19.
            // intern() returns the pooled copy of the route.
            navController.navigate(decryptString((Process.myTid() shr 22) + 19, charArrayOf()).intern())
        }

        @JvmStatic
        fun onTurnOffSuccessClick(function: KFunction<Unit>, navController: NavHostController) {
            handleTurnOffSuccess(function, navController)
        }

        private val encodedData: ByteArray = byteArrayOf()

        /**
         * Builds bytes as a running sum. The value starts at 3 * valueSeed + 121, and each later
         * byte adds the next encodedData entry.
         */
        private fun decodeString(
            lengthSeed: Int,
            indexSeed: Byte,
            valueSeed: Short
        ): String {
            // lengthSeed must be 0 or below, since the size is 1 - 3 * lengthSeed. For example, -1
            // gives 4 bytes.
            val byteArray = ByteArray(1 - (3 * lengthSeed))
            var byteArrayIndex = 0
            // With indexSeed 0, reading starts at encodedData[4].
            var encodedIndex = 4 + (4 * indexSeed)
            var keyValue = 3 * valueSeed + 121
            // do-while writes the first byte before any check, so the result always has at least
            // one char.
            do {
                byteArray[byteArrayIndex++] = keyValue.toByte()
                // This check comes before the read, so n bytes use n - 1 entries. For 4 bytes with
                // indexSeed 0, that is encodedData[4] through [6].
                if (byteArrayIndex == byteArray.size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(byteArray.size) { (byteArray[it].toInt() and 0xFF).toChar() })
                }
                keyValue += encodedData[encodedIndex++]
            } while (true)
        }

        // Only the low 16 bits of the xor survive the conversion to char
        private fun mixKey(key: Char): Int =
            (key.code.toLong() xor 0xEA21819997490931uL.toLong()).toInt().toChar().code

        // Decrypts pairs of chars in 16 rounds; the round function is looked up reflectively
        private fun decryptString(length: Int, encrypted: CharArray): String {
            // state.index is the read position, and the reflective call below advances it.
            val state = CipherState()
            val decrypted = CharArray(encrypted.size)
            state.index = 0
            val block = CharArray(2)
            // Reads encrypted in pairs, so its size must be even for index + 1 to stay in range.
            while (state.index < encrypted.size) {
                block[0] = encrypted[state.index]
                block[1] = encrypted[state.index + 1]
                // sum falls by 40503 each round, so after 16 rounds it is 58224 - 648048 =
                // -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0].code
                    // Built from the left char and sum, then passed to the round method with left
                    // ushr 5 and the first argument key.
                    val leftMix = (left + sum) xor ((left shl 4) + mixKey(FIRST_HALF_MIX_KEY))
                    val leftShift = left ushr 5
                    val newRight: Char
                    try {
                        // On a cache miss the method is loaded once and then reused. Both halves
                        // use id -1948964367, so they share one round method.
                        var method = MethodCache.find(-1948964367)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.load(
                                TextUtils.indexOf("", "", 0) + 29,
                                (ExpandableListView.getPackedPositionGroup(0L) + 26731).toChar(),
                                310 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                508581636,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newRight = (method as Method).invoke(
                            null, right.code, leftMix, leftShift, FIRST_HALF_ARG_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so an exception thrown inside the invoked method
                        // surfaces as itself.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before rightMix is computed, so the second half
                    // uses the new value. Reordering these steps changes the output.
                    block[1] = newRight
                    val oldLeft = block[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + mixKey(SECOND_HALF_MIX_KEY))
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var method = MethodCache.find(-1948964367)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.load(
                                30 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (26730 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                308 - Process.getGidForName(""),
                                508581636,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLeft = (method as Method).invoke(
                            null, oldLeft.code, rightMix, rightShift, SECOND_HALF_ARG_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new left half feeds the next round together with the updated right half.
                    block[0] = newLeft
                    sum -= 40503
                }
                // The pair is stored only after all 16 rounds have run on it.
                decrypted[state.index] = block[0]
                decrypted[state.index + 1] = block[1]
                // Nothing else in the loop changes state.index, so the loop ends only through this
                // call.
                try {
                    var method = MethodCache.find(874229177)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodCache.load(
                            43 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            156 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            -1583426740,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances state.index to the next pair
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars, so length must not exceed the size of encrypted.
            return String(decrypted, 0, length)
        }
    }

    /**
     * Entry point for the navigation graph's content. It takes the animation scope and the back
     * stack entry as plain parameters.
     */
    @Composable
    fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        with(p1) {
            renderContent(p2)
        }
    }
}
