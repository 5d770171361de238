/*
 * Runs one initiate attempt of a government ID flow and turns the server's reply into a single UI
 * side effect on the view model. It reads the step-up config and step list from the model's data
 * layer, then sends an Initiate response built from the secondary config value, a fingerprint, and
 * the command's policy info and name. The reply is split three ways: a next command, an HttpError,
 * or any other Throwable. A repeated Initiate command is handed back to the model with the attempt
 * count raised by one, up to a cap. Log texts come from decode, which runs reflectively resolved
 * helpers over a shared state object.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.mvi.doctype.toAnalyticAction
import com.velberen.android.identity.govid.common.internal.isStepUp
import com.velberen.android.identity.govid.ui.mvi.processing.handle

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * tries is the attempt number for this run, and the retry branch passes tries + 1 onward.
 */
@Suppress("FoldInitializerAndIfToElvis")
internal class InitiateProcess(
    private val model: InitiateViewModel,
    private val initiate: Command.Initiate,
    private val tries: Int
) {
    suspend fun process(
        coroutineScope: CoroutineScope
    ) {
        // The !! makes a missing step-up config throw NullPointerException before any request is
        // sent.
        val stepUpConfig = model.dataLayer.fetchStepUpConfig()!!
        // The flag is read once, before the request, so the force-exit check and the landing
        // screen both use the step list as it was when this attempt began.
        val stepUpFlag = model.dataLayer.fetchSteps().isStepUp()

        // The fingerprint is requested while the response is built, so it is taken again on every
        // retry.
        val response = model.dataLayer.processCommand(
            CommandResponse.Initiate(
                stepUpConfig.secondary,
                model.dataLayer.getFingerprintRepo().initiateFingerprint(),
                initiate.policyInfo,
                initiate.name
            )
        )

        // The three lambdas take, in order, the next command on success, an HttpError, and any
        // other Throwable.
        response.handle(
            onCommand@{ command: Command? ->
                model.classLogger.debug(
                    decode(
                        1998113624 - (ViewConfiguration.getScrollBarSize() shr 8),
                        charArrayOf(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern(),
                    tries,
                    command
                )
                // In step-up flows, commands that requiresForceExit flags end in a fullscreen
                // terminal error, and the return skips the when below so only one side effect is
                // posted. If command is null here, string concatenation appends the text "null" to
                // the prefix.
                if (stepUpFlag && InitiateViewModel.requiresForceExit(command)) {
                    model.classLogger.error(
                        decode(
                            KeyEvent.getDeadChar(0, 0),
                            charArrayOf(),
                            TextUtils.indexOf("", "", 0).toChar(),
                            charArrayOf(),
                            charArrayOf()
                        ).intern(),
                        command
                    )
                    model.postSideEffect(
                        InitiateSideEffect.ShowError(
                            GovIdError.Fullscreen.TerminalErrorForceExit(
                                AnalyticConstants.Snag.unhandledCommandPrefix() + command?.command
                            )
                        )
                    )
                    return@onCommand
                }
                when (command) {
                    // The server gave no next command: nothing to go on with.
                    null -> model.postSideEffect(
                        InitiateSideEffect.ShowError(GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.unhandledCommandPrefix()))
                    )
                    is Command.Initiate -> {
                        // Retry the initiate call until the retry limit is reached
                        if (tries <= 2) {
                            model.process(command, tries + 1)
                        } else {
                            // The logged 2 matches the last tries value that still retries.
                            model.classLogger.error(
                                decode(
                                    1013978394 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    charArrayOf(),
                                    (19645 - TextUtils.indexOf("", '0')).toChar(),
                                    charArrayOf(),
                                    charArrayOf()
                                ).intern(),
                                2
                            )
                            model.postSideEffect(
                                InitiateSideEffect.ShowError(
                                    GovIdError.Dialog.HitASnag(AnalyticConstants.Snag.tooManyRetries())
                                )
                            )
                        }
                    }
                    is Command.GovIdSelect -> model.postSideEffect(InitiateSideEffect.ShowDocType)
                    is Command.Verify -> {
                        // A null document type only skips the analytics event, and the landing
                        // screen is still shown.
                        val documentType = InitiateViewModel.documentTypeOf(command)
                        if (documentType != null) {
                            model.analyticsHandler.track(documentType.toAnalyticAction())
                        }
                        // The first flag is true only for the Selfie subtype of Verify, and the
                        // second carries the step-up flag captured before the request.
                        model.postSideEffect(
                            InitiateSideEffect.ShowLanding(command is Command.Verify.Selfie, stepUpFlag)
                        )
                    }
                    is Command.Validate -> {
                        // A Validate command is not acted on at this step. It is logged and shown
                        // as a snag dialog whose analytic text ends with the command name.
                        model.classLogger.error(
                            decode(
                                -1232023129 - Color.argb(0, 0, 0, 0),
                                charArrayOf(),
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 11833).toChar(),
                                charArrayOf(),
                                charArrayOf()
                            ).intern(),
                            command
                        )
                        model.postSideEffect(
                            InitiateSideEffect.ShowError(
                                GovIdError.Dialog.HitASnag(
                                    AnalyticConstants.Snag.unhandledCommandPrefix() + command?.command
                                )
                            )
                        )
                    }
                }
            },
            { error: HttpError ->
                model.postSideEffect(InitiateSideEffect.ShowError(InitiateViewModel.mapHttpError(error)))
            },
            { error: Throwable ->
                model.postSideEffect(InitiateSideEffect.ShowError(model.mapError(error)))
            }
        )
    }

    /**
     * Holds the key constants and the two helpers that build log texts and helper names at run
     * time.
     */
    private companion object {
        /**
         * Source bytes that buildName subtracts step by step, starting at index offset * 4 + 4.
         */
        private val NAME_BYTES = byteArrayOf()

        private val KEY_INT = -1930930940

        /**
         * KEY_LONG, KEY_INT and KEY_CHAR are each XORed with KEY_MASK inside decode. Together they
         * form one constant term that is the same for every character.
         */
        private val KEY_LONG = -2211835783358727520L
        private val KEY_CHAR = '\ubaa0'

        /**
         * The unsigned literal is converted to Long bit for bit, so its top bit becomes the sign.
         */
        private val KEY_MASK = 0xe14dfb12e767baa0UL.toLong()

        /**
         * Decodes an obfuscated string with the help of reflectively resolved helpers.
         */
        private fun decode(seed: Int, data: CharArray, mask: Char, table: CharArray, keys: CharArray): String {
            // The state object carries the loop index in CoroutineDebuggingKt and is passed to the
            // first, second and update helpers. ArtificialStackFrames is read from it after update
            // runs.
            val state = ICustomTabsService_Parcel()
            // Working copies keep the caller's keys and table arrays unchanged. keys needs at
            // least one element and table at least three, or the next two lines throw
            // ArrayIndexOutOfBoundsException.
            val keyCopy = CharArray(keys.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + seed.toChar().code).toChar()
            val result = CharArray(data.size)
            state.CoroutineDebuggingKt = 0
            // One output character is produced per data character. With empty data the body never
            // runs and a zero-length string is returned.
            while (state.CoroutineDebuggingKt < data.size) {
                try {
                    // Each helper is first looked up by a single id. On null it is looked up again
                    // with a full descriptor, and the result is invoked as a static Method with a
                    // null receiver.
                    var first = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (first == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        first = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 16,
                            2247 - KeyEvent.keyCodeFromString(""),
                            (TextUtils.getOffsetBefore("", 0) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    val firstIndex = (first as Method).invoke(null, state) as Int

                    var second = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (second == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val zero: Byte = 0
                        second = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - TextUtils.getOffsetAfter("", 0),
                            597 - KeyEvent.getDeadChar(0, 0),
                            ((if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 54782).toChar(),
                            2052617870,
                            false,
                            buildName(zero, zero.toShort(), (zero + 2).toByte()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    val secondIndex = (second as Method).invoke(null, state) as Int

                    // The key index is the position modulo 4, so keys must hold four elements once
                    // data has four or more characters.
                    val mixedKey = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
                    val tableChar = tableCopy[firstIndex]
                    var update = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (update == null) {
                        val zero: Byte = 0
                        update = MediaBrowserCompat.CoroutineDebuggingKt(
                            Gravity.getAbsoluteGravity(0, 0) + 19,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 801,
                            Color.alpha(0).toChar(),
                            -1676170234,
                            false,
                            buildName(zero, zero.toShort(), (zero + 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (update as Method).invoke(null, state, mixedKey, tableChar.code)

                    val swapKey = keyCopy[secondIndex].code * 32718
                    val swapChar = tableCopy[firstIndex]
                    var swap = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (swap == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val zero: Byte = 0
                        swap = MediaBrowserCompat.CoroutineDebuggingKt(
                            42 - ImageFormat.getBitsPerPixel(0),
                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 1259,
                            (16855 - Color.red(0)).toChar(),
                            1857473474,
                            false,
                            buildName(zero, zero.toShort(), zero),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // Order matters in the next lines. The swapped char replaces
                    // tableCopy[secondIndex], and then keyCopy[secondIndex] is overwritten from
                    // state. The mix below reads that new key, and later iterations see the
                    // updated table and key.
                    val swapped = (swap as Method).invoke(null, swapKey, swapChar.code) as Char

                    tableCopy[secondIndex] = swapped
                    keyCopy[secondIndex] = state.ArtificialStackFrames
                    val position = state.CoroutineDebuggingKt
                    val dataChar = data[state.CoroutineDebuggingKt]
                    // The int and char constant terms are cut to 32 and 16 bits before widening
                    // back to Long. The result keeps only the low 16 bits when stored as a Char.
                    val mixed = keyCopy[secondIndex].code.toLong() xor dataChar.code.toLong() xor
                        (KEY_LONG xor KEY_MASK) xor
                        (KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    result[position] = mixed.toInt().toChar()
                    // The index lives in state rather than a local, so the reflective helpers see
                    // the current position on each pass.
                    state.CoroutineDebuggingKt++
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, and
                    // rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        /**
         * Builds a member name from [NAME_BYTES].
         */
        private fun buildName(offset: Byte, length: Short, base: Byte): String {
            // The output holds 1 - 2 * length bytes. With length 0 it has one byte, position
            // reaches last on the first pass, and the method returns without reading source.
            val doubled = length * 2
            var value = 69 - base
            val source = NAME_BYTES
            var index = offset * 4 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                value += -index
                index++
            }
            // Each later byte is the previous value minus the next source byte, so every character
            // depends on all the bytes read before it.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Bytes are masked to 0..255 before becoming chars, so negative bytes map to
                    // the upper half of that range instead of to sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val step = source[index]
                index++
                value += -step
            }
        }
    }
}
