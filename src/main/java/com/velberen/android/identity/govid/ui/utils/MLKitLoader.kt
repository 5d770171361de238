/*
 * Makes sure the ML Kit face detection, barcode scanning and, optionally, Latin text recognition
 * modules from Google Play services are on the device, and records whether they are. setReady asks
 * a ModuleInstallClient whether the chosen modules are available. When they are not, or when that
 * check fails, it calls requestModulesInternal, which asks for the modules to be installed and
 * tracks the start and the success through the analytics handler. The isReady flag is the only
 * shared state: the check's result and a successful install write it, and isReady() reads it. Log
 * and error texts are rebuilt at call time by the companion's decodeChars and decodeInts, which
 * call helper methods found by reflection and named through lookupName.
 */
package com.velberen.android.identity.govid.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.lang.reflect.Method
import kotlin.math.sign
import o.CharCursor
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * This loader downloads the machine learning libraries when needed.
 */
internal class MLKitLoader(
    context: Context,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val errorHandler: ErrorHandler,
    logger: IdentityLogger,
    private val moduleInstallClientProvider: () -> ModuleInstallClient = { ModuleInstall.getClient(context) },
    private val faceProvider: () -> OptionalModuleApi = { FaceDetection.getClient() },
    private val barcodeProvider: () -> OptionalModuleApi = { BarcodeScanning.getClient() },
    private val textProvider: () -> OptionalModuleApi = {
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }
) {
    /**
     * Indicate the ml gates are ready or not
     */
    private var isReady: Boolean = false

    // The logger passed to the constructor is wrapped once per instance, so every message this
    // class logs is tagged with MLKitLoader.
    private val logger: ClassLogger = logger.classLogger(MLKitLoader::class)

    /**
     * Checks whether the face, barcode and (when [enable] is set) text modules are available,
     * and requests them when they are not
     */
    fun setReady(enable: Boolean) {
        // The message text is rebuilt by decodeChars on each call and interned, so repeated calls
        // share one String instance; the two true flags and enable are passed to the logger as
        // extra arguments.
        logger.verbose(
            decodeChars(
                26 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                charArrayOf(),
                39 - TextUtils.lastIndexOf("", '0', 0, 0),
                true,
                144 - Color.green(0)
            ).intern(),
            true, true, enable
        )

        // The catch below only covers failures thrown while building the clients or starting the
        // check; failures of the asynchronous check itself arrive in addOnFailureListener instead.
        try {
            val moduleInstallClient = moduleInstallClientProvider()
            // Face and barcode are always checked; text recognition is added only when enable is
            // true, so with enable false the list holds two APIs and with enable true it holds
            // three.
            val apis = ArrayList<OptionalModuleApi>()
            apis.add(faceProvider())
            apis.add(barcodeProvider())
            if (enable) {
                apis.add(textProvider())
            }

            // areModulesAvailable reports one aggregate answer for all APIs in the list, so a
            // single missing module makes the whole result false.
            moduleInstallClient.areModulesAvailable(*apis.toTypedArray())
                .addOnSuccessListener { results ->
                    logger.verbose(
                        decodeChars(
                            10 - ExpandableListView.getPackedPositionChild(0L),
                            charArrayOf(),
                            39 - TextUtils.indexOf("", '0', 0, 0),
                            true,
                            KeyEvent.getModifierMetaStateMask().toByte() + 156
                        ).intern(),
                        results.areModulesAvailable()
                    )
                    // isReady can go from true back to false here if a later check finds a module
                    // missing, because the result is copied as it is.
                    isReady = results.areModulesAvailable()
                    // On a negative result the install request repeats the same choice of modules
                    // as the check, with text following enable.
                    if (!results.areModulesAvailable()) {
                        logger.debug(
                            decodeChars(
                                AndroidCharacter.getMirror('0').code - 5,
                                charArrayOf(),
                                69 - SystemClock.elapsedRealtime().sign,
                                true,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 157
                            ).intern()
                        )
                        // schedule a request to retrieve modules in background
                        // if we actually still needed the modules
                        requestModulesInternal(
                            requestFace = true,
                            requestBarcode = true,
                            requestText = enable
                        )
                    }
                }
                .addOnFailureListener { error ->
                    val scale = TypedValue.complexToFloat(0)
                    // A failed availability check is logged with its throwable and reported to the
                    // error handler before an install is attempted anyway, so isReady stays
                    // unchanged until that install succeeds.
                    logger.logThrowable(
                        error,
                        decodeChars(
                            SystemClock.elapsedRealtime().sign + 7,
                            charArrayOf(),
                            SystemClock.uptimeMillis().sign + 15,
                            true,
                            154 - (if (scale > 0f) 1 else if (scale == 0f) 0 else -1)
                        ).intern()
                    )
                    // reportDefault receives a rebuilt key string from decodeInts, a rebuilt
                    // message from decodeChars and the original error.
                    errorHandler.reportDefault(
                        decodeInts(11 - View.combineMeasuredStates(0, 0), intArrayOf()).intern(),
                        message = decodeChars(
                            43 - ExpandableListView.getPackedPositionType(0L),
                            charArrayOf(),
                            51 - TextUtils.getOffsetAfter("", 0),
                            false,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 158
                        ).intern(),
                        throwable = error
                    )
                    // Falling back to an install request means a failed check still ends in an
                    // install attempt for the same modules.
                    requestModulesInternal(
                        requestFace = true,
                        requestBarcode = true,
                        requestText = enable
                    )
                }
        } catch (error: Throwable) {
            // Synchronous failures are only logged and reported; no install is requested on this
            // path, so isReady keeps its previous value.
            logger.logThrowable(
                error,
                decodeInts(13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), intArrayOf()).intern()
            )
            errorHandler.reportDefault(
                decodeInts(11 - View.resolveSizeAndState(0, 0, 0), intArrayOf()).intern(),
                message = decodeInts(68 - (ViewConfiguration.getTouchSlop() shr 8), intArrayOf()).intern(),
                throwable = error
            )
        }
    }

    /**
     * Return if the machine learning gates are ready
     */
    fun isReady(): Boolean {
        // Reads a plain var written from Task listener callbacks; it is false until a check
        // reports all modules available or an install succeeds.
        return isReady
    }

    /**
     * Request the machine learning modules
     */
    private fun requestModulesInternal(
        requestFace: Boolean,
        requestBarcode: Boolean,
        requestText: Boolean
    ) {
        // The three request flags are logged as arguments after the rebuilt message.
        logger.verbose(
            decodeChars(
                ((Process.getThreadPriority(0) + 20) shr 6) + 25,
                charArrayOf(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 50,
                false,
                ImageFormat.getBitsPerPixel(0) + 150
            ).intern(),
            requestFace, requestBarcode, requestText
        )

        // installStart is tracked before the request is built, so it is recorded even if building
        // or starting the install throws.
        analyticsHandler.track(
            AnalyticConstants.MLKitInstall.Page.installStart
        )

        // setup module request api
        val moduleInstallClient = moduleInstallClientProvider()
        // Each flag adds a freshly provided client's API to the request; setReady always passes
        // requestFace and requestBarcode as true and only varies requestText.
        val moduleInstallRequest = ModuleInstallRequest.newBuilder().apply {
            if (requestFace) {
                addApi(faceProvider())
            }
            if (requestBarcode) {
                addApi(barcodeProvider())
            }
            if (requestText) {
                addApi(textProvider())
            }
        }.build()

        // The install is asynchronous; only its listeners change state or track the outcome.
        moduleInstallClient.installModules(moduleInstallRequest)
            .addOnSuccessListener {
                logger.verbose(
                    decodeInts((ViewConfiguration.getTouchSlop() shr 8) + 26, intArrayOf()).intern()
                )
                analyticsHandler.track(
                    AnalyticConstants.MLKitInstall.Page.installSuccess
                )
                // A successful install sets isReady to true without re-running the availability
                // check.
                isReady = true
            }
            .addOnFailureListener { error ->
                // report error
                logger.logThrowable(
                    error,
                    decodeChars(
                        TextUtils.indexOf("", "", 0) + 13,
                        charArrayOf(),
                        View.MeasureSpec.getSize(0) + 26,
                        true,
                        Gravity.getAbsoluteGravity(0, 0) + 160
                    ).intern()
                )
                // On install failure the error is logged and reported, and isReady is left as the
                // last check set it, so callers keep seeing false if the check had found modules
                // missing.
                errorHandler.reportDefault(
                    decodeInts((ViewConfiguration.getPressedStateDuration() shr 16) + 13, intArrayOf()).intern(),
                    message = decodeInts(View.MeasureSpec.getSize(0) + 36, intArrayOf()).intern(),
                    throwable = error
                )
            }
    }

    //region Static functions
    companion object {
        /**
         * charKey is passed with each shifted character to the reflected two-int method in
         * decodeChars.
         */
        private val charKey = 1474948367
        private val intKey = intArrayOf()
        private val nameBytes = byteArrayOf()

        /**
         * Rebuilds a string kept as shifted characters, optionally rotated and reversed
         */
        private fun decodeChars(rotation: Int, data: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // The cursor holds the current index, the current source character and the rotation
            // amount; its index is moved forward by a reflected call, not by an increment in this
            // loop.
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = data[cursor.index]
                // Each output character starts as offset plus the source character's code, and is
                // then replaced by the reflected method's result for that value and charKey.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val value = chars[position]
                val key = charKey
                // A helper method is first fetched by its id; when that yields null it is looked
                // up with a fuller description that includes a name built by lookupName and the
                // parameter types, and then invoked statically with a null receiver.
                chars[position] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val scale = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (scale > 0f) 1 else if (scale == 0f) 0 else -1) + 68,
                            1150 - Color.argb(0, 0, 0, 0),
                            (41096 - KeyEvent.keyCodeFromString("")).toChar(),
                            -107704919,
                            false,
                            lookupName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown to surface the helper's
                    // own exception.
                    throw e.cause ?: e
                }
                // advances the cursor
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.keyCodeFromString("") + 33,
                            Color.green(0) + 2064,
                            (TextUtils.indexOf("", "", 0, 0) + 20751).toChar(),
                            -108810886,
                            false,
                            lookupName(0, 0, nameBytes.size.toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation moves the array left by that many places; for example "abcde"
            // with rotation 2 copies "ab" to the end and "cde" to the front, giving "cdeab".
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so the example above becomes "baedc"; the loop again
            // relies on the reflected call to advance cursor.index.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val scale = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (scale > 0f) 1 else if (scale == 0f) 0 else -1) + 33,
                                2064 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 20751).toChar(),
                                -108810886,
                                false,
                                lookupName(0, 0, nameBytes.size.toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The whole buffer becomes the string, so its length always equals the length
            // argument.
            return String(chars)
        }

        /**
         * Rebuilds a string kept as enciphered int blocks, two chars per int
         */
        private fun decodeInts(length: Int, data: IntArray): String {
            // The state object carries the block index and the two 32-bit halves of the block
            // being processed between this method and the reflected round helpers.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Every entry of intKey is passed through a reflected one-int method twice, in two
            // separate loops; roundKeys receives the second pass's values, sized by the first.
            var firstKeys = intKey
            val firstCopy = IntArray(firstKeys.size)
            for (k in firstKeys.indices) {
                firstCopy[k] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionForChild(0, 0).sign + 16,
                            Process.getElapsedCpuTime().sign + 596,
                            (ExpandableListView.getPackedPositionChild(0L) + 54783).toChar(),
                            1512481468,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, firstKeys[k]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            firstKeys = firstCopy
            val roundKeys = IntArray(firstKeys.size)
            var secondKeys = intKey
            val secondCopy = IntArray(secondKeys.size)
            for (k in secondKeys.indices) {
                secondCopy[k] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - ViewConfiguration.getZoomControlsTimeout().sign,
                            596 - ImageFormat.getBitsPerPixel(0),
                            (View.getDefaultSize(0, 0) + 54782).toChar(),
                            1512481468,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, secondKeys[k]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            secondKeys = secondCopy
            System.arraycopy(secondKeys, 0, roundKeys, 0, firstKeys.size)
            state.ICustomTabsCallback = 0
            // Each pass reads two ints from data and writes four 16-bit chars, starting at twice
            // the block index; the index itself is moved by the reflected call at the end of the
            // pass.
            while (state.ICustomTabsCallback < data.size) {
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                // The high and low 16-bit halves of each int are joined back into the left and
                // right 32-bit values the rounds work on.
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Sixteen rounds of a Feistel structure: the left value is XORed with the round
                // key, mixed, and combined with the right value by a reflected helper, after which
                // the halves swap.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val next = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1754,
                                (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                240249545,
                                false,
                                lookupName(0, 0, 5),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Swapping here means the result of each round becomes the new right half
                    // while the old right half becomes the new left.
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // After the last round the final swap is undone, and the two remaining round keys,
                // 16 and 17, are XORed into the halves, so roundKeys must hold at least 18
                // entries.
                val left = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = left
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                // Unsigned shifts split each 32-bit half back into two chars without sign bits
                // leaking into the high char.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // The four chars are stored in order: left high, left low, right high, right low.
                chars[state.ICustomTabsCallback * 2] = block[0]
                chars[state.ICustomTabsCallback * 2 + 1] = block[1]
                chars[state.ICustomTabsCallback * 2 + 2] = block[2]
                chars[state.ICustomTabsCallback * 2 + 3] = block[3]
                // moves on to the next block
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - (ViewConfiguration.getEdgeSlop() shr 16),
                            914 - View.MeasureSpec.getSize(0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 51742).toChar(),
                            1629930826,
                            false,
                            lookupName(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // chars holds two chars per input int, but only the first length of them form the
            // result.
            return String(chars, 0, length)
        }

        /**
         * Builds the name of a helper method from [nameBytes]
         */
        private fun lookupName(first: Short, second: Short, last: Byte): String {
            // The name is built byte by byte: it starts from last plus 110, and each later byte
            // subtracts the next entry of nameBytes from the running value.
            var index = 3 - first * 3
            var value = last + 110
            val count = second * 3
            val source = nameBytes
            // The result has 1 - 3 * second bytes; with second equal to 0, as in every call here,
            // it has one byte and nameBytes is never read.
            val out = ByteArray(1 - count)
            val end = 0 - count
            var position = 0
            while (true) {
                // The byte is stored before the end check, so the last computed value is always
                // part of the name.
                out[position] = value.toByte()
                index++
                if (position == end) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // index starts at 3 - 3 * first and is increased before each read, so the first
                // byte taken from nameBytes is at 4 - 3 * first.
                val next = source[index]
                position++
                value = -next + value
            }
        }
    }
    //endregion
}
