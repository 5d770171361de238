/*
 * Generates RSA key pairs on demand: the public keyPairSupplierFor returns a function that, each
 * time it is called, builds a KeyGenParameterSpec for the given alias, usage flags and digest,
 * creates a KeyPairGenerator for the named provider, initializes it with that spec and returns a
 * new pair. The padding names for the spec come from decryptString. It runs sixteen mixing rounds
 * over each pair of chars and calls its round function and cursor step through methods fetched
 * from ReflectionHelper. decodeName builds the name used in that lookup from the nameBytes table.
 * Nothing runs until the supplier is invoked, so errors from the provider or the reflective calls
 * surface only then.
 */
package com.velberen.android.identity.crypto.implementation.internal.generators

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.velberen.android.identity.crypto.implementation.keystore.KeyAlgorithmType

import java.lang.reflect.Method
import java.security.KeyPair
import java.security.KeyPairGenerator

import o.Cursor
import o.ReflectionHelper

private val nameBytes = byteArrayOf()
private val cipherKey0 = '\ubc1f'
private val cipherKey1 = '\ua028'
private val cipherKey2 = '\ua9fc'
private val cipherKey3 = '\uf70a'

/**
 * Binds an RSA generator factory for the same provider, so callers choose only alias, usage,
 * digest and provider.
 */
fun keyPairSupplierFor(
    keyAlias: String,
    usage: Int,
    digest: String,
    provider: String,
): () -> KeyPair {
    return keyPairSupplierFor(keyAlias, usage, digest, provider, { newRsaKeyPairGenerator(provider) })
}

private fun keyPairSupplierFor(
    keyAlias: String,
    usage: Int,
    digest: String,
    provider: String,
    generatorFactory: () -> KeyPairGenerator,
): () -> KeyPair {
    // The lambda captures its arguments, so each call generates a new key pair under the same
    // alias and settings.
    return { generateKeyPair(keyAlias, usage, generatorFactory, digest) }
}

private fun newRsaKeyPairGenerator(
    provider: String,
): KeyPairGenerator {
    // getInstance throws NoSuchAlgorithmException or NoSuchProviderException if the provider does
    // not offer this algorithm.
    return KeyPairGenerator.getInstance(KeyAlgorithmType.RSA.value, provider)
}

private fun generateKeyPair(
    keyAlias: String,
    usage: Int,
    generatorFactory: () -> KeyPairGenerator,
    digest: String,
): KeyPair {
    // The spec is built in full before initialize, because the generator takes alias, purposes,
    // digest and paddings from it.
    val rsaSpec = KeyGenParameterSpec.Builder(keyAlias, usage).apply {
        setDigests(digest)
        val encryptionPadding = arrayOfNulls<Any>(1)
        // decryptString returns its text through slot 0 of the one-element array, which is then
        // cast to String.
        decryptString(Drawable.resolveOpacity(0, 0) + 12, charArrayOf(), encryptionPadding)
        setEncryptionPaddings((encryptionPadding[0] as String).intern())
        val signaturePadding = arrayOfNulls<Any>(1)
        decryptString(KeyEvent.getModifierMetaStateMask().toByte() + 6, charArrayOf(), signaturePadding)
        setSignaturePaddings((signaturePadding[0] as String).intern())
    }.build()
    // The generator is created after the spec on every call, so invocations share no generator
    // state.
    val generator = generatorFactory()
    generator.initialize(rsaSpec)
    return generator.generateKeyPair()
}

// Decrypts pairs of chars with 16 Feistel rounds; the round function is looked up reflectively.
private fun decryptString(length: Int, encrypted: CharArray, result: Array<Any?>) {
    // Cursor holds the index of the current pair, and each pass reads position and position + 1,
    // so input is consumed two chars at a time.
    val cursor = Cursor()
    val decrypted = CharArray(encrypted.size)
    cursor.position = 0
    val block = CharArray(2)
    while (cursor.position < encrypted.size) {
        block[0] = encrypted[cursor.position]
        block[1] = encrypted[cursor.position + 1]
        // sum starts at 58224 and falls by 40503 after each of the 16 rounds. It stays an Int, and
        // only the chars written back are cut to 16 bits.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = block[1]
            val left = block[0]
            // Adds sum to the left half and XORs it with the left half shifted by four plus a
            // key-derived char. The toChar call keeps the low 16 bits of the XORed long.
            val mixed = (left.code + sum) xor
                ((left.code shl 4) + (cipherKey2.code.toLong() xor 0xEA21819997490931uL.toLong()).toInt().toChar().code)
            val shifted = left.code ushr 5
            val newRight = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = cipherKey3.code
                args[2] = shifted
                args[1] = mixed
                args[0] = right.code
                // The method is cached under this id, so the loadMethod arguments are computed
                // only when the cache has no entry.
                var method: Any? = ReflectionHelper.getCachedMethod(-1948964367)
                if (method == null) {
                    val offset = 28 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val nameSeed = (Color.alpha(0) + 26731).toChar()
                    val nameLength = Color.argb(0, 0, 0, 0) + 309
                    val nameByte = (nameBytes[0] - 1).toByte()
                    method = ReflectionHelper.loadMethod(
                        offset, nameSeed, nameLength, 508581636, false,
                        decodeName(nameByte.toInt(), nameByte.toShort(), nameByte),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Rethrows the cause of the reflective failure when there is one, so the round
                // function's own exception reaches the caller.
                throw e.cause ?: e
            }
            // The right half is replaced first, and the second half-round below mixes this new
            // value into the left. Swapping the two steps would change every output pair.
            block[1] = newRight
            val currentLeft = block[0]
            val mixedRight = (newRight.code + sum) xor
                ((newRight.code shl 4) + (cipherKey0.code.toLong() xor 0xEA21819997490931uL.toLong()).toInt().toChar().code)
            val shiftedRight = newRight.code ushr 5
            val newLeft = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = cipherKey1.code
                args[2] = shiftedRight
                args[1] = mixedRight
                args[0] = currentLeft.code
                var method: Any? = ReflectionHelper.getCachedMethod(-1948964367)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 29
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val nameSeed = ((if (elapsedRealtimeNanos < 0L) -1
                    else if (elapsedRealtimeNanos == 0L) 0 else 1) + 26730).toChar()
                    val nameLength = 309 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val nameByte = (nameBytes[0] - 1).toByte()
                    method = ReflectionHelper.loadMethod(
                        offset, nameSeed, nameLength, 508581636, false,
                        decodeName(nameByte.toInt(), nameByte.toShort(), nameByte),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The left half takes its new value only after both reflective calls succeed. An
            // exception leaves the block partly updated.
            block[0] = newLeft
            sum -= 40503
            round++
        }
        // After the rounds, the pair is written back at the same two positions it was read from.
        decrypted[cursor.position] = block[0]
        decrypted[cursor.position + 1] = block[1]
        // Moves the cursor on to the next pair of chars.
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method: Any? = ReflectionHelper.getCachedMethod(874229177)
            if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val length = PointF.length(0.0f, 0.0f)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = ReflectionHelper.loadMethod(
                    43 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    157 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    -1583426740,
                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars become the result. String throws if length is larger than the
    // decrypted array.
    result[0] = String(decrypted, 0, length)
}

private fun decodeName(seed: Int, count: Short, offset: Byte): String {
    // Builds 1 - 3 * count bytes. For example, a count of -2 gives seven bytes with last index 6.
    // The first byte is seed * 4 + 121, and each later byte adds the next nameBytes entry,
    // starting at index 4 - 4 * offset.
    val scaledCount = count * 3
    var value = seed * 4 + 121
    var index = 4 - offset * 4
    val source = nameBytes
    val bytes = ByteArray(1 - scaledCount)
    val last = 0 - scaledCount
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
            // Each byte becomes the char with the same low eight bits.
            return String(bytes, Charsets.ISO_8859_1)
        }
        // Entries are signed bytes, so value can rise or fall. toByte keeps only its low eight
        // bits when it is stored.
        val step = source[index]
        position++
        index++
        value += step
    }
}
