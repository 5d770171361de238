/*
 * Holds a verification's steps, its accepted document types and one chosen document type, with
 * equality and hashing over all three fields. The Builder starts from defaults, lets callers
 * replace each field, and then produces an instance. toString builds its text from three labels
 * that the companion's decode produces at run time, with each field's value appended after its
 * label. decode finds helper methods through MethodCache and reflection, then expands a label one
 * character at a time from the companion's tables.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import runtime.DecodeState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * Describes the scope of a verification: the steps to complete, the accepted
 * document types and a single document type.
 */
class VerificationFingerprint(
    private val steps: List<Step>,
    private val documentTypes: List<DocumentType>,
    private val type: DocumentType
) {

    /**
     * Returns the stored list itself, not a copy.
     */
    fun getSteps(): List<Step> {
        return steps
    }

    fun getDocumentTypes(): List<DocumentType> {
        return documentTypes
    }

    override fun toString(): String {
        // decode always writes its result into slot 0 of a one-slot array, so each label needs its
        // own holder.
        val prefix = arrayOfNulls<Any>(1)
        // The arguments are computed from platform calls each time toString runs, and decode turns
        // them into the label that goes before the steps list.
        decode(
            (-16777216 - Color.rgb(0, 0, 0)).toByte(),
            -1862878808 + (ViewConfiguration.getTouchSlop() shr 8),
            (Color.blue(0) + 11).toShort(),
            -2001476992 - KeyEvent.normalizeMetaState(0),
            -107 - java.lang.Long.signum(SystemClock.elapsedRealtime()),
            prefix
        )
        // The cast cannot see null: decode sets out[0] to a String on every path that returns
        // normally.
        val builder = StringBuilder((prefix[0] as String).intern()).append(steps)
        val documentTypesLabel = arrayOfNulls<Any>(1)
        decode(
            (48 - AndroidCharacter.getMirror('0').code).toByte(),
            -1862878770 - (ViewConfiguration.getEdgeSlop() shr 16),
            ((ViewConfiguration.getPressedStateDuration() shr 16) - 22).toShort(),
            -2001477035 - TextUtils.lastIndexOf("", '0', 0, 0),
            java.lang.Long.signum(SystemClock.elapsedRealtime()) - 109,
            documentTypesLabel
        )
        builder.append((documentTypesLabel[0] as String).intern()).append(documentTypes)
        val typeLabel = arrayOfNulls<Any>(1)
        decode(
            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toByte(),
            View.MeasureSpec.getSize(0) - 1862878745,
            (ExpandableListView.getPackedPositionType(0L) - 63).toShort(),
            -2001477035 - KeyEvent.getModifierMetaStateMask().toByte(),
            (android.os.Process.myPid() shr 22) - 108,
            typeLabel
        )
        // The closing parenthesis ends the text that the first label opens.
        return builder.append((typeLabel[0] as String).intern()).append(type).append(')').toString()
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step,
        // so equal instances get equal hashes.
        var result = steps.hashCode()
        result = 31 * result + documentTypes.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    fun getTypeValue(): DocumentType {
        return type
    }

    /**
     * Returns true only when the other object is a VerificationFingerprint and all three fields
     * are equal, with lists compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VerificationFingerprint) return false

        if (steps != other.steps) return false
        if (documentTypes != other.documentTypes) return false
        if (type != other.type) return false

        return true
    }

    private companion object {
        /**
         * Every seed below is XORed with MASK and cut to Int before use, so the raw constants
         * never reach the arithmetic directly.
         */
        private const val MASK = 0x386a4e3d0bf406c7L
        private const val OFFSET_SEED = 1694318751
        private const val LENGTH_SEED = 200541868
        private const val CHAR_SEED = 2092440337

        private val nameBytes = byteArrayOf()
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Decodes an encoded string from the tables above and stores it in [out] at index 0.
         */
        private fun decode(mask: Byte, offset: Int, shift: Short, seed: Int, lengthKey: Int, out: Array<Any?>) {
            // DecodeState carries the read position, the previous and current characters and the
            // count between the reflective call and the loop.
            val state = DecodeState()
            val builder = StringBuilder()
            // A result of -1 means the length is not given directly and must be read from a table.
            var length = try {
                var method = MethodCache.cached(-1843677316)
                if (method == null) {
                    method = MethodCache.resolve(
                        41 - Color.blue(0),
                        1218 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1993533228,
                        false,
                        buildName(0, 0, nameBytes[0]),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthKey, LENGTH_SEED) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap failures, so the cause is rethrown when there is one and
                // callers see the original exception.
                throw e.cause ?: e
            }
            val fromTable = length == -1
            if (fromTable) {
                var bytes = byteTable
                if (bytes != null) {
                    // Writes into a new array, so byteTable itself is left unchanged. Each byte
                    // goes through the resolved helper.
                    val mapped = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        val value = bytes[position]
                        mapped[position] = try {
                            var method = MethodCache.cached(821933093)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodCache.resolve(
                                    34 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    1984 - java.lang.Long.signum(android.os.Process.getElapsedCpuTime()),
                                    (8568 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    -734731147,
                                    false,
                                    buildName(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = mapped
                }
                // The byte table is used when present, and otherwise the length comes from
                // shortTable at a fixed offset past offset.
                length = if (bytes != null) {
                    val index = try {
                        var method = MethodCache.cached(-1843677316)
                        if (method == null) {
                            method = MethodCache.resolve(
                                TextUtils.indexOf("", "", 0) + 41,
                                1219 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                                (1 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout())).toChar(),
                                1993533228,
                                false,
                                buildName(0, 0, nameBytes[0]),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, OFFSET_SEED) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable!![index].toLong() xor MASK).toInt().toByte() +
                        (LENGTH_SEED.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (OFFSET_SEED.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (LENGTH_SEED.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, and out[0] gets an empty string.
            if (length > 0) {
                // Reading starts at the high end of the encoded run and walks downward, because
                // the loop decrements index.
                state.index = offset + length - 2 + (OFFSET_SEED.toLong() xor MASK).toInt() + (if (fromTable) 1 else 0)
                val result = try {
                    var method = MethodCache.cached(1530849184)
                    if (method == null) {
                        method = MethodCache.resolve(
                            22 - java.lang.Long.signum(android.os.Process.getElapsedCpuTime()),
                            2043 - (KeyEvent.getMaxKeyCode() shr 16),
                            (12290 - View.getDefaultSize(0, 0)).toChar(),
                            -1074284560,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, seed, CHAR_SEED, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        // Keeps the low byte of each value XORed with MASK. As above, only a local
                        // copy is changed.
                        mapped[position] = (bytes[position].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = mapped
                }
                val useBytes = bytes != null
                state.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length minus 1 more. For length 4 it runs with count 1, 2 and 3.
                while (state.count < length) {
                    if (!useBytes) {
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        // Each character is an offset from the previous one. For example, with
                        // previous 'a' (97), value plus shift equal to 3 and mask 1, 3 xor 1 is 2,
                        // so the result is 99, which is 'c'. The sum is truncated to a short
                        // before the XOR.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Same step for the byte table, but the sum is truncated to a byte, so it
                        // wraps within -128..127.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Builds a method name for the reflective lookups from [nameBytes].
         */
        private fun buildName(start: Int, count: Byte, base: Byte): String {
            // The output holds 1 minus count times 3 bytes. The first byte is 111 minus base, and
            // each later byte subtracts the next entry of nameBytes from the running value.
            var index = 4 - start * 2
            val step = count * 3
            var value = 111 - base
            val bytes = nameBytes
            val result = ByteArray(1 - step)
            val last = 0 - step
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                // When count is 0, last is 0, so the loop writes one byte and returns it as a
                // one-character name.
                if (position == last) {
                    // The high-byte constructor with 0 maps each byte to the char value (b and
                    // 0xff).
                    return java.lang.String(result, 0).toString()
                }
                value += -bytes[index]
                index++
            }
        }
    }

    class Builder {
        /**
         * Each field starts from a freshly built default list, so builders do not share list
         * instances.
         */
        private var steps: List<Step> = allSteps()
        private var documentTypes: List<DocumentType> = allDocumentTypes()
        /**
         * The default type is whatever allDocumentTypes lists first.
         */
        private var type: DocumentType = allDocumentTypes()[0]

        fun setDocumentTypes(
            documentTypes: List<DocumentType>
        ) {
            // Stores the reference without copying. The same applies to the other setters.
            this.documentTypes = documentTypes
        }

        fun setType(type: DocumentType) {
            this.type = type
        }

        fun setSteps(steps: List<Step>) {
            this.steps = steps
        }

        /**
         * @return [VerificationFingerprint]
         */
        fun build(): VerificationFingerprint {
            // Passes the current references straight through, so instances built from one builder
            // share its lists.
            return VerificationFingerprint(steps, documentTypes, type)
        }

        companion object {
            // The builder's forwarder: its one caller (ValidateFingerprint.Builder) builds through it.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, salt: Int, seed: Int): Any? = (args[0] as Builder).build()
        }
    }
}

// The builder's defaults: every step, every document type (the ID card first).
private fun allSteps(): List<Step> = Step.values().toList()

/**
 * Order matters: Builder takes element 0 as its default type.
 */
private fun allDocumentTypes(): List<DocumentType> = listOf(DocumentType.IdCard, DocumentType.PassportBook)
