package com.velberen.android.identity.deviceinfo.android

import android.content.Context
import android.provider.Settings

/** The device's own id (the secure settings' Android id), or null when the device gives none. */
internal fun deviceIdFromContext(context: Context): String? =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
