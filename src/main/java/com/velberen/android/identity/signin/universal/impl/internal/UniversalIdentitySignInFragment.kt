/*
 * Hosts a sign-in flow inside a fragment. When the view is created, it gets a SignInSdk from a
 * graph and, on a fresh start only, puts the SDK's default fragment into the binding's frame
 * layout through the child fragment manager. For each view lifecycle, it gets a view model through
 * CoroutineViewModelProvider and wraps it in a Ui that forwards intentions to that view model. It
 * also collects the view model's side effects and shows an error alert when asked.
 */
package com.velberen.android.identity.signin.universal.impl.internal

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.design.R as DesignR
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.extensions.internal.coroutines.observeViewLifecycle
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.universal.impl.R
import com.velberen.android.identity.signin.universal.impl.databinding.UniversalIdentitySignInFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class UniversalIdentitySignInFragment : Fragment(
    R.layout.universal_identity_sign_in_fragment
) {
    companion object {
        /**
         * Each call runs UniversalIdentitySignInSdkGraph.create() again, so the call sites below
         * do not share one result through this function.
         */
        private fun graph() = UniversalIdentitySignInSdkGraph.create()
    }

    internal class Ui(
        private val onIntention: (UniversalSignInViewModel.Intention) -> Unit,
        binding: UniversalIdentitySignInFragmentBinding,
        private val activity: FragmentActivity
    ) {
        /**
         * The positive button and cancelling the dialog both send AlertDismissed, so the view
         * model learns of the dismissal either way the alert closes.
         */
        fun showErrorAlert() {
            AlertDialog.Builder(activity, DesignR.style.AlertDialogTheme).apply {
                setTitle(activity.getString(R.string.sts_error_alert_title))
                setMessage(activity.getString(R.string.sts_error_alert_message))
                setPositiveButton(activity.getString(R.string.sts_error_alert_button)) { _, _ ->
                    onIntention(UniversalSignInViewModel.Intention.AlertDismissed)
                }
                setOnCancelListener { onIntention(UniversalSignInViewModel.Intention.AlertDismissed) }
                create().show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // first step for using SignInSdk as fragment:
        val signInSdk: SignInSdk = graph().getSignInSdk()
        graph()
        val binding = UniversalIdentitySignInFragmentBinding.bind(view).apply {
            // After recreation, the child fragment manager restores the earlier child fragment,
            // and replacing it again would throw away that restored state.
            if(savedInstanceState == null) {
                val signInFragment = signInSdk.createDefaultFragment()
                childFragmentManager.beginTransaction()
                    .replace(frameLayout.id, signInFragment)
                    .commit()
            }
        }

        // The block gets the view lifecycle owner, and its lifecycleScope ends the collection
        // below when that view lifecycle is destroyed.
        observeViewLifecycle { viewLifecycleOwner ->
            val scope = viewLifecycleOwner.lifecycleScope
            CoroutineViewModelProvider.of(
                this@UniversalIdentitySignInFragment,
                factory = UniversalSignInViewModelGraphFactory(
                    graph = graph()
                )
            ).get().createRectF().also { viewModel ->
                val stackUi = Ui(
                    onIntention = { viewModel.send(it) },
                    binding = binding,
                    activity = requireActivity()
                )

                // The when has one branch, for ShowStsErrorAlert, and side effects are collected
                // only while the view lifecycle scope is active.
                viewModel.sideEffects
                    .onEach { sideEffect ->
                        when (sideEffect) {
                            is UniversalSignInViewModel.SideEffect.ShowStsErrorAlert -> stackUi.showErrorAlert()
                        }
                    }
                    .launchIn(scope)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


}
