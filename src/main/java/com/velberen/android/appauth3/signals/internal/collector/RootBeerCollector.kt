package com.velberen.android.appauth3.signals.internal.collector

import com.velberen.android.appauth3.signals.Signal
import com.scottyab.rootbeer.RootBeer

/**
 * Collects rootbeer based information about the device root status
 *
 * @param rootBeer to use to check a devices root access
 */
internal class RootBeerCollector(private val rootBeer: RootBeer): SignalCollector<Signal.RootBeer> {

    fun collect(): Signal.RootBeer = Signal.RootBeer(isRooted = rootBeer.isRooted(), isRootedWithoutBusyBoxCheck = rootBeer.isRootedWithoutBusyBoxCheck())
}
