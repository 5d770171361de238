/*
 * Converts VerificationRequest objects to and from JSON text through the networking layer's
 * JsonAdapter interface. fromJson and toJson pass the work to the companion's readJson and
 * writeJson. Those methods build every JSON key at run time with decodeText or decryptString, and
 * each helper returns its string in slot 0 of a one-element array. Both helpers run their
 * per-character steps through methods fetched from MethodCache, and they name those methods with
 * decodeMemberName. The companion counters are shared by every instance and every call. Each
 * update adds a constant to one counter and stores the result modulo 128 in its partner.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CharCursor
import cipher.KeyCursor
import cipher.MethodCache
import com.velberen.android.identity.challenge.network.internal.ContactPointType
import com.velberen.android.identity.challenge.network.internal.OptInDuration
import com.velberen.android.identity.challenge.network.internal.OptInMethod
import com.velberen.android.identity.challenge.network.internal.VerificationMethod
import com.velberen.android.identity.challenge.network.internal.VerificationRequest
import com.velberen.android.identity.challenge.network.internal.serialize
import com.velberen.android.identity.networking.internal.JsonAdapter
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Stateless itself; all mutable state lives in the companion and is shared across instances.
 */
internal class VerificationRequestAdapter: JsonAdapter<VerificationRequest> {
    /**
     * Parses text into a request through readJson. The counter updates around the call feed the
     * parity checks inside the companion.
     */
    override fun fromJson(p0: String): VerificationRequest {
        // Example: evenCounter 0 gives 3, so oddCounter becomes 3; evenCounter 126 gives 129,
        // which stores 1.
        val before = evenCounter + 3
        oddCounter = before % 128
        val request = readJson(p0)
        val after = evenCounter + 41
        oddCounter = after % 128
        return request
    }

    /**
     * Serializes a request through writeJson, with the same paired counter bookkeeping as
     * fromJson.
     */
    override fun toJson(p0: VerificationRequest): String {
        val before = evenCounter + 21
        oddCounter = before % 128
        val json = writeJson(p0 as VerificationRequest)
        val after = evenCounter + 45
        oddCounter = after % 128
        return json
    }

    companion object {
        /**
         * Byte table read by decodeMemberName. Every caller passes its element at index 1 as the
         * start, the count and the seed base.
         */
        private val memberNameBytes = byteArrayOf()
        /**
         * Cipher pair, updated only inside decodeText and decryptString; each write stores a sum
         * modulo 128, keeping values in 0..127.
         */
        private var cipherEvenCounter = 0
        private var cipherOddCounter = 1
        /**
         * General pair, updated by fromJson, toJson, readJson and writeJson; readJson and
         * writeJson branch on the parity of some updates.
         */
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * Passed as the second int argument to the per-character method that decodeText invokes.
         */
        private val charKey = 1474948430
        /**
         * decryptString XORs this with a fixed constant, so every character in every call is
         * masked with the same combined value.
         */
        private val keyMask = -742414644761348691L

        /**
         * Reads four fields with getString, so their keys must be present. The others are read
         * with optString, or read only after has() confirms their key. The enum fields are mapped
         * from their text.
         */
        private fun readJson(json: String?): VerificationRequest {
            val start = oddCounter + 117
            evenCounter = start % 128
            // Slots 0 and 2 hold the raw text and slot 1 the decoded key. JsonObjectFactory.create
            // takes the filled array, and its result is cast to JSONObject.
            val parseArgs = arrayOfNulls<Any>(3)
            parseArgs[0] = json
            val parseKey = arrayOfNulls<Any>(1)
            // decodeText writes its result into parseKey[0] instead of returning it; every key
            // below is fetched the same way.
            decodeText(
                -ExpandableListView.getPackedPositionChild(0L),
                charArrayOf(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                true,
                110 - TextUtils.indexOf("", '0', 0, 0),
                parseKey)
            // intern returns the canonical String instance for this text, so equal keys decoded on
            // later calls share one object.
            parseArgs[1] = (parseKey[0] as String).intern()
            parseArgs[2] = json
            val jsonObject = JsonObjectFactory.create(parseArgs, 612501907, -612501907,
                System.currentTimeMillis().toInt()) as JSONObject

            val contactPointIdKey = arrayOfNulls<Any>(1)
            decodeText(
                TextUtils.getOffsetAfter("", 0) + 8,
                charArrayOf(),
                14 - (KeyEvent.getMaxKeyCode() shr 16),
                false,
                View.getDefaultSize(0, 0) + 104,
                contactPointIdKey)
            // org.json's getString throws JSONException when the key is missing, so a request
            // without this field fails the whole parse.
            val contactPointId = jsonObject.getString((contactPointIdKey[0] as String).intern())

            val challengeIdKey = arrayOfNulls<Any>(1)
            decodeText(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 14,
                charArrayOf(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 22,
                true,
                105 - (ViewConfiguration.getPressedStateDuration() shr 16),
                challengeIdKey)
            val challengeId = jsonObject.getString((challengeIdKey[0] as String).intern())

            val contactPointTypeKey = arrayOfNulls<Any>(1)
            decryptString(
                3182 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                charArrayOf(),
                contactPointTypeKey)
            val contactPointTypeValue = jsonObject.getString((contactPointTypeKey[0] as String).intern())
            // contactPointType is mapped from its text by fromValue, while the optional enums
            // below use fromApiDef.
            val contactPointType = ContactPointType.fromValue(contactPointTypeValue!!)

            val referenceIdKey = arrayOfNulls<Any>(1)
            decodeText(
                4 - MotionEvent.axisFromString(""),
                charArrayOf(),
                View.resolveSizeAndState(0, 0, 0) + 9,
                true,
                SystemClock.uptimeMillis().compareTo(0L) + 104,
                referenceIdKey)
            // referenceId is the last required field; everything read after it tolerates a missing
            // key.
            val referenceId = jsonObject.getString((referenceIdKey[0] as String).intern())

            val complexToFloat = TypedValue.complexToFloat(0)
            val codeKey = arrayOfNulls<Any>(1)
            decryptString(
                58049 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                charArrayOf(),
                codeKey)
            // optString does not throw on a missing key, unlike the getString reads above.
            val code = jsonObject.optString((codeKey[0] as String).intern())

            val verificationMethodKey = arrayOfNulls<Any>(1)
            decryptString(TextUtils.indexOf("", '0') + 37370, charArrayOf(), verificationMethodKey)
            val verificationMethodValue = jsonObject.optString((verificationMethodKey[0] as String).intern())
            // The enum stays null only when the text read is null; otherwise fromApiDef decides
            // the value.
            val verificationMethod: VerificationMethod?
            if (verificationMethodValue != null) {
                verificationMethod = VerificationMethod.fromApiDef(verificationMethodValue)
                val next = evenCounter + 45
                oddCounter = next % 128
            } else {
                verificationMethod = null
            }

            val verificationDetailKey = arrayOfNulls<Any>(1)
            decodeText(
                2 - View.resolveSizeAndState(0, 0, 0),
                charArrayOf(),
                16 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                false,
                View.resolveSize(0, 0) + 104,
                verificationDetailKey)
            // Read as raw text and passed to the constructor unchanged.
            val verificationDetail = jsonObject.optString((verificationDetailKey[0] as String).intern())

            val optInMethodKey = arrayOfNulls<Any>(1)
            decryptString(KeyEvent.keyCodeFromString("") + 32467, charArrayOf(), optInMethodKey)
            val optInMethodValue = jsonObject.optString((optInMethodKey[0] as String).intern())
            // Same pattern as verificationMethod: fromApiDef maps non-null text.
            val optInMethod: OptInMethod?
            if (optInMethodValue != null) {
                optInMethod = OptInMethod.fromApiDef(optInMethodValue)
            } else {
                optInMethod = null
            }

            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val optInContactPointKey = arrayOfNulls<Any>(1)
            decodeText(
                10 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                charArrayOf(),
                TextUtils.indexOf("", "", 0, 0) + 14,
                false,
                106 - Color.red(0),
                optInContactPointKey)
            val optInContactPoint = jsonObject.optString((optInContactPointKey[0] as String).intern())

            val optInConsentKey = arrayOfNulls<Any>(1)
            decryptString(62458 - MotionEvent.axisFromString(""), charArrayOf(), optInConsentKey)
            val optInConsent = jsonObject.optString((optInConsentKey[0] as String).intern())

            val optInDurationKey = arrayOfNulls<Any>(1)
            decodeText(
                Color.green(0) + 11,
                charArrayOf(),
                13 - (Process.myPid() shr 22),
                false,
                105 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                optInDurationKey)
            val optInDurationValue = jsonObject.optString((optInDurationKey[0] as String).intern())
            // Mapped with OptInDuration.fromApiDef when the text is non-null.
            val optInDuration: OptInDuration?
            if (optInDurationValue != null) {
                val next = evenCounter + 15
                oddCounter = next % 128
                if (next % 2 == 0) {
                    OptInDuration.fromApiDef(optInDurationValue)
                    throw NullPointerException()
                }
                optInDuration = OptInDuration.fromApiDef(optInDurationValue)
            } else {
                optInDuration = null
            }

            // Optional values are only read when their key is present
            val sessionIdPresenceKey = arrayOfNulls<Any>(1)
            // The key tested for presence and the key then read are produced by two separate
            // decryptString calls.
            decryptString(Process.getElapsedCpuTime().compareTo(0L) + 36712, charArrayOf(), sessionIdPresenceKey)
            val sessionId: String?
            if (jsonObject.has((sessionIdPresenceKey[0] as String).intern())) {
                val next = oddCounter + 5
                evenCounter = next % 128
                val sessionIdKey = arrayOfNulls<Any>(1)
                decryptString(36713 - View.MeasureSpec.getMode(0), charArrayOf(), sessionIdKey)
                sessionId = jsonObject.optString((sessionIdKey[0] as String).intern())
            } else {
                sessionId = null
            }

            // deviceId follows the same has-then-read rule as sessionId, with its keys built by
            // decodeText.
            val deviceIdPresenceKey = arrayOfNulls<Any>(1)
            decodeText(
                8 - (ViewConfiguration.getScrollBarSize() shr 8),
                charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0) + 11,
                false,
                105 - TextUtils.getCapsMode("", 0, 0),
                deviceIdPresenceKey)
            val deviceId: String?
            if (jsonObject.has((deviceIdPresenceKey[0] as String).intern())) {
                val next = oddCounter + 65
                evenCounter = next % 128
                val deviceIdKey = arrayOfNulls<Any>(1)
                decodeText(
                    8 - TextUtils.getTrimmedLength(""),
                    charArrayOf(),
                    11 - Color.red(0),
                    false,
                    Color.argb(0, 0, 0, 0) + 105,
                    deviceIdKey)
                deviceId = jsonObject.optString((deviceIdKey[0] as String).intern())
            } else {
                deviceId = null
            }

            // Argument order follows VerificationRequest's constructor: referenceId, challengeId,
            // contactPointType and contactPointId come first, then the optional values. The !!
            // operators throw NullPointerException if either identifier is null.
            return VerificationRequest(referenceId!!, challengeId!!, contactPointType, contactPointId, code,
                sessionId, deviceId, verificationMethod, verificationDetail, optInMethod, optInContactPoint,
                optInConsent, optInDuration)
        }

        /**
         * Writes each field under its decoded key. org.json's put removes the mapping when the
         * value is null, so null optional values leave no entry in the output.
         */
        private fun writeJson(request: VerificationRequest): String {
            val jsonObject = JSONObject()

            val codeKey = arrayOfNulls<Any>(1)
            decryptString(58049 - (Process.myTid() shr 22), charArrayOf(), codeKey)
            // The key comes from the same decryptString seed that readJson uses for code, so both
            // directions use one key.
            jsonObject.put((codeKey[0] as String).intern(), request.code)

            val length = PointF.length(0.0f, 0.0f)
            val contactPointIdKey = arrayOfNulls<Any>(1)
            decodeText(
                8 - TextUtils.getTrimmedLength(""),
                charArrayOf(),
                14 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                false,
                TextUtils.indexOf("", "", 0) + 104,
                contactPointIdKey)
            jsonObject.put((contactPointIdKey[0] as String).intern(), request.contactPointId)

            val contactPointTypeKey = arrayOfNulls<Any>(1)
            decryptString(Drawable.resolveOpacity(0, 0) + 3181, charArrayOf(), contactPointTypeKey)
            // The enum object itself is stored, not an apiDef string as for verificationMethod
            // below; its text form depends on how JSONObject renders it.
            jsonObject.put((contactPointTypeKey[0] as String).intern(), request.contactPointType)

            val challengeIdKey = arrayOfNulls<Any>(1)
            decodeText(
                (Process.myTid() shr 22) + 14,
                charArrayOf(),
                21 - TextUtils.getCapsMode("", 0, 0),
                true,
                (ViewConfiguration.getTapTimeout() shr 16) + 105,
                challengeIdKey)
            jsonObject.put((challengeIdKey[0] as String).intern(), request.challengeId)

            val referenceIdKey = arrayOfNulls<Any>(1)
            decodeText(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 5,
                charArrayOf(),
                9 - Gravity.getAbsoluteGravity(0, 0),
                true,
                105 - (ViewConfiguration.getTapTimeout() shr 16),
                referenceIdKey)
            // The value is not read from a property. VerificationRequest.dispatch receives the
            // request in a one-element array plus a selector pair, and its result is cast to
            // String?.
            jsonObject.put((referenceIdKey[0] as String).intern(),
                VerificationRequest.dispatch(arrayOf<Any?>(request), -556134416, 556134418,
                    System.identityHashCode(request)) as String?)

            val sessionIdKey = arrayOfNulls<Any>(1)
            decryptString(Color.red(0) + 36713, charArrayOf(), sessionIdKey)
            jsonObject.put((sessionIdKey[0] as String).intern(), request.sessionId)

            val deviceIdKey = arrayOfNulls<Any>(1)
            decodeText(
                8 - View.MeasureSpec.getSize(0),
                charArrayOf(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 11,
                false,
                KeyEvent.getModifierMetaStateMask().toByte() + 106,
                deviceIdKey)
            // deviceId is also fetched through dispatch, with a different selector pair.
            jsonObject.put((deviceIdKey[0] as String).intern(),
                VerificationRequest.dispatch(arrayOf<Any?>(request), -995276176, 995276176,
                    System.identityHashCode(request)) as String?)

            val verificationMethod = request.verificationMethod
            // A null verificationMethod yields a null apiDef, so put drops the key.
            val verificationMethodApiDef = verificationMethod?.apiDef
            val verificationMethodKey = arrayOfNulls<Any>(1)
            decryptString(37369 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), verificationMethodKey)
            jsonObject.put((verificationMethodKey[0] as String).intern(), verificationMethodApiDef)

            val length1 = PointF.length(0.0f, 0.0f)
            val verificationDetailKey = arrayOfNulls<Any>(1)
            decodeText(
                2 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1),
                charArrayOf(),
                Process.getElapsedCpuTime().compareTo(0L) + 15,
                false,
                TextUtils.getOffsetAfter("", 0) + 104,
                verificationDetailKey)
            jsonObject.put((verificationDetailKey[0] as String).intern(), request.verificationDetail)

            // optInMethod comes from dispatch as an OptInMethod? and is then written as its apiDef
            // text.
            val optInMethod = VerificationRequest.dispatch(arrayOf<Any?>(request), 464424134, -464424133,
                System.identityHashCode(request)) as OptInMethod?
            val optInMethodApiDef = optInMethod?.apiDef
            val optInMethodKey = arrayOfNulls<Any>(1)
            decryptString(TextUtils.indexOf("", "", 0, 0) + 32467, charArrayOf(), optInMethodKey)
            jsonObject.put((optInMethodKey[0] as String).intern(), optInMethodApiDef)

            val optInContactPointKey = arrayOfNulls<Any>(1)
            decodeText(
                TextUtils.indexOf("", "", 0) + 10,
                charArrayOf(),
                14 - (Process.myTid() shr 22),
                false,
                ExpandableListView.getPackedPositionType(0L) + 106,
                optInContactPointKey)
            jsonObject.put((optInContactPointKey[0] as String).intern(), request.optInContactPoint)

            val optInConsentKey = arrayOfNulls<Any>(1)
            decryptString(62458 - MotionEvent.axisFromString(""), charArrayOf(), optInConsentKey)
            // This key comes from the same seed expression readJson uses for optInConsent.
            jsonObject.put((optInConsentKey[0] as String).intern(), request.optInConsent)

            val optInDuration = request.optInDuration
            // optInDuration is written as its apiDef text, or as null so that put omits it.
            val optInDurationApiDef: String?
            if (optInDuration != null) {
                val next = oddCounter + 91
                evenCounter = next % 128
                if (next % 2 != 0) {
                    optInDurationApiDef = optInDuration.apiDef
                    36 / 0
                } else {
                    optInDurationApiDef = optInDuration.apiDef
                }
            } else {
                optInDurationApiDef = null
            }

            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val optInDurationKey = arrayOfNulls<Any>(1)
            decodeText(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 11,
                charArrayOf(),
                13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                false,
                105 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                optInDurationKey)
            jsonObject.put((optInDurationKey[0] as String).intern(), optInDurationApiDef)

            // serialize receives the finished JSONObject in a one-element array and returns the
            // final text, which the cast requires to be a String.
            val serialized = serialize(arrayOf<Any?>(jsonObject), 571741040, -571741040,
                System.currentTimeMillis().toInt()) as String
            val end = evenCounter + 37
            oddCounter = end % 128
            if (end % 2 == 0) {
                92 / 0
            }
            return serialized
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
        private fun decodeText(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, result: Array<Any?>) {
            // The cursor carries the loop index and the current char between this method and the
            // methods it invokes.
            val cursor = CharCursor()
            // Sized by length, not by encoded.size, so encoded must hold at least length chars or
            // the encoded[cursor.index] read throws.
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val next = cipherEvenCounter + 47
                cipherOddCounter = next % 128
                cursor.current = encoded[cursor.index]
                // Adds offset to the char code; toChar keeps the low 16 bits. Example: offset 104
                // and 'A' (65) give code 169.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val index = cursor.index
                val c = chars[index]
                val key = charKey
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // A method is looked up by id first; only when lookup returns null is it built
                    // by resolve from three coordinates, a name from decodeMemberName and the
                    // parameter types.
                    var method = MethodCache.lookup(492690937)
                    if (method == null) {
                        val first = 67 - TextUtils.lastIndexOf("", '0')
                        val second = ((Process.getThreadPriority(0) + 20) shr 6) + 1150
                        val third = (41096 - (Process.myTid() shr 22)).toChar()
                        val nameByte = memberNameBytes[1]
                        method = MethodCache.resolve(first, second, third, -107704919, false,
                            decodeMemberName(nameByte, nameByte.toInt(), (nameByte.toInt() + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    // Invoked with a null receiver, so the member must be static. It takes the
                    // shifted char code and charKey and returns the replacement Char.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause gives callers the original
                    // exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[index] = decoded
                // The loop body never increments cursor.index itself. This (cursor, cursor) call
                // has to move it forward, or the loop would not end.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(491453738)
                    if (method == null) {
                        val first = KeyEvent.normalizeMetaState(0) + 33
                        val second = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2063
                        val third = (20751 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                        val nameByte = memberNameBytes[1]
                        method = MethodCache.resolve(first, second, third, -108810886, false,
                            decodeMemberName(nameByte, nameByte.toInt(), nameByte.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            // Rotates left by rotation and requires rotation not to exceed length, or arraycopy
            // throws. Example: length 5 and rotation 2 turn "abcde" into "cdeab".
            if (rotation > 0) {
                val next = cipherOddCounter + 119
                cipherEvenCounter = next % 128
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The first rotation characters of the copy move to the tail of chars.
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                // The remaining length minus rotation characters move to the front.
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so both flags compose in that order.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Index i takes the char at length - i - 1; here too the index moves forward
                    // only through the reflected call below.
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(491453738)
                        if (method == null) {
                            val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 33
                            val second = ExpandableListView.getPackedPositionChild(0L) + 2065
                            val third = (Color.red(0) + 20751).toChar()
                            val nameByte = memberNameBytes[1]
                            method = MethodCache.resolve(first, second, third, -108810886, false,
                                decodeMemberName(nameByte, nameByte.toInt(), nameByte.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
                chars = reversed
            }
            // The result is returned through slot 0, matching how every caller reads it.
            result[0] = String(chars)
        }

        // Decrypts an obfuscated string with a keyed stream derived from the seed
        private fun decryptString(seed: Int, encoded: CharArray, result: Array<Any?>) {
            // The seed is stored on the cursor so that the reflected per-character method can read
            // it.
            val cursor = KeyCursor()
            cursor.seed = seed
            // Unlike decodeText, the output length always equals encoded.size, so an empty input
            // yields an empty string.
            val length = encoded.size
            val values = LongArray(length)
            cursor.index = 0
            // First pass: each char becomes a Long. As in decodeText, cursor.index advances only
            // through the reflected (cursor, cursor) call.
            while (cursor.index < encoded.size) {
                val index = cursor.index
                val c = encoded[cursor.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = c.code
                    var method = MethodCache.lookup(-685635174)
                    if (method == null) {
                        method = MethodCache.resolve(37 - (ViewConfiguration.getTouchSlop() shr 8),
                            283 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                    }
                    // The target takes the char code plus the cursor twice, and its result must be
                    // a boxed Long.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Masks every value with the same combined constant; XOR is its own inverse, so
                // applying the mask twice restores the value.
                values[index] = value xor (keyMask xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(742444722)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 20 - packedPositionForChild.compareTo(0L)
                        val second = ImageFormat.getBitsPerPixel(0) + 661
                        val third = (Color.rgb(0, 0, 0) + 16800817).toChar()
                        val nameByte = memberNameBytes[1]
                        method = MethodCache.resolve(first, second, third, -930504990, false,
                            decodeMemberName(nameByte, nameByte.toInt(), (nameByte.toInt() or 7).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            // Second pass: turns the masked longs into chars, after all values from the first pass
            // are complete.
            val chars = CharArray(length)
            cursor.index = 0
            val start = cipherEvenCounter + 23
            cipherOddCounter = start % 128
            while (cursor.index < encoded.size) {
                // Only the low 16 bits survive. Example: 0x10041 becomes the Int 65601 and then
                // 'A' (0x41).
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(742444722)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 20 - packedPositionForChild.compareTo(0L)
                        val second = ImageFormat.getBitsPerPixel(0) + 661
                        val third = ((ViewConfiguration.getEdgeSlop() shr 16) + 23601).toChar()
                        val nameByte = memberNameBytes[1]
                        method = MethodCache.resolve(first, second, third, -930504990, false,
                            decodeMemberName(nameByte, nameByte.toInt(), (nameByte.toInt() or 7).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val next = cipherOddCounter + 5
                cipherEvenCounter = next % 128
            }
            // Slot 0 receives the text, as in decodeText.
            result[0] = String(chars)
        }

        // Builds a reflected member name from the encoded byte table
        private fun decodeMemberName(start: Byte, count: Int, seed: Short): String {
            // position starts at 3 - 3*start and is incremented before each read, so the first
            // table read is at index 4 - 3*start.
            var position = 3 - start * 3
            // The name holds count*3+1 bytes; for example, count 2 gives 7 bytes.
            val length = count * 3 + 1
            // The first byte is 114 - 2*seed, truncated to a byte when stored.
            var value = 114 - seed * 2
            val source = memberNameBytes
            val bytes = ByteArray(length)
            var index: Int
            if (source == null) {
                value = position + value
                index = 0
            } else {
                index = 0
            }
            // Each later byte is the previous value plus the next table entry, a running sum
            // truncated to 8 bits per byte.
            while (true) {
                val next = index + 1
                position++
                bytes[index] = value.toByte()
                if (next == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                // Reached only while more bytes remain, so the table is read length - 1 times in
                // all.
                value += source[position]
                index = next
            }
        }
    }
}
