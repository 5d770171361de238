/*
 * Decides when a run of analyzer results has held steady long enough, measured on the injected
 * clock. Each result passed to addFrame goes into a small concurrent history and is compared with
 * the others there by corner distance. Steadiness starts a timer whose length subclasses set.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.util.concurrent.ConcurrentLinkedDeque

internal abstract class FrameResultHistoryAnalyzer(
    logger: IdentityLogger, 
    private val clock: () -> Long
) {
    /**
     * addFrame pushes into this with a bound of 3, so comparisons use only a few recent results.
     */
    private val frames = ConcurrentLinkedDeque<AnalyzerResult<Frame>>()

    val classLogger: ClassLogger by lazy { logger.classLogger(this::class) }

    /**
     * Added to maxFrames as extra milliseconds; after maxFrames alone, isRunning lets unsteady
     * frames still finish the run.
     */
    open val frameCount: Int = 0
    abstract val maxFrames: Int
    abstract val threshold: Double

    /** How long a steady run may last, for the analyzers that limit it. */
    open val timeoutMillis: Int = 0

    var isRunning = false
        private set

    /**
     * Zero means no run has started.
     */
    private var startTime = 0L

    /**
     * One invalid frame keeps the timer; a second in a row resets it.
     */
    private var lastValid = false

    fun resetTimer() {
        startTime = 0L
        isRunning = false
    }

    open fun clear() {
        frames.clear()
        startTime = 0L
        isRunning = false
    }

    /** Drops what the history holds; it isn't used after this. */
    open fun release() = clear()

    private fun checkExpired(timeout: Int) = clock() - startTime >= timeout

    fun isNearDuplicate(result: AnalyzerResult<Frame>): Boolean {
        // The != filter skips the result itself. Distance 8 over width 400 gives 0.02, compared
        // with threshold.
        return frames.filter { it != result }.any { other ->
            val currentRect = result.getCorners()!!.rect
            val otherRect = other.getCorners()?.rect
            val distance = computePointDistance(currentRect, otherRect).toDouble()
            distance / result.getCorners()!!.rect.size.width < threshold
        }
    }

    // The first stable frame only starts the timer; later stable frames report whether it has run long enough.
    open fun addFrame(result: AnalyzerResult<Frame>): Boolean {
        frames.pushBounded(result, 3)
        val isValid = result.isValid
        var stable = isValid && isNearDuplicate(result)
        if (stable) {
            if (startTime > 0L || maxFrames <= 0) {
                // With maxFrames 500, frameCount 200 and start 1000, clock 1600 is unsteady but
                // running; clock 1700 reports stable.
                stable = checkExpired(maxFrames + frameCount)
                if (!stable && frameCount > 0) {
                    isRunning = checkExpired(maxFrames)
                }
            } else {
                startTime = clock()
                stable = false
            }
        } else if (isRunning) {
            stable = checkExpired(maxFrames + frameCount)
        } else if (!lastValid) {
            resetTimer()
        }

        lastValid = isValid
        return stable
    }
}
