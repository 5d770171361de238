/*
 * Base class for biometric sign-in analytics: subclasses override the open lifecycle and outcome
 * hooks they report, and the base bodies send no analytics themselves. Every hook updates the
 * companion counters firstState and secondState, each kept in 0..127 by mod 128 and shared by all
 * instances and subclasses in the process. notifyResult is the static entry that forwards a result
 * to a delegate's onResult.
 */
package com.velberen.android.identity.signin.biometric.analytics

import com.velberen.android.identity.signin.biometric.BiometricPromptResult

abstract class BiometricAnalyticDelegate {
    /**
     * Hooks take no arguments and return nothing; an override that does not call super skips the
     * counter update.
     */
    open fun onStart() {
        val i = 2 % 2
        val i2 = secondState + 11
        firstState = i2 % 128
        val i3 = i2 % 2
    }

    open fun onPause() {
        val i = 2 % 2
        val i2 = firstState + 111
        secondState = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 50 / 0
        }
    }

    open fun onResume() {
        val i = 2 % 2
        val i2 = firstState + 67
        secondState = i2 % 128
        val i3 = i2 % 2
    }

    open fun onReset() {
        val i = 2 % 2
        val i2 = secondState + 5
        firstState = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    open fun onFinish() {
        val i = 2 % 2
        val i2 = secondState + 123
        firstState = i2 % 128
        val i3 = i2 % 2
    }

    open fun onEnd() {
        val i = 2 % 2
        val i2 = firstState + 51
        secondState = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 24 / 0
        }
    }

    /**
     * code is nullable, and notifyResult passes null, so overrides must handle a missing code.
     */
    open fun onResult(result: BiometricPromptResult, code: Int?) {
        val i = 2 % 2
        val i2 = firstState + 53
        secondState = i2 % 128
        val i3 = i2 % 2
        val i4 = secondState + 73
        firstState = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
    }

    open fun onCancel() {
        val i = 2 % 2
        val i2 = firstState + 103
        secondState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    open fun onSkip() {
        val i = 2 % 2
        val i2 = firstState + 69
        secondState = i2 % 128
        val i3 = i2 % 2
    }

    open fun onDismiss() {
        val i = 2 % 2
        val i2 = firstState + 81
        secondState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Receives the failure as a Throwable; the base body does not inspect it.
     */
    open fun onError(e: Throwable) {
        val i = 2 % 2
        val i2 = secondState + 5
        firstState = i2 % 128
        val i3 = i2 % 2
        if (i3 == 0) {
            val i4 = 23 / 0
        }
    }

    open fun onCleanup() {
        val i = 2 % 2
        val i2 = firstState + 87
        secondState = i2 % 128
        if (i2 % 2 == 0) {
            return
        }
        (null as Any).hashCode()
        throw NullPointerException()
    }

    companion object {
        /**
         * Start values are 1 and 0; each hook sets one counter from the other plus a fixed step.
         */
        private var firstState = 1
        private var secondState = 0

        @JvmStatic
        fun notifyResult(delegate: BiometricAnalyticDelegate, result: BiometricPromptResult) {
            val i = 2 % 2
            val i2 = secondState + 97
            firstState = i2 % 128
            val i3 = i2 % 2
            delegate.onResult(result, null)
            if (i3 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
        }
    }
}
