/*
 * Decrypts one combined token. It splits the input into ciphertext and IV with
 * EncryptedToken.parse, builds the transformation name at run time, gets a Cipher from the
 * injected factory and runs a single doFinal. AesEncryptor creates one instance per decrypt call
 * and hands it to runCatching as a () -> ByteArray, so invoke is the only entry point. The name
 * comes from transformChars, which sends each char pair through 16 rounds of helpers found by
 * MethodResolver and keyed by the companion chars.
 */
package com.velberen.android.appauth3.common.internal.crypto

import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import runtime.IndexHolder
import runtime.MethodResolver

/**
 * Only stores the input and key. Nothing runs at construction, so a bad key or malformed bytes
 * fail only when the action is invoked.
 */
internal class DecryptAction(
    private val bytes: ByteArray,
    private val cipherFactory: (String) -> Cipher,
    private val key: Key
) : () -> ByteArray {

    override fun invoke(): ByteArray = decryptBytes()

    private fun decryptBytes(): ByteArray {
        // The first component is the ciphertext and the second is the IV that was used when
        // encrypting.
        val (
            encryptedConfirmationToken: ByteArray,
            iv: ByteArray
        ) = EncryptedToken.parse(bytes)

        // The IV has to be the one used to encrypt, which is why it is read from the input rather
        // than generated here.
        val ivParameterSpec = IvParameterSpec(iv)
        val maxVolume = AudioTrack.getMaxVolume()
        // The length depends on the sign of the maximum volume. A positive value such as 1.0 gives
        // 21 - 1 = 20, zero gives 21 and a negative value gives 22.
        val length = 21 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        // intern() returns the canonical String instance, so the factory gets an identical object
        // on every call. AesEncryptor's default factory passes the name to Cipher.getInstance.
        val cipher = cipherFactory(transformChars(c = CharArray(0), i = length).intern())
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            ivParameterSpec
        )

        // doFinal processes the whole ciphertext in one call. IllegalBlockSizeException or
        // BadPaddingException from it propagate out of invoke unchanged.
        return cipher.doFinal(encryptedConfirmationToken)
    }

    private companion object {
        private val emptyBytes = byteArrayOf()
        /**
         * These are vars in the companion, so every instance shares them and reads them on each
         * round. Each one is XORed with the same long constant, truncated to Int and masked to 16
         * bits before use.
         */
        private var charKeyC: Char = '\uf2b7'
        private var charKeyD: Char = '\u6333'
        private var charKeyA: Char = '\ucb35'
        private var charKeyB: Char = '\u23a2'
    }

    private fun decodeString(
        b: Byte,
        s: Short,
        i: Int
    ): String {
        // Sizes the array as 1 - 3*b bytes and reads it as ISO-8859-1, one char per byte. With b
        // of 0, as in every call here, the array holds one byte and index equals last on the first
        // pass, so the method returns before emptyBytes is read.
        val start = b * 3
        var offset = s + 4
        var value = i + 98
        val arr = ByteArray(1 - start)
        val last = 0 - start
        var index = 0
        while (true) {
            arr[index] = value.toByte()
            if (index == last) {
                return String(arr, Charsets.ISO_8859_1)
            }
            offset++
            index++
            value = -emptyBytes[offset] + value
        }
    }

    // Decodes pairs of chars in 16 rounds through reflectively resolved helpers, then cuts to length i.
    private fun transformChars(i: Int, c: CharArray): String {
        // holder.index is the loop position, and the only step that changes it is the reflective
        // call at the end of each pair.
        val holder = IndexHolder()
        val decoded = CharArray(c.size)
        holder.index = 0
        val decodedPair = CharArray(2)
        // Each pass reads c[index] and c[index + 1], so c needs an even length. An empty array
        // skips the loop.
        while (holder.index < c.size) {
            decodedPair[0] = c[holder.index]
            decodedPair[1] = c[holder.index + 1]

            // The round value starts at 58224 and drops by 40503 after each round. It is 17721 in
            // round two and 58224 - 15 × 40503 = -549321 in round sixteen.
            var key = 58224
            var i6 = 0
            while (i6 < 16) {
                val second = decodedPair[1]
                val first = decodedPair[0]
                // Adds the round value to the first char's code, then XORs the sum with that code
                // shifted left by 4 plus the masked charKeyC. shifted is the code divided by 32.
                val mixed = (first.code + key) xor
                    ((first.code shl 4) + ((charKeyC.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                val shifted = first.code ushr 5
                decodedPair[1] = try {
                    // A Method that find returns for this id is reused. load runs only when find
                    // returns null, with arguments computed from platform calls.
                    var method = MethodResolver.find(-20413153)
                    if (method == null) {
                        method = MethodResolver.load(
                            View.resolveSize(0, 0) + 35,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 695,
                            (10528 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            436327759,
                            false,
                            decodeString(0, -1, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, second.code, mixed, shifted, charKeyD.code) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps a helper's exception in InvocationTargetException,
                    // so rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }

                // The second half uses the second char that was just updated, so the two halves
                // must stay in this order.
                val updated = decodedPair[1]
                val low = decodedPair[0]
                val mixedSecond = (updated.code + key) xor
                    ((updated.code shl 4) + ((charKeyA.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
                val shiftedSecond = updated.code ushr 5
                decodedPair[0] = try {
                    // This is the same id as the first half, so once it is resolved both halves
                    // call one method, differing only in arguments and charKeyB.
                    var method = MethodResolver.find(-20413153)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodResolver.load(
                            35 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 694,
                            (KeyEvent.normalizeMetaState(0) + 10528).toChar(),
                            436327759,
                            false,
                            decodeString(0, -1, 0),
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
            // The results are stored at the pair's position before the holder moves.
            decoded[holder.index] = decodedPair[0]
            decoded[holder.index + 1] = decodedPair[1]
            // Advances the holder to the next pair.
            try {
                // The method for this id receives the holder as both Object arguments. If it
                // leaves holder.index unchanged, the outer loop never ends.
                var method = MethodResolver.find(180711233)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = MethodResolver.load(
                        26 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        1809 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        -301187311,
                        false,
                        decodeString(0, -1, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps chars 0 until i of the decoded array and drops any decoded chars beyond that.
        return String(decoded, 0, i)
    }
}
