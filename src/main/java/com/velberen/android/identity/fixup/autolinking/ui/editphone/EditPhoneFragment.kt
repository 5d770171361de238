/*
 * Shows a Compose screen for editing one phone number, set up by two values read from the
 * fragment's arguments: whether it is in edit mode, and which PhoneType it concerns. onCreateView
 * must fill both fields before Content, isLoading or the top bar title runs, because those read
 * them with !!. The companion's arguments builder and onCreateView derive the bundle keys through
 * the same decrypt calls, so writer and reader agree on the names. The view model comes from
 * CoroutineViewModelProvider with the injected factory, and its state stream drives the loading
 * flag.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingBaseComposeFragment
import com.velberen.android.identity.fixup.autolinking.base.ComposeNavTopParams
import com.velberen.android.identity.fixup.autolinking.base.NavTopType
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import java.lang.reflect.Method
import support.CharCipher
import support.MethodCache

/**
 *  Fragment that shows the screen for editing a phone number
 */
internal class EditPhoneFragment(
    private val factory: CoroutineViewModelProvider.DispatcherFactory<EditPhoneViewModel>,
    params: AutolinkingBaseComposeFragment.Params
) : AutolinkingBaseComposeFragment(params) {
    /**
     * Null until onCreateView reads the arguments; Content and getTopBarTitle assert it is set.
     */
    private var isEditMode: Boolean? = null
    private var phoneType: PhoneType? = null

    /**
     * Kept as a lambda so the title is worked out only when the base class invokes it, after
     * onCreateView has set isEditMode and phoneType.
     */
    private val navTopParams = {
        ComposeNavTopParams(titleResId = getTopBarTitle(), navType = NavTopType.NORMAL)
    }

    /**
     * Returns the lambda itself, not its result, so the title is not computed at this point.
     */
    override fun getNavTopParams() = navTopParams

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Argument keys are stored encoded and decoded at runtime
        isEditMode = arguments?.getBoolean(
            decrypt(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern()
        )
        // Both keys come from decrypt, exactly as the companion's arguments builder writes them.
        val phoneTypeName = arguments?.getString(
            decrypt(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()).intern()
        )
        // A missing type argument makes !! throw NullPointerException, and a name that matches no
        // PhoneType constant makes valueOf throw IllegalArgumentException.
        phoneType = PhoneType.valueOf(phoneTypeName!!)
        // Both fields are set before the base class builds the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun Content() {
        EditPhoneScreen(
            isEditMode = isEditMode!!,
            phoneType = phoneType!!,
            viewModel = viewModel
        ).Root()
    }

    @Composable
    override fun isLoading(): Boolean {
        // Recomposes on each new state from the view model and reads only the current isLoading
        // flag.
        return viewModel.states.collectAsState().value.isLoading
    }

    /**
     * Evaluated on every access, so each read of viewModel goes back through
     * CoroutineViewModelProvider.of with this fragment and the factory.
     */
    private val viewModelProvider: CoroutineViewModelProvider<EditPhoneViewModel>
        get() = CoroutineViewModelProvider.of(this, factory)

    private val viewModel: EditPhoneViewModel
        get() = viewModelProvider.get()

    private fun getTopBarTitle(): Int {
        // Edit mode picks the edit strings: with WORK, true gives autolinking_edit_phone_work and
        // false gives autolinking_phone_work.
        return if (isEditMode!!) getTopBarTitleHelpText() else getTopBarTitleText()
    }

    private fun getTopBarTitleText(): Int {
        return when (phoneType!!) {
            PhoneType.HOME -> R.string.autolinking_phone_home
            PhoneType.MOBILE -> R.string.autolinking_phone_mobile
            PhoneType.WORK -> R.string.autolinking_phone_work
            // UNKNOWN yields 0 rather than one of the R.string ids used here.
            PhoneType.UNKNOWN -> 0
        }
    }

    private fun getTopBarTitleHelpText(): Int {
        return when (phoneType!!) {
            PhoneType.HOME -> R.string.autolinking_edit_phone_home
            PhoneType.MOBILE -> R.string.autolinking_edit_phone_mobile
            PhoneType.WORK -> R.string.autolinking_edit_phone_work
            PhoneType.UNKNOWN -> 0
        }
    }

    companion object {
        private const val CIPHER_KEY = -1402085627322598344L
        private const val NAME_FLAG = 183
        private val NAME_TABLE = byteArrayOf()

        /**
         * Decodes the given characters with CharCipher.decode, rewrites each character from index
         * 4 on through a method fetched via MethodCache, and returns the text after the first four
         * characters.
         */
        private fun decrypt(shift: Int, encoded: CharArray): String {
            val cipher = CharCipher()
            val chars = CharCipher.decode(CIPHER_KEY xor -0x2815a0cf8937602L, encoded, shift)
            cipher.index = 4
            while (cipher.index < chars.size) {
                cipher.offset = cipher.index - 4
                val position = cipher.index
                // Each character is XORed with one of the first four, cycling by index mod 4, e.g.
                // index 6 pairs with index 2.
                val mixed = (chars[cipher.index].code xor chars[cipher.index % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val decoded = try {
                    var method: Any? = MethodCache.find(-2017583314)
                    // On a cache miss, the method is loaded with a signature of three longs,
                    // matching the invoke below.
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val flag: Byte = 0
                        method = MethodCache.load(
                            25 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            1833 - Process.getGidForName(""),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 38002).toChar(),
                            1668763518,
                            false,
                            methodName(flag, flag.toInt(), flag),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so callers see the invoked method's own
                    // exception rather than a reflection wrapper.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Receives the cipher as both arguments; the loop body never changes cipher.index
                // itself, so ending the loop depends on this call.
                try {
                    var method: Any? = MethodCache.find(1673083216)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val flag = (NAME_FLAG and 1).toByte()
                        val next = (flag - 1).toByte()
                        method = MethodCache.load(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 31,
                            436 - (ViewConfiguration.getScrollBarSize() shr 8),
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 31774).toChar(),
                            -2022676224,
                            false,
                            methodName(flag, next.toInt(), next),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four characters serve only as XOR keys and are left out of the result.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - third * 3 bytes, starting at 120 - first * 2 and
         * adding NAME_TABLE entries from index 4 - second * 4; both calls in decrypt pass a third
         * of 0, giving one byte, so NAME_TABLE is never read.
         */
        private fun methodName(first: Byte, second: Int, third: Byte): String {
            var index = 4 - second * 4
            val length = 1 - third * 3
            var value = 120 - first * 2
            val result = ByteArray(length)
            var count = 0
            while (true) {
                result[count] = value.toByte()
                if (++count == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += NAME_TABLE[index]
                index++
            }
        }

        /** The screen's arguments, its mode and phone type, under the names onCreateView reads them by. */
        fun arguments(isEditMode: Boolean, phoneType: PhoneType): Bundle = Bundle().apply {
            // Stores phoneType.name, so onCreateView can restore the constant with valueOf.
            putBoolean(decrypt(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern(), isEditMode)
            putString(decrypt(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()).intern(), phoneType.name)
        }
    }
}
