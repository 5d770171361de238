/*
 * Encrypts bytes under a fresh IV and returns the ciphertext and IV joined by
 * EncryptedToken.combined, the form DecryptAction splits with EncryptedToken.parse. invoke
 * generates the IV, builds the transformation name through transformChars, gets a Cipher from the
 * injected factory, initializes it for encryption and runs one doFinal. AesEncryptor creates one
 * instance per encrypt call and passes it to runCatching as a () -> ByteArray. transformChars
 * mixes char pairs over 16 rounds through methods found by MethodResolver, keyed by the companion
 * chars.
 */
package com.velberen.android.appauth3.common.internal.crypto

import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import runtime.IndexHolder
import runtime.MethodResolver

/**
 * Construction does no work. The IV is drawn and the cipher created only inside invoke, so each
 * invocation asks the generator for its own IV.
 */
internal class EncryptAction(
    private val ivGenerator: IvGenerator,
    private val cipherFactory: (String) -> Cipher,
    private val key: Key,
    private val bytes: ByteArray
) : () -> ByteArray {
    override fun invoke(): ByteArray = encryptBytes()

    private fun encryptBytes(): ByteArray {
        // The IV is kept in a local because it is needed twice: once to initialize the cipher and
        // once in the returned token.
        val iv = ivGenerator.generateBytes()
        val ivParameterSpec = IvParameterSpec(iv)

        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) gives 0.0, so the sign term is 0 and length is 20. A
        // positive result would give 21 and a negative one 19.
        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 20
        // apply initializes the cipher and returns it. run then uses that cipher as the receiver
        // for doFinal and yields the combined token as the function's value.
        return cipherFactory(transformChars(c = CharArray(0), i = length).intern()).apply {
            init(
                Cipher.ENCRYPT_MODE,
                key,
                ivParameterSpec
            )
        }.run {
            // Encrypts the whole input in one call. Its exceptions leave invoke unhandled.
            val encryptedConfirmToken = doFinal(bytes)
            // The IV travels next to the ciphertext because decryption needs the same IV and does
            // not generate one.
            EncryptedToken(
                encryptedConfirmToken,
                iv
            ).combined()
        }
    }
    /**
     * The charKey vars are shared by every instance and read on each round. Each one is XORed with
     * one long constant, cut to Int and masked to 16 bits before mixing.
     */
    private companion object {
        private val emptyBytes = byteArrayOf()
        private var charKeyE: Char = '\ufd44'
        private var charKeyC: Char = '\u8713'
        private var charKeyA: Char = '\ub2ee'
        private var charKeyB: Char = '\u6bef'

        @JvmStatic
        private fun decodeString(
            i: Int,
            b: Byte,
            s: Short
        ): String {
            // Allocates 2*s + 1 bytes and starts them from b + 98, adding later bytes from
            // emptyBytes. With s of 0, as in every call here, the array has one byte and the
            // method returns on the first pass, after offset is incremented but before emptyBytes
            // is read.
            var offset = 3 - i * 4
            val last = s * 2
            var value = b + 98
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                offset++
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += emptyBytes[offset]
            }
        }
    }

    // Decodes pairs of chars in 16 rounds through reflectively resolved helpers, then cuts to length i.
    private fun transformChars(
        c: CharArray,
        i: Int
    ): String {
        // holder.index is the loop position, and only the reflective call at the end of each pair
        // changes it.
        val holder = IndexHolder()
        val decoded = CharArray(c.size)
        holder.index = 0
        val decodedPair = CharArray(2)
        // Each pass reads two chars, so c needs an even length. An empty array skips the loop.
        while (holder.index < c.size) {
            decodedPair[0] = c[holder.index]
            decodedPair[1] = c[holder.index + 1]
            // The round value goes 58224, then 17721, and keeps dropping by 40503 to -549321 in
            // the sixteenth round.
            var key = 58224
            var i6 = 0
            while (i6 < 16) {
                val second = decodedPair[1]
                val first = decodedPair[0]
                // Adds the round value to the first char's code and XORs the sum with that code
                // shifted left by 4 plus the masked charKeyC.
                val mixed = (first.code + key) xor
                    ((first.code shl 4) + ((charKeyC.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                val shifted = first.code ushr 5
                decodedPair[1] = try {
                    // A Method that find returns is reused. load runs only when find returns null.
                    var method = MethodResolver.find(-20413153)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodResolver.load(
                            36 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            695 - ExpandableListView.getPackedPositionGroup(0L),
                            (View.MeasureSpec.getSize(0) + 10528).toChar(),
                            436327759,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, second.code, mixed, shifted, charKeyE.code) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the helper's own exception instead of the
                    // reflective InvocationTargetException wrapper.
                    throw e.cause ?: e
                }

                // This half reads the second char just written above, so the two updates cannot be
                // swapped.
                val updated = decodedPair[1]
                val low = decodedPair[0]
                val mixedSecond = (updated.code + key) xor
                    ((updated.code shl 4) + ((charKeyA.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                val shiftedSecond = updated.code ushr 5
                decodedPair[0] = try {
                    // This is the same id as the first half, so both halves share one method and
                    // differ only in arguments and charKeyB.
                    var method = MethodResolver.find(-20413153)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        method = MethodResolver.load(
                            35 - (ViewConfiguration.getTapTimeout() shr 16),
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 695,
                            (10527 - TextUtils.lastIndexOf("", '0')).toChar(),
                            436327759,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, low.code, mixedSecond, shiftedSecond, charKeyB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                key -= 40503
                i6++
            }
            // Both chars are written at the current position before the holder advances.
            decoded[holder.index] = decodedPair[0]
            decoded[holder.index + 1] = decodedPair[1]
            // Advances the holder to the next pair.
            try {
                // The holder is passed as both arguments. The outer loop ends only if this call
                // moves holder.index forward.
                var method = MethodResolver.find(180711233)
                if (method == null) {
                    method = MethodResolver.load(
                        ExpandableListView.getPackedPositionType(0L) + 25,
                        1809 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        -301187311,
                        false,
                        decodeString(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps chars 0 until i of the decoded array and drops any decoded chars past that point.
        return String(decoded, 0, i)
    }
}
