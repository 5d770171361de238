package com.velberen.android.identity.govid.common.internal.data.model

/** What was seen before the capture (sent with the upload fingerprint); its callers read no field of it. */
class PreCaptureFingerprint {
    class Builder {
        /**
         * Has no fields, so every build is empty. The repo constructs it directly as well.
         */
        fun build(): PreCaptureFingerprint = PreCaptureFingerprint()
    }
}
