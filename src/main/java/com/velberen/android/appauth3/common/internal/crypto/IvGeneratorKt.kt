/*
 * Holds the IV length in bytes that IvGeneratorImpl allocates.
 */
package com.velberen.android.appauth3.common.internal.crypto

/**
 * 16 bytes, that is 128 bits.
 */
internal const val IV_SIZE = 16
