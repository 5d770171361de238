/*
 * Reports the current app's signing certificates as a list of text digests. invoke reads the
 * signatures from PackageManager, parses each into a certificate, hashes its encoded bytes through
 * the injected Hasher, then Base64 encodes and trims the result. The certificate factory type and
 * the hash algorithm name are not literals: decodeString rebuilds them at call time through
 * reflectively resolved methods, then may rotate and reverse the characters. When no signatures
 * are found, check throws an IllegalStateException.
 */
package com.velberen.android.appauth3.signals.internal.data.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.common.internal.crypto.Hasher
import com.velberen.android.identity.encryptor.Base64Jvm
import decoder.DecoderState
import java.lang.reflect.Method
import java.security.cert.CertificateFactory
import o.MediaBrowserCompat

/**
 * certificateFactoryProvider receives the decoded factory type name, and the default passes it to
 * CertificateFactory.getInstance. sdkVersion decides which PackageManager API signatures() calls,
 * so both can be replaced from outside.
 */
internal class SigningKeyShaProviderImpl constructor(
    context: Context,
    private val hasher: Hasher,
    private val certificateFactoryProvider: (String) -> CertificateFactory = { type ->
        CertificateFactory.getInstance(type)
    },
    private val sdkVersion: Int = Build.VERSION.SDK_INT,
) : SigningKeyShaProvider {

    // Both values are taken from the context once, at construction, so the instance keeps no
    // reference to the Context itself.
    private val packageName: String = context.packageName
    private val packageManager: PackageManager = context.packageManager

    // Nothing here suspends, so the PackageManager queries and hashing run on whatever thread the
    // caller is on.
    override suspend fun invoke(): List<String> = signerHashes()

    private fun signerHashes(): List<String> {
        return signatures().hashSignatures()
    }

    @SuppressLint("PackageManagerGetSignatures")
    private fun signatures(): List<Signature> {
        // From API 28 (P) signing info is read with GET_SIGNING_CERTIFICATES, and older releases
        // use the GET_SIGNATURES array.
        val signatures = if (sdkVersion >= Build.VERSION_CODES.P) {
            val signingInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            ).signingInfo

            // With multiple signers the APK contents signers are used,
            // otherwise the signing certificate history.
            if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo?.signingCertificateHistory
            }
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        }
        // A null array from either branch, including a null signingInfo, becomes an empty list,
        // which hashSignatures then rejects.
        return signatures?.asList() ?: emptyList()
    }

    private fun List<Signature>.hashSignatures(): List<String> {
        // The message block runs only when the list is empty, so decodeString is called here only
        // on that failure path.
        check(isNotEmpty()) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                36 - ExpandableListView.getPackedPositionChild(0L),
                charArrayOf(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 39,
                false,
                (android.os.Process.myTid() shr 22) + 102,
                message,
            )
            (message[0] as String).intern()
        }
        // The factory type name is decoded once, and the single factory it yields is reused for
        // every signature in the map below.
        val factoryType = arrayOfNulls<Any>(1)
        decodeString(
            3 - Color.alpha(0),
            charArrayOf(),
            TextUtils.indexOf("", '0', 0, 0) + 5,
            false,
            KeyEvent.getDeadChar(0, 0) + 68,
            factoryType,
        )
        val f = certificateFactoryProvider((factoryType[0] as String).intern())
        return map {
            // toByteArray gives the raw signature bytes; the parsed certificate's encoded form,
            // not those raw bytes, is what gets hashed.
            val cert = f.generateCertificate(it.toByteArray().inputStream())
            val certBytes = cert.encoded
            val algorithm = arrayOfNulls<Any>(1)
            // This name is decoded inside the loop, so it is rebuilt once per signature. It is the
            // only one of the three decodes with reverse set to true.
            decodeString(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3,
                charArrayOf(),
                7 - Gravity.getAbsoluteGravity(0, 0),
                true,
                67 - View.getDefaultSize(0, 0),
                algorithm,
            )
            val encoded = hasher.hash(certBytes, (algorithm[0] as String).intern())
            // trim strips any whitespace the encoder adds around the text, and the output order
            // matches the signature order.
            String(Base64Jvm.encode(encoded, 0))
                .trim()
        }
    }

    companion object {
        /**
         * Passed as the second int argument of the per-character transform in decodeString.
         */
        private const val DECODE_KEY = 1474948424
        private val NAME_TABLE = byteArrayOf()

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(
            shift: Int,
            input: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            out: Array<Any?>,
        ) {
            // cursor holds the loop index, the current input char and the rotation amount. The
            // loop body never increments cursor.index itself, so progress depends on the reflected
            // method invoked with cursor.
            val cursor = DecoderState()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = input[cursor.index]
                // Each character is first shifted by offset, then replaced by the result of the
                // reflected (int, int) method called with its code and DECODE_KEY.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val c = chars[position]
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = DECODE_KEY
                    args[0] = c.code
                    // A numeric key looks up a cached Method. On a miss, the longer overload
                    // resolves it from a name given by lookupName and a parameter type list, here
                    // two ints.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Drawable.resolveOpacity(0, 0) + 68,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1150,
                            (TextUtils.getTrimmedLength("") + 41096).toChar(),
                            -107704919,
                            false,
                            lookupName(b.toShort(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the caller sees the exception thrown by
                    // the invoked method itself.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionGroup(0L) + 33,
                            2064 - Color.blue(0),
                            (ExpandableListView.getPackedPositionGroup(0L) + 20751).toChar(),
                            -108810886,
                            false,
                            lookupName(b.toShort(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift, because the first shift chars move to the end. With length 5
            // and shift 2, abcde becomes cdeab.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Reversal runs after the rotation, and the reflected call with cursor again advances
            // cursor.index on each pass.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                32 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2064,
                                (View.getDefaultSize(0, 0) + 20751).toChar(),
                                -108810886,
                                false,
                                lookupName(b.toShort(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result is handed back through out[0] instead of a return value, and each caller
            // reads and interns it.
            out[0] = String(chars)
        }

        // Builds a member name from NAME_TABLE.
        private fun lookupName(s: Short, i: Int, i1: Int): String {
            // With i of 0, as at every call here, the array has length 1 and last is 0. The loop
            // therefore stores one byte, 114 - 2*s, and returns before reading the table.
            var pos = 3 - i1 * 4
            val table = NAME_TABLE
            var value = 114 - s * 2
            val twice = i * 2
            val result = ByteArray(1 - twice)
            val last = 0 - twice
            var index: Int
            if (table == null) {
                value = last + -pos
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                pos++
                index++
                value += -table[pos]
            }
        }
    }
}
