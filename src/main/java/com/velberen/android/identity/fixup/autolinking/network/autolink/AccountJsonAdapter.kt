/*
 * Reads and writes an Account as a JSON object of five string properties, with fromJson and toJson
 * delegating to the companion's parseAccount and serializeAccount. No property name is held as a
 * literal: decryptString produces each name from five arguments, each a fixed number adjusted by a
 * framework call. The caller then reads the name from a one-element array, casts it to String and
 * interns it. decryptString draws on companion tables and seeds, and on helper methods found by
 * reflection whose lookup names come from decodeText. Every call on every instance advances the
 * same companion counters modulo 128.
 */
package com.velberen.android.identity.fixup.autolinking.network.autolink

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.fixup.autolinking.internal.model.Account
import com.velberen.android.identity.fixup.autolinking.network.toPrettyString
import com.velberen.android.identity.networking.internal.JsonAdapter
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Holds no per-instance fields; everything an adapter reads or changes lives in the companion
 * object, so all instances behave alike.
 */
class AccountJsonAdapter : JsonAdapter<Account> {

    /**
     * Returns parseAccount's Account unchanged; the arithmetic around the call only moves
     * counters. Starting from stateIndex 0, counter is 71, so previousStateIndex becomes 71;
     * nextCounter is then 71 + 125 = 196 and stateIndex becomes 196 % 128 = 68.
     */
    override fun fromJson(json: String): Account {
        val i = 2 % 2
        val counter = stateIndex + 71
        previousStateIndex = counter % 128
        val parity = counter % 2
        // A JSONException or ClassCastException from parseAccount reaches the caller directly,
        // after previousStateIndex has been written but before stateIndex is.
        val account = parseAccount(json)
        val nextCounter = previousStateIndex + 125
        stateIndex = nextCounter % 128
        val nextParity = nextCounter % 2
        return account
    }

    /**
     * Produces the text from serializeAccount. Its counters start from previousStateIndex, which
     * only fromJson writes, so the value reached here depends on the last fromJson call, not on
     * earlier toJson calls.
     */
    override fun toJson(value: Account): String {
        val i = 2 % 2
        val counter = previousStateIndex + 67
        stateIndex = counter % 128
        val parity = counter % 2
        val json = serializeAccount(value)
        val nextCounter = previousStateIndex + 49
        stateIndex = nextCounter % 128
        if (nextCounter % 2 != 0) {
            val trap = 49 / 0
        }
        return json
    }

    /**
     * Shared state for all adapters. stateIndex and previousStateIndex are advanced by the four
     * conversion functions. guardA and guardB are advanced by decryptString. seedA, seedB, seedC,
     * encryptedData and shortData feed decryptString. No access is synchronized, so concurrent
     * calls interleave their updates.
     */
    companion object {
        private var guardA = 0
        private var guardB = 1
        /**
         * Every write stores a value already reduced modulo 128 from a non-negative sum, so these
         * counters stay within 0 to 127.
         */
        private var stateIndex = 0
        private var previousStateIndex = 1

        /**
         * Builds a JSONObject from json, then reads five strings in a fixed order, each under a
         * key returned by decryptString, and passes them in that order to the Account constructor.
         * JSONObject throws JSONException when json is not a valid object or a key is absent, and
         * getString coerces non-string values such as numbers to text. Nothing here catches these
         * errors. JvmStatic makes the function a static method on the class for Java callers.
         */
        @JvmStatic
        fun parseAccount(json: String): Account {
            val i = 2 % 2
            val jsonObject = JSONObject(json)

            // Each key takes a byte mask, an int start, a short delta, an int mix key and an int
            // length key. decryptString uses lengthKey to find the character count and start to
            // find the table position. It uses mixKey in the first character's step, and delta
            // with the mask to shape every later character.
            val firstMask = (Color.green(0) - 4).toByte()
            val firstStart = -2061430768 - (android.os.Process.myPid() shr 22)
            val firstDelta = Color.blue(0).toShort()
            val firstMixKey = (ViewConfiguration.getPressedStateDuration() shr 16) + 1194745252
            val firstLengthKey = -83 - KeyEvent.getModifierMetaStateMask().toByte()
            // decryptString returns nothing and writes its text to out[0], so the caller allocates
            // a one-element array and reads it back after the call.
            val firstResult = arrayOfNulls<Any>(1)
            decryptString(firstMask, firstStart, firstDelta, firstMixKey, firstLengthKey, firstResult)
            // The cast holds because decryptString, whenever it returns normally, stores
            // builder.toString() in out[0]; intern returns the pooled String with the same
            // content.
            val firstValue: String = jsonObject.getString((firstResult[0] as String).intern())

            val secondMask = (15 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
            val secondStart = -2061430751 - View.getDefaultSize(0, 0)
            val secondDelta = (-1 - android.os.Process.getGidForName("")).toShort()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The nested if maps a float to its sign, -1, 0 or 1, the same pattern used for the
            // other float and long readings in this file.
            val secondMixKey = 1194745264 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val secondLengthKey = -86 - View.MeasureSpec.getMode(0)
            val secondResult = arrayOfNulls<Any>(1)
            decryptString(secondMask, secondStart, secondDelta, secondMixKey, secondLengthKey, secondResult)
            val secondValue: String = jsonObject.getString((secondResult[0] as String).intern())

            val thirdMask = (-39 - KeyEvent.getDeadChar(0, 0)).toByte()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val thirdStart = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 2061430738
            val thirdDelta = View.getDefaultSize(0, 0).toShort()
            val length = PointF.length(0.0f, 0.0f)
            val thirdMixKey = 1194745252 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val thirdLengthKey = -86 - Gravity.getAbsoluteGravity(0, 0)
            val thirdResult = arrayOfNulls<Any>(1)
            decryptString(thirdMask, thirdStart, thirdDelta, thirdMixKey, thirdLengthKey, thirdResult)
            val thirdValue: String = jsonObject.getString((thirdResult[0] as String).intern())

            val fourthMask = (View.MeasureSpec.makeMeasureSpec(0, 0) - 30).toByte()
            val fourthStart = Color.red(0) - 2061430725
            val fourthDelta = (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort()
            val fourthMixKey = (ViewConfiguration.getTapTimeout() shr 16) + 1194745255
            val fourthLengthKey = -80 - TextUtils.getOffsetAfter("", 0)
            val fourthResult = arrayOfNulls<Any>(1)
            decryptString(fourthMask, fourthStart, fourthDelta, fourthMixKey, fourthLengthKey, fourthResult)
            val fourthValue: String = jsonObject.getString((fourthResult[0] as String).intern())

            val fifthMask = (Color.green(0) + 48).toByte()
            val complexToFloat = TypedValue.complexToFloat(0)
            val fifthStart = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 2061430706
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fifthDelta = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toShort()
            val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fifthMixKey = (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1) + 1194745267
            val fifthLengthKey = -89 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val fifthResult = arrayOfNulls<Any>(1)
            decryptString(fifthMask, fifthStart, fifthDelta, fifthMixKey, fifthLengthKey, fifthResult)
            val fifthValue: String = jsonObject.getString((fifthResult[0] as String).intern())

            // The five values go to Account positionally, and serializeAccount writes them in the
            // same first-to-fifth order, so reordering either side must be matched on the other.
            val account = Account(firstValue, secondValue, thirdValue, fourthValue, fifthValue)
            // Advances stateIndex from previousStateIndex. fromJson writes stateIndex again after
            // this returns, so this write only stays visible when parseAccount is called directly.
            val counter = previousStateIndex + 85
            stateIndex = counter % 128
            val parity = counter % 2
            return account
        }

        /**
         * Builds a JSONObject holding the five Account values, each under a key from
         * decryptString, and renders it with the toPrettyString extension. The first value comes
         * from Account.dispatch and the other four from accessor calls on account.
         */
        private fun serializeAccount(account: Account): String {
            val i = 2 % 2
            val jsonObject = JSONObject()

            val firstMask = (-4 - ExpandableListView.getPackedPositionGroup(0L)).toByte()
            val length = PointF.length(0.0f, 0.0f)
            val firstResult = arrayOfNulls<Any>(1)
            // The first key's arguments are computed inline, in the same mask, start, delta, mix
            // key, length key order as every other call.
            decryptString(
                firstMask, -2061430768 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                TextUtils.indexOf("", "", 0, 0).toShort(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1194745252,
                (ViewConfiguration.getTapTimeout() shr 16) - 82, firstResult
            )
            // Account.dispatch receives the account wrapped in an array, two numbers and the
            // account's identity hash code. Its result is cast to String, so any other result type
            // ends in ClassCastException. JSONObject.put replaces any value already stored under
            // the same key.
            jsonObject.put(
                (firstResult[0] as String).intern(),
                Account.dispatch(arrayOf<Any?>(account), 954697883, -954697883, System.identityHashCode(account)) as String
            )

            val secondMask = ((ViewConfiguration.getTapTimeout() shr 16) + 15).toByte()
            val secondStart = (ViewConfiguration.getLongPressTimeout() shr 16) - 2061430751
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Compares elapsed CPU time with zero to get -1, 0 or 1 and subtracts 1, giving a
            // delta of -2, -1 or 0 depending on that reading.
            val secondDelta = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toShort()
            val secondMixKey = 1194745263 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val secondLengthKey = (ViewConfiguration.getJumpTapTimeout() shr 16) - 86
            val secondResult = arrayOfNulls<Any>(1)
            decryptString(secondMask, secondStart, secondDelta, secondMixKey, secondLengthKey, secondResult)
            jsonObject.put((secondResult[0] as String).intern(), account.secondValue())

            val thirdMask = (-39 - View.resolveSizeAndState(0, 0, 0)).toByte()
            val thirdStart = TextUtils.indexOf("", '0', 0) - 2061430737
            val thirdDelta = View.getDefaultSize(0, 0).toShort()
            val thirdMixKey = Gravity.getAbsoluteGravity(0, 0) + 1194745252
            val thirdLengthKey = -38 - AndroidCharacter.getMirror('0').code
            val thirdResult = arrayOfNulls<Any>(1)
            decryptString(thirdMask, thirdStart, thirdDelta, thirdMixKey, thirdLengthKey, thirdResult)
            jsonObject.put((thirdResult[0] as String).intern(), account.thirdValue())

            val fourthMask = (-30 - ExpandableListView.getPackedPositionType(0L)).toByte()
            val fourthStart = -2061430725 - View.resolveSize(0, 0)
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sign pattern on uptime, subtracted from 1, so the delta is 2, 1 or 0 depending
            // on the clock reading.
            val fourthDelta = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toShort()
            val fourthMixKey = 1194745255 - (ViewConfiguration.getEdgeSlop() shr 16)
            val fourthLengthKey = Color.green(0) - 80
            val fourthResult = arrayOfNulls<Any>(1)
            decryptString(fourthMask, fourthStart, fourthDelta, fourthMixKey, fourthLengthKey, fourthResult)
            jsonObject.put((fourthResult[0] as String).intern(), account.fourthValue())

            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val fifthMask = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 49).toByte()
            val fifthStart = ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 2061430706
            val fifthDelta = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
            val fifthMixKey = (ViewConfiguration.getScrollBarSize() shr 8) + 1194745267
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val fifthLengthKey = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 90
            val fifthResult = arrayOfNulls<Any>(1)
            decryptString(fifthMask, fifthStart, fifthDelta, fifthMixKey, fifthLengthKey, fifthResult)
            jsonObject.put((fifthResult[0] as String).intern(), account.fifthValue())

            // The layout of the returned text comes from toPrettyString; the stateIndex update
            // after it follows the same pattern as in parseAccount.
            val json = jsonObject.toPrettyString()
            val counter = previousStateIndex + 47
            stateIndex = counter % 128
            val parity = counter % 2
            return json
        }

        /**
         * Read only when encryptedData is null, as the source for both the count and the
         * characters. Nothing in this file assigns it, so those paths need it set before they run.
         */
        private var shortData: ShortArray? = null
        /**
         * seedA, seedB and seedC are never reassigned here. seedB feeds the count lookup and count
         * sum, seedA the index lookup and start position, and seedC the first-character call.
         */
        private var seedA = 1898637623
        private val tableSize = 136
        /**
         * Main character table; each entry is xored with 0x386a4e3d0bf406c7 and narrowed to a byte
         * before it is used.
         */
        private var encryptedData: ByteArray? = byteArrayOf()
        private var seedB = 200541859
        /**
         * Source array for decodeText, whose loop returns before reading it when its first
         * argument is 0.
         */
        private val encodedBytesEmpty = byteArrayOf()
        private var seedC = -1287805830

        // Builds a key string from the encoded tables and writes it to out[0].
        private fun decryptString(xorMask: Byte, start: Int, delta: Short, mixKey: Int, lengthKey: Int, out: Array<Any?>) {
            // First finds a character count, then emits that many characters into builder. The
            // first comes from a reflective call given parcel, mixKey, seedC and builder. Each
            // later one comes from a table entry shaped by delta and xorMask and added to the
            // previous character. The count comes from a reflective call on lengthKey and seedB,
            // and the value -1 switches to reading it from encryptedData or shortData. When the
            // count is not positive, builder stays empty.
            val i = 2 % 2
            // parcel carries the working state across steps: ArtificialStackFrames is the table
            // position, ICustomTabsCallbackStub the newest character, a the previous one and
            // ICustomTabsCallback the loop counter.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val lengthSeed = seedB
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeed
                args[0] = lengthKey
                // The helper is first requested by its numeric id. Only when that returns null is
                // the second overload called, with lookup values, a name from decodeText and the
                // parameter types (two ints). Either result is cast to Method and invoked with a
                // null receiver, as a static method.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val lookupIndex = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 41
                    val lookupLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1218
                    val lookupChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    val zero = 0.toByte()
                    val three = (zero + 3).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        lookupIndex, lookupLength, lookupChar, 1993533228, false,
                        decodeText(zero.toInt(), three.toShort(), (three - 4).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, and
                // rethrowing e.cause lets callers see the helper's own exception. e itself is
                // rethrown when it has no cause, as with a failed cast.
                throw e.cause ?: e
            }

            val flag: Int
            // A count of -1 selects the table path below and sets flag to 1; any other value is
            // used as the count directly, with flag 0.
            if (count == -1) {
                val counter = guardB + 45
                guardA = counter % 128
                val parity = counter % 2
                flag = 1
            } else {
                flag = 0
            }

            if (flag == 1) {
                // When encryptedData is non-null, each byte is passed through a one-int reflective
                // helper into a fresh array, leaving encryptedData itself unchanged.
                var table = encryptedData
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        val counter = guardB + 83
                        guardA = counter % 128
                        if (counter % 2 != 0) {
                            val raw = table[position]
                            val decodedByte = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val lookupIndex = 33 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val lookupLength = (ViewConfiguration.getTouchSlop() shr 8) + 1983
                                    val lookupChar = (View.resolveSizeAndState(0, 0, 0) + 8567).toChar()
                                    val zero = 0.toByte()
                                    val two = (zero + 2).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        lookupIndex, lookupLength, lookupChar, -734731147, false,
                                        decodeText(zero.toInt(), two.toShort(), (two - 3).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = decodedByte
                            continue
                        }
                        val raw = table[position]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val lookupIndex = ImageFormat.getBitsPerPixel(0) + 35
                                val lookupLength = Color.green(0) + 1983
                                val lookupChar = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 8567).toChar()
                                val zero = 0.toByte()
                                val two = (zero + 2).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupIndex, lookupLength, lookupChar, -734731147, false,
                                    decodeText(zero.toInt(), two.toShort(), (two - 3).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = decodedByte
                        position++
                    }
                    table = decoded
                }
                if (table != null) {
                    val counter = guardB + 81
                    guardA = counter % 128
                    val parity = counter % 2
                    val source = encryptedData
                    val indexSeed = seedA
                    // The index comes from the same two-int helper as the count, this time applied
                    // to start and seedA, and picks the encryptedData entry that yields the count.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexSeed
                        args[0] = start
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val lookupIndex = KeyEvent.getModifierMetaStateMask().toByte() + 42
                            val lookupLength = 1217 - MotionEvent.axisFromString("")
                            val lookupChar = (TextUtils.indexOf("", '0') + 1).toChar()
                            val zero = 0.toByte()
                            val three = (zero + 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupIndex, lookupLength, lookupChar, 1993533228, false,
                                decodeText(zero.toInt(), three.toShort(), (three - 4).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is the xored table byte plus a seedB term, narrowed to a byte, so
                    // it falls in -128 to 127 and only 1 to 127 produce characters. Example: a
                    // xored byte of 5 and a seedB term of 2 give a count of 7.
                    count = ((source!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Without encryptedData, the count is read from shortData at start plus a
                    // seedA term and narrowed to a short, so it lies in -32768 to 32767.
                    count = ((shortData!![start + (seedA.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }

            // Characters are produced only for a positive count. The start position depends on the
            // parity of guardB + 15, and in both branches carry ends up equal to flag, so the
            // table path starts one entry higher.
            if (count > 0) {
                val counter = guardB + 15
                var carryCounter = counter % 128
                guardA = carryCounter
                val base: Int
                val skipCarry: Boolean
                // The even branch gives start + count - 2 plus the seedA term. With start 20 and
                // count 4 that is 22 plus that term, or 23 plus it when flag is 1.
                if (counter % 2 != 0) {
                    base = (start * count + 5) ushr (seedA * 4065147637755807431L).toInt()
                    skipCarry = (flag xor 1) != 0
                } else {
                    base = start + count - 2 + (seedA.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    skipCarry = flag == 0
                }
                val carry: Int
                if (skipCarry) {
                    carry = 0
                } else {
                    carryCounter += 21
                    guardB = carryCounter % 128
                    val parity = carryCounter % 2
                    carry = 1
                }
                parcel.ArtificialStackFrames = base + carry

                // The four-argument helper takes parcel, mixKey, seedC and builder, and is
                // expected to return a StringBuilder. After it returns,
                // parcel.ICustomTabsCallbackStub is appended to that builder and copied to
                // parcel.a as the previous character for the loop.
                val mixSeed = seedC
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = mixSeed
                    args[1] = mixKey
                    args[0] = parcel
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val lookupIndex = (KeyEvent.getMaxKeyCode() shr 16) + 21
                        val maxVolume = AudioTrack.getMaxVolume()
                        val lookupLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2042
                        val lookupChar = (12289 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val zero = 0.toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupIndex, lookupLength, lookupChar, -1074284560, false,
                            decodeText(zero.toInt(), zero.toShort(), (zero - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub

                var table = encryptedData
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (table[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    table = decoded
                }
                // Records whether encryptedData is non-null and, for the whole loop, decides
                // whether characters come from encryptedData or from shortData.
                val hasTable = table != null

                // The counter starts at 1 because the first character is already in builder, so
                // the loop adds count - 1 more. With count 4 it runs for 1, 2 and 3, giving four
                // characters in all.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < count) {
                    if (hasTable) {
                        val loopCounter = guardB + 81
                        guardA = loopCounter % 128
                        val next: Int
                        // The branch depends on the parity of guardB + 81; guardB is not changed
                        // inside the loop, so every pass takes the same branch.
                        if (loopCounter % 2 != 0) {
                            val raw = (encryptedData!![parcel.ArtificialStackFrames].toLong()
                                    xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            next = parcel.a.code / ((raw - delta).toByte().toInt() xor xorMask.toInt())
                        } else {
                            // The post-decrement reads the current position and then moves one
                            // entry back, so characters are drawn from the table in descending
                            // order.
                            val raw = (encryptedData!![parcel.ArtificialStackFrames--].toLong()
                                    xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            // Each character is the previous character's code plus the entry
                            // shifted by delta, narrowed to a byte and xored with xorMask.
                            // Example: previous 'A' (65), entry 10, delta 1, xorMask 3 gives 11
                            // xor 3 = 8, so the next code is 73, 'I'. The narrowing wraps, so an
                            // entry of 127 with delta 1 becomes -128 and lowers the code.
                            next = parcel.a.code + ((raw + delta).toByte().toInt() xor xorMask.toInt())
                        }
                        parcel.ICustomTabsCallbackStub = next.toChar()
                    } else {
                        // The shortData path has the same shape but narrows to a short, so sums up
                        // to 32767 are kept without wrapping.
                        val raw = (shortData!![parcel.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((raw + delta).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    // Each new character becomes parcel.a, so every character depends on the one
                    // before it; reordering these steps changes all later output.
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // The whole builder, empty when the count was not positive, becomes the value the
            // callers cast and intern.
            out[0] = builder.toString()
        }

        // Builds the short name used for the reflective lookups from encodedBytesEmpty.
        private fun decodeText(i: Int, s: Short, b: Byte): String {
            // Starts the single output byte at 111 - s. With i = 0, as every call here passes, the
            // array has length 1 and last is 0. The first pass writes value at position 0 and
            // returns at once, so source is never indexed and b does not affect the result. The
            // bytes become a String through ISO-8859-1, one character per byte.
            var value = 111 - s
            var index = b + 4
            val scaled = i * 3
            val source = encodedBytesEmpty
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                position = 0
                value += last
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += source[index]
            }
        }
    }
}
