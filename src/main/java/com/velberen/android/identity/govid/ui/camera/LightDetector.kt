/*
 * Reads the ambient light sensor and keeps the latest rounded level and accuracy for callers that
 * poll getLightData. startListening registers this object with the SensorManager at normal delay,
 * onSensorChanged overwrites the two cached values on each light event, and stopListening
 * unregisters it. Start and stop share one lock and an isRegistered flag, so a repeated start or
 * stop only logs a warning. Log messages and the system-service name come from a companion decoder
 * that runs char pairs through reflective cipher rounds.
 */
package com.velberen.android.identity.govid.ui.camera

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import kotlin.math.roundToInt
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Listens to the light sensor and keeps the latest level and accuracy.
 */
internal class LightDetector(context: Context, logger: IdentityLogger) : SensorEventListener {


    private val logger: ClassLogger = logger.classLogger(LightDetector::class)
    /**
     * Looked up lazily, so the system service is first fetched on the first start or stop call. It
     * is nullable, and every use goes through a safe call.
     */
    private val sensorManager by lazy { context.sensorManagerFrom }
    /**
     * Guards isRegistered so concurrent start and stop calls cannot both register or both
     * unregister.
     */
    private val lock = Object()

    private var isRegistered = false
    /**
     * -1 marks "no reading yet". getLightData returns it until the first light event arrives, or
     * when an event carries no values.
     */
    private var lastLevel = -1
    private var lastAccuracy = -1

    fun startListening() {
        synchronized(this.lock) {
            if (!this.isRegistered) {
                // The Boolean returned by registerListener becomes the flag, and a null
                // sensorManager yields false through the elvis. A failed registration therefore
                // leaves isRegistered false, and a later startListening tries again.
                this.isRegistered = sensorManager?.registerListener(
                    this,
                    sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT),
                    SensorManager.SENSOR_DELAY_NORMAL
                ) ?: false
                logger.debug(
                    decode(Process.getElapsedCpuTime().compareTo(0L) + 18, charArrayOf()).intern(),
                    isRegistered
                )
            } else {
                logger.warn(decode(35 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern())
            }
        }
    }

    fun stopListening() {
        synchronized(this.lock) {
            if (this.isRegistered) {
                // Cleared before unregistering, while still holding the lock, so the flag never
                // stays true once stopListening has run.
                this.isRegistered = false
                sensorManager?.unregisterListener(this)
                logger.debug(decode(Drawable.resolveOpacity(0, 0) + 6, charArrayOf()).intern())
            } else {
                logger.warn(decode(34 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern())
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        when {
            event.sensor.type == Sensor.TYPE_LIGHT -> {
                // values[0] of a light event is the ambient level in lux, rounded to the nearest
                // Int. For example, 12.6 becomes 13 and 12.4 becomes 12.
                lastLevel = if (event.values.isNotEmpty()) event.values[0].roundToInt() else -1
                // The accuracy is taken from each event, so the empty onAccuracyChanged below is
                // not needed to keep lastAccuracy current.
                lastAccuracy = event.accuracy
                logger.verbose(
                    decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 48, charArrayOf()).intern(),
                    lastLevel,
                    lastAccuracy
                )
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    fun getLightData(): LightData {
        // Snapshots both cached fields into a new LightData. Later sensor events do not change an
        // instance already returned.
        val data = LightData(lastLevel, lastAccuracy)
        logger.verbose(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 8, charArrayOf()).intern(), data)
        return data
    }

    companion object {

        /**
         * Key halves for decode's rounds. Each SHIFT key is XORed with KEY_MASK, then cut to Int
         * and to Char (its low 16 bits) before use. Each MIX key is passed straight to the
         * reflective step.
         */
        private const val SHIFT_KEY_FIRST = '\u7637'
        private const val MIX_KEY_FIRST = '\u828e'
        private const val SHIFT_KEY_SECOND = '\u19f2'
        private const val MIX_KEY_SECOND = '\u459a'
        private const val KEY_MASK = 0x234a556318e91bf6L

        /**
         * Source bytes that lookupName adds onto its first byte to form the later bytes of a name.
         */
        private val nameBytes = byteArrayOf()

        private val Context.sensorManagerFrom: SensorManager?
            get() {
                // The decoded name selects the service. The cast yields null if getSystemService
                // returns null.
                return getSystemService(
                    decode(6 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()
                ) as SensorManager?
            }

        // Decodes an obfuscated string: each pair of chars goes through 16 cipher rounds
        private fun decode(length: Int, data: CharArray): String {
            // The loop index is kept in cursor.a, not a local variable, because the reflective
            // step at the end of each pair receives cursor.
            val cursor = ICustomTabsCallbackStubProxy()
            val result = CharArray(data.size)
            cursor.a = 0
            val block = CharArray(2)
            // Works on two chars at a time. Both halves of a pair are rewritten in place in block
            // across 16 rounds, then copied to the same positions in result.
            while (cursor.a < data.size) {
                block[0] = data[cursor.a]
                block[1] = data[cursor.a + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with the running sum and its own left shift by 4 plus
                    // the first shift key. Together with the right shift by 5 below, this feeds
                    // the reflective step that produces the new right half.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (SHIFT_KEY_FIRST.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        // The transform Method is looked up by an id first. It is only built with
                        // the full descriptor, taking four ints, when that lookup returns null.
                        var transform = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (transform == null) {
                            transform = MediaBrowserCompat.CoroutineDebuggingKt(
                                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 35,
                                TextUtils.getOffsetAfter("", 0) + 695,
                                (Color.green(0) + 10528).toChar(),
                                436327759,
                                false,
                                lookupName(0, 1, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (transform as Method).invoke(null, right.code, leftMix, leftShift, MIX_KEY_FIRST.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in an InvocationTargetException.
                        // Rethrowing its cause surfaces the original failure instead of the
                        // wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The mirror half of the round uses the freshly computed right half, the
                    // second shift key and the second mix key to produce the new left half.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SHIFT_KEY_SECOND.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var transform = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (transform == null) {
                            transform = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35,
                                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 695,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10528).toChar(),
                                436327759,
                                false,
                                lookupName(0, 1, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (transform as Method).invoke(
                            null,
                            currentLeft.code,
                            rightMix,
                            rightShift,
                            MIX_KEY_SECOND.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The sum starts at 58224 and drops by 40503 after every round, so each of the
                    // 16 rounds mixes in a different value.
                    sum -= 40503
                }
                result[cursor.a] = block[0]
                result[cursor.a + 1] = block[1]
                try {
                    // The shown code sets cursor.a only at the start. Progress of the while loop
                    // therefore depends on this reflective call, which receives cursor twice.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (advance == null) {
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0', 0) + 26,
                            1809 - KeyEvent.normalizeMetaState(0),
                            Color.alpha(0).toChar(),
                            -301187311,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer form the returned string.
            return String(result, 0, length)
        }

        // Builds the name passed to the reflective method lookup
        private fun lookupName(first: Byte, second: Short, third: Byte): String {
            // The name has 1 - 2*first bytes, with a first byte of 99 - second. Each later byte
            // adds the next source byte, starting at index 4 - 2*third. For example, first = 0
            // gives length 1, so the loop returns after writing that single byte and never reads
            // source.
            var index = 4 - third * 2
            val length = 1 - first * 2
            val source = nameBytes
            var current = 99 - second
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = current.toByte()
                if (next == length) {
                    // This String constructor takes a high byte of 0, so each byte becomes one
                    // char with that byte as its low 8 bits.
                    return java.lang.String(out, 0).toString()
                }
                current += source[index]
                index++
                position = next
            }
        }
    }
}
