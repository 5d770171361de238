/*
 * Adapts NetworkStack objects so callers see steady values: responses are rewrapped with a
 * non-null status message, a non-null body and a flat string header map. Request exceptions whose
 * cause's class name contains a decoded marker are replaced by ones carrying an
 * UnknownHostException and the rewrapped response. Wrapping of stacks, listeners and header maps
 * is handed to FixedNetworkStack and CaseInsensitiveHeaders. The marker text is rebuilt at run
 * time by decodeString, which passes a character table and a key through helpers fetched from
 * MethodCache and maps encoded indices back to characters.
 */
@file:JvmName("NetworkStackUtils")

package com.velberen.android.identity.networking.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import java.net.UnknownHostException
import java.util.Collections
import java.util.HashMap
import kotlin.math.sign
import runtime.DecodeCursor
import runtime.MethodCache

private val stringTable: CharArray? = charArrayOf()
private const val STRING_KEY = 1089839227
private val useCharIndices = true
private val useByteIndices = true
private val methodNameBytes = byteArrayOf()

/**
 * Builds a new FixedNetworkStack on every call; nothing is cached.
 */
internal fun NetworkStack.fix(): NetworkStack {
    return FixedNetworkStack(this)
}

internal fun unwrapRequestException(e: NetworkStack.RequestException): NetworkStack.RequestException {
    return e.wrapIfUnknownHost()
}

internal fun <K, V> Map<K, V>.toCaseInsensitiveHeaders(): Map<K, V> {
    return CaseInsensitiveHeaders(this)
}

internal fun wrapResponseListener(listener: NetworkStack.ResponseListener): NetworkStack.ResponseListener {
    return listener.createListenerWrapper()
}

private fun NetworkStack.ResponseListener.createListenerWrapper(): NetworkStack.ResponseListener {
    return FixedNetworkStack.ResponseListener(this)
}

private fun NetworkStack.RequestException.wrapIfUnknownHost(): NetworkStack.RequestException {
    // With no cause there is nothing to classify, so the original exception is returned and its
    // response is not rewrapped.
    val cause = cause ?: return this

    // The rewrapped response is used only if the cause matches; a null response stays null.
    val response = response?.fix()

    val exception = if (cause.javaClass.simpleName.contains(
            decodeString(TextUtils.indexOf("", "") + 127, null, byteArrayOf(), null).intern()
        )
    ) {
        // The original RequestException becomes the cause, so its stack trace can still be reached
        // from the new exception.
        UnknownHostException(message).apply { initCause(this@wrapIfUnknownHost) }
    } else {
        // A non-matching cause returns the original exception, and the response rewrapped above is
        // dropped.
        return this
    }

    return NetworkStack.RequestException(exception, response)
}

internal fun NetworkStack.Response.fix(): NetworkStack.Response {
    // Each getter reads the receiver on every call, so the wrapper holds no state of its own.
    return object : NetworkStack.Response {
        override fun getRequest(): NetworkStack.Request = this@fix.request

        override fun getStatusCode(): Int = this@fix.statusCode

        override fun getStatusMessage(): String = this@fix.statusMessage.orEmpty()

        /**
         * Entries with non-String keys are dropped. For example, {"A": ["x","y"], 5: "z", "B": []}
         * becomes {"A": "x"}, because an empty list has no first element.
         */
        override fun getHeaders(): Map<String, String> {
                val input: Map<*, *> = this@fix.headers.orEmpty()
                val destination = HashMap<String, String?>(input.size)
                for ((key, value) in input) {
                    if (key !is String) {
                        continue
                    }
                    // Null and string values are copied as they are; for lists only the first element is kept.
                    if (value == null || value is String) {
                        destination[key] = value as String?
                    } else if (value is List<*>) {
                        value.firstOrNull()?.let { element ->
                            destination[key] = element.toString()
                        }
                    }
                }
                // The cast is unchecked because null values copied above can remain, even though
                // the declared type is Map<String, String>.
                @Suppress("UNCHECKED_CAST")
                return Collections.unmodifiableMap(destination) as Map<String, String>
            }

        /**
         * A missing body becomes a new empty array on each call.
         */
        override fun getBody(): ByteArray = this@fix.body ?: byteArrayOf()
    }
}

// Reflective helpers fail with a wrapping exception; its cause is thrown instead.
private inline fun <T> rethrowingCause(block: () -> T): T {
    try {
        return block()
    } catch (e: Throwable) {
        // A throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }
}

// Rebuilds an encoded string: the character table and the key pass through reflectively loaded
// helpers, then the encoded indices are read from last to first.
private fun decodeString(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?): String {
    // The cursor holds the index and length that both the loop and the reflective advance helper
    // use.
    val cursor = DecodeCursor()
    // The table is rebuilt on every decodeString call, and each entry is the result of one
    // reflective call on its char code.
    val table = stringTable?.let { source ->
        CharArray(source.size) { position ->
            rethrowingCause {
                val method = MethodCache.cached(-266190856) ?: MethodCache.load(
                    (Process.myPid() shr 22) + 26,
                    View.resolveSizeAndState(0, 0, 0) + 2200,
                    (SystemClock.uptimeMillis().sign + 55233).toChar(),
                    350973864, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
                (method as Method).invoke(null, source[position].code) as Char
            }
        }
    }
    // The key comes from STRING_KEY through another helper and is subtracted from each table
    // character code.
    val key = rethrowingCause {
        val method = MethodCache.cached(1596886212) ?: MethodCache.load(
            40 - TextUtils.indexOf("", "", 0, 0),
            118 - (ViewConfiguration.getScrollBarSize() shr 8),
            (31112 - TextUtils.getTrimmedLength("")).toChar(),
            -1142432620, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        )
        (method as Method).invoke(null, STRING_KEY) as Int
    }
    if (!useByteIndices) {
        if (useCharIndices) {
            cursor.length = charIndices!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                rethrowingCause {
                    val method = MethodCache.cached(-48914213) ?: MethodCache.load(
                        34 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        16779199 + Color.rgb(0, 0, 0),
                        (TextUtils.lastIndexOf("", '0') + 8568).toChar(),
                        433909899, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            return String(decoded)
        }
        cursor.length = intIndices!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            decoded[cursor.index] =
                (table!![intIndices[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
            // In this branch the loop advances the index itself instead of calling the helper.
            cursor.index++
        }
        return String(decoded)
    }
    // A null byteIndices throws NullPointerException here.
    cursor.length = byteIndices!!.size
    val decoded = CharArray(cursor.length)
    cursor.index = 0
    while (cursor.index < cursor.length) {
        decoded[cursor.index] =
            (table!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
        // cursor.index changes only inside this reflective call, so the loop depends on the helper
        // to advance it.
        rethrowingCause {
            val method = MethodCache.cached(-48914213) ?: MethodCache.load(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34,
                1983 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (8567 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                433909899, false, methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, cursor, cursor)
        }
    }
    return String(decoded)
}

// Builds the name of a reflective helper from methodNameBytes.
private fun methodName(first: Int, second: Short, third: Short): String {
    // With the arguments (0, 0, 0), value is 104, doubled is 0, the array holds one byte and last
    // is 0, so the loop writes 104 at index 0 and returns on its first pass.
    var value = third * 2 + 104
    var position = 3 - first * 2
    val doubled = second * 2
    val source = methodNameBytes
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    while (true) {
        position++
        bytes[index] = value.toByte()
        if (index == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        index++
        value += -source[position]
    }
}
