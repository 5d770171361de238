/*
 * Shows a success screen and links a Ui object to its view model in a loop: user intentions go to
 * the view model, and states and side effects come back to the Ui. The wiring is set up once the
 * view lifecycle reaches created. Bindings, the view model and the session repo are all read
 * through getters rather than stored.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessPrestoSuccessBinding
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph
import com.velberen.android.identity.contactless.ui.newprestoflow.ContactlessBaseViewFragment
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PrestoSuccessFragment(
    private val viewModelFactory: CoroutineViewModelProvider.DispatcherFactory<PrestoSuccessViewModel>,
    params: ContactlessBaseViewFragment.Params
) : ContactlessBaseViewFragment<IsdkContactlessPrestoSuccessBinding>(params, R.layout.ICustomTabsCallback_Parcel) {

    val toolbarTitleRes: Int? = null

    override val menuVisible: Boolean = false

    /**
     * A getter, so a new provider is built on every read; each access to viewModel goes through
     * it.
     */
    private val viewModelProvider: CoroutineViewModelProvider<PrestoSuccessViewModel>
        get() = CoroutineViewModelProvider.of(this, viewModelFactory)

    private val viewModel: PrestoSuccessViewModel
        get() = viewModelProvider.get()

    private val successBinding: IsdkContactlessPrestoSuccessBinding
        get() = requireBinding()

    init {
        // The block is only scheduled here and runs later, once the view lifecycle is created, so
        // the binding and activity are not read while the fragment is being constructed.
        viewLifecycleScope().launchWhenCreated {
            // Keeps the coroutine scope so all three collectors below stop together when it is
            // cancelled.
            val scope = this
            val ui = Ui(successBinding, sessionRepo, requireActivity())
            // Each launchIn starts its own collector in that scope, so dispatching, rendering and
            // side-effect handling run side by side rather than one after another.
            ui.intentions().onEach { viewModel.dispatch(it) }.launchIn(scope)
            viewModel.states.onEach { ui.render(it) }.launchIn(scope)
            viewModel.sideEffects.onEach { ui.handleSideEffect(it) }.launchIn(scope)
        }
    }

    // Always inflates detached from the container, whatever the caller asks for.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): IsdkContactlessPrestoSuccessBinding {
        return inflate(inflater, container, false)
    }

    companion object {
        /**
         * A getter that calls ContactlessGraph.instance() each time, so sessionRepo is looked up
         * anew on every access.
         */
        private val graph: ContactlessGraph
            get() = ContactlessGraph.instance()

        private val sessionRepo: ContactlessSessionRepo
            get() = graph.sessionRepo

        private fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): IsdkContactlessPrestoSuccessBinding =
            IsdkContactlessPrestoSuccessBinding.inflate(inflater, container, attachToParent)
    }
}
