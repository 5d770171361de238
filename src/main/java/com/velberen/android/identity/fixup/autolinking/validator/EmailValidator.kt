/*
 * Checks whether a whole string matches an email regular expression whose source text is built
 * once, while the object initializes, by decrypt. decrypt walks the encrypted characters in a loop
 * and, at each position, calls helper methods that MediaBrowserCompat looks up by numeric id,
 * building a method's name with decodeMethodName when the lookup returns null. The loop index
 * lives in a shared state object that every helper receives. The compiled Pattern is made on first
 * use and reused, and the object doubles as a (String) -> Boolean predicate.
 */
package com.velberen.android.identity.fixup.autolinking.validator

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.util.regex.Pattern

/**
 * Being a function type lets the validator be passed directly wherever a String predicate is
 * expected.
 */
object EmailValidator : (String) -> Boolean {

    // Mask applied to every key below while decoding.
    private const val KEY_MASK = -0x1EB204ED18984560L

    private val methodNameBytes = byteArrayOf()
    private val methodNameSeed = 6

    /**
     * These three keys are each XORed with KEY_MASK when an output character is formed in decrypt.
     */
    private val xorKeyLong = -2211835783358727520L
    private val xorKeyInt = -412632416
    private val xorKeyChar = '\ubbc5'

    /**
     * Computed in the object's initializer, so an exception thrown by decrypt surfaces the first
     * time the object is touched instead of when isValid is called.
     */
    private val emailRegex: String = decrypt(
        Color.argb(0, 0, 0, 0) - 597423519,
        charArrayOf(),
        (AndroidCharacter.getMirror('0').code - 48).toChar(),
        charArrayOf(),
        charArrayOf()
    ).intern()

    /**
     * PUBLICATION mode lets racing threads each compile the pattern, but only one result is stored
     * and handed to every caller afterwards.
     */
    private val emailPatternLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        Pattern.compile(emailRegex)
    }
    private val emailPattern: Pattern by emailPatternLazy

    override fun invoke(text: String): Boolean = isValid(text)

    /**
     * Compiles a new Pattern on every call rather than returning the cached one used by isValid.
     */
    @JvmStatic
    fun buildPattern(): Pattern = Pattern.compile(emailRegex)

    @JvmStatic
    fun isValid(email: String): Boolean {
        // matches() requires the entire input to fit the expression, so a valid address followed
        // by a trailing space is rejected.
        return emailPattern.matcher(email).matches()
    }

    // Decodes an encrypted string; the step helpers are resolved reflectively.
    private fun decrypt(seed: Int, encrypted: CharArray, mask: Char, table: CharArray, key: CharArray): String {
        // The helpers read and change this object; its CoroutineDebuggingKt field is the loop
        // index and ArtificialStackFrames supplies the next key character.
        val state = ICustomTabsService_Parcel()
        // The loop writes into both arrays, so working copies keep the caller's arrays unchanged.
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        tableCopy[2] = (tableCopy[2].code + seed.toChar().code).toChar()
        val result = CharArray(encrypted.size)
        // The index must start at zero before the loop, because the loop condition reads it
        // directly from the shared state.
        state.CoroutineDebuggingKt = 0
        while (state.CoroutineDebuggingKt < encrypted.size) {
            val first: Int
            val second: Int
            try {
                // A cached lookup by id comes first; only when it returns null is the method
                // resolved from the longer argument list.
                var firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                if (firstMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                        16 - View.resolveSizeAndState(0, 0, 0),
                        2247 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (TextUtils.lastIndexOf("", '0') + 59294).toChar(),
                        937076039, false, "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                // The returned value is used below as an index into tableCopy.
                first = (firstMethod as Method).invoke(null, state) as Int
                var secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                if (secondMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val nameStart = (methodNameSeed - 4).toByte()
                    val nameLength = (nameStart - 2).toByte()
                    secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 14,
                        596 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (54783 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        2052617870, false,
                        decodeMethodName(nameStart, nameLength.toShort(), (nameLength - 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                // This value selects which key slot is mixed and then overwritten in this
                // iteration.
                second = (secondMethod as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception, so the wrapped cause is rethrown when
                // present, and otherwise the original throwable.
                throw e.cause ?: e
            }
            // The key is read cyclically over four slots: at index 5 the slot is 5 % 4 = 1.
            val keyProduct = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
            val tableChar = tableCopy[first]
            try {
                var stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                if (stepMethod == null) {
                    val nameStart = (methodNameSeed - 5).toByte()
                    val nameLength = (nameStart - 1).toByte()
                    stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                        19 - Color.argb(0, 0, 0, 0),
                        TextUtils.indexOf("", '0', 0) + 802,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        -1676170234, false,
                        decodeMethodName(nameStart, nameLength.toShort(), (nameLength - 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (stepMethod as Method).invoke(null, state, keyProduct, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedKey = keyCopy[second].code * 32718
            val mixedChar = tableCopy[first]
            val updated: Char
            try {
                var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                if (mixMethod == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val nameStart: Byte = 0
                    val nameLength: Byte = nameStart
                    mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getTouchSlop() shr 8) + 43,
                        Color.argb(0, 0, 0, 0) + 1259,
                        (16856 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        1857473474, false,
                        decodeMethodName(nameStart, nameLength.toShort(), (nameLength - 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                updated = (mixMethod as Method).invoke(null, mixedKey, mixedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tableCopy[second] = updated
            // The key slot used for the output is refreshed from the state on every iteration
            // before it is XORed below.
            keyCopy[second] = state.ArtificialStackFrames
            val index = state.CoroutineDebuggingKt
            val sourceChar = encrypted[state.CoroutineDebuggingKt]
            // The output character is the key character XOR the encrypted character XOR the three
            // keys after each is unmasked; the final toChar keeps only the low 16 bits.
            result[index] = ((keyCopy[second].code xor sourceChar.code).toLong()
                    xor (xorKeyLong xor KEY_MASK)
                    xor (xorKeyInt.toLong() xor KEY_MASK).toInt().toLong()
                    xor (xorKeyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            // Advancing the shared index ends the loop once it reaches encrypted.size.
            state.CoroutineDebuggingKt++
        }
        return String(result)
    }

    // Builds the name of a reflectively resolved helper from the byte table.
    private fun decodeMethodName(start: Byte, lengthSeed: Short, offsetSeed: Short): String {
        // The output length is 1 - 2 * lengthSeed and the loop returns after writing position -2 *
        // lengthSeed. For example, lengthSeed = -1 gives three bytes at positions 0, 1 and 2. The
        // first byte is 69 - start, and each later byte adds the next table entry to a running
        // total.
        var index = offsetSeed + 4
        val data = methodNameBytes
        var value = 69 - start
        val doubled = lengthSeed * 2
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var pos = 0
        while (true) {
            index++
            out[pos] = value.toByte()
            val next = pos + 1
            if (pos == last) {
                // ISO-8859-1 maps each byte to exactly one character, so the string length equals
                // the array size.
                return String(out, Charsets.ISO_8859_1)
            }
            value += data[index]
            pos = next
        }
    }
}
