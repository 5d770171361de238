package com.velberen.android.identity.govid.common.internal.data.model

/** The document detection that found the document in the frame. */
enum class IdDetectionAlgorithm {
    /**
     * The empty frame fingerprint carries null here, not either algorithm.
     */
    V1,
    V2
}
