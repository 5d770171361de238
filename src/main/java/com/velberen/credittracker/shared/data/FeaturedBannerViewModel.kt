/*
 * Holds the display data for one featured banner, built either empty or from a FeaturedBanner plus
 * a Context that supplies the image. The text getters prefer an accessibility label over the
 * visible text and fall back to an empty string, while the has- checks test the visible fields, or
 * the label in the close case. createExperienceIntent gets a string from the companion's decode
 * routine and compares it with experienceType to choose an Intent. decode takes characters from a
 * table, passes each through methods that MethodCache supplies, then may rotate, reverse and shift
 * them before writing the string into out[0].
 */
package com.velberen.credittracker.shared.data

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.FeaturedBanner
import com.velberen.credittracker.auto.ui.ValueVehicleActivity
import decoder.DecodeCursor
import decoder.MethodCache
import java.lang.reflect.Method

/**
 * The primary constructor is private, so instances come only from the two secondary constructors;
 * experienceType and image are var and can be reassigned after construction.
 */
internal class FeaturedBannerViewModel private constructor(

  val componentId: String? = null,
  var experienceType: String? = null,
  val title: String? = "",
  private val titleAccessibilityLabel: String? = "",
  val bodyHtml: String? = "",
  private val bodyAccessibilityLabel: String? = "",
  val presentedAnalyticsTag: String? = "",
  val ctaTitle: String? = "",
  private val ctaAccessibilityLabel: String? = "",
  val ctaAnalyticsTag: String? = "",
  val showCloseButton: Boolean = false,
  val closeAnalyticsTag: String? = "",
  private val closeAccessibilityLabel: String? = "",
  var image: Drawable? = null
) {

  /**
   * Empty model: componentId, experienceType and image are null, every other string field is "",
   * and showCloseButton is false.
   */
  constructor() : this(componentId = null)

  /**
   * Copies each text and flag field from banner one to one; only the image is derived, in the body
   * below.
   */
  constructor(context: Context, banner: FeaturedBanner) : this(
    componentId = banner.componentId,
    experienceType = banner.experienceType,
    title = banner.title,
    titleAccessibilityLabel = banner.titleAccessibilityLabel,
    bodyHtml = banner.bodyHtml,
    bodyAccessibilityLabel = banner.bodyAccessibilityLabel,
    presentedAnalyticsTag = banner.presentedAnalyticsTag,
    ctaTitle = banner.ctaTitle,
    ctaAccessibilityLabel = banner.ctaAccessibilityLabel,
    ctaAnalyticsTag = banner.ctaAnalyticsTag,
    showCloseButton = banner.showCloseButton,
    closeAnalyticsTag = banner.closeAnalyticsTag,
    closeAccessibilityLabel = banner.closeAccessibilityLabel) {
    val imageByteArray = banner.imageByteArray

    // A non-empty byte array is decoded into a bitmap, while a null or zero-length array falls
    // back to the bundled drawable; decodeByteArray returns null for bytes it cannot decode, and
    // that null goes to BitmapDrawable as it is.
    this.image =
        if (imageByteArray != null && imageByteArray.isNotEmpty()) {
          BitmapDrawable(context.resources,
              BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size))
        } else {
          ContextCompat.getDrawable(context, R.drawable.img_scction_announcement_visual_label)
        }
  }

  /**
   * TextUtils.isEmpty treats null as empty, so a label of "Offer" with body "<b>Offer</b>" returns
   * "Offer", and a null label with that body returns the HTML.
   */
  fun getBodyText(): String? {
    return when {
      !TextUtils.isEmpty(bodyAccessibilityLabel) -> bodyAccessibilityLabel
      !TextUtils.isEmpty(bodyHtml) -> bodyHtml
      else -> ""
    }
  }

  /**
   * Same order as getBodyText: a non-empty titleAccessibilityLabel wins over title, and both empty
   * or null gives "".
   */
  fun getTitleText(): String? {
    return when {
      !TextUtils.isEmpty(titleAccessibilityLabel) -> titleAccessibilityLabel
      !TextUtils.isEmpty(title) -> title
      else -> ""
    }
  }

  /**
   * Same order: a non-empty ctaAccessibilityLabel wins over ctaTitle, and both empty gives "".
   */
  fun getCtaText(): String? {
    return when {
      !TextUtils.isEmpty(ctaAccessibilityLabel) -> ctaAccessibilityLabel
      !TextUtils.isEmpty(ctaTitle) -> ctaTitle
      else -> ""
    }
  }

  /**
   * Checks only title, so this can be false while getTitleText still returns a non-empty label.
   */
  fun hasTitle() = !TextUtils.isEmpty(title)

  fun hasCtaTitle() = !TextUtils.isEmpty(ctaTitle)

  /**
   * True exactly when closeAccessibilityLabel is non-empty, because getCloseTitle reads nothing
   * else.
   */
  fun hasCloseTitle() = !TextUtils.isEmpty(getCloseTitle())

  /**
   * The when has only an else branch, so this returns closeAccessibilityLabel or "".
   */
  fun getCloseTitle(): String? {
    return when {
      else -> if (!TextUtils.isEmpty(closeAccessibilityLabel)) closeAccessibilityLabel else ""
    }
  }

  /**
   * Returns null whenever experienceType differs from the decoded string, including when
   * experienceType is null.
   */
  fun createExperienceIntent(context: Context): Intent? {
    val type: String? = experienceType
    val decoded = arrayOfNulls<Any>(1)
    // decode writes its string into decoded[0]; true asks for the reversal step and the byte array
    // picks, position by position, which of two methods transforms each character.
    decode(true, byteArrayOf(1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1), intArrayOf(), decoded)
    return when (type) {
      (decoded[0] as String).intern() -> {
        ValueVehicleActivity.newIntent(context)
      }
      else -> null
    }
  }

  fun hasBody() = !TextUtils.isEmpty(bodyHtml)

  companion object {
    // Byte source for the reflective method names
    private val nameBytes = byteArrayOf()

    // Encoded character table
    private val charTable = charArrayOf()

    // Runs the block and rethrows the cause of a failure when there is one
    private inline fun <T> unwrapping(block: () -> T): T {
      // Reflective invoke wraps failures in an exception whose cause is the real one; that cause
      // is rethrown, and an exception without a cause is rethrown unchanged.
      try {
        return block()
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    // Decodes a protected string into out[0]
    private fun decode(reverse: Boolean, flags: ByteArray?, params: IntArray, out: Array<Any?>) {
      // Reads params as offset, length, shift and rotation, in indices 0 to 3, before any other
      // step.
      val cursor = DecodeCursor()
      val offset = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      var table: CharArray? = charTable
      // Each character of charTable is rebuilt through a one-argument method, and MethodCache.load
      // runs only when lookup returns null.
      if (table != null) {
        val decodedTable = CharArray(table.size)
        for (i in table.indices) {
          val source = table[i]
          decodedTable[i] = unwrapping {
            val args = arrayOf<Any?>(source.code)
            var method = MethodCache.lookup(-1091839083)
            if (method == null) {
              val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
              val first = nameBytes.size.toByte()
              val second = (first - 5).toByte()
              method = MethodCache.load(15 - TextUtils.getOffsetBefore("", 0),
                  packedPosition.compareTo(0L).toChar(),
                  Gravity.getAbsoluteGravity(0, 0) + 553, 728671584, false,
                  methodName(first.toInt(), second.toShort(), (second + 1).toByte()),
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, *args) as Char
          }
        }
        table = decodedTable
      }
      var chars = CharArray(length)
      // Copies length characters, starting at offset, from the rebuilt table.
      System.arraycopy(table, offset, chars, 0, length)
      if (flags != null) {
        val decoded = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
          val position = cursor.index
          val current = chars[cursor.index]
          if (flags[cursor.index] == 1.toByte()) {
            decoded[position] = unwrapping {
              val args = arrayOfNulls<Any>(2)
              args[1] = previous.code
              args[0] = current.code
              var method = MethodCache.lookup(1173149903)
              if (method == null) {
                val first: Byte = 0
                val second = (first - 1).toByte()
                method = MethodCache.load(24 - TextUtils.getOffsetBefore("", 0),
                    (49294 - KeyEvent.normalizeMetaState(0)).toChar(),
                    693 - View.MeasureSpec.makeMeasureSpec(0, 0), -798382534, false,
                    methodName(first.toInt(), second.toShort(), (second + 1).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            }
          } else {
            decoded[position] = unwrapping {
              val args = arrayOfNulls<Any>(2)
              args[1] = previous.code
              args[0] = current.code
              var method = MethodCache.lookup(-748522295)
              if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val first: Byte = 2
                val second = (first - 3).toByte()
                method = MethodCache.load(TextUtils.getOffsetAfter("", 0) + 19,
                    (61756 - View.MeasureSpec.getSize(0)).toChar(),
                    675 - zoomControlsTimeout.compareTo(0L), 1189546556, false,
                    methodName(first.toInt(), second.toShort(), (second + 1).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
              }
              (method as Method).invoke(null, *args) as Char
            }
          }
          // Feeds the output, not the input, into the next position, so each character depends on
          // all the ones before it.
          previous = decoded[cursor.index]
          // Moves the cursor to the next position
          unwrapping {
            // Passes the cursor as both arguments, and the loop relies on this call to advance
            // cursor.index.
            val args = arrayOf<Any?>(cursor, cursor)
            var method = MethodCache.lookup(-164207039)
            if (method == null) {
              val first: Byte = 3
              val second = (first - 4).toByte()
              method = MethodCache.load((ViewConfiguration.getTouchSlop() shr 8) + 60,
                  TextUtils.indexOf("", "", 0).toChar(),
                  1408 - View.MeasureSpec.getMode(0), 1672681652, false,
                  methodName(first.toInt(), second.toShort(), (second + 1).toByte()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          }
        }
        chars = decoded
      }
      // Rotates left by rotation: with length 5 and rotation 2, "abcde" has split 3, "ab" moves to
      // positions 3 and 4, and the result is "cdeab".
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      }
      // Writes the characters in reverse order, so "cdeab" becomes "baedc".
      if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          reversed[cursor.index] = chars[length - cursor.index - 1]
          cursor.index = cursor.index + 1
        }
        chars = reversed
      }
      // Subtracts shift from every character code, so a shift of 1 turns 'b' into 'a'.
      if (shift > 0) {
        cursor.index = 0
        while (cursor.index < length) {
          chars[cursor.index] = chars[cursor.index] - params[2]
          cursor.index = cursor.index + 1
        }
      }
      // The caller reads the result from out[0], since decode returns nothing.
      out[0] = String(chars)
    }

    // Builds a reflective method name from nameBytes
    private fun methodName(first: Int, second: Short, third: Byte): String {
      // The name has 1 - 3 * third bytes: third 0 gives one byte and third -1 gives four. The
      // first byte is 105 - first.
      var index = second + 4
      var value = 105 - first
      val source: ByteArray? = nameBytes
      val size = 1 - third * 3
      val result = ByteArray(size)
      var position = 0
      // With no source, the starting value is derived from index and size instead of from first.
      if (source == null) {
        value = index + -size
      }
      while (true) {
        index++
        val next = position + 1
        result[position] = value.toByte()
        if (next == size) {
          // Masking each byte with 0xff maps it into 0 to 255 before it becomes a char.
          return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is the previous value minus nameBytes[index], and index is raised before
        // it is read, so the first byte read is at second + 5.
        value += -source!![index]
        position = next
      }
    }
  }
}
