/*
 * Holds eight constructor values for a contactless card reference and exposes them through
 * read-only properties, along with equality, hashing and a text form built over all eight. Most
 * getters return their backing field directly, while holderName and severityCodeName go through
 * dispatch, which picks one of two private readers by arithmetic on its integer arguments. Most
 * getters and the overrides step the companion counters stateA and stateB, which all instances
 * share. toString assembles its text from label pieces produced by decodeBytes and decodeChars.
 * Both of those reach helper methods through reflection, and decodeName supplies the name argument
 * for those lookups.
 */
package com.velberen.android.identity.networking.smartstepup.data

import com.velberen.android.identity.challenge.network.internal.ContactlessCardMaterialType as CardMaterialType
import com.velberen.android.identity.contactless.ContactlessCardType
import android.graphics.Color
import android.media.AudioTrack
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
import decoder.DecodeState
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The primary constructor parameters are plain parameters, not properties. init copies each one
 * into the private field of the same name, and only the getters below and the overrides read those
 * fields.
 */
class ContactlessCardReference(standardsViolationCode: String,
    standardsViolationMessage: String,
    standardsViolationSeverity: String,
    standardsViolationCodeExpiry: CardMaterialType,
    standardsViolationCodeDate: String,
    standardsViolationSeverityCode: ContactlessCardType,
    standardsViolationCodeType: Int, standardsViolationSeverityCodeName: String) {

    /**
     * All eight fields are vals assigned once in init, so the values that equals and hashCode read
     * never change for an instance.
     */
    private val standardsViolationCode: String
    private val standardsViolationMessage: String
    private val standardsViolationSeverity: String
    private val standardsViolationCodeExpiry: CardMaterialType
    private val standardsViolationCodeDate: String
    private val standardsViolationSeverityCode: ContactlessCardType
    private val standardsViolationCodeType: Int
    private val standardsViolationSeverityCodeName: String

    /**
     * Returns the sixth constructor value, the ContactlessCardType, after setting stateB to
     * (stateA + 37) mod 128. For example, stateA 0 leaves stateB at 37.
     */
    val cardType: ContactlessCardType
        get() {
            val step = stateA + 37
            stateB = step % 128
            val parity = step % 2
            val type = standardsViolationSeverityCode
            if (parity == 0) {
                val never = 0 / 0
            }
            return type
        }

    /**
     * Returns the second constructor value, standardsViolationMessage, and updates both counters
     * in a chain. With stateA 0, stateB becomes 65 and stateA becomes (65 + 111) mod 128 = 48.
     */
    val thirdField: String
        get() {
            val step = stateA + 65
            val next = step % 128
            stateB = next
            val parity = step % 2
            val value = standardsViolationMessage
            val tailStep = next + 111
            stateA = tailStep % 128
            val tailParity = tailStep % 2
            return value
        }

    /**
     * Reads through dispatch with this instance as the only element of args. The two constants sum
     * to zero, and the identity hash is the third selector input. Whichever reader is chosen casts
     * args[0] back to ContactlessCardReference.
     */
    val holderName: String
        get() = dispatch(arrayOf<Any?>(this), -917754922, 917754922, System.identityHashCode(this)) as String

    /**
     * Returns the fourth constructor value, standardsViolationCodeExpiry, after setting stateB to
     * (stateA + 115) mod 128.
     */
    val materialType: CardMaterialType
        get() {
            val step = stateA + 115
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return standardsViolationCodeExpiry
        }

    /**
     * Returns standardsViolationSeverity, the third constructor value, after setting stateA to
     * (stateB + 25) mod 128.
     */
    val expiryDate: String
        get() {
            val step = stateB + 25
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return standardsViolationSeverity
        }

    /**
     * Returns the Int constructor value standardsViolationCodeType. With stateB 1, stateA becomes
     * 114 and stateB becomes (114 + 123) mod 128 = 109.
     */
    val keyLength: Int
        get() {
            val step = stateB + 113
            val next = step % 128
            stateA = next
            val parity = step % 2
            val value = standardsViolationCodeType
            val tailStep = next + 123
            stateB = tailStep % 128
            val tailParity = tailStep % 2
            return value
        }

    /**
     * Returns standardsViolationCodeDate. stateA is written twice, both times from the stateB
     * value read on entry: first as (stateB + 101) mod 128, then as (stateB + 121) mod 128, and
     * only the second write survives. For example, stateB 1 leaves stateA at 122.
     */
    val serviceName: String
        get() {
            var counter = stateB
            val step = counter + 101
            stateA = step % 128
            val parity = step % 2
            val value = standardsViolationCodeDate
            if (parity != 0) {
                val never = 28 / 0
            }
            counter += 121
            stateA = counter % 128
            val tailParity = counter % 2
            return value
        }

    /**
     * Takes the same dispatch route as holderName but with different constants, so the selector
     * expression is evaluated with other inputs for the same instance.
     */
    val severityCodeName: String
        get() = dispatch(arrayOf<Any?>(this), 448997411, -448997410, System.identityHashCode(this)) as String

    /**
     * Assigns all eight fields without any checks, so any strings, including empty ones, are
     * stored exactly as given.
     */
    init {
        this.standardsViolationCode = standardsViolationCode
        this.standardsViolationMessage = standardsViolationMessage
        this.standardsViolationSeverity = standardsViolationSeverity
        this.standardsViolationCodeExpiry = standardsViolationCodeExpiry
        this.standardsViolationCodeDate = standardsViolationCodeDate
        this.standardsViolationSeverityCode = standardsViolationSeverityCode
        this.standardsViolationCodeType = standardsViolationCodeType
        this.standardsViolationSeverityCodeName = standardsViolationSeverityCodeName
    }

    /**
     * Feeds the same eight fields that equals compares into one running hash, in constructor
     * order, using multiplier 31. All arithmetic is Int arithmetic, so overflow wraps silently.
     */
    public override fun hashCode(): Int {
        val step = stateA + 11
        stateB = step % 128
        val parity = step % 2
        val codeHash = standardsViolationCode.hashCode()
        val message = standardsViolationMessage
        // The running hash is scaled by 31 before the next String field is mixed in.
        // HashCombiner.combine receives that seed both inside args and as its last argument, and
        // the cast to Int requires that it return an Int.
        val messageSeed = codeHash * 31
        val messageHash = HashCombiner.combine(arrayOf<Any?>(message, messageSeed), 783887867, -783887867,
            messageSeed) as Int
        // Here the seed is the previous result without scaling, unlike the message and date steps.
        val severityHash = HashCombiner.combine(arrayOf<Any?>(standardsViolationSeverity, messageHash), 783887867,
            -783887867, messageHash) as Int
        val expiryHash = standardsViolationCodeExpiry.hashCode()
        val date = standardsViolationCodeDate
        // The expiry hash joins the running value by plain addition before the sum is scaled by
        // 31.
        val dateSeed = (expiryHash + severityHash) * 31
        val dateHash = HashCombiner.combine(arrayOf<Any?>(date, dateSeed), 783887867, -783887867,
            dateSeed) as Int
        val typeHash = standardsViolationSeverityCode.hashCode()
        val codeTypeHash = standardsViolationCodeType.hashCode()
        // Closes the chain for the last three fields: ((typeHash + dateHash) * 31 + codeTypeHash)
        // * 31 + the hash of standardsViolationSeverityCodeName.
        val result = standardsViolationSeverityCodeName.hashCode() + (codeTypeHash + (typeHash + dateHash) * 31) * 31
        // This step reads the stateB just written above, so the two updates are chained. For
        // example, stateA 0 gives stateB 11 and then stateA (11 + 111) mod 128 = 122.
        val tailStep = stateB + 111
        stateA = tailStep % 128
        if (tailStep % 2 != 0) {
            val never = 2 / 0
        }
        return result
    }

    /**
     * Builds a text of the form label + field for each of the eight fields in constructor order,
     * then closes it with a parenthesis. Each label comes from decodeBytes or decodeChars, whose
     * arguments are fixed constants offset by results of platform calls. Each decode leaves its
     * result in out[0], which is cast to String and interned.
     */
    public override fun toString(): String {
        val firstXorKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 55).toByte()
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The nested if turns the platform value into -1, 0 or 1 by its sign. The same pattern is
        // repeated for every long and float input below.
        val firstPosition = 1006928191 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
        // Color.argb(0, 0, 0, 0) is 0, so the addend is 78. Likewise Color.red(0) on the next line
        // is 0, which makes the length seed -110.
        val firstAddend = (Color.argb(0, 0, 0, 0) + 78).toShort()
        val firstWriteSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 982033909
        val firstLengthSeed = Color.red(0) - 110
        val firstOut = arrayOfNulls<Any>(1)
        decodeBytes(firstXorKey, firstPosition, firstAddend, firstWriteSeed, firstLengthSeed, firstOut)
        val prefix = (firstOut[0] as String).intern()
        // Each field is appended right after its label. Non-String fields further down go through
        // StringBuilder.append(Any?) or append(Int), which write their toString or decimal form.
        val builder = StringBuilder(prefix).append(standardsViolationCode)

        val secondChars = charArrayOf()
        val secondLength = (KeyEvent.getMaxKeyCode() shr 16) + 21
        val secondRotation = 17 - android.os.Process.getGidForName("")
        val maxVolume = AudioTrack.getMaxVolume()
        val secondOffset = 209 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
        val secondOut = arrayOfNulls<Any>(1)
        decodeChars(secondChars, secondLength, true, secondRotation, secondOffset, secondOut)
        builder.append((secondOut[0] as String).intern()).append(standardsViolationMessage)

        val thirdXorKey = (-6 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        // TextUtils.indexOf returns -1 when the character is absent from the empty text, so this
        // position is 1006928231 + 1 = 1006928232.
        val thirdPosition = 1006928231 - TextUtils.indexOf("", '0')
        val thirdAddend = (-39 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val thirdWriteSeed = -982033931 -
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val thirdLengthSeed = -109 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
        val thirdOut = arrayOfNulls<Any>(1)
        decodeBytes(thirdXorKey, thirdPosition, thirdAddend, thirdWriteSeed, thirdLengthSeed, thirdOut)
        builder.append((thirdOut[0] as String).intern()).append(standardsViolationSeverity)

        val fourthChars = charArrayOf()
        val fourthLength = 19 - ExpandableListView.getPackedPositionType(0L)
        val fourthRotation = 17 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val fourthOffset = 208 -
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val fourthOut = arrayOfNulls<Any>(1)
        decodeChars(fourthChars, fourthLength, true, fourthRotation, fourthOffset, fourthOut)
        builder.append((fourthOut[0] as String).intern()).append(standardsViolationCodeExpiry)

        val fifthChars = charArrayOf()
        val fifthLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 23
        val fifthRotation = 16 - TextUtils.indexOf("", "")
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an Int (-16777216). The offset added
        // to each source character therefore comes out to -16777006 + 16777216 = 210.
        val fifthOffset = -16777006 - Color.rgb(0, 0, 0)
        val fifthOut = arrayOfNulls<Any>(1)
        decodeChars(fifthChars, fifthLength, true, fifthRotation, fifthOffset, fifthOut)
        builder.append((fifthOut[0] as String).intern()).append(standardsViolationCodeDate)

        // complexToFraction with data 0 gives 0.0, so the sign term is 0 and the key is -8.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val sixthXorKey = (-8 -
            (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1)).toByte()
        val sixthPosition = 1006928252 - TextUtils.getOffsetBefore("", 0)
        val sixthAddend = (49 - Gravity.getAbsoluteGravity(0, 0)).toShort()
        val sixthWriteSeed = -982033932 - (android.os.Process.myPid() shr 22)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val sixthLengthSeed = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 111
        val sixthOut = arrayOfNulls<Any>(1)
        decodeBytes(sixthXorKey, sixthPosition, sixthAddend, sixthWriteSeed, sixthLengthSeed, sixthOut)
        builder.append((sixthOut[0] as String).intern()).append(standardsViolationSeverityCode)

        val seventhXorKey = (-110 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        val seventhPosition = 1006928273 - TextUtils.indexOf("", '0', 0, 0)
        val seventhAddend = (android.os.Process.getGidForName("") - 107).toShort()
        val maxVolumeAgain = AudioTrack.getMaxVolume()
        val seventhWriteSeed = -982033931 -
            (if (maxVolumeAgain > 0.0F) 1 else if (maxVolumeAgain == 0.0F) 0 else -1)
        val seventhLengthSeed = -111 - MotionEvent.axisFromString("")
        val seventhOut = arrayOfNulls<Any>(1)
        decodeBytes(seventhXorKey, seventhPosition, seventhAddend, seventhWriteSeed, seventhLengthSeed, seventhOut)
        builder.append((seventhOut[0] as String).intern()).append(standardsViolationCodeType)

        val eighthXorKey = (KeyEvent.normalizeMetaState(0) + 20).toByte()
        val eighthPosition = 1006928286 - TextUtils.indexOf("", "", 0, 0)
        val eighthAddend = (124 - TextUtils.lastIndexOf("", '0')).toShort()
        val eighthWriteSeed = -982033932 - Gravity.getAbsoluteGravity(0, 0)
        val eighthLengthSeed = Color.blue(0) - 110
        val eighthOut = arrayOfNulls<Any>(1)
        decodeBytes(eighthXorKey, eighthPosition, eighthAddend, eighthWriteSeed, eighthLengthSeed, eighthOut)
        // The closing ')' is appended outside any decoded piece, so the text always ends with it,
        // whatever the labels decode to.
        val str = builder.append((eighthOut[0] as String).intern()).append(standardsViolationSeverityCodeName)
            .append(')').toString()
        // The final counter step sets stateB to (stateA + 67) mod 128 after the text is complete.
        val step = stateA + 67
        stateB = step % 128
        val parity = step % 2
        return str
    }

    /**
     * Returns true at once for the same reference, and false for anything that is not a
     * ContactlessCardReference, including null. Otherwise it compares the eight fields in
     * constructor order and stops at the first mismatch.
     */
    public override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        if (`object` !is ContactlessCardReference) {
            return false
        }
        // The String fields are compared with !=, which in Kotlin calls equals, so the comparison
        // is by content.
        if (standardsViolationCode != `object`.standardsViolationCode) {
            return false
        }
        if (standardsViolationMessage != `object`.standardsViolationMessage) {
            return false
        }
        if (standardsViolationSeverity != `object`.standardsViolationSeverity) {
            return false
        }
        // The two type-valued fields are compared by reference with !==. Two distinct instances of
        // these types therefore never match, even if their own equals would say they are equal.
        if (standardsViolationCodeExpiry !== `object`.standardsViolationCodeExpiry) {
            val step = stateB + 27
            stateA = step % 128
            val parity = step % 2
            return false
        }
        if (standardsViolationCodeDate != `object`.standardsViolationCodeDate) {
            return false
        }
        if (standardsViolationSeverityCode !== `object`.standardsViolationSeverityCode) {
            val step = stateA + 19
            stateB = step % 128
            val parity = step % 2
            return false
        }
        // The Int field is compared by value.
        if (standardsViolationCodeType != `object`.standardsViolationCodeType) {
            return false
        }
        return if (standardsViolationSeverityCodeName == `object`.standardsViolationSeverityCodeName) {
            true
        } else false
    }

    /**
     * Everything here is shared by every instance. stateA and stateB are stepped by the accessors
     * and overrides, and cursorA and cursorB by the decoders. The key and table fields feed
     * decodeBytes, decodeChars and decodeName.
     */
    companion object {
        /**
         * Keys and table entries are XORed with this 64-bit mask and then narrowed to Int, Byte or
         * Short. Only the mask's low 32, 8 or 16 bits therefore affect each result.
         */
        private const val XOR_MASK = 0x386a4e3d0bf406c7L

        /**
         * Read with !! on the decodeBytes paths that do not use keyedBytes, so it must be non-null
         * whenever those paths run.
         */
        private var shortData: ShortArray? = null
        /**
         * Source bytes for decodeName. That method reads them only when its computed count is
         * nonzero.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyMask = 0x8a
        /**
         * Counters advanced mod 128 by the decode loops, kept apart from stateA and stateB.
         */
        private var cursorA = 0
        private var cursorB = 1
        /**
         * Every write to these two counters takes a non-negative sum mod 128, so both always stay
         * within 0..127.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * keyA and keyB are unmasked with XOR_MASK and narrowed before being added to indexes and
         * lengths. They are also passed raw to the reflective (Int, Int) method in decodeBytes.
         */
        private var keyA = -938510330
        private var keyB = 200541866
        /**
         * Passed as the Int argument to the reflective write call in decodeBytes.
         */
        private var writeKey = 830251263
        /**
         * The preferred table for decodeBytes. When it is non-null, it supplies the length
         * fallback and, depending on counter parity, the characters.
         */
        private var keyedBytes: ByteArray? = byteArrayOf()
        /**
         * Passed alongside each character code to the reflective (Int, Int) method in decodeChars.
         */
        private var charKey = 1474948413

        /**
         * One of the two readers dispatch can choose. It casts args[0] to the instance and returns
         * standardsViolationSeverityCodeName after setting stateB to (stateA + 125) mod 128.
         */
        private fun readSeverityCodeName(args: Array<Any?>): Any? {
            val reference = args[0] as ContactlessCardReference
            val step = stateA + 125
            stateB = step % 128
            val parity = step % 2
            val value = reference.standardsViolationSeverityCodeName
            if (parity == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * The other reader. It returns standardsViolationCode, the first constructor value, after
         * setting stateA to (stateB + 111) mod 128.
         */
        private fun readHolderName(args: Array<Any?>): Any? {
            val reference = args[0] as ContactlessCardReference
            val step = stateB + 111
            stateA = step % 128
            val parity = step % 2
            val value = reference.standardsViolationCode
            if (parity != 0) {
                throw NullPointerException()
            }
            return value
        }

        // The selector arithmetic decides which field reader handles the call.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The expression mixes the three integers with multiplications and bitwise operations
            // and compares the result with 1. Any other value selects readHolderName, and exactly
            // 1 selects readSeverityCodeName. Both readers require args[0] to be a
            // ContactlessCardReference.
            val inverted = second.inv()
            return if (first * 367 + second * 367 + (first or second) * -366 + ((inverted or third).inv() or first) * -366 +
                ((first or inverted or third).inv() or (second or first.inv()).inv()) * 366 != 1
            ) readHolderName(args) else readSeverityCodeName(args)
        }

        private fun decodeChars(
            source: CharArray,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            // One DecodeState object carries the index, the current character and the rotation.
            // The reflective calls receive that same object.
            val cursor = DecodeState()
            var decoded = CharArray(length)
            cursor.index = 0
            // The loop body never increments cursor.index itself. The loop ends only if the second
            // reflective call, which receives cursor twice, moves the index forward.
            while (cursor.index < length) {
                val step = cursorA + 97
                cursorB = step % 128
                val parity = step % 2
                cursor.current = source[cursor.index]
                // Each source character is first shifted by offset: for example, code 65 with
                // offset 210 becomes char 275. That char is then replaced by what the reflective
                // method returns for its code and charKey.
                decoded[cursor.index] = (offset + cursor.current.code).toChar()
                val index = cursor.index
                val ch = decoded[index]
                val key = charKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    // The one-argument lookup is tried first. If it yields null, the
                    // seven-argument overload is called with derived values, a name from
                    // decodeName and the parameter types (Int, Int). The result is cast to Method
                    // and invoked statically with a null receiver.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val nameOffset = TextUtils.indexOf("", '0') + 69
                        val nameLength = 1150 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val nameChar = ((ViewConfiguration.getScrollBarSize() shr 8) + 41096).toChar()
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, -107704919,
                            false, decodeName(seed.toInt(), seedCopy, (seedCopy + 2).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures of the target method in an
                    // InvocationTargetException. Rethrowing the cause lets the target's own
                    // exception reach the caller, and a throwable without a cause is rethrown
                    // unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[index] = charValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val nameOffset = 33 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val nameLength = 2064 - View.MeasureSpec.getSize(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameChar = ((if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) +
                            20750).toChar()
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, -108810886,
                            false, decodeName(seed.toInt(), seedCopy, seedCopy.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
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
            // Rotates the array left by rotation places: copy from index rotation onward moves to
            // the front, and the first rotation chars move to the end. For example, "abcde" with
            // rotation 2 becomes "cdeab". rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
            }
            // Reverses the array, so "cdeab" becomes "baedc". This loop also relies on the
            // reflective call to advance cursor.index.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val step = cursorA + 11
                    cursorB = step % 128
                    val parity = step % 2
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val nameOffset = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 33
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val nameLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2063
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameChar = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) +
                                20752).toChar()
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar,
                                -108810886, false, decodeName(seed.toInt(), seedCopy, seedCopy.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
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
                decoded = reversed
            }
            // The char array becomes the result String; a length of 0 gives an empty string.
            out[0] = String(decoded)
        }

        private fun decodeBytes(
            xorKey: Byte,
            position: Int,
            addend: Short,
            writeSeed: Int,
            lengthSeed: Int,
            out: Array<Any?>
        ) {
            // state carries four values between the reflective write call and the loop below: a
            // read position (ArtificialStackFrames), the previous char (a), the newest char
            // (ICustomTabsCallbackStub) and the loop count (ICustomTabsCallback).
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val lengthKey = keyB
            // The length comes from a reflective (Int, Int) method given lengthSeed and keyB. A
            // result of -1 means no length was produced, and the table fallback below takes over.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val nameOffset = 41 - Gravity.getAbsoluteGravity(0, 0)
                    val nameLength = 1218 - View.combineMeasuredStates(0, 0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val nameChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, 1993533228,
                        false, decodeName(seed.toInt(), seedCopy, (seedCopy.toInt() or 6).toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // found is 1 unless length is -1. missing is its complement and is reused later to
            // choose the start adjustment.
            val found = if (length == -1) 0 else 1
            val missing = found xor 1
            if (missing != 0) {
                val step = cursorB + 119
                var next = step % 128
                cursorA = next
                val parity = step % 2
                var bytes = keyedBytes
                if (bytes != null) {
                    next += 33
                    cursorB = next % 128
                    val nextParity = next % 2
                    val size = bytes.size
                    val copy = ByteArray(size)
                    var index = 0
                    // Every byte of keyedBytes is passed through a reflective (Int) to Byte method
                    // into a fresh array. That copy replaces the local bytes, and keyedBytes
                    // itself is left unchanged.
                    while (index < size) {
                        val loopStep = cursorA + 91
                        cursorB = loopStep % 128
                        val loopParity = loopStep % 2
                        val value = bytes[index]
                        val byteValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val nameOffset = (android.os.Process.myTid() shr 22) + 34
                                val nameLength = 1983 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val nameChar = (Gravity.getAbsoluteGravity(0, 0) + 8567).toChar()
                                val seed: Byte = 0
                                val seedCopy: Byte = seed
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar,
                                    -734731147, false,
                                    decodeName(seed.toInt(), seedCopy, (seedCopy + 5).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        copy[index] = byteValue
                        index++
                        val tailStep = cursorA + 15
                        cursorB = tailStep % 128
                        if (tailStep % 2 == 0) {
                            val one = 3 / 3
                        }
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val original = keyedBytes
                    val indexKey = keyA
                    // The same (Int, Int) method used for the length now maps position and keyA to
                    // an index into keyedBytes.
                    val keyIndex = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = position
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 41
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1218
                            val nameChar = (MotionEvent.axisFromString("") + 1).toChar()
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar,
                                1993533228, false,
                                decodeName(seed.toInt(), seedCopy, (seedCopy.toInt() or 6).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // This is the length fallback from the byte table. The entry is unmasked and
                    // narrowed to a byte, the unmasked keyB is added, and the sum is narrowed
                    // again, so the length lies in -128..127.
                    length = ((original!![keyIndex].toLong() xor XOR_MASK).toInt().toByte() +
                        (keyB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // This fallback uses the short table when keyedBytes is null. The index is
                    // position plus the unmasked keyA, and the sum is narrowed to a short.
                    length = ((shortData!![position + (keyA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (keyB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // Nothing is decoded when length is 0 or negative, so out[0] receives an empty string.
            if (length > 0) {
                val step = cursorA + 69
                cursorB = step % 128
                val start: Int
                val adjust: Int
                // Counter parity picks one of two formulas for the starting table index, and both
                // results end up in ArtificialStackFrames. Kotlin's shl uses only the low five
                // bits of its shift count.
                if (step % 2 == 0) {
                    start = ((position - length) shr 4) shl (keyA.toLong() % 4065147637755807431L).toInt()
                    adjust = if (missing != 0) 1 else 0
                } else {
                    start = position + length - 2 + (keyA.toLong() xor XOR_MASK).toInt()
                    adjust = if (missing == 1) 1 else 0
                }
                state.ArtificialStackFrames = start + adjust
                val writeValue = writeKey
                // A reflective call receives state, writeKey, writeSeed and builder and returns a
                // StringBuilder. The value then held in state.ICustomTabsCallbackStub is appended
                // and becomes the previous char a.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = writeValue
                    args[1] = writeSeed
                    args[0] = state
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val nameOffset = MotionEvent.axisFromString("") + 22
                        val nameLength = TextUtils.getOffsetBefore("", 0) + 2043
                        val nameChar = (12290 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameChar, -1074284560,
                            false, decodeName(seed.toInt(), seedCopy, (seedCopy + 3).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub
                var decodedBytes = keyedBytes
                if (decodedBytes != null) {
                    val copyStep = cursorB + 1
                    cursorA = copyStep % 128
                    val size: Int
                    val copy: ByteArray
                    var index: Int
                    if (copyStep % 2 != 0) {
                        size = decodedBytes.size
                        copy = ByteArray(size)
                        index = 1
                    } else {
                        size = decodedBytes.size
                        copy = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        copy[index] = (decodedBytes[index].toLong() xor XOR_MASK).toInt().toByte()
                        index++
                    }
                    decodedBytes = copy
                }
                val useBytes: Int
                // The loop reads from keyedBytes only when that table exists and the counter step
                // is odd; otherwise it reads from shortData.
                if (decodedBytes != null) {
                    val useStep = cursorA + 119
                    cursorB = useStep % 128
                    if (useStep % 2 != 0) {
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                } else {
                    useBytes = 0
                }
                // Counting starts at 1 because one character was appended before the loop.
                state.ICustomTabsCallback = 1
                while (state.ICustomTabsCallback < length) {
                    val loopStep = cursorA + 121
                    cursorB = loopStep % 128
                    if (loopStep % 2 == 0) {
                        throw NullPointerException()
                    }
                    // Each new char is the previous char code plus ((unmasked entry + addend),
                    // narrowed, XOR xorKey), so every output char depends on the one before it.
                    // Example: previous code 100, narrowed sum 5 and xorKey 0 give code 105.
                    // Entries are read at descending indexes because ArtificialStackFrames is
                    // post-decremented.
                    if (useBytes != 0) {
                        val value = (keyedBytes!![state.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toByte()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.ArtificialStackFrames--].toLong() xor XOR_MASK).toInt().toShort()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            // The builder's full content goes to out[0], which toString reads back.
            out[0] = builder.toString()
        }

        /**
         * Builds a string whose length is 1 - second * 3. The first byte is 114 - third, and each
         * later byte adds the next keyBytes entry, starting at index first * 2 + 4, to the running
         * value.
         */
        private fun decodeName(first: Int, second: Byte, third: Short): String {
            var index = first * 2 + 4
            val count = second * 3
            val source = keyBytes
            var value = 114 - third
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            if (source == null) {
                var next = index
                next++
                position = -1
                value = index + value
                index = next
            }
            // With second 0, last is 0, so the first pass stores one byte and returns before
            // keyBytes is ever read.
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // With hibyte 0, each byte b becomes the char whose code is b and 0xFF.
                    return java.lang.String(result, 0).toString()
                }
                val current = source!![index]
                index++
                value = current + value
            }
        }
    }
}
