/*
 * Keeps the best-scoring single-face selfie frame from a run of camera analyzer results. Each
 * addFrame first defers to FrameResultHistoryAnalyzer. Only frames the base class accepts are
 * scored, through computeScore and faceScore, and a frame replaces lastScore when its score is
 * strictly higher. currentResult reads lastScore, while clear and release reset it after
 * delegating to the base class. Log text is produced at run time by decodeText and ResultScore's
 * decodeBlocks, which look up helper methods through MethodCache and call them by reflection.
 */
package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.BlockCipherState
import cipher.CharCipherState
import cipher.MethodCache
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.FrameResultHistoryAnalyzer
import com.velberen.android.identity.govid.ui.camera.copyFrame
import com.velberen.android.identity.logging.IdentityLogger
import java.lang.reflect.Method
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * The timestamper defaults to wall-clock milliseconds from the companion's timestamp() and is
 * handed to the base class; a caller may pass a different clock.
 */
internal class SelfieFrameResultHistoryAnalyzer(
    layer: DataLayer,
    logger: IdentityLogger,
    timestamper: () -> Long = { timestamp() }
) : FrameResultHistoryAnalyzer(logger, timestamper) {
    // Falls back to a default SelfieConfig when the layer has no configuration or no selfie
    // section, so the limits below are still defined.
    private val selfieConfig: SelfieConfig = layer.getConfiguration()?.getSelfieConfig() ?: SelfieConfig()
    // maxFrames and threshold are read once at construction, so later configuration changes are
    // not seen by this instance.
    override val maxFrames: Int = selfieConfig.maxFrames()
    override val threshold: Double = selfieConfig.scoreThreshold()
    // The timeout is fixed at one second and does not come from SelfieConfig.
    override val timeoutMillis: Int = 1000

    /**
     * Scores a result that holds exactly one face; any other result scores 0.
     */
    private fun computeScore(result: SelfieAnalyzerResult<Frame>?): Double {
        // Zero faces or several faces both score 0.0. Because addFrame compares against -1.0 when
        // nothing is kept yet, a 0.0 frame can still become the first best result.
        if (result == null || result.faces.size != 1) return 0.0
        val face = result.faces[0]
        // The four terms are summed without weights: face area as a double, confidence, the
        // frame's focus value and the angle score. Example: area 40000, confidence 0.9, focus 12.5
        // and angle score 0.8 give 40014.2, so a raw area count can outweigh the other terms.
        val faceScoreResult =
            face.area().toDouble() + face.confidence() + result.focusValue + faceScore(face)
        // Debug log of the computed score followed by the result; the message text around them is
        // built at run time.
        classLogger.debug(
            decodeText(
                signum(TypedValue.complexToFloat(0)),
                charArrayOf(),
                (1207 - signum(ViewConfiguration.getScrollFriction())).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() + faceScoreResult + decodeText(
                Process.myPid() shr 22,
                charArrayOf('\u86a7', '\u5ad6'),
                (signum(AudioTrack.getMinVolume()) + 45623).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() + result
        )
        return faceScoreResult
    }

    override fun addFrame(frameResult: AnalyzerResult<Frame>): Boolean {
        // Acceptance is decided by the base class first; rejected frames are not scored and the
        // method returns false.
        if (super.addFrame(frameResult)) {
            // Unchecked cast: any result that is not a SelfieAnalyzerResult throws
            // ClassCastException here.
            val result = frameResult as SelfieAnalyzerResult<Frame>
            val score = computeScore(result)

            // Keep this frame when it scores higher than the best one so far
            if (score > (this.lastScore?.score ?: -1.0)) {
                val frame = result.image
                val previousFrame = this.lastScore?.result?.image
                // The kept result holds the image returned by copyFrame, which receives the
                // previously kept image, not the incoming image itself.
                this.lastScore = ResultScore(
                    SelfieAnalyzerResult.withImage(result, frame.copyFrame(previousFrame)), score
                )
                // Info log of the new best pair, formatted by ResultScore.toString.
                classLogger.info(
                    decodeText(
                        View.getDefaultSize(0, 0),
                        charArrayOf(),
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 26159).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern() + lastScore
                )
            }
            // Returns true for every frame the base class accepted, whether or not it became the
            // best one.
            return true
        }
        return false
    }

    override fun clear() {
        // The base history is cleared first, then the best result is dropped, so the next accepted
        // frame is again compared against -1.0.
        super.clear()
        classLogger.debug(
            decodeText(
                TextUtils.getOffsetBefore("", 0),
                charArrayOf(),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        // After this, currentResult returns null until addFrame keeps a new frame.
        this.lastScore = null
    }

    override fun release() {
        // Delegates teardown to the base class, then logs and drops the best result in the same
        // way as clear.
        super.release()
        classLogger.info(
            decodeText(
                626397295 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                charArrayOf(),
                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        this.lastScore = null
    }

    /**
     * Returns the result with the best score so far, or null if there is none.
     */
    fun currentResult(): SelfieAnalyzerResult<Frame>? {
        // Reading has no side effect, so repeated calls return the same object until addFrame
        // replaces it or clear or release drops it.
        val result = this.lastScore?.result
        classLogger.info(
            decodeText(
                Color.alpha(0),
                charArrayOf(),
                (TextUtils.lastIndexOf("", '0') + 49951).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern() + result
        )
        return result
    }

    // Pairs a kept result with its score; equals and hashCode both use the two fields together.
    class ResultScore(val result: SelfieAnalyzerResult<Frame>, val score: Double) {
        /**
         * Joins two run-time-decoded text pieces with the result and the score, then closes with
         * ')'.
         */
        override fun toString(): String =
            decodeBlocks(Color.rgb(0, 0, 0) + 16777235, intArrayOf()).intern() + result +
                decodeBlocks((ViewConfiguration.getTapTimeout() shr 16) + 8, intArrayOf()).intern() +
                score + ')'

        override fun hashCode(): Int {
            var result1 = result.hashCode()
            // Standard 31-multiplier combination of the result's hash with Double.hashCode of the
            // score.
            result1 = 31 * result1 + score.hashCode()
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultScore) return false

            if (result != other.result) return false
            // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // agrees with Double.hashCode, so equal objects always hash alike.
            if (score.compareTo(other.score) != 0) return false

            return true
        }

        private companion object {
            private val BLOCK_NAME_TABLE = byteArrayOf()
            private val BLOCK_KEY = intArrayOf()

            // Decodes an obfuscated string stored as 32-bit blocks.
            private fun decodeBlocks(length: Int, blocks: IntArray): String {
                // Works on the blocks two ints at a time, runs 16 keyed rounds on each pair and
                // writes four chars per pair into decoded.
                val state = BlockCipherState()
                val chunk = CharArray(4)
                val decoded = CharArray(blocks.size * 2)
                val zero: Short = 0
                val one = (zero + 1).toShort()
                // sizing and prepared are built by the same reflective call on each BLOCK_KEY
                // entry. sizing only sets the length of roundKeys, and prepared supplies the
                // values copied into it.
                val sizing = IntArray(BLOCK_KEY.size) { i ->
                    try {
                        val method = MethodCache.lookup(-1091570964) ?: MethodCache.load(
                            15 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            596 - TextUtils.indexOf("", '0', 0),
                            (54783 - SystemClock.elapsedRealtime().sign).toChar(),
                            1512481468,
                            false,
                            methodName(zero, (zero.toInt() or 6).toShort(), zero),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, BLOCK_KEY[i]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                val roundKeys = IntArray(sizing.size)
                val prepared = IntArray(BLOCK_KEY.size) { i ->
                    try {
                        val method = MethodCache.lookup(-1091570964) ?: MethodCache.load(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15,
                            596 - TextUtils.indexOf("", '0'),
                            (54782 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            1512481468,
                            false,
                            methodName(zero, (zero.toInt() or 6).toShort(), zero),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, BLOCK_KEY[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                System.arraycopy(prepared, 0, roundKeys, 0, sizing.size)
                state.index = 0
                // Each pass reads blocks[index] and blocks[index + 1] and writes decoded[index *
                // 2] through decoded[index * 2 + 3]. This method's own code never increments
                // state.index; the final reflective call of each pass receives state.
                while (state.index < blocks.size) {
                    // Each int is split into high and low 16-bit chars and joined again into a
                    // 32-bit half. Example: 0x00410042 becomes chars 0x0041 and 0x0042, so left is
                    // 0x00410042.
                    chunk[0] = (blocks[state.index] shr 16).toChar()
                    chunk[1] = blocks[state.index].toChar()
                    chunk[2] = (blocks[state.index + 1] shr 16).toChar()
                    chunk[3] = blocks[state.index + 1].toChar()
                    state.left = (chunk[0].code shl 16) + chunk[1].code
                    state.right = (chunk[2].code shl 16) + chunk[3].code
                    // swapKeys is called once before the rounds and once after the output, around
                    // every block.
                    BlockCipherState.swapKeys(roundKeys)
                    // Each round XORs left with its round key, runs the round function, and gets
                    // the new right half from a reflective helper given state and the mixed value;
                    // the halves then rotate.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val next = try {
                            val method = MethodCache.lookup(-359089511) ?: MethodCache.load(
                                30 - Process.getElapsedCpuTime().sign,
                                (Process.myPid() shr 22) + 1754,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                240249545,
                                false,
                                methodName(zero, one, (one - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    // The last rotation is undone and the halves are XORed with roundKeys[16] and
                    // roundKeys[17], so at least 18 round keys are needed.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the high halves unsigned before they are narrowed to chars.
                    chunk[0] = (state.left ushr 16).toChar()
                    chunk[1] = state.left.toChar()
                    chunk[2] = (state.right ushr 16).toChar()
                    chunk[3] = state.right.toChar()
                    BlockCipherState.swapKeys(roundKeys)
                    decoded[state.index * 2] = chunk[0]
                    decoded[state.index * 2 + 1] = chunk[1]
                    decoded[state.index * 2 + 2] = chunk[2]
                    decoded[state.index * 2 + 3] = chunk[3]
                    try {
                        val method = MethodCache.lookup(-2047896294) ?: MethodCache.load(
                            24 - (KeyEvent.getMaxKeyCode() shr 16),
                            914 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (51741 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                            1629930826,
                            false,
                            methodName(zero, zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length trims the output; each int yields two chars, so length can be at most
                // blocks.size * 2.
                return String(decoded, 0, length)
            }

            // Builds the name of a helper method from the name table.
            private fun methodName(first: Short, second: Short, third: Short): String {
                val table = BLOCK_NAME_TABLE
                var value = 116 - second
                var index = 3 - first * 4
                val last = third * 2
                val out = ByteArray(last + 1)
                var pos = 0
                while (true) {
                    out[pos] = value.toByte()
                    if (pos == last) {
                        // Masking with 0xFF keeps byte values above 127 positive when they become
                        // chars.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    val delta = table[index]
                    pos++
                    value += -delta
                }
            }
        }
    }

    // One minus the summed absolute angles over the summed configured maximums. Example: angles
    // 10, -5 and 0 with maximums of 30 each give 1 - 15/90 ≈ 0.833. A frontal face gives 1.0, and
    // angles beyond the total maximum give a negative value.
    private fun faceScore(face: Face): Double =
        1.0 - (face.angleX().absoluteValue + face.angleY().absoluteValue + face.angleZ().absoluteValue) /
            (selfieConfig.maxAngleX() + selfieConfig.maxAngleY() + selfieConfig.maxAngleZ())

    // The best pair so far. Only addFrame sets it to a non-null value, and clear and release null
    // it.
    private var lastScore: ResultScore? = null

    private companion object {
        private val NAME_TABLE = byteArrayOf()
        private val TEXT_KEY = -2211835783358727520L
        private val TEXT_SALT = -412632416
        private val TEXT_MASK = '\ua011'
        private val MIX = 0xE14DFB12E767BAA0uL.toLong()

        /**
         * Wall-clock milliseconds used as the default clock; this value follows changes to the
         * device clock.
         */
        @JvmStatic
        private fun timestamp(): Long = System.currentTimeMillis()

        /**
         * Returns 1, 0 or -1; NaN gives -1 because both comparisons are false for it.
         */
        private fun signum(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Decodes an obfuscated string stored as characters.
        private fun decodeText(offset: Int, source: CharArray, seed: Char, table: CharArray, keys: CharArray): String {
            val state = CharCipherState()
            val mixKeys = keys.copyOf()
            val mixTable = table.copyOf()
            mixKeys[0] = (mixKeys[0].code xor seed.code).toChar()
            mixTable[2] = (mixTable[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(source.size)
            state.index = 0
            while (state.index < source.size) {
                // Two reflective helpers derive the indices first and second from state for this
                // character.
                val first = try {
                    val method = MethodCache.lookup(-753666793) ?: MethodCache.load(
                        Color.rgb(0, 0, 0) + 16777232,
                        2295 - AndroidCharacter.getMirror('0').code,
                        (TextUtils.indexOf("", '0', 0, 0) + 59294).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val method = MethodCache.lookup(-1634654498) ?: run {
                        val base: Byte = 0
                        val step = (base + 2).toByte()
                        MethodCache.load(
                            14 - MotionEvent.axisFromString(""),
                            598 - SystemClock.elapsedRealtimeNanos().sign,
                            (TextUtils.getOffsetBefore("", 0) + 54782).toChar(),
                            2052617870,
                            false,
                            decodeMethodName(base, step, (step - 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key used for the shift cycles through the first four key slots, one per
                // character.
                val shift = mixKeys[state.index % 4].code * 32718
                val tableChar = mixTable[first]
                // This helper call updates state from the shift and the table char; its return
                // value is not used.
                try {
                    val method = MethodCache.lookup(2027879510) ?: run {
                        val base: Byte = 0
                        val step = (base + 1).toByte()
                        MethodCache.load(
                            19 - (ViewConfiguration.getEdgeSlop() shr 16),
                            MotionEvent.axisFromString("") + 802,
                            View.MeasureSpec.getMode(0).toChar(),
                            -1676170234,
                            false,
                            decodeMethodName(base, step, (step - 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, state, shift, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyShift = mixKeys[second].code * 32718
                val keyChar = mixTable[first]
                val replacement = try {
                    val method = MethodCache.lookup(-1971348590) ?: run {
                        val base: Byte = 0
                        val step = base
                        MethodCache.load(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 43,
                            1259 - Gravity.getAbsoluteGravity(0, 0),
                            (16855 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            1857473474,
                            false,
                            decodeMethodName(base, step, step.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, keyShift, keyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key arrays are rewritten as the loop runs, so each output char
                // depends on every earlier step.
                mixTable[second] = replacement
                mixKeys[second] = state.value
                val sourceChar = source[state.index]
                // Every term after the first XOR is a fixed value, so each output char is the
                // updated key char XOR the source char XOR one constant, cut to its low 16 bits by
                // the final toChar.
                decoded[state.index] = ((mixKeys[second].code xor sourceChar.code).toLong()
                    xor (TEXT_KEY xor MIX)
                    xor (TEXT_SALT.toLong() xor MIX).toInt().toLong()
                    xor (TEXT_MASK.code.toLong() xor MIX).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(decoded)
        }

        // Builds the name of a helper method from the name table.
        private fun decodeMethodName(first: Byte, second: Byte, third: Short): String {
            // Builds first * 2 + 1 bytes, starting from 69 - second and adding table entries from
            // index third * 4 + 4. Example: (0, 2, 0) yields a single byte of 67 and reads no
            // table entry.
            var index = third * 4 + 4
            val table = NAME_TABLE
            val length = first * 2 + 1
            var value = 69 - second
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == length) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val delta = table[index]
                index++
                value += delta
                pos = next
            }
        }
    }
}
