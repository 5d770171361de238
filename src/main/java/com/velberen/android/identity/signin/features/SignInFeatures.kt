/*
 * Builds the single sign-in Feature when the object is loaded. The init block sets the key fields,
 * runs decode to fill a one-slot array with the feature key, and wraps the interned key with a
 * disabled default. decode walks the data characters one at a time and calls helper methods
 * fetched through MediaBrowserCompat.CoroutineDebuggingKt. decodeName supplies the names those
 * lookups need. initKeys must run before decode, because every output character is XORed with the
 * key fields.
 */
package com.velberen.android.identity.signin.features

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.featureregistry.Feature

import java.lang.reflect.Method

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

// This is the Android Fix Up features.
internal object SignInFeatures {
    // Keys used to decode the feature key at class load
    private var keyLong = 0L
    /**
     * keyInt and keyChar, like keyLong, hold zero until initKeys assigns them.
     */
    private var keyInt = 0
    private var keyChar = '\u0000'
    /**
     * decodeName subtracts successive entries of this array from its running byte value.
     */
    private val nameSeed = byteArrayOf()
    /**
     * Each key field is XORed with this mask before use. Because the final result is narrowed to a
     * char, only the low 16 bits of every masked term affect the output.
     */
    private const val KEY_MASK = -0x1eb204ed18984560L // 0xe14dfb12e767baa0

    @JvmStatic
    val feature : Feature
    /**
     * This is passed to Feature as its second argument.
     */
    private const val DEFAULT_ENABLED = false
  init {
      // This must come first, since decode mixes all three key fields into each character.
      initKeys()
      val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
      val out = arrayOfNulls<Any>(1)
      // The shift is Color.red(0), which is 0. The seed is 36353 minus the sign of the
      // zoom-controls timeout, for example 36352 when the timeout is positive.
      decode(Color.red(0), charArrayOf(), (36353 - java.lang.Long.signum(zoomControlsTimeout)).toChar(),
              charArrayOf(), charArrayOf(), out)
      // decode leaves its result in out[0], and intern swaps it for the pooled instance of an
      // equal string.
      feature = Feature((out[0] as String).intern(), DEFAULT_ENABLED)
  }

    private fun initKeys() {
        keyLong = 7885080419063699852L
        keyInt = -412632416
        keyChar = '\ubaa0'
    }

    // Decodes an obfuscated string into out[0], using helper methods looked up reflectively
    private fun decode(shift: Int, data: CharArray, seed: Char, table: CharArray, state: CharArray, out: Array<Any?>) {
        // cursor holds the loop position in CoroutineDebuggingKt. After the third helper call it
        // also holds the char in ArtificialStackFrames that is later copied into stateCopy.
        val cursor = ICustomTabsService_Parcel()
        // These working copies leave the caller's state and table arrays unchanged.
        val stateCopy = CharArray(state.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(state, 0, stateCopy, 0, state.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        // Indexing here requires state to have at least one element and table at least three, or
        // an exception is thrown.
        stateCopy[0] = (stateCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + shift).toChar()
        val result = CharArray(data.size)
        cursor.CoroutineDebuggingKt = 0
        while (cursor.CoroutineDebuggingKt < data.size) {
            val first = try {
                // Each helper is first fetched by an integer id. Only when that returns null is it
                // built from the longer argument list, and then it is invoked reflectively.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(Color.red(0) + 16,
                            2295 - AndroidCharacter.getMirror('0').code,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59293).toChar(), 937076039,
                            false, "", arrayOf<Class<*>>(Any::class.java))
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                // This rethrows the cause when there is one, so an exception raised inside the
                // helper surfaces instead of the reflection wrapper.
                throw e.cause ?: e
            }
            // second later indexes both stateCopy and tableCopy, so it must fall inside both
            // sizes.
            val second = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - java.lang.Long.signum(elapsedRealtimeNanos),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 597,
                            (54782 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            2052617870, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java))
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The state index cycles every four positions, so position 6 reads stateCopy[2].
            val mixed = stateCopy[cursor.CoroutineDebuggingKt % 4].code * 32718
            val tableChar = tableCopy[first]
            // This call runs only for its effect on cursor, and its return value is discarded.
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                            java.lang.Long.signum(zoomControlsTimeout) + 18,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 801,
                            ExpandableListView.getPackedPositionType(0L).toChar(), -1676170234, false,
                            decodeName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, cursor, mixed, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val stateMixed = stateCopy[second].code * 32718
            val tableValue = tableCopy[first]
            // The fourth helper combines the scaled state char and the table char into the char
            // that replaces tableCopy[second].
            val charValue = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - ExpandableListView.getPackedPositionGroup(0L),
                            1259 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (16855 - (Process.myTid() shr 22)).toChar(), 1857473474, false,
                            decodeName(0, 0, 2), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, stateMixed, tableValue.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tableCopy[second] = charValue
            // This reads the char the third helper left on cursor, so that call must precede this
            // line.
            stateCopy[second] = cursor.ArtificialStackFrames
            val position = cursor.CoroutineDebuggingKt
            val symbol = data[cursor.CoroutineDebuggingKt]
            // Each output char is the state char XOR the input char XOR the three masked keys,
            // narrowed to 16 bits.
            result[position] = ((stateCopy[second].code xor symbol.code).toLong()
                    xor (keyLong xor KEY_MASK)
                    xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                    xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            cursor.CoroutineDebuggingKt++
        }
        out[0] = String(result)
    }

    // Builds a method name for the reflective lookups from the seed bytes
    private fun decodeName(offset: Int, length: Byte, start: Short): String {
        // Because index is incremented before each read, the first byte subtracted is source[4 -
        // 4*offset].
        var index = 3 - offset * 4
        // The first output byte is start + 67 truncated to a byte, for example 67 when start is 0.
        var value = start + 67
        // The result has length*4 + 1 bytes, so a length of 0 yields one byte.
        val last = length * 4
        val source = nameSeed
        val bytes = ByteArray(last + 1)
        var position: Int
        if (source == null) {
            value = index + -value
            position = 0
        } else {
            position = 0
        }
        // Each pass writes the current value and stops once position reaches last. Otherwise it
        // subtracts the next source byte to form the next value.
        while (true) {
            index++
            bytes[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps every byte to exactly one char, so the string length equals the
                // byte count.
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            value += -source[index]
        }
    }
}
