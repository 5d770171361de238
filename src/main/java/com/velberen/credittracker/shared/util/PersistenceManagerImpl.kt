/*
 * Stores, reads and removes boolean flags in a Preferences DataStore whose file name is built by
 * decodeString when the object is initialised. The context comes from the application instance on
 * each access, while the DataStore delegate is bound to that name. decodeString shifts each char,
 * passes it through a runtime method reached via callRuntime, then rotates and optionally reverses
 * the buffer. methodName supplies the name of each runtime method that callRuntime loads when its
 * lookup by id finds nothing.
 */
package com.velberen.credittracker.shared.util

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import decoding.CharCursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

object PersistenceManagerImpl : PersistenceManager {
    // Key handed to the runtime char transform while decoding strings.
    private const val CHAR_KEY = 1474948473

    /**
     * Bytes that methodName subtracts, one for each output byte after the first, starting at index
     * i + 5.
     */
    private val methodNameData = byteArrayOf()

    private val context: Context get() = CreditTrackerApplication.getInstance()

    /**
     * The name argument is evaluated once, when this delegate is created, and the delegate hands
     * back the same DataStore instance on every access.
     */
    private val Context.dataStore by preferencesDataStore(
        name = decodeString(
            3 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
            charArrayOf(),
            KeyEvent.normalizeMetaState(0) + 11,
            false,
            ((Process.getThreadPriority(0) + 20) shr 6) + 160,
        ).intern()
    )

    private val store get() = context.dataStore

    /**
     * Maps each preferences snapshot to the flag stored under key; the flow emits again whenever
     * the stored preferences change.
     */
    override fun getBoolean(key: String, default: Boolean): Flow<Boolean> =
        store.data.map {
            it[booleanPreferencesKey(key)] ?: false
        }

    override suspend fun putBoolean(key: String, value: Boolean) {
        // edit runs the block as one atomic read-modify-write and suspends until the change is
        // written.
        store.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    override suspend fun removeBoolean(key: String) {
        // Removing a key that is not present leaves the stored preferences unchanged.
        store.edit {
            it.remove(booleanPreferencesKey(key))
        }
    }

    // Shifts each char by [offset] and maps it through the runtime transform,
    // then rotates the result by [rotation] and optionally reverses it.
    private fun decodeString(rotation: Int, data: CharArray, length: Int, reverse: Boolean, offset: Int): String {
        val cursor = CharCursor()
        // The buffer is sized by length, not by data.size, so length alone decides how many chars
        // are read from data.
        var chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            cursor.current = data[cursor.index]
            // offset is added to the char code before the runtime transform receives it.
            chars[cursor.index] = (offset + cursor.current.code).toChar()
            val position = cursor.index
            val shifted = chars[position]
            // Passes the shifted code and CHAR_KEY to the runtime method and casts its result back
            // to a Char; the lambda only builds the method when the lookup by id returns null.
            chars[position] = callRuntime(492690937, {
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                MediaBrowserCompat.CoroutineDebuggingKt(
                    67 - ExpandableListView.getPackedPositionChild(0L),
                    1150 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (Color.rgb(0, 0, 0) + 16818312).toChar(),
                    -107704919,
                    false,
                    methodName(b.toShort(), b1.toInt(), (-b1).toByte()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                )
            }, shifted.code, CHAR_KEY) as Char
            // Advances the cursor to the next char.
            callRuntime(491453738, {
                val minVolume = AudioTrack.getMinVolume()
                val b: Byte = 0
                val b1 = (b - 1).toByte()
                MediaBrowserCompat.CoroutineDebuggingKt(
                    signOf(minVolume) + 33,
                    2064 - View.getDefaultSize(0, 0),
                    (20750 - Process.getGidForName("")).toChar(),
                    -108810886,
                    false,
                    methodName(b.toShort(), b1.toInt(), (b1 + 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }, cursor, cursor)
        }
        // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
        // "cdeab", because copy[0..1] land at the end and copy[2..4] at the front. A rotation of
        // zero or less keeps the order.
        if (rotation > 0) {
            cursor.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
            System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
        }
        // Writes chars back to front into a fresh array; as in the first loop, the cursor index
        // only advances through the runtime call.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = chars[length - cursor.index - 1]
                callRuntime(491453738, {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        34 - signOf(scrollFriction),
                        2064 - signOf(complexToFloat),
                        (elapsedCpuTime.sign + 20750).toChar(),
                        -108810886,
                        false,
                        methodName(b.toShort(), b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }, cursor, cursor)
            }
            chars = reversed
        }
        return String(chars)
    }

    // Looks up a method of the decoding runtime, loading it when not cached, and calls it;
    // failures are rethrown as their underlying cause when there is one.
    private fun callRuntime(id: Int, load: () -> Any?, vararg args: Any?): Any? =
        try {
            // Elvis fallback: load builds the method from a generated name and parameter types
            // only when the lookup by id gives null.
            val method = MediaBrowserCompat.CoroutineDebuggingKt(id) ?: load()
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Builds a runtime method name from [methodNameData].
    private fun methodName(s: Short, i: Int, b: Byte): String {
        var index = i + 4
        // The first byte is derived from b; each later byte is the previous value minus the next
        // data byte.
        var value = 114 - b * 2
        // With s = 0 the length is 1, so the loop stores the first byte and returns before it ever
        // reads data.
        val length = s * 2 + 1
        val data = methodNameData
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            index++
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == length) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += -data[index]
            position = next
        }
    }

    /**
     * NaN fails both comparisons, so it yields -1.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
}
