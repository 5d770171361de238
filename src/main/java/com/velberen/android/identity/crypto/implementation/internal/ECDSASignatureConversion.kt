package com.velberen.android.identity.crypto.implementation.internal

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.security.SignatureException

import protection.DecryptionCursor
import protection.MethodCache

/**
 * Utility class to manage the conversion of ECDSA signatures from their DER encoding into the
 * raw 64-byte form that holds R followed by S.
 */
internal object ECDSASignatureConversion {
    private var keyCharOne = 0.toChar()
    private var keyCharTwo = 0.toChar()
    private var keyCharThree = 0.toChar()
    private var keyCharFour = 0.toChar()
    private val encodedBytes: ByteArray? = byteArrayOf()

    init {
        initKeyChars()
    }

    /**
     * Convert a DER-encoded ECDSA signature into the raw form of two 32-byte numbers, R and S.
     *
     * @param rawSignature: The DER-encoded signature.
     * @return: Either the converted signature or the exception raised while converting it.
     */
    @JvmStatic
    fun convertSignature(rawSignature: ByteArray): Result<ByteArray> {
        val signatureSize = rawSignature.size
        // R and S each take 32 bytes of the converted signature.
        val rawNumberSize = 32
        val convertedSignature = ByteArray(rawNumberSize * 2)

        try {
            // Expect the DER-encoding (beginning sequence); a signature of the raw size is rejected.
            if (rawSignature[0] != 0x30.toByte() || signatureSize == rawNumberSize * 2) {
                val message = arrayOfNulls<Any>(1)
                decryptString(View.resolveSize(0, 0) + 29, charArrayOf(), message)
                throw SignatureException((message[0] as String).intern())
            }

            // A long-form length (0x81) puts the length value one byte further.
            var rVarLengthOffset = 1
            if (rawSignature[1] == 0x81.toByte()) {
                rVarLengthOffset += 1
            }

            // Ensure that the stated sequence length matches the remaining bytes.
            if ((rawSignature[rVarLengthOffset].toInt() and 0xFF) != signatureSize - (rVarLengthOffset + 1)) {
                val message = arrayOfNulls<Any>(1)
                decryptString(TextUtils.getOffsetBefore("", 0) + 29, charArrayOf(), message)
                throw SignatureException((message[0] as String).intern())
            }

            // Get the "R", which follows its INTEGER tag and its length byte.
            val rOffset = rVarLengthOffset + 3
            val rLen = rawSignature[rVarLengthOffset + 2]
            // R may carry one leading zero byte on top of its 32 bytes.
            if (rLen > rawNumberSize + 1) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val message = arrayOfNulls<Any>(1)
                decryptString(
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 28,
                    charArrayOf(), message
                )
                throw SignatureException((message[0] as String).intern())
            }
            val rPadding = rawNumberSize - rLen
            System.arraycopy(
                rawSignature, (-rPadding).coerceAtLeast(0) + rOffset,
                convertedSignature, rPadding.coerceAtLeast(0), rPadding.coerceAtMost(0) + rLen
            )

            // Consider the "S" next in order. Its offset is calculated from the end of "R".
            val sLenIndex = rLen + 1 + rOffset
            val sLen = rawSignature[sLenIndex]
            if (sLen > rawNumberSize + 1) {
                val message = arrayOfNulls<Any>(1)
                decryptString(29 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), message)
                throw SignatureException((message[0] as String).intern())
            }
            val sPadding = rawNumberSize - sLen
            System.arraycopy(
                rawSignature, sLenIndex + 1 + (-sPadding).coerceAtLeast(0), convertedSignature,
                sPadding.coerceAtLeast(0) + rawNumberSize, sLen + sPadding.coerceAtMost(0)
            )
            return Result.success(convertedSignature)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Decrypts an encoded string literal two characters at a time with 16 rounds whose round
     * functions are resolved by reflection.
     *
     * @param length The number of decrypted characters that make up the string.
     * @param encoded The encrypted characters.
     * @param result An array whose first element receives the decrypted string.
     */
    private fun decryptString(length: Int, encoded: CharArray, result: Array<Any?>) {
        val cursor = DecryptionCursor()
        val decoded = CharArray(encoded.size)
        cursor.index = 0
        val block = CharArray(2)
        while (cursor.index < encoded.size) {
            block[0] = encoded[cursor.index]
            block[1] = encoded[cursor.index + 1]
            var sum = 58224
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                val leftMix = (left.code + sum) xor
                    ((left.code shl 4) + (keyCharTwo.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val fourth = keyCharFour
                val newRight = try {
                    val args = arrayOf<Any?>(right.code, leftMix, leftShift, fourth.code)
                    var method = MethodCache.lookup(-20413153)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.resolve(
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 35,
                            695 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (View.MeasureSpec.getSize(0) + 10528).toChar(),
                            436327759, false, decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[1] = newRight
                val rightLeft = block[0]
                val rightMix = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (keyCharOne.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val third = keyCharThree
                val newLeft = try {
                    val args = arrayOf<Any?>(rightLeft.code, rightMix, rightShift, third.code)
                    var method = MethodCache.lookup(-20413153)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 35,
                            695 - Color.red(0),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10528).toChar(),
                            436327759, false, decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
            }
            decoded[cursor.index] = block[0]
            decoded[cursor.index + 1] = block[1]
            // Moves the cursor on to the next block.
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MethodCache.lookup(180711233)
                if (method == null) {
                    method = MethodCache.resolve(
                        ExpandableListView.getPackedPositionChild(0L) + 26,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1809,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -301187311, false, decodeLiteral(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result[0] = String(decoded, 0, length)
    }

    private fun initKeyChars() {
        keyCharOne = 0x1CAE.toChar()
        keyCharThree = 0xDA9F.toChar()
        keyCharTwo = 0x553F.toChar()

        keyCharFour = 0x97E0.toChar()
    }

    /** Builds a method name from [encodedBytes]; each following byte is subtracted from the last value. */
    private fun decodeLiteral(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Byte): String {
        val lastIndex = lengthSeed * 3
        var value = valueSeed + 98
        val bytesArray = encodedBytes
        var position = offsetSeed * 2 + 4
        val buffer = ByteArray(lastIndex + 1)
        var index = 0

        if (bytesArray == null) {
            position += 1
            value = lastIndex - value
        }
        while (true) {
            buffer[index] = value.toByte()
            if (index == lastIndex) {
                return String(buffer, Charsets.ISO_8859_1)
            }
            index++
            value -= bytesArray!![position]
            position += 1
        }
    }
}
