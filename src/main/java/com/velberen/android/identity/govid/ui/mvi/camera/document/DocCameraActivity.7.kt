/*
 * Holds an abstract document-camera screen plus static helpers that turn stored character and
 * Base64 data into strings and that forward calls to instance helpers. decryptCharPairs runs each
 * two-character block through sixteen mixing rounds, decryptPlayfair maps character pairs through
 * a width-based grid and then xors every character with 0x359a, and decodeBase64Xor reverses and
 * xors decoded bytes; each hands its string back in result[0]. Their per-character steps are
 * methods fetched from MethodCache by an integer key, resolved only on a miss, and invoked with a
 * null receiver. The companion's key characters, alphabet and counters are shared static state, so
 * every helper reads the same keys and advances the same counters.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.gravity.dialog.GravityDialog
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import runtime.MethodCache
import runtime.PairCursor
import runtime.PlayfairState

/**
 * Camera screen for document capture; subclasses inherit the overlay rendering, result launch and
 * the companion's string helpers.
 */
abstract class DocCameraActivity : CameraActivity() {

    companion object {
        /**
         * Not used as a width directly: decryptPlayfair passes it through the same per-character
         * method as the alphabet, and the returned char's code is the grid width.
         */
        private var gridWidthKey: Char = '\u0000'
        /**
         * Grid cells stored row by row, so a cell sits at row * width + column. When null, the
         * per-character pass is skipped and the alphabet!! lookups for unequal pairs throw, so it
         * must be set before any such pair is processed.
         */
        private var playfairAlphabet: CharArray? = null
        /**
         * roundKey1 and roundKey3 feed the shifted-left term of the two half-rounds in
         * decryptCharPairs; roundKey2 and roundKey4 are passed as the fourth argument of the round
         * method.
         */
        private var roundKey3: Char = '\u0000'
        private var roundKey1: Char = '\u0000'
        private var roundKey4: Char = '\u0000'
        private var roundKey2: Char = '\u0000'
        /**
         * Both counters are rewritten as some sum % 128 on each step, so they stay within 0..127
         * and each update depends on the other counter's last value.
         */
        private var decryptCounterA: Int = 0
        private var decryptCounterB: Int = 0
        /**
         * Same mod-128 scheme as the decrypt counters, but advanced by the instance wrappers and
         * the member methods below.
         */
        private var callCounterA: Int = 0
        private var callCounterB: Int = 0
        /**
         * Single byte xored into every decoded byte in decodeBase64Xor.
         */
        private var xorKey: Byte = 0

        /**
         * Writes String(out, 0, length) into result[0]; input.size must be even, because each step
         * reads input[index + 1], and length must not exceed input.size.
         */
        private fun decryptCharPairs(length: Int, input: CharArray, result: Array<Any?>) {
            val unused = 2 % 2
            // The loop is driven only by cursor.index, which this method never increments itself.
            val cursor = PairCursor()
            val out = CharArray(input.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < input.size) {
                val next = decryptCounterB + 113
                decryptCounterA = next % 128
                val parity = next % 2
                pair[0] = input[cursor.index]
                pair[1] = input[cursor.index + 1]
                // Round constant: starts at 58224 and drops by 40503 after each round, so it runs
                // 58224, 17721, -22782, and so on, going negative from the third round.
                var sum = 58224
                // 16 Feistel-style rounds per pair; the round function is resolved reflectively
                for (round in 0 until 16) {
                    val roundNext = decryptCounterB + 11
                    decryptCounterA = roundNext % 128
                    val roundParity = roundNext % 2
                    val right = pair[1]
                    val left = pair[0]
                    // The right operand takes roundKey1 xor the 64-bit constant, narrowed with
                    // toInt().toChar(), so only its low 16 bits reach the sum.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (roundKey1.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val keyB = roundKey2
                    // The new right half is produced by the round method from four Ints: the old
                    // right half, the mixed value, the left half shifted right by five, and
                    // roundKey2.
                    val rightValue: Char = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = keyB.code
                        callArgs[2] = shifted
                        callArgs[1] = mixed
                        callArgs[0] = right.code
                        var method = MethodCache.lookup(-1948964367)
                        if (method == null) {
                            // These expressions reduce to fixed values: makeMeasureSpec(0, 0) is
                            // 0, giving 29; lastIndexOf("", '0') is -1, giving char 26731; argb(0,
                            // 0, 0, 0) is 0, giving 309.
                            val nameLength = 29 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val nameSeed = (26730 - TextUtils.lastIndexOf("", '0')).toChar()
                            val nameOffset = 309 - Color.argb(0, 0, 0, 0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 508581636, false,
                                decodeString(low.toShort(), high.toShort(), high.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original exception; throwables without a cause propagate unchanged.
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    // The right half is stored before the second half-round, so mixedAgain and
                    // shiftedAgain are built from the new right value.
                    pair[1] = rightValue
                    val leftAgain = pair[0]
                    val mixedAgain = (rightValue.code + sum) xor
                            ((rightValue.code shl 4) + (roundKey3.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                    val shiftedAgain = rightValue.code ushr 5
                    val keyD = roundKey4
                    val leftValue: Char = try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = keyD.code
                        callArgs[2] = shiftedAgain
                        callArgs[1] = mixedAgain
                        callArgs[0] = leftAgain.code
                        var method = MethodCache.lookup(-1948964367)
                        if (method == null) {
                            // Same cache key as the first half-round, and the arguments resolve to
                            // the same values: indexOf("", "") is 0, giving 29; a positive CPU
                            // time makes the sign term 1, giving 26731; indexOf("", '0', 0) is -1,
                            // giving 309.
                            val nameLength = 29 - TextUtils.indexOf("", "")
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val nameSeed = (26732 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                            val nameOffset = 308 - TextUtils.indexOf("", '0', 0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 508581636, false,
                                decodeString(low.toShort(), high.toShort(), high.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    pair[0] = leftValue
                    // The constant is updated only after both halves, so each round's two halves
                    // share one value.
                    sum -= 40503
                }
                // The finished pair overwrites the same two positions it was read from.
                out[cursor.index] = pair[0]
                out[cursor.index + 1] = pair[1]
                // advances the cursor to the next pair
                try {
                    // The cursor is passed as both arguments. The while loop ends only if this
                    // call moves cursor.index forward; if it does not, the loop never terminates.
                    val callArgs = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(874229177)
                    if (method == null) {
                        // keyCodeFromString("") yields 0, giving 42, and getOffsetBefore("", 0) is
                        // 0. myPid() shr 22 is 0 for any PID below 4194304, giving 156.
                        method = MethodCache.resolve(KeyEvent.keyCodeFromString("") + 42,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            156 - (android.os.Process.myPid() shr 22), -1583426740, false, "w",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
            }
            // Only the first length characters are kept, so padding characters in the last pair
            // are dropped.
            result[0] = String(out, 0, length)
        }

        /**
         * Writes the mapped string into result[0]; seed is subtracted only for identical pairs and
         * for an odd trailing character, and output always has exactly length characters.
         */
        private fun decryptPlayfair(seed: Byte, input: CharArray, length: Int, result: Array<Any?>) {
            val unused = 2 % 2
            val state = PlayfairState()
            var alphabet = playfairAlphabet
            // Each alphabet character is mapped through the same one-Int method used for the
            // width; only the local copy is replaced, so the field keeps its stored form and the
            // pass repeats on every call.
            if (alphabet != null) {
                val size = alphabet.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val next = decryptCounterA + 49
                    decryptCounterB = next % 128
                    val parity = next % 2
                    val encoded = alphabet[index]
                    val plain: Char = try {
                        val callArgs = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.lookup(-1303040152)
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is -16777216, so this gives 41. alpha(0) and
                            // getDeadChar(0, 0) are both 0, giving 60273 and 961.
                            val nameLength = -16777175 - Color.rgb(0, 0, 0)
                            val nameSeed = (60273 - Color.alpha(0)).toChar()
                            val nameOffset = 961 - KeyEvent.getDeadChar(0, 0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 667963805, false,
                                decodeString(low.toShort(), high.toShort(), (high.toInt() or 0xc).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *callArgs) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    decoded[index] = plain
                }
                alphabet = decoded
            }
            val key = gridWidthKey
            // width of the substitution grid
            val width: Char = try {
                // The key is mapped through the same cache key as the alphabet characters. The
                // arguments below match too: blue(0) is 0, giving 41; PID shr 22 is 0, giving
                // 60273; a positive max volume subtracts 1, giving 961.
                val callArgs = arrayOf<Any?>(key.code)
                var method = MethodCache.lookup(-1303040152)
                if (method == null) {
                    val nameLength = 41 - Color.blue(0)
                    val nameSeed = ((android.os.Process.myPid() shr 22) + 60273).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameOffset = 962 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val low: Byte = 0
                    val high: Byte = low
                    method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 667963805, false,
                        decodeString(low.toShort(), high.toShort(), (high.toInt() or 0xc).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *callArgs) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) throw cause
                throw e
            }
            val output = CharArray(length)
            val evenLength: Int
            // An odd length leaves a last character outside any pair. For length 5, evenLength is
            // 4 and output[4] = input[4] - seed.
            if (length % 2 != 0) {
                evenLength = length - 1
                output[evenLength] = (input[evenLength].code - seed).toChar()
            } else {
                evenLength = length
            }
            // For length 0 or 1, the pair loop is skipped and only the final xor pass runs.
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // An identical pair bypasses the grid: both characters are just shifted down
                    // by seed.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - seed).toChar()
                        output[state.index + 1] = (state.second.code - seed).toChar()
                    } else {
                        // The 13-argument call receives the shared state and the width. Its Int
                        // result, compared with state.secondColumn, selects the case, and within
                        // this loop it is the only call that can set the row and column fields the
                        // branches read.
                        val position: Int = try {
                            val callArgs = arrayOfNulls<Any>(13)
                            callArgs[12] = state
                            callArgs[11] = width.code
                            callArgs[10] = state
                            callArgs[9] = state
                            callArgs[8] = width.code
                            callArgs[7] = state
                            callArgs[6] = state
                            callArgs[5] = width.code
                            callArgs[4] = state
                            callArgs[3] = state
                            callArgs[2] = width.code
                            callArgs[1] = state
                            callArgs[0] = state
                            var method = MethodCache.lookup(1318008602)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                // The sign of the zoom timeout contributes -1, 0 or 1. A positive
                                // timeout gives 28 here and char 0 for the seed, and
                                // normalizeMetaState(0) is 0, giving 933.
                                val nameLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 27
                                val secondZoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameSeed = ((if (secondZoomTimeout < 0L) -1
                                        else if (secondZoomTimeout == 0L) 0 else 1) - 1).toChar()
                                val nameOffset = 933 - KeyEvent.normalizeMetaState(0)
                                val low: Byte = 0
                                val high: Byte = low
                                method = MethodCache.resolve(nameLength, nameSeed, nameOffset, -620082705, false,
                                    decodeString(low.toShort(), high.toShort(), (high.toInt() or 7).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *callArgs) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                        // Same-column case: the first character's cell index comes from a further
                        // resolved call, while the second uses secondRow and secondColumn exactly
                        // as state holds them.
                        if (position == state.secondColumn) {
                            val next = decryptCounterB + 49
                            decryptCounterA = next % 128
                            val parity = next % 2
                            val firstIndex: Int = try {
                                val callArgs = arrayOfNulls<Any>(11)
                                callArgs[10] = state
                                callArgs[9] = width.code
                                callArgs[8] = state
                                callArgs[7] = width.code
                                callArgs[6] = width.code
                                callArgs[5] = state
                                callArgs[4] = state
                                callArgs[3] = width.code
                                callArgs[2] = width.code
                                callArgs[1] = state
                                callArgs[0] = state
                                var method = MethodCache.lookup(-1161230839)
                                if (method == null) {
                                    val nameLength = 29 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val nameSeed = ((ViewConfiguration.getPressedStateDuration() shr 16) + 58468).toChar()
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val nameOffset = (if (currentThreadTimeMillis < -1L) -1
                                            else if (currentThreadTimeMillis == -1L) 0 else 1) + 567
                                    val low: Byte = 0
                                    val high: Byte = low
                                    method = MethodCache.resolve(nameLength, nameSeed, nameOffset, 793540860, false,
                                        decodeString(low.toShort(), high.toShort(), (high.toInt() or 8).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *callArgs) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val next = decryptCounterA + 45
                            decryptCounterB = next % 128
                            val parity = next % 2
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Advances two positions per pair; evenLength is even, so index + 1 stays in
                    // range.
                    state.index += 2
                }
            }
            // Every output character is xored with 0x359a, including seed-shifted and odd-tail
            // ones; xoring twice with the same value restores the original.
            for (index in 0 until length) {
                val next = decryptCounterA + 41
                decryptCounterB = next % 128
                val parity = next % 2
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }

        /**
         * Takes the activity from args[0], returns whatever setupCamera gives for it, and advances
         * callCounterA twice along the way.
         */
        private fun readMediaDescription(args: Array<Any?>): Any? {
            val activity = args[0] as DocCameraActivity
            val unused = 2 % 2
            val next = callCounterB + 101
            callCounterA = next % 128
            val parity = next % 2
            val unit = setupCamera(activity)
            val after = callCounterB + 111
            callCounterA = after % 128
            val afterParity = after % 2
            return unit
        }

        /**
         * Expects the builder at args[0] and the activity at args[1], forwards both to
         * buildDialogContent and returns its result.
         */
        private fun invokeBuildDialog(args: Array<Any?>): Any? {
            val builder = args[0] as GravityDialog.Builder
            val activity = args[1] as DocCameraActivity
            val unused = 2 % 2
            val next = callCounterA + 51
            callCounterB = next % 128
            val parity = next % 2
            val unit = buildDialogContent(builder, activity)
            if (parity == 0) {
                val crash = 71 / 0
            }
            val after = callCounterA + 19
            callCounterB = after % 128
            val afterParity = after % 2
            return unit
        }

        /**
         * Returns overlayScale's Double for the activity at args[0], boxed as Any.
         */
        private fun invokeOverlayScale(args: Array<Any?>): Any? {
            val activity = args[0] as DocCameraActivity
            val unused = 2 % 2
            val next = callCounterB + 81
            callCounterA = next % 128
            val scale: Double
            if (next % 2 != 0) {
                scale = overlayScale(activity)
                val crash = 20 / 0
            } else {
                scale = overlayScale(activity)
            }
            return scale
        }

        /**
         * Returns isFlashEnabled's result for the activity at args[0].
         */
        private fun invokeFlashCheck(args: Array<Any?>): Any? {
            val activity = args[0] as DocCameraActivity
            val unused = 2 % 2
            val next = callCounterA + 99
            callCounterB = next % 128
            if (next % 2 == 0) {
                isFlashEnabled(activity)
                throw NullPointerException()
            }
            val enabled = isFlashEnabled(activity)
            val after = callCounterA + 23
            callCounterB = after % 128
            val afterParity = after % 2
            return enabled
        }

        /**
         * Returns createArgs' result for the activity at args[0].
         */
        private fun invokeReadArgs(args: Array<Any?>): Any? {
            val activity = args[0] as DocCameraActivity
            val unused = 2 % 2
            val next = callCounterB + 59
            callCounterA = next % 128
            val parity = next % 2
            val screenArgs = createArgs(activity)
            if (parity != 0) {
                val crash = 37 / 0
            }
            return screenArgs
        }
    }

    /**
     * Each lazy value is computed once on first access and then cached: this one holds createArgs'
     * result, the next holds isFlashEnabled's.
     */
    private val cameraLazy: Lazy<Any> = lazy { createArgs(this@DocCameraActivity) }
    private val activityLazy: Lazy<Any> = lazy { isFlashEnabled(this@DocCameraActivity) }
    /**
     * View lookup for the content container, deferred through bindView until first use.
     */
    private val contentViewLazy: Lazy<View> = bindView(com.velberen.android.identity.govid.ui.R.id.doc_camera_content)
    private val overlayColorRes: Int = com.velberen.android.identity.govid.ui.R.drawable.doc_camera_overlay_color
    private val overlayAlphaRes: Int = com.velberen.android.identity.govid.ui.R.drawable.doc_camera_overlay_alpha
    /**
     * Must be assigned before first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var config: GovIdConfiguration
    private var retryCount: Int = 0
    private val flashEnabled: Boolean
    private val cornerPoints: FloatArray
    private val overlayLazy: Lazy<Any>

    /**
     * When the state does not want an overlay, hides it and returns early; otherwise shows it.
     * Overridable, so subclasses can add rendering.
     */
    open fun renderState(state: DocCameraViewState) {
        val unused = 2 % 2
        val next = callCounterB + 51
        callCounterA = next % 128
        val parity = next % 2
        if (!state.shouldShowOverlay()) {
            hideOverlay()
            val after = callCounterA + 111
            callCounterB = after % 128
            if (after % 2 == 0) {
                val crash = 34 / 0
            }
            return
        }
        showOverlay()
    }

    /**
     * Reads the current Args through dispatch to obtain the document type, launches a new Args
     * with only the third flag set and that type, then finishes this screen.
     */
    private fun launchResult() {
        val unused = 2 % 2
        // substring(0, 4).length is 4 for any string with at least four characters, making the
        // last argument 867651167; a shorter string makes substring throw before dispatch runs.
        val documentType: DocumentType = (dispatch(arrayOf<Any?>(this), -1911533691, 1911533705,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019321).substring(0, 4)
                .length + 867651163) as Args).documentType
        Args(false, false, true, false, false, documentType).launch(this@DocCameraActivity)
        // Finishing right after launch removes this screen from the back stack, so back navigation
        // skips it.
        finish()
        val next = callCounterA + 19
        callCounterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Decodes Base64, then reverses the byte order and xors each byte with xorKey before reading
     * the result as UTF-8 into result[0].
     */
    private fun decodeBase64Xor(encoded: String, result: Array<Any?>) {
        val unused = 2 % 2
        val next = callCounterA + 5
        callCounterB = next % 128
        val parity = next % 2
        val base64 = Base64.decode(encoded, Base64.DEFAULT)
        val output = ByteArray(base64.size)
        // bytes are read in reverse order and xored with the key
        for (i in base64.indices) {
            val step = callCounterB + 21
            callCounterA = step % 128
            val stepParity = step % 2
            // Output index i takes input index size - i - 1: for decoded bytes [a, b, c],
            // output[0] = c xor key and output[2] = a xor key.
            output[i] = (base64[base64.size - i - 1].toInt() xor xorKey.toInt()).toByte()
        }
        result[0] = String(output, StandardCharsets.UTF_8)
    }
}
