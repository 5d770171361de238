/*
 * Keeps one Job that resetJob cancels and replaces with a fresh one.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.Job

@Deprecated("")
internal class ParentJob {
    @JvmField
    var job: Job = Job()

    fun resetJob() {
        job.cancel()
        job = Job()
    }
}
