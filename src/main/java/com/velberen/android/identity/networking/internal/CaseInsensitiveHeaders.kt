/*
 * Wraps a map so that lookups by key ignore letter case, while size, emptiness, value checks and
 * the key, value and entry views come straight from the wrapped map. At construction each key is
 * lower-cased through dispatch and stored in a second map. containsKey and get lower-case their
 * argument the same way and search that second map. The companion object holds dispatch, whose int
 * arguments choose an operation, and routines that build exception messages from a character table
 * and byte keys using methods fetched by reflection.
 */
package com.velberen.android.identity.networking.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Locale
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Read-only map for searching headers case-insensitively: keys are looked up by their lower-cased form.
 */
internal class CaseInsensitiveHeaders<K, V>(@JvmField var originalMap: Map<K, V>) : Map<K, V> {

    /**
     * Built once from the map passed to the constructor and not rebuilt if originalMap is later
     * reassigned; keys that differ only in case collapse into one entry here.
     */
    @JvmField
    var normalizedMap: Map<String, V> =
        copyWithLowerCaseKeys(originalMap)

    companion object {
        private val keyBytes: ByteArray? = byteArrayOf()
        private val xorKey = 186
        private var scrambledChars: CharArray? = charArrayOf()

        /**
         * Runs the operation selected by the three int arguments on [args].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, op1: Int, op2: Int, op3: Int): Any? {
            val notOp2 = op2.inv()
            val notOp3 = op3.inv()
            val notEither = (notOp2 or op1).inv()
            // The three bracketed terms together equal op2 - op1 bit by bit, so the weighted sum
            // reduces to op1 + op2 and op3 has no effect; for example 843853378 + -843853376 gives
            // 2, the lower-casing branch.
            val op = op1 * 465 + op2 * -463 +
                ((notOp3 or op1).inv() or ((notOp2 or notOp3).inv() or notEither)) * 464 +
                (notOp2 or (op1.inv() or op3)) * -464 +
                ((op1 or op3).inv() or notEither) * 464

            // Code 1 and any unmatched code throw UnsupportedOperationException whose message
            // comes from decryptMessage.
            return when (op) {
                1 -> throw UnsupportedOperationException(decryptMessage())
                2 -> lowerCaseKey(args)
                3 -> entrySetOf(args)
                // Value checks go to originalMap, since values are stored unchanged.
                4 -> (args[0] as CaseInsensitiveHeaders<*, *>).originalMap.containsValue(args[1])
                else -> throw UnsupportedOperationException(decryptMessage())
            }
        }

        private fun lowerCaseKey(args: Array<Any?>): String {
            // Uses the default locale, so results can vary by device locale; a null key becomes
            // "null" and matches the string key "null".
            return args[0].toString().lowercase(Locale.getDefault())
        }

        private fun <V, K> copyWithLowerCaseKeys(
            originalMap: Map<K, V>
        ): Map<String, V> {

            val normalizedMap = mutableMapOf<String, V>()

            // When two keys differ only in case, the entry iterated last overwrites the earlier
            // one.
            for (entry in originalMap) {
                // The time value only fills op3, which the sum in dispatch cancels out, so this
                // always lower-cases.
                val lowercaseKey = dispatch(
                    arrayOf<Any?>(entry.key),
                    843853378, -843853376, System.currentTimeMillis().toInt()
                ) as String
                normalizedMap[lowercaseKey] = entry.value
            }

            return normalizedMap
        }

        private fun entrySetOf(args: Array<Any?>): Any? {
            return (args[0] as CaseInsensitiveHeaders<*, *>).originalMap.entries
        }

        private fun decryptMessage(): String {
            // One-slot holder that decryptString fills with its result.
            val out = arrayOfNulls<Any?>(1)
            decryptString(byteArrayOf(), false, IntArray(0), out)
            return (out[0] as String).intern()
        }

        /**
         * Builds a string from the shared character table and stores it in out[0].
         */
        private fun decryptString(
            cipher: ByteArray?, flag: Boolean,
            params: IntArray, out: Array<Any?>
        ) {
            // The ArtificialStackFrames field of this object serves as the loop index in every
            // loop below.
            val cnt = IconCompatParcelizer()
            val offset = params[0]
            val nBytes = params[1]
            val padLen = params[2]
            val rotation = params[3]
            var src: CharArray? = scrambledChars
            // Each char of the shared table is replaced by the Char returned from a method
            // obtained reflectively; if the first lookup yields null, a second call with more
            // arguments supplies it.
            if (src != null) {
                val s = CharArray(src.size)
                var i = 0
                while (i < src.size) {
                    val p: Int = src[i].code
                    s[i] = try {
                        var m = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (m == null) {
                            m = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - ExpandableListView.getPackedPositionGroup(0L),
                                118 - View.MeasureSpec.getSize(0),
                                (TextUtils.indexOf("", '0', 0) + 31113).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (m as Method).invoke(null, p) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so callers see the invoked method's own
                        // exception.
                        throw e.cause ?: e
                    }
                    i++
                }
                src = s
            }
            var temp = CharArray(nBytes)
            // Takes nBytes chars starting at offset; offset + nBytes must not exceed the table
            // length or arraycopy throws.
            System.arraycopy(src, offset, temp, 0, nBytes)
            if (cipher != null) {
                val temp2 = CharArray(nBytes)
                var j = 0.toChar()
                cnt.ArtificialStackFrames = 0
                while (cnt.ArtificialStackFrames < nBytes) {
                    val k = cnt.ArtificialStackFrames
                    // A cipher byte of 1 picks one reflective method and any other value picks
                    // another; both receive the current char and j, the previous output char,
                    // which starts at 0.
                    if (cipher[k].toInt() == 1) {
                        val ch: Char = temp[k]
                        temp2[k] = try {
                            var m = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (m == null) {
                                m = MediaBrowserCompat.CoroutineDebuggingKt(
                                    Color.red(0) + 36,
                                    532 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    1183427351,
                                    false,
                                    decodeKeyString(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (m as Method).invoke(null, ch.code, j.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val ch: Char = temp[k]
                        temp2[k] = try {
                            var m = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (m == null) {
                                m = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 24,
                                    345 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (3705 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    -602303692,
                                    false,
                                    decodeKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (m as Method).invoke(null, ch.code, j.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chains the next char's transform to this output, so a change to one char
                    // affects every later one.
                    j = temp2[cnt.ArtificialStackFrames]
                    // advances the position held by cnt
                    try {
                        var localMethod2 = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (localMethod2 == null) {
                            localMethod2 = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 30,
                                KeyEvent.getDeadChar(0, 0) + 253,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (localMethod2 as Method).invoke(null, cnt, cnt)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                temp = temp2
            }
            val bool = rotation > 0
            if (bool) {
                val temp3 = CharArray(nBytes)
                System.arraycopy(temp, 0, temp3, 0, nBytes)
                // Rotates left by rotation places: with nBytes 5 and rotation 2, "abcde" becomes
                // "cdeab".
                System.arraycopy(temp3, 0, temp, nBytes - rotation, rotation)
                System.arraycopy(temp3, rotation, temp, 0, nBytes - rotation)
            }
            // Reverses the chars, so "cdeab" would become "baedc".
            if (flag) {
                val temp2 = CharArray(nBytes)
                cnt.ArtificialStackFrames = 0
                while (cnt.ArtificialStackFrames < nBytes) {
                    temp2[cnt.ArtificialStackFrames] = temp[nBytes - cnt.ArtificialStackFrames - 1]
                    cnt.ArtificialStackFrames++
                }
                temp = temp2
            }
            // Lowers every char code by params[2], the same value as padLen.
            if (padLen > 0) {
                cnt.ArtificialStackFrames = 0
                while (cnt.ArtificialStackFrames < nBytes) {
                    temp[cnt.ArtificialStackFrames] =
                        (temp[cnt.ArtificialStackFrames].code - params[2]).toChar()
                    cnt.ArtificialStackFrames++
                }
            }
            out[0] = String(temp)
        }

        private fun decodeKeyString(seed: Int, blockIndex: Int, mode: Short): String {
            // With blockIndex 0 the buffer holds one byte, so the loop writes the starting key
            // once and exits before reading keyBytes, giving a one-char string derived from seed +
            // 105.
            val len = blockIndex * 4
            val buffer = ByteArray(len + 1)
            var key = (seed + 105).toByte()
            var i = 0
            val keyArr = keyBytes
            // mode 0 starts reading keyBytes at index 4; mode 1 starts at index 1.
            var pos = 4 - mode * 3
            if (keyArr == null) {
                key = (len + pos).toByte()
                pos++
            }
            while (true) {
                buffer[i] = key
                val next = i + 1
                // The check follows the write, so len + 1 bytes are written and keyArr is read len
                // times.
                if (i == len) break
                val b = keyArr!![pos]
                pos++
                key = (key + b).toByte()
                i = next
            }
            // each byte becomes one char with a zero high byte
            return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * Counts the original entries, so it can exceed normalizedMap's size when keys collided on
     * case.
     */
    override val size: Int
        get() = originalMap.size

    /**
     * A key matches whenever its lower-cased form matches any stored key, for example
     * "Content-Type" and "content-type".
     */
    override fun containsKey(key: K): Boolean {
        return normalizedMap.containsKey(
            dispatch(
                arrayOf<Any?>(key),
                843853378, -843853376, System.currentTimeMillis().toInt()
            ) as String
        )
    }

    override fun containsValue(value: V): Boolean {
        return originalMap.containsValue(value)
    }

    /**
     * Returns the value kept for the lower-cased key, which after a case collision is the one from
     * the later original entry.
     */
    override fun get(key: K): V? {
        return normalizedMap[dispatch(
            arrayOf<Any?>(key),
            843853378, -843853376, System.currentTimeMillis().toInt()
        ) as String]
    }

    /**
     * Also returns defaultValue when the key maps to a stored null.
     */
    override fun getOrDefault(key: K, defaultValue: V): V {
        return get(key) ?: defaultValue
    }

    override fun isEmpty(): Boolean {
        return originalMap.isEmpty()
    }

    /**
     * These views keep the keys' original case, unlike normalizedMap.
     */
    override val entries: Set<Map.Entry<K, V>>
        get() = originalMap.entries
    override val keys: Set<K>
        get() = originalMap.keys
    override val values: Collection<V>
        get() = originalMap.values
}
