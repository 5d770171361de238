/*
 * Holds the eight sub-fingerprints gathered for one upload as a value with field-wise equals and
 * hashCode. Instances come from Builder.build, which assembles each part from its own builder, or
 * from withImage, which copies an existing instance with a new image part. toString joins the
 * parts with label strings that are not written as literals but produced at run time by the two
 * companion dispatch routines. Those routines rebuild text one character at a time using methods
 * fetched by reflection. decodeString supplies the one-character strings passed to those
 * reflective lookups.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.StringPermuter
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * All eight parts are read-only properties fixed at construction, so a changed part means a new
 * instance, as withImage does.
 */
class UploadFingerprint(
    val initiate: InitiateFingerprint,
    val verification: VerificationFingerprint,
    val camera: CameraFingerprint,
    val image: ImageFingerprint,
    val capture: CaptureFingerprint,
    val benchmark: BenchmarkFingerprint,
    val timing: TimingFingerprint,
    val precapture: PreCaptureFingerprint
) {
    companion object {
        /**
         * Source bytes that decodeString reads past its first output byte; every shown caller
         * returns before that read happens.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        private const val keyLength: Int = 237
        /**
         * Used twice in the first dispatch: XORed with a constant to form the permutation seed,
         * and passed unchanged as the third argument of each per-character decode call.
         */
        private var decodeSeedA: Long = 5648482961485017624L
        /**
         * This field and the two below are XORed with one shared 64-bit constant and folded into
         * every output character of the second dispatch, so they act as one fixed mask per call.
         */
        private var decodeSeedB: Long = -2211835783358727520L
        private var decodeKeyInt: Int = -412632416
        private var decodeKeyChar: Char = '\ud3da'

        /**
         * Yields an instance built entirely from default sub-builders, so Builder.build's
         * capture-mode check decides whether the default timing part has its auto-capture time
         * cleared.
         */
        fun createDefault(): UploadFingerprint {
            return Builder().build()
        }

        /**
         * Copies all parts except image by reference, so the result shares seven part objects with
         * the argument and differs only in image; the argument itself is not changed.
         */
        @JvmStatic
        fun withImage(fingerprint: UploadFingerprint, image: ImageFingerprint): UploadFingerprint {
            return create(
                fingerprint.initiate,
                fingerprint.verification,
                fingerprint.camera,
                image,
                fingerprint.capture,
                fingerprint.benchmark,
                fingerprint.timing,
                fingerprint.precapture
            )
        }

        /**
         * Only forwards to the constructor in the same argument order; withImage relies on that
         * order to keep each part in its slot.
         */
        private fun create(
            initiate: InitiateFingerprint,
            verification: VerificationFingerprint,
            camera: CameraFingerprint,
            image: ImageFingerprint,
            capture: CaptureFingerprint,
            benchmark: BenchmarkFingerprint,
            timing: TimingFingerprint,
            precapture: PreCaptureFingerprint
        ): UploadFingerprint {
            return UploadFingerprint(initiate, verification, camera, image, capture, benchmark, timing, precapture)
        }

        // Decodes an encoded string and stores it in objIArr[0]
        private fun dispatch(shift: Int, encoded: CharArray, objIArr: Array<Any?>) {
            // The StringPermuter doubles as the loop cursor: index walks the permuted array and
            // offset tracks the distance from the first payload character.
            val parcelable = StringPermuter()
            // The permuted array has a four-character key prefix followed by the payload, which is
            // why the loop starts at index 4 and the result drops those four characters.
            val decodeMethod = StringPermuter.permute(decodeSeedA xor 0xfd7ea5f3076c89feUL.toLong(), encoded, shift)
            parcelable.index = 4
            // The loop has no increment of its own, so it only advances when the second reflective
            // call below changes parcelable.index.
            while (parcelable.index < decodeMethod.size) {
                parcelable.offset = parcelable.index - 4
                val position = parcelable.index
                // Each payload character is XORed with one of the four prefix characters chosen by
                // index % 4, e.g. index 9 pairs with prefix character 1.
                val mixed = (decodeMethod[parcelable.index].code xor decodeMethod[parcelable.index % 4].code).toLong()
                val offset = parcelable.offset.toLong()
                val seed = decodeSeedA
                val decodeChar: Char = try {
                    val args = arrayOf<Any?>(mixed, offset, seed)
                    // The integer key is looked up first; only when it yields null is the
                    // seven-argument overload used to obtain the Method taking three longs.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val nameStart: Byte = 0
                        val nameLength: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (android.os.Process.myTid() shr 22) + 25,
                            (KeyEvent.getMaxKeyCode() shr 16) + 1834,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 38002).toChar(),
                            1668763518,
                            false,
                            decodeString(nameStart.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x35).toByte()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in an exception whose cause is the real error, so
                    // rethrowing the cause lets callers see what the invoked method threw.
                    throw e.cause ?: e
                }
                // Writes back in place, so a later step that reads earlier positions sees decoded
                // characters rather than encoded ones.
                decodeMethod[position] = decodeChar
                // Receives the cursor object as both arguments and returns nothing used here; its
                // only visible effect must be moving the cursor forward.
                try {
                    val args = arrayOf<Any?>(parcelable, parcelable)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val nameStart: Byte = 0
                        val nameLength: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionGroup(0L) + 31,
                            ImageFormat.getBitsPerPixel(0) + 437,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 31774).toChar(),
                            -2022676224,
                            false,
                            decodeString(nameStart.toShort(), nameLength.toInt(), (nameLength.toInt() or 0x33).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // For a permuted array of 10 characters this keeps positions 4 through 9, a
            // 6-character string.
            objIArr[0] = String(decodeMethod, 4, decodeMethod.size - 4)
        }

        // Decodes an encoded string with the given key arrays and stores it in objIArr[0]
        private fun dispatch(
            encoded: CharArray,
            key: Char,
            seed: CharArray,
            offset: Int,
            mask: CharArray,
            objIArr: Array<Any?>
        ) {
            // Its CoroutineDebuggingKt field is the output position, and ArtificialStackFrames
            // carries a character produced by the reflective steps into shiftedCharArray.
            val decrypter = ICustomTabsService_Parcel()
            val seedArrayCount = mask.size
            val shiftedCharArray = CharArray(seedArrayCount)
            val seedCharCount = seed.size
            val encryptedCharArray = CharArray(seedCharCount)
            // Both key arrays are copied so the in-loop writes never change the caller's mask or
            // seed arrays.
            mask.copyInto(shiftedCharArray, destinationOffset = 0, startIndex = 0, endIndex = seedArrayCount)
            seed.copyInto(encryptedCharArray, destinationOffset = 0, startIndex = 0, endIndex = seedCharCount)

            // Before the loop, mask[0] is XORed with key and seed[2] is raised by offset, so the
            // same arrays give different output for different key and offset values.
            shiftedCharArray[0] = (shiftedCharArray[0].code xor key.code).toChar()
            encryptedCharArray[2] = (encryptedCharArray[2].code + offset.toChar().code).toChar()

            val charCount = encoded.size
            val decryptedCharArray = CharArray(charCount)
            decrypter.CoroutineDebuggingKt = 0
            // One output character per encoded character, in order; position i of the result
            // depends only on encoded[i] and the key state at that step.
            while (decrypter.CoroutineDebuggingKt < charCount) {
                val first: Int = try {
                    // The first two reflective calls each read the cursor and return an index;
                    // first selects a seed character and second selects the slot updated at the
                    // end of this step.
                    val args = arrayOf<Any?>(decrypter)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 15,
                            2247 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second: Int = try {
                    val args = arrayOf<Any?>(decrypter)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val red = Color.red(0) + 15
                        val tapTimeout = (ViewConfiguration.getTapTimeout() shr 16) + 597
                        val nameChar = (TextUtils.indexOf("", "", 0, 0) + 54782).toChar()
                        val nameStart: Byte = 0
                        val nameLength: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            red,
                            tapTimeout,
                            nameChar,
                            2052617870,
                            false,
                            decodeString(nameStart.toShort(), nameLength.toInt(), nameLength),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask slot is chosen by position % 4, so this reads mask indices 0 to 3 and
                // needs at least four mask characters.
                val temp = shiftedCharArray[decrypter.CoroutineDebuggingKt % 4].code * 32718
                val firstChar = encryptedCharArray[first]
                // Passes the cursor with the two derived numbers; the returned value is ignored,
                // so any effect shows up through the cursor's fields read below.
                try {
                    val args = arrayOf<Any?>(decrypter, temp, firstChar.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val lastIndex = TextUtils.lastIndexOf("", '0') + 20
                        val resolvedSize = 801 - View.resolveSize(0, 0)
                        val nameChar = Color.alpha(0).toChar()
                        val nameStart: Byte = 0
                        val nameLength: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lastIndex,
                            resolvedSize,
                            nameChar,
                            -1676170234,
                            false,
                            decodeString(nameStart.toShort(), nameLength.toInt(), (nameLength + 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Combines the second-indexed mask character with the seed character at first; the
                // resulting char replaces seed[second].
                val temp2 = shiftedCharArray[second].code * 32718
                val secondChar = encryptedCharArray[first]
                val temp3: Char = try {
                    val args = arrayOf<Any?>(temp2, secondChar.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val threadTime = 44 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        val rgb = Color.rgb(0, 0, 0) + 16778475
                        val nameChar = (ExpandableListView.getPackedPositionGroup(0L) + 16855).toChar()
                        val nameStart: Byte = 0
                        val nameLength: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            threadTime,
                            rgb,
                            nameChar,
                            1857473474,
                            false,
                            decodeString(nameStart.toShort(), nameLength.toInt(), (nameLength + 2).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // These two writes feed back into later steps, so each output character depends on
                // all earlier ones and the steps must run in order.
                encryptedCharArray[second] = temp3
                shiftedCharArray[second] = decrypter.ArtificialStackFrames

                val index = decrypter.CoroutineDebuggingKt
                val encodedChar = encoded[decrypter.CoroutineDebuggingKt]
                // XORs the updated mask character with the encoded character and then with the
                // three constant terms built from decodeSeedB, decodeKeyInt and decodeKeyChar,
                // keeping the low 16 bits as a char.
                decryptedCharArray[index] = ((shiftedCharArray[second].code xor encodedChar.code).toLong() xor
                    (decodeSeedB xor 0xe14dfb12e767baa0UL.toLong()) xor
                    (decodeKeyInt.toLong() xor 0xe14dfb12e767baa0UL.toLong()).toInt().toLong() xor
                    (decodeKeyChar.code.toLong() xor 0xe14dfb12e767baa0UL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                // Advances the same counter the loop tests; the reflective calls above read it
                // through the decrypter argument.
                decrypter.CoroutineDebuggingKt++
            }
            // The result has exactly as many characters as encoded, so an empty encoded array
            // gives an empty string.
            val str: String = String(decryptedCharArray)
            objIArr[0] = str
        }

        // Builds the method name used for the reflective lookups above
        private fun decodeString(
            cs: Short,
            bytesCount: Int,
            byteIndex: Byte
        ): String {
            // The first output byte is byteIndex + 67; every shown caller passes 0 for cs and
            // bytesCount, so only byteIndex changes the result.
            var decoded = byteIndex + 67
            val start = bytesCount * 4
            val dataBytes = encodedBytes
            var end = 4 - cs * 2
            // With bytesCount 0, start and x are both 0, so result holds one byte and the loop
            // writes it and returns on the first pass.
            val result = ByteArray(1 - start)
            val x = 0 - start
            var i = -1
            // dataBytes points to a non-null array, so this adjustment branch does not run.
            if (dataBytes == null) {
                decoded += (-x)
                end++
            }
            while (true) {
                i += 1
                result[i] = decoded.toByte()
                if (i == x) {
                    // This constructor puts 0 in the high byte of each char, so each byte becomes
                    // a char from 0 to 255 with no charset decoding.
                    return java.lang.String(result, 0).toString()
                }
                // Reached only when x is negative; each later byte is the previous value minus the
                // next source byte, read from index 4 - 2 * cs onward.
                decoded += (-dataBytes[end])
                end++
            }
        }
    }

    /**
     * Appends a label before each part in constructor order and closes with ')'; every label comes
     * from one of the dispatch routines and is interned before use.
     */
    override fun toString(): String {
        val shiftAmount: Array<Any?> = arrayOfNulls(1)
        // Each dispatch call writes its string into slot 0 of a fresh one-element array, which is
        // read back and cast to String.
        dispatch(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), shiftAmount)
        val str = (shiftAmount[0] as String).intern()
        val builder = StringBuilder(str).append(initiate)

        val objIArr3: Array<Any?> = arrayOfNulls(1)
        // The key char and the offset are computed from platform calls, so the key state that
        // decides this label's text is fixed only when the call is made.
        dispatch(
            charArrayOf(), (64715 - View.MeasureSpec.getMode(0)).toChar(), charArrayOf(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2143013523, charArrayOf(), objIArr3
        )
        val str2: String = (objIArr3[0] as String).intern()
        builder.append(str2).append(verification)

        val objIArr4 = arrayOfNulls<Any?>(1)
        dispatch(-1 - TextUtils.indexOf("", '0', 0), charArrayOf(), objIArr4)
        val str3: String = (objIArr4[0] as String).intern()
        builder.append(str3).append(camera)

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val objIArr = arrayOfNulls<Any?>(1)
        dispatch(
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1,
            charArrayOf(), objIArr
        )
        val str4: String = (objIArr[0] as String).intern()
        builder.append(str4).append(image)

        val objIArr25 = arrayOfNulls<Any?>(1)
        dispatch(
            charArrayOf(), Drawable.resolveOpacity(0, 0).toChar(), charArrayOf(),
            View.getDefaultSize(0, 0), charArrayOf(), objIArr25
        )
        val str23: String = (objIArr25[0] as String).intern()
        builder.append(str23).append(capture)

        val objIArr26 = arrayOfNulls<Any?>(1)
        dispatch(
            charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16).toChar(), charArrayOf(),
            TextUtils.indexOf("", ""), charArrayOf(), objIArr26
        )
        val str24: String = (objIArr26[0] as String).intern()
        builder.append(str24).append(benchmark)

        val objIArr28 = arrayOfNulls<Any?>(1)
        dispatch(
            charArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), charArrayOf(),
            View.combineMeasuredStates(0, 0) + 2115032758, charArrayOf(), objIArr28
        )
        val str26 = ((objIArr28[0] as String).intern())
        builder.append(str26).append(timing)

        val objIArr29 = arrayOfNulls<Any?>(1)
        dispatch(
            charArrayOf(), (34720 - Color.argb(0, 0, 0, 0)).toChar(), charArrayOf(),
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 513731604, charArrayOf(), objIArr29
        )
        val str28: String = (objIArr29[0] as String).intern()

        // The last label sits between timing and precapture; the closing parenthesis is added
        // directly and is not decoded.
        return builder.append(str28).append(precapture).append(')').toString()
    }

    /**
     * Folds all eight part hashes with the multiplier 31 in the same order equals compares them,
     * so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = initiate.hashCode()
        result = 31 * result + verification.hashCode()
        result = 31 * result + camera.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + capture.hashCode()
        result = 31 * result + benchmark.hashCode()
        result = 31 * result + timing.hashCode()
        result = 31 * result + precapture.hashCode()
        return result
    }

    /**
     * Identity is checked first; otherwise each part is compared by its own equals, and the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFingerprint) return false

        if (initiate != other.initiate) return false
        if (verification != other.verification) return false
        if (camera != other.camera) return false
        if (image != other.image) return false
        if (capture != other.capture) return false
        if (benchmark != other.benchmark) return false
        if (timing != other.timing) return false
        if (precapture != other.precapture) return false

        return true
    }

    /**
     * Collects one mutable sub-builder per part; build turns them into parts without clearing
     * them, so later edits and builds start from the earlier state.
     */
    class Builder {
        /**
         * initiate and verification can be replaced with other builders; the other six are fixed
         * and only their contents can change.
         */
        var initiate: InitiateFingerprint.Builder = InitiateFingerprint.Builder()
        var verification: VerificationFingerprint.Builder = VerificationFingerprint.Builder()
        val camera: CameraFingerprint.Builder = CameraFingerprint.Builder()
        val image: ImageFingerprint.Builder = ImageFingerprint.Builder()
        val capture: CaptureFingerprint.Builder = CaptureFingerprint.Builder()
        val benchmark: BenchmarkFingerprint.Builder = BenchmarkFingerprint.Builder()
        val timing: TimingFingerprint.Builder = TimingFingerprint.Builder()
        val precapture: PreCaptureFingerprint.Builder = PreCaptureFingerprint.Builder()

        fun build(): UploadFingerprint {
            // Without automatic capture the auto-capture time is reset
            if (!camera.getCaptureMode().isAuto) {
                timing.setAutoCaptureTime(0L)
            }
            // The capture-mode check above must run before timing.build(), or the cleared
            // auto-capture time would not reach the built timing part.
            val initiateFingerprint = initiate.build()
            val verificationFingerprint = verification.build()
            val cameraFingerprint = camera.build()
            val imageFingerprint = image.build()
            val captureFingerprint = capture.build()
            val benchmarkFingerprint = benchmark.build()
            val timingFingerprint = timing.build()
            val preCaptureFingerprint = precapture.build()
            return UploadFingerprint(
                initiateFingerprint,
                verificationFingerprint,
                cameraFingerprint,
                imageFingerprint,
                captureFingerprint,
                benchmarkFingerprint,
                timingFingerprint,
                preCaptureFingerprint
            )
        }
    }
}
