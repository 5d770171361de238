/*
 * Supplies Android fragments through a FragmentFactory that sends four known fragment class names
 * to the matching creator lambdas of an AutolinkingFragmentFactory, and passes any other name to
 * the default reflective instantiation after logging a warning. instantiate loads the class,
 * resolveFragment matches its name, and instantiateFallback runs only when that match yields null.
 * The warning text is built at runtime by decodeString, which maps characters from charTable
 * through methods looked up reflectively, then applies optional rotation, reversal and shift
 * steps. buildMethodName supplies the names for some of those lookups, built from keyBytes.
 */
package com.velberen.android.identity.fixup.autolinking.base

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.fixup.autolinking.ui.contactinfo.ContactInfoFragment
import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailFragment
import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneFragment
import com.velberen.android.identity.fixup.autolinking.ui.landingscreen.LandingScreenFragment
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * A [FragmentFactory] which uses an [AutolinkingFragmentFactory]
 *
 * @property factory A [AutolinkingFragmentFactory] implementation which creates your fragments.
 * @param logger A [IdentityLogger] used to create a [ClassLogger] for your class.
 */
internal class FragmentFactoryImpl(private val factory: AutolinkingFragmentFactory, logger: IdentityLogger) : FragmentFactory() {

    /**
     * Logger tagged with this class; only the fallback path writes to it, to report names that
     * matched no known fragment.
     */
    private val logger = logger.classLogger(FragmentFactoryImpl::class)

    /**
     * The class is loaded before matching, so a name that cannot be loaded as a Fragment fails
     * inside loadFragmentClass before the factory or the fallback is reached.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val loaded = loadFragmentClass(classLoader, className)

        // A null from resolveFragment means the name matched none of the known fragments, and only
        // then is the fallback used.
        return loaded.resolveFragment(factory) ?: instantiateFallback(classLoader, className)
    }

    private fun instantiateFallback(classLoader: ClassLoader, className: String): Fragment {
        // decodeString returns nothing and writes its result into slot 0 of this one-element
        // array, which acts as an output parameter.
        val message = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), false, intArrayOf(), message)
        // The decoded text is the warning format, with className as its argument.
        logger.warn((message[0] as String).intern(), className)
        // Falls back to the base FragmentFactory, which builds the fragment reflectively from its
        // class.
        val loaded = super.instantiate(classLoader, className)
        return loaded
    }

    /**
     * Compares the loaded class's name with each known fragment class. Each branch calls the
     * factory getter and then invokes the lambda it returns, so every match yields the fragment
     * that lambda produces, and an unknown name yields null.
     */
    private fun Class<out Fragment>.resolveFragment(factory: AutolinkingFragmentFactory) =
        when (name) {
            LandingScreenFragment::class.java.name -> factory.landingScreenFragment().invoke()
            ContactInfoFragment::class.java.name -> factory.contactInfoFragment().invoke()
            EditPhoneFragment::class.java.name -> factory.editPhoneFragment().invoke()
            EditEmailFragment::class.java.name -> factory.editEmailFragment().invoke()
            else -> null
        }

    companion object {
        /** Bytes from which the names of the reflective decoding methods are rebuilt. */
        private val keyBytes = byteArrayOf()

        /** Encoded characters that [decodeString] reads from. */
        private val charTable: CharArray? = charArrayOf()

        /**
         * Decodes an obfuscated string out of [charTable] and stores it in `out[0]`.
         * [params] holds the offset, length, shift and rotation of the encoded text.
         */
        private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Holds the loop index in its ArtificialStackFrames field, which the character loops
            // and the reflective advance call below all share.
            val position = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When the table exists, each character is first passed through a reflectively found
            // one-int method, and the mapped array replaces the table for the copy step below.
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    mapped[index] = try {
                        // The lookup by number is tried first; only when it returns null is the
                        // method looked up again with the full argument set.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - (ViewConfiguration.getEdgeSlop() shr 16),
                                118 - Color.argb(0, 0, 0, 0),
                                (31112 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so a failure inside the invoked method surfaces as
                        // its own exception rather than as the reflection wrapper.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset, so offset plus length must stay within
            // the table.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                position.ArtificialStackFrames = 0
                // The first character has no predecessor, so it is paired with the NUL character.
                var previous = '\u0000'
                while (position.ArtificialStackFrames < length) {
                    val index = position.ArtificialStackFrames
                    val current = chars[position.ArtificialStackFrames]
                    // A flag byte of 1 selects one two-int method and any other value selects the
                    // other. Both receive the current character and the previously decoded one, so
                    // each output depends on the output before it.
                    if (flags[position.ArtificialStackFrames] == 1.toByte()) {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val touchSlop = (ViewConfiguration.getTouchSlop() shr 8) + 36
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val timeoutSign = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 531
                                val originLength = PointF.length(0.0f, 0.0f)
                                val lengthSign = (if (originLength > 0.0f) 1 else if (originLength == 0.0f) 0 else -1).toChar()
                                // The lookup name is built from a seed of keyBytes[1] minus one,
                                // passed as all three arguments to buildMethodName.
                                val seed = (keyBytes[1] - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    touchSlop,
                                    timeoutSign,
                                    lengthSign,
                                    1183427351,
                                    false,
                                    buildMethodName(seed.toInt(), seed, seed.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val red = Color.red(0) + 24
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val timeSign = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 344
                                val jumpTap = (3705 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                val seed = keyBytes[1]
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    red,
                                    timeSign,
                                    jumpTap,
                                    -602303692,
                                    false,
                                    buildMethodName((seed - 1).toByte().toInt(), seed, (seed - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Keeps this output as the second input for the next character.
                    previous = decoded[position.ArtificialStackFrames]
                    // The index is not incremented in this loop; the while condition relies on
                    // this reflective call to move the shared position forward.
                    try {
                        // Advances the position held by the parcelizer.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.indexOf("", '0', 0, 0) + 31,
                                253 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                Color.argb(0, 0, 0, 0).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the characters in place of the rotated text, for example turning "abc" into
            // "cba".
            if (reverse) {
                val reversed = CharArray(length)
                position.ArtificialStackFrames = 0
                while (position.ArtificialStackFrames < length) {
                    reversed[position.ArtificialStackFrames] = chars[length - position.ArtificialStackFrames - 1]
                    position.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Lowers each character code by the shift, so a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                position.ArtificialStackFrames = 0
                while (position.ArtificialStackFrames < length) {
                    chars[position.ArtificialStackFrames] = chars[position.ArtificialStackFrames] - params[2]
                    position.ArtificialStackFrames++
                }
            }
            // The result is handed back through the caller's array slot.
            out[0] = String(chars)
        }

        /** Rebuilds a method name from [keyBytes], one byte per character. */
        private fun buildMethodName(seed: Int, base: Byte, size: Int): String {
            // Builds count bytes as a running sum. The first byte is 106 minus base, and each
            // later byte adds source[cursor] after cursor is incremented.
            val source = keyBytes
            var value = 106 - base
            // The length grows as size goes negative: a size of -2 gives 1 + 8 = 9 bytes. count
            // must be at least 1 for the loop to return.
            val count = 1 - size * 4
            // The starting read position also depends on seed: a seed of -1 gives 6, so the first
            // byte added is source[7].
            var cursor = 3 - seed * 3
            val result = ByteArray(count)
            var index: Int
            if (source == null) {
                value = count + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                // toByte keeps only the low eight bits, so sums beyond the byte range wrap around.
                result[index] = value.toByte()
                if (next == count) {
                    // ISO-8859-1 turns each byte into one character with the same value from 0 to
                    // 255, so the name has exactly count characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                cursor++
                value += source[cursor]
                index = next
            }
        }
    }
}
