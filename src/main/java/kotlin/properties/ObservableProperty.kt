package kotlin.properties

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.reflect.KProperty
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Implements the core logic of a property delegate for a read/write property that calls callback functions when changing its value.
 *
 * @param initialValue the initial value of the property.
 */
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    /**
     * The callback which is called **before** a change to the property value is made.
     * The value of the property hasn't been changed yet, when this callback is invoked.
     *
     * @param property the metadata for the property being modified.
     */
    protected open fun CoroutineDebuggingKt(property: KProperty<*>): Boolean {
        return true
    }

    /**
     * The callback which is called **after** the change of the property is made. The value of the property
     * has already been changed when this callback is invoked.
     *
     * @param property the metadata for the property being modified.
     * @param oldValue the property value before the modification.
     * @param newValue the property value after the modification.
     */
    protected open fun a(property: KProperty<*>, oldValue: V, newValue: V) {
    }

    /**
     * Returns the value of the property for the given object.
     * @param   property the metadata for the property.
     * @return  the property value.
     */
    public override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    /**
     * Sets the value of the property for the given object.
     * @param   property the metadata for the property.
     * @param   value the value to set.
     */
    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // The result of the check does not veto the change.
        CoroutineDebuggingKt(property)
        this.value = value
        a(property, oldValue, value)
    }

    override fun toString(): String {
        val decoded = arrayOfNulls<Any>(1)
        decryptString(Color.rgb(0, 0, 0) + 16777241, charArrayOf(), decoded)
        return StringBuilder((decoded[0] as String).intern()).append(value).append(')').toString()
    }

    companion object {
        private val seed = 81
        private val keyA = '\ub221'
        private val keyB = '\udbe8'
        private val keyC = '\u4240'
        private val keyD = '\ud75c'

        private val encodedBytes = byteArrayOf()

        private var decodeIndex = 0
        private var decodeStep = 1

        /** Builds the name used for the reflective method lookup from [encodedBytes]. */
        private fun decodeString(base: Byte, lengthFactor: Int, startFactor: Int): String {
            var key = 4 - startFactor * 2
            var cipherIndex = base + 98
            val length = lengthFactor * 4
            val result = ByteArray(1 - length)
            val end = 0 - length
            var writeIndex: Int

            if (encodedBytes == null) {
                writeIndex = 0
                cipherIndex = key + end
                key++
            } else {
                writeIndex = 0
            }

            while (true) {
                result[writeIndex] = cipherIndex.toByte()
                if (writeIndex == end) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                cipherIndex += encodedBytes[key].toInt()
                key++
                writeIndex++
            }
        }

        /** Decrypts [encrypted] two chars at a time and stores the first [count] chars in output[0]. */
        private fun decryptString(count: Int, encrypted: CharArray, output: Array<Any?>) {
            val decrypted = CharArray(encrypted.size)
            val intRef = ICustomTabsCallbackStubProxy()
            intRef.a = 0
            val toCache = CharArray(2)

            while (intRef.a < encrypted.size) {
                decodeIndex = (decodeStep + 93) % 128
                var decryptionKey = 58224
                var chunkIndex: Int
                if (decodeIndex % 2 != 0) {
                    toCache[0] = encrypted[intRef.a]
                    toCache[0] = encrypted[intRef.a]
                    chunkIndex = 1
                } else {
                    toCache[0] = encrypted[intRef.a]
                    toCache[1] = encrypted[intRef.a + 1]
                    chunkIndex = 0
                }

                while (chunkIndex < 16) {
                    decodeIndex = (decodeStep + 45) % 128

                    val chunkValue = toCache[1]
                    val chunkHigh = toCache[0]
                    val mixedHigh = (chunkHigh.code + decryptionKey) xor
                        ((chunkHigh.code shl 4) + (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)

                    val charA = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: run {
                            val offset = TextUtils.getOffsetBefore("", 0) + 695
                            val length = (10528 - Color.alpha(0)).toChar()
                            val signed = 0.toByte()
                            val unsigned = signed.toByte()
                            val decoded = decodeString(signed, unsigned.toInt(), unsigned.toInt())
                            val rand36 = KeyEvent.getModifierMetaStateMask().toByte() + 36
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                rand36,
                                offset,
                                length,
                                436327759,
                                false,
                                decoded,
                                arrayOf(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }

                        (method as Method).invoke(
                            null,
                            chunkValue.code,
                            mixedHigh,
                            chunkHigh.code ushr 5,
                            keyD.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    toCache[1] = charA
                    val mixedLow = (charA.code + decryptionKey) xor
                        ((charA.code shl 4) + (keyB.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)

                    val charB = try {
                        val fallback = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: run {
                            val rand35 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 35
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val offset2 = 696 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val length2 = (10529 -
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                            val signed2 = 0.toByte()
                            val unsigned2 = signed2.toByte()
                            val decoded2 = decodeString(signed2, unsigned2.toInt(), unsigned2.toInt())
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                rand35,
                                offset2,
                                length2,
                                436327759,
                                false,
                                decoded2,
                                arrayOf(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }

                        (fallback as Method).invoke(
                            null,
                            chunkHigh.code,
                            mixedLow,
                            charA.code ushr 5,
                            (0.toLong() xor keyC.code.toLong()).toInt()
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    toCache[0] = charB
                    decryptionKey -= 40503
                    chunkIndex++

                    decodeIndex = (decodeStep + 1) % 128
                }

                decrypted[intRef.a] = toCache[0]
                decrypted[intRef.a + 1] = toCache[1]

                try {
                    val execMethod = MediaBrowserCompat.CoroutineDebuggingKt(180711233) ?: run {
                        val rand26 = MotionEvent.axisFromString("") + 26
                        val probes = (1809 + (ViewConfiguration.getWindowTouchSlop() shr 8)).toInt()
                        val shiftedChar = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val seedMod = (seed and 7).toByte()
                        val sub1 = (seedMod - 1).toByte()
                        val decodedExec = decodeString(seedMod, sub1.toInt(), sub1.toInt())
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            rand26,
                            probes,
                            shiftedChar,
                            -301187311,
                            false,
                            decodedExec,
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }

                    (execMethod as Method).invoke(null, intRef, intRef)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            output[0] = String(decrypted, 0, count)
        }
    }
}
