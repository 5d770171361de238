/*
 * Turns the biometric hardware state reported by hardware() into a BiometricPromptConfig built
 * from localized string resources, with the cancel label uppercased wherever a config is built.
 * Unavailable hardware gets no config: each such branch fills a one-slot array through
 * decodeString and throws a RuntimeException carrying the resulting string. decodeString maps
 * decodeChars through methods obtained from MediaBrowserCompat.CoroutineDebuggingKt and invoked
 * reflectively, then rotates, reverses and shifts the selected range. decodeBytes supplies name
 * strings for two of those lookups, and the ArtificialStackFrames field of one
 * IconCompatParcelizer instance serves as the shared loop index.
 */
package com.velberen.android.identity.signin.biometric

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Builds a [BiometricPromptConfig] based on the hardware specific [BiometricSdk.getHardware] result.
 */
fun BiometricSdk.buildPromptConfigForHardware(context: Context): BiometricPromptConfig = when (hardware()) {
    // The three Available branches differ only in which face, fingerprint or generic string
    // resources they read. All of them fill the same four constructor fields.
    BiometricHardware.Available.FaceUnlockOnly -> context.run {
        val title = getString(R.string.face_prompt_title)
        val subtitle = getString(R.string.face_prompt_subtitle)
        val deviceCredential = getString(R.string.face_prompt_device_credential)
        // Uppercasing uses the default locale rules of String.uppercase(), so the cancel label is
        // shown in capitals however the resource is written.
        val cancel = getString(R.string.biometric_prompt_cancel).uppercase()

        BiometricPromptConfig(
            title = title,
            cancelTitle = cancel,
            subtitle = subtitle,
            deviceCredentialTitle = deviceCredential,
        )
    }

    BiometricHardware.Available.FingerprintOnly -> context.run {
        val title = getString(R.string.fingerprint_prompt_title)
        val subtitle = getString(R.string.fingerprint_prompt_subtitle)
        val deviceCredential = getString(R.string.fingerprint_prompt_device_credential)
        val cancel = getString(R.string.biometric_prompt_cancel).uppercase()

        BiometricPromptConfig(
            title = title,
            cancelTitle = cancel,
            subtitle = subtitle,
            deviceCredentialTitle = deviceCredential
        )
    }

    BiometricHardware.Available.GenericBiometric -> context.run {
        val title = getString(R.string.generic_biometric_prompt_title)
        val subtitle = getString(R.string.generic_biometric_prompt_subtitle)
        val deviceCredential = getString(R.string.generic_biometric_prompt_device_credential)
        val cancel = getString(R.string.biometric_prompt_cancel).uppercase()

        BiometricPromptConfig(
            title = title,
            cancelTitle = cancel,
            subtitle = subtitle,
            deviceCredentialTitle = deviceCredential
        )
    }

    // Both Unavailable branches end by throwing, so a caller gets no config when the device lacks
    // suitable sensors. The when has no else branch.
    BiometricHardware.Unavailable.NoSensors -> {
        // decodeString returns nothing. It writes its text into slot 0 of this array, which is why
        // the slot is read back and cast to String.
        val result = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), result)
        throw RuntimeException((result[0] as String).intern())
    }
    BiometricHardware.Unavailable.NoStrongSensors -> {
        val result = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), result)
        throw RuntimeException((result[0] as String).intern())
    }
}

/**
 * Builds a [BiometricPromptConfig] based on the [userName] and hardware specific [BiometricSdk.getHardware] result.
 */
fun BiometricSdk.buildPromptConfig(context: Context, userName: String?): BiometricPromptConfig = when (hardware()) {
    is BiometricHardware.Available -> {
        // With no user name the config carries only title and cancel label. The remaining
        // constructor parameters keep their defaults.
        if (userName == null) {
            BiometricPromptConfig(
                title = context.getString(R.string.biometric_prompt_title),
                cancelTitle = context.getString(R.string.biometric_prompt_cancel).uppercase()
            )
        } else {
            // The user name is passed as a format argument to the description resource, so it is
            // substituted into that string's placeholder.
            BiometricPromptConfig(
                title = context.getString(R.string.biometric_prompt_title),
                description = context.getString(R.string.biometric_prompt_user_description, userName),
                cancelTitle = context.getString(R.string.biometric_prompt_cancel).uppercase()
            )
        }
    }

    // Unavailable hardware is handled here exactly as in buildPromptConfigForHardware.
    BiometricHardware.Unavailable.NoSensors -> {
        val result = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), result)
        throw RuntimeException((result[0] as String).intern())
    }
    BiometricHardware.Unavailable.NoStrongSensors -> {
        val result = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), result)
        throw RuntimeException((result[0] as String).intern())
    }
}

/**
 * decodeBytes reads successive entries of this table as subtrahends.
 */
private val decodeTable: ByteArray = byteArrayOf()

/**
 * decodeString maps this array char by char before it takes a sub-range.
 */
private val decodeChars: CharArray? = charArrayOf()

/**
 * Decodes an obfuscated string into loggingData[0]. Every char of [decodeChars] is first mapped
 * through a reflectively loaded transform; the range given by obfuscationKey[0] and obfuscationKey[1]
 * is then chained through further transforms chosen by the flags in [encoded], rotated by
 * obfuscationKey[3], reversed when [wasModified] is set and shifted down by obfuscationKey[2].
 */
private fun decodeString(encoded: ByteArray?, wasModified: Boolean, obfuscationKey: IntArray, loggingData: Array<Any?>) {
    // The mapper instance is used only for its ArtificialStackFrames field, which serves as the
    // loop index in every loop after the first mapping pass.
    val mapper = IconCompatParcelizer()
    val offset = obfuscationKey[0]
    val length = obfuscationKey[1]
    val shift = obfuscationKey[2]
    val rotation = obfuscationKey[3]
    var mappedCharArray: CharArray? = decodeChars
    if (mappedCharArray != null) {
        val size = mappedCharArray.size
        val response = CharArray(size)
        var i = 0
        while (i < size) {
            val v = mappedCharArray[i]
            response[i] = try {
                // The single-key lookup is tried first. If it yields null, the seven-argument
                // overload is called with values built from framework calls. The result is cast to
                // Method and invoked statically with a null receiver.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - KeyEvent.normalizeMetaState(0),
                        Color.argb(0, 0, 0, 0) + 118,
                        (31111 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        -1142533773,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, v.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException.
                // Rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
            i++
        }
        mappedCharArray = response
    }

    // Only length chars starting at offset of the mapped array take part in the later steps.
    val src = CharArray(length)
    System.arraycopy(mappedCharArray, offset, src, 0, length)
    // When encoded is null, the copied range is used as is and the chained transform is skipped.
    val buffer = encoded?.let {
        val destination = CharArray(length)
        mapper.ArtificialStackFrames = 0
        var prep = '\u0000'
        while (mapper.ArtificialStackFrames < length) {
            // A flag byte of 1 selects one two-argument transform, and any other value selects a
            // second one. Both receive the current source char and prep.
            if (it[mapper.ArtificialStackFrames] == 1.toByte()) {
                val index = mapper.ArtificialStackFrames
                val newChar = src[mapper.ArtificialStackFrames]
                val value = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            35 - TextUtils.indexOf("", '0'),
                            Gravity.getAbsoluteGravity(0, 0) + 532,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            1183427351,
                            false,
                            decodeBytes(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, newChar.code, prep.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                destination[index] = value
            } else {
                val index = mapper.ArtificialStackFrames
                val newChar = src[mapper.ArtificialStackFrames]
                val value = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                        ?: run {
                            val first = 24 - Gravity.getAbsoluteGravity(0, 0)
                            val second = 345 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val third = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3705).toChar()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                third,
                                -602303692,
                                false,
                                decodeBytes(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                    (method as Method).invoke(null, newChar.code, prep.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                destination[index] = value
            }
            // Nothing else in this loop changes mapper.ArtificialStackFrames, so the loop's
            // progress rests entirely on the call below.
            prep = destination[mapper.ArtificialStackFrames]
            // The loaded method advances the index held by mapper
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", "", 0, 0) + 30,
                        253 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        783396860,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, mapper, mapper)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        destination
    } ?: src

    // This is a left rotation. For length 5 and rotation 2, splitSize is 3 and "abcde" becomes
    // "cdeab".
    if (rotation > 0) {
        val preRotation = CharArray(length)
        // The copy is needed because buffer is both source and destination of the two arraycopy
        // calls.
        System.arraycopy(buffer, 0, preRotation, 0, length)
        val splitSize = length - rotation
        System.arraycopy(preRotation, 0, buffer, splitSize, rotation)
        System.arraycopy(preRotation, rotation, buffer, 0, splitSize)
    }
    // This reverses the range, so "abc" becomes "cba". The temporary array avoids overwriting
    // chars that are still to be read.
    if (wasModified) {
        val temp = CharArray(length)
        mapper.ArtificialStackFrames = 0
        while (mapper.ArtificialStackFrames < length) {
            temp[mapper.ArtificialStackFrames] = buffer[length - mapper.ArtificialStackFrames - 1]
            mapper.ArtificialStackFrames = mapper.ArtificialStackFrames + 1
        }
        System.arraycopy(temp, 0, buffer, 0, temp.size)
    }
    if (shift > 0) {
        mapper.ArtificialStackFrames = 0
        while (mapper.ArtificialStackFrames < length) {
            // Each char is lowered by the shift value, so with shift 3 the char 'd' becomes 'a'.
            buffer[mapper.ArtificialStackFrames] = buffer[mapper.ArtificialStackFrames] - obfuscationKey[2]
            mapper.ArtificialStackFrames = mapper.ArtificialStackFrames + 1
        }
    }
    // The result goes to the caller through loggingData[0], the same slot the throwing branches
    // read.
    loggingData[0] = String(buffer)
}

/**
 * Rebuilds a short name by subtracting successive [decodeTable] entries from a start value;
 * each resulting byte is read as a Latin-1 char.
 */
private fun decodeBytes(length: Short, offset1: Short, offset2: Short): String {
    // The output always has length*2+1 chars: one start value plus one for each table entry read.
    val temp = ByteArray(length * 2 + 1)
    // Table reading begins at index 4 + 3*offset1, and offset2 raises the start value above 105.
    // With length 0 the loop never runs and only the start value is emitted.
    var localSalt = 4 + offset1 * 3
    var value = 105 + offset2
    var index = 0
    temp[index] = value.toByte()
    while (index != length * 2) {
        // Each step subtracts the next table entry from the running value, so each char depends on
        // all earlier entries.
        value -= decodeTable[localSalt++]
        temp[++index] = value.toByte()
    }
    // Masking with 0xFF reads each byte as unsigned. This maps it to a char from 0 to 255, as
    // Latin-1 does.
    return String(CharArray(temp.size) { (temp[it].toInt() and 0xFF).toChar() })
}
