/*
 * Collects device and app signals for a list of requested ids by running one coroutine per id in
 * the injected scope. The results come back in the order the ids were requested. execute starts
 * every collection before awaiting any, so the collectors run at the same time. collectSignal maps
 * each id either to one of its collectors or to a signal it builds directly.
 */
package com.velberen.android.appauth3.signals.internal.domain

import com.velberen.android.appauth3.signals.Appauth3Signal
import com.velberen.android.appauth3.signals.BusySignal
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.appauth3.signals.SignalState
import com.velberen.android.appauth3.signals.StepSignal
import com.velberen.android.appauth3.signals.internal.collector.C1DeviceFingerprintCollector
import com.velberen.android.appauth3.signals.internal.collector.HostAppInfoCollector
import com.velberen.android.appauth3.signals.internal.collector.RootBeerCollector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class CollectSignalsUseCaseImpl(
    private val deviceFingerprintCollector: C1DeviceFingerprintCollector,
    private val hostAppInfoCollector: HostAppInfoCollector,
    private val rootBeerCollector: RootBeerCollector,
    private val safetyNetCheck: suspend () -> Signal.SafetyNet,
    private val scope: CoroutineScope
): CollectSignalsUseCase {

    /**
     * Each id gets its own job, so a repeated id is collected twice and empty input gives an empty
     * list. For [SafetyNet, HostAppInfo] the result is [SafetyNet, HostAppInfo] even if
     * HostAppInfo finishes first.
     */
    override suspend fun execute(input: List<Signal.Id>): List<Signal> {
        val signals = mutableListOf<Signal>()
        val jobs = mutableListOf<Deferred<Signal>>()
        // Start all collections concurrently, then await them in request order
        input.forEach {
            jobs.add(
                scope.async {
                    collectSignal(it)
                }
            )
        }
        jobs.forEach {
            // await rethrows a failed collection at this point, so the whole call fails and later
            // results are not gathered.
            signals.add(it.await())
        }
        return signals.toList()
    }

    private suspend fun collectSignal(signalId: Signal.Id): Signal {
        // This is a when expression with no else branch, so any new Signal.Id value needs a branch
        // here before this compiles.
        return when(signalId) {
            Signal.Id.Appauth3 -> {
                Appauth3Signal(null)
            }
            Signal.Id.Busy -> {
                BusySignal(SignalState.ERROR)
            }
            Signal.Id.C1Df -> {
                deviceFingerprintCollector.collect()
            }
            Signal.Id.HostAppInfo -> {
                hostAppInfoCollector.invoke()
            }
            Signal.Id.RootBeerChecks -> {
                rootBeerCollector.collect()
            }
            Signal.Id.SafetyNet -> {
                safetyNetCheck.invoke()
            }
            Signal.Id.Step -> {
                StepSignal(SignalState.ERROR)
            }
        }
    }

}
