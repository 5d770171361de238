package com.velberen.android.identity.credentialcapture.internal.ui

import android.content.Context
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatTextView
import common.CharCipherState
import common.MethodCache
import java.lang.reflect.Method

class ClickableTextView @JvmOverloads constructor(p0: Context, p1: AttributeSet? = null) : AppCompatTextView(p0, p1) {

    override fun onInitializeAccessibilityNodeInfo(p0: AccessibilityNodeInfo?) {
        accessCounter = (accessCounterNext + 31) % 128
        super.onInitializeAccessibilityNodeInfo(p0)
        p0!!
        val v0 = 1 - (ViewConfiguration.getTouchSlop() shr 8)
        val v6 = arrayOfNulls<Any>(1)
        decodeClassName(v0, charArrayOf(), v6)
        p0.className = (v6[0] as String).intern()
        accessCounterNext = (accessCounter + 3) % 128
    }

    companion object {
        private val emptyBytes: ByteArray = byteArrayOf()
        private val tableSeed: Int = 184
        private var stateFlag: Int = 0
        private var stateFlagNext: Int = 1
        private var accessCounter: Int = 0
        private var accessCounterNext: Int = 1
        private var keyLong: Long = -876014649338840667

        private fun decodeClassName(p0: Int, p1: CharArray, p2: Array<Any?>) {
            val v0 = CharCipherState()
            val v3 = CharCipherState.permute(keyLong xor -0x2815A0CF8937602L, p1, p0)
            v0.pos = 4
            while (v0.pos < v3.size) {
                stateFlagNext = (stateFlag + 117) % 128
                v0.base = v0.pos - 4
                val target = v0.pos
                val mixed = (v3[v0.pos].code xor v3[v0.pos % 4].code).toLong()
                val base = v0.base.toLong()
                val key = keyLong
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, base, key)
                    var method: Any? = MethodCache.cached(-2017583314)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 25
                        val offset = 1834 - View.combineMeasuredStates(0, 0)
                        val c = (38002 - KeyEvent.keyCodeFromString("")).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodCache.resolve(nameLength, offset, c, 1668763518, false,
                                decodeName(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                v3[target] = decoded
                try {
                    val args = arrayOf<Any?>(v0, v0)
                    var method: Any? = MethodCache.cached(1673083216)
                    if (method == null) {
                        val nameLength = 31 - TextUtils.indexOf("", "", 0, 0)
                        val offset = 436 - (Process.myTid() shr 22)
                        val c = (31774 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodCache.resolve(nameLength, offset, c, -2022676224, false,
                                decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateFlag = (stateFlagNext + 59) % 128
            }
            p2[0] = String(v3, 4, v3.size - 4)
        }

        private fun decodeName(p0: Short, p1: Short, p2: Short): String {
            var v0 = 120 - p2 * 2
            var v1 = 3 - p1 * 3
            val v2 = p0 * 3 + 1
            val source: ByteArray? = emptyBytes
            val v6 = ByteArray(v2)
            var v5 = 0
            if (source == null) {
                v0 = v1 + v2
            }
            while (true) {
                val next = v5 + 1
                v6[v5] = v0.toByte()
                if (next == v2) {
                    return String(CharArray(v6.size) { (v6[it].toInt() and 0xFF).toChar() })
                }
                v1++
                val b = source!![v1]
                v5 = next
                v0 = b + v0
            }
        }
    }
}
