package com.velberen.android.identity.govid.common.internal.data.model

/** The light sensor's last reading and its accuracy; -1 when there is none. */
data class LightData(val level: Int = -1, val accuracy: Int = -1)
