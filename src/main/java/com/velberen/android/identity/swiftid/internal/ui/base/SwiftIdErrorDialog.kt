/*
 * Shows a SwiftIdApiError to the user as an AlertDialog built in onCreateDialog, with an OK button
 * that calls close(). The error travels in the fragment arguments: Args.toBundle stores it under a
 * key string that decrypt computes at runtime, and the lazy args property finds it again by
 * scanning every key for a parcelable of that type, so reading does not depend on the key text.
 * Title and message are chosen from whether error_description is set and whether hasCause holds.
 * decrypt builds each output char in turn, passing one shared CipherState through four methods
 * that MethodCache supplies.
 */
package com.velberen.android.identity.swiftid.internal.ui.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.swiftid.R
import com.velberen.android.identity.swiftid.internal.data.SwiftIdApiError
import kotlinx.coroutines.CoroutineScope
import runtime.CipherState
import runtime.MethodCache
import java.lang.reflect.Method
import com.velberen.android.identity.design.R as DesignR

/**
 * Base dialog that shows a [SwiftIdApiError] in an AlertDialog.
 */
internal abstract class SwiftIdErrorDialog : SwiftIdDialog() {

    /**
     * The fragment's lifecycle-bound scope, so coroutines launched in it are cancelled when that
     * lifecycle is destroyed.
     */
    val scope: CoroutineScope = lifecycleScope

    /**
     * Resolved on first use, so the arguments must be set before apiError is read;
     * requireArguments throws IllegalStateException if they are missing.
     */
    private val args: Args by lazy {
        val arguments = requireArguments()
        // Scans every key instead of the key toBundle wrote, and firstNotNullOf throws
        // NoSuchElementException if no value is a SwiftIdApiError.
        Args(arguments.keySet().firstNotNullOf {
            BundleCompat.getParcelable(arguments, it, SwiftIdApiError::class.java)
        })
    }

    val apiError: SwiftIdApiError
        get() = args.error

    /**
     * The builder uses the hosting activity as its context, so this throws if the fragment is not
     * attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        requireActivity().run {
            AlertDialog.Builder(this, DesignR.style.SwiftIdAlertDialog)
        }.setTitle(
            apiError.resolveTitleText()
        ).setMessage(
            apiError.resolveMessageText()
        ).setPositiveButton(
            android.R.string.ok
        ) { _, _ ->
            close()
        }.create()

    // No title when the error brings its own message.
    private fun SwiftIdApiError.resolveTitleText(): String? {
        // Any non-null description hides the title, even an empty one: with error_description = ""
        // the title is null but the message below falls back to a default text.
        if (error_description != null) {
            return null
        }
        // hasCause picks between the two title resources: false gives swiftid_error_title, true
        // gives swiftid_error_title_alternate.
        if (!hasCause) {
            return getString(R.string.swiftid_error_title)
        }
        return getString(R.string.swiftid_error_title_alternate)
    }

    // The error's own message is HTML; otherwise a default text is used.
    private fun SwiftIdApiError.resolveMessageText(): CharSequence {
        val text = error_description
        if (!text.isNullOrEmpty()) {
            return fromHtml(text)
        }
        // Same hasCause split as the title, used only when the description is null or empty.
        if (!hasCause) {
            return getString(R.string.swiftid_error_message)
        }
        return getString(R.string.swiftid_error_message_alternate)
    }

    data class Args(val error: SwiftIdApiError) {

        fun toBundle(): Bundle {
            val bundle = Bundle()
            // The key comes from decrypt and is interned; the reading side in args finds the value
            // by type, not by this key.
            val key = decrypt(
                2051642042 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf(),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf()
            )
            bundle.putParcelable(key.intern(), error)
            return bundle
        }

        override fun toString(): String {
            val prefix = decrypt(
                View.combineMeasuredStates(0, 0) + 764049023,
                charArrayOf(),
                Color.green(0).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
            // The output is the decoded prefix, then the error's own toString, then a closing
            // parenthesis.
            return StringBuilder(prefix).append(error).append(')').toString()
        }

        companion object {

            /**
             * The three constants below are each XORed with xorMask inside decrypt before they are
             * folded into every output char.
             */
            private val cipherMask = -2211835783358727520L

            private val cipherSeed = 1651503141

            private val cipherKey = '\ubaa0'

            private val xorMask = 0xE14DFB12E767BAA0uL.toLong()

            private val nameBytes = byteArrayOf()

            // Decodes an encrypted string; the cipher steps are resolved through reflection.
            private fun decrypt(offset: Int, data: CharArray, key: Char, table: CharArray, seed: CharArray): String {
                // The seed and table are copied first, so the caller's arrays are never changed by
                // the steps below.
                val state = CipherState()
                val keys = CharArray(seed.size)
                val shuffled = CharArray(table.size)
                System.arraycopy(seed, 0, keys, 0, seed.size)
                System.arraycopy(table, 0, shuffled, 0, table.size)
                keys[0] = (keys[0].code xor key.code).toChar()
                shuffled[2] = shuffled[2] + offset
                val result = CharArray(data.size)
                state.index = 0
                // One output char is produced for each char of data, in order, with state.index as
                // the shared position.
                while (state.index < data.size) {
                    // Each reflected method is looked up by id first and loaded only on a miss;
                    // invoke(null, ...) calls it as a static method.
                    val first = try {
                        val method = MethodCache.lookup(-753666793) ?: MethodCache.load(
                            16 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            AndroidCharacter.getMirror('0').code + 2199,
                            (59293 - TextUtils.indexOf("", "")).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so its
                        // cause is rethrown to surface the real error.
                        throw e.cause ?: e
                    }
                    val second = try {
                        val method = MethodCache.lookup(-1634654498) ?: MethodCache.load(
                            TextUtils.indexOf("", '0') + 16,
                            597 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (54782 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            2052617870,
                            false,
                            methodName(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key index cycles through 0 to 3: at index 5 this reads keys[1],
                    // multiplied by 32718.
                    val step = keys[state.index % 4].code * 32718
                    val entry = shuffled[first]
                    try {
                        val method = MethodCache.lookup(2027879510) ?: run {
                            // The if-chain maps the sign of this value to -1, 0 or 1, giving 18,
                            // 19 or 20 as the first load argument.
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            MethodCache.load(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19,
                                801 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                Color.argb(0, 0, 0, 0).toChar(),
                                -1676170234,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, step, entry.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixStep = keys[second].code * 32718
                    // shuffled is not written between the two reads, so mixEntry holds the same
                    // char as entry.
                    val mixEntry = shuffled[first]
                    val value = try {
                        val method = MethodCache.lookup(-1971348590) ?: MethodCache.load(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 43,
                            1259 - View.MeasureSpec.getMode(0),
                            ((android.os.Process.myPid() shr 22) + 16855).toChar(),
                            1857473474,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, mixStep, mixEntry.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    shuffled[second] = value
                    // state.current is read after the third call updated the state, so each step's
                    // key depends on all earlier steps.
                    keys[second] = state.current
                    // All terms are Longs; toInt() and toChar() on the constant terms keep only
                    // their low 32 and 16 bits before XOR.
                    val mixed = (keys[second].code xor data[state.index].code).toLong() xor
                        (cipherMask xor xorMask) xor
                        (cipherSeed.toLong() xor xorMask).toInt().toLong() xor
                        (cipherKey.code.toLong() xor xorMask).toInt().toChar().code.toLong()
                    // toInt().toChar() keeps the low 16 bits of the mixed value as the output
                    // char.
                    result[state.index] = mixed.toInt().toChar()
                    state.index++
                }
                return String(result)
            }

            // Builds a reflected method name from the encoded bytes.
            private fun methodName(start: Int, shift: Short, count: Byte): String {
                // With count 0, size is 0, the array has one byte and last is 0, so the loop
                // writes 69 - shift once and returns before reading nameBytes; methodName(0, 2, 0)
                // yields the single byte 67.
                var position = start * 4 + 4
                val size = count * 3
                val source = nameBytes
                var value = 69 - shift
                // A positive count makes 1 - size negative, so ByteArray throws
                // NegativeArraySizeException.
                val bytes = ByteArray(1 - size)
                val last = 0 - size
                var i = 0
                while (true) {
                    // toByte() keeps only the low 8 bits of the running Int value.
                    bytes[i] = value.toByte()
                    if (i == last) {
                        // Each byte maps to the char of its unsigned value.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val next = source[position]
                    i++
                    position++
                    value += -next
                }
            }
        }
    }
}

/**
 * FROM_HTML_MODE_LEGACY needs API 24 or later and separates block-level elements with two
 * newlines.
 */
private fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
