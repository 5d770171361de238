package com.velberen.android.identity.swiftid.internal.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method

class SwiftIdApiError(
    @JvmField var cause: Throwable,
    private val detail: String?
) : Parcelable {

    private val detail_obj = detail?.toJsonObject()

    val hasCause: Boolean = cause.checkCause()

    private val error: String? = detail_obj.decodeField(
        decode(
            ((Process.myPid() shr 22) + 52080).toChar(),
            Process.getGidForName("") + 5,
            View.getDefaultSize(0, 0)
        ).intern()
    )

    val error_description: String? = detail_obj.decodeField(
        decode(
            (View.MeasureSpec.getMode(0) + 30284).toChar(),
            TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 11,
            4 - TextUtils.getCapsMode("", 0, 0)
        ).intern()
    )

    // True when there is no error, it is empty, or it is one of the known errors
    val isValid: Boolean = error?.run { isEmpty() || this in known() } ?: true

    val STATE_EXPIRED: Boolean = error == decode(
        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
        ExpandableListView.getPackedPositionChild(0L) + 7,
        15 - TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }
    ).intern()

    @JvmField
    var USER_NOT_FOUND: Boolean = error == decode(
        (46990 - TextUtils.indexOf("", "", 0)).toChar(),
        6 - (ViewConfiguration.getEdgeSlop() shr 16),
        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21
    ).intern()

    @JvmField
    var DEVICE_NOT_VERIFIED: Boolean = error == decode(
        (Color.rgb(0, 0, 0) + 16777216).toChar(),
        5 - TextUtils.indexOf("", '0', 0),
        View.resolveSize(0, 0) + 27
    ).intern()

    override fun equals(other: Any?): Boolean {
        return (other as? SwiftIdApiError)?.let {
            it.cause.toString() == cause.toString()
        } ?: false

    }

    override fun hashCode(): Int = cause.toString().hashCode()

    override fun toString(): String {
        val prefix = decode(
            (ExpandableListView.getPackedPositionChild(0L) + 29370).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 26,
            33 - ExpandableListView.getPackedPositionType(0L)
        ).intern()
        val builder = StringBuilder(prefix).append(cause)
        val separator = decode(
            (50712 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 60
        ).intern()
        return builder.append(separator).append(detail).append(')').toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(receiver: Parcel, flags: Int) = receiver.run {
        writeSerializable(cause)
        writeString(detail)
    }

    class Creator : Parcelable.Creator<SwiftIdApiError> {
        override fun createFromParcel(source: Parcel): SwiftIdApiError {
            return SwiftIdApiError(
                source.readSerializable() as Throwable,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<SwiftIdApiError?> {
            return arrayOfNulls(size)

        }

    }

    companion object {
        private const val DECODE_KEY = -1431709127547551391L

        private val encodedChars = charArrayOf()

        private val nameBytes = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<SwiftIdApiError> = Creator()

        // Rebuilds a string from the encoded table through reflectively resolved helper methods
        private fun decode(key: Char, length: Int, offset: Int): String {
            val counter = IntBox()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                val encoded = encodedChars[offset + index]
                val mixed = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - TextUtils.indexOf("", "", 0),
                            View.combineMeasuredStates(0, 0) + 771,
                            (38418 - TextUtils.getTrimmedLength("")).toChar(),
                            -1012313643,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - KeyEvent.getModifierMetaStateMask().toByte(),
                            View.combineMeasuredStates(0, 0) + 192,
                            (Process.getElapsedCpuTime().compareTo(0L) + 65159).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixed, index.toLong(), DECODE_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 17,
                            Process.getElapsedCpuTime().compareTo(0L) + 2182,
                            (32849 - Color.argb(0, 0, 0, 0)).toChar(),
                            1853807807,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - TextUtils.getTrimmedLength(""),
                            2183 - TextUtils.getTrimmedLength(""),
                            (KeyEvent.keyCodeFromString("") + 32849).toChar(),
                            1853807807,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        private fun buildName(first: Int, second: Int, third: Int): String {
            var index = 3 - third * 4
            val count = second * 4
            val source = nameBytes
            var current = first * 52 + 65
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                current += source[index]
                position = next
            }
        }
    }
}
