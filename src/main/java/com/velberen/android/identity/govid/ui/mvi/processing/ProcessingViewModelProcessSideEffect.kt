/*
 * Builds the coroutine body that reacts to one processing side effect, chosen by the effect's
 * type. ShowError may start a separate coroutine for combined processing, and success effects
 * first pass through handleSideEffect. Every branch ends by handing the scope and an effect to
 * logEffect.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.govid.models.GovIdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private var stateCounter: Int = 0
private var stateIndex: Int = 1

fun ProcessingViewModel.processSideEffect(
    effect: ProcessingSideEffect,
    currentState: ProcessingViewState
): suspend CoroutineScope.() -> Unit = {
    val i = 2 % 2
    when (effect) {
        is ProcessingSideEffect.ShowError -> {
            val i1 = stateCounter + 57
            stateIndex = i1 % 128
            val os = arrayOfNulls<Any?>(1)
            os[0] = effect.error
            val booleanValue =
                GovIdError.dispatch(os, 1684265500, -1684265500, System.identityHashCode(effect.error)) as Boolean
            if (booleanValue) {
                if (effect.error !is GovIdError.Fullscreen.ExpiredToken) {
                    // launch starts a child of the receiving scope and returns at once, so the
                    // logging below does not wait for the combined processing.
                    launch {
                        processSideEffectCombined(effect, currentState)
                    }
                    val i2 = stateCounter + 21
                    stateIndex = i2 % 128
                }
            }
            ProcessingViewModel.logEffect(arrayOf(this@processSideEffect, effect), -1054856133, 1054856136, System.currentTimeMillis().toInt())
        }
        is ProcessingSideEffect.ShowSuccess -> {
            // Logs the value returned by handleSideEffect instead of the original effect.
            val sideEffect = handleSideEffect(effect, currentState)
            ProcessingViewModel.logEffect(arrayOf(this@processSideEffect, sideEffect), -1054856133, 1054856136, System.currentTimeMillis().toInt())
        }
        ProcessingSideEffect.ExitSuccess -> {
            val i1 = stateIndex + 25
            stateCounter = i1 % 128
            val sideEffect = handleSideEffect(effect, currentState)
            ProcessingViewModel.logEffect(arrayOf(this@processSideEffect, sideEffect), -1054856133, 1054856136, System.currentTimeMillis().toInt())
        }
        else -> {
            val i1 = stateIndex + 25
            stateCounter = i1 % 128
            ProcessingViewModel.logEffect(arrayOf(this@processSideEffect, effect), -1054856133, 1054856136, System.currentTimeMillis().toInt())
        }
    }
}

private fun ProcessingViewModel.processSideEffectCombined(
    effect: ProcessingSideEffect,
    currentState: ProcessingViewState
) {
}
