/*
 * Shows a full-screen dialog where the user picks, switches or deletes saved sign-in profiles,
 * wired in an MVI style. The fragment sends ProfileSwitcherLoaded when the dialog is created. Once
 * the view exists, it builds a Ui over the inflated layout and collects the view model's states
 * into ui.render and its side effects into ui.handle, both in the view lifecycle scope. User taps
 * travel the other way as Intentions dispatched back to the view model. Ui's private helpers turn
 * some string resources and fixed arguments into the text and tags it sets on views.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velberen.android.identity.applyAccessibilityLabels
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.extensions.internal.coroutines.job
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.findNavigationButton
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import com.velberen.android.identity.signin.impl.R
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseDialogFragment
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseFullScreenDialogFragment
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import com.velberen.android.identity.signin.impl.ui.internal.setVisible
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.stylable.views.IdentityButton
import com.velberen.android.identity.stylable.views.IdentityNavBar
import decoder.CharCursor
import decoder.MethodCache
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the profile switcher. Dispatchers, image utilities and the view model factory all come
 * from the shared SignInSdkBaseDialogFragment.component rather than being injected into this
 * class.
 */
internal class SwitchProfileFragment : SignInSdkBaseFullScreenDialogFragment() {

    internal companion object {

        /**
         * Because this runs inside the companion object, javaClass is the companion's class, so
         * the value ends in "$Companion" rather than being the fragment's own class name.
         */
        val TAG: String = javaClass.name

        fun newInstance(): SwitchProfileFragment {
            return SwitchProfileFragment()
        }
    }

    /**
     * The block is registered at construction but only runs once the scope's lifecycle reaches
     * created, which is what lets requireView and requireDialog be called inside it.
     */
    init {
        viewLifecycleScope().launchWhenCreated {
            // Ui receives this coroutine as its scope, so its image loads and adapter work are
            // cancelled together with the collectors below.
            val ui = Ui(this, dispatchers, requireView(), viewModel(), imageUtils, requireDialog())
            // Both collectors are launched as children of this coroutine and run until its scope
            // ends.
            viewModel().states.onEach { ui.render(it) }.launchIn(this)
            viewModel().sideEffects.onEach { ui.handle(it) }.launchIn(this)
            // Keep the view lifecycle scope suspended until its job completes
            job.join()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The first intention reaches the view model here, before onCreateView runs and before any
        // state is collected.
        viewModel().dispatch(SwitchProfileViewModel.Intention.ProfileSwitcherLoaded)
        val dialog = Dialog(
            requireActivity(),
            com.velberen.android.identity.signin.ui.R.style.ICustomTabsCallbackStub
        )
        dialog.setTitle(R.string.MediaControllerCompatMediaControllerImplApi21ExtraCallback)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        // Attaching it here as well would fail on the second add.
        return inflater.inflate(
            R.layout.ICustomTabsServiceStub,
            container, false
        )
    }

    /**
     * Both getters read the component on each access instead of caching it in the fragment.
     */
    private val dispatchers: IdentityDispatchers
        get() = SignInSdkBaseDialogFragment.component.dispatchers

    private val imageUtils: ImageUtils
        get() = SignInSdkBaseDialogFragment.component.imageUtils

    /**
     * Builds a fresh provider on each call. The fragment is passed as owner, so repeated calls
     * return the same model held for this fragment.
     */
    private fun viewModelProvider(): MviViewModelProvider<SwitchProfileViewModel.Intention, SwitchProfileViewModel.State, SwitchProfileViewModel.SideEffect> {
        return MviViewModelProvider.forFragment(this, SignInSdkBaseDialogFragment.component.viewModelFactory)
    }

    private fun viewModel(): SwitchProfileViewModel {
        // The cast throws ClassCastException if the factory returns a different model type for
        // these generic arguments.
        return viewModelProvider().model as SwitchProfileViewModel
    }

    /**
     * Binds to views that are looked up once at construction. requireViewById throws if the layout
     * lacks any id. The CoroutineScope is delegated to the given scope, so every launch in this
     * class runs there.
     */
    class Ui(
        coroutineScope: CoroutineScope,
        private val dispatchers: IdentityDispatchers,
        private val view: View,
        private val viewModel: SwitchProfileViewModel,
        private val utils: ImageUtils,
        private val dialog: Dialog
    ) : SwitchProfileUi, CoroutineScope by coroutineScope {

        private val titleText: TextView = view.requireViewById(R.id.MediaDescriptionCompatApi23)
        private val subtitleText: TextView = view.requireViewById(R.id.MediaDescriptionCompatBuilder)
        private val activeUserImage: ImageView = view.requireViewById(R.id.MediaDescriptionCompatApi23Builder)
        private val deleteIcon: ImageView = view.requireViewById(R.id.MediaDescriptionCompatApi21Builder)
        /**
         * The adapter shares the same scope, view model, dispatchers and image utilities as the
         * active-user header.
         */
        private val adapter: MultiProfileAdapter = MultiProfileAdapter(coroutineScope, viewModel, dispatchers, utils)
        private val recycler: RecyclerView = view.requireViewById<RecyclerView>(R.id.IMediaSessionStubProxy).apply {
                this.adapter = this@Ui.adapter
            }
        private val doneButton = view.requireViewById<IdentityButton>(R.id.ICustomTabsServiceStubProxy)
        private val navBar = view.requireViewById<IdentityNavBar>(R.id.RatingCompat)

        override fun setHeading(title: String) {
            titleText.text = title
            titleText.setVisible(true)
        }

        /**
         * Each call replaces the listener, so a tap always marks the profileId from the latest
         * call. The listener stays attached even when the icon is hidden.
         */
        override fun setDeleteButton(enabled: Boolean, profileId: String) {
            deleteIcon.setVisible(enabled)
            deleteIcon.setOnClickListener {
                viewModel.dispatch(SwitchProfileViewModel.Intention.MarkProfileForDeletion(profileId))
            }
        }

        override fun setSubheading(text: String) {
            subtitleText.text = text
            subtitleText.setVisible(true)
        }

        /**
         * The click listener is set synchronously, before the image finishes loading. For example,
         * with deletionMode true and profile "a", a tap dispatches MarkProfileForDeletion("a").
         * Otherwise it dispatches SwitchProfile("a").
         */
        override fun setActiveUserImage(profileId: String, localImagePath: String?, deletionMode: Boolean) {
            activeUserImage.setVisible(true)
            launch {
                // The load runs on the io dispatcher and resumes on the scope's dispatcher, so
                // setImageBitmap runs off the io thread. A null path or a null load result both
                // fall through to the placeholder drawable.
                val bitmap: Bitmap? = withContext(dispatchers.io) { localImagePath?.let { utils.loadBitmap(it) } }
                if (bitmap != null) {
                    activeUserImage.setImageBitmap(bitmap)
                } else {
                    activeUserImage.setImageResource(R.drawable.CoroutineDebuggingKt)
                }
            }
            if (deletionMode) {
                activeUserImage.setOnClickListener {
                    viewModel.dispatch(SwitchProfileViewModel.Intention.MarkProfileForDeletion(profileId))
                }
                // The early return ensures only the deletion listener is installed in deletion
                // mode. Without it, the switch listener below would replace it.
                return
            }
            activeUserImage.setOnClickListener {
                viewModel.dispatch(SwitchProfileViewModel.Intention.SwitchProfile(profileId))
            }
        }

        /**
         * Only visibility changes here. Click listeners set earlier stay attached to the hidden
         * views.
         */
        override fun hideActiveUser() {
            deleteIcon.setVisible(false)
            titleText.setVisible(false)
            subtitleText.setVisible(false)
            activeUserImage.setVisible(false)
        }

        override fun setActiveUserImageDescription(name: String) {
            // The template is run through decryptIfEncoded before formatting. If it has no format
            // specifier, String.format ignores the extra name argument and the name is dropped.
            val template = decryptIfEncoded(
                activeUserImage.context.getString(R.string.MediaControllerCompatCallbackStubCompat)
            )
            activeUserImage.contentDescription = String.format(template, name)
        }

        /**
         * Same flow as setActiveUserImageDescription, but with the template used while the image
         * marks the profile for deletion.
         */
        override fun setActiveUserImageDeletionDescription(name: String) {
            val template = decryptIfEncoded(
                activeUserImage.context.getString(R.string.IMediaSessionStubProxy)
            )
            activeUserImage.contentDescription = String.format(template, name)
        }

        override fun showProfiles(profiles: List<PersistedProfile>, allowDeletion: Boolean) {
            adapter.submitProfiles(profiles, allowDeletion)
        }

        /**
         * The dialog is dismissed before the intention is sent, so the view model learns of the
         * dismissal after the window is already closing.
         */
        override fun dismiss() {
            dialog.dismiss()
            viewModel.dispatch(SwitchProfileViewModel.Intention.ProfileSwitcherDismissed)
        }

        override fun setDeletionMode(enabled: Boolean, selectedCount: Int) {
            // The menu item that enables deletion is hidden while deletion mode is on. The done
            // button is shown only while it is on.
            navBar.menu.findItem(R.id.RatingCompat1).setVisible(!enabled)
            doneButton.visibility = if (enabled) View.VISIBLE else View.GONE
            // The plural form is chosen by selectedCount and also formatted with it. For example,
            // 1 picks the "one" form and 3 picks the "other" form with 3 inserted.
            doneButton.contentDescription = navBar.context.resources.getQuantityString(
                R.plurals.a, selectedCount, selectedCount
            )
            // The navigation action and its accessibility labels differ by mode. In deletion mode
            // the back arrow cancels the deletion, and outside it the arrow returns to password
            // login.
            if (enabled) {
                navBar.setTitle(R.string.MediaControllerCompatMediaControllerImplApi21)
                navBar.setNavigationOnClickListener {
                    viewModel.dispatch(SwitchProfileViewModel.Intention.CancelDeleteProfile)
                }
                navBar.findNavigationButton()?.let { navigationButton ->
                    val description = decryptIfEncoded(navBar.context.getString(R.string.read))
                    val action = decryptIfEncoded(navBar.context.getString(R.string.RemoteActionCompatParcelizer))
                    navigationButton.applyAccessibilityLabels(description, action)
                }
            } else {
                navBar.setTitle(R.string.MediaControllerCompatMediaControllerImplApi21ExtraCallback)
                navBar.setNavigationOnClickListener {
                    viewModel.dispatch(SwitchProfileViewModel.Intention.ReturnToPasswordLogin)
                }
                navBar.findNavigationButton()?.let { navigationButton ->
                    val description = decryptIfEncoded(navBar.context.getString(R.string.ICustomTabsServiceStub))
                    val action = decryptIfEncoded(navBar.context.getString(R.string.ICustomTabsServiceStubProxy))
                    navigationButton.applyAccessibilityLabels(description, action)
                }
            }
            // The tag is applied on every call in both modes, after the labels, and only when a
            // navigation button is found.
            navBar.findNavigationButton()?.setTag(
                R.id.MediaDescriptionCompatApi21,
                decode(-112200373, 0, -103, -83, -1715092764).intern()
            )
        }

        /**
         * Kotlin runs property initializers and init blocks in declaration order. Placing this
         * block after the properties guarantees doneButton and navBar are already assigned.
         */
        init {
            doneButton.setOnClickListener { viewModel.dispatch(SwitchProfileViewModel.Intention.DeleteProfile) }
            // The menu is inflated once, here. setDeletionMode then toggles the visibility of its
            // item on each call.
            navBar.inflateMenu(R.menu.ICustomTabsCallbackStub)
            navBar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.RatingCompat1 -> {
                        viewModel.dispatch(SwitchProfileViewModel.Intention.AllowDeletion)
                        true
                    }
                    else -> throw IllegalArgumentException(
                        decode(-112200400, 0, -103, 34, -1715092801).intern() + item.itemId
                    )
                }
            }
        }

        private companion object {
            private const val STRING_RESOURCE_KEY: Byte = -16
            private const val XOR_KEY = -0x29CF49ED609F5189L
            private const val TABLE_OFFSET = -1714379609
            private const val LENGTH_KEY = -1621053935
            private const val CURSOR_SEED = -111504392
            private val byteTable: ByteArray? = byteArrayOf()
            private val shortTable: ShortArray? = null
            private val methodNameTable = byteArrayOf()

            // Some string resources are stored encoded behind a marker prefix
            private fun decryptIfEncoded(value: String): String {
                // The first four characters are dropped after the prefix matches, so the marker is
                // expected to be four characters long. Strings without the marker are returned
                // unchanged.
                if (value.startsWith(decode(-112200377, 0, -103, 125, -1715092844).intern())) {
                    return decodeResourceString(value.substring(4)).intern()
                }
                return value
            }

            // Base64 payload, stored reversed and XOR-ed with a single byte
            private fun decodeResourceString(encoded: String): String {
                // Base64.DEFAULT throws IllegalArgumentException on malformed input, and that
                // exception propagates out of decryptIfEncoded.
                val bytes = Base64.decode(encoded, Base64.DEFAULT)
                val decoded = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    // Reads from the end of the array, so decoded[0] comes from the last decoded
                    // byte. For a two-byte input [p, q], the output is [q xor key, p xor key],
                    // each truncated back to a byte.
                    decoded[index] = (bytes[bytes.size - index - 1].toInt() xor STRING_RESOURCE_KEY.toInt()).toByte()
                }
                return String(decoded, StandardCharsets.UTF_8)
            }

            // Invokes a cached static helper method, loading it on first use
            private fun invokeCached(id: Int, args: Array<out Any?>, load: () -> Any?): Any? {
                try {
                    var method = MethodCache.get(id)
                    if (method == null) {
                        method = load()
                    }
                    // The null receiver means the cached method is invoked as static. Any
                    // Throwable, including InvocationTargetException, is rethrown as its cause
                    // when one exists, so callers see the helper's own exception.
                    return (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            private fun lookupIndex(value: Int, key: Int): Int {
                // Forwards both ints to the cached helper and casts its boxed result to Int.
                return invokeCached(-729663040, arrayOf(value, key)) {
                    MethodCache.load(
                        21, '\u0000', 1991, 1090996021, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                } as Int
            }

            // Builds a string from the encoded character tables
            private fun decode(start: Int, mask: Byte, lengthSeed: Int, addend: Short, seed: Int): String {
                val cursor = CharCursor()
                val builder = StringBuilder()
                // A length of -1 switches to reading the length from the tables. Any other value
                // is used directly, and fromTable is 0.
                var length = lookupIndex(lengthSeed, LENGTH_KEY)
                val fromTable = if (length == -1) 1 else 0
                if (fromTable != 0) {
                    var bytes = byteTable
                    if (bytes != null) {
                        val mapped = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            mapped[index] = invokeCached(-427550175, arrayOf(bytes[index].toInt())) {
                                MethodCache.load(
                                    36, '\u0000', 374, 1929471188, false, methodName(0, 0, 3),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            } as Byte
                        }
                        bytes = mapped
                    }
                    val table = byteTable
                    length = if (bytes != null && table != null) {
                        val tableIndex = lookupIndex(start, TABLE_OFFSET)
                        ((table[tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                                (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![start + (TABLE_OFFSET.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips the loop, and decode returns an empty string.
                if (length > 0) {
                    // fromTable adds one to the start position when the length came from the
                    // tables.
                    cursor.position = start + length - 2 + (TABLE_OFFSET.toLong() xor XOR_KEY).toInt() + fromTable
                    val target = invokeCached(-122676799, arrayOf(cursor, seed, CURSOR_SEED, builder)) {
                        MethodCache.load(
                            36, '\u0000', 338, 1832216372, false, methodName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    } as StringBuilder
                    // The first character comes from the helper's work on the cursor. Each later
                    // character is the previous character's code plus the adjusted table value.
                    target.append(cursor.current)
                    cursor.previous = cursor.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val mapped = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            mapped[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        bytes = mapped
                    }
                    val table = byteTable
                    val useBytes = bytes != null
                    cursor.count = 1
                    // Because count starts at 1, the loop appends length - 1 characters. With
                    // length 3, it runs for counts 1 and 2, giving three characters in total.
                    while (cursor.count < length) {
                        if (useBytes && table != null) {
                            // The post-decrement walks the table backwards from the computed start
                            // position.
                            val value = (table[cursor.position--].toLong() xor XOR_KEY).toInt().toByte()
                            cursor.current = (cursor.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Used when the byte table is absent. The same step is taken from
                            // shortTable, with short instead of byte truncation.
                            val value = (shortTable!![cursor.position--].toLong() xor XOR_KEY).toInt().toShort()
                            cursor.current = (cursor.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.count++
                    }
                }
                return builder.toString()
            }

            // Builds the name of a cached helper method
            private fun methodName(first: Int, second: Int, third: Int): String {
                var value = third + 68
                var index = 3 - second * 4
                val length = first * 3
                val out = ByteArray(length + 1)
                var position = 0
                while (true) {
                    index++
                    out[position] = value.toByte()
                    if (position == length) {
                        // Masking with 0xff maps negative bytes to character codes 128 to 255
                        // instead of sign-extending them.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    value = -methodNameTable[index] + value
                }
            }
        }
    }
}
