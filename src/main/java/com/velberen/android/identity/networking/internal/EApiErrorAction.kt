/*
 * Defines a serializable sealed set of three value types: a URI holder, a phone number with a URI,
 * and a free-form value with an optional throwable. Each type has value-based equals and hashCode,
 * and a toString whose fixed text pieces are produced at runtime by a private decoder in its
 * companion. Each decoder maps an encoded input through mutable companion keys and tables, which
 * every call shares. Helper methods are fetched by reflection through
 * MediaBrowserCompat.CoroutineDebuggingKt: it is asked first with a numeric key and, when that
 * returns null, again with a longer argument list that may include a name built by the companion's
 * lookupName. Cursor and counter state lives in a helper object created fresh for each call.
 */
package com.velberen.android.identity.networking.internal

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.io.Serializable
import java.lang.reflect.Method
import java.net.URI

/**
 * Wrapper class for data provided by eAPI errors
 */
sealed class EApiErrorAction : Serializable {

    /**
     * A help url
     */
    class HelpUrl(val urlTypeUri: URI) : EApiErrorAction() {

        /**
         * Joins a decoded prefix, the URI and a closing parenthesis; intern() swaps the decoded
         * prefix for the pooled String with equal contents.
         */
        override fun toString(): String {
            return StringBuilder(decodeUrl(127, null, byteArrayOf(), null).intern()).append(urlTypeUri).append(")").toString()
        }

        /**
         * Hashes only the URI, which matches equals comparing only the URI, so two HelpUrls with
         * equal URIs act as the same map key.
         */
        override fun hashCode(): Int = urlTypeUri.hashCode()

        /**
         * Identity short-circuits; otherwise only another HelpUrl with a URI equal under
         * URI.equals matches.
         */
        override fun equals(other: Any?): Boolean =
                this === other ||
                other != null &&
                other is HelpUrl &&
                urlTypeUri == other.urlTypeUri

        /**
         * Companion fields are static, so they are not written when a HelpUrl is serialized, and
         * every decodeUrl call reads and shares them.
         */
        private companion object {

            val ENCODED_DATA: ByteArray = byteArrayOf()

            /**
             * decodeUrl first passes each of these chars through a reflective helper, and the
             * mapped copy becomes the table indexed by the encoded input; if it is null the
             * mapping is skipped and the later !! throws NullPointerException.
             */
            var keyCharsA: CharArray? = charArrayOf()
            /**
             * Seed passed through a second reflective int-to-int helper; the result is subtracted
             * from every char looked up in the table.
             */
            var keyCharsB: Int = 1089839125

            /**
             * These choose the input form: flagA selects bytes, else flagB selects chars, else
             * ints; only the selected array is dereferenced with !!, so the other two may be null.
             */
            var flagA: Boolean = true
            var flagB: Boolean = true

            // Decodes an encoded string, resolving the helper methods reflectively.
            fun decodeUrl(i: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
                // Created for each call, so its counter fields are not shared between calls,
                // unlike the companion vars.
                val NetworkRequest2 = ICustomTabsServiceStubProxy()
                var chars2 = keyCharsA
                if (chars2 != null) {
                    val length = chars2.size
                    val cArr = CharArray(length)
                    for (i3 in 0 until length) {
                        cArr[i3] = try {
                            // A cached Method is requested by numeric key; on null, the long form
                            // resolves it from the extra arguments; it is then invoked statically
                            // (null receiver) with the char's code and must return a Char.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        compareToZero(ExpandableListView.getPackedPositionForGroup(0)) + 26,
                                        compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 2200,
                                        (55235 - compareToZero(SystemClock.uptimeMillis())).toChar(),
                                        350973864,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, chars2[i3].code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // helper's own exception and aborts the whole decode.
                            throw e.cause ?: e
                        }
                    }
                    // Only the local reference changes; keyCharsA keeps its stored values, so
                    // every call maps from the same starting table.
                    chars2 = cArr
                }
                val i2 = keyCharsB
                // Computed once per call, before any branch, so every output char uses the same
                // subtrahend.
                val intValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ExpandableListView.getPackedPositionChild(0L) + 41,
                                118 - View.MeasureSpec.getMode(0),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 31112).toChar(),
                                -1142432620,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, i2) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cArr2: CharArray
                if (flagA) {
                    // The output has as many chars as the input; the counter is set to zero
                    // explicitly before the loop.
                    NetworkRequest2.a = bytes!!.size
                    cArr2 = CharArray(NetworkRequest2.a)
                    NetworkRequest2.ICustomTabsCallback = 0
                    while (NetworkRequest2.ICustomTabsCallback < NetworkRequest2.a) {
                        // Reads the input from its end: for a 3-byte input, slot 0 uses bytes[2]
                        // and slot 2 uses bytes[0]. Each signed byte (-128..127) plus i must land
                        // inside the mapped table; intValue is subtracted from the char found
                        // there, and toChar keeps the low 16 bits, so a negative difference wraps.
                        cArr2[NetworkRequest2.ICustomTabsCallback] =
                                (chars2!![bytes[NetworkRequest2.a - 1 - NetworkRequest2.ICustomTabsCallback] + i].code - intValue).toChar()
                        // advances the proxy's position
                        try {
                            // This branch has no increment of its own: the loop can only end if
                            // this helper, given the proxy twice, moves ICustomTabsCallback
                            // forward.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        compareToZero(ViewConfiguration.getScrollFriction()) + 33,
                                        View.combineMeasuredStates(0, 0) + 1983,
                                        (TextUtils.getCapsMode("", 0, 0) + 8567).toChar(),
                                        433909899,
                                        false,
                                        lookupName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, NetworkRequest2, NetworkRequest2)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                } else if (flagB) {
                    // Same reversed walk over chars, but the table index is the char code minus i,
                    // the opposite sign of the byte branch.
                    NetworkRequest2.a = chars!!.size
                    cArr2 = CharArray(NetworkRequest2.a)
                    NetworkRequest2.ICustomTabsCallback = 0
                    while (NetworkRequest2.ICustomTabsCallback < NetworkRequest2.a) {
                        cArr2[NetworkRequest2.ICustomTabsCallback] =
                                (chars2!![chars[NetworkRequest2.a - 1 - NetworkRequest2.ICustomTabsCallback].code - i].code - intValue).toChar()
                        // As in the byte branch, the reflective step is the only thing that moves
                        // the counter here.
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        compareToZero(ExpandableListView.getPackedPositionForGroup(0)) + 34,
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1983,
                                        (8566 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                        433909899,
                                        false,
                                        lookupName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, NetworkRequest2, NetworkRequest2)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                } else {
                    // Int input is indexed as value minus i, and this branch advances the counter
                    // directly instead of through a helper.
                    NetworkRequest2.a = ints!!.size
                    cArr2 = CharArray(NetworkRequest2.a)
                    NetworkRequest2.ICustomTabsCallback = 0
                    while (NetworkRequest2.ICustomTabsCallback < NetworkRequest2.a) {
                        cArr2[NetworkRequest2.ICustomTabsCallback] =
                                (chars2!![ints[NetworkRequest2.a - 1 - NetworkRequest2.ICustomTabsCallback] - i].code - intValue).toChar()
                        NetworkRequest2.ICustomTabsCallback = NetworkRequest2.ICustomTabsCallback + 1
                    }
                }
                return String(cArr2)
            }

            // Builds the name under which a helper method is looked up.
            fun lookupName(i: Int, s: Short, s1: Short): String {
                // The result has s1*2+1 chars: the first is i*4+104 narrowed to a byte, and each
                // later one is the previous minus ENCODED_DATA at consecutive indexes from s*4+4.
                // For example, s1 = 1 and s = 0 give three bytes, reading indexes 4 and 5.
                val bs = ENCODED_DATA
                val i1 = s1 * 2
                var i2 = i * 4 + 104
                var i3 = s * 4 + 4
                val bs1 = ByteArray(i1 + 1)
                var i4 = 0
                while (true) {
                    bs1[i4] = i2.toByte()
                    if (i4 == i1) {
                        // Returns right after the last slot is written, so a one-char result, as
                        // with s1 = 0, reads no data.
                        return bytesToString(bs1)
                    }
                    i4++
                    i2 = -bs[i3] + i2
                    i3++
                }
            }
        }
    }

    /**
     * Holds a phone number string and a URI; both take part in equality, hashing and toString.
     */
    class Telephone(val phoneNumber: String, val PhoneNumberUri: URI) : EApiErrorAction() {

        /**
         * Decoded prefix, phone number, decoded separator, URI and a closing parenthesis, with
         * both decoded pieces interned.
         */
        override fun toString(): String =
                StringBuilder(decodePhone(38083, charArrayOf()).intern())
                        .append(phoneNumber)
                        .append(decodePhone(1381, charArrayOf()).intern())
                        .append(PhoneNumberUri)
                        .append(")")
                        .toString()

        /**
         * Standard 31-based combination: a phone hash of 2 and a URI hash of 5 give 31*2+5 = 67;
         * Int arithmetic wraps on overflow.
         */
        override fun hashCode(): Int {
            var result = phoneNumber.hashCode()
            result = 31 * result + PhoneNumberUri.hashCode()
            return result
        }

        /**
         * Equal only to another Telephone whose phone string and URI are both equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Telephone) return false

            return phoneNumber == other.phoneNumber &&
                    PhoneNumberUri == other.PhoneNumberUri
        }

        private companion object {

            val ENCODED_DATA: ByteArray = byteArrayOf()

            /**
             * Used only after an xor with a fixed constant, so the effective mask is the two
             * combined, and changing either changes every decoded char.
             */
            var xorKey: Long = -4403325686354972160L

            // Decodes an encoded string, resolving the helper methods reflectively.
            fun decodePhone(i: Int, cArr: CharArray): String {
                val NetworkRequest: RemoteActionCompatParcelizer
                NetworkRequest = RemoteActionCompatParcelizer()
                // The seed i is stored before any reflective helper receives the parcelizer.
                NetworkRequest.ArtificialStackFrames = i
                val i2 = cArr.size
                val jArr = LongArray(i2)
                NetworkRequest.a = 0
                while (NetworkRequest.a < cArr.size) {
                    // The slot index is read before the call, which receives the parcelizer and
                    // may move its a field.
                    val index = NetworkRequest.a
                    val c = cArr[NetworkRequest.a]
                    val longValue = try {
                        // Resolves an (int, Any, Any) helper returning Long, called with the char
                        // code and the parcelizer passed twice.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.getOffsetBefore("", 0) + 37,
                                    283 - View.resolveSize(0, 0),
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    871061962,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, NetworkRequest, NetworkRequest) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each raw Long is unmasked by xor; xor is its own inverse, so applying the
                    // same mask again gives back the helper's result.
                    jArr[index] = longValue xor (xorKey xor 0x63ac783c8156cb00L)
                    // advances the parcelizer's position
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    compareToZero(ViewConfiguration.getZoomControlsTimeout()) + 20,
                                    compareToZero(ExpandableListView.getPackedPositionForChild(0, 0)) + 661,
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23601).toChar(),
                                    -930504990,
                                    false,
                                    lookupName(0, -1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, NetworkRequest, NetworkRequest)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass turns the unmasked Longs into chars.
                val cArr3 = CharArray(i2)
                // The first pass leaves a at cArr.size, so this reset is needed or the second loop
                // would not run at all.
                NetworkRequest.a = 0
                while (NetworkRequest.a < cArr.size) {
                    // toInt().toChar() keeps only the low 16 bits: 0x10041 becomes 0x0041, 'A'.
                    cArr3[NetworkRequest.a] = jArr[NetworkRequest.a].toInt().toChar()
                    try {
                        // The reflective step again moves a forward; this loop does not increment
                        // it directly.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    20 - TextUtils.indexOf("", '0', 0, 0),
                                    TextUtils.indexOf("", "", 0, 0) + 660,
                                    (23601 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
                                    -930504990,
                                    false,
                                    lookupName(0, -1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, NetworkRequest, NetworkRequest)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(cArr3)
            }

            // Builds the name under which a helper method is looked up.
            fun lookupName(b: Byte, s: Short, b1: Byte): String {
                // The result has 1 - b1*4 chars, starting with 100 - b*4; i2 is incremented before
                // each read, so data is read from index s+5 upward and each byte is subtracted.
                // With b1 = -1 there are five chars and four reads; with b1 = 0 there is one char
                // and no read.
                var i = 100 - b * 4
                val bs = ENCODED_DATA
                val i1 = 1 - b1 * 4
                var i2 = s + 4
                val bs1 = ByteArray(i1)
                var i3 = 0
                while (true) {
                    i2++
                    val i4 = i3 + 1
                    bs1[i3] = i.toByte()
                    if (i4 == i1) {
                        return bytesToString(bs1)
                    }
                    val b2 = bs[i2]
                    i3 = i4
                    i += -b2
                }
            }
        }
    }

    /**
     * Carries a free-form value and an optional throwable; a missing throwable defaults to null.
     */
    class Unknown(val value: String, val exception: Throwable? = null) : EApiErrorAction() {

        /**
         * Decoded prefix, value, decoded separator, exception and ")";
         * StringBuilder.append(Object) writes a null exception as "null".
         */
        override fun toString(): String =
                StringBuilder(
                        decodeUnknown(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 30).toByte(),
                                View.resolveSize(0, 0) + 350509789,
                                (50 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                                198075454 + TextUtils.indexOf("", '0'),
                                -9 - Process.getGidForName("")
                        ).intern()
                )
                        .append(value)
                        .append(
                                decodeUnknown(
                                        (compareToZero(ViewConfiguration.getZoomControlsTimeout()) + 105).toByte(),
                                        TextUtils.lastIndexOf("", '0') + 350509803,
                                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 122).toShort(),
                                        198075411 - TextUtils.lastIndexOf("", '0'),
                                        -10 - ((Process.getThreadPriority(0) + 20) shr 6)
                                ).intern()
                        )
                        .append(exception)
                        .append(")")
                        .toString()

        /**
         * A null exception contributes 0, so Unknown values with a null exception hash by their
         * value alone, times 31.
         */
        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + (exception?.hashCode() ?: 0)
            return result
        }

        /**
         * Exceptions compare with their own equals; Throwable does not override equals, so
         * distinct exception objects differ unless a subclass defines equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unknown) return false

            return value == other.value &&
                    exception == other.exception
        }

        private companion object {

            /**
             * Every table entry and seed is xored with this Long and then narrowed; toInt keeps
             * the low 32 bits, toByte the low 8, and toShort the low 16.
             */
            const val TABLE_MASK = 0x386a4e3d0bf406c7L

            /**
             * Read only when byteTable is null; it then supplies both the length and the per-step
             * deltas.
             */
            var shortTable: ShortArray? = null
            val ENCODED_DATA: ByteArray = byteArrayOf()
            /**
             * Unmasked, this offset shifts both the length lookup and the starting read position.
             */
            var indexOffset: Int = -521165852
            var lengthSeed: Int = 200541905
            var appendSeed: Int = -3826977
            /**
             * When non-null, this takes priority over shortTable for the length and the deltas.
             */
            var byteTable: ByteArray? = byteArrayOf()

            // Decodes an encoded string, resolving the helper methods reflectively.
            fun decodeUnknown(b: Byte, i: Int, s: Short, i1: Int, i2: Int): String {
                // Fresh per call: ArtificialStackFrames is a read cursor moving backwards, a holds
                // the previous output value, ICustomTabsCallbackStub the current one, and
                // ICustomTabsCallback the loop counter.
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val i4 = lengthSeed
                // The length comes from a reflective (int, int) helper given i2 and lengthSeed; a
                // result of -1 is a sentinel that sends control to the table-based length below.
                var intValue = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getModifierMetaStateMask().toByte() + 42,
                                1218 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                1993533228,
                                false,
                                lookupName(0, 3, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, i2, i4) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Records the sentinel as 1 or 0; it is added to the starting cursor later.
                val i5 = if (intValue == -1) 1 else 0
                if (i5 != 0) {
                    // A copy of byteTable is mapped byte by byte through a reflective helper; only
                    // whether that copy is null is used next.
                    var bs = byteTable
                    if (bs != null) {
                        val length = bs.size
                        val bs1 = ByteArray(length)
                        for (i10 in 0 until length) {
                            val b1 = bs[i10]
                            bs1[i10] = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            34 - (Process.myPid() shr 22),
                                            (ViewConfiguration.getTapTimeout() shr 16) + 1983,
                                            (ExpandableListView.getPackedPositionChild(0L) + 8568).toChar(),
                                            -734731147,
                                            false,
                                            lookupName(0, 2, 0),
                                            arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, b1.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        bs = bs1
                    }
                    if (bs != null) {
                        val bs1 = byteTable
                        // The table index comes from the same (int, int) helper given i and
                        // indexOffset, and it reads the stored byteTable, not the mapped copy.
                        val i11 = indexOffset
                        val intValue1 = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        Gravity.getAbsoluteGravity(0, 0) + 41,
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1218,
                                        (Process.myPid() shr 22).toChar(),
                                        1993533228,
                                        false,
                                        lookupName(0, 3, 0),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, i, i11) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The unmasked byte plus the unmasked lengthSeed is narrowed to a byte, so
                        // the length falls between -128 and 127.
                        intValue = ((bs1!![intValue1].toLong() xor TABLE_MASK).toInt().toByte() +
                                (lengthSeed.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    } else {
                        // Short-table path: the index is i plus the unmasked offset, and the sum
                        // is narrowed to the short range.
                        intValue = ((shortTable!![i + (indexOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                                .toInt().toShort() + (lengthSeed.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    }
                }
                // A zero or negative length skips decoding, and the fresh builder is returned with
                // nothing added.
                if (intValue > 0) {
                    // The start is i + length - 2 + the unmasked offset, plus 1 after a sentinel.
                    // For example, i = 10, length 4, an offset of 0 and the sentinel give 13, and
                    // the loop then reads 13, 12 and 11.
                    val i7 = i + intValue - 2 + (indexOffset.toLong() xor TABLE_MASK).toInt()
                    parcel.ArtificialStackFrames = i7 + i5
                    val i9 = appendSeed
                    // Calls a helper with the parcel, i1, appendSeed and the builder; its
                    // StringBuilder result receives the first value, which then becomes the
                    // running base in a.
                    val appended = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    21 - ExpandableListView.getPackedPositionType(0L),
                                    2043 - TextUtils.getOffsetAfter("", 0),
                                    (compareToZero(AudioTrack.getMinVolume()) + 12290).toChar(),
                                    -1074284560,
                                    false,
                                    lookupName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, parcel, i1, i9, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    var bs = byteTable
                    if (bs != null) {
                        val length = bs.size
                        val bs1 = ByteArray(length)
                        for (i10 in 0 until length) {
                            bs1[i10] = (bs[i10].toLong() xor TABLE_MASK).toInt().toByte()
                        }
                        bs = bs1
                    }
                    // True exactly when byteTable is non-null; it picks the byte or short table
                    // for every step.
                    val hasByteTable = bs != null
                    // Starts at 1 because one value is already appended, so the loop adds length -
                    // 1 more.
                    parcel.ICustomTabsCallback = 1
                    while (parcel.ICustomTabsCallback < intValue) {
                        if (hasByteTable) {
                            // The cursor post-decrements, walking the table backwards. Each step
                            // adds s to the unmasked entry, narrows, xors with b and adds the
                            // previous value: a = 100, entry 3, s = 2, b = 0 gives 105.
                            val b1 = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor TABLE_MASK).toInt().toByte()
                            parcel.ICustomTabsCallbackStub = parcel.a + ((b1 + s).toByte().toInt() xor b.toInt())
                        } else {
                            // Same step with the short table, narrowing to 16 bits instead of 8.
                            val s1 = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor TABLE_MASK).toInt().toShort()
                            parcel.ICustomTabsCallbackStub = parcel.a + ((s1 + s).toShort().toInt() xor b.toInt())
                        }
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                return builder.toString()
            }

            // Builds the name under which a helper method is looked up.
            fun lookupName(i: Int, i1: Int, b: Byte): String {
                // The result has 1 - b*2 chars, starting with 111 - i1; each later one adds
                // ENCODED_DATA read from index 4 - i*4 upward. With b = -1 there are three chars
                // and two reads; with b = 0 there is one char and no read.
                val bs = ENCODED_DATA
                var i2 = 111 - i1
                var i3 = 4 - i * 4
                val i4 = b * 2
                val bs1 = ByteArray(1 - i4)
                val i5 = 0 - i4
                var i6 = 0
                while (true) {
                    bs1[i6] = i2.toByte()
                    if (i6 == i5) {
                        return bytesToString(bs1)
                    }
                    i6++
                    val b1 = bs[i3]
                    i3++
                    i2 += b1
                }
            }
        }
    }
}

// Sign of a value as -1, 0 or 1.
private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

// Sign of a value as -1, 0 or 1; NaN counts as -1.
private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

// Maps each byte to the char with the same low eight bits.
private fun bytesToString(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
