/*
 * Binds the informational screen's view binding to a stream of user intentions and rewrites the
 * description text at construction. The two button click streams are merged into a single
 * intentionFlow. The init block asks the companion's decodeString for a string through a one-slot
 * output array and passes it to formatBullets on the description text. decodeString maps each
 * input element through a char table, subtracts an integer key, and writes the characters in
 * reverse input order. It gets the table characters and the key from Method objects looked up
 * through MediaBrowserCompat.CoroutineDebuggingKt.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.contactless.databinding.IsdkContactlessPrestoInformationalBinding
import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalViewModel.Intention
import com.velberen.android.identity.formatBullets
import com.velberen.android.identity.stylable.views.IdentityTextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

internal class Ui(
  @JvmField var binding: IsdkContactlessPrestoInformationalBinding,
) : PrestoInformationalUi {
  /**
   * Primary clicks map to ContinueButtonClicked and secondary clicks to LearnMoreButtonClicked;
   * merge interleaves both, so collectors see intentions in the order the clicks are emitted.
   */
  override val intentionFlow: Flow<Intention> = merge(
    binding.primaryButton.clicks { Intention.ContinueButtonClicked },
    binding.secondaryButton.clicks { Intention.LearnMoreButtonClicked },
  )

  private val messageView: IdentityTextView = binding.descriptionView

  init {
    // decodeString returns nothing and puts its result in slot 0, so this array must have at least
    // one element.
    val decoded = arrayOfNulls<Any>(1)
    // Android thread priorities run from -20 to 19, so the added 20 gives 0 to 39, the shift by 6
    // gives 0, and the shift argument comes out as 127.
    decodeString(
      127 - ((Process.getThreadPriority(0) + 20) shr 6),
      null,
      byteArrayOf(-127),
      null,
      decoded
    )
    // The cast relies on decodeString having stored a String in slot 0; every path that returns
    // normally does so.
    messageView.text = messageView.text.formatBullets(
      (decoded[0] as String).intern(),
      '\u200e',
    )
  }

  companion object {

    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameSeed = 217
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    private var encodedChars: CharArray? = charArrayOf('\ua0a6')
    private var charKey = 1089839272
    private var useCharTable = true
    private var useByteTable = true

    // Decodes an obfuscated string into out[0].
    private fun decodeString(shift: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
      // Its fields serve as the length and loop index of the decoding loops below, and the object
      // is also passed to the reflective call on each step.
      val position = ICustomTabsServiceStubProxy()
      var table = encodedChars
      if (table != null) {
        val length = table.size
        val converted = CharArray(length)
        // decodeCounterA and decodeCounterB are kept in the range 0 to 127 by taking each sum
        // modulo 128.
        val step = decodeCounterA + 15
        decodeCounterB = step % 128
        for (index in 0 until length) {
          val charValue: Char
          try {
            val args = arrayOf<Any?>(table[index].code)
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
            // If the one-argument lookup returns null, the seven-argument overload supplies the
            // Method instead.
            if (method == null) {
              val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                (ViewConfiguration.getTouchSlop() shr 8) + 26,
                2200 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                (55234 - View.resolveSize(0, 0)).toChar(),
                350973864,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java)
              )
            }
            charValue = (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflective invoke wraps failures from the target method, so the cause is rethrown
            // when present and callers see the original exception.
            throw e.cause ?: e
          }
          converted[index] = charValue
        }
        table = converted
      }

      val key: Int
      try {
        val args = arrayOf<Any?>(charKey)
        // The key is produced once per call from charKey and is subtracted from every output
        // character.
        val cached = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
        val method = cached ?: MediaBrowserCompat.CoroutineDebuggingKt(
          TextUtils.indexOf("", "", 0) + 40,
          117 - KeyEvent.getModifierMetaStateMask().toByte(),
          (31112 - KeyEvent.getDeadChar(0, 0)).toChar(),
          -1142432620,
          false,
          "",
          arrayOf<Class<*>>(Int::class.java)
        )
        key = (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      // Because useByteTable starts true, this branch returns before the char and int branches
      // unless the flag is changed elsewhere.
      if (useByteTable) {
        position.a = bytes!!.size
        val decoded = CharArray(position.a)
        position.ICustomTabsCallback = 0
        // Nothing in this loop increments the index, so the loop ends only if the reflective call
        // advances it.
        while (position.ICustomTabsCallback < position.a) {
          // The input is read back to front. With three bytes, index 0 reads bytes[2], and that
          // byte plus shift selects the table entry.
          decoded[position.ICustomTabsCallback] =
            (table!![bytes[position.a - 1 - position.ICustomTabsCallback] + shift].code - key).toChar()
          try {
            val args = arrayOf<Any?>(position, position)
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
            if (method == null) {
              val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                Color.red(0) + 34,
                1983 - ExpandableListView.getPackedPositionGroup(0L),
                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 8566).toChar(),
                433909899,
                false,
                buildName(0, 0.toByte(), 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(decoded)
        return
      }

      if (useCharTable) {
        // Both counters are advanced here before the loop, with each sum taken modulo 128.
        val first = decodeCounterB + 17
        decodeCounterA = first % 128
        position.a = chars!!.size
        val decoded = CharArray(position.a)
        position.ICustomTabsCallback = 0
        val second = decodeCounterA + 99
        decodeCounterB = second % 128
        while (position.ICustomTabsCallback < position.a) {
          decoded[position.ICustomTabsCallback] =
            (table!![chars[position.a - 1 - position.ICustomTabsCallback].code - shift].code - key).toChar()
          try {
            val args = arrayOf<Any?>(position, position)
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
            if (method == null) {
              method = MediaBrowserCompat.CoroutineDebuggingKt(
                34 - Drawable.resolveOpacity(0, 0),
                Color.red(0) + 1983,
                (TextUtils.indexOf("", '0', 0, 0) + 8568).toChar(),
                433909899,
                false,
                buildName(0, 0.toByte(), 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(decoded)
        return
      }

      position.a = ints!!.size
      val decoded = CharArray(position.a)
      position.ICustomTabsCallback = 0
      while (position.ICustomTabsCallback < position.a) {
        val step = decodeCounterB + 69
        decodeCounterA = step % 128
        if (step % 2 != 0) {
          decoded[position.ICustomTabsCallback] =
            (table!![ints[(position.a % 1) shl position.ICustomTabsCallback] ushr shift].code - key).toChar()
          position.ICustomTabsCallback = 0
        } else {
          decoded[position.ICustomTabsCallback] =
            (table!![ints[position.a - 1 - position.ICustomTabsCallback] - shift].code - key).toChar()
          position.ICustomTabsCallback++
        }
        val next = decodeCounterB + 87
        decodeCounterA = next % 128
      }
      out[0] = String(decoded)
    }

    /**
     * With zero seeds the length is 1, so one byte is written and the method returns before it
     * reads source.
     */
    private fun buildName(offsetSeed: Int, lengthSeed: Byte, valueSeed: Int): String {
      var value = 104 - valueSeed * 3
      val length = lengthSeed * 3 + 1
      val source = nameBytes
      var sourceIndex = 4 - offsetSeed * 3
      val result = ByteArray(length)
      var index = 0
      // A null source only shifts the starting value and index. The loop then dereferences source
      // with !! on any length above 1.
      if (source == null) {
        value = length + value
        sourceIndex++
      }
      while (true) {
        result[index] = value.toByte()
        if (++index == length) {
          // This String constructor takes 0 as the high byte, so each output char equals its byte
          // value taken as unsigned.
          return java.lang.String(result, 0).toString()
        }
        value += source!![sourceIndex]
        sourceIndex++
      }
    }
  }
}
