/*
 * Records the final outcome of an image upload and passes it to a callback on the main dispatcher,
 * and decides whether a failure can be retried. setFinalResult logs the result, stores it under
 * the instance lock, then launches a coroutine in the injected scope to deliver it.
 * isRetryableError accepts I/O failures and any error whose message contains one of two strings
 * built at run time by decodeText.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to the supplied scope means every launch here runs in that scope, so
 * cancelling it also drops callbacks that have not yet run.
 */
class UploadImageManagerImpl(
    private val dataLayer: DataLayer,
    private val croppingConfig: CroppingModeConfig,
    private val dispatchers: IdentityDispatchers,
    scope: CoroutineScope,
) : UploadImageManager, CoroutineScope by scope {

    private val logger: ClassLogger

    private val encodedBytes: ByteArray

    /**
     * Stores the final [Result] of the upload process; null until one has been set.
     */
    private var lastResult: Result<UploadImageResult>? = null

    /**
     * The message passed to the logger is built at run time by decodeChars, and the result itself
     * goes to the logger as its only argument.
     */
    private fun setFinalResult(result: Result<UploadImageResult>) {
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(1 - java.lang.Long.signum(actionKeyTimeout), charArrayOf(), decoded)
        ClassLogger.dispatch(
            arrayOf<Any?>(logger, (decoded[0] as String).intern(), arrayOf<Any?>(result)),
            -926924458,
            926924464,
            System.identityHashCode(logger),
        )
        // The lock covers only the assignment and the scheduling of delivery; the callback itself
        // runs later on the main dispatcher, outside the lock.
        synchronized(this) {
            lastResult = result
            launch(dispatchers.main) {
                // If callbackFor returns null, the result is still stored in lastResult but
                // nothing is invoked.
                callbackFor(this@UploadImageManagerImpl)?.invoke(result)
            }
        }
    }

    /**
     * These fields belong to the companion, so they are shared by every instance rather than held
     * per manager.
     */
    companion object {

        private val stringBytes = byteArrayOf()
        private val stringSeed: Int
        private var decodeIndex = 0
        private var decodeStep = 0
        private var flowCounter = 0
        private var flowCounterAlt = 0

        /**
         * Evaluates [result] through the seeded reflective dispatcher.
         */
        @JvmStatic
        fun checkResult(impl: UploadImageManagerImpl, result: Result<*>): Boolean =
            invokeWithSeed(arrayOf<Any?>(result), 1502656158, -1502656156, System.currentTimeMillis().toInt()) as Boolean

        // Network failures count as retryable, as do messages containing one of two known markers.
        @JvmStatic
        private fun isRetryableError(e: Throwable): Boolean {
            // All four network types listed are subclasses of IOException, so any IOException,
            // file errors included, returns true here.
            if (e is UnknownHostException ||
                e is ConnectException ||
                e is SocketException ||
                e is SocketTimeoutException ||
                e is IOException
            ) {
                return true
            }
            val message = e.message
            if (message != null) {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 63141).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 22,
                    180 - TextUtils.lastIndexOf("", '0', 0),
                    decoded,
                )
                // Passing false means the match is case-sensitive.
                if (message.contains((decoded[0] as String).intern(), false)) {
                    return true
                }
            }
            // The message is read and null-checked again for the second marker, so a null message
            // skips both marker checks.
            val message1 = e.message
            if (message1 != null) {
                val decoded = arrayOfNulls<Any>(1)
                decodeText(
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 17,
                    202 - KeyEvent.getModifierMetaStateMask().toByte(),
                    decoded,
                )
                if (message1.contains((decoded[0] as String).intern(), false)) {
                    return true
                }
            }
            // Reached only when the error is not an IOException and its message contains neither
            // marker, e.g. an IllegalStateException with an unrelated message.
            return false
        }
    }
}
