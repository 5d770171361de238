/*
 * Runs a suspending block in a caller's coroutine scope and waits for it under an optional time
 * limit. asyncWithTimeout passes the work to launchWithTimeout, which starts the block in a child
 * async and awaits it inside withTimeout. On expiry a shared flag is set and onTimeout receives
 * the exception, while the block reads the flag through the function it is given.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

private var outerCounter: Int = 1

private var outerStep: Int = 0

private var keyChar: Char = '\u0000'

private var encodedChars: CharArray = charArrayOf()

// Runs the file's static initialisation once all fields above are set.
private val fileInit: Unit = staticInit()

private fun staticInit() {
    initTables()
    KeyEvent.getMaxKeyCode()
    ViewConfiguration.getFadingEdgeLength()
    Color.alpha(0)
    KeyEvent.getModifierMetaStateMask()
    val i: Int = outerCounter + 75
    outerStep = i % 128
    if (i % 2 != 0) {
        throw NullPointerException()
    }
}

fun asyncWithTimeout(scope: CoroutineScope, timeoutMillis: Long, block: suspend (() -> Boolean) -> Unit, onTimeout: (CancellationException) -> Unit): Job {
    val i: Int = outerCounter + 81
    outerStep = i % 128
    val job: Job = launchWithTimeout(scope, timeoutMillis, block, onTimeout)
    if (i % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return job
}

/**
 * Returns the launched job at once, and the waiting happens inside that job.
 */
private fun launchWithTimeout(scope: CoroutineScope, timeoutMills: Long, process: suspend (() -> Boolean) -> Unit, onTimeout: (CancellationException) -> Unit): Job {
    val job: Job = scope.launch {
        val isCanceled: Ref.BooleanRef = Ref.BooleanRef()
        // The block can poll the returned function to learn whether it timed out.
        val deferred = async { process { isCanceled.element } }
        // A limit of zero or below means the wait has no bound, so 0 waits until the block ends.
        if (timeoutMills > 0) {
            try {
                withTimeout(timeoutMills) {
                    deferred.await()
                }
            } catch (processTimeout: CancellationException) {
                // The timeout cancels only the await, not the async child, so the block keeps
                // running and must poll this flag to stop early.
                isCanceled.element = true
                onTimeout(processTimeout)
            }
        } else {
            deferred.await()
        }
    }
    outerStep = (outerCounter + 95) % 128
    return job
}

/**
 * staticInit calls this before its other steps.
 */
private fun initTables() {
    encodedChars = charArrayOf()
    keyChar = '\ucfce'
}
