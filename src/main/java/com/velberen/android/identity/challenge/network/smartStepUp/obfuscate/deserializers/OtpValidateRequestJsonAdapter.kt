/*
 * Converts OtpValidateRequest objects to and from JSON text for the JsonAdapter interface. toJson
 * builds a JSONObject holding the request's otp and sessionId and passes it to the imported
 * serialize function. fromJson parses text through JsonObjectFactory.create and reads the same two
 * fields back with getString. The field names are built at runtime by decryptString, whose output
 * depends on the companion's shared NavUser, Data and methodNameBytes values and on the
 * useByteIndices and NavGraph flags.
 */
package com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.JsonObjectFactory
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.challenge.network.smartStepUp.OtpValidateRequest
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * Instances hold no state of their own; all mutable fields live in the companion object, so every
 * instance shares the same counters.
 */
class OtpValidateRequestJsonAdapter : JsonAdapter<OtpValidateRequest> {

  /**
   * The returned request comes only from deserialize; the Key and NavOrder updates around that
   * call do not change it.
   */
  override fun fromJson(json: String): OtpValidateRequest {
    val step = Key + 81
    NavOrder = step % 128
    val request = this.deserialize(json = json)
    val next = NavOrder + 23
    Key = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
    return request
  }

  override fun toJson(value: OtpValidateRequest): String {
    val step = NavOrder + 57
    Key = step % 128
    if (step % 2 != 0) {
      value.serialize()
      throw NullPointerException()
    }
    // The JSON text comes from the private extension below, which fills both fields before calling
    // the imported serializer.
    val json = value.serialize()
    val next = Key + 13
    NavOrder = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return json
  }

  /**
   * Each JSON field name is produced into a one-element array by decryptString, then cast to
   * String and interned before use as a key.
   */
  private fun OtpValidateRequest.serialize(): String {
    val jsonObject = JSONObject()
    val tokenName = arrayOfNulls<Any>(1)
    // makeMeasureSpec(0, 0) returns 0 here, so the offset passed is 127.
    decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, byteArrayOf(), null, tokenName)
    jsonObject.put((tokenName[0] as String).intern(), this@serialize.otp)
    // PointF.length(0, 0) is 0, so the sign expression below yields 0 and the offset is again 127.
    val length = PointF.length(0.0F, 0.0F)
    val phoneNumberName = arrayOfNulls<Any>(1)
    decryptString(
      (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 127,
      null, byteArrayOf(), null, phoneNumberName
    )
    jsonObject.put((phoneNumberName[0] as String).intern(), this@serialize.sessionId)
    // This calls the imported four-argument serialize, not this extension. The two constants sum
    // to zero, the timestamp is truncated to Int, and the result is cast to String.
    val result = serialize(arrayOf<Any?>(jsonObject), 571741040, -571741040, System.currentTimeMillis().toInt()) as String
    val step = Key + 105
    NavOrder = step % 128
    return result
  }

  /**
   * Reads the field names in the same way serialize writes them, so both directions use the same
   * keys.
   */
  private fun deserialize(json: String): OtpValidateRequest {
    // getMinVolume returns 0.0, so the offset computed below is 127 - 0 = 127.
    val minVolume = AudioTrack.getMinVolume()
    val argument = arrayOfNulls<Any>(1)
    decryptString(
      127 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
      null, byteArrayOf(), null, argument
    )
    // The cast fails with ClassCastException if the factory returns anything other than a
    // JSONObject.
    val jsonObject = JsonObjectFactory.create(
      arrayOf<Any?>(json, (argument[0] as String).intern(), json), 612501907,
      -612501907, System.currentTimeMillis().toInt()
    ) as JSONObject
    val tokenName = arrayOfNulls<Any>(1)
    decryptString(View.combineMeasuredStates(0, 0) + 127, null, byteArrayOf(), null, tokenName)
    // getString throws JSONException when the key is absent, so a body missing either field does
    // not produce a request.
    val token = jsonObject.getString((tokenName[0] as String).intern())
    val phoneNumberName = arrayOfNulls<Any>(1)
    decryptString(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, byteArrayOf(), null, phoneNumberName)
    val phoneNumber = jsonObject.getString((phoneNumberName[0] as String).intern())
    // The value read under the first name becomes otpValue and the second becomes sessionIdValue,
    // matching the order serialize writes them.
    val request = OtpValidateRequest(
      otpValue = token,
      sessionIdValue = phoneNumber,
    )
    val step = NavOrder + 89
    Key = step % 128
    if (step % 2 != 0) {
      47 / 0
    }
    return request
  }

  companion object {

    /**
     * Read by decodeText as a table of byte steps, and by both indexed loops in decryptString for
     * their first byte.
     */
    @JvmStatic
    private val methodNameBytes: ByteArray = byteArrayOf()
    @JvmStatic
    private var NavFrag1: Int = 0
    @JvmStatic
    private var NavDialog: Int = 1
    @JvmStatic
    private var Key: Int = 0
    @JvmStatic
    private var NavOrder: Int = 1
    /**
     * Alphabet that decryptString maps character by character before indexing into it.
     */
    @JvmStatic
    private var NavUser: CharArray = charArrayOf()
    /**
     * Argument to the reflected method that yields the key subtracted from every output character.
     */
    @JvmStatic
    private var Data: Int = 1089839128
    /**
     * Checked only when useByteIndices is false; it chooses the char-array path over the int-array
     * path.
     */
    @JvmStatic
    private var NavGraph: Boolean = true
    @JvmStatic
    private var useByteIndices: Boolean = true

    // Decodes an obfuscated string from the given index array and stores it in result[0].
    @JvmStatic
    private fun decryptString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, result: Array<Any?>) {
      // proxy carries the loop length in a and the current index in ICustomTabsCallback, so the
      // reflected call below can read and advance them.
      val proxy = ICustomTabsServiceStubProxy()
      var source = NavUser
      val mapped = CharArray(source.size)
      // Each character of NavUser is passed as its code to a method found by id, or built from the
      // given parameters when that lookup returns null.
      for (index in source.indices) {
        val charValue = try {
          var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
          if (method == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
              27 - currentThreadTimeMillis.compareTo(-1L),
              globalActionKeyTimeout.compareTo(0L) + 2199,
              (ExpandableListView.getPackedPositionGroup(0L) + 55234).toChar(), 350973864,
              false, "", arrayOf<Class<*>>(Int::class.java)
            )
          }
          (method as Method).invoke(null, source[index].code) as Char
        } catch (e: Throwable) {
          // Rethrows the cause when one exists, so callers see the underlying error rather than
          // the reflection wrapper.
          throw e.cause ?: e
        }
        mapped[index] = charValue
      }
      source = mapped

      // The same lookup-or-build pattern gives the key from Data. It is computed once and reused
      // for every character.
      val key = try {
        val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
        ((method ?: MediaBrowserCompat.CoroutineDebuggingKt(
          ExpandableListView.getPackedPositionChild(0L) + 41,
          View.getDefaultSize(0, 0) + 118, (KeyEvent.getDeadChar(0, 0) + 31112).toChar(), -1142432620,
          false, "", arrayOf<Class<*>>(Int::class.java)
        )) as Method).invoke(null, Data) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      // Input is read from the last element to the first, so output order is reversed. For
      // example, with bytes [3, 5] and offset 127, the output is source[132] - key followed by
      // source[130] - key.
      if (useByteIndices) {
        proxy.a = bytes!!.size
        val decryptedText = CharArray(proxy.a)
        proxy.ICustomTabsCallback = 0
        // The loop never increments ICustomTabsCallback itself; progress depends on the reflected
        // call that receives proxy.
        while (proxy.ICustomTabsCallback < proxy.a) {
          NavFrag1 = (NavDialog + 53) % 128
          decryptedText[proxy.ICustomTabsCallback] =
            source[bytes[proxy.a - 1 - proxy.ICustomTabsCallback] + offset] - key
          try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
            if (method == null) {
              val classIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 34
              val methodIndex = TextUtils.indexOf("", '0', 0) + 1984
              val marker = (View.MeasureSpec.getMode(0) + 8567).toChar()
              val first = (-methodNameBytes[0]).toByte()
              val second = (first + 1).toByte()
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                classIndex, methodIndex, marker, 433909899, false,
                decodeText(first.toInt(), second, second.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, proxy, proxy)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        result[0] = String(decryptedText)
        return
      }
      // Unlike the byte path, this path subtracts the offset from each character code instead of
      // adding it.
      if (NavGraph) {
        proxy.a = chars!!.size
        val decryptedText = CharArray(proxy.a)
        proxy.ICustomTabsCallback = 0
        while (proxy.ICustomTabsCallback < proxy.a) {
          NavDialog = (NavFrag1 + 75) % 128
          decryptedText[proxy.ICustomTabsCallback] =
            source[chars[proxy.a - 1 - proxy.ICustomTabsCallback].code - offset] - key
          try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
            if (method == null) {
              val classIndex = 34 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
              val methodIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 1983
              val marker = (8567 - Color.blue(0)).toChar()
              val first = (-methodNameBytes[0]).toByte()
              val second = (first + 1).toByte()
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                classIndex, methodIndex, marker, 433909899, false,
                decodeText(first.toInt(), second, second.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, proxy, proxy)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        result[0] = String(decryptedText)
        return
      }
      // The int path advances its own index, with no reflected call inside the loop.
      proxy.a = ints!!.size
      val decryptedText = CharArray(proxy.a)
      proxy.ICustomTabsCallback = 0
      while (proxy.ICustomTabsCallback < proxy.a) {
        decryptedText[proxy.ICustomTabsCallback] =
          source[ints[proxy.a - 1 - proxy.ICustomTabsCallback] - offset] - key
        proxy.ICustomTabsCallback++
      }
      result[0] = String(decryptedText)
    }

    // Rebuilds a reflective method name from the running sums of methodNameBytes.
    @JvmStatic
    private fun decodeText(index: Int, seed: Byte, length: Short): String {
      var position = index + 4
      val source = methodNameBytes
      val last = length * 2
      var value = 104 - seed * 3
      val bytes = ByteArray(last + 1)
      var count = -1
      while (true) {
        count++
        bytes[count] = value.toByte()
        if (count == last) {
          return String(bytes, Charsets.ISO_8859_1)
        }
        position++
        value += source[position]
      }
    }

  }
}
