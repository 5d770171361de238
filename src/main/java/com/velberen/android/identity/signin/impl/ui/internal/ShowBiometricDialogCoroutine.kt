/*
 * Starts biometric authentication from a one-step suspend lambda. On its first resume it asks the
 * fragment's biometric SDK to authenticate with the UI's session key, the given cipher, the
 * username encrypted by encryptUsername, and the fragment's server source, then returns Unit.
 * invoke casts its untyped arguments and hands them to runCoroutine, which builds a fresh instance
 * through create and resumes it. A resume with any other label builds a message through
 * decryptInto and throws it. The companion's tables, keys and step counters are shared by every
 * instance, and each method rewrites the counters modulo 128 as it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.signin.biometric.encryptUsername
import java.lang.reflect.Method
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Keeps the four values that authenticate needs. create passes them unchanged to each new
 * instance, so every run uses the same fragment, UI, cipher and masked username.
 */
internal class ShowBiometricDialogCoroutine
/**
 * @param decryptCipher Cipher handed to the biometric prompt
 * @param maskedUsername The masked version of the user's username
 */
(private val fragment: PasswordLoginFragment,
 private val ui: PasswordLoginFragment.Ui,
 private val decryptCipher: Cipher,
 private val maskedUsername: String,
 completion: Continuation<ShowBiometricDialogCoroutine?>?): SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    // State-machine position of the suspend lambda. Only 0 leads to authenticate, and the shown
    // code never changes it, so any other value reaches the throw branch.
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>) : Any? {
        // Each counter update adds a constant and keeps the sum in 0..127 with % 128. For example,
        // with the initial counterB of 1, step is 54 and counterA becomes 54.
        val step = counterB + 53
        counterA = step % 128
        if (label == 0) {
            val nextStep = counterA + 91
            counterB = nextStep % 128
            // sessionKey() is read twice: once as authenticate's first argument and once to
            // encrypt the masked username. The value authenticate returns is discarded, and the
            // lambda finishes with Unit.
            fragment.biometricSdk().authenticate(
                ui.sessionKey(),
                decryptCipher,
                fragment.biometricSdk().encryptUsername(ui.sessionKey(), maskedUsername),
                fragment.serverSource()
            )
        } else {
            // One-slot holder: decryptInto writes its result into index 0, and the next statement
            // reads it back.
            val message = arrayOfNulls<Any>(1)
            // The arguments come from platform calls instead of literals. Color.argb(0, 0, 0,
            // 0).toByte(), for instance, is 0, and the other calls feed the position, addend, seed
            // and length index in the same way.
            decryptInto(
                Color.argb(0, 0, 0, 0).toByte(),
                TextUtils.indexOf("", "", 0, 0) + 1048911755,
                Gravity.getAbsoluteGravity(0, 0).toShort(),
                Color.alpha(0) - 1295293388,
                -36 - (ViewConfiguration.getLongPressTimeout() shr 16),
                message
            )
            // intern() returns the canonical pooled instance of the decoded text before it becomes
            // the exception message.
            throw IllegalStateException((message[0] as String).intern())
        }
        return Unit
    }

    // Function2 entry point. It casts the scope to CoroutineScope and the completion to
    // Continuation<Unit>, then returns whatever runCoroutine produces.
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val step = counterA + 35
        counterB = step % 128
        val value = runCoroutine(scope as CoroutineScope?, completion as Continuation<Unit>)
        val nextStep = counterA + 5
        counterB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Creates a new instance bound to the continuation and resumes it with a successful Unit.
    // Because the new instance starts at label 0, the resume runs the authenticate branch of
    // invokeSuspend.
    private fun runCoroutine(scope: CoroutineScope?, continuation: Continuation<Unit>): Any? {
        val step = counterA + 63
        counterB = step % 128
        val coroutine = create(scope, continuation) as ShowBiometricDialogCoroutine
        if (step % 2 == 0) {
            coroutine.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val value = coroutine.invokeSuspend(Result.success(Unit))
        val nextStep = counterA + 59
        counterB = nextStep % 128
        return value
    }

    // Ignores value and copies the four constructor values into a new instance whose label starts
    // at 0, so the caller gets a fresh state machine rather than this one.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ShowBiometricDialogCoroutine(fragment, ui, decryptCipher, maskedUsername, completion as Continuation<ShowBiometricDialogCoroutine?>)
        val step = counterB + 99
        counterA = step % 128
        if (step % 2 != 0) {
            50 / 0
        }
        return coroutine as Continuation<Unit>
    }

    // Companion state is static, so every instance reads and advances the same tables, keys and
    // counters.
    companion object {
        private val encodedBytes = byteArrayOf()

        private val encodedLength = 130

        /**
         * Read with !! only on the decryptInto paths that do not use cipherBytes.
         */
        private var shortTable: ShortArray? = null

        /**
         * stateA and stateB are step counters that only decryptInto advances, each kept in 0..127
         * and tested for parity to choose a branch.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        private var cipherBytes: ByteArray? = byteArrayOf()

        private var keyA: Int = -896604494

        private var keyB: Int = 200541924

        /**
         * counterA and counterB are the step counters advanced by invokeSuspend, invoke,
         * runCoroutine and create.
         */
        private var counterA: Int = 0

        private var counterB: Int = 1

        private var thirdKey: Int = 1187027688

        // Builds the name of a reflectively looked-up member from encodedBytes
        private fun decodeString(base: Short, lengthSeed: Int, offsetSeed: Short): String {
            // Produces length = 1 - lengthSeed * 3 bytes as a running sum that starts at base +
            // 108 and adds successive encodedBytes entries from offset offsetSeed * 4 + 4. With
            // lengthSeed 0, as in every call here, length is 1, so the loop writes only the
            // starting byte and returns before it reads the table.
            var offA = base + 108
            var offB = offsetSeed * 4 + 4
            val bytes = encodedBytes
            val length = 1 - lengthSeed * 3
            val tmp = ByteArray(length)
            var index = 0
            if (bytes == null) {
                offA += length
                offB++
            }
            while (true) {
                val next = index + 1
                tmp[index] = offA.toByte()
                if (next == length) {
                    // The (bytes, hibyte) String constructor turns each byte into one char with a
                    // zero high byte.
                    return java.lang.String(tmp, 0).toString()
                }
                offA += bytes[offB]
                offB++
                index = next
            }
        }

        // Decodes an obfuscated string and stores it in result[0]
        private fun decryptInto(xorKey: Byte, position: Int, addend: Short, seed: Int, lengthIndex: Int, result: Array<Any?>) {
            // The text is built one char at a time in builder. The parcel fields hold the current
            // table index, the character counter and the previous character between steps.
            try {
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val lengthKey = keyB
                // Looks up a reflective Method by integer id. If that returns null, the second
                // overload is called with extra arguments, a name from decodeString and an (int,
                // int) parameter list.
                var lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (lengthMethod == null) {
                    val first = ExpandableListView.getPackedPositionChild(0L) + 42
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1217
                    val third = (android.os.Process.myPid() shr 22).toChar()
                    lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                        decodeString(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                // The invoked method returns a character count. A result of -1 marks the length as
                // encoded, and the code below derives the real count from the key tables.
                var count = (lengthMethod as Method).invoke(null, lengthIndex, lengthKey) as Int
                val isEncoded = count == -1
                if (isEncoded) {
                    var state = (stateB + 107) % 128
                    stateA = state
                    // When cipherBytes exists, each byte is passed through a single-int reflective
                    // method to fill a copy. The parity of stateB + 57 chooses which lookup block
                    // handles it.
                    var bytes = cipherBytes
                    if (bytes != null) {
                        state += 15
                        stateB = state % 128
                        val length = bytes.size
                        val decoded = ByteArray(length)
                        var index = if (state % 2 == 0) 1 else 0
                        while (index < length) {
                            val step = stateB + 57
                            stateA = step % 128
                            if (step % 2 != 0) {
                                val value = bytes[index]
                                var byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (byteMethod == null) {
                                    val first = (ViewConfiguration.getScrollBarSize() shr 8) + 34
                                    val second = 1982 - TextUtils.indexOf("", '0', 0, 0)
                                    val third = (8615 - AndroidCharacter.getMirror('0').code).toChar()
                                    byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147, false,
                                        decodeString(1, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                decoded[index] = (byteMethod as Method).invoke(null, value.toInt()) as Byte
                                continue
                            }
                            val value = bytes[index]
                            var byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (byteMethod == null) {
                                val first = (ViewConfiguration.getTapTimeout() shr 16) + 34
                                val second = 2031 - AndroidCharacter.getMirror('0').code
                                val third = (Drawable.resolveOpacity(0, 0) + 8567).toChar()
                                byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147, false,
                                    decodeString(1, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, value.toInt()) as Byte
                            index++
                        }
                        bytes = decoded
                    }
                    // The count comes from one table entry chosen by a reflected (position, keyA)
                    // index and combined with keyB. Which formula applies depends on the parity of
                    // stateA + 105, and the result is narrowed to a byte.
                    if (bytes != null) {
                        val step = stateA + 105
                        stateB = step % 128
                        val counterValue: Int
                        if (step % 2 == 0) {
                            val table = cipherBytes
                            val key = keyA
                            var indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (indexMethod == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 41
                                val second = ExpandableListView.getPackedPositionType(0L) + 1218
                                val third = Color.alpha(0).toChar()
                                indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                                    decodeString(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            val index = (indexMethod as Method).invoke(null, position, key) as Int
                            counterValue = (table!![index] / 4065147637755807431L).toInt().toByte() *
                                    (keyB - 4065147637755807431L).toInt()
                        } else {
                            val table = cipherBytes
                            val key = keyA
                            var indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (indexMethod == null) {
                                val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 41
                                val second = 1218 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val third = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                                indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                                    decodeString(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            val index = (indexMethod as Method).invoke(null, position, key) as Int
                            counterValue = (table!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                                    (keyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                        }
                        count = counterValue.toByte().toInt()
                    } else {
                        // Without cipherBytes, the count comes from shortTable at position plus
                        // the masked keyA, offset by the masked keyB and narrowed to a short.
                        count = ((shortTable!![position + (keyA.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                                (keyB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                // Only a positive count produces characters. Otherwise builder stays empty and
                // that is what is returned.
                if (count > 0) {
                    var state = (stateA + 35) % 128
                    stateB = state
                    // Start index into the table, to be read backwards. When the count was
                    // encoded, the parity of the next stateA step can add one more.
                    val start = position + count - 2 + (keyA.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    val extra: Int
                    if (isEncoded) {
                        state += 77
                        stateA = state % 128
                        extra = if (state % 2 == 0) 1 else 0
                    } else {
                        extra = 0
                    }
                    parcel.ArtificialStackFrames = start + extra
                    val measuredKey = thirdKey
                    var appendMethod = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (appendMethod == null) {
                        val first = 21 - (ViewConfiguration.getTouchSlop() shr 8)
                        val second = 2043 - Color.blue(0)
                        val third = (TextUtils.indexOf("", '0', 0, 0) + 12291).toChar()
                        appendMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1074284560, false,
                            decodeString(3, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                    }
                    // The reflected four-argument method receives the parcel, seed, thirdKey and
                    // builder and returns a StringBuilder. The parcel's current character is
                    // appended as the first char and kept as the previous character.
                    val appended = (appendMethod as Method).invoke(null, parcel, seed, measuredKey, builder)
                    (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    // XOR with the long constant followed by toByte keeps only its low 8 bits, so
                    // each byte is XORed with the constant's lowest byte.
                    var tmp = cipherBytes
                    if (tmp != null) {
                        val length = tmp.size
                        val decoded = ByteArray(length)
                        for (i in 0 until length) {
                            decoded[i] = (tmp[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        }
                        tmp = decoded
                    }
                    // Chooses between reading cipherBytes and reading shortTable. The byte table
                    // is used only when it exists and stateA + 23 is odd.
                    val isNormalPath: Boolean
                    if (tmp != null) {
                        val step = stateA + 23
                        stateB = step % 128
                        isNormalPath = step % 2 != 0
                    } else {
                        isNormalPath = false
                    }
                    parcel.ICustomTabsCallback = 1
                    // Each further char is the previous char's code plus ((table entry + addend),
                    // narrowed, XOR xorKey). For example, a previous code of 100 with entry +
                    // addend = 3 and xorKey 0 gives 103. The index steps down once per char, and
                    // the counter runs from 1 up to count - 1.
                    while (parcel.ICustomTabsCallback < count) {
                        if (isNormalPath) {
                            val modifyByte = (cipherBytes!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            parcel.ICustomTabsCallbackStub = (parcel.a.code + ((modifyByte + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val modifyShort = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            parcel.ICustomTabsCallbackStub = (parcel.a.code + ((modifyShort + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                // The completed text goes into result[0] for the caller to read.
                val text = builder.toString()
                val step = stateA + 31
                stateB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                result[0] = text
            } catch (error: Throwable) {
                // Reflective invoke wraps thrown exceptions in InvocationTargetException.
                // Rethrowing the cause lets callers see the original exception, or the throwable
                // itself when it has no cause.
                throw error.cause ?: error
            }
        }
    }
}
