/*
 * Collects the dependencies for a credential capture object through chained setters and, in build,
 * assembles it through CredentialCaptureGraph.Builder. build needs an encryptor, a biometric SDK
 * and a forgots client config; when one is missing it throws IllegalArgumentException. The
 * exception message is produced at runtime by decryptString from the companion's tables. Analytics
 * and logger default to no-op handlers, and dispatchers default to defaultDispatchers().
 * decryptString gets its helper methods from MediaBrowserCompat.CoroutineDebuggingKt by numeric id
 * and calls a second overload of it when that lookup returns null.
 */
package com.velberen.android.identity.credentialcapture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.credentialcapture.api.CredentialCapture
import com.velberen.android.identity.credentialcapture.api.CredentialCaptureBuilder
import com.velberen.android.identity.credentialcapture.internal.CredentialCaptureGraph
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Each setter changes this instance and returns it, so calls chain. Nothing is cleared by build,
 * so the same builder can be built again with the values it already holds.
 */
internal class CredentialCaptureBuilderImpl(

    private var dispatchers: IdentityDispatchers = defaultDispatchers()

) : CredentialCaptureBuilder {

    /**
     * Stays null until encryptor() is called, and build throws while it is null.
     */
    private var encryptor: Encryptor? = null
    /**
     * Both defaults are no-op implementations, so build works without analytics or logging being
     * set.
     */
    private var analytics: IdentityAnalyticsHandler = NoOpIdentityAnalyticsHandler()
    private var logger:    IdentityLogger           = NoOpIdentityLogger()

    /**
     * Required: build throws if this is still null once the encryptor check has passed.
     */
    private var biometricSdk: BiometricSdk? = null

    /**
     * build returns a CredentialCapture only when this is non-null; otherwise it falls through to
     * the final throw.
     */
    private var forgotsClientConfig: ForgotsClientConfig? = null

    /**
     * apply runs the assignment and returns this builder, which satisfies the
     * CredentialCaptureBuilder return type.
     */
    override fun encryptor(encryptor: Encryptor): CredentialCaptureBuilder = apply { this.encryptor = encryptor }

    override fun dispatchers(dispatchers: IdentityDispatchers): CredentialCaptureBuilder =
        apply { this.dispatchers = dispatchers }

    override fun analytics(analytics: IdentityAnalyticsHandler): CredentialCaptureBuilder =
        apply { this.analytics = analytics }

    override fun logger(logger: IdentityLogger): CredentialCaptureBuilder = apply { this.logger = logger }

    override fun biometricSdk(biometricSdk: BiometricSdk): CredentialCaptureBuilder = apply {
        this.biometricSdk = biometricSdk
    }

    override fun forgotsClientConfig(forgotsClientConfig: ForgotsClientConfig): CredentialCaptureBuilder = apply {
        this.forgotsClientConfig = forgotsClientConfig
    }

    /**
     * Checks run in a fixed order: encryptor, then biometricSdk, then forgotsClientConfig. The
     * first missing value decides which message is thrown.
     */
    override fun build(): CredentialCapture {
        val enc = encryptor
            ?: run {
                // Each decryptString argument comes from a platform call on fixed inputs combined
                // with a constant. Changing any of these expressions changes the decoded message.
                val mask = View.MeasureSpec.makeMeasureSpec(0, 0).toByte()
                val start = 1491651182 - ExpandableListView.getPackedPositionType(0L)
                val shift = ExpandableListView.getPackedPositionGroup(0L).toShort()
                val maxVolume = AudioTrack.getMaxVolume()
                // The sign of the maximum volume is folded to 1, 0 or -1 before the constant is
                // subtracted.
                val appendArg = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 666351082
                val lengthArg = KeyEvent.getDeadChar(0, 0) - 73
                val out = arrayOfNulls<Any>(1)
                decryptString(mask, start, shift, appendArg, lengthArg, out)
                // The cast holds because decryptString always stores a String in out[0]. intern
                // returns the canonical instance of that text.
                throw IllegalArgumentException((out[0] as String).intern())
            }


        val biomet = biometricSdk
            ?: run {
                val mask = View.combineMeasuredStates(0, 0).toByte()
                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                val start = 1491651161 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
                val shift = (ViewConfiguration.getJumpTapTimeout() shr 16).toShort()
                val appendArg = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 666351081
                val lengthArg = -70 - (ViewConfiguration.getTouchSlop() shr 8)
                val out = arrayOfNulls<Any>(1)
                decryptString(mask, start, shift, appendArg, lengthArg, out)
                throw IllegalArgumentException((out[0] as String).intern())
            }

        // let runs only for a non-null config. The return inside it leaves build with the graph's
        // credentialCapture, so the lines after this block run only when the config is null.
        forgotsClientConfig?.let {
            return CredentialCaptureGraph.Builder(
                encryptor        = enc,
                analytics        = analytics,
                dispatchers      = dispatchers,
                logger           = logger,
                biometricSdk     = biomet,
                forgotsClientConfig = it
            ).build().credentialCapture
        }

        // Reached only when forgotsClientConfig is null. The arguments are derived the same way as
        // above, but with different platform calls and constants.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val mask = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val start = (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 1491651134
        val shift = View.MeasureSpec.getMode(0).toShort()
        val appendArg = TextUtils.getTrimmedLength("") - 666351081
        val lengthArg = View.resolveSize(0, 0) - 63
        val out = arrayOfNulls<Any>(1)
        decryptString(mask, start, shift, appendArg, lengthArg, out)
        throw IllegalArgumentException((out[0] as String).intern())
    }

    private companion object {
        /**
         * Used for character values only when the bytes path is not taken, that is, when
         * cipherBytes is null.
         */
        private var cipherShorts: ShortArray? = null
        private val nameBytes = byteArrayOf()
        /**
         * indexKey, lengthKey and appendKey are passed to helpers or XORed with the long constant
         * before use. Only the low bits survive each toInt or toByte.
         */
        private var indexKey = -1394396412
        private var lengthKey = 200541851
        private var appendKey = 742633614
        /**
         * Whether this is non-null chooses between byte-based and short-based reading in
         * decryptString.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()

        // Decodes a string from the encoded tables and stores it in out[0].
        private fun decryptString(mask: Byte, start: Int, shift: Short, appendArg: Int, lengthArg: Int, out: Array<Any?>) {
            // parcel carries the working state across the helper calls: ArtificialStackFrames is
            // the read position, ICustomTabsCallbackStub the current char and ICustomTabsCallback
            // the loop counter.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // Helper methods are resolved by id and created on first use.
            var length = try {
                // The helper found by this id is invoked statically with lengthArg and lengthKey
                // to produce the string length.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first = 41 - View.resolveSizeAndState(0, 0, 0)
                    val second = 1217 - TextUtils.indexOf("", '0', 0)
                    val marker = View.MeasureSpec.getMode(0).toChar()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false,
                        decodeName(0, 0, 3), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, lengthArg, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's exceptions in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from the tables instead.
            val fromBytes = length == -1
            // Each byte of cipherBytes is passed through a one-argument helper into a new local
            // array. The field itself is left unchanged.
            if (fromBytes) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (pos in 0 until bytes.size) {
                        val current = bytes[pos]
                        mapped[pos] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 34
                                val second = 1983 - TextUtils.getOffsetBefore("", 0)
                                val marker = ((ViewConfiguration.getTouchSlop() shr 8) + 8567).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -734731147, false,
                                    decodeName(0, 0, 2), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = mapped
                }
                // On the byte path, a helper turns start and indexKey into a position, and the
                // length is the XOR-decoded byte there plus the decoded lengthKey. Otherwise,
                // cipherShorts is read at start plus the decoded indexKey.
                length = if (bytes != null) {
                    val position = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41
                            val second = Color.argb(0, 0, 0, 0) + 1218
                            val marker = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false,
                                decodeName(0, 0, 3), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, start, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((cipherBytes!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    ((cipherShorts!![start + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so out[0] ends up holding an empty string.
            if (length > 0) {
                // The read position starts near the end of the string's slice, with one extra step
                // on the byte path. It is decremented on every read, so characters are read
                // backwards.
                parcel.ArtificialStackFrames = start + length - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() +
                        if (fromBytes) 1 else 0
                // This helper takes parcel, appendArg, appendKey and builder. Its result is cast
                // to StringBuilder and receives the first character before the loop.
                val appended = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 21
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = 2044 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val marker = (12290 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1074284560, false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                    }
                    (method as Method).invoke(null, parcel, appendArg, appendKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                // The XOR-decoded copy stays local. The loop reads cipherBytes directly and
                // applies its own XOR, so useBytes depends only on whether cipherBytes is
                // non-null.
                var bytes = cipherBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (pos in 0 until bytes.size) {
                        decoded[pos] = (bytes[pos].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                // The counter starts at 1 because one character is already appended. For example,
                // length 4 gives one character before the loop and three passes, with the counter
                // at 1, 2 and 3, for four in total.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (useBytes) {
                        val current = (cipherBytes!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each new character is the previous character plus the table value, after
                        // the shift is added, the result is truncated to a byte and it is XORed
                        // with mask.
                        parcel.ICustomTabsCallbackStub = parcel.a + ((current + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        // The short path follows the same rule with 16-bit truncation, so it can
                        // yield characters beyond the byte range.
                        val current = (cipherShorts!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub = parcel.a + ((current + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // out[0] always receives a String, even when nothing was appended.
            out[0] = builder.toString()
        }

        /**
         * Builds count * 2 + 1 bytes. The first is 111 minus base, and each later byte subtracts
         * the next source byte from the running value.
         */
        private fun decodeName(count: Short, offset: Short, base: Short): String {
            var index = 3 - offset * 3
            val last = count * 2
            var value = 111 - base
            val source = nameBytes
            val result = ByteArray(last + 1)
            var pos = 0
            while (true) {
                result[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // index is incremented before this read, so the first byte read is at 4 - offset *
                // 3. With count 0 the method returns after one byte, without reading source.
                val current = source[index]
                pos++
                value += -current
            }
        }
    }
}
