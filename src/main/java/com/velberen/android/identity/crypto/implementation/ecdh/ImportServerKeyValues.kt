/*
 * Turns a server's elliptic-curve public key, given as a ServerPublicJwk, into an ECPublicKey once
 * the named curve's parameters pass a set of sanity checks. Construction runs in declaration
 * order: curveParams resolves the curve name to an ECParameterSpec through AlgorithmParameters.
 * The init block then checks the generator and cofactor and, if all pass, builds publicKey with a
 * KeyFactory from the JWK coordinates. Any failed check goes through reject, which logs, reports a
 * failure event and throws InvalidKeyException, so a fully constructed instance always has
 * publicKey set. Error messages come from the private companion helpers decryptChars and
 * decryptBytes, which rebuild text from encoded character data, partly through methods resolved
 * reflectively.
 */
package com.velberen.android.identity.crypto.implementation.ecdh

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.analytics.CryptoAnalyticsConstants
import com.velberen.android.identity.crypto.implementation.utils.ServerPublicJwk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECFieldFp
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidParameterSpecException
import java.util.Base64

/**
 * The four trailing parameters default to the standard JCA lookups and keySpecFor; other lambdas
 * change how the curve parameters, key spec and key factory are obtained without changing the
 * checks. spec is built from curveName, while algorithm names both the AlgorithmParameters and the
 * KeyFactory instance, so both lookups must accept the same name.
 */
internal class ImportServerKeyValues(
    jwk: ServerPublicJwk,
    curveName: String,
    algorithm: String,
    logger: IdentityLogger,
    analytics: IdentityAnalyticsHandler,
    spec: ECGenParameterSpec = ECGenParameterSpec(curveName),
    keySpecFactory: (ECParameterSpec) -> ECPublicKeySpec = { keySpecFor(jwk, it) },
    paramsFactory: (String) -> AlgorithmParameters = { algorithmParamsFor(it) },
    keyFactoryFactory: (String) -> KeyFactory = { keyFactoryFor(it) },
) {
    // Created on first use, which in this class happens only inside reject, so a successful import
    // never builds it.
    private val classLogger: ClassLogger by lazy { logger.classLogger(this::class) }

    // Kotlin runs property initialisers and init blocks in source order, so this value exists
    // before the init block reads it.
    private val curveParams: ECParameterSpec = try {
        val params = paramsFactory(algorithm)
        // init must come before getParameterSpec; it expands the curve name in spec into the full
        // domain parameters: field, a, b, generator, order and cofactor.
        params.init(spec)
        params.getParameterSpec(ECParameterSpec::class.java)
    } catch (e: InvalidParameterSpecException) {
        // Only InvalidParameterSpecException is replaced here; a NoSuchAlgorithmException from
        // paramsFactory is not caught and leaves the constructor unchanged.
        throw InvalidParameterSpecException(decryptChars(3433 - TextUtils.indexOf("", "", 0), charArrayOf()))
    }

    // Assigned exactly once, as the last step of the init block, after every curve check has
    // passed.
    val publicKey: ECPublicKey

    companion object {
        /**
         * Byte table read by decodeString; each entry read is subtracted from that method's
         * running cursor.
         */
        private val decodeTable: ByteArray = ByteArray(0)
        /**
         * Shared character source for decryptBytes; each call maps the whole array, then slices
         * layout[1] characters starting at layout[0].
         */
        private val encodedChars: CharArray? = charArrayOf()
        /**
         * Never used alone: decryptChars XORs every reflected value with charKey xor a fixed
         * constant.
         */
        private val charKey: Long = 745511277439725508L

        fun keySpecFor(jwk: ServerPublicJwk, spec: ECParameterSpec): ECPublicKeySpec {
            // BigInteger(1, bytes) reads the bytes as an unsigned big-endian magnitude, so a
            // single byte 0xFF gives 255 rather than -1; x comes from getModulus and y from
            // getExponent.
            val xCoord = BigInteger(1, ImportServerKeyValues.decodeUrlBase64(jwk.getModulus()))
            val yCoord = BigInteger(1, decodeUrlBase64(jwk.getExponent()))
            // This method only decodes the point and pairs it with the curve; it does not test the
            // point itself.
            return ECPublicKeySpec(ECPoint(xCoord, yCoord), spec)
        }

        fun algorithmParamsFor(name: String): AlgorithmParameters {
            // Throws NoSuchAlgorithmException when no installed provider supports name.
            return AlgorithmParameters.getInstance(name)
        }

        fun keyFactoryFor(name: String): KeyFactory {
            // A NoSuchAlgorithmException from here is raised inside the init block, where it is
            // rewrapped with a decoded message.
            return KeyFactory.getInstance(name)
        }

        fun decodeUrlBase64(encoded: String): ByteArray {
            // Uses the URL-safe alphabet, with - and _ in place of + and /; trailing padding is
            // optional, and other characters cause IllegalArgumentException.
            return Base64.getUrlDecoder().decode(encoded)
        }

        // Builds a short lookup name from the byte table.
        private fun decodeString(offset: Short, length: Short, seed: Byte): String {
            // The result has offset*2+1 bytes: for offset 2, len is 4, out holds 5 bytes and the
            // loop reads 4 table entries.
            val len      = offset * 2
            val out      = ByteArray(len + 1)
            // Each output byte is the current cursor, which starts at 106 minus seed and drops by
            // every table byte read.
            var cursor   = 106 - seed
            // Table reads start at 4 - length*2 and move forward one entry per output byte after
            // the first.
            var tableIdx = 4 - length * 2
            for (i in 0..len) {
                out[i] = cursor.toByte()
                // Breaking before the update skips a table read after the last byte, so exactly
                // len entries are consumed.
                if (i == len) break
                cursor += -(decodeTable[tableIdx++].toInt())
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned code, so bytes become
            // characters one to one.
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes a char-encoded string through reflectively resolved helpers.
        private fun decryptChars(key: Int, data: CharArray): String {
            // state carries the key and the loop position, and it is handed twice to each
            // reflective call.
            val state = RemoteActionCompatParcelizer()
            // The key is stored in state rather than used directly, so it reaches the result only
            // through the reflective methods that receive state.
            state.ArtificialStackFrames = key
            val length = data.size
            val mixed = LongArray(length)
            state.a = 0
            // This loop never increments state.a itself; it moves on only through the second
            // reflective call, which receives state.
            while (state.a < data.size) {
                val index = state.a
                val ch = data[state.a]
                val value = try {
                    // The one-argument lookup is tried first; only when it returns null is the
                    // longer overload called, and the resulting Method is invoked statically with
                    // a null receiver.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val origin = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            java.lang.Long.compare(timeout, 0L) + 36,
                            283 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1).toChar(),
                            871061962, false, "",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a callee's exception in InvocationTargetException;
                    // rethrowing the cause lets the callee's own exception reach the caller, and e
                    // itself is rethrown when no cause exists.
                    throw e.cause ?: e
                }
                // XOR with the same mask twice cancels, so this step can be undone by reapplying
                // charKey xor the constant.
                mixed[index] = value xor (charKey xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - View.getDefaultSize(0, 0),
                            660 - View.resolveSizeAndState(0, 0, 0),
                            (23601 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            -930504990, false, decodeString(0, 0, 6),
                            arrayOf(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and again relies on the reflective call to advance
            // it.
            val out = CharArray(length)
            state.a = 0
            while (state.a < data.size) {
                // toInt().toChar() keeps only the low 16 bits, so 0x10041L becomes 'A'.
                out[state.a] = mixed[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - View.MeasureSpec.getMode(0),
                            660 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (23600 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -930504990, false, decodeString(0, 0, 6),
                            arrayOf(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }

        // Decodes a string from the shared char table using the given mask and layout.
        private fun decryptBytes(mask: ByteArray?, reverse: Boolean, layout: IntArray): String {
            // state.ArtificialStackFrames is the loop index in every pass below, and the mask pass
            // also hands state to a reflective call.
            val state = IconCompatParcelizer()
            // layout must hold at least four ints: start offset, character count, subtraction
            // amount and left-rotation distance.
            val offset = layout[0]
            val count = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var source = encodedChars
            // When encodedChars is non-null, each char is first mapped through a reflected one-int
            // method, and the mapped array replaces source before slicing.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val ch = source[i]
                    mapped[i] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 118,
                                (TextUtils.lastIndexOf("", '0', 0) + 31113).toChar(),
                                -1142533773, false, "",
                                arrayOf(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(count)
            // offset + count must fit inside source, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, count)
            // mask needs at least count entries; a 1 selects one reflected two-int method and any
            // other value selects the other, each given the current char and the previously
            // decoded one.
            if (mask != null) {
                val decoded = CharArray(count)
                state.ArtificialStackFrames = 0
                // previous starts at U+0000, so the first character is combined with zero; after
                // that it holds the last decoded char, chaining each output into the next.
                var previous = '\u0000'
                // As in decryptChars, the index advances only through the reflective call made
                // after each character.
                while (state.ArtificialStackFrames < count) {
                    val index = state.ArtificialStackFrames
                    val ch = chars[state.ArtificialStackFrames]
                    if (mask[state.ArtificialStackFrames] == 1.toByte()) {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.getOffsetBefore("", 0) + 36,
                                    532 - (android.os.Process.myPid() shr 22),
                                    (1 - java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).toChar(),
                                    1183427351, false, decodeString(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    23 - android.os.Process.getGidForName(""),
                                    java.lang.Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 346,
                                    (View.resolveSize(0, 0) + 3705).toChar(),
                                    -602303692, false, decodeString(0, 0, 1),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                                )
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[state.ArtificialStackFrames]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (ViewConfiguration.getTouchSlop() shr 8),
                                Color.green(0) + 253,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                783396860, false, "",
                                arrayOf(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation: with count 5 and rotation 2, split is 3, so ABCDE becomes
            // CDEAB; a rotation above count makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so ABCDE with rotation 2 and reverse set ends as
            // BAEDC.
            if (reverse) {
                val reversed = CharArray(count)
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < count) {
                    reversed[state.ArtificialStackFrames] = chars[count - state.ArtificialStackFrames - 1]
                    state.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Subtracts layout[2] from each char code as the final step, so with a shift of 3 'D'
            // becomes 'A'.
            if (shift > 0) {
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < count) {
                    chars[state.ArtificialStackFrames] = chars[state.ArtificialStackFrames] - layout[2]
                    state.ArtificialStackFrames++
                }
            }
            return String(chars)
        }
    }

    // Rejects curves whose generator is at infinity, out of range or off the curve, or whose cofactor is not 1.
    init {
        // Only NoSuchAlgorithmException is caught. InvalidKeyException from reject,
        // ClassCastException from a non-prime field and key-spec errors from generatePublic pass
        // through unchanged.
        try {
            // A generator at infinity has no affine coordinates, so this test must come before
            // affineX and affineY are read below.
            if (curveParams.generator == ECPoint.POINT_INFINITY) {
                reject(analytics, decryptChars(TextUtils.indexOf("", "") + 12239, charArrayOf()))
            }
            val gX = curveParams.generator.affineX
            val gY = curveParams.generator.affineY
            // The cast limits this path to prime-field curves; a binary-field curve fails here
            // with ClassCastException.
            val p  = (curveParams.curve.field as ECFieldFp).p
            val a  = curveParams.curve.a
            val b  = curveParams.curve.b
            // Both sides of y² ≡ x³ + ax + b (mod p) are reduced into [0, p). On y² = x³ + 2x + 2
            // over p = 17 with G = (5, 1), lhs is 1 and rhs is 137 mod 17 = 1, so the check
            // passes.
            val lhs = gY.modPow(BigInteger.valueOf(2L), p)
            val rhs = gX.modPow(BigInteger.valueOf(3L), p).add(a.multiply(gX)).add(b).mod(p)
            // A coordinate equal to p reduces to 0 in the equation above and could still satisfy
            // it, so the range [0, p) is tested separately.
            if (gX < BigInteger.ZERO || gX >= p || gY < BigInteger.ZERO || gY >= p) {
                reject(
                    analytics,
                    "${decryptChars(11423 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf())}$gX" +
                        "${decryptBytes(byteArrayOf(), false, intArrayOf())}$gY" +
                        decryptChars((ViewConfiguration.getFadingEdgeLength() shr 16) + 20089, charArrayOf()),
                )
            }
            if (lhs != rhs) {
                reject(
                    analytics,
                    "${decryptBytes(byteArrayOf(), false, intArrayOf())}$gX" +
                        "${decryptBytes(byteArrayOf(), true, intArrayOf())}$gY" +
                        "${decryptChars(64554 - java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L), charArrayOf())}$a" +
                        "${decryptBytes(byteArrayOf(), true, intArrayOf())}$b" +
                        "${decryptBytes(byteArrayOf(0, 0, 0, 0, 0), true, intArrayOf())}$p",
                )
            }
            // A cofactor above 1 means the group has subgroups of small order; a curve with
            // cofactor 4 is rejected even when its generator passes.
            if (curveParams.cofactor != 1) {
                reject(
                    analytics,
                    "${decryptChars(41332 - ExpandableListView.getPackedPositionChild(0L), charArrayOf())}${curveParams.cofactor}",
                )
            }
            // The success event is recorded before the key is built, so an exception from
            // keyFactoryFactory or generatePublic comes after it has already been tracked.
            analytics.track(CryptoAnalyticsConstants.Ecdh.ServerKey.importSucceeded())
            val factory = keyFactoryFactory(algorithm)
            // keySpecFactory receives the checked curveParams; the default decodes the JWK
            // coordinates through keySpecFor, and the cast expects the factory to return an
            // ECPublicKey.
            publicKey = factory.generatePublic(keySpecFactory(curveParams)) as ECPublicKey
        } catch (e: NoSuchAlgorithmException) {
            // Keeps the original as cause; a NoSuchAlgorithmException raised by paramsFactory
            // while building curveParams is outside this try and is not wrapped.
            throw NoSuchAlgorithmException(decryptBytes(byteArrayOf(), true, intArrayOf()), e)
        }
    }

    // Returns Nothing, so each failed check ends construction, and publicKey is never assigned on
    // that path.
    private fun reject(analytics: IdentityAnalyticsHandler, message: String): Nothing {
        val exception = InvalidKeyException(message)
        // Logging touches the lazy classLogger, creating it on the first rejection.
        classLogger.error(exception, decryptBytes(byteArrayOf(), false, intArrayOf()), emptyArray<Any>())
        // The failure event carries the same exception object that is then thrown, so analytics
        // and the caller see one instance.
        analytics.track(CryptoAnalyticsConstants.Ecdh.ServerKey.importFailed(exception))
        throw exception
    }
}
