/*
 * Turns each identity analytic into a key-pair event with extra attributes, hands it to the
 * wrapped handler, and returns the analytic unchanged. invoke drives the work: describe names the
 * event, attributesOf converts its metadata, and the constructor providers are asked again on
 * every call. Attribute keys and the skip prefix come from decoded, which runs decodeString's
 * two-char block rounds. decodeName builds the names used for the reflective round lookups.
 */
package com.velberen.android.identity.govid.common.internal.analytics

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.extensions.error
import com.velberen.android.identity.events.extensions.isTrustedDevice
import com.velberen.android.identity.events.extensions.keyPairEvent
import com.velberen.android.identity.events.extensions.putAttribute
import com.velberen.android.identity.events.extensions.toEvent
import com.velberen.android.identity.events.toMutableEvent
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implements a suspend function from analytic to analytic. formatJson and createException default
 * to the companion helpers and can be replaced through the constructor.
 */
internal class GovIdSelfieKeyPairEventHandlerInterceptor(
  private val handler: KeyPairEventHandler,
  private val isTrustedSelfieProvider: suspend () -> Boolean,
  private val clientFingerprintRepoProvider: () -> ClientFingerprintRepo?,
  private val selectedDocumentTypeProvider: suspend () -> String?,
  private val formatJson: (String) -> String = Companion::formatJsonText,
  private val createException: (String) -> Exception = Companion::exceptionFor,
) : suspend (analytic: IdentityAnalytic) -> IdentityAnalytic {

  override suspend fun invoke(analytic: IdentityAnalytic): IdentityAnalytic {
    // An analytic is skipped when its description contains the decoded separator followed by any
    // ignored name. For errors this matches the "code, separator, name" form that describe builds.
    ignoredAnalyticNames.forEach { name ->
      if (analytic.describe().contains(
          decoded(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 1,
            charArrayOf('\u165f', '\ucec8'),
          ) + name,
        )
      ) {
        // Skipped analytics are returned as they came, and the handler never sees them.
        return analytic
      }
    }

    // The event name is the describe() text, and every metadata entry becomes a string attribute.
    val event =
      keyPairEvent(analytic.describe(), *analytic.attributes.attributesOf()).toMutableEvent()
    // The trust flag is computed on each call through the suspend provider, so its value can
    // change between analytics.
    event.isTrustedDevice(AnalyticConstants.trustedSelfieValue(isTrustedSelfieProvider))
    // Fingerprint attributes are added only when a repo is available. A null provider result
    // leaves both keys off the event.
    clientFingerprintRepoProvider()?.let { repo ->
      event.putAttribute(
        decoded(12 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()),
        repo.getValidateFingerprint().token.type,
      )
      event.putAttribute(
        decoded(SystemClock.uptimeMillis().sign + 16, charArrayOf()),
        repo.initiateFingerprint(),
      )
    }
    // The document-type attribute is added only when a type has been selected.
    selectedDocumentTypeProvider()?.let {
      event.putAttribute(decoded(SystemClock.elapsedRealtimeNanos().sign + 19, charArrayOf()), it)
    }

    if (analytic is IdentityAnalytic.Error) {
      // Uses the analytic's own exception when it has one. Otherwise a plain Exception is made
      // whose message is the error code.
      event.error(analytic.event ?: createException(analytic.code))
    }

    // The handler receives an immutable copy built from the mutable event. The caller still gets
    // the original analytic back.
    handler.buildKeyPairEvent(event.toEvent())

    return analytic
  }

  /**
   * Each value is passed through formatJson and keyed by its JsonKey value. The output keeps the
   * map's iteration order, and an empty map yields an empty array.
   */
  private fun Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata>.attributesOf():
    Array<out Pair<String, Event.Attribute>> {
    val attributes = mutableListOf<Pair<String, Event.Attribute>>()
    this.forEach { (key, value) ->
      attributes.add(
        key.value
          to Event.Attribute.StringAttribute(formatJson(value.getJsonValue())),
      )
    }
    return attributes.toTypedArray()
  }

  /**
   * Example: an Action with action "tap" and name "next" becomes "tap:next". An Error with a null
   * name is just its code.
   */
  private fun IdentityAnalytic.describe(): String =
    when (this) {
      is IdentityAnalytic.Page -> this.routeName
      is IdentityAnalytic.Action -> "$action:$name"
      is IdentityAnalytic.Error ->
        "$code${
          if (name != null) {
            decoded(
              -KeyEvent.getModifierMetaStateMask().toByte(),
              charArrayOf('\u165f', '\ucec8'),
            ) + name
          } else {
            ""
          }
        }"
    }

  private companion object {
    private const val LEFT_MIX_KEY = '\u9666'
    private const val LEFT_SHIFT_KEY = '\u0b69'
    private const val RIGHT_MIX_KEY = '\ub86f'
    private const val RIGHT_SHIFT_KEY = '\ue464'

    private val nameBytes = byteArrayOf()

    /**
     * Parses the text as a JSON object and re-serializes it compactly, so "{ \"a\" : 1 }" becomes
     * "{\"a\":1}". Arrays, plain text or any parse failure return the input unchanged.
     */
    private fun String.toJsonText(): String? {
      return try {
        JSONObject(this).toString()
      } catch (ex: Throwable) {
        this
      }
    }

    private fun exceptionFor(text: String): Exception = Exception(text)

    @JvmStatic fun formatJsonText(text: String): String = text.toJsonText() ?: text

    /**
     * The result is interned, so equal decoded strings share one instance.
     */
    private fun decoded(length: Int, encoded: CharArray): String {
      val out = arrayOfNulls<Any>(1)
      decodeString(length, encoded, out)
      return (out[0] as String).intern()
    }

    /**
     * NaN is neither greater than nor equal to zero, so it yields -1.
     */
    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    /**
     * After the XOR, conversion to Char keeps only the low 16 bits, so only the low 16 bits of the
     * constant affect the result.
     */
    private fun mixKey(key: Char): Int = (key.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code

    // Decodes an encrypted string in 16-round blocks of two chars; the round function is looked up by reflection.
    private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
      // cursor.a is the read position. Nothing in this loop increments it, so the loop ends only
      // because the reflective call at the end of each block moves it forward.
      val cursor = ICustomTabsCallbackStubProxy()
      val decoded = CharArray(encoded.size)
      cursor.a = 0
      val block = CharArray(2)
      while (cursor.a < encoded.size) {
        block[0] = encoded[cursor.a]
        block[1] = encoded[cursor.a + 1]
        // sum starts at 58224 and drops by 40503 each round. Every block therefore sees the same
        // 16 sum values.
        var sum = 58224
        for (round in 0 until 16) {
          val right = block[1]
          val left = block[0]
          // The mixed value combines the left char with the current sum and the shifted left char
          // plus a key. The reflective function then folds this into the right char.
          val leftMixed = (left.code + sum) xor ((left.code shl 4) + mixKey(LEFT_MIX_KEY))
          val leftShifted = left.code ushr 5
          val newRight =
            try {
              // The method is first fetched by numeric id. Only when that returns null is it built
              // from the full argument list.
              var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
              if (method == null) {
                val one: Byte = 1
                val zero = (one - 1).toByte()
                method =
                  MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 35,
                    694 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (10528 - View.MeasureSpec.getMode(0)).toChar(),
                    436327759,
                    false,
                    decodeName(one.toInt(), zero, zero.toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                  )
              }
              (method as Method).invoke(null, right.code, leftMixed, leftShifted, LEFT_SHIFT_KEY.code) as Char
            } catch (e: Throwable) {
              // Unwraps reflection's wrapper exception so callers see the underlying error.
              throw e.cause ?: e
            }
          // The right half is replaced before the left half is mixed, so the left update uses this
          // round's new right value.
          block[1] = newRight
          val currentLeft = block[0]
          val rightMixed = (newRight.code + sum) xor ((newRight.code shl 4) + mixKey(RIGHT_MIX_KEY))
          val rightShifted = newRight.code ushr 5
          val newLeft =
            try {
              var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
              if (method == null) {
                val one: Byte = 1
                val zero = (one - 1).toByte()
                method =
                  MediaBrowserCompat.CoroutineDebuggingKt(
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 35,
                    695 - TextUtils.getCapsMode("", 0, 0),
                    (10528 - Drawable.resolveOpacity(0, 0)).toChar(),
                    436327759,
                    false,
                    decodeName(one.toInt(), zero, zero.toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                  )
              }
              (method as Method).invoke(null, currentLeft.code, rightMixed, rightShifted, RIGHT_SHIFT_KEY.code) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          block[0] = newLeft
          sum -= 40503
        }
        // The block is written back at the same position it was read from, after all 16 rounds.
        decoded[cursor.a] = block[0]
        decoded[cursor.a + 1] = block[1]
        try {
          var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
          if (method == null) {
            val zero: Byte = 0
            method =
              MediaBrowserCompat.CoroutineDebuggingKt(
                25 - TextUtils.indexOf("", "", 0, 0),
                1809 - Color.argb(0, 0, 0, 0),
                signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                -301187311,
                false,
                decodeName(zero.toInt(), zero, zero.toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
              )
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first length chars are kept, so length must not exceed encoded.size.
      out[0] = String(decoded, 0, length)
    }

    // Builds the reflective lookup name from nameBytes.
    private fun decodeName(start: Int, offsetFactor: Byte, sizeFactor: Int): String {
      // With offsetFactor 0 the index starts at 3. It is read only after the first byte.
      var index = 3 - offsetFactor * 4
      val extra = sizeFactor * 4
      var value = 99 - start
      val source = nameBytes
      // With sizeFactor 0 the array holds one byte and last is 0. The loop then writes value = 99
      // - start and returns before reading nameBytes.
      val bytes = ByteArray(1 - extra)
      val last = 0 - extra
      var position = 0
      while (true) {
        bytes[position] = value.toByte()
        index++
        val next = position + 1
        if (position == last) {
          // Masking with 0xff maps each byte to a char code from 0 to 255.
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value = -source[index] + value
        position = next
      }
    }
  }
}
