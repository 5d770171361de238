/*
 * Sends identity requests as POST calls through one of two SimpleStack instances and returns the
 * outcome as a Result. send and sendRequest build a URL or path from their arguments, and
 * uploadBytes wraps raw bytes in a multipart body framed by a boundary fixed per instance and adds
 * its own headers. All three end in callAndProcess, which adds caller headers and a DPoP header,
 * executes the request and maps the response or any error into a Result. The companion helpers
 * rebuild the literal strings used along the way from stored data at call time, resolving parts of
 * that work through ReflectionCache.
 */
package com.velberen.android.identity.networking.identitybuilder.internal.impl

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dpop.implementation.internal.header.addDpopHeader
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.identitybuilder.IdentityBuilderApi
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.networking.internal.toResult
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.util.UUID
import runtime.BlockCipherState
import runtime.ReflectionCache
import runtime.StreamCipherState

/**
 * The isFullUrl flag picks the stack per request: simpleStack for full URLs,
 * simpleStackGatewayLite otherwise. When the gateway-lite stack is null, every non-full-URL call,
 * uploads included, ends as Result.Unexpected rather than throwing. isDpopEnabled is a suspend
 * lambda read once per request.
 */
internal class IdentityBuilderApiImpl(
    private val simpleStack: SimpleStack,
    private val dpopSdk: DpopSdk,
    private val isDpopEnabled: suspend () -> Boolean,
    private val simpleStackGatewayLite: SimpleStack?,
    logger: IdentityLogger,
) : IdentityBuilderApi {
    private val logger: ClassLogger = logger.classLogger(IdentityBuilderApiImpl::class)

    /**
     * headerPrefix serves both as the request URL and as the target passed to addDpopHeader. Only
     * the code inside the try becomes Result.Unexpected, so a failure while reading isDpopEnabled
     * or building the request reaches the caller.
     */
    private suspend fun <T> callAndProcess(
        requestBody: SimplerRequest.Body,
        headers: Map<String, String>,
        responseDeserializer: ResponseDeserializer<out T>,
        headerPrefix: String,
        isFullUrl: Boolean = false
    ): Result<out T> {
        // Evaluated before the builder is touched and captured in a plain lambda, so addDpopHeader
        // sees one fixed value for this request.
        val dpopEnabled = isDpopEnabled.invoke()
        val requestBuilder = SimplerRequest.builder()
            .post(requestBody)
            .url(headerPrefix)

        // Caller headers are applied in the map's iteration order, before the DPoP header is
        // added.
        headers.forEach { header ->
            requestBuilder.header(header.key, header.value)
        }

        // The DPoP header is added last, after the URL and all caller headers are set.
        val request = requestBuilder.addDpopHeader(dpopSdk, headerPrefix, { dpopEnabled }).build()

        // Catches Throwable, so a missing stack, a transport failure and a deserializer error all
        // take the same logged path.
        return try {
            // Full URLs go through the main stack, everything else needs the gateway-lite stack.
            val stack = if (isFullUrl) {
                simpleStack
            } else {
                simpleStackGatewayLite
                    ?: throw Exception(decodeBlocks(TextUtils.lastIndexOf("", '0', 0, 0) + 31, intArrayOf()).intern())
            }
            // The stack call's outcome is used only through the deserializer on the next line.
            val response = stack.execute(request)

            // toResult turns the deserializer's outcome into the Result returned to the public
            // methods.
            responseDeserializer.deserialize(response).toResult()
        } catch (exception: Throwable) {
            logger.error(exception, decodeBlocks(47 - View.getDefaultSize(0, 0), intArrayOf()).intern())
            // The original exception is kept inside the Result so callers can inspect it.
            Result.Unexpected(exception)
        }
    }

    /**
     * Result is a fixed prefix, then pathOrFullUrl, a slash and pathElement. send passes
     * serviceInstance as pathOrFullUrl and domain as pathElement, so serviceInstance "svc" and
     * domain "d" give the prefix followed by "svc/d".
     */
    private fun buildUrl(pathElement: String, pathOrFullUrl: String): String {
        return decodeBlocks(Color.rgb(0, 0, 0) + 16777236, intArrayOf()).intern() + pathOrFullUrl + '/' + pathElement
    }

    /**
     * Result is a fixed prefix, then first, a slash and second. send passes restPartial first and
     * domain second, so "rest" and "d" give the prefix followed by "rest/d".
     */
    private fun buildPath(first: String, second: String): String {
        return decodeChars(
            charArrayOf(),
            -1441676329 - TextUtils.getOffsetBefore("", 0),
            (TextUtils.lastIndexOf("", '0', 0, 0) + 29654).toChar(),
            charArrayOf(),
            charArrayOf()
        ).intern() + first + '/' + second
    }

    /**
     * Gives the fixed target for uploadBytes. It is recomputed on each call, and intern returns
     * the one canonical String instance.
     */
    private fun instanceOrDomain(): String {
        return decodeBlocks((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46, intArrayOf()).intern()
    }

    /**
     * toByteArray with no charset argument encodes as UTF-8.
     */
    private fun ByteArrayOutputStream.writeUtf8(value: String) {
        write(value.toByteArray())
    }

    // Writes "name<separator>value" followed by one line per parameter that has a value.
    private fun ByteArrayOutputStream.writeHeader(
        name: String,
        value: String,
        params: Map<String, String?> = emptyMap(),
    ) {
        // No line break is written here; each caller of writeHeader appends lineBreak itself.
        writeUtf8(
            name + decodeBlocks(1 - TextUtils.indexOf("", '0', 0, 0), intArrayOf(-134942509, -1931506875)).intern() + value
        )
        // Parameters with null values are dropped. Those built with mapOf keep insertion order, so
        // the written order matches the order in which the map was declared.
        for (param in params.entries.filter { it.value != null }) {
            writeUtf8(
                decodeBlocks(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 2,
                    intArrayOf(-1970694617, 733848502)
                ).intern() + param.key + '=' + param.value
            )
        }
    }

    /**
     * Builds one multipart part: three header lines each ended by CRLF, an empty line, the raw
     * bytes and a closing CRLF. buildBodies then adds the boundary framing around it.
     */
    private fun buildBody(
        bytes: ByteArray,
        contentType: String,
        fieldName: String,
        fileName: String,
        label: String? = null,
    ): ByteArray {
        val body = ByteArrayOutputStream()

        // Two parameters for the first header line. Each value is a fixed prefix followed by the
        // field or file name and a closing double quote.
        val headers = mapOf(
            decodeChars(
                charArrayOf(),
                ViewConfiguration.getPressedStateDuration() shr 16,
                (15852 - (Process.myTid() shr 22)).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() to decodeBlocks(
                SystemClock.uptimeMillis().compareTo(0L),
                intArrayOf(1250934900, 315194134)
            ).intern() + fieldName + '"',
            decodeChars(
                charArrayOf(),
                Color.green(0),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() to decodeBlocks(
                Color.red(0) + 1,
                intArrayOf(1250934900, 315194134)
            ).intern() + fileName + '"',
        )
        // The first header line of the part, carrying the name and file parameters from the map
        // above.
        body.writeHeader(
            decodeBlocks(TextUtils.indexOf("", "", 0) + 19, intArrayOf()).intern(),
            decodeBlocks(9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf()).intern(),
            headers
        )
        body.write(lineBreak())

        // The only parameter maps to null, so writeHeader drops it and this line holds just the
        // header name and contentType.
        body.writeHeader(
            decodeChars(
                charArrayOf(),
                View.MeasureSpec.getSize(0),
                View.MeasureSpec.getMode(0).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern(),
            contentType,
            mapOf(
                decodeBlocks(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 6, intArrayOf()).intern() to null
            )
        )
        body.write(lineBreak())

        // The value is the payload length as decimal text, so a 1024-byte payload writes "1024".
        body.writeHeader(
            decodeChars(
                charArrayOf(),
                View.resolveSizeAndState(0, 0, 0),
                (14732 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern(),
            bytes.size.toString()
        )
        // The first CRLF ends the last header line and the second makes the empty line that
        // separates headers from content.
        body.write(lineBreak())
        body.write(lineBreak())
        body.write(bytes)

        // Ends the content with CRLF so the following boundary delimiter starts at the beginning
        // of a line.
        body.write(lineBreak())

        return body.toByteArray()
    }

    // The multipart grammar of the uploads (RFC 2046): one boundary per instance, "--" before it, CRLF line ends.
    private val multipartBoundary: String = UUID.randomUUID().toString()

    private fun boundary(): String = multipartBoundary

    private fun boundaryDelimiter(): ByteArray = "--".toByteArray()

    private fun lineBreak(): ByteArray = "\r\n".toByteArray()

    /**
     * Opening delimiter of a part: "--", the boundary, then CRLF. With boundary "abc" this is
     * "--abc\r\n".
     */
    private fun headerBytes(): ByteArray {
        val stream = ByteArrayOutputStream()
        stream.write(boundaryDelimiter())
        stream.write(boundary().toByteArray())
        stream.write(lineBreak())
        return stream.toByteArray()
    }

    /**
     * Closing delimiter: "--", the boundary, "--" and CRLF. With boundary "abc" this is
     * "--abc--\r\n".
     */
    private fun footerBytes(): ByteArray {
        val stream = ByteArrayOutputStream()
        stream.write(boundaryDelimiter())
        stream.write(boundary().toByteArray())
        stream.write(boundaryDelimiter())
        stream.write(lineBreak())
        return stream.toByteArray()
    }

    /**
     * Puts an opening delimiter before each part and one closing delimiter at the end. With no
     * parts the result is the footer alone.
     */
    private fun buildBodies(vararg body: ByteArray): ByteArray {
        var all = ByteArray(0)
        for (item in body) {
            all += headerBytes() + item
        }
        all += footerBytes()
        return all
    }

    /**
     * Builds the target with buildHeaderPrefix and calls callAndProcess. The verbose log is
     * written only after that call has returned, and the result is passed on unchanged.
     */
    override suspend fun <T> sendRequest(
        body: SimplerRequest.Body,
        headers: Map<String, String>,
        responseDeserializer: ResponseDeserializer<out T>,
        restPartial: String,
        serviceInstance: String,
        isFullUrl: Boolean
    ): Result<out T> {
        // serviceInstance is a non-null String here, so buildHeaderPrefix always appends its
        // separator and the instance for calls from this method.
        val requestPathPrefix =
            buildHeaderPrefix(restPartial, serviceInstance, isFullUrl)

        val result = callAndProcess(
            body,
            headers,
            responseDeserializer,
            requestPathPrefix,
            isFullUrl
        )
        logger.verbose(
            decodeChars(
                charArrayOf(),
                -1628191461 - TextUtils.indexOf("", "", 0, 0),
                (26782 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern(),
            body,
            restPartial,
            serviceInstance
        )
        return result
    }

    /**
     * Writes two verbose logs before building the target, so both appear even when the request
     * then fails.
     */
    override suspend fun <T> send(
        body: SimplerRequest.Body,
        headers: Map<String, String>,
        responseDeserializer: ResponseDeserializer<out T>,
        restPartial: String,
        domain: String,
        serviceInstance: String,
        isFullUrl: Boolean
    ): Result<out T> {
        logger.verbose(
            decodeBlocks(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 53, intArrayOf()).intern(),
            body,
            restPartial,
            domain
        )
        // The sign of this value feeds only the offset used to decode the following log message.
        val maxVolume = AudioTrack.getMaxVolume()
        logger.verbose(
            decodeChars(
                charArrayOf(),
                1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern(),
            isFullUrl.toString(),
            serviceInstance
        )

        // isFullUrl chooses both the shape of the target here and the stack in callAndProcess.
        // Full URLs go to simpleStack and paths go to the gateway-lite stack.
        val pathOrFullUrl = if (isFullUrl) buildUrl(domain, serviceInstance) else buildPath(restPartial, domain)

        return callAndProcess(
            body,
            headers,
            responseDeserializer,
            pathOrFullUrl,
            isFullUrl
        )
    }

    /**
     * Posts a single-part multipart body to the fixed instanceOrDomain target. The payload's size,
     * file name and partial URL are also sent as extra headers.
     */
    override suspend fun <T> uploadBytes(
        bytes: ByteArray,
        headers: Map<String, String>,
        filename: String,
        partialUrl: String,
        mediaType: MediaType,
        responseDeserializer: ResponseDeserializer<out T>
    ): Result<out T> {
        // mediaType sets the type of the whole request body and, through toString, the content
        // type of the part. The part's file name is a fixed prefix followed by
        // mediaType.typeName().
        val body = SimplerRequest.Body.fromBytes(
            mediaType,
            buildBodies(
                buildBody(
                    bytes,
                    contentType = mediaType.toString(),
                    fileName = decodeBlocks(
                        ExpandableListView.getPackedPositionType(0L) + 5,
                        intArrayOf()
                    ).intern() + mediaType.typeName(),
                    fieldName = decodeBlocks(
                        5 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        intArrayOf(1344427523, 1320667977)
                    ).intern(),
                )
            )
        )

        // Works on a mutable copy, so the caller's map stays unchanged. Each put replaces any
        // caller header with the same key.
        val extendedHeaders = headers.toMutableMap().apply {
            val pointLength = PointF.length(0.0f, 0.0f)
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            put(
                decodeChars(
                    charArrayOf(),
                    View.combineMeasuredStates(0, 0),
                    (63650 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern(),
                decodeChars(
                    charArrayOf(),
                    if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1,
                    (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern()
            )
            val minVolume = AudioTrack.getMinVolume()
            val boundaryKey = decodeChars(
                charArrayOf(),
                if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
            val boundaryDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The value is a fixed prefix followed by boundary(), the same boundary string used to
            // frame the body.
            put(
                boundaryKey,
                decodeBlocks(
                    (if (boundaryDegrees > 0.0) 1 else if (boundaryDegrees == 0.0) 0 else -1) + 29,
                    intArrayOf()
                ).intern() + boundary()
            )
            // The value is bytes.size, the raw payload length, not the length of the framed
            // multipart body.
            put(
                decodeChars(
                    charArrayOf(),
                    ViewConfiguration.getMaximumFlingVelocity() shr 16,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 14732).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern(),
                bytes.size.toString()
            )
            put(
                decodeChars(
                    charArrayOf(),
                    ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                    (((Process.getThreadPriority(0) + 20) shr 6) + 61708).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern(),
                filename
            )
            put(
                decodeChars(
                    charArrayOf(),
                    129726190 - TextUtils.indexOf("", '0'),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern(),
                partialUrl
            )
        }

        // isFullUrl is left at its default of false, so uploads need the gateway-lite stack. The
        // log afterwards records the caller's original headers, not extendedHeaders.
        return callAndProcess(
            body,
            extendedHeaders,
            responseDeserializer,
            instanceOrDomain(),
        ).also {
            logger.verbose(
                decodeBlocks(View.MeasureSpec.makeMeasureSpec(0, 0) + 102, intArrayOf()).intern(),
                bytes,
                headers,
                filename,
                partialUrl,
                mediaType
            )
        }
    }

    /**
     * Starts with a fixed leading part only when fullUrl is false, then adds fixed text, partial
     * and more fixed text. When withSlash is not null, a fixed separator and withSlash follow;
     * when it is null the prefix ends after partial.
     */
    private fun buildHeaderPrefix(
        partial: String,
        withSlash: String?,
        fullUrl: Boolean,
    ): String {
        var headerPrefix: String =
            if (fullUrl) "" else decodeBlocks(Gravity.getAbsoluteGravity(0, 0) + 9, intArrayOf()).intern()
        headerPrefix = headerPrefix +
            decodeBlocks((KeyEvent.getMaxKeyCode() shr 16) + 37, intArrayOf()).intern() +
            partial +
            decodeBlocks(17 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf()).intern()
        return withSlash?.let {
            headerPrefix + decodeChars(
                charArrayOf(),
                Color.green(0),
                (43096 - TextUtils.indexOf("", '0')).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() + it
        } ?: headerPrefix
    }

    companion object {
        private val METHOD_NAME_DATA = byteArrayOf()
        private const val STREAM_KEY = 8314245430769041493L
        private const val STREAM_INT_KEY = 610746453
        private const val STREAM_CHAR_KEY = '\u3dfb'
        private val BLOCK_KEYS = intArrayOf()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <R> unwrapping(block: () -> R): R {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string stored as pairs of 32-bit words with a 16-round block cipher.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // data is read as pairs of ints and each pair becomes four chars, so output holds
            // data.size * 2 chars. length must not exceed that size.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            var keys = BLOCK_KEYS
            val transformedKeys = IntArray(keys.size)
            // Each key is passed through a reflectively resolved static method that takes an Int.
            // ReflectionCache.cached is tried first, so the lookup runs only when nothing is
            // cached under that id.
            for (i in keys.indices) {
                val key = keys[i]
                transformedKeys[i] = unwrapping {
                    val method = ReflectionCache.cached(428034377) ?: ReflectionCache.load(
                        24 - View.MeasureSpec.getSize(0),
                        (View.resolveSize(0, 0) + 6427).toChar(),
                        197 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        -1945749572,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, key) as Int
                }
            }
            keys = transformedKeys
            val schedule = IntArray(keys.size)
            var scheduleSource = BLOCK_KEYS
            val transformedSource = IntArray(scheduleSource.size)
            for (i in scheduleSource.indices) {
                val key = scheduleSource[i]
                transformedSource[i] = unwrapping {
                    val method = ReflectionCache.cached(428034377) ?: ReflectionCache.load(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24,
                        (6428 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 197,
                        -1945749572,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, key) as Int
                }
            }
            scheduleSource = transformedSource
            // The rounds and the final step index schedule 0 through 17, so the copied schedule
            // needs at least 18 entries.
            System.arraycopy(scheduleSource, 0, schedule, 0, keys.size)
            state.index = 0
            // Reads data[state.index + 1], so data must hold an even number of ints. The
            // reflective call at the end of each pass moves the index forward.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Splits each word into its high and low 16-bit halves and then rejoins them. The
                // word 0x00410042 gives chars 0x41 and 0x42, and left becomes 0x00410042 again.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The same schedule array is reordered by this helper before the rounds and again
                // after them, for every block.
                BlockCipherState.swapKeyOrder(schedule)
                // Each round XORs left with its round key and applies the round function. The
                // reflective step combines that with the state, then the halves swap, the old
                // right becoming left and the mixed value becoming right.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val feistel = BlockCipherState.roundFunction(state.left)
                    val mixed = unwrapping {
                        val method = ReflectionCache.cached(-1342132339) ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            ReflectionCache.load(
                                26 - View.getDefaultSize(0, 0),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                470 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                629526904,
                                false,
                                methodName(44, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, feistel, state, state) as Int
                    }
                    state.left = state.right
                    state.right = mixed
                }
                // Swaps the halves back after the last round and XORs them with schedule entries
                // 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr splits each half without sign extension, so a negative int still gives its
                // exact high 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.swapKeyOrder(schedule)
                // The four decoded chars go to positions index*2 through index*2+3 of output.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Advances the block index.
                unwrapping {
                    val method = ReflectionCache.cached(-225483324) ?: ReflectionCache.load(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 25,
                        (10525 - KeyEvent.keyCodeFromString("")).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1872,
                        1728715569,
                        false,
                        methodName(45, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Keeps only the first length chars, dropping any unused chars from the last block.
            return String(output, 0, length)
        }

        // Decodes a string stored as chars with a keyed stream cipher.
        private fun decodeChars(
            data: CharArray,
            offset: Int,
            seed: Char,
            input: CharArray,
            table: CharArray,
        ): String {
            val state = StreamCipherState()
            // Copies both arrays so the caller's arrays are not modified. keys needs at least four
            // entries for the index % 4 lookup and mixTable at least three.
            val keys = data.copyOf()
            val mixTable = table.copyOf()
            keys[0] = (keys[0].code xor seed.code).toChar()
            // Char arithmetic wraps modulo 65536, so the sum is stored back as a 16-bit char.
            mixTable[2] = (mixTable[2].code + offset.toChar().code).toChar()
            val output = CharArray(input.size)
            state.index = 0
            // Produces one output char per input char at the same index, so the output is as long
            // as input.
            while (state.index < input.size) {
                val first = unwrapping {
                    val method = ReflectionCache.cached(-191625897) ?: ReflectionCache.load(
                        59 - TextUtils.lastIndexOf("", '0'),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1408,
                        1628535714,
                        false,
                        methodName(3, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                }
                val second = unwrapping {
                    val method = ReflectionCache.cached(694307626) ?: ReflectionCache.load(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 40,
                        (5445 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        View.MeasureSpec.getMode(0) + 1488,
                        -1125698081,
                        false,
                        methodName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                }
                // Int multiplication, so large key chars wrap around instead of failing.
                val product = keys[state.index % 4].code * 32718
                val tableChar = mixTable[first]
                unwrapping {
                    val method = ReflectionCache.cached(-1554994236) ?: ReflectionCache.load(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 32,
                        (18190 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 20,
                        919983409,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, product, tableChar.code)
                }
                val secondProduct = keys[second].code * 32718
                val secondTableChar = mixTable[first]
                val mixed = unwrapping {
                    val method = ReflectionCache.cached(-565855552) ?: ReflectionCache.load(
                        20 - Process.getGidForName(""),
                        View.MeasureSpec.getSize(0).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 1898,
                        1270924341,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                }
                mixTable[second] = mixed
                // The state's current char becomes the key at position second, and that key is
                // mixed into this position's output next.
                keys[second] = state.current
                // The output char is the input char XORed with the key char and a constant term
                // from the companion constants. toInt().toChar() keeps only the low 16 bits.
                output[state.index] = (keys[second].code.toLong() xor
                    input[state.index].code.toLong() xor
                    (STREAM_KEY xor 0x7362222b24674055L) xor
                    (STREAM_INT_KEY.toLong() xor 0x7362222b24674055L).toInt().toLong() xor
                    (STREAM_CHAR_KEY.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                state.index++
            }
            return String(output)
        }

        // Rebuilds the name of a reflectively resolved method.
        private fun methodName(offset: Int, half: Int, start: Byte): String {
            var value = 111 - offset
            var position = start * 3 + 4
            val doubled = half * 2
            val source = METHOD_NAME_DATA
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has one char
                    // per byte.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source[position]
                index++
                position++
                value = -next + value
            }
        }
    }
}
