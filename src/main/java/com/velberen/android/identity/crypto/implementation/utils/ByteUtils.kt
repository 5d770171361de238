package com.velberen.android.identity.crypto.implementation.utils

/**
 * Utility methods for handling byte conversions
 */
object ByteUtils {

  /**
   * Converts an integer into a byte array based on unsigned bit representation
   */
  @JvmStatic
  fun intToBytes(value: Int): ByteArray {
    return intToBytesImpl(value)
  }

  /**
   * Combine a byte array with a string
   */
  @JvmStatic
  fun appendStringBytes(value: ByteArray, toAppend: String): ByteArray {
    return appendBytes(value, toAppend)
  }

  /**
   * Converts an integer into a byte array based on unsigned bit representation
   */
  private fun intToBytesImpl(value: Int): ByteArray {
    return byteArrayOf(
      (value ushr 24).toByte(),
      (value ushr 16).toByte(),
      (value ushr 8).toByte(),
      value.toByte()
    )
  }

  /**
   * Combine a byte array with a string
   */
  private fun appendBytes(value: ByteArray, toAppend: String): ByteArray {
    return value + toAppend.toByteArray(Charsets.UTF_8)
  }
}
