/*
 * Shows an error screen for the contactless NFC flow and drives it through an MVI view model. Once
 * the view exists, a coroutine wraps it in a Ui, renders every state and applies every side effect
 * to that Ui, dispatches Initialize with the error type from the arguments, and then forwards each
 * NFC status change as an intention. uiDispatch in the companion turns click routes into
 * intentions. Side effects come back as Ui calls that either notify the host activity's Interactor
 * or start the NFC-enable flow. Args stores the error type in the fragment's Bundle under a key
 * that is built at runtime, and reads it back from there.
 */
package com.velberen.android.identity.contactless.ui.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velberen.android.identity.common.isAccessibilityEnabled
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.helper.NfcHelper
import com.velberen.android.identity.contactless.ui.BaseFragment
import com.velberen.android.identity.contactless.ui.NfcUiDelegate
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import com.velberen.colors.ktx.applyStatusBarColor
import com.velberen.gravity.icons.R as IconsR
import com.velberen.gravity.spot.illustrations.SpotIllustration
import com.velberen.ui.utils.ViewAccessibilityUtils
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import runtime.CipherBlock
import runtime.MethodCache
import java.lang.reflect.Method
import java.util.Locale

/**
 * onAttach stores the host activity as the Interactor and onDetach clears it. onCreate builds the
 * NfcUiDelegate, and onDestroyView drops the Ui so that its views are not held after the view is
 * gone.
 */
class ErrorFragment : BaseFragment() {

    /**
     * This is a getter, so each access calls forFragment again with the graph's errorFactory;
     * viewModel below casts whatever model that returns.
     */
    private val viewModelProvider: MviViewModelProvider<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect>
        get() = MviViewModelProvider.forFragment(this, BaseFragment.contactlessGraph().errorFactory)

    private val viewModel: ErrorViewModel
        get() = viewModelProvider.model as ErrorViewModel

    /**
     * Assigned in onCreate. onActivityResult and Ui.requestEnableNfc read it, so they must not run
     * before onCreate, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var nfcUiDelegate: NfcUiDelegate

    private val nfcStatusRepo: NfcStatusRepo
        get() = BaseFragment.contactlessGraph().nfcStatusRepo

    private val nfcHelper: NfcHelper
        get() = BaseFragment.contactlessGraph().nfcHelper

    /**
     * Non-null only between onAttach and onDetach; the Ui's notify methods use a safe call, so a
     * click that arrives after detach is dropped.
     */
    private var interactor: Interactor? = null

    /**
     * Set inside the launch block once the view exists, and reset to null in onDestroyView.
     */
    private var ui: ErrorUi? = null

    /**
     * Lazy, so the Bundle is read on first access; requireArguments throws if no arguments were
     * set, which Args.newFragment does set.
     */
    val args: Args by lazy { Args.fromBundle(requireArguments()) }

    /**
     * Registered at construction, but the block runs only once the view lifecycle reaches created;
     * requireView inside it needs the view to exist by then.
     */
    init {
        viewLifecycleScope().launchWhenCreated {
            val ui = Ui(requireView())
            this@ErrorFragment.ui = ui
            // Both collectors are launched before Initialize is dispatched, so they are already in
            // place when the view model reacts to it; launchIn(this) ties them to this
            // view-lifecycle scope.
            viewModel.states.onEach { state -> state.renderOn(ui) }.launchIn(this)
            viewModel.sideEffects.onEach { sideEffect -> sideEffect.applyTo(ui) }.launchIn(this)
            viewModel.dispatch(ErrorViewModel.Intention.Initialize(args.errorType))
            // Subscribed after Initialize, so the view model receives Initialize before any
            // OnNfcStatusChanged.
            nfcStatusRepo.readStateFlow().onEach { status ->
                viewModel.dispatch(ErrorViewModel.Intention.OnNfcStatusChanged(status))
            }.launchIn(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nfcUiDelegate = NfcUiDelegate(this, nfcStatusRepo, nfcHelper)
    }

    override fun onDetach() {
        super.onDetach()
        interactor = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ui = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement Interactor.
        interactor = activity as Interactor
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the request code to the delegate before the default handling.
        nfcUiDelegate.matchesRequest(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override val layoutId: Int
        get() = R.layout.a

    /**
     * Serves as both the fragment's tag and its factory through FragmentArgs; the error type is
     * the only value carried.
     */
    data class Args(
        val errorType: ErrorViewModel.ErrorType
    ) : FragmentArgs {

        /**
         * Built by decodeString from 13 characters when an Args is constructed, and returned as
         * tag.
         */
        private val fragmentKey: String = decodeString(13, intArrayOf())

        override val tag: String get() = fragmentKey
        override fun createFragment(): Fragment = newFragment()

        fun newFragment(): ErrorFragment = ErrorFragment().also {
            it.arguments = toBundle()
        }

        private fun toBundle(): Bundle = Bundle().apply {
            putSerializable(KEY, errorType)
        }

        companion object {
            /**
             * keyTable feeds transformKeys and nameBytes feeds methodName; both are declared above
             * KEY, so they are set before KEY's initializer calls decodeString. If they were moved
             * below it, transformKeys would get null and table!! would throw.
             */
            private var keyTable: IntArray? = intArrayOf()
            private val nameBytes: ByteArray = byteArrayOf()

            private val KEY: String = decodeString(26, intArrayOf())

            /**
             * A Bundle without the key gives null, and casting null to the non-null ErrorType
             * throws.
             */
            fun fromBundle(bundle: Bundle) = Args(
                errorType = bundle.getSerializable(KEY) as ErrorViewModel.ErrorType
            )

            // Decodes an encrypted string literal; each block runs 16 rounds through runtime-resolved methods.
            private fun decodeString(length: Int, data: IntArray): String {
                // Each pass turns two ints of data into four chars, so out holds data.size * 2
                // chars, and the result keeps the first length of them. For example, 8 ints give
                // 16 chars, of which 13 are kept.
                val block = CipherBlock()
                val chars = CharArray(4)
                val out = CharArray(data.size * 2)
                val table = transformKeys(keyTable)
                // keys is a separate copy of the transformed table, and scheduleKeys receives it
                // before the rounds and again after each block.
                val keys = IntArray(table!!.size)
                System.arraycopy(transformKeys(keyTable)!!, 0, keys, 0, table.size)
                block.index = 0
                // block.index is not changed in this method; the call after each block receives
                // the block object.
                while (block.index < data.size) {
                    chars[0] = (data[block.index] shr 16).toChar()
                    chars[1] = data[block.index].toChar()
                    chars[2] = (data[block.index + 1] shr 16).toChar()
                    chars[3] = data[block.index + 1].toChar()
                    block.left = (chars[0].code shl 16) + chars[1].code
                    block.right = (chars[2].code shl 16) + chars[3].code
                    CipherBlock.scheduleKeys(keys)
                    // Each round XORs left with a round key, mixes it, and feeds the result with
                    // the block into a method resolved at runtime; the halves then shift, with
                    // right becoming the new value.
                    for (round in 0 until 16) {
                        block.left = block.left xor keys[round]
                        val mixed = CipherBlock.mix(block.left)
                        val next = invokeCached(
                            -359089511, 29, 1754, 0.toChar(), 240249545,
                            { methodName(0, 0, 1) },
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                            block, mixed, block, block
                        ) as Int
                        block.left = block.right
                        block.right = next
                    }
                    // After the loop the halves swap back and are XORed with keys[16] and
                    // keys[17], so the key array needs at least 18 entries.
                    val swap = block.left
                    block.left = block.right
                    block.right = swap
                    block.right = block.right xor keys[16]
                    block.left = block.left xor keys[17]
                    chars[0] = (block.left ushr 16).toChar()
                    chars[1] = block.left.toChar()
                    chars[2] = (block.right ushr 16).toChar()
                    chars[3] = block.right.toChar()
                    CipherBlock.scheduleKeys(keys)
                    out[block.index * 2] = chars[0]
                    out[block.index * 2 + 1] = chars[1]
                    out[block.index * 2 + 2] = chars[2]
                    out[block.index * 2 + 3] = chars[3]
                    invokeCached(
                        -2047896294, 24, 914, 51742.toChar(), 1629930826,
                        { methodName(0, 0, 0) },
                        arrayOf(Any::class.java, Any::class.java),
                        block, block
                    )
                }
                // length must not exceed data.size * 2, or String throws an index exception.
                return String(out, 0, length)
            }

            /**
             * Maps each entry through a method resolved at runtime and keeps the order and size;
             * null input gives null.
             */
            private fun transformKeys(source: IntArray?): IntArray? {
                if (source == null) {
                    return null
                }
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = invokeCached(
                        -1091570964, 15, 597, 54782.toChar(), 1512481468,
                        { methodName(0, 0, (-nameBytes[1]).toByte().toInt()) },
                        arrayOf(Int::class.javaPrimitiveType!!),
                        source[index]
                    ) as Int
                }
                return transformed
            }

            /**
             * Looks the method up by id and loads it only on a miss, so name() is evaluated only
             * then. The method is invoked as static, with a null receiver.
             */
            private fun invokeCached(
                id: Int,
                loaderOffset: Int,
                loaderLength: Int,
                loaderSeed: Char,
                loaderId: Int,
                name: () -> String,
                parameterTypes: Array<Class<*>>,
                vararg arguments: Any?
            ): Any? {
                try {
                    val method = MethodCache.get(id)
                        ?: MethodCache.load(loaderOffset, loaderLength, loaderSeed, loaderId, false, name(), parameterTypes)
                    return (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // to give callers the original exception; an exception without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
            }

            /**
             * Builds size * 4 + 1 bytes. The first is 116 - seed, and each later byte subtracts
             * the next nameBytes entry, starting at start * 3 + 4. With size 0 the loop returns at
             * once with one char.
             */
            private fun methodName(start: Int, size: Int, seed: Int): String {
                val end = size * 4
                var position = start * 3 + 4
                var value = 116 - seed
                val bytes = ByteArray(end + 1)
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == end) {
                        // Masking with 0xff maps each byte to a char code from 0 to 255 instead of
                        // a negative value.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    val next = nameBytes[position]
                    position++
                    value += -next
                }
            }
        }
    }

    /**
     * The host activity must implement this; the Ui's notify methods call it when the view model
     * emits the matching side effect.
     */
    interface Interactor {
        fun onPrimaryClick()

        fun onSecondaryClick()

        fun onCloseClick()
    }

    /**
     * The host forwards back presses here, so the view model decides what back does on this
     * screen.
     */
    fun onBackPressedIntention() {
        viewModel.dispatch(ErrorViewModel.Intention.OnBackPressed)
    }

    /**
     * Properties initialize top to bottom. toolbar is declared before the init block that uses it,
     * and the buttons after it. titleProvider is called once, during construction.
     */
    inner class Ui(
        view: View,
        titleProvider: () -> String = ErrorFragmentUiLambda0()
    ) : ErrorUi {

        private val title: String = titleProvider()
        /**
         * Each lookup uses !!, so a layout without one of these ids throws NullPointerException
         * when the Ui is built.
         */
        private val message: TextView = view.findViewById<TextView>(R.id.IResultReceiverStubProxy)!!
        private val icon: ImageView = view.findViewById<ImageView>(R.id.MediaDescriptionCompatApi23)!!

        private val toolbar: MaterialToolbar =
            view.findViewById<MaterialToolbar>(R.id.PlaybackStateCompatCustomAction)!!

        init {
            applyStatusBarColor(toolbar)
            ViewAccessibilityUtils.makeToolbarAccessible(toolbar)
            toolbar.setNavigationOnClickListener(ErrorFragmentUiLambda1(this@ErrorFragment))
        }

        private val primaryButton: Button = view.findViewById<Button>(
            R.id.MediaSessionCompatApi21QueueItem
        )!!.apply {
            setOnClickListener(ErrorFragmentUiLambda2(this@ErrorFragment))
        }

        private val secondaryButton: Button = view.findViewById<Button>(
            R.id.IResultReceiverStub
        )!!.apply {
            setOnClickListener(ErrorFragmentUiLambda3(this@ErrorFragment))
        }

        private val progressBar: ProgressBar = view.findViewById<ProgressBar>(R.id.MediaSessionCompatApi21)!!

        // Sets the toolbar title and announces it for accessibility.
        private fun setTitle(titleRes: Int) {
            // getText keeps any styling from the resource. The focus event is always sent, but the
            // spoken announcement happens only when accessibility is enabled.
            val text = getText(titleRes)
            toolbar.title = text
            toolbar.contentDescription = "$text ${getString(R.string.MediaControllerCompatApi21Callback)}"
            toolbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            val context = requireContext()
            if (isAccessibilityEnabled(context)) {
                toolbar.announceForAccessibility(toolbar.contentDescription)
            }
        }

        override fun showError() {
            toolbar.setNavigationIcon(IconsR.drawable.read)
            setTitle(R.string.PlaybackStateCompatApi21)
            // The description is formatted with toolbar.title, so setTitle must run first.
            toolbar.setNavigationContentDescription(getString(2132018827, toolbar.title))
            message.setText(R.string.MediaSessionCompatToken1)
            icon.setImageDrawable(SpotIllustration(requireContext(), 2131232458))
            primaryButton.visibility = View.VISIBLE
            secondaryButton.visibility = View.GONE
        }

        override fun showAlternateTitleError() {
            setTitle(R.string.IMediaControllerCallbackStub)
            toolbar.setNavigationIcon(IconsR.drawable.read)
            toolbar.setNavigationContentDescription(getString(2132018827, toolbar.title))
            message.setText(R.string.IMediaSessionStub)
            icon.setImageDrawable(SpotIllustration(requireContext(), 2131232458))
            primaryButton.visibility = View.VISIBLE
            secondaryButton.visibility = View.GONE
        }

        /**
         * This is the only variant that hides the progress bar, makes the icon visible and
         * relabels the primary button; the other variants leave those as they are.
         */
        override fun showAlternateIllustrationError() {
            progressBar.visibility = View.GONE
            toolbar.setNavigationIcon(IconsR.drawable.read)
            setTitle(R.string.MediaDescriptionCompat)
            toolbar.setNavigationContentDescription(getString(2132018827, toolbar.title))
            message.setText(R.string.MediaBrowserCompatApi23)
            icon.visibility = View.VISIBLE
            icon.setImageDrawable(SpotIllustration(requireContext(), 2131232540))
            primaryButton.visibility = View.VISIBLE
            primaryButton.text = getString(R.string.MediaBrowserCompatApi23ItemCallback)
            secondaryButton.visibility = View.GONE
        }

        /**
         * Unlike showError, the navigation description is a fixed string and is not formatted with
         * the title.
         */
        override fun showErrorWithDefaultDescription() {
            toolbar.setNavigationIcon(IconsR.drawable.read)
            setTitle(R.string.PlaybackStateCompatApi21)
            toolbar.setNavigationContentDescription(getString(R.string.ICustomTabsCallback))
            message.setText(R.string.MediaSessionCompatToken1)
            icon.setImageDrawable(SpotIllustration(requireContext(), 2131232458))
            primaryButton.visibility = View.VISIBLE
            secondaryButton.visibility = View.GONE
        }

        /**
         * This is the only variant that shows the secondary button and hides the primary one.
         */
        override fun showSecondaryActionError() {
            toolbar.setNavigationIcon(IconsR.drawable.read)
            setTitle(R.string.MediaSessionCompatApi21QueueItem)
            toolbar.setNavigationContentDescription(getString(R.string.ICustomTabsCallback))
            message.setText(R.string.MediaSessionCompatApi21)
            icon.setImageDrawable(SpotIllustration(requireContext(), 2131232458))
            primaryButton.visibility = View.GONE
            secondaryButton.visibility = View.VISIBLE
        }

        override fun notifyCloseClick() {
            // A no-op when the fragment is detached, because interactor is then null.
            interactor?.onCloseClick()
        }

        override fun requestEnableNfc() {
            // The result of the launched intent comes back through onActivityResult.
            nfcUiDelegate.launchIntent()
        }

        override fun notifySecondaryClick() {
            interactor?.onSecondaryClick()
        }

        override fun notifyPrimaryClick() {
            interactor?.onPrimaryClick()
        }
    }

    companion object {
        /** Dispatch form of the screen's args, as the compiled args lambda calls it: args[0] is the fragment. */
        @JvmStatic
        fun resolve(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? =
            (args[0] as ErrorFragment).args

        /**
         * Dispatch form of the Ui's lambdas, as the compiled ones call it: 10 is the default title
         * (the locale's language); 17, 11 and 7 are the toolbar's, the primary and the secondary
         * button's clicks (args[0] is the fragment), in the order the Ui sets them.
         */
        @JvmStatic
        fun uiDispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            // The route is the sum of the two values, for example selector 4 with offset 7 gives
            // 11, which maps to OnOkClick.
            val route = selector + offset
            // Route 10 returns before args[0] is read, so it needs no fragment.
            if (route == 10) {
                return Locale.getDefault().language
            }
            val intention = when (route) {
                17 -> ErrorViewModel.Intention.OnCloseClick
                11 -> ErrorViewModel.Intention.OnOkClick
                7 -> ErrorViewModel.Intention.OnTryAgainClick
                else -> throw IllegalArgumentException(route.toString())
            }
            (args[0] as ErrorFragment).viewModel.dispatch(intention)
            return null
        }
    }
}
