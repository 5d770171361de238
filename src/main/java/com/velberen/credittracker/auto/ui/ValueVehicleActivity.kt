/*
 * Hosts a ValueVehicleConsentFragment. restoreState inflates the layout, places the fragment in
 * the SearchView2 container under a tag produced by decode, and then installs the binding's
 * toolbar as the action bar with an empty title and an up arrow. The companion offers newIntent
 * for launching the activity, plus decode, which XORs each character after a four-character prefix
 * and passes it through methods fetched by id from ReflectionCache. buildName produces the member
 * names those methods are resolved by.
 */
package com.velberen.credittracker.auto.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.ActivityValueVehicleBinding

import java.lang.reflect.Method

import decoder.DecodeState
import decoder.ReflectionCache

class ValueVehicleActivity : Hilt_ValueVehicleActivity() {

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)

        val binding = ActivityValueVehicleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment tag is decoded at runtime, seeded from a character of a string resource
        val tagSeed = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources.getString(2132018859).substring(2, 3)
            .codePointAt(0) - 32
        // intern() makes the tag the canonical String instance for its contents.
        showFragment(R.id.SearchView2, ValueVehicleConsentFragment(), decode(tagSeed, charArrayOf()).intern())
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns true in every case, with no dependence on state.
     */
    override fun isAllowed(): Boolean {
        return true
    }

    override fun isUpdateRequired(): Boolean {
        return true
    }

    companion object {
        /**
         * KEY is used twice in decode: XORed with a second constant to form the key given to
         * prepare, and unchanged as the third argument of the per-character method.
         */
        private const val KEY = 4355999898894036140L
        private val NAME_BYTES = byteArrayOf()

        /**
         * Runs decode once, seeded from the maximum key code shifted right by 16, when the
         * companion object is first initialized.
         */
        init {
            decode(KeyEvent.getMaxKeyCode() shr 16, charArrayOf()).intern()
        }

        @JvmStatic fun newIntent(context: Context): Intent {
            return Intent(context, ValueVehicleActivity::class.java)
        }

        // Decodes an encoded string, resolving the per-character transforms through reflection
        private fun decode(seed: Int, encoded: CharArray): String {
            val state = DecodeState()
            val chars = DecodeState.prepare(KEY xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
            state.index = 4
            // The loop never increments index itself, so it advances only through the second
            // reflected call, which receives state.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                // Captured before the second call, because that call may move state.index.
                val position = state.index
                // Worked example: if chars[5] is 'A' (65) and chars[1] is 'C' (67), value is 65
                // xor 67 = 2.
                val value = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = KEY
                val decoded = try {
                    // lookup returns null when nothing is cached under this id, and that is what
                    // triggers resolve.
                    var method = ReflectionCache.lookup(-2017583314)
                    if (method == null) {
                        val start: Byte = -1
                        // start is -1, so length is 0 and buildName writes a single byte derived
                        // only from its third argument, reading nothing from the table.
                        val length = (start + 1).toShort()
                        method = ReflectionCache.resolve(
                            25 - (Process.myPid() shr 22),
                            KeyEvent.keyCodeFromString("") + 1834,
                            (38002 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            1668763518,
                            false,
                            buildName(start.toInt(), length, (length + 1).toByte()),
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, value, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original, and
                    // any other throwable is rethrown unchanged.
                    throw e.cause ?: e
                }
                // The decoded character overwrites the encoded one in place.
                chars[position] = decoded
                try {
                    var method = ReflectionCache.lookup(1673083216)
                    if (method == null) {
                        val start: Byte = -1
                        val length = (start + 1).toShort()
                        method = ReflectionCache.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 31,
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 435,
                            (31774 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            -2022676224,
                            false,
                            buildName(start.toInt(), length, length.toByte()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four prefix characters; an array shorter than four would make this
            // constructor throw.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a member name from the byte table; each byte maps to one character
        private fun buildName(start: Int, length: Short, first: Byte): String {
            // The output holds last + 1 bytes, and the table is read from index start + 5 up to
            // start + 4 + last.
            val last = length * 3
            val source = NAME_BYTES
            // Each later byte is the running sum of this value and the table bytes; toByte keeps
            // only the low 8 bits.
            var value = first * 2 + 118
            var sourceIndex = start + 4
            val out = ByteArray(last + 1)
            var outIndex = 0
            while (true) {
                sourceIndex++
                out[outIndex] = value.toByte()
                // The return comes before the next read, so the final byte is written without
                // consuming another table entry.
                if (outIndex == last) {
                    // ISO_8859_1 maps each byte to exactly one character in the range 0–255.
                    return String(out, Charsets.ISO_8859_1)
                }
                outIndex++
                value += source[sourceIndex]
            }
        }
    }
}
