package com.velberen.android.identity.govid.common.internal.data.model

/** How many capture attempts and retries the upload took (sent with the upload fingerprint). */
data class CaptureFingerprint(val attemptCount: Int = 0, val retryCount: Int = 0) {
    class Builder {
        /**
         * Always builds zero counts. The repo passes its counts through the constructor instead.
         */
        fun build(): CaptureFingerprint = CaptureFingerprint()
    }
}
