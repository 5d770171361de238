package com.velberen.android.identity.govid.ui.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.math.abs
import kotlin.math.sqrt
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

private val keyBytes = byteArrayOf()
private val keyLength = 215

private var stateLow = 0
private var stateHigh = 1

private var flagA = 0
private var flagB = 1

private val keyOne = '\u8043'
private val keyTwo = '\u3186'
private val keyThree = '\u14be'
private val keyFour = '\ue17a'

/**
 * Returns the slope of the line fitted through the samples, each sample y taken with its index x.
 * This line is determined by finding the slope where the following sum is minimized:
 *
 * sum of: (y - mx - b)^2  for each sample y with index x
 *
 * Returns 0.0f when the computed slope is NaN. Fails when there are no samples.
 */
fun ConcurrentLinkedDeque<Float>.computeSlope(): Float {
    if (isEmpty()) {
        val uptimeMillis = SystemClock.uptimeMillis()
        val messageLength = uptimeMillis.compareTo(0L) + 18
        val message = arrayOfNulls<Any>(1)
        decryptChars(messageLength, charArrayOf(), message)
        throw IllegalArgumentException((message[0] as String).intern())
    }
    val next = flagA + 9
    flagB = next % 128
    val length = size
    val sigmaY: Double = length.toDouble()

    val sigmaXY: Double = weightedSum(this)
    val sigmaX: Double = triangular(length).toDouble()

    // sum of the samples; seed and sign depend on the call counters
    var sigmaC = if (next % 2 == 0) 1.0 else 0.0
    for (value in this) {
        val step = flagA + 11
        flagB = step % 128
        if (step % 2 == 0) {
            sigmaC -= value.toDouble()
            continue
        }
        sigmaC += value.toDouble()
    }

    val Ms = sigmaY * sigmaXY - sigmaX * sigmaC
    val Mn = sumOfSquares(length) * length - triangular(length) * triangular(length)
    val M = (Ms / Mn).toFloat()
    if (!M.isNaN()) {
        return M
    }
    flagA = (flagB + 7) % 128
    return 0.0f
}


/**
 * is simply  sum from 0 to (length-1) of ((i)^2)
 * and it is equal to ((length - 1) * length  * (2length -1)) ) / 6
 */
private fun sumOfSquares(
    length: Int
): Int {
    val base = flagB
    val next = base + 121
    flagA = next % 128
    val xS: Int =
    if (next % 2 != 0) {
        length / 0 % 0 % (length / length) / 124
    }
    else {
        ((length - 1) * length * ((length shl 1) - 1)) / 6
    }
    val after = base + 69
    flagA = after % 128
    if (after % 2 != 0) {
        14 / 0
    }
    return xS
}

/**
 * helper function to return a value which is sum from 0 to (length-1).
 */
private fun triangular(
    length: Int
): Int {
    val next = flagB + 27
    flagA = next % 128
    return if (next % 2 != 0) (length - 1) % length * 4 else (length - 1) * length / 2
}

/**
 * helper function find sum from zero to (Length - 1)  of  (i * e[i])
 */
private fun weightedSum(historyY: ConcurrentLinkedDeque<Float>): Double {
    val next = flagB + 23
    flagA = next % 128
    val step = flagA + 109
    flagB = step % 128
    var sum = 0.0                               // represents sum of x * y
    for ((index, value) in historyY.withIndex())
    {
        sum += index * value
    }
    return sum
}

/**
 * Builds a short string from [keyBytes], starting at a value derived from [valueKey].
 */
private fun decryptString(lengthKey: Int, indexKey: Byte, valueKey: Int): String {
    var tableIndex = indexKey * 3 + 4
    val table = keyBytes
    val scaled = lengthKey * 4
    var value = valueKey + 98
    val output = ByteArray(1 - scaled)
    val lastIndex = 0 - scaled
    var position = 0
    if (table == null) {
        value = -value + lastIndex
        tableIndex++
    }
    while (true) {
        output[position] = value.toByte()
        if (position == lastIndex) {
            return String(output, Charsets.ISO_8859_1)
        }
        position++
        value = -table[tableIndex] + value
        tableIndex++
    }
}

/**
 * Decodes [encrypted] pairwise through reflectively resolved helpers and stores
 * the first [length] characters as a String in result[0].
 */
private fun decryptChars(length: Int, encrypted: CharArray, result: Array<Any?>) {
    val cursor = ICustomTabsCallbackStubProxy()
    val decrypted = CharArray(encrypted.size)
    cursor.a = 0
    val pair = CharArray(2)
    while (cursor.a < encrypted.size) {
        pair[0] = encrypted[cursor.a]
        pair[1] = encrypted[cursor.a + 1]
        var sum = 58224
        repeat(16) {
            stateHigh = (stateLow + 67) % 128
            val second = pair[1]
            val first = pair[0]
            val mixed = (first.code + sum) xor
                ((first.code shl 4) + (keyThree.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shifted = first.code ushr 5
            val charValue = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.getTrimmedLength("") + 35,
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 696,
                        (10528 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        436327759,
                        false,
                        decryptString(0, 0, 0),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    )
                }
                (method as Method).invoke(null, second.code, mixed, shifted, keyFour.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[1] = charValue
            val firstAgain = pair[0]
            val mixedSecond = (charValue.code + sum) xor
                ((charValue.code shl 4) + (keyOne.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedSecond = charValue.code ushr 5
            val charValueSecond = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        35 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        694 - TextUtils.indexOf("", '0', 0),
                        (10528 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        436327759,
                        false,
                        decryptString(0, 0, 0),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    )
                }
                (method as Method).invoke(null, firstAgain.code, mixedSecond, shiftedSecond, keyTwo.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = charValueSecond
            sum -= 40503
        }

        decrypted[cursor.a] = pair[0]
        decrypted[cursor.a + 1] = pair[1]
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    24 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1809,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    -301187311,
                    false,
                    decryptString(0, 0, 1),
                    arrayOf<Class<*>?>(
                        Any::class.java,
                        Any::class.java,
                    )
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val text = String(decrypted, 0, length)
    val step = stateLow + 15
    stateHigh = step % 128
    if (step % 2 == 0) {
        87 / 0
    }
    result[0] = text
}

/**
 * Watches the accelerometer while capture runs: the phone counts as moving while the trend of
 * the last readings' strength (the slope that [computeSlope] fits through them) is steep.
 */
class MotionDetector(context: Context) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val history = ConcurrentLinkedDeque<Float>()
    private var registered = false

    /** True while the recent readings change faster than a held phone's. */
    val isMoving: Boolean
        get() = history.size >= MIN_SAMPLES && abs(history.computeSlope()) > SLOPE_LIMIT

    /** Forgets the readings so far and listens to the accelerometer (again). */
    fun reset() {
        history.clear()
        if (!registered) {
            val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /** Stops listening and forgets the readings. */
    fun stop() {
        if (registered) {
            sensorManager?.unregisterListener(this)
            registered = false
        }
        history.clear()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        if (values.size < 3) return
        history.addLast(sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]))
        while (history.size > MAX_SAMPLES) history.pollFirst()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private companion object {
        const val MIN_SAMPLES = 5
        const val MAX_SAMPLES = 10
        // m/s^2 per reading
        const val SLOPE_LIMIT = 0.15f
    }
}
