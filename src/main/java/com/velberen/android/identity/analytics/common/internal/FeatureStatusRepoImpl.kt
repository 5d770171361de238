/*
 * Keeps a lock-guarded set of feature statuses with at most one entry per feature name:
 * updateStatus swaps out any older entry for that feature, and statuses hands back a snapshot
 * list. Both paths synchronize on statusSet, so a read never sees a half-done replace. Their
 * verbose log messages are built at run time by decodeString, which passes each stored char
 * through static methods that MethodCache resolves by numeric id and invokeCached calls
 * reflectively.
 */
package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import o.IntBox
import runtime.MethodCache
import java.lang.reflect.Method

internal class FeatureStatusRepoImpl(logger: IdentityLogger) : FeatureStatusRepo {

    @JvmField
    var classLogger: ClassLogger = logger.classLogger(FeatureStatusRepo::class)

    @JvmField
    var labelLogger: LabelLogger = logger.labelLogger(FeatureStatusRepo::class)

    override fun updateStatus(status: FeatureStatus) {
        synchronized(statusSet) {
            classLogger.verbose(decodeString(50633.toChar(), 20, 24), status)
            // Matching on featureName alone means a new status replaces the old one for that
            // feature even when other fields differ; without this step both would stay in the set.
            statusSet.removeAll {
                it.sameStatus(status)
            }
            statusSet.add(status)
            LabelLogger.log()
        }
    }

    override val statuses: List<FeatureStatus> get() {
        synchronized(statusSet) {
            // The copy is taken inside the lock, so callers can iterate it while later updates
            // change the set.
            return statusSet.toList().also { classLogger.verbose(decodeString(30407.toChar(), 24, 0), it) }
        }
    }

    private val statusSet = mutableSetOf<FeatureStatus>()

    private fun FeatureStatus.sameStatus(other: FeatureStatus) =
        this.featureName == other.featureName

    private companion object {
        private val ENCODED_CHARS = charArrayOf()
        private const val STRING_KEY = 8649361103964983146L
        private val NAME_BYTES = byteArrayOf()

        // Decodes a log message of the given length stored at offset in ENCODED_CHARS.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            val box = IntBox()
            val decoded = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val index = box.value
                val encoded = ENCODED_CHARS[offset + index]
                // Each stored char is first mapped to a Long, then combined with its position,
                // STRING_KEY and the caller's key; for length 20 at offset 24 this reads
                // ENCODED_CHARS[24] through [43].
                val mapped = invokeCached(660603269, {
                    MethodCache.resolveMethod(
                        30, 771, 38418.toChar(), -1012313643, false,
                        methodName(0, 0, 1), arrayOf<Class<*>>(Integer.TYPE)
                    )
                }, encoded.code) as Long
                decoded[index] = invokeCached(-2045371220, {
                    MethodCache.resolveMethod(
                        32, 192, 65160.toChar(), 1658801404, false, "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                    )
                }, mapped, index.toLong(), STRING_KEY, key.code) as Long
                advance(box)
            }
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                chars[box.value] = decoded[box.value].toInt().toChar()
                advance(box)
            }
            return String(chars)
        }

        // Moves the box on to the next character.
        private fun advance(box: IntBox) {
            invokeCached(-1967682321, {
                MethodCache.resolveMethod(
                    17, 2183, 32849.toChar(), 1853807807, false,
                    methodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, box, box)
        }

        /**
         * Uses the Method cached under id when present, otherwise the one resolve returns, and
         * calls it with a null receiver; rethrowing the cause lets callers see the invoked
         * method's own exception rather than the reflective wrapper.
         */
        private fun invokeCached(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                val method = MethodCache.cachedMethod(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The result has length 1 - second * 3 and first code third * 52 + 65; each later code
         * subtracts the next NAME_BYTES entry from index 4 - first * 2. With second = 0 the length
         * is 1, so NAME_BYTES is never read.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            val bytes = NAME_BYTES
            val length = 1 - second * 3
            var value = third * 52 + 65
            var index = 4 - first * 2
            val out = ByteArray(length)
            var written = 0
            out[written++] = value.toByte()
            if (written != length) {
                var step = bytes[index].toInt()
                while (true) {
                    index++
                    value -= step
                    out[written++] = value.toByte()
                    if (written == length) break
                    step = bytes[index].toInt()
                }
            }
            return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
