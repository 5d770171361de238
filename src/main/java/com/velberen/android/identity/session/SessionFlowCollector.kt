/*
 * Maps enrollment results to sessions for a downstream collector. A completed success becomes an
 * authenticated session built by the wrapper, and any other result becomes an unauthenticated one.
 * The companion object holds counters, flags and tables that every collector instance shares. Its
 * string helpers build text from the byte table, or decode text by reading cipherChars through one
 * of three reversed key arrays. Where a shared decoding function must be resolved, it is found
 * reflectively through MethodResolver.
 */
package com.velberen.android.identity.session

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.enrollment.common.EnrollmentResult
import com.velberen.android.identity.signin.Session
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import support.DecodeState
import support.MethodResolver

internal class SessionFlowCollector<T>(
    private val downstream: FlowCollector<Session>,
    private val wrapper: SessionWrapperImpl
) : FlowCollector<EnrollmentResult> {
    /**
     * Only EnrollmentResult.Success.OnCompletion reaches buildAuthenticatedSession. Every other
     * result, including any other Success subtype, emits a new Session.Unauthenticated.
     */
    override suspend fun emit(value: EnrollmentResult) {
        indexA = (indexB + 117) % 128
        return if (value is EnrollmentResult.Success.OnCompletion)
            downstream.emit(this.wrapper.buildAuthenticatedSession(value))
        else {
            val session = Session.Unauthenticated()
            indexB = (indexA + 15) % 128
            downstream.emit(session)
        }
    }

    /**
     * These fields live in the companion object, so all collectors read and write the same values.
     */
    companion object {
        private val keyBase = 116

        /**
         * buildStringFromBytes reads this table at offset s + 4 + i1. The decode helpers also read
         * its element 1 to build one of their lookup arguments.
         */
        private var encodedBytes: ByteArray

        private var seqA: Int

        private var seqB: Int

        private var decodeKey: Int

        private var indexA: Int

        /**
         * Holds the source characters that decryptString indexes by key. When it is non-null, each
         * character is first passed through a reflected function.
         */
        private var cipherChars: CharArray?

        private var indexB: Int

        /**
         * decryptString tests this before useCharKey. While both are true, the byte-key branch
         * runs and the other two branches never run.
         */
        private var useByteKey: Boolean

        private var useCharKey: Boolean

        init {
            seqA = 0
            seqB = 1
            encodedBytes = byteArrayOf()
            indexB = 1
            useCharKey = true
            indexA = 0
            useByteKey = true
            cipherChars = charArrayOf()
            // decryptString passes this to a reflected method, and the Int it returns is
            // subtracted from every decoded character.
            decodeKey = 1089839228
        }

        // Builds a string from the encoded byte table, one running sum per character.
        @JvmStatic
        private fun buildStringFromBytes(s: Short, s1: Short, b: Byte): String {
            // The output length is b * 3 + 1. The first byte is 104 - 2 * s1, and each later byte
            // subtracts the next table entry from the previous value. For example, b = 1 yields 4
            // bytes, drawn from table entries s + 5 through s + 7.
            val bs = encodedBytes
            val bs1 = ByteArray((b * 3) + 1)
            var i = 104 - (s1 * 2)
            var i1 = 0
            while (true) {
                bs1[i1] = i.toByte()
                if (++i1 == bs1.size) {
                    break
                }
                i = -(bs[(s + 4) + i1]) + i
            }
            // ISO-8859-1 maps each byte to exactly one character, and negative bytes become
            // characters 128 to 255.
            return String(bs1, Charsets.ISO_8859_1)
        }

        // Decodes a string from one of the key arrays and stores it in output[0].
        @JvmStatic
        private fun decryptString(i: Int, keys: IntArray?, byteKey: ByteArray?, charKey: CharArray?, output: Array<Any?>): Unit {
            // DecodeState carries the loop position (index) and length (second), so the reflected
            // call can move the position forward.
            val state = DecodeState()
            var s1 = cipherChars
            if (s1 != null) {
                seqA = (seqB + 113) % 128
                var i1 =  (if ((seqA % 2) != 0) 1 else 0)
                val len = s1.size
                val chars = CharArray(len)
                while (i1 < len) {
                    val ch: Char = s1.get(i1)
                    var charValue: Char
                    try {
                        val os1 = arrayOf<Any?>(ch.code)
                        // A lookup by the single id is tried first. Only if it returns null is the
                        // method looked up by the longer argument list. It is then invoked
                        // statically with the character code.
                        val o1 = MethodResolver.findMethod(-266190856)
                            ?: MethodResolver.findMethod(
                                (0 - TextUtils.lastIndexOf("", '0', 0, 0)) + 25,
                                TextUtils.lastIndexOf("", '0', 0) + 2201,
                                (((ViewConfiguration.getScrollBarSize() shr 8)) + 55234).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        charValue = (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the callee, so the cause is
                        // rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                    chars[i1] = (charValue)
                    ++i1
                }
                s1 = chars
            }
            var i2 = 0
            try {
                val os1 = arrayOf<Any?>(decodeKey)
                val o1 = MethodResolver.findMethod(1596886212)
                    ?: MethodResolver.findMethod(
                        MotionEvent.axisFromString("") + 41,
                        (android.os.Process.myTid() shr 22) + 118,
                        (AndroidCharacter.getMirror('0').code + 31064).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                i2 = (o1 as Method).invoke(null, *os1) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output position p uses byteKey[size - 1 - p] + i as its index into s1 and then
            // subtracts i2. For a key of size 3, output[0] comes from byteKey[2].
            if (useByteKey) {
                state.second = byteKey!!.size
                val array = CharArray(state.second)
                state.index = 0
                // The reflected call advances state.index.
                while (state.index < state.second) {
                    array[state.index] = (s1!![(byteKey[(state.second - 1) - state.index]) + i] - i2).toChar()
                    try {
                        val os1 = arrayOf<Any?>(state, state)
                        val o1 = MethodResolver.findMethod(-48914213)
                            ?: MethodResolver.findMethod(
                                34 - Color.blue(0),
                                Color.blue(0) + 1983,
                                (8567 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                433909899,
                                false,
                                buildStringFromBytes(
                                    (encodedBytes[1] - 1).toByte().toShort(),
                                    (encodedBytes[1]).toShort(),
                                    (encodedBytes[1])
                                ),
                                arrayOf<Class<*>>(Object::class.java, Object::class.java)
                            )
                        (o1 as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Only updates the shared parity counter, and the decoded characters do not
                    // depend on it.
                    seqA = (seqB + 99) % 128
                    if ((seqA % 2) != 0) {
                        var lastIndexOf = 2 / 4
                    }
                }
                // The function returns Unit, so the decoded text is handed back in output[0].
                output[0] = String(array)
            } else if (useCharKey) {
                seqA = (seqB + 27) % 128
                state.second = charKey!!.size
                val array2 = CharArray(state.second)
                state.index = if ((seqA % 2) != 0) 1 else 0
                // The reflected call advances state.index.
                while (state.index < state.second) {
                    seqB = (seqA + 9) % 128
                    array2[state.index] = (s1!![(charKey[(state.second - 1) - state.index]).code - i] - i2).toChar()
                    try {
                        val os1 = arrayOf<Any?>(state, state)
                        val o1 = MethodResolver.findMethod(-48914213)
                            ?: MethodResolver.findMethod(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 34,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1983,
                                (TextUtils.lastIndexOf("", '0') + 8568).toChar(),
                                433909899,
                                false,
                                buildStringFromBytes(
                                    (encodedBytes[1] - 1).toByte().toShort(),
                                    (encodedBytes[1]).toShort(),
                                    encodedBytes[1]
                                ),
                                arrayOf<Class<*>>(Object::class.java, Object::class.java)
                            )
                        (o1 as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output[0] = String(array2)
            } else {
                state.second = keys!!.size
                val array3 = CharArray(state.second)
                state.index = 0
                while (state.index < state.second) {
                    array3[state.index] = (s1!![(keys[(state.second - 1) - state.index]) - i] - i2).toChar()
                    ++state.index
                }
                output[0] = String(array3)
            }
        }
    }
}
