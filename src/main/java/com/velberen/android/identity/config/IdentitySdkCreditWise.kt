/*
 * Supplies the CreditWise settings object: a label built once at initialization, a fixed sign-in
 * configuration and an image loader that never loads. The label comes from decodeString, which
 * runs CipherCursor.decode and then rewrites each character after the first four through two
 * static methods found by reflection. methodName builds the name passed to each of those lookups.
 * Kotlin object initialization runs the init block before any member is read.
 */
package com.velberen.android.identity.config

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import cipher.CipherCursor
import com.velberen.android.identity.imageloading.IdentityImageLoader
import com.velberen.android.identity.imageloading.LoadResult
import com.velberen.android.identity.signin.SignInConfig
import o.MediaBrowserCompat
import java.lang.reflect.Method

object IdentitySdkCreditWise {
    // Key for the runtime string decoding below
    private const val CIPHER_KEY = -4952655691477653481L

    // Source bytes for the names of reflectively resolved methods
    private val METHOD_NAME_BYTES = byteArrayOf()

    /**
     * Assigned only in the init block and interned, so equal labels share one String instance.
     */
    val label: String
    val signInConfig = SignInConfig(true, true, true, true, false)
    val IMAGE_LOADER = object : IdentityImageLoader {
        // Every request is reported as failed
        override fun loadImage(
            urlString: String,
            imageView: ImageView,
            context: Context,
            onLoadImage: (LoadResult) -> Unit,
        ) {
            // The callback runs synchronously on the calling thread, and the ImageView is never
            // touched.
            onLoadImage(LoadResult.Failure)
        }
    }

    init {
        label = decodeString(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern()
    }

    // Decodes an encoded string; each character step is resolved and invoked reflectively
    private fun decodeString(variant: Int, chars: CharArray): String {
        val cursor = CipherCursor()
        // The first four decoded characters act as a prefix: they feed the mixing step below and
        // are dropped from the returned string.
        val decoded = CipherCursor.decode(CIPHER_KEY xor 0xfd7ea5f3076c89feUL.toLong(), chars, variant)
        cursor.position = 4
        while (cursor.position < decoded.size) {
            cursor.offset = cursor.position - 4
            val index = cursor.position
            // Each character is XORed with one of the four prefix characters, chosen by position
            // modulo 4; for example, position 9 pairs with prefix index 1.
            val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
            val offsetValue = cursor.offset.toLong()
            val key = CIPHER_KEY
            val charValue: Char
            try {
                val args = arrayOf<Any?>(mixed, offsetValue, key)
                // A null from this one-argument lookup triggers the seven-argument form, which
                // takes a name and parameter types; either result is then cast to Method.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        uptimeMillis.compareTo(0L) + 24,
                        Color.green(0) + 1834,
                        ((KeyEvent.getMaxKeyCode() shr 16) + 38002).toChar(),
                        1668763518,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE),
                    )
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures thrown by the invoked method, so the cause is rethrown
                // when one is present.
                throw e.cause ?: e
            }
            decoded[index] = charValue
            // Nothing else in the loop changes cursor.position, so the loop ends only if this call
            // advances it.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.blue(0) + 31,
                        436 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 31774).toChar(),
                        -2022676224,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(decoded, 4, decoded.size - 4)
    }

    // Builds the name of a reflectively resolved method from METHOD_NAME_BYTES
    private fun methodName(first: Int, second: Int, third: Short): String {
        // With third 0, the result holds a single byte, second * 2 + 118, and the loop breaks
        // before it reads the source array.
        var value = second * 2 + 118
        val source = METHOD_NAME_BYTES
        var index = 3 - first * 3
        val doubled = third * 2
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position = 0
        while (true) {
            result[position] = value.toByte()
            index++
            if (position == last) {
                break
            }
            val step = source[index]
            position++
            value += -step
        }
        // Each byte is read as unsigned, so values 128 to 255 become those char codes rather than
        // negative ones.
        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
    }
}
