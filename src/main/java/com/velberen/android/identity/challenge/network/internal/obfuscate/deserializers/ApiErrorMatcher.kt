/*
 * Decides whether an EApiError belongs to one of several error categories by comparing its helpUrl
 * with strings decoded at run time and its code with HTTP 400, 404 or 409. The init block runs
 * initTables first, then decodes the two helpUrls entries and the five helpUrlsWithConflict
 * entries. The single-URL checks decode their URL again on every call, through decodeReverse or
 * decodeForward. Both decoders remap a character table through Methods obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt before they index it. The check methods share the
 * counters indexA, indexB, stateA and stateB, which they read and rewrite as add-then-mod-128
 * steps, so each value stays in 0..127.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.EApiError
import o.ICustomTabsService
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

object ApiErrorMatcher {

    /**
     * Character grid read by decodeReverse; it is set in initTables, and every decodeReverse call
     * first copies it through a reflected Int-to-Char method and then indexes only that copy.
     */
    private var tableA: CharArray? = null
    /**
     * Character table read by decodeForward; like tableA it is remapped character by character
     * through a reflected method on each call before any lookup.
     */
    private var tableB: CharArray? = null
    /**
     * When true, decodeForward reads its cipher bytes from last to first. initTables sets it true,
     * and decodeForward tests it before flagB, so this branch is taken.
     */
    private var flagA: Boolean = false
    /**
     * Input to a reflected Int-to-Int method in decodeForward; the result (invAB) is subtracted
     * from every character that decodeForward produces.
     */
    private var seedB: Int = 0
    private var flagB: Boolean = false
    /**
     * Passed through a reflected method in decodeReverse to give storedChar, whose code is the row
     * width of the tableA grid: a cell at row r and column c sits at index r * width + c.
     */
    private var cipherChar: Char = '\u0000'
    /**
     * Source of the per-byte increments that decodeLiteral adds to its running value.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    /**
     * Base for the decodeLiteral arguments in decodeReverse: keyOffset + 2 gives 8, and keyOffset
     * - 4 gives 2, whose second argument (2 - 2) is 0.
     */
    private val keyOffset: Int = 6
    /**
     * stateA and stateB are the counters that the two decoders advance; indexA and indexB are the
     * ones that the matching methods advance.
     */
    private var stateA = 0
    private var stateB = 1
    private var indexA = 0
    private var indexB = 1

    /**
     * Two decoded help URLs set in init; checkHelpUrlAndCode400 matches an error whose helpUrl is
     * either of them.
     */
    @JvmField
    var helpUrls: List<String>

    /**
     * Five decoded help URLs set in init; checkCode409 matches an error whose helpUrl is any of
     * them and whose code is 409.
     */
    @JvmField
    var helpUrlsWithConflict: List<String>

    init {
        // Must come before any decode call, because both decoders read the tables, seedB,
        // cipherChar and the flags that initTables assigns.
        initTables()
        ViewConfiguration.getWindowTouchSlop()
        android.os.Process.myTid()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // Long.compareTo yields -1, 0 or 1, so the length is 6, 7 or 8; a positive CPU time gives
        // 7 - 1 = 6.
        val firstLength = 7 - elapsedCpuTime.compareTo(0L)
        // Color.red(0) extracts bits 16..23 of 0, which is 0, so the key is 74.
        val firstKey = (74 - Color.red(0)).toByte()
        val firstOut = arrayOfNulls<Any>(1)
        decodeReverse(firstLength, firstKey, charArrayOf(), firstOut)
        val firstUrl = (firstOut[0] as String).intern()
        val secondOut = arrayOfNulls<Any>(1)
        // View.getDefaultSize(0, 0) sees an UNSPECIFIED spec and returns the size 0, so the seed
        // is 127.
        decodeForward(null, byteArrayOf(), 127 - View.getDefaultSize(0, 0), null, secondOut)
        val secondUrl = (secondOut[0] as String).intern()
        helpUrls = listOf(firstUrl, secondUrl)

        // Shifting the scroll bar size right by 8 gives 0 for sizes under 256, which makes the
        // length 6.
        val conflictLength0 = (ViewConfiguration.getScrollBarSize() shr 8) + 6
        // Subtracts ImageFormat.getBitsPerPixel for format 0 from 97 to form the decode key.
        val conflictKey0 = (97 - ImageFormat.getBitsPerPixel(0)).toByte()
        val conflictOut0 = arrayOfNulls<Any>(1)
        decodeReverse(conflictLength0, conflictKey0, charArrayOf(), conflictOut0)
        val conflictUrl0 = (conflictOut0[0] as String).intern()
        val conflictOut1 = arrayOfNulls<Any>(1)
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the seed is 128 - 1
        // = 127.
        decodeForward(null, byteArrayOf(), TextUtils.indexOf("", '0', 0) + 128, null, conflictOut1)
        val conflictUrl1 = (conflictOut1[0] as String).intern()
        val conflictOut2 = arrayOfNulls<Any>(1)
        // Any pressed-state duration under 65536 ms shifts to 0, which again gives seed 127.
        decodeForward(null, byteArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 127, null, conflictOut2)
        val conflictUrl2 = (conflictOut2[0] as String).intern()
        val conflictOut3 = arrayOfNulls<Any>(1)
        decodeForward(null, byteArrayOf(), 127 - Color.red(0), null, conflictOut3)
        val conflictUrl3 = (conflictOut3[0] as String).intern()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val conflictLength4 = packedPositionForGroup.compareTo(0L) + 6
        // getPackedPositionChild returns -1 for a packed value of group type such as 0, so the key
        // is 70 + 1 = 71.
        val conflictKey4 = (70 - ExpandableListView.getPackedPositionChild(0L)).toByte()
        val conflictOut4 = arrayOfNulls<Any>(1)
        decodeReverse(conflictLength4, conflictKey4, charArrayOf(), conflictOut4)
        val conflictUrl4 = (conflictOut4[0] as String).intern()
        // The order of the five entries does not matter, since checkCode409 only tests membership.
        helpUrlsWithConflict = listOf(conflictUrl0, conflictUrl1, conflictUrl2, conflictUrl3, conflictUrl4)

        val tick = indexB + 111
        indexA = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
    }

    /** Help URL with HTTP 400. */
    @JvmStatic
    fun isCodeMatch(bag: EApiError): Boolean {
        val tick = indexA + 1
        indexB = tick % 128
        if (tick % 2 == 0) {
            checkCode400(bag)
            throw NullPointerException()
        }
        val matched = checkCode400(bag)
        val next = indexA + 1
        indexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return matched
    }

    /** Help URL with HTTP 400 or 409. */
    @JvmStatic
    fun isCodeOrConflictMatch(bag: EApiError): Boolean {
        val tick = indexA + 65
        indexB = tick % 128
        if (tick % 2 == 0) {
            checkCodeOr409(bag)
            throw NullPointerException()
        }
        val matched = checkCodeOr409(bag)
        val next = indexB + 37
        indexA = next % 128
        if (next % 2 != 0) {
            val trap = 60 / 0
        }
        return matched
    }

    @JvmStatic
    fun matchesFlagged(e: EApiError): Boolean {
        val tick = indexB + 35
        indexA = tick % 128
        val args = arrayOf<Any?>(e)
        if (tick % 2 != 0) {
            dispatchCheck(args, -431314627, 431314627, System.currentTimeMillis().toInt()) as Boolean
            throw NullPointerException()
        }
        val matched = dispatchCheck(args, -431314627, 431314627, System.currentTimeMillis().toInt()) as Boolean
        val next = indexB + 113
        indexA = next % 128
        if (next % 2 != 0) {
            val trap = 32 / 0
        }
        return matched
    }

    private fun checkHelpUrlAndCode400(args: Array<Any?>): Any {
        // The first element of args must be an EApiError, or the cast throws ClassCastException.
        val e = args[0] as EApiError
        // The URL test comes first, so an error whose helpUrl is not in helpUrls returns false
        // whatever its code.
        if (helpUrls.contains(e.helpUrl)) {
            val tick = indexB + 101
            indexA = tick % 128
            val code = e.code
            if (if (tick % 2 != 0) code == 17668 else code == 400) {
                val next = indexB + 95
                indexA = next % 128
                return true
            }
        }
        return false
    }

    /**
     * Picks one of two checks from the three selector values: the help URL list with
     * HTTP 400, or a single help URL with HTTP 404.
     */
    @JvmStatic
    fun dispatchCheck(args: Array<Any?>, fa: Int, fb: Int, fc: Int): Any {
        val notA = fa.inv()
        val m = (notA or fb).inv()
        val n = fb.inv()
        val p = fc.inv()
        val result: Any
        if (fa * 615 + fb * -613 + (fc or m or (n or fa).inv()) * 614
                + (m or (notA or p).inv() or (p or fb).inv()) * -1228
                + ((fa or p or fb).inv() or (notA or n or p).inv()) * 614 != 1) {
            result = checkHelpUrlAndCode400(args)
        } else {
            val e = args[0] as EApiError
            var matched = true
            val helpUrl = e.helpUrl
            val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the length is 6.
            val length = 6 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1)
            // Any maximum fling velocity under 65536 shifts to 0, which gives key 114.
            val key = (114 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeReverse(length, key, charArrayOf(), out)
            // Both the URL and the code must match; a failure at either test ends with matched =
            // false.
            if (helpUrl == (out[0] as String).intern()) {
                val tick = indexA + 9
                indexB = tick % 128
                if (e.code == 404) {
                    val next = indexB + 95
                    indexA = next % 128
                } else {
                    matched = false
                }
            } else {
                matched = false
            }
            result = matched
        }
        return result
    }

    @JvmStatic
    fun matches(bag: EApiError): Boolean {
        val tick = indexA + 47
        indexB = tick % 128
        val matched = dispatchCheck(arrayOf(bag), 49367229, -49367228, System.currentTimeMillis().toInt()) as Boolean
        val next = indexB + 47
        indexA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return matched
    }

    /** Help URL with HTTP 404. */
    @JvmStatic
    fun isLoginMatch(bag: EApiError): Boolean {
        val tick = indexB + 19
        indexA = tick % 128
        val parity = tick % 2
        val matched = checkCode404(bag)
        if (parity != 0) {
            val trap = 45 / 0
        }
        val next = indexA + 65
        indexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return matched
    }

    /** Help URL with HTTP 400. */
    private fun checkCode400(bag: EApiError): Boolean {
        val tick = indexB + 123
        indexA = tick % 128
        val helpUrl = bag.helpUrl
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length is -16777210
        // + 16777216 = 6.
        val length = -16777210 - Color.rgb(0, 0, 0)
        // For an empty needle, TextUtils.indexOf returns the start index 0, so the key is 47.
        val key = (47 - TextUtils.indexOf("", "", 0, 0)).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeReverse(length, key, charArrayOf(), out)
        // A false result comes from either a URL mismatch or any code other than 400; the URL is
        // decoded again on every call.
        if (helpUrl != (out[0] as String).intern() || bag.code != 400) {
            val next = indexB + 57
            indexA = next % 128
            return false
        }
        val next = indexA + 11
        indexB = next % 128
        return true
    }

    /** Any of the conflict help URLs with HTTP 409. */
    @JvmStatic
    fun checkCode409(bag: EApiError): Boolean {
        if (helpUrlsWithConflict.contains(bag.helpUrl) && bag.code == 409) {
            val tick = indexB + 15
            indexA = tick % 128
            return true
        }
        val next = indexA + 63
        indexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /** Help URL with HTTP 404. */
    private fun checkCode404(bag: EApiError): Boolean {
        val helpUrl = bag.helpUrl
        val out = arrayOfNulls<Any>(1)
        // View.combineMeasuredStates(0, 0) is 0, so the seed is 127.
        decodeForward(null, byteArrayOf(), 127 - View.combineMeasuredStates(0, 0), null, out)
        // A helpUrl that differs from the decoded string goes straight to the false path without
        // reading the code.
        if (helpUrl == (out[0] as String).intern()) {
            val tick = indexB + 85
            indexA = tick % 128
            val parity = tick % 2
            val code = bag.code
            if (if (parity != 0) code == 20969 else code == 404) {
                val next = indexA + 95
                indexB = next % 128
                return true
            }
        }
        val next = indexA + 91
        indexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /** Help URL with HTTP 400 or 409. */
    private fun checkCodeOr409(bag: EApiError): Boolean {
        val tick = indexA + 63
        indexB = tick % 128
        if (tick % 2 == 0) {
            val helpUrl = bag.helpUrl
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // A thread CPU time of zero or more compares as 1 against -1.
            val seed = 1588 ushr currentThreadTimeMillis.compareTo(-1L)
            val out = arrayOfNulls<Any>(1)
            decodeForward(null, byteArrayOf(), seed, null, out)
            if (helpUrl != (out[0] as String).intern()) {
                val next = indexA + 81
                indexB = next % 128
                return false
            }
        } else {
            val helpUrl = bag.helpUrl
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // With thread CPU time at zero or more, compareTo gives 1, so the seed is 128 - 1 =
            // 127.
            val seed = 128 - currentThreadTimeMillis.compareTo(-1L)
            val out = arrayOfNulls<Any>(1)
            decodeForward(null, byteArrayOf(), seed, null, out)
            if (helpUrl != (out[0] as String).intern()) {
                val next = indexA + 81
                indexB = next % 128
                return false
            }
        }
        // Past the URL test, a code of 400 or 409 matches and any other code returns false.
        if (bag.code == 400) {
            return true
        }
        val next = indexB + 121
        indexA = next % 128
        if (bag.code == 409) {
            return true
        }
        val last = indexA + 81
        indexB = last % 128
        return false
    }

    /** Single help URL with HTTP 409. */
    @JvmStatic
    fun isConflictMatch(bag: EApiError): Boolean {
        val tick = indexB + 39
        indexA = tick % 128
        val matched = checkCode409Write(bag)
        val next = indexA + 3
        indexB = next % 128
        if (next % 2 == 0) {
            val trap = 0 / 0
        }
        return matched
    }

    private fun checkCode409Write(bag: EApiError): Boolean {
        val tick = indexA + 83
        indexB = tick % 128
        val ok = true
        if (tick % 2 == 0) {
            val helpUrl = bag.helpUrl
            val length = 102 shr (ViewConfiguration.getJumpTapTimeout() shr 78)
            val key = ((android.os.Process.myTid() - 2) * 17).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeReverse(length, key, charArrayOf(), out)
            if (helpUrl != (out[0] as String).intern()) {
                return false
            }
        } else {
            val helpUrl = bag.helpUrl
            // A jump-tap timeout under 65536 ms shifts to 0, which gives length 6.
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
            // Thread ids below 2^22 shift to 0, which gives key 96.
            val key = (96 - (android.os.Process.myTid() shr 22)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeReverse(length, key, charArrayOf(), out)
            if (helpUrl != (out[0] as String).intern()) {
                return false
            }
        }
        // Past the URL test only code 409 can match; any other code returns false.
        if (bag.code == 409) {
            val next = indexB + 119
            indexA = next % 128
            return if (next % 2 != 0) false else ok
        }
        return false
    }

    /** Decodes a string with the forward table and stores it in out[0]. */
    private fun decodeForward(
        swapPrefix: IntArray?,
        cipher: ByteArray,
        seed: Int,
        prevKey: CharArray?,
        out: Array<Any?>
    ) {
        // P holds the loop bound in P.a and the current output index in P.ICustomTabsCallback. The
        // reflected calls receive P itself, so they can read and change both fields.
        val P = ICustomTabsServiceStubProxy()
        var kA = tableB
        if (kA != null) {
            val length = kA.size
            val mapped = CharArray(length)
            for (k in 0 until length) {
                val ch = kA[k]
                val charValue = try {
                    // The one-argument lookup is tried first; only when it yields null does the
                    // seven-argument call supply the Method, which is then invoked with the
                    // character code.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            26 - Color.argb(0, 0, 0, 0),
                            TextUtils.lastIndexOf("", '0', 0) + 2201,
                            (55234 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            350973864,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception, and the
                    // Throwable itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                mapped[k] = charValue
            }
            kA = mapped
        }
        val invA = seedB
        // The seedB value is converted once per call, and the result invAB is subtracted from
        // every output character in all three modes.
        val invAB = try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
            ((method ?: MediaBrowserCompat.CoroutineDebuggingKt(
                40 - Color.argb(0, 0, 0, 0),
                16777334 + Color.rgb(0, 0, 0),
                (31112 - (android.os.Process.myPid() shr 22)).toChar(),
                -1142432620,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java)
            )) as Method).invoke(null, invA) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Each output character i comes from a cipher byte read from the end (index P.a - 1 - i),
        // plus seed, used as an index into the remapped table; invAB is then subtracted. For
        // example, seed 127 and a last byte of 3 pick table entry 130 for output position 0.
        if (flagA) {
            P.a = cipher.size
            val decodedA = CharArray(P.a)
            P.ICustomTabsCallback = 0
            while (true) {
                // No increment of P.ICustomTabsCallback appears in this loop, so it ends only once
                // that field, reachable by the reflected call made with P, reaches P.a.
                if (P.ICustomTabsCallback >= P.a) {
                    out[0] = String(decodedA)
                    return
                }
                val tick = stateA + 31
                stateB = tick % 128
                if (tick % 2 == 0) {
                    decodedA[P.ICustomTabsCallback] =
                        (kA!![cipher[P.a / 0 - P.ICustomTabsCallback].toInt() shl seed].code shr invAB).toChar()
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            // getMirror('0') returns '0' (48) because digits have no mirror form,
                            // giving 34. The other two branches also produce 34, 1983 and 8567, so
                            // all three build the Method with the same arguments.
                            val nameLength = 82 - AndroidCharacter.getMirror('0').code
                            val offset = 1983 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val salt = (8566 - TextUtils.indexOf("", '0', 0)).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, offset, salt, 433909899, false,
                                decodeLiteral(17, zero, zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, P, P)
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodedA[P.ICustomTabsCallback] =
                    (kA!![cipher[P.a - 1 - P.ICustomTabsCallback] + seed].code - invAB).toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the name
                        // length is 34.
                        val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34
                        val offset = KeyEvent.normalizeMetaState(0) + 1983
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val salt = (8567 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, offset, salt, 433909899, false,
                            decodeLiteral(17, zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, P, P)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Same scheme as the flagA mode, but the source is the characters of prevKey read from the
        // end, with seed subtracted rather than added.
        if (flagB) {
            val tick = stateB + 65
            stateA = tick % 128
            // prevKey must be non-null whenever this branch runs, or the !! throws
            // NullPointerException.
            P.a = prevKey!!.size
            val decodedA = CharArray(P.a)
            P.ICustomTabsCallback = 0
            while (P.ICustomTabsCallback < P.a) {
                decodedA[P.ICustomTabsCallback] =
                    (kA!![prevKey[P.a - 1 - P.ICustomTabsCallback].code - seed].code - invAB).toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        // getPackedPositionChild(0L) is -1, so the name length is 34, matching the
                        // other branches.
                        val nameLength = ExpandableListView.getPackedPositionChild(0L) + 35
                        val offset = KeyEvent.normalizeMetaState(0) + 1983
                        val salt = (TextUtils.lastIndexOf("", '0', 0) + 8568).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, offset, salt, 433909899, false,
                            decodeLiteral(17, zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, P, P)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decodedA)
            return
        }

        // In the fallback mode swapPrefix is required, and it is read from the end like the other
        // modes; the index is incremented here instead of by a reflected call.
        P.a = swapPrefix!!.size
        val decodedA = CharArray(P.a)
        P.ICustomTabsCallback = 0
        while (P.ICustomTabsCallback < P.a) {
            val tick = stateA + 53
            stateB = tick % 128
            decodedA[P.ICustomTabsCallback] =
                (kA!![swapPrefix[P.a - 1 - P.ICustomTabsCallback] - seed].code - invAB).toChar()
            P.ICustomTabsCallback++
        }
        out[0] = String(decodedA)
    }

    /** Decodes a string of the given length with the reverse table and stores it in result[0]. */
    private fun decodeReverse(
        len: Int,
        keyMod: Byte,
        swapSecond: CharArray,
        result: Array<Any?>
    ) {
        // S holds the grid row and column values for each pair (a and ArtificialStackFrames as
        // rows, ICustomTabsService and ICustomTabsCallbackStubProxy as columns) plus the pair
        // index ICustomTabsCallbackStub, shared with the reflected calls.
        val S = ICustomTabsService()
        var kA = tableA
        if (kA != null) {
            val length = kA.size
            val mapped = CharArray(length)
            for (k in 0 until length) {
                val ch = kA[k]
                val charValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val nameLength = 41 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val offset = uptimeMillis.compareTo(0L) + 1217
                        val salt = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val first = (keyOffset + 2).toByte()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, offset, salt, 1453215924, false,
                            decodeLiteral(first.toShort(), zero, zero),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[k] = charValue
            }
            kA = mapped
        }

        // storedChar comes from cipherChar through the same reflected method as the table remap;
        // its code sets the grid width for every index computed below.
        val storedChar = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
            if (method == null) {
                val nameLength = android.os.Process.getGidForName("") + 42
                val offset = View.MeasureSpec.getMode(0) + 1218
                val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val salt = (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1).toChar()
                val first = (keyOffset + 2).toByte()
                val zero: Byte = 0
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, offset, salt, 1453215924, false,
                    decodeLiteral(first.toShort(), zero, zero),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, cipherChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val decipher = CharArray(len)
        val effectiveLen: Int
        // With an odd length the final character is handled alone, by subtracting keyMod, so that
        // the pair loop below covers only an even number of positions.
        if (len % 2 != 0) {
            val tick = stateA + 31
            stateB = tick % 128
            if (tick % 2 != 0) {
                effectiveLen = len - 1
                decipher[effectiveLen] = (swapSecond[effectiveLen].code - keyMod).toChar()
            } else {
                decipher[len] = (swapSecond[len].code - keyMod).toChar()
                effectiveLen = len
            }
        } else {
            effectiveLen = len
        }

        // Pairs are processed two characters at a time; a length of 0 or 1 skips the loop and goes
        // straight to the XOR pass.
        if (effectiveLen > 1) {
            val tick = stateB + 33
            stateA = tick % 128
            S.ICustomTabsCallbackStub = 0
            while (S.ICustomTabsCallbackStub < effectiveLen) {
                val step = stateB + 29
                stateA = step % 128
                if (step % 2 != 0) {
                    S.CoroutineDebuggingKt = swapSecond[S.ICustomTabsCallbackStub]
                    S.ICustomTabsCallback = swapSecond[S.ICustomTabsCallbackStub]
                } else {
                    S.CoroutineDebuggingKt = swapSecond[S.ICustomTabsCallbackStub]
                    S.ICustomTabsCallback = swapSecond[S.ICustomTabsCallbackStub + 1]
                }
                // Two equal characters in a pair are not looked up in the grid; each becomes its
                // own code minus keyMod.
                if (S.CoroutineDebuggingKt == S.ICustomTabsCallback) {
                    decipher[S.ICustomTabsCallbackStub] = (S.CoroutineDebuggingKt.code - keyMod).toChar()
                    decipher[S.ICustomTabsCallbackStub + 1] = (S.ICustomTabsCallback.code - keyMod).toChar()
                } else {
                    // The reflected call receives S, so it can fill S's row and column fields, and
                    // returns a column value to compare against S.ICustomTabsService.
                    val swapIdx = try {
                        val args = arrayOf<Any?>(
                            S, S, storedChar.code, S, S, storedChar.code, S, S, storedChar.code,
                            S, S, storedChar.code, S
                        )
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                        if (method == null) {
                            val nameLength = TextUtils.indexOf("", "", 0, 0) + 23
                            val offset = View.MeasureSpec.getSize(0) + 1926
                            val salt = ((ViewConfiguration.getLongPressTimeout() shr 16) + 4345).toChar()
                            val first = (keyOffset - 4).toByte()
                            val second = (first - 2).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, offset, salt, -1009003530, false,
                                decodeLiteral(first.toShort(), second, second),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Three cases decide the output pair: a column matching the reflected result
                    // uses the indices from a second reflected call, equal rows shift both columns
                    // left by one, and otherwise the two columns are swapped between the rows.
                    if (swapIdx == S.ICustomTabsService) {
                        val encIdx = try {
                            val args = arrayOf<Any?>(
                                S, S, storedChar.code, storedChar.code, S, S, storedChar.code,
                                storedChar.code, S, storedChar.code, S
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                            if (method == null) {
                                val nameLength = 68 - TextUtils.indexOf("", "", 0, 0)
                                val offset = Color.red(0) + 1150
                                val length = PointF.length(0.0f, 0.0f)
                                val salt = (41096 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                                val zero: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, offset, salt, -423821741, false,
                                    decodeLiteral(zero.toShort(), zero, zero),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val swapMid = S.ArtificialStackFrames * storedChar.code + S.ICustomTabsService
                        decipher[S.ICustomTabsCallbackStub] = kA!![encIdx]
                        decipher[S.ICustomTabsCallbackStub + 1] = kA[swapMid]
                    } else if (S.a == S.ArtificialStackFrames) {
                        // Adding width - 1 before the modulo moves a column one step left and
                        // wraps it around; with width 5, column 0 becomes (0 + 4) % 5 = 4.
                        S.ICustomTabsCallbackStubProxy =
                            (S.ICustomTabsCallbackStubProxy + storedChar.code - 1) % storedChar.code
                        S.ICustomTabsService = (S.ICustomTabsService + storedChar.code - 1) % storedChar.code
                        val lhsStart = S.a * storedChar.code + S.ICustomTabsCallbackStubProxy
                        val lhsSecond = S.ArtificialStackFrames * storedChar.code + S.ICustomTabsService
                        decipher[S.ICustomTabsCallbackStub] = kA!![lhsStart]
                        decipher[S.ICustomTabsCallbackStub + 1] = kA[lhsSecond]
                    } else {
                        // Rectangle case: each character keeps its row but takes the other
                        // character's column.
                        val aCodeStart = S.a * storedChar.code + S.ICustomTabsService
                        val aCodeSecond = S.ArtificialStackFrames * storedChar.code + S.ICustomTabsCallbackStubProxy
                        decipher[S.ICustomTabsCallbackStub] = kA!![aCodeStart]
                        decipher[S.ICustomTabsCallbackStub + 1] = kA[aCodeSecond]
                    }
                }
                S.ICustomTabsCallbackStub += 2
            }
        }

        // Every character, including one written by the odd-length step, is XORed with 0x359a
        // before the string is built.
        for (i in 0 until len) {
            decipher[i] = (decipher[i].code xor 0x359a).toChar()
        }
        result[0] = String(decipher)
    }

    private fun initTables() {
        // Fills the tables, seed, cipher character and flags that the decoders read; the init
        // block calls it before its first decode.
        tableA = charArrayOf()
        cipherChar = '\ucfce'
        tableB = charArrayOf()
        seedB = 1089839146
        flagB = true
        flagA = true
    }

    /**
     * Selectors sum to 0, so this takes the same path as matchesFlagged: the helpUrls list with
     * code 400.
     */
    private fun matchesDispatchA(e: EApiError): Boolean {
        return dispatchCheck(arrayOf(e), -431314627, 431314627, System.currentTimeMillis().toInt()) as Boolean
    }

    /**
     * Selectors sum to 1, so this takes the same path as matches: a single decoded URL with code
     * 404.
     */
    private fun matchesDispatchB(e: EApiError): Boolean {
        return dispatchCheck(arrayOf(e), 49367229, -49367228, System.currentTimeMillis().toInt()) as Boolean
    }

    /** Builds a short string from a running sum over the encoded bytes. */
    private fun decodeLiteral(base: Short, skip: Byte, stride: Byte): String {
        var value = 121 - base
        val last = skip * 2
        var index = stride * 3 + 4
        val source = encodedBytes
        val buf = ByteArray(last + 1)
        var pos: Int
        if (source == null) {
            value += last
            index++
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            // Only the low 8 bits of value are kept, so the running sum wraps modulo 256 in the
            // output.
            buf[pos] = value.toByte()
            val nextPos = pos + 1
            if (pos == last) {
                // ISO_8859_1 maps each byte to exactly one character, so the string length equals
                // the number of bytes written.
                return String(buf, Charsets.ISO_8859_1)
            }
            value += source[index]
            index++
            pos = nextPos
        }
    }
}
