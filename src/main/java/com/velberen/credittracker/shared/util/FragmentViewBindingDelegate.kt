/*
 * Supplies a property delegate that creates a fragment's view binding on first read and caches it
 * until the fragment itself is destroyed. Each read goes from getValue to resolveBinding, which
 * returns the cached binding, inflates a new one through the factory, or throws an
 * IllegalStateException whose message comes from the companion's decodeString. decodeString maps a
 * private char table through static methods found by reflection and derives an integer offset from
 * keySeed. It then builds characters from one of three index arrays, chosen by the companion
 * flags. buildName supplies the name for one of those reflective lookups.
 */
package com.velberen.credittracker.shared.util

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Create one instance per fragment, because the constructor registers a lifecycle observer on that
 * fragment; the instance then serves every read of the delegated property.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Holds the cached binding: null before the first successful read and again after the
     * fragment's onDestroy.
     */
    private var binding: T? = null

    init {
        // The observer sits on the fragment's own lifecycle, not the view lifecycle, so the cached
        // binding outlives a destroyed view and is only cleared when the fragment is destroyed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return resolveBinding(thisRef, property)
    }

    private fun resolveBinding(thisRef: Fragment, property: KProperty<*>): T {
        // Copying to a local lets the null check smart-cast even though the field is mutable.
        val current = binding
        if (current != null) {
            return current
        }
        // viewLifecycleOwner throws IllegalStateException if the fragment has no view yet, and
        // every state except DESTROYED counts as at least INITIALIZED, so this branch runs
        // whenever a view lifecycle exists and is not destroyed.
        if (this.fragment.viewLifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.INITIALIZED)
        ) {
            val layoutInflater = thisRef.layoutInflater
            // Passing a null parent and false inflates a fresh, detached view hierarchy from the
            // fragment's inflater rather than binding to the fragment's existing view.
            val created = viewBindingFactory.invoke(layoutInflater, null, false)
            this.binding = created
            return created
        }
        // The length of (0, 0) is 0, so the sign expression yields 0 and the key passed below is
        // 127.
        val length = PointF.length(0.0f, 0.0f)
        val key = 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val result = arrayOfNulls<Any>(1)
        // decodeString writes its output into result[0]; that value is cast to String and interned
        // for the exception message.
        decodeString(key, null, byteArrayOf(), null, result)
        throw IllegalStateException((result[0] as String).intern())
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = CharArray(0)
        private var keySeed: Int = 1089839342
        private var useCharIndices: Boolean = true
        private var useByteIndices: Boolean = true

        /**
         * Builds the message into out[0] from the char table, picking entries through
         * whichever index array matches the current mode.
         */
        private fun decodeString(
            key: Int,
            intIndices: IntArray?,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            out: Array<Any?>
        ) {
            val state = ICustomTabsServiceStubProxy()
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                // Each table character is replaced by the Char a reflectively invoked static
                // method returns for its code.
                for (position in table.indices) {
                    val source = table[position]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(source.code)
                        // The single-argument lookup is tried first, and the seven-argument
                        // overload is called only when it returns null.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                26 - TextUtils.getOffsetBefore("", 0),
                                TextUtils.indexOf("", "", 0, 0) + 2200,
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 55234).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                }
                table = mapped
            }

            // keyValue is the Int a reflective static method returns for keySeed, and it is
            // subtracted from every picked table character.
            val seed = keySeed
            val keyValue: Int
            try {
                val args = arrayOf<Any?>(seed)
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        40 - TextUtils.indexOf("", "", 0),
                        MotionEvent.axisFromString("") + 119,
                        (31112 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                keyValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The branches are tried in order byte, char, int, and both flags start true, so the
            // byte branch runs unless the flags are changed.
            if (useByteIndices) {
                // state.a holds the output length and state.ICustomTabsCallback the loop counter,
                // so the reflective step below can advance the loop through the shared state
                // object.
                state.a = byteIndices!!.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    // Indices are read from the end of the array backwards, so output position i
                    // uses index a-1-i; byte indices are offset by adding key.
                    decoded[state.ICustomTabsCallback] =
                        (table!![byteIndices[state.a - 1 - state.ICustomTabsCallback] + key].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            // The fallback lookup arguments come from platform calls, and the
                            // method name comes from buildName with all-zero inputs.
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val first = 35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val second = 1983 - TextUtils.getCapsMode("", 0, 0)
                            val third = (8566 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 433909899, false,
                                buildName(zero, zero.toShort(), zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // Advances state.ICustomTabsCallback
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            if (useCharIndices) {
                state.a = charIndices!!.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    decoded[state.ICustomTabsCallback] =
                        (table!![charIndices[state.a - 1 - state.ICustomTabsCallback].code - key].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0) + 34
                            val second = (ViewConfiguration.getEdgeSlop() shr 16) + 1983
                            val third = (8566 - MotionEvent.axisFromString("")).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 433909899, false,
                                buildName(zero, zero.toShort(), zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // Advances state.ICustomTabsCallback
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // The int branch runs only when both flags are false, and it advances the counter
            // directly instead of through reflection.
            state.a = intIndices!!.size
            val decoded = CharArray(state.a)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < state.a) {
                decoded[state.ICustomTabsCallback] =
                    (table!![intIndices[state.a - 1 - state.ICustomTabsCallback] - key].code - keyValue).toChar()
                state.ICustomTabsCallback = state.ICustomTabsCallback + 1
            }
            out[0] = String(decoded)
        }

        /** Builds the reflective lookup name from [nameBytes]. */
        private fun buildName(seed: Byte, start: Short, length: Short): String {
            // The output array has 1 - 4*length bytes, so length 0 gives a single byte, and the
            // loop stops after writing index -4*length.
            val scaledLength = length * 4
            var readIndex = 3 - start * 3
            val source = nameBytes
            var value = seed * 4 + 104
            val result = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var writeIndex = 0
            // With no nameBytes, the starting value is derived from the indices alone.
            if (source == null) {
                value = lastIndex + -readIndex
            }
            while (true) {
                // Each iteration writes the running value, then subtracts the next nameBytes entry
                // for the following byte; the last write returns before any further read.
                result[writeIndex] = value.toByte()
                val nextIndex = writeIndex + 1
                if (writeIndex == lastIndex) {
                    // The String(byte[], hibyte) constructor with high byte 0 turns each byte into
                    // a char from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                readIndex++
                value += -source!![readIndex]
                writeIndex = nextIndex
            }
        }
    }
}
