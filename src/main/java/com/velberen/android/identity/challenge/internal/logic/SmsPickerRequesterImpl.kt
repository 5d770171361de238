/*
 * Gets a phone number from the Google Play services credentials hint picker and publishes each
 * outcome as a SmsPickerRequester.Result on a Flow. requestPhoneNumber checks that Play services
 * is available, builds a HintRequest and launches the picker through the fragment with a fixed
 * request code. If Play services is missing or the launch fails, it pushes a result at once. The
 * host must forward the fragment's onActivityResult here, where the request code filters out other
 * requests and the result code is mapped to a result sent into an unbounded channel behind
 * results. Log text comes from the companion's decode, which uses a square substitution table, an
 * XOR step and reflectively loaded helpers whose names methodName builds.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.fragment.app.Fragment

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.HintRequest

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow

import decoder.DecoderState
import decoder.MethodCache

/**
 * Uses the credentials hint picker to get a phone number
 */
internal class SmsPickerRequesterImpl(
    private val activity: Activity,
    private val fragment: Fragment,
    private val checkIsGooglePlayServicesAvailable: () -> Boolean,
    private val getCredentialsClient: (Activity) -> CredentialsClient = { Credentials.getClient(activity) },
    logger: IdentityLogger
) : SmsPickerRequester {
    // The picker is launched with this code and onActivityResult ignores every callback carrying
    // another code, so the two must match.
    private val requestCode: Int = 20017
    // Int.MAX_VALUE capacity makes the channel unlimited, so trySend never suspends and only fails
    // once the channel is closed, which nothing here does.
    private val channel: Channel<SmsPickerRequester.Result> = Channel(capacity = Int.MAX_VALUE)
    // receiveAsFlow hands each result to just one collector, so several collectors split the
    // results rather than each seeing all of them.
    override val results: Flow<SmsPickerRequester.Result> = channel.receiveAsFlow()
    private val classLogger: ClassLogger = logger.classLogger(SmsPickerRequester::class)
    // Every call either starts the picker or sends exactly one result; a successful launch sends
    // nothing until onActivityResult runs.
    override fun requestPhoneNumber() {
        when (checkIsGooglePlayServicesAvailable()) {
            true -> {
                // The default lambda ignores its argument and uses the constructor's activity,
                // while an injected function receives the activity explicitly.
                val credentialsClient = getCredentialsClient(activity)
                val request = HintRequest.Builder()
                    .ICustomTabsCallback()
                    .ICustomTabsCallbackStub()

                val intent = credentialsClient.getHintPickerIntent(request)
                try {
                    // Launching through the fragment rather than the activity routes the result to
                    // the fragment's onActivityResult, which must forward it here; it passes no
                    // fill-in intent, zero flag masks and no options.
                    fragment.startIntentSenderForResult(
                        intent.intentSender, requestCode, null,
                        0, 0, 0, null
                    )
                }
                catch (e: IntentSender.SendIntentException) {
                    classLogger.warn(
                        decode(
                            TextUtils.getOffsetAfter("", 0) + 34,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 61).toByte(),
                            charArrayOf()
                        ).intern(),
                        e
                    )
                    // A failed launch is logged and reported as UnknownError, so collectors are
                    // not left waiting for an onActivityResult that will never come.
                    channel.trySend(SmsPickerRequester.Result.UnknownError(e))
                }
            }
            else -> {
                // No picker is shown in this case; the availability result is sent immediately.
                channel.trySend(SmsPickerRequester.Result.GooglePlayServicesNotAvailable)
            }
        }
    }

    override fun onActivityResult(myRequestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes return without logging or sending anything.
        if (myRequestCode != requestCode) return
        if (resultCode == Activity.RESULT_OK) {
            classLogger.verbose(
                decode(
                    8 - ImageFormat.getBitsPerPixel(0),
                    (-16777195 - Color.rgb(0, 0, 0)).toByte(),
                    charArrayOf()
                ).intern()
            )
            try {
                // A null intent or a missing credential extra throws at the !! operators, and the
                // catch below turns that into UnknownError.
                val credential = intent!!.getParcelableExtra<Credential>(
                    decode(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 45,
                        (View.resolveSize(0, 0) + 99).toByte(),
                        charArrayOf()
                    ).intern()
                )!!
                val minVolume = AudioTrack.getMinVolume()
                // The value from credential.a() is read twice: once as the log argument and again
                // for the PhoneNumber result.
                classLogger.verbose(
                    decode(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26,
                        (109 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
                        charArrayOf()
                    ).intern(),
                    credential.a()
                )
                channel.trySend(SmsPickerRequester.Result.PhoneNumber(credential.a()))
            } catch (e: Exception) {
                channel.trySend(SmsPickerRequester.Result.UnknownError(e))
            }
        } else {
            // Non-OK codes map as follows: 0 gives Cancelled, 1001 NoneOfTheAbove and 1002
            // NoHintsAvailable; 1 and any other code are only logged.
            when (resultCode) {
                0 -> {
                    val length = PointF.length(0.0f, 0.0f)
                    classLogger.verbose(
                        decode(
                            15 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (32 - KeyEvent.normalizeMetaState(0)).toByte(),
                            charArrayOf()
                        ).intern()
                    )
                    channel.trySend(SmsPickerRequester.Result.Cancelled)
                }
                // Code 1 is logged but sends no result, so a collector waiting on results gets
                // nothing for this request.
                1 -> {
                    classLogger.verbose(
                        decode(
                            17 - ((Process.getThreadPriority(0) + 20) shr 6),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 61).toByte(),
                            charArrayOf()
                        ).intern()
                    )
                }
                1001 -> {
                    classLogger.verbose(
                        decode(
                            28 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (View.combineMeasuredStates(0, 0) + 48).toByte(),
                            charArrayOf()
                        ).intern()
                    )
                    channel.trySend(SmsPickerRequester.Result.NoneOfTheAbove)
                }
                1002 -> {
                    classLogger.verbose(
                        decode(
                            ExpandableListView.getPackedPositionType(0L) + 34,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 117).toByte(),
                            charArrayOf()
                        ).intern()
                    )
                    channel.trySend(SmsPickerRequester.Result.NoHintsAvailable)
                }
                else -> {
                    // Unrecognised codes are logged with the code as an argument and, like code 1,
                    // produce no result.
                    classLogger.warn(
                        decode(
                            SystemClock.elapsedRealtime().compareTo(0L) + 21,
                            (40 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                            charArrayOf()
                        ).intern(),
                        resultCode
                    )
                }
            }
        }
    }

    // The companion holds only fixed data and stateless helpers, so every instance shares them
    // without coordination.
    companion object {
        private val methodNameData = byteArrayOf()
        private val encodedTable: CharArray? = charArrayOf()
        private val encodedTableWidth: Char = '\ucfcd'

        // Restores a string from pairs of characters substituted through a square table.
        private fun decode(length: Int, offset: Byte, chars: CharArray): String {
            // This method never assigns the row and column fields before reading them; it passes
            // the state to the reflective helpers, which it then reads back.
            val state = DecoderState()
            var table = encodedTable
            // When a table is present, each entry is passed through a one-Int static method, since
            // invoke uses a null receiver, and the copy replaces table; the stored array is never
            // modified.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = try {
                        // MethodCache.find is tried first, and load runs only when it returns
                        // null.
                        val method = MethodCache.find(-1302920988) ?: run {
                            val zero = PointF.length(0.0f, 0.0f)
                            MethodCache.load(
                                41 - (ViewConfiguration.getScrollBarSize() shr 8),
                                TextUtils.indexOf("", '0', 0) + 1219,
                                (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1).toChar(),
                                1453215924, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original; if there is no cause, the caught
                        // throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // The width goes through the same cached method as the table entries, and width.code
            // is the row length used in every row * width + column index below.
            val width = try {
                val method = MethodCache.find(-1302920988) ?: run {
                    val zero = PointF.length(0.0f, 0.0f)
                    MethodCache.load(
                        (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1) + 41,
                        1218 - KeyEvent.normalizeMetaState(0),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        1453215924, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encodedTableWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairsEnd: Int
            // With an odd length, the last character has no partner and is only shifted by offset.
            // For example, length 5 gives pairsEnd 4, pairs at 0–1 and 2–3, and result[4] =
            // chars[4] - offset.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                result[pairsEnd] = (chars[pairsEnd].code - offset).toChar()
            } else {
                pairsEnd = length
            }
            // pairsEnd must be at least 2 for a pair to exist; lengths 0 and 1 skip straight to
            // the XOR pass.
            if (pairsEnd > 1) {
                state.index = 0
                while (state.index < pairsEnd) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // Identical characters are not looked up in the table; each is shifted by
                    // offset alone.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - offset).toChar()
                        result[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        // The helper receives the shared state and width and returns a column,
                        // which is compared with state.secondColumn to choose among the three
                        // cases.
                        val column = try {
                            val method = MethodCache.find(655524774) ?: MethodCache.load(
                                23 - TextUtils.getOffsetAfter("", 0),
                                TextUtils.getOffsetBefore("", 0) + 1926,
                                (Color.green(0) + 4345).toChar(),
                                -1009003530, false, methodName(0, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            // Same column
                            val firstIndex = try {
                                val method = MethodCache.find(41266691) ?: MethodCache.load(
                                    68 - View.combineMeasuredStates(0, 0),
                                    1150 - TextUtils.getOffsetBefore("", 0),
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 41096).toChar(),
                                    -423821741, false, methodName(0, 0, methodNameData.size.toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Table positions are row-major: the index is row times width plus
                            // column.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            // Both columns move one step left with wraparound, and width is added
                            // first so % never sees a negative operand. With width 5, column 0
                            // becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle corners
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            // Each character keeps its own row and takes the other's column. With
                            // width 5, row 1 column 0 paired with row 3 column 2 gives indices 1 *
                            // 5 + 2 = 7 and 3 * 5 + 0 = 15.
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The loop advances one pair at a time, so it never reads beyond pairsEnd - 1.
                    state.index += 2
                }
            }
            // The XOR runs on every position, including the odd tail and identical pairs, and
            // always after the substitution step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a reflectively loaded method from the running sums of methodNameData.
        private fun methodName(length: Int, start: Byte, seed: Byte): String {
            // Reading of methodNameData starts at start * 3 + 4, so each step of start skips three
            // entries.
            var dataIndex = start * 3 + 4
            // seed fixes the first byte, which is written before any data is read.
            var value = seed * 2 + 113
            // The output has length * 4 + 1 bytes. When length is 0, the loop returns after
            // writing one byte and never reads methodNameData.
            val last = length * 4
            val data = methodNameData
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                // The loop returns as soon as the last slot is written, so it reads exactly length
                // * 4 data entries.
                if (index == last) {
                    // ISO_8859_1 maps each byte to one character in 0–255, so the string has the
                    // same length as the byte array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each byte is the previous one plus the next data entry, a running sum truncated
                // to 8 bits by toByte. For example, length 1 writes five bytes using data[start *
                // 3 + 4] through data[start * 3 + 7].
                value += data[dataIndex]
                dataIndex++
                index++
            }
        }
    }
}
