package com.velberen.android.identity.credentialcapture.internal.analytics

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import common.FeistelState
import common.MethodCache
import java.lang.reflect.Method

private var encodedInts: IntArray? = null

private val emptyBytes: ByteArray = byteArrayOf()

private val tableSeed: Int = 43

private var opCounterA: Int = 0

private var opCounterB: Int = 1

private var initCounterA: Int = 0

private var initCounterB: Int = 1

private val ANALYTICS_PREFIX_CREDENTIAL_CAPTURE: String = run {
    initEncodedInts()
    val length = 2 - (ViewConfiguration.getFadingEdgeLength() shr 16)
    val encoded = intArrayOf(480027340, 1120607603)
    val result = arrayOfNulls<Any>(1)
    decodeStrings(length, encoded, result)
    val prefix = (result[0] as String).intern()
    val step = initCounterA + 27
    initCounterB = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    prefix
}

private fun initEncodedInts() {
    encodedInts = intArrayOf()
}

// Decodes each pair of ints into four chars with a 16-round Feistel network over the key table.
private fun decodeStrings(p0: Int, p1: IntArray, p2: Array<Any?>) {
    val obj0 = FeistelState()
    val charArray0 = CharArray(4)
    val charArray1 = CharArray(p1.size * 2)
    var intArray0: IntArray? = encodedInts
    if (intArray0 != null) {
        opCounterA = (opCounterB + 107) % 128
        val v5 = intArray0.size
        val intArray1 = IntArray(v5)
        var v6 = 0
        while (v6 < v5) {
            opCounterB = (opCounterA + 123) % 128
            val value = intArray0[v6]
            val decoded = try {
                val args = arrayOf<Any?>(value)
                var method: Any? = MethodCache.cached(-1091570964)
                if (method == null) {
                    val nameLength = 14 - TextUtils.indexOf("", '0', 0)
                    val offset = 597 - (Process.myPid() shr 22)
                    val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 54782).toChar()
                    val b: Byte = 0
                    method = MethodCache.resolve(nameLength, offset, key, 1512481468, false,
                            decodeMethodName(6, b.toShort(), (b - 1).toByte().toShort()),
                            arrayOf(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            intArray1[v6] = decoded
            ++v6
        }
        intArray0 = intArray1
    }
    val v10 = intArray0!!.size
    val intArray1 = IntArray(v10)
    var intArray2: IntArray? = encodedInts
    if (intArray2 != null) {
        opCounterB = (opCounterA + 1) % 128
        val v11 = intArray2.size
        val intArray3 = IntArray(v11)
        var v13 = 0
        while (v13 < v11) {
            val step = opCounterA + 109
            opCounterB = step % 128
            if (step % 2 == 0) {
                val value = intArray2[v13]
                val decoded = try {
                    val args = arrayOf<Any?>(value)
                    var method: Any? = MethodCache.cached(-1091570964)
                    if (method == null) {
                        val nameLength = Process.getElapsedCpuTime().compareTo(0L) + 14
                        val offset = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 597
                        val key = (View.resolveSizeAndState(0, 0, 0) + 54782).toChar()
                        val b: Byte = 0
                        method = MethodCache.resolve(nameLength, offset, key, 1512481468, false,
                                decodeMethodName(6, b.toShort(), (b - 1).toByte().toShort()),
                                arrayOf(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                intArray3[v13] = decoded
                v13 = 0
                continue
            }
            val value = intArray2[v13]
            val decoded = try {
                val args = arrayOf<Any?>(value)
                var method: Any? = MethodCache.cached(-1091570964)
                if (method == null) {
                    val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 15
                    val offset = 597 - View.combineMeasuredStates(0, 0)
                    val key = (54783 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                    val b: Byte = 0
                    method = MethodCache.resolve(nameLength, offset, key, 1512481468, false,
                            decodeMethodName(6, b.toShort(), (b - 1).toByte().toShort()),
                            arrayOf(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            intArray3[v13] = decoded
            ++v13
        }
        opCounterB = (opCounterA + 21) % 128
        intArray2 = intArray3
    }
    System.arraycopy(intArray2!!, 0, intArray1, 0, v10)
    obj0.index = 0
    while (obj0.index < p1.size) {
        charArray0[0] = (p1[obj0.index] shr 16).toChar()
        charArray0[1] = p1[obj0.index].toChar()
        charArray0[2] = (p1[obj0.index + 1] shr 16).toChar()
        charArray0[3] = p1[obj0.index + 1].toChar()
        obj0.stateHi = (charArray0[0].code shl 16) + charArray0[1].code
        obj0.keyC = (charArray0[2].code shl 16) + charArray0[3].code
        FeistelState.expandKey(intArray1)
        var v15 = 0
        while (v15 < 16) {
            opCounterA = (opCounterB + 31) % 128
            obj0.stateHi = obj0.stateHi xor intArray1[v15]
            val v16 = FeistelState.mix(obj0.stateHi)
            val v17 = try {
                val args = arrayOf<Any?>(obj0, v16, obj0, obj0)
                var method: Any? = MethodCache.cached(-359089511)
                if (method == null) {
                    val nameLength = 30 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                    val offset = 1754 - View.combineMeasuredStates(0, 0)
                    val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    val b = (tableSeed and 5).toByte()
                    val b1 = (b - 1).toByte()
                    method = MethodCache.resolve(nameLength, offset, key, 240249545, false,
                            decodeMethodName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            obj0.stateHi = obj0.keyC
            obj0.keyC = v17
            ++v15
        }
        val v21 = obj0.stateHi
        obj0.stateHi = obj0.keyC
        obj0.keyC = v21

        obj0.keyC = obj0.keyC xor intArray1[16]
        obj0.stateHi = obj0.stateHi xor intArray1[17]
        charArray0[0] = (obj0.stateHi ushr 16).toChar()
        charArray0[1] = obj0.stateHi.toChar()
        charArray0[2] = (obj0.keyC ushr 16).toChar()
        charArray0[3] = obj0.keyC.toChar()
        FeistelState.expandKey(intArray1)
        charArray1[obj0.index * 2] = charArray0[0]
        charArray1[obj0.index * 2 + 1] = charArray0[1]
        charArray1[obj0.index * 2 + 2] = charArray0[2]
        charArray1[obj0.index * 2 + 3] = charArray0[3]
        try {
            val args = arrayOf<Any?>(obj0, obj0)
            var method: Any? = MethodCache.cached(-2047896294)
            if (method == null) {
                val nameLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 24
                val offset = 914 - KeyEvent.getDeadChar(0, 0)
                val key = ((Process.myPid() shr 22) + 51742).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodCache.resolve(nameLength, offset, key, 1629930826, false,
                        decodeMethodName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()),
                        arrayOf(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    p2[0] = String(charArray1, 0, p0)
}

private fun decodeMethodName(p0: Int, p1: Short, p2: Short): String {
    val source: ByteArray? = emptyBytes
    var value = 116 - p0
    var index = p2 + 4
    val doubled = p1 * 2
    val out = ByteArray(1 - doubled)
    val last = 0 - doubled
    var pos = 0
    if (source == null) {
        value = index + -last
    }
    while (true) {
        index++
        out[pos] = value.toByte()
        val next = pos + 1
        if (pos == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
        val b = source!![index]
        pos = next
        value += -b
    }
}
