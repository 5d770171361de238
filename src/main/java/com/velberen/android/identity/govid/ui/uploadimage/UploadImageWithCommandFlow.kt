/*
 * Uploads one wrapped image and, only once that upload succeeds, sends a command response built
 * from the upload's value and returns the command that comes back. The wrapper supplies the image
 * data, file id info and fingerprint, and its file id info is overwritten with the upload's value
 * before the command is sent. A failure in either step is logged and returned at once as
 * Result.Unexpected, so no command is sent after a failed upload. The companion builds the log
 * message strings at run time from index-based lookups and reflectively resolved methods.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.api.StepUpConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult

import java.lang.reflect.Method

import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Handle the sequence
 *      - send the Upload Image message for the (wrapped) image
 *      - handle an error scenario or the file id returned for the upload
 *      - bundle up a Command response, send it and return the Command received
 */
internal class UploadImageWithCommandFlow(
    private val wrapper: UploadImageManagerImpl.UploadWrapper,
    private val impl: UploadImageManagerImpl,
    private val imageType: ImageType
) {
    /**
     * Returns the received command when done. Image upload and command errors
     * returned otherwise.
     */
    internal suspend operator fun invoke(
        stepUpConfig: StepUpConfig
    ): Result<UploadImageResult> {

        // The current wrapper.fileIdInfo, the image data and imageType are passed together to
        // impl.uploadImage.
        wrapper.imageData.let { image ->
            wrapper.fileIdInfo.let {
                impl.uploadImage(
                    it,
                    image,
                    imageType
                )
            }
        }.let {
            // The Unexpected branch returns from invoke itself, because let is inline, so the run
            // block below only ever receives the Expected branch's lastIndexValue().
            when (it) {
                is Result.Expected -> it.lastIndexValue()
                is Result.Unexpected -> {
                    impl.getLogger().logThrowable(it.lastValue(), decodedString(26, 3, charArrayOf()))
                    return Result.Unexpected(it.lastValue())
                }
            }
        }.run {
            // From here on, this is the value the upload produced.
            impl.getLogger().verbose(decodedString(56, 78, charArrayOf()), imageType, this)
            // The wrapper keeps the upload's value, so anything that later reads
            // wrapper.fileIdInfo sees it rather than the value sent to the upload.
            wrapper.fileIdInfo = this
            // The response is always built with error = false, and the image steps are fetched at
            // this moment, after the upload has finished.
            impl.dataLayer().sendCommand(
                UploadImageManagerImpl.buildCommandResponse(
                    this.keyA(),
                    imageType,
                    stepUpConfig.secondary(),
                    wrapper.fingerprint,
                    error = false,
                    imageSteps = impl.dataLayer().fetchSteps()
                )
            ).let {
                // As with the upload, the Unexpected branch returns from invoke, so the value of
                // the whole chain is always the Expected result built here.
                when (it) {
                    is Result.Expected -> it.lastIndexValue().let { command ->
                        impl.getLogger().verbose(decodedString(45, 76, charArrayOf()), command)
                        Result.Expected(
                            UploadImageResult(
                                command
                            )
                        )
                    }
                    is Result.Unexpected -> {
                        impl.getLogger().logThrowable(it.lastValue(), decodedString(26, 103, charArrayOf()))
                        return Result.Unexpected(it.lastValue())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Byte source that decodeName reads from when asked for more than one byte.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Characters that decodeMessage maps one by one into its lookup table.
         */
        private val encodedChars = charArrayOf()
        /**
         * Mapped through the same reflective method as the table; the resulting code is the row
         * width and modulus used by decodeMessage.
         */
        private val keyChar = '\ucfcd'

        /**
         * Runs decodeMessage into a one-slot array and interns the result, so equal messages share
         * one String instance.
         */
        private fun decodedString(length: Int, offset: Byte, encoded: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeMessage(length, offset, encoded, out)
            return (out[0] as String).intern()
        }

        /**
         * A is the output length, B the amount subtracted from characters handled by shifting, and
         * C the input characters read in pairs.
         */
        private fun decodeMessage(A: Int, B: Byte, C: CharArray, out: Array<Any?>) {
            // s holds the pair cursor and the per-pair values; the values read after the
            // reflective calls are not assigned by this method before they are read.
            val s = ICustomTabsService()

            // Translate the lookup table through the reflectively resolved char mapping
            val table = CharArray(encodedChars.size)
            for (i in encodedChars.indices) {
                table[i] = try {
                    // The method comes from the cached lookup by number, or from the longer
                    // overload when that returns null.
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            41, 1218, 0.toChar(), 1453215924, false,
                            decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )) as Method
                    method.invoke(null, encodedChars[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions, so rethrowing the cause surfaces the
                    // original error.
                    throw e.cause ?: e
                }
            }

            val c = try {
                val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        41, 1218, 0.toChar(), 1453215924, false,
                        decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )) as Method
                method.invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.code

            // Every slot from 0 to A - 1 is filled before the final XOR pass.
            val nc = CharArray(A)
            var newLength = A

            // An odd trailing char is only shifted by the offset
            if (A % 2 != 0) {
                // For example, with A = 45, indices 0 to 43 are decoded as pairs and index 44 only
                // by subtracting B.
                newLength = A - 1
                nc[newLength] = (C[newLength].code - B).toChar()
            }

            // With fewer than two characters left for pairing, the pair loop is skipped.
            if (newLength > 1) {
                s.ICustomTabsCallbackStub = 0

                while (s.ICustomTabsCallbackStub < newLength) {
                    s.CoroutineDebuggingKt = C[s.ICustomTabsCallbackStub]
                    s.ICustomTabsCallback = C[s.ICustomTabsCallbackStub + 1]

                    // A pair of two equal characters bypasses the table and is only shifted by B.
                    if (s.CoroutineDebuggingKt == s.ICustomTabsCallback) {
                        /**
                         * If double letters
                         */
                        nc[s.ICustomTabsCallbackStub] = (s.CoroutineDebuggingKt.code - B).toChar()
                        nc[s.ICustomTabsCallbackStub + 1] = (s.ICustomTabsCallback.code - B).toChar()
                    } else {
                        val position = try {
                            val method = (MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    23, 1926, 4345.toChar(), -1009003530, false,
                                    decodeName(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )) as Method
                            method.invoke(null, s, s, c, s, s, c, s, s, c, s, s, c, s) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // This branch and the two below treat table as rows of c characters, each
                        // index being row * c + column.
                        if (position == s.ICustomTabsService) {
                            val first = try {
                                val method = (MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                        68, 1150, 41096.toChar(), -423821741, false,
                                        decodeName(0, 0, nameBytes.size.toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )) as Method
                                method.invoke(null, s, s, c, c, s, s, c, c, s, c, s) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = s.ArtificialStackFrames * c + s.ICustomTabsService
                            nc[s.ICustomTabsCallbackStub] = table[first]
                            nc[s.ICustomTabsCallbackStub + 1] = table[second]
                        } else if (s.a == s.ArtificialStackFrames) {
                            // Adding c - 1 before the modulus keeps the column non-negative: with
                            // c = 5, column 0 becomes 4 rather than -1.
                            s.ICustomTabsCallbackStubProxy = (s.ICustomTabsCallbackStubProxy + c - 1) % c
                            s.ICustomTabsService = (s.ICustomTabsService + c - 1) % c
                            val first = s.a * c + s.ICustomTabsCallbackStubProxy
                            val second = s.ArtificialStackFrames * c + s.ICustomTabsService
                            nc[s.ICustomTabsCallbackStub] = table[first]
                            nc[s.ICustomTabsCallbackStub + 1] = table[second]
                        } else {
                            // Different rows: each character takes its own row with the other
                            // character's column.
                            val first = s.a * c + s.ICustomTabsService
                            val second = s.ArtificialStackFrames * c + s.ICustomTabsCallbackStubProxy
                            nc[s.ICustomTabsCallbackStub] = table[first]
                            nc[s.ICustomTabsCallbackStub + 1] = table[second]
                        }
                    }

                    // The cursor always moves by a whole pair, so the odd trailing index is never
                    // read here.
                    s.ICustomTabsCallbackStub += 2
                }
            }

            // The XOR is applied to all A characters, including the shifted pairs and the trailing
            // character.
            for (k in 0 until A)
                nc[k] = (nc[k].code xor 0x359a).toChar()

            out[0] = String(nc)
        }

        /**
         * Builds a String of length * 3 + 1 bytes, decoded as ISO-8859-1 so each byte becomes one
         * character.
         */
        private fun decodeName(length: Short, start: Byte, seed: Byte): String {
            val source = nameBytes
            val count = length * 3
            // The index is incremented before each read, so the first byte read from source is at
            // 4 - start * 3.
            var index = 3 - start * 3
            // The first byte written is always seed * 2 + 113 and never reads source.
            var value = seed * 2 + 113
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var pos = -1
            // Each pass writes the current value and only then checks for the end, so with length
            // 0 the loop stops after one byte.
            while (true) {
                pos++
                index++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Every later byte is the previous value minus the next source byte.
                value = -source[index] + value
            }
        }
    }
}
