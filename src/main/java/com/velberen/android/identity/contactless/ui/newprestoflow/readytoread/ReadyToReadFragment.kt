/*
 * Runs the NFC "ready to read" screen by connecting an MVI view model to a Ui object and to NFC
 * status, and starts an NFC read each time the fragment resumes. Once the view is created it
 * dispatches the initial intentions and builds the Ui. It then links three flows: Ui intentions go
 * to the view model, states go to Ui.render, and side effects go to Ui.handle. NFC availability
 * updates and error dialog callbacks become dispatched intentions, and each resume/pause pair owns
 * one main-thread scope for the read.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessReadyToReadBinding
import com.velberen.android.identity.contactless.helper.NfcHelper
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph
import com.velberen.android.identity.contactless.ui.NfcUiDelegate
import com.velberen.android.identity.contactless.ui.error.ErrorDialog
import com.velberen.android.identity.contactless.ui.newprestoflow.ContactlessBaseViewFragment
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ReadyToReadFragment(
    private val dispatcherFactory: MviViewModel.DispatcherFactory<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect>,
    params: ContactlessBaseViewFragment.Params,
): ContactlessBaseViewFragment<IsdkContactlessReadyToReadBinding>(params, R.layout.isdk_contactless_ready_to_read), ErrorDialog.Interactor, Interactor {

    /**
     * Scope for the NFC read: onResume replaces it and onPause cancels it through !!, so onPause
     * relies on onResume having run first.
     */
    private var coroutineScope: CoroutineScope? = null
    private lateinit var ui: Ui
    /**
     * Holds this fragment only between onAttach and onDetach; Ui receives whatever value it holds
     * when the creation block runs.
     */
    private var interactor: Interactor? = null
    /**
     * Assigned at the end of the creation block; onActivityResult reads it, so a result arriving
     * before that block finishes would hit an uninitialized property.
     */
    private lateinit var nfcUiDelegate: NfcUiDelegate

    init {
        // TrackInitialLoad is dispatched from its own launch, separate from the setup sequence
        // below.
        viewLifecycleScope().launchWhenCreated {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.TrackInitialLoad)
        }
        viewLifecycleScope().launchWhenCreated {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.Initial)
            // Ui is built only after Intention.Initial has been dispatched; the resumed block
            // below reads this lateinit property.
            ui = Ui(
                requireView(),
                readyToReadBinding,
                this@ReadyToReadFragment,
                requireContext(),
                readyViewModel,
                identityLogger,
                sessionRepo,
                childFragmentManager,
                requireActivity(),
                interactor,
                this@ReadyToReadFragment,
            )
            // Each collector is launched in the created block's scope, so all three stop when the
            // view lifecycle scope ends.
            ui.intentions
                .onEach { readyViewModel.dispatch(it) }
                .launchIn(this)
            readyViewModel.states
                .onEach { ui.render(it) }
                .launchIn(this)
            readyViewModel.sideEffects
                .onEach { ui.handle(it) }
                .launchIn(this)
            // Dispatched only after the intention, state and side-effect collectors have been
            // launched.
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.InitialState())
            // Each NFC state emission is forwarded as a NfcStatus intention carrying both the
            // availability and enabled flags.
            nfcStatusRepo.readStateFlow()
                .onEach { readyViewModel.dispatch(ReadyToReadViewModel.Intention.NfcStatus(it.isAvailable, it.isEnabled)) }
                .launchIn(this)
            nfcUiDelegate = NfcUiDelegate(this@ReadyToReadFragment, nfcStatusRepo, nfcHelper)
        }
        viewLifecycleScope().launchWhenResumed {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.ResumeUi(true))
            ui.onResumed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code is passed to the delegate before the superclass handles the result.
        nfcUiDelegate.matchesRequest(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactor = this
    }

    override fun onDetach() {
        super.onDetach()
        interactor = null
    }

    override fun onPause() {
        // The guard skips the ResumeUi(false) dispatch when the fragment is no longer added.
        if (isAdded) {
            readyViewModel.dispatch(ReadyToReadViewModel.Intention.ResumeUi(false))
        }
        super.onPause()
        nfcHelper.disableForegroundDispatch(requireActivity())
        // Cancelling here also cancels the read coroutines started by readNfc, because they are
        // children of this scope.
        coroutineScope!!.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A fresh scope is needed on every resume, since the scope cancelled in the last onPause
        // cannot start new coroutines.
        val scope = CoroutineScope(Dispatchers.Main)
        coroutineScope = scope
        scope.launch {
            readNfc()
        }
    }

    // The binding is always inflated without attaching it to the container.
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IsdkContactlessReadyToReadBinding =
        IsdkContactlessReadyToReadBinding.inflate(inflater, container, false)

    /**
     * Resolves the activity on the calling coroutine, then runs readNfc(activity) in a child
     * coroutine, so cancelling the scope stops the read.
     */
    private fun CoroutineScope.readNfc() {
        val activity = requireActivity()
        launch {
            readNfc(activity)
        }
    }

    /**
     * Each ErrorDialog callback maps to exactly one intention and does nothing else.
     */
    override fun onCancel() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogBackClick)
    }

    override fun onDismiss() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogDismiss)
    }

    override fun onRetry() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogPositiveClick)
    }

    override fun onClose() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogNegativeClick)
    }

    override fun onAction() {
        readyViewModel.dispatch(ReadyToReadViewModel.Intention.OnErrorDialogNeutralClick)
    }

    /**
     * The provider is rebuilt on every access; readyViewModel casts its model to
     * ReadyToReadViewModel each time it is read.
     */
    private val viewModelProvider: MviViewModelProvider<ReadyToReadViewModel.Intention, ReadyToReadViewModel.State, ReadyToReadViewModel.SideEffect>
        get() = MviViewModelProvider.forFragment(this, dispatcherFactory)

    internal val readyViewModel: ReadyToReadViewModel
        get() = viewModelProvider.model as ReadyToReadViewModel

    /**
     * The graph is looked up on every access, so each helper and repository below reflects the
     * current ContactlessGraph instance.
     */
    private val graph: ContactlessGraph
        get() = ContactlessGraph.instance()

    internal val nfcHelper: NfcHelper
        get() = graph.nfcHelper

    private val nfcStatusRepo: NfcStatusRepo
        get() = graph.nfcStatusRepo

    private val sessionRepo: ContactlessSessionRepo
        get() = graph.sessionRepo

    private val identityLogger: IdentityLogger
        get() = ContactlessGraph.instance().logger

    /**
     * requireBinding is called on each access, so this property is only usable while the binding
     * exists.
     */
    private val readyToReadBinding: IsdkContactlessReadyToReadBinding
        get() = requireBinding()
}
