/*
 * Holds a header name and a second string as a value object and turns them into a one-entry,
 * read-only header map. The map is built lazily on the first read of headers: computeHeaders calls
 * the buildHeaders extension, which appends decoded text to the name for the key and uses the
 * second string, or the Unknown tag when it is blank, as the value. equals and hashCode compare
 * both constructor strings. Decoded text comes from decodeString in the companion, which runs each
 * char through methods looked up via MediaBrowserCompat.CoroutineDebuggingKt and invoked
 * reflectively.
 */
package com.velberen.android.identity.signin.networking.internal.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Collections
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

public class SignInAuditLoggingUseCaseHeader(
    private val headerName: String,
    private val `second`: String
) {
  /**
   * PUBLICATION mode lets concurrent first readers each run computeHeaders, but only one result is
   * stored and handed to all; since buildHeaders reads only immutable fields, every run yields an
   * equal map.
   */
  private val headersLazy: Lazy<Map<String, String>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
    computeHeaders()
  }

  public val headers: Map<String, String>
    get() {
      val `value` = headersLazy.`value`
      return `value`
    }

  override fun toString(): String = buildString {
    append(decodeString((ViewConfiguration.getTapTimeout() shr 16) + 39113, charArrayOf()).intern())
    append(headerName)
    append(decodeString(29662 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern())
    append(`second`)
    append(')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignInAuditLoggingUseCaseHeader) return false
    if (headerName != other.headerName) return false
    if (`second` != other.`second`) return false
    return true
  }

  override fun hashCode(): Int {
    var result = headerName.hashCode()
    result = 31 * result + `second`.hashCode()
    return result
  }

  private fun SignInAuditLoggingUseCaseHeader.buildHeaders(): Map<String, String> {
    val source = this@buildHeaders
    val `key` = "${source.headerName}${decodeString(TextUtils.indexOf("", "", 0) + 397, charArrayOf()).intern()}"
    // ifBlank also catches empty and whitespace-only strings, so a value of "  " becomes the
    // Unknown tag.
    val `value` = source.`second`.ifBlank {
      AuditHeaderUseCases.Unknown.tag
    }
    // The unmodifiableMap wrapper makes put or remove on the returned view throw
    // UnsupportedOperationException.
    return Collections.unmodifiableMap(mapOf(`key` to `value`))
  }

  private fun computeHeaders(): Map<String, String> {
    val headersOf = this@SignInAuditLoggingUseCaseHeader.buildHeaders()
    return headersOf
  }

  private companion object {
    private val nameBytes: ByteArray = byteArrayOf()
    private const val stringKey: Long = -514093743333628000L

    // Decodes an obfuscated string constant through reflective helper methods.
    private fun decodeString(seed: Int, chars: CharArray): String {
      val parcelizer = RemoteActionCompatParcelizer()
      parcelizer.ArtificialStackFrames = seed
      // The output has one char per input char; values keeps each decoded code as a Long until the
      // second pass.
      val length = chars.size
      val values = LongArray(length)
      parcelizer.a = 0
      // parcelizer.a is the loop index and is also passed to the invoked methods; this loop never
      // increments it, so it advances only if those calls change it.
      while (parcelizer.a < chars.size) {
        val index = parcelizer.a
        val c = chars[parcelizer.a]
        val decoded: Long
        try {
          // The single-int lookup is tried first, and only when it returns null is the method
          // requested with its full arguments and the (int, Object, Object) parameter types.
          var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
          if (method == null) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                37 - Gravity.getAbsoluteGravity(0, 0),
                282 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 871061962, false, "",
                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
          }
          decoded = (method as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps thrown exceptions in InvocationTargetException, so rethrowing the
          // cause surfaces the invoked method's own exception.
          throw e.cause ?: e
        }
        values[index] = decoded xor (stringKey xor 0x63ac783c8156cb00L)
        try {
          var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
          if (method == null) {
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                20 - TextUtils.lastIndexOf("", '0', 0, 0),
                659 - ExpandableListView.getPackedPositionChild(0L),
                (23601 - Color.green(0)).toChar(), -930504990, false, decodeName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, parcelizer, parcelizer)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val result = CharArray(length)
      // Resetting a to 0 restarts the shared index for the second pass, where toInt().toChar()
      // keeps only the low 16 bits of each value.
      parcelizer.a = 0
      while (parcelizer.a < chars.size) {
        result[parcelizer.a] = values[parcelizer.a].toInt().toChar()
        try {
          var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
          if (method == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 20,
                Color.blue(0) + 660,
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 23601).toChar(), -930504990, false,
                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, parcelizer, parcelizer)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(result)
    }

    // Decodes an obfuscated reflective method name from nameBytes.
    private fun decodeName(first: Short, start: Int, last: Short): String {
      // Every call here passes zeros, so length is 1 and current starts at 100; the loop stores
      // that single byte and returns before reading nameBytes.
      val length = 1 - last * 2
      var current = 100 - first * 2
      val source = nameBytes
      var offset = start * 4 + 4
      val result = ByteArray(length)
      var index = 0
      while (true) {
        val next = index + 1
        result[index] = current.toByte()
        if (next == length) {
          // The hibyte constructor with 0 maps each byte to a char whose high byte is zero.
          return java.lang.String(result, 0).toString()
        }
        // Each later byte is the previous one plus the next delta from nameBytes, read from offset
        // start*4+4 onward.
        current += source[offset]
        offset++
        index = next
      }
    }
  }
}
