/*
 * Turns landing-screen intentions into view state and one-off side effects for a document-capture
 * flow. Only InitialStateAvailable builds a new state, from the intention's steps, auto-capture
 * flag and document type; every other intention returns the previous state and may emit an effect.
 * Capture and a granted permission both lead to handleCapture, which can switch off the data
 * layer's capture settings before emitting a Capture effect. If steps or document type are
 * missing, it logs and reports an error instead, using messages decoded at run time by the
 * companion's helpers.
 */
package com.velberen.android.identity.govid.ui.mvi.landing

import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.asErrorHandler
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.IntentionViewModel

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.CoroutineContext

import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Also implements CoroutineScope itself, handing on the context of the scope it was built with.
 */
internal class LandingViewModel(
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val dataLayer: DataLayer,
    private val analyticsHandler: IdentityAnalyticsHandler
) : IntentionViewModel<LandingIntention, LandingViewState, LandingSideEffect>(
    initialState = LandingViewState(),
    scope = scope,
    logger = logger,
    kClass = LandingViewModel::class
),
    CoroutineScope {

    /**
     * Created on first use, so no class logger is made unless handleCapture reaches an error
     * branch.
     */
    private val classLoggerLazy = lazy {
        logger.classLogger(this::class)
    }
    private val classLogger: ClassLogger
        get() = classLoggerLazy.value

    // Конфигурация SDK
    private val configuration: GovIdConfiguration = dataLayer.getConfiguration() ?: GovIdConfiguration()

    /**
     * Coroutines started from this object run in the context of the injected scope, not in a scope
     * of their own.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Hands every intention to reduceState; the parameter named betterState holds the incoming
     * intention, not a state.
     */
    override fun reduce(prevState: LandingViewState, betterState: LandingIntention): LandingViewState =
        reduceState(prevState, betterState)

    /**
     * The when covers each intention type, and only the first branch builds a fresh
     * LandingViewState; any field that intention does not carry keeps its constructor default.
     */
    private fun reduceState(
        prevState: LandingViewState,
        betterState: LandingIntention
    ): LandingViewState = when (betterState) {
        is LandingIntention.InitialStateAvailable -> LandingViewState(
            steps = betterState.steps,
            autoCapture = betterState.autoCapture,
            documentType = betterState.documentType
        )
        // FAQ only triggers navigation through a side effect, so the screen state stays as it was.
        LandingIntention.Faq -> {
            LandingSideEffect.Faq.emitEffect()
            prevState
        }
        is LandingIntention.Capture -> {
            // Branches are checked in order: permission and readiness lead to capture, permission
            // alone leads to a permission request, and no permission leads to the primer. A
            // granted but not-ready capture therefore asks for permission again rather than
            // capturing.
            when {
                betterState.hasCameraPermission && betterState.isReadyToCapture -> {
                    handleCapture(prevState)
                    prevState
                }
                betterState.hasCameraPermission -> {
                    LandingSideEffect.RequestCameraPermission.emitEffect()
                    prevState
                }
                else -> {
                    LandingSideEffect.ShowCameraPermissionPrimer.emitEffect()
                    prevState
                }
            }
        }
        is LandingIntention.NoCameraDetected -> {
            // A missing camera is shown as a hardware problem through an effect; the state is left
            // unchanged.
            LandingSideEffect.ShowCameraHardwareIssue.emitEffect()
            prevState
        }
        is LandingIntention.PermissionResult -> {
            // A granted result goes the same way as a ready capture; a denial reports the current
            // steps and auto-capture flag.
            if (betterState.granted) {
                handleCapture(prevState)
                prevState
            } else {
                // Null steps are sent as an empty list, so the denial effect always carries a
                // non-null list.
                LandingSideEffect.PermissionDenied(prevState.steps.orEmpty(), prevState.autoCapture).emitEffect()
                prevState
            }
        }
    }

    /**
     * Returns nothing and works only through the data layer, emitted effects, logging and error
     * reports; callers keep their previous state.
     */
    private fun handleCapture(
        prevState: LandingViewState
    ) {
        // При поддерживаемом типе документа отключаем камеру и авто-захват
        if (isSupported(prevState.documentType)) {
            // These two calls run before the null checks below, so the settings are switched off
            // even when a step list or document type is missing and no Capture effect follows.
            dataLayer.setEnabled(false)
            dataLayer.setAutoCapture(false)
        }

        // Безопасное извлечение шагов и типа документа
        prevState.steps?.let { steps ->
            prevState.documentType?.let { type ->
                LandingSideEffect.Capture(
                    steps = steps,
                    documentType = type
                ).emitEffect()
                // Returning here skips both error branches once steps and document type are both
                // present.
                return
            }
        }

        // Сообщаем об отсутствующих шагах или типе документа
        if (prevState.steps == null) {
            // Both error branches can run in one call: if steps and document type are both null,
            // two log lines and two reports are made.
            val logger = classLogger
            val messageBuffer = arrayOfNulls<Any>(1)
            // For a non-negative CPU time, signum is 0 or 1, so the decoded length here is 36 or
            // 37.
            decodeIntoBuffer(java.lang.Long.signum(Process.getElapsedCpuTime()) + 36, intArrayOf(), messageBuffer)
            logger.error((messageBuffer[0] as String).intern())
            val errorHandler = analyticsHandler.asErrorHandler()
            val titleBuffer = arrayOfNulls<Any>(1)
            decodeIntoBuffer(20 - TextUtils.getOffsetBefore("", 0), intArrayOf(), titleBuffer)
            val title = (titleBuffer[0] as String).intern()
            val detailBuffer = arrayOfNulls<Any>(1)
            // For any tap timeout under 65536 ms the shift gives 0, so the length is 52.
            decodeIntoBuffer(52 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(), detailBuffer)
            errorHandler.report(title, message = (detailBuffer[0] as String).intern())
        }

        if (prevState.documentType == null) {
            val logger = classLogger
            // A complex value of 0 converts to the fraction 0, so the ternary picks 0 and the
            // length works out to 39.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val messageBuffer = arrayOfNulls<Any>(1)
            decodeIntoBuffer(
                39 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                intArrayOf(),
                messageBuffer
            )
            logger.error((messageBuffer[0] as String).intern())
            val errorHandler = analyticsHandler.asErrorHandler()
            val titleBuffer = arrayOfNulls<Any>(1)
            // '0' has no mirror form, so getMirror returns it unchanged and the length is 71 - 48
            // = 23.
            decodeIntoBuffer(71 - AndroidCharacter.getMirror('0').code, intArrayOf(), titleBuffer)
            val title = (titleBuffer[0] as String).intern()
            val detailBuffer = arrayOfNulls<Any>(1)
            decodeIntoBuffer(54 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(), detailBuffer)
            errorHandler.report(title, message = (detailBuffer[0] as String).intern())
        }
    }

    /**
     * Only PassportBook can be supported, and only when the configuration enables capture; IdCard
     * and null are never supported.
     */
    private fun isSupported(type: DocumentType?) = when (type) {
        DocumentType.IdCard -> false
        DocumentType.PassportBook -> configuration.isCaptureEnabled()
        null -> false
    }

    companion object {
        // Таблицы для расшифровки строк
        private val decodeTable: ByteArray? = byteArrayOf()
        /**
         * Shared by every call of decodeIntoBuffer, which reads it twice per call without writing
         * it back.
         */
        private var idTable: IntArray? = intArrayOf()

        // Расшифровывает блоки src и кладёт строку длины key в buffer[0]
        private fun decodeIntoBuffer(key: Int, src: IntArray, buffer: Array<Any?>) {
            // Holder for the working state of the block loop: the block index and the two words
            // being transformed.
            val table = ICustomTabsServiceStub()
            val mask = CharArray(4)
            // Each source int gives two chars, so the output is twice as long as src; buffer[0]
            // then keeps only the first key chars.
            val dst = CharArray(src.size * 2)

            var initialIds = idTable
            if (initialIds != null) {
                val newIds = IntArray(initialIds.size)
                for (i in initialIds.indices) {
                    newIds[i] = try {
                        // Fetches a reflective Method by an integer id; if that returns null, it
                        // asks again with the full argument list. Each id in the table is passed
                        // through this method to make the key words.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                15 - TextUtils.getTrimmedLength(""),
                                (Process.myPid() shr 22) + 597,
                                (54782 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                1512481468,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, initialIds[i]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps failures in an invocation exception, so the underlying
                        // cause is rethrown when one exists.
                        throw e.cause ?: e
                    }
                }
                initialIds = newIds
            }
            // The key array has the same length as the converted id table.
            val length = initialIds!!.size
            val expandedKey = IntArray(length)

            var keyIds = idTable
            if (keyIds != null) {
                val newKeyIds = IntArray(keyIds.size)
                for (i in keyIds.indices) {
                    newKeyIds[i] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                java.lang.Long.signum(Process.getElapsedCpuTime()) + 14,
                                TextUtils.indexOf("", "") + 597,
                                (54782 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                1512481468,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, keyIds[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keyIds = newKeyIds
            }
            // Copies the second converted table into the key array used for the XOR steps below.
            System.arraycopy(keyIds, 0, expandedKey, 0, length)

            // Блочная расшифровка: 16 раундов на каждую пару слов
            table.ICustomTabsCallback = 0
            // Reads src two ints at a time; each pair becomes one 64-bit block split into two
            // 32-bit words.
            while (table.ICustomTabsCallback < src.size) {
                mask[0] = (src[table.ICustomTabsCallback] shr 16).toChar()
                mask[1] = src[table.ICustomTabsCallback].toChar()
                mask[2] = (src[table.ICustomTabsCallback + 1] shr 16).toChar()
                mask[3] = src[table.ICustomTabsCallback + 1].toChar()
                // Rebuilds each 32-bit word from its two 16-bit halves, high half first.
                table.ArtificialStackFrames = (mask[0].code shl 16) + mask[1].code
                table.a = (mask[2].code shl 16) + mask[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(expandedKey)

                for (w in 0 until 16) {
                    // Each of the 16 rounds XORs the first word with one key word, runs it through
                    // a reflected mixing method, then swaps words, so that the second word moves
                    // up and the mixed result takes its place.
                    table.ArtificialStackFrames = table.ArtificialStackFrames xor expandedKey[w]
                    val m = ICustomTabsServiceStub.ICustomTabsCallback(table.ArtificialStackFrames)
                    val mixed = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Process.getGidForName("") + 30,
                                (ViewConfiguration.getTouchSlop() shr 8) + 1754,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                240249545,
                                false,
                                decodeString(5, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, table, m, table, table) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    table.ArtificialStackFrames = table.a
                    table.a = mixed
                }
                // Undoes the swap made by the last round, then XORs key words 16 and 17 into the
                // two words.
                val swap = table.ArtificialStackFrames
                table.ArtificialStackFrames = table.a
                table.a = swap
                table.a = table.a xor expandedKey[16]
                table.ArtificialStackFrames = table.ArtificialStackFrames xor expandedKey[17]

                // Splits both words back into four 16-bit chars, high half first, for the output
                // array.
                mask[0] = (table.ArtificialStackFrames ushr 16).toChar()
                mask[1] = table.ArtificialStackFrames.toChar()
                mask[2] = (table.a ushr 16).toChar()
                mask[3] = table.a.toChar()

                ICustomTabsServiceStub.ICustomTabsCallback(expandedKey)
                // The block index counts ints, so block i fills chars 2i to 2i+3 of dst.
                dst[table.ICustomTabsCallback * 2] = mask[0]
                dst[table.ICustomTabsCallback * 2 + 1] = mask[1]
                dst[table.ICustomTabsCallback * 2 + 2] = mask[2]
                dst[table.ICustomTabsCallback * 2 + 3] = mask[3]

                // Переход к следующему блоку
                try {
                    // A reflected call given the holder twice; it is what advances the block
                    // index, since the loop itself never changes it.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                            KeyEvent.getDeadChar(0, 0) + 914,
                            (java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 51741).toChar(),
                            1629930826,
                            false,
                            decodeString(6, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, table, table)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through the one-slot array, not by a return value.
            buffer[0] = String(dst, 0, key)
        }

        // Собирает имя метода из таблицы decodeTable
        private fun decodeString(q: Short, mode: Byte, len: Int): String {
            // The start index in the table moves by two for each unit of len.
            var idx = len * 2 + 4
            val table = decodeTable
            var key = q + 110
            // With mode 0 the output holds one byte; a negative mode makes it longer.
            val size = 1 - mode * 4
            val out = ByteArray(size)

            var i = 0
            // With a null table the first byte is negated and offset by the size, and reading
            // starts one step further on.
            if (table == null) {
                key = -key + size
                idx++
            }
            // Each pass writes the current byte, then takes the next one by subtracting the next
            // table entry from it. With a size of 1, the loop returns after its first pass without
            // reading the table.
            while (true) {
                val next = i + 1
                out[i] = key.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                key = -table!![idx] + key
                idx++
                i = next
            }
        }
    }
}
