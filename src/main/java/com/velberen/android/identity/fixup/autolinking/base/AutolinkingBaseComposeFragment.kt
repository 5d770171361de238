package com.velberen.android.identity.fixup.autolinking.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.IdentityGravityThemeProvider
import com.velberen.android.identity.logging.IdentityLogger

/**
 * The auto-linking screens' base (written from the four screens and the compiled pieces beside
 * it): a compose view in the identity Gravity theme that draws the screen's top bar, its loading
 * state and its content; the top bar's action and the system back run the screen's back action, then
 * go back.
 */
abstract class AutolinkingBaseComposeFragment(private val params: Params) : Fragment() {

    /** What every auto-linking screen is built with. */
    class Params(
        val keyPairEventHandler: KeyPairEventHandler,
        val logger: IdentityLogger,
        val gravityThemeRepo: GravityThemeRepo,
    )

    open fun getNavTopParams(): () -> ComposeNavTopParams = AutolinkingBaseComposeFragmentLambda6()

    /**
     * Null means back only navigates, with no screen action run first.
     */
    open fun getBackAction(): (() -> Unit)? = null

    /**
     * Both are read during composition; the loading state shows while isLoading is true or isReady
     * is false.
     */
    @Composable
    open fun isReady(): Boolean = true

    @Composable
    open fun isLoading(): Boolean = false

    @Composable
    abstract fun Content()

    /** Routes the system back to the screen, as the top bar's action is. */
    private val backPressedCallback = AutolinkingBaseComposeFragmentOnCreate1(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as owner, the callback is active only while the fragment is started
        // and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ComposeView(requireContext()).apply {
            setContent {
                IdentityGravityThemeProvider(params.gravityThemeRepo) {
                    AutolinkingBaseScreen(
                        params = getNavTopParams().invoke(),
                        onNavigationClick = ::dismiss,
                        isLoading = isLoading() || !isReady(),
                        // The screen's own content (inside apply, a bare Content() is the compose view's).
                        topContent = { this@AutolinkingBaseComposeFragment.Content() },
                    )
                }
            }
        }

    private fun dismiss() {
        // Goes through the dispatcher, so the top bar's action ends up on the same path as the
        // system back.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** Runs the screen's back action, then the activity's own back handling. */
    fun handleBackPressed() {
        getBackAction()?.invoke()
        // Disabling the callback first keeps onBackPressed from coming straight back here. It is
        // re-enabled afterwards for the next press.
        backPressedCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
        backPressedCallback.isEnabled = true
    }

    companion object {
        /** The default top bar: the plain one, with navigation. */
        @JvmStatic
        fun gravityParamsLambda(): ComposeNavTopParams = ComposeNavTopParams()
    }
}
