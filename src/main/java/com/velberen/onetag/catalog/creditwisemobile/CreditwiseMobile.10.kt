package com.velberen.onetag.catalog.creditwisemobile

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.catalog.api.OneTagCatalogMultiValueParam
import runtime.CipherState
import runtime.MethodCache
import java.lang.reflect.Method
import java.util.Collections

class CreditwiseMobile private constructor() {

  class UiFeatures : OneTagCatalogMultiValueParam() {

    private val values: MutableMap<String, Any> = mutableMapOf()

    override val attributes: Map<String, Any>
      get() = Collections.unmodifiableMap(values)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UiFeatures) return false
      return values == other.attributes
    }

    override fun hashCode(): Int = values.hashCode()
  }

  class Notification : OneTagCatalogMultiValueParam() {

    private val values: MutableMap<String, Any> = mutableMapOf()

    override val attributes: Map<String, Any>
      get() = Collections.unmodifiableMap(values)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Notification) return false
      return values == other.attributes
    }

    override fun hashCode(): Int = values.hashCode()
  }

  class AbTesting : OneTagCatalogMultiValueParam() {

    private var values: Map<String, Any>? = null

    override val attributes: Map<String, Any>
      get() = Collections.unmodifiableMap(values)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AbTesting) return false
      return values == other.attributes
    }

    override fun hashCode(): Int {
      throw NullPointerException()
    }
  }

  abstract class CreditwiseMobileTag : OneTagCatalogEvent()

  class RemotePushNotificationBespokeShown
  constructor(
    private val description: String,
    private val messageTypeCode: String,
    private val alertTrackingId: String
  ) : CreditwiseMobileTag() {

    init {
      attributes["catalogEventName"] = "remote_push_notification_bespoke_shown"
      attributes["catalogName"] = "creditwise_mobile"
      attributes["schemaName"] = "/schemas/udo_catalog_schema"

      val map = attributes
      val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val len = 9 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
      val out = arrayOfNulls<Any>(1)
      decodeStringInto(len, intArrayOf(), out)
      map[(out[0] as String).intern()] = "push_notification"

      val map1 = attributes
      val len1 = 9 - android.os.Process.getGidForName("")
      val out1 = arrayOfNulls<Any>(1)
      decodeStringInto(len1, intArrayOf(), out1)
      map1["lobIdentifier"] = (out1[0] as String).intern()

      val map2 = attributes
      val len2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 14
      val out2 = arrayOfNulls<Any>(1)
      decodeStringInto(len2, intArrayOf(), out2)
      map2[(out2[0] as String).intern()] = "card"

      attributes["featureNameGroup"] = "Alerts and Notifications"

      val map3 = attributes
      val len3 = TextUtils.getOffsetBefore("", 0) + 11
      val out3 = arrayOfNulls<Any>(1)
      decodeStringInto(len3, intArrayOf(), out3)
      map3[(out3[0] as String).intern()] = "Remote Notifications"

      attributes["featureState"] = "interim"

      val map4 = attributes
      val len4 = Color.alpha(0) + 7
      val out4 = arrayOfNulls<Any>(1)
      decodeStringInto(len4, intArrayOf(), out4)
      map4["pushNotificationCategory"] = (out4[0] as String).intern()

      attributes["pushNotificationInteractionType"] = "shown"
      attributes["pushNotificationSystem"] = "messagehub"
      attributes["pushNotificationDescription"] = description
      attributes["messagehubMessageTypeCode"] = messageTypeCode
      attributes["messagehubAlertTrackingId"] = alertTrackingId

      attributes["udoVersion"] = "1.14.0"
      attributes["tagCatalogVersion"] = "1.1.0"
    }

    @JvmField
    var uiFeatures: List<UiFeatures> = emptyList()
    @JvmField
    var notifications: List<Notification> = emptyList()
    @JvmField
    var abTestings: List<AbTesting> = emptyList()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RemotePushNotificationBespokeShown) return false
      return attributes == other.attributes
    }

    override fun hashCode(): Int = attributes.hashCode()

    companion object {
      private var stateA: Int = 0
      private var stateB: Int = 1
      private var keyWords: IntArray? = intArrayOf()
      private val decodeKey = 135
      private val decodeData = byteArrayOf()

      // Decodes the encoded words in [indices] and stores the first [len] characters in arr[0];
      // the cipher's steps are resolved reflectively through MethodCache.
      @JvmStatic
      private fun decodeStringInto(
        len: Int,
        indices: IntArray,
        arr: Array<Any?>
      ) {
        val state = CipherState()
        val result = CharArray(4)
        val c = CharArray(indices.size * 2)
        var x: IntArray? = keyWords
        if (x != null) {
          val size = x.size
          val y = IntArray(size)
          var idx = 0
          while (idx < size) {
            val word = x[idx]
            val converted = try {
              var method: Any? = MethodCache.cached(-1091570964)
              if (method == null) {
                val b: Byte = 0
                val b1: Byte = b
                method = MethodCache.load(
                  (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15,
                  597 - TextUtils.getTrimmedLength(""),
                  (54782 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                  1512481468,
                  false,
                  decodeName(b.toInt(), b1.toInt(), b1.toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
              }
              (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            y[idx] = converted
            idx++
            val next = stateB + 45
            stateA = next % 128
          }
          x = y
        }
        val length = x!!.size
        val keys = IntArray(length)
        var source: IntArray? = keyWords
        if (source != null) {
          val size = source.size
          val y = IntArray(size)
          for (idx in 0 until size) {
            val word = source[idx]
            val converted = try {
              var method: Any? = MethodCache.cached(-1091570964)
              if (method == null) {
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val b: Byte = 0
                val b1: Byte = b
                method = MethodCache.load(
                  (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15,
                  (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 597,
                  (54782 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                  1512481468,
                  false,
                  decodeName(b.toInt(), b1.toInt(), b1.toInt()),
                  arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
              }
              (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            y[idx] = converted
          }
          source = y
        }
        System.arraycopy(source, 0, keys, 0, length)
        state.index = 0
        while (state.index < indices.size) {
          val next = stateA + 63
          stateB = next % 128
          result[0] = (indices[state.index] shr 16).toChar()
          result[1] = indices[state.index].toChar()
          result[2] = (indices[state.index + 1] shr 16).toChar()
          result[3] = indices[state.index + 1].toChar()

          state.left = (result[0].code shl 16) + result[1].code
          state.right = (result[2].code shl 16) + result[3].code

          CipherState.transformKeys(keys)
          var round = 0
          while (round < 16) {
            val counter = stateB + 81
            stateA = counter % 128
            if (counter % 2 != 0) {
              state.left = state.left xor keys[round]
              val mixed = CipherState.roundFunction(state.left)
              val output = try {
                var method: Any? = MethodCache.cached(-359089511)
                if (method == null) {
                  val threadTime = SystemClock.currentThreadTimeMillis()
                  val b: Byte = 0
                  val b1: Byte = (b + 5).toByte()
                  method = MethodCache.load(
                    29 - (android.os.Process.myPid() shr 22),
                    1754 - View.resolveSize(0, 0),
                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                    240249545,
                    false,
                    decodeName(b.toInt(), b1.toInt(), (b1 - 5).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                  )
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              state.left = state.right
              state.right = output
              round += 124
              continue
            }
            state.left = state.left xor keys[round]
            val mixed = CipherState.roundFunction(state.left)
            val output = try {
              var method: Any? = MethodCache.cached(-359089511)
              if (method == null) {
                val b: Byte = 0
                val b1: Byte = (b + 5).toByte()
                method = MethodCache.load(
                  29 - Color.argb(0, 0, 0, 0),
                  1753 - TextUtils.lastIndexOf("", '0', 0, 0),
                  (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                  240249545,
                  false,
                  decodeName(b.toInt(), b1.toInt(), (b1 - 5).toByte().toInt()),
                  arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
              }
              (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            state.left = state.right
            state.right = output
            round++
          }
          val temp: Int = state.left
          state.left = state.right
          state.right = temp
          state.right = state.right xor keys[16]
          state.left = state.left xor keys[17]

          result[0] = (state.left ushr 16).toChar()
          result[1] = state.left.toChar()
          result[2] = (state.right ushr 16).toChar()
          result[3] = state.right.toChar()
          CipherState.transformKeys(keys)
          c[state.index * 2] = result[0]
          c[state.index * 2 + 1] = result[1]
          c[state.index * 2 + 2] = result[2]
          c[state.index * 2 + 3] = result[3]
          try {
            var method: Any? = MethodCache.cached(-2047896294)
            if (method == null) {
              val b: Byte = 0
              method = MethodCache.load(
                View.resolveSize(0, 0) + 24,
                Drawable.resolveOpacity(0, 0) + 914,
                (51742 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                1629930826,
                false,
                decodeName(b.toInt(), (b.toInt() or 6).toByte().toInt(), b.toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        arr[0] = String(c, 0, len)
      }

      // Builds a member name for the reflective lookups from decodeData.
      @JvmStatic
      private fun decodeName(offset: Int, seed: Int, units: Int): String {
        val last = units * 3
        val data: ByteArray? = decodeData
        var value = seed + 110
        var position = 3 - offset * 2
        val bytes = ByteArray(last + 1)
        var written = -1
        if (data == null) {
          value = last + value
        }
        while (true) {
          written++
          bytes[written] = value.toByte()
          position++
          if (written == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          value += data!![position]
        }
      }
    }
  }
}
