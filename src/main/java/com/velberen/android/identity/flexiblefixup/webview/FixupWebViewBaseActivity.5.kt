package com.velberen.android.identity.flexiblefixup.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.flexiblefixup.FixUpId
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import java.lang.reflect.Method
import runtime.ParcelState
import runtime.ReflectionCache

abstract class FixupWebViewBaseActivity : AppCompatActivity(), TraceFieldInterface {

    private lateinit var progressIndicator: CircularProgressIndicator

    private val tag: String = javaClass.simpleName

    companion object {
        private val encodedStrings: ByteArray? = byteArrayOf()
        private const val keyByte = 165
        private var evenCounter: Int = 0
        private var oddCounter: Int = 1
        private var stepIndex = 0
        private var rotationState: Int = 1
        private var keyTable: IntArray? = intArrayOf()

        fun parseArgs(intent: Intent, activityClass: Class<out Context>): Args {
            val entryStep = stepIndex + 43
            rotationState = entryStep % 128
            val keyNameLength = Color.green(0) + 12
            val keyNameOut = arrayOfNulls<Any>(1)
            decryptString(keyNameLength, intArrayOf(), keyNameOut)
            val stringExtra = intent.getStringExtra((keyNameOut[0] as String).intern())
            if (stringExtra != null) {
                val args = Args(FixUpId(stringExtra), activityClass)
                val exitStep = rotationState + 21
                stepIndex = exitStep % 128
                if (exitStep % 2 != 0) {
                    throw NullPointerException()
                }
                return args
            }
            val messageLength = Gravity.getAbsoluteGravity(0, 0) + 19
            val messageOut = arrayOfNulls<Any>(1)
            decryptString(messageLength, intArrayOf(), messageOut)
            val message = (messageOut[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        // Decodes `encoded` in 64-bit blocks (16 Feistel rounds, 18 round keys) and
        // stores the first `outLength` chars in out[0].
        private fun decryptString(outLength: Int, encoded: IntArray, out: Array<Any?>) {
            val state = ParcelState()
            val chunk = CharArray(4)
            val buf = CharArray(encoded.size * 2)
            var firstKeys = keyTable
            if (firstKeys != null) {
                val step = evenCounter + 51
                oddCounter = step % 128
                val size = firstKeys.size
                val decoded = IntArray(size)
                var index = 0
                while (index < size) {
                    val loopStep = evenCounter + 107
                    oddCounter = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val key = firstKeys[index]
                        val value = try {
                            var method = ReflectionCache.getCached(428034377)
                            if (method == null) {
                                method = ReflectionCache.lookupMethod(
                                    TextUtils.indexOf("", '0') + 25,
                                    (View.MeasureSpec.getSize(0) + 6427).toChar(),
                                    198 - Color.argb(0, 0, 0, 0), -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        continue
                    }
                    val key = firstKeys[index]
                    val value = try {
                        var method = ReflectionCache.getCached(428034377)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = ReflectionCache.lookupMethod(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 23,
                                (View.getDefaultSize(0, 0) + 6427).toChar(),
                                198 - (ViewConfiguration.getLongPressTimeout() shr 16), -1945749572, false,
                                "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                firstKeys = decoded
            }
            val keyCount = firstKeys!!.size
            val subkeys = IntArray(keyCount)
            var secondKeys = keyTable
            if (secondKeys != null) {
                val step = oddCounter + 83
                evenCounter = step % 128
                val size = secondKeys.size
                val decoded = IntArray(size)
                var index = 0
                while (index < size) {
                    val loopStep = evenCounter + 33
                    oddCounter = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val key = secondKeys[index]
                        val value = try {
                            var method = ReflectionCache.getCached(428034377)
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = ReflectionCache.lookupMethod(
                                    (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 24,
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 6427).toChar(),
                                    198 - ExpandableListView.getPackedPositionType(0L), -1945749572, false,
                                    "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        continue
                    }
                    val key = secondKeys[index]
                    val value = try {
                        var method = ReflectionCache.getCached(428034377)
                        if (method == null) {
                            val nameLength = 23 - ExpandableListView.getPackedPositionChild(0L)
                            val nameChar = (TextUtils.getTrimmedLength("") + 6427).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = ReflectionCache.lookupMethod(
                                nameLength, nameChar,
                                199 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                -1945749572, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                secondKeys = decoded
            }
            System.arraycopy(secondKeys, 0, subkeys, 0, keyCount)
            state.index = 0
            while (state.index < encoded.size) {
                chunk[0] = (encoded[state.index] shr 16).toChar()
                chunk[1] = encoded[state.index].toChar()
                chunk[2] = (encoded[state.index + 1] shr 16).toChar()
                chunk[3] = encoded[state.index + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                ParcelState.expand(subkeys)
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = ParcelState.mix(state.left)
                    val roundResult = try {
                        var method = ReflectionCache.getCached(-1342132339)
                        if (method == null) {
                            val nameLength = 26 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val nameChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameKey = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) +
                                469
                            val first: Byte = 0
                            val second: Byte = first
                            method = ReflectionCache.lookupMethod(
                                nameLength, nameChar, nameKey, 629526904, false,
                                decodeString(first.toInt(), second, second.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = roundResult
                }
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                ParcelState.expand(subkeys)
                buf[state.index * 2] = chunk[0]
                buf[state.index * 2 + 1] = chunk[1]
                buf[state.index * 2 + 2] = chunk[2]
                buf[state.index * 2 + 3] = chunk[3]
                try {
                    var method = ReflectionCache.getCached(-225483324)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameLength = 27 -
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val nameChar = (10524 - TextUtils.lastIndexOf("", '0')).toChar()
                        val nameKey = (KeyEvent.getMaxKeyCode() shr 16) + 1872
                        val first = (3 and keyByte).toByte()
                        val second = (first - 1).toByte()
                        method = ReflectionCache.lookupMethod(
                            nameLength, nameChar, nameKey, 1728715569, false,
                            decodeString(first.toInt(), second, second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(buf, 0, outLength)
        }

        private fun decodeString(base: Int, lengthFactor: Byte, offsetSeed: Short): String {
            var idx = 67 - base
            val len = lengthFactor * 3
            var offset = 3 - offsetSeed * 4
            val source = encodedStrings
            val bArr1 = ByteArray(len + 1)
            var i1 = 0
            if (source == null) {
                idx = -idx + offset
            }
            while (true) {
                offset++
                bArr1[i1] = idx.toByte()
                val next = i1 + 1
                if (i1 == len) {
                    return String(bArr1, 0, bArr1.size, Charsets.ISO_8859_1)
                }
                idx += -source!![offset]
                i1 = next
            }
        }
    }
}
