/*
 * Holds a fixed catalogue of named label objects that are built once, when the class is first
 * loaded, and are compared only by their text. The companion's init block sets the decoder keys
 * through initKeys. It then fills each public field by calling decodeStep or chainStep, which
 * write a String into slot 0 of a fresh one-element array; that text is interned and wrapped in a
 * new instance. Both decoders hand parts of their arithmetic to helper methods obtained through
 * MediaBrowserCompat.CoroutineDebuggingKt and called by reflection, and buildLookupName supplies a
 * name string for that lookup. The key fields are shared mutable state, so initKeys must run
 * before any decoding.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Only code inside this class can create instances, so the companion's fields are the whole set of
 * values; each wraps one label string that drives its text, hashing and equality.
 */
class AnalyticsName private constructor(private val label: String) {

    companion object {
        /**
         * Low bits of this seed are masked out to build arguments for buildLookupName: 247 and 1
         * gives 1 in decodeStep, and 247 and 0x28 gives 32 in chainStep.
         */
        private const val LOOKUP_SEED = 247
        /**
         * Byte deltas read by buildLookupName, which adds the next entry to its running value for
         * every byte after the first.
         */
        private val tableBytes = byteArrayOf()

        // Keys of the two string decoders, filled in by initKeys()
        private var blockKey0: Char = '\u0000'
        /**
         * blockKey0 and blockKey2 enter the inline mixing of each round, while blockKey1 and
         * blockKey3 are passed as the last argument to the reflective helpers.
         */
        private var blockKey1: Char = '\u0000'
        private var blockKey2: Char = '\u0000'
        private var blockKey3: Char = '\u0000'
        /**
         * Inside chainStep each of the three stream masks is xor-ed with one shared 64-bit
         * constant and folded into every output char; the Int and Char masks are then cut to 32
         * and 16 bits.
         */
        private var streamMaskLong: Long = 0L
        private var streamMaskInt: Int = 0
        private var streamMaskChar: Char = '\u0000'

        @JvmField val customActionResultReceiver: AnalyticsName
        @JvmField val serviceStubProxy: AnalyticsName
        @JvmField val descriptionBuilder: AnalyticsName
        @JvmField val callbackParcel: AnalyticsName
        @JvmField val entry: AnalyticsName
        @JvmField val itemReceiver: AnalyticsName
        @JvmField val callbackStub: AnalyticsName
        @JvmField val serviceEntry: AnalyticsName
        @JvmField val itemCallback: AnalyticsName
        @JvmField val callbackStubProxy: AnalyticsName
        @JvmField val api23ItemCallbackProxy: AnalyticsName
        @JvmField val descriptionCompat1: AnalyticsName
        @JvmField val searchResultReceiver: AnalyticsName
        @JvmField val searchCallback: AnalyticsName
        @JvmField val api23ItemCallback: AnalyticsName
        @JvmField val api23: AnalyticsName
        @JvmField val descriptionCompat: AnalyticsName
        @JvmField val mediaItem1: AnalyticsName
        @JvmField val readEntry: AnalyticsName
        @JvmField val debugEntry: AnalyticsName
        @JvmField val serviceParcel: AnalyticsName
        @JvmField val iconEntry: AnalyticsName
        @JvmField val mediaItem: AnalyticsName
        @JvmField val writeEntry: AnalyticsName
        @JvmField val mediaBrowserEntry2: AnalyticsName
        @JvmField val serviceStub: AnalyticsName
        @JvmField val callbackEntry: AnalyticsName
        @JvmField val remoteActionEntry: AnalyticsName
        @JvmField val itemCallbackStubApi23: AnalyticsName
        @JvmField val stackEntry: AnalyticsName
        @JvmField val customActionCallback: AnalyticsName
        @JvmField val descriptionApi23Builder: AnalyticsName

        /**
         * Runs once, on class load; the order matters because every decoder call reads the key
         * fields, which initKeys must assign first.
         */
        init {
            initKeys()

            // Each entry uses a fresh one-element array as an out parameter: the decoder stores
            // its String at index 0, which is cast, interned so that equal texts share one String
            // instance, and wrapped.
            var out = arrayOfNulls<Any>(1)
            // Arguments combine a fixed constant with a value from a platform call, either shifted
            // right by 8, 16 or 24 bits or reduced to its sign of -1, 0 or 1, so each length, key
            // char or shift is computed at run time.
            decodeStep((ViewConfiguration.getEdgeSlop() shr 16) + 9, charArrayOf(), out)
            AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep((ViewConfiguration.getKeyRepeatDelay() shr 16) + 5, charArrayOf(), out)
            customActionResultReceiver = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            // chainStep takes the encoded text, a key char, a table, an int added to the table's
            // third entry, and a key block; here both the key char and the shift come from
            // platform calls.
            chainStep(
                charArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), charArrayOf(),
                ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), out
            )
            AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (35230 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), charArrayOf(),
                451728340 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), out
            )
            serviceStubProxy = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(TextUtils.lastIndexOf("", '0') + 12, charArrayOf(), out)
            descriptionBuilder = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            // The timeout is read twice, once for the key char and once for the shift, and each
            // reading is reduced to its sign before the constant is added; a positive timeout, for
            // example, gives 63645 as the key char.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
            chainStep(
                charArrayOf(),
                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 63644).toChar(),
                charArrayOf(),
                (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1) + 882125532,
                charArrayOf(), out
            )
            callbackParcel = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            chainStep(
                charArrayOf(),
                (29308 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                charArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf(), out
            )
            entry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(-16777205 - Color.rgb(0, 0, 0), charArrayOf(), out)
            itemReceiver = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (TextUtils.indexOf("", "", 0, 0) + 711).toChar(), charArrayOf(),
                KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), out
            )
            callbackStub = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            chainStep(
                charArrayOf(),
                (33069 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                charArrayOf(), Drawable.resolveOpacity(0, 0), charArrayOf(), out
            )
            serviceEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            // Here the float sign is subtracted from the constant, so a positive result would turn
            // 43939 into 43938 and a zero keeps it at 43939.
            val complexToFloat = TypedValue.complexToFloat(0)
            val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
            chainStep(
                charArrayOf(),
                (43939 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                charArrayOf(),
                -404628138 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1),
                charArrayOf(), out
            )
            itemCallback = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (ExpandableListView.getPackedPositionType(0L) + 11393).toChar(), charArrayOf(),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 1970553955, charArrayOf(), out
            )
            AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            val minVolume = AudioTrack.getMinVolume()
            chainStep(
                charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16).toChar(), charArrayOf(),
                -1256514954 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), charArrayOf(), out
            )
            callbackStubProxy = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), ((ViewConfiguration.getWindowTouchSlop() shr 8) + 56117).toChar(), charArrayOf(),
                (KeyEvent.getMaxKeyCode() shr 16) + 1432335532, charArrayOf(), out
            )
            api23ItemCallbackProxy = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            val length = PointF.length(0.0f, 0.0f)
            chainStep(
                charArrayOf(), (37532 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 82389003, charArrayOf(), out
            )
            descriptionCompat1 = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(18 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), out)
            searchResultReceiver = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (TextUtils.getOffsetBefore("", 0) + 8055).toChar(), charArrayOf(),
                ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), out
            )
            searchCallback = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), charArrayOf(),
                -1 - TextUtils.indexOf("", '0'), charArrayOf(), out
            )
            api23ItemCallback = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), charArrayOf(),
                ExpandableListView.getPackedPositionType(0L), charArrayOf(), out
            )
            api23 = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            chainStep(
                charArrayOf(),
                ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 26586).toChar(),
                charArrayOf(), -1596297000 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), out
            )
            descriptionCompat = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (6558 - Color.red(0)).toChar(), charArrayOf(),
                -438167979 - TextUtils.getTrimmedLength(""), charArrayOf(), out
            )
            mediaItem1 = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(18 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), out)
            readEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (49355 - TextUtils.indexOf("", "", 0)).toChar(), charArrayOf(),
                Color.blue(0) - 1555856833, charArrayOf(), out
            )
            debugEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), out)
            serviceParcel = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            // The shift is 1 minus the sign of the uptime, so a positive uptime gives 0; the key
            // char is 46536 plus the thread id shifted right by 22.
            val uptimeMillis = SystemClock.uptimeMillis()
            chainStep(
                charArrayOf(), ((Process.myTid() shr 22) + 46536).toChar(), charArrayOf(),
                1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), charArrayOf(), out
            )
            iconEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (36164 - TextUtils.getTrimmedLength("")).toChar(), charArrayOf(),
                -1 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), out
            )
            mediaItem = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep((ViewConfiguration.getJumpTapTimeout() shr 16) + 12, charArrayOf(), out)
            writeEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), Color.blue(0).toChar(), charArrayOf(),
                TextUtils.indexOf("", "", 0, 0), charArrayOf(), out
            )
            mediaBrowserEntry2 = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(Color.red(0) + 14, charArrayOf(), out)
            serviceStub = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7, charArrayOf(), out)
            callbackEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(12 - TextUtils.getTrimmedLength(""), charArrayOf(), out)
            remoteActionEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (49210 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), charArrayOf(),
                Drawable.resolveOpacity(0, 0), charArrayOf(), out
            )
            itemCallbackStubApi23 = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (13168 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), charArrayOf(),
                TextUtils.indexOf("", '0') + 1, charArrayOf(), out
            )
            stackEntry = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            decodeStep(6 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), out)
            customActionCallback = AnalyticsName((out[0] as String).intern())

            out = arrayOfNulls(1)
            chainStep(
                charArrayOf(), (59120 - ImageFormat.getBitsPerPixel(0)).toChar(), charArrayOf(),
                -1377088840 - View.MeasureSpec.getMode(0), charArrayOf(), out
            )
            descriptionApi23Builder = AnalyticsName((out[0] as String).intern())

            AnalyticsName("")
        }

        // Block decoder: each pair of chars goes through 16 rounds whose mixing is done by resolved helpers
        private fun decodeStep(length: Int, encoded: CharArray, out: Array<Any?>) {
            // Decodes encoded two chars at a time and keeps the first length chars of the result
            // in out[0]. encoded must have an even size, because each pass reads two neighbouring
            // chars, and length must not exceed encoded.size, or the String constructor throws.
            val cursor = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            // The loop condition reads the index on this shared object, and this method changes it
            // only by passing the object to the reflective helper at the end of each pass.
            cursor.a = 0
            val block = CharArray(2)
            while (cursor.a < encoded.size) {
                block[0] = encoded[cursor.a]
                block[1] = encoded[cursor.a + 1]
                // sum starts at 58224 and drops by 40503 after each round, so it is 17721 in round
                // 2 and -22782 in round 3; both half-steps of a round see the same sum.
                var sum = 58224
                var round = 0
                // Each round first replaces the right half using the left half, then replaces the
                // left half using the new right half, so the second half-step must read newRight
                // rather than the old value.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Computed as (left + sum) xor ((left shl 4) + key term), where the key term
                    // is blockKey0 xor-ed with a 64-bit constant and cut to 16 bits by toChar; the
                    // combination with the old right half and blockKey1 is left to the helper.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (blockKey0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyB = blockKey1
                    val newRight = try {
                        // Arguments are stored in the order the helper expects: old right char,
                        // mixed value, left shifted right by 5 unsigned, then the key code, all as
                        // Int to match four Integer.TYPE parameters.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyB.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // The single-int lookup is tried first. Only when it yields null is the
                        // longer overload called, with two offsets, a selector char, an id, a
                        // flag, a name from buildLookupName and the parameter types. The result is
                        // cast to Method and invoked as static with a null receiver.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 34
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val second = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 694
                            val selector = (10528 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            // low is 1 and prev is 0, so buildLookupName gets base 1, start 0 and
                            // count 0 and returns a one-byte name.
                            val low = (LOOKUP_SEED and 1).toByte()
                            val prev = (low - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, selector, 436327759, false,
                                buildLookupName(low.toShort(), prev.toShort(), prev),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // helper's own exception; a Throwable without a cause, such as a failed
                        // cast, is rethrown as is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (blockKey2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyD = blockKey3
                    // Mirrors the first half-step using blockKey2 and blockKey3; the fallback
                    // lookup passes the same id and name arguments, with offsets computed from
                    // other platform calls.
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyD.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val first = 34 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val second = 695 - Color.alpha(0)
                            val selector = (10528 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val low = (LOOKUP_SEED and 1).toByte()
                            val prev = (low - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, selector, 436327759, false,
                                buildLookupName(low.toShort(), prev.toShort(), prev),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair is written back at the positions it was read from, so
                // decoded keeps the layout of encoded.
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                // Advances the cursor to the next pair
                try {
                    // The same object is passed for both parameters, which the fallback lookup
                    // declares as Object.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val first = Color.blue(0) + 25
                        val second = AndroidCharacter.getMirror('0').code + 1761
                        val selector = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, selector, -301187311, false,
                            buildLookupName(zero.toShort(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars are kept; with 10 encoded chars and a length of 9, for
            // example, the last decoded char is dropped.
            out[0] = String(decoded, 0, length)
        }

        // Stream decoder: a key schedule updated through resolved helpers, xor-ed with the encoded chars
        private fun chainStep(
            encoded: CharArray,
            keyChar: Char,
            table: CharArray,
            shift: Int,
            keyBlock: CharArray,
            out: Array<Any?>
        ) {
            // Decodes encoded one char at a time into a String of the same length, stored in
            // out[0]. The key block and the table are copied first, so the caller's arrays are
            // never changed.
            val state = ICustomTabsService_Parcel()
            val keyLength = keyBlock.size
            val keys = CharArray(keyLength)
            val tableLength = table.size
            val mixTable = CharArray(tableLength)
            // keyBlock must hold at least four chars, since keys is indexed by the counter modulo
            // 4, and table must hold at least three, since index 2 is adjusted below.
            System.arraycopy(keyBlock, 0, keys, 0, keyLength)
            System.arraycopy(table, 0, mixTable, 0, tableLength)
            // Only the first key char takes keyChar and only the third table entry takes shift;
            // adding an Int to a Char wraps modulo 65536.
            keys[0] = (keys[0].code xor keyChar.code).toChar()
            mixTable[2] = mixTable[2] + shift
            val length = encoded.size
            val decoded = CharArray(length)
            // The counter on state is the output index and is incremented once at the end of each
            // pass; every helper below also receives state.
            state.CoroutineDebuggingKt = 0
            while (state.CoroutineDebuggingKt < length) {
                // first and second are ints produced from state by two helpers; first indexes
                // mixTable and second indexes both keys and mixTable, so both must fall inside
                // those arrays.
                val first = try {
                    val args = arrayOf<Any?>(state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val offset = 16 - Color.blue(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2246,
                            (59293 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), 937076039, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val second = try {
                    val args = arrayOf<Any?>(state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val offset = 15 - KeyEvent.getDeadChar(0, 0)
                        val position = View.MeasureSpec.makeMeasureSpec(0, 0) + 597
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val selector = (54782 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                        val masked = (LOOKUP_SEED and 0x28).toByte()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset, position, selector, 2052617870, false,
                            buildLookupName(masked.toShort(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The key char selected by the counter modulo 4 is multiplied by 32718; a key char
                // of 2, for example, gives 65436.
                val scaledKey = keys[state.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = mixTable[first]
                // This helper gets state, the scaled key and the table char, and its return value
                // is not used, so only its effect on state can feed the ArtificialStackFrames
                // value read further down.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = scaledKey
                    args[0] = state
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val offset = 19 - (ViewConfiguration.getTouchSlop() shr 8)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val position = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 801
                        val selector = TextUtils.getOffsetBefore("", 0).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset, position, selector, -1676170234, false,
                            buildLookupName(31, zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val scaledSecond = keys[second].code * 32718
                // mixTable[first] is read again after the helper call, so it reflects the table as
                // it stands then; the mixed char goes to index second, and keys[second] becomes
                // the char held on state.
                val secondTableChar = mixTable[first]
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondTableChar.code
                    args[0] = scaledSecond
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 43
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val position = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1258
                        val selector = (KeyEvent.normalizeMetaState(0) + 16855).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            offset, position, selector, 1857473474, false,
                            buildLookupName(30, zero.toShort(), zero),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mixTable[second] = mixed
                keys[second] = state.ArtificialStackFrames
                val index = state.CoroutineDebuggingKt
                val current = encoded[state.CoroutineDebuggingKt]
                // Each output char is the new key char xor the encoded char xor the three unmasked
                // stream values, cut to 16 bits. The key sequence never reads encoded, so running
                // the same inputs over the output would give back the encoded text.
                decoded[index] = (keys[second].code.toLong() xor current.code.toLong()
                    xor (streamMaskLong xor 0xe14dfb12e767baa0uL.toLong())
                    xor (streamMaskInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
                    xor (streamMaskChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.CoroutineDebuggingKt++
            }
            out[0] = String(decoded)
        }

        /**
         * Assigns the fixed values read by both decoders; the init block calls it before the first
         * decode.
         */
        internal fun initKeys() {
            blockKey2 = '\u7022'
            blockKey3 = '\ue935'
            blockKey0 = '\u51da'
            blockKey1 = '\u46a5'
            streamMaskLong = -2211835783358727520L
            streamMaskInt = -412632416
            streamMaskChar = '\ueb0f'
        }

        // Builds the member name handed to the reflective loader
        private fun buildLookupName(base: Short, start: Short, count: Byte): String {
            // Builds a Latin-1 string of 1 - count * 3 bytes. The first byte is 99 - base, and
            // each later byte adds the next tableBytes entry to the previous value. With count 0
            // the length is 1, so the loop returns after one byte without reading the table; base
            // 31 then gives the single byte 68.
            var value = 99 - base
            val table = tableBytes
            val length = 1 - count * 3
            var index = 3 - start * 2
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // index is incremented before each table read, so the first entry used is at 3 -
                // start * 2 + 1. A negative count gives lengths of 4, 7 and so on, while a count
                // of 1 gives -2 and ByteArray throws.
                index++
                if (next == length) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, and
                    // value.toByte() keeps only the low 8 bits of the running sum.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table[index]
                position = next
            }
        }
    }

    /**
     * Returns the same text as toString.
     */
    fun getLabelText(): String = label

    override fun toString(): String = label

    /**
     * hashCode and equals both use only label, so instances with equal text are equal and share a
     * hash even when they are different objects.
     */
    override fun hashCode(): Int = label.hashCode()

    /**
     * The identity check short-circuits the common case, because every value is a single companion
     * instance.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is AnalyticsName && label == other.label)
}
