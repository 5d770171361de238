package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Each value restarts a pending send; only a value followed by timeoutMillis of quiet is emitted.
// After the upstream completes, the last pending send is awaited.
internal fun <T> Flow<T>.debounceInternalImpl(timeoutMillis: Long): Flow<T> = channelFlow {
  val channel: SendChannel<T> = this.channel
  var job: Job? = null
  this@debounceInternalImpl.onEach {
    job?.cancel()
    job = launch {
      delay(timeoutMillis)
      channel.send(it)
    }
  }.collect()
  job?.join()
}
