/*
 * Shows a full-screen dialog in which the user draws a lock pattern for SureSwipe enrollment, and
 * connects it to SureSwipeEnrollmentViewModel. Args writes the pattern mode and an optional string
 * into the fragment's arguments bundle and reads them back later. Once the view lifecycle reaches
 * created, the fragment builds a Ui over the view, activity, view model and dialog. It then feeds
 * state and side effects into that Ui and sends the mode and a page analytic. Ui turns user input
 * into intentions and shows error, loading and confirmation dialogs, while the private helpers
 * rebuild text and call methods looked up in MethodRegistry.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import com.velberen.android.identity.signin.impl.R
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseDialogFragment
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseFullScreenDialogFragment
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.ui.TransparentLoadingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import runtime.CharDecodeState
import runtime.DecodeCursor
import runtime.MethodRegistry
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * Runs as a full-screen dialog fragment whose view is inflated from a layout and whose dialog
 * handles the back button itself.
 */
internal class SureSwipeLockPatternViewFragment : SignInSdkBaseFullScreenDialogFragment() {

    /**
     * Launch parameters for the fragment; equality and hashing cover both mode and stringValue.
     */
    class Args(
        val mode: SureSwipePatternMode,
        val stringValue: String? = null
    ) : FragmentArgs {

        override val className: String = SureSwipeLockPatternViewFragment::class.java.name

        override fun getFragment(): Fragment = newFragment()

        fun newFragment(): SureSwipeLockPatternViewFragment {
            // Arguments are attached before the fragment is returned, because the lazy args
            // property reads them back with requireArguments.
            return SureSwipeLockPatternViewFragment().apply { arguments = toBundle() }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false

            if (mode != other.mode) return false
            if (stringValue != other.stringValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mode.hashCode()
            // Uses the usual 31-multiplier combination, with a null string contributing 0. Since
            // "".hashCode() is also 0, Args with the same mode and with null or "" share a hash,
            // although equals tells them apart.
            result = 31 * result + (stringValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return decode(true, byteArrayOf(), intArrayOf()).intern() + mode +
                decode(true, byteArrayOf(), intArrayOf()).intern() + stringValue + ')'
        }

        private fun toBundle(): Bundle {
            val bundle = Bundle()
            // The mode is stored as a Serializable, which is why fromBundle casts it back, and
            // stringValue may be stored as null.
            bundle.putSerializable(modeKey, mode)
            bundle.putString(stringKey, stringValue)
            return bundle
        }

        companion object {

            private const val NAME_SEED = 134
            private var charTable: CharArray? = charArrayOf()
            private val nameData = byteArrayOf()

            /**
             * Both keys start with the fragment's class name and are computed once, when the
             * companion object is first loaded.
             */
            private val modeKey = SureSwipeLockPatternViewFragment::class.java.name +
                decode(true, byteArrayOf(), intArrayOf()).intern()

            private val stringKey = SureSwipeLockPatternViewFragment::class.java.name +
                decode(false, byteArrayOf(), intArrayOf()).intern()

            /**
             * The cast throws if the bundle has no mode entry, so this only reads bundles produced
             * by toBundle.
             */
            fun fromBundle(bundle: Bundle): Args = Args(
                (bundle.getSerializable(modeKey) as SureSwipePatternMode),
                bundle.getString(stringKey)
            )

            // Rebuilds an encoded string from the character table; params holds offset, length, shift and rotation.
            private fun decode(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
                val cursor = DecodeCursor()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                // The table is mapped into a fresh array on each call, and charTable itself is
                // left unchanged.
                var table = charTable
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = invokeHidden(
                            -1091839083, 15, 0.toChar(), 553, 728671584,
                            {
                                // This name lambda only runs when MethodRegistry has no cached
                                // method for the id, as invokeHidden shows.
                                val size = nameData.size.toByte()
                                val adjusted = (size - 4).toByte()
                                hiddenName(size.toInt(), adjusted.toInt(), adjusted.toInt())
                            },
                            arrayOf(intType), table[index].code
                        ) as Char
                    }
                    table = mapped
                }
                var chars = CharArray(length)
                // Only the slice from offset to offset + length of the mapped table is used from
                // here on.
                System.arraycopy(table, offset, chars, 0, length)
                if (flags != null) {
                    val out = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        val position = cursor.index
                        // A flag of exactly 1 picks the first registered transform, and any other
                        // flag value picks the second.
                        out[position] = if (flags[position].toInt() == 1) {
                            invokeHidden(
                                1173149903, 24, 49294.toChar(), 693, -798382534,
                                { hiddenName(0, 0, 0) },
                                arrayOf(intType, intType), chars[position].code, previous.code
                            ) as Char
                        } else {
                            invokeHidden(
                                -748522295, 19, 61756.toChar(), 674, 1189546556,
                                {
                                    val seed = (NAME_SEED and 0xb).toByte()
                                    val adjusted = (seed - 2).toByte()
                                    hiddenName(seed.toInt(), adjusted.toInt(), adjusted.toInt())
                                },
                                arrayOf(intType, intType), chars[position].code, previous.code
                            ) as Char
                        }
                        previous = out[cursor.index]
                        // advances the cursor
                        invokeHidden(
                            -164207039, 60, 0.toChar(), 1408, 1672681652,
                            { hiddenName(3, 0, 0) },
                            arrayOf(Any::class.java, Any::class.java), cursor, cursor
                        )
                    }
                    chars = out
                }
                // Rotates left by rotation places. For example, "abcde" with rotation 2 gives
                // split 3: a and b move to positions 3 and 4, and c, d, e move to 0 to 2, giving
                // "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, and the two steps do not commute: "cdeab" becomes
                // "baedc", and the steps in the other order would give a different result.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        cursor.index++
                    }
                    chars = reversed
                }
                // Each character code drops by shift as the last step, so 'd' with shift 3 becomes
                // 'a'.
                if (shift > 0) {
                    cursor.index = 0
                    while (cursor.index < length) {
                        chars[cursor.index] = chars[cursor.index] - shift
                        cursor.index++
                    }
                }
                return String(chars)
            }

            // Builds the name of a registered method from the name data.
            private fun hiddenName(s: Int, i: Int, b: Int): String {
                // Returns b*3+1 bytes read as ISO-8859-1. The first byte is 105 - s, and each
                // later byte subtracts the next nameData byte, starting at index 4 - i*3. With b =
                // 0, the loop returns the single byte 105 - s without reading nameData.
                val last = b * 3
                var value = 105 - s
                var position = 3 - i * 3
                val source = nameData
                val out = ByteArray(last + 1)
                var index = 0
                while (true) {
                    position++
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    value -= source[position]
                }
            }
        }
    }

    /**
     * Drives the on-screen side of enrollment: container events go to the model as intentions, and
     * the overridden methods show or dismiss dialogs on the activity's fragment manager.
     */
    class Ui(
        coroutineScope: CoroutineScope,
        private val view: View,
        private val activity: FragmentActivity,
        private val model: SureSwipeEnrollmentViewModel,
        private val dialog: Dialog
    ) : SureSwipeLockPatternUi {

        /**
         * Property initializers run before the init block, so the container is already found when
         * init calls setup on it.
         */
        var container = view.findViewById<SureSwipeLockPatternViewContainer>(R.id.sure_swipe_lock_pattern_container)

        override fun announce() {
            view.announceForAccessibility(readable(activity.getString(R.string.linxpooldetailinitialfragment)))
        }

        override fun dismiss() {
            dialog.dismiss()
        }

        override fun dismissAll() {
            // showNow adds the confirmation synchronously, before this dialog is dismissed.
            SureSwipeConfirmationFragment().showNow(activity.supportFragmentManager, SureSwipeConfirmationFragment.tag)
            dismiss()
        }

        override fun showError(title: Int, message: Int, button: Int, analytic: IdentityAnalytic) {
            // The analytic is logged before the alert is built. The click handler casts it to
            // IdentityAnalytic.Page, so callers must pass a Page or the click will throw.
            logAnalytic(analytic)
            AlertDialog.Builder(activity, com.velberen.android.identity.signin.ui.R.style.CustomAlertDialog)
                .CoroutineDebuggingKt(readable(activity.getString(title)))
                .ICustomTabsCallback(readable(activity.getString(message)))
                .ICustomTabsCallback(readable(activity.getString(button))) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The alert is closed first, and then the model is told that the error was
                    // dismissed for this page.
                    model.sendIntention(
                        SureSwipeEnrollmentViewModel.Intention.SendErrorDismissedActionPage(analytic as IdentityAnalytic.Page)
                    )
                }.ICustomTabsCallbackStub().show()
        }

        override fun showLoading(isLoading: Boolean) {
            val fm = activity.supportFragmentManager
            val tag = TransparentLoadingDialogFragment.tag
            val currentFragment = fm.findFragmentByTag(tag) as TransparentLoadingDialogFragment?
            val currentIsLoading = currentFragment != null
            // Acts only when the requested and current states differ. True with no dialog shows
            // one, false with a dialog dismisses it, and any other case does nothing, so repeated
            // calls never stack loading dialogs.
            if (isLoading xor currentIsLoading) {
                if (!currentIsLoading) {
                    val loadingDialog = TransparentLoadingDialogFragment()
                    loadingDialog.showNow(fm, tag)
                } else {
                    currentFragment?.dismiss()
                }
            }
        }

        private fun logAnalytic(analytic: IdentityAnalytic) {
            model.sendIntention(SureSwipeEnrollmentViewModel.Intention.LogAnalytics(analytic))
        }

        init {
            // Every event the container emits is sent to the model unchanged, inside the coroutine
            // scope passed to Ui.
            container.setup(coroutineScope) { model.sendIntention(it) }
        }

        companion object {

            private const val KEY_MASK = -0x29cf49ed609f5189L // 0xd630b6129f60ae77
            private const val SEED_A = -1974408058
            private const val SEED_B = -1621053943
            private const val SEED_C = 1221623391
            private const val XOR_KEY: Byte = -16
            private val byteTable: ByteArray? = byteArrayOf()
            private val shortTable: ShortArray? = null
            private val nameData = byteArrayOf()

            // Resource strings that start with the encoded marker are stored encoded and get decoded here.
            private fun readable(text: String): String {
                // Text that starts with the marker has its first four characters dropped and the
                // rest decoded, while any other text is returned as is.
                if (text.startsWith(decodeMarker(-355484401, 26, -127, -70, 676278267).intern())) {
                    return decodeText(text.substring(4)).intern()
                }
                return text
            }

            // Base64 text, reversed and masked with the xor key.
            private fun decodeText(text: String): String {
                // Base64.decode with flag 0 uses default Base64 decoding and throws on malformed
                // input. The bytes are then read back to front and each one is XORed with XOR_KEY,
                // so [b0, b1, b2] becomes [b2^k, b1^k, b0^k].
                val bytes = Base64.decode(text, 0)
                val out = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    out[index] = (bytes[bytes.size - index - 1].toInt() xor XOR_KEY.toInt()).toByte()
                }
                return String(out, StandardCharsets.UTF_8)
            }

            /**
             * Builds count characters: the first comes from a registered method that fills
             * state.current, and each later one adds a masked table value to the previous
             * character. When count is 0 or less, the result is empty.
             */
            private fun decodeMarker(seed: Int, mask: Byte, start: Int, offset: Short, step: Int): String {
                val state = CharDecodeState()
                val builder = StringBuilder()
                var count = invokeHidden(
                    -729663040, 21, 0.toChar(), 1991, 1090996021,
                    { hiddenName(0, 0, 0) },
                    arrayOf(intType, intType), start, SEED_B
                ) as Int
                // A count of -1 from the registered method sets extra to 1. The count is then
                // recomputed from byteTable, or from shortTable when the table is null.
                val extra = if (count == -1) 1 else 0
                if (extra != 0) {
                    var table = byteTable
                    if (table != null) {
                        val mapped = ByteArray(table.size)
                        for (index in table.indices) {
                            mapped[index] = invokeHidden(
                                -427550175, 36, 0.toChar(), 374, 1929471188,
                                { hiddenName(0, 3, 0) },
                                arrayOf(intType), table[index].toInt()
                            ) as Byte
                        }
                        table = mapped
                    }
                    count = if (table != null) {
                        val index = invokeHidden(
                            -729663040, 21, 0.toChar(), 1991, 1090996021,
                            { hiddenName(0, 0, 0) },
                            arrayOf(intType, intType), seed, SEED_A
                        ) as Int
                        ((byteTable!![index].toLong() xor KEY_MASK).toInt().toByte() +
                            (SEED_B.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![seed + (SEED_A.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                            (SEED_B.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    }
                }
                if (count > 0) {
                    // The read position starts near the end of the run and moves backwards, and
                    // extra shifts it by one when the count was recomputed.
                    state.position = seed + count - 2 + (SEED_A.toLong() xor KEY_MASK).toInt() + extra
                    val target = invokeHidden(
                        -122676799, 36, 0.toChar(), 338, 1832216372,
                        { hiddenName(0, 2, 0) },
                        arrayOf(Any::class.java, intType, intType, Any::class.java), state, step, SEED_C, builder
                    ) as StringBuilder
                    // The builder returned by the registered method gets the first character,
                    // which also seeds previous for the loop below.
                    target.append(state.current)
                    state.previous = state.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val mapped = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            mapped[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                        }
                        bytes = mapped
                    }
                    val useBytes = bytes != null
                    state.counter = 1
                    // The counter starts at 1 because the first character is already appended, so
                    // the loop adds count - 1 more.
                    while (state.counter < count) {
                        if (useBytes) {
                            val value = (byteTable!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                            // The next character code is previous + ((value + offset) truncated to
                            // a byte, XOR mask). For example, with previous 100, a sum of 5 and
                            // mask 0, the next code is 105.
                            state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                            state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.counter++
                    }
                }
                return builder.toString()
            }

            // Builds the name of a registered method from the name data.
            private fun hiddenName(s: Int, s1: Int, s2: Int): String {
                // Returns s*2+1 bytes read as ISO-8859-1. The first byte is s1 + 68, and each
                // later byte adds the next nameData byte, starting at index 4 - s2*3.
                val last = s * 2
                var position = 3 - s2 * 3
                var value = s1 + 68
                val source = nameData
                val out = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    out[index] = value.toByte()
                    position++
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                }
            }
        }
    }

    /**
     * Read once on first access, and requireArguments throws unless arguments were set, as
     * Args.newFragment does.
     */
    val args: Args by lazy {
        requireArguments().let { Args.fromBundle(it) }
    }

    /**
     * The getter runs MviViewModelProvider.create on every read of presenter, and therefore on
     * every read of viewModel.
     */
    private val presenter: MviViewModelProvider<SureSwipeEnrollmentViewModel.Intention, SureSwipeEnrollmentViewModel.State, SureSwipeEnrollmentViewModel.SideEffect>
        get() = MviViewModelProvider.create(this, SignInSdkBaseDialogFragment.signInComponent().viewModelFactory())

    private val viewModel: SureSwipeEnrollmentViewModel
        get() = presenter.viewModel as SureSwipeEnrollmentViewModel

    init {
        // The block runs once the view lifecycle is created, after onCreateView and after the
        // dialog exists, which is when requireView and requireDialog can succeed.
        viewLifecycleScope.launchWhenCreated {
            val ui = Ui(
                coroutineScope = this,
                view = requireView(),
                activity = requireActivity(),
                model = viewModel,
                dialog = requireDialog())

            // Both collectors run in the launched scope and are started before the mode and
            // analytic intentions are sent.
            viewModel.state.onEach { ui.render(it) }.launchIn(this)
            viewModel.sideEffects.onEach { ui.handleSideEffect(it) }.launchIn(this)
            // Passes the launch arguments to the model, so the mode and optional string come from
            // the bundle written by Args.
            viewModel.sendIntention(
                SureSwipeEnrollmentViewModel.Intention.SetSureSwipePatternMode(args.mode, args.stringValue)
            )
            viewModel.sendIntention(
                SureSwipeEnrollmentViewModel.Intention.LogAnalytics(SignInAnalyticConstants.SureSwipe.Page.lockPattern)
            )
        }
    }

    //region Fragment lifecycle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press dismisses the whole fragment rather than only the dialog, so the fragment is
        // removed from its manager.
        val dialog = object : Dialog(
            requireActivity(),
            com.velberen.android.identity.signin.ui.R.style.FullScreenDialogTheme
        ) {
            override fun onBackPressed() {
                this@SureSwipeLockPatternViewFragment.dismiss()
            }
        }
        dialog.setTitle(getString(R.string.sure_swipe_lock_pattern_title))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned view is placed by the dialog fragment itself.
        return inflater.inflate(R.layout.sure_swipe_lock_pattern_view_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locks the hosting activity, not just this dialog, to portrait while the view exists.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    //endregion
}

/**
 * The primitive int class is used so that reflective lookups match int parameters rather than
 * Integer.
 */
private val intType: Class<*> = Int::class.javaPrimitiveType!!

// Resolves a registered method (loading it on first use) and invokes it statically, rethrowing the underlying cause on failure.
private fun invokeHidden(
    id: Int,
    first: Int,
    second: Char,
    third: Int,
    key: Int,
    name: () -> String,
    types: Array<Class<*>>,
    vararg args: Any?
): Any? {
    try {
        // A cached method is used when one exists. The name lambda runs only on a cache miss,
        // where the method is resolved from the other arguments.
        val method = MethodRegistry.cached(id) ?: MethodRegistry.resolve(first, second, third, key, false, name(), types)
        // The null receiver means the resolved method is invoked as a static method.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Rethrows the cause, such as the target's own exception from InvocationTargetException,
        // so callers see the original error. A throwable without a cause is rethrown as is.
        throw e.cause ?: e
    }
}
