package com.velberen.android.appauth3.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renews the token before it grows old: each [refresh] (re)starts a countdown of [intervalMillis];
 * when it ends, [tokenRefreshCallback] drops the cached token and [tokenRefreshFetcher] fetches a
 * new one, which starts the next countdown.
 */
internal class TokenRefreshTimerImpl(
    private val scope: CoroutineScope,
    private val tokenRefreshFetcher: TokenRefreshFetcher,
    private val tokenRefreshCallback: () -> Unit,
    private val intervalMillis: Long = DEFAULT_INTERVAL_MILLIS
) : TokenRefreshTimer {

    private var job: Job? = null

    @Synchronized
    override fun refresh() {
        // Dropping the pending countdown keeps at most one alive, so each call pushes the renewal
        // back a full interval.
        job?.cancel()
        job = scope.launch {
            delay(intervalMillis)
            tokenRefreshCallback()
            tokenRefreshFetcher.fetchToken()
            // Starts the next countdown; as the last step, this job being cancelled by that call
            // loses nothing.
            refresh()
        }
    }

    companion object {
        /**
         * 10 * 60 * 1000 = 600,000 ms, ten minutes.
         */
        const val DEFAULT_INTERVAL_MILLIS = 10 * 60 * 1000L
    }
}
