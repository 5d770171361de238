/*
 * Pairs two ParentJob holders created along with the delegate. Each of its two callbacks cancels
 * the job of the holder named for the opposite phase.
 */
package com.velberen.android.identity.extensions.internal.coroutines

@Deprecated("")
internal class JobsFragmentLifecycleDelegate {

    /**
     * Cancelled in [onDestroy].
     */
    private val createJob = ParentJob()

    /**
     * Cancelled in [onCreate].
     */
    private val destroyJob = ParentJob()

    fun onCreate() {
        destroyJob.job.cancel()
    }

    fun onDestroy() {
        createJob.job.cancel()
    }
}
