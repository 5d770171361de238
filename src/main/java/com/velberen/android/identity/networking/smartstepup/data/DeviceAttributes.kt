/*
 * Holds twelve device and client descriptors as immutable strings and gives them value semantics,
 * with equals and hashCode both covering all twelve fields in declaration order. toString puts a
 * decoded string before each field and builds each one at call time through one of two companion
 * decoders: a per-character shift-and-map routine or a 64-bit block routine over packed ints. Both
 * decoders fetch helper methods from MethodCache by numeric id, call them reflectively, and write
 * their result into slot 0 of an array that the caller supplies.
 */
package com.velberen.android.identity.networking.smartstepup.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import runtime.CipherState
import runtime.DecoderState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * Every field defaults to "", so two instances built with no arguments are equal and have the same
 * hash.
 */
class DeviceAttributes (
  private val manufacturer: String = "",
  private val model: String = "",
  private val osVersion: String = "",
  private val brand: String = "",
  private val locale: String = "",
  private val screenSize: String = "",
  private val timeZone: String = "",
  private val browserName: String = "",
  private val browserVersion: String = "",
  private val deviceId: String = "",
  private val platform: String = "",
  private val appVersion: String = ""
) {

  companion object {
    /**
     * Passed as the second int argument to the per-character mapping method in decodeString.
     */
    private var keyC: Int = 1474948410
    /**
     * decryptBlocks builds its round keys from these entries and then reads sum[0] through
     * sum[17], so it needs at least 18 of them.
     */
    private var blockKeys: IntArray = intArrayOf()
    /**
     * decodeLiteral reads this from index seed*2+4 onward, taking one byte for each output byte
     * after the first.
     */
    private val literalBytes: ByteArray = byteArrayOf()

    init {
      TextUtils.indexOf("", "", 0, 0)
      TextUtils.lastIndexOf("", '0', 0, 0)
      MotionEvent.axisFromString("")
      TextUtils.indexOf("", '0', 0, 0)
      ViewConfiguration.getTouchSlop()
      ExpandableListView.getPackedPositionForGroup(0)
      View.resolveSize(0, 0)
      ViewConfiguration.getGlobalActionKeyTimeout()
      View.resolveSize(0, 0)
      TypedValue.complexToFloat(0)
      android.os.Process.myTid()
      MotionEvent.axisFromString("")
      SystemClock.elapsedRealtimeNanos()
      ViewConfiguration.getMaximumDrawingCacheSize()
      ViewConfiguration.getEdgeSlop()
      Color.alpha(0)
      TextUtils.indexOf("", '0')
      View.MeasureSpec.getSize(0)
      View.combineMeasuredStates(0,
        0)
      KeyEvent.getMaxKeyCode()
      ViewConfiguration.getTouchSlop()
      Color.argb(0, 0,
        0, 0)
      ImageFormat.getBitsPerPixel(0)
      ViewConfiguration.getPressedStateDuration()
    }

    /**
     * Reads length chars from encoded, so encoded must hold at least that many; each char is
     * shifted by offset, mapped through a reflective helper with keyC, then the whole array is
     * optionally rotated and reversed.
     */
    private fun decodeString(rotation: Int,
                             encoded: CharArray, length: Int,
                             reverse: Boolean, offset: Int,
                             out: Array<Any?>) {
      val state = DecoderState()
      var decoded: CharArray = CharArray(length)
      state.index = 0
      // The reflective call at the end of each pass moves state.index on.
      while (state.index < length) {
        state.current = encoded[state.index]
        // toChar keeps only the low 16 bits of the sum, so an offset of 215 added to code 65 gives
        // char 280.
        decoded[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val ch = decoded[position]
        val mapped = try {
          // The cache is checked first, and the method is loaded only on a miss, with its name
          // built by decodeLiteral.
          var method = MethodCache.lookup(492690937)
          if (method == null) {
            method = MethodCache.load(68, 1150, 41096.toChar(), -107704919, false,
              decodeLiteral(0, 0, literalBytes.size.toByte().toInt()),
              arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, ch.code, keyC) as Char
        } catch (e: Throwable) {
          // Reflection wraps the helper's exception, so the cause is rethrown and callers see the
          // helper's own failure.
          throw e.cause ?: e
        }
        // Overwrites the shifted char with the mapped one, so only the mapped value reaches the
        // output.
        decoded[position] = mapped
        try {
          var method = MethodCache.lookup(491453738)
          if (method == null) {
            method = MethodCache.load(33, 2064, 20751.toChar(), -108810886, false,
              decodeLiteral(0, 0, 2),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates left by rotation, which must not exceed length or arraycopy throws; with length 5
      // and rotation 2, "abcde" becomes "cdeab".
      if (rotation > 0) {
        state.rotation = rotation
        val cs2: CharArray = CharArray(length)
        System.arraycopy(decoded, 0, cs2, 0, length)
        System.arraycopy(cs2, 0, decoded,
          length - state.rotation, state.rotation)
        System.arraycopy(cs2, state.rotation, decoded, 0, length - state.rotation)
      }
      // Reversal happens after rotation, so "cdeab" from the example above becomes "baedc"; doing
      // the steps the other way round gives a different string.
      if (reverse) {
        val cs2: CharArray = CharArray(length)
        state.index = 0
        while (state.index < length) {
          cs2[state.index] = decoded[length - state.index - 1]
          try {
            var method = MethodCache.lookup(491453738)
            if (method == null) {
              method = MethodCache.load(33, 2064, 20751.toChar(), -108810886, false,
                decodeLiteral(0, 0, 2),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        decoded = cs2
      }
      // The result goes out through the array because the function returns nothing.
      out[0] = String(decoded)
    }

    /**
     * Turns packed ints into chars, two per int; blocks are read in pairs, so blocks[ct.index + 1]
     * must exist on every pass.
     */
    private fun decryptBlocks(length: Int, blocks: IntArray, out: Array<Any?>) {
      val ct = CipherState()
      val values = CharArray(4)
      val plain = CharArray(blocks.size * 2)
      var sizedKeys = blockKeys
      val firstPass = IntArray(sizedKeys.size)
      for (position in sizedKeys.indices) {
        val key = sizedKeys[position]
        val transformed = try {
          var method = MethodCache.lookup(-1091570964)
          if (method == null) {
            method = MethodCache.load(15, 597, 54782.toChar(), 1512481468, false,
              decodeLiteral(0, 0, 6), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        firstPass[position] = transformed
      }
      // The first pass only fixes keyCount; the keys copied into sum come from the second pass.
      sizedKeys = firstPass
      val keyCount = sizedKeys.size
      val sum = IntArray(keyCount)
      var source = blockKeys
      val secondPass = IntArray(source.size)
      for (position in source.indices) {
        val key = source[position]
        val transformed = try {
          var method = MethodCache.lookup(-1091570964)
          if (method == null) {
            method = MethodCache.load(15, 597, 54782.toChar(), 1512481468, false,
              decodeLiteral(0, 0, 6), arrayOf<Class<*>>(Int::class.java))
          }
          (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        secondPass[position] = transformed
      }
      source = secondPass
      // With 18 entries in blockKeys, keyCount is 18 and sum receives all 18 values from the
      // second pass.
      System.arraycopy(source, 0, sum, 0, keyCount)
      ct.index = 0
      // Each pass decrypts one 64-bit block; the reflective call at the end moves ct.index on.
      while (ct.index < blocks.size) {
        values[0] = (blocks[ct.index] shr 16).toChar()
        values[1] = blocks[ct.index].toChar()
        values[2] = (blocks[ct.index + 1] shr 16).toChar()
        values[3] = blocks[ct.index + 1].toChar()
        ct.left = (values[0].code shl 16) + values[1].code
        ct.right = (values[2].code shl 16) + values[3].code
        // The return value is not kept, so any change to the keys has to come through sum itself;
        // the same call is made again after each block.
        CipherState.transformKeys(sum)
        // Each round XORs left with that round's key, passes it through roundFunction, combines
        // the result with the state in a reflective helper, then moves right into left and the new
        // value into right.
        for (round in 0 until 16) {
          ct.left = ct.left xor sum[round]
          val mixed = CipherState.roundFunction(ct.left)
          val result = try {
            var method = MethodCache.lookup(-359089511)
            if (method == null) {
              method = MethodCache.load(29, 1754, 0.toChar(), 240249545, false,
                decodeLiteral(0, 0, 1),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, ct, mixed, ct, ct) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          ct.left = ct.right
          ct.right = result
        }
        // Swaps left and right back after the last round, then XORs them with the two keys past
        // the sixteen round keys.
        val swap = ct.left
        ct.left = ct.right
        ct.right = swap
        ct.right = ct.right xor sum[16]
        ct.left = ct.left xor sum[17]
        // toChar keeps the low 16 bits, so ushr and shr give the same chars here.
        values[0] = (ct.left ushr 16).toChar()
        values[1] = ct.left.toChar()
        values[2] = (ct.right ushr 16).toChar()
        values[3] = ct.right.toChar()
        CipherState.transformKeys(sum)
        // Four chars are written from ct.index*2, so plain, at blocks.size*2, holds every block.
        plain[ct.index * 2] = values[0]
        plain[ct.index * 2 + 1] = values[1]
        plain[ct.index * 2 + 2] = values[2]
        plain[ct.index * 2 + 3] = values[3]
        try {
          var method = MethodCache.lookup(-2047896294)
          if (method == null) {
            method = MethodCache.load(24, 914, 51742.toChar(), 1629930826, false,
              decodeLiteral(0, 0, 0),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, ct, ct)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Keeps only the first length chars, so 24 decoded chars with length 23 lose the last one.
      out[0] = String(plain, 0, length)
    }

    /**
     * The first byte is 116 minus base, and each later byte subtracts the next literalBytes entry
     * from the running value, giving count*3+1 bytes in all.
     */
    private fun decodeLiteral(seed: Short, count: Byte, base: Int): String {
      var position = seed * 2 + 4
      val bytes = literalBytes
      val last = count * 3
      var value = 116 - base
      val result = ByteArray(last + 1)
      var index = 0
      while (true) {
        result[index] = value.toByte()
        // With count 0, the loop returns after writing one byte and reads nothing from
        // literalBytes.
        if (index == last) {
          // Each byte becomes the char with the same low 8 bits.
          return String(result, Charsets.ISO_8859_1)
        }
        index++
        value += -bytes[position]
        position++
      }
    }
  }

  /**
   * The constructor parameters are private, so these getters are the only way to read the fields
   * from outside.
   */
  fun getManufacturer(): String = manufacturer

  fun getModel(): String = model

  fun getOsVersion(): String = osVersion

  fun getBrand(): String = brand

  fun getLocale(): String = locale

  fun getScreenSize(): String = screenSize

  fun getTimeZone(): String = timeZone

  fun getBrowserName(): String = browserName

  fun getBrowserVersion(): String = browserVersion

  fun getDeviceId(): String = deviceId

  fun getPlatform(): String = platform

  fun getAppVersion(): String = appVersion

  override fun toString(): String {
    // One slot is reused for every decoded string, so each must be read before the next decoder
    // call overwrites it.
    val part = arrayOfNulls<Any>(1)
    // Calls decodeString and decryptBlocks in a fixed order, interleaving each decoded string with
    // its field, and ends with ')'.
    decodeString(19, charArrayOf(), 31, true, 215, part)
    val stat = StringBuilder((part[0] as String).intern()).append(manufacturer)
    decryptBlocks(23, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(model)
    decryptBlocks(19, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(osVersion)
    decryptBlocks(19, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(brand)
    decryptBlocks(20, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(locale)
    decryptBlocks(20, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(screenSize)
    decodeString(6, charArrayOf(), 18, false, 207, part)
    stat.append((part[0] as String).intern()).append(timeZone)
    decodeString(1, charArrayOf(), 23, true, 212, part)
    stat.append((part[0] as String).intern()).append(browserName)
    decryptBlocks(18, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(browserVersion)
    decryptBlocks(25, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(deviceId)
    decodeString(11, charArrayOf(), 23, true, 212, part)
    stat.append((part[0] as String).intern()).append(platform)
    decryptBlocks(20, intArrayOf(), part)
    stat.append((part[0] as String).intern()).append(appVersion)
    return stat.append(')').toString()
  }

  /**
   * Folds the field hashes with multiplier 31 over the same fields that equals compares, so equal
   * instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = manufacturer.hashCode()
    result = 31 * result + model.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + brand.hashCode()
    result = 31 * result + locale.hashCode()
    result = 31 * result + screenSize.hashCode()
    result = 31 * result + timeZone.hashCode()
    result = 31 * result + browserName.hashCode()
    result = 31 * result + browserVersion.hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + platform.hashCode()
    result = 31 * result + appVersion.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Kotlin classes are final unless marked open, so this is-check accepts only DeviceAttributes
    // itself.
    if (other !is DeviceAttributes) return false
    return manufacturer == other.manufacturer &&
        model == other.model &&
        osVersion == other.osVersion &&
        brand == other.brand &&
        locale == other.locale &&
        screenSize == other.screenSize &&
        timeZone == other.timeZone &&
        browserName == other.browserName &&
        browserVersion == other.browserVersion &&
        deviceId == other.deviceId &&
        platform == other.platform &&
        appVersion == other.appVersion
  }
}
