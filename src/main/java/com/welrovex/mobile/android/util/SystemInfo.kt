/*
 * Supports device detail collection with three helpers: a permission check against the app's own
 * process, SHA-256 hashing that yields null on any failure, and a command runner that returns the
 * process's standard output. readStream joins the output lines with a separator string that
 * decrypt rebuilds for every line from the arguments it is given. decrypt first maps each alphabet
 * character and keyChar through static methods obtained by reflection, whose names decodeName
 * builds from nameBytes. It then decodes the input two characters at a time through lookups in the
 * mapped table. The three private fields are read but never written, so every call repeats the
 * same work.
 */
package com.welrovex.mobile.android.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.system.ErrnoException
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Helpers used while collecting device details: permission checks, hashing and command output.
 */
object SystemInfo {

    /**
     * Source bytes for decodeName, read from position offset + 5 onward, where each step subtracts
     * the next byte from the running value.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Character table for decrypt; each call maps a copy through a reflective method and indexes
     * the copy, leaving this array unchanged, while null skips the mapping step.
     */
    private var alphabet: CharArray? = charArrayOf('\ufa5a')
    /**
     * Mapped by the same reflective method as the table; the resulting char code becomes width,
     * the row length used to turn a row and column into a table index.
     */
    private var keyChar = '\ucfcb'

    /**
     * Is specified permission available at all levels?
     * @param permission
     * @param context
     */
    fun hasPermission(permission: String, context: Context): Boolean = context.checkPermission(permission,
            android.os.Process.myPid(),
            android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED

    /**
     * Hashes the input data using SHA256 algorithm
     * @param data
     * @return formatted SHA256 digest, or null on failure
     */
    fun sha256Hex(data: ByteArray) = try {
        // BigInteger with signum 1 reads the 32 digest bytes as a non-negative number, so a digest
        // with its high bit set is not treated as negative.
        String.format("", BigInteger(1, MessageDigest.getInstance("SHA256").run {
            update(data)
            digest()
        }))
    } catch (e: Throwable) {
        // Any failure, including an unknown algorithm name, gives null instead of throwing.
        null
    }

    /**
     * runs a command
     * @param cmd command to run
     * @return output of command
     */
    fun runCommand(cmd: String): String? {
        return try {
            // exec(String) splits the command on whitespace and does not go through a shell, so
            // pipes and redirects are passed on as plain arguments.
            val process = Runtime.getRuntime().exec(cmd)

            // get the output from the command
            val result = readStream(process.inputStream)

            // clean up if waiting fails
            try {
                // Output is read to end of stream before waiting, which keeps the child from
                // blocking on a full output pipe; the exit code is ignored.
                process.waitFor()
            } catch (e: ErrnoException) {
                try {
                    process.destroy()
                } catch (e2: ErrnoException) {
                    // swallow
                }
            }
            // A read error inside readStream is logged there, so the caller still gets the partial
            // text rather than null.
            result
        } catch (e1: IOException) {
            // Only a failure to start the process gives null.
            null
        }
    }

    /**
     * convert an InputStream to a single string
     * @param is
     * @return result
     */
    private fun readStream(`is`: InputStream): String {
        val sb = StringBuilder()
        var r: BufferedReader? = null
        try {
            r = BufferedReader(InputStreamReader(`is`))
            // readLine strips line terminators and returns null at end of stream, which ends the
            // loop, so empty output yields an empty string.
            var line: String? = r.readLine()
            while (line != null) {
                sb.append(line)
                val separator = arrayOfNulls<Any>(1)
                // A separator is rebuilt through decrypt for every line and appended after it, so
                // the last line is also followed by one.
                decrypt(-TextUtils.lastIndexOf("", '0', 0),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 100).toByte(),
                        charArrayOf('\u35f4'), separator)
                // decrypt sets slot 0 only after every step succeeds and throws otherwise, so the
                // cast sees the string it built; intern returns the pooled instance of an equal
                // string.
                sb.append((separator[0] as String).intern())
                line = r.readLine()
            }
        } catch (e: IOException) {
            // A read error stops the loop but keeps the text gathered so far.
            LogInstrumentation.e("DetailUtil", "------ getStringFromInputStream " + e.message)
        } finally {
            try {
                if (r != null) {
                    // Closing the BufferedReader also closes the wrapped reader and the process
                    // stream beneath it.
                    r.close()
                }
            } catch (e: IOException) {
                LogInstrumentation.e("DetailUtil", "------ getStringFromInputStream " + e.message)
            }
        }
        return sb.toString()
    }

    /**
     * Decodes an encoded character sequence; the resulting string is stored in out[0].
     */
    private fun decrypt(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
        // Carries the loop position and the current pair, and is passed as every object argument
        // to the reflective calls; the branches below read its other fields after the call at 282.
        val state = ICustomTabsService()
        try {
            // Works through a local reference, so the field itself is never replaced.
            var table = alphabet
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    // Looks the method up by numeric id and builds it only when the lookup returns
                    // null; the result is invoked as a static Method taking an int.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val start: Byte = 0
                        val offset = (start - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(40 - TextUtils.lastIndexOf("", '0'),
                                TextUtils.getOffsetBefore("", 0) + 1218,
                                ExpandableListView.getPackedPositionType(0L).toChar(), 1453215924, false,
                                decodeName(start, offset, (offset + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    // Each table char is passed by its code and replaced by the returned Char.
                    decoded[index] = (method as Method).invoke(null, table[index].code) as Char
                }
                table = decoded
            }

            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
            if (method == null) {
                val start: Byte = 0
                val offset = (start - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(Color.green(0) + 41,
                        TextUtils.getOffsetAfter("", 0) + 1218,
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(), 1453215924, false,
                        decodeName(start, offset, (offset + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java))
            }
            val width = ((method as Method).invoke(null, keyChar.code) as Char).code

            val result = CharArray(length)
            val pairEnd: Int
            // Pairs need an even count, so an odd length decodes its last char alone by
            // subtracting shift; for length 5, pairEnd is 4, result[4] comes from input[4], and
            // pairs 0-1 and 2-3 go through the loop.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // With fewer than two paired chars the pair loop is skipped, so length 1 produces only
            // the shifted last char.
            if (pairEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // Two equal chars skip the table and are each lowered by shift.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                    } else {
                        var positionMethod = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                        if (positionMethod == null) {
                            val start: Byte = 0
                            val offset = (start - 1).toByte()
                            positionMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                    23 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1926,
                                    (4344 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), -1009003530, false,
                                    decodeName(start, offset, (offset + 4).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                        }
                        // The returned int is compared with a state field to choose one of the
                        // three lookups below.
                        val position = (positionMethod as Method).invoke(null, state, state, width, state, state,
                                width, state, state, width, state, state, width, state) as Int
                        if (position == state.ICustomTabsService) {
                            var indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                            if (indexMethod == null) {
                                val start: Byte = 0
                                indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                                        68 - TextUtils.getOffsetAfter("", 0),
                                        1149 - TextUtils.indexOf("", '0', 0),
                                        (41096 - Drawable.resolveOpacity(0, 0)).toChar(), -423821741, false,
                                        decodeName(start, (start - 1).toByte(), nameBytes.size.toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            // first comes from another reflective method, while second is computed
                            // directly as row times width plus column.
                            val first = (indexMethod as Method).invoke(null, state, state, width, width, state,
                                    state, width, width, state, width, state) as Int
                            // Example: with width 5, a row field of 2 and a column field of 3, the
                            // index is 2 * 5 + 3 = 13.
                            val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Both column fields step back by one with wraparound before the
                            // lookup; with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                            // column 3 becomes 2, and adding width first keeps the remainder
                            // non-negative.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1) % width
                            state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width
                            val first = state.a * width + state.ICustomTabsCallbackStubProxy
                            val second = state.ArtificialStackFrames * width + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else {
                            // Otherwise each char keeps its own row field but takes the other
                            // char's column field.
                            val first = state.a * width + state.ICustomTabsService
                            val second = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table!![first]
                            result[state.ICustomTabsCallbackStub + 1] = table[second]
                        }
                    }
                    // Advances to the next pair.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            for (index in 0 until length) {
                // Runs after all decoding, so the trailing odd char and equal pairs are XORed with
                // 0x359a as well.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // Reached only after every step succeeds, so out[0] is left unchanged on failure.
            out[0] = String(result)
        } catch (e: Throwable) {
            // reflective calls report their failure as the cause
            val cause = e.cause
            // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is
            // rethrown to surface the original error, and other failures are rethrown as they are.
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }

    /**
     * Builds a method name from the given seed values.
     */
    private fun decodeName(start: Byte, offset: Byte, seed: Int): String {
        // The first output byte is 2 * seed + 113 truncated to a byte, and each later byte
        // subtracts the next nameBytes entry from the running value.
        var value = seed * 2 + 113
        var index = offset + 4
        val source = nameBytes
        // The name has start * 4 + 1 chars, so start 0, which every caller passes, gives a
        // one-char name and source is never read.
        val last = start * 4
        val bytes = ByteArray(last + 1)
        var pos = 0
        while (true) {
            bytes[pos] = value.toByte()
            val next = pos + 1
            // The check comes after the store, so the byte at position last is written before the
            // method returns.
            if (pos == last) {
                // one char per byte, with a zero high byte
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            index++
            value = -source[index] + value
            pos = next
        }
    }
}
