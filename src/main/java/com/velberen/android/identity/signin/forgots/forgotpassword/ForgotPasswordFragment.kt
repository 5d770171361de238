package com.velberen.android.identity.signin.forgots.forgotpassword

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsGraph
import com.velberen.android.identity.signin.forgots.ForgotsSession
import com.velberen.android.identity.signin.forgots.ForgotsUseCase
import kotlinx.coroutines.launch

/**
 * The forgots screen: a dialog that holds the forgots web page for the use case and hands the
 * flow's end (back press, result) to [ForgotPasswordViewModel], which posts the result to the
 * forgots result repository.
 */
internal class ForgotPasswordFragment : DialogFragment(), ForgotPasswordUi {

    /**
     * Lazy, so the view model is fetched once, on first use, from the provider bound to this
     * fragment.
     */
    internal val viewModel: ForgotPasswordViewModel by lazy {
        CoroutineViewModelProvider.of(this, ForgotPasswordViewModel.Factory(graph)).get()
    }

    private var webView: CertPinnedWebView? = null

    /**
     * Read again from the arguments on each access. Args always puts a config, but other arguments
     * without one throw at the !!.
     */
    private val config: ForgotsClientConfig
        get() = BundleCompat.getParcelable(requireArguments(), ARG_CONFIG, ForgotsClientConfig::class.java)!!

    internal val session: ForgotsSession?
        get() = BundleCompat.getParcelable(requireArguments(), ARG_SESSION, ForgotsSession::class.java)

    /**
     * A plain cast, so a missing use case throws instead of yielding null.
     */
    internal val useCase: ForgotsUseCase
        get() = requireArguments().getSerializable(ARG_USE_CASE) as ForgotsUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches close the dialog only when Args allowed it.
        isCancelable = requireArguments().getBoolean(ARG_CANCELABLE)
        // Both collectors run for the fragment's lifetime and are cancelled when its lifecycle
        // scope ends.
        lifecycleScope.launch {
            viewModel.states.collect { state ->
                // Dismiss is reduced to a loading state: the flow is over, the screen closes.
                if (state.isLoading) dismissAllowingStateLoss()
            }
        }
        lifecycleScope.launch {
            viewModel.sideEffects.collect { sideEffect ->
                when (sideEffect) {
                    ForgotPasswordViewModel.SideEffect.LaunchForgotWeb -> launchForgotWeb()
                }
            }
        }
    }

    /**
     * A new web view is made with each dialog, so a recreated dialog loads the page again.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ForgotPasswordDialog(this, requireActivity())
        val view = CertPinnedWebView(requireContext())
        webView = view
        dialog.setContentView(view)
        // Loads the page right away, before the dialog is shown.
        launchForgotWeb()
        return dialog
    }

    /**
     * Drops the destroyed view, so later loads do nothing instead of reaching it.
     */
    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    /**
     * An error reloads the page rather than showing a message.
     */
    override fun showError() {
        launchForgotWeb()
    }

    /** Loads the forgots page of the client's verification domain into the dialog's web view. */
    override fun launchForgotWeb() {
        // Does nothing while there is no web view.
        webView?.loadUrl(config.verificationBlockDomain)
    }

    /**
     * What the forgots graph hands the screen: use case, client config, the session (if any),
     * whether the dialog may be cancelled, and the fragment tag.
     */
    class Args(
        private val useCase: ForgotsUseCase,
        private val config: ForgotsClientConfig,
        private val session: ForgotsSession?,
        private val cancelable: Boolean,
        override val tag: String,
    ) : FragmentArgs {
        override fun createFragment(): Fragment =
            ForgotPasswordFragment().apply {
                // A null session is stored as null and read back as null.
                arguments = Bundle().apply {
                    putSerializable(ARG_USE_CASE, useCase)
                    putParcelable(ARG_CONFIG, config)
                    putParcelable(ARG_SESSION, session)
                    putBoolean(ARG_CANCELABLE, cancelable)
                }
            }
    }

    companion object {
        const val TAG = "ForgotPasswordFragment"
        private const val ARG_USE_CASE = "useCase"
        private const val ARG_CONFIG = "config"
        private const val ARG_SESSION = "session"
        private const val ARG_CANCELABLE = "cancelable"

        /** The forgots graph that ForgotsSdkGraphImpl set when it was built. */
        val graph: ForgotsGraph
            get() = ForgotsGraph.getInstance()
    }
}
