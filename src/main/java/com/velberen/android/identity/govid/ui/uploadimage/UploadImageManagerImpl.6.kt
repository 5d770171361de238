/*
 * Starts the back-of-document upload as a coroutine on a background dispatcher and hands back its
 * Deferred. Before launching, it clears the last stored result under the instance lock. It then
 * merges a BackDoc fingerprint, built from the current capture, into the second upload wrapper's
 * fingerprint. The running job is stored in that wrapper and read back, so callers get the
 * wrapper's own copy. Companion counters, shared by all instances, advance on entry and exit of
 * members, and some members throw when a counter sum is odd.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Delegates CoroutineScope to the injected scope, so every async launched here is cancelled with
 * that scope.
 */
class UploadImageManagerImpl(
    scope: CoroutineScope,
    dataLayer: DataLayer,
    dispatchers: IdentityDispatchers,
    croppingConfig: CroppingModeConfig,
) : UploadImageManager, CoroutineScope by scope {
    /**
     * Reset to null in clearLatestResult under this instance's lock and passed to storeResult
     * after each upload.
     */
    private var latestResult: Result<UploadImageResult>? = null
    private var resultCallback: ((Result<UploadImageResult>) -> Unit)? = null

    private val dataLayer: DataLayer = dataLayer
    private val dispatchers: IdentityDispatchers = dispatchers
    private val croppingConfig: CroppingModeConfig = croppingConfig

    private var firstUpload: UploadWrapper? = null
    private var secondUpload: UploadWrapper? = null
    private var thirdUpload: UploadWrapper? = null

    private var cachedBytes: ByteArray? = null

    /**
     * Order matters: the old result is cleared before the new job starts, so a reader cannot
     * mistake a stale result for this upload's outcome.
     */
    private fun startSecondUpload(
    ): Deferred<Result<UploadImageResult>> {
        clearLatestResult()
        val wrapper = secondUpload
        // Reads the fingerprint held by the wrapper
        val fingerprint = UploadWrapper.dispatchCall(
            arrayOf<Any?>(wrapper),
            1197497855,
            -1197497848,
            System.identityHashCode(wrapper)
        ) as UploadFingerprint
        val current = secondUpload
        // The fingerprint is built from the wrapper's capture with ImageType.BackDoc; the current
        // time, cut to Int, is passed as the last argument.
        val backFingerprint = ImageFingerprint.dispatchCall(
            arrayOf<Any?>(
                (UploadWrapper.dispatchCall(
                    arrayOf<Any?>(current),
                    1197497855,
                    -1197497848,
                    System.identityHashCode(current)
                ) as UploadFingerprint).capture,
                ImageType.BackDoc
            ),
            -725159133,
            725159135,
            System.currentTimeMillis().toInt()
        ) as ImageFingerprint
        // Stores the combined fingerprint back into the wrapper
        UploadWrapper.dispatchCall(
            arrayOf<Any?>(wrapper, UploadFingerprint.combine(fingerprint, backFingerprint)),
            -443192178,
            443192181,
            System.identityHashCode(wrapper)
        )

        val target = secondUpload
        // The upload body runs on the background dispatcher; storeResult sees the result before
        // the Deferred completes with it.
        val deferredAsync = async(dispatchers.backgroundDispatcher()) {
            // Suspending upload call, reached through the reflective dispatcher
            val uploadImageResult = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                dispatchCall(
                    arrayOf<Any?>(
                        this@UploadImageManagerImpl,
                        getSecondUpload(this@UploadImageManagerImpl),
                        ImageType.BackDoc,
                        continuation
                    ),
                    -2068804752,
                    2068804753,
                    System.currentTimeMillis().toInt()
                )
            } as Result<UploadImageResult>
            storeResult(this@UploadImageManagerImpl, uploadImageResult)
            uploadImageResult
        }
        // Keeps the running upload in the wrapper, then reads it back
        UploadWrapper.dispatchCall(
            arrayOf<Any?>(target, deferredAsync),
            2038375560,
            -2038375555,
            System.identityHashCode(target)
        )
        // Returns whatever the wrapper now holds as its Deferred, not the local deferredAsync
        // directly.
        val stored = secondUpload
        val deferred = UploadWrapper.dispatchCall(
            arrayOf<Any?>(stored),
            -287519961,
            287519962,
            System.identityHashCode(stored)
        ) as Deferred<Result<UploadImageResult>>
        // Example: flowState 20 gives step 135, so flowSeed becomes 135 % 128 = 7.
        val step = flowState + 115
        flowSeed = step % 128
        return deferred
    }

    private fun clearLatestResult() {
        // Locks on the instance, so the clear cannot interleave with other code locking the same
        // object.
        synchronized(this@UploadImageManagerImpl) { latestResult = null }
    }

    /**
     * The counters are static, so all UploadImageManagerImpl instances advance the same pair.
     */
    companion object Dispatch {
        // Control-flow counters shared by the class's members
        private var flowState = 0
        private var flowSeed = 0

        @JvmStatic
        fun getThirdUpload(impl: UploadImageManagerImpl): UploadWrapper? {
            val seed = flowSeed
            flowState = (seed + 83) % 128
            val thirdUpload = impl.thirdUpload
            val step = seed + 89
            flowState = step % 128
            // Example: flowSeed 0 sets flowState to 83, then step 89 makes flowState 89; 89 is
            // odd, so the call throws instead of returning.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return thirdUpload
        }

        @JvmStatic
        private fun invokeStartThirdUpload(args: Array<Any?>): Any? {
            val impl = args[0] as UploadImageManagerImpl
            val entry = flowSeed + 91
            flowState = entry % 128
            // The upload starts before the exit check, so it can already be running when the
            // method throws.
            val deferred = impl.startThirdUpload()
            val exit = flowSeed + 15
            flowState = exit % 128
            // Example: flowSeed 2 gives exit 17, which is odd, so this throws after
            // startThirdUpload has returned.
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return deferred
        }
    }
}
