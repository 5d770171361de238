/*
 * Shows a two-button alert asking whether to forget a saved device, then reports the choice to the
 * settings view model. Pressing delete, pressing cancel or dismissing the dialog each end in
 * onConfirmed, which first logs an analytics action and then sends a ConfirmationDialogDismissed
 * intention carrying the result and the device from args. Args holds the device and a deleted flag
 * and can write both into a Bundle under keys built at runtime by the companion's decode routine.
 * That routine unpacks integer blocks through sixteen key-mixing rounds, using static methods it
 * looks up by reflection.
 */
package com.velberen.android.identity.swiftid.internal.ui.settings

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.design.R
import com.velberen.android.identity.swiftid.R as SwiftIdR
import com.velberen.android.identity.swiftid.internal.analytics.AnalyticConstants
import com.velberen.android.identity.swiftid.internal.data.SwiftIdDevice
import com.velberen.android.identity.swiftid.internal.ui.base.SwiftIdDialog
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

public class DeleteDeviceConfirmationDialog : SwiftIdDialog() {

    private val args: Args by memoEarly()
    /**
     * onConfirmed reads this, so it must be assigned before a button is pressed or the dialog is
     * cancelled; reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var devicesModel: SwiftIdSettingsViewModel

    override val page: IdentityAnalytic.Page = AnalyticConstants.Settings.Page.deleteDeviceConfirmation
    override val action: IdentityAnalytic.Action = AnalyticConstants.Settings.Action.deleteDeviceConfirmation

    /**
     * The message is formatted with the device name from args, and each button's listener ignores
     * its dialog and index arguments and passes a fixed result to onConfirmed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(
            requireActivity(),
            R.style.Identity_Theme_SwiftId_AlertDialogStyle_DeleteDeviceConfirmation
        )
            .ArtificialStackFrames(
                getString(SwiftIdR.string.swiftid_settings_device_delete_confirm_message, args.device.deviceName)
            )
            .ArtificialStackFrames(SwiftIdR.string.swiftid_settings_device_delete_confirm_description)
            .ArtificialStackFrames(SwiftIdR.string.swiftid_button_delete) { _, _ ->
                onConfirmed(ConfirmDeleteDeviceResult.ForgetDevice)
            }
            .a(SwiftIdR.string.swiftid_button_cancel) { _, _ ->
                onConfirmed(ConfirmDeleteDeviceResult.KeepDevice)
            }
            .ArtificialStackFrames()
    }

    /**
     * A dismissal that is not a button press is routed through onCancelled so that the view model
     * still gets a result.
     */
    override fun onDialogCancelled() {
        onCancelled()
    }

    /**
     * Tracking runs before the intention is sent, so the analytics event is logged even if
     * reduceState changes or closes the screen.
     */
    private fun onConfirmed(result: ConfirmDeleteDeviceResult) {
        result.track()
        devicesModel.reduceState(
            SwiftIdSettingsViewModel.Intention.ConfirmationDialogDismissed(result, args.device)
        )
    }

    private fun ConfirmDeleteDeviceResult.track() {
        val action = when (this) {
            ConfirmDeleteDeviceResult.KeepDevice -> AnalyticConstants.Settings.Action.keepDevice
            // The same forget choice is logged as one of two actions, depending on whether args
            // marked the device as already deleted.
            ConfirmDeleteDeviceResult.ForgetDevice -> if (args.deleted) {
                AnalyticConstants.Settings.Action.forgetDeletedDevice
            } else {
                AnalyticConstants.Settings.Action.forgetDevice
            }
            // Cancel has no analytics action, so the null check below skips tracking for it while
            // the intention is still sent.
            ConfirmDeleteDeviceResult.Cancel -> null
        }
        if (action != null) {
            analytics.track(action)
        }
    }

    /**
     * The base cancel handling runs first, and the Cancel result is then reported exactly like a
     * button choice.
     */
    private fun onCancelled() {
        super.onDialogCancelled()
        onConfirmed(ConfirmDeleteDeviceResult.Cancel)
    }

    public class Args(
        public val device: SwiftIdDevice,
        public val deleted: Boolean,
    ) {
        /**
         * Both values go into a fresh Bundle: the device as a Parcelable and the flag as a
         * boolean, each under a key string produced by decode and interned.
         */
        public fun toBundle(): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(
                decode((ViewConfiguration.getScrollBarSize() shr 8) + 10, intArrayOf()).intern(),
                device
            )
            bundle.putBoolean(
                decode(TextUtils.lastIndexOf("", '0', 0, 0) + 19, intArrayOf()).intern(),
                deleted
            )
            return bundle
        }

        /**
         * The output is the decoded prefix, then the device, a decoded separator, the flag and a
         * closing parenthesis.
         */
        override fun toString(): String {
            return StringBuilder(decode(Color.green(0) + 12, intArrayOf()).intern())
                .append(device)
                .append(decode(View.getDefaultSize(0, 0) + 15, intArrayOf()).intern())
                .append(deleted)
                .append(')')
                .toString()
        }

        override fun hashCode(): Int {
            // This uses the usual 31-multiplier combination; for example, a device hash of 7 with
            // deleted true gives 7 * 31 + 1231 = 1448, since Boolean.hashCode returns 1231 for
            // true.
            return device.hashCode() * 31 + deleted.hashCode()
        }

        /**
         * Equality compares the same two fields that hashCode uses, so equal Args always hash
         * alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false
            if (device != other.device) return false
            if (deleted != other.deleted) return false
            return true
        }

        public companion object {
            private val nameTable = byteArrayOf()
            private var keyTable: IntArray? = intArrayOf()

            /**
             * The cast reaches java.lang.String.intern, which returns the canonical pooled
             * instance, so equal decoded strings share one object.
             */
            private fun String.intern(): String = (this as java.lang.String).intern()

            // Reflective calls rethrow the underlying cause when there is one.
            private inline fun <T> unwrapping(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            // Decodes an obfuscated string of the given length from packed character blocks.
            private fun decode(length: Int, data: IntArray): String {
                val state = ICustomTabsServiceStub()
                val block = CharArray(4)
                val output = CharArray(data.size * 2)

                // Each keyTable entry is passed through a static Int method that is first looked
                // up by a numeric id and otherwise resolved with the longer argument list; this
                // first pass is used only for its size.
                var sizingKeys = keyTable
                if (sizingKeys != null) {
                    val source = sizingKeys
                    sizingKeys = IntArray(source.size) { index ->
                        unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    15 - KeyEvent.normalizeMetaState(0),
                                    Color.blue(0) + 597,
                                    (ExpandableListView.getPackedPositionChild(0L) + 54783).toChar(),
                                    1512481468,
                                    false,
                                    methodName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            (method as Method).invoke(null, source[index]) as Int
                        }
                    }
                }
                // A null keyTable leaves sizingKeys null and makes this assertion throw.
                val size = sizingKeys!!.size
                val roundKeys = IntArray(size)

                // A second identical pass produces the values that are copied into roundKeys.
                var sourceKeys = keyTable
                if (sourceKeys != null) {
                    val source = sourceKeys
                    sourceKeys = IntArray(source.size) { index ->
                        unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    15 - Color.red(0),
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 596,
                                    (54782 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    1512481468,
                                    false,
                                    methodName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            (method as Method).invoke(null, source[index]) as Int
                        }
                    }
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, size)

                state.ICustomTabsCallback = 0
                // Each pass reads the pair of ints at the index held in state, treating each int
                // as two 16-bit chars.
                while (state.ICustomTabsCallback < data.size) {
                    block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                    block[1] = data[state.ICustomTabsCallback].toChar()
                    block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                    block[3] = data[state.ICustomTabsCallback + 1].toChar()
                    // The chars are reassembled into two 32-bit halves; for example, data
                    // 0x00410042 splits into chars 0x0041 and 0x0042 and rebuilds to 0x00410042.
                    state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                    state.a = (block[2].code shl 16) + block[3].code
                    ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                    // Each of the sixteen rounds XORs the left half with that round's key, mixes
                    // it, and derives a new right half through a reflectively resolved call that
                    // receives the state and the mixed value.
                    for (round in 0 until 16) {
                        state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                        val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                        val next = unwrapping {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    29 - Color.blue(0),
                                    1754 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                                    240249545,
                                    false,
                                    methodName(5, 0, -1),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        }
                        // The halves then trade places, so each round's output becomes the next
                        // round's left input.
                        state.ArtificialStackFrames = state.a
                        state.a = next
                    }
                    // This swap undoes the exchange made by the last round before the final two
                    // keys are applied, so roundKeys needs at least 18 entries (indices 0 to 17).
                    val swap = state.ArtificialStackFrames
                    state.ArtificialStackFrames = state.a
                    state.a = swap
                    state.a = state.a xor roundKeys[16]
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                    // ushr avoids sign extension and toChar keeps only the low 16 bits; for
                    // example, 0x80010002 yields chars 0x8001 and 0x0002.
                    block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                    block[1] = state.ArtificialStackFrames.toChar()
                    block[2] = (state.a ushr 16).toChar()
                    block[3] = state.a.toChar()
                    ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                    // Four chars are written starting at twice the index, so the pair at index 2
                    // fills output positions 4 to 7; output was sized as data.size * 2 to hold
                    // every pass.
                    output[state.ICustomTabsCallback * 2] = block[0]
                    output[state.ICustomTabsCallback * 2 + 1] = block[1]
                    output[state.ICustomTabsCallback * 2 + 2] = block[2]
                    output[state.ICustomTabsCallback * 2 + 3] = block[3]
                    // After each block, a third reflectively resolved method receives the state
                    // twice before the loop condition is checked again.
                    unwrapping {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                24 - View.resolveSize(0, 0),
                                914 - ExpandableListView.getPackedPositionType(0L),
                                (SystemClock.elapsedRealtime().compareTo(0L) + 51741).toChar(),
                                1629930826,
                                false,
                                methodName(6, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    }
                }
                // Only the first length chars are returned, which drops any chars in the final
                // block beyond length.
                return String(output, 0, length)
            }

            // Builds the name of a reflectively resolved method.
            private fun methodName(start: Int, lengthSeed: Int, offsetSeed: Int): String {
                // With lengthSeed 0 the size is 1, so the loop stores a single byte and returns
                // before it reads the table at all.
                val size = 1 - lengthSeed * 2
                var offset = offsetSeed + 4
                val table = nameTable
                // The first character is start plus 110, and each later character subtracts the
                // next table byte, starting just after offsetSeed + 4.
                var value = start + 110
                val bytes = ByteArray(size)
                var index = 0
                while (true) {
                    bytes[index] = value.toByte()
                    if (++index == size) {
                        // Masking with 0xff maps each byte to a char from 0 to 255, so negative
                        // bytes do not become high code points.
                        return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    offset++
                    value += -table[offset]
                }
            }
        }
    }
}
