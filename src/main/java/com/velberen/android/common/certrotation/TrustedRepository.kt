package com.velberen.android.common.certrotation

import android.os.Parcelable

/**
 * An interface marker for trust store provider
 *
 */
interface TrustedRepository : Parcelable
