/*
 * Reports whether a cellular connection can be used, as a CellularStatus, by checking SIM state,
 * then the mobile data setting, then the airplane mode setting. check() gets a TelephonyManager
 * through getSystemService and reads global settings through the settingsReader function, which by
 * default goes through readSettingValue to Settings.Global.getInt. Each setting key, service name
 * and log message is built at run time by decode. decode maps chars through methods looked up via
 * MediaBrowserCompat.CoroutineDebuggingKt, whose names come from decodeName. A DecodingState
 * object carries the loop index and rotation between decode and those reflective calls.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.content.ContentResolver
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import decoding.DecodingState
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * settingsReader takes a resolver, a key and a default and returns the stored int; replacing it
 * changes where both setting checks read from without touching check().
 */
internal class SilentMobileAuthCellularServiceCheckerImpl private constructor(
    private val context: Context,
    logger: IdentityLogger,
    private val settingsReader: (ContentResolver, String, Int) -> Int = { resolver, key, default ->
        readSettingValue(resolver, key, default)
    }
) : SilentMobileAuthCellularServiceChecker {

    // Shadows the constructor's logger with one bound to this class, which check() uses for its
    // verbose status line.
    private val logger = logger.classLogger(SilentMobileAuthCellularServiceCheckerImpl::class)

    // Any nonzero stored value counts as on; a missing setting falls back to 0, so it counts as
    // off.
    private fun isAirplaneModeOn(): Boolean {
        val contentResolver = context.contentResolver
        val airplaneMode = settingsReader(
            contentResolver,
            decode(
                Drawable.resolveOpacity(0, 0) + 3,
                charArrayOf(),
                TextUtils.getTrimmedLength("") + 16,
                false,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 107
            ).intern(),
            0
        ) != 0

        return airplaneMode
    }

    // Only a stored value of exactly 1 counts as enabled, so 0 or 2 both mean disabled; a missing
    // setting falls back to 1 and counts as enabled.
    private fun isMobileDataEnabled(): Boolean {
        val contentResolver = context.contentResolver
        val mobileData = settingsReader(
            contentResolver,
            decode(
                3 - TextUtils.indexOf("", "", 0, 0),
                charArrayOf(),
                TextUtils.indexOf("", "", 0, 0) + 11,
                false,
                106 - TextUtils.indexOf("", "", 0)
            ).intern(),
            1
        ) == 1
        return mobileData
    }

    override fun check(): CellularStatus {
        // A null manager, or any SIM state other than READY, gives SimStateNotReady without
        // reading either setting.
        val tManager = context.getSystemService(
            decode(
                TextUtils.indexOf("", '0') + 4,
                charArrayOf(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 4,
                false,
                TextUtils.getOffsetAfter("", 0) + 110
            ).intern()
        ) as TelephonyManager?
        return if (tManager?.simState == TelephonyManager.SIM_STATE_READY) {
            // Disabled mobile data returns at once, so airplane mode is not read and nothing is
            // logged for this case.
            if (isMobileDataEnabled().not()) {
                return CellularStatus.Unavailable.MobileDataDisabled
            }
            val status = if (isAirplaneModeOn()) {
                CellularStatus.Unavailable.AirplaneModeEnabled
            } else {
                CellularStatus.Available
            }
            // Only the AirplaneModeEnabled and Available outcomes reach this verbose log.
            logger.verbose(
                decode(
                    -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    charArrayOf(),
                    22 - ((Process.getThreadPriority(0) + 20) shr 6),
                    false,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 96
                ).intern(),
                status
            )
            status
        } else {
            CellularStatus.Unavailable.SimStateNotReady
        }
    }

    companion object {
        /**
         * Passed as the second int argument to the per-char decoder method on every char decode
         * handles.
         */
        private const val DECODE_KEY: Int = 1474948428

        /**
         * Table that decodeName reads from; its null branch is taken only if this is null.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        private fun checkSetting(
            contentResolver: ContentResolver,
            key: String,
            default: Int
        ): Int {
            return Settings.Global.getInt(contentResolver, key, default)
        }

        @JvmStatic
        fun readSettingValue(
            contentResolver: ContentResolver,
            key: String,
            default: Int
        ): Int {
            return checkSetting(contentResolver, key, default)
        }

        // Rebuilds an encoded string: shifts each char by the offset, maps it through a
        // reflectively resolved decoder, then optionally rotates and reverses the result.
        private fun decode(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // One state object is shared by the loop and the reflective calls, which receive it
            // directly.
            val state = DecodingState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.currentChar = chars[state.index]
                // Each output char starts as the input char's code plus offset, for example offset
                // 100 and code 5 give code 105 before decoding.
                result[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val encoded = result[position]
                try {
                    // A null lookup result leads to resolving the method through the
                    // seven-argument overload; either way the result is cast to Method and invoked
                    // statically with the char code and DECODE_KEY.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val minVolume = AudioTrack.getMinVolume()
                        val nameSeed: Byte = 0
                        val nameShift = (nameSeed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            uptimeMillis.compareTo(0L) + 67,
                            View.resolveSizeAndState(0, 0, 0) + 1150,
                            (41096 - if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            -107704919,
                            false,
                            decodeName(nameSeed.toInt(), nameShift.toInt(), (nameShift + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The returned Char replaces the shifted char at the same position.
                    result[position] = (method as Method).invoke(null, encoded.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the decoder's own exception; with no cause the caught one is
                    // rethrown.
                    throw e.cause ?: e
                }
                try {
                    // This call gets the shared state twice and its result is discarded; no
                    // statement in this loop increments state.index itself.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val nameSeed: Byte = 1
                        val nameShift = (-nameSeed).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            33 - KeyEvent.normalizeMetaState(0),
                            2064 - (ViewConfiguration.getTapTimeout() shr 16),
                            (TextUtils.getOffsetBefore("", 0) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeName(nameSeed.toInt(), nameShift.toInt(), (nameShift + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, so the first rotation chars move to the end: with length 5
            // and rotation 2, abcde becomes cdeab. A rotation larger than length gives a negative
            // copy length and arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Position i takes the char at length - 1 - i, so abc becomes cba.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // As in the main loop, this body never increments state.index itself; the
                        // reflective call receives the state.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameSeed: Byte = 1
                            val nameShift = (-nameSeed).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ImageFormat.getBitsPerPixel(0) + 34,
                                TextUtils.getOffsetAfter("", 0) + 2064,
                                (20750 - packedPositionForChild.compareTo(0L)).toChar(),
                                -108810886,
                                false,
                                decodeName(nameSeed.toInt(), nameShift.toInt(), (nameShift + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds the name of a decoder method from the byte table.
        private fun decodeName(seed: Int, start: Int, count: Int): String {
            // Writes bytes into out starting from seed * 2 + 112, subtracting the next table byte
            // for each further position, and returns once position reaches last = count * 4.
            var index = start + 4
            val bytes = NAME_BYTES
            var value = seed * 2 + 112
            val last = count * 4
            val out = ByteArray(last + 1)
            var position = 0
            // Only when the table is null does the first byte become index - last instead.
            if (bytes == null) {
                value = index + -last
            }
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    // Masking with 0xff turns each signed byte into a char from 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The table is read only after the first byte is written, so count 0 returns a
                // one-char name without touching it; all three call sites pass count 0.
                val b = bytes!![index]
                position++
                value += -b
            }
        }
    }
}
