/*
 * Hashes a string with a message digest whose algorithm name is rebuilt at run time, and returns
 * the digest bytes folded into a string. digestHex picks one of two argument sets by the parity of
 * a counter, DecryptChars writes the decoded name into a one-slot array, and digest runs
 * MessageDigest over the UTF-8 bytes of the input. DecryptChars reads keyChars and keyMask, which
 * initKeys assigns from the init block, so they are set before any call. branchState and loopState
 * are rewritten from branchSeed and loopSeed, which the shown code only reads.
 */
package com.velberen.onetag.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.security.MessageDigest
import o.IntBox
import o.MediaBrowserCompat

/**
 * Being an object, all fields below are one instance shared by every caller, and init runs once on
 * first access.
 */
object HashUtil {

    /**
     * Nullable source for decodeBytesToString; the null case there changes the starting value and
     * position.
     */
    private val emptyKeyBytes: ByteArray? = byteArrayOf()
    private val keyLength = 176

    /**
     * Set to step % 128 in DecryptChars, so it stays in 0..127 and keeps the parity that picks the
     * branch.
     */
    private var loopState = 0
    private var loopSeed = 1
    /**
     * Only read here; plus fixed offsets it yields branchState and the parity test in digestHex.
     */
    private var branchSeed = 0
    private var branchState = 1

    /**
     * Character table and 64-bit mask used by the mix step of DecryptChars; both are assigned by
     * initKeys.
     */
    private var keyChars = CharArray(0)
    private var keyMask = 0L

    /**
     * initKeys must run here, before digestHex, because DecryptChars reads keyChars and keyMask.
     */
    init {
        initKeys()
        val next = branchSeed + 91
        branchState = next % 128
    }

    @JvmStatic
    fun digestHex(origin: String): String {
        // With branchSeed at 0, next is 83, which is odd, so the else branch below builds the
        // arguments.
        val next = branchSeed + 83
        branchState = next % 128
        // Resolves the name of the digest algorithm
        val result = arrayOfNulls<Any>(1)
        if (next % 2 == 0) {
            DecryptChars(((ViewConfiguration.getKeyRepeatTimeout() ushr 9) * 44951).toChar(), (37 % (ViewConfiguration.getPressedStateDuration() % 60)), (1 shr TextUtils.indexOf("", '\u0010', 1, 0)), result)
        } else {
            // The arguments are the key char k1, the output length k2 and the offset k3 into
            // keyChars.
            DecryptChars((44951 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), (7 - (ViewConfiguration.getPressedStateDuration() shr 16)), (TextUtils.indexOf("", '0', 0, 0) + 1), result)
        }
        // MessageDigest.getInstance throws NoSuchAlgorithmException if the decoded name is not a
        // known algorithm.
        val digest = digest(origin, (result[0] as String).intern())
        val after = branchSeed + 125
        branchState = after % 128
        return digest
    }

    /**
     * Hashes the UTF-8 bytes of origin with the named algorithm and folds the digest into one
     * string.
     */
    private fun digest(origin: String, algorithm: String): String {
        val messageDigest = MessageDigest.getInstance(algorithm)
        val digest = messageDigest.digest(origin.toByteArray(Charsets.UTF_8))
        val first = branchSeed + 21
        branchState = first % 128
        // Starts from an empty accumulator and appends one formatted piece per digest byte, in
        // byte order.
        val hex = digest.fold("") { res, byte -> res + "".format(byte) }
        val last = branchSeed + 37
        branchState = last % 128
        return hex
    }

    // Decodes k2 characters of keyChars through the runtime helpers and stores the string in r[0]
    private fun DecryptChars(k1: Char, k2: Int, k3: Int, r: Array<Any?>) {
        // The loop index lives in an IntBox that is passed to the step helper; nothing else in the
        // loop raises box.value, so the loop ends only through that call.
        val box = IntBox()
        // One long per output char, filled in the first loop and narrowed to chars in the second.
        val longs = LongArray(k2)
        box.value = 0
        while (box.value < k2) {
            val step = loopSeed + 65
            loopState = step % 128
            val index = box.value
            try {
                // An odd step reads keyChars[k3 % index], an even one keyChars[k3 + index]; both
                // branches then make the same three helper calls.
                if (step % 2 != 0) {
                    val keyChar = keyChars[k3 % index]
                    // Each helper is first fetched by an int id; only when that returns null is it
                    // fetched again with a parameter type list matching the arguments given to
                    // invoke.
                    var charMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (charMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", '0') + 31,
                                771 - (ViewConfiguration.getEdgeSlop() shr 16),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 38417).toChar(),
                                -1012313643, false, decodeBytesToString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    // Turns the code point of the key char into a long.
                    val charValue = (charMethod as Method).invoke(null, keyChar.code) as Long
                    var mixMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mixMethod == null) {
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt((Process.myPid() shr 22) + 32,
                                192 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 65160).toChar(), 1658801404,
                                false, "", arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    // Combines charValue with the position, keyMask and k1 into the long stored
                    // for this position.
                    longs[index] = (mixMethod as Method).invoke(null, charValue, index.toLong(), keyMask, k1.code) as Long
                    var stepMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (stepMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(ExpandableListView.getPackedPositionChild(0L) + 18,
                                2183 - Drawable.resolveOpacity(0, 0),
                                (32850 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                1853807807, false, decodeBytesToString(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (stepMethod as Method).invoke(null, box, box)
                } else {
                    val keyChar = keyChars[k3 + index]
                    var charMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (charMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(30 - KeyEvent.getDeadChar(0, 0),
                                771 - Color.green(0),
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 38417).toChar(),
                                -1012313643, false, decodeBytesToString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    val charValue = (charMethod as Method).invoke(null, keyChar.code) as Long
                    var mixMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (mixMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(32 - View.resolveSize(0, 0),
                                192 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 65159).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    longs[index] = (mixMethod as Method).invoke(null, charValue, index.toLong(), keyMask, k1.code) as Long
                    var stepMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (stepMethod == null) {
                        stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(16 - TextUtils.indexOf("", '0', 0),
                                2183 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (32848 - TextUtils.indexOf("", '0')).toChar(),
                                1853807807, false, decodeBytesToString(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (stepMethod as Method).invoke(null, box, box)
                }
            } catch (what: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause surfaces the helper's own exception, or the wrapper itself when there is
                // no cause.
                throw what.cause ?: what
            }
        }
        val cs = CharArray(k2)
        box.value = 0
        while (box.value < k2) {
            val step = loopSeed + 35
            loopState = step % 128
            // Keeps the low 16 bits of each long: toInt drops the high 32 bits and toChar the
            // upper 16 of the rest, so 0x1_0000_0041 becomes 'A'.
            cs[box.value] = longs[box.value].toInt().toChar()
            try {
                var stepMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (stepMethod == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(17 - View.MeasureSpec.getMode(0),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2182,
                            (32849 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1853807807, false, decodeBytesToString(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (stepMethod as Method).invoke(null, box, box)
            } catch (what: Throwable) {
                throw what.cause ?: what
            }
            val after = loopSeed + 3
            loopState = after % 128
        }
        // The result goes out through r[0] rather than a return value; digestHex reads it and
        // casts it to String.
        r[0] = String(cs)
    }

    private fun initKeys() {
        keyChars = CharArray(0)
        keyMask = -5_389_289_510_378_787_729L
    }

    /**
     * Builds 1 - 3 * dictionaryKey bytes as a running sum: the first is 117 - 52 * bitMask, each
     * next adds source[position], and the bytes are read as ISO-8859-1. With dictionaryKey 0,
     * lastIndex is 0, so one byte is written and the loop returns before it reads source.
     */
    private fun decodeBytesToString(dictionaryKey: Byte, bitMask: Byte, lengthKey: Short): String {
        val lastIndex = -(dictionaryKey * 3)
        val source = emptyKeyBytes
        var value = 117 - bitMask * 52
        var position = lengthKey * 4 + 4
        val bytes = ByteArray(1 + lastIndex)
        var index = 0
        if (source == null) {
            // When source is null, value restarts from lastIndex + position and position moves
            // past one entry.
            value = lastIndex + position
            position++
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == lastIndex) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            value += source!![position]
            position++
        }
    }

}
