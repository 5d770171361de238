/*
 * Looks up a cursor column by name, trying the plain name first and then the name wrapped in
 * backticks, and throws IllegalArgumentException naming the available columns when neither
 * matches. If reading the column names itself throws, the message text comes from decodeString
 * instead. decodeString rebuilds a string one character at a time from the file-level tables and
 * keys, calling helper methods it fetches from MethodCache by numeric id. When a helper is not yet
 * cached, it loads it under a name built by methodName. The result is written into out[0] rather
 * than returned.
 */
@file:JvmName("CursorUtil")

package androidx.room.util

import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.DecoderState
import runtime.MethodCache

private var shortTable: ShortArray? = null
private val nameKey: ByteArray = byteArrayOf()
private const val NAME_SEED = 4
private var offsetKey = -5050606
private var lengthKey = 200541890
private var charKey = -422144790
private var byteTable: ByteArray? = byteArrayOf()

/**
 * Returns the index whenever findColumnIndex finds a match; in every other case this function
 * throws.
 */
public fun Cursor.getColumnIndexOrThrow(name: String): Int {
  val index = this.findColumnIndex(name)
  if (index >= 0) {
    return index
  }
  // joinToString separates the names with ", ", and the joined text becomes the tail of the error
  // message.
  val allColumns = try {
    this.columnNames.joinToString()
  } catch (ex: Exception) {
    // the column names could not be read, so an encoded fallback text is used
    val key = View.MeasureSpec.getSize(0).toByte()
    val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 196679211
    val shift = (Color.rgb(0, 0, 0) + 16777174).toShort()
    val seed = ExpandableListView.getPackedPositionType(0L) + 316501576
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    // This is -5 minus the sign of the timeout: -6 for a positive timeout, -5 for zero and -4 for
    // a negative one.
    val lengthIndex = -5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
    val result = arrayOfNulls<Any>(1)
    // decodeString fills result[0]; the cast on the next line relies on it having stored a String
    // there.
    decodeString(key, offset, shift, seed, lengthIndex, result)
    (result[0] as String).intern()
  }
  throw IllegalArgumentException(
      "column \'$name\' does not exist. Available columns: " +
           allColumns
  )
}

/**
 * getColumnIndex gives -1 for an absent column, and so does this function when neither form
 * matches. For example, a query that produced a column named `id` matches only on the second
 * attempt.
 */
private fun Cursor.findColumnIndex(name: String): Int {
  var indexOfFullName = this.getColumnIndex(name)
  if (indexOfFullName >= 0) {
    return indexOfFullName
  }
  // retry with the name quoted in backticks
  indexOfFullName = this.getColumnIndex("`$name`")
  if (indexOfFullName >= 0) {
    return indexOfFullName
  }
  return -1
}

// Decodes a string from the encoded tables and stores it in out[0].
private fun decodeString(key: Byte, offset: Int, shift: Short, seed: Int, lengthIndex: Int, out: Array<Any?>) {
  // state carries the read index, the loop position, and the current and previous characters from
  // one step to the next.
  val state = DecoderState()
  val builder = StringBuilder()
  val lengthMask = lengthKey
  // The starting length comes from a static helper that takes two ints, lengthIndex and lengthKey;
  // it is invoked with a null receiver.
  var length: Int = try {
    val args = arrayOfNulls<Any>(2)
    args[1] = lengthMask
    args[0] = lengthIndex
    // lookup returns null for an id that is not cached, and only then is the method loaded by its
    // generated name and its two int parameter types.
    var method = MethodCache.lookup(-1843677316)
    if (method == null) {
      val loadStart = 41 - View.getDefaultSize(0, 0)
      val loadLength = (KeyEvent.getMaxKeyCode() shr 16) + 1218
      val loadKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
      val first = (NAME_SEED - 5).toByte()
      val second = (first + 1).toByte()
      method = MethodCache.load(loadStart, loadLength, loadKey, 1993533228, false,
          methodName(first, second.toInt(), second.toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
    }
    (method as Method).invoke(null, *args) as Int
  } catch (e: Throwable) {
    // Method.invoke wraps whatever the helper throws, so rethrowing the cause surfaces the
    // helper's own exception.
    throw e.cause ?: e
  }
  // A length of -1 means the real length must be read from a table. The resulting flag of 1 also
  // shifts the start index used in the character loop.
  val tableFlag = if (length == -1) 1 else 0
  if (tableFlag != 0) {
    // Every byte is passed through a one-int helper into a fresh array; the byteTable field itself
    // stays unchanged.
    var table = byteTable
    if (table != null) {
      val size = table.size
      val decoded = ByteArray(size)
      for (index in 0 until size) {
        val raw = table[index]
        val value: Byte = try {
          val args = arrayOf<Any?>(raw.toInt())
          var method = MethodCache.lookup(821933093)
          if (method == null) {
            val loadStart = (ViewConfiguration.getEdgeSlop() shr 16) + 34
            val loadLength = TextUtils.indexOf("", "", 0, 0) + 1983
            val loadKey = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 8567).toChar()
            val first = (NAME_SEED - 5).toByte()
            val second = (first + 1).toByte()
            method = MethodCache.load(loadStart, loadLength, loadKey, -734731147, false,
                methodName(first, second.toInt(), (second + 1).toByte().toInt()), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, *args) as Byte
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decoded[index] = value
      }
      table = decoded
    }
    // table is non-null exactly when byteTable was, so the byte table is preferred over
    // shortTable.
    if (table != null) {
      val tableBytes = byteTable
      val offsetMask = offsetKey
      val position: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = offsetMask
        args[0] = offset
        var method = MethodCache.lookup(-1843677316)
        if (method == null) {
          val loadStart = 41 - (ViewConfiguration.getWindowTouchSlop() shr 8)
          val loadLength = 1218 - (KeyEvent.getMaxKeyCode() shr 16)
          val loadKey = Color.alpha(0).toChar()
          val first = (NAME_SEED - 5).toByte()
          val second = (first + 1).toByte()
          method = MethodCache.load(loadStart, loadLength, loadKey, 1993533228, false,
              methodName(first, second.toInt(), second.toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The sum is truncated to a byte, so the length read here falls between -128 and 127.
      length = ((tableBytes!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
          (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
    } else {
      // Same calculation over shortTable, truncated to a short instead of a byte.
      length = ((shortTable!![offset + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor
          0x386a4e3d0bf406c7L).toInt().toShort() +
          (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
    }
  }
  // A length of zero or less skips decoding entirely, leaving out[0] as the empty builder's text.
  if (length > 0) {
    // Reading starts here and state.index is decremented after each read, so the table is walked
    // backwards.
    state.index = offset + length - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + tableFlag
    val charMask = charKey
    // The four-argument helper receives the state, seed, charKey and builder, and returns the
    // builder. The first character is then taken from state.current.
    val result: Any? = try {
      val args = arrayOfNulls<Any>(4)
      args[3] = builder
      args[2] = charMask
      args[1] = seed
      args[0] = state
      var method = MethodCache.lookup(1530849184)
      if (method == null) {
        val loadStart = TextUtils.indexOf("", '0', 0, 0) + 22
        val loadLength = Drawable.resolveOpacity(0, 0) + 2043
        val loadKey = (12289 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val first = (NAME_SEED - 5).toByte()
        val second = (first + 1).toByte()
        method = MethodCache.load(loadStart, loadLength, loadKey, -1074284560, false,
            methodName(first, second.toInt(), (second + 3).toByte().toInt()),
            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
      }
      (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    (result as StringBuilder).append(state.current)
    state.previous = state.current
    var table = byteTable
    if (table != null) {
      val size = table.size
      val decoded = ByteArray(size)
      for (index in 0 until size) {
        // Here the constant is xored in directly instead of going through a reflected helper.
        decoded[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
      }
      table = decoded
    }
    val useBytes = if (table != null) 1 else 0
    state.position = 1
    // Each pass appends one character, made from the table entry xored with the constant, plus
    // shift, truncated, then xored with key. That result is added to the previous character's
    // code, so every character is stored as a difference from the one before it.
    while (state.position < length) {
      if (useBytes != 0) {
        val encodedByte = (byteTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
        state.current = (state.previous.code + ((encodedByte + shift).toByte().toInt() xor key.toInt())).toChar()
      } else {
        val encodedShort = (shortTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
        state.current = (state.previous.code + ((encodedShort + shift).toShort().toInt() xor key.toInt())).toChar()
      }
      builder.append(state.current)
      state.previous = state.current
      state.position++
    }
  }
  out[0] = builder.toString()
}

// Builds the name of a method that is looked up by reflection.
private fun methodName(seed: Byte, half: Int, base: Int): String {
  // The result has 2*half+1 bytes read as ISO-8859-1. With half 0, as in the call made while
  // loading the length helper, the loop returns after one byte without ever reading key.
  val key: ByteArray? = nameKey
  val last = half * 2
  var value = base + 108
  // keyIndex is incremented before each read, so the first key byte used is at seed+5.
  var keyIndex = seed + 4
  val bytes = ByteArray(last + 1)
  var pos: Int
  // With a null key, the first byte is last minus keyIndex instead of base plus 108.
  if (key == null) {
    pos = 0
    value = -keyIndex + last
  } else {
    pos = 0
  }
  while (true) {
    bytes[pos] = value.toByte()
    val next = pos + 1
    keyIndex++
    if (pos == last) {
      return String(bytes, Charsets.ISO_8859_1)
    }
    val step = key!![keyIndex]
    pos = next
    // Each following byte is the previous value minus the next key byte.
    value = -step + value
  }
}
