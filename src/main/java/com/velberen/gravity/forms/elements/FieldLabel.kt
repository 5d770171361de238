/*
 * Provides a form label view that inflates a layout containing one FormTextView and mirrors its
 * own text, enabled, read-only and optional state onto that view. Styled attributes read at
 * construction are passed through property setters, and four of those setters lead into
 * updateLabel, which writes the label's hint. The hint is either the plain text or, when optional,
 * the text followed by a string built at runtime and a themed suffix. Hint changes flow back
 * through the TextElementImpl callback into the content description, then to the listener set by
 * setOnContentUpdatedListener.
 */
package com.velberen.gravity.forms.elements

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout

import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.forms.R
import com.velberen.gravity.utils.elements.TextElement
import com.velberen.gravity.utils.elements.TextElementImpl
import androidx.core.content.withStyledAttributes

import java.lang.reflect.Method

import o.DecodeCursor
import o.MediaBrowserCompat

class FieldLabel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val inflated: View = inflate(context, R.layout.formsLayoutResource_11d, this)
  /**
   * The label view is looked up in the inflated layout; requireViewById throws at construction if
   * the id is absent.
   */
  private val labelView: FormTextView = inflated.requireViewById(R.id.formsIdResource_3b1)

  /**
   * The initializer assigns the backing field directly, so updateLabel is not called here; later
   * assignments, including the one in init, do re-run it.
   */
  private var variant = LabelVariant.FIELD
    set(value) {
      field = value
      updateLabel()
    }

  internal var isOptional: Boolean = false
    set(value) {
      field = value
      updateLabel()
    }

  /**
   * Only forwards to labelView and does not rebuild the label.
   */
  internal var isReadOnly: Boolean = false
    set(value) {
      field = value
      labelView.isReadOnly = value
    }

  /**
   * Tracks the enabled state so updateLabel can choose between the normal and disabled
   * optional-suffix colors.
   */
  internal var isActive = true
    set(value) {
      field = value
      labelView.isEnabled = value
      updateLabel()
    }

  @JvmField
  var defStyle = defStyleAttr
  var text: CharSequence = ""
    set(value) {
      field = value
      updateLabel()
    }

  /**
   * Declared before init on purpose: the setters run in init call updateLabel, which writes
   * textElement.hint and would fail if this were still uninitialized.
   */
  private val textElement: TextElement = TextElementImpl(
    textView = labelView,
    visibilityPredicate = { it.text.isNullOrEmpty() },
    onHintChangedCallback = { _, _ -> updateContentDescription() }
  )

  private var onContentUpdated: () -> Unit = {}

  /**
   * Reads the styled attributes, assigning each one through its property setter so that the label
   * and hint are rebuilt from them.
   */
  init {
    context.withStyledAttributes(attrs, R.styleable.formsStyleable_7e9) {
      // The stored integer is used as an ordinal: 0 gives FIELD, 1 LEGEND and 2 SELECTION, and any
      // other value throws an index exception.
      variant = LabelVariant.entries[getInt(R.styleable.formsStyleableIndex4Third, 0)]
      // Goes through the overridden setEnabled, which also updates labelView and isActive.
      isEnabled = getBoolean(R.styleable.formsStyleableIndex0Third, true)
      isReadOnly = getBoolean(R.styleable.formsStyleableIndex3Third, false)
      text = getString(R.styleable.formsStyleableIndex1Third).orEmpty()
      isOptional = getBoolean(R.styleable.formsStyleableIndex2Third, false)
    }
  }

  internal fun setVariant(variant: LabelVariant) {
    this.variant = variant
  }

  fun setOnContentUpdatedListener(listener: () -> Unit) {
    onContentUpdated = listener
  }

  /**
   * Keeps three states in step: the container, the inner label view and isActive, whose setter
   * recolors the optional suffix.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    labelView.isEnabled = enabled
    isActive = enabled
  }

  private fun updateContentDescription() {
    // Falls back from hint to text to an empty string, so the description is never null.
    val hint = textElement.hint ?: textElement.text ?: ""

    contentDescription = StringBuilder().append(hint)
    // Runs after every recompute, so listeners see the updated contentDescription.
    onContentUpdated.invoke()
  }

  private fun updateLabel() {
    if (isOptional) {
      val ssb = SpannableStringBuilder()

      val colorSpan = SpannableString(resources.getString(R.string.formsStringResource_50f))
      // For example, after setEnabled(false) the suffix takes the theme's disabled optional color.
      val stateId: Int = if (isActive) {
        com.velberen.gravity.primitives.R.attr.optionalLabelColor
      } else {
        com.velberen.gravity.primitives.R.attr.optionalLabelColorDisabled
      }
      val labelColor = getThemeColor(context, stateId)

      val styleSpan = StyleSpan(Typeface.NORMAL)

      val colorForegroundSpan = ForegroundColorSpan(labelColor)
      // Both spans cover the whole suffix string, from 0 to its length, so only the suffix is
      // recolored and the leading text keeps its style.
      colorSpan.setSpan(colorForegroundSpan, 0, colorSpan.length, 0)
      colorSpan.setSpan(styleSpan, 0, colorSpan.length, 0)

      ssb.append(SpannableString(text))
      val maxVolume = AudioTrack.getMaxVolume()
      val elapsed = SystemClock.elapsedRealtimeNanos()
      val decoded = arrayOfNulls<Any>(1)
      // Fills decoded[0], which is read on the next line. The length argument is 1 because
      // Color.red(0) is 0. The rotation argument is the sign of the maximum volume, and the offset
      // is 72 minus the sign of the elapsed time.
      decodeString(
        charArrayOf('\u0000'),
        1 - Color.red(0),
        false,
        if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1,
        72 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
        decoded
      )
      ssb.append((decoded[0] as String).intern())
      ssb.append(colorSpan)
      // Builds the hint in the order: label text, runtime string, colored suffix.
      textElement.hint = ssb
    } else {
      textElement.hint = text
    }
    invalidate()
  }

  private companion object {
    /**
     * Passed as the second argument to the per-character transform method.
     */
    private const val DECODE_KEY = 1474948456
    private val methodNameBytes = byteArrayOf()

    // Rebuilds an encoded string through reflectively loaded helpers and stores it in out[0]
    private fun decodeString(
      data: CharArray,
      length: Int,
      reverse: Boolean,
      rotation: Int,
      offset: Int,
      out: Array<Any?>
    ) {
      // The cursor carries the loop index and current character. It is passed to the reflectively
      // invoked advance method, and the loop ends only when that call moves cursor.index forward.
      val cursor = DecodeCursor()
      var chars = CharArray(length)
      cursor.index = 0
      while (cursor.index < length) {
        cursor.current = data[cursor.index]
        // The offset is added to each character code before the transform is applied.
        chars[cursor.index] = (offset + cursor.current.code).toChar()
        val position = cursor.index
        val key = DECODE_KEY
        try {
          // The one-argument lookup is tried first; the seven-argument call is made only when it
          // returns null.
          var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
          if (transform == null) {
            val uptimeMillis = SystemClock.uptimeMillis()
            transform = MediaBrowserCompat.CoroutineDebuggingKt(
              ImageFormat.getBitsPerPixel(0) + 69,
              1150 - View.combineMeasuredStates(0, 0),
              (41097 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
              -107704919,
              false,
              methodName(1, 0, 0),
              arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
            )
          }
          chars[position] = (transform as Method).invoke(null, chars[position].code, key) as Char
        } catch (e: Throwable) {
          // Rethrows the underlying cause, so an exception raised inside the invoked method
          // surfaces instead of its reflective wrapper.
          throw e.cause ?: e
        }
        try {
          var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
          if (advance == null) {
            advance = MediaBrowserCompat.CoroutineDebuggingKt(
              Color.green(0) + 33,
              2064 - (ViewConfiguration.getScrollBarSize() shr 8),
              (20751 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
              -108810886,
              false,
              methodName(0, 0, 0),
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates left by rotation places. For example, with length 5 and rotation 2, copy[2..4]
      // moves to chars[0..2] and copy[0..1] moves to chars[3..4].
      if (rotation > 0) {
        cursor.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
      }
      // Reverses the buffer into a new array, with the cursor again advanced through the
      // reflective call.
      if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          reversed[cursor.index] = chars[length - cursor.index - 1]
          try {
            var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
            if (advance == null) {
              val scale = TypedValue.complexToFloat(0)
              advance = MediaBrowserCompat.CoroutineDebuggingKt(
                33 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                2064 - (if (scale > 0f) 1 else if (scale == 0f) 0 else -1),
                (20750 - TextUtils.lastIndexOf("", '0')).toChar(),
                -108810886,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (advance as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        chars = reversed
      }
      out[0] = String(chars)
    }

    // Builds the name of a reflectively loaded helper method
    private fun methodName(first: Int, second: Int, third: Short): String {
      // Produces second * 3 + 1 bytes: the first is 114 - first * 2, and each later byte adds the
      // next methodNameBytes entry, starting at index third * 2 + 4. Every call shown passes
      // second as 0, so one byte is returned and the array is never read.
      var value = 114 - first * 2
      var index = third * 2 + 4
      val last = second * 3
      val bytes = ByteArray(last + 1)
      var position = -1
      while (true) {
        position++
        bytes[position] = value.toByte()
        if (position == last) {
          return String(bytes, Charsets.ISO_8859_1)
        }
        value += methodNameBytes[index]
        index++
      }
    }
  }

  /**
   * The declaration order fixes the ordinal used to map the styled integer in init.
   */
  enum class LabelVariant {
    FIELD,
    LEGEND, SELECTION
  }
}
