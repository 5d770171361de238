package com.velberen.android.appauth3.signals.internal.collector

import android.content.Context
import com.velberen.android.appauth3.signals.Signal

/**
 * Collects information about the host application
 *
 * @param context Context with current application information.
 */
internal class HostAppInfoCollector(private val listProvider: suspend () -> List<String>, context: Context): SignalCollector<Signal.HostAppInfo> {

    private val packageName = context.packageName

    suspend fun invoke(): Signal.HostAppInfo {
        return Signal.HostAppInfo(packageName, listProvider())
    }
}
