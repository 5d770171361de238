package com.velberen.android.appauth3.internal.data.source

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

private val nameTable: ByteArray = byteArrayOf()
private val keyChars: CharArray? = charArrayOf()
private val keyConstant: Int = 1089839207
private val hasKey: Boolean = true
private val hasBytes: Boolean = true

private val secondary: String = run {
    val shift = (ViewConfiguration.getWindowTouchSlop() shr 8) + 127
    val bytes = byteArrayOf()
    val result = arrayOfNulls<Any>(1)
    decode(shift, null, bytes, null, result)
    (result[0] as String).intern()
}

private val tertiary: String = run {
    val shift = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127
    val bytes = byteArrayOf()
    val result = arrayOfNulls<Any>(1)
    decode(shift, null, bytes, null, result)
    (result[0] as String).intern()
}

internal fun tertiaryValue(): String = tertiary

internal fun secondaryValue(): String = secondary

/**
 * Rebuilds an encoded string from the key table, reading the indices from
 * [bytes], [chars] or [indices], and stores it in result[0].
 */
private fun decode(shift: Int, indices: IntArray?, bytes: ByteArray?, chars: CharArray?, result: Array<Any?>) {
    val proxy = ICustomTabsServiceStubProxy()
    var table = keyChars
    if (table != null) {
        val length = table.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
            val c = table[index]
            val mappedChar = try {
                val args = arrayOf<Any?>(c.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        26 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        TextUtils.getOffsetAfter("", 0) + 2200,
                        (TextUtils.indexOf("", "") + 55234).toChar(),
                        350973864, false, "", arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
        }
        table = mapped
    }
    val keyInput = keyConstant
    val keyValue = try {
        val args = arrayOf<Any?>(keyInput)
        val cached = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
        ((if (cached == null) MediaBrowserCompat.CoroutineDebuggingKt(
            40 - (android.os.Process.myTid() shr 22),
            (KeyEvent.getMaxKeyCode() shr 16) + 118,
            (31112 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
            -1142432620, false, "", arrayOf<Class<*>>(Integer.TYPE)
        ) else cached) as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (!hasBytes) {
        if (hasKey) {
            proxy.a = chars!!.size
            val out = CharArray(proxy.a)
            proxy.ICustomTabsCallback = 0
            while (proxy.ICustomTabsCallback < proxy.a) {
                out[proxy.ICustomTabsCallback] =
                    (table!![chars[proxy.a - 1 - proxy.ICustomTabsCallback].code - shift].code - keyValue).toChar()
                // Advances the proxy's position.
                try {
                    val args = arrayOf<Any?>(proxy, proxy)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        val first = 34 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val second = TextUtils.indexOf("", '0', 0, 0) + 1984
                        val c = (8567 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, c, 433909899, false,
                            decodeName(b.toInt(), b1, (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(out)
            return
        }
        proxy.a = indices!!.size
        val out = CharArray(proxy.a)
        proxy.ICustomTabsCallback = 0
        while (proxy.ICustomTabsCallback < proxy.a) {
            out[proxy.ICustomTabsCallback] =
                (table!![indices[proxy.a - 1 - proxy.ICustomTabsCallback] - shift].code - keyValue).toChar()
            proxy.ICustomTabsCallback++
        }
        result[0] = String(out)
        return
    }
    proxy.a = bytes!!.size
    val out = CharArray(proxy.a)
    proxy.ICustomTabsCallback = 0
    while (true) {
        if (proxy.ICustomTabsCallback >= proxy.a) {
            result[0] = String(out)
            return
        }
        out[proxy.ICustomTabsCallback] =
            (table!![bytes[proxy.a - 1 - proxy.ICustomTabsCallback] + shift].code - keyValue).toChar()
        // Advances the proxy's position.
        try {
            val args = arrayOf<Any?>(proxy, proxy)
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
            if (method == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val first = 33 - packedPositionForChild.sign
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val second = elapsedCpuTime.sign + 1982
                val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                val c = (8566 - packedPositionForChild1.sign).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    first, second, c, 433909899, false,
                    decodeName(b.toInt(), b1, (b1 - 1).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

private fun decodeName(seed: Int, offset: Byte, start: Short): String {
    val scaled = seed * 3
    val table = nameTable
    var value = offset * 3 + 104
    var index = start + 4
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var pos = -1
    if (table == null) {
        value += -last
    }
    while (true) {
        pos++
        out[pos] = value.toByte()
        index++
        if (pos == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        value += -table[index]
    }
}
