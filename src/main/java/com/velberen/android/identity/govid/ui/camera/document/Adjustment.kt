package com.velberen.android.identity.govid.ui.camera.document

/** Which way the algorithm tuner moves the corner detection's sensitivity next. */
enum class Adjustment {
    /**
     * INCREASE raises the sensitivity and DECREASE lowers it; no value holds it steady.
     */
    INCREASE,
    DECREASE
}
