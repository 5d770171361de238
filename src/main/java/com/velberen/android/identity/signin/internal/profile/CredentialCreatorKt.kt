/*
 * Checks a Credentials value and, for any other subtype than the two it accepts, throws an error
 * whose message ends with a string built at run time. decodeString builds that string from the
 * encoded tables and seeds below, calling helper methods that it looks up through
 * MediaBrowserCompat.CoroutineDebuggingKt and invokes by reflection. decodeConstant supplies the
 * name used when a lookup by key returns null. The seeds and tables are file-level state read by
 * every decode call, and the result comes back through slot 0 of the array passed in.
 */
package com.velberen.android.identity.signin.internal.profile

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Returns normally for the two accepted subtypes; any other value reaches error(), which throws
 * IllegalStateException with the value's toString followed by the decoded text.
 */
internal fun Credentials.ensureValid() {
    when (this) {
        is Credentials.UsernameWithPassword -> Unit
        is Credentials.CredentialsCreationFailure -> Unit
        else -> {
            val message = StringBuilder().append(this)
            val friction = ViewConfiguration.getScrollFriction()
            val result = arrayOfNulls<Any>(1)
            // The first argument reduces the sign of the scroll friction to -1, 0 or 1 and
            // subtracts one, so a positive friction gives 0, zero gives -1 and a negative one
            // gives -2.
            decodeString(
                ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toByte(),
                Drawable.resolveOpacity(0, 0) - 781153408,
                (-1 - TextUtils.lastIndexOf("", '0')).toShort(),
                -710950229 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                TextUtils.getCapsMode("", 0, 0) + 27,
                result
            )
            // The cast holds because decodeString sets result[0] on every path that returns;
            // intern() yields the pooled instance of that text.
            error(message.append((result[0] as String).intern()).toString())
        }
    }
}

/**
 * Read only when the byte table is null, indexed by the computed positions and xored with the same
 * 64-bit constant.
 */
private var encodedShorts: ShortArray? = null
private val methodNameBytes = byteArrayOf()
private val methodNameKey = 61
/**
 * offsetSeed and lengthSeed are xored with the 64-bit constant and cut to Int at each use, giving
 * the start offset and the count adjustment.
 */
private var offsetSeed = 628847175
private var lengthSeed = 200541926
private var builderSeed = 563362738
/**
 * When non-null, values come from here; each read xors the byte with the constant and keeps the
 * low eight bits.
 */
private var encodedBytes: ByteArray? = byteArrayOf()

// Decodes an obfuscated string and stores it in paramArray[0].
private fun decodeString(
    mapInfo: Byte,
    multiplier: Int,
    valueSize: Short,
    dataLength: Int,
    lookupKey: Int,
    paramArray: Array<Any?>
) {
    // The holder carries the read cursor, the loop counter and the last appended value between
    // this function and the reflective helper.
    val indexHolder = ICustomTabsCallback_Parcel()
    val dynBuffer = StringBuilder()
    val seed = lengthSeed

    // A result of -1 sends control to the table read below; any other value is used directly as
    // the count of values to decode.
    var readBits: Int = try {
        // When the lookup by key returns null, a second call supplies a name from decodeConstant
        // and the parameter types; the Method is then invoked statically with a null receiver.
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
        if (method == null) {
            val nameKey: Byte = 0
            val nameOffset: Byte = nameKey
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                android.os.Process.getGidForName("") + 42,
                1218 - KeyEvent.getDeadChar(0, 0),
                KeyEvent.getDeadChar(0, 0).toChar(),
                1993533228,
                false,
                decodeConstant(nameKey.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (method as Method).invoke(null, lookupKey, seed) as Int
    } catch (e: Throwable) {
        // InvocationTargetException wraps what the invoked method threw, so its cause is rethrown;
        // other failures are rethrown as they are.
        throw e.cause ?: e
    }

    val fromTable = readBits == -1
    if (fromTable) {
        var table = encodedBytes
        if (table != null) {
            // Each byte passes through a reflective single-argument call into a fresh array,
            // leaving encodedBytes itself unchanged.
            val mapped = ByteArray(table.size)
            for (index in table.indices) {
                val value = table[index]
                mapped[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                    if (method == null) {
                        val nameKey = (methodNameKey and 3).toByte()
                        val nameOffset = (nameKey - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - TextUtils.getCapsMode("", 0, 0),
                            1983 - TextUtils.indexOf("", "", 0),
                            (8567 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            -734731147,
                            false,
                            decodeConstant(nameKey.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, value.toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        // With a byte table, the position comes from a reflective call on multiplier and
        // offsetSeed, and the count is the xored source byte plus the decoded lengthSeed, cut to a
        // signed byte.
        if (table != null) {
            val source = encodedBytes
            val offset = offsetSeed
            val position: Int = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val nameKey: Byte = 0
                    val nameOffset: Byte = nameKey
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        ExpandableListView.getPackedPositionType(0L) + 41,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1218,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        1993533228,
                        false,
                        decodeConstant(nameKey.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, multiplier, offset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            readBits = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                    (lengthSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
        } else {
            // Without a byte table the count is read from encodedShorts at multiplier plus the
            // decoded offset, using the same xor and a 16-bit cut.
            readBits = ((encodedShorts!![multiplier + (offsetSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                    (lengthSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
        }
    }

    // A count of zero or below skips decoding, so the builder stays empty.
    if (readBits > 0) {
        // For example multiplier 10, count 5 and a decoded offset of 0 give start 13, or 14 when
        // reading from the byte table.
        val start = multiplier + readBits - 2 + (offsetSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()
        indexHolder.ArtificialStackFrames = start + if (fromTable) 1 else 0
        val builderValue = builderSeed
        // The helper receives the holder, dataLength, builderSeed and the builder and returns a
        // StringBuilder; the holder's current value is appended to it before the loop.
        val target = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
            if (method == null) {
                val nameKey: Byte = 3
                val nameOffset = (nameKey - 3).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 20,
                    2042 - TextUtils.lastIndexOf("", '0', 0),
                    (12290 - Color.argb(0, 0, 0, 0)).toChar(),
                    -1074284560,
                    false,
                    decodeConstant(nameKey.toInt(), nameOffset.toShort(), nameOffset.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, indexHolder, dataLength, builderValue, dynBuffer)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (target as StringBuilder).append(indexHolder.ICustomTabsCallbackStub)
        indexHolder.a = indexHolder.ICustomTabsCallbackStub

        // Only whether a table exists picks the branch below; each loop step reads encodedBytes or
        // encodedShorts and xors the entry itself.
        var table = encodedBytes
        if (table != null) {
            val mapped = ByteArray(table.size)
            for (index in table.indices) {
                mapped[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
            }
            table = mapped
        }
        val hasBytes = table != null

        // The counter starts at 1 because one value was already appended, so readBits values are
        // appended in all: a count of 4 gives one before the loop and three in it, with the cursor
        // walking backwards.
        indexHolder.ICustomTabsCallback = 1
        while (indexHolder.ICustomTabsCallback < readBits) {
            if (hasBytes) {
                val encoded = (encodedBytes!![indexHolder.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                    .toInt().toByte()
                // Each value is the last appended one plus the entry shifted by valueSize, cut to
                // a signed width and xored with mapInfo, so every value depends on all earlier
                // ones.
                indexHolder.ICustomTabsCallbackStub =
                    indexHolder.a + ((encoded + valueSize).toByte().toInt() xor mapInfo.toInt())
            } else {
                val encoded = (encodedShorts!![indexHolder.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                    .toInt().toShort()
                indexHolder.ICustomTabsCallbackStub =
                    indexHolder.a + ((encoded + valueSize).toShort().toInt() xor mapInfo.toInt())
            }
            dynBuffer.append(indexHolder.ICustomTabsCallbackStub)
            indexHolder.a = indexHolder.ICustomTabsCallbackStub
            indexHolder.ICustomTabsCallback++
        }
    }
    paramArray[0] = dynBuffer.toString()
}

// Builds the name of a reflectively looked-up decoding method.
private fun decodeConstant(base: Int, sizeKey: Short, positionKey: Short): String {
    val bytes = methodNameBytes
    var value = base + 108
    // All three callers pass 0 for sizeKey and positionKey, so length is 1 and the loop stores
    // base + 108 once and returns before bytes is read.
    val length = 1 - sizeKey * 4
    var position = 3 - positionKey * 4
    val decodedBytes = ByteArray(length)
    if (bytes == null) {
        value = -value + position
    }
    var index = 0
    while (true) {
        val next = index + 1
        decodedBytes[index] = value.toByte()
        position++
        if (next == length) {
            // ISO-8859-1 turns each byte into one character, so the string has exactly length
            // characters.
            return String(decodedBytes, Charsets.ISO_8859_1)
        }
        // Each later byte would be the running value minus bytes[position], with position advanced
        // first.
        value = -bytes[position] + value
        index = next
    }
}
