/*
 * Produces the session key for each login-events object by running fixed inputs through a
 * character decoder kept in the private companion. The companion's initializer loads three static
 * keys before any companion method runs, so decryptString sees them set. decryptString walks its
 * input one position at a time. On each pass it resolves helper methods by reflection and hands
 * them a shared state object, whose index field drives the loop and whose second field supplies
 * the next key character. decode builds the short string argument passed to those lookups.
 */
package com.velberen.android.identity.apptoapp.provider.analytics.newrelic

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Holds a session key fixed at construction, and the public constructor supplies it from
 * defaultSessionKey.
 */
class AppToAppLoginEvents private constructor(private val sessionKey: String) {

    /**
     * Each new instance recomputes the key through defaultSessionKey, which also advances the
     * shared flow counters.
     */
    constructor() : this(defaultSessionKey())

    private companion object {
        // These start at zero and get their real values only in initKeys, which the initializer
        // calls first.
        private var keyInt: Int = 0
        private var keyChar: Char = Char.MIN_VALUE
        private var keyLong: Long = 0L
        private val decodeTable = byteArrayOf()
        private val decodeSeed: Int = 193
        // The % 128 updates keep these counters in 0..127, and decryptString advances them on
        // every pass and once at its end.
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 1

        init {
            // This must run before any decryptString call, because every output character mixes in
            // keyLong, keyInt and keyChar.
            initKeys()
            // The results of these calls are not used.
            TextUtils.lastIndexOf("", '0')
            ViewConfiguration.getKeyRepeatTimeout()
            SystemClock.currentThreadTimeMillis()
            KeyEvent.getModifierMetaStateMask()
            AndroidCharacter.getMirror('0')
            ExpandableListView.getPackedPositionGroup(0L)
            ViewConfiguration.getJumpTapTimeout()
            View.resolveSizeAndState(0, 0, 0)
            // From the starting values, flowCounterA becomes (1 + 3) % 128 = 4.
            val next = flowCounterB + 3
            flowCounterA = next % 128
        }

        private fun initKeys() {
            keyLong = 7479074241019837575L
            keyInt = -412632416
            keyChar = '\ubaa0'
        }

        private fun defaultSessionKey(): String {
            // On the first call this gives flowCounterB = (4 + 115) % 128 = 119, and then
            // flowCounterA = (119 + 111) % 128 = 102.
            val next = flowCounterA + 115
            flowCounterB = next % 128
            val value = decryptString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1201436721,
                charArrayOf(),
                (KeyEvent.normalizeMetaState(0) + 21049).toChar(),
                charArrayOf(),
                charArrayOf()
            )
            // Interning returns the pooled instance, so equal keys built by separate instances
            // share one String object.
            val result = (value as java.lang.String).intern()
            val after = flowCounterB + 111
            flowCounterA = after % 128
            return result
        }

        // Decrypts the given characters using the key chars, the substitution table and the static keys.
        private fun decryptString(
            offset: Int,
            encrypted: CharArray,
            keySalt: Char,
            table: CharArray,
            key: CharArray
        ): String {
            // The helpers receive this shared state. CoroutineDebuggingKt is the loop position,
            // and ArtificialStackFrames is read back into the key on each pass.
            val cipherState = ICustomTabsService_Parcel()
            // The method works on copies, so the caller's arrays keep their contents across calls.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            // The salt changes only the first key character and the offset changes only
            // tableCopy[2]. toChar keeps just the low 16 bits of the offset.
            keyCopy[0] = (keyCopy[0].code xor keySalt.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val length = encrypted.size
            val result = CharArray(length)
            val mask = 0xe14dfb12e767baa0UL.toLong()
            cipherState.CoroutineDebuggingKt = 0
            while (cipherState.CoroutineDebuggingKt < length) {
                // decodeCounterA does not change inside the loop, so from 0 every pass sets
                // decodeCounterB to 63. The end of the method then sets decodeCounterA to (63 +
                // 61) % 128 = 124.
                val step = decodeCounterA + 63
                decodeCounterB = step % 128
                // The helper is looked up by a numeric id, and if that yields null it is built
                // from the given arguments. It is invoked statically with the state object, and
                // the Int it returns indexes tableCopy.
                val first = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ImageFormat.getBitsPerPixel(0) + 17,
                            KeyEvent.getModifierMetaStateMask().toByte() + 2248,
                            (TextUtils.getTrimmedLength("") + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherState) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception, so its cause is rethrown to
                    // surface the original error. A failure with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // This uses the same lookup pattern, and the Int it returns picks the key and
                // table slots rewritten later in the pass.
                val second = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val start = TextUtils.lastIndexOf("", '0') + 16
                        val size = (ViewConfiguration.getTapTimeout() shr 16) + 597
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val seed = (zoomControlsTimeout.compareTo(0L) + 54781).toChar()
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            start,
                            size,
                            seed,
                            2052617870,
                            false,
                            decode(zero.toInt(), two.toShort(), two - 2),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 cycles through the first four key characters; for example, position
                // 5 reads keyCopy[1]. Because a Char is at most 65535, the product stays below
                // Int.MAX_VALUE.
                val mixed = keyCopy[cipherState.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[first]
                // The result is discarded, so anything this call changes reaches later steps only
                // through cipherState.
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val start = 19 - TextUtils.indexOf("", "")
                        val size = TextUtils.lastIndexOf("", '0', 0, 0) + 802
                        val seed = KeyEvent.getDeadChar(0, 0).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            start,
                            size,
                            seed,
                            -1676170234,
                            false,
                            decode(zero.toInt(), one.toShort(), one - 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherState, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                // This helper maps two Ints to a Char, which overwrites the table slot chosen by
                // second.
                val replaced = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val start = 42 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val size = 1259 - KeyEvent.getDeadChar(0, 0)
                        val seed = ((Process.myTid() shr 22) + 16855).toChar()
                        val zero: Byte = 0
                        val same = zero
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            start,
                            size,
                            seed,
                            1857473474,
                            false,
                            decode(zero.toInt(), same.toShort(), same.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = replaced
                // The key slot at second takes the character left in the state, so later passes
                // read an updated key.
                keyCopy[second] = cipherState.ArtificialStackFrames
                val position = cipherState.CoroutineDebuggingKt
                val encryptedChar = encrypted[cipherState.CoroutineDebuggingKt]
                // Each output character is the updated key character xored with the input
                // character and with the three masked static keys. Converting to Char keeps only
                // the low 16 bits, so higher bits of keyLong and mask never reach the result.
                result[position] = ((keyCopy[second].code xor encryptedChar.code).toLong()
                        xor (keyLong xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                cipherState.CoroutineDebuggingKt++
            }
            // The result holds exactly one character for each input character.
            val text = String(result)
            val next = decodeCounterB + 61
            decodeCounterA = next % 128
            if (next % 2 != 0) {
                val unreachable = 48 / 0
            }
            return text
        }

        // This builds count * 2 + 1 bytes. The first byte is 69 - offset, and each later byte
        // subtracts the next table byte, read from index start * 4 + 4 onward.
        private fun decode(count: Int, offset: Short, start: Int): String {
            var value = 69 - offset
            val table = decodeTable
            var index = start * 4 + 4
            val last = count * 2
            // toByte keeps only the low 8 bits of value, so running differences wrap instead of
            // failing.
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // When count is 0, last is 0, so one byte is written and the method returns before
                // reading the table.
                if (position == last) {
                    // Masking with 0xff maps each byte to a character in 0..255 instead of a
                    // sign-extended value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val delta = table[index]
                index++
                value -= delta
            }
        }
    }
}
