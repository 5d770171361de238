/*
 * Formats a string resource around a fragment supplied by the caller and attaches one shared span
 * to that fragment. The span is built lazily on first use. If the font loads, it is a
 * CustomTypefaceSpan. If the font is null or the resource is missing, an error is logged and a
 * bold StyleSpan is used instead. The log message comes from the companion's decode routine.
 * decode maps a character table through reflectively loaded methods, takes a slice of it, may mix
 * that slice with a key, and then rotates, reverses and shifts it as its parameter array directs.
 * decodeName builds names from a byte table for some of those lookups.
 */
package com.velberen.android.identity.challenge.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.velberen.android.identity.challenge.ui.shared.CustomTypefaceSpan
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

import java.lang.reflect.Method

import kotlin.LazyThreadSafetyMode

import decoder.CipherCursor
import decoder.ReflectionCache

class CustomFontFactory(
    private val context: Context,
    @FontRes fontResId: Int,
    logger: IdentityLogger,
) {
    // The font resource is fixed; the id passed to the constructor is not used.
    @FontRes
    private val fontResId: Int = 2131296286

    /**
     * The logger is tagged with this class and is used only by fallback.
     */
    private val logger: ClassLogger = logger.classLogger(CustomFontFactory::class)

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so several threads making a first access at the
     * same time could each build a span.
     */
    private val fallbackSpanLazy = lazy(LazyThreadSafetyMode.NONE) { createSpan() }
    /**
     * Every styleText call attaches this same span instance.
     */
    private val fallbackSpan: MetricAffectingSpan
        get() = fallbackSpanLazy.value

    /**
     * Only Resources.NotFoundException is caught. Any other exception escapes the lazy
     * initializer, no value is stored, and the next access runs createSpan again.
     */
    private fun createSpan(): MetricAffectingSpan {
        return try {
            val typeface = ResourcesCompat.getFont(context, fontResId)
            if (typeface == null) {
                fallback()
            } else {
                CustomTypefaceSpan(typeface)
            }
        } catch (ex: Resources.NotFoundException) {
            fallback()
        }
    }

    /**
     * Gets the log message from decode through a one-slot output array and logs it with fontResId
     * as an argument. It then returns a bold style so the fragment still stands out.
     */
    private fun fallback(): MetricAffectingSpan {
        val result = arrayOfNulls<Any>(1)
        decode(null, true, intArrayOf(), result)
        val message = result[0] as String
        logger.error(message, fontResId)
        return StyleSpan(Typeface.BOLD)
    }

    /**
     * Passes partToStyle as the format argument, then spans its first occurrence. For example, a
     * template "Hi %1$s" with "Ann" gives "Hi Ann", start 3, end 6. If the template text already
     * contains the fragment earlier, that earlier copy is the one styled. If the fragment is not
     * found, indexOf gives -1 and setSpan rejects the range.
     */
    fun styleText(@StringRes id: Int, partToStyle: String): SpannableString {
        val text = context.getString(id, partToStyle)
        val start = text.indexOf(partToStyle)
        val spannable = SpannableString(text)

        spannable.setSpan(fallbackSpan, start, start + partToStyle.length, 0)

        return spannable
    }

    /**
     * decode keeps its cursor and buffers local to each call. The only state shared here is the
     * two read-only tables.
     */
    private companion object {
        private val encodedChars: CharArray = charArrayOf()
        /**
         * decodeName reads this table one entry per output byte after the first.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapInvocation(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Method.invoke wraps a failure thrown by the target in InvocationTargetException.
                // Rethrowing the cause surfaces that original exception, and a throwable with no
                // cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Rebuilds a string from the encoded character table and stores it in out[0].
        private fun decode(key: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val cursor = CipherCursor()
            // params has a fixed order: slice offset, slice length, shift per char, rotation
            // count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars

            // Every character of the whole table is mapped through a one-int method before
            // slicing.
            val unmasked = CharArray(source.size)
            var index = 0
            while (index < source.size) {
                val code = source[index]
                unmasked[index] = unwrapInvocation {
                    // The method is looked up by key first, and loadMethod runs only on a cache
                    // miss.
                    val method = ReflectionCache.cachedMethod(1596916003) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        ReflectionCache.loadMethod(
                            41 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            118 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (-16746104 - Color.rgb(0, 0, 0)).toChar(), -1142533773, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, code.code) as Char
                }
                index++
            }
            source = unmasked

            var chars = CharArray(length)
            // offset plus length must fit inside the mapped table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)

            // Each mixed char depends on the current input and the previous output. The value of
            // key at each position picks which two-int method is used, so key must be at least
            // length long.
            if (key != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                // The step method advances the cursor position.
                while (cursor.position < length) {
                    val position = cursor.position
                    val current = chars[cursor.position]
                    if (key[cursor.position].toInt() == 1) {
                        mixed[position] = unwrapInvocation {
                            val method = ReflectionCache.cachedMethod(-1572799673) ?: run {
                                val zero = 0.toByte()
                                ReflectionCache.loadMethod(
                                    36 - Color.blue(0), 532 - View.MeasureSpec.getMode(0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 1183427351, false,
                                    decodeName(zero.toShort(), zero.toInt(), (zero + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        mixed[position] = unwrapInvocation {
                            val method = ReflectionCache.cachedMethod(953205604) ?: run {
                                val zero = 0.toByte()
                                ReflectionCache.loadMethod(
                                    24 - Color.red(0), 345 - (Process.myTid() shr 22),
                                    (3704 - TextUtils.indexOf("", '0')).toChar(), -602303692, false,
                                    decodeName(zero.toShort(), zero.toInt(), zero),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Feeding this output into the next step chains every later char to all the
                    // earlier ones.
                    previous = mixed[cursor.position]
                    unwrapInvocation {
                        val method = ReflectionCache.cachedMethod(-898039892) ?: run {
                            ReflectionCache.loadMethod(
                                30 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 253,
                                Drawable.resolveOpacity(0, 0).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }

            // Rotates left. With length 5 and rotation 2, "abcde" becomes "cdeab" because split is
            // 3. rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal turns "cdeab" into "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }

            // Lowers each char code by shift, so shift 1 turns 'b' into 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - params[2]
                    cursor.position++
                }
            }

            // The result comes back only through out[0], which callers cast to String.
            out[0] = String(chars)
        }

        // Builds a method name from the name byte table.
        private fun decodeName(seed: Short, count: Int, base: Byte): String {
            var value = base + 105
            val table = nameBytes
            var position = 4 - seed * 4
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val step = table[position]
                position++
                value += -step
            }
        }
    }
}
