/*
 * Turns an UploadFingerprint into one text payload. The nested initiate fingerprint is serialized
 * by the injected InitiateFingerprintSerializer. A body is then built by alternating labels read
 * from a packed character table with values from the image, camera, timing, capture and
 * verification parts. Every label and enum text comes from decodeString, which writes into a
 * one-slot out array that the caller must read before the next decode overwrites it. Enum-like
 * values become text through small when-based helpers or through dispatch, which routes by the sum
 * of two integer arguments. The finished body is filtered by a decoded regex and joined after the
 * initiate text, and one decoded substring is then swapped for another.
 */
package com.velberen.android.identity.govid.core.net.request.serializer

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.BenchmarkFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.CameraFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.CaptureFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.CaptureMode
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.IdDetectionAlgorithm
import com.velberen.android.identity.govid.common.internal.data.model.ImageFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.TimingFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.VerificationFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.camera.FocusMode
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.stepName
import o.IntBox
import runtime.MethodCache
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Holds only the initiate serializer; every other piece of state sits in the companion, and each
 * serialize call builds its own builders and out slot.
 */
class UploadFingerprintSerializer(private val initiateFingerprintSerializer: InitiateFingerprintSerializer):
    StringSerializer<UploadFingerprint> {

    /**
     * Works in three stages. The initiate text, with one decoded fragment removed, becomes the
     * prefix. The body collects label and value pairs in a fixed order. The body is then trimmed
     * and filtered before joining. The order of the appends is the order of fields in the output,
     * so moving or dropping a pair changes the output layout.
     */
    override fun serialize(`object`: UploadFingerprint): String {
        // Shared output slot for every decodeString call in this method; it holds only the string
        // from the most recent decode.
        val out = arrayOfNulls<Any>(1)
        val builder = StringBuilder()
        // Serialized first so the initiate part ends up ahead of every field of this upload in the
        // joined result.
        val initiate = initiateFingerprintSerializer.serialize(`object`.initiate)
        decodeString((ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
            -TextUtils.indexOf("", '0'), 175 - (ViewConfiguration.getFadingEdgeLength() shr 16), out)
        // append returns the same StringBuilder, so prefix and builder are one object and the
        // later prefix.append adds to this text. String.replace removes every occurrence of the
        // decoded fragment, not just the first.
        val prefix = builder.append(initiate.replace((out[0] as String).intern(), ""))

        decodeString(TextUtils.getOffsetBefore("", 0).toChar(), 22 - (ViewConfiguration.getScrollBarSize() shr 8),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 176, out)
        // The body starts with a decoded label followed by the image width; every later pair
        // appends its label before its value, so the labels separate the values.
        val body = StringBuilder((out[0] as String).intern()).append(`object`.image.imageResolution.width)

        decodeString((-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
            23 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 198, out)
        body.append((out[0] as String).intern()).append(`object`.image.imageResolution.height)

        decodeString((TextUtils.lastIndexOf("", '0', 0, 0) + 16894).toChar(), 28 - View.resolveSizeAndState(0, 0, 0),
            Color.red(0) + 222, out)
        // describeCaptureMode picks one of two decoded texts depending on whether the camera
        // capture mode is auto.
        body.append((out[0] as String).intern()).append(describeCaptureMode(`object`))

        decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            29 - TextUtils.lastIndexOf("", '0', 0), 250 - (ViewConfiguration.getWindowTouchSlop() shr 8), out)
        // StringBuilder.append(Boolean) writes the text true or false; the value is true when the
        // capture mode is not auto.
        body.append((out[0] as String).intern()).append(isCaptureNotFull(`object`))

        decodeString(((ViewConfiguration.getEdgeSlop() shr 16) + 53286).toChar(),
            28 - ((Process.getThreadPriority(0) + 20) shr 6),
            AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 279, out)
        // The rotation is appended as a number with no unit or formatting.
        body.append((out[0] as String).intern()).append(`object`.image.imageRotationDegrees)

        decodeString((Gravity.getAbsoluteGravity(0, 0) + 45831).toChar(), 32 - TextUtils.lastIndexOf("", '0', 0),
            308 - View.MeasureSpec.makeMeasureSpec(0, 0), out)
        // Goes through dispatch with a selector sum of 2, so a preview resolution of 1280 by 720
        // is written as 1280x720.
        body.append((out[0] as String).intern()).append(describePreviewResolution(`object`))

        decodeString((29077 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), 33 - View.resolveSize(0, 0),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 341, out)
        body.append((out[0] as String).intern()).append(describePictureResolution(`object`))

        decodeString(((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 47936).toChar(),
            ExpandableListView.getPackedPositionChild(0L) + 33, ExpandableListView.getPackedPositionType(0L) + 374, out)
        // Same route as the preview and picture resolutions, but it reads the image resolution,
        // whose width and height were also appended on their own above.
        body.append((out[0] as String).intern()).append(describeImageResolution(`object`))

        decodeString((Process.myPid() shr 22).toChar(), 25 - View.getDefaultSize(0, 0),
            462 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), out)
        // Only the camera's focus mode affects this text.
        body.append((out[0] as String).intern()).append(describeFocus(`object`))

        decodeString((TextUtils.getTrimmedLength("") + 61316).toChar(), Process.getElapsedCpuTime().compareTo(0L) + 25,
            View.MeasureSpec.makeMeasureSpec(0, 0) + 487, out)
        body.append((out[0] as String).intern()).append(`object`.image.brightness)

        decodeString(KeyEvent.normalizeMetaState(0).toChar(),
            34 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            SystemClock.elapsedRealtime().compareTo(0L) + 537, out)
        // Each barcode outcome maps to its own decoded text in describeBarcodeResult.
        body.append((out[0] as String).intern()).append(describeBarcodeResult(`object`.image.barcodeReadResult))

        decodeString(TextUtils.indexOf("", "", 0).toChar(), 23 - Color.alpha(0), Color.rgb(0, 0, 0) + 16777809, out)
        body.append((out[0] as String).intern()).append(`object`.image.contrast)

        decodeString(((Process.getThreadPriority(0) + 20) shr 6).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 22,
            TextUtils.lastIndexOf("", '0', 0, 0) + 617, out)
        body.append((out[0] as String).intern()).append(`object`.image.focus)

        decodeString((46108 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (KeyEvent.getMaxKeyCode() shr 16) + 638, out)
        body.append((out[0] as String).intern()).append(`object`.image.glare)

        decodeString(((ViewConfiguration.getFadingEdgeLength() shr 16) + 8104).toChar(),
            20 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            736 - View.MeasureSpec.makeMeasureSpec(0, 0), out)
        body.append((out[0] as String).intern()).append(`object`.image.isAutoCropped)

        decodeString(TextUtils.getCapsMode("", 0, 0).toChar(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30,
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 757, out)
        // The pair -151020637 and 151020638 sums to 1, so dispatch takes the TextReadResult
        // branch; the time-based seed does not change the route.
        body.append((out[0] as String).intern())
            .append(dispatch(arrayOf<Any?>(`object`.image.textReadResult), -151020637, 151020638,
                System.currentTimeMillis().toInt()) as String)

        decodeString(TextUtils.getTrimmedLength("").toChar(), 36 - View.combineMeasuredStates(0, 0),
            893 - (ViewConfiguration.getScrollBarSize() shr 8), out)
        // algorithmThatFoundId may be null; describeAlgorithm sends null to its fallback branch.
        body.append((out[0] as String).intern()).append(describeAlgorithm(`object`.image.algorithmThatFoundId))

        decodeString((34388 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
            TextUtils.lastIndexOf("", '0', 0) + 32, 991 - (ViewConfiguration.getKeyRepeatDelay() shr 16), out)
        // This pair sums to 0, so dispatch falls through to describeSensitivity for the edge
        // sensitivity.
        body.append((out[0] as String).intern())
            .append(dispatch(arrayOf<Any?>(`object`.image.edgeSensitivity), -1514992194, 1514992194,
                System.currentTimeMillis().toInt()) as String)

        decodeString(((ViewConfiguration.getDoubleTapTimeout() shr 16) + 21686).toChar(),
            TextUtils.getCapsMode("", 0, 0) + 42, 1179 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), out)
        // The timing values captureTime, processingTime and uploadTime follow in this order, each
        // behind its own label.
        body.append((out[0] as String).intern())
            .append(`object`.timing.captureTime)

        decodeString((TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 6400)
            .toChar(), 42 - TextUtils.indexOf("", "", 0, 0),
            AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1221, out)
        body.append((out[0] as String).intern())
            .append(`object`.timing.processingTime)

        decodeString((TextUtils.getCapsMode("", 0, 0) + 49015).toChar(), (ViewConfiguration.getScrollBarSize() shr 8) + 32,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1263, out)
        body.append((out[0] as String).intern())
            .append(`object`.timing.uploadTime)

        decodeString((CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }
            + 60913).toChar(),
            32 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
            1295 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, out)
        // The attempt and retry counts from the capture part come next, each appended as a plain
        // number.
        body.append((out[0] as String).intern())
            .append(`object`.capture.attemptCount)

        decodeString(((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23152).toChar(),
            TextUtils.indexOf("", '0') + 33, 1361 - Color.argb(0, 0, 0, 0), out)
        body.append((out[0] as String).intern())
            .append(`object`.capture.retryCount)

        decodeString((35078 - TextUtils.getOffsetBefore("", 0)).toChar(), 29 - (KeyEvent.getMaxKeyCode() shr 16),
            1392 - MotionEvent.axisFromString(""), out)
        // describeSteps writes the step names as a bracketed list.
        body.append((out[0] as String).intern()).append(describeSteps(`object`.verification.getSteps()))

        decodeString((KeyEvent.normalizeMetaState(0) + 60042).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 39,
            TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1422,
            out)
        body.append((out[0] as String).intern())
        // The mapped list is appended through List.toString, so the document types appear as a
        // bracketed, comma-separated list, and an empty list gives []. Each element's text is the
        // String returned by DocumentType.dispatch.
        body.append(`object`.verification.getDocumentTypes().map { documentType ->
            arrayOf<Any?>(documentType).let {
                DocumentType.dispatch(it, 418451668, -418451668, System.identityHashCode(it[0]))
            } as String
        })

        decodeString((26659 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
            TextUtils.indexOf("", "") + 37, View.MeasureSpec.getSize(0) + 1461, out)
        body.append((out[0] as String).intern())
        // The single type value is wrapped in a one-element array so it goes through the same
        // DocumentType.dispatch call as the list entries.
        body.append(arrayOf<Any?>(`object`.verification.getTypeValue()).let {
            DocumentType.dispatch(it, 418451668, -418451668, System.identityHashCode(it[0]))
        } as String)

        decodeString((ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
            31 - SystemClock.elapsedRealtime().compareTo(0L), TextUtils.getCapsMode("", 0, 0) + 1574, out)
        body.append((out[0] as String).intern()).append(`object`.image.numberOfFaces)

        decodeString((ViewConfiguration.getTapTimeout() shr 16).toChar(), 28 - Gravity.getAbsoluteGravity(0, 0),
            1696 - View.MeasureSpec.makeMeasureSpec(0, 0), out)
        body.append((out[0] as String).intern()).append(`object`.image.imageUploadSizeKB)

        decodeString((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 19 - (Process.myTid() shr 22),
            SystemClock.uptimeMillis().compareTo(0L) + 1785, out)
        // toString fixes the body before the regex pass. trimIndent drops a blank first or last
        // line and removes the smallest common leading indent from the rest.
        val text = body.append((out[0] as String).intern()).toString().trimIndent()

        decodeString((MotionEvent.axisFromString("") + 2500).toChar(), ExpandableListView.getPackedPositionChild(0L) + 3,
            AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1805, out)
        // The decoded pattern is compiled on every call; Regex.replace with an empty replacement
        // deletes every match in the body.
        val pattern = (out[0] as String).intern()
        // Because prefix is the builder that holds the initiate text, the result is that text
        // followed directly by the filtered body, with no separator between them.
        val joined = prefix.append(Regex(pattern).replace(text, "")).toString()

        decodeString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
            1 - (Process.myTid() shr 22), TextUtils.getCapsMode("", 0, 0) + 1807, out)
        // Two decodes run back to back, so target is copied out before the second decode
        // overwrites out[0].
        val target = (out[0] as String).intern()
        decodeString((AndroidCharacter.getMirror('0').code - 48).toChar(),
            2 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            1808 - (ViewConfiguration.getScrollDefaultDelay() shr 16), out)
        // The swap covers the whole joined text, including any match inside the initiate part.
        return joined.replace(target, (out[0] as String).intern())
    }

    /**
     * Holds the character table, the counter fed to decoding, and every helper; none of them needs
     * an instance.
     */
    companion object {

        private val keyLength = 32

        /**
         * Supplies the byte deltas that decodeName adds between output bytes; decodeName reads it
         * only when it has to produce more than one byte.
         */
        private val nameBytes = byteArrayOf()

        // Encrypted string table; entries are decoded on demand by decodeString.
        private val decodedChars: CharArray

        /**
         * decodeString passes this value as the same input to the mixing step for every character;
         * the init block below sets it.
         */
        private var counterA: Long

        /**
         * Runs once, when the companion is first used, so the table and the counter are in place
         * before any decodeString call.
         */
        init {
            // decodeString reads this array at offset plus index, so every slice it asks for must
            // end within these 1810 chars or the read throws ArrayIndexOutOfBoundsException.
            val chars = CharArray(1810)
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 1810)
            decodedChars = chars
            counterA = -3404881227844940570L
        }

        // Picks one of the merged helpers below from the two selector arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            // The selector below reduces to first + second in 32-bit arithmetic. The -490 term
            // equals 490 plus 490 times (first and second and seed), and the two +490 terms with
            // the first coefficients cancel down to first. What is left is first minus 489 times
            // second plus 490 times ((first and second and seed) plus (second and not (first and
            // seed))). The bracket equals second, so the seed drops out.
            val notFirst = first.inv()
            val notSecond = second.inv()
            // Worked values: (-151020637, 151020638) gives 1, (-540020379, 540020381) gives 2, and
            // (-1514992194, 1514992194) gives 0, whatever the seed.
            val selector = first * 491 + second * -489 + (notFirst or notSecond or seed.inv()) * -490 +
                ((first or notSecond).inv() or (notSecond or seed).inv()) * 490 + notFirst * 490
            val result: Any?
            if (selector != 1) {
                // A sum of 2 formats a Resolution. Any other sum except 1, including 0, goes to
                // describeSensitivity, which casts args[0] to Sensitivity, so the argument type
                // must match the pair the caller chose.
                result = if (selector != 2) describeSensitivity(args) else formatResolution(args)
            } else {
                val out = arrayOfNulls<Any>(1)
                // For a sum of 1, args[0] must be a TextReadResult. Success, NotFound and NotUsed
                // are matched by type, and Disabled, Error and NotOperational by identity. Each
                // branch decodes its own slice and interns it as the branch value.
                result = when (args[0] as TextReadResult) {
                    is TextReadResult.Success -> {
                        decodeString((32353 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            7 - Color.argb(0, 0, 0, 0), KeyEvent.getDeadChar(0, 0) + 141, out)
                        (out[0] as String).intern()
                    }
                    is TextReadResult.NotFound -> {
                        decodeString((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8,
                            181 - AndroidCharacter.getMirror('0').code, out)
                        (out[0] as String).intern()
                    }
                    is TextReadResult.NotUsed -> {
                        decodeString((SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(), Color.blue(0) + 7,
                            149 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), out)
                        (out[0] as String).intern()
                    }
                    TextReadResult.Disabled -> {
                        decodeString((SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 8,
                            125 - TextUtils.getCapsMode("", 0, 0), out)
                        (out[0] as String).intern()
                    }
                    TextReadResult.Error -> {
                        decodeString((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), Color.argb(0, 0, 0, 0) + 5,
                            SystemClock.elapsedRealtime().compareTo(0L) + 105, out)
                        (out[0] as String).intern()
                    }
                    TextReadResult.NotOperational -> {
                        decodeString((62418 - KeyEvent.keyCodeFromString("")).toChar(),
                            TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 14,
                            111 - View.combineMeasuredStates(0, 0), out)
                        (out[0] as String).intern()
                    }
                }
            }
            return result
        }

        /**
         * Wraps the camera picture resolution for dispatch with a sum of 2, which formats it as
         * width x height.
         */
        private fun describePictureResolution(fingerprint: UploadFingerprint): String {
            return dispatch(arrayOf<Any?>(fingerprint.camera.pictureResolution), -540020379, 540020381,
                System.currentTimeMillis().toInt()) as String
        }

        /**
         * Quality levels -1 through 3 each map to their own decoded text, and any other level gets
         * one shared fallback. The slot is read once, after whichever branch ran.
         */
        private fun describeQuality(level: Int): String {
            val out = arrayOfNulls<Any>(1)
            when (level) {
                -1 -> decodeString((58710 - TextUtils.getOffsetAfter("", 0)).toChar(), 3 - TextUtils.getOffsetAfter("", 0),
                    172 - ((Process.getThreadPriority(0) + 20) shr 6), out)
                0 -> decodeString((53539 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    9 - KeyEvent.getModifierMetaStateMask().toByte(), SystemClock.uptimeMillis().compareTo(0L) + 161, out)
                1 -> decodeString((37257 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    2 - TextUtils.indexOf("", '0', 0), 28 - Color.blue(0), out)
                2 -> decodeString((30628 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 6 - Color.alpha(0),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 21, out)
                3 -> decodeString((TextUtils.lastIndexOf("", '0', 0) + 53470).toChar(),
                    5 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    18 - (ViewConfiguration.getJumpTapTimeout() shr 16), out)
                else -> decodeString((TextUtils.getTrimmedLength("") + 7606).toChar(), Color.red(0) + 7,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 155, out)
            }
            return (out[0] as String).intern()
        }

        /**
         * Each of the six BarcodeReadResult cases decodes its own slice. The when is a statement,
         * so out[0] holds only what the matching branch wrote.
         */
        private fun describeBarcodeResult(result: BarcodeReadResult): String {
            val out = arrayOfNulls<Any>(1)
            when (result) {
                BarcodeReadResult.Success -> decodeString((SystemClock.elapsedRealtime().compareTo(0L) + 32353).toChar(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 6, 141 - KeyEvent.keyCodeFromString(""), out)
                BarcodeReadResult.NotFound -> decodeString((48 - AndroidCharacter.getMirror('0').code).toChar(),
                    8 - (ViewConfiguration.getFadingEdgeLength() shr 16), (ViewConfiguration.getTouchSlop() shr 8) + 133, out)
                BarcodeReadResult.Disabled -> decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    7 - TextUtils.indexOf("", '0', 0, 0), 125 - (ViewConfiguration.getTouchSlop() shr 8), out)
                BarcodeReadResult.NotOperational -> decodeString((62418 - TextUtils.indexOf("", "", 0)).toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 15, 111 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    out)
                BarcodeReadResult.Error -> decodeString((-1 - MotionEvent.axisFromString("")).toChar(),
                    5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    107 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, out)
                BarcodeReadResult.Skipped -> decodeString(TextUtils.getCapsMode("", 0, 0).toChar(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 6, (Process.myPid() shr 22) + 99, out)
            }
            // intern returns the canonical instance, so repeated calls for the same outcome share
            // one String.
            return (out[0] as String).intern()
        }

        /**
         * Same dispatch pair as the preview and picture helpers, applied to the image resolution.
         */
        private fun describeImageResolution(fingerprint: UploadFingerprint): String {
            return dispatch(arrayOf<Any?>(fingerprint.image.imageResolution), -540020379, 540020381,
                System.currentTimeMillis().toInt()) as String
        }

        /**
         * The text comes only from describeFocusMode on the camera's focus mode.
         */
        private fun describeFocus(fingerprint: UploadFingerprint): String {
            val args = arrayOfNulls<Any>(1)
            args[0] = fingerprint.camera
            return describeFocusMode(fingerprint.camera.focusMode)
        }

        /**
         * Wraps the camera preview resolution for dispatch with a sum of 2.
         */
        private fun describePreviewResolution(fingerprint: UploadFingerprint): String {
            return dispatch(arrayOf<Any?>(fingerprint.camera.previewResolution), -540020379, 540020381,
                System.currentTimeMillis().toInt()) as String
        }

        /**
         * Inverts isAuto: true for any capture mode that is not auto, false for an auto mode.
         */
        private fun isCaptureNotFull(fingerprint: UploadFingerprint): Boolean {
            return !fingerprint.camera.captureMode.isAuto
        }

        /**
         * Reached from dispatch with a sum of 2. For a width of 1920 and a height of 1080 it
         * returns 1920x1080, and args[0] must be a Resolution or the cast throws.
         */
        private fun formatResolution(args: Array<Any?>): Any {
            val resolution = args[0] as Resolution
            return resolution.width.toString() + "x" + resolution.height
        }

        /**
         * Only the isAuto flag is consulted, so every non-auto mode shares one text.
         */
        private fun describeCaptureMode(fingerprint: UploadFingerprint): String {
            val mode: CaptureMode = fingerprint.camera.captureMode
            val out = arrayOfNulls<Any>(1)
            if (mode.isAuto) {
                decodeString((19065 - TextUtils.indexOf("", '0')).toChar(), 4 - Color.green(0),
                    TextUtils.getOffsetAfter("", 0), out)
            } else {
                decodeString((ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    Drawable.resolveOpacity(0, 0) + 6, ((Process.getThreadPriority(0) + 20) shr 6) + 4, out)
            }
            return (out[0] as String).intern()
        }

        /**
         * Each of the seven listed focus modes has its own decoded slice; a new mode needs its own
         * branch and table slice.
         */
        private fun describeFocusMode(mode: FocusMode): String {
            val out = arrayOfNulls<Any>(1)
            when (mode) {
                FocusMode.Auto -> decodeString((1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                    31 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, out)
                FocusMode.Fixed -> decodeString((11606 - (Process.myPid() shr 22)).toChar(),
                    KeyEvent.normalizeMetaState(0) + 5, 35 - TextUtils.getCapsMode("", 0, 0), out)
                FocusMode.Infinity -> decodeString((34476 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    Color.rgb(0, 0, 0) + 16777224, ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 40, out)
                FocusMode.Macro -> decodeString((SystemClock.elapsedRealtimeNanos().compareTo(0L) + 14402).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 6,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 47, out)
                FocusMode.ContinuousFocusPicture -> decodeString(ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 22, 52 - TextUtils.lastIndexOf("", '0', 0, 0), out)
                FocusMode.ContinuousFocusVideo -> decodeString((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20,
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 76, out)
                FocusMode.Edof -> decodeString(TextUtils.indexOf("", "", 0).toChar(), 4 - Color.argb(0, 0, 0, 0),
                    View.resolveSize(0, 0) + 95, out)
            }
            return (out[0] as String).intern()
        }

        /**
         * V1 and V2 have their own texts; null and every other algorithm share the fallback
         * branch.
         */
        private fun describeAlgorithm(algorithm: IdDetectionAlgorithm?): String {
            val out = arrayOfNulls<Any>(1)
            when (algorithm) {
                IdDetectionAlgorithm.V1 -> decodeString(
                    PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 2, 9 - TextUtils.lastIndexOf("", '0', 0, 0), out)
                IdDetectionAlgorithm.V2 -> decodeString((ExpandableListView.getPackedPositionChild(0L) + 54638).toChar(),
                    2 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 12, out)
                else -> decodeString((51117 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                    4 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    14 - TextUtils.getTrimmedLength(""), out)
            }
            return (out[0] as String).intern()
        }

        /**
         * HIGH and MEDIUM have their own texts; any other value, including null, takes the else
         * branch. The when is an expression here, so its result is returned directly.
         */
        private fun describeSensitivity(args: Array<Any?>): Any {
            val sensitivity = args[0] as Sensitivity?
            val out = arrayOfNulls<Any>(1)
            return when (sensitivity) {
                Sensitivity.HIGH -> {
                    decodeString((53469 - TextUtils.indexOf("", "", 0)).toChar(), 3 - ImageFormat.getBitsPerPixel(0),
                        TextUtils.getOffsetAfter("", 0) + 18, out)
                    (out[0] as String).intern()
                }
                Sensitivity.MEDIUM -> {
                    decodeString((30629 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        6 - ((Process.getThreadPriority(0) + 20) shr 6), 22 - (ViewConfiguration.getEdgeSlop() shr 16), out)
                    (out[0] as String).intern()
                }
                else -> {
                    decodeString((37256 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3, 27 - TextUtils.indexOf("", '0', 0), out)
                    (out[0] as String).intern()
                }
            }
        }

        /**
         * Maps each Step through stepName and relies on List.toString, so steps named a and b
         * become [a, b] and no steps become [].
         */
        private fun describeSteps(steps: List<Step>): String {
            return steps.map { it.stepName() }.toString()
        }

        // Decodes `length` chars of the string table starting at `offset`; the mixing steps are
        // resolved reflectively once and cached, and failures are rethrown as their cause.
        private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The loop index lives in an IntBox. Nothing in this method changes box.value except
            // the two resets to 0, so each loop ends only through the reflectively invoked method
            // that receives the box twice.
            val box = IntBox()
            // Holds one Long per output char; only the low 16 bits survive the later
            // toInt().toChar() conversion.
            val decoded = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val index = box.value
                // offset is an absolute position in the 1810-char table, and index counts from 0
                // within the requested slice.
                val encoded = decodedChars[offset + index]
                val step: Long = try {
                    // The first step takes the table char's code as an Int and returns a Long; the
                    // Method is looked up by id in MethodCache and resolved on a miss.
                    val method = MethodCache.cachedMethod(660603269)
                        ?: MethodCache.resolveMethod(29 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 770,
                            (38419 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), -1012313643,
                            false, decodeName(0, -1, 0), arrayOf<Class<*>>(Int::class.java))
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause brings back the original error; an exception with no
                    // cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // The second step combines the first result with the char's position, the shared
                // counterA and the seed char's code, in that argument order.
                val mixed: Long = try {
                    val method = MethodCache.cachedMethod(-2045371220)
                        ?: MethodCache.resolveMethod(
                            32 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            Color.blue(0) + 192, (TextUtils.indexOf("", '0', 0, 0) + 65161).toChar(), 1658801404, false,
                            "", arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    (method as Method).invoke(null, step, index.toLong(), counterA, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The value is stored before the index moves, so decoded[index] always matches the
                // table position read in this pass.
                decoded[index] = mixed
                // The same cached Method id advances both loops; the box is passed twice as its
                // two Any arguments.
                try {
                    val method = MethodCache.cachedMethod(-1967682321)
                        ?: MethodCache.resolveMethod(17 - (ViewConfiguration.getTapTimeout() shr 16),
                            2183 - TextUtils.getOffsetBefore("", 0),
                            (32850 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), 1853807807,
                            false, decodeName(1, -1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to a Char. It uses the same box-advancing call, so
            // both passes visit the indexes in the same order.
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so a mixed value of 65601
                // (0x10041) ends up as code 65 (0x41).
                chars[box.value] = decoded[box.value].toInt().toChar()
                try {
                    val method = MethodCache.cachedMethod(-1967682321)
                        ?: MethodCache.resolveMethod(16 - TextUtils.lastIndexOf("", '0', 0),
                            2183 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (32849 - (Process.myPid() shr 22)).toChar(), 1853807807, false, decodeName(1, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0] rather than a return value; callers read
            // and intern it before the next decode.
            out[0] = String(chars)
        }

        /**
         * Sum 1 route: formats a TextReadResult through the text-read branch of dispatch.
         */
        private fun textReadResultString(result: TextReadResult): String {
            return dispatch(arrayOf<Any?>(result), -151020637, 151020638, System.currentTimeMillis().toInt()) as String
        }

        /**
         * Sum 0 route: dispatch falls through to describeSensitivity.
         */
        private fun sensitivityString(sensitivity: Sensitivity): String {
            return dispatch(arrayOf<Any?>(sensitivity), -1514992194, 1514992194,
                System.currentTimeMillis().toInt()) as String
        }

        /**
         * Sum 2 route: formats a Resolution as width x height.
         */
        private fun resolutionString(resolution: Resolution): String {
            return dispatch(arrayOf<Any?>(resolution), -540020379, 540020381, System.currentTimeMillis().toInt()) as String
        }

        /**
         * Builds an ISO-8859-1 string of count * 3 + 1 bytes. The first byte is 117 - first * 52,
         * and each later byte adds the next entry of nameBytes, starting at index offset + 5. With
         * a count of 0 the result is one byte and nameBytes is never read.
         */
        private fun decodeName(first: Short, offset: Int, count: Short): String {
            var index = offset + 4
            val source = nameBytes
            var value = 117 - first * 52
            val size = count * 3 + 1
            val result = ByteArray(size)
            var position = 0
            // Returns as soon as size bytes are written, so nameBytes is read only before a byte
            // that is still needed.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += source[index]
                position = next
            }
        }
    }

}
