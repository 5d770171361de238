/*
 * Holds ten string settings as a value type that can cross process boundaries as a Parcelable, and
 * builds preset instances when the class is first initialized. Every text constant here comes from
 * decode, including the preset field values, the toString labels and the default for
 * verificationBlockDomain. decode reads a slice of a character table and turns each entry into a
 * character through helper methods looked up at run time. The companion initializer must fill that
 * table and its key before any decode call, so it runs loadEncodedChars first. writeToParcel and
 * Creator share one fixed field order, and equals and hashCode both cover all ten fields.
 */
package com.velberen.android.identity.signin.forgots

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.client.IdentityClient
import java.lang.reflect.Method
import java.nio.ByteBuffer
import o.MediaBrowserCompat
import o.IntBox

class ForgotsClientConfig(
    val createdAppId: String,
    @JvmField var applicationId: String,
    val environmentName: String,
    val verificationBlockDomain: String = defaultVerificationBlockDomain(),
    val clientID: String,
    val value: String,
    val scope: String,
    val timestamp: String,
    val cookie: String,
    val sharedValue: String
) : Parcelable {

    /**
     * Writes the ten fields in constructor order. Creator.createFromParcel reads them back by
     * position, so adding, removing or reordering a field here needs the same change there. flags
     * is not consulted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAppId)
        dest.writeString(applicationId)
        dest.writeString(environmentName)
        // Written even when it came from the default, so the receiving side never recomputes it
        // and gets the sender's value.
        dest.writeString(verificationBlockDomain)
        dest.writeString(clientID)
        dest.writeString(value)
        dest.writeString(scope)
        dest.writeString(timestamp)
        dest.writeString(cookie)
        dest.writeString(sharedValue)
    }

    /**
     * Builds the text as a decoded prefix, then each field preceded by its own decoded label, then
     * a closing ')'. Each label comes from decode with a key character, a length and a table
     * offset computed from platform calls on fixed inputs. Those offsets plus lengths must stay
     * inside the 1029-entry table.
     */
    override fun toString(): String {
        // Each call decodes afresh; intern only makes the result the pooled String instance, so
        // repeated calls hand back one shared label object.
        val prefix = decode(
            (-1 - android.os.Process.getGidForName("")).toChar(),
            31 - (android.os.Process.myPid() shr 22),
            (KeyEvent.getMaxKeyCode() shr 16) + 833
        ).intern()
        // StringBuilder.append returns the same builder, so builder through builder8 all name one
        // object; the separate names only mark each step.
        val builder = StringBuilder(prefix).append(createdAppId)
        val builder1 = builder.append(
            decode(
                (signOf(AudioTrack.getMinVolume()) + 12117).toChar(),
                signOf(AudioTrack.getMaxVolume()) + 20,
                signOf(PointF.length(0.0f, 0.0f)) + 864
            ).intern()
        ).append(applicationId)
        val builder2 = builder1.append(
            decode(
                (55861 - TextUtils.getOffsetAfter("", 0)).toChar(),
                signOf(TypedValue.complexToFloat(0)) + 14,
                View.combineMeasuredStates(0, 0) + 885
            ).intern()
        ).append(environmentName)
        val builder3 = builder2.append(
            decode(
                Color.red(0).toChar(),
                13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                899 - View.MeasureSpec.makeMeasureSpec(0, 0)
            ).intern()
        ).append(verificationBlockDomain)
        val builder4 = builder3.append(
            decode(
                (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                16 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 912
            ).intern()
        ).append(clientID)
        val builder5 = builder4.append(
            decode(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                signOf(PointF.length(0.0f, 0.0f)) + 21,
                928 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ).intern()
        ).append(value)
        val builder6 = builder5.append(
            decode(
                View.MeasureSpec.getSize(0).toChar(),
                AndroidCharacter.getMirror('0').code - 29,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 949
            ).intern()
        ).append(scope)
        val builder7 = builder6.append(
            decode(
                Color.argb(0, 0, 0, 0).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 22,
                TextUtils.indexOf("", "", 0) + 968
            ).intern()
        ).append(timestamp)
        val builder8 = builder7.append(
            decode(
                (TextUtils.indexOf("", '0') + 1).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 22,
                TextUtils.indexOf("", "", 0, 0) + 990
            ).intern()
        ).append(cookie)
        // The last label precedes sharedValue, and the literal ')' closes the text without going
        // through decode.
        return builder8.append(
            decode(
                (44158 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 17,
                (ViewConfiguration.getEdgeSlop() shr 16) + 1012
            ).intern()
        ).append(sharedValue).append(')').toString()
    }

    /**
     * Combines the field hashes in declaration order with multiplier 31, wrapping silently on Int
     * overflow. Example: if createdAppId hashes to 1 and applicationId to 2, result is 1*31+2 = 33
     * after the second step, and each later field multiplies the running value by 31 again.
     * Because of this, swapping values between two fields usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = createdAppId.hashCode()
        result = result * 31 + applicationId.hashCode()
        result = result * 31 + environmentName.hashCode()
        result = result * 31 + verificationBlockDomain.hashCode()
        result = result * 31 + clientID.hashCode()
        result = result * 31 + value.hashCode()
        result = result * 31 + scope.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + cookie.hashCode()
        result = result * 31 + sharedValue.hashCode()
        return result
    }

    /**
     * Checks identity first, then a type check that also rejects null, then compares the strings
     * field by field in the same order as hashCode. It returns false at the first mismatch, so
     * equal objects always have equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is not declared open, so only exact ForgotsClientConfig instances pass this
        // check.
        if (other !is ForgotsClientConfig) {
            return false
        }
        if (this.createdAppId != other.createdAppId) {
            return false
        }
        if (this.applicationId != other.applicationId) {
            return false
        }
        if (this.environmentName != other.environmentName) {
            return false
        }
        if (this.verificationBlockDomain != other.verificationBlockDomain) {
            return false
        }
        if (this.clientID != other.clientID) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        if (this.scope != other.scope) {
            return false
        }
        if (this.timestamp != other.timestamp) {
            return false
        }
        return if (this.cookie != other.cookie) {
            false
        } else this.sharedValue == other.sharedValue
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors, the one content
     * kind this bitmask reports.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the decode table and key, the CREATOR that the Parcelable framework looks up, and the
     * preset DEFAULT instance. Its initializer runs once, when the class is initialized.
     */
    companion object {
        /**
         * Used in the decoding of every character; it stays zero until loadEncodedChars sets it.
         */
        private var decodeKey: Long = 0L
        /**
         * Filled by loadEncodedChars. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Supplies the per-step increments added in decodeName.
         */
        private val nameBytes = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<ForgotsClientConfig> = Creator()

        /**
         * Declared without an initializer, so Kotlin requires the init block below to assign it
         * exactly once; it holds the instance built from IdentityClient.TWO.
         */
        @JvmField
        val DEFAULT: ForgotsClientConfig

        init {
            // Must come first, because every decode call below reads encodedChars and decodeKey.
            loadEncodedChars()
            // Decoded once and passed as sharedValue to every preset built here, so they all hold
            // the same String instance.
            val shared = decode(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 15543).toChar(),
                47 - View.combineMeasuredStates(0, 0),
                374 - MotionEvent.axisFromString("")
            ).intern()
            // Supplies applicationId for the first two blocks; the later blocks name their
            // IdentityClient directly.
            val client = IdentityClient.ONE
            run {
                val applicationId = client.getName()
                val createdAppId = decode(
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 5,
                    View.MeasureSpec.getMode(0)
                ).intern()
                val environmentName = decode(
                    Color.argb(0, 0, 0, 0).toChar(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2,
                    TextUtils.indexOf("", '0') + 6
                ).intern()
                val clientID = decode(
                    (TextUtils.indexOf("", '0', 0) + 23627).toChar(),
                    signOf(PointF.length(0.0f, 0.0f)) + 68,
                    8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ).intern()
                val value = decode(
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                    android.os.Process.getGidForName("") + 86,
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 75
                ).intern()
                val scope = decode(
                    (ExpandableListView.getPackedPositionGroup(0L) + 29731).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 67,
                    161 - TextUtils.getOffsetBefore("", 0)
                ).intern()
                val timestamp = decode(
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 65,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 228
                ).intern()
                val cookie = decode(
                    (29850 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                    82 - KeyEvent.normalizeMetaState(0),
                    293 - (ViewConfiguration.getPressedStateDuration() shr 16)
                ).intern()
                ForgotsClientConfig(
                    createdAppId, applicationId, environmentName, clientID = clientID, value = value,
                    scope = scope, timestamp = timestamp, cookie = cookie, sharedValue = shared
                )
            }
            run {
                val applicationId = client.getName()
                val createdAppId = decode(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    Drawable.resolveOpacity(0, 0) + 5,
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1
                ).intern()
                val environmentName = decode(
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    Color.blue(0) + 3,
                    5 - (ViewConfiguration.getEdgeSlop() shr 16)
                ).intern()
                val clientID = decode(
                    (TextUtils.lastIndexOf("", '0') + 51319).toChar(),
                    71 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    422 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ).intern()
                val value = decode(
                    (44390 - android.os.Process.getGidForName("")).toChar(),
                    88 - Drawable.resolveOpacity(0, 0),
                    signOf(AudioTrack.getMaxVolume()) + 492
                ).intern()
                val scope = decode(
                    (57528 - TextUtils.indexOf("", "")).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 70,
                    TextUtils.lastIndexOf("", '0', 0) + 582
                ).intern()
                val timestamp = decode(
                    View.getDefaultSize(0, 0).toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 69,
                    651 - Color.argb(0, 0, 0, 0)
                ).intern()
                val cookie = decode(
                    (AndroidCharacter.getMirror('0').code + 33855).toChar(),
                    TextUtils.indexOf("", '0', 0) + 86,
                    719 - Color.blue(0)
                ).intern()
                ForgotsClientConfig(
                    createdAppId, applicationId, environmentName, clientID = clientID, value = value,
                    scope = scope, timestamp = timestamp, cookie = cookie, sharedValue = shared
                )
            }
            // The value of this run block is what DEFAULT holds. applicationId comes from the
            // client's getName rather than from decode, and the other strings are decoded from the
            // table.
            DEFAULT = run {
                val applicationId = IdentityClient.TWO.getName()
                val createdAppId = decode(
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    2 - KeyEvent.getDeadChar(0, 0),
                    804 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                ).intern()
                val environmentName = decode(
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    3 - TextUtils.indexOf("", "", 0),
                    5 - KeyEvent.normalizeMetaState(0)
                ).intern()
                val clientID = decode(
                    (51318 - (android.os.Process.myPid() shr 22)).toChar(),
                    71 - KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 422
                ).intern()
                val value = decode(
                    (44392 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                    89 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    android.os.Process.getGidForName("") + 494
                ).intern()
                val scope = decode(
                    (Color.blue(0) + 57528).toChar(),
                    70 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    580 - TextUtils.lastIndexOf("", '0', 0)
                ).intern()
                val timestamp = decode(
                    signOf(PointF.length(0.0f, 0.0f)).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 68,
                    View.resolveSizeAndState(0, 0, 0) + 651
                ).intern()
                val cookie = decode(
                    (Drawable.resolveOpacity(0, 0) + 33903).toChar(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 84,
                    767 - AndroidCharacter.getMirror('0').code
                ).intern()
                // Named arguments are needed because verificationBlockDomain, skipped here, sits
                // between environmentName and clientID. The default then calls
                // defaultVerificationBlockDomain, which also decodes, so this construction also
                // depends on the table being loaded.
                ForgotsClientConfig(
                    createdAppId, applicationId, environmentName, clientID = clientID, value = value,
                    scope = scope, timestamp = timestamp, cookie = cookie, sharedValue = shared
                )
            }
            run {
                val applicationId = IdentityClient.THREE.getName()
                val createdAppId = decode(
                    (signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 41181).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 13,
                    TextUtils.indexOf("", '0', 0, 0) + 807
                ).intern()
                val environmentName = decode(
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 56229).toChar(),
                    1 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 819
                ).intern()
                val clientID = decode(
                    (51319 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                    71 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (android.os.Process.myPid() shr 22) + 422
                ).intern()
                val value = decode(
                    (44390 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    88 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 492
                ).intern()
                val scope = decode(
                    (View.resolveSizeAndState(0, 0, 0) + 57528).toChar(),
                    70 - Color.green(0),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 581
                ).intern()
                val timestamp = decode(
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    68 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    651 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ).intern()
                val cookie = decode(
                    ((ViewConfiguration.getTouchSlop() shr 8) + 33903).toChar(),
                    86 - SystemClock.uptimeMillis().compareTo(0L),
                    AndroidCharacter.getMirror('0').code + 671
                ).intern()
                ForgotsClientConfig(
                    createdAppId, applicationId, environmentName, clientID = clientID, value = value,
                    scope = scope, timestamp = timestamp, cookie = cookie, sharedValue = shared
                )
            }
            run {
                val applicationId = IdentityClient.FOUR.getName()
                val createdAppId = decode(
                    (5575 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7,
                    TextUtils.getCapsMode("", 0, 0) + 821
                ).intern()
                val environmentName = decode(
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    4 - SystemClock.elapsedRealtime().compareTo(0L),
                    Color.green(0) + 5
                ).intern()
                val clientID = decode(
                    (Color.rgb(0, 0, 0) + 16828534).toChar(),
                    ExpandableListView.getPackedPositionGroup(0L) + 71,
                    422 - Color.green(0)
                ).intern()
                val value = decode(
                    (TextUtils.lastIndexOf("", '0') + 44392).toChar(),
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 87,
                    492 - TextUtils.indexOf("", '0', 0)
                ).intern()
                val scope = decode(
                    (57528 - Color.red(0)).toChar(),
                    Color.alpha(0) + 70,
                    581 - TextUtils.getOffsetAfter("", 0)
                ).intern()
                val timestamp = decode(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                    TextUtils.indexOf("", "") + 68,
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 651
                ).intern()
                val cookie = decode(
                    (33903 - Color.red(0)).toChar(),
                    85 - (ViewConfiguration.getTouchSlop() shr 8),
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 719
                ).intern()
                ForgotsClientConfig(
                    createdAppId, applicationId, environmentName, clientID = clientID, value = value,
                    scope = scope, timestamp = timestamp, cookie = cookie, sharedValue = shared
                )
            }
        }

        /**
         * Supplies the constructor default for verificationBlockDomain by decoding a fixed slice
         * of the table. It runs on every construction that omits the argument.
         */
        private fun defaultVerificationBlockDomain(): String {
            return decode(
                (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                signOf(PointF.length(0.0f, 0.0f)) + 5,
                828 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            ).intern()
        }

        // Three-way sign in the form "> 0 ? 1 : == 0 ? 0 : -1".
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Double counterpart of the Float version. NaN fails both comparisons and yields -1, while
         * -0.0 compares equal to 0.0 and yields 0.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Loads the encoded character table and the key used by decode.
        @JvmStatic
        internal fun loadEncodedChars() {
            // Sized to the 1029 entries that the offsets passed to decode index into.
            val chars = CharArray(1029)
            // ISO_8859_1 turns each char of the string into one byte. asCharBuffer then pairs the
            // bytes into chars in the buffer's default big-endian order, so each table entry comes
            // from two consecutive bytes.
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1029)
            encodedChars = chars
            // Set right after the table so both are ready together; decode passes this key to the
            // combining helper for every character.
            decodeKey = 1524426115439123017L
        }

        // Decodes `length` characters of the table starting at `offset`, through reflectively resolved helpers.
        private fun decode(key: Char, length: Int, offset: Int): String {
            // The first loop turns each table entry into a Long through two looked-up helpers, and
            // the second loop narrows those Longs to chars. counter is shared with the advance
            // helper, the only code that moves it forward.
            try {
                // A mutable box rather than a plain Int, so the advance helper, which receives it
                // as an Object, can update the loop position.
                val counter = IntBox()
                val values = LongArray(length)
                counter.value = 0
                while (counter.value < length) {
                    // Captured before the advance call changes counter, so the table read and the
                    // store into values both use this position.
                    val index = counter.value
                    // offset + index must stay below 1029. A long length starting near the end of
                    // the table reads past it and throws ArrayIndexOutOfBoundsException.
                    val encoded = encodedChars[offset + index]
                    // Looks up a helper by a fixed id. When that yields null, the branch below
                    // obtains it from a longer description: two sizes, a key char, an id, a flag,
                    // a name from decodeName and the parameter types.
                    var charLookup = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (charLookup == null) {
                        val seed: Byte = -1
                        // seed is -1, so step is 0, and decodeName gets count 0, which produces a
                        // one-character name.
                        val step = (seed + 1).toByte()
                        charLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 29,
                            TextUtils.indexOf("", '0') + 772,
                            (38417 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -1012313643,
                            false,
                            decodeName(seed.toShort(), step, step.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The cast assumes the lookup returned a java.lang.reflect.Method, and a
                    // static one since the receiver is null. It takes the table entry's code as an
                    // int and its result is cast to Long.
                    val charValue = (charLookup as Method).invoke(null, encoded.code) as Long
                    // Same lookup pattern. The declared parameter types (long, long, long, int)
                    // must match the four arguments passed on invoke: the char value, the
                    // position, decodeKey and the key character's code.
                    var combineLookup = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (combineLookup == null) {
                        combineLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 32,
                            View.MeasureSpec.getSize(0) + 192,
                            (65159 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // Stored at the captured index; the caller's key and the shared decodeKey both
                    // take part in every character.
                    values[index] =
                        (combineLookup as Method).invoke(null, charValue, index.toLong(), decodeKey, key.code) as Long
                    var advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceLookup == null) {
                        val seed: Byte = -1
                        // Negating seed -1 gives step 1, and step - 1 gives count 0, so this
                        // lookup also uses a one-character name.
                        val step = (-seed).toByte()
                        // The helper is invoked with counter as both arguments. The while
                        // condition only ends if this call raises counter.value.
                        advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            signOf(AudioTrack.getMaxVolume()) + 16,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2183,
                            (TextUtils.lastIndexOf("", '0') + 32850).toChar(),
                            1853807807,
                            false,
                            decodeName(seed.toShort(), step, step - 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceLookup as Method).invoke(null, counter, counter)
                }
                // Narrows each Long to Int and then to Char, keeping the low 16 bits. For example,
                // 0x10041 becomes 65601 as an Int and 0x41 as a Char.
                val chars = CharArray(length)
                // Reset because the first loop left counter at length.
                counter.value = 0
                while (counter.value < length) {
                    chars[counter.value] = values[counter.value].toInt().toChar()
                    // Uses the same id as the advance lookup in the first loop. It must again move
                    // counter forward, or this loop never ends.
                    var advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceLookup == null) {
                        val seed: Byte = -1
                        val step = (-seed).toByte()
                        advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.alpha(0) + 17,
                            2183 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (KeyEvent.normalizeMetaState(0) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeName(seed.toShort(), step, step - 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceLookup as Method).invoke(null, counter, counter)
                }
                // When length is 0, both loops are skipped, no helper is looked up, and the result
                // is a zero-length String.
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, and
                // rethrowing the cause surfaces the original. A Throwable without a cause, such as
                // an index error on the table, is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Builds a member name from nameBytes; each byte becomes one character.
        private fun decodeName(seed: Short, step: Byte, count: Int): String {
            // The name has count * 3 + 1 characters: count 0 gives 1, and count 2 gives 7.
            val length = count * 3 + 1
            // index is advanced before each write, so the first nameBytes entry read is at seed +
            // 5; with seed -1 that is nameBytes[4].
            var index = seed + 4
            // The first character depends only on step, through 117 - step * 52; each later one
            // adds one nameBytes entry to the previous value.
            var current = 117 - step * 52
            val source = nameBytes
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                bytes[position] = current.toByte()
                // Returns before reading nameBytes for the last character, so a name of length n
                // reads n - 1 entries and a one-character name reads none.
                if (++position == length) {
                    // Masking with 0xff maps each signed byte to 0..255, so it becomes a char in
                    // that range rather than a negative value.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // current is an Int that keeps accumulating; toByte on the next write keeps only
                // its low 8 bits.
                current += source[index]
            }
        }
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading the ten strings in that
     * same order and passing them by position. verificationBlockDomain is therefore taken from the
     * parcel, and its default never runs.
     */
    class Creator : Parcelable.Creator<ForgotsClientConfig> {
        override fun createFromParcel(parcel: Parcel): ForgotsClientConfig {
            // Each readString()!! throws NullPointerException if the parcel holds null at that
            // slot; writeToParcel only writes non-null fields.
            return ForgotsClientConfig(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the given size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ForgotsClientConfig?> {
            return arrayOfNulls(size)
        }
    }
}
