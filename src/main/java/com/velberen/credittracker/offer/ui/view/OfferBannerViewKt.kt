@file:JvmName("OfferBannerViewKt")

package com.velberen.credittracker.offer.ui.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.offer.ui.OfferBannerViewHandler
import com.velberen.credittracker.shared.ui.ComponentViewListener
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

private var charTable: CharArray? = null

private var seedValue: Long = 0

private val encodedBytes: ByteArray = byteArrayOf()

private val mask: Int = 48

private var evenCounter: Int = 0

private var oddCounter: Int = 1

private var stateA: Int = 0

private var stateB: Int = 1

private val bannerFontFamily: FontFamily = run {
  initStringTable()
  val primaryResId: Int = com.velberen.credittracker.R.font.banner_font_primary
  val primaryFont: Font = Font(primaryResId, FontWeight.CoroutineDebuggingKt())
  val secondaryResId: Int = com.velberen.credittracker.R.font.banner_font_secondary
  val family: FontFamily = FontFamily(listOf(primaryFont,
      Font(secondaryResId, FontWeight.ICustomTabsCallbackStub())))
  val next: Int = stateB + 13
  stateA = next % 128
  val parity: Int = next % 2
  family
}

// Picks the member to run from the three keys and hands it the packed arguments.
fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
  val notSecond: Int = second.inv()
  val notThird: Int = third.inv()
  val result: Any?
  when (first * 980 + second * -978 + (notSecond or notThird).inv() * 979 + (first or third) * -979 +
      ((first or notThird).inv() or (notSecond or third).inv()) * 979) {
    1 -> result = packedBannerCall(args)
    2 -> result = packedComponentCall(args)
    3 -> result = packedListenerCall(args)
    4 -> {
      val offer: Offer = args[0] as Offer
      val changed: Int = (args[1] as Number).toInt()
      val composer: Composer = args[2] as Composer
      val unused: Int = 2 % 2
      val next: Int = stateA + 7
      stateB = next % 128
      val parity: Int = next % 2
      OfferContent(offer, composer, updateChangedFlags(1 or changed))
      result = Unit
      val next2: Int = stateB + 11
      stateA = next2 % 128
      val parity2: Int = next2 % 2
    }
    5 -> result = packedOfferCall(args)
    6 -> result = packedStateCall(args)
    7 -> result = packedViewCall(args)
    8 -> result = packedDisclaimerCall(args)
    9 -> {
      val offer: Offer = args[0] as Offer
      val listener: ComponentViewListener = args[1] as ComponentViewListener
      val changed: Int = (args[2] as Number).toInt()
      val composer: Composer = args[3] as Composer
      val unused: Int = 2 % 2
      val next: Int = stateA + 117
      stateB = next % 128
      val parity: Int = next % 2
      result = restartOfferWithListener(offer, listener, changed, composer)
      val next2: Int = stateA + 55
      stateB = next2 % 128
      val parity2: Int = next2 % 2
    }
    10 -> {
      val changed: Int = (args[0] as Number).toInt()
      val composer: Composer = args[1] as Composer
      val unused: Int = 2 % 2
      val next: Int = stateA + 83
      stateB = next % 128
      val parity: Int = next % 2
      result = restartWithoutArgs(changed, composer)
      val next2: Int = stateA + 37
      stateB = next2 % 128
      val parity2: Int = next2 % 2
    }
    11 -> {
      val packed: Array<Any?> = arrayOfNulls(5)
      val listener: ComponentViewListener = args[0] as ComponentViewListener
      val offer: Offer = args[1] as Offer
      val unused: Int = 2 % 2
      packed[0] = composableLambdaInstance(-1086540786, true, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          OfferContent(offer, composer, 0)
        }
      })
      packed[1] = listener
      packed[2] = offer.offerDisclaimerAnalyticsTag
      packed[3] = 0.25f
      val length: Int = TextUtils.lastIndexOf("", '0') + 11
      val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
      val key: Char = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
      val offset: Int = (ViewConfiguration.getJumpTapTimeout() shr 16) + 2049
      val decoded: Array<Any?> = arrayOfNulls(1)
      decodeString(length, key, offset, decoded)
      packed[4] = (decoded[0] as String).intern()
      OfferBannerViewHandler.dispatch(packed, 1500995550, -1500995550,
          System.currentTimeMillis().toInt())
      result = Unit
      val next: Int = stateA + 123
      stateB = next % 128
      val parity: Int = next % 2
    }
    else -> {
      val packed: Array<Any?> = arrayOfNulls(3)
      val flag: Boolean = args[0] as Boolean
      val changed: Int = (args[1] as Number).toInt()
      val composer: Composer = args[2] as Composer
      val unused: Int = 2 % 2
      val next: Int = stateB + 119
      stateA = next % 128
      val parity: Int = next % 2
      val flags: Int = updateChangedFlags(1 or changed)
      packed[0] = flag
      packed[1] = composer
      packed[2] = flags
      if (parity != 0) {
        dispatch(packed, -468189400, 468189405, flags)
      } else {
        dispatch(packed, -468189400, 468189405, flags)
      }
      result = Unit
    }
  }
  return result
}

fun BannerArgs(offer: Offer, listener: ComponentViewListener, composer: Composer) {
  val unused: Int = 2 % 2
  val next: Int = stateB + 113
  stateA = next % 128
  val parity: Int = next % 2
  BannerArgsContent(offer, listener, composer, 0)
  val next2: Int = stateA + 57
  stateB = next2 % 128
  val parity2: Int = next2 % 2
}

// Rebuilds a string from the character table, running each step through reflectively loaded helpers.
private fun decodeString(length: Int, key: Char, offset: Int, result: Array<Any?>) {
  val unused: Int = 2 % 2
  val holder: IndexHolder = IndexHolder()
  val decoded: LongArray = LongArray(length)
  holder.index = 0
  val failure: Throwable = run decode@{
    while (holder.index < length) {
      val next: Int = evenCounter + 75
      oddCounter = next % 128
      if (next % 2 == 0) {
        val index: Int = holder.index
        val encoded: Char = charTable!![offset % index]
        val charValue: Long = try {
          val callArgs: Array<Any?> = arrayOf(encoded.code)
          var method: Any? = ReflectionCache.get(1486088241)
          if (method == null) {
            val loadKey: Char = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
            val loadLength: Int = 30 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val loadOffset: Int = 1690 - TextUtils.indexOf("", '0', 0)
            val nameSeed: Byte = 0
            val nameShift: Byte = (nameSeed - 1).toByte()
            method = ReflectionCache.load(loadKey, loadLength, loadOffset, 305648868, false,
                decodeMethodName(nameSeed.toShort(), nameShift, (nameShift + 1).toByte().toInt()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
          }
          (method as Method).invoke(null, *callArgs) as Long
        } catch (e: Throwable) {
          return@decode e
        }
        val position: Long = index.toLong()
        val seed: Long = seedValue
        val mixed: Long = try {
          val callArgs: Array<Any?> = arrayOfNulls(4)
          callArgs[3] = key.code
          callArgs[2] = seed
          callArgs[1] = position
          callArgs[0] = charValue
          var method: Any? = ReflectionCache.get(468083017)
          if (method == null) {
            val loadKey: Char = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 47369).toChar()
            val loadLength: Int = 60 - Color.green(0)
            val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
            val loadOffset: Int = 1531 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val nameSeed: Byte = 2
            val nameShift: Byte = (nameSeed - 3).toByte()
            method = ReflectionCache.load(loadKey, loadLength, loadOffset, 1363303836, false,
                decodeMethodName(nameSeed.toShort(), nameShift, (nameShift + 1).toByte().toInt()),
                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
          }
          (method as Method).invoke(null, *callArgs) as Long
        } catch (e: Throwable) {
          return@decode e
        }
        decoded[index] = mixed
        try {
          val callArgs: Array<Any?> = arrayOf(holder, holder)
          var method: Any? = ReflectionCache.get(-1196403053)
          if (method == null) {
            val loadKey: Char = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val loadLength: Int = (KeyEvent.getMaxKeyCode() shr 16) + 101
            val loadOffset: Int = Color.alpha(0) + 1222
            val nameSeed: Byte = 3
            val nameShift: Byte = (nameSeed - 4).toByte()
            method = ReflectionCache.load(loadKey, loadLength, loadOffset, -233543098, false,
                decodeMethodName(nameSeed.toShort(), nameShift, (nameShift + 1).toByte().toInt()),
                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *callArgs)
        } catch (e: Throwable) {
          return@decode e
        }
      } else {
        val index: Int = holder.index
        val encoded: Char = charTable!![offset + index]
        val charValue: Long = try {
          val callArgs: Array<Any?> = arrayOf(encoded.code)
          var method: Any? = ReflectionCache.get(1486088241)
          if (method == null) {
            val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
            val loadKey: Char = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
            val loadLength: Int = (ViewConfiguration.getPressedStateDuration() shr 16) + 29
            val loadOffset: Int = Color.argb(0, 0, 0, 0) + 1691
            val nameSeed: Byte = 0
            val nameShift: Byte = (nameSeed - 1).toByte()
            method = ReflectionCache.load(loadKey, loadLength, loadOffset, 305648868, false,
                decodeMethodName(nameSeed.toShort(), nameShift, (nameShift + 1).toByte().toInt()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
          }
          (method as Method).invoke(null, *callArgs) as Long
        } catch (e: Throwable) {
          return@decode e
        }
        val position: Long = index.toLong()
        val seed: Long = seedValue
        val mixed: Long = try {
          val callArgs: Array<Any?> = arrayOfNulls(4)
          callArgs[3] = key.code
          callArgs[2] = seed
          callArgs[1] = position
          callArgs[0] = charValue
          var method: Any? = ReflectionCache.get(468083017)
          if (method == null) {
            val loadKey: Char = (47368 - ImageFormat.getBitsPerPixel(0)).toChar()
            val loadLength: Int = TextUtils.indexOf("", "", 0) + 60
            val maxVolume: Float = AudioTrack.getMaxVolume()
            val loadOffset: Int = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1529
            val nameSeed: Byte = 2
            val nameShift: Byte = (nameSeed - 3).toByte()
            method = ReflectionCache.load(loadKey, loadLength, loadOffset, 1363303836, false,
                decodeMethodName(nameSeed.toShort(), nameShift, (nameShift + 1).toByte().toInt()),
                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
          }
          (method as Method).invoke(null, *callArgs) as Long
        } catch (e: Throwable) {
          return@decode e
        }
        decoded[index] = mixed
        try {
          val callArgs: Array<Any?> = arrayOf(holder, holder)
          var method: Any? = ReflectionCache.get(-1196403053)
          if (method == null) {
            val loadKey: Char = Color.alpha(0).toChar()
            val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
            val loadLength: Int = 102 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val loadOffset: Int = 1222 - (ViewConfiguration.getScrollBarSize() shr 8)
            val nameSeed: Byte = 3
            val nameShift: Byte = (nameSeed - 4).toByte()
            method = ReflectionCache.load(loadKey, loadLength, loadOffset, -233543098, false,
                decodeMethodName(nameSeed.toShort(), nameShift, (nameShift + 1).toByte().toInt()),
                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *callArgs)
        } catch (e: Throwable) {
          return@decode e
        }
      }
      val next2: Int = evenCounter + 39
      oddCounter = next2 % 128
      val parity2: Int = next2 % 2
    }
    val chars: CharArray = CharArray(length)
    holder.index = 0
    while (holder.index < length) {
      val next: Int = oddCounter + 71
      evenCounter = next % 128
      val parity: Int = next % 2
      chars[holder.index] = decoded[holder.index].toInt().toChar()
      try {
        val callArgs: Array<Any?> = arrayOf(holder, holder)
        var method: Any? = ReflectionCache.get(-1196403053)
        if (method == null) {
          val loadKey: Char = (-1 - android.os.Process.getGidForName("")).toChar()
          val loadLength: Int = View.combineMeasuredStates(0, 0) + 101
          val loadOffset: Int = Color.red(0) + 1222
          val nameSeed: Byte = 3
          val nameShift: Byte = (nameSeed - 4).toByte()
          method = ReflectionCache.load(loadKey, loadLength, loadOffset, -233543098, false,
              decodeMethodName(nameSeed.toShort(), nameShift, (nameShift + 1).toByte().toInt()),
              arrayOf<Class<*>?>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, *callArgs)
      } catch (e: Throwable) {
        return@decode e
      }
    }
    result[0] = String(chars)
    return
  }
  val cause: Throwable? = failure.cause
  if (cause != null) {
    throw cause
  }
  throw failure
}

fun getBannerFontFamily(): FontFamily {
  val unused: Int = 2 % 2
  val next: Int = stateA + 11
  stateB = next % 128
  val current: Int = stateB
  val parity: Int = next % 2
  val family: FontFamily = bannerFontFamily
  val next2: Int = current + 59
  stateA = next2 % 128
  val parity2: Int = next2 % 2
  return family
}
