/*
 * Supplies a Kotlin property reference whose getter reads the id of a PlaceholderType, with the
 * name and signature strings given to PropertyReference1Impl built when the class loads. The
 * companion's initializers run in declaration order: initKey sets the key that decryptChars uses,
 * then INSTANCE is built, and building it calls decodeName and decodeSignature before the
 * superclass constructor runs. decryptChars shifts each char, maps it through a static method
 * found through ReflectionCache, then may rotate and reverse the result. decodeString builds the
 * method-name argument for those lookups, and the counter fields step modulo 128 alongside the
 * work.
 */
package com.velberen.credittracker.shared.ui

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.PlaceholderType
import java.lang.reflect.Method
import kotlin.jvm.internal.PropertyReference1Impl
import runtime.DecodeState
import runtime.ReflectionCache

// Property reference to PlaceholderType.id; name and signature are decoded at construction time.
internal class PlaceholderTypeIdReference private constructor() : PropertyReference1Impl(PlaceholderType::class.java, decodeName(),
        decodeSignature(), 0){

  /**
   * Casts the receiver to PlaceholderType and returns its id, so a receiver of any other type
   * throws ClassCastException; the counter updates around the read keep both counters in 0..127
   * and do not change the returned value.
   */
  override fun `get`(receiver:Any?):Any? {
    getCounter = (getCounterNext + 47) % 128
    val id = (receiver as PlaceholderType).id
    getCounterNext = (getCounter + 81) % 128
    return id
  }

  companion object {
    private val encodedBytes:ByteArray = byteArrayOf()
    private var numberOfHashIterations:Int = 0
    private val keyLength:Int = 21
    private var decodeCounter:Int = 0
    private var decodeCounterNext:Int = 1
    private var getCounter:Int = 0
    private var getCounterNext:Int = 1

    /**
     * Must come before INSTANCE, because building INSTANCE reaches decryptChars, which reads
     * numberOfHashIterations.
     */
    init {
      initKey()
    }

    /**
     * Only instance, since the constructor is private.
     */
    @JvmField
    val INSTANCE:PlaceholderTypeIdReference = PlaceholderTypeIdReference()

    init {
      val step = getCounter + 71
      getCounterNext = step % 128
      if (step % 2 == 0) {
        val unreachable = 38 / 0
      }
    }

    /**
     * The key set here becomes the second argument of the per-char method that decryptChars
     * invokes.
     */
    private fun initKey() {
      numberOfHashIterations = 1474948455
    }

    // Decodes the given chars and stores the resulting string in hackRange[0].
    private fun decryptChars(salt:Int, mac:CharArray, offset:Int, autoAdvanceWhenOutOfData:Boolean, hash:Int, hackRange:Array<Any?>) {
      // Each char of mac is shifted by hash, so 'A' with hash 1 becomes 'B', then replaced by the
      // Char returned from a static method looked up in ReflectionCache, with
      // ReflectionCache.resolve called on a miss.
      val decodeState = DecodeState()
      // offset, not mac.size, sets the output length, so mac must hold at least offset chars.
      var chars:CharArray = CharArray(offset)
      decodeState.mark = 0
      // The loop has no increment of its own and ends only when the reflective call further down
      // moves decodeState.mark.
      while(decodeState.mark < offset) {
        decodeCounterNext = (decodeCounter + 27) % 128
        decodeState.current = mac[decodeState.mark]
        chars[decodeState.mark] = (hash + decodeState.current.code).toChar()
        val index = decodeState.mark
        val encodedChar = chars[index]
        val key = numberOfHashIterations
        val decodedChar = try {
          val args = arrayOfNulls<Any?>(2)
          args[1] = key
          args[0] = encodedChar.code
          // On a miss, classKey and methodKey come from platform calls that are fixed for zero
          // inputs: PointF.length(0, 0) is 0, so classKey is 68, and Color.argb(0, 0, 0, 0) is 0,
          // so methodKey is 1150.
          var method:Any? = ReflectionCache.find(492690937)
          if (method == null) {
            val length = PointF.length(0.0f, 0.0f)
            val classKey = 68 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val methodKey = 1150 - Color.argb(0, 0, 0, 0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val seed = (41097 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val first:Byte = 0
            val second:Byte = first
            method = ReflectionCache.resolve(classKey, methodKey, seed, -107704919, false,
                    decodeString(first, second.toInt(), (second - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e:Throwable) {
          // Method.invoke wraps anything the target throws in InvocationTargetException, so the
          // cause is rethrown to surface the original error; a failure with no cause, such as a
          // failed cast, is rethrown as is.
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        chars[index] = decodedChar
        // Advances decodeState.mark
        try {
          var method:Any? = ReflectionCache.find(491453738)
          if (method == null) {
            val classKey = Drawable.resolveOpacity(0, 0) + 33
            val methodKey = 2064 - TextUtils.indexOf("", "", 0, 0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val seed = (20752 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            // keyLength 21 and 3 gives 1, so first is 1, second is 0, and decodeString is called
            // with position -1.
            val first = (keyLength and 3).toByte()
            val second = (first - 1).toByte()
            method = ReflectionCache.resolve(classKey, methodKey, seed, -108810886, false,
                    decodeString(first, second.toInt(), (second - 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, decodeState, decodeState)
        } catch (e:Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
      }
      // A positive salt rotates chars left by salt places, so with offset 5 and salt 2 "abcde"
      // becomes "cdeab"; copy keeps the original because the two copies overlap, and a salt larger
      // than offset makes arraycopy throw.
      if (salt > 0) {
        decodeCounter = (decodeCounterNext + 5) % 128
        decodeState.state = salt
        val copy:CharArray = CharArray(offset)
        System.arraycopy(chars, 0, copy, 0, offset)
        System.arraycopy(copy, 0, chars, offset - decodeState.state, decodeState.state)
        System.arraycopy(copy, decodeState.state, chars, 0, offset - decodeState.state)
        decodeCounterNext = (decodeCounter + 51) % 128
      }
      if (autoAdvanceWhenOutOfData) {
        val reversed:CharArray = CharArray(offset)
        decodeState.mark = 0
        decodeCounter = (decodeCounterNext + 69) % 128
        while(decodeState.mark < offset) {
          val step = decodeCounter + 63
          decodeCounterNext = step % 128
          if (step % 2 == 0) {
            reversed[decodeState.mark] = chars[(offset shr decodeState.mark) / 0]
            try {
              var method:Any? = ReflectionCache.find(491453738)
              if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                val classKey = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 33
                val methodKey = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2064
                val seed = (20751 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                val first = (keyLength and 3).toByte()
                val second = (first - 1).toByte()
                method = ReflectionCache.resolve(classKey, methodKey, seed, -108810886, false,
                        decodeString(first, second.toInt(), (second - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, decodeState, decodeState)
            } catch (e:Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
          } else {
            // This branch reads from the far end, so over a full pass "abc" would become "cba".
            reversed[decodeState.mark] = chars[offset - decodeState.mark - 1]
            try {
              var method:Any? = ReflectionCache.find(491453738)
              if (method == null) {
                val classKey = KeyEvent.getModifierMetaStateMask().toByte().toInt() + 34
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val methodKey = 2063 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                val seed = (20751 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                val first = (keyLength and 3).toByte()
                val second = (first - 1).toByte()
                method = ReflectionCache.resolve(classKey, methodKey, seed, -108810886, false,
                        decodeString(first, second.toInt(), (second - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
              }
              (method as Method).invoke(null, decodeState, decodeState)
            } catch (e:Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
          }
        }
        chars = reversed
      }
      // The string goes out through the one-slot array, so callers read result[0].
      hackRange[0] = String(chars)
    }

    private fun decodeName():String {
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      // salt is the sign of the global action key timeout, so a positive timeout rotates by one
      // place and zero leaves the order unchanged.
      val salt = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
      val encoded = charArrayOf('\uFFFE', '\u0003')
      // Length is 2 whenever the touch slop is under 256, which matches the two chars in encoded.
      val length = (ViewConfiguration.getTouchSlop() shr 8) + 2
      val shift = KeyEvent.getModifierMetaStateMask().toByte().toInt() + 143
      val result = arrayOfNulls<Any?>(1)
      decryptChars(salt, encoded, length, false, shift, result)
      // intern makes equal decoded strings share one instance.
      return (result[0] as String).intern()
    }

    private fun decodeSignature():String {
      // salt is 6 whenever getMaximumDrawingCacheSize() is under 2^24, and reversal is requested,
      // so the decoded chars are rotated and then reversed.
      val salt = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
      val encoded = charArrayOf()
      // Drawable.resolveOpacity(0, 0) returns 0 because both arguments are equal, so length is 8.
      val length = Drawable.resolveOpacity(0, 0) + 8
      val shift = 120 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
      val result = arrayOfNulls<Any?>(1)
      decryptChars(salt, encoded, length, true, shift, result)
      return (result[0] as String).intern()
    }

    private fun decodeString(seed:Byte, count:Int, position:Int):String {
      // The running value starts at seed * 2 + 112 and each later byte subtracts the next source
      // byte, which is read from position + 5 onward.
      var value:Int = seed * 2 + 112
      val source:ByteArray? = encodedBytes
      // The result holds count * 4 + 1 bytes, so with count 0, as in both lookups above, one byte
      // is written and source is never read.
      val last:Int = count * 4
      var sourceIndex:Int = position + 4
      val result:ByteArray = ByteArray(last + 1)
      if (source == null) {
        value = -value + last
      }
      var index:Int = 0
      while(true) {
        sourceIndex++
        result[index] = value.toByte()
        val next = index + 1
        // The check comes after the write, so index runs from 0 to last inclusive and fills every
        // byte before returning.
        if (index == last) {
          // Each byte becomes the char with the same low 8 bits
          return String(result, Charsets.ISO_8859_1)
        }
        value = -source!![sourceIndex] + value
        index = next
      }
    }
  }
}
