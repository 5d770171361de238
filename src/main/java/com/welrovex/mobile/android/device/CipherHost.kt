package com.welrovex.mobile.android.device

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.location.Geocoder
import android.location.LocationManager
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.welrovex.mobile.android.collector.AddressResolver
import com.welrovex.mobile.android.collector.ConnectivityProbe
import com.welrovex.mobile.android.collector.LocationTracker
import com.welrovex.mobile.android.collector.ProviderTracker
import com.welrovex.mobile.android.collector.TaskRunner
import com.welrovex.mobile.android.collector.TaskSource
import com.welrovex.mobile.android.details.ProbeCollector
import o.CipherState
import o.ReflectionHelper
import java.lang.reflect.Method
import java.util.Locale

internal class CipherHost(
        context: Context,
        uiHandler: Handler,
        taskRunner: TaskRunner) {

    @JvmField
    val infoProviders: List<InfoProvider> = listOf(
            NumberCheckActionsKt(),
            CodeSentClock(),
            EmptyInfoCollector(),
            NetworkInfo(),
            BatteryInfo(),
            CallDispatcher(),
            AdapterInvoker(),
            SensorInfoCollector(),
            StorageInfo(),
            DeviceIdentifiers(),
            EnterCodeContract(),
            ProbeCollector(),
            ThermalInfo(),
            AudioInfo(),
            CameraInfoCollector(),
            DisplayInfoCollector(),
            LocaleInfo())

    @JvmField
    val signalCollectors: List<SignalCollector2>

    /** Cache the values produced by information collectors */
    @JvmField
    val cache: SignalCache = SignalCache()

    init {
        val length = PointF.length(0.0f, 0.0f)
        val serviceName = arrayOfNulls<Any>(1)
        decodeString(
                if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
                charArrayOf(),
                TextUtils.indexOf("", "", 0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                serviceName)
        val locationService = context.getSystemService((serviceName[0] as String).intern()) as LocationManager
        val locationTracker = LocationTracker(uiHandler, locationService)

        val taskSource: TaskSource = TaskSource(taskRunner)

        val geocoder = Geocoder(context, Locale.US)
        val addressSource: AddressResolver = AddressResolver(
                taskRunner = taskRunner,
                locationTracker = locationTracker,
                geocoder = geocoder)

        val providerSource: ProviderTracker = ProviderTracker(locationTracker)

        val connectivityProbe = ConnectivityProbe(
                context = context)

        signalCollectors = listOf(
                taskSource,
                addressSource,
                providerSource,
                connectivityProbe
        )
    }

    fun collectSignals(context: Context, infos: List<SignalSource>): String {
        // Each failing source is recorded as "name:exception:method:line,"
        val failures = StringBuilder()
        for (collector in infos) {
            try {
                val map = collector.collect(context)
                // Only non-blank values replace the cached ones
                for ((key, value) in map) {
                    if (value?.isNotBlank() == true) {
                        cache.values[key] = value
                    }
                }
            } catch (e: Throwable) {
                failures.append(collector.sourceName)
                        .append(':')
                        .append(e.javaClass.simpleName)
                        .append(':')
                        .append(e.stackTrace[0]?.methodName)
                        .append(':')
                        .append(e.stackTrace[0]?.lineNumber)
                        .append(',')
            }
        }
        return failures.toString()
    }

    companion object {
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyLength: Int = 224

        private val mask: Long = -2211835783358727520L
        private val xorKeyInt: Int = -412632416
        private val xorChar: Char = '\uc0e4'
        private val keyMask: Long = 0xe14dfb12e767baa0uL.toLong()

        /** Decodes [input] with the reflectively resolved cipher steps and stores the text in out[0]. */
        private fun decodeString(shift: Int, input: CharArray, seed: Char, table: CharArray, keys: CharArray,
                                 out: Array<Any?>) {
            val state = CipherState()
            val keysSize = keys.size
            val keyCopy = CharArray(keysSize)
            val tableSize = table.size
            val tableCopy = CharArray(tableSize)
            System.arraycopy(keys, 0, keyCopy, 0, keysSize)
            System.arraycopy(table, 0, tableCopy, 0, tableSize)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val size = input.size
            val result = CharArray(size)
            state.index = 0
            while (state.index < size) {
                val first = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionHelper.cachedMethod(-753666793)
                    if (method == null) {
                        val nameIndex = 15 - TextUtils.lastIndexOf("", '0')
                        val offset = 2246 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val uptime = SystemClock.uptimeMillis()
                        method = ReflectionHelper.loadMethod(nameIndex, offset,
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 59292).toChar(),
                                937076039, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionHelper.cachedMethod(-1634654498)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val nameIndex = 15 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val offset = 597 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
                        val marker = (Color.green(0) + 54782).toChar()
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        method = ReflectionHelper.loadMethod(nameIndex, offset, marker, 2052617870, false,
                                decodeName(b.toShort(), b1.toShort(), b1.toInt()), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = keyProduct
                    args[0] = state
                    var method = ReflectionHelper.cachedMethod(2027879510)
                    if (method == null) {
                        val nameIndex = TextUtils.indexOf("", '0', 0) + 20
                        val offset = (android.os.Process.myPid() shr 22) + 801
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val marker = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = ReflectionHelper.loadMethod(nameIndex, offset, marker, -1676170234, false,
                                decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val nextTableChar = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondTableChar.code
                    args[0] = secondProduct
                    var method = ReflectionHelper.cachedMethod(-1971348590)
                    if (method == null) {
                        val nameIndex = 43 - Gravity.getAbsoluteGravity(0, 0)
                        val offset = 1259 - Color.argb(0, 0, 0, 0)
                        val marker = (ImageFormat.getBitsPerPixel(0) + 16856).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = ReflectionHelper.loadMethod(nameIndex, offset, marker, 1857473474, false,
                                decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = nextTableChar
                keyCopy[second] = state.nextChar
                val position = state.index
                val inputChar = input[state.index]
                val mixed = (keyCopy[second].code xor inputChar.code).toLong() xor
                        (mask xor keyMask) xor
                        (xorKeyInt.toLong() xor keyMask).toInt().toLong() xor
                        (xorChar.code.toLong() xor keyMask).toInt().toChar().code.toLong()
                result[position] = mixed.toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        private fun decodeName(first: Short, second: Short, count: Int): String {
            val size = count * 2 + 1
            var current = 69 - first
            var position = 3 - second * 3
            val source = keyBytes
            val out = ByteArray(size)
            val index: Int
            if (source == null) {
                current = size + position
                index = 0
            } else {
                index = 0
            }
            var cursor = index
            while (true) {
                val next = cursor + 1
                out[cursor] = current.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                current += source!![position]
                cursor = next
            }
        }
    }
}
