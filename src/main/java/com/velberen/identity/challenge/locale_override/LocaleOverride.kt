/*
 * Switches a Context's resources to a chosen Locale, and skips the update when language and
 * country already match. overrideLocale turns a null locale into the default captured when the
 * object first loads, checks it with isSameLocale, then calls applyLocale. applyLocale copies the
 * current Configuration, sets the locale on the copy and writes it back into the Resources. Object
 * initialization also stores a key and builds a language and country pair through decodeChars.
 * decodeChars drives reflectively loaded helpers through a shared state object and decodeBytes.
 */
package com.velberen.identity.challenge.locale_override

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Locale
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

internal object LocaleOverride {
    /**
     * Evaluated once, before the init block runs, so it keeps the default locale from first access
     * and ignores later changes to the default.
     */
    private val systemDefaultLocale = Locale.getDefault()

    fun overrideLocale(context: Context, locale: Locale?) {
        // A null locale means go back to the default captured at startup.
        val targetLocale = locale ?: systemDefaultLocale
        val currentLocale = context.resources.getConfiguration().locale
        if (!isSameLocale(currentLocale, targetLocale)) {
            applyLocale(context, targetLocale)
        }
    }

    fun applyLocale(context: Context, locale: Locale) {
        val resources = context.resources
        // Works on a copy so the Configuration owned by Resources is not changed before
        // updateConfiguration applies the whole update.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Assigned in init before decodeChars runs, because decodeChars mixes it into every decoded
     * value.
     */
    private var key: Long = 0

    private val encodedBytes = byteArrayOf()

    /**
     * Builds a string from [encodedBytes], one byte per character.
     */
    private fun decodeBytes(count: Byte, offset: Int, seed: Short): String {
        var current = 100 - seed * 4
        var index = offset + 4
        val source = encodedBytes
        // Produces count*2+1 bytes. The first comes from seed, and each later one adds the next
        // source byte to a running total. With count 0 the loop returns after one byte and never
        // reads the source.
        val last = count * 2
        val result = ByteArray(last + 1)
        var position = 0
        while (true) {
            result[position] = current.toByte()
            if (position == last) {
                // Masking with 0xFF maps negative bytes to chars 128 to 255 instead of
                // sign-extending them.
                return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
            }
            position++
            index++
            current += source[index]
        }
    }

    init {
        key = 6517858857208181964L

        // TextUtils.getTrimmedLength("") and View.combineMeasuredStates(0, 0) both return 0, so
        // each seed equals its literal constant.
        val languageSeed = 62273 - TextUtils.getTrimmedLength("")
        val languageChars = charArrayOf('\u3fa9', '\uccfe')
        val languageOut = arrayOfNulls<Any>(1)
        decodeChars(languageSeed, languageChars, languageOut)
        val language = (languageOut[0] as String).intern()
        val countrySeed = View.combineMeasuredStates(0, 0) + 23593
        val countryChars = charArrayOf('\u3f99', '\u63b6')
        val countryOut = arrayOfNulls<Any>(1)
        decodeChars(countrySeed, countryChars, countryOut)
        val country = (countryOut[0] as String).intern()
        Locale(language, country)
    }

    /**
     * Compares only country and language, so for example en_US and en_US_POSIX count as the same
     * and trigger no update.
     */
    fun isSameLocale(locale: Locale, targetLocale: Locale): Boolean {
        return locale.country == targetLocale.country && locale.language == targetLocale.language
    }

    /**
     * Decodes [chars] with [seed] through reflectively loaded helpers and stores the result in out[0].
     */
    private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
        // The state object carries the seed and the loop index a, and both are shared with the
        // reflectively invoked helpers.
        val state = RemoteActionCompatParcelizer()
        state.ArtificialStackFrames = seed
        val length = chars.size
        val values = LongArray(length)
        state.a = 0
        // The index is state.a, and this method never increments it itself, so the loop only moves
        // on when the invoked helper changes state.a.
        while (state.a < chars.size) {
            val i = state.a
            val charAtIndex = chars[state.a]
            val decoded = try {
                // A lookup by a single number comes first. When it yields null, the longer
                // overload is called with an argument list and the parameter types of the target
                // method.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        37 - ExpandableListView.getPackedPositionGroup(0L),
                        KeyEvent.getModifierMetaStateMask().toByte() + 284,
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, charAtIndex.code, state, state) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps what the target throws. Rethrowing the cause surfaces the
                // helper's own exception, or the throwable itself when it has no cause.
                throw e.cause ?: e
            }
            // Each result is XORed with key XOR a fixed mask before it is stored per index.
            values[i] = decoded xor (key xor 0x63AC783C8156CB00L)
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 21,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 660,
                        (23600 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        -930504990,
                        false,
                        decodeBytes(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val trimmedString = CharArray(length)
        // The second pass resets the shared index so the conversion starts again from the first
        // slot.
        state.a = 0
        while (state.a < chars.size) {
            // toInt().toChar() keeps only the low 16 bits of each stored Long.
            trimmedString[state.a] = values[state.a].toInt().toChar()
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        21 - Color.alpha(0),
                        660 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 23601).toChar(),
                        -930504990,
                        false,
                        decodeBytes(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result goes back through out[0], and callers cast it to String.
        out[0] = String(trimmedString)
    }

}
