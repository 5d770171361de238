/*
 * Looks up a private key by alias and, if the lookup yields a key, passes the URL and key to a
 * signer from signerFor to produce a Result<String>. retrieveAndEncode is the entry point: it
 * passes newKeyPairHandler as the callback and RetrievePrivateKeyAndEncodeLambda as the lookup,
 * which reaches fetchKeyEntry through fetchKeyResult. If the lookup Result is a failure, the
 * callback runs and a failure Result is returned whose message decodeChars builds. decodeChars and
 * decodeString share the file-level bytes and step, and decodeChars gets its per-character methods
 * through MediaBrowserCompat.CoroutineDebuggingKt.
 */
package com.velberen.android.identity.dpop.implementation.internal.sign

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.crypto.implementation.utils.fetchKeyEntry
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import decoding.DecodeState
import java.lang.reflect.Method
import java.security.PrivateKey
import o.MediaBrowserCompat

private fun retrieveAndEncodeWith(
    publicKeyHandling: KeyPairTimedEventHandling,
    url: String,
    alias: String,
    handleNoKeyFound: (() -> Unit)?,
    publicKeyPair: (() -> Unit)?,
    privateKeyRetriever: (String, PrivateKey) -> Result<String>,
    retrievePrivateKey: (String) -> Result<PrivateKey>
): Result<String> {
    val privateKey = retrievePrivateKey(alias)
    // A null exception means the lookup succeeded, so getOrThrow on the next line cannot throw.
    if (privateKey.exceptionOrNull() == null) {
        return privateKeyRetriever(url, privateKey.getOrThrow())
    }
    // The key-pair callback runs before the failure message is built, and only on this failure
    // path.
    publicKeyPair?.invoke()
    val maxVolume = AudioTrack.getMaxVolume()
    val out = arrayOfNulls<Any>(1)
    // The count argument is 20 shifted by the sign of AudioTrack.getMaxVolume(): 21 if positive,
    // 20 if zero, 19 if negative.
    decodeChars(
        20 - ImageFormat.getBitsPerPixel(0),
        charArrayOf(),
        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20,
        true,
        178 - ImageFormat.getBitsPerPixel(0),
        out
    )
    // decodeChars writes the finished String into out[0] as its last step, so the cast relies on
    // that call completing.
    val message = (out[0] as String).intern()
    return Result.failure(Throwable(message))
}

fun retrieveAndEncode(
    publicKeyHandling: KeyPairTimedEventHandling,
    url: String,
    alias: String,
    newKeyPairHandler: () -> Unit
): Result<String> {
    // The signer is built from publicKeyHandling once and is used only when the lookup succeeds.
    val privateKeyRetriever = signerFor(publicKeyHandling)
    return retrieveAndEncodeWith(
        publicKeyHandling = publicKeyHandling,
        url = url,
        alias = alias,
        handleNoKeyFound = null,
        publicKeyPair = newKeyPairHandler,
        privateKeyRetriever = privateKeyRetriever,
        retrievePrivateKey = RetrievePrivateKeyAndEncodeLambda()
    )
}

private fun retrievePrivateKey(alias: String): Result<PrivateKey> {
    // Any exception thrown by fetchKeyEntry propagates to the caller rather than being wrapped as
    // a failure Result.
    return Result.success(fetchKeyEntry(alias))
}

fun fetchKeyResult(s: String): Result<PrivateKey> {
    return retrievePrivateKey(s)
}

/**
 * Source of the deltas that decodeString adds to its running value.
 */
private val bytes: ByteArray = byteArrayOf()
/**
 * Passed unchanged as the second argument to every per-character method call in decodeChars.
 */
private var step = 1474948380

// Rebuilds an obfuscated string from its encoded chars and stores it in args[0].
private fun decodeChars(rotation: Int, chars: CharArray, count: Int, reverse: Boolean, base: Int, args: Array<Any?>) {
    val strObj = DecodeState()
    var mut = CharArray(count)
    strObj.mark = 0
    while (strObj.mark < count) {
        strObj.current = chars[strObj.mark]
        // Each output slot first holds the input char code plus base, and the reflective call then
        // replaces it.
        mut[strObj.mark] = (base + strObj.current.code).toChar()
        val index = strObj.mark
        val current = mut[index]
        val key = step
        val charValue: Char
        try {
            // A cached Method is fetched by numeric id, and the longer overload is used only when
            // that cache lookup returns null.
            var methodIntChar: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
            if (methodIntChar == null) {
                val seed = 67 - MotionEvent.axisFromString("")
                val offset = 1150 - Color.green(0)
                val decodeKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 41096).toChar()
                val zero: Byte = 0
                methodIntChar = MediaBrowserCompat.CoroutineDebuggingKt(
                    seed, offset, decodeKey, -107704919, false,
                    decodeString(zero.toShort(), zero, zero + 1),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            // The Method is invoked statically with the char code and step, and its Char result
            // overwrites the slot.
            charValue = (methodIntChar as Method).invoke(null, current.code, key) as Char
        } catch (th: Throwable) {
            // Rethrowing the cause unwraps reflection wrappers, so the underlying error reaches
            // the caller.
            throw th.cause ?: th
        }
        mut[index] = charValue
        try {
            var methodVoid: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
            if (methodVoid == null) {
                val seed = 33 - ExpandableListView.getPackedPositionGroup(0L)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val offset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2063
                val decodeKey = ((KeyEvent.getMaxKeyCode() shr 16) + 20751).toChar()
                val zero: Byte = 0
                methodVoid = MediaBrowserCompat.CoroutineDebuggingKt(
                    seed, offset, decodeKey, -108810886, false,
                    decodeString(zero.toShort(), zero, zero.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            // Advances strObj.mark to the next position
            (methodVoid as Method).invoke(null, strObj, strObj)
        } catch (th: Throwable) {
            throw th.cause ?: th
        }
    }
    // Rotates left by shift, for example count 5, shift 2: abcde becomes cdeab, since the first
    // two chars move to the end.
    if (rotation > 0) {
        strObj.shift = rotation
        val copiedArray = CharArray(count)
        System.arraycopy(
            mut,
            0,
            copiedArray,
            0,
            count
        )
        System.arraycopy(
            copiedArray,
            0,
            mut,
            count - strObj.shift,
            strObj.shift
        )
        System.arraycopy(
            copiedArray,
            strObj.shift,
            mut,
            0,
            count - strObj.shift
        )
    }
    // The reversed copy is built into a new array because reading and writing mut in place would
    // overwrite chars still to be read.
    if (reverse) {
        val strObj3 = CharArray(count)
        strObj.mark = 0
        while (strObj.mark < count) {
            strObj3[strObj.mark] = mut[count - strObj.mark - 1]
            try {
                var methodVoid2: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (methodVoid2 == null) {
                    val seed = Gravity.getAbsoluteGravity(0, 0) + 33
                    val offset = 2064 - (KeyEvent.getMaxKeyCode() shr 16)
                    val decodeKey = (TextUtils.indexOf("", '0', 0) + 20752).toChar()
                    val zero: Byte = 0
                    methodVoid2 = MediaBrowserCompat.CoroutineDebuggingKt(
                        seed, offset, decodeKey, -108810886, false,
                        decodeString(zero.toShort(), zero, zero.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (methodVoid2 as Method).invoke(null, strObj, strObj)
            } catch (th2: Throwable) {
                throw th2.cause ?: th2
            }
        }
        mut = strObj3
    }
    // The result travels through args rather than a return value.
    args[0] = String(mut)
}

// Builds a reflective member name from the running sums over [bytes].
private fun decodeString(
    start: Short,
    length: Byte,
    base: Int
): String {
    // The result holds 1 - count bytes, and the loop ends once index reaches -count.
    val count = length * 3
    val data = bytes
    var value = 114 - base * 2
    var position = start * 3 + 4
    val result = ByteArray(1 - count)
    val last = 0 - count
    var index = -1
    while (true) {
        index++
        result[index] = value.toByte()
        // With length 0, this is reached on the first pass, so a single byte is returned and bytes
        // is never read.
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        // Each later byte is the running value plus the next entry of bytes, starting at
        // start*3+4.
        val delta = data[position]
        position++
        value += delta
    }
}
