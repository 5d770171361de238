/*
 * Gathers facts about the running app and device, namely the installer package, results of
 * reflectively invoked checks, Build-field emulator markers and a digest of the signing
 * certificate, and sends them as an EnvironmentReport through RestClient while logging each stage.
 * Every literal it needs is produced at run time by decodeWithLongKey or decodeWithCharKey, which
 * mix in the key fields set by initKeys. Check methods come from MethodLookup by a fixed id, and
 * are resolved from computed arguments and a decoded name only when no cached Method exists. The
 * initializer sets the keys, then decodes TAG, before any public method can decode.
 */
@file:Suppress("DEPRECATION", "DIVISION_BY_ZERO", "UNUSED_VARIABLE", "UNUSED_PARAMETER")

package com.velberen.credittracker.shared.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.EnvironmentReport
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import guard.CharKeyState
import guard.LongKeyState
import guard.MethodLookup
import java.lang.reflect.Method
import java.security.MessageDigest

/**
 * 기기 실행 환경을 점검하고 결과를 서버에 보고한다.
 */
object EnvironmentChecker {
  // 0xe14dfb12e767baa0 을 부호 있는 Long 으로 표기한 값
  private const val CHAR_KEY_MASK = -0x1eb204ed18984560L

  /**
   * Key fields read by decodeWithCharKey (longKey, intKey, charKey) and decodeWithLongKey
   * (lookupKey); they start at zero and get their working values only from initKeys.
   */
  private var longKey: Long = 0L
  private var intKey: Int = 0
  private var charKey: Char = '\u0000'
  private var lookupKey: Long = 0L
  /**
   * Byte table walked by decodeMethodName, where each entry is subtracted from a running value to
   * produce the next output byte.
   */
  private val methodNameTable = byteArrayOf()
  private val methodNameSeed = 164
  /**
   * Counter pair advanced by the two decoders; each update stores (other + constant) % 128, so
   * values stay in 0..127, e.g. 1 + 61 = 62.
   */
  private var decodeCounterA = 0
  private var decodeCounterB = 1
  /**
   * Byte table walked by decodeLookupName to build the names passed to MethodLookup.resolve.
   */
  private val lookupNameTable = byteArrayOf()
  private val lookupNameSeed = 208
  /**
   * Counter pair updated by the public checks and helpers with the same (other + constant) % 128
   * rule; starting from counterB = 1, adding 71 gives 72, which is stored in counterA.
   */
  private var counterA = 0
  private var counterB = 1
  /**
   * TAG is decoded once in init and reused as the log tag of every run; application is the
   * process-wide app instance used as the Context for all checks.
   */
  private val TAG: String
  private val application: CreditTrackerApplication

  init {
    // Must come first, because both decoders XOR their output with the fields set here, so
    // decoding TAG before this call would yield a different string.
    initKeys()
    val tagShift = View.resolveSizeAndState(0, 0, 0)
    val tagMask = (TextUtils.getOffsetAfter("", 0) + 49877).toChar()
    val tagOut = arrayOfNulls<Any>(1)
    // The decoder writes its String into slot 0 of tagOut, the out-parameter convention that every
    // decode call in this file follows.
    decodeWithCharKey(tagShift, charArrayOf(), tagMask, charArrayOf(), charArrayOf(), tagOut)
    // intern returns the pooled instance, so repeated decodes of the same text share one String
    // object.
    TAG = (tagOut[0] as String).intern()
    // Captured during class initialization, so the application instance must already exist when
    // EnvironmentChecker is first touched.
    application = CreditTrackerApplication.getInstance()
    val next = counterB + 71
    counterA = next % 128
    if (next % 2 != 0) {
      val trap = 75 / 0
    }
  }

  /**
   * Accepts an argument array plus three ints; the ints are ignored and the result is whatever
   * buildDeviceSignature returns, a Boolean boxed as Any, which isEmulator and isEmulatorBuild
   * cast back.
   */
  @JvmStatic
  fun dispatch(args: Array<Any?>, token: Int, tokenComplement: Int, timestamp: Int): Any {
    return buildDeviceSignature(args)
  }

  /**
   * Any Exception from a check, the package manager, the digest or the send ends the run without
   * logging the report and is recorded through NewRelicUtils; Errors are not caught here and reach
   * the caller.
   */
  fun run() {
    try {
      val tag = TAG
      val context: Context = application

      // 숨겨진 점검 메서드를 찾아 호출
      val primaryCheck: Int = try {
        // The id works as a cache key, so when MethodLookup already holds the Method, none of the
        // resolve arguments below are computed. The same id and resolve key appear again for
        // primaryFlag, so both calls reach the same check.
        var method = MethodLookup.cached(-1437099938)
        if (method == null) {
          val offset = 26 - TextUtils.getOffsetAfter("", 0)
          val count = Drawable.resolveOpacity(0, 0) + 612
          val key = (24382 - View.MeasureSpec.getMode(0)).toChar()
          val table = lookupNameTable
          val first = table[1]
          val second = table[17]
          val nameOut = arrayOfNulls<Any>(1)
          // first and second come from indexes 1 and 17 of lookupNameTable; the decoded name is
          // handed to resolve together with a single Context parameter type.
          decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
          method = MethodLookup.resolve(offset, count, key, 1319028750, false,
            nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
        }
        (method as Method).invoke(null, context) as Int
      } catch (e: Throwable) {
        // Reflection wraps anything the check throws in an InvocationTargetException; rethrowing
        // the cause surfaces the original exception to the outer catch of run.
        throw e.cause ?: e
      }
      val primaryPrefixOut = arrayOfNulls<Any>(1)
      decodeWithLongKey(17519 - TextUtils.getTrimmedLength(""), charArrayOf(), primaryPrefixOut)
      val primaryPrefix = (primaryPrefixOut[0] as String).intern()
      // Logs the raw integer after a decoded prefix; the value is not reused, because primaryFlag
      // invokes the check a second time.
      LogInstrumentation.d(tag, StringBuilder(primaryPrefix).append(primaryCheck).toString())

      val secondaryCheck: Int = try {
        var method = MethodLookup.cached(-1495362245)
        if (method == null) {
          // Uses a different cache id and resolve key from the primary check, and both name-table
          // arguments come from slot 1.
          val offset = 31 - (Process.myPid() shr 22)
          val count = 435 - TextUtils.indexOf("", '0')
          val key = (31774 - View.getDefaultSize(0, 0)).toChar()
          val first = lookupNameTable[1]
          val second = first
          val nameOut = arrayOfNulls<Any>(1)
          decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
          method = MethodLookup.resolve(offset, count, key, 1108854123, false,
            nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
        }
        (method as Method).invoke(null, context) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val secondaryShift = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
      val secondaryMask = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5465).toChar()
      val secondaryPrefixOut = arrayOfNulls<Any>(1)
      decodeWithCharKey(secondaryShift, charArrayOf(), secondaryMask, charArrayOf(), charArrayOf(), secondaryPrefixOut)
      val secondaryPrefix = (secondaryPrefixOut[0] as String).intern()
      LogInstrumentation.d(tag, StringBuilder(secondaryPrefix).append(secondaryCheck).toString())

      // The installer name goes into the report unchanged; the deprecated call is covered by the
      // file-level DEPRECATION suppression.
      val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)

      val primaryFlag: Boolean = try {
        var method = MethodLookup.cached(-1437099938)
        if (method == null) {
          val offset = 26 - TextUtils.indexOf("", "")
          val maxVolume = AudioTrack.getMaxVolume()
          // The comparisons reduce a float to its sign, -1, 0 or 1, before the subtraction; a
          // positive maxVolume gives count 612 here and key 24382 below.
          val count = 613 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
          val maxVolumeAgain = AudioTrack.getMaxVolume()
          val key = (24383 - (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1)).toChar()
          val table = lookupNameTable
          val first = table[1]
          val second = table[17]
          val nameOut = arrayOfNulls<Any>(1)
          decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
          method = MethodLookup.resolve(offset, count, key, 1319028750, false,
            nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
        }
        ((method as Method).invoke(null, context) as Int) != 0
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      val secondaryCheckAgain: Int = try {
        var method = MethodLookup.cached(-1495362245)
        if (method == null) {
          val offset = View.MeasureSpec.getMode(0) + 31
          val count = KeyEvent.normalizeMetaState(0) + 436
          val key = ((Process.myTid() shr 22) + 31774).toChar()
          val first = lookupNameTable[1]
          val second = first
          val nameOut = arrayOfNulls<Any>(1)
          decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
          method = MethodLookup.resolve(offset, count, key, 1108854123, false,
            nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
        }
        (method as Method).invoke(null, context) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val secondaryFlag: Boolean
      // secondaryFlag is simply secondaryCheckAgain != 0; the counter update in the else branch
      // has no effect on the flag.
      if (secondaryCheckAgain == 0) {
        secondaryFlag = false
      } else {
        val next = counterB + 107
        counterA = next % 128
        secondaryFlag = true
      }

      val extraFlag: Boolean = try {
        var method = MethodLookup.cached(-1660589855)
        if (method == null) {
          val nanos = SystemClock.elapsedRealtimeNanos()
          // compareTo reduces the time to -1, 0 or 1, so offset lies in 47..49.
          val offset = 48 - nanos.compareTo(0L)
          val count = 983 - TextUtils.indexOf("", "", 0, 0)
          val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
          val first = lookupNameTable[1]
          val second = first
          val nameOut = arrayOfNulls<Any>(1)
          decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
          method = MethodLookup.resolve(offset, count, key, 2043426993, false,
            nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
        }
        ((method as Method).invoke(null, context) as Int) != 0
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      val globalCheck: Int = try {
        var method = MethodLookup.cached(-888500238)
        if (method == null) {
          val offset = 36 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
          val count = (Process.myPid() shr 22) + 467
          val key = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 13055).toChar()
          val first = lookupNameTable[1]
          val second = first
          val nameOut = arrayOfNulls<Any>(1)
          decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
          // Resolved with an empty parameter list and invoked without arguments, unlike the other
          // checks, which take the Context. isSuspicious uses the same id.
          method = MethodLookup.resolve(offset, count, key, 801365922, false,
            nameOut[0] as String, arrayOf<Class<*>>())
        }
        (method as Method).invoke(null) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val globalFlag: Boolean
      // globalFlag is globalCheck != 0.
      if (globalCheck == 0) {
        globalFlag = false
      } else {
        val next = counterA + 43
        counterB = next % 128
        globalFlag = true
      }

      val contextFlag: Boolean = try {
        var method = MethodLookup.cached(228794074)
        if (method == null) {
          val threadTime = SystemClock.currentThreadTimeMillis()
          // Thread CPU time is never negative, so comparing it with -1 gives 1 and offset becomes
          // 36. The id 228794074 is the same context check that isSuspicious consults.
          val offset = threadTime.compareTo(-1L) + 35
          val count = 467 - Color.green(0)
          val key = (13055 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
          val first = lookupNameTable[1]
          val second = first
          val nameOut = arrayOfNulls<Any>(1)
          decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
          method = MethodLookup.resolve(offset, count, key, -378909046, false,
            nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
        }
        ((method as Method).invoke(null, context) as Int) != 0
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      // The signature is null when no signing info or signers are available and is passed into the
      // report as is.
      val signature = readRomSignature()
      // Arguments are positional: the third and fifth report fields are always false here, the
      // others follow the checks above in order, and the signature comes last.
      val report = EnvironmentReport(installerPackageName, primaryFlag, false, secondaryFlag, false,
        extraFlag, globalFlag, contextFlag, signature)
      val sendArgs = arrayOfNulls<Any>(2)
      val client = RestClient()
      sendArgs[0] = client
      sendArgs[1] = report
      // The args array carries the client in slot 0 and the report in slot 1; the last int comes
      // from the client's identity hash.
      RestClient.dispatch(sendArgs, -1986577733, 1986577739, System.identityHashCode(client))
      val reportPrefixOut = arrayOfNulls<Any>(1)
      // Logs the report through its toString after another decoded prefix, and only once dispatch
      // has returned without throwing.
      decodeWithLongKey((ViewConfiguration.getTouchSlop() shr 8) + 5659, charArrayOf(), reportPrefixOut)
      val reportPrefix = (reportPrefixOut[0] as String).intern()
      LogInstrumentation.d(tag, StringBuilder(reportPrefix).append(report).toString())
      return
    } catch (e: Exception) {
      // The stack trace is turned into a String so that it can be recorded with the fixed error
      // code.
      val error = NewRelicError.ENVIRONMENT_CHECKER_FAILED
      val stackTraceString = Log.getStackTraceString(e)
      NewRelicUtils.recordError(error, stackTraceString)
    }
  }

  /**
   * Returns true as soon as the global check gives a non-zero value, without consulting the
   * context check. Otherwise the context check under id 228794074 decides, so a global result of 0
   * with a context result of 3 gives true, and 0 with 0 gives false.
   */
  @JvmStatic
  fun isSuspicious(): Boolean {
    val globalCheck: Int = try {
      var method = MethodLookup.cached(-888500238)
      if (method == null) {
        val offset = (ViewConfiguration.getTapTimeout() shr 16) + 36
        val uptime = SystemClock.uptimeMillis()
        val count = 468 - uptime.compareTo(0L)
        val key = (View.MeasureSpec.getMode(0) + 13055).toChar()
        val first = lookupNameTable[1]
        val second = first
        val nameOut = arrayOfNulls<Any>(1)
        decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
        method = MethodLookup.resolve(offset, count, key, 801365922, false,
          nameOut[0] as String, arrayOf<Class<*>>())
      }
      (method as Method).invoke(null) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // Both branches resolve the same context check and differ only in how the resolve arguments
    // are computed. On the odd branch, a zero result returns false and any other value falls
    // through to the final true.
    if (globalCheck == 0) {
      val next = counterA + 31
      counterB = next % 128
      if (next % 2 == 0) {
        val context: Context = application
        val contextCheck: Int = try {
          var method = MethodLookup.cached(228794074)
          if (method == null) {
            val offset = 35 - TextUtils.indexOf("", '0', 0)
            val count = 466 - TextUtils.lastIndexOf("", '0', 0)
            val key = (13055 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
            val first = lookupNameTable[1]
            val second = first
            val nameOut = arrayOfNulls<Any>(1)
            decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
            method = MethodLookup.resolve(offset, count, key, -378909046, false,
              nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
          }
          (method as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val trap = 0 / 0
        if (contextCheck == 0) {
          return false
        }
      } else {
        val context: Context = application
        val contextCheck: Int = try {
          var method = MethodLookup.cached(228794074)
          if (method == null) {
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 36
            val count = TextUtils.indexOf("", "", 0, 0) + 467
            val key = (13055 - View.combineMeasuredStates(0, 0)).toChar()
            val first = lookupNameTable[1]
            val second = first
            val nameOut = arrayOfNulls<Any>(1)
            decodeLookupName(first.toInt(), second.toInt(), second.toShort(), nameOut)
            method = MethodLookup.resolve(offset, count, key, -378909046, false,
              nameOut[0] as String, arrayOf<Class<*>>(Context::class.java))
          }
          (method as Method).invoke(null, context) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        if (contextCheck == 0) {
          return false
        }
      }
    }
    val next = counterA + 49
    counterB = next % 128
    return true
  }

  // 빌드 정보에 에뮬레이터 흔적이 있는지 검사
  private fun buildDeviceSignature(args: Array<Any?>): Any {
    // Runs a chain of twelve tests: two fingerprint prefixes, three case-insensitive model
    // substrings, one case-insensitive manufacturer substring, three product prefixes, one
    // case-sensitive product substring and two exact hardware values. It returns false only when
    // every test misses; the first hit skips the rest and ends at the final true. args is ignored.
    // Null Build fields become empty strings, so the tests never see null.
    val fingerprint = Build.FINGERPRINT ?: ""
    val model = Build.MODEL ?: ""
    var manufacturer: String? = Build.MANUFACTURER
    if (manufacturer == null) {
      val next = counterB + 85
      counterA = next % 128
      manufacturer = ""
    }
    var product: String? = Build.PRODUCT
    if (product == null) {
      val next = counterA + 67
      counterB = next % 128
      product = ""
    }
    val hardware = Build.HARDWARE ?: ""

    val fingerprintPrefixOut = arrayOfNulls<Any>(1)
    decodeWithLongKey(54829 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), fingerprintPrefixOut)
    // Each marker is decoded just before its test, so later markers are decoded only when all
    // earlier tests missed.
    if (!fingerprint.startsWith((fingerprintPrefixOut[0] as String).intern())) {
      val threadTime = SystemClock.currentThreadTimeMillis()
      val otherFingerprintShift = 432307773 - threadTime.compareTo(-1L)
      val otherFingerprintMask = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
      val otherFingerprintOut = arrayOfNulls<Any>(1)
      decodeWithCharKey(otherFingerprintShift, charArrayOf(), otherFingerprintMask, charArrayOf(), charArrayOf(), otherFingerprintOut)
      if (!fingerprint.startsWith((otherFingerprintOut[0] as String).intern())) {
        val modelText: CharSequence = model
        val nanos = SystemClock.elapsedRealtimeNanos()
        val modelShift = 24440 - nanos.compareTo(0L)
        val modelOut = arrayOfNulls<Any>(1)
        decodeWithLongKey(modelShift, charArrayOf(), modelOut)
        // contains with ignoreCase true matches the marker in any letter case anywhere in MODEL.
        if (!modelText.contains((modelOut[0] as String).intern(), true)) {
          val next = counterA + 19
          counterB = next % 128
          val secondModelShift = -1 - TextUtils.lastIndexOf("", '0', 0)
          val secondModelMask = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
          val secondModelOut = arrayOfNulls<Any>(1)
          decodeWithCharKey(secondModelShift, charArrayOf(), secondModelMask, charArrayOf(), charArrayOf(), secondModelOut)
          if (!modelText.contains((secondModelOut[0] as String).intern(), true)) {
            val nextAgain = counterB + 103
            counterA = nextAgain % 128
            val thirdModelShift = -364715854 - (ViewConfiguration.getTapTimeout() shr 16)
            val thirdModelMask = ExpandableListView.getPackedPositionType(0L).toChar()
            val thirdModelOut = arrayOfNulls<Any>(1)
            decodeWithCharKey(thirdModelShift, charArrayOf(), thirdModelMask, charArrayOf(), charArrayOf(), thirdModelOut)
            if (!modelText.contains((thirdModelOut[0] as String).intern(), true)) {
              val manufacturerText: CharSequence = manufacturer
              val manufacturerOut = arrayOfNulls<Any>(1)
              decodeWithLongKey(KeyEvent.getDeadChar(0, 0) + 17569, charArrayOf(), manufacturerOut)
              if (!manufacturerText.contains((manufacturerOut[0] as String).intern(), true)) {
                val productOut = arrayOfNulls<Any>(1)
                decodeWithLongKey(TextUtils.getTrimmedLength("") + 19793, charArrayOf(), productOut)
                // The product tests use startsWith, which is case-sensitive, and at the fourth
                // step a plain contains without ignoreCase.
                if (!product.startsWith((productOut[0] as String).intern())) {
                  val complexValue = TypedValue.complexToFloat(0)
                  val secondProductShift = if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
                  val secondProductMask = ((ViewConfiguration.getPressedStateDuration() shr 16) + 4052).toChar()
                  val secondProductOut = arrayOfNulls<Any>(1)
                  decodeWithCharKey(secondProductShift, charArrayOf(), secondProductMask, charArrayOf(), charArrayOf(), secondProductOut)
                  if (!product.startsWith((secondProductOut[0] as String).intern())) {
                    val thirdProductOut = arrayOfNulls<Any>(1)
                    decodeWithLongKey(1601 - Color.argb(0, 0, 0, 0), charArrayOf(), thirdProductOut)
                    if (!product.startsWith((thirdProductOut[0] as String).intern())) {
                      val productText: CharSequence = product
                      val productPartOut = arrayOfNulls<Any>(1)
                      decodeWithLongKey(3929 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(), productPartOut)
                      if (!productText.contains((productPartOut[0] as String).intern())) {
                        val hardwareShift = ViewConfiguration.getJumpTapTimeout() shr 16
                        val hardwareMask = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        val hardwareOut = arrayOfNulls<Any>(1)
                        decodeWithCharKey(hardwareShift, charArrayOf(), hardwareMask, charArrayOf(), charArrayOf(), hardwareOut)
                        // HARDWARE must equal a marker exactly; a value that merely contains the
                        // marker does not count.
                        if (hardware != (hardwareOut[0] as String).intern()) {
                          val otherHardwareOut = arrayOfNulls<Any>(1)
                          decodeWithLongKey((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 45127, charArrayOf(), otherHardwareOut)
                          if (hardware != (otherHardwareOut[0] as String).intern()) {
                            // Reached only when all twelve tests missed.
                            return false
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    val next = counterA + 113
    counterB = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return true
  }

  // Long 키 기반 문자열 복호화
  private fun decodeWithLongKey(seed: Int, encoded: CharArray, out: Array<Any?>) {
    // Decodes encoded into out[0] in two passes. The first pass turns each char into a Long
    // through a resolved method that reads the state and masks it with lookupKey and a fixed
    // constant; the second pass keeps the low 16 bits of each Long as a char. seed is stored on
    // the state before any work, and an empty encoded array gives an empty String.
    val state = LongKeyState()
    state.seed = seed
    val length = encoded.size
    val decoded = LongArray(length)
    state.index = 0
    // The loop body never increments state.index itself, so the loop ends only if the call under
    // id 742444722, which receives state as both arguments, moves the index forward.
    while (state.index < encoded.size) {
      val position = state.index
      val encodedChar = encoded[state.index]
      val value: Long = try {
        var method = MethodLookup.cached(-685635174)
        if (method == null) {
          val offset = 36 - MotionEvent.axisFromString("")
          val count = 282 - KeyEvent.getModifierMetaStateMask().toByte()
          val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          method = MethodLookup.resolve(offset, count,
            (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1).toChar(), 871061962, false, "",
            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, encodedChar.code, state, state) as Long
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // lookupKey XOR the constant is the same at every position, so each value is masked by one
      // fixed 64-bit value.
      decoded[position] = value xor (lookupKey xor 0x63ac783c8156cb00L)
      try {
        var method = MethodLookup.cached(742444722)
        if (method == null) {
          val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21
          val uptime = SystemClock.uptimeMillis()
          val count = uptime.compareTo(0L) + 659
          val key = (23601 - KeyEvent.keyCodeFromString("")).toChar()
          val first = methodNameTable[2]
          val second = first
          method = MethodLookup.resolve(offset, count, key, -930504990, false,
            decodeMethodName(second, (second - 1).toByte().toShort(), first.toInt()),
            arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val next = decodeCounterB + 61
      decodeCounterA = next % 128
    }
    val chars = CharArray(length)
    // The second pass restarts from index 0 and again depends on the id 742444722 call to advance
    // the index.
    state.index = 0
    while (state.index < encoded.size) {
      val next = decodeCounterB + 105
      decodeCounterA = next % 128
      if (next % 2 != 0) {
        // toInt().toChar() keeps only the low 16 bits of each Long, so the high bits of the mask
        // drop out.
        chars[state.index] = decoded[state.index].toInt().toChar()
        try {
          var method = MethodLookup.cached(742444722)
          if (method == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 21
            val count = (ViewConfiguration.getWindowTouchSlop() shr 8) + 660
            val key = (23601 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val first = methodNameTable[2]
            val second = first
            method = MethodLookup.resolve(offset, count, key, -930504990, false,
              decodeMethodName(second, (second - 1).toByte().toShort(), first.toInt()),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val trap = 48 / 0
      } else {
        // Same store and same state-advancing call as the other branch; only the arguments used
        // when resolution is needed differ.
        chars[state.index] = decoded[state.index].toInt().toChar()
        try {
          var method = MethodLookup.cached(742444722)
          if (method == null) {
            val uptime = SystemClock.uptimeMillis()
            val offset = 22 - uptime.compareTo(0L)
            val count = TextUtils.getOffsetBefore("", 0) + 660
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val key = (23602 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val first = methodNameTable[2]
            val second = first
            method = MethodLookup.resolve(offset, count, key, -930504990, false,
              decodeMethodName(second, (second - 1).toByte().toShort(), first.toInt()),
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val after = decodeCounterB + 79
      decodeCounterA = after % 128
    }
    out[0] = String(chars)
  }

  /**
   * Reads the flags of the running application instance, so the result follows the installed
   * package's manifest.
   */
  @JvmStatic
  /** A release build of the app (not debuggable). */
  fun isProduction(): Boolean =
    (application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) == 0

  /**
   * Decodes two strings and compares them ignoring case. Only when they differ does it consult
   * dispatch, that is buildDeviceSignature, and it returns true when that reports a hit; equal
   * strings or no hit lead to false.
   */
  fun isEmulator(): Boolean {
    val referenceOut = arrayOfNulls<Any>(1)
    decodeWithLongKey(56941 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), referenceOut)
    val reference = (referenceOut[0] as String).intern()
    val candidateShift = ViewConfiguration.getMaximumFlingVelocity() shr 16
    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    // compareTo yields -1, 0 or 1, so the mask lies in 44050..44052.
    val candidateMask = (packedPosition.compareTo(0L) + 44051).toChar()
    val candidateOut = arrayOfNulls<Any>(1)
    decodeWithCharKey(candidateShift, charArrayOf(), candidateMask, charArrayOf(), charArrayOf(), candidateOut)
    if (!reference.equals((candidateOut[0] as String).intern(), ignoreCase = true)) {
      val next = counterA + 39
      counterB = next % 128
      // dispatch ignores the tokens and the truncated current time; only its Boolean result
      // matters here.
      if (dispatch(arrayOf(), 533758094, -533758094, System.currentTimeMillis().toInt()) as Boolean) {
        return true
      }
    }
    val after = counterB + 77
    counterA = after % 128
    if (after % 2 != 0) {
      throw NullPointerException()
    }
    return false
  }

  /**
   * Formats each byte with a decoded String.format pattern, appends the pieces in order and may
   * insert a decoded separator after a piece; an empty array gives an empty String.
   */
  private fun bytesToHex(bytes: ByteArray): String {
    val builder = StringBuilder()
    val length = bytes.size
    for (index in 0 until length) {
      val next = counterB + 61
      counterA = next % 128
      val value = bytes[index]
      val patternOut = arrayOfNulls<Any>(1)
      // The pattern is decoded again for every byte, so an n-byte input runs the decoder n times
      // for patterns alone.
      decodeWithLongKey(TextUtils.indexOf("", '0', 0) + 14622, charArrayOf(), patternOut)
      val hex = String.format((patternOut[0] as String).intern(), value)
      builder.append(hex)
      if (bytes.indexOf(value) != bytes.size - 1) {
        val nextAgain = counterA + 119
        counterB = nextAgain % 128
        val separator: Any?
        if (nextAgain % 2 == 0) {
          val separatorOut = arrayOfNulls<Any>(1)
          decodeWithLongKey(65063 - KeyEvent.getDeadChar(0, 1), charArrayOf('\u5ed1'), separatorOut)
          separator = separatorOut[0]
        } else {
          val separatorOut = arrayOfNulls<Any>(1)
          // Both branches decode the same one-char input and differ only in the arguments given to
          // getDeadChar when computing the seed.
          decodeWithLongKey(65063 - KeyEvent.getDeadChar(0, 0), charArrayOf('\u5ed1'), separatorOut)
          separator = separatorOut[0]
        }
        builder.append((separator as String).intern())
      }
    }
    return builder.toString()
  }

  /**
   * Wrapper that advances the shared counter and then reads the signing digest through
   * getRomSignature.
   */
  private fun readRomSignature(): String? {
    val next = counterA + 113
    counterB = next % 128
    if (next % 2 == 0) {
      getRomSignature()
      throw NullPointerException()
    }
    return getRomSignature()
  }

  // 앱 서명 인증서의 다이제스트를 구한다
  private fun getRomSignature(): String? {
    // Uses GET_SIGNING_CERTIFICATES and SigningInfo, which the platform provides from API level
    // 28. Each current signer is digested with an algorithm whose name is decoded per signer, then
    // converted by bytesToHex; the result is null when signing info or signers are missing.
    val context: Context = application
    val signingInfo: SigningInfo? = context.packageManager
      .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
    if (signingInfo != null) {
      val next = counterA + 93
      counterB = next % 128
      val signers: Array<Signature>? = signingInfo.apkContentsSigners
      if (signers != null) {
        val digests = ArrayList<String>(signers.size)
        for (signature in signers) {
          val nextAgain = counterA + 39
          counterB = nextAgain % 128
          val algorithmShift = Color.red(0)
          val algorithmMask = (31282 - Process.getGidForName("")).toChar()
          val algorithmOut = arrayOfNulls<Any>(1)
          decodeWithCharKey(algorithmShift, charArrayOf(), algorithmMask, charArrayOf(), charArrayOf(), algorithmOut)
          // getInstance throws NoSuchAlgorithmException for an unsupported name, and run's catch
          // then records the failure.
          val md = MessageDigest.getInstance((algorithmOut[0] as String).intern())
          md.update(signature.toByteArray())
          val digest = md.digest()
          digests.add(bytesToHex(digest))
        }
        // Every signer is digested, but only the first digest is returned; an empty signer array
        // yields null through firstOrNull.
        return digests.firstOrNull()
      }
    }
    return null
  }

  // Char 키 기반 문자열 복호화
  private fun decodeWithCharKey(shift: Int, encoded: CharArray, mask: Char, table: CharArray, stream: CharArray, out: Array<Any?>) {
    // Decodes encoded into out[0] one char per step. stream and table are copied first, so the
    // caller's arrays stay unchanged; mask is XORed into stream char 0 and shift is added to table
    // char 2. Each step takes two slot indexes from resolved methods, updates the state with a
    // stream value times 32718 and a table char, rewrites one table and stream slot, and XORs that
    // stream char with the input char and the key fields.
    val state = CharKeyState()
    val streamLength = stream.size
    val streamChars = CharArray(streamLength)
    val tableLength = table.size
    val tableChars = CharArray(tableLength)
    System.arraycopy(stream, 0, streamChars, 0, streamLength)
    System.arraycopy(table, 0, tableChars, 0, tableLength)
    streamChars[0] = (streamChars[0].code xor mask.code).toChar()
    tableChars[2] = (tableChars[2].code + shift.toChar().code).toChar()
    val length = encoded.size
    val decoded = CharArray(length)
    state.index = 0
    while (state.index < length) {
      val next = decodeCounterA + 43
      decodeCounterB = next % 128
      val firstSlot: Int = try {
        var method = MethodLookup.cached(-753666793)
        if (method == null) {
          method = MethodLookup.resolve(15 - TextUtils.lastIndexOf("", '0', 0),
            Color.alpha(0) + 2247,
            (59293 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), 937076039,
            false, "", arrayOf<Class<*>>(Any::class.java))
        }
        (method as Method).invoke(null, state) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val secondSlot: Int = try {
        var method = MethodLookup.cached(-1634654498)
        if (method == null) {
          val offset = Color.blue(0) + 15
          val nanos = SystemClock.elapsedRealtimeNanos()
          val count = nanos.compareTo(0L) + 596
          val key = (54782 - TextUtils.getCapsMode("", 0, 0)).toChar()
          val first = methodNameTable[2]
          val second = (first - 1).toByte()
          method = MethodLookup.resolve(offset, count, key, 2052617870, false,
            decodeMethodName(first, second.toShort(), (second.toInt() and 0x21).toByte().toInt()),
            arrayOf<Class<*>>(Any::class.java))
        }
        (method as Method).invoke(null, state) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // state.index % 4 cycles through the first four stream chars, e.g. step 5 reads slot 1, so
      // inputs of four or more chars need at least four stream entries.
      val mixedFirst = streamChars[state.index % 4].code * 32718
      val tableFirst = tableChars[firstSlot]
      try {
        var method = MethodLookup.cached(2027879510)
        if (method == null) {
          val offset = Color.argb(0, 0, 0, 0) + 19
          val count = ImageFormat.getBitsPerPixel(0) + 802
          val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
          val first = methodNameTable[2]
          val second = (first - 1).toByte()
          method = MethodLookup.resolve(offset, count, key, -1676170234, false,
            decodeMethodName(first, second.toShort(), (second.toInt() and 0x20).toByte().toInt()),
            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
        }
        (method as Method).invoke(null, state, mixedFirst, tableFirst.code)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val mixedSecond = streamChars[secondSlot].code * 32718
      // tableSecond reads firstSlot, the same slot as tableFirst, while the write-back below
      // targets secondSlot.
      val tableSecond = tableChars[firstSlot]
      val replaced: Char = try {
        var method = MethodLookup.cached(-1971348590)
        if (method == null) {
          val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
          val offset = packedPosition.compareTo(0L) + 44
          val count = 1259 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
          val key = ((ViewConfiguration.getPressedStateDuration() shr 16) + 16855).toChar()
          val first = methodNameTable[2]
          val second = (first - 1).toByte()
          method = MethodLookup.resolve(offset, count, key, 1857473474, false,
            decodeMethodName(first, second.toShort(), (second.toInt() and 0x1f).toByte().toInt()),
            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
        }
        (method as Method).invoke(null, mixedSecond, tableSecond.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The table char at secondSlot is replaced by the resolved result, and the stream char there
      // becomes state.current as left by the calls above; the XOR below reads that new value.
      tableChars[secondSlot] = replaced
      streamChars[secondSlot] = state.current
      val position = state.index
      val encodedChar = encoded[state.index]
      // Only the low 16 bits survive the final toInt().toChar(). The intKey and charKey terms are
      // narrowed to 32 and 16 bits before widening, so each key adds one fixed mask shared by
      // every position.
      decoded[position] = ((streamChars[secondSlot].code xor encodedChar.code).toLong() xor
        (longKey xor CHAR_KEY_MASK) xor
        (intKey.toLong() xor CHAR_KEY_MASK).toInt().toLong() xor
        (charKey.code.toLong() xor CHAR_KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
      // Unlike decodeWithLongKey, this loop advances the index itself.
      state.index++
      val after = decodeCounterA + 77
      decodeCounterB = after % 128
    }
    out[0] = String(decoded)
  }

  /**
   * Sets the four key fields that the decoders mix in; init calls it before its first decode, and
   * calling it again only rewrites the same values.
   */
  internal fun initKeys() {
    longKey = 7478811928576645419L
    intKey = -412632416
    charKey = '\ubaa0'
    lookupKey = -5413724216588462613L
  }

  /**
   * Same dispatch call and cast as the fallback in isEmulator, returning buildDeviceSignature's
   * result directly.
   */
  private fun isEmulatorBuild(): Boolean {
    return dispatch(arrayOf(), 533758094, -533758094, System.currentTimeMillis().toInt()) as Boolean
  }

  // 메서드 이름 복호화 (바이트 하나가 문자 하나)
  private fun decodeMethodName(count: Byte, offset: Short, start: Int): String {
    // Builds a Latin-1 string of count*3 + 1 chars. The first char is 100 - start, and each later
    // one subtracts the next methodNameTable byte, starting at index offset + 5. For example,
    // count 2, offset 1 and start 2 give 7 chars, starting from 98 and reading indexes 6 through
    // 11. toByte keeps only the low 8 bits of the running value.
    var value = 100 - start
    val last = count * 3
    var position = offset + 4
    val table: ByteArray? = methodNameTable
    val bytes = ByteArray(last + 1)
    var index: Int
    if (table == null) {
      index = 0
      value += -last
    } else {
      index = 0
    }
    while (true) {
      position++
      bytes[index] = value.toByte()
      if (index == last) {
        // ISO_8859_1 maps each byte to the char with the same unsigned code, so no byte is dropped
        // or merged.
        return String(bytes, Charsets.ISO_8859_1)
      }
      index++
      value += -table!![position]
    }
  }

  // 조회용 이름 복호화 (바이트 하나가 문자 하나)
  private fun decodeLookupName(base: Int, length: Int, offset: Short, out: Array<Any?>) {
    // Builds a Latin-1 string of 23 - length*4 chars. It starts at 73 - base*4 and on each step
    // subtracts the next lookupNameTable byte and adds 1, starting at index 22 - offset*18. For
    // example, base 1, length 1 and offset 1 give 19 chars, starting from 69 and reading indexes 4
    // through 21. A length above 5 makes the array size negative and throws
    // NegativeArraySizeException.
    val scaledLength = length * 4
    var value = 73 - base * 4
    var position = 21 - offset * 18
    val table: ByteArray? = lookupNameTable
    val bytes = ByteArray(23 - scaledLength)
    val last = 22 - scaledLength
    var index: Int
    if (table == null) {
      value = last + -value + 1
      index = 0
    } else {
      index = 0
    }
    while (true) {
      bytes[index] = value.toByte()
      position++
      if (index == last) {
        // The result goes to out[0], the same out-parameter convention that the other decoders
        // use.
        out[0] = String(bytes, Charsets.ISO_8859_1)
        return
      }
      val step = table!![position]
      index++
      value = value + -step + 1
    }
  }
}
