/*
 * Holds file-level flags and a char buffer that initEncoded fills in, run once when the private
 * initializerCounter property is initialized as this file's class loads.
 */
@file:JvmName("SilentMobileAuthProveKt")

package com.velberen.android.identity.silentmobileauth.vendor.internal

import android.text.TextUtils

private var cipherReady: Boolean = false

private var cipherEnabled: Boolean = false

private var encodedChars: CharArray? = null

private var encodedLength: Int = 0

internal fun initEncoded() {
    encodedChars = CharArray(0)
    encodedLength = 1089839426
    cipherEnabled = true
    cipherReady = true
}

private val initializerCounter = run {
    initEncoded()
    TextUtils.getOffsetBefore("", 0)
    0
}
