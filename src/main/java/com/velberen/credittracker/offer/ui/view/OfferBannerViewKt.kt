package com.velberen.credittracker.offer.ui.view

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
import android.telephony.cdma.CdmaCellLocation
import android.view.MotionEvent
import android.widget.ExpandableListView
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewAction
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.data.manager.FeatureManager
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import guard.DecodeState
import guard.MethodCache
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewEvent
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import android.graphics.PointF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.semantics.ArtificialStackFrames
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import android.os.Process
import androidx.compose.foundation.Image
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import android.view.Gravity
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import java.nio.ByteBuffer
import android.content.Context

/**
 * Character table that decodeString indexes with !!; it has to be filled before the first decode,
 * otherwise a NullPointerException escapes decodeString directly instead of going through its
 * failure path.
 */
private var charTable: CharArray? = null

/**
 * Read once per character by decodeString and passed unchanged as the third argument of the mixing
 * helper.
 */
private var seedValue: Long = 0

private val encodedBytes: ByteArray = byteArrayOf()

private val mask: Int = 48

/**
 * evenCounter and oddCounter only feed each other: oddCounter is written as evenCounter plus an
 * odd constant, and evenCounter as oddCounter plus 71, both modulo 128. Starting from 0 and 1,
 * evenCounter therefore stays even and oddCounter stays odd under any order of calls.
 */
private var evenCounter: Int = 0

private var oddCounter: Int = 1

/**
 * stateA and stateB are bookkeeping counters: each step adds an odd constant to one and stores the
 * result modulo 128 into the other, so both stay in 0..127.
 */
private var stateA: Int = 0

private var stateB: Int = 1

/**
 * Top-level initializers run when the file's class is first loaded, so initStringTable runs before
 * this family is built and before any function here reads the family.
 */
private val bannerFontFamily: FontFamily = run {
  initStringTable()
  val primaryResId: Int = com.velberen.credittracker.R.font.banner_font_primary
  // The two weights come from FontWeight members named as shown; the resulting family maps each
  // resource font to its weight so Compose picks one by the requested weight.
  val primaryFont: Font = Font(primaryResId, FontWeight.CoroutineDebuggingKt())
  val secondaryResId: Int = com.velberen.credittracker.R.font.banner_font_secondary
  val family: FontFamily = FontFamily(listOf(primaryFont,
      Font(secondaryResId, FontWeight.ICustomTabsCallbackStub())))
  // Counter step only; the family is returned as the initializer's result on the last line.
  val next: Int = stateB + 13
  stateA = next % 128
  val parity: Int = next % 2
  family
}

// Picks the member to run from the three keys and hands it the packed arguments.
fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
  // The key arithmetic reduces to first + second, because s&t, f|t and the mixed term cancel bit
  // by bit, so third has no effect. For example first = -626221056 and second = 626221060 give 4,
  // so the call is rendered by the Offer branch below. Every wrapper at the end of this file
  // relies on that sum to reach its branch.
  val notSecond: Int = second.inv()
  val notThird: Int = third.inv()
  val result: Any?
  when (first * 980 + second * -978 + (notSecond or notThird).inv() * 979 + (first or third) * -979 +
      ((first or notThird).inv() or (notSecond or third).inv()) * 979) {
    // Keys 1, 2, 3, 5, 6, 7 and 8 forward the whole argument array unchanged to one helper each;
    // only that helper knows the expected order of the array.
    1 -> result = packedBannerCall(args)
    2 -> result = packedComponentCall(args)
    3 -> result = packedListenerCall(args)
    4 -> {
      // Key 4 expects exactly (Offer, Number, Composer); a different order fails at these casts
      // with ClassCastException.
      val offer: Offer = args[0] as Offer
      val changed: Int = (args[1] as Number).toInt()
      val composer: Composer = args[2] as Composer
      val unused: Int = 2 % 2
      val next: Int = stateA + 7
      stateB = next % 128
      val parity: Int = next % 2
      // Setting bit 0 of the changed flags forces the restarted composable to run instead of
      // skipping when its inputs look unchanged.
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
      // Key 9 expects (Offer, ComponentViewListener, Number, Composer), the order dispatchOfferId
      // packs.
      val offer: Offer = args[0] as Offer
      val listener: ComponentViewListener = args[1] as ComponentViewListener
      val changed: Int = (args[2] as Number).toInt()
      val composer: Composer = args[3] as Composer
      val unused: Int = 2 % 2
      val next: Int = stateA + 117
      stateB = next % 128
      val parity: Int = next % 2
      // The result of the restart call is returned to the caller of dispatch as is.
      result = restartOfferWithListener(offer, listener, changed, composer)
      val next2: Int = stateA + 55
      stateB = next2 % 128
      val parity2: Int = next2 % 2
    }
    10 -> {
      // Key 10 carries only the changed flags and the composer, as dispatchRecompose packs them.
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
      // Key 11 builds a five-slot array for the handler: a composable that draws OfferContent, the
      // listener, the disclaimer analytics tag, the number 0.25f and a decoded string.
      val packed: Array<Any?> = arrayOfNulls(5)
      val listener: ComponentViewListener = args[0] as ComponentViewListener
      val offer: Offer = args[1] as Offer
      val unused: Int = 2 % 2
      // The lambda skips to its group end when the composer can skip and bit 1 of the low two flag
      // bits reports nothing changed; otherwise it draws OfferContent with changed flags 0.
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
      // TextUtils.lastIndexOf returns -1 on an empty string, so the decoded length is 10.
      val length: Int = TextUtils.lastIndexOf("", '0') + 11
      val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
      // The key character is the sign of the elapsed CPU time minus 1, so it is 0 once the process
      // has used any CPU time.
      val key: Char = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
      val offset: Int = (ViewConfiguration.getJumpTapTimeout() shr 16) + 2049
      val decoded: Array<Any?> = arrayOfNulls(1)
      decodeString(length, key, offset, decoded)
      // intern() maps equal decoded strings to one shared instance.
      packed[4] = (decoded[0] as String).intern()
      // The handler's dispatch gets its own three keys; the third is taken from the current time.
      OfferBannerViewHandler.dispatch(packed, 1500995550, -1500995550,
          System.currentTimeMillis().toInt())
      result = Unit
      val next: Int = stateA + 123
      stateB = next % 128
      val parity: Int = next % 2
    }
    else -> {
      // Key 0 (first + second == 0) expects (Boolean, Number, Composer) and repacks them as (flag,
      // composer, forced flags) before recursing with key 5.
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
      // Both branches make the same call, so the parity only advances the counters.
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

/**
 * Draws BannerArgsContent with changed flags 0, so that call decides for itself whether it can
 * skip.
 */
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
  // holder.index is never incremented in this function; both loops rely on the helper that is
  // invoked with (holder, holder) to move it forward.
  val holder: IndexHolder = IndexHolder()
  // One Long per output character; the second loop narrows each to a Char.
  val decoded: LongArray = LongArray(length)
  holder.index = 0
  // Any Throwable from a reflective step is returned from this block as the failure, while a full
  // decode writes result[0] and returns from the function, so the code after the block only runs
  // on failure.
  val failure: Throwable = run decode@{
    while (holder.index < length) {
      val next: Int = evenCounter + 75
      oddCounter = next % 128
      // Because evenCounter is always even, next is always odd and each character is handled by
      // the else branch, which reads charTable[offset + index].
      if (next % 2 == 0) {
        val index: Int = holder.index
        val encoded: Char = charTable!![offset % index]
        val charValue: Long = try {
          val callArgs: Array<Any?> = arrayOf(encoded.code)
          // The helper is looked up by its number first and loaded only when that lookup returns
          // null.
          var method: Any? = ReflectionCache.get(1486088241)
          if (method == null) {
            // The load arguments are built from platform calls whose results feed the lookup; the
            // method name comes from decodeMethodName.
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
          // The mixing helper takes (charValue, position, seed, key code) in that order; the slots
          // are simply filled from the last one down.
          val callArgs: Array<Any?> = arrayOfNulls(4)
          callArgs[3] = key.code
          callArgs[2] = seed
          callArgs[1] = position
          callArgs[0] = charValue
          var method: Any? = ReflectionCache.get(468083017)
          if (method == null) {
            val loadKey: Char = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 47369).toChar()
            val loadLength: Int = 60 - android.graphics.Color.green(0)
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
        // Each slot of decoded is written once, at the index the loop is on.
        decoded[index] = mixed
        try {
          // Passing the holder twice lets the helper read and update the same index; this is the
          // only step that moves the loop on.
          val callArgs: Array<Any?> = arrayOf(holder, holder)
          var method: Any? = ReflectionCache.get(-1196403053)
          if (method == null) {
            val loadKey: Char = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val loadLength: Int = (KeyEvent.getMaxKeyCode() shr 16) + 101
            val loadOffset: Int = android.graphics.Color.alpha(0) + 1222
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
        // The table must hold at least offset + length entries; an out-of-range index throws here,
        // outside any try, and leaves the function without passing through the failure handling at
        // the end.
        val encoded: Char = charTable!![offset + index]
        val charValue: Long = try {
          // Same three-step pipeline as the branch above: map the table character, mix it with its
          // position, the seed and the key, then advance the index.
          val callArgs: Array<Any?> = arrayOf(encoded.code)
          var method: Any? = ReflectionCache.get(1486088241)
          if (method == null) {
            val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
            val loadKey: Char = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
            val loadLength: Int = (ViewConfiguration.getPressedStateDuration() shr 16) + 29
            val loadOffset: Int = android.graphics.Color.argb(0, 0, 0, 0) + 1691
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
            // ImageFormat.getBitsPerPixel and the other platform calls only shape the arguments
            // passed to ReflectionCache.load when the first lookup returns null.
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
        // The mixed value is stored at the current index before the index helper runs, so a
        // failure in that helper leaves the earlier slots filled but the result unset.
        decoded[index] = mixed
        try {
          val callArgs: Array<Any?> = arrayOf(holder, holder)
          var method: Any? = ReflectionCache.get(-1196403053)
          if (method == null) {
            val loadKey: Char = android.graphics.Color.alpha(0).toChar()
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
      // This counter update runs once per character, which is what keeps oddCounter odd between
      // iterations.
      val next2: Int = evenCounter + 39
      oddCounter = next2 % 128
      val parity2: Int = next2 % 2
    }
    // Second pass: the index is reset and advanced by the same helper while each Long is cut to
    // its low 16 bits as a Char.
    val chars: CharArray = CharArray(length)
    holder.index = 0
    while (holder.index < length) {
      val next: Int = oddCounter + 71
      evenCounter = next % 128
      val parity: Int = next % 2
      // toInt().toChar() keeps only the low 16 bits, so any higher bits left by the mixing step
      // are dropped.
      chars[holder.index] = decoded[holder.index].toInt().toChar()
      try {
        val callArgs: Array<Any?> = arrayOf(holder, holder)
        var method: Any? = ReflectionCache.get(-1196403053)
        if (method == null) {
          val loadKey: Char = (-1 - android.os.Process.getGidForName("")).toChar()
          val loadLength: Int = View.combineMeasuredStates(0, 0) + 101
          val loadOffset: Int = android.graphics.Color.red(0) + 1222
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
    // Callers read slot 0 and cast it to String.
    result[0] = String(chars)
    return
  }
  // Reflective calls wrap the thrown exception in an InvocationTargetException, so the cause is
  // rethrown when present to surface the original exception.
  val cause: Throwable? = failure.cause
  if (cause != null) {
    throw cause
  }
  throw failure
}

/**
 * Returns the family built at class load; the counter steps around it do not affect the value.
 */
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

/**
 * Holds the view-model-driven entry point, the remembered-callback and lifecycle-effect wiring, a
 * string decoder for the feature key and the one-shot event handling; its private state is
 * separate from the file-level fields of the same names.
 */
object OfferBannerViewKt {
    /**
     * Its own table, distinct from the file-level charTable used by decodeString.
     */
    private var charTable: CharArray? = null

    private var charKey: Long = 0L

    private val nameBytes: ByteArray = byteArrayOf()

    private var nameSeed: Int = 0

    private var decodeCounter: Int = 0

    private var decodeParity: Int = 0

    // Rolling counters updated along the composition path
    private var stepCounter: Int = 0

    private var stepCounterMirror: Int = 0

    private lateinit var bannerFontFamily: FontFamily

    // State of the decoder for the feature key checked by the lifecycle effect
    private val keyNameBytes: ByteArray? = byteArrayOf()

    private var keyDecodeCounter: Int = 0

    /**
     * Only read in this object, so the counter writes in decodeKeyString derive from a fixed
     * value.
     */
    private var keyDecodeParity: Int = 1

    /**
     * Passed as the second argument of the character-mapping helper for each character in
     * decodeKeyString.
     */
    private var keyCharSalt: Int = 2064719486

    /**
     * Restartable entry that takes its composer, changed flags and a default mask directly: bit 1
     * of debugFlags marks the modifier as defaulted, bit 2 the component and bit 4 the view model.
     * Each parameter has a two-bit field in dirty (0x6, 0x30, 0x180) in which the lower value
     * means unchanged and the higher one changed. The function computes those fields, skips when
     * nothing changed, and otherwise draws the inner banner and wires the state, callback and
     * lifecycle effect.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun OfferBannerView(
        modifier: Modifier?,
        component: ComponentData,
        viewModel: OfferViewModel,
        composer: Composer,
        flags: Int,
        debugFlags: Int
    ) {
        // Every path leads to endRestartGroup below, which closes this group.
        val restartComposer = composer.startRestartGroup(-1284581789)
        View.resolveSize(0, 0)
        ViewConfiguration.getScrollBarSize()
        SystemClock.elapsedRealtime()
        // A nonzero value means the caller omitted the modifier, which is then replaced by the
        // empty Modifier.
        val defaultModifier = debugFlags and 1
        var modifier = modifier
        var dirty: Int
        if (defaultModifier != 0) {
            dirty = flags or 6
        } else if ((flags and 6) == 0) {
            val step = stepCounter + 15
            stepCounterMirror = step % 128
            // restartComposer.ArtificialStackFrames(modifier) serves as the changed test here:
            // true gives 4, false gives 2.
            dirty = (if (restartComposer.ArtificialStackFrames(modifier)) 4 else 2) or flags
        } else {
            val step = stepCounter + 75
            stepCounterMirror = step % 128
            dirty = flags
        }
        // A defaulted parameter gets both bits of its field, so its lower bit is set and it does
        // not block skipping.
        if ((debugFlags and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((flags and 0x30) == 0) {
            // Same test for the component: 32 when it changed, 16 when it did not; flags that
            // already carry a decision are kept.
            dirty = dirty or if (restartComposer.ICustomTabsCallbackStub(component)) 32 else 16
        }
        if ((debugFlags and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((flags and 0x180) == 0) {
            val step = stepCounterMirror + 53
            stepCounter = step % 128
            // The view model field uses 256 for changed and 128 for unchanged.
            dirty = dirty or if (restartComposer.ICustomTabsCallbackStub(viewModel)) 256 else 128
        }
        // 0x93 selects bit 0 (the force bit) and the unchanged bits 2, 16 and 128; 146 needs all
        // three unchanged bits set and the force bit clear. With all three inputs unchanged, dirty
        // is 146 and the group is skipped; if only the component changed, 32 replaces 16 and the
        // body runs.
        if ((dirty and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            if (defaultModifier != 0) {
                val step = stepCounterMirror + 103
                stepCounter = step % 128
                if (step % 2 != 0) {
                    val unusedModifier = Modifier
                    throw NullPointerException()
                }
                // The bare Modifier companion is the empty modifier chain.
                modifier = Modifier
            }
            val componentData = component.component
            // The component must be an Offer; any other type throws ClassCastException here.
            val offer = componentData as Offer
            KeyEvent.getDeadChar(0, 0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            ViewConfiguration.getWindowTouchSlop()
            // Read from LocalLifecycleOwner so the effect below follows the lifecycle of the
            // hosting screen.
            val lifecycleOwner =
                restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
            // The StateFlow comes from the view model through its own keyed invokeMember;
            // collecting it as state makes this group recompose on each emitted view state.
            val state = SnapshotStateKt.collectAsState(
                OfferViewModel.invokeMember(
                    arrayOf<Any?>(viewModel),
                    -1648522144,
                    1648522144,
                    System.identityHashCode(viewModel)
                ) as StateFlow<*>,
                null,
                restartComposer,
                0,
                1
            )
            val offerViewState = currentViewState(state)
            restartComposer.a(5004770)
            KeyEvent.getMaxKeyCode()
            TextUtils.lastIndexOf("", '0')
            View.MeasureSpec.makeMeasureSpec(0, 0)
            // The bound reference viewModel::onAction is stored in the slot table and rebuilt only
            // when the view model changed or the slot is still empty, so the inner composable
            // keeps receiving the same callback across recompositions.
            val modelChanged = restartComposer.ICustomTabsCallbackStub(viewModel)
            var remembered = restartComposer.rememberedValue()
            var needsUpdate = modelChanged
            if (!modelChanged) {
                val step = stepCounterMirror + 1
                stepCounter = step % 128
                if (step % 2 != 0) {
                    val empty = Composer.Empty
                    val fault = 56 / 0
                    needsUpdate = remembered !== empty == false
                } else {
                    needsUpdate = remembered === Composer.Empty
                }
            }
            if (needsUpdate) {
                remembered = viewModel::onAction
                restartComposer.updateRememberedValue(remembered)
            }
            // The stored reference is a KFunction and is used below as an (OfferViewAction) ->
            // Unit.
            val function = remembered as KFunction<*>
            restartComposer.ICustomTabsServiceStub()
            // dirty and 0x7e keeps bits 1 to 6, the modifier and component fields, and drops the
            // force bit and the view model field. With dirty 146 the inner call receives 18 (2 +
            // 16).
            OfferBannerView(
                modifier,
                component,
                offerViewState,
                function as Function1<OfferViewAction, Unit>,
                restartComposer,
                dirty and 0x7e,
                0
            )
            // Reads the current view state again and hands it with the component's listener to
            // handleViewState on each run of this body.
            handleViewState(currentViewState(state), component.listener)
            restartComposer.a(-1633490746)
            View.getDefaultSize(0, 0)
            ViewConfiguration.getFadingEdgeLength()
            MotionEvent.axisFromString("")
            // The suspend block is rebuilt when the lifecycle owner or the offer changes, or when
            // nothing has been remembered yet, so it never captures a stale owner or offer.
            val ownerChanged = restartComposer.ICustomTabsCallbackStub(lifecycleOwner)
            val offerChanged = restartComposer.ICustomTabsCallbackStub(offer)
            var result = restartComposer.rememberedValue()
            if ((ownerChanged or offerChanged) || result === Composer.Empty) {
                // Runs the offer block while resumed unless the feature flag is set
                val effect: suspend CoroutineScope.() -> Unit = {
                    val featureKey = decodeKeyString(
                        20 - TextUtils.lastIndexOf("", '0', 0, 0),
                        KeyEvent.keyCodeFromString("") + 20,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 110,
                        charArrayOf(),
                        false
                    ).intern()
                    if (!FeatureManager.isEnabled(featureKey)) {
                        // repeatOnLifecycle starts the block each time the lifecycle reaches
                        // RESUMED, cancels it when the lifecycle drops below that, and returns
                        // only once the lifecycle is destroyed.
                        lifecycleOwner.lifecycle.repeatOnLifecycle(
                            Lifecycle.State.RESUMED,
                            `OfferBannerViewKt$OfferBannerView$2$1$1`(offer, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                result = effect
                restartComposer.updateRememberedValue(result)
            }
            val function2 = result as Function2<*, *, *>
            restartComposer.ICustomTabsServiceStub()
            // The lifecycle owner and the remembered block are handed to
            // EffectsKt.ICustomTabsCallback along with the composer.
            EffectsKt.ICustomTabsCallback(lifecycleOwner, function2, restartComposer)
        }
        // endRestartGroup returns a scope only when the group read observable state; the lambda
        // registered on it reruns this function with the same arguments and bit 0 set so the rerun
        // is not skipped.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { updatedComposer, _ ->
                OfferBannerView(modifier, component, viewModel, updatedComposer, flags or 1, debugFlags)
            }
        }
        val step = stepCounter + 5
        stepCounterMirror = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers,
    // then rotates and optionally reverses the result.
    private fun decodeKeyString(
        length: Int,
        rotation: Int,
        offset: Int,
        chars: CharArray,
        reverse: Boolean
    ): String {
        // DecodeState carries the index, the current character and the rotation between this
        // function and the reflective helpers.
        val state = DecodeState()
        var decoded = CharArray(length)
        state.index = 0
        // chars must hold at least length entries. Each character is shifted by offset, mapped
        // through the helper with keyCharSalt, and the index is then advanced by the helper that
        // receives (state, state).
        while (state.index < length) {
            state.current = chars[state.index]
            // Adding offset to the character code and narrowing back to Char wraps around at
            // 65536.
            decoded[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val encoded = decoded[position]
            val salt = keyCharSalt
            val mapped = try {
                var method = MethodCache.get(-961311852)
                if (method == null) {
                    val zero: Byte = 0
                    method = MethodCache.resolve(
                        (android.os.Process.getGidForName("") + 1).toChar(),
                        21 - ExpandableListView.getPackedPositionType(0L),
                        2087 - View.MeasureSpec.getSize(0),
                        -1944602815,
                        false,
                        decodeMemberName(zero, zero, (zero + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, encoded.code, salt) as Char
            } catch (e: Throwable) {
                // The helper's own exception is rethrown instead of the reflective wrapper when
                // one is present.
                throw e.cause ?: e
            }
            decoded[position] = mapped
            // As in decodeString, this helper is the only step that moves state.index forward.
            try {
                var method = MethodCache.get(8963942)
                if (method == null) {
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val zero: Byte = 0
                    method = MethodCache.resolve(
                        (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                        101 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        TextUtils.getOffsetAfter("", 0) + 1222,
                        1244462003,
                        false,
                        decodeMemberName(zero, zero, zero.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation places; rotation must not exceed length or arraycopy throws.
        // For length 5 and rotation 2, A B C D E becomes C D E A B: the first two go to the end,
        // the other three move to the front.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            val step = keyDecodeParity + 81
            keyDecodeCounter = step % 128
        }
        // Writes the characters back to front into a new array, again relying on the helper to
        // advance the index.
        if (reverse) {
            val step = keyDecodeParity + 75
            keyDecodeCounter = step % 128
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = decoded[length - state.index - 1]
                try {
                    var method = MethodCache.get(8963942)
                    if (method == null) {
                        val trimmed = TextUtils.getTrimmedLength("")
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zero: Byte = 0
                        method = MethodCache.resolve(
                            trimmed.toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 102,
                            1222 - android.graphics.Color.argb(0, 0, 0, 0),
                            1244462003,
                            false,
                            decodeMemberName(zero, zero, zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }
        // The result is built after the optional rotation and reversal, in that order.
        val text = String(decoded)
        val step = keyDecodeParity + 31
        keyDecodeCounter = step % 128
        return text
    }

    // Builds the name of a reflectively resolved helper from keyNameBytes
    private fun decodeMemberName(b: Byte, b1: Byte, s: Short): String {
        // The first byte is s * 2 + 65; each further byte adds the next keyNameBytes entry to the
        // running value, starting at position 3 - b * 2 and moving one place before each read. The
        // name has b1 * 4 + 1 bytes.
        val bytes = keyNameBytes
        val last = b1 * 4
        var value = s * 2 + 65
        var position = 3 - b * 2
        val out = ByteArray(last + 1)
        var index: Int
        // With a null table only a one-byte name can be built, since any further step dereferences
        // the table with !!.
        if (bytes == null) {
            index = 0
            value = position + value
        } else {
            index = 0
        }
        while (true) {
            // toByte keeps only the low 8 bits of the running sum, so large values wrap around.
            out[index] = value.toByte()
            position++
            if (index == last) {
                // Each byte becomes one character under ISO-8859-1. With b1 = 0, last is 0, so the
                // loop returns after writing the first byte and never reads the table.
                return String(out, Charsets.ISO_8859_1)
            }
            index++
            value = bytes!![position] + value
        }
    }

    /**
     * Pairs the semibold resource with SemiBold and the regular one with Normal, so text
     * requesting either weight picks the matching file.
     */
    private val bannerFont = FontFamily(
        Font(
            R.font.banner_font_semibold,
            FontWeight.SemiBold
        ),
        Font(
            R.font.banner_font_regular,
            FontWeight.Normal
        )
    )

    /**
     * Draws the card: a 16dp outer margin, a 2dp shadow and a rounded 10dp background, full width,
     * with a decoded test tag and scroll focus bound to the component's focus key. Its children
     * run from top to bottom: header, image, component content, offer text with the action
     * callback, and the data section.
     */
    @Composable
    private fun OfferBannerView(
        modifier: Modifier = Modifier,
        data: ComponentData,
        state: OfferViewState,
        dispatcher: (OfferViewAction) -> Unit
    ) {
        val bannerTag = arrayOfNulls<Any>(1)
        // getTrimmedLength of an empty string is 0, so the decoded tag has 11 characters.
        decodeString(
            11 - TextUtils.getTrimmedLength(""),
            (TextUtils.lastIndexOf("", '0') + 44054).toChar(),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 344,
            bannerTag
        )
        // The padding comes before shadow and background in the chain, so the 16dp margin lies
        // outside the visible card.
        Column(
            modifier = modifier
                .padding(16.dp)
                .shadow(2.dp, RoundedCornerShape(10.dp))
                .background(
                    color = colorResource(R.color.offer_banner_background),
                    shape = RoundedCornerShape(10.dp)
                )
                .fillMaxWidth()
                .testTag((bannerTag[0] as String).intern())
                .autoScrollFocus(data.focusKey)
        ) {
            DispatchComponent(data)
            val bannerDataTag = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                android.graphics.Color.argb(0, 0, 0, 0).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 714,
                bannerDataTag
            )
            // aspectRatio(6.5f) sets the height to the width divided by 6.5: a card 390dp wide
            // gives an image 60dp tall.
            OfferBannerData(
                data = data,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(6.5f)
                    .align(Alignment.CenterHorizontally)
                    .testTag((bannerDataTag[0] as String).intern())
            )
            RenderComponent(data)
            OfferText(data, state, dispatcher)
            DispatchData(data)
        }
    }

    // Handles the pending one-time event of the state, if there is one.
    private fun handleStateEvent(
        state: OfferViewState,
        dispatcher: ComponentViewListener?
    ) {
        // consumeValue() returns the pending event only once, so a recomposition or a
        // repeated call lands in the null branch and does nothing.
        when (val event = state.event.consumeValue()) {
            is OfferViewEvent.FetchStsSuccess -> {
                val actionName = arrayOfNulls<Any>(1)
                decodeString(
                    26 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (TextUtils.getOffsetAfter("", 0) + 17715).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 3791,
                    actionName
                )
                // The decoded string is used as the intent action and the event's url becomes its
                // data, so the system resolves the intent by action and URI.
                val intent = Intent((actionName[0] as String).intern())
                intent.data = Uri.parse(event.url)
                // The intent is not started here; it is wrapped in HandleIntent and left for the
                // listener to handle.
                dispatcher?.onAction(ComponentAction.HandleIntent(intent))
            }

            is OfferViewEvent.FetchStsFailure -> {
                // complexToFraction of 0 is 0, so the sign term is 0 and the offset is 3817.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val logTag = arrayOfNulls<Any>(1)
                decodeString(
                    15 - android.graphics.Color.argb(0, 0, 0, 0),
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3817,
                    logTag
                )
                val logMessage = arrayOfNulls<Any>(1)
                decodeString(
                    47 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    3832 - (ViewConfiguration.getTapTimeout() shr 16),
                    logMessage
                )
                // Logs at error level through LogInstrumentation with the decoded tag and message;
                // the failure event's own fields are not used.
                LogInstrumentation.e(
                    (logTag[0] as String).intern(),
                    (logMessage[0] as String).intern()
                )
            }

            null -> Unit
        }
    }
}

/**
 * Header row of the card. The row is skipped completely when the offer is neither new, sponsored
 * nor actionable, so no empty 16dp padded space is left behind.
 */
@Composable
private fun dispatchComponent(data: ComponentData) {
    val offer = data.component as Offer
    val listener = data.listener
    // Whether the action button appears is decided by the handler from the current context and the
    // offer.
    val isActionable = OfferBannerViewHandler.isActionable(LocalContext.current, offer)
    // The banner row is only shown when it has something to display
    if (offer.displayNew || offer.sponsored || isActionable) {
        val modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.indexOf("", "") + 18,
            (TextUtils.indexOf("", '0') + 1).toChar(),
            1330 - java.lang.Long.signum(zoomControlsTimeout),
            tag
        )
        Row(
            modifier = modifier
                .testTag((tag[0] as String).intern())
                .autoScrollFocus(data.scrollFocus),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge comes first, then the sponsored label, so a new sponsored offer shows both
            // on the left.
            if (offer.displayNew) {
                newOfferBadge(offer.englishOnly)
            }

            if (offer.sponsored) {
                recomposeBannerScope()
            }

            // The weighted Spacer takes the remaining width, which pushes the action button to the
            // end of the row; with only the sponsored label, the label sits at the start and the
            // space fills the rest.
            Spacer(Modifier.weight(1f))

            if (isActionable) {
                renderActionButton(offer, listener)
            }
        }
    }
}

// Badge for new offers; the text depends on whether the offer is English only
@Composable
private fun newOfferBadge(englishOnly: Boolean) {
    // Picks one of two string resources, so the badge text follows the device language through the
    // resource system.
    val text = stringResource(
        if (englishOnly) {
            com.velberen.credittracker.R.string.offer_badge_new_english_only
        } else {
            com.velberen.credittracker.R.string.offer_badge_new
        }
    )
    val textColor = colorResource(com.velberen.credittracker.R.color.offer_badge_text)
    // The dimension's number is reused as sp, so the text follows the user's font scale while the
    // value is kept in dimens.
    val textSize = dimensionResource(com.velberen.credittracker.R.dimen.offer_banner_text_size).value.sp
    val style = TextStyle(
        fontFamily = bannerFontFamily,
        fontSize = textSize,
        fontWeight = FontWeight.Bold
    )
    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
    val tag = arrayOfNulls<Any>(1)
    decodeString(
        java.lang.Long.signum(elapsedCpuTime) + 11,
        TextUtils.indexOf("", "", 0).toChar(),
        ExpandableListView.getPackedPositionType(0L) + 181,
        tag
    )
    // The end padding sits before the background and spaces the badge from its neighbour; the
    // inner start and end padding comes after the background, so it is drawn inside the coloured
    // rounded pill.
    Text(
        text = text,
        modifier = Modifier
            .testTag((tag[0] as String).intern())
            .padding(end = 8.dp)
            .background(
                colorResource(com.velberen.credittracker.R.color.offer_badge_background),
                RoundedCornerShape(4.dp)
            )
            .padding(start = 8.dp, end = 8.dp),
        color = textColor,
        style = style
    )
}

/**
 * Draws the sponsored label in the banner font, bold, at the banner text size; both its test tag
 * and its visible text are decoded at run time.
 */
@Composable
private fun recomposeBannerScope() {
    val l = colorResource(com.velberen.credittracker.R.color.offer_sponsored_text)
    val l1 = dimensionResource(com.velberen.credittracker.R.dimen.offer_banner_text_size).value.sp
    val style = TextStyle(
        fontFamily = bannerFontFamily,
        fontSize = l1,
        fontWeight = FontWeight.Bold
    )
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    val tag = arrayOfNulls<Any>(1)
    decodeString(
        17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        (19406 - java.lang.Long.signum(elapsedRealtimeNanos)).toChar(),
        3764 - TextUtils.indexOf("", '0', 0, 0),
        tag
    )
    val modifier = Modifier.testTag((tag[0] as String).intern())
    val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
    val label = arrayOfNulls<Any>(1)
    // The visible label is decoded separately from the tag, with its own length, key and offset.
    decodeString(
        10 - java.lang.Long.signum(elapsedRealtimeNanos1),
        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
        3782 - android.graphics.Color.blue(0),
        label
    )
    Text(
        text = (label[0] as String).intern(),
        modifier = modifier,
        color = l,
        style = style
    )
}

/**
 * 24dp info button with no content padding, so the icon fills the button; a click hands the
 * context, offer and listener to OfferBannerViewHandler.onOfferClicked.
 */
@Composable
private fun OfferBannerButton(offer: Offer, componentViewListener: ComponentViewListener) {
    val context = LocalContext.current
    // Test tags are stored encoded and decoded at runtime.
    val buttonTag = arrayOfNulls<Any>(1)
    decodeString(
        22 - (ViewConfiguration.getLongPressTimeout() shr 16),
        TextUtils.getOffsetBefore("", 0).toChar(),
        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3586,
        buttonTag,
    )
    TextButton(
        onClick = { OfferBannerViewHandler.onOfferClicked(context, offer, componentViewListener) },
        modifier = Modifier
            .size(24.dp)
            .testTag((buttonTag[0] as String).intern()),
        contentPadding = PaddingValues(0.dp),
    ) {
        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
    }
}

/**
 * Title section of the card: a centred subtitle marked as a heading, a centred tertiary title, an
 * action button when the offer has a body, and an expiration chip, each shown only when its value
 * is non-null, with 6dp between items.
 */
@Composable
private fun OfferBannerContent(componentData: ComponentData) {
    val offer = componentData.component as Offer
    val componentViewListener = componentData.componentViewListener

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .autoScrollFocus(componentData.autoScrollFocusState),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val subtitle = offer.subtitle
        if (subtitle != null) {
            val subtitleTag = arrayOfNulls<Any>(1)
            decodeString(
                13 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (19842 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                970 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                subtitleTag,
            )
            Text(
                text = subtitle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics { heading() }
                    .testTag((subtitleTag[0] as String).intern()),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = dimensionResource(R.dimen.offer_banner_title_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = bannerFontFamily,
                ),
            )
        }

        val tertiaryTitle = offer.tertiaryTitle
        if (tertiaryTitle != null) {
            val tertiaryTitleTag = arrayOfNulls<Any>(1)
            decodeString(
                18 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (View.MeasureSpec.getMode(0) + 14052).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 1023,
                tertiaryTitleTag,
            )
            Text(
                text = tertiaryTitle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag((tertiaryTitleTag[0] as String).intern()),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.offer_banner_tertiary_text),
                    fontSize = dimensionResource(R.dimen.offer_banner_title_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = bannerFontFamily,
                ),
            )
        }

        // The button is added only when bodyHTML is present.
        if (offer.bodyHTML != null) {
            renderActionButton(
                offer = offer, componentViewListener = componentViewListener,
            )
        }

        val expirationDateText = offer.expirationDateText
        if (expirationDateText != null) {
            val expirationTag = arrayOfNulls<Any>(1)
            decodeString(
                23 - TypedValue.complexToFloat(0).compareTo(0.0f),
                (KeyEvent.keyCodeFromString("") + 38263).toChar(),
                1107 - TextUtils.lastIndexOf("", '0', 0),
                expirationTag,
            )
            // Background comes before padding, so the 6dp side padding lies inside the chip's
            // rounded background.
            Text(
                text = expirationDateText,
                modifier = Modifier
                    .background(
                        colorResource(R.color.offer_banner_expiration_background),
                        RoundedCornerShape(4.dp),
                    )
                    .padding(start = 6.dp, end = 6.dp)
                    .testTag((expirationTag[0] as String).intern()),
                style = TextStyle(
                    color = colorResource(R.color.offer_banner_expiration_text),
                    fontSize = dimensionResource(R.dimen.offer_banner_expiration_text_size).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = bannerFontFamily,
                ),
            )
        }
    }
}

private var tableChars: CharArray? = null
private var frameIndex = 0
private var stateIndex = 0
/**
 * A null fontFamily in TextStyle or SpanStyle leaves the family unspecified, so the text uses the
 * inherited or default family.
 */
private val fontFamily: FontFamily? = null

/**
 * Builds one AnnotatedString from the sanitized body HTML and, when a disclaimer link title
 * exists, a decoded separator followed by the underlined title with a string annotation. The
 * result goes to ClickableText when the link title exists and to plain Text otherwise.
 */
@Composable
private fun OfferBodyTextComponent(
        offer: Offer,
        listener: ComponentViewListener?
) {
    PointF.length(0.0f, 0.0f)
    TypedValue.complexToFraction(0, 0.0f, 0.0f)
    android.graphics.Color.green(0)
    var withStyle = AnnotatedString.Builder()
    val readSafeBodyHTML = offer.getBodyHTML()
    android.os.Process.myTid()
    ViewConfiguration.getFadingEdgeLength()
    ViewConfiguration.getTouchSlop()
    if (readSafeBodyHTML != null) {
        // pushStyle returns the stack index of the style; passing that index to pop closes the
        // style and anything pushed after it.
        val pushStyle = withStyle.pushStyle(
                SpanStyle(
                        color = colorResource(id = R.color.offer_body_text),
                        fontSize = dimensionResource(id = R.dimen.offer_text_size).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamily
                )
        )
        try {
            // The body HTML is converted by the shared TextUtils.readSafeBodyHTML before it is
            // appended; the finally block closes the span even if the conversion throws.
            withStyle.append(com.velberen.credittracker.shared.util.TextUtils.readSafeBodyHTML(readSafeBodyHTML))
        } finally {
            withStyle.pop(pushStyle)
        }
    }
    val disclaimerLinkTitle = offer.getOfferBannerDisclaimers()?.let { disclaimers ->
        val counter = frameIndex + 25
        stateIndex = counter % 128
        if (counter % 2 == 0) {
            disclaimers.getDisclaimerLinkTitle()
            throw NullPointerException()
        }
        val title = disclaimers.getDisclaimerLinkTitle()
        stateIndex = (frameIndex + 27) % 128
        title
    }
    ViewConfiguration.getJumpTapTimeout()
    SystemClock.elapsedRealtimeNanos()
    android.os.Process.getThreadPriority(0)
    if (disclaimerLinkTitle != null) {
        // decodeString writes its result into the first slot of the passed array
        val decoded = arrayOfNulls<Any>(1)
        decodeString(1 - TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionGroup(0L).toChar(),
                1932 - TextUtils.lastIndexOf("", '0', 0), decoded)
        // The separator is appended outside the link style, so only the title itself is
        // underlined.
        withStyle.append((decoded[0] as String).intern())
        val pushStyle = withStyle.pushStyle(
                SpanStyle(
                        color = colorResource(id = R.color.disclaimer_link),
                        textDecoration = TextDecoration.Underline
                )
        )
        try {
            // The annotation uses the title as both tag and item. It is pushed after the style, so
            // pop(pushStyle) closes both, and the range covers exactly the appended title.
            withStyle.pushStringAnnotation(disclaimerLinkTitle, disclaimerLinkTitle)
            withStyle.append(disclaimerLinkTitle)
        } finally {
            withStyle.pop(pushStyle)
        }
    }
    // The snapshot is taken after all pushes are closed; the tap handler searches this same
    // instance.
    val clickableDisclaimerText = withStyle.toAnnotatedString()
    // Reads the link title a second time to choose between the clickable and the plain rendering.
    val disclaimerLinkTitle2 = offer.getOfferBannerDisclaimers()?.getDisclaimerLinkTitle()
    if (disclaimerLinkTitle2 != null) {
        TextUtils.getOffsetAfter("", 0)
        ViewConfiguration.getMaximumFlingVelocity()
        TypedValue.complexToFloat(0)
        val linkTestTag = arrayOfNulls<Any>(1)
        decodeString(android.graphics.Color.red(0) + 27, (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                1988 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), linkTestTag)
        ViewConfiguration.getScrollDefaultDelay()
        View.combineMeasuredStates(0, 0)
        ViewConfiguration.getScrollBarFadeDuration()
        TextUtils.indexOf("", "", 0, 0)
        TextUtils.indexOf("", '0')
        android.os.Process.myPid()
        val clickLabel = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", "") + 8, (40813 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                2016 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), clickLabel)
        TypedValue.complexToFraction(0, 0.0f, 0.0f)
        TextUtils.lastIndexOf("", '0')
        TextUtils.getCapsMode("", 0, 0)
        // clearAndSetSemantics replaces the semantics of the inner text with a button role, and
        // the clickable modifier gives the whole text a click label and sends the offer to
        // listener.onClick.
        ClickableText(
                text = clickableDisclaimerText,
                modifier = Modifier.testTag((linkTestTag[0] as String).intern())
                        .clearAndSetSemantics { clearOfferBannerSemantics(this) }
                        .clickable(
                                enabled = true,
                                onClickLabel = (clickLabel[0] as String).intern(),
                                role = Role.Button,
                                onClick = { listener?.onClick(offer) }
                        ),
                onClick = { offset ->
                    stateIndex = (frameIndex + 95) % 128
                    var linkTag = offer.getOfferBannerDisclaimers()?.getDisclaimerLinkTitle()
                    if (linkTag == null) {
                        val counter = frameIndex + 83
                        stateIndex = counter % 128
                        if (counter % 2 == 0) {
                            throw NullPointerException()
                        }
                        linkTag = ""
                    }
                    val range = clickableDisclaimerText.getStringAnnotations(linkTag, offset, offset).firstOrNull()
                    if (range != null) {
                        // The disclaimer sheet draws OfferBannerExtraInfo for the same offer.
                        val content: @Composable () -> Unit = { OfferBannerExtraInfo(offer) }
                        val handlerText = arrayOfNulls<Any>(1)
                        decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                                TextUtils.getOffsetAfter("", 0).toChar(), TextUtils.indexOf("", "", 0, 0) + 2049,
                                handlerText)
                        // Same five-slot layout as key 11 of dispatch: content, listener,
                        // analytics tag, 0.25f and a decoded string.
                        OfferBannerViewHandler.showDisclaimer(
                                arrayOf<Any?>(content, listener, offer.getOfferDisclaimerAnalyticsTag(), 0.25f,
                                        (handlerText[0] as String).intern()),
                                1500995550, -1500995550, System.currentTimeMillis().toInt()
                        )
                        val annotationItem = range.item
                        val logTag = arrayOfNulls<Any>(1)
                        decodeString(13 - TextUtils.getOffsetAfter("", 0), TextUtils.getCapsMode("", 0, 0).toChar(),
                                2059 - android.graphics.Color.blue(0), logTag)
                        val logPrefix = arrayOfNulls<Any>(1)
                        decodeString(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 10,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                2072 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), logPrefix)
                        // Debug log of a decoded prefix followed by the annotation item, which is
                        // the link title.
                        LogInstrumentation.d((logTag[0] as String).intern(),
                                (logPrefix[0] as String).intern() + annotationItem)
                    }
                },
        )
    } else {
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        TextUtils.indexOf("", "", 0, 0)
        ViewConfiguration.getScrollBarFadeDuration()
        val bodyTestTag = arrayOfNulls<Any>(1)
        decodeString(14 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                (11874 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2036, bodyTestTag)
        // Without a link title the text is shown with no tap handling.
        Text(
                text = clickableDisclaimerText,
                modifier = Modifier.testTag((bodyTestTag[0] as String).intern()),
        )
    }
}

/**
 * Shows the disclaimer text for an offer: getOfferDisclaimer when the offer is English only,
 * getSpanishDisclaimer otherwise, and nothing when the chosen value or the disclaimer block is
 * null.
 */
@Composable
fun OfferBannerExtraInfo(
        offer: Offer
) {
    ViewConfiguration.getGlobalActionKeyTimeout()
    ViewConfiguration.getMaximumDrawingCacheSize()
    ViewConfiguration.getWindowTouchSlop()
    val offerBannerDisclaimer = if (offer.getEnglishOnly()) {
        stateIndex = (frameIndex + 7) % 128
        offer.getOfferBannerDisclaimers()?.getOfferDisclaimer()
    } else {
        offer.getOfferBannerDisclaimers()?.let { disclaimers ->
            frameIndex = (stateIndex + 61) % 128
            disclaimers.getSpanishDisclaimer()
        }
    }
    if (offerBannerDisclaimer != null) {
        val disclaimerTestTag = arrayOfNulls<Any>(1)
        decodeString(18 - ImageFormat.getBitsPerPixel(0),
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 42845).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2616, disclaimerTestTag)
        // Centred, normal weight at the offer text size, with 32dp on three sides and 11dp on top.
        Text(
                text = offerBannerDisclaimer,
                style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(id = R.dimen.offer_text_size).value.sp,
                        fontFamily = fontFamily,
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 11.dp, bottom = 32.dp)
                        .testTag((disclaimerTestTag[0] as String).intern()),
        )
    }
}

private fun clearOfferBannerSemantics(it: SemanticsPropertyReceiver) {
    val counter = frameIndex + 41
    stateIndex = counter % 128
    // Sets the button role on the receiver that clearAndSetSemantics hands in.
    it.role = Role.Button
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
    val nextCounter = stateIndex + 95
    frameIndex = nextCounter % 128
    if (nextCounter % 2 != 0) {
        throw NullPointerException()
    }
}

/**
 * Calls the receiver's ArtificialStackFrames between two counter steps.
 */
private fun clearRoleSemantics(it: SemanticsPropertyReceiver) {
    frameIndex = (stateIndex + 63) % 128
    it.ArtificialStackFrames()
    stateIndex = (frameIndex + 55) % 128
}

/**
 * This composable function displays the featured image of an offer banner,
 * or a placeholder drawable in inspection mode.
 *
 * @param data the component data for the offer banner view.
 * @param modifier the modifier to apply to the root element of the composable. Default is an empty Modifier.
 */
@Composable
private fun OfferBannerData(
    data: ComponentData,
    modifier: Modifier = Modifier
) {
    val offer = data.component as Offer
    // In inspection mode, which is set in previews, a local placeholder drawable is drawn instead
    // of a network request.
    if (LocalInspectionMode.current) {
        val painter = painterResource(id = R.drawable.offer_banner_placeholder)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
        )
    } else {
        // Scroll focus is bound to the component's testTag value.
        val resultantModifier = modifier.autoScrollFocus(data.testTag)
        // Size.ORIGINAL requests the image at its source size and ContentScale.Fit scales it down
        // or up to fit the bounds without cropping or distortion.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(CreditTrackerApplication.getFileURL(offer.featuredImageUrl) ?: "")
                .size(Size.ORIGINAL).build(),
            contentDescription = offer.imageAltText,
            imageLoader = ImageLoader.Builder(LocalContext.current)
                .okHttpClient(RestClient.okHttpClient)
                .build(),
            modifier = resultantModifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Call-to-action block: an optional paid disclaimer aligned to the end, then a full-width button
 * whose click hands the context, offer, listener and onClick callback to
 * OfferBannerViewHandler.handleCtaClick.
 */
@Composable
fun OfferCtaButton(
    data: ComponentData,
    viewModel: OfferViewState,
    onClick: (Int) -> Unit
) {
    val offer = data.component as Offer
    val listener = data.listener
    val context = LocalContext.current
    // Test tag of the column, decoded at runtime
    val columnTag = arrayOfNulls<Any>(1)
    // decryptString leaves its result in slot 0, which the modifier below casts to String.
    decryptString(
        (ViewConfiguration.getEdgeSlop() shr 16) + 23,
        (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
        Process.getGidForName("") + 2241,
        columnTag
    )
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp
            )
            .testTag(columnTag[0] as String)
            .autoScrollFocus(data.testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The disclaimer line is drawn only when both the disclaimer block and its paid text are
        // present.
        offer.offerBannerDisclaimers?.paidDisclaimer?.let { paidDisclaimer ->
            val disclaimerTag = arrayOfNulls<Any>(1)
            decryptString(
                TypedValue.complexToFloat(0).compareTo(0.0f) + 19,
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                2410 - Process.getGidForName(""),
                disclaimerTag
            )
            Text(
                text = paidDisclaimer,
                style = TextStyle(
                    color = colorResource(
                        id = R.color.offer_disclaimer_text
                    ),
                    fontSize = dimensionResource(
                        id = R.dimen.offer_disclaimer_text_size
                    ).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = bannerFontFamily
                ),
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(bottom = 4.dp)
                    .testTag(disclaimerTag[0] as String)
            )
        }
        val buttonTag = arrayOfNulls<Any>(1)
        decryptString(
            14 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
            2429 - ImageFormat.getBitsPerPixel(0),
            buttonTag
        )
        // The button takes its colours from resources and fills the column width, and its label is
        // centred in bold.
        Button(
            onClick = {
                OfferBannerViewHandler.handleCtaClick(
                    context,
                    offer,
                    listener,
                    onClick
                )
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.offer_cta_button_background),
                contentColor = colorResource(id = R.color.offer_cta_button_content)
            ),
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(buttonTag[0] as String)
        ) {
            Text(
                text = offer.buttonText,
                style = TextStyle(
                    color = colorResource(id = R.color.offer_cta_button_text),
                    fontSize = dimensionResource(id = R.dimen.offer_cta_button_text_size)
                        .value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = bannerFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Renders the prescreen opt-out disclaimer of an offer banner.
 */
@Composable
private fun OfferPrescreenOptOutDisclaimer(data: ComponentData) {
    val component = data.component as Offer
    val listener = data.componentViewListener

    component.offerBannerDisclaimers?.prescreenOptOutDisclaimer?.let {
        val prescreenOptOutDisclaimer = component.offerBannerDisclaimers?.prescreenOptOutDisclaimer
        val template = prescreenOptOutDisclaimer?.template?.let { templateText ->
            // Strings are stored encoded and decoded at runtime
            val separator = arrayOfNulls<Any>(1)
            decryptString(
                11 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                3001 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                separator,
            )
            // The template is split on a decoded separator, and the pieces and the annotation tag
            // are handed to buildDisclaimerView to build the annotated text.
            templateText.split((separator[0] as String).intern())
        }

        template?.let { sourceArray ->
            val tagHolder = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.getTrimmedLength("") + 19,
                (TextUtils.indexOf("", "", 0, 0) + 53616).toChar(),
                3041 - TextUtils.getTrimmedLength(""),
                tagHolder,
            )
            // The same tag string is used to build the annotations and to search them on a tap, so
            // the two must match.
            val annotationTag = (tagHolder[0] as String).intern()

            val annotatedString = buildDisclaimerView(prescreenOptOutDisclaimer, sourceArray, annotationTag)

            val bannerTag = arrayOfNulls<Any>(1)
            decryptString(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                (KeyEvent.getModifierMetaStateMask().toByte() + 18926).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 3061,
                bannerTag,
            )

            // The 8dp padding after the border puts space inside the 1dp black rounded outline;
            // the padding before it keeps the outline off the screen edges.
            Column(
                modifier =
                Modifier
                    .padding(top = 0.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .border(1.dp, Color.Black, RoundedCornerShape(8.dp))
                    .padding(8.dp)
                    .testTag((bannerTag[0] as String).intern()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val textTag = arrayOfNulls<Any>(1)
                decryptString(
                    TextUtils.indexOf("", "") + 34,
                    (android.os.Process.myPid() shr 22).toChar(),
                    android.graphics.Color.red(0) + 3181,
                    textTag,
                )
                val clickLabel = arrayOfNulls<Any>(1)
                decryptString(
                    35 - Gravity.getAbsoluteGravity(0, 0),
                    (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 3215,
                    clickLabel,
                )
                ClickableText(
                    modifier =
                    Modifier
                        .testTag((textTag[0] as String).intern())
                        .semantics(false) {
                            role = Role.Button
                        }
                        .clickable(
                            onClickLabel = (clickLabel[0] as String).intern(),
                            role = Role.Button,
                            onClick = {
                                OfferBannerViewHandler.showOptOutNotice(
                                    { OfferOptOutNotice(component, listener) },
                                    listener,
                                    component.optOutDisclaimerClickAnalyticsTag,
                                    component.optOutNoticeViewAnalyticsTag,
                                    component.optOutNoticeCloseAnalyticsTag,
                                )
                            },
                        ),
                    text = annotatedString,
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = annotationTag,
                            start = offset,
                            end = offset,
                        ).firstOrNull()?.let {
                            OfferBannerViewHandler.showOptOutNotice(
                                { OfferOptOutNotice(component, listener) },
                                listener,
                                component.optOutDisclaimerClickAnalyticsTag,
                                component.optOutNoticeViewAnalyticsTag,
                                component.optOutNoticeCloseAnalyticsTag,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Written by initTables: the table it unpacks and the seed that goes with it.
 */
@Suppress("MagicNumber")
private lateinit var charTableP9: CharArray

@Suppress("MagicNumber")
private var seedValueP9: Long = 0L

// Unpacks the character table from its ISO-8859-1 byte form and sets the seed value.
@Suppress("MagicNumber")
internal fun initTables() {
    try {
        // asCharBuffer reads two bytes per character in big-endian order, so 4045 characters need
        // 8090 source bytes; with fewer, get throws BufferUnderflowException, which the catch
        // rethrows.
        val cs = CharArray(4045)
        ByteBuffer.wrap(""
                .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(cs, 0, 4045)
        charTableP9 = cs
        seedValueP9 = -901054643201971944L
    } catch (undeclared: Throwable) {
        // rethrow throws the original throwable and never returns; the outer throw only satisfies
        // the type checker.
        throw rethrow<Throwable>(undeclared)
    }
}

// Restart helpers, click and semantics bridges and dispatch wrappers of the offer banner.
// The stateIndexP10/stateCounter bookkeeping in each helper can throw on some counter parities;
// that behaviour is part of the helpers.

private var charTableP10: CharArray? = null
/**
 * Counters for the wrappers below; like the other pairs, each step writes one from the other plus
 * an odd constant, modulo 128.
 */
private var seedValueP10: Long = 0
private val encodedBytesP10: ByteArray = byteArrayOf()
private var stateCounter: Int = 0
private var stateIndexP10: Int = 0
private lateinit var bannerFontFamilyP10: FontFamily

/**
 * Draws bannerContent, setting bit 0 of the flags only when the counter step comes out even.
 */
private fun recomposeBannerScopeP10(flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 7
    stateCounter = next % 128
    bannerContent(composer, updateChangedFlags(if (next % 2 == 0) flags or 1 else flags))
    val unit = Unit
    val after = stateIndexP10 + 51
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * Restart entry for the action button: the flags get bit 0 so the redraw is not skipped.
 */
private fun offerBannerWithAction(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 111
    stateIndexP10 = next % 128
    val parity = next % 2
    renderActionButton(offer, listener, composer, updateChangedFlags(flags or 1))
    val unit = Unit
    val after = stateCounter + 67
    stateIndexP10 = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Restart entry for renderOfferBanner with forced flags.
 */
private fun offerBannerContent(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 77
    stateCounter = next % 128
    val parity = next % 2
    renderOfferBanner(offer, listener, composer, updateChangedFlags(flags or 1))
    val unit = Unit
    val after = stateIndexP10 + 31
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * Draws renderComponentBanner and sets bit 0 only on an odd counter step.
 */
private fun componentBannerAt(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 37
    stateIndexP10 = next % 128
    renderComponentBanner(data, composer, updateChangedFlags(if (next % 2 != 0) flags or 1 else flags))
    return Unit
}

private fun dispatchBannerData(
    data: ComponentData,
    modifier: Modifier,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    // Keys sum to 2, so the packed (data, modifier, flags, defaults, composer) goes to
    // packedComponentCall.
    return dispatch(arrayOf(data, modifier, flags, defaults, composer), -1061686086, 1061686088, flags) as Unit
}

private fun dispatchOffer(offer: Offer, flags: Int, composer: Composer): Unit {
    // Keys sum to 4, reaching the Offer branch of dispatch, which draws OfferContent with forced
    // flags.
    return dispatch(arrayOf(offer, flags, composer), -626221056, 626221060, flags) as Unit
}

private fun dispatchViewState(
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 71
    stateCounter = next % 128
    val parity = next % 2
    // Flags get bit 0 before packing; keys sum to 7, so the array goes to packedViewCall, and both
    // branches make the same call.
    val updatedFlags = updateChangedFlags(flags or 1)
    if (parity != 0) {
        dispatch(arrayOf(data, state, onAction, composer, updatedFlags), -1665323620, 1665323627, updatedFlags)
    } else {
        dispatch(arrayOf(data, state, onAction, composer, updatedFlags), -1665323620, 1665323627, updatedFlags)
    }
    val unit = Unit
    val after = stateIndexP10 + 1
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

private fun notifyViewState(
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    composer: Composer,
    flags: Int
) {
    // Same key 7 as above, but the flags are passed without setting bit 0.
    dispatch(arrayOf(data, state, onAction, composer, flags), -1665323620, 1665323627, flags)
}

private fun offerBannerListener(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 109
    stateIndexP10 = next % 128
    val parity = next % 2
    // Restart entry for renderOfferListener with forced flags.
    renderOfferListener(offer, listener, composer, updateChangedFlags(flags or 1))
    val unit = Unit
    val after = stateIndexP10 + 9
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

private fun annotatedBanner(text: AnnotatedString, offer: Offer, listener: ComponentViewListener, offset: Int): Unit {
    // Keys sum to 6, so the text, offer, listener and offset go to packedStateCall.
    return dispatch(arrayOf(text, offer, listener, offset), 1168939644, -1168939638, offset) as Unit
}

private fun reportOptOutNoticeAction(listener: ComponentViewListener, offer: Offer): Unit {
    // Keys sum to 11, the branch that builds the OfferContent lambda and the disclaimer array for
    // the handler.
    return dispatch(arrayOf(listener, offer), -1122313570, 1122313581, System.currentTimeMillis().toInt()) as Unit
}

private fun modifiedBanner(
    modifier: Modifier,
    data: ComponentData,
    model: OfferViewModel,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateCounter + 121
    stateIndexP10 = next % 128
    val parity = next % 2
    // Redraws OfferBanner with the view model and forced flags; defaults passes through unchanged.
    OfferBanner(modifier, data, model, composer, updateChangedFlags(flags or 1), defaults)
    val unit = Unit
    val after = stateCounter + 101
    stateIndexP10 = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

private fun componentBanner(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 113
    stateIndexP10 = next % 128
    val parity = next % 2
    // Restart entry for renderComponentHeader with forced flags.
    renderComponentHeader(data, composer, updateChangedFlags(flags or 1))
    return Unit
}

private fun dispatchComponentBanner(data: ComponentData, flags: Int, composer: Composer): Unit {
    // Keys sum to 1, so the array goes to packedBannerCall.
    return dispatch(arrayOf(data, flags, composer), -493039523, 493039524, flags) as Unit
}

private fun dispatchBannerState(
    modifier: Modifier,
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateCounter + 83
    stateIndexP10 = next % 128
    val parity = next % 2
    // Redraws OfferBannerStateContent with forced flags and the unchanged defaults mask.
    OfferBannerStateContent(modifier, data, state, onAction, composer, updateChangedFlags(flags or 1), defaults)
    val unit = Unit
    val after = stateIndexP10 + 105
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

private fun dispatchBoolean(value: Boolean, flags: Int, composer: Composer): Unit {
    // Keys sum to 0, the fallback branch of dispatch, which reorders the arguments to (value,
    // composer, forced flags) and sends them on under key 5.
    return dispatch(arrayOf(value, flags, composer), 617003903, -617003903, flags) as Unit
}

private fun dispatchBooleanNoCount(value: Boolean, composer: Composer, flags: Int) {
    // Goes straight to key 5 with arguments already in the (value, composer, flags) order the
    // fallback branch produces, but without setting bit 0.
    dispatch(arrayOf(value, composer, flags), -468189400, 468189405, flags)
}

fun OfferBannerWithListener(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 59
    stateIndexP10 = next % 128
    if (next % 2 == 0) {
        offerBannerWithAction(offer, listener, flags, composer)
        throw NullPointerException()
    }
    val unit = offerBannerWithAction(offer, listener, flags, composer)
    val after = stateIndexP10 + 85
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun offerBannerFlag(value: Boolean, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 79
    stateIndexP10 = next % 128
    val parity = next % 2
    // Same key 0 route as dispatchBoolean, with counter steps around it.
    val unit = dispatch(arrayOf(value, flags, composer), 617003903, -617003903, flags) as Unit
    val after = stateIndexP10 + 83
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun offerBannerViewState(
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateCounter + 117
    stateIndexP10 = next % 128
    if (next % 2 == 0) {
        dispatchViewState(data, state, onAction, flags, composer)
        throw NullPointerException()
    }
    val unit = dispatchViewState(data, state, onAction, flags, composer)
    val after = stateCounter + 15
    stateIndexP10 = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun OfferBannerText(
    text: AnnotatedString,
    offer: Offer,
    listener: ComponentViewListener,
    offset: Int
): Unit {
    // Keys sum to 3, so the array goes to packedListenerCall.
    return dispatch(arrayOf(text, offer, listener, offset), -1041310531, 1041310534, offset) as Unit
}

fun offerBannerModifier(
    modifier: Modifier,
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 27
    stateCounter = next % 128
    if (next % 2 != 0) {
        dispatchBannerState(modifier, data, state, onAction, flags, defaults, composer)
        throw NullPointerException()
    }
    return dispatchBannerState(modifier, data, state, onAction, flags, defaults, composer)
}

fun reportOptOutNotice(listener: ComponentViewListener, offer: Offer): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 55
    stateCounter = next % 128
    val parity = next % 2
    // Forwards the listener and offer to onOptOutNoticeClicked and returns its result.
    val unit = onOptOutNoticeClicked(listener, offer)
    if (parity != 0) {
        val crash = 75 / 0
    }
    val after = stateIndexP10 + 21
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

fun OfferBannerData(
    data: ComponentData,
    modifier: Modifier,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 51
    stateCounter = next % 128
    if (next % 2 != 0) {
        // Keys sum to 2, the same route as dispatchBannerData.
        val unit = dispatch(arrayOf(data, modifier, flags, defaults, composer), -1061686086, 1061686088, flags) as Unit
        throw NullPointerException()
    }
    return dispatch(arrayOf(data, modifier, flags, defaults, composer), -1061686086, 1061686088, flags) as Unit
}

fun OfferBannerSemantics(receiver: SemanticsPropertyReceiver): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 71
    stateCounter = next % 128
    val parity = next % 2
    // Applies offerBannerSemanticsAction to the receiver between two counter steps.
    val unit = offerBannerSemanticsAction(receiver)
    val after = stateCounter + 35
    stateIndexP10 = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchOptOutNotice(listener: ComponentViewListener, offer: Offer): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 87
    stateCounter = next % 128
    val parity = next % 2
    // Keys sum to 11, the same route as reportOptOutNoticeAction.
    val unit = dispatch(arrayOf(listener, offer), -1122313570, 1122313581, System.currentTimeMillis().toInt()) as Unit
    val after = stateCounter + 7
    stateIndexP10 = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchOfferId(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    // Keys sum to 9, so dispatch casts the array to (Offer, listener, flags, composer) and calls
    // restartOfferWithListener.
    return dispatch(arrayOf(offer, listener, flags, composer), 1138805274, -1138805265, flags) as Unit
}

fun handleOfferAction(
    context: Context,
    offer: Offer,
    listener: ComponentViewListener,
    callback: Function1<*, *>
): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 93
    stateCounter = next % 128
    if (next % 2 != 0) {
        onOfferActionClicked(context, offer, listener, callback)
        throw NullPointerException()
    }
    // Forwards the click to onOfferActionClicked with the context, offer, listener and callback.
    val unit = onOfferActionClicked(context, offer, listener, callback)
    val after = stateCounter + 35
    stateIndexP10 = after % 128
    if (after % 2 == 0) {
        val crash = 88 / 0
    }
    return unit
}

fun dispatchRecompose(flags: Int, composer: Composer): Unit {
    // Keys sum to 10, so dispatch calls restartWithoutArgs with the flags and composer.
    return dispatch(arrayOf(flags, composer), 1374481029, -1374481019, flags) as Unit
}

fun OfferBannerDispatch(
    modifier: Modifier,
    data: ComponentData,
    model: OfferViewModel,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 99
    stateCounter = next % 128
    val parity = next % 2
    // Goes through modifiedBanner, which redraws OfferBanner with forced flags.
    val unit = modifiedBanner(modifier, data, model, flags, defaults, composer)
    val after = stateCounter + 73
    stateIndexP10 = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchOfferWithCount(offer: Offer, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 9
    stateIndexP10 = next % 128
    val parity = next % 2
    // Keys sum to 4, reaching the Offer branch of dispatch.
    val unit = dispatch(arrayOf(offer, flags, composer), -626221056, 626221060, flags) as Unit
    val after = stateIndexP10 + 89
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun offerBannerTextSemanticsAction(receiver: SemanticsPropertyReceiver): Unit {
    val base = 2 % 2
    val next = stateCounter + 23
    stateIndexP10 = next % 128
    val parity = next % 2
    // Applies offerBannerTextSemantics to the receiver.
    val unit = offerBannerTextSemantics(receiver)
    if (parity == 0) {
        val crash = 52 / 0
    }
    return unit
}

fun recomposeOfferListener(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 85
    stateIndexP10 = next % 128
    val parity = next % 2
    // Goes through offerBannerListener, which redraws renderOfferListener with forced flags.
    val unit = offerBannerListener(offer, listener, flags, composer)
    if (parity == 0) {
        val crash = 59 / 0
    }
    return unit
}

fun handleOfferClick(context: Context, offer: Offer, listener: ComponentViewListener): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 115
    stateCounter = next % 128
    if (next % 2 != 0) {
        onOfferClicked(context, offer, listener)
        throw NullPointerException()
    }
    // Forwards the click to onOfferClicked with the context, offer and listener.
    return onOfferClicked(context, offer, listener)
}

fun dispatchComponent(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 55
    stateIndexP10 = next % 128
    val parity = next % 2
    // Goes through componentBannerAt, which sets bit 0 of the flags only on an odd counter step.
    val unit = componentBannerAt(data, flags, composer)
    val after = stateIndexP10 + 61
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchComponentPublic(data: ComponentData, flags: Int, composer: Composer): Unit {
    // Keys sum to 8, so the array goes to packedDisclaimerCall.
    return dispatch(arrayOf(data, flags, composer), -823998140, 823998148, flags) as Unit
}

fun OfferBannerAnnotated(
    text: AnnotatedString,
    tag: String,
    listener: ComponentViewListener,
    offer: Offer,
    offset: Int
): Unit {
    val base = 2 % 2
    val next = stateIndexP10 + 37
    stateCounter = next % 128
    if (next % 2 != 0) {
        onAnnotatedTextClicked(text, tag, listener, offer, offset)
        throw NullPointerException()
    }
    // Forwards the annotated text, tag, listener, offer and tap offset to onAnnotatedTextClicked.
    val unit = onAnnotatedTextClicked(text, tag, listener, offer, offset)
    val after = stateCounter + 9
    stateIndexP10 = after % 128
    if (after % 2 == 0) {
        val crash = 58 / 0
    }
    return unit
}

fun OfferBannerComponent(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 65
    stateIndexP10 = next % 128
    val parity = next % 2
    // Goes through componentBanner, which redraws renderComponentHeader with forced flags.
    val unit = componentBanner(data, flags, composer)
    val after = stateIndexP10 + 79
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun OfferBannerSemanticsReceiver(receiver: SemanticsPropertyReceiver): Unit {
    val base = 2 % 2
    val next = stateCounter + 45
    stateIndexP10 = next % 128
    if (next % 2 == 0) {
        offerBannerReceiverSemantics(receiver)
        throw NullPointerException()
    }
    // Applies offerBannerReceiverSemantics to the receiver.
    return offerBannerReceiverSemantics(receiver)
}

// Decodes a string from encodedBytesP10; each output byte becomes one character.
private fun decrypt(seed: Short, start: Byte, length: Int): String {
    // The first byte is seed + 107 and each further byte adds the next table entry to the running
    // value, cut to 8 bits when stored; the output has length * 3 + 1 bytes.
    var value = seed + 107
    val table: ByteArray? = encodedBytesP10
    val last = length * 3
    // index is incremented before each write, so the first table entry read is at start + 5.
    var index = start + 4
    val decoded = ByteArray(last + 1)
    var position: Int
    // With a null table the first byte becomes last + index, and only length 0 can finish, because
    // any further step dereferences the table with !!.
    if (table == null) {
        value = last + index
        position = 0
    } else {
        position = 0
    }
    while (true) {
        index++
        decoded[position] = value.toByte()
        // With length 0, last is 0 and the function returns after the first byte without reading
        // the table.
        if (position == last) {
            return String(decoded, Charsets.ISO_8859_1)
        }
        position++
        value += table!![index]
    }
}

/**
 * The cast to T is erased at run time, so any throwable, checked ones included, is thrown
 * unchanged; the declared RuntimeException return type only lets callers write throw rethrow(...).
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    throw thrown as T
}
