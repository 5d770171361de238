/*
 * Shows the screen for when automatic capture times out, and turns the user's choice into an
 * analytics event plus an intention sent to an MVI view model. Args carries three flags
 * (autoCapture, front, selfie) from launcher to screen. createIntent writes them as boolean extras
 * under keys built at runtime by decodeIntentKey, and fromIntent reads them back under keys built
 * by decodeExtraKey. The front flag chooses the landscape or portrait subclass to launch. The
 * companion dispatch maps a summed key to the page, the parsed args or one of the two choice
 * handlers, and the Exit side effect finishes the activity.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.gravity.spot.illustrations.SpotIllustration
import kotlinx.coroutines.CoroutineScope
import protection.CharCursor
import protection.CharIndex
import protection.MethodCache
import java.lang.reflect.Method

/**
 * Abstract base for the two concrete screens, LandscapeAutoCaptureTimeoutActivity and
 * PortraitAutoCaptureTimeoutActivity, which Args.activityClass chooses between.
 */
abstract class AutoCaptureTimeoutActivity :
  GovIdActivity<AutoCaptureTimeoutIntention, AutoCaptureTimeoutViewState, AutoCaptureTimeoutSideEffect>() {

  /**
   * Computed on first access from the lambda's result and cast to Page, so a result of any other
   * type throws ClassCastException; companion dispatch key 4 yields the selfie, then front, then
   * back page.
   */
  final override val page: IdentityAnalytic.Page by lazy {
    `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda2`(this)() as IdentityAnalytic.Page
  }

  /**
   * Parsed from the intent once, on first use, and cached by lazy; a later change to the
   * activity's intent is not seen here.
   */
  private val args: Args by lazy {
    `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda3`(this)() as Args
  }

  /**
   * Looked up in setupViews, which onCreate calls only after setContentView has inflated the
   * layout holding this ID.
   */
  private val contentView: View by bindView<View>(
    R.id.MediaBrowserCompatCustomActionResultReceiver
  )

  private val closeView: View by bindView<View>(
    R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver
  )

  private val illustrationView: ImageView by bindView<ImageView>(
    R.id.MediaMetadataCompatApi21
  )

  final override val backBehavior: BackBehavior = BackBehavior.Back.Internal

  /**
   * Order matters: super.onCreate runs first, then the layout is set, and only then setupViews
   * binds listeners to the inflated views.
   */
  final override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
    super.onCreate(scope, savedInstanceState)
    setContentView(R.layout.ArtificialStackFrames)
    setupViews()
  }

  /**
   * Tracks an event whose branch is chosen in this order: selfie first, then back when autoCapture
   * is false, else front. For example, selfie = true with autoCapture = false tracks the selfie
   * event, not the back one.
   */
  private fun continueInAuto() {

    analyticsHandler.track(
      when {
        args.selfie -> {
          AnalyticConstants.CameraSelfieAutoTimeout.Action.continueInAuto
        }
        !args.autoCapture -> {
          AnalyticConstants.CameraBackAutoTimeout.Action.continueInAuto
        }
        else -> {
          AnalyticConstants.CameraFrontAutoTimeout.Action.continueInAuto
        }
      }
    )

    // The intention carries no data; the view model decides what continuing in auto mode does.
    viewModel.dispatch(
      AutoCaptureTimeoutIntention.ContinueInAuto)
  }

  /**
   * Wires both tap targets to listeners that capture this activity, then sets the spot
   * illustration from the illustrations library's drawable.
   */
  private fun setupViews() {

    contentView.setOnClickListener(`AutoCaptureTimeoutActivity$$ExternalSyntheticLambda0`(this))

    closeView.setOnClickListener(`AutoCaptureTimeoutActivity$$ExternalSyntheticLambda1`(this))

    illustrationView.setImageDrawable(
      SpotIllustration(
        illustrationView.context,
        com.velberen.gravity.spot.illustrations.R.drawable.FullyDrawnReporter,
        true
      )
    )
  }

  /**
   * Uses the same selfie, then back, then front branch order as continueInAuto, so a screen's two
   * events always come from the same analytics group.
   */
  private fun switchToManual() {

    analyticsHandler.track(
      when {
        args.selfie -> {
          AnalyticConstants.CameraSelfieAutoTimeout.Action.switchToManual
        }
        !args.autoCapture -> {
          AnalyticConstants.CameraBackAutoTimeout.Action.switchToManual
        }
        else -> {
          AnalyticConstants.CameraFrontAutoTimeout.Action.switchToManual
        }
      }
    )

    // Passes the selfie flag so the view model can tell a selfie capture from a document capture
    // when switching to manual.
    viewModel.dispatch(
      AutoCaptureTimeoutIntention.SwitchToManual(
        args.selfie)
    )
  }

  companion object {
    /** The screen's keyed look-up: the two keys add up to the member asked for; args hold the screen. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, seed: Int): Any? {
      // args[0] must be the activity; any other value throws ClassCastException before the key is
      // checked.
      val activity = args[0] as AutoCaptureTimeoutActivity
      // Only the sum of the two keys matters: key 2 with keyCheck 3 gives 5 and runs
      // continueInAuto. Sums 5 and 22 return Unit, and any sum not listed throws
      // IllegalArgumentException whose message is the sum.
      return when (key + keyCheck) {
        // Selfie wins over autoCapture here, so a selfie screen with autoCapture true still
        // reports the selfie page.
        4 -> when {
          activity.args.selfie -> AnalyticConstants.CameraSelfieAutoTimeout.Page.autoTimeout
          activity.args.autoCapture -> AnalyticConstants.CameraFrontAutoTimeout.Page.autoTimeout
          else -> AnalyticConstants.CameraBackAutoTimeout.Page.autoTimeout
        }
        5 -> activity.continueInAuto()
        18 -> Args.fromIntent(activity.intent)
        22 -> activity.switchToManual()
        else -> throw IllegalArgumentException((key + keyCheck).toString())
      }
    }
  }

  /**
   * Defaults match the fallbacks used in fromIntent, so an intent with none of the extras parses
   * to the same values as Args(). front is a mutable field, so changing it before createIntent
   * changes which subclass is launched.
   */
  class Args(
    val autoCapture: Boolean = true,
    @JvmField var front: Boolean = false,
    val selfie: Boolean = false
  ) : ActivityLauncher {

    /**
     * Each extra key is decoded into a one-element out array, cast to String and interned before
     * use. The arguments passed to decodeIntentKey are computed from platform calls each time.
     */
    override fun createIntent(context: Context): Intent {
      val intent = Intent(context, activityClass())
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val autoCaptureKey = arrayOfNulls<Any>(1)
      decodeIntentKey(
        (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1,
        charArrayOf(),
        7 - KeyEvent.getModifierMetaStateMask().toByte(),
        false,
        145 - View.MeasureSpec.makeMeasureSpec(0, 0),
        autoCaptureKey
      )
      intent.putExtra(
        (autoCaptureKey[0] as String).intern(),
        autoCapture)
      val frontKey = arrayOfNulls<Any>(1)
      decodeIntentKey(
        11 - TextUtils.indexOf("", "", 0, 0),
        charArrayOf(),
        11 - KeyEvent.getDeadChar(0, 0),
        false,
        145 - ExpandableListView.getPackedPositionGroup(0L),
        frontKey
      )
      intent.putExtra(
        (frontKey[0] as String).intern(),
        front)
      val uptimeMillis = SystemClock.uptimeMillis()
      val selfieKey = arrayOfNulls<Any>(1)
      decodeIntentKey(
        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 7,
        charArrayOf(),
        TextUtils.getOffsetAfter("", 0) + 9,
        true,
        ExpandableListView.getPackedPositionGroup(0L) + 141,
        selfieKey
      )
      intent.putExtra(
        (selfieKey[0] as String).intern(),
        selfie)
      // With CLEAR_TOP, if the target activity is already in the task, the activities above it are
      // closed rather than stacking a second copy.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      return intent
    }

    /**
     * front = true launches the landscape subclass; false, the default, launches the portrait one.
     */
    private fun activityClass(): Class<*> =
      if (front) LandscapeAutoCaptureTimeoutActivity::class.java else PortraitAutoCaptureTimeoutActivity::class.java

    companion object {

      /**
       * Byte source walked by methodName from a start index; its contents set every character
       * after the first.
       */
      private val methodNameBytes = byteArrayOf()
      /**
       * Byte source walked by lookupName in the same way, but added rather than subtracted.
       */
      private val lookupNameBytes = byteArrayOf()
      /**
       * When not null, every character is remapped on each decodeExtraKey call; the mapped copy
       * stays local, so this field is never changed.
       */
      private var encodedChars: CharArray? = charArrayOf()

      // Key passed to the reflective character decoder.
      private val charKey = 1474948366

      /**
       * The keys must match the ones createIntent writes, because getBooleanExtra silently returns
       * the default for a missing or differently named key. Only the selfie key is decoded with a
       * mask, which sends the positions marked 1 through a different per-character method.
       */
      fun fromIntent(intent: Intent): Args {
        val autoCaptureKey = arrayOfNulls<Any>(1)
        decodeExtraKey(byteArrayOf(), false, intArrayOf(), autoCaptureKey)
        val autoCapture = intent.getBooleanExtra(
          (autoCaptureKey[0] as String).intern(),
          true)
        val frontKey = arrayOfNulls<Any>(1)
        decodeExtraKey(byteArrayOf(), false, intArrayOf(), frontKey)
        val front = intent.getBooleanExtra(
          (frontKey[0] as String).intern(),
          false)
        val selfieKey = arrayOfNulls<Any>(1)
        decodeExtraKey(byteArrayOf(0, 1, 0, 0, 0, 0, 0, 0, 1), false, intArrayOf(), selfieKey)
        val selfie = intent.getBooleanExtra(
          (selfieKey[0] as String).intern(),
          false)
        return Args(autoCapture, front, selfie)
      }

      /**
       * For each position, the char is shifted by offset, then replaced by the result of a
       * reflectively invoked static method given that char and charKey. A second reflective call
       * then advances the cursor. The loop ends only if that call moves cursor.index forward.
       */
      private fun decodeIntentKey(
        rotation: Int,
        encoded: CharArray,
        length: Int,
        reverse: Boolean,
        offset: Int,
        out: Array<Any?>
      ) {
        val cursor = CharCursor()
        var chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          cursor.current = encoded[cursor.index]
          chars[cursor.index] = (offset + cursor.current.code).toChar()
          val position = cursor.index
          val decoded = try {
            // The method is fetched from MethodCache by a numeric ID, and MethodCache.resolve is
            // used only when the lookup returns null.
            var method = MethodCache.lookup(492690937)
            if (method == null) {
              val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              method = MethodCache.resolve(
                TextUtils.lastIndexOf("", '0') + 69,
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1150,
                ((ViewConfiguration.getEdgeSlop() shr 16) + 41096).toChar(),
                -107704919,
                false,
                methodName(0, 0, 1),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
              )
            }
            (method as Method).invoke(null, chars[position].code, charKey) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause surfaces the original exception to the caller.
            throw e.cause ?: e
          }
          // Overwrites the offset-shifted char written above with the decoded one.
          chars[position] = decoded
          // Moves the cursor to the next character.
          try {
            var method = MethodCache.lookup(491453738)
            if (method == null) {
              val uptimeMillis = SystemClock.uptimeMillis()
              method = MethodCache.resolve(
                34 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                2063 - KeyEvent.getModifierMetaStateMask().toByte(),
                (20751 - KeyEvent.keyCodeFromString("")).toChar(),
                -108810886,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        // Rotates left by rotation: length 5 with rotation 2 turns "abcde" into "cdeab", with the
        // first two chars moved to the end. rotation must not exceed length, or arraycopy throws
        // IndexOutOfBoundsException.
        if (rotation > 0) {
          cursor.rotation = rotation
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
          System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
        }
        // Reversal runs after rotation, and like the decode loop it depends on the reflective call
        // to advance the cursor.
        if (reverse) {
          val reversed = CharArray(length)
          cursor.index = 0
          while (cursor.index < length) {
            reversed[cursor.index] = chars[length - cursor.index - 1]
            try {
              var method = MethodCache.lookup(491453738)
              if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                method = MethodCache.resolve(
                  33 - ExpandableListView.getPackedPositionType(0L),
                  (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2064,
                  (20752 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                  -108810886,
                  false,
                  methodName(0, 0, 0),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = reversed
        }
        // Result is handed back through out[0]; callers cast it to String and intern it.
        out[0] = String(chars)
      }

      /**
       * Builds a string of count * 2 + 1 bytes. The first byte is 114 - seed * 2, and each next
       * byte is the previous value minus the methodNameBytes entry read from index 4 - start * 3
       * onward. With count 0 the loop writes one byte and returns before reading the source, so
       * the name is a single character. ISO_8859_1 maps each byte to exactly one char.
       */
      private fun methodName(count: Int, start: Short, seed: Int): String {
        var value = 114 - seed * 2
        var index = 4 - start * 3
        val source = methodNameBytes
        val last = count * 2
        val bytes = ByteArray(last + 1)
        var position: Int
        if (source == null) {
          var next = index
          next++
          position = 0
          value = -index + value
          index = next
        } else {
          position = 0
        }
        while (true) {
          bytes[position] = value.toByte()
          val next = position + 1
          if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          val b = source[index]
          index++
          position = next
          value = -b + value
        }
      }

      /**
       * params must hold at least four values: start, length, shift and rotation, in that order.
       * Steps run in a fixed order: remap the source, slice it, decode with the mask, rotate,
       * reverse and shift. Changing that order changes the resulting key.
       */
      private fun decodeExtraKey(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
        val index = CharIndex()
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = encodedChars
        if (source != null) {
          val size = source.size
          val mapped = CharArray(size)
          var position = 0
          while (position < size) {
            val c = source[position]
            val value = try {
              var method = MethodCache.lookup(1596916003)
              if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = MethodCache.resolve(
                  40 - KeyEvent.getDeadChar(0, 0),
                  118 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                  ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 31111).toChar(),
                  -1142533773,
                  false,
                  "",
                  arrayOf<Class<*>>(Integer.TYPE)
                )
              }
              (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            mapped[position] = value
            position++
          }
          source = mapped
        }
        var chars = CharArray(length)
        // Takes length chars from start; start + length past the source's end throws
        // IndexOutOfBoundsException.
        System.arraycopy(source, start, chars, 0, length)
        if (mask != null) {
          val decoded = CharArray(length)
          index.index = 0
          var previous = '\u0000'
          while (index.index < length) {
            val position = index.index
            val current = chars[index.index]
            // Positions marked 1 in the mask go through one reflective method, all others through
            // a second one. Both receive the current char and the previously decoded char.
            if (mask[index.index] == 1.toByte()) {
              val value = try {
                var method = MethodCache.lookup(-1572799673)
                if (method == null) {
                  val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                  method = MethodCache.resolve(
                    TextUtils.getTrimmedLength("") + 36,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 532,
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                    1183427351,
                    false,
                    lookupName(0, 1, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                  )
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              decoded[position] = value
            } else {
              val value = try {
                var method = MethodCache.lookup(953205604)
                if (method == null) {
                  method = MethodCache.resolve(
                    TextUtils.lastIndexOf("", '0', 0) + 25,
                    344 - ExpandableListView.getPackedPositionChild(0L),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 3706).toChar(),
                    -602303692,
                    false,
                    lookupName(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                  )
                }
                (method as Method).invoke(null, current.code, previous.code) as Char
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              decoded[position] = value
            }
            previous = decoded[index.index]
            // Moves the index to the next character.
            try {
              var method = MethodCache.lookup(-898039892)
              if (method == null) {
                method = MethodCache.resolve(
                  View.MeasureSpec.makeMeasureSpec(0, 0) + 30,
                  android.os.Process.getGidForName("") + 254,
                  (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                  783396860,
                  false,
                  "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, index, index)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          chars = decoded
        }
        // Same left rotation as in decodeIntentKey: split = length - rotation is where the first
        // rotation chars land.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (reverse) {
          val reversed = CharArray(length)
          index.index = 0
          while (index.index < length) {
            reversed[index.index] = chars[length - index.index - 1]
            index.index++
          }
          chars = reversed
        }
        // Subtracts the shift from every char only when it is positive; for example, 'd' with
        // shift 3 becomes 'a'.
        if (shift > 0) {
          index.index = 0
          while (index.index < length) {
            chars[index.index] = chars[index.index] - params[2]
            index.index++
          }
        }
        out[0] = String(chars)
      }

      /**
       * Works like methodName, but the first byte is seed + 105, the source is read from index 4 -
       * start * 2, and each lookupNameBytes entry is added to the running value. With count 0 the
       * result is again a single character.
       */
      private fun lookupName(start: Short, seed: Byte, count: Short): String {
        var value = seed + 105
        val last = count * 2
        val source = lookupNameBytes
        var index = 4 - start * 2
        val bytes = ByteArray(last + 1)
        var position = -1
        if (source == null) {
          index++
          value += last
        }
        while (true) {
          position++
          bytes[position] = value.toByte()
          if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
          }
          val b = source[index]
          index++
          value += b
        }
      }

    }
  }

  /**
   * The view model gets the shared data layer from the GovIdActivity graph, together with this
   * activity's coroutine scope and logger.
   */
  final override fun createViewModel(
    scope: CoroutineScope
  ): MviViewModel<AutoCaptureTimeoutIntention, AutoCaptureTimeoutViewState, AutoCaptureTimeoutSideEffect> {
    val dataLayer: DataLayer = GovIdActivity.graph().dataLayer
    return AutoCaptureTimeoutViewModel(dataLayer, scope, logger)
  }

  // The timeout screen does not change with the view state.
  final override fun render(state: AutoCaptureTimeoutViewState) {
  }

  /**
   * Every side effect from the view model ends up in finishFromEffect.
   */
  final override fun handleSideEffect(sideEffect: AutoCaptureTimeoutSideEffect) {
    finishFromEffect(sideEffect)
  }

  /**
   * The when has no else branch, so it compiles only while Exit is the only side effect; adding
   * one requires a new branch here.
   */
  private fun finishFromEffect(effect: AutoCaptureTimeoutSideEffect) {
    return when (effect) {
      AutoCaptureTimeoutSideEffect.Exit -> finish()
    }
  }

  private fun timeoutTitle(): String =
    getString(com.velberen.android.identity.govid.ids.R.string.onConfigurationChanged)

  /**
   * The toolbar shows the fixed timeout title string from the ids resources.
   */
  final override fun toolbarTitle(): CharSequence = timeoutTitle()

}
