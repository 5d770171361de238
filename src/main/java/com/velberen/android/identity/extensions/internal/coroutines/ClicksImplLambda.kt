/*
 * Turns clicks on one view into Unit elements on a coroutine producer channel. invoke rejects a
 * view that already has a click listener and builds the error message with decodeMessage.
 * Otherwise it installs a ClicksImplOnClickListener bound to the scope and suspends in awaitClose
 * until the channel closes, when ClicksImplCloseBlock runs. The companion's static onClickFired
 * and clearClick send one Unit on a scope's channel and detach a view's listener. decodeMessage
 * runs a 16-round block routine whose helper methods are looked up through
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection, with decodeString supplying a
 * name argument for those lookups.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import cipher.BlockState
import o.MediaBrowserCompat

/**
 * Wraps the single view whose clicks invoke turns into channel elements.
 */
internal class ClicksImplLambda(private val view: View) {

    /**
     * Suspends for the whole life of the producer, so the listener stays attached exactly while
     * the flow is collected.
     */
    suspend fun invoke(scope: ProducerScope<Unit>) {
        // check throws IllegalStateException when a listener is already set, because
        // setOnClickListener would silently replace it; the message lambda runs only on that
        // failure path.
        check(!view.hasOnClickListeners()) {
            val out = arrayOfNulls<Any>(1)
            // decodeMessage stores its text in out[0], which is interned and becomes the exception
            // message.
            decodeMessage(101 - Color.argb(0, 0, 0, 0), intArrayOf(), out)
            (out[0] as String).intern()
        }

        // Installed before awaitClose so clicks arriving while the coroutine is suspended are
        // delivered.
        view.setOnClickListener(ClicksImplOnClickListener(scope))
        // awaitClose returns once the channel is closed or the scope cancelled, and runs the close
        // block with this view first.
        scope.awaitClose(ClicksImplCloseBlock(view))
    }

    companion object {

        // Decrypts [data] block by block with the key table and stores the first [length] chars in out[0]
        private fun decodeMessage(length: Int, data: IntArray, out: Array<Any?>) {
            // block carries the two 32-bit halves (left, keyC) and the read position across rounds
            // and across the reflected calls that receive it.
            val block = BlockState()
            val chunk = CharArray(4)
            // Each input int yields two 16-bit chars, so the output holds twice as many chars as
            // data has ints.
            val chars = CharArray(data.size * 2)
            var keys: IntArray? = cipherKeys
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    mapped[index] = try {
                        // A cached Method is fetched by id; only when it is missing is it rebuilt
                        // through the long lookup, and each key is then replaced by that static
                        // method's result.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val b: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 14,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 597,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeString(b.toInt(), b.toInt() and 6, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps errors in InvocationTargetException, so the cause is
                        // rethrown to surface the real failure.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // The first mapped table only fixes how many round keys there are.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // A second mapped table from the same source fills roundKeys, so both have the same
            // length and the arraycopy below stays in bounds.
            var source: IntArray? = cipherKeys
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    mapped[index] = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val b: Byte = -1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                15 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 597,
                                (54782 - Color.alpha(0)).toChar(),
                                1512481468,
                                false,
                                decodeString(b.toInt(), b.toInt() and 6, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            block.position = 0
            // No statement in this loop writes block.position, so the loop ends only if the
            // reflected call at its end advances it.
            while (block.position < data.size) {
                // Two ints are read per block, e.g. 0x00410042 splits into chars 0x0041 and
                // 0x0042; position+1 must also be inside data.
                chunk[0] = (data[block.position] shr 16).toChar()
                chunk[1] = data[block.position].toChar()
                chunk[2] = (data[block.position + 1] shr 16).toChar()
                chunk[3] = data[block.position + 1].toChar()
                // The four chars are packed back into two 32-bit halves.
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.keyC = (chunk[2].code shl 16) + chunk[3].code
                // The key table is reordered before and after each block, keeping it in step for
                // the next block.
                BlockState.reorderKeys(roundKeys)
                var step = 0
                // Sixteen Feistel-style rounds: left is mixed with a round key and roundFunction,
                // the reflected call yields the new value, then the halves rotate.
                while (step < 16) {
                    block.left = block.left xor roundKeys[step]
                    val mixed = BlockState.roundFunction(block.left)
                    val next = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.normalizeMetaState(0) + 29,
                                1753 - TextUtils.lastIndexOf("", '0', 0, 0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                240249545,
                                false,
                                decodeString(b.toInt(), b1.toInt(), b1 - 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.keyC
                    block.keyC = next
                    step++
                }
                // Undoes the last rotation and applies keys 16 and 17, so roundKeys needs at least
                // 18 entries.
                val swap = block.left
                block.left = block.keyC
                block.keyC = swap
                block.keyC = block.keyC xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                // ushr avoids sign extension when taking the high 16 bits.
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.keyC ushr 16).toChar()
                chunk[3] = block.keyC.toChar()
                BlockState.reorderKeys(roundKeys)
                // The block's four chars land at offsets position*2 through position*2+3.
                chars[block.position * 2] = chunk[0]
                chars[(block.position * 2) + 1] = chunk[1]
                chars[(block.position * 2) + 2] = chunk[2]
                chars[(block.position * 2) + 3] = chunk[3]
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 914,
                            ExpandableListView.getPackedPositionForGroup(0).let { packed ->
                                (51742 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                            },
                            1629930826,
                            false,
                            decodeString(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars form the result; any later chars are dropped.
            out[0] = String(chars, 0, length)
        }

        // Builds a short Latin-1 string from [encoded], starting at the given seed values
        private fun decodeString(seed: Int, base: Int, count: Int): String {
            // count 0 gives a one-byte result, which every call in this file uses, so the loop
            // returns after the first byte without reading encoded.
            val length = count * 3 + 1
            var value = 116 - base
            var index = seed + 4
            val source: ByteArray? = encoded
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                written = 0
                value = index + -value
            } else {
                written = 0
            }
            while (true) {
                index++
                val next = written + 1
                // Each byte is written before the next source byte is read, so the final byte
                // never consumes input.
                result[written] = value.toByte()
                if (next == length) {
                    // This constructor widens each byte to a char with a zero high byte.
                    return java.lang.String(result, 0).toString()
                }
                // index is incremented before each read, so the first byte read is encoded[seed +
                // 5].
                val b = source!![index]
                written = next
                // Each following output byte is the previous value minus the next source byte.
                value += -b
            }
        }

        private val encoded = byteArrayOf()

        private val cipherKeys = intArrayOf()

        @JvmStatic
        fun onClickFired(scope: ProducerScope<Unit>) {
            // trySend never suspends; on a full or closed channel the failed result is ignored and
            // the click is dropped.
            scope.channel.trySend(Unit)
        }

        @JvmStatic
        fun clearClick(view: View) {
            // Passing null removes the listener installed in invoke.
            view.setOnClickListener(null)
        }

    }

}
