/*
 * Fills the accessibility node for a Material text field, so assistive services get either the
 * typed text alone or a combined description of it. The delegate first lets the base
 * TextInputLayout delegate fill the node, then joins the field's non-blank parts into one string.
 * A suffix produced by the companion's decode routine is then removed from that string. decode
 * resolves helper methods by reflection through MethodResolver and shares rotating counters and a
 * DecodeState across its loops; lookupName supplies one of the reflective lookup names.
 */
package com.velberen.gravity.forms

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.google.android.material.textfield.TextInputLayout

import java.lang.reflect.Method

import decoding.DecodeState
import decoding.MethodResolver

/**
 * Every text value is fixed at construction, so the node reflects these values and not later
 * changes to the layout's own helper or error text; only the typed text is read fresh on each
 * call.
 */
class TextInputAccessibilityDelegate(
    private val textInputLayout: TextInputLayout,
    private val prefix: CharSequence,
    private val label: String?,
    private val helperText: CharSequence?,
    private val errorText: CharSequence?,
    private val suffixText: CharSequence?,
    private val placeholderText: CharSequence?,
    private val endIconDescription: CharSequence?,
    private val startIconDescription: CharSequence?,
    private val isError: Boolean
) : TextInputLayout.AccessibilityDelegate(textInputLayout) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The base delegate runs first, so if the layout has no edit text the node keeps what the
        // base class wrote.
        super.onInitializeAccessibilityNodeInfo(host, info)

        val textField = textInputLayout.editText
        if (textField == null) return
        val text = textField.text.toString()
        // Blank optional parts become null through takeIf and are dropped by listOfNotNull, but
        // the typed text is always kept, even when empty. joinToString uses ", ", so prefix "$",
        // text "5" and label "Amount" give "$, 5, Amount".
        val contentDescription = listOfNotNull(
            prefix.takeIf { it.isNotBlank() },                         // Add prefix
            text,
            label?.takeIf { it.isNotBlank() },// Include label
            helperText?.takeIf { it.isNotBlank() },
            errorText?.takeIf { it.isNotBlank() },
            suffixText?.takeIf { it.isNotBlank() },
            placeholderText?.takeIf { it.isNotBlank() },
            endIconDescription?.takeIf { it.isNotBlank() },
            startIconDescription?.takeIf { it.isNotBlank() }
        ).joinToString()

        val decoded = arrayOfNulls<Any>(1)
        decode(View.MeasureSpec.getSize(0) + 127, null, byteArrayOf(-127), null, decoded)
        // removeSuffix changes the string only when it actually ends with the decoded value;
        // otherwise the joined description is used unchanged.
        val finalDescription = contentDescription.removeSuffix((decoded[0] as String).intern())

        // In the error state the node is marked invalid and gets only the raw typed text, so the
        // combined description is built but not used.
        if (isError) {
            info.isContentInvalid = true
            info.text = text
        } else {
            info.text = finalDescription
        }
    }

private companion object {
  private var keyCode:Int = 1089839292
  /**
   * The two rotating indexes are rewritten throughout decode and kept in 0..127 by the modulo;
   * they persist between calls because they live in the companion.
   */
  private var rotatingIndexB:Int = 1
  private var rotatingIndexA:Int = 0
  /**
   * These flags choose which input array decode reads: byteCodes when useWritePath is set,
   * otherwise charCodes when useReadPath is set, otherwise intCodes.
   */
  private var useReadPath:Boolean = true
  private var useWritePath:Boolean = true
  private var stateB:Int = 1
  private var stateA:Int = 0
  private var keyChars:CharArray = charArrayOf('\ua16e')
  private val tableSize:Int = 221
  private val decodeTable:ByteArray = byteArrayOf()

  // Decodes one of the encoded code arrays into out[0], using reflectively resolved helpers.
  private fun decode(offset: Int, intCodes: IntArray?, byteCodes: ByteArray?, charCodes: CharArray?, out: Array<Any?>) {
      val state = DecodeState()
      var chars = keyChars
      val start = rotatingIndexB
      rotatingIndexA = (start + 11) % 128
      val size = chars.size
      val mapped = CharArray(size)
      rotatingIndexA = (start + 107) % 128
      // Each key char is passed through a reflectively invoked method taking an Int; the method is
      // looked up in the cache first and resolved only on a miss.
      for (i in 0 until size) {
          rotatingIndexB = (rotatingIndexA + 109) % 128
          val c = chars[i]
          val mappedChar = try {
              var method = MethodResolver.cachedMethod(-266190856)
              if (method == null) {
                  val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                  val elapsedRealtime = SystemClock.elapsedRealtime()
                  method = MethodResolver.resolveMethod(zoomControlsTimeout.compareTo(0L) + 25,
                      2201 - elapsedRealtime.compareTo(0L),
                      (55233 - ImageFormat.getBitsPerPixel(0)).toChar(), 350973864, false, "",
                      arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
              // Reflection wraps exceptions thrown by the target, so rethrowing the cause surfaces
              // the original failure to callers.
              throw e.cause ?: e
          }
          mapped[i] = mappedChar
      }
      rotatingIndexA = (rotatingIndexB + 103) % 128
      chars = mapped

      // The key subtracted from every output char is the result of another resolved method applied
      // to keyCode.
      val key = try {
          val method = MethodResolver.cachedMethod(1596886212)
              ?: MethodResolver.resolveMethod(ExpandableListView.getPackedPositionType(0L) + 40,
                  117 - TextUtils.lastIndexOf("", '0'), (TextUtils.indexOf("", "", 0, 0) + 31112).toChar(),
                  -1142432620, false, "", arrayOf<Class<*>>(Int::class.java))
          (method as Method).invoke(null, keyCode) as Int
      } catch (e: Throwable) {
          throw e.cause ?: e
      }

      if (useWritePath) {
          rotatingIndexA = (rotatingIndexB + 25) % 128
          // The non-null assertion means this path throws if no byte array was passed.
          val codes = byteCodes!!
          state.length = codes.size
          val decoded = CharArray(state.length)
          state.index = 0
          // The loop never advances state.index itself; it ends only once the method invoked with
          // state moves the index up to state.length.
          while (state.index < state.length) {
              // Codes are read back to front, so output position i takes code length-1-i; each
              // code plus offset selects a mapped key char, and the key is subtracted from it.
              decoded[state.index] = (chars[codes[state.length - 1 - state.index] + offset].code - key).toChar()
              try {
                  var method = MethodResolver.cachedMethod(-48914213)
                  if (method == null) {
                      val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 34
                      val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                      val second = 1984 - elapsedCpuTime.compareTo(0L)
                      val minVolume = AudioTrack.getMinVolume()
                      // This yields 8567 minus the sign of the minimum volume, with -1, 0 or 1
                      // chosen by comparison.
                      val c = (8567 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                      val zero: Byte = 0
                      method = MethodResolver.resolveMethod(first, second, c, 433909899, false,
                          lookupName(zero.toInt(), zero.toInt(), zero.toShort()),
                          arrayOf<Class<*>>(Any::class.java, Any::class.java))
                  }
                  (method as Method).invoke(null, state, state)
              } catch (e: Throwable) {
                  throw e.cause ?: e
              }
          }
          val result = String(decoded)
          val next = rotatingIndexA + 51
          rotatingIndexB = next % 128
          if (next % 2 == 0) {
              throw NullPointerException()
          }
          out[0] = result
          return
      }

      if (useReadPath) {
          val next = rotatingIndexA + 95
          rotatingIndexB = next % 128
          // This path works like the byte path but subtracts offset from each code instead of
          // adding it, and starts at index 1 when next is even, which leaves output position 0 as
          // the zero char.
          val codes = charCodes!!
          val decoded: CharArray
          if (next % 2 == 0) {
              state.length = codes.size
              decoded = CharArray(state.length)
              state.index = 1
          } else {
              state.length = codes.size
              decoded = CharArray(state.length)
              state.index = 0
          }
          while (state.index < state.length) {
              rotatingIndexA = (rotatingIndexB + 115) % 128
              decoded[state.index] = (chars[codes[state.length - 1 - state.index].code - offset].code - key).toChar()
              try {
                  var method = MethodResolver.cachedMethod(-48914213)
                  if (method == null) {
                      val first = 34 - (ViewConfiguration.getEdgeSlop() shr 16)
                      val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                      val second = 1984 - zoomControlsTimeout.compareTo(0L)
                      val c = (8567 - TextUtils.getOffsetBefore("", 0)).toChar()
                      val zero: Byte = 0
                      method = MethodResolver.resolveMethod(first, second, c, 433909899, false,
                          lookupName(zero.toInt(), zero.toInt(), zero.toShort()),
                          arrayOf<Class<*>>(Any::class.java, Any::class.java))
                  }
                  (method as Method).invoke(null, state, state)
              } catch (e: Throwable) {
                  throw e.cause ?: e
              }
          }
          out[0] = String(decoded)
          return
      }

      val codes = intCodes!!
      state.length = codes.size
      val decoded = CharArray(state.length)
      state.index = 0
      // Unlike the other paths, this loop increments the index itself and makes no reflective call
      // per char.
      while (state.index < state.length) {
          rotatingIndexA = (rotatingIndexB + 75) % 128
          decoded[state.index] = (chars[codes[state.length - 1 - state.index] - offset].code - key).toChar()
          state.index++
      }
      out[0] = String(decoded)
  }

  // Builds the reflective lookup name from decodeTable; each byte maps to the char of the same low 8 bits.
  private fun lookupName(seed: Int, lengthSeed: Int, offsetSeed: Short): String {
      // The first byte is the seed value, and each later byte is the running sum of table bytes,
      // so every table entry is a difference from the previous byte.
      var value = 104 - seed * 4
      var index = 4 - offsetSeed * 4
      val table = decodeTable
      val scaled = lengthSeed * 3
      // The length is 1 - 3*lengthSeed, so a lengthSeed of 0 gives one byte, last becomes 0 and
      // the loop body never runs, leaving the table unread.
      val bytes = ByteArray(1 - scaled)
      val last = 0 - scaled
      var position = 0
      bytes[position] = value.toByte()
      while (position != last) {
          position++
          value += table[index]
          index++
          bytes[position] = value.toByte()
      }
      return String(bytes, Charsets.ISO_8859_1)
  }
}
}
