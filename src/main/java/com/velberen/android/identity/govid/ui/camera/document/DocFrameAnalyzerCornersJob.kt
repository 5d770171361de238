/*
 * Runs a corner-finding step over one camera frame. invokeSuspend passes the frame, the
 * pre-capture flag, the pending rotated-rect job and the ID size to the analyzer's findCorners,
 * then checks a counter in the companion before returning the result. A private routine rebuilds a
 * string from key material held in the companion. It first runs the key chars and the key code
 * through reflected methods. It then maps each input element, read from the end, through those
 * chars. Flags in the companion choose whether the input is a char source, an int array or a byte
 * array, and errors from reflected calls are unwrapped before they are rethrown.
 */
package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.opencv.core.Mat
import java.lang.reflect.Method
import kotlinx.coroutines.Deferred
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * Holds every input for one findCorners call; idRectJob is handed on as it is and is never awaited
 * in this class.
 */
internal class DocFrameAnalyzerCornersJob(
  private val analyzer: DocFrameAnalyzer,
  private val mat: Mat,
  private val isPreCapture: Boolean,
  private val idRectJob: Deferred<Pair<Long, RotatedRectWithCorners>>,
  private val idSize: IdSize
) {

    /**
     * Suspends only as far as findCorners does; the declared type is Any?, but the value returned
     * is findCorners' result.
     */
    suspend fun invokeSuspend(): Any? {
        val corners = analyzer.findCorners(mat, isPreCapture, idRectJob, idSize)
        // cursorB is only read in this class and stays 1, so state is 64 and cursorA becomes 0; 64
        // % 2 is 0, so the throw is skipped and the corners are returned, after findCorners has
        // already run.
        val state = cursorB + 63
        cursorA = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return corners
    }

    // Decodes an encrypted string into output[0].
    private fun decodeString(
        keyFlag: Int,
        intKey: IntArray?,
        byteKey: ByteArray?,
        source: CharArray?,
        output: Array<Any?>
    ) {
        // A scratch object passed by reference to the reflected step method; the loops keep their
        // bound and index on it rather than in locals, so that method can move the index.
        val temp = ICustomTabsServiceStubProxy()

        // Set only by a failing reflected call; every normal exit from the block below is a
        // return, so reaching the end of the block always means an error is held here.
        var decodeError: Throwable? = null
        // The do-while(false) body runs once and exists only so that break@decode can jump
        // straight to the error handling at the end.
        decode@ do {
            // Decode key chars
            var chars: CharArray? = keyChars
            // When keyChars is set, each char goes through a reflected Int-to-Char method into a
            // new array; chars then points at that copy, and keyChars itself is not changed.
            if (chars != null) {
                val size = chars.size
                val decoded = CharArray(size)
                for (i in 0..<size) {
                    val c = chars[i]
                    try {
                        // If the call with one argument yields null, the longer call supplies the
                        // method instead; either result is cast to Method and invoked statically.
                        val decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt((android.os.Process.myPid() shr 22) + 26, 2199 - ExpandableListView.getPackedPositionChild(0L), (55282 - AndroidCharacter.getMirror('0').code).toChar(), 350973864, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        decoded[i] = (decodeMethod as Method).invoke(null, c.code) as Char
                    } catch (t: Throwable) {
                        decodeError = t
                        break@decode
                    }
                }
                chars = decoded
            }

            // Decode key code
            val codeInt: Int
            try {
                // keyCode goes through a second reflected method, and the paths below use its Int
                // result as the amount subtracted from each looked-up char.
                val codeMethod = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getScrollDefaultDelay() shr 16) + 40, TextUtils.indexOf("", '0') + 119, (View.MeasureSpec.getMode(0) + 31112).toChar(), -1142432620, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                codeInt = (codeMethod as Method).invoke(null, keyCode) as Int
            } catch (t: Throwable) {
                decodeError = t
                break@decode
            }

            // The flags choose the input: the byte array when decodeByteKey is set, otherwise the
            // char source if decodeCharSource is set, otherwise the int array. With both flags at
            // their initial true, the byte path runs.
            if (!decodeByteKey) {
                if (decodeCharSource) {
                    temp.a = source!!.size
                    val decoded = CharArray(temp.a)
                    temp.ICustomTabsCallback = 0
                    val entry = nextIndex + 37
                    pendingIndex = entry % 128
                    while (temp.ICustomTabsCallback < temp.a) {
                        // Output is filled front to back while input is read back to front. With
                        // length 3, output index 0 reads source[2]; that char's code minus keyFlag
                        // indexes chars, and codeInt is subtracted from the code found there.
                        decoded[temp.ICustomTabsCallback] = (chars!![source[temp.a - 1 - temp.ICustomTabsCallback].code - keyFlag].code - codeInt).toChar()
                        // The reflected step method advances temp.ICustomTabsCallback
                        try {
                            val stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(-48914213) ?: run {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                MediaBrowserCompat.CoroutineDebuggingKt(34 - Color.green(0), (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1982, (8566 - TextUtils.indexOf("", '0', 0)).toChar(), 433909899, false, buildString(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (stepMethod as Method).invoke(null, temp, temp)
                        } catch (t: Throwable) {
                            // Unlike the byte path, a failing step here is rethrown at once,
                            // unwrapped from its cause, without going through decodeError.
                            throw t.cause ?: t
                        }
                        val step = nextIndex + 101
                        pendingIndex = step % 128
                    }
                    output[0] = String(decoded)
                    return
                }

                temp.a = intKey!!.size
                val decoded = CharArray(temp.a)
                restart@ while (true) {
                    temp.ICustomTabsCallback = 0
                    while (temp.ICustomTabsCallback < temp.a) {
                        val step = nextIndex + 51
                        pendingIndex = step % 128
                        if (step % 2 != 0) {
                            decoded[temp.ICustomTabsCallback] = (chars!![intKey[temp.a - temp.ICustomTabsCallback] ushr keyFlag].code shr codeInt).toChar()
                            continue@restart
                        }
                        // Uses the same reversed lookup as the char path, but here the index is
                        // advanced directly rather than by a reflected step.
                        decoded[temp.ICustomTabsCallback] = (chars!![intKey[temp.a - 1 - temp.ICustomTabsCallback] - keyFlag].code - codeInt).toChar()
                        temp.ICustomTabsCallback++
                    }
                    output[0] = String(decoded)
                    return
                }
            }

            // byteKey must be non-null here. This loop ends only through the return once the index
            // reaches the length, or through break@decode when a step fails.
            temp.a = byteKey!!.size
            val decoded = CharArray(temp.a)
            temp.ICustomTabsCallback = 0
            while (true) {
                if (temp.ICustomTabsCallback >= temp.a) {
                    output[0] = String(decoded)
                    return
                }
                val step = pendingIndex + 11
                nextIndex = step % 128
                if (step % 2 == 0) {
                    decoded[temp.ICustomTabsCallback] = (chars!![byteKey[temp.a shr temp.ICustomTabsCallback].toInt() shl keyFlag].code / codeInt).toChar()
                    try {
                        val stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(-48914213) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            MediaBrowserCompat.CoroutineDebuggingKt(33 - TextUtils.indexOf("", '0', 0), (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1983, (8568 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(), 433909899, false, buildString(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (stepMethod as Method).invoke(null, temp, temp)
                    } catch (t: Throwable) {
                        decodeError = t
                        break@decode
                    }
                } else {
                    // Each byte is widened to Int with its sign kept, so bytes above 127 come out
                    // negative before keyFlag is added and the sum indexes chars; byteKey is read
                    // from its end.
                    decoded[temp.ICustomTabsCallback] = (chars!![byteKey[temp.a - 1 - temp.ICustomTabsCallback].toInt() + keyFlag].code - codeInt).toChar()
                    try {
                        val stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(-48914213) ?: run {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            MediaBrowserCompat.CoroutineDebuggingKt(33 - android.os.Process.getGidForName(""), android.os.Process.getGidForName("") + 1984, ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 8566).toChar(), 433909899, false, buildString(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (stepMethod as Method).invoke(null, temp, temp)
                    } catch (t: Throwable) {
                        decodeError = t
                        break@decode
                    }
                }
            }
        } while (false)

        // Unwrap invocation errors
        val error = decodeError!!
        // Uses cause when it is present because Method.invoke wraps the exception thrown inside
        // the called method; otherwise the error itself is thrown.
        throw error.cause ?: error
    }

    companion object {
        private val stringData: ByteArray = byteArrayOf()
        private const val magicKey: Int = 0xe9

        private var cursorA: Int = 0
        private var cursorB: Int = 1

        /**
         * pendingIndex and nextIndex feed each other across the decode loops. The byte path sets
         * nextIndex from pendingIndex + 11, and the other paths set pendingIndex from nextIndex
         * plus a constant, each modulo 128.
         */
        private var pendingIndex: Int = 0
        private var nextIndex: Int = 1

        /**
         * decodeString reads these four values, and nothing in this class changes them.
         */
        private var keyChars: CharArray? = CharArray(0)
        private var keyCode: Int = 1089839221
        private var decodeCharSource: Boolean = true
        private var decodeByteKey: Boolean = true

        /**
         * Builds 1 - 2*start bytes. The first byte is 104 - 3*r1, and each later byte adds the
         * next stringData entry, starting at index 4 + 3*r. The loop stops at i == -2*start, so
         * only start <= 0 gives more than one byte. Every call here passes start 0, so one byte is
         * stored and stringData is never read.
         */
        private fun buildString(r: Int, start: Short, r1: Int): String {
            val length = start * 2
            val code = 4
            val offset = 104 - r1 * 3
            val last = 0 - length

            val digits = ByteArray(1 - length)
            var i = 0
            var valueIndex = code + (r * 3)
            var currentValue = offset

            if (stringData == null) {
                currentValue += valueIndex
                valueIndex += 1
            }

            while (true) {
                digits[i] = currentValue.toByte()
                if (i == last) break
                val delta = stringData[valueIndex]
                valueIndex += 1
                currentValue += delta.toInt()
                i += 1
            }

            // Each byte becomes one char with a zero high byte
            return String(CharArray(digits.size) { (digits[it].toInt() and 0xff).toChar() })
        }
    }
}
