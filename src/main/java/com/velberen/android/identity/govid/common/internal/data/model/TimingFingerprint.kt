package com.velberen.android.identity.govid.common.internal.data.model

/** How long the capture's stages took, in milliseconds (sent with the upload fingerprint). */
data class TimingFingerprint(
    val captureTime: Long = 0L,
    val processingTime: Long = 0L,
    val uploadTime: Long = 0L,
    val autoCaptureTime: Long = 0L
) {
    class Builder {
        private var autoCaptureTime: Long = 0L

        fun setAutoCaptureTime(autoCaptureTime: Long) {
            this.autoCaptureTime = autoCaptureTime
        }

        /**
         * Only autoCaptureTime is set; capture, processing and upload time stay 0.
         */
        fun build(): TimingFingerprint = TimingFingerprint(autoCaptureTime = autoCaptureTime)
    }
}
