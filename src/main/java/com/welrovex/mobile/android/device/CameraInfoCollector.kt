/*
 * Reads, when camera permission is granted, the sensor calibration transform of each camera
 * reporting full or level-3 hardware support, and returns them as one labelled string. collect
 * checks the permission and calls cameraSummary. cameraSummary walks the camera ids and keeps each
 * transform whose text differs from a string built by decryptString. decryptString passes keyTable
 * through reflectively resolved helpers to get round keys, then decodes pairs of ints over 16
 * rounds, with memberName supplying the names for those lookups. If reading the cameras throws,
 * collect still returns the map, just without the entry.
 */
package com.welrovex.mobile.android.device

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.welrovex.mobile.android.util.SystemInfo
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method

class CameraInfoCollector : InfoProvider {
    companion object {
        // Bytes from which the names of the reflectively resolved helpers are built.
        private val nameBytes: ByteArray? = byteArrayOf()

        // Round keys of the string decoder, passed through a resolved helper before use.
        private val keyTable: IntArray? = intArrayOf()

        // Builds a member name from nameBytes for the reflective lookups.
        private fun memberName(first: Int, second: Int, offset: Byte): String {
            // Every call here passes second = 0, so size is 1 and the loop returns after writing
            // one byte without reading source; with offset 6 the byte written is 116 - 6 = 110, or
            // 107 if nameBytes were null, since index starts at 3.
            val size = second * 4 + 1
            var value = 116 - offset
            var index = 3 - first * 2
            val source = nameBytes
            val result = ByteArray(size)
            var position = 0
            if (source == null) {
                value = -index + value
            }
            while (true) {
                index++
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == size) {
                    // Masking with 0xff turns each byte into a char from 0 to 255, so negative
                    // bytes do not sign-extend.
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                position = nextPosition
                // Each later byte is the running value minus the next source byte, and index is
                // advanced before each read.
                value = -source!![index] + value
            }
        }
    }

    /**
     * Builds text shaped like {'0':'...';'2':'...';} keyed by the position in cameraIdList, and
     * returns an empty string when no camera adds an entry.
     */
    private fun cameraSummary(context: Context): String {
        var j = 0
        var summary = "{"
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val length = cameraManager.cameraIdList.size
        while (true) {
            if (j < length) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[j])
                // LIMITED, LEGACY, EXTERNAL or a null level fall through, so those cameras add
                // nothing.
                when (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)) {
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> {
                        var decrypted = arrayOfNulls<Any>(1)
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The first argument is the number of decoded chars kept: 4 when the max
                        // volume is positive, 3 when it is zero and 2 when it is negative, out of
                        // the 4 chars two ints decode to.
                        decryptString(3 + (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), intArrayOf(1164661092, -1001316309), decrypted)
                        // A null transform becomes the text "null" through Kotlin's nullable
                        // toString, so it is still compared and can be added.
                        var s = characteristics.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1).toString()
                        // Kotlin's != compares content, so intern does not change the result; the
                        // index and transform are wrapped in quotes and closed with a semicolon.
                        if (s != (decrypted[0] as String).intern()) { summary += "'" + j + "':'" + s + "';" }
                    }
                }
                j++
            } else if (summary == "{") { return "" } else { return summary + '}' }
        }
    }

    /**
     * Without the permission the shared empty map is returned. With it, a LinkedHashMap holding
     * ACAT is returned, and its value may be an empty string.
     */
    override fun collect(context: Context): Map<String, String> {
        var labelledDeviceData = emptyMap<String, String>()
        if (SystemInfo.hasPermission(Manifest.permission.CAMERA, context)) {
            labelledDeviceData = LinkedHashMap()
            // Any exception from the camera service, such as a disconnected camera, leaves the map
            // empty rather than failing collect.
            try {
                (labelledDeviceData as LinkedHashMap<String, String>)["ACAT"] = cameraSummary(context)
            } catch (e: Exception) {
                // the summary is left out when the cameras can't be read
            }
        }
        return labelledDeviceData
    }

    override// No Label
    val label: String
        get() = ""

    // Decodes an obfuscated string with a 16-round Feistel network whose round helpers are resolved reflectively.
    private fun decryptString(count: Int, values: IntArray, out: Array<Any?>) {
        // state holds the two 32-bit halves and the block index, and is handed to the helpers each
        // round.
        val state = ICustomTabsServiceStub()
        val block = CharArray(4)
        // Two chars per input int, so two ints give a 4-char buffer.
        val decoded = CharArray(values.size * 2)

        var keys = keyTable
        if (keys != null) {
            val transformed = IntArray(keys.size)
            for (k in keys.indices) {
                val key = keys[k]
                transformed[k] = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - Gravity.getAbsoluteGravity(0, 0),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 597,
                            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 54781).toChar(),
                            1512481468,
                            false,
                            memberName(0, 0, 6),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so the cause is rethrown to surface
                    // the helper's own error.
                    throw e.cause ?: e
                }
            }
            keys = transformed
        }
        // A null keyTable fails here with a NullPointerException.
        val length = keys!!.size
        val roundKeys = IntArray(length)
        // keyTable is transformed again on its own; this second result is what becomes roundKeys.
        var source = keyTable
        if (source != null) {
            val transformed = IntArray(source.size)
            for (k in source.indices) {
                val key = source[k]
                transformed[k] = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - Color.red(0),
                            597 - Color.green(0),
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 54781).toChar(),
                            1512481468,
                            false,
                            memberName(0, 0, 6),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = transformed
        }
        System.arraycopy(source, 0, roundKeys, 0, length)

        state.ICustomTabsCallback = 0
        // The loop body never changes this index; each pass ends with a call that receives state.
        while (state.ICustomTabsCallback < values.size) {
            // Each int is split into high and low 16-bit chars and rejoined, so the halves equal
            // values[i] and values[i+1]; an odd count of values would read past the end.
            block[0] = (values[state.ICustomTabsCallback] shr 16).toChar()
            block[1] = values[state.ICustomTabsCallback].toChar()
            block[2] = (values[state.ICustomTabsCallback + 1] shr 16).toChar()
            block[3] = values[state.ICustomTabsCallback + 1].toChar()
            state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
            state.a = (block[2].code shl 16) + block[3].code
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
            // Rounds use roundKeys 0 to 15 and the final whitening uses 16 and 17, so at least 18
            // keys are needed.
            for (round in 0 until 16) {
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                val next = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", '0') + 30,
                            1754 - View.resolveSizeAndState(0, 0, 0),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            240249545,
                            false,
                            memberName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The halves swap every round, and the new right half is the helper's result.
                state.ArtificialStackFrames = state.a
                state.a = next
            }
            // This swap undoes the one left by the last round before the keys at 16 and 17 are
            // applied.
            val swap = state.ArtificialStackFrames
            state.ArtificialStackFrames = state.a
            state.a = swap
            state.a = state.a xor roundKeys[16]
            state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
            // ushr keeps the high 16 bits unsigned when the halves are cut back into chars.
            block[0] = (state.ArtificialStackFrames ushr 16).toChar()
            block[1] = state.ArtificialStackFrames.toChar()
            block[2] = (state.a ushr 16).toChar()
            block[3] = state.a.toChar()
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
            // Writing at index * 2 places the two ints at i and i+1 into chars 2i to 2i+3; for i =
            // 0 that is chars 0 to 3.
            decoded[state.ICustomTabsCallback * 2] = block[0]
            decoded[state.ICustomTabsCallback * 2 + 1] = block[1]
            decoded[state.ICustomTabsCallback * 2 + 2] = block[2]
            decoded[state.ICustomTabsCallback * 2 + 3] = block[3]
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        MotionEvent.axisFromString("") + 25,
                        Color.blue(0) + 914,
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 51742).toChar(),
                        1629930826,
                        false,
                        memberName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first count chars are kept, and a count larger than the buffer throws.
        out[0] = String(decoded, 0, count)
    }
}
